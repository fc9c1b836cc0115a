package haxe.root;

/**
 * Haxe regular expression; options i, m and s set the matching Java flags (g changes nothing
 * for match).
 */
public class EReg extends haxe.lang.HxObject
{
	public EReg(java.lang.String r, java.lang.String opt)
	{
		int flags = 0;
		if (opt.indexOf('i') >= 0)
		{
			flags |= java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE;
		}
		
		if (opt.indexOf('m') >= 0)
		{
			flags |= java.util.regex.Pattern.MULTILINE;
		}
		
		if (opt.indexOf('s') >= 0)
		{
			flags |= java.util.regex.Pattern.DOTALL;
		}
		
		this.pattern = java.util.regex.Pattern.compile(r, flags);
	}
	
	
	private final java.util.regex.Pattern pattern;
	
	/**
	 * True when the pattern occurs anywhere in s.
	 */
	public boolean match(java.lang.String s)
	{
		return this.pattern.matcher(s).find();
	}
	
	
}
