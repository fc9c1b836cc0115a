/*
 * Holds one saved game state: an action string, a list of card records and four integers (score,
 * combo, comboColor, coupDeck), all filled in one call by create. write and read move these six
 * values to and from libGDX Json under short keys, and the two methods must use the same keys or a
 * shot read back loses values. The other methods let the Haxe runtime get, set and call members by
 * their string names, with separate double-typed paths for the four integer fields.
 */
package ru.dalrenix.egypt.snapshot;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class Shot extends haxe.lang.HxObject implements com.badlogic.gdx.utils.Json.Serializable {
	
	// Takes the runtime's marker object and runs no setup, so action and listCards stay null and
	// the integers stay 0.
	public Shot(haxe.lang.EmptyObject empty) {
	}
	
	
	// libGDX Json creates the objects it reads through a no-argument constructor, so this one lets
	// read rebuild a shot; it sets no field.
	public Shot() {
		ru.dalrenix.egypt.snapshot.Shot.__hx_ctor_ru_dalrenix_egypt_snapshot_Shot(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_snapshot_Shot(ru.dalrenix.egypt.snapshot.Shot __hx_this) {
	}
	
	
	public java.lang.String action;
	
	// Card records in the order Snapshots.make collected them: the desk first, then
	// cardsInStack_0, _1 and _2.
	public haxe.root.Array<ru.dalrenix.egypt.structures.CardData> listCards;
	
	public int score;
	
	public int combo;
	
	public int comboColor;
	
	public int coupDeck;
	
	
	// Stores every argument directly; pListCards is kept by reference, so later changes to that
	// array also show in this shot.
	public  void create(java.lang.String pAction, haxe.root.Array<ru.dalrenix.egypt.structures.CardData> pListCards, int pScore, int pCombo, int pComboColor, int pCoupDeck) {
		this.action = pAction;
		this.listCards = pListCards;
		this.score = pScore;
		this.combo = pCombo;
		this.comboColor = pComboColor;
		this.coupDeck = pCoupDeck;
	}
	
	
	// Each value is written under a short key with its declared type: action as String, the
	// integers as int after boxing, and the cards last as a Haxe Array. read looks up the same
	// keys, so renaming a key here needs the same change there.
	public  void write(com.badlogic.gdx.utils.Json json) {
		json.writeValue(haxe.lang.Runtime.toString("actn"), this.action, java.lang.String.class);
		json.writeValue(haxe.lang.Runtime.toString("scr"), ((java.lang.Object) (this.score) ), int.class);
		json.writeValue(haxe.lang.Runtime.toString("cmb"), ((java.lang.Object) (this.combo) ), int.class);
		json.writeValue(haxe.lang.Runtime.toString("clr"), ((java.lang.Object) (this.comboColor) ), int.class);
		json.writeValue(haxe.lang.Runtime.toString("coup"), ((java.lang.Object) (this.coupDeck) ), int.class);
		json.writeValue(haxe.lang.Runtime.toString("crds"), this.listCards, haxe.root.Array.class);
	}
	
	
	public  void read(com.badlogic.gdx.utils.Json json, com.badlogic.gdx.utils.JsonValue jsonData) {
		// Reads each field back by the key write used; toInt turns the boxed number libGDX returns
		// into an int for the four integer fields.
		this.action = haxe.lang.Runtime.toString(json.readValue(haxe.lang.Runtime.toString("actn"), java.lang.String.class, ((com.badlogic.gdx.utils.JsonValue) (jsonData) )));
		this.score = ((int) (haxe.lang.Runtime.toInt(json.readValue(haxe.lang.Runtime.toString("scr"), int.class, ((com.badlogic.gdx.utils.JsonValue) (jsonData) )))) );
		this.combo = ((int) (haxe.lang.Runtime.toInt(json.readValue(haxe.lang.Runtime.toString("cmb"), int.class, ((com.badlogic.gdx.utils.JsonValue) (jsonData) )))) );
		this.comboColor = ((int) (haxe.lang.Runtime.toInt(json.readValue(haxe.lang.Runtime.toString("clr"), int.class, ((com.badlogic.gdx.utils.JsonValue) (jsonData) )))) );
		this.coupDeck = ((int) (haxe.lang.Runtime.toInt(json.readValue(haxe.lang.Runtime.toString("coup"), int.class, ((com.badlogic.gdx.utils.JsonValue) (jsonData) )))) );
		// The fresh empty Array is readValue's default, so JSON without a "crds" entry gives an
		// empty card list rather than null.
		this.listCards = ((haxe.root.Array<ru.dalrenix.egypt.structures.CardData>) (json.readValue(haxe.lang.Runtime.toString("crds"), ((java.lang.Class) (haxe.root.Array.class) ), ((haxe.root.Array) (new haxe.root.Array<ru.dalrenix.egypt.structures.CardData>()) ), ((com.badlogic.gdx.utils.JsonValue) (jsonData) ))) );
	}
	
	
	// Sets one of the four integer fields from a double by name, truncating toward zero with the
	// int cast, so 2.9 stores 2; the original double is returned. Any other name goes to the
	// superclass.
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field) {
			case "coupDeck":
			{
				this.coupDeck = ((int) (value) );
				return value;
			}
			
			
			case "comboColor":
			{
				this.comboColor = ((int) (value) );
				return value;
			}
			
			
			case "combo":
			{
				this.combo = ((int) (value) );
				return value;
			}
			
			
			case "score":
			{
				this.score = ((int) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	// Untyped setter by name: numbers pass through toInt and action through toString, while
	// listCards is cast without checking its elements. The value given is returned unchanged.
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "action":
			{
				this.action = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "listCards":
			{
				this.listCards = ( (haxe.root.Array<ru.dalrenix.egypt.structures.CardData>) (value) );
				return value;
			}
			
			
			case "coupDeck":
			{
				this.coupDeck = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "comboColor":
			{
				this.comboColor = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "combo":
			{
				this.combo = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "score":
			{
				this.score = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	// Field names return the current value, boxing the integers; the names create, read and write
	// return a new Closure bound to this shot on every call. Unknown names go to the superclass.
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		switch (field) {
			case "action":
			{
				return this.action;
			}
			
			
			case "create":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("create") ))) );
			}
			
			
			case "listCards":
			{
				return this.listCards;
			}
			
			
			case "coupDeck":
			{
				return this.coupDeck;
			}
			
			
			case "comboColor":
			{
				return this.comboColor;
			}
			
			
			case "read":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("read") ))) );
			}
			
			
			case "combo":
			{
				return this.combo;
			}
			
			
			case "score":
			{
				return this.score;
			}
			
			
			case "write":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("write") ))) );
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
			}
			
		}
		
	}
	
	
	// Only the four integer fields have a double path here; action and listCards fall through to
	// the superclass.
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "coupDeck":
			{
				return ((double) (this.coupDeck) );
			}
			
			
			case "comboColor":
			{
				return ((double) (this.comboColor) );
			}
			
			
			case "combo":
			{
				return ((double) (this.combo) );
			}
			
			
			case "score":
			{
				return ((double) (this.score) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	// Calls create, read or write with arguments taken from dynargs by position; create needs six,
	// in its parameter order. These three cases return null because the methods return nothing.
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "create":
			{
				this.create(haxe.lang.Runtime.toString(dynargs.__get(0)), ( (haxe.root.Array<ru.dalrenix.egypt.structures.CardData>) (dynargs.__get(1)) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(2))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(3))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(4))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(5))) ));
				break;
			}
			
			
			case "read":
			{
				this.read(((com.badlogic.gdx.utils.Json) (dynargs.__get(0)) ), ((com.badlogic.gdx.utils.JsonValue) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "write":
			{
				this.write(((com.badlogic.gdx.utils.Json) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	// Adds the six data fields before the superclass adds its own; method names are not listed.
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("coupDeck");
		baseArr.push("comboColor");
		baseArr.push("combo");
		baseArr.push("score");
		baseArr.push("listCards");
		baseArr.push("action");
		super.__hx_getFields(baseArr);
	}
	
	
}
