/*
 * Fetches VK social data through the shared JavaSocialObject.restAPI object. Each request method
 * builds a one-shot handler, wraps it in an ICallback and calls a REST method by name; the handler
 * parses the JSON reply and calls back one of the clb_ methods here. Those callbacks store results
 * in inherited fields and notify the SocialDataController saved in mDataController. User details
 * come from mRequestQueue: requestProcessing sends the head batch and clb_dataRecieved removes it,
 * repeating until the queue is empty. __hx_getField and __hx_invokeField let the Haxe runtime look
 * up and call these methods by name.
 */
package ru.dalrenix.basis.java.net.socialPackage;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.DataRequest;
import ru.dalrenix.basis.base.net.socialPackage.SocialDataController;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfoVK;
import ru.dalrenix.basis.java.util.ICallback;

public  class DataRequestGDX_VK extends DataRequest
{
	public    DataRequestGDX_VK(EmptyObject empty)
	{ 
		super(EmptyObject.EMPTY);
	}
	
	
	public    DataRequestGDX_VK()
	{ 
		__hx_ctor_ru_dalrenix_basis_java_net_socialPackage_DataRequestGDX_VK(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_java_net_socialPackage_DataRequestGDX_VK(DataRequestGDX_VK o)
	{
	}
	
	
	/**
	 * Unlike the other request methods this does not call the base class; it stores the callback
	 * and controller itself. Its handler later adds the current user's info and invokes the
	 * callback with no arguments.
	 */
	public   void req_getCurrentUser(Object callback, Object controller, String error)
	{
		this.mCallback = callback;
		this.mDataController = ((SocialDataController) (SocialDataController) controller ) ;
		DataRequestGDX_VK_req_getCurrentUser_24__Fun handler = new DataRequestGDX_VK_req_getCurrentUser_24__Fun(callback, this) ;
		ICallback call = new ICallback(handler);
		haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "getCurrentUser", new Array(new Object[]{call}));
	}
	
	
	@Override
	public   void requestListFriends(Object callback, SocialDataController controller, String error)
	{
		// A null error becomes an empty string before it reaches the base class.
		String errorText = ( (error == null) ? "" : error ) ;
		super.requestListFriends(callback, ((SocialDataController) (SocialDataController) controller ), errorText);
		DataRequestGDX_VK_requestListFriends_43__Fun handler = new DataRequestGDX_VK_requestListFriends_43__Fun(this) ;
		ICallback call = new ICallback(handler);
		// The handler parses the reply and passes clb_listFriendsRecieved a list of friend id
		// strings.
		haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "getFriends", new Array(new Object[]{call}));
	}
	
	
	@Override
	public   void requestListAppUsers(Object callback, SocialDataController controller, String error)
	{
		// A null error becomes an empty string here too; the handler's parsed id list reaches
		// clb_listAppUsersRecieved.
		String errorText = ( (error == null) ? "" : error ) ;
		super.requestListAppUsers(callback, ((SocialDataController) (SocialDataController) controller ), errorText);
		DataRequestGDX_VK_requestListAppUsers_67__Fun handler = new DataRequestGDX_VK_requestListAppUsers_67__Fun(this) ;
		ICallback call = new ICallback(handler);
		haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "getAppUsers", new Array(new Object[]{call}));
	}
	
	
	@Override
	public   void requestCheckMembers(Array<String> users, Object callback, SocialDataController controller, String error)
	{
		String errorText = ( (error == null) ? "" : error ) ;
		super.requestCheckMembers(users, callback, ((SocialDataController) (SocialDataController) controller ), errorText);
		DataRequestGDX_VK_requestCheckMembers_91__Fun handler = new DataRequestGDX_VK_requestCheckMembers_91__Fun(this) ;
		ICallback call = new ICallback(handler);
		// Ids are sent as one comma-separated string, so ["11", "22"] becomes "11,22"; the reply's
		// response field goes on to clb_checkMembersRecieved.
		String joinedUsers = users.join(",");
		haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "checkMembers", new Array(new Object[]{joinedUsers, call}));
	}
	
	
	@Override
	public   void requestProcessing()
	{
		// Takes the head of mRequestQueue, a list of user ids, so the queue must hold at least one
		// entry when this is called.
		Array friends = this.mRequestQueue.__get(0);
		// Requests are sent in batches of at most 90 users; the rest is queued
		if ((friends.length > 90 ))
		{
			// Worked example: with 250 ids the first 90 stay at the head and the other 160 go to
			// the end of the queue; when that entry is reached it splits again into 90 and 70.
			Array getUsingIds = friends.slice(0, 90);
			Array nextInviteUser = friends.slice(90, null);
			this.mRequestQueue.__set(0, getUsingIds);
			// The remainder goes to the tail, behind any batches already queued, so the head stays
			// the batch now being sent and clb_dataRecieved can drop it with shift.
			this.mRequestQueue.push(nextInviteUser);
			friends = getUsingIds;
		}
		
		// Fields requested for each user; clb_dataRecieved wraps every returned entry in
		// TheUserInfoVK.
		String query = "id,first_name,last_name,sex,bdate,photo_50,photo_100,photo_200" ;
		DataRequestGDX_VK_requestProcessing_120__Fun handler = new DataRequestGDX_VK_requestProcessing_120__Fun(this) ;
		ICallback call = new ICallback(handler);
		String joinedIds = friends.join(",");
		haxe.lang.Runtime.callField(JavaSocialObject.restAPI, "getUsersInfo", new Array(new Object[]{joinedIds, query, call}));
	}
	
	
	/**
	 * Stores the ids in mFriendUIDList before notifying the controller, so the list is already set
	 * when listFriendsRecieved runs.
	 */
	public   void clb_listFriendsRecieved(Array<String> friends)
	{
		this.mFriendUIDList = friends;
		this.mDataController.listFriendsRecieved(this);
	}
	
	
	/**
	 * Same order as for friends: mUserUIDList is set before the controller is told.
	 */
	public   void clb_listAppUsersRecieved(Array<String> users)
	{
		this.mUserUIDList = users;
		this.mDataController.listAppUsersRecieved(this);
	}
	
	
	public   void clb_checkMembersRecieved(Object response)
	{
		this.mDataController.listMembersRecieved(response);
	}
	
	
	/**
	 * Handles the reply to one batch sent by requestProcessing.
	 */
	public   void clb_dataRecieved(Array result)
	{
		// A null reply resends the same head batch, because the queue is not shifted on this path.
		if ((result == null))
		{
			this.requestProcessing();
		}
		else
		{
			int length = result.length;
			int start = 0;
			{
				{
					int next = start;
					// step counts the passes and next tracks the index, both starting at 0, so
					// every entry 0..length-1 is added exactly once.
					for (int step = 0; ((step < length)); )
					{
						step = ((int) (step + 1) );
						int i = next;
						{
							next = ((int) (next + 1) );
							this.addUserInfo(new TheUserInfoVK(result.__get(i)));
						}
						
					}
					
				}
				
			}
			
			// Dropping the finished head before the length check is what ends the loop. When the
			// last batch is done the queue is empty and the controller's dataRecieved fires;
			// otherwise the next batch is requested.
			this.mRequestQueue.shift();
			if ((this.mRequestQueue.length == 0 ))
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
	 * Returns a Closure bound to this instance for each listed method, so the runtime can treat
	 * them as values; any other name goes to the base class.
	 */
	@Override
	public   Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "clb_checkMembersRecieved":
			{
				return new Closure(this, "clb_checkMembersRecieved");
			}
			
			
			case "clb_listAppUsersRecieved":
			{
				return new Closure(this, "clb_listAppUsersRecieved");
			}
			
			
			case "clb_listFriendsRecieved":
			{
				return new Closure(this, "clb_listFriendsRecieved");
			}
			
			
			case "clb_dataRecieved":
			{
				return new Closure(this, "clb_dataRecieved");
			}
			
			
			case "requestListFriends":
			{
				return new Closure(this, "requestListFriends");
			}
			
			
			case "requestListAppUsers":
			{
				return new Closure(this, "requestListAppUsers");
			}
			
			
			case "requestCheckMembers":
			{
				return new Closure(this, "requestCheckMembers");
			}
			
			
			case "requestProcessing":
			{
				return new Closure(this, "requestProcessing");
			}
			
			
			case "req_getCurrentUser":
			{
				return new Closure(this, "req_getCurrentUser");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name with arguments taken from dynargs. The five direct cases cast their
	 * arguments and return null after break. The four overriding request methods go through
	 * Runtime.slowCallField and return its result.
	 */
	@Override
	public   Object __hx_invokeField(String field, Array dynargs)
	{
		{
			switch (field)
			{
				case "clb_checkMembersRecieved":
				{
					this.clb_checkMembersRecieved(dynargs.__get(0));
					break;
				}
				
				
				case "clb_listAppUsersRecieved":
				{
					this.clb_listAppUsersRecieved(((Array) (dynargs.__get(0)) ));
					break;
				}
				
				
				case "clb_listFriendsRecieved":
				{
					this.clb_listFriendsRecieved(((Array) (dynargs.__get(0)) ));
					break;
				}
				
				
				case "clb_dataRecieved":
				{
					this.clb_dataRecieved(((Array) (dynargs.__get(0)) ));
					break;
				}
				
				
				case "req_getCurrentUser":
				{
					// The third argument is converted with Runtime.toString to fit the String
					// error parameter.
					this.req_getCurrentUser(dynargs.__get(0), dynargs.__get(1), haxe.lang.Runtime.toString(dynargs.__get(2)));
					break;
				}
				
				
				case "requestListFriends":
				case "requestListAppUsers":
				case "requestCheckMembers":
				case "requestProcessing":
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
			}
			
		}
		
		return null;
	}
	
	
}
