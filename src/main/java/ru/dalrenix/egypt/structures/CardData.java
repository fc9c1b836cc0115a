/*
 * Card record. Its string s is matched against "s1" and "s2" when cards are dealt back to stacks,
 * b holds a list of numbers, and six int fields hold the rest. copy builds an independent copy
 * that includes a new b list. The libGDX Json.Serializable methods write and read the six ints and
 * s, but not b. The reflection overrides expose every field by name, and the six ints can also be
 * reached through the double-typed getter and setter.
 */
package ru.dalrenix.egypt.structures;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class CardData extends HxObject implements Json.Serializable
{
	public String s;
	
	/**
	 * b is not serialized, so read leaves it as it was, which is null on a fresh instance.
	 */
	public Array<Object> b;
	
	public int r;
	public int y;
	public int x;
	public int c;
	public int d;
	public int i;
	
	public CardData( EmptyObject empty )
	{
	}
	
	public CardData()
	{
		__hx_ctor_ru_dalrenix_egypt_structures_CardData( this );
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_structures_CardData( CardData target )
	{
	}
	
	/**
	 * Ints are copied by value and s by reference, which suffices because Java strings are
	 * immutable. b gets a new list, so changes to the copy's list do not reach the original.
	 */
	public CardData copy()
	{
		CardData copy 	= new CardData();
		copy.i 	= i;
		copy.d 	= d;
		copy.c 	= c;
		copy.x 	= x;
		copy.y 	= y;
		copy.r 	= r;
		copy.s 	= s;
		
		copy.b 	= new Array<>();
		// b must be non-null here, because its length is read directly.
		int length = b.length;
		for ( int k = 0; k < length; k++ )
			copy.b.push( haxe.lang.Runtime.toInt( b.__get( k ) ) );
			
		return copy;
	}
	
	@Override
	public String toString()
	{
		// Only position and r appear: x 3, y 1 and r 0 give "x: 3 y: 1 r: 0".
		return "x: " + x + " y: " + y + " r: " + r;
	}
	
	@Override
	public void write( Json json )
	{
		// Each call writes one named member of the enclosing JSON object, and the int.class hint
		// gives libGDX the value's type.
		json.writeValue( "i", Integer.valueOf( i ), int.class );
		json.writeValue( "d", Integer.valueOf( d ), int.class );
		json.writeValue( "c", Integer.valueOf( c ), int.class );
		json.writeValue( "x", Integer.valueOf( x ), int.class );
		json.writeValue( "y", Integer.valueOf( y ), int.class );
		json.writeValue( "r", Integer.valueOf( r ), int.class );
		json.writeValue( "s", s, String.class );
	}
	
	@Override
	public void read( Json json, JsonValue jsonData )
	{
		// readValue returns a boxed value, which Runtime.toInt turns back into an int.
		i 	= haxe.lang.Runtime.toInt( json.readValue( "i", int.class, jsonData ) );
		d 	= haxe.lang.Runtime.toInt( json.readValue( "d", int.class, jsonData ) );
		c 	= haxe.lang.Runtime.toInt( json.readValue( "c", int.class, jsonData ) );
		x 	= haxe.lang.Runtime.toInt( json.readValue( "x", int.class, jsonData ) );
		y 	= haxe.lang.Runtime.toInt( json.readValue( "y", int.class, jsonData ) );
		r 	= haxe.lang.Runtime.toInt( json.readValue( "r", int.class, jsonData ) );
		s 	= haxe.lang.Runtime.toString( json.readValue( "s", String.class, jsonData ) );
	}
	
	/**
	 * Float-typed reflective setter; the int cast truncates, e.g. 4.8 stores 4.
	 */
	@Override
	public double __hx_setField_f( String field, double value, boolean handleProperties )
	{
		switch ( field )
		{
			case "c":
				c = (int) value;
				return value;
			case "d":
				d = (int) value;
				return value;
			case "i":
				i = (int) value;
				return value;
			case "r":
				r = (int) value;
				return value;
			case "x":
				x = (int) value;
				return value;
			case "y":
				y = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f( field, value, handleProperties );
	}
	
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch ( field )
		{
			case "b":
				b = (Array) value;
				return value;
			case "c":
				c = haxe.lang.Runtime.toInt( value );
				return value;
			case "d":
				d = haxe.lang.Runtime.toInt( value );
				return value;
			case "i":
				i = haxe.lang.Runtime.toInt( value );
				return value;
			case "r":
				r = haxe.lang.Runtime.toInt( value );
				return value;
			case "s":
				s = haxe.lang.Runtime.toString( value );
				return value;
			case "x":
				x = haxe.lang.Runtime.toInt( value );
				return value;
			case "y":
				y = haxe.lang.Runtime.toInt( value );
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
			case "toString":
				return new Closure( this, "toString" );
			case "b":
				return b;
			case "c":
				return c;
			case "d":
				return d;
			case "i":
				return i;
			case "r":
				return r;
			case "s":
				return s;
			case "x":
				return x;
			case "y":
				return y;
			case "copy":
				return new Closure( this, "copy" );
			case "read":
				return new Closure( this, "read" );
			case "write":
				return new Closure( this, "write" );
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}
	
	@Override
	public double __hx_getField_f( String field, boolean throwErrors, boolean handleProperties )
	{
		switch ( field )
		{
			case "c":
				return c;
			case "d":
				return d;
			case "i":
				return i;
			case "r":
				return r;
			case "x":
				return x;
			case "y":
				return y;
			default:
				break;
		}
		return super.__hx_getField_f( field, throwErrors, handleProperties );
	}
	
	@Override
	public Object __hx_invokeField( String field, Array dynamicArgs )
	{
		// Starts true. toString and copy return their results at once, and only read and write
		// clear the flag, returning null after they run.
		boolean notFound = true;
		switch ( field )
		{
			case "toString":
				return toString();
			case "copy":
				return copy();
			case "read":
				read( (Json) dynamicArgs.__get( 0 ), (JsonValue) dynamicArgs.__get( 1 ) );
				notFound = false;
				break;
			case "write":
				write( (Json) dynamicArgs.__get( 0 ) );
				notFound = false;
				break;
			default:
				break;
		}
		if ( notFound )
			return super.__hx_invokeField( field, dynamicArgs );
		return null;
	}
	
	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		// Lists all eight fields ahead of the inherited ones.
		baseArr.push( "s" );
		baseArr.push( "b" );
		baseArr.push( "r" );
		baseArr.push( "y" );
		baseArr.push( "x" );
		baseArr.push( "c" );
		baseArr.push( "d" );
		baseArr.push( "i" );
		super.__hx_getFields( baseArr );
	}
}
