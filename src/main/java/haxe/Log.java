/*
 * Prints Haxe trace output through one shared two-argument function value: the first argument is
 * the message, and the second is a position record whose fileName and lineNumber, when present,
 * become the prefix.
 */
package haxe;

/**
 * Haxe trace: prints "fileName:lineNumber: message" to standard output.
 */
public class Log
{
	public static haxe.lang.Function trace = new haxe.Log.Trace();
	
	private static class Trace extends haxe.lang.Function
	{
		Trace()
		{
			super(2, 0);
		}
		
		
		@Override public java.lang.Object __hx_invoke2_o(double vf, java.lang.Object v, double infosf, java.lang.Object infos)
		{
			// When the object slot holds undefined, the message travels in the double slot and is
			// boxed as a Double.
			java.lang.Object msg = ( (( v == haxe.lang.Runtime.undefined )) ? (java.lang.Double.valueOf(vf)) : (v) );
			java.lang.String prefix = "";
			if (infos != null && infos != haxe.lang.Runtime.undefined)
			{
				prefix = haxe.root.Std.string(haxe.lang.Runtime.getField(infos, "fileName", false)) + ":" + haxe.root.Std.string(haxe.lang.Runtime.getField(infos, "lineNumber", false)) + ": ";
			}
			
			java.lang.System.out.println(prefix + haxe.root.Std.string(msg));
			return null;
		}
		
		
	}
	
	
}
