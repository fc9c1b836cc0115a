/*
 * Wraps a value and a callback as a `Runnable`, so the callback can run later on whatever thread
 * executes it. `run` passes `mData` to `mCallback` as its one argument. The `__hx_` overrides
 * expose both fields and `run` to the Haxe runtime's dynamic access by name.
 */
package ru.dalrenix.basis.java.net;

import haxe.lang.HxObject;

public class PostRunnableForHttpRequest extends HxObject implements Runnable {
	public PostRunnableForHttpRequest(java.lang.Object d, haxe.lang.Function clb) {
		PostRunnableForHttpRequest.__hx_ctor_ru_dalrenix_basis_java_net_PostRunnableForHttpRequest(this, d, clb);
	}
	
	
	/**
	 * Stores both arguments as given; neither is checked for null here.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_net_PostRunnableForHttpRequest(PostRunnableForHttpRequest request, java.lang.Object d, haxe.lang.Function clb) {
		request.mData = d;
		request.mCallback = clb;
	}
	
	
	public java.lang.Object mData;
	
	public haxe.lang.Function mCallback;
	
	public PostRunnableForHttpRequest(haxe.lang.EmptyObject empty) {
	}
	
	
	/**
	 * mData may be null and is passed as is. A request sent with no callback (the purchase status)
	 * has its reply dropped.
	 */
	public void run() {
		if (this.mCallback != null) this.mCallback.__hx_invoke1_o(0.0, this.mData);
	}
	
	
	/**
	 * A numeric set of `mData` stores the double boxed as an Object. `mCallback` has no numeric
	 * case and is passed to the superclass.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 102786487:
			{
				if (( field.equals("mData") )) {
					this.mData = ((java.lang.Object) (value) );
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
	
	
	/**
	 * Hash code picks the case and `equals` confirms the name. `mCallback` must hold a
	 * `haxe.lang.Function`, or the cast throws.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 102786487:
			{
				if (( field.equals("mData") )) {
					this.mData = value;
					return value;
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (( field.equals("mCallback") )) {
					this.mCallback = ((haxe.lang.Function) (value) );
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
	 * `run` returns a bound closure; the two fields return their current values.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 113291:
			{
				if (( field.equals("run") )) {
					return new haxe.lang.Closure(this, "run");
				}
				
				break;
			}
			
			
			case 102786487:
			{
				if (( field.equals("mData") )) {
					return this.mData;
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (( field.equals("mCallback") )) {
					return this.mCallback;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case 102786487:
			{
				if (( field.equals("mData") )) {
					return haxe.lang.Runtime.toDouble(this.mData);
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
	 * `run` breaks out of the switch, so a dynamic call returns null.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field.hashCode()) {
			case 113291:
			{
				if (( field.equals("run") )) {
					this.run();
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists both data fields, then the superclass's fields.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mCallback");
		baseArr.push("mData");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
