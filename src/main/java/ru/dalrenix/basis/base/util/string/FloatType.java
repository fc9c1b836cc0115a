/*
 * Three plain constants with no fields or methods. Ordinals follow declaration order.
 */
package ru.dalrenix.basis.base.util.string;

public enum FloatType
{
	FNormal,
	FScientific,
	FNatural

}
