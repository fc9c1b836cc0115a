/*
 * Holds static string helpers: isSpace tests one character, and ltrim uses it to strip leading
 * whitespace.
 */
package haxe.root;

public class StringTools extends haxe.lang.HxObject
{
	public StringTools(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public StringTools()
	{
		haxe.root.StringTools.__hx_ctor__StringTools(this);
	}
	
	
	public static   void __hx_ctor__StringTools(haxe.root.StringTools tools)
	{
	}
	
	
	// Tab, line feed, vertical tab, form feed, carriage return and space count as whitespace.
	public static   boolean isSpace (java.lang.String s, int pos)
	{
		java.lang.Object code = haxe.lang.StringExt.charCodeAt(s, pos);
		if (haxe.lang.Runtime.compare(code, 8) > 0)
		{
			if (haxe.lang.Runtime.compare(code, 14) < 0)
			{
				return true;
			}
			else
			{
				return (haxe.lang.Runtime.eq(code, 32) ? true : false);
			}
		}
		else
		{
			return (haxe.lang.Runtime.eq(code, 32) ? true : false);
		}
	}
	
	
	public static   java.lang.String ltrim (java.lang.String s)
	{
		java.lang.String str = s;
		int length = str.length();
		int l = length;
		int r = 0;
		// r counts the leading whitespace characters. For "  ab", r stops at 2 and substr returns
		// "ab". An all-whitespace string drives r to its length and yields an empty result.
		while (r < l)
		{
			if (haxe.root.StringTools.isSpace(s, r))
			{
				++r;
			}
			else
			{
				break;
			}
			
		}
		
		// With no leading whitespace, the same string instance is returned.
		if (r > 0)
		{
			return haxe.lang.StringExt.substr(s, r, l - r);
		}
		else
		{
			return s;
		}
		
	}
	
	
}
