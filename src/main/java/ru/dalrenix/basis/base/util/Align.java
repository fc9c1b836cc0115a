/*
 * Alignment codes as bit flags (center 1, top 2, bottom 4, left 8, right 16), where each combined
 * value is the sum of its parts, e.g. topLeft 10 = top 2 + left 8 and centerRight 17 = 16 + 1.
 */
package ru.dalrenix.basis.base.util;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class Align extends HxObject
{
	public Align(EmptyObject empty)
	{
	}

	public Align()
	{
		__hx_ctor_ru_dalrenix_basis_base_util_Align( this);
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_util_Align(Align __hx_this)
	{
	}

	public static int center = 1;

	public static int top = 2;

	public static int topCenter = 3;

	public static int bottom = 4;

	public static int bottomCenter = 5;

	public static int left = 8;

	public static int centerLeft = 9;

	public static int topLeft = 10;

	public static int bottomLeft = 12;

	public static int right = 16;

	public static int centerRight = 17;

	public static int topRight = 18;

	public static int bottomRight = 20;

	/**
	 * Zero sets no flag bit, so a bitwise test against any flag fails.
	 */
	public static int none = 0;

}
