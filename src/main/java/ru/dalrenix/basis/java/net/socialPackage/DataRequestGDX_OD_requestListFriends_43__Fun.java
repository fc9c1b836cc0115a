/*
 * Callback for restAPI.getFriends: converts the reply to a string, parses it as JSON and hands the
 * result to clb_listFriendsRecieved as the friend uid list.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class DataRequestGDX_OD_requestListFriends_43__Fun extends haxe.lang.Function
{
	public    DataRequestGDX_OD_requestListFriends_43__Fun(ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD pOwner)
	{
		super(1, 0);
		this._gthis = pOwner;
	}
	
	
	public  ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD _gthis;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numberArg, java.lang.Object dynamicArg)
	{
		java.lang.String pData = null;
		if (( dynamicArg == haxe.lang.Runtime.undefined ))
		{
			pData = haxe.lang.Runtime.toString(numberArg);
		}
		else
		{
			pData = haxe.lang.Runtime.toString(dynamicArg);
		}
		
		
		// The element type is not checked by this cast; only a top level that is not an array
		// fails here, while a non-string element surfaces only when it is later read as a String.
		haxe.root.Array<java.lang.String> jsFriendsUIDList = ((haxe.root.Array<java.lang.String>) (new haxe.format.JsonParser(haxe.lang.Runtime.toString(pData)).parseRec()) );
		this._gthis.clb_listFriendsRecieved(jsFriendsUIDList);
		
		return null;
	}
	
	
}
