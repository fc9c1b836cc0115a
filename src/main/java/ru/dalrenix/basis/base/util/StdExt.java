/*
 * Loose-typed helpers. They check equality through the runtime's comparison, convert a number or
 * numeric string to int or float, and shorten a runtime type name to its last segment.
 */
package ru.dalrenix.basis.base.util;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class StdExt extends HxObject
{
	public StdExt(EmptyObject empty)
	{
	}
	
	public StdExt()
	{
		ru.dalrenix.basis.base.util.StdExt.__hx_ctor_ru_dalrenix_basis_base_util_StdExt( this);
	}
	
	public static void __hx_ctor_ru_dalrenix_basis_base_util_StdExt (StdExt __hx_this)
	{
	}
	
	
	public static boolean equals (Object first, Object second)
	{
		return haxe.lang.Runtime.eq( first, second);
	}
	
	
	// Falls back to the given default (or 0) when the value is neither a number nor a string.
	public static int string_2_int (Object value, Object defaultValue)
	{
		// A null default yields 0. Otherwise the default is converted first, and it is replaced
		// only when value is an int, a string or a double.
		int result = ( ( haxe.lang.Runtime.eq( defaultValue, null) ) ? (0) : ( ((int)haxe.lang.Runtime.toInt( defaultValue) ) ) );
		if ( ((boolean)haxe.lang.Runtime.isInt( value) ) )
		{
			result = ((int)haxe.lang.Runtime.toInt( value) );
		}
		else
		{
			if ( ((value instanceof java.lang.String) ))
			{
				int mValue = haxe.lang.Runtime.toInt( haxe.root.Std.parseInt( haxe.lang.Runtime.toString( value)));
				result = ( ((int)mValue) );
			}
			else
			{
				// The cast truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
				if ( ((boolean)haxe.lang.Runtime.isDouble( value) ) )
				{
					double number = ((double)haxe.lang.Runtime.toDouble( value) );
					result = ( ((int) (number) ) );
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 * Ints and doubles are widened to double and strings go through the runtime's float parser.
	 * Anything else gives 0. The result is narrowed to float only at the end.
	 */
	public static float string_2_float (Object value)
	{
		double result = 0.0;
		if ( ((( ((boolean)haxe.lang.Runtime.isDouble( value) ) || ((boolean)haxe.lang.Runtime.isInt( value) ) )) ))
		{
			result = haxe.lang.Runtime.toDouble( value);
		}
		else
		{
			if ( ((value instanceof java.lang.String) ))
			{
				double mValue = haxe.root.Std.parseFloat( haxe.lang.Runtime.toString( value));
				result = ( ((double)mValue) );
			}
			else
			{
				return (float)0.0;
			}
		}
		
		return (float)result;
	}
	
	
	public static String getClassName (Object obj)
	{
		if ( ( obj == null ) )
		{
			return "null";
		}
		else
		{
			java.lang.Class cls = haxe.root.Type.getClass( obj);
			String _this = haxe.root.Type.getClassName( cls);
			String _delim = ".";
			// Keeps the text after the last dot, so ru.dalrenix.basis.base.util.StdExt gives
			// StdExt. A name with no dot comes back whole.
			haxe.root.Array parts = haxe.lang.StringExt.split( _this, _delim);
			return ((String) (parts.__get(( parts.length - 1 ))) );
		}
		
	}
	
	
}
