/*
 * Carries one HTTP request from construction to its callbacks. The constructor stores a URL, a
 * parameter object and two Haxe functions. run() turns the parameter object's fields into a string
 * and sends it through libGDX's Gdx.net, with a listener that calls back onData or onError. onData
 * parses the reply as JSON and posts it, with the success callback, as a
 * PostRunnableForHttpRequest through Gdx.app.postRunnable; onError calls the error callback
 * instead. The __hx_* overrides let the Haxe runtime read, write and call the four fields and
 * three methods by name.
 */
package ru.dalrenix.basis.java.net;

public class RunnableForHttpRequest extends haxe.lang.HxObject implements java.lang.Runnable
{
	/**
	 * Takes the Haxe empty marker and sets no field, so all four stay null and must be filled, for
	 * example through __hx_setField, before run() uses them.
	 */
	public    RunnableForHttpRequest(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public    RunnableForHttpRequest(java.lang.String pURLPath, java.lang.Object pParams, haxe.lang.Function pErrorCallback, haxe.lang.Function pCallback)
	{
		// All field assignment is done by the static helper, which takes the instance as its first
		// argument.
		ru.dalrenix.basis.java.net.RunnableForHttpRequest.__hx_ctor_ru_dalrenix_basis_java_net_RunnableForHttpRequest(this, pURLPath, pParams, pErrorCallback, pCallback);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_RunnableForHttpRequest(ru.dalrenix.basis.java.net.RunnableForHttpRequest request, java.lang.String pURLPath, java.lang.Object pParams, haxe.lang.Function pErrorCallback, haxe.lang.Function pCallback)
	{
		request.mURLPath = pURLPath;
		request.mParams = pParams;
		request.mErrorCallback = pErrorCallback;
		request.mCallback = pCallback;
	}
	
	
	/**
	 * Given to setUrl as is; the parameters are not appended to it.
	 */
	public  java.lang.String mURLPath;
	
	/**
	 * Any object whose fields Reflect.fields can list; each field becomes one key=value pair, and
	 * the same object is later passed to the error callback.
	 */
	public  java.lang.Object mParams;
	
	/**
	 * Called only by onError, with mParams and mCallback as its two object arguments and 0 in both
	 * numeric slots.
	 */
	public  haxe.lang.Function mErrorCallback;
	
	/**
	 * Never called here directly: onData hands it to PostRunnableForHttpRequest, and onError
	 * passes it to the error callback.
	 */
	public  haxe.lang.Function mCallback;
	
	
	@Override public   void run()
	{
		// builds "key=value&key=value" from the fields of mParams
		java.lang.String data = "";
		{
			int index = 0;
			// Pairs follow the order Reflect.fields returns, and values are converted with
			// Std.string and joined unchanged; for example {a:1, b:"x"} gives "a=1&b=x".
			haxe.root.Array<java.lang.String> keys = haxe.root.Reflect.fields(this.mParams);
			while (( index < keys.length ))
			{
				java.lang.String key = keys.__get(index);
				   ++index;
				// The separator is added only once data is non-empty, so the first pair has no
				// leading &: after key a the string is "a=1", after key b it becomes "a=1&b=x".
				if (( ! (haxe.lang.Runtime.valEq(data, "")) ))
				{
					data = ( data + "&" );
				}
				
				data = ( ( ( data + key ) + "=" ) + haxe.root.Std.string(haxe.root.Reflect.field(this.mParams, key)) );
			}
			
		}
		
		// The method is GET, and the built string is set as the request content rather than put
		// into the URL.
		com.badlogic.gdx.Net.HttpRequest httpRequest = new com.badlogic.gdx.Net.HttpRequest("GET");
		httpRequest.setUrl(this.mURLPath);
		httpRequest.setContent(data);
		
		// The listener reaches this object through closures that look methods up by name, so
		// renaming onData or onError also means changing these strings and the matching cases in
		// __hx_getField and __hx_invokeField.
		ru.dalrenix.basis.java.net.HttpListenerExt httpListener = new ru.dalrenix.basis.java.net.HttpListenerExt(new haxe.lang.Closure(this, "onData"), new haxe.lang.Closure(this, "onError"));
		
		// sendHttpRequest is asynchronous, so run() returns before either listener callback is
		// made.
		com.badlogic.gdx.Gdx.net.sendHttpRequest(httpRequest, httpListener);
	}
	
	
	/**
	 * pText is not forwarded; the error callback receives the original parameters and the success
	 * callback instead.
	 */
	public   void onError(java.lang.String pText)
	{
		this.mErrorCallback.__hx_invoke2_o(((double) (0) ), this.mParams, ((double) (0) ), this.mCallback);
	}
	
	
	public   void onData(java.lang.String pJSON)
	{
		// Parsing happens on the thread that delivers the listener callback; only the follow-up
		// work is moved to the libGDX application thread by postRunnable.
		java.lang.Object json = new haxe.format.JsonParser(pJSON).parseRec();
		ru.dalrenix.basis.java.net.PostRunnableForHttpRequest postRunnableForHttpRequest = new ru.dalrenix.basis.java.net.PostRunnableForHttpRequest(json, this.mCallback);
		
		com.badlogic.gdx.Gdx.app.postRunnable(postRunnableForHttpRequest);
	}
	
	
	/**
	 * Only mParams, the one Object-typed field, accepts a double; the value is boxed into it, and
	 * other names go to the superclass.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			// The hash match is confirmed with equals, so a different name with the same hash
			// breaks out and reaches the superclass.
			case 337059923:
			{
				if (field.equals("mParams")) 
				{
					this.mParams = value;
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * mURLPath is converted with Runtime.toString, while the function fields are cast, so a
	 * non-null value that is not a haxe.lang.Function throws ClassCastException.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mErrorCallback":
			{
				this.mErrorCallback = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mCallback":
			{
				this.mCallback = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mURLPath":
			{
				this.mURLPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mParams":
			{
				this.mParams = value;
				return value;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Each method lookup returns a new Closure bound to this object, so two lookups of the same
	 * name give different objects; fields are returned directly.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "onError":
			{
				return new haxe.lang.Closure(this, "onError");
			}
			
			
			case "onData":
			{
				return new haxe.lang.Closure(this, "onData");
			}
			
			
			case "run":
			{
				return new haxe.lang.Closure(this, "run");
			}
			
			
			case "mParams":
			{
				return this.mParams;
			}
			
			
			case "mCallback":
			{
				return this.mCallback;
			}
			
			
			case "mErrorCallback":
			{
				return this.mErrorCallback;
			}
			
			
			case "mURLPath":
			{
				return this.mURLPath;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 337059923:
			{
				if (field.equals("mParams")) 
				{
					return haxe.lang.Runtime.toDouble(this.mParams);
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * onError and onData take slot 0 of dynargs converted with Runtime.toString, and run ignores
	 * dynargs; all three are void, so after the call control breaks out and null is returned.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			case -1349867671:
			{
				if (field.equals("onError")) 
				{
					this.onError(haxe.lang.Runtime.toString(dynargs.__get(0)));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case -1013421527:
			{
				if (field.equals("onData")) 
				{
					this.onData(haxe.lang.Runtime.toString(dynargs.__get(0)));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case 113291:
			{
				if (field.equals("run")) 
				{
					this.run();
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * The four field names go in before the superclass adds its own; method names are not listed.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mCallback");
		baseArr.push("mErrorCallback");
		baseArr.push("mParams");
		baseArr.push("mURLPath");
		super.__hx_getFields(baseArr);
	}
	
	
}
