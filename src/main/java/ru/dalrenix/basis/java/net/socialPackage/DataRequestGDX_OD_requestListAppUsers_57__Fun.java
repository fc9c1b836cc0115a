/*
 * Callback for restAPI.getAppUsers: turns the reply into a string, parses it as JSON and passes
 * the parsed value unchanged to clb_listAppUsersRecieved, which reads its uids field.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class DataRequestGDX_OD_requestListAppUsers_57__Fun extends haxe.lang.Function
{
	public    DataRequestGDX_OD_requestListAppUsers_57__Fun(ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD pOwner)
	{
		super(1, 0);
		this._gthis = pOwner;
	}
	
	
	public  ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD _gthis;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numberArg, java.lang.Object dynamicArg)
	{
		java.lang.String pData = null;
		// With Runtime.undefined as dynamicArg, the reply arrived as a number and numberArg is
		// converted instead.
		if (( dynamicArg == haxe.lang.Runtime.undefined ))
		{
			pData = haxe.lang.Runtime.toString(numberArg);
		}
		else
		{
			pData = haxe.lang.Runtime.toString(dynamicArg);
		}
		
		
		java.lang.Object jsUserUIDList = new haxe.format.JsonParser(haxe.lang.Runtime.toString(pData)).parseRec();
		this._gthis.clb_listAppUsersRecieved(jsUserUIDList);
		
		return null;
	}
	
	
}
