/*
 * Operations variant that overrides initialize, showNotification, inviteFriends, postMediatopic
 * and refillBalance. Its refillBalance matches SocialOperationsGDX_None's: the caller's callback
 * is wrapped in a JSON-parsing function and then in an ICallback, and JavaSocialObject.restAPI's
 * showPayment is called with the item's idx and that ICallback.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialOperationsGDX_OD extends ru.dalrenix.basis.java.net.socialPackage.JavaSocialOperations
{
	public SocialOperationsGDX_OD(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public SocialOperationsGDX_OD()
	{
		ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_OD.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_OD(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_OD(ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_OD __hx_this)
	{
	}
	
	
	@Override public  void initialize()
	{
		
	}
	
	
	@Override public  void showNotification(haxe.ds.StringMap<java.lang.Object> data, java.lang.Object self)
	{
		
	}
	
	
	@Override public  void inviteFriends(java.lang.Object text)
	{
		
	}
	
	
	@Override public  void postMediatopic(java.lang.Object post, java.lang.Object attachment)
	{
		if (( ! haxe.lang.Runtime.eq(attachment, null) ))
		{
			haxe.lang.Runtime.toBool(attachment);
		}
		
	}
	
	
	@Override public  void refillBalance(java.lang.Object callback, java.lang.Object item)
	{
		// The wrapper holds the caller's callback, which may be null; in that case a reply is
		// still accepted but not parsed.
		ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_OD_refillBalance_63__Fun onBalanceRefilled = new ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_OD_refillBalance_63__Fun(callback);
		ru.dalrenix.basis.java.util.ICallback onBalanceRefilledCallback = new ru.dalrenix.basis.java.util.ICallback(onBalanceRefilled);
		// item's idx is read by name with Runtime.getField and becomes the first showPayment
		// argument, with the ICallback as the second.
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "showPayment", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{haxe.lang.Runtime.getField(item, "idx", true), onBalanceRefilledCallback}));
	}
	
	
	/**
	 * Uses a string switch; each name overridden here returns a Closure bound to this, so dynamic
	 * calls reach these versions rather than those of JavaSocialOperations.
	 */
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "initialize":
			{
				return new haxe.lang.Closure(this, "initialize");
			}
			
			
			case "showNotification":
			{
				return new haxe.lang.Closure(this, "showNotification");
			}
			
			
			case "inviteFriends":
			{
				return new haxe.lang.Closure(this, "inviteFriends");
			}
			
			
			case "postMediatopic":
			{
				return new haxe.lang.Closure(this, "postMediatopic");
			}
			
			
			case "refillBalance":
			{
				return new haxe.lang.Closure(this, "refillBalance");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
}
