/*
 * Zero-argument function that SocialDataControllerGDX_VK.init hands to req_getCurrentUser. When
 * invoked, it copies the user infos held by the request into the controller and records the player
 * id from JavaSocialObject.restAPI. It then stores the init callback with a count of 3 and starts
 * the three remaining init requests, each with a null callback.
 */
package ru.dalrenix.basis.java.net.socialPackage;

public class SocialDataControllerGDX_VK_init_29__Fun extends haxe.lang.Function
{
	public SocialDataControllerGDX_VK_init_29__Fun(ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK request, haxe.lang.Function inCallback, ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK controller)
	{
		// Arity 0, matching the __hx_invoke0_o override below.
		super(0, 0);
		this.request = request;
		this.inCallback = inCallback;
		this._gthis = controller;
	}
	
	
	public  ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_VK request;
	
	public  haxe.lang.Function inCallback;
	
	public  ru.dalrenix.basis.java.net.socialPackage.SocialDataControllerGDX_VK _gthis;
	
	@Override public  java.lang.Object __hx_invoke0_o()
	{
		{
			// Reads from the same request object that fetched the current user; null entries in
			// the map are not added.
			haxe.ds.StringMap<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> users = this.request.getListUsersInfo();
			{
				java.lang.Object keys = users.keys();
				while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keys, "hasNext", null)))
				{
					ru.dalrenix.basis.base.net.socialPackage.TheUserInfo user = ( (ru.dalrenix.basis.base.net.socialPackage.TheUserInfo) (users.get(haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(keys, "next", null)))) );
					if (( user != null ))
					{
						this._gthis.addUserInfo(user);
					}
					
				}
				
			}
			
		}
		
		// mPlayerID is set before the requests because the member check below sends it as its only
		// user id, and listMembersRecieved matches entries against it.
		this._gthis.mPlayerID = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "userId", true));
		this._gthis.mClb_init = this.inCallback;
		// 3 equals the number of requests started below; the callback and the count are stored
		// before any of them goes out.
		this._gthis.mCount_init = 3;
		this._gthis.requestListFriends(((haxe.lang.Function) (null) ), "init_Friends");
		this._gthis.requestListAppUsers(((haxe.lang.Function) (null) ), "init_AppUsers");
		this._gthis.requestCheckMembers(new haxe.root.Array<java.lang.String>(new java.lang.String[]{this._gthis.mPlayerID}), ((haxe.lang.Function) (null) ), "init_CheckMembers");
		return null;
	}
	
	
}
