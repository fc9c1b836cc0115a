/*
 * Holds the state of a social-data request. Each request method records a success callback, a
 * controller and an index string. requestUsersData also queues the given UID list and then calls
 * requestProcessing, whose body is empty here. User info is kept in a map keyed by uid, filled
 * through addUserInfo and read through getUserInfo or getListUsersInfo, alongside friend and user
 * UID lists. The __hx_ methods let the Haxe runtime read, write, list and invoke these members by
 * name, passing unknown names to HxObject.
 */
package ru.dalrenix.basis.base.net.socialPackage;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class DataRequest extends HxObject
{

	/**
	 * Skips all field setup, so every field stays null until assigned; only the no-argument path
	 * builds the empty lists and map.
	 */
	public DataRequest(final EmptyObject empty)
	{
	}

	public DataRequest()
	{
		DataRequest.__hx_ctor_ru_dalrenix_basis_base_net_socialPackage_DataRequest(this);
	}

	/**
	 * Starts with an empty index string, an empty uid-keyed map and empty lists and queue, so the
	 * getters return empty containers rather than null.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_net_socialPackage_DataRequest(final DataRequest __hx_this)
	{
		__hx_this.mIndex = "";
		__hx_this.mListUsersInfo = new haxe.ds.StringMap<TheUserInfo>();
		__hx_this.mFriendUIDList = new haxe.root.Array<java.lang.String>(new java.lang.String[]{});
		__hx_this.mUserUIDList = new haxe.root.Array<java.lang.String>(new java.lang.String[]{});
		__hx_this.mRequestQueue = new haxe.root.Array<haxe.root.Array<java.lang.String>>(new haxe.root.Array[]{});
	}

	public haxe.root.Array<java.lang.String> mFriendUIDList;

	public java.lang.String mIndex;

	/**
	 * Kept as a plain Object so that any dynamic function value can be stored; each request call
	 * overwrites it.
	 */
	public java.lang.Object mCallback;

	public haxe.root.Array<java.lang.String> mUserUIDList;

	public SocialDataController mDataController;

	/**
	 * Each entry is one UID list passed to requestUsersData, appended in call order.
	 */
	public haxe.root.Array<haxe.root.Array<java.lang.String>> mRequestQueue;

	public haxe.ds.StringMap<TheUserInfo> mListUsersInfo;

	public java.lang.String getIndex()
	{
		return this.mIndex;
	}

	/**
	 * Overwrites mIndex, mCallback and mDataController, so only the latest request's values are
	 * kept.
	 */
	public void requestListFriends(final java.lang.Object aSuccess, final SocialDataController aDataController, final java.lang.String aFailure)
	{
		// A null aFailure is stored as an empty string, so getIndex returns "" rather than null
		// after this call.
		this.mIndex = (( (( aFailure == null )) ? (( "" )) : (( aFailure )) ));
		this.mCallback = aSuccess;
		this.mDataController = aDataController;
	}

	public void requestListAppUsers(final java.lang.Object aSuccess, final SocialDataController aDataController, final java.lang.String aFailure)
	{
		this.mIndex = (( (( aFailure == null )) ? (( "" )) : (( aFailure )) ));
		this.mCallback = aSuccess;
		this.mDataController = aDataController;
	}

	public void requestCheckMembers(final haxe.root.Array<java.lang.String> aUserUIDList, final java.lang.Object aSuccess, final SocialDataController aDataController, final java.lang.String aFailure)
	{
		this.mIndex = (( (( aFailure == null )) ? (( "" )) : (( aFailure )) ));
		this.mCallback = aSuccess;
		this.mDataController = aDataController;
	}

	public void requestUsersData(final java.lang.Object aSuccess, final SocialDataController aDataController, final haxe.root.Array<java.lang.String> aUserUIDList, final java.lang.String aFailure)
	{
		this.mIndex = (( (( aFailure == null )) ? (( "" )) : (( aFailure )) ));
		this.mCallback = aSuccess;
		this.mDataController = aDataController;
		// The list is queued before requestProcessing runs, so processing sees it at the tail;
		// repeated calls append more lists.
		this.mRequestQueue.push(aUserUIDList);
		this.requestProcessing();
	}

	public void requestCallsLeft(final java.lang.Object aSuccess, final SocialDataController aDataController, final java.lang.String aNum, final java.lang.String aFailure)
	{
		this.mIndex = (( (( aFailure == null )) ? (( "" )) : (( aFailure )) ));
		this.mCallback = aSuccess;
		this.mDataController = aDataController;
	}

	public void initialize()
	{
	}

	public void requestProcessing()
	{
	}

	public TheUserInfo getUserInfo(final java.lang.String aUserUID)
	{
		// Looks up by uid; a uid with no entry yields null from the StringMap.
		return this.mListUsersInfo.get(aUserUID);
	}

	public haxe.root.Array<java.lang.String> getUserUIDList()
	{
		return this.mUserUIDList;
	}

	public haxe.root.Array<java.lang.String> getFriendUIDList()
	{
		return this.mFriendUIDList;
	}

	public haxe.ds.StringMap<TheUserInfo> getListUsersInfo()
	{
		return this.mListUsersInfo;
	}

	public void addUserInfo(final TheUserInfo aUser)
	{
		// Keyed by aUser.uid, so a later user with the same uid replaces the earlier one.
		this.mListUsersInfo.set(aUser.uid, aUser);
	}

	@Override public double __hx_setField_f(final java.lang.String field, final double value, final boolean handleProperties)
	{
		// Only mCallback is handled on the float path. The name's hashCode selects the case and
		// equals confirms the name, since distinct strings can share a hash; any other name goes
		// to the superclass.
		switch (field.hashCode())
		{
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					// The double is boxed into the Object field.
					this.mCallback = ( (( value )) );
					return value;
				}
				else
				{
					break;
				}

			}

			default:
			{
				break;
			}

		}

		return super.__hx_setField_f((  ((java.lang.String)(field))  ), value, handleProperties);
	}

	@Override public java.lang.Object __hx_setField(final java.lang.String field, final java.lang.Object value, final boolean handleProperties)
	{
		// Typed fields are assigned through casts, so a value of the wrong type throws
		// ClassCastException; mIndex goes through Runtime.toString instead.
		switch (field)
		{
			case "mFriendUIDList":
			{
				this.mFriendUIDList = ((haxe.root.Array<java.lang.String>) value);
				return value;
			}

			case "mIndex":
			{
				this.mIndex = haxe.lang.Runtime.toString(value);
				return value;
			}

			case "mRequestQueue":
			{
				this.mRequestQueue = ((haxe.root.Array<haxe.root.Array<java.lang.String>>) value);
				return value;
			}

			case "mCallback":
			{
				this.mCallback = value;
				return value;
			}

			case "mDataController":
			{
				this.mDataController = ((SocialDataController) value);
				return value;
			}

			case "mListUsersInfo":
			{
				this.mListUsersInfo = ((haxe.ds.StringMap<TheUserInfo>) value);
				return value;
			}

			case "mUserUIDList":
			{
				this.mUserUIDList = ((haxe.root.Array<java.lang.String>) value);
				return value;
			}

			default:
			{
				return super.__hx_setField((  ((java.lang.String)(field))  ), value, handleProperties);
			}

		}

	}

	@Override public java.lang.Object __hx_getField(final java.lang.String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		// A method name returns a Closure bound to this instance and that name, so the method can
		// be called later; a field name returns its current value; anything else is resolved by
		// the superclass.
		switch (field)
		{
			case "requestListAppUsers":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestListAppUsers"))  ));
			}

			case "getUserUIDList":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("getUserUIDList"))  ));
			}

			case "mListUsersInfo":
			{
				return this.mListUsersInfo;
			}

			case "mIndex":
			{
				return this.mIndex;
			}

			case "requestUsersData":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestUsersData"))  ));
			}

			case "initialize":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("initialize"))  ));
			}

			case "getFriendUIDList":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("getFriendUIDList"))  ));
			}

			case "mUserUIDList":
			{
				return this.mUserUIDList;
			}

			case "requestCheckMembers":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestCheckMembers"))  ));
			}

			case "mDataController":
			{
				return this.mDataController;
			}

			case "mCallback":
			{
				return this.mCallback;
			}

			case "mRequestQueue":
			{
				return this.mRequestQueue;
			}

			case "getListUsersInfo":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("getListUsersInfo"))  ));
			}

			case "mFriendUIDList":
			{
				return this.mFriendUIDList;
			}

			case "getUserInfo":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("getUserInfo"))  ));
			}

			case "addUserInfo":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("addUserInfo"))  ));
			}

			case "requestProcessing":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestProcessing"))  ));
			}

			case "requestCallsLeft":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestCallsLeft"))  ));
			}

			case "requestListFriends":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("requestListFriends"))  ));
			}

			case "getIndex":
			{
				return new haxe.lang.Closure(this, (  ((java.lang.String)("getIndex"))  ));
			}

			default:
			{
				return super.__hx_getField((  ((java.lang.String)(field))  ), throwErrors, isCheck, handleProperties);
			}

		}

	}

	@Override public double __hx_getField_f(final java.lang.String field, final boolean throwErrors, final boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					return haxe.lang.Runtime.toDouble(this.mCallback);
				}
				else
				{
					break;
				}

			}

			default:
			{
				break;
			}

		}

		return super.__hx_getField_f((  ((java.lang.String)(field))  ), throwErrors, handleProperties);
	}

	@Override public java.lang.Object __hx_invokeField(final java.lang.String field, final haxe.root.Array dynargs)
	{
		// Arguments are taken from dynargs by position in each method's parameter order and cast
		// or converted to the parameter types. Void methods break out and return null, while value
		// methods return their result.
		switch (field)
		{
			case "requestListAppUsers":
			{
				// Index 2 is passed as aFailure, which becomes mIndex.
				this.requestListAppUsers(dynargs.__get(0), ((SocialDataController) dynargs.__get(( 1 ))), haxe.lang.Runtime.toString(dynargs.__get(( 2 ))));
				break;
			}

			case "getUserUIDList":
			{
				return this.getUserUIDList();
			}

			case "requestUsersData":
			{
				this.requestUsersData(dynargs.__get(0), ((SocialDataController) dynargs.__get(( 1 ))), ((haxe.root.Array<java.lang.String>) dynargs.__get(( 2 ))), haxe.lang.Runtime.toString(dynargs.__get(( 3 ))));
				break;
			}

			case "initialize":
			{
				this.initialize();
				break;
			}

			case "getFriendUIDList":
			{
				return this.getFriendUIDList();
			}

			case "requestCheckMembers":
			{
				this.requestCheckMembers(((haxe.root.Array<java.lang.String>) dynargs.__get(0)), dynargs.__get(( 1 )), ((SocialDataController) dynargs.__get(( 2 ))), haxe.lang.Runtime.toString(dynargs.__get(( 3 ))));
				break;
			}

			case "getListUsersInfo":
			{
				return this.getListUsersInfo();
			}

			case "addUserInfo":
			{
				this.addUserInfo((( ((TheUserInfo) ((TheUserInfo)dynargs.__get(0) )) )));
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

			case "requestCallsLeft":
			{
				// Both string arguments, aNum and aFailure, are converted with Runtime.toString.
				this.requestCallsLeft(dynargs.__get(0), ((SocialDataController) dynargs.__get(( 1 ))), haxe.lang.Runtime.toString(dynargs.__get(( 2 ))), haxe.lang.Runtime.toString(dynargs.__get(( 3 ))));
				break;
			}

			case "requestListFriends":
			{
				this.requestListFriends(dynargs.__get(0), ((SocialDataController) dynargs.__get(( 1 ))), haxe.lang.Runtime.toString(dynargs.__get(( 2 ))));
				break;
			}

			case "getIndex":
			{
				return this.getIndex();
			}

			default:
			{
				return super.__hx_invokeField((  ((java.lang.String)(field))  ), dynargs);
			}

		}

		return null;
	}

	@Override public void __hx_getFields(final haxe.root.Array<java.lang.String> baseArr)
	{
		// Appends this class's field names for reflection before the superclass adds its own.
		baseArr.push("mDataController");
		baseArr.push("mIndex");
		baseArr.push("mCallback");
		baseArr.push("mListUsersInfo");
		baseArr.push("mFriendUIDList");
		baseArr.push("mUserUIDList");
		baseArr.push("mRequestQueue");
		super.__hx_getFields(baseArr);
	}

}
