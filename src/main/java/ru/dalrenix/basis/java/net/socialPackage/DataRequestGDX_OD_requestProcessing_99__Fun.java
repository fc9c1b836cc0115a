/*
 * Callback for a REST reply. It turns the reply into text; a numeric reply arrives in the double
 * argument and is converted to a string. It then parses the text as JSON, casts the top level to
 * an Array and hands it to clb_dataRecieved on the owning DataRequestGDX_OD.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.root.Array;

public  class DataRequestGDX_OD_requestProcessing_99__Fun extends Function
{
	public    DataRequestGDX_OD_requestProcessing_99__Fun(DataRequestGDX_OD o)
	{ 
		super(1, 0);
		this._gthis = o;
	}
	
	
	public   DataRequestGDX_OD _gthis;
	
	@Override
	public  Object __hx_invoke1_o(double number, Object value)
	{
		{
			String text = ( (value == haxe.lang.Runtime.undefined) ? (haxe.lang.Runtime.toString(Double.valueOf(number))) : (haxe.lang.Runtime.toString(value)) ) ;
			Array result = ((Array) (Array) new JsonParser(haxe.lang.Runtime.toString(text)).parseRec() ) ;
			this._gthis.clb_dataRecieved(result);
		}
		
		return null;
	}
	
	
}
