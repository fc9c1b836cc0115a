/*
 * Handler for the getAppUsers REST call. It parses the JSON reply, copies every element of its
 * response array into a new list of strings and hands that list to clb_listAppUsersRecieved on the
 * owning DataRequestGDX_VK.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.root.Array;

public  class DataRequestGDX_VK_requestListAppUsers_67__Fun extends Function
{
	public    DataRequestGDX_VK_requestListAppUsers_67__Fun(DataRequestGDX_VK o)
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
			Object values = new JsonParser(haxe.lang.Runtime.toString(text)).parseRec() ;
			Array<String> json = new Array<String>(new String[0]) ;
			// The count comes from the length of the response array, so an empty response yields
			// an empty list and the owner is still notified.
			int len = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(values, "response", true), "length", true)) ;
			int start = 0;
			{
				int count = len;
				{
					int next = start;
					for (int step = 0; ((step < count)); )
					{
						step = ((int) (step + 1) );
						int index = next;
						{
							next = ((int) (next + 1) );
							// Each element is turned into its string form, so the list fits the
							// Array<String> the owner stores.
							String userId = "" + haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(values, "response", true), "__get", new Array(new Object[]{Integer.valueOf(index)}))) ;
							json.push(userId);
						}
						
					}
					
				}
				
			}
			
			this._gthis.clb_listAppUsersRecieved(json);
		}
		
		return null;
	}
	
	
}
