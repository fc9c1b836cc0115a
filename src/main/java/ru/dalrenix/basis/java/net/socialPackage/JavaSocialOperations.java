/*
 * Holds a set of social-platform operations that other classes extend, and adds the Haxe runtime
 * reflection hooks so that each method and the two data fields can be read, written or called by
 * name. gotoToURL opens the given URL through libGDX's net module. __hx_getField returns a Closure
 * bound to this for a method name. __hx_invokeField calls the named method with arguments taken by
 * position from an array. The setters and getters route mUploadURL and mGift, and any other name
 * is passed to HxObject.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.lang.HxObject;

public class JavaSocialOperations extends HxObject
{
	/**
	 * Constructor taking the EmptyObject marker; it does not run the static __hx_ctor method, and
	 * the subclasses here call it with EmptyObject.EMPTY.
	 */
	public JavaSocialOperations(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * The no-arg constructor leaves its setup to the static __hx_ctor method below.
	 */
	public JavaSocialOperations()
	{
		ru.dalrenix.basis.java.net.socialPackage.JavaSocialOperations.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_JavaSocialOperations(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_JavaSocialOperations(ru.dalrenix.basis.java.net.socialPackage.JavaSocialOperations __hx_this)
	{
	}
	
	
	/**
	 * Written by name through __hx_setField, which coerces any value to a string with
	 * Runtime.toString.
	 */
	public  String mUploadURL;
	
	public  java.lang.Object mGift;
	
	public  void showMidroll(java.lang.Object adsIDString)
	{
		
	}
	
	
	public  void startConfigureApp()
	{
		
	}
	
	
	public  void initialize()
	{
		
	}
	
	
	public  void gotoToURL(String url)
	{
		// Gdx.net is only set once a libGDX backend has started, so a call before that fails with
		// a NullPointerException; the url is passed through Runtime.toString on the way.
		com.badlogic.gdx.Gdx.net.openURI(haxe.lang.Runtime.toString(url));
	}
	
	
	public  void showNotification(haxe.ds.StringMap<java.lang.Object> data, java.lang.Object self)
	{
		
	}
	
	
	public  void checkAppStatus()
	{
		
	}
	
	
	public  void inviteFriends(java.lang.Object text)
	{
		
	}
	
	
	public  void postMediatopic(java.lang.Object post, java.lang.Object attachment)
	{
		if (( ! haxe.lang.Runtime.eq(attachment, null) ))
		{
			haxe.lang.Runtime.toBool(attachment);
		}
		
	}
	
	
	public  void postMediaWithUploadedImage(java.lang.Object post, java.lang.Object attachmentBase64, java.lang.Object prepareCallback)
	{
		if (( ! haxe.lang.Runtime.eq(prepareCallback, null) ))
		{
			haxe.lang.Runtime.toBool(prepareCallback);
		}
		
	}
	
	
	public  void getURL_forGiftUpload(java.lang.Object callback)
	{
		
	}
	
	
	public  void sendGift(java.lang.Object attachmentJson)
	{
		
	}
	
	
	public  void getBalance(java.lang.Object callback, java.lang.Object data)
	{
		
	}
	
	
	public  void refillBalance(java.lang.Object callback, java.lang.Object item)
	{
		
	}
	
	
	public  void prepareMidroll(java.lang.Object adsIDString)
	{
		
	}
	
	
	/**
	 * Writes a field by name. The hash switch picks a candidate and equals confirms it, so another
	 * name sharing that hash breaks out and reaches the superclass call at the end. The value
	 * written is returned as given, not the coerced one.
	 */
	@Override public  java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -997049919:
			{
				if (field.equals("mUploadURL"))
				{
					// Any value is stored as its string form, so writing a number stores its text.
					this.mUploadURL = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				break;
			}
			
			
			case 102883133:
			{
				if (field.equals("mGift"))
				{
					this.mGift = value;
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
		// Reached only when a hash matched but the equals check failed.
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Double variant of the setter; only mGift accepts a number here, and mUploadURL, being a
	 * String, falls through to the superclass.
	 */
	@Override public  double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 102883133:
			{
				if (field.equals("mGift"))
				{
					// The double is autoboxed to a Double in the Object field.
					this.mGift = value;
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Reads by name. A method name yields a new Closure bound to this on every call, a field name
	 * yields the stored value, and anything else goes to HxObject with the caller's error and
	 * property flags.
	 */
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "prepareMidroll":
			{
				return new haxe.lang.Closure(this, "prepareMidroll");
			}
			
			
			case "checkAppStatus":
			{
				return new haxe.lang.Closure(this, "checkAppStatus");
			}
			
			
			case "sendGift":
			{
				return new haxe.lang.Closure(this, "sendGift");
			}
			
			
			case "gotoToURL":
			{
				return new haxe.lang.Closure(this, "gotoToURL");
			}
			
			
			case "showNotification":
			{
				return new haxe.lang.Closure(this, "showNotification");
			}
			
			
			case "startConfigureApp":
			{
				return new haxe.lang.Closure(this, "startConfigureApp");
			}
			
			
			case "initialize":
			{
				return new haxe.lang.Closure(this, "initialize");
			}
			
			
			case "mUploadURL":
			{
				return this.mUploadURL;
			}
			
			
			case "showMidroll":
			{
				return new haxe.lang.Closure(this, "showMidroll");
			}
			
			
			case "getBalance":
			{
				return new haxe.lang.Closure(this, "getBalance");
			}
			
			
			case "mGift":
			{
				return this.mGift;
			}
			
			
			case "refillBalance":
			{
				return new haxe.lang.Closure(this, "refillBalance");
			}
			
			
			case "getURL_forGiftUpload":
			{
				return new haxe.lang.Closure(this, "getURL_forGiftUpload");
			}
			
			
			case "postMediaWithUploadedImage":
			{
				return new haxe.lang.Closure(this, "postMediaWithUploadedImage");
			}
			
			
			case "postMediatopic":
			{
				return new haxe.lang.Closure(this, "postMediatopic");
			}
			
			
			case "inviteFriends":
			{
				return new haxe.lang.Closure(this, "inviteFriends");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public  double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 102883133:
			{
				if (field.equals("mGift"))
				{
					return haxe.lang.Runtime.toDouble(this.mGift);
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with arguments read by position from dynargs. Every matched method
	 * returns void, so a match falls through to the shared return null, while an unmatched name
	 * returns whatever the superclass dispatch gives.
	 */
	@Override public  java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "prepareMidroll":
			{
				this.prepareMidroll(dynargs.__get(0));
				break;
			}
			
			
			case "checkAppStatus":
			{
				this.checkAppStatus();
				break;
			}
			
			
			case "sendGift":
			{
				this.sendGift(dynargs.__get(0));
				break;
			}
			
			
			case "gotoToURL":
			{
				// The first argument is coerced to a string to fit gotoToURL's String parameter.
				this.gotoToURL(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "showNotification":
			{
				// A first argument that is not a StringMap throws ClassCastException at this cast.
				this.showNotification(( (haxe.ds.StringMap<java.lang.Object>) (dynargs.__get(0)) ), dynargs.__get(1));
				break;
			}
			
			
			case "startConfigureApp":
			{
				this.startConfigureApp();
				break;
			}
			
			
			case "initialize":
			{
				this.initialize();
				break;
			}
			
			
			case "showMidroll":
			{
				this.showMidroll(dynargs.__get(0));
				break;
			}
			
			
			case "getBalance":
			{
				this.getBalance(dynargs.__get(0), dynargs.__get(1));
				break;
			}
			
			
			case "refillBalance":
			{
				this.refillBalance(dynargs.__get(0), dynargs.__get(1));
				break;
			}
			
			
			case "getURL_forGiftUpload":
			{
				this.getURL_forGiftUpload(dynargs.__get(0));
				break;
			}
			
			
			case "postMediaWithUploadedImage":
			{
				this.postMediaWithUploadedImage(dynargs.__get(0), dynargs.__get(1), dynargs.__get(2));
				break;
			}
			
			
			case "postMediatopic":
			{
				this.postMediatopic(dynargs.__get(0), dynargs.__get(1));
				break;
			}
			
			
			case "inviteFriends":
			{
				this.inviteFriends(dynargs.__get(0));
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
	 * Lists only the two data fields, not the methods, and then lets the superclass append its
	 * own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mGift");
		baseArr.push("mUploadURL");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
