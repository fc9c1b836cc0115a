/*
 * Builds a user profile from a JSON-like object with keys such as uid, gender, birthday and
 * pic50x50. The base constructor runs first through the implicit super(), so any field this source
 * lacks keeps the base default. getSex turns the gender text into the base class's int code, and
 * getBirthday turns a dash-separated birthday into dotted day.month.year. getCityID, getCityName,
 * getCountryID and getCountryName read nested city or country objects from a passed-in object. The
 * constructor does not call them, so city_id, country_id and their names stay at -1 and "". The
 * __hx_ overrides expose the six added methods to dynamic lookup and calls.
 */
package ru.dalrenix.basis.base.net.socialPackage;

public class TheUserInfoOD extends TheUserInfo
{
	/**
	 * Passes EMPTY up, so none of the base field defaults are set.
	 */
	public TheUserInfoOD(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	public TheUserInfoOD(java.lang.Object user_json)
	{
		ru.dalrenix.basis.base.net.socialPackage.TheUserInfoOD.__hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfoOD(this, user_json);
	}
	
	
	/**
	 * Each key is read with the error flag off. nickname is taken from the source's name key,
	 * while the name field keeps its "" default.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfoOD(ru.dalrenix.basis.base.net.socialPackage.TheUserInfoOD userInfo, java.lang.Object user_json)
	{
		userInfo.uid = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "uid", false));
		userInfo.first_name = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "first_name", false));
		userInfo.last_name = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "last_name", false));
		userInfo.nickname = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "name", false));
		// getSex and getBirthday are instance methods called during construction, so an override
		// of either would run at this point.
		userInfo.sex = userInfo.getSex(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "gender", false)));
		userInfo.bdate = userInfo.getBirthday(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "birthday", false)));
		userInfo.photo_small = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "pic50x50", false));
		userInfo.photo = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "pic190x190", false));
		userInfo.photo_big = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "pic288x288", false));
		userInfo.referer_type = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "referer_type", false));
		userInfo.referer_id = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "referer_id", false));
		userInfo.link = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(user_json, "url_profile", false));
	}
	
	
	public  int getSex(java.lang.String gender)
	{
		// Maps "female" to 1, "male" to 2 and any other value to 0. The male test is applied last
		// and takes female as its fallback.
		int female = ( haxe.lang.Runtime.valEq(gender, "female") ? (1) : (0) );
		int male = ( haxe.lang.Runtime.valEq(gender, "male") ? (2) : (female) );
		return male;
	}
	
	
	// Converts yyyy-mm-dd (or mm-dd) into dd.mm.yyyy
	public  java.lang.String getBirthday(java.lang.String bday)
	{
		java.lang.String day = "";
		java.lang.String month = "";
		java.lang.String year = "";
		// An empty or null input becomes "1970-01-01", which the code below turns into
		// "01.01.1970".
		if (( haxe.lang.Runtime.valEq(bday, "") || ( bday == null ) ))
		{
			bday = "1970-01-01";
		}
		
		haxe.root.Array<java.lang.String> birthday_arr = haxe.lang.StringExt.split(bday, "-");
		// Three parts are read as year, month, day, so "1992-04-15" becomes "15.04.1992".
		if (( birthday_arr.length == 3 ))
		{
			day = ((java.lang.String) (birthday_arr.__get(2)) );
			month = ( "." + ((java.lang.String) (birthday_arr.__get(1)) ) );
			year = ( "." + ((java.lang.String) (birthday_arr.__get(0)) ) );
		}
		else if (( birthday_arr.length == 2 ))
		{
			// Two parts are read as month, day with year 1970, so "04-15" becomes "15.04.1970".
			day = ((java.lang.String) (birthday_arr.__get(1)) );
			month = ( "." + ((java.lang.String) (birthday_arr.__get(0)) ) );
			year = ".1970";
		}
		
		// Any other part count, such as "1992", leaves all three pieces empty, so the result is
		// "". month and year carry their own leading dot, so the join needs no separator.
		return ( ( ( day + month ) + year ) );
	}
	
	
	public  int getCityID(java.lang.Object userData)
	{
		// Requires userData to be non-null, not equal to "", and holding a city. It then returns
		// city.id as an int, so a city whose id is 2 gives 2; otherwise it returns -1.
		if (( ( ( userData != null ) && ! (haxe.lang.Runtime.eq(userData, "")) ) && ( haxe.lang.Runtime.getField(userData, "city", true) != null ) ))
		{
			return haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(userData, "city", true), "id", true));
		}
		
		return - 1;
	}
	
	
	public  java.lang.String getCityName(java.lang.Object userData)
	{
		if (( ( ( userData != null ) && ! (haxe.lang.Runtime.eq(userData, "")) ) && ( haxe.lang.Runtime.getField(userData, "city", true) != null ) ))
		{
			// Uses the same guard as getCityID but returns the city's name, with "" instead of -1
			// as the fallback.
			return haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(userData, "city", true), "name", true));
		}
		
		return "";
	}
	
	
	public  int getCountryID(java.lang.Object userData)
	{
		if (( ( ( userData != null ) && ! (haxe.lang.Runtime.eq(userData, "")) ) && ( haxe.lang.Runtime.getField(userData, "country", true) != null ) ))
		{
			// Same pattern as getCityID, reading the nested country object's id; it returns -1
			// when the guard fails.
			return haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(userData, "country", true), "id", true));
		}
		
		return - 1;
	}
	
	
	public  java.lang.String getCountryName(java.lang.Object userData)
	{
		if (( ( ( userData != null ) && ! (haxe.lang.Runtime.eq(userData, "")) ) && ( haxe.lang.Runtime.getField(userData, "country", true) != null ) ))
		{
			return haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(userData, "country", true), "name", true));
		}
		
		return "";
	}
	
	
	/**
	 * Exposes the six added methods as Closures. Everything else, including the data fields, is
	 * resolved by TheUserInfo.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "getCountryName":
			{
				return new haxe.lang.Closure(this, "getCountryName");
			}
			
			
			case "getSex":
			{
				return new haxe.lang.Closure(this, "getSex");
			}
			
			
			case "getBirthday":
			{
				return new haxe.lang.Closure(this, "getBirthday");
			}
			
			
			case "getCityID":
			{
				return new haxe.lang.Closure(this, "getCityID");
			}
			
			
			case "getCityName":
			{
				return new haxe.lang.Closure(this, "getCityName");
			}
			
			
			case "getCountryID":
			{
				return new haxe.lang.Closure(this, "getCountryID");
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
	}
	
	
	/**
	 * getSex and getBirthday coerce their argument to String; the city and country methods receive
	 * it unchanged.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "getCountryName":
			{
				return this.getCountryName(dynargs.__get(0));
			}
			
			
			case "getSex":
			{
				return this.getSex(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "getBirthday":
			{
				return this.getBirthday(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "getCityID":
			{
				return this.getCityID(dynargs.__get(0));
			}
			
			
			case "getCityName":
			{
				return this.getCityName(dynargs.__get(0));
			}
			
			
			case "getCountryID":
			{
				return this.getCountryID(dynargs.__get(0));
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
}
