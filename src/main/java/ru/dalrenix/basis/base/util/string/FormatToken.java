/*
 * Tagged value in which the index picks a variant name from __hx_constructs and params carries
 * that variant's payload. The four static factories each build a new instance with a fixed index.
 */
package ru.dalrenix.basis.base.util.string;

import haxe.lang.ParamEnum;

public class FormatToken extends ParamEnum
{
	public FormatToken(int index, Object[] params)
	{
		super(index, params);
	}
	
	
	/**
	 * The order must match the indices the factories pass, 0 for BareString through 3 for Unknown,
	 * because getTag indexes this array.
	 */
	public static final String[] __hx_constructs = new String[]{"BareString", "Tag", "Property", "Unknown"};
	
	
	public static ru.dalrenix.basis.base.util.string.FormatToken BareString (String text)
	{
		return new ru.dalrenix.basis.base.util.string.FormatToken(0, new Object[]{text});
	}
	
	
	public static ru.dalrenix.basis.base.util.string.FormatToken Tag (ru.dalrenix.basis.base.util.string.FormatDataType type, Object data)
	{
		return new ru.dalrenix.basis.base.util.string.FormatToken(1, new Object[]{type, data});
	}
	
	
	public static ru.dalrenix.basis.base.util.string.FormatToken Property (String text)
	{
		return new ru.dalrenix.basis.base.util.string.FormatToken(2, new Object[]{text});
	}
	
	
	public static ru.dalrenix.basis.base.util.string.FormatToken Unknown (String text, int position)
	{
		// position is boxed into the params array as an Integer.
		return new ru.dalrenix.basis.base.util.string.FormatToken(3, new Object[]{text, position});
	}
	
	
	@Override public String getTag (  )
	{
		return ru.dalrenix.basis.base.util.string.FormatToken.__hx_constructs[this.index];
	}
	
	
}
