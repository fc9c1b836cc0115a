/*
 * Computes a float between a start value b and b + c from a time position, with one static method
 * per curve shape so callers can swap curves with the same arguments. Each curve first resolves
 * time and duration: a null argument is replaced by the Tween's getTime or getDuration, and any
 * other value is converted from its boxed number to float. It then applies its formula to the
 * ratio time / duration, so ratio 0 gives b and ratio 1 gives b + c. bezier instead treats c as
 * the end value and reads a list of control points. The class keeps no state.
 */
package ru.dalrenix.basis.base.tween;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Easing equations. A null time or duration falls back to the tween's own value.
 */
public class Equations extends HxObject
{
	/**
	 * Neither constructor sets anything, because every method is static and reads only its
	 * arguments.
	 */
	public    Equations(EmptyObject empty)
	{
	}
	
	
	public    Equations()
	{
		ru.dalrenix.basis.base.tween.Equations.__hx_ctor_ru_dalrenix_basis_base_tween_Equations(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_base_tween_Equations(ru.dalrenix.basis.base.tween.Equations equations)
	{
	}
	
	
	/**
	 * With b = 10, c = 20, time 1 and duration 4 this gives 10 + 20 * 0.25 = 15. A zero duration
	 * follows Java float division and yields infinity or NaN.
	 */
	public static   float linear(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		// time is reused to hold the resolved value as a boxed Float. The later (float) (Object)
		// casts unbox it, so both resolution lines must run before any arithmetic.
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		return b + c * ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
	}
	
	
	/**
	 * Squaring the ratio makes the value lag: at half the duration it returns b + 0.25c.
	 */
	public static   float quadIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		return b + c * ratio * ratio;
	}
	
	
	/**
	 * At ratio 0.5 this computes b - c * 0.5 * -1.5 = b + 0.75c, ahead of linear.
	 */
	public static   float quadOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		return b + - c * ratio * (ratio - 2);
	}
	
	
	public static   float quadInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		// Halving the duration makes ratio run from 0 to 2. Below 1 the value follows quadIn
		// scaled to c/2, and from 1 on it follows quadOut for the second half.
		float det = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration)))) / 2;
		float ratio = ((float) (java.lang.Object) time) / det;
		float delta;
		if (ratio < 1)
		{
			delta = c / 2 * ratio * ratio;
		}
		else
		{
			// The assignment lowers ratio by 1 before (ratio - 2) reads it, because Java evaluates
			// the left operand first. With time 3 and duration 4, ratio 1.5 becomes 0.5, so delta
			// = -c/2 * (0.5 * -1.5 - 1) = 0.875c.
			delta = - c / 2 * ((ratio = ratio - 1) * (ratio - 2) - 1);
		}
		return b + delta;
	}
	
	
	public static   float cubicIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		return b + c * ratio * ratio * ratio;
	}
	
	
	public static   float cubicOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// Subtracting 1 maps the ratio into -1..0, so the cube rises to zero at the end. At half
		// the duration (-0.5)^3 + 1 = 0.875, which gives b + 0.875c.
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration) - 1;
		return b + c * (ratio * ratio * ratio + 1);
	}
	
	
	public static   float cubicInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float det = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration)))) / 2;
		float ratio = ((float) (java.lang.Object) time) / det;
		float delta;
		if (ratio < 1)
		{
			delta = c / 2 * ratio * ratio * ratio;
		}
		else
		{
			// ratio is shifted by 2 into -1..0 for the second half. Time 3 of duration 4 gives
			// ratio -0.5 and delta = c/2 * (-0.125 + 2) = 0.9375c.
			delta = c / 2 * ((ratio = ratio - 2) * ratio * ratio + 2);
		}
		return b + delta;
	}
	
	
	public static   float quartIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		return b + c * ratio * ratio * ratio * ratio;
	}
	
	
	public static   float quartOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration) - 1;
		// An even power loses the sign, so this form negates c * (r^4 - 1) instead of adding 1 as
		// cubicOut does. At half the duration (-0.5)^4 - 1 = -0.9375, which gives b + 0.9375c.
		return b + - c * (ratio * ratio * ratio * ratio - 1);
	}
	
	
	public static   float quartInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float det = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration)))) / 2;
		float ratio = ((float) (java.lang.Object) time) / det;
		if (ratio < 1)
		{
			return b + c / 2 * ratio * ratio * ratio * ratio;
		}
		else
		{
			// Time 3 of duration 4 makes ratio -0.5, so the result is b - c/2 * (0.0625 - 2) = b +
			// 0.96875c.
			return b + - c / 2 * ((ratio = ratio - 2) * ratio * ratio * ratio - 2);
		}
	}
	
	
	public static   float quintIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		return b + c * ratio * ratio * ratio * ratio * ratio;
	}
	
	
	public static   float quintOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration) - 1;
		// An odd power keeps the sign, so the +1 form of cubicOut works here. At half the duration
		// this gives b + 0.96875c.
		return b + c * (ratio * ratio * ratio * ratio * ratio + 1);
	}
	
	
	public static   float quintInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float det = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration)))) / 2;
		float ratio = ((float) (java.lang.Object) time) / det;
		float delta;
		if (ratio < 1)
		{
			delta = c / 2 * ratio * ratio * ratio * ratio * ratio;
		}
		else
		{
			// Time 3 of duration 4 gives ratio -0.5 and delta = c/2 * (-0.03125 + 2) = 0.984375c.
			delta = c / 2 * ((ratio = ratio - 2) * ratio * ratio * ratio * ratio + 2);
		}
		return b + delta;
	}
	
	
	public static   float sineIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// cos falls from 1 to 0 over the run, so at half the duration cos(π/4) ≈ 0.7071 yields b +
		// 0.2929c. The math is done in double and narrowed to float.
		return ((float) (- (c) * java.lang.Math.cos(((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration) * (Math.PI / 2)) + c + b) );
	}
	
	
	public static   float sineOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// sin rises from 0 to 1 over the run, so half the duration gives b + 0.7071c.
		return ((float) ((c) * java.lang.Math.sin(((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration) * (Math.PI / 2)) + b) );
	}
	
	
	public static   float sineInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// The cosine sweeps from 0 to π across the whole duration, so -c/2 * (cos - 1) runs from 0
		// to c and equals c/2 at the midpoint.
		return ((float) (- c / 2 * (java.lang.Math.cos(((float) (java.lang.Object) time) * Math.PI / ((float) (java.lang.Object) duration)) - 1) + b));
	}
	
	
	public static   float expoIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float elapsed = ((float) (java.lang.Object) time);
		// At time 0 the formula would give b + c * 2^-10 rather than b, so zero elapsed time
		// returns b exactly. At time equal to duration, pow(2, 0) = 1 gives b + c.
		return ((elapsed == 0) ? b : ((float) (c * java.lang.Math.pow(2, (elapsed / ((float) (java.lang.Object) duration) - 1) * 10) + b)));
	}
	
	
	public static   float expoOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		float elapsed = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float total = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// At elapsed == total the formula would give b + c * (1 - 2^-10), so the exact end value
		// is returned instead. The test is exact float equality, so a time past the duration falls
		// through to the formula.
		if (elapsed == total)
		{
			return b + c;
		}
		else
		{
			return ((float) (c * (- java.lang.Math.pow(2, elapsed * - 10 / total) + 1) + b));
		}
	}
	
	
	public static   float expoInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		float elapsed = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float total = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		// Both ends are special-cased for the same reason as in expoIn and expoOut.
		if (elapsed == 0)
		{
			return b;
		}
		else
		{
			if (elapsed == total)
			{
				return b + c;
			}
			else
			{
				float det = elapsed / (total / 2);
				if (det < 1)
				{
					return ((float) (c / 2 * java.lang.Math.pow(2, 10 * (det - 1)) + b));
				}
				// --det shifts det into 0..1 before the exponent is taken. Elapsed 3 of total 4
				// gives det 1.5, then 0.5, and c/2 * (2 - 2^-5) = 0.984375c above b.
				return ((float) (c / 2 * (- java.lang.Math.pow(2, - 10 * --det) + 2) + b));
			}
		}
	}
	
	
	public static   float circIn(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		// At half the duration sqrt(0.75) ≈ 0.866 gives b + 0.134c. A ratio above 1 makes the
		// square-root argument negative, and Math.sqrt then returns NaN.
		return ((float) (- c * (java.lang.Math.sqrt(1 - ratio * ratio) - 1) + b) );
	}
	
	
	public static   float circOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		duration = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration))));
		float ratio = ((float) (java.lang.Object) time) / ((float) (java.lang.Object) duration);
		// The assignment moves ratio into -1..0 before the second factor reads it. At half the
		// duration sqrt(1 - 0.25) gives b + 0.866c.
		return ((float) (c * java.lang.Math.sqrt(1 - (ratio = ratio - 1) * ratio) + b) );
	}
	
	
	public static   float circInOut(ru.dalrenix.basis.base.tween.Tween t, float b, float c, java.lang.Object time, java.lang.Object duration)
	{
		time = (haxe.lang.Runtime.refEq(time, null) ? t.getTime() : ((float) (haxe.lang.Runtime.toDouble(time))));
		float det = (haxe.lang.Runtime.refEq(duration, null) ? t.getDuration() : ((float) (haxe.lang.Runtime.toDouble(duration)))) / 2;
		float ratio = ((float) (java.lang.Object) time) / det;
		if (ratio < 1)
		{
			return ((float) (- c / 2 * (java.lang.Math.sqrt(1 - ratio * ratio) - 1) + b));
		}
		// Time 3 of duration 4 gives ratio -0.5 after the shift, so the result is c/2 * (0.866 +
		// 1) ≈ 0.933c above b.
		return ((float) (c / 2 * (java.lang.Math.sqrt(1 - (ratio = ratio - 2) * ratio) + 1) + b));
	}
	
	
	/**
	 * Quadratic Bezier through the given control points; a null time means the tween's progress.
	 */
	public static   float bezier(ru.dalrenix.basis.base.tween.Tween t, float b, float c, Array<java.lang.Object> points, java.lang.Object time)
	{
		// Here time is a fraction of the whole run, so the null case divides the tween's time by
		// its duration instead of using either value alone.
		if (haxe.lang.Runtime.refEq(time, null))
		{
			time = t.getTime() / t.getDuration();
		}
		else
		{
			time = ((float) (haxe.lang.Runtime.toDouble(time)));
		}
		// With one point the result is a single quadratic curve from b to c, using that point as
		// the control. At time 1 the expression reduces to b + (c - b) = c.
		if (points.length == 1)
		{
			return b + ((float) (java.lang.Object) time) * (2 * (1 - ((float) (java.lang.Object) time)) * (((float) (haxe.lang.Runtime.toDouble(points.__get(0)))) - b) + (c - b) * ((float) (java.lang.Object) time));
		}
		else
		{
			// The range is split into one segment per point, and min keeps time 1 on the last
			// segment. For example, three points and time 1 give floor(3) = 3, which is clamped to
			// 2.
			int i = (int) (java.lang.Math.min(points.length - 1, java.lang.Math.floor(points.length * ((float) (java.lang.Object) time))));
			double tmo = ((float) (java.lang.Object) time) - i * (1.0 / points.length);
			// This rescales time to 0..1 within the segment. Three points and time 0.5 give i = 1,
			// tmo ≈ 0.1667 and segmentT = 0.5.
			float segmentT = (float) (tmo * points.length);
			// Each segment runs between midpoints of neighbouring points, with points[i] as its
			// control. The first segment keeps b as its start and the last keeps c as its end, so
			// adjacent segments meet at a shared midpoint.
			if (i == 0)
			{
				c = (float) ((((float) (haxe.lang.Runtime.toDouble(points.__get(0)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(1)))) ) / 2);
			}
			else
			{
				if (i == (points.length - 1))
				{
					b = (float) ((((float) (haxe.lang.Runtime.toDouble(points.__get(i - 1)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(i)))) ) / 2);
				}
				else
				{
					b = (float) ((((float) (haxe.lang.Runtime.toDouble(points.__get(i - 1)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(i)))) ) / 2);
					c = (float) ((((float) (haxe.lang.Runtime.toDouble(points.__get(i)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(i + 1)))) ) / 2);
				}
			}
			// This is the single-point quadratic again, using the segment's own start, end and
			// control.
			return b + segmentT * (2 * (1 - segmentT) * (((float) (haxe.lang.Runtime.toDouble(points.__get(i)))) - b) + (c - b) * segmentT);
		}
	}
	
	
}
