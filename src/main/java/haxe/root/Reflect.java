package haxe.root;

/**
 * Haxe Reflect: fields of Haxe objects by name, through their IHxObject methods; other objects by
 * Java reflection.
 */
public class Reflect
{
	public static boolean hasField(java.lang.Object o, java.lang.String field)
	{
		if (o instanceof haxe.lang.IHxObject)
		{
			return ( ((haxe.lang.IHxObject) (o) ).__hx_getField(field, false, true, false) != haxe.lang.Runtime.undefined );
		}
		
		return ( o != null ) && haxe.lang.Runtime.slowHasField(o, field);
	}
	
	
	/**
	 * null when the field is missing.
	 */
	public static java.lang.Object field(java.lang.Object o, java.lang.String field)
	{
		if (o instanceof haxe.lang.IHxObject)
		{
			return ((haxe.lang.IHxObject) (o) ).__hx_getField(field, false, false, false);
		}
		
		return ( (( o == null )) ? (null) : (haxe.lang.Runtime.slowGetField(o, field, false)) );
	}
	
	
	public static void setField(java.lang.Object o, java.lang.String field, java.lang.Object value)
	{
		haxe.lang.Runtime.setField(o, field, value);
	}
	
	
	/**
	 * The names the object lists in __hx_getFields: a DynamicObject's keys, a StringMap's keys.
	 */
	public static haxe.root.Array<java.lang.String> fields(java.lang.Object o)
	{
		haxe.root.Array<java.lang.String> ret = new haxe.root.Array<java.lang.String>();
		if (o instanceof haxe.lang.IHxObject)
		{
			((haxe.lang.IHxObject) (o) ).__hx_getFields(ret);
		}
		
		return ret;
	}
	
	
}
