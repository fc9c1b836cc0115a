package haxe.lang;

/**
 * Haxe String methods on java.lang.String.
 */
public final class StringExt
{
	private StringExt()
	{
	}
	
	
	/**
	 * Splits on the literal delimiter, keeping empty parts: "a,,b," gives ["a", "", "b", ""]. An
	 * empty delimiter gives the single characters.
	 */
	public static haxe.root.Array<java.lang.String> split(java.lang.String s, java.lang.String delimiter)
	{
		haxe.root.Array<java.lang.String> ret = new haxe.root.Array<java.lang.String>();
		if (delimiter.length() == 0)
		{
			for (int i = 0; i < s.length(); i++)
			{
				ret.push(s.substring(i, i + 1));
			}
			
			return ret;
		}
		
		int start = 0;
		int pos = s.indexOf(delimiter);
		while (pos >= 0)
		{
			ret.push(s.substring(start, pos));
			start = pos + delimiter.length();
			pos = s.indexOf(delimiter, start);
		}
		
		ret.push(s.substring(start));
		return ret;
	}
	
	
	/**
	 * len characters from pos (to the end when len is null); a negative pos counts from the end.
	 * A negative len from pos 0 stops that many characters before the end.
	 */
	public static java.lang.String substr(java.lang.String s, int pos, java.lang.Object len)
	{
		int sl = s.length();
		int l = ( (( len == null )) ? (sl) : (haxe.lang.Runtime.toInt(len)) );
		if (( len != null ) && ( pos != 0 ) && ( l < 0 ))
		{
			return "";
		}
		
		if (pos < 0)
		{
			pos = sl + pos;
			if (pos < 0)
			{
				pos = 0;
			}
			
		}
		else if (l < 0)
		{
			l = sl + l - pos;
		}
		
		if (pos + l > sl)
		{
			l = sl - pos;
		}
		
		if (( pos < 0 ) || ( l <= 0 ))
		{
			return "";
		}
		
		return s.substring(pos, pos + l);
	}
	
	
	/**
	 * From start to end (exclusive, the length when null); negatives count as 0 and the two are
	 * swapped when start is after end.
	 */
	public static java.lang.String substring(java.lang.String s, int start, java.lang.Object end)
	{
		int sl = s.length();
		int e = ( (( end == null )) ? (sl) : (haxe.lang.Runtime.toInt(end)) );
		if (start < 0)
		{
			start = 0;
		}
		
		if (e < 0)
		{
			e = 0;
		}
		
		if (start > e)
		{
			int t = start;
			start = e;
			e = t;
		}
		
		if (e > sl)
		{
			e = sl;
		}
		
		if (start > sl)
		{
			return "";
		}
		
		return s.substring(start, e);
	}
	
	
	public static int indexOf(java.lang.String s, java.lang.String str, java.lang.Object startIndex)
	{
		int from = ( (( startIndex == null )) ? (0) : (haxe.lang.Runtime.toInt(startIndex)) );
		return s.indexOf(str, from);
	}
	
	
	public static java.lang.String charAt(java.lang.String s, int index)
	{
		if (( index < 0 ) || ( index >= s.length() ))
		{
			return "";
		}
		
		return s.substring(index, index + 1);
	}
	
	
	/**
	 * The code unit at index, or null out of range.
	 */
	public static java.lang.Object charCodeAt(java.lang.String s, int index)
	{
		if (( index < 0 ) || ( index >= s.length() ))
		{
			return null;
		}
		
		return java.lang.Integer.valueOf(((int) (s.charAt(index)) ));
	}
	
	
}
