package haxe.lang;

/**
 * Remembers the exception last caught on each thread.
 */
public final class Exceptions
{
	private Exceptions()
	{
	}
	
	
	private static final java.lang.ThreadLocal<java.lang.Throwable> exception = new java.lang.ThreadLocal<java.lang.Throwable>();
	
	public static void setException(java.lang.Throwable t)
	{
		exception.set(t);
	}
	
	
}
