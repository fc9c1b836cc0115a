/*
 * Named colour constants packed into 32-bit ints that callers read as plain values. Nothing here
 * converts or validates them.
 */
package ru.dalrenix.basis.base.util;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class ColorExt extends HxObject
{
	public ColorExt(EmptyObject empty)
	{
	}

	public ColorExt()
	{
		__hx_ctor_ru_dalrenix_basis_base_util_ColorExt( this);
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_util_ColorExt(ColorExt __hx_this)
	{
	}

	/**
	 * Java ints are signed, so any constant with the top bit set prints as a negative number. For
	 * example, RED -16776961 is 0xFF0000FF. Mask with 0xFFFFFFFFL to read a value as unsigned.
	 */
	public static int AQUAMARINE = 2147472639;

	public static int AZURE = 8388607;

	public static int BEIGE = -168436481;

	/**
	 * BLACK is 0x000000FF and WHITE -1 is 0xFFFFFFFF, so only the low byte separates BLACK from
	 * TRANSPARENT, which is 0.
	 */
	public static int BLACK = 255;

	public static int BLUE = 65535;

	public static int BROWN = -1773469441;

	public static int CHARCOAL = 1179010815;

	public static int CHARTREUSE = 2147418367;

	public static int CORAL = -8433409;

	public static int CRIMSON = -602653441;

	public static int CYAN = 16777215;

	public static int FOREST_GREEN = 579543807;

	public static int FUCHSIA = -8912897;

	public static int GOLDEN = -2686721;

	public static int GOLDENROD = -626712321;

	public static int GRAY = -2139062017;

	public static int GREEN = 8388863;

	public static int HOT_PINK = -66076417;

	public static int INDIGO = 1258324735;

	public static int IVORY = -3841;

	public static int KHAKI = -1011838465;

	public static int LAVENDER = -1249977089;

	public static int LIME = -1073807105;

	public static int MAGENTA = -16711681;

	public static int MAROON = -2147483393;

	public static int MAUVE = -525271041;

	public static int MEDIUM_BLUE = 52735;

	public static int NAVY_BLUE = 33023;

	public static int OLIVE = -2139094785;

	public static int PINK = -4142081;

	public static int PLUM = -2077132289;

	public static int PUCE = -863462913;

	public static int PURPLE = -2147450625;

	public static int RED = -16776961;

	public static int ROYAL_BLUE = 139239167;

	public static int SALMON = -92245249;

	public static int SILVER = -1061109505;

	public static int TAN = -759919361;

	public static int TEAL = 8421631;

	public static int WHEAT = -169954305;

	public static int WHITE = -1;

	public static int YELLOW = -65281;

	public static int TRANSPARENT = 0;

}
