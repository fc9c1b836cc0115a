/*
 * Holds static state for the social layer that is shared across the whole program. init stores the
 * REST object and reads its socium field into type. get_data and get_operations then lazily build
 * the SocialDataController and JavaSocialOperations that match that type and cache them in static
 * fields. Request classes reach the REST object through restAPI. destroy clears all of this and
 * sets type back to NONE, so init can run again; get_data throws until init has set a type.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.net.socialPackage.SocialDataController;

public  class JavaSocialObject extends HxObject
{
	public    JavaSocialObject(EmptyObject empty)
	{ 
	}
	
	
	public    JavaSocialObject()
	{ 
		ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_JavaSocialObject(this);
	}
	
	
	/**
	 * Refuses a second instance. init assigns mInst only after the constructor returns, so the
	 * first build passes and any later one throws, wrapped as a HaxeException.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_JavaSocialObject(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject o)
	{
		try
		{
			if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mInst != null ))
			{
				throw new Error(haxe.lang.Runtime.toString("[SocialObject] Can't create the collection instance twice"));
			}
			
		}
		catch (Throwable e)
		{
			throw HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Does nothing unless init has run. It drops the cached controller and operations, so a later
	 * init with another REST object builds fresh ones for its type.
	 */
	public static   void destroy()
	{
		if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mInst != null ))
		{
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData = null;
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations = null;
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE;
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI = null;
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mInst = null;
		}
		
	}
	
	
	/**
	 * Only the first call takes effect; while mInst is set, later calls are ignored and their
	 * onComplete is never invoked. onComplete runs synchronously after type has been set.
	 */
	public static   void init(Object rest, Function onComplete)
	{
		if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mInst == null ))
		{
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mInst = new ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject();
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI = rest;
			// The socium field picks the platform: "od" and "vk" get their own controller and
			// operations, while "none" gets only operations.
			ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(rest, "socium", true));
			if ((onComplete != null))
			{
				onComplete.__hx_invoke0_o();
			}
			
		}
		
	}
	
	
	public static   void refreshPage()
	{
	}
	
	
	/**
	 * True only when type is not NONE and both lazy getters return objects, so this call also
	 * creates them. For a type other than od or vk, get_data throws here instead of returning
	 * null.
	 */
	public static   boolean isInitialized()
	{
		return ! (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE) || (ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data() == null) || (ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_operations() == null)) ;
	}
	
	
	/**
	 * Builds the controller on first use from type and reuses it afterwards; every failure,
	 * including both checks here, is rethrown as a HaxeException.
	 */
	public static   SocialDataController get_data()
	{
		try
		{
			if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE))
			{
				throw new Error(haxe.lang.Runtime.toString("Must initialize the [ SocialObject ]"));
			}
			
			if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData == null ))
			{
				if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.ODNOKLASSNIKI))
				{
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData = new ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_OD();
				}
				else if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.VKONTAKTE))
				{
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData = new ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK();
				}
				
			}
			
			// Reached with mData still null when type is a value such as fb, mr or fs, which has
			// no controller here.
			if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData == null ))
			{
				throw new Error(haxe.lang.Runtime.toString("### Error!!! SocialDataController не инициализирован"));
			}
			
			return ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mData;
		}
		catch (Throwable e)
		{
			throw HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Unlike get_data this accepts NONE, which gets SocialOperationsGDX_None. A new operations
	 * object has initialize called once, when it is first created.
	 */
	public static   JavaSocialOperations get_operations()
	{
		try
		{
			if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations == null ))
			{
				if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.ODNOKLASSNIKI))
				{
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations = new ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_OD();
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations.initialize();
				}
				else if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.VKONTAKTE))
				{
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations = new ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_VK();
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations.initialize();
				}
				else if (haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE))
				{
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations = new ru.dalrenix.basis.java.net.socialPackage.SocialOperationsGDX_None();
					ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations.initialize();
				}
				
			}
			
			// Only a type outside od, vk and none leaves mOperations null and reaches this error.
			if ((ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations == null ))
			{
				throw new Error(haxe.lang.Runtime.toString("### Error!!! SocialOperations не инициализирован"));
			}
			
			return ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.mOperations;
		}
		catch (Throwable e)
		{
			throw HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * The object passed to init; the VK requests call getFriends, getAppUsers, checkMembers,
	 * getUsersInfo and getCurrentUser on it by name through Runtime.callField.
	 */
	public static  Object restAPI;
	
	/**
	 * Non-null from init until destroy; it gates init, destroy and the constructor check.
	 */
	public static  ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject mInst;
	
	/**
	 * Cached for the current type and cleared by destroy, as is mOperations.
	 */
	public static  SocialDataController mData;
	
	public static  JavaSocialOperations mOperations;
	
	public static  String LANG_RU = "ru";
	
	public static  String LANG_EN = "en";
	
	public static  String locKey = "GLNy";
	
	public static  String GIFT_SENT = "GIFT_SENT";
	
	public static  String DATA_RECIEVED = "DATA_RECIEVED";
	
	public static  String URL_GIFT_RECEIVED = "URL_GIFT_RECEIVED";
	
	public static  boolean isMember;
	
	public static  String LIST_FRIENDS_RECIEVED = "LIST_FRIENDS_RECIEVED";
	
	public static  String LIST_APP_USERS_RECIEVED = "LIST_APP_USERS_RECIEVED";
	
	/**
	 * These codes are compared with the socium value; only od, vk and none are handled by the
	 * getters.
	 */
	public static  String FACEBOOK = "fb";
	
	public static  String VKONTAKTE = "vk";
	
	public static  String MAIL_RU = "mr";
	
	public static  String ODNOKLASSNIKI = "od";
	
	public static  String FOTOSTRANA = "fs";
	
	public static  String NONE = "none";
	
	public static  String WALL_VIEW_INLINE = "WALL_VIEW_INLINE";
	
	public static  String IS_APP_FULLY_CONFIGURED = "IS_APP_FULLY_CONFIGURED";
	
	public static  String START_CONFIGURE_APPLICATION = "START_CONFIGURE_APPLICATION";
	
	/**
	 * Starts as NONE, so get_data throws until init sets it.
	 */
	public static  String type = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE;
	
}
