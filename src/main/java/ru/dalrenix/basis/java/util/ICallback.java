/*
 * Wraps a Haxe function object so Java code can call back into it with typed values; each return_
 * method casts the stored object to haxe.lang.Function and invokes it.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Function;

public class ICallback 
{
	public Object mCallback;
	
	public ICallback(Object callback) 
	{
		mCallback = callback;
	}
	
	public void return_Void() 
	{
		((Function)mCallback).__hx_invoke0_o();
	}
	
	/**
	 * Each argument takes a (double, Object) pair: event goes in the object half with 0, while x,
	 * y and pointer go in the double half with Runtime.undefined.
	 */
	public void return_Event(InputEvent event, float x, float y, int pointer) 
	{
		((Function)mCallback).__hx_invoke4_o(0, event, x, haxe.lang.Runtime.undefined, y, haxe.lang.Runtime.undefined, pointer, haxe.lang.Runtime.undefined);
	}
	
	public void return_Object(Object obj) 
	{
		((Function)mCallback).__hx_invoke1_o(0, obj);
	}
	
	public void return_String(String answer) 
	{
		((Function)mCallback).__hx_invoke1_o(0, answer);
	}
	
	/**
	 * Numbers use the double half with Runtime.undefined, as in return_Event.
	 */
	public void return_FloatExt(float ans) 
	{
		((Function)mCallback).__hx_invoke1_o(ans, haxe.lang.Runtime.undefined);
	}
	
	public void return_Int(int ans) 
	{
		((Function)mCallback).__hx_invoke1_o(ans, haxe.lang.Runtime.undefined);
	}
	
	public void return_Bool(boolean ans) 
	{
		((Function)mCallback).__hx_invoke1_o(0, ans);
	}
	
	public void return_Map(StringMap ans) 
	{
		((Function)mCallback).__hx_invoke1_o(0, ans);
	}
	
}
