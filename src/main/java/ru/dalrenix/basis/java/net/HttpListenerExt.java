/*
 * Adapts a libGDX HTTP response listener to two Haxe callbacks: one for success data and one for
 * errors. A response with status 200–299 sends the body text to the data callback. Any other
 * status, a thrown failure or a cancellation sends a string to the error callback. Each of the
 * three handlers clears both callbacks, so only the first outcome reaches a callback and later
 * events are ignored.
 */
package ru.dalrenix.basis.java.net;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

import haxe.lang.HxObject;

public class HttpListenerExt extends HxObject implements Net.HttpResponseListener {
	public HttpListenerExt(haxe.lang.Function clb, haxe.lang.Function Errorclb) {
		HttpListenerExt.__hx_ctor_ru_dalrenix_basis_java_net_HttpListenerExt(this, clb, Errorclb);
	}
	
	
	/**
	 * Either callback may be null; a null callback is skipped.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_net_HttpListenerExt(HttpListenerExt listener, haxe.lang.Function clb, haxe.lang.Function Errorclb) {
		listener.mDataClb = clb;
		listener.mErrorClb = Errorclb;
	}
	
	
	public haxe.lang.Function mDataClb;
	
	public haxe.lang.Function mErrorClb;
	
	public HttpListenerExt(haxe.lang.EmptyObject empty) {
	}
	
	
	/**
	 * Example: status 204 goes to the data callback, and 404 sends its body to the error callback.
	 */
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		HttpStatus status = httpResponse.getStatus();
		// When the status is 2xx but the data callback is null, the body is not read, and no error
		// callback is made.
		if (( status.getStatusCode() >= 200 && status.getStatusCode() < 300 )) {
			if (( this.mDataClb != null )) {
				java.lang.String str = httpResponse.getResultAsString();
				this.mDataClb.__hx_invoke1_o(0.0, ((java.lang.Object) (str) ));
			}
			
		}
		else if (( this.mErrorClb != null )) {
			java.lang.String str = httpResponse.getResultAsString();
			this.mErrorClb.__hx_invoke1_o(0.0, ((java.lang.Object) (str) ));
		}
		
		// Clearing both callbacks makes the listener one-shot and drops its references to the
		// callbacks.
		this.mDataClb = null;
		this.mErrorClb = null;
	}
	
	
	/**
	 * The error callback receives `t.toString()`, not the throwable itself.
	 */
	public void failed(java.lang.Throwable t) {
		if (( this.mErrorClb != null )) {
			java.lang.String str = t.toString();
			this.mErrorClb.__hx_invoke1_o(0.0, ((java.lang.Object) (str) ));
		}
		
		this.mDataClb = null;
		this.mErrorClb = null;
	}
	
	
	/**
	 * The error callback receives the fixed text "request cancelled", so it cannot tell a cancel
	 * from an error body except by that text.
	 */
	public void cancelled() {
		if (( this.mErrorClb != null )) {
			this.mErrorClb.__hx_invoke1_o(0.0, ((java.lang.Object) ("request cancelled") ));
		}
		
		this.mDataClb = null;
		this.mErrorClb = null;
	}
	
	
	/**
	 * The hash code selects a case and `equals` confirms the name, so a different name with a
	 * colliding hash falls through to the superclass.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case -199379998:
			{
				if (( field.equals("mDataClb") )) {
					this.mDataClb = ((haxe.lang.Function) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 2016690558:
			{
				if (( field.equals("mErrorClb") )) {
					this.mErrorClb = ((haxe.lang.Function) (value) );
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
	 * Method names return bound `Closure` objects; the callback fields return their current
	 * values, which may be null.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1281977283:
			{
				if (( field.equals("failed") )) {
					return new haxe.lang.Closure(this, "failed");
				}
				
				break;
			}
			
			
			case -199379998:
			{
				if (( field.equals("mDataClb") )) {
					return this.mDataClb;
				}
				
				break;
			}
			
			
			case -173588687:
			{
				if (( field.equals("handleHttpResponse") )) {
					return new haxe.lang.Closure(this, "handleHttpResponse");
				}
				
				break;
			}
			
			
			case 476588369:
			{
				if (( field.equals("cancelled") )) {
					return new haxe.lang.Closure(this, "cancelled");
				}
				
				break;
			}
			
			
			case 2016690558:
			{
				if (( field.equals("mErrorClb") )) {
					return this.mErrorClb;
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
	
	
	/**
	 * A recognised method breaks out of the switch and returns null; a name whose hash matches but
	 * whose text differs goes to the superclass.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field.hashCode()) {
			case -1281977283:
			{
				if (( field.equals("failed") )) {
					this.failed(((java.lang.Throwable) (dynargs.__get(0)) ));
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case -173588687:
			{
				if (( field.equals("handleHttpResponse") )) {
					this.handleHttpResponse(((Net.HttpResponse) (dynargs.__get(0)) ));
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case 476588369:
			{
				if (( field.equals("cancelled") )) {
					this.cancelled();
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
	 * Only the two callback fields are listed before the superclass's fields.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mErrorClb");
		baseArr.push("mDataClb");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
