/*
 * Builds a level description from either JSON text (parse) or an already decoded object (fill): an
 * int cps, an optional int jkr, and a crd list of cards, each with x, y, r and an int list b. Both
 * entry points run the same extraction steps, so a change to the format has to be made in both.
 * getCopyCards hands out a fresh list of card copies, so callers can change that list without
 * touching crd. The override methods let the Haxe runtime read and write cps, jkr and crd, and
 * call getCopyCards, by name.
 */
package ru.dalrenix.egypt.structures;

import haxe.format.JsonParser;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;

public class InfoLevelExt extends HxObject {
	public static InfoLevelExt parse(String data) {
		// The whole JSON text is decoded into dynamic objects first; every step below reads fields
		// from that tree.
		Object obj = new JsonParser(data).parseRec();
		InfoLevelExt info = new InfoLevelExt();
		info.cps = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(obj, "cps", false));
		// A missing jkr key yields 0; for example {"cps":3,"crd":[]} gives cps 3, jkr 0 and no
		// cards.
		info.jkr = (Reflect.hasField(obj, "jkr")) ? (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(obj, "jkr", false))) : 0;
		info.crd = new Array<CardData>();
		{
			// Unlike b, crd has no null check: cardsObj.length is read directly, so the input
			// needs a crd array.
			Array cardsObj = (( Array ) (haxe.lang.Runtime.getField(obj, "crd", false)) );
			{
				int index = 0;
				int count = cardsObj.length;
				while (( index < count )) {
					int i = index++;
					Object cardObj = cardsObj.__get(i);
					CardData card = new CardData();
					card.x = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "x", false)) ));
					card.y = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "y", false)) ));
					card.r = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "r", false)) ));
					// Each card gets its own empty b list, so a card object without a b key ends
					// up with b empty rather than null; "b":[4,5] gives b holding 4 and 5.
					card.b = new Array<>();
					{
						Array arr = (( Array ) (haxe.lang.Runtime.getField(cardObj, "b", false)) );
						if (( arr != null )) {
							{
								int bIndex = 0;
								int bCount = arr.length;
								while (( bIndex < bCount )) {
									int j = bIndex++;
									card.b.push(haxe.lang.Runtime.toInt(arr.__get(j)));
								}
								
							}
							
						}
						
					}
					
					info.crd.push(card);
				}
				
			}
			
		}
		
		return info;
	}
	
	/**
	 * Same steps as parse, but starting from an object the caller has already decoded; LevelsInfo
	 * passes its stored object here.
	 */
	public static InfoLevelExt fill(Object obj) {
		InfoLevelExt info = new InfoLevelExt();
		info.cps = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(obj, "cps", false));
		info.jkr = (Reflect.hasField(obj, "jkr")) ? (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(obj, "jkr", false))) : 0;
		info.crd = new Array<CardData>();
		{
			Array cardsObj = (( Array ) (haxe.lang.Runtime.getField(obj, "crd", false)) );
			{
				int index = 0;
				int count = cardsObj.length;
				while (( index < count )) {
					int i = index++;
					Object cardObj = cardsObj.__get(i);
					CardData card = new CardData();
					card.x = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "x", false)) ));
					card.y = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "y", false)) ));
					card.r = (( int ) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(cardObj, "r", false)) ));
					card.b = new Array<>();
					{
						Array arr = (( Array ) (haxe.lang.Runtime.getField(cardObj, "b", false)) );
						if (( arr != null )) {
							{
								int bIndex = 0;
								int bCount = arr.length;
								while (( bIndex < bCount )) {
									int j = bIndex++;
									card.b.push(haxe.lang.Runtime.toInt(arr.__get(j)));
								}
								
							}
							
						}
						
					}
					
					info.crd.push(card);
				}
				
			}
			
		}
		
		return info;
	}
	
	public int cps;
	
	public Array<CardData> crd;
	
	public int jkr;
	
	public InfoLevelExt(EmptyObject empty) {
	}
	
	public InfoLevelExt() {
		ru.dalrenix.egypt.structures.InfoLevelExt.__hx_ctor_ru_dalrenix_egypt_structures_InfoLevelExt(this);
	}
	
	/**
	 * Builds a new array in crd's order from each card's copy(), so pushing to or removing from
	 * the result leaves crd unchanged.
	 */
	public  Array<CardData> getCopyCards() {
		Array<CardData> cards = new Array<CardData>();
		{
			int index = 0;
			int count = this.crd.length;
			while (( index < count )) {
				int i = index++;
				cards.push(this.crd.__get(i).copy());
			}
			
		}
		
		return cards;
	}
	
	
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean throwErrors) {
		switch (field.hashCode()) {
			case 98726:
			{
				if (field.equals("cps")) {
					this.cps = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 105297:
			{
				if (field.equals("jkr")) {
					this.jkr = ((int) (value) );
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
			case 98726:
			{
				if (field.equals("cps")) {
					this.cps = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 105297:
			{
				if (field.equals("jkr")) {
					this.jkr = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 98773:
			{
				if (field.equals("crd")) {
					// The value is stored as given with an unchecked cast; its elements are not
					// converted.
					this.crd = (( Array<CardData> ) (value) );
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
			case 1469651512:
			{
				if (field.equals("getCopyCards")) {
					// Reading getCopyCards by name yields a Closure bound to this instance instead
					// of calling the method.
					return (new Closure(this, "getCopyCards"));
				}
				
				break;
			}
			
			
			case 98726:
			{
				if (field.equals("cps")) {
					return this.cps;
				}
				
				break;
			}
			
			
			case 105297:
			{
				if (field.equals("jkr")) {
					return this.jkr;
				}
				
				break;
			}
			
			
			case 98773:
			{
				if (field.equals("crd")) {
					return this.crd;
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
	
	
	/**
	 * crd has no case on the float path, so it goes to the superclass along with any unknown name.
	 */
	@Override
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case 98726:
			{
				if (field.equals("cps")) {
					return this.cps;
				}
				
				break;
			}
			
			
			case 105297:
			{
				if (field.equals("jkr")) {
					return this.jkr;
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
		switch (field.hashCode()) {
			case 1469651512:
			{
				// dynargs is ignored, since getCopyCards takes no arguments.
				if (field.equals("getCopyCards")) {
					return this.getCopyCards();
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
		baseArr.push("crd");
		baseArr.push("jkr");
		baseArr.push("cps");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_InfoLevelExt(InfoLevelExt instance) {
	}
	
	
}
