/*
 * Static helpers for angle conversion, rounding by a power of ten or to decimal places, clamping,
 * inclusive random integers, index wrapping and an in-place array shuffle.
 */
package ru.dalrenix.basis.base.math;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class MathExt extends HxObject
{

	public MathExt(final EmptyObject empty)
	{
	}

	public MathExt()
	{
		MathExt.__hx_ctor_ru_dalrenix_basis_base_math_MathExt(this);
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_math_MathExt(final MathExt __hx_this)
	{
	}

	public static float MAX_VALUE = Float.POSITIVE_INFINITY;

	public static float MIN_VALUE = 0.0f;

	public static float cfDeg2Rad = 0.017453292f;

	public static float cfRad2Deg = 57.29578f;

	public static float deg2rad(final float aDeg)
	{
		return (( float )(( aDeg*cfDeg2Rad )));
	}

	public static float rad2deg(final float aRad)
	{
		return (( float )(( aRad*cfRad2Deg )));
	}

	/**
	 * Divides by 10^aStep, rounds, then multiplies back: roundTo(1234, 2) gives 12.34, rounded to
	 * 12, times 100 = 1200.
	 */
	public static float roundTo(final float aValue, final int aStep)
	{
		final float cMult = (( float )(Math.pow(10, aStep)));
		return (( float )(( Math.round(aValue/cMult)*cMult )));
	}

	public static float signum(final float aValue)
	{
		return (( float )(Math.signum(aValue)));
	}

	/**
	 * The upper check runs last, so if aMin exceeds aMax the result is aMax.
	 */
	public static float bound(float aVal, final float aMin, final float aMax)
	{
		if (( aVal < aMin ))
		{
			aVal = aMin;
		}

		if (( aVal > aMax ))
		{
			return aMax;
		}

		return aVal;
	}

	public static int random(final int aFrom, final int aTo)
	{
		// Both ends are inclusive: random(1, 6) floors a value in [0, 6) to 0..5, then adds 1.
		return ( ((( int )(Math.floor((Math.random()*( (( aTo-aFrom ) + 1)) ))))) + aFrom );
	}

	/**
	 * The loop multiplies by 10 aDig times: roundDecimal(3.14159f, 2) rounds 314.159 to 314,
	 * giving 3.14; an aDig of zero or less rounds to a whole number.
	 */
	public static float roundDecimal(final float aNum, final int aDig)
	{
		float cNum = (1.0f);

		{
			int i = 0;

			while (( i < aDig ))
			{
				i++;
				cNum *= (10.0f);
			}

		}

		return (( ((( int )(Math.round((double) (aNum*cNum))))) )/( (( float )(cNum)) ));
	}

	/**
	 * Sum of the absolute index and offset, wrapped by the absolute amplitude.
	 */
	public static int wrapValue(final int aIndex, final int aOffset, final int aAmpl)
	{
		// For example, (-3, 5, 4) gives 3 + 5 = 8, and 8 % 4 = 0; an amplitude of zero makes the
		// modulo throw ArithmeticException.
		return (( (( ((( int )(Math.abs((double) aIndex))))+((( int )(Math.abs((double) aOffset)))) )) % (( int )(Math.abs((double) aAmpl))) ));
	}

	public static haxe.root.Array<java.lang.Object> shuffleArray(final haxe.root.Array<java.lang.Object> aArr)
	{
		final int cSz = aArr.length;

		{
			int i = 0;

			// Each position i swaps with a random index from i to the end, permuting the passed
			// array in place and returning the same instance.
			while (( i < cSz ))
			{
				final int cIdx = i++;
				final int cRand = (( ((( int )(Math.floor((Math.random()*( (( aArr.length-cIdx )) ))))) )) + cIdx );
				final java.lang.Object cTmp = aArr.__get(cIdx);
				aArr.__set(cIdx, aArr.__get(cRand));
				aArr.__set(cRand, cTmp);
			}

		}

		return aArr;
	}

}
