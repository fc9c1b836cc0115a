/*
 * Holds one social-network user's profile as public fields and exposes them through the Haxe
 * runtime's dynamic field protocol. The no-argument constructor sets string fields to "" and
 * numeric ids to -1. The EmptyObject constructor leaves the Java defaults. The JSON-taking
 * subclass constructors get the -1/"" defaults through their implicit super() and then overwrite
 * what their source supplies. The birthday helpers read bdate as dot-separated day, month and
 * year, and use DEFAUL_BIRTHDAY when bdate is empty. The __hx_ overrides map field and method
 * names to these members for reflective get, set and invoke, and pass unknown names on to
 * HxObject.
 */
package ru.dalrenix.basis.base.net.socialPackage;

public class TheUserInfo extends haxe.lang.HxObject
{
	/**
	 * Does no initialisation, so every field keeps its Java default: null strings and 0 ints. The
	 * subclasses pass EmptyObject.EMPTY here to get a bare instance.
	 */
	public TheUserInfo(haxe.lang.EmptyObject empty)
	{
	}
	
	public TheUserInfo()
	{
		// Work is done in the static initialiser, so the implicit super() in the subclass
		// constructors also applies these defaults.
		ru.dalrenix.basis.base.net.socialPackage.TheUserInfo.__hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfo(this);
	}
	
	
	/**
	 * Sets each string field to "" and each int id or counter to -1. uid, sex and gameData are not
	 * touched, so they stay null, 0 and null.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_base_net_socialPackage_TheUserInfo(ru.dalrenix.basis.base.net.socialPackage.TheUserInfo userInfo)
	{
		userInfo.is_added = - 1;
		userInfo.graduation = - 1;
		userInfo.university_name = "";
		userInfo.university_id = - 1;
		userInfo.referer_id = "";
		userInfo.referer_type = "";
		userInfo.timezone = - 1;
		userInfo.country_name = "";
		userInfo.country_id = - 1;
		userInfo.city_name = "";
		userInfo.city_id = - 1;
		userInfo.photo_small = "";
		userInfo.photo_big = "";
		userInfo.photo = "";
		userInfo.bdate = "";
		userInfo.link = "";
		userInfo.last_name = "";
		userInfo.first_name = "";
		userInfo.nickname = "";
		userInfo.name = "";
	}
	
	
	public static  haxe.root.Array<java.lang.String> MONTHS = new haxe.root.Array<java.lang.String>(new java.lang.String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"});
	
	/**
	 * Each birthday helper uses this when bdate is empty; splitting it on dots gives day 0, month
	 * 0 and year 0.
	 */
	public static  java.lang.String DEFAUL_BIRTHDAY = "00.00.0000";
	
	public  java.lang.String uid;
	
	public  java.lang.String first_name;
	
	public  java.lang.String last_name;
	
	public  java.lang.String nickname;
	
	public  java.lang.String name;
	
	public  java.lang.String link;
	
	public  java.lang.String bdate;
	
	public  int sex;
	
	public  java.lang.String photo;
	
	public  java.lang.String photo_big;
	
	public  java.lang.String photo_small;
	
	public  int city_id;
	
	public  java.lang.String city_name;
	
	public  int country_id;
	
	public  java.lang.String country_name;
	
	public  int timezone;
	
	public  java.lang.String referer_type;
	
	public  java.lang.String referer_id;
	
	public  int university_id;
	
	public  java.lang.String university_name;
	
	public  int graduation;
	
	public  int is_added;
	
	public  java.lang.Object gameData;
	
