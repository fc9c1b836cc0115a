/*
 * Holds one player's social-network session: identity and key strings, a friend UID list, a
 * deduplicated app-user UID list, and a uid-keyed map of TheUserInfo records. DataRequest results
 * arrive through the *Recieved methods, which replace or merge that state. Three of them then call
 * complete_init, which counts down mCount_init and, once the count is no longer positive, builds
 * the UID list to fetch and passes it to requestUsersData. So mCount_init must be set to the
 * number of expected replies before they arrive. The __hx_ methods let the Haxe runtime read,
 * write and invoke the same members by string name.
 */
package ru.dalrenix.basis.base.net.socialPackage;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Extends HxObject, so any name that the reflective switches below do not match is passed up to
 * the parent.
 */
public class SocialDataController extends HxObject
{
	/**
	 * Leaves every field at its Java default: null strings, null lists and map, 0 and false.
	 * Methods such as getUserInfo or getExcludeList dereference the map and lists, so these must
	 * be filled first, for example through __hx_setField.
	 */
	public    SocialDataController(haxe.lang.EmptyObject empty) 
	{
	}
	
	
	public    SocialDataController() 
	{
		// Delegates to the static initializer, which takes the instance as a parameter.
		ru.dalrenix.basis.base.net.socialPackage.SocialDataController.__hx_ctor_ru_dalrenix_basis_base_net_socialPackage_SocialDataController(this);
	}
	
	
	/**
	 * mGameURL and mCurrentUserInfo are not set here, so they remain null. The public unprefixed
	 * fields (viewer_id, apiKey, and so on) also stay null, and the three flags stay false.
	 */
	public static  void __hx_ctor_ru_dalrenix_basis_base_net_socialPackage_SocialDataController(ru.dalrenix.basis.base.net.socialPackage.SocialDataController controller) 
	{
		controller.mClb_init = null;
		controller.mCount_init = 0;
		controller.mListUsersInfo = new haxe.ds.StringMap();
		controller.mFriendUIDList = new Array<java.lang.String >(new java.lang.String[]{});
		controller.mUserUIDList = new Array<java.lang.String >(new java.lang.String[]{});
		controller.mLanguage = "";
		controller.mWindowID = "";
		controller.mSessionKey = "";
		controller.mSecret = "";
		controller.mAuthKey = "";
		controller.mAppID = "";
		controller.mApiKey = "";
		controller.mPlayerID = "";
	}
	
	
	/**
	 * Friend UIDs. listFriendsRecieved replaces this reference wholesale, and complete_init may
	 * replace it with a trimmed copy. getFriendUIDList hands out this same array, not a copy.
	 */
	public  Array<java.lang.String > mFriendUIDList;
	
	/**
	 * App-user UIDs with duplicates removed. listAppUsersRecieved rebuilds it from scratch on
	 * every reply.
	 */
	public  Array<java.lang.String > mUserUIDList;
	
	/**
	 * Keyed by each record's own uid field through addUserInfo. A second record with the same uid
	 * replaces the first.
	 */
	public  haxe.ds.StringMap<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> mListUsersInfo;
	
	/**
	 * Lazy cache filled by currentUserInfo. It stays null until the viewer's record is present in
	 * mListUsersInfo.
	 */
	public  ru.dalrenix.basis.base.net.socialPackage.TheUserInfo mCurrentUserInfo;
	
	public  String mGameURL;
	
	public  String mLanguage;
	
	public  String mApiKey;
	
	public  String mAppID;
	
	public  String mAuthKey;
	
	public  String mWindowID;
	
	/**
	 * Returned by get_viewer_id. It is used as the current user's key, as the UID removed in
	 * getExcludeList, and as the UID appended in complete_init.
	 */
	public  String mPlayerID;
	
	public  String mSessionKey;
	
	public  String mSecret;
	
	/**
	 * Callback that complete_init forwards unchanged to requestUsersData. It is null after
	 * construction.
	 */
	public  haxe.lang.Function mClb_init;
	
