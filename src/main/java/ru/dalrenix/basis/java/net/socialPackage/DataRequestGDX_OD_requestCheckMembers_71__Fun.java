/*
 * Callback for restAPI.checkMembers: converts the reply to a string, parses it as JSON and passes
 * the result, cast to a Haxe Array, to clb_checkMembersRecieved on the owning request.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class DataRequestGDX_OD_requestCheckMembers_71__Fun extends haxe.lang.Function
{
	public    DataRequestGDX_OD_requestCheckMembers_71__Fun(ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD pOwner)
	{
		super(1, 0);
		this._gthis = pOwner;
	}
	
	
	public  ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD _gthis;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numberArg, java.lang.Object dynamicArg)
	{
		java.lang.String pData = null;
		// With Runtime.undefined as dynamicArg, the reply arrived as a number and numberArg is
		// used.
		if (( dynamicArg == haxe.lang.Runtime.undefined ))
		{
			pData = haxe.lang.Runtime.toString(numberArg);
		}
		else
		{
			pData = haxe.lang.Runtime.toString(dynamicArg);
		}
		
		
		java.lang.Object isAppUserList = new haxe.format.JsonParser(haxe.lang.Runtime.toString(pData)).parseRec();
		// The cast throws ClassCastException when the JSON top level is not an array, for example
		// an object.
		this._gthis.clb_checkMembersRecieved(((haxe.root.Array) (isAppUserList) ));
		
		return null;
	}
	
	
}