	@Override public java.lang.String toString()
	{
		// Lists only a subset of fields: no nickname, name, ids, timezone, university or gameData.
		// Java string concatenation prints a null field, such as an unset uid, as "null".
		return ((((((((((((((((((((((((("  uid: " + this.uid) + ", first_name: ") + this.first_name) + ", last_name: ") + this.last_name) + ", city_name: ") + this.city_name) + ", country_name: ") + this.country_name) + ", sex: ") + this.sex) + ", bdate: ") + this.bdate) + ", photo_small: ") + this.photo_small) + ", photo: ") + this.photo) + ", photo_big: ") + this.photo_big) + ", link: ") + this.link) + ", referer_type: ") + this.referer_type) + ", referer_id: ") + this.referer_id);
	}
	
	
	// bdate is stored as dd.mm.yyyy
	public  haxe.root.Date getBirthdayAsDate()
	{
		// An empty bdate is replaced by the default before splitting.
		java.lang.String bd = (( haxe.lang.Runtime.valEq(this.bdate, "") ) ? (DEFAUL_BIRTHDAY) : this.bdate);
		haxe.root.Array<java.lang.String> bdA = haxe.lang.StringExt.split(bd, ".");
		// Any value with fewer than three dot parts, such as "15.04", is replaced outright by the
		// default, which has three parts. So index 2 below exists in both cases.
		if (( bdA.length < 3 ))
		{
			bdA = haxe.lang.StringExt.split(TheUserInfo.DEFAUL_BIRTHDAY, ".");
		}
		
		int y = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(bdA.__get(2)));
		int m = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(bdA.__get(1)));
		int d = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(bdA.__get(0)));
		// Haxe Date months run 0 to 11, hence m - 1. For example, "15.04.1992" gives Date(1992, 3,
		// 15, 0, 0, 0).
		return new haxe.root.Date(y, ( m - 1 ), d, 0, 0, 0);
	}
	
	
	public  int getMonthInBirthday()
	{
		// Returns the second dot part as an int; "15.04.1992" gives 4, because parseInt reads "04"
		// as 4.
		return haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.StringExt.split(( ( haxe.lang.Runtime.valEq(this.bdate, "") ) ? (DEFAUL_BIRTHDAY) : this.bdate ), ".").__get(1)));
	}
	
	
	public  int getDayInBirthday()
	{
		// Returns the first dot part: 15 for "15.04.1992". An empty bdate yields 0 from the
		// default.
		return haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.StringExt.split(( ( haxe.lang.Runtime.valEq(this.bdate, "") ) ? (DEFAUL_BIRTHDAY) : this.bdate ), ".").__get(0)));
	}
	
	
	public  int getYearInBirthday()
	{
		// Returns the third dot part, 1992 for "15.04.1992". It expects bdate to hold all three
		// parts, since no length check is made here.
		return haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.StringExt.split(( ( haxe.lang.Runtime.valEq(this.bdate, "") ) ? (DEFAUL_BIRTHDAY) : this.bdate ), ".").__get(2)));
	}
	
	
	public  int getDay_MonthInBirthday()
	{
		haxe.root.Array<java.lang.String> a = haxe.lang.StringExt.split(( ( haxe.lang.Runtime.valEq(this.bdate, "") ) ? (DEFAUL_BIRTHDAY) : this.bdate ), ".");
		// Joins the day and month text before parsing. "15.04.1992" gives 1504, "05.03.1990" gives
		// 503 because the leading zero is lost, and "5.3.1990" gives 53.
		return haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(( ((java.lang.String) (a.__get(0)) ) + ((java.lang.String) (a.__get(1)) ) )));
	}
	
	
	/**
	 * Numeric setter for when the runtime holds a double. The int fields truncate it through the
	 * cast, so 3.9 becomes 3, but the original double is returned. Names not listed fall through
	 * to HxObject.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "timezone":
			{
				this.timezone = ((int) (value) );
				return value;
			}
			
			
			case "gameData":
			{
				// The double is boxed into gameData, so a later object read sees a
				// java.lang.Double.
				this.gameData = ((java.lang.Object) (value) );
				return value;
			}
			
			
			case "country_id":
			{
				this.country_id = ((int) (value) );
				return value;
			}
			
			
			case "sex":
			{
				this.sex = ((int) (value) );
				return value;
			}
			
			
			case "is_added":
			{
				this.is_added = ((int) (value) );
				return value;
			}
			
			
			case "graduation":
			{
				this.graduation = ((int) (value) );
				return value;
			}
			
			
			case "city_id":
			{
				this.city_id = ((int) (value) );
				return value;
			}
			
			
			case "university_id":
			{
				this.university_id = ((int) (value) );
				return value;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object setter covering all 23 instance fields. Each value is coerced with Runtime.toInt or
	 * Runtime.toString before it is stored, while the uncoerced argument is what gets returned.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "timezone":
			{
				this.timezone = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "referer_type":
			{
				this.referer_type = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "gameData":
			{
				// gameData is stored exactly as given, with no coercion.
				this.gameData = ((java.lang.Object) (value) );
				return value;
			}
			
			
			case "city_name":
			{
				this.city_name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "nickname":
			{
				this.nickname = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "country_id":
			{
				this.country_id = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "sex":
			{
				this.sex = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "uid":
			{
				this.uid = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "photo":
			{
				this.photo = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "graduation":
			{
				this.graduation = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "first_name":
			{
				this.first_name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "is_added":
			{
				this.is_added = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "city_id":
			{
				this.city_id = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "university_id":
			{
				this.university_id = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "referer_id":
			{
				this.referer_id = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "link":
			{
				this.link = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "name":
			{
				this.name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "photo_big":
			{
				this.photo_big = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "bdate":
			{
				this.bdate = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "last_name":
			{
				this.last_name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "photo_small":
			{
				this.photo_small = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "country_name":
			{
				this.country_name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
			case "university_name":
			{
				this.university_name = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
				return value;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Data fields return their current value, with ints boxed. Method names return a Closure that
	 * pairs this object with that name, so the method can be called later. Any other name goes to
	 * HxObject.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "timezone":
			{
				return this.timezone;
			}
			
			
			// This name refers to the instance method TheUserInfo(Object), not to the constructor.
			case "TheUserInfo":
			{
				return new haxe.lang.Closure(this, "TheUserInfo");
			}
			
			
			case "getYearInBirthday":
			{
				return new haxe.lang.Closure(this, "getYearInBirthday");
			}
			
			
			case "toString":
			{
				return new haxe.lang.Closure(this, "toString");
			}
			
			
			case "gameData":
			{
				return this.gameData;
			}
			
			
			case "city_name":
			{
				return this.city_name;
			}
			
			
			case "nickname":
			{
				return this.nickname;
			}
			
			
			case "country_id":
			{
				return this.country_id;
			}
			
			
			case "getDayInBirthday":
			{
				return new haxe.lang.Closure(this, "getDayInBirthday");
			}
			
			
			case "graduation":
			{
				return this.graduation;
			}
			
			
			case "referer_type":
			{
				return this.referer_type;
			}
			
			
			case "first_name":
			{
				return this.first_name;
			}
			
			
			case "sex":
			{
				return this.sex;
			}
			
			
			case "uid":
			{
				return this.uid;
			}
			
			
			case "getDay_MonthInBirthday":
			{
				return new haxe.lang.Closure(this, "getDay_MonthInBirthday");
			}
			
			
			case "getBirthdayAsDate":
			{
				return new haxe.lang.Closure(this, "getBirthdayAsDate");
			}
			
			
			case "link":
			{
				return this.link;
			}
			
			
			case "name":
			{
				return this.name;
			}
			
			
			case "photo_big":
			{
				return this.photo_big;
			}
			
			
			case "bdate":
			{
				return this.bdate;
			}
			
			
			case "photo":
			{
				return this.photo;
			}
			
			
			case "is_added":
			{
				return this.is_added;
			}
			
			
			case "getMonthInBirthday":
			{
				return new haxe.lang.Closure(this, "getMonthInBirthday");
			}
			
			
			case "city_id":
			{
				return this.city_id;
			}
			
			
			case "university_id":
			{
				return this.university_id;
			}
			
			
			case "referer_id":
			{
				return this.referer_id;
			}
			
			
			case "photo_small":
			{
				return this.photo_small;
			}
			
			
			case "country_name":
			{
				return this.country_name;
			}
			
			
			case "last_name":
			{
				return this.last_name;
			}
			
			
			case "university_name":
			{
				return this.university_name;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
	}
	
	
	/**
	 * Numeric getter for the int fields and gameData; the ints widen to double exactly.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "timezone":
			{
				return ((double) (this.timezone) );
			}
			
			
			case "gameData":
			{
				return haxe.lang.Runtime.toDouble(this.gameData);
			}
			
			
			case "country_id":
			{
				return ((double) (this.country_id) );
			}
			
			
			case "sex":
			{
				return ((double) (this.sex) );
			}
			
			
			case "is_added":
			{
				return ((double) (this.is_added) );
			}
			
			
			case "graduation":
			{
				return ((double) (this.graduation) );
			}
			
			
			case "city_id":
			{
				return ((double) (this.city_id) );
			}
			
			
			case "university_id":
			{
				return ((double) (this.university_id) );
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Dispatches a method call by name, with its arguments in dynargs. The no-argument getters
	 * ignore dynargs.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "TheUserInfo":
			{
				// TheUserInfo takes one argument and returns nothing, so this case breaks out of
				// the switch and the call returns null.
				this.TheUserInfo(dynargs.__get(0));
				break;
			}
			
			
			case "getYearInBirthday":
			{
				return this.getYearInBirthday();
			}
			
			
			case "toString":
			{
				return this.toString();
			}
			
			
			case "getDayInBirthday":
			{
				return this.getDayInBirthday();
			}
			
			
			case "getDay_MonthInBirthday":
			{
				return this.getDay_MonthInBirthday();
			}
			
			
			case "getBirthdayAsDate":
			{
				return this.getBirthdayAsDate();
			}
			
			
			case "getMonthInBirthday":
			{
				return this.getMonthInBirthday();
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds this class's 23 instance field names first and then lets HxObject append its own.
	 * Statics and methods are not listed.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("gameData");
		baseArr.push("is_added");
		baseArr.push("graduation");
		baseArr.push("university_name");
		baseArr.push("university_id");
		baseArr.push("referer_id");
		baseArr.push("referer_type");
		baseArr.push("timezone");
		baseArr.push("country_name");
		baseArr.push("country_id");
		baseArr.push("city_name");
		baseArr.push("city_id");
		baseArr.push("photo_small");
		baseArr.push("photo_big");
		baseArr.push("photo");
		baseArr.push("bdate");
		baseArr.push("sex");
		baseArr.push("link");
		baseArr.push("last_name");
		baseArr.push("first_name");
		baseArr.push("nickname");
		baseArr.push("name");
		baseArr.push("uid");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	public  void TheUserInfo(java.lang.Object other)
	{
	}
	
	
}
