/*
 * One-argument function that turns a payment reply into parsed JSON and passes it to the caller's
 * callback.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialOperationsGDX_OD_refillBalance_63__Fun extends haxe.lang.Function
{
	public SocialOperationsGDX_OD_refillBalance_63__Fun(java.lang.Object inCallback)
	{
		// Arity 1, so the reply arrives through __hx_invoke1_o.
		super(1, 0);
		this.inCallback = inCallback;
	}
	
	
	public  java.lang.Object inCallback;
	
	@Override public  java.lang.Object __hx_invoke1_o(double resultCode, java.lang.Object result)
	{
		// A numeric argument arrives as the double with the object slot left undefined
		String json = ( (( result == haxe.lang.Runtime.undefined )) ? (haxe.lang.Runtime.toString(java.lang.Double.valueOf(resultCode))) : (haxe.lang.Runtime.toString(result)) );
		// Parsing happens only when a callback is present, and a reply that is not valid JSON
		// makes JsonParser throw. Example: the text {"status":1} reaches the callback as an object
		// whose status field is 1, carried in the object slot.
		if (( this.inCallback != null ))
		{
			java.lang.Object parsed = new haxe.format.JsonParser(haxe.lang.Runtime.toString(json)).parseRec();
			((haxe.lang.Function) (this.inCallback) ).__hx_invoke1_o(0.0, parsed);
		}
		
		return null;
	}
	
	
}
