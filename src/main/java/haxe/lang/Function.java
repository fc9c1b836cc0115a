/*
 * Defines the calling convention for Haxe function values. There are fixed-arity entries for zero
 * to five arguments, each argument passed as a double plus an Object, a float-returning
 * two-argument variant, and a dynamic entry that spreads an argument array onto the matching
 * arity. A subclass overrides only the arities it supports, and the rest throw. The constructor's
 * arity and type are not stored.
 */
package haxe.lang;

/**
 * A Haxe function value. Each argument is a slot pair (double, Object): when the Object is
 * Runtime.undefined the argument is the double. Subclasses override the arity they take; the
 * others throw.
 */
public abstract class Function
{
	public Function(int arity, int type)
	{
	}
	
	
	public java.lang.Object __hx_invoke0_o()
	{
		// This is the default for each fixed arity: a call with an unsupported count throws
		// "Invalid call" as a runtime exception.
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public java.lang.Object __hx_invoke2_o(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2)
	{
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public java.lang.Object __hx_invoke3_o(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2, double __fn_float3, java.lang.Object __fn_dyn3)
	{
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public java.lang.Object __hx_invoke4_o(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2, double __fn_float3, java.lang.Object __fn_dyn3, double __fn_float4, java.lang.Object __fn_dyn4)
	{
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public java.lang.Object __hx_invoke5_o(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2, double __fn_float3, java.lang.Object __fn_dyn3, double __fn_float4, java.lang.Object __fn_dyn4, double __fn_float5, java.lang.Object __fn_dyn5)
	{
		throw haxe.lang.HaxeException.wrap("Invalid call");
	}
	
	
	public double __hx_invoke2_f(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2)
	{
		// Runs the object call and converts the result, so null gives 0.0 and a String result is
		// parsed as a number.
		return haxe.lang.Runtime.toDouble(this.__hx_invoke2_o(__fn_float1, __fn_dyn1, __fn_float2, __fn_dyn2));
	}
	
	
	/**
	 * Calls the arity matching the number of arguments, each in the object slot.
	 */
	public java.lang.Object __hx_invokeDynamic(haxe.root.Array dynArgs)
	{
		// A null array counts as no arguments.
		int n = ( (( dynArgs == null )) ? (0) : (dynArgs.length) );
		switch (n)
		{
			case 0:
			{
				return this.__hx_invoke0_o();
			}
			
			case 1:
			{
				// Each dynamic argument goes in the object slot with 0.0 in the double. An
				// override must therefore read the Object here, and an undefined element in the
				// array would make it use 0.0.
				return this.__hx_invoke1_o(0.0, dynArgs.__get(0));
			}
			
			case 2:
			{
				return this.__hx_invoke2_o(0.0, dynArgs.__get(0), 0.0, dynArgs.__get(1));
			}
			
			case 3:
			{
				return this.__hx_invoke3_o(0.0, dynArgs.__get(0), 0.0, dynArgs.__get(1), 0.0, dynArgs.__get(2));
			}
			
			case 4:
			{
				return this.__hx_invoke4_o(0.0, dynArgs.__get(0), 0.0, dynArgs.__get(1), 0.0, dynArgs.__get(2), 0.0, dynArgs.__get(3));
			}
			
			case 5:
			{
				return this.__hx_invoke5_o(0.0, dynArgs.__get(0), 0.0, dynArgs.__get(1), 0.0, dynArgs.__get(2), 0.0, dynArgs.__get(3), 0.0, dynArgs.__get(4));
			}
			
			default:
			{
				// Six or more arguments are rejected unless a subclass overrides this method, as
				// Closure does.
				throw haxe.lang.HaxeException.wrap("Too many arguments");
			}
			
		}
		
	}
	
	
}
