/*
 * Supplies the default answers for the dynamic field protocol. Getters and setters forward to the
 * lookup methods, which is where a name the subclass does not know ends up, and invoking a field
 * reads it and calls it as a Function. Subclasses override the get or set entries for names they
 * know and let the rest fall through.
 */
package haxe.lang;

/**
 * Base of the generated classes. Unknown names fall to the lookup methods: reads give undefined
 * (isCheck), throw (throwErrors) or null; writes throw. Holds no instance fields, since subclasses
 * such as haxe.root.Array are saved field by field.
 */
public class HxObject implements IHxObject
{
	public HxObject()
	{
	}
	
	
	@Override public boolean __hx_deleteField(java.lang.String field)
	{
		return false;
	}
	
	
	@Override public java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		// isCheck wins over throwErrors, so an existence check never throws.
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found.");
		}
		
		return null;
	}
	
	
	@Override public double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
	{
		// Without throwErrors, an unknown float field reads as 0.0, because the double return
		// cannot carry the undefined marker.
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
		}
		
		return 0.0;
	}
	
	
	@Override public java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	@Override public double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		return this.__hx_lookupSetField(field, value);
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		// With the default lookup, a missing field throws "Field not found." before the cast; a
		// value that is not a Function fails the cast with ClassCastException.
		return ((haxe.lang.Function) (this.__hx_getField(field, true, false, false)) ).__hx_invokeDynamic(dynargs);
	}
	
	
	/**
	 * Lists nothing by default; DynamicObject and StringMap add their keys.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
	}
	
	
}
