package haxe.root;

/**
 * Haxe Std: printing and number parsing.
 */
public class Std
{
	/**
	 * Like Runtime.toString, but null prints "null".
	 */
	public static java.lang.String string(java.lang.Object s)
	{
		if (s == null)
		{
			return "null";
		}
		
		return haxe.lang.Runtime.toString(s);
	}
	
	
	/**
	 * Leading whitespace, an optional sign, then decimal digits or 0x and hex digits, up to the
	 * first other character: " -12px" gives -12. null when no digit is found.
	 */
	public static java.lang.Object parseInt(java.lang.String x)
	{
		if (x == null)
		{
			return null;
		}
		
		int len = x.length();
		int i = 0;
		while (( i < len ) && java.lang.Character.isWhitespace(x.charAt(i)))
		{
			i++;
		}
		
		boolean neg = false;
		if (( i < len ) && ( ( x.charAt(i) == '-' ) || ( x.charAt(i) == '+' ) ))
		{
			neg = ( x.charAt(i) == '-' );
			i++;
		}
		
		int radix = 10;
		if (( i + 1 < len ) && ( x.charAt(i) == '0' ) && ( ( x.charAt(i + 1) == 'x' ) || ( x.charAt(i + 1) == 'X' ) ))
		{
			radix = 16;
			i += 2;
		}
		
		int start = i;
		long value = 0;
		while (i < len)
		{
			int d = java.lang.Character.digit(x.charAt(i), radix);
			if (d < 0)
			{
				break;
			}
			
			value = ( value * radix ) + d;
			i++;
		}
		
		if (i == start)
		{
			return null;
		}
		
		return java.lang.Integer.valueOf(((int) (( (neg) ? (-value) : (value) )) ));
	}
	
	
	/**
	 * The longest leading decimal number (after whitespace), e.g. "1.5e3x" gives 1500.0; NaN when
	 * none.
	 */
	public static double parseFloat(java.lang.String x)
	{
		if (x == null)
		{
			return java.lang.Double.NaN;
		}
		
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").matcher(x);
		if (!m.find())
		{
			return java.lang.Double.NaN;
		}
		
		return java.lang.Double.parseDouble(m.group().trim());
	}
	
	
}
