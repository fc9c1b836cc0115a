/*
 * Callback for restAPI.getCurrentUser: it takes the reply as a string whether it arrives as a
 * number or an object, parses it as JSON into a TheUserInfoOD, and adds that to the owning
 * DataRequestGDX_OD. After that it calls the caller's callback with no arguments.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfoOD;

public class DataRequestGDX_OD_req_getCurrentUser_24__Fun extends haxe.lang.Function
{
	public    DataRequestGDX_OD_req_getCurrentUser_24__Fun(java.lang.Object pCallback, ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD pOwner)
	{
		super(1, 0);
		this.inCallback = pCallback;
		this._gthis = pOwner;
	}
	
	
	public  java.lang.Object inCallback;
	
	public  ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD _gthis;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numberArg, java.lang.Object dynamicArg)
	{
		java.lang.String pData = null;
		// Runtime.undefined in the object slot means the reply came in the number slot, so
		// numberArg is converted instead.
		if (( dynamicArg == haxe.lang.Runtime.undefined ))
		{
			pData = haxe.lang.Runtime.toString(numberArg);
		}
		else
		{
			pData = haxe.lang.Runtime.toString(dynamicArg);
		}
		
		java.lang.Object jsUserData = new haxe.format.JsonParser(haxe.lang.Runtime.toString(pData)).parseRec();
		TheUserInfoOD u = new TheUserInfoOD(jsUserData);
		this._gthis.addUserInfo(u);
		((haxe.lang.Function) (this.inCallback) ).__hx_invoke0_o();
		
		return null;
	}
	
	
}
