/*
 * Forwards localization requests to a dynamic object stored by fill. It calls that object's
 * methods by name through the Haxe runtime and converts each result to a String. destroy clears
 * the object, so calls belong between fill and destroy.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class LocaleData extends HxObject {
	public static String changeLanguage(String countryCode) {
		Object _this = ru.dalrenix.egypt.structures.LocaleData.mRestAPI;
		Array<Object> args = new Array<Object>(new Object[]{countryCode});
		return haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(_this, "changeLanguage", (args)));
	}
	
	public static String getLoc(String key) {
		Object _this = ru.dalrenix.egypt.structures.LocaleData.mRestAPI;
		Array<Object> args = new Array<Object>(new Object[]{key});
		// getLoc is backed by the target's getLocString method, not by one named getLoc.
		return haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(_this, "getLocString", (args)));
	}
	
	public static void fill(Object restAPI) {
		ru.dalrenix.egypt.structures.LocaleData.mRestAPI = restAPI;
	}
	
	public static void destroy() {
		ru.dalrenix.egypt.structures.LocaleData.mRestAPI = null;
	}
	
	public static Object mRestAPI;
	
	public LocaleData(EmptyObject empty) {
	}
	
	public LocaleData() {
		ru.dalrenix.egypt.structures.LocaleData.__hx_ctor_ru_dalrenix_egypt_structures_LocaleData(this);
	}
	
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_LocaleData(LocaleData instance) {
	}
	
	
}
