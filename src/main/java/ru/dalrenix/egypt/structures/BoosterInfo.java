/*
 * Holds three strings that name and describe a booster, set together by the three-argument
 * constructor and readable or writable by field name through the Haxe reflection overrides.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class BoosterInfo extends HxObject
{
	public String type;
	public String name;
	public String info;
	
	/**
	 * Runtime constructor that leaves all three strings null.
	 */
	public BoosterInfo( EmptyObject empty )
	{
	}
	
	public BoosterInfo( String type, String name, String info )
	{
		__hx_ctor_ru_dalrenix_egypt_structures_BoosterInfo( this, type, name, info );
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_structures_BoosterInfo( BoosterInfo target, String type, String name, String info )
	{
		target.type = type;
		target.name = name;
		target.info = info;
	}
	
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch ( field )
		{
			case "type":
				// Runtime.toString converts the value instead of casting it, so a non-string value
				// is stored as its text.
				type = haxe.lang.Runtime.toString( value );
				return value;
			case "name":
				name = haxe.lang.Runtime.toString( value );
				return value;
			case "info":
				info = haxe.lang.Runtime.toString( value );
				return value;
			default:
				break;
		}
		return super.__hx_setField( field, value, handleProperties );
	}
	
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties )
	{
		switch ( field )
		{
			case "type":
				return type;
			case "name":
				return name;
			case "info":
				return info;
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}
	
	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		// Reports the three string fields ahead of the inherited ones.
		baseArr.push( "info" );
		baseArr.push( "name" );
		baseArr.push( "type" );
		super.__hx_getFields( baseArr );
	}
}
