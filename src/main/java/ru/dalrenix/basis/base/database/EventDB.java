/*
 * Carries one database change notice: a type string, an attribute name, the new data and the
 * previous value. The four-argument constructor sets these and the getters read them. CHANGED,
 * ADDED, REMOVED and ATTRIBUTE_CHANGED supply the type strings. The overrides let the Haxe runtime
 * read, write and call the same fields and getters by name, so dynamic access and typed access
 * share one state.
 */
package ru.dalrenix.basis.base.database;

import haxe.lang.HxObject;
import haxe.root.Array;

public class EventDB extends HxObject {
	/**
	 * Leaves every field at the Java default of null, not the empty strings the other constructor
	 * starts from.
	 */
	public EventDB(haxe.lang.EmptyObject empty) {
		{
		}
	}

	public EventDB(String type, String attribute, Object data, Object previous) {
		{
			ru.dalrenix.basis.base.database.EventDB.__hx_ctor_ru_dalrenix_basis_base_database_EventDB(this, type, attribute, data, previous);
		}
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_database_EventDB(EventDB self, String type,
			String attribute, Object data, Object previous) {
		// The defaults are written first and then overwritten by the arguments, so passing null
		// for type or attribute leaves that field null, not "".
		self.mPrevious = null;
		self.mData = null;
		self.mAttribute = "";
		self.mType = "";
		self.mType = type;
		self.mAttribute = attribute;
		self.mData = data;
		self.mPrevious = previous;
	}

	public String getType() {
		return this.mType;
	}

	public String getAttribute() {
		return this.mAttribute;
	}

	public Object getData() {
		return this.mData;
	}

	public Object getPrevious() {
		return this.mPrevious;
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// Numeric write path: each case value is the hashCode of a field name and is confirmed by
		// equals. Only the two Object fields take the double, boxed. Any other name, including
		// mType and mAttribute, goes to the superclass.
		switch (field.hashCode()) {
		case 102786487: {
			if (field.equals("mData")) {
				this.mData = value;
				return value;
			}
			break;
		}
		case -653172092: {
			if (field.equals("mPrevious")) {
				this.mPrevious = value;
				return value;
			}
			break;
		}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
		case "mAttribute": {
			// Runtime.toString turns any dynamic value into the String this field needs.
			this.mAttribute = haxe.lang.Runtime.toString(value);
			return value;
		}
		case "mData": {
			this.mData = value;
			return value;
		}
		case "mPrevious": {
			this.mPrevious = value;
			return value;
		}
		case "mType": {
			this.mType = haxe.lang.Runtime.toString(value);
			return value;
		}
		default: {
			return super.__hx_setField(field, value, handleProperties);
		}
		}
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		switch (field) {
		// A method name returns a Closure bound to this instance instead of calling the method.
		case "getAttribute": {
			return (new haxe.lang.Closure(this, "getAttribute"));
		}
		case "getData": {
			return (new haxe.lang.Closure(this, "getData"));
		}
		case "getPrevious": {
			return (new haxe.lang.Closure(this, "getPrevious"));
		}
		case "getType": {
			return (new haxe.lang.Closure(this, "getType"));
		}
		case "mAttribute": {
			return this.mAttribute;
		}
		case "mData": {
			return this.mData;
		}
		case "mPrevious": {
			return this.mPrevious;
		}
		case "mType": {
			return this.mType;
		}
		default: {
			return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
		}
		}
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
		case 102786487: {
			if (field.equals("mData")) {
				return haxe.lang.Runtime.toDouble(this.mData);
			}
			break;
		}
		case -653172092: {
			if (field.equals("mPrevious")) {
				return haxe.lang.Runtime.toDouble(this.mPrevious);
			}
			break;
		}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// The getters take no arguments, so dynargs is never read here.
		switch (field) {
		case "getAttribute": {
			return this.getAttribute();
		}
		case "getData": {
			return this.getData();
		}
		case "getPrevious": {
			return this.getPrevious();
		}
		case "getType": {
			return this.getType();
		}
		default: {
			return super.__hx_invokeField(field, dynargs);
		}
		}
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Appends this class's four field names before the superclass adds its own.
		baseArr.push("mPrevious");
		baseArr.push("mData");
		baseArr.push("mAttribute");
		baseArr.push("mType");
		super.__hx_getFields(baseArr);
	}

	/**
	 * Each type string is "DataBase" plus a suffix; for example, ATTRIBUTE_CHANGED is
	 * "DataBasePartlyChanged".
	 */
	public static String CHANGED = ("DataBase" + "Changed");
	public static String ADDED = ("DataBase" + "Added");
	public static String REMOVED = ("DataBase" + "Removed");
	public static String ATTRIBUTE_CHANGED = ("DataBase" + "PartlyChanged");
	public String mType;
	public String mAttribute;
	public Object mData;
	public Object mPrevious;
}
