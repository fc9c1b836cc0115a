/*
 * Turns a target and a method name into a callable function value. Every fixed-arity invoke packs
 * its arguments into a haxe Array, restoring double slots, and passes it to Runtime.callField,
 * which uses a Haxe object's own dispatch or reflection. Equality and hashing use the target's
 * identity plus the name, so separately created closures over one object match in maps and lists.
 */
package haxe.lang;

/**
 * A method bound to its target, called by name through Runtime.callField. A java.lang.Class
 * target means a static method of that class. Two closures over the same target object and name
 * are equal and print the same, so a fresh closure finds a listener registered earlier.
 */
public class Closure extends haxe.lang.Function
{
	public Closure(java.lang.Object target, java.lang.String method)
	{
		// The base constructor ignores both values; the argument count is not checked here, and
		// callField decides which method fits.
		super(-1, -1);
		this.obj = target;
		this.field = method;
	}
	
	
	private final java.lang.Object obj;
	
	private final java.lang.String field;
	
	/**
	 * Restores a double-slot argument: undefined in the object slot means the value is the double,
	 * which is boxed so reflection can convert it to the parameter type.
	 */
	private static java.lang.Object arg(double f, java.lang.Object o)
	{
		return ( (( o == haxe.lang.Runtime.undefined )) ? (java.lang.Double.valueOf(f)) : (o) );
	}
	
	
	/**
	 * Overrides the base dispatch, so any argument count, not just zero to five, reaches
	 * callField.
	 */
	@Override public java.lang.Object __hx_invokeDynamic(haxe.root.Array dynArgs)
	{
		return haxe.lang.Runtime.callField(this.obj, this.field, dynArgs);
	}
	
	
	@Override public java.lang.Object __hx_invoke0_o()
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>());
	}
	
	
	@Override public java.lang.Object __hx_invoke1_o(double f1, java.lang.Object d1)
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{arg(f1, d1)}));
	}
	
	
	@Override public java.lang.Object __hx_invoke2_o(double f1, java.lang.Object d1, double f2, java.lang.Object d2)
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{arg(f1, d1), arg(f2, d2)}));
	}
	
	
	@Override public java.lang.Object __hx_invoke3_o(double f1, java.lang.Object d1, double f2, java.lang.Object d2, double f3, java.lang.Object d3)
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{arg(f1, d1), arg(f2, d2), arg(f3, d3)}));
	}
	
	
	@Override public java.lang.Object __hx_invoke4_o(double f1, java.lang.Object d1, double f2, java.lang.Object d2, double f3, java.lang.Object d3, double f4, java.lang.Object d4)
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{arg(f1, d1), arg(f2, d2), arg(f3, d3), arg(f4, d4)}));
	}
	
	
	@Override public java.lang.Object __hx_invoke5_o(double f1, java.lang.Object d1, double f2, java.lang.Object d2, double f3, java.lang.Object d3, double f4, java.lang.Object d4, double f5, java.lang.Object d5)
	{
		return this.__hx_invokeDynamic(new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{arg(f1, d1), arg(f2, d2), arg(f3, d3), arg(f4, d4), arg(f5, d5)}));
	}
	
	
	@Override public boolean equals(java.lang.Object other)
	{
		if (!(other instanceof haxe.lang.Closure))
		{
			return false;
		}
		
		haxe.lang.Closure c = ((haxe.lang.Closure) (other) );
		// Compares the target by reference, matching the identityHashCode used in hashCode, so
		// equal closures always hash alike.
		return ( c.obj == this.obj && c.field.equals(this.field) );
	}
	
	
	@Override public int hashCode()
	{
		// identityHashCode(null) is 0, so a null target hashes by the name alone.
		return java.lang.System.identityHashCode(this.obj) * 31 + this.field.hashCode();
	}
	
	
	/**
	 * Target class, target identity and method name, e.g. "ru.x.Foo@1b6d3586.onClick"; a static
	 * closure prints "class:ru.x.Config.ratingSort".
	 */
	@Override public java.lang.String toString()
	{
		if (this.obj instanceof java.lang.Class)
		{
			return "class:" + ((java.lang.Class) (this.obj) ).getName() + "." + this.field;
		}
		
		// The hex identity hash tells apart two closures over different instances of one class.
		return ( (( this.obj == null )) ? ("null") : (this.obj.getClass().getName() + "@" + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this.obj))) ) + "." + this.field;
	}
	
	
}
