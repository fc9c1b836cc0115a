/*
 * Holds a start and finish pair of ints, set by the constructor. inOneDay tells whether the two
 * are equal, and toString prints both. The override methods let the Haxe runtime read and write
 * start and finish by name on both the object and the float paths. They also let it read or invoke
 * inOneDay and toString.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class SaleData extends HxObject {
	public int finish;
	
	public int start;
	
	/**
	 * Leaves start and finish at 0, so inOneDay is true on such an instance until the fields are
	 * set.
	 */
	public SaleData(EmptyObject empty) {
	}
	
	/**
	 * The arguments are stored as given; nothing here enforces an order between start and finish.
	 */
	public SaleData(int p_start, int p_finish) {
		this.finish = 0;
		this.start = 0;
		this.start = p_start;
		this.finish = p_finish;
	}
	
	/**
	 * Runs the same steps as the constructor, on an instance passed in.
	 */
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_SaleData(SaleData instance, int p_start, int p_finish) {
		instance.finish = 0;
		instance.start = 0;
		instance.start = p_start;
		instance.finish = p_finish;
	}
	
	
	/**
	 * Only equality is compared: (4, 4) gives true, while (4, 5) and (5, 4) both give false.
	 */
	public  boolean inOneDay() {
		return ( this.start == this.finish );
	}
	
	
	/**
	 * start 3 and finish 5 give "start: 3 finish: 5".
	 */
	@Override
	public  java.lang.String toString() {
		return (("start: " + this.start) + " finish: ") + this.finish;
	}
	
	
	/**
	 * A double is cast to int before it is stored, so 2.9 becomes 2; names other than start and
	 * finish go to the superclass.
	 */
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean throwErrors) {
		switch (field.hashCode()) {
			case 109757538:
			{
				if (field.equals("start")) {
					this.start = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -1274442605:
			{
				if (field.equals("finish")) {
					this.finish = ((int) (value) );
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
			case 109757538:
			{
				if (field.equals("start")) {
					this.start = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case -1274442605:
			{
				if (field.equals("finish")) {
					this.finish = ((int) (haxe.lang.Runtime.toInt(value)) );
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
			case -480983845:
			{
				if (field.equals("inOneDay")) {
					// Reading inOneDay by name yields a Closure bound to this instance, not the
					// method's result.
					return (new Closure(this, "inOneDay"));
				}
				
				break;
			}
			
			
			case 109757538:
			{
				if (field.equals("start")) {
					return this.start;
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
			
			
			case -1274442605:
			{
				if (field.equals("finish")) {
					return this.finish;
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
			case 109757538:
			{
				if (field.equals("start")) {
					return this.start;
				}
				
				break;
			}
			
			
			case -1274442605:
			{
				if (field.equals("finish")) {
					return this.finish;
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
	 * dynargs is ignored, since neither inOneDay nor toString takes arguments.
	 */
	@Override
	public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs) {
		switch (field.hashCode()) {
			case -480983845:
			{
				if (field.equals("inOneDay")) {
					return this.inOneDay();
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
	
	
	@Override
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("finish");
		baseArr.push("start");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
