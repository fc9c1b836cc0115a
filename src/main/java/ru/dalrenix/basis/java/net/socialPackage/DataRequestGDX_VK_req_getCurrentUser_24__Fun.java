/*
 * Handler for the getCurrentUser REST call. It turns the reply into text (a numeric reply arrives
 * in the double argument), parses it as JSON and wraps the first element of its response array in
 * TheUserInfoVK. It adds that user to the owning DataRequestGDX_VK, then invokes the stored
 * callback with no arguments.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfoVK;

public  class DataRequestGDX_VK_req_getCurrentUser_24__Fun extends Function
{
	public    DataRequestGDX_VK_req_getCurrentUser_24__Fun(Object callback, DataRequestGDX_VK o)
	{ 
		super(1, 0);
		this.inCallback = callback;
		this._gthis = o;
	}
	
	
	/**
	 * Cast to a Function and invoked only after the user has been added, so it must be a non-null
	 * Function.
	 */
	public   Object inCallback;
	
	public   DataRequestGDX_VK _gthis;
	
	@Override
	public  Object __hx_invoke1_o(double number, Object value)
	{
		{
			String text = ( (value == haxe.lang.Runtime.undefined) ? (haxe.lang.Runtime.toString(Double.valueOf(number))) : (haxe.lang.Runtime.toString(value)) ) ;
			Object obj = new JsonParser(haxe.lang.Runtime.toString(text)).parseRec() ;
			TheUserInfoVK userVK = new TheUserInfoVK(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(obj, "response", true), "__get", new Array(new Object[]{Integer.valueOf(0)}))) ;
			this._gthis.addUserInfo(userVK);
			((Function) (this.inCallback) ).__hx_invoke0_o();
		}
		
		return null;
	}
	
	
}
