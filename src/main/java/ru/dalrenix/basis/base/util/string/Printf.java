package ru.dalrenix.basis.base.util.string;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Fills a template with named values, as the localised strings are written: "%(name)" takes the
 * field name of the first argument and "%%" is a literal percent sign. Any other "%" throws.
 */
public class Printf extends HxObject
{
	public Printf(EmptyObject empty)
	{
	}
	
	
	public Printf()
	{
		ru.dalrenix.basis.base.util.string.Printf.__hx_ctor_ru_dalrenix_basis_base_util_string_Printf(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_basis_base_util_string_Printf(ru.dalrenix.basis.base.util.string.Printf printf)
	{
	}
	
	
	/**
	 * args holds one object whose fields fill the placeholders. Values print as Std.string does,
	 * so a whole number held as a double prints without ".0": "%(coins) coins" with coins 100.0
	 * gives "100 coins". A name the object lacks throws.
	 */
	public static java.lang.String format(java.lang.String fmt, Array<java.lang.Object> args)
	{
		java.lang.Object values = ( ( args == null ) ? null : args.__get(0) );
		StringBuilder buf = new StringBuilder();
		Array<FormatToken> tokens = ru.dalrenix.basis.base.util.string.Printf.tokenize(fmt);
		int index = 0;
		while (( index < tokens.length ))
		{
			FormatToken token = tokens.__get(index++);
			switch (token.index)
			{
				// BareString
				case 0:
				{
					buf.append(((java.lang.String) (token.params[0]) ));
					break;
				}
				
				
				// Property
				case 2:
				{
					java.lang.String name = ((java.lang.String) (token.params[0]) );
					if (( ( values == null ) ||  ! (haxe.root.Reflect.hasField(values, name)) ))
					{
						throw haxe.lang.HaxeException.wrap(( "no field named " + name ));
					}
					
					buf.append(haxe.root.Std.string(haxe.root.Reflect.field(values, name)));
					break;
				}
				
				
				default:
				{
					throw haxe.lang.HaxeException.wrap(( ( "invalid format specifier at " + haxe.lang.Runtime.toString(token.params[1]) ) + ": " + ((java.lang.String) (token.params[0]) ) ));
				}
				
			}
			
		}
		
		return buf.toString();
	}
	
	
	/**
	 * Splits fmt into BareString runs, Property names and Unknown specifiers (text and position).
	 * "%%" joins the surrounding text as one "%".
	 */
	public static Array<FormatToken> tokenize(java.lang.String fmt)
	{
		Array<FormatToken> tokens = new Array<FormatToken>();
		StringBuilder text = new StringBuilder();
		int pos = 0;
		int length = fmt.length();
		while (( pos < length ))
		{
			char c = fmt.charAt(pos);
			if (( ( c != '%' ) || ( ( pos + 1 ) >= length ) ))
			{
				text.append(c);
				pos++;
				continue;
			}
			
			char next = fmt.charAt(( pos + 1 ));
			if (( next == '%' ))
			{
				text.append('%');
				pos += 2;
				continue;
			}
			
			if (( text.length() > 0 ))
			{
				tokens.push(FormatToken.BareString(text.toString()));
				text.setLength(0);
			}
			
			int close = ( ( next == '(' ) ? fmt.indexOf(')', ( pos + 2 )) : -1 );
			if (( close < 0 ))
			{
				tokens.push(FormatToken.Unknown(fmt.substring(pos, ( pos + 2 )), pos));
				pos += 2;
			}
			else
			{
				// The character after ")" stays text: "%(n)s" gives the value followed by "s".
				tokens.push(FormatToken.Property(fmt.substring(( pos + 2 ), close)));
				pos = ( close + 1 );
			}
			
		}
		
		if (( text.length() > 0 ))
		{
			tokens.push(FormatToken.BareString(text.toString()));
		}
		
		return tokens;
	}
	
	
}
