/*
 * Backs anonymous Haxe objects with a single LinkedHashMap from name to value. It overrides the
 * HxObject protocol so that reads, writes, deletes, calls and field listing all go to that map
 * instead of the lookup fallbacks. Float writes are boxed as Double, so the float path and the
 * object path see the same stored value.
 */
package haxe.lang;

/**
 * An anonymous object: named values added and read at run time, in insertion order (the initial
 * keys first). A float slot is kept as a Double. A missing field reads as null (undefined for a
 * check) and never throws.
 */
public class DynamicObject extends haxe.lang.HxObject
{
	public DynamicObject()
	{
	}
	
	
	/**
	 * Names and values are read in pairs by index, so each values array must be at least as long
	 * as its names array. A name in both lists ends with its float value but keeps its first
	 * position.
	 */
	public DynamicObject(java.lang.String[] fields, java.lang.Object[] values, java.lang.String[] floatFields, double[] floatValues)
	{
		for (int i = 0; i < fields.length; i++)
		{
			this.values.put(fields[i], values[i]);
		}
		
		for (int i = 0; i < floatFields.length; i++)
		{
			this.values.put(floatFields[i], java.lang.Double.valueOf(floatValues[i]));
		}
		
	}
	
	
	private final java.util.LinkedHashMap<java.lang.String, java.lang.Object> values = new java.util.LinkedHashMap<java.lang.String, java.lang.Object>();
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (this.values.containsKey(field))
		{
			return this.values.get(field);
		}
		
		// containsKey separates a field set to null, which returns null even on a check, from an
		// absent field, which returns undefined only when isCheck is set.
		return ( (isCheck) ? (haxe.lang.Runtime.undefined) : (null) );
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		return haxe.lang.Runtime.toDouble(this.values.get(field));
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Any name is accepted, so the inherited write path that throws is never reached.
		this.values.put(field, value);
		return value;
	}
	
	
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		this.values.put(field, java.lang.Double.valueOf(value));
		return value;
	}
	
	
	@Override public java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		// Redirected so that a caller falling back to the lookup setter still stores the field
		// instead of getting HxObject's write error.
		return this.__hx_setField(field, value, false);
	}
	
	
	@Override public double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		return this.__hx_setField_f(field, value, false);
	}
	
	
	@Override public boolean __hx_deleteField(java.lang.String field)
	{
		if (!this.values.containsKey(field))
		{
			return false;
		}
		
		this.values.remove(field);
		return true;
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		// A missing field reads as null, fails the instanceof test and gets the same error as a
		// non-function value.
		java.lang.Object f = this.values.get(field);
		if (!(f instanceof haxe.lang.Function))
		{
			throw haxe.lang.HaxeException.wrap("Field " + field + " is not a function");
		}
		
		return ((haxe.lang.Function) (f) ).__hx_invokeDynamic(dynargs);
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		for (java.lang.String key : this.values.keySet())
		{
			baseArr.push(key);
		}
		
	}
	
	
	/**
	 * "{ a : 1, b : x }", each value as Std.string prints it.
	 */
	@Override public java.lang.String toString()
	{
		// An empty object prints as "{  }", the opening and closing pieces joined with two spaces.
		java.lang.StringBuilder b = new java.lang.StringBuilder("{ ");
		boolean first = true;
		for (java.util.Map.Entry<java.lang.String, java.lang.Object> e : this.values.entrySet())
		{
			if (!first)
			{
				b.append(", ");
			}
			
			first = false;
			b.append(e.getKey()).append(" : ").append(haxe.root.Std.string(e.getValue()));
		}
		
		return b.append(" }").toString();
	}
	
	
}
