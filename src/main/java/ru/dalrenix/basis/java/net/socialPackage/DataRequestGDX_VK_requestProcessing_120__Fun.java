/*
 * Handler for the getUsersInfo REST call made by requestProcessing. It parses the JSON reply and
 * passes its response field, cast to Array, to clb_dataRecieved, which adds the users and moves on
 * to the next queued batch.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.root.Array;

public  class DataRequestGDX_VK_requestProcessing_120__Fun extends Function
{
	public    DataRequestGDX_VK_requestProcessing_120__Fun(DataRequestGDX_VK o)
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
			// If the response is null, clb_dataRecieved resends the current batch instead of
			// advancing the queue.
			Array response = ((Array) (Array) (haxe.lang.Runtime.getField(obj, "response", true)) ) ;
			this._gthis.clb_dataRecieved(response);
		}
		
		return null;
	}
	
	
}
