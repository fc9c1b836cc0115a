package ru.dalrenix.basis.base.util.string;

import haxe.lang.ParamEnum;

/**
 * Kind of value a Tag token formats. Printf fills only named properties, so it builds no value of
 * this enum; FormatToken.Tag names it as its first parameter.
 */
public class FormatDataType extends ParamEnum
{
	public FormatDataType(int index, Object[] params)
	{
		super(index, params);
	}
	
	
	/**
	 * Constructor names by index: FmtInteger 0, FmtFloat 1, FmtString 2, FmtPointer 3,
	 * FmtNothing 4.
	 */
	public static final String[] __hx_constructs = new String[]{"FmtInteger", "FmtFloat", "FmtString", "FmtPointer", "FmtNothing"};
	
	
	@Override public String getTag (  )
	{
		return ru.dalrenix.basis.base.util.string.FormatDataType.__hx_constructs[this.index];
	}
	
	
}
