/*
 * Nine plain constants with no state. LengthL and Lengthl differ only by case.
 */
package ru.dalrenix.basis.base.util.string;

public enum FormatFlags
{
	Minus,
	Plus,
	Space,
	Sharp,
	Zero,
	LengthH,
	LengthL,
	Lengthl,
	UpperCase

}
