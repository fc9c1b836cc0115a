/*
 * Holds a mutable 2D vector of two float fields and does vector arithmetic on it. The static
 * operators and `copy`, `rotate`, `getUnit` and `getPerp` each build a new instance and leave
 * their inputs alone. `set`, `invert` and `normalize` change the vector in place. The `__hx_`
 * overrides expose `x`, `y` and every public method by name to the Haxe runtime's dynamic field
 * access, so code that reaches this object dynamically uses these string names.
 */
package ru.dalrenix.basis.java.math;

import haxe.lang.HxObject;

public class JavaVector2DExt extends HxObject {
	public JavaVector2DExt(java.lang.Object x, java.lang.Object y) {
		JavaVector2DExt.__hx_ctor_ru_dalrenix_basis_java_math_JavaVector2DExt(this, x, y);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_basis_java_math_JavaVector2DExt(JavaVector2DExt vector, java.lang.Object x, java.lang.Object y) {
		vector.y = 0;
		vector.x = 0;
		float yValue = (( haxe.lang.Runtime.refEq(y, null) )?0:((float) (haxe.lang.Runtime.toDouble(y)) ));
		float xValue = (( haxe.lang.Runtime.refEq(x, null) )?0:((float) (haxe.lang.Runtime.toDouble(x)) ));
		vector.x = xValue;
		vector.y = yValue;
	}
	
	
	public float x;
	
	public float y;
	
	/**
	 * Returns a new vector and leaves `a` and `b` unchanged; `sub` and the two scalar operators
	 * follow the same rule.
	 */
	public static JavaVector2DExt add(JavaVector2DExt a, JavaVector2DExt b) {
		return new JavaVector2DExt(Float.valueOf(a.x + b.x), Float.valueOf(a.y + b.y));
	}
	
	
	public static JavaVector2DExt sub(JavaVector2DExt a, JavaVector2DExt b) {
		return new JavaVector2DExt(Float.valueOf(a.x - b.x), Float.valueOf(a.y - b.y));
	}
	
	
	public static JavaVector2DExt scalar_mult(JavaVector2DExt a, float scalar) {
		return new JavaVector2DExt(Float.valueOf(a.x * scalar), Float.valueOf(a.y * scalar));
	}
	
	
	/**
	 * No zero check: dividing by 0 follows float rules, so (2, 0) / 0 gives (Infinity, NaN).
	 */
	public static JavaVector2DExt scalar_divide(JavaVector2DExt a, float scalar) {
		return new JavaVector2DExt(Float.valueOf(a.x / scalar), Float.valueOf(a.y / scalar));
	}
	
	
	/**
	 * Skips the shared constructor body, so `x` and `y` keep the field default of 0.
	 */
	public JavaVector2DExt(haxe.lang.EmptyObject empty) {
	}
	
	
	public JavaVector2DExt copy() {
		return new JavaVector2DExt(Float.valueOf(this.x), Float.valueOf(this.y));
	}
	
	
	/**
	 * Uses the same null-to-0 conversion as the constructor, but changes this instance instead of
	 * allocating a new one.
	 */
	public void set(java.lang.Object x, java.lang.Object y) {
		float yValue = (( haxe.lang.Runtime.refEq(y, null) )?0:((float) (haxe.lang.Runtime.toDouble(y)) ));
		float xValue = (( haxe.lang.Runtime.refEq(x, null) )?0:((float) (haxe.lang.Runtime.toDouble(x)) ));
		this.x = xValue;
		this.y = yValue;
	}
	
	
	/**
	 * Example: (1, 2)·(3, 4) = 3 + 8 = 11.
	 */
	public float dot(JavaVector2DExt other) {
		return this.x * other.x + this.y * other.y;
	}
	
	
	/**
	 * Z component of the 3D cross product. Example: (1, 0)×(0, 1) = 1; it is positive when `other`
	 * lies counterclockwise from this vector.
	 */
	public float cross(JavaVector2DExt other) {
		return this.x * other.y - this.y * other.x;
	}
	
	
	public void invert() {
		this.x = - this.x;
		this.y = - this.y;
	}
	
	
	/**
	 * Rotates counterclockwise by the standard rotation matrix and returns a new vector. `this` is
	 * unchanged. Example: (1, 0) rotated by π/2 gives about (0, 1), since the float cosine is not
	 * exactly zero.
	 */
	public JavaVector2DExt rotate(float radians) {
		float sin_v = ((float) (Math.sin((double) (radians))) );
		float cos_v = ((float) (Math.cos((double) (radians))) );
		return new JavaVector2DExt(Float.valueOf(this.x * cos_v - this.y * sin_v), Float.valueOf(this.x * sin_v + this.y * cos_v));
	}
	
	
	/**
	 * Scales in place to length `radius`, which defaults to 1 when null. Example: (3, 4) with
	 * radius 10 has length 5, so it becomes (6, 8).
	 */
	public void normalize(java.lang.Object radius) {
		float radiusValue = (( haxe.lang.Runtime.refEq(radius, null) )?((float) (1) ):((float) (haxe.lang.Runtime.toDouble(radius)) ));
		float len = this.getLength();
		// A zero vector stays (0, 0) instead of dividing by a zero length.
		if (( (len == 0) )) {
			this.y = 0;
			this.x = 0;
		}
		else {
			this.x = this.x / len * radiusValue;
			this.y = this.y / len * radiusValue;
		}
		
	}
	
	
	/**
	 * Avoids the square root, so it is the cheaper choice when only comparing lengths.
	 */
	public float getSquareLength() {
		return this.x * this.x + this.y * this.y;
	}
	
	
	public float getLength() {
		return ((float) (Math.sqrt(((double) (this.getSquareLength()) ))) );
	}
	
	
	/**
	 * Angle from the positive x axis in radians, in the range −π to π. Example: (0, 1) gives π/2.
	 */
	public float getAngle() {
		return ((float) (Math.atan2(((double) (this.y) ), ((double) (this.x) ))) );
	}
	
	
	/**
	 * Unlike `normalize`, this has no zero check, so a zero vector yields NaN components because
	 * 0/0 is NaN.
	 */
	public JavaVector2DExt getUnit() {
		float len = this.getLength();
		return new JavaVector2DExt(Float.valueOf(this.x / len), Float.valueOf(this.y / len));
	}
	
	
	/**
	 * Rotates 90° counterclockwise: (x, y) → (−y, x). Example: (1, 0) → (0, 1).
	 */
	public JavaVector2DExt getPerp() {
		return new JavaVector2DExt(Float.valueOf(- this.y), Float.valueOf(this.x));
	}
	
	
	/**
	 * Numeric setter path. The switch tests the name's hash code, where a one-character string's
	 * hash is its char code (`'x'` is 120). The `equals` check then confirms the name, and any
	 * other name falls through to the superclass.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 120:
			{
				if (( field.equals("x") )) {
					this.x = ((float) (value) );
					// Returns the double passed in, not the narrowed float that was stored.
					return value;
				}
				
				break;
			}
			
			
			case 121:
			{
				if (( field.equals("y") )) {
					this.y = ((float) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 120:
			{
				if (( field.equals("x") )) {
					this.x = ((float) (haxe.lang.Runtime.toDouble(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 121:
			{
				if (( field.equals("y") )) {
					this.y = ((float) (haxe.lang.Runtime.toDouble(value)) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Method names return a `Closure` bound to this instance. `x` and `y` return their boxed
	 * current values.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "getSquareLength":
			{
				return new haxe.lang.Closure(this, "getSquareLength");
			}
			
			
			case "getPerp":
			{
				return new haxe.lang.Closure(this, "getPerp");
			}
			
			
			case "getAngle":
			{
				return new haxe.lang.Closure(this, "getAngle");
			}
			
			
			case "getLength":
			{
				return new haxe.lang.Closure(this, "getLength");
			}
			
			
			case "getUnit":
			{
				return new haxe.lang.Closure(this, "getUnit");
			}
			
			
			case "x":
			{
				return this.x;
			}
			
			
			case "y":
			{
				return this.y;
			}
			
			
			case "dot":
			{
				return new haxe.lang.Closure(this, "dot");
			}
			
			
			case "set":
			{
				return new haxe.lang.Closure(this, "set");
			}
			
			
			case "copy":
			{
				return new haxe.lang.Closure(this, "copy");
			}
			
			
			case "cross":
			{
				return new haxe.lang.Closure(this, "cross");
			}
			
			
			case "invert":
			{
				return new haxe.lang.Closure(this, "invert");
			}
			
			
			case "normalize":
			{
				return new haxe.lang.Closure(this, "normalize");
			}
			
			
			case "rotate":
			{
				return new haxe.lang.Closure(this, "rotate");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case 120:
			{
				if (( field.equals("x") )) {
					return ((double) (this.x) );
				}
				
				break;
			}
			
			
			case 121:
			{
				if (( field.equals("y") )) {
					return ((double) (this.y) );
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Unpacks `dynargs` by position. `set`, `invert` and `normalize` break out of the switch and
	 * so return null. `dot` and `cross` cast their first argument to this class.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "getSquareLength":
			{
				return this.getSquareLength();
			}
			
			
			case "getPerp":
			{
				return this.getPerp();
			}
			
			
			case "getAngle":
			{
				return this.getAngle();
			}
			
			
			case "getLength":
			{
				return this.getLength();
			}
			
			
			case "getUnit":
			{
				return this.getUnit();
			}
			
			
			case "dot":
			{
				return this.dot(((JavaVector2DExt) (dynargs.__get(0)) ));
			}
			
			
			case "set":
			{
				this.set(dynargs.__get(0), dynargs.__get(1));
				break;
			}
			
			
			case "copy":
			{
				return this.copy();
			}
			
			
			case "cross":
			{
				return this.cross(((JavaVector2DExt) (dynargs.__get(0)) ));
			}
			
			
			case "invert":
			{
				this.invert();
				break;
			}
			
			
			case "normalize":
			{
				this.normalize(dynargs.__get(0));
				break;
			}
			
			
			case "rotate":
			{
				return this.rotate(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists only the data fields `x` and `y`, then appends the superclass's fields.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("y");
		baseArr.push("x");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
