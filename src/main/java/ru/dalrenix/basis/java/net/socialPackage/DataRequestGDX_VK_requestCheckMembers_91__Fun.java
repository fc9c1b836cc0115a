/*
 * Handler for the checkMembers REST call. It turns the reply into text, parses it as JSON and
 * passes only its response field, untyped, to clb_checkMembersRecieved on the owning
 * DataRequestGDX_VK, which forwards it to the controller.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.format.JsonParser;
import haxe.lang.Function;

public  class DataRequestGDX_VK_requestCheckMembers_91__Fun extends Function
{
	public    DataRequestGDX_VK_requestCheckMembers_91__Fun(DataRequestGDX_VK o)
	{ 
		super(1, 0);
		this._gthis = o;
	}
	
	
	public   DataRequestGDX_VK _gthis;
	
	@Override
	public  Object __hx_invoke1_o(double number, Object value)
	{
		{
			String text = ( (value == haxe.lang.Runtime.undefined) ? (haxe.lang.Runtime.toString(Double.valueOf(number))) : (haxe.lang.Runtime.toString(value)) ) ;
			Object obj = new JsonParser(haxe.lang.Runtime.toString(text)).parseRec() ;
			Object response = haxe.lang.Runtime.getField(obj, "response", true) ;
			this._gthis.clb_checkMembersRecieved(response);
		}
		
		return null;
	}
	
	
}
