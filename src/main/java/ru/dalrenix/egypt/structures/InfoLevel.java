/*
 * Turns a dotted pair of numbers into a level's score bounds and their midpoint, and exposes those
 * three int fields to the Haxe runtime's by-name access. parse is the only place that fills all
 * three together. The override methods let dynamic code read and write each field by its string
 * name. They switch on the name's hashCode and then confirm with equals, so a colliding name that
 * matches no field falls through to the superclass.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;

import ru.dalrenix.basis.base.util.StdExt;

public class InfoLevel extends HxObject {
	// Data has the form "min.max"; scores are stored multiplied by 10
	public static InfoLevel parse(String data) {
		// "3.7" gives scoMin 30 and scoMax 70, then scoMid is (30 + 70) * 0.5 = 50. Both bounds
		// are multiples of 10, so the halving never leaves a fraction for the int cast to drop.
		Array<String> parts = StringExt.split(data, ".");
		InfoLevel info = new InfoLevel();
		info.scoMin = (10 * StdExt.string_2_int(parts.__get(0), null));
		info.scoMax = (10 * StdExt.string_2_int(parts.__get(1), null));
		info.scoMid = (int) ((info.scoMin + info.scoMax) * 0.5);
		return info;
	}
	
	public int scoMax;
	
	public int scoMid;
	
	public int scoMin;
	
	/**
	 * Skips the constructor helper, leaving all three fields at 0.
	 */
	public InfoLevel(EmptyObject empty) {
	}
	
	public InfoLevel() {
		ru.dalrenix.egypt.structures.InfoLevel.__hx_ctor_ru_dalrenix_egypt_structures_InfoLevel(this);
	}
	
	/**
	 * A double written this way is cast to int, truncating toward zero, so 7.9 becomes 7. Each
	 * case writes only its own field, so changing scoMin or scoMax this way leaves scoMid as parse
	 * computed it.
	 */
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean throwErrors) {
		switch (field.hashCode()) {
			case -907802427:
			{
				if (field.equals("scoMax")) {
					this.scoMax = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -907802199:
			{
				if (field.equals("scoMid")) {
					this.scoMid = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -907802189:
			{
				if (field.equals("scoMin")) {
					this.scoMin = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		// Names not matched above go to the superclass's handling.
		return super.__hx_setField_f(field, value, throwErrors);
	}
	
	
	@Override
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors) {
		switch (field.hashCode()) {
			case -907802427:
			{
				if (field.equals("scoMax")) {
					this.scoMax = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case -907802199:
			{
				if (field.equals("scoMid")) {
					this.scoMid = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case -907802189:
			{
				if (field.equals("scoMin")) {
					this.scoMin = ((int) (haxe.lang.Runtime.toInt(value)) );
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
			case -907802427:
			{
				if (field.equals("scoMax")) {
					return this.scoMax;
				}
				
				break;
			}
			
			
			case -907802199:
			{
				if (field.equals("scoMid")) {
					return this.scoMid;
				}
				
				break;
			}
			
			
			case -907802189:
			{
				if (field.equals("scoMin")) {
					return this.scoMin;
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
			case -907802427:
			{
				if (field.equals("scoMax")) {
					return this.scoMax;
				}
				
				break;
			}
			
			
			case -907802199:
			{
				if (field.equals("scoMid")) {
					return this.scoMid;
				}
				
				break;
			}
			
			
			case -907802189:
			{
				if (field.equals("scoMin")) {
					return this.scoMin;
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
	
	
	/**
	 * Appends this class's field names ahead of the superclass's.
	 */
	@Override
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("scoMax");
		baseArr.push("scoMid");
		baseArr.push("scoMin");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_InfoLevel(InfoLevel instance) {
	}
	
	
}
