/*
 * Social data controller whose requests go through DataRequestGDX_VK. init asks for the current
 * user, and the function it passes along then requests friends, app users and the player's
 * membership. Each request method turns a null prefix into an empty string and uses a fresh
 * DataRequestGDX_VK, passing this controller as an argument. listMembersRecieved sets the static
 * JavaSocialObject.isMember from the entry whose user_id matches mPlayerID, and then passes the
 * list to the base class.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialDataControllerGDX_VK extends ru.dalrenix.basis.base.net.socialPackage.SocialDataController
{
	public SocialDataControllerGDX_VK(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public SocialDataControllerGDX_VK()
	{
		ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialDataControllerGDX_VK(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_SocialDataControllerGDX_VK(ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK __hx_this)
	{
	}
	
	
	@Override public  void init(haxe.lang.Function callback)
	{
		// The base init runs first and mLanguage is set to "ru" after it, so this value replaces
		// anything the base set.
		super.init(callback);
		this.mLanguage = "ru";
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		// The function keeps the request object, the caller's callback and this controller, so
		// that when req_getCurrentUser invokes it, it can copy the loaded users from that same
		// request and continue setup.
		ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK_init_29__Fun onUserLoaded = new ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK_init_29__Fun(data, callback, this);
		data.req_getCurrentUser(onUserLoaded, this, "init_User");
	}
	
	
	@Override public  void requestListFriends(haxe.lang.Function callback, String prefix)
	{
		// A null prefix becomes "" so DataRequestGDX_VK never receives null; each call creates its
		// own request object.
		String safePrefix = ((null == prefix)) ? ("") : (prefix);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		data.requestListFriends(callback, this, safePrefix);
	}
	
	
	@Override public  void requestListAppUsers(haxe.lang.Function callback, String prefix)
	{
		// Same null-to-empty prefix rule and per-call request object as requestListFriends.
		String safePrefix = ((null == prefix)) ? ("") : (prefix);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		data.requestListAppUsers(callback, this, safePrefix);
	}
	
	
	@Override public  void requestCheckMembers(haxe.root.Array<java.lang.String> users, haxe.lang.Function callback, String prefix)
	{
		// Same prefix rule; users is passed through as given.
		String safePrefix = ((null == prefix)) ? ("") : (prefix);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		data.requestCheckMembers(users, callback, this, safePrefix);
	}
	
	
	@Override public  void requestUsersData(haxe.lang.Function callback, haxe.root.Array<java.lang.String> users, String prefix)
	{
		String safePrefix = ((null == prefix)) ? ("") : (prefix);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		data.requestUsersData(callback, this, users, safePrefix);
	}
	
	
	@Override public  void requestCallsLeft(haxe.lang.Function callback, String method, String prefix)
	{
		String safePrefix = ((null == prefix)) ? ("") : (prefix);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK data = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK();
		data.requestCallsLeft(callback, this, method, safePrefix);
	}
	
	
	@Override public  void listMembersRecieved(java.lang.Object members)
	{
		{
			// The cast throws ClassCastException if members is not a Haxe Array; null skips the
			// scan and still reaches the base call.
			haxe.root.Array<java.lang.Object> data = ( (haxe.root.Array<java.lang.Object>) (members) );
			if (( data != null ))
			{
				int i = 0;
				while (( i < data.length ))
				{
					java.lang.Object member = data.__get(i);
					++ i;
					// user_id is converted to text with Std.string and compared by value, so an id
					// stored as a number matches the string mPlayerID when their text is the same.
					if (haxe.lang.Runtime.valEq(("" + haxe.root.Std.string(haxe.lang.Runtime.getField(member, "user_id", true))), this.mPlayerID))
					{
						// isMember becomes true only when the member field equals 1. Only the
						// first matching entry decides, and if nothing matches, the previous value
						// is kept.
						ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.isMember = ( (haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(member, "member", true), 1)) );
						break;
					}
					
				}
				
			}
			
		}
		
		// The base class receives the full list whether or not a match was found.
		super.listMembersRecieved(members);
	}
	
	
	/**
	 * Each method overridden here maps to a Closure on this object, so dynamic calls reach these
	 * overrides; other names go to the base class.
	 */
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "requestUsersData":
			{
				return new haxe.lang.Closure(this, "requestUsersData");
			}
			
			
			case "requestListFriends":
			{
				return new haxe.lang.Closure(this, "requestListFriends");
			}
			
			
			case "requestCheckMembers":
			{
				return new haxe.lang.Closure(this, "requestCheckMembers");
			}
			
			
			case "requestListAppUsers":
			{
				return new haxe.lang.Closure(this, "requestListAppUsers");
			}
			
			
			case "requestCallsLeft":
			{
				return new haxe.lang.Closure(this, "requestCallsLeft");
			}
			
			
			case "listMembersRecieved":
			{
				return new haxe.lang.Closure(this, "listMembersRecieved");
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
}