	/**
	 * Countdown of pending replies. Each complete_init call decrements it first, so a value of 3
	 * lets the third reply proceed. From the default 0, the first call already proceeds, because
	 * the count becomes -1.
	 */
	public  int mCount_init;
	
	public  boolean mUsersInfoIsLoaded;
	
	public  boolean mUserUIDListIsLoaded;
	
	public  boolean mFriendUIDListIsLoaded;
	
	/**
	 * Plain field returned by __hx_getField only when handleProperties is false. get_language
	 * reads mLanguage instead, so assigning this field does not change what the getter returns.
	 * The same split holds for each unprefixed field paired with a get_ method below.
	 */
	public  String language;
	
	public  boolean get_userUIDListIsLoaded()
	{
		return this.mUserUIDListIsLoaded;
	}
	
	
	public  boolean userUIDListIsLoaded;
	
	public  boolean get_friendUIDListIsLoaded()
	{
		return this.mFriendUIDListIsLoaded;
	}
	
	
	public  boolean friendUIDListIsLoaded;
	
	public  boolean get_usersInfoIsLoaded()
	{
		return this.mUsersInfoIsLoaded;
	}
	
	
	public  boolean usersInfoIsLoaded;
	
	public  String gameURL;
	
	public  String get_gameURL()
	{
		return this.mGameURL;
	}
	
	
	public  String get_language()
	{
		return this.mLanguage;
	}
	
	
	public  String apiKey;
	
	public  String get_apiKey()
	{
		return this.mApiKey;
	}
	
	
	public  String apiID;
	
	public  String get_apiID()
	{
		return this.mAppID;
	}
	
	
	public  String auth_key;
	
	public  String get_auth_key()
	{
		return this.mAuthKey;
	}
	
	
	public  String secret;
	
	public  String get_secret()
	{
		return this.mSecret;
	}
	
	
	public  String viewer_id;
	
	public  String get_viewer_id()
	{
		return this.mPlayerID;
	}
	
	
	public  String session_key;
	
	public  String get_session_key()
	{
		return this.mSessionKey;
	}
	
	
	public  String window_id;
	
