/*
 * Prepares signed requests to a server URL and starts each one on a `ThreadForHttpRequest`. `init`
 * must run before `createRequest`, because the request reads `mURLPath`. `getSessionID` builds a
 * signature: it sorts the request fields case-insensitively, joins them as `key=value`, appends
 * `mSig` and takes the MD5. `addSocialParams` stores that signature in the request's `sig` field.
 * `mNameApp` and `mResources` are only stored and exposed here.
 */
package ru.dalrenix.basis.java.net;

import haxe.lang.HxObject;
import haxe.root.Std;

import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaServer extends HxObject {
	public JavaServer(java.lang.String sig) {
		JavaServer.__hx_ctor_ru_dalrenix_basis_java_net_JavaServer(this, sig);
	}
	
	
	/**
	 * `mSig` is the only field set at construction and is appended to every signature input.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_net_JavaServer(JavaServer server, java.lang.String sig) {
		server.mSig = sig;
	}
	
	
	public java.lang.String mURLPath;
	
	public java.lang.String mNameApp;
	
	public java.lang.String mSig;
	
	public JavaAssetLoader mResources;
	
	public JavaServer(haxe.lang.EmptyObject empty) {
	}
	
	
	public void init(java.lang.String URLPath, java.lang.String nameApp) {
		this.mURLPath = URLPath;
		this.mNameApp = nameApp;
	}
	
	
	public void setResources(JavaAssetLoader resource) {
		this.mResources = resource;
	}
	
	
	/**
	 * Starts the thread and returns at once. The thread receives the current `mURLPath`, the
	 * params, a closure bound to `showRepeatCallDlg`, and `clb`.
	 */
	public void createRequest(java.lang.Object params, haxe.lang.Function clb) {
		haxe.lang.Function repeatClb = new haxe.lang.Closure(this, "showRepeatCallDlg");
		ThreadForHttpRequest thread = new ThreadForHttpRequest(this.mURLPath, params, ((haxe.lang.Function) (repeatClb) ), clb);
		thread.start();
	}
	
	
	/**
	 * Reissues a request from a map. A key absent from the map yields null for its params or
	 * callback.
	 */
	public void clb_showRepeatCallDlg(haxe.ds.StringMap obj) {
		this.createRequest(obj.get("ret_params"), ((haxe.lang.Function) (obj.get("ret_clb")) ));
	}
	
	
	public void showRepeatCallDlg(java.lang.Object params, haxe.lang.Function clb) {
	}
	
	
	/**
	 * Whole seconds since the epoch, floored and narrowed to int. Example: 12345678 ms → 12345.678
	 * → 12345.
	 */
	public int timeStamp() {
		double date = (( (haxe.root.Date.now()).date.getTime() / 1000.0 ));
		return ((int) (Math.floor(((double) (date) ))) );
	}
	
	
	public java.lang.String getSN() {
		return JavaSocialObject.type;
	}
	
	
	/**
	 * Should run after every other field is set, since later fields are not covered by the hash. A
	 * second call also hashes the `sig` left by the first.
	 */
	public void addSocialParams(java.lang.Object params) {
		java.lang.String obj = this.getSessionID(params);
		haxe.lang.Runtime.setField(params, "sig", obj);
	}
	
	
	/**
	 * Case-insensitive comparator that returns only −1, 0 or 1. Example: "a" sorts before "B", and
	 * "Ab" equals "aB".
	 */
	public int sorting(java.lang.String a, java.lang.String b) {
		java.lang.String lowerA = a.toLowerCase();
		java.lang.String lowerB = b.toLowerCase();
		if (( lowerA.compareTo(lowerB) < 0 )) {
			return -1;
		}
		else if (( lowerA.compareTo(lowerB) > 0 )) {
			return 1;
		}
		else {
			return 0;
		}
		
		
	}
	
	
	/**
	 * Example: fields {b: 2, a: 1} produce "a=1b=2" followed by `mSig`, with no separator between
	 * pairs. That string is hashed to MD5 hex.
	 */
	public java.lang.String getSessionID(java.lang.Object object) {
		haxe.root.Array<java.lang.String> fields = haxe.root.Reflect.fields(object);
		fields.sort(new haxe.lang.Closure(this, "sorting"));
		int i = 0;
		java.lang.String ret = "";
		{
			while (( i < fields.length )) {
				java.lang.String k = fields.__get(i);
				++ i;
				java.lang.Object value = haxe.root.Reflect.field(object, k);
				ret = haxe.lang.Runtime.concat(haxe.lang.Runtime.concat(ret, k), "=");
				// A null field value is rendered by `Std.string` as "null", which becomes part of
				// the hashed text.
				ret = haxe.lang.Runtime.concat(ret, Std.string(value));
			}
			
		}
		
		ret = haxe.lang.Runtime.concat(ret, this.mSig);
		ret = haxe.crypto.Md5.encode(ret);
		return ret;
	}
	
	
	/**
	 * Example: ids ["12", "ab", "34"] give "12,34"; an empty or all-rejected list gives "".
	 */
	public java.lang.String getListFriends() {
		haxe.root.Array friends = JavaSocialObject.get_data().getUserUIDList();
		haxe.root.Array<java.lang.Object> listF = new haxe.root.Array<java.lang.Object>();
		{
			int i = 0;
			while (( i < ((int) (friends.length) ) )) {
				java.lang.Object friend = friends.__get(i);
				++ i;
				// only purely numeric user ids are sent
				haxe.root.EReg regExp = new haxe.root.EReg("^\\d+$", "");
				if (( regExp.match(haxe.lang.Runtime.toString(friend)) )) {
					listF.push(haxe.lang.Runtime.toString(friend));
				}
				
			}
			
		}
		
		return listF.join(",");
	}
	
	
	/**
	 * Matches names with a string switch. The three String fields convert any value via
	 * `Runtime.toString`.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "mResources":
			{
				this.mResources = ((JavaAssetLoader) (value) );
				return value;
			}
			
			
			case "mSig":
			{
				this.mSig = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mNameApp":
			{
				this.mNameApp = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mURLPath":
			{
				this.mURLPath = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Methods come back as bound closures; data fields return their current values.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "sorting":
			{
				return new haxe.lang.Closure(this, "sorting");
			}
			
			
			case "showRepeatCallDlg":
			{
				return new haxe.lang.Closure(this, "showRepeatCallDlg");
			}
			
			
			case "createRequest":
			{
				return new haxe.lang.Closure(this, "createRequest");
			}
			
			
			case "getListFriends":
			{
				return new haxe.lang.Closure(this, "getListFriends");
			}
			
			
			case "clb_showRepeatCallDlg":
			{
				return new haxe.lang.Closure(this, "clb_showRepeatCallDlg");
			}
			
			
			case "setResources":
			{
				return new haxe.lang.Closure(this, "setResources");
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "mSig":
			{
				return this.mSig;
			}
			
			
			case "timeStamp":
			{
				return new haxe.lang.Closure(this, "timeStamp");
			}
			
			
			case "addSocialParams":
			{
				return new haxe.lang.Closure(this, "addSocialParams");
			}
			
			
			case "mResources":
			{
				return this.mResources;
			}
			
			
			case "mNameApp":
			{
				return this.mNameApp;
			}
			
			
			case "getSN":
			{
				return new haxe.lang.Closure(this, "getSN");
			}
			
			
			case "getSessionID":
			{
				return new haxe.lang.Closure(this, "getSessionID");
			}
			
			
			case "mURLPath":
			{
				return this.mURLPath;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Methods with void results break out of the switch and return null. `timeStamp` returns its
	 * int boxed.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "sorting":
			{
				return this.sorting(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			}
			
			
			case "showRepeatCallDlg":
			{
				this.showRepeatCallDlg(dynargs.__get(0), ((haxe.lang.Function) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "createRequest":
			{
				this.createRequest(dynargs.__get(0), ((haxe.lang.Function) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "getListFriends":
			{
				return this.getListFriends();
			}
			
			
			case "clb_showRepeatCallDlg":
			{
				this.clb_showRepeatCallDlg(((haxe.ds.StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setResources":
			{
				this.setResources(((JavaAssetLoader) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "init":
			{
				this.init(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "timeStamp":
			{
				return ((int) (this.timeStamp()) );
			}
			
			
			case "addSocialParams":
			{
				this.addSocialParams(dynargs.__get(0));
				break;
			}
			
			
			case "getSN":
			{
				return this.getSN();
			}
			
			
			case "getSessionID":
			{
				return this.getSessionID(dynargs.__get(0));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the four data fields, then the superclass's fields.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mSig");
		baseArr.push("mResources");
		baseArr.push("mNameApp");
		baseArr.push("mURLPath");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
