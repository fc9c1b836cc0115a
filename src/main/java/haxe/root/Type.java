package haxe.root;

/**
 * Haxe Type: the class of a value and its name.
 */
public class Type
{
	public static java.lang.Class getClass(java.lang.Object o)
	{
		return ( (( o == null )) ? (null) : (o.getClass()) );
	}
	
	
	/**
	 * The dotted class name; classes of the top-level Haxe package lose their "haxe.root." prefix.
	 */
	public static java.lang.String getClassName(java.lang.Class c)
	{
		java.lang.String name = c.getName();
		if (name.startsWith("haxe.root."))
		{
			return name.substring("haxe.root.".length());
		}
		
		return name;
	}
	
	
}
