package haxe.lang;

/**
 * Dynamic operations the generated code calls: conversions, Haxe equality, and field and method
 * access by name. Haxe objects (IHxObject) answer for themselves; any other Java object or class
 * is reached by reflection.
 */
public final class Runtime
{
	private Runtime()
	{
	}
	
	
	/**
	 * Marks a slot whose argument travels in the double beside it, and a field that does not exist
	 * (the isCheck result). Compared by reference only.
	 */
	public static final java.lang.Object undefined = new java.lang.Object();
	
	// ---- conversions ----
	
	/**
	 * null gives 0 and a Number is truncated. A String (an attribute stored as text because it
	 * overflowed, or the result of a concatenating plus) is parsed as a number.
	 */
	public static int toInt(java.lang.Object obj)
	{
		if (obj == null)
		{
			return 0;
		}
		
		if (obj instanceof java.lang.Number)
		{
			return ((java.lang.Number) (obj) ).intValue();
		}
		
		if (obj instanceof java.lang.String)
		{
			return ((int) (haxe.lang.Runtime.parseNumber(((java.lang.String) (obj) ))) );
		}
		
		return ((java.lang.Number) (obj) ).intValue();
	}
	
	
	public static double toDouble(java.lang.Object obj)
	{
		if (obj == null)
		{
			return 0.0;
		}
		
		if (obj instanceof java.lang.String)
		{
			return haxe.lang.Runtime.parseNumber(((java.lang.String) (obj) ));
		}
		
		return ((java.lang.Number) (obj) ).doubleValue();
	}
	
	
	private static double parseNumber(java.lang.String s)
	{
		try
		{
			return java.lang.Double.parseDouble(s.trim());
		}
		catch (java.lang.NumberFormatException e)
		{
			throw new java.lang.ClassCastException("Not a number: " + s);
		}
		
	}
	
	
	/**
	 * null is false and a Number is true unless zero.
	 */
	public static boolean toBool(java.lang.Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		
		if (obj instanceof java.lang.Number)
		{
			return ( ((java.lang.Number) (obj) ).doubleValue() != 0.0 );
		}
		
		return ((java.lang.Boolean) (obj) ).booleanValue();
	}
	
	
	/**
	 * null stays null. A non-Integer number holding an int value prints without a fraction
	 * (5.0 gives "5", 1700000000.0 gives "1700000000"); the request signature depends on it.
	 */
	public static java.lang.String toString(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		
		if (obj instanceof java.lang.String)
		{
			return ((java.lang.String) (obj) );
		}
		
		if (( obj instanceof java.lang.Number ) && !(obj instanceof java.lang.Integer))
		{
			double d = ((java.lang.Number) (obj) ).doubleValue();
			if (( d == ((double) (((int) (d) )) ) ))
			{
				return java.lang.Integer.toString(((int) (d) ));
			}
			
		}
		
		return obj.toString();
	}
	
	
	public static boolean isInt(java.lang.Object obj)
	{
		if (obj instanceof java.lang.Number)
		{
			java.lang.Number n = ((java.lang.Number) (obj) );
			return ( n.doubleValue() == n.intValue() );
		}
		
		return false;
	}
	
	
	public static boolean isDouble(java.lang.Object obj)
	{
		return ( obj instanceof java.lang.Number );
	}
	
	
	// ---- equality and operators ----
	
