package haxe.lang;

/**
 * Carries a thrown Haxe value that is not itself an unchecked Java exception.
 */
public class HaxeException extends java.lang.RuntimeException
{
	public HaxeException(java.lang.Object obj)
	{
		super(( (( obj instanceof java.lang.Throwable )) ? (obj.toString()) : (java.lang.String.valueOf(obj)) ), ( (( obj instanceof java.lang.Throwable )) ? (((java.lang.Throwable) (obj) )) : (null) ));
		this.obj = obj;
	}
	
	
	private final transient java.lang.Object obj;
	
	public java.lang.Object getObject()
	{
		return this.obj;
	}
	
	
	/**
	 * A RuntimeException comes back as is; any other value, an Error or checked exception
	 * included, is wrapped with its message kept.
	 */
	public static java.lang.RuntimeException wrap(java.lang.Object obj)
	{
		if (obj instanceof java.lang.RuntimeException)
		{
			return ((java.lang.RuntimeException) (obj) );
		}
		
		return new haxe.lang.HaxeException(obj);
	}
	
	
}
