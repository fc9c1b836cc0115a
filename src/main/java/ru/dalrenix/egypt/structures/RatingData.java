/*
 * Holds a rating entry of uid, score and name, set together by the constructor and read through
 * getters. The override methods give the Haxe runtime by-name access to all three fields for
 * reading and writing. getScore, getUid, getName and toString can be read as closures or invoked
 * by name. mScore, the one numeric field, is the only one with a case on the float paths.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class RatingData extends HxObject {
	public String mName;
	
	public int mScore;
	
	public String mUid;
	
	/**
	 * Leaves the fields at their defaults: null for the two strings and 0 for the score.
	 */
	public RatingData(EmptyObject empty) {
	}
	
	public RatingData(String p_uid, int p_score, String p_name) {
		this.mUid = p_uid;
		this.mScore = p_score;
		this.mName = p_name;
	}
	
	/**
	 * Performs the same assignments as the three-argument constructor, on an instance passed in.
	 */
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_RatingData(RatingData instance, String p_uid, int p_score, String p_name) {
		instance.mUid = p_uid;
		instance.mScore = p_score;
		instance.mName = p_name;
	}
	
	
	public  String getUid() {
		return this.mUid;
	}
	
	
	public  int getScore() {
		return this.mScore;
	}
	
	
	public  String getName() {
		return this.mName;
	}
	
	
	/**
	 * Leaves out the name and starts with two spaces: uid "a1" and score 5 give "  uid: a1 score:
	 * 5".
	 */
	@Override
	public  java.lang.String toString() {
		return (("  uid: " + this.mUid) + " score: ") + this.mScore;
	}
	
	
	/**
	 * A double written to mScore is cast to int, dropping the fraction, so 12.6 becomes 12.
	 */
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean throwErrors) {
		switch (field.hashCode()) {
			case -1094677979:
			{
				if (field.equals("mScore")) {
					this.mScore = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, throwErrors);
	}
	
	
	@Override
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors) {
		switch (field.hashCode()) {
			case -1094677979:
			{
				if (field.equals("mScore")) {
					this.mScore = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 3332259:
			{
				if (field.equals("mUid")) {
					// The string fields take Runtime.toString of the value, while the score goes
					// through Runtime.toInt.
					this.mUid = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				break;
			}
			
			
			case 103084184:
			{
				if (field.equals("mName")) {
					this.mName = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	@Override
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 1965090012:
			{
				if (field.equals("getScore")) {
					// Naming a method returns a Closure bound to this instance and that name,
					// instead of calling it.
					return (new Closure(this, "getScore"));
				}
				
				break;
			}
			
			
			case -1249348326:
			{
				if (field.equals("getUid")) {
					return (new Closure(this, "getUid"));
				}
				
				break;
			}
			
			
			case -75308287:
			{
				if (field.equals("getName")) {
					return (new Closure(this, "getName"));
				}
				
				break;
			}
			
			
			case -1776922004:
			{
				if (field.equals("toString")) {
					return (new Closure(this, "toString"));
				}
				
				break;
			}
			
			
			case -1094677979:
			{
				if (field.equals("mScore")) {
					return this.mScore;
				}
				
				break;
			}
			
			
			case 3332259:
			{
				if (field.equals("mUid")) {
					return this.mUid;
				}
				
				break;
			}
			
			
			case 103084184:
			{
				if (field.equals("mName")) {
					return this.mName;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1094677979:
			{
				if (field.equals("mScore")) {
					return this.mScore;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override
	public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs) {
		// dynargs is ignored, because none of these methods take arguments.
		switch (field.hashCode()) {
			case 1965090012:
			{
				if (field.equals("getScore")) {
					return this.getScore();
				}
				
				break;
			}
			
			
			case -1249348326:
			{
				if (field.equals("getUid")) {
					return this.getUid();
				}
				
				break;
			}
			
			
			case -75308287:
			{
				if (field.equals("getName")) {
					return this.getName();
				}
				
				break;
			}
			
			
			case -1776922004:
			{
				if (field.equals("toString")) {
					return this.toString();
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Appends this class's field names ahead of the superclass's; the getters are methods and are
	 * not listed.
	 */
	@Override
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mName");
		baseArr.push("mScore");
		baseArr.push("mUid");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