	public  String get_window_id()
	{
		return this.mWindowID;
	}
	
	
	/**
	 * Clears the three loaded flags so that the get_*IsLoaded getters report false. It does not
	 * touch the lists, the map or mCount_init.
	 */
	public  void init(haxe.lang.Function callback)
	{
		this.mUserUIDListIsLoaded = false;
		this.mFriendUIDListIsLoaded = false;
		this.mUsersInfoIsLoaded = false;
	}
	
	
	/**
	 * Caches only a non-null result. While the viewer's record is missing, each call repeats the
	 * map lookup. Once cached, later replacements of that record in the map are not seen here.
	 */
	public  ru.dalrenix.basis.base.net.socialPackage.TheUserInfo currentUserInfo()
	{
		if (this.mCurrentUserInfo == null) 
		{
			this.mCurrentUserInfo = this.getUserInfo(this.get_viewer_id());
		}
		
		return this.mCurrentUserInfo;
	}
	
	
	/**
	 * Returns null for a uid that is not in the map.
	 */
	public  ru.dalrenix.basis.base.net.socialPackage.TheUserInfo getUserInfo(String uid)
	{
		return this.mListUsersInfo.get(uid);
	}
	
	
	/**
	 * Keeps the order of uids and silently skips UIDs with no record. A UID listed twice yields
	 * its record twice. For example, [a, x, a] with only a known gives [a, a].
	 */
	public  Array<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> getSelectiveListUsers(Array<java.lang.String > uids)
	{
		Array<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> users = new Array<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo >(new ru.dalrenix.basis.base.net.socialPackage.TheUserInfo[]{});
		{
			int index = 0;
			while (index < uids.length)
			{
				String uid = uids.__get(index);
				++ index;
				ru.dalrenix.basis.base.net.socialPackage.TheUserInfo tui = this.getUserInfo(uid);
				if (tui != null) 
				{
					users.push(tui);
				}
				
			}
			
		}
		
		return users;
	}
	
	
	/**
	 * Returns the live array, so a caller that mutates it changes this controller's state. The
	 * same holds for the two getters below.
	 */
	public  Array<java.lang.String > getUserUIDList()
	{
		return this.mUserUIDList;
	}
	
	
	public  Array<java.lang.String > getFriendUIDList()
	{
		return this.mFriendUIDList;
	}
	
	
	public  haxe.ds.StringMap<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> getListUsersInfo()
	{
		return this.mListUsersInfo;
	}
	
	
	/**
	 * userInfo must be non-null, because its uid is read before the map is touched.
	 */
	public  void addUserInfo(ru.dalrenix.basis.base.net.socialPackage.TheUserInfo userInfo)
	{
		this.mListUsersInfo.set(userInfo.uid, userInfo);
	}
	
	
	/**
	 * Computes friends who are not in mUserUIDList, minus the viewer. Haxe Array.remove drops only
	 * the first match, so a UID repeated in the friend list survives once per extra copy. For
	 * example, friends [a, b, c, d], app users [b, x] and viewer d give [a, c]. The copy keeps
	 * mFriendUIDList itself unchanged.
	 */
	public  Array<java.lang.String > getExcludeList()
	{
		Array<java.lang.String > tempFriendsUIDs = this.mFriendUIDList.copy();
		{
			int index = 0;
			Array<java.lang.String > appUsers = this.mUserUIDList;
			while (index < appUsers.length)
			{
				String uidInst = appUsers.__get(index);
				++ index;
				tempFriendsUIDs.remove(uidInst);
			}
			
		}
		
		tempFriendsUIDs.remove(this.mPlayerID);
		return tempFriendsUIDs;
	}
	
	
	/**
	 * The body is empty in this class, so calls made here, including complete_init's call to
	 * requestUsersData, do nothing unless a subclass supplies the request logic.
	 */
	public  void requestProcessing()
	{
	}
	
	
	public  void requestCallsLeft(haxe.lang.Function callback, String method, String params)
	{
	}
	
	
	public  void requestUsersData(haxe.lang.Function callback, Array<java.lang.String > uids, String callbackName)
	{
	}
	
	
	public  void requestCheckMembers(Array<java.lang.String > uids, haxe.lang.Function callback, String callbackName)
	{
	}
	
	
	public  void requestListAppUsers(haxe.lang.Function callback, String callbackName)
	{
	}
	
	
	public  void requestListFriends(haxe.lang.Function callback, String callbackName)
	{
	}
	
	
	/**
	 * Adopts the reply's friend list as returned, then counts one reply toward complete_init.
	 */
	public  void listFriendsRecieved(ru.dalrenix.basis.base.net.socialPackage.DataRequest mySocial)
	{
		this.mFriendUIDList = mySocial.getFriendUIDList();
		this.complete_init();
	}
	
	
	/**
	 * A fresh array is built rather than appending, so repeated replies do not accumulate.
	 */
	public  void listAppUsersRecieved(ru.dalrenix.basis.base.net.socialPackage.DataRequest mySocial)
	{
		this.mUserUIDList = new Array<java.lang.String >(new java.lang.String[]{});
		{
			Array<java.lang.String > receivedUIDs = mySocial.getUserUIDList();
			int count = receivedUIDs.length;
			int index = 0;
			while (index < count)
			{
				String uid = receivedUIDs.__get(index);
				++ index;
				// Keeps only the first occurrence, preserving order. For example, [a, b, a, c]
				// becomes [a, b, c]. indexOf makes this quadratic in the reply size.
				if (this.mUserUIDList.indexOf(uid, null) == -1) 
				{
					this.mUserUIDList.push(uid);
				}
				
			}
			
		}
		
		this.complete_init();
	}
	
	
	/**
	 * The payload is ignored. Only the reply count matters.
	 */
	public  void listMembersRecieved(Object data)
	{
		this.complete_init();
	}
	
	
	/**
	 * Merges rather than replaces, so records already in mListUsersInfo that are absent from this
	 * reply are kept.
	 */
	public  void dataRecieved(ru.dalrenix.basis.base.net.socialPackage.DataRequest mySocial)
	{
		haxe.ds.StringMap<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo> loadedUsers = mySocial.getListUsersInfo();
		Object keysIterator = loadedUsers.keys();
		// The key iterator is driven through dynamic runtime calls to hasNext and next, not a
		// typed Java iterator.
		while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keysIterator, "hasNext", null)))
		{
			String userKey = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(keysIterator, "next", null));
			ru.dalrenix.basis.base.net.socialPackage.TheUserInfo userInfo = loadedUsers.get(userKey);
			if (userInfo != null) 
			{
				// Stored under userInfo.uid, not under the key of the reply map, and null entries
				// are skipped.
				this.addUserInfo(userInfo);
			}
			
		}
		
		// The reply's own callback is invoked with no arguments, after every record has been
		// merged.
		if (mySocial.mCallback != null) 
		{
			((haxe.lang.Function) (mySocial.mCallback) ).__hx_invoke0_o();
		}
		
	}
	
	
	public  void complete_init()
	{
		-- this.mCount_init;
		// Only the call that brings the count to zero or below does the work. Earlier calls just
		// decrement and return.
		if (this.mCount_init > 0) 
		{
			return;
		}
		
		Array<java.lang.String > temp = this.getFriendUIDList().copy();
		// Large friend lists are cut to at most 90 friends outside the app plus all app users
		if (temp.length > 90) 
		{
			// The threshold is checked on the full friend count, 90 or fewer means no change. For
			// example, 150 friends, 40 of them in mUserUIDList, a 50-entry mUserUIDList and a
			// viewer outside the friend list give 110 excluded friends. Those are sliced to 90,
			// and concatenating all 50 app users yields 140.
			Array<java.lang.String > tempFriendsUIDs = this.getExcludeList();
			Array<java.lang.String > excludeFriends = (tempFriendsUIDs.length > 90) ? tempFriendsUIDs.slice(0, 90) : tempFriendsUIDs;
			temp = excludeFriends.concat(this.getUserUIDList());
			// The copy keeps the viewer ID pushed below out of mFriendUIDList. When no cut
			// happens, temp is already a copy of mFriendUIDList.
			this.mFriendUIDList = temp.copy();
		}
		
		{
			// The viewer's own UID is requested with the friends, so the list above becomes 141
			// entries. The name passed here matches a listFriendsRecieved entry in the by-name
			// dispatch below.
			temp.push(this.get_viewer_id());
			this.requestUsersData(this.mClb_init, temp, "listFriendsRecieved");
		}
		
	}
	
	
	/**
	 * Fast path for numeric writes. Only mCount_init is handled. The case value is matched first,
	 * then equals confirms the name, because different strings can share a hash code. The cast
	 * truncates toward zero, so 2.9 stores 2.
	 */
	@Override public  double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1636166003:
			{
				if (field.equals("mCount_init")) 
				{
					this.mCount_init = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Writes a field by name. Strings go through Runtime.toString, booleans through toBool and the
	 * int through toInt. List, map and object values are cast directly, so a value of the wrong
	 * class throws. The original value is returned, not the converted one. handleProperties is not
	 * consulted.
	 */
	@Override public  Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mGameURL":
			{
				this.mGameURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mPlayerID":
			{
				this.mPlayerID = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mFriendUIDList":
			{
				this.mFriendUIDList = ((Array<java.lang.String >) (value) );
				return value;
			}
			
			
			case "mCount_init":
			{
				this.mCount_init = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "language":
			{
				this.language = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			// This writes the plain viewer_id field, not mPlayerID, so get_viewer_id and
			// currentUserInfo are unaffected. Use "mPlayerID" to change the viewer. The same
			// applies to the other unprefixed names.
			case "viewer_id":
			{
				this.viewer_id = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "friendUIDListIsLoaded":
			{
				this.friendUIDListIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "apiKey":
			{
				this.apiKey = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mUsersInfoIsLoaded":
			{
				this.mUsersInfoIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mAppID":
			{
				this.mAppID = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mLanguage":
			{
				this.mLanguage = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "secret":
			{
				this.secret = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mWindowID":
			{
				this.mWindowID = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "window_id":
			{
				this.window_id = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "gameURL":
			{
				this.gameURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mApiKey":
			{
				this.mApiKey = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "session_key":
			{
				this.session_key = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "apiID":
			{
				this.apiID = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "usersInfoIsLoaded":
			{
				this.usersInfoIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mSecret":
			{
				this.mSecret = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mSessionKey":
			{
				this.mSessionKey = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mListUsersInfo":
			{
				this.mListUsersInfo = ((haxe.ds.StringMap<ru.dalrenix.basis.base.net.socialPackage.TheUserInfo>) (value) );
				return value;
			}
			
			
			case "mUserUIDList":
			{
				this.mUserUIDList = ((Array<java.lang.String >) (value) );
				return value;
			}
			
			
			case "mCurrentUserInfo":
			{
				this.mCurrentUserInfo = ((ru.dalrenix.basis.base.net.socialPackage.TheUserInfo) (value) );
				return value;
			}
			
			
			case "mUserUIDListIsLoaded":
			{
				this.mUserUIDListIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mClb_init":
			{
				this.mClb_init = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "auth_key":
			{
				this.auth_key = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mFriendUIDListIsLoaded":
			{
				this.mFriendUIDListIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "userUIDListIsLoaded":
			{
				this.userUIDListIsLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mAuthKey":
			{
				this.mAuthKey = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Reads a member by name. Fields return their value, with mCount_init boxed. Method names
	 * return a Closure bound to this instance. Each unprefixed name returns its getter's result
	 * (the m-prefixed field) when handleProperties is true, and the plain field otherwise.
	 */
	@Override public  Object __hx_getField(String field, boolean throwErrors, boolean fieldIsString, boolean handleProperties)
	{
		switch (field)
		{
			case "mGameURL":
			{
				return this.mGameURL;
			}
			
			
			case "mPlayerID":
			{
				return this.mPlayerID;
			}
			
			
			case "getSelectiveListUsers":
			{
				return new haxe.lang.Closure(this, "getSelectiveListUsers");
			}
			
			
			case "mFriendUIDList":
			{
				return this.mFriendUIDList;
			}
			
			
			case "mCount_init":
			{
				return this.mCount_init;
			}
			
			
			case "language":
			{
				if (handleProperties) 
				{
					return this.get_language();
				}
				 else 
				{
					return this.language;
				}
				
			}
			
			
			case "viewer_id":
			{
				if (handleProperties) 
				{
					return this.get_viewer_id();
				}
				 else 
				{
					return this.viewer_id;
				}
				
			}
			
			
			case "friendUIDListIsLoaded":
			{
				if (handleProperties) 
				{
					return this.get_friendUIDListIsLoaded();
				}
				 else 
				{
					return this.friendUIDListIsLoaded;
				}
				
			}
			
			
			case "getListUsersInfo":
			{
				return new haxe.lang.Closure(this, "getListUsersInfo");
			}
			
			
			case "apiKey":
			{
				if (handleProperties) 
				{
					return this.get_apiKey();
				}
				 else 
				{
					return this.apiKey;
				}
				
			}
			
			
			case "get_usersInfoIsLoaded":
			{
				return new haxe.lang.Closure(this, "get_usersInfoIsLoaded");
			}
			
			
			case "listFriendsRecieved":
			{
				return new haxe.lang.Closure(this, "listFriendsRecieved");
			}
			
			
			case "mUsersInfoIsLoaded":
			{
				return this.mUsersInfoIsLoaded;
			}
			
			
			case "addUserInfo":
			{
				return new haxe.lang.Closure(this, "addUserInfo");
			}
			
			
			case "mAppID":
			{
				return this.mAppID;
			}
			
			
			case "get_viewer_id":
			{
				return new haxe.lang.Closure(this, "get_viewer_id");
			}
			
			
			case "mLanguage":
			{
				return this.mLanguage;
			}
			
			
			case "requestUsersData":
			{
				return new haxe.lang.Closure(this, "requestUsersData");
			}
			
			
			case "get_friendUIDListIsLoaded":
			{
				return new haxe.lang.Closure(this, "get_friendUIDListIsLoaded");
			}
			
			
			case "secret":
			{
				if (handleProperties) 
				{
					return this.get_secret();
				}
				 else 
				{
					return this.secret;
				}
				
			}
			
			
			case "mWindowID":
			{
				return this.mWindowID;
			}
			
			
			case "get_auth_key":
			{
				return new haxe.lang.Closure(this, "get_auth_key");
			}
			
			
			case "listAppUsersRecieved":
			{
				return new haxe.lang.Closure(this, "listAppUsersRecieved");
			}
			
			
			case "window_id":
			{
				if (handleProperties) 
				{
					return this.get_window_id();
				}
				 else 
				{
					return this.window_id;
				}
				
			}
			
			
			case "get_userUIDListIsLoaded":
			{
				return new haxe.lang.Closure(this, "get_userUIDListIsLoaded");
			}
			
			
			case "gameURL":
			{
				if (handleProperties) 
				{
					return this.get_gameURL();
				}
				 else 
				{
					return this.gameURL;
				}
				
			}
			
			
			case "get_gameURL":
			{
				return new haxe.lang.Closure(this, "get_gameURL");
			}
			
			
			case "mApiKey":
			{
				return this.mApiKey;
			}
			
			
			case "session_key":
			{
				if (handleProperties) 
				{
					return this.get_session_key();
				}
				 else 
				{
					return this.session_key;
				}
				
			}
			
			
			case "getFriendUIDList":
			{
				return new haxe.lang.Closure(this, "getFriendUIDList");
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "apiID":
			{
				if (handleProperties) 
				{
					return this.get_apiID();
				}
				 else 
				{
					return this.apiID;
				}
				
			}
			
			
			case "complete_init":
			{
				return new haxe.lang.Closure(this, "complete_init");
			}
			
			
			case "requestListFriends":
			{
				return new haxe.lang.Closure(this, "requestListFriends");
			}
			
			
			case "get_window_id":
			{
				return new haxe.lang.Closure(this, "get_window_id");
			}
			
			
			case "requestCheckMembers":
			{
				return new haxe.lang.Closure(this, "requestCheckMembers");
			}
			
			
			case "usersInfoIsLoaded":
			{
				if (handleProperties) 
				{
					return this.get_usersInfoIsLoaded();
				}
				 else 
				{
					return this.usersInfoIsLoaded;
				}
				
			}
			
			
			case "mSecret":
			{
				return this.mSecret;
			}
			
			
			case "dataRecieved":
			{
				return new haxe.lang.Closure(this, "dataRecieved");
			}
			
			
			case "getExcludeList":
			{
				return new haxe.lang.Closure(this, "getExcludeList");
			}
			
			
			case "get_apiKey":
			{
				return new haxe.lang.Closure(this, "get_apiKey");
			}
			
			
			case "get_language":
			{
				return new haxe.lang.Closure(this, "get_language");
			}
			
			
			case "get_session_key":
			{
				return new haxe.lang.Closure(this, "get_session_key");
			}
			
			
			case "mSessionKey":
			{
				return this.mSessionKey;
			}
			
			
			case "mListUsersInfo":
			{
				return this.mListUsersInfo;
			}
			
			
			case "get_apiID":
			{
				return new haxe.lang.Closure(this, "get_apiID");
			}
			
			
			case "mUserUIDList":
			{
				return this.mUserUIDList;
			}
			
			
			case "get_secret":
			{
				return new haxe.lang.Closure(this, "get_secret");
			}
			
			
			case "mCurrentUserInfo":
			{
				return this.mCurrentUserInfo;
			}
			
			
			case "mUserUIDListIsLoaded":
			{
				return this.mUserUIDListIsLoaded;
			}
			
			
			case "mClb_init":
			{
				return this.mClb_init;
			}
			
			
			case "auth_key":
			{
				if (handleProperties) 
				{
					return this.get_auth_key();
				}
				 else 
				{
					return this.auth_key;
				}
				
			}
			
			
			case "mFriendUIDListIsLoaded":
			{
				return this.mFriendUIDListIsLoaded;
			}
			
			
			case "userUIDListIsLoaded":
			{
				if (handleProperties) 
				{
					return this.get_userUIDListIsLoaded();
				}
				 else 
				{
					return this.userUIDListIsLoaded;
				}
				
			}
			
			
			case "requestListAppUsers":
			{
				return new haxe.lang.Closure(this, "requestListAppUsers");
			}
			
			
			case "requestProcessing":
			{
				return new haxe.lang.Closure(this, "requestProcessing");
			}
			
			
			case "getUserInfo":
			{
				return new haxe.lang.Closure(this, "getUserInfo");
			}
			
			
			case "listMembersRecieved":
			{
				return new haxe.lang.Closure(this, "listMembersRecieved");
			}
			
			
			case "requestCallsLeft":
			{
				return new haxe.lang.Closure(this, "requestCallsLeft");
			}
			
			
			case "getUserUIDList":
			{
				return new haxe.lang.Closure(this, "getUserUIDList");
			}
			
			
			case "currentUserInfo":
			{
				return new haxe.lang.Closure(this, "currentUserInfo");
			}
			
			
			case "mAuthKey":
			{
				return this.mAuthKey;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, fieldIsString, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Numeric read counterpart of __hx_setField_f. It returns mCount_init widened to double, and
	 * every other name goes to the parent.
	 */
	@Override public  double __hx_getField_f(String field, boolean throwErrors, boolean fieldIsString)
	{
		switch (field.hashCode())
		{
			case -1636166003:
			{
				if (field.equals("mCount_init")) 
				{
					return ((double) (this.mCount_init) );
				}
				
				break;
			}
			
			
		}
		
		
		return super.__hx_getField_f(field, throwErrors, fieldIsString);
	}
	
	
	/**
	 * Calls a method by name, taking positional arguments from dynargs and converting or casting
	 * each one. Methods that return a value return it directly. Void methods break out of the
	 * switch and reach the final return null. Unknown names go to the parent.
	 */
	@Override public  Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "getSelectiveListUsers":
			{
				return this.getSelectiveListUsers(((Array<java.lang.String >) (dynargs.__get(0)) ));
			}
			
			
			case "getListUsersInfo":
			{
				return this.getListUsersInfo();
			}
			
			
			case "get_usersInfoIsLoaded":
			{
				return this.get_usersInfoIsLoaded();
			}
			
			
			case "listFriendsRecieved":
			{
				this.listFriendsRecieved(((ru.dalrenix.basis.base.net.socialPackage.DataRequest) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "addUserInfo":
			{
				this.addUserInfo(((ru.dalrenix.basis.base.net.socialPackage.TheUserInfo) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "get_viewer_id":
			{
				return this.get_viewer_id();
			}
			
			
			case "requestUsersData":
			{
				this.requestUsersData(((haxe.lang.Function) (dynargs.__get(0)) ), ((Array<java.lang.String >) (dynargs.__get(1)) ), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			case "get_friendUIDListIsLoaded":
			{
				return this.get_friendUIDListIsLoaded();
			}
			
			
			case "get_auth_key":
			{
				return this.get_auth_key();
			}
			
			
			case "listAppUsersRecieved":
			{
				this.listAppUsersRecieved(((ru.dalrenix.basis.base.net.socialPackage.DataRequest) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "get_userUIDListIsLoaded":
			{
				return this.get_userUIDListIsLoaded();
			}
			
			
			case "get_gameURL":
			{
				return this.get_gameURL();
			}
			
			
			case "getFriendUIDList":
			{
				return this.getFriendUIDList();
			}
			
			
			case "init":
			{
				this.init(((haxe.lang.Function) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "complete_init":
			{
				this.complete_init();
				break;
			}
			
			
			case "requestListFriends":
			{
				this.requestListFriends(((haxe.lang.Function) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "get_window_id":
			{
				return this.get_window_id();
			}
			
			
			case "requestCheckMembers":
			{
				this.requestCheckMembers(((Array<java.lang.String >) (dynargs.__get(0)) ), ((haxe.lang.Function) (dynargs.__get(1)) ), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			case "dataRecieved":
			{
				this.dataRecieved(((ru.dalrenix.basis.base.net.socialPackage.DataRequest) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getExcludeList":
			{
				return this.getExcludeList();
			}
			
			
			case "get_apiKey":
			{
				return this.get_apiKey();
			}
			
			
			case "get_language":
			{
				return this.get_language();
			}
			
			
			case "get_session_key":
			{
				return this.get_session_key();
			}
			
			
			case "get_apiID":
			{
				return this.get_apiID();
			}
			
			
			case "get_secret":
			{
				return this.get_secret();
			}
			
			
			case "requestListAppUsers":
			{
				this.requestListAppUsers(((haxe.lang.Function) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "requestProcessing":
			{
				this.requestProcessing();
				break;
			}
			
			
			case "getUserInfo":
			{
				return this.getUserInfo(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "listMembersRecieved":
			{
				this.listMembersRecieved(dynargs.__get(0));
				break;
			}
			
			
			case "requestCallsLeft":
			{
				this.requestCallsLeft(((haxe.lang.Function) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			case "getUserUIDList":
			{
				return this.getUserUIDList();
			}
			
			
			case "currentUserInfo":
			{
				return this.currentUserInfo();
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		
		return null;
	}
	
	
	/**
	 * Appends the names of every instance field declared in this class, 30 in all, including the
	 * plain unprefixed ones. The parent then appends its own names after them. Method names are
	 * not included.
	 */
	@Override public  void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("usersInfoIsLoaded");
		baseArr.push("friendUIDListIsLoaded");
		baseArr.push("userUIDListIsLoaded");
		baseArr.push("window_id");
		baseArr.push("session_key");
		baseArr.push("viewer_id");
		baseArr.push("secret");
		baseArr.push("auth_key");
		baseArr.push("apiID");
		baseArr.push("apiKey");
		baseArr.push("language");
		baseArr.push("gameURL");
		baseArr.push("mClb_init");
		baseArr.push("mCount_init");
		baseArr.push("mGameURL");
		baseArr.push("mListUsersInfo");
		baseArr.push("mFriendUIDList");
		baseArr.push("mUserUIDList");
		baseArr.push("mCurrentUserInfo");
		baseArr.push("mUsersInfoIsLoaded");
		baseArr.push("mFriendUIDListIsLoaded");
		baseArr.push("mUserUIDListIsLoaded");
		baseArr.push("mLanguage");
		baseArr.push("mWindowID");
		baseArr.push("mSessionKey");
		baseArr.push("mSecret");
		baseArr.push("mAuthKey");
		baseArr.push("mAppID");
		baseArr.push("mApiKey");
		baseArr.push("mPlayerID");
		super.__hx_getFields(baseArr);
	}
	
	
}
