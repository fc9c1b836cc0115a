/*
 * Fetches social-network data for the base DataRequest by calling methods of
 * JavaSocialObject.restAPI by name through the Haxe runtime, each with a callback wrapped as
 * ICallback. The callbacks for current user, friends, app users and members parse the reply as
 * JSON and call the matching clb_ method here, which stores the result or passes it to
 * mDataController. User info is fetched in batches from mRequestQueue: requestProcessing sends the
 * head entry, and clb_dataRecieved adds each user, removes the head, then either reports
 * dataRecieved or sends the next entry.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.root.Std;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfoOD;

public class DataRequestGDX_OD extends ru.dalrenix.basis.base.net.socialPackage.DataRequest
{
	/**
	 * Passes the empty marker on to the superclass and sets nothing here.
	 */
	public    DataRequestGDX_OD(haxe.lang.EmptyObject empty)
	{
		super((haxe.lang.EmptyObject.EMPTY));
	}
	
	
	public    DataRequestGDX_OD()
	{
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD.__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_DataRequestGDX_OD(this);
	}
	
	
	/**
	 * Nothing is initialised here; the no-argument constructor relies on the implicit superclass
	 * constructor.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_DataRequestGDX_OD(ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD request)
	{
	}
	
	
	/**
	 * Unlike the request methods below, this one does not call the superclass: it stores the
	 * callback and controller itself, and pPlaceId is not used. The callback object receives
	 * pCallback, so on reply the user is added and pCallback is then invoked with no arguments.
	 */
	public   void req_getCurrentUser(java.lang.Object pCallback, java.lang.Object pDataController, java.lang.String pPlaceId)
	{
		this.mCallback = pCallback;
		// The cast throws ClassCastException when pDataController is not a SocialDataController.
		this.mDataController = ((ru.dalrenix.basis.base.net.socialPackage.SocialDataController) (pDataController) );
		
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_req_getCurrentUser_24__Fun callback = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_req_getCurrentUser_24__Fun(pCallback, this);
		ru.dalrenix.basis.java.util.ICallback callbackFN = new ru.dalrenix.basis.java.util.ICallback(callback);
		haxe.root.Array<java.lang.Object> args = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{callbackFN});
		// restAPI's method is called by name with the wrapped callback as its only argument.
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "getCurrentUser", args);
	}
	
	
	@Override public   void requestListFriends(java.lang.Object pCallback, ru.dalrenix.basis.base.net.socialPackage.SocialDataController pDataController, java.lang.String pPlaceId)
	{
		// A null place id becomes the empty string before the superclass receives it; the two
		// other request overrides use the same mapping.
		java.lang.String place = ( (pPlaceId == null) ? ("") : pPlaceId );
		super.requestListFriends(pCallback, pDataController, place);
		// This callback holds only this object, not pCallback; the reply is delivered to
		// clb_listFriendsRecieved.
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestListFriends_43__Fun callback = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestListFriends_43__Fun(this);
		ru.dalrenix.basis.java.util.ICallback callbackFN = new ru.dalrenix.basis.java.util.ICallback(callback);
		haxe.root.Array<java.lang.Object> args = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{callbackFN});
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "getFriends", args);
	}
	
	
	@Override public   void requestListAppUsers(java.lang.Object pCallback, ru.dalrenix.basis.base.net.socialPackage.SocialDataController pDataController, java.lang.String pPlaceId)
	{
		java.lang.String place = ( (pPlaceId == null) ? ("") : pPlaceId );
		super.requestListAppUsers(pCallback, pDataController, place);
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestListAppUsers_57__Fun callback = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestListAppUsers_57__Fun(this);
		ru.dalrenix.basis.java.util.ICallback callbackFN = new ru.dalrenix.basis.java.util.ICallback(callback);
		haxe.root.Array<java.lang.Object> args = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{callbackFN});
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "getAppUsers", args);
	}
	
	
	@Override public   void requestCheckMembers(haxe.root.Array<java.lang.String> pUIDs, java.lang.Object pCallback, ru.dalrenix.basis.base.net.socialPackage.SocialDataController pDataController, java.lang.String pPlaceId)
	{
		java.lang.String place = ( (pPlaceId == null) ? ("") : pPlaceId );
		super.requestCheckMembers(pUIDs, pCallback, pDataController, place);
		
		ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestCheckMembers_71__Fun callback = new ru.dalrenix.basis.java.net.socialPackage.DataRequestGDX_OD_requestCheckMembers_71__Fun(this);
		ru.dalrenix.basis.java.util.ICallback callbackFN = new ru.dalrenix.basis.java.util.ICallback(callback);
		// The UIDs are joined with commas, for example ["1","2","3"] gives "1,2,3", and this
		// string comes before the callback in the argument list.
		haxe.root.Array<java.lang.Object> args = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{pUIDs.join(","), callbackFN});
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "checkMembers", args);
	}
	
	
	@Override public   void requestProcessing()
	{
		// Only the head of mRequestQueue is sent, and it stays queued until clb_dataRecieved
		// shifts it off; the method expects at least one queued entry.
		haxe.root.Array reqArray = this.mRequestQueue.__get(0);
		// at most 90 users per request; the rest is queued as a new entry
		if (( reqArray.length > 90 ))
		{
			// Example: an entry of 200 ids leaves 90 at the head and appends 110 at the tail; when
			// the 110 reach the head they are split again into 90 and 20.
			haxe.root.Array tempArr_U = reqArray.slice(0, 90);
			haxe.root.Array reqArrayRemain = reqArray.slice(90, null);
			
			// The head is replaced, not removed, so that the later shift in clb_dataRecieved
			// removes exactly the batch being sent.
			this.mRequestQueue.__set(0, tempArr_U);
			this.mRequestQueue.push(reqArrayRemain);
			
			reqArray = tempArr_U;
		}
		
		DataRequestGDX_OD_requestProcessing_99__Fun fn = new DataRequestGDX_OD_requestProcessing_99__Fun(this);
		ru.dalrenix.basis.java.util.ICallback callbackFN = new ru.dalrenix.basis.java.util.ICallback(fn);
		
		// Arguments in order: the comma-joined ids, the comma-separated list of profile fields to
		// return, then the callback.
		haxe.root.Array<java.lang.Object> tempArr = new haxe.root.Array<java.lang.Object>(new java.lang.Object[] {reqArray.join(","), "uid,first_name,last_name,gender,birthday,pic50x50,pic190x190,pic288x288,url_profile", callbackFN});
		
		haxe.lang.Runtime.callField(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.restAPI, "getUsersInfo", tempArr);
	}
	
	
	/**
	 * The list is stored before the controller is told, so it is already set when
	 * listFriendsRecieved(this) runs.
	 */
	public   void clb_listFriendsRecieved(haxe.root.Array<java.lang.String> pUIDList)
	{
		this.mFriendUIDList = pUIDList;
		
		this.mDataController.listFriendsRecieved(this);
	}
	
	
	public   void clb_listAppUsersRecieved(java.lang.Object pUserUIDList)
	{
		// The reply is an object whose uids field holds the list; getField is asked to throw if
		// that field is missing, and a value that is not an Array fails the cast.
		this.mUserUIDList = ((haxe.root.Array) (haxe.lang.Runtime.getField(pUserUIDList, "uids", true)) );
		
		this.mDataController.listAppUsersRecieved(this);
	}
	
	
	public   void clb_checkMembersRecieved(haxe.root.Array pUidsAndFlags)
	{
		// The parsed array is passed on unchanged; this object stores none of it.
		this.mDataController.listMembersRecieved(pUidsAndFlags);
	}
	
	
	public   void clb_dataRecieved(haxe.root.Array pJSUserInfo)
	{
		// A null reply sends the same head batch again, since nothing has been shifted off the
		// queue yet.
		if (( pJSUserInfo == null ))
		{
			this.requestProcessing();
		}
		else
		{
			{
				int index = 0;
				int count = pJSUserInfo.length;
				while (( index < count ))
				{
					java.lang.Object infoItem = pJSUserInfo.__get(index);
					 ++index;
					
					//check error code
					if (( ( ( haxe.lang.Runtime.eq(Std.parseInt(haxe.lang.Runtime.toString(infoItem)), 102) || haxe.lang.Runtime.valEq(Std.string(infoItem), "102") ) || haxe.lang.Runtime.valEq(Std.string(infoItem), "PARAM_SESSION_EXPIRED : Session expired") ) || haxe.lang.Runtime.valEq(Std.string(infoItem), "PARAM_SESSION_EXPIRED") ))
					{
						return;
					}
					
					// A null item or one without a uid field makes the whole head batch be sent
					// again, so users of this batch already given to addUserInfo are given to it
					// again on the retry.
					if (( ( infoItem == null ) || ( ! (haxe.root.Reflect.hasField(infoItem, "uid")) ) ))
					{
						this.requestProcessing();
						return;
					}
					
					this.addUserInfo(new TheUserInfoOD(infoItem));
				}
				
			}
			
			
			// The head is removed only after every item of the batch was added; an empty queue
			// then means all batches are done, and dataRecieved is reported once.
			this.mRequestQueue.shift();
			if (( this.mRequestQueue.length == 0 ))
			{
				this.mDataController.dataRecieved(this);
			}
			else
			{
				this.requestProcessing();
			}
			
		}
		
	}
	
	
	/**
	 * Each method name returns a new Closure bound to this object; other names go to the
	 * superclass lookup.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "clb_checkMembersRecieved":
			{
				return new haxe.lang.Closure(this, "clb_checkMembersRecieved");
			}
			
			
			case "clb_listAppUsersRecieved":
			{
				return new haxe.lang.Closure(this, "clb_listAppUsersRecieved");
			}
			
			
			case "clb_listFriendsRecieved":
			{
				return new haxe.lang.Closure(this, "clb_listFriendsRecieved");
			}
			
			
			case "requestListFriends":
			{
				return new haxe.lang.Closure(this, "requestListFriends");
			}
			
			
			case "requestCheckMembers":
			{
				return new haxe.lang.Closure(this, "requestCheckMembers");
			}
			
			
			case "clb_dataRecieved":
			{
				return new haxe.lang.Closure(this, "clb_dataRecieved");
			}
			
			
			case "req_getCurrentUser":
			{
				return new haxe.lang.Closure(this, "req_getCurrentUser");
			}
			
			
			case "requestListAppUsers":
			{
				return new haxe.lang.Closure(this, "requestListAppUsers");
			}
			
			
			case "requestProcessing":
			{
				return new haxe.lang.Closure(this, "requestProcessing");
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * The callback methods and req_getCurrentUser are called directly with cast arguments, then
	 * null is returned. The four overridden request methods go through Runtime.slowCallField,
	 * which finds the Java method by name.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "clb_checkMembersRecieved":
			{
				this.clb_checkMembersRecieved(((haxe.root.Array) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "clb_listAppUsersRecieved":
			{
				this.clb_listAppUsersRecieved(dynargs.__get(0));
				break;
			}
			
			
			case "clb_listFriendsRecieved":
			{
				this.clb_listFriendsRecieved(((haxe.root.Array) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "requestProcessing":
			case "requestCheckMembers":
			case "requestListAppUsers":
			case "requestListFriends":
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			case "clb_dataRecieved":
			{
				this.clb_dataRecieved(((haxe.root.Array) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "req_getCurrentUser":
			{
				// Arguments are taken by position: callback, data controller, then the place id
				// converted with Runtime.toString.
				this.req_getCurrentUser(dynargs.__get(0), dynargs.__get(1), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
}
