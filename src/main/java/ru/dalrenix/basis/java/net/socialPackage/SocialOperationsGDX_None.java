/*
 * Operations variant that overrides refillBalance to open a payment through the showPayment field
 * of JavaSocialObject.restAPI. The caller's callback is first wrapped in a function that parses
 * the reply as JSON, then in an ICallback, and that ICallback is what showPayment receives
 * together with the item's idx.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialOperationsGDX_None extends ru.dalrenix.basis.java.net.socialPackage.JavaSocialOperations
{
	public SocialOperationsGDX_None(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public SocialOperationsGDX_None()
	{
		ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_None.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_None(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialOperationsGDX_None(ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_None __hx_this)
	{
	}
	
	
	@Override public  void refillBalance(java.lang.Object callback, java.lang.Object item)
	{
		// The wrapper holds the caller's callback, which may be null; in that case a reply is
		// still accepted but not parsed.
		ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_None_refillBalance_20__Fun onBalanceRefilled = new ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_None_refillBalance_20__Fun(callback);
		ru.dalrenix.basis.java.util.ICallback onBalanceRefilledCallback = new ru.dalrenix.basis.java.util.ICallback(onBalanceRefilled);
		// item's idx is read by name with Runtime.getField and becomes the first showPayment
		// argument, with the ICallback as the second.
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "showPayment", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{haxe.lang.Runtime.getField(item, "idx", true), onBalanceRefilledCallback}));
	}
	
	
	/**
	 * Switches on the name's hash and confirms with equals, so only refillBalance maps to a
	 * Closure here and every other name goes to JavaSocialOperations.
	 */
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1938590662:
			{
				if (field.equals("refillBalance"))
				{
					return new haxe.lang.Closure(this, "refillBalance");
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
}