	/**
	 * Haxe == on dynamic values: numbers by value whatever their box (Double 3.0 equals Integer 3),
	 * strings, booleans and closures by equals, anything else by reference.
	 */
	public static boolean eq(java.lang.Object v1, java.lang.Object v2)
	{
		if (v1 == v2)
		{
			return true;
		}
		
		if (( v1 == null ) || ( v2 == null ))
		{
			return false;
		}
		
		if (v1 instanceof java.lang.Number)
		{
			return ( ( v2 instanceof java.lang.Number ) && ( ((java.lang.Number) (v1) ).doubleValue() == ((java.lang.Number) (v2) ).doubleValue() ) );
		}
		
		if (( v1 instanceof java.lang.String ) || ( v1 instanceof java.lang.Boolean ) || ( v1 instanceof haxe.lang.Closure ))
		{
			return v1.equals(v2);
		}
		
		return false;
	}
	
	
	public static boolean valEq(java.lang.Object v1, java.lang.Object v2)
	{
		return ( (( v1 == null )) ? (( v2 == null )) : (v1.equals(v2)) );
	}
	
	
	public static boolean refEq(java.lang.Object v1, java.lang.Object v2)
	{
		return ( v1 == v2 );
	}
	
	
	/**
	 * Negative, zero or positive. null sorts first; numbers compare by value, strings by code unit.
	 */
	public static int compare(java.lang.Object v1, java.lang.Object v2)
	{
		if (v1 == v2)
		{
			return 0;
		}
		
		if (v1 == null)
		{
			return -1;
		}
		
		if (v2 == null)
		{
			return 1;
		}
		
		if (( v1 instanceof java.lang.Number ) || ( v2 instanceof java.lang.Number ))
		{
			double d1 = haxe.lang.Runtime.toDouble(v1);
			double d2 = haxe.lang.Runtime.toDouble(v2);
			return ( (( d1 < d2 )) ? (-1) : (( (( d1 > d2 )) ? (1) : (0) )) );
		}
		
		return ((java.lang.String) (v1) ).compareTo(((java.lang.String) (v2) ));
	}
	
	
	/**
	 * Haxe + on dynamic values: concatenation when either side is a String, else the numeric sum
	 * (null counting as 0) as a Double.
	 */
	public static java.lang.Object plus(java.lang.Object v1, java.lang.Object v2)
	{
		if (( v1 instanceof java.lang.String ) || ( v2 instanceof java.lang.String ))
		{
			return haxe.lang.Runtime.toString(v1) + haxe.lang.Runtime.toString(v2);
		}
		
		if (( v1 == null || v1 instanceof java.lang.Number ) && ( v2 == null || v2 instanceof java.lang.Number ))
		{
			return java.lang.Double.valueOf(haxe.lang.Runtime.toDouble(v1) + haxe.lang.Runtime.toDouble(v2));
		}
		
		throw haxe.lang.HaxeException.wrap("Cannot add " + v1 + " and " + v2);
	}
	
	
	public static java.lang.String concat(java.lang.String s, java.lang.String s2)
	{
		return s + s2;
	}
	
	
	// ---- fields ----
	
	public static java.lang.Object getField(java.lang.Object obj, java.lang.String field, boolean throwErrors)
	{
		if (obj == null)
		{
			if (throwErrors)
			{
				throw haxe.lang.HaxeException.wrap("Cannot access field '" + field + "' of null.");
			}
			
			return null;
		}
		
		if (obj instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (obj) ).__hx_getField(field, throwErrors, false, false);
		}
		
