/*
 * Six plain constants with no fields or methods. Ordinals run 0 to 5 in declaration order.
 */
package ru.dalrenix.basis.base.util.string;

public enum IntegerType
{
	ICharacter,
	ISignedDecimal,
	IUnsignedDecimal,
	IOctal,
	IHex,
	IBin

}
