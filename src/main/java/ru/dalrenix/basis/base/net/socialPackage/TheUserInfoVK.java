/*
 * Builds a user profile from a JSON-like object with id, first_name and last_name, plus optional
 * nickname, sex, bdate and photo keys. The implicit super() sets the base defaults first. Optional
 * keys are tested with Reflect.hasField and fall back to "", 0 or "01.01.1970". The birthday is
 * then passed through getBirthday so that it always ends with a year part. link is built from the
 * stored uid, and the __hx_ overrides add getBirthday to dynamic lookup and calls.
 */
package ru.dalrenix.basis.base.net.socialPackage;

public class TheUserInfoVK extends TheUserInfo
{
	public TheUserInfoVK(haxe.lang.EmptyObject empty)
	{
		// Passes EMPTY up, so the base defaults are skipped for this bare instance.
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	public TheUserInfoVK(java.lang.Object user_json)
	{
		ru.dalrenix.basis.base.net.socialPackage.TheUserInfoVK.__hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfoVK(this, user_json);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfoVK(ru.dalrenix.basis.base.net.socialPackage.TheUserInfoVK userInfo, java.lang.Object user_json)
	{
		// The three required keys are read with the error flag on, while the optional keys below
		// are guarded by hasField instead.
		userInfo.uid = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "id", true));
		userInfo.first_name = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "first_name", true));
		userInfo.last_name = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "last_name", true));
		userInfo.nickname = (( haxe.root.Reflect.hasField(user_json, "nickname") ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "nickname", false))) : ("") );
		// sex keeps the source's int code as is; there is no text mapping like getSex in the other
		// subclass.
		userInfo.sex = (( haxe.root.Reflect.hasField(user_json, "sex") ) ? (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(user_json, "sex", false))) : (0) );
		userInfo.bdate = userInfo.getBirthday(( ( haxe.root.Reflect.hasField(user_json, "bdate") ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "bdate", false))) : ("01.01.1970") ));
		userInfo.photo = ( ( haxe.root.Reflect.hasField(user_json, "photo_100") ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "photo_100", false))) : ("") );
		// Largest available photo, falling back to the default camera image
		java.lang.String field = "photo_max";
		// field is reassigned inside each test, so the getField that follows reads exactly the key
		// hasField just found. The keys are tried in the order photo_max, photo_200, photo_100.
		userInfo.photo_big = (( haxe.root.Reflect.hasField(user_json, field) ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, field, false))) : (( ( haxe.root.Reflect.hasField(user_json, ( field = "photo_200" )) ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, field, false))) : (( ( haxe.root.Reflect.hasField(user_json, ( field = "photo_100" )) ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, field, false))) : ("https://vk.com/images/camera_200.png") )) )) );
		userInfo.photo_small = (( haxe.root.Reflect.hasField(user_json, "photo_50") ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "photo_50", false))) : ("") );
		// Must stay after the uid assignment above, because it appends uid to the profile prefix.
		userInfo.link = ( "https://vk.com/id" + userInfo.uid );
	}
	
	
	// Appends a default year when the date has no year part
	public  java.lang.String getBirthday(java.lang.String bdate)
	{
		// null becomes the default date. A date with fewer than three dot parts gets ".1970"
		// appended, so "15.4" becomes "15.4.1970", while "15.4.1992" is returned unchanged.
		java.lang.String t_bdate = ( ( bdate == null ) ? ("01.01.1970") : bdate );
		haxe.root.Array<java.lang.String> _t_bdate = haxe.lang.StringExt.split(t_bdate, ".");
		if (( _t_bdate.length < 3 ))
		{
			t_bdate = ( t_bdate + ".1970" );
		}
		
		return t_bdate;
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		// The switch narrows by hash and equals confirms the name, so an unrelated name with the
		// same hash breaks out to super.
		switch (field.hashCode())
		{
			case -1147691021:
			{
				if (field.equals("getBirthday"))
				{
					return new haxe.lang.Closure(this, "getBirthday");
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		// Same hash-then-equals check as __hx_getField. The argument is coerced to String before
		// getBirthday is called.
		switch (field.hashCode())
		{
			case -1147691021:
			{
				if (field.equals("getBirthday"))
				{
					return this.getBirthday(haxe.lang.Runtime.toString(dynargs.__get(0)));
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
}