		return haxe.lang.Runtime.slowGetField(obj, field, throwErrors);
	}
	
	
	public static double getField_f(java.lang.Object obj, java.lang.String field, boolean throwErrors)
	{
		if (obj == null)
		{
			if (throwErrors)
			{
				throw haxe.lang.HaxeException.wrap("Cannot access field '" + field + "' of null.");
			}
			
			return 0.0;
		}
		
		if (obj instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (obj) ).__hx_getField_f(field, throwErrors, false);
		}
		
		return haxe.lang.Runtime.toDouble(haxe.lang.Runtime.slowGetField(obj, field, throwErrors));
	}
	
	
	public static java.lang.Object setField(java.lang.Object obj, java.lang.String field, java.lang.Object value)
	{
		if (obj instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (obj) ).__hx_setField(field, value, false);
		}
		
		return haxe.lang.Runtime.slowSetField(obj, field, value);
	}
	
	
	public static double setField_f(java.lang.Object obj, java.lang.String field, double value)
	{
		if (obj instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (obj) ).__hx_setField_f(field, value, false);
		}
		
		haxe.lang.Runtime.slowSetField(obj, field, java.lang.Double.valueOf(value));
		return value;
	}
	
	
	/**
	 * A field of a plain Java object, or a static field when obj is a Class; a method of that name
	 * reads as a Closure over it; a String has "length".
	 */
	public static java.lang.Object slowGetField(java.lang.Object obj, java.lang.String field, boolean throwErrors)
	{
		if (obj instanceof java.lang.String && field.equals("length"))
		{
			return ((java.lang.String) (obj) ).length();
		}
		
		java.lang.reflect.Field f = haxe.lang.Runtime.findField(obj, field);
		if (f != null)
		{
			try
			{
				return f.get(( (( obj instanceof java.lang.Class )) ? (null) : (obj) ));
			}
			catch (java.lang.IllegalAccessException e)
			{
				throw haxe.lang.HaxeException.wrap(e);
			}
			
		}
		
		if (haxe.lang.Runtime.hasMethod(obj, field))
		{
			return new haxe.lang.Closure(obj, field);
		}
		
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found: " + field);
		}
		
		return null;
	}
	
	
	public static java.lang.Object slowSetField(java.lang.Object obj, java.lang.String field, java.lang.Object value)
	{
		if (obj == null)
		{
			throw haxe.lang.HaxeException.wrap("Cannot access field '" + field + "' of null.");
		}
		
		java.lang.reflect.Field f = haxe.lang.Runtime.findField(obj, field);
		if (f == null)
		{
			throw haxe.lang.HaxeException.wrap("Cannot access field for writing: " + field);
		}
		
		try
		{
			f.set(( (( obj instanceof java.lang.Class )) ? (null) : (obj) ), haxe.lang.Runtime.convert(value, f.getType()));
		}
		catch (java.lang.IllegalAccessException e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
		return value;
	}
	
	
	/**
	 * Whether a plain Java object (or a Class, for statics) has a field or method of that name.
	 */
	public static boolean slowHasField(java.lang.Object obj, java.lang.String field)
	{
		return ( haxe.lang.Runtime.findField(obj, field) != null ) || haxe.lang.Runtime.hasMethod(obj, field);
	}
	
	
	/**
	 * The field named so in the class or a superclass (static only when obj is a Class), made
	 * accessible; null if none.
	 */
	private static java.lang.reflect.Field findField(java.lang.Object obj, java.lang.String field)
	{
		boolean isStatic = ( obj instanceof java.lang.Class );
		java.lang.Class cl = ( (isStatic) ? (((java.lang.Class) (obj) )) : (obj.getClass()) );
		for (java.lang.Class c = cl; c != null; c = c.getSuperclass())
		{
			for (java.lang.reflect.Field f : c.getDeclaredFields())
			{
				if (f.getName().equals(field) && ( !isStatic || java.lang.reflect.Modifier.isStatic(f.getModifiers()) ))
				{
					if (haxe.lang.Runtime.makeAccessible(f))
					{
						return f;
					}
					
				}
				
			}
			
		}
		
		return null;
	}
	
	
	private static boolean hasMethod(java.lang.Object obj, java.lang.String field)
	{
		boolean isStatic = ( obj instanceof java.lang.Class );
		java.lang.Class cl = ( (isStatic) ? (((java.lang.Class) (obj) )) : (obj.getClass()) );
		for (java.lang.Class c = cl; c != null; c = c.getSuperclass())
		{
			for (java.lang.reflect.Method m : c.getDeclaredMethods())
			{
				if (m.getName().equals(field) && ( !isStatic || java.lang.reflect.Modifier.isStatic(m.getModifiers()) ))
				{
					return true;
				}
				
			}
			
		}
		
		return false;
	}
	
	
	private static boolean makeAccessible(java.lang.reflect.AccessibleObject member)
	{
		java.lang.reflect.Member m = ((java.lang.reflect.Member) (member) );
		if (java.lang.reflect.Modifier.isPublic(m.getModifiers()) && java.lang.reflect.Modifier.isPublic(m.getDeclaringClass().getModifiers()))
		{
			return true;
		}
		
		try
		{
			member.setAccessible(true);
			return true;
		}
		catch (java.lang.RuntimeException e)
		{
			// a member of a closed module
			return false;
		}
		
	}
	
	
	// ---- calls ----
	
	/**
	 * A Haxe object runs its own __hx_invokeField; a String answers "split" with a haxe Array; any
	 * other object or Class goes through reflection. Null args means no arguments.
	 */
	public static java.lang.Object callField(java.lang.Object obj, java.lang.String field, haxe.root.Array args)
	{
		if (obj == null)
		{
			throw haxe.lang.HaxeException.wrap("Cannot call '" + field + "' of null.");
		}
		
		if (args == null)
		{
			args = new haxe.root.Array();
		}
		
		if (obj instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (obj) ).__hx_invokeField(field, args);
		}
		
		if (( obj instanceof java.lang.String ) && field.equals("split"))
		{
			return haxe.lang.StringExt.split(((java.lang.String) (obj) ), haxe.lang.Runtime.toString(args.__get(0)));
		}
		
		return haxe.lang.Runtime.slowCallField(obj, field, args);
	}
	
	
	/**
	 * Calls the method by reflection only (never back through __hx_invokeField): the method of
	 * that name and argument count whose parameters take the arguments best, searched from the
	 * object's class up; a Class target takes its static methods. Numbers are converted to the
	 * parameter type. With no such method, a field holding a Function is called instead.
	 */
	public static java.lang.Object slowCallField(java.lang.Object obj, java.lang.String field, haxe.root.Array args)
	{
		if (obj == null)
		{
			throw haxe.lang.HaxeException.wrap("Cannot call '" + field + "' of null.");
		}
		
		boolean isStatic = ( obj instanceof java.lang.Class );
		java.lang.Class cl = ( (isStatic) ? (((java.lang.Class) (obj) )) : (obj.getClass()) );
		int n = ( (( args == null )) ? (0) : (args.length) );
		java.lang.Object[] a = new java.lang.Object[n];
		for (int i = 0; i < n; i++)
		{
			a[i] = args.__get(i);
		}
		
		java.lang.reflect.Method best = null;
		int bestScore = -1;
		for (java.lang.Class c = cl; c != null; c = c.getSuperclass())
		{
			for (java.lang.reflect.Method m : c.getDeclaredMethods())
			{
				if (!m.getName().equals(field) || m.getParameterTypes().length != n || m.isBridge() || ( isStatic && !java.lang.reflect.Modifier.isStatic(m.getModifiers()) ))
				{
					continue;
				}
				
				int score = haxe.lang.Runtime.score(m.getParameterTypes(), a);
				if (score > bestScore && haxe.lang.Runtime.makeAccessible(m))
				{
					best = m;
					bestScore = score;
				}
				
			}
			
		}
		
		if (best == null)
		{
			java.lang.reflect.Field fld = haxe.lang.Runtime.findField(obj, field);
			java.lang.Object f = ( (( fld == null )) ? (null) : (haxe.lang.Runtime.slowGetField(obj, field, false)) );
			if (f instanceof haxe.lang.Function)
			{
				return ((haxe.lang.Function) (f) ).__hx_invokeDynamic(args);
			}
			
			throw haxe.lang.HaxeException.wrap("Method not found: " + cl.getName() + "." + field + " with " + n + " argument(s)");
		}
		
		java.lang.Class[] types = best.getParameterTypes();
		for (int i = 0; i < n; i++)
		{
			a[i] = haxe.lang.Runtime.convert(a[i], types[i]);
		}
		
		try
		{
			return best.invoke(( (isStatic) ? (null) : (obj) ), a);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			java.lang.Throwable cause = e.getCause();
			if (cause instanceof java.lang.Error)
			{
				throw ((java.lang.Error) (cause) );
			}
			
			throw haxe.lang.HaxeException.wrap(cause);
		}
		catch (java.lang.IllegalAccessException e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * How well the arguments fit the parameters, or -1 if one cannot be passed: an exact class
	 * counts 3, an assignable value or a primitive of the same kind 2, a number to convert 1, null
	 * for a primitive 0.
	 */
	private static int score(java.lang.Class[] types, java.lang.Object[] args)
	{
		int total = 0;
		for (int i = 0; i < args.length; i++)
		{
			java.lang.Class t = types[i];
			java.lang.Object v = args[i];
			int s;
			if (v == null)
			{
				s = ( (t.isPrimitive()) ? (0) : (2) );
			}
			else if (t.isPrimitive())
			{
				java.lang.Class boxed = haxe.lang.Runtime.boxed(t);
				if (boxed == v.getClass())
				{
					s = 3;
				}
				else if (( v instanceof java.lang.Number ) && ( t != boolean.class ) && ( t != char.class ))
				{
					s = 2;
				}
				else
				{
					s = -1;
				}
				
			}
			else if (t.isInstance(v))
			{
				s = ( (( t == v.getClass() )) ? (3) : (2) );
			}
			else if (( v instanceof java.lang.Number ) && java.lang.Number.class.isAssignableFrom(t) && haxe.lang.Runtime.unboxed(t) != null)
			{
				s = 1;
			}
			else
			{
				s = -1;
			}
			
			if (s < 0)
			{
				return -1;
			}
			
			total += s;
		}
		
		return total;
	}
	
	
	private static java.lang.Class boxed(java.lang.Class t)
	{
		if (t == int.class) return java.lang.Integer.class;
		if (t == double.class) return java.lang.Double.class;
		if (t == float.class) return java.lang.Float.class;
		if (t == boolean.class) return java.lang.Boolean.class;
		if (t == long.class) return java.lang.Long.class;
		if (t == short.class) return java.lang.Short.class;
		if (t == byte.class) return java.lang.Byte.class;
		if (t == char.class) return java.lang.Character.class;
		return t;
	}
	
	
	private static java.lang.Class unboxed(java.lang.Class t)
	{
		if (t == java.lang.Integer.class) return int.class;
		if (t == java.lang.Double.class) return double.class;
		if (t == java.lang.Float.class) return float.class;
		if (t == java.lang.Long.class) return long.class;
		if (t == java.lang.Short.class) return short.class;
		if (t == java.lang.Byte.class) return byte.class;
		return null;
	}
	
	
	/**
	 * A number made into the numeric type t (primitive or box); null into a primitive becomes its
	 * zero. Anything else passes unchanged.
	 */
	private static java.lang.Object convert(java.lang.Object v, java.lang.Class t)
	{
		java.lang.Class p = ( (t.isPrimitive()) ? (t) : (haxe.lang.Runtime.unboxed(t)) );
		if (p == null)
		{
			return v;
		}
		
		if (v == null)
		{
			if (!t.isPrimitive())
			{
				return null;
			}
			
			if (t == boolean.class)
			{
				return java.lang.Boolean.FALSE;
			}
			
			if (t == char.class)
			{
				return java.lang.Character.valueOf(((char) (0) ));
			}
			
			v = java.lang.Integer.valueOf(0);
		}
		
		if (!(v instanceof java.lang.Number))
		{
			return v;
		}
		
		java.lang.Number num = ((java.lang.Number) (v) );
		if (p == int.class) return num.intValue();
		if (p == double.class) return num.doubleValue();
		if (p == float.class) return num.floatValue();
		if (p == long.class) return num.longValue();
		if (p == short.class) return num.shortValue();
		if (p == byte.class) return num.byteValue();
		return v;
	}
	
	
}
