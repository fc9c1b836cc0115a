/*
 * Models one playing card whose identity is packed into a single int, built from the bit layout in
 * the BASE_CARDS and EXTRA_CARDS tables, with a sprite made of a hidden glow and a face image. The
 * public constructor builds the sprites, and setData decodes the packed int into type, suit, value
 * and colour. switchOpened or switchClosed then swaps the texture and turns click handling on or
 * off. mIsClosed is the shared gate: setEnable and every pointer handler check it, so a face-down
 * card never reaches the click callback set by init. The overridden string-keyed accessors let the
 * runtime read, write and call members by name.
 */
package ru.dalrenix.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class Card extends HxObject
	{
		/**
		 * Raw packed card code as last passed to setData; -1 until then.
		 */
		public int mData;
		public int mValue;
		public int mSuitColor;
		public int mSuit;
		/**
		 * mType, mSuit and mValue hold the decoded bit fields of mData; mSuitColor is derived from
		 * mSuit.
		 */
		public int mType;
		// ссылка на публичный ресурс
		public JavaAssetLoader mResources;
		public Array<Card> listOfTopCards;
		public Array<Card> listOfBottomCards;
		public JavaSpriteExt skin;
		/**
		 * True while the click listener is registered; it keeps setEnable and setDisable from
		 * registering or removing it twice.
		 */
		public boolean mEnable;
		public boolean mIsClosed;
		// свечение
		public JavaSpriteExt mGlow;
		// изображение
		public JavaSpriteExt mImage;
		// колбэк
		public Function mClb_click;
		/**
		 * Plain slot that the dynamic accessors can read and write; nothing in this class reads
		 * it.
		 */
		public Stack currentStack;
		/**
		 * Stores the callback that _click invokes with this card as its only argument; until it is
		 * set, clicks do nothing.
		 */
		public void init(Function clb_click) {
			mClb_click = clb_click;
		}
	
		/**
		 * The type occupies two bits, so these four codes use every value the mask in setData can
		 * produce.
		 */
		public static int TYPE_SIMPLE = 0;
		public static int TYPE_JOKER = 1;
		public static int TYPE_LOCKED = 2;
		public static int TYPE_PIECE = 3;
		// справочник: значение карты
		public static int VALUE_TWO = 1;
		public static int VALUE_THREE = 2;
		public static int VALUE_FOUR = 3;
		public static int VALUE_FIVE = 4;
		public static int VALUE_SIX = 5;
		public static int VALUE_SEVEN = 6;
		public static int VALUE_EIGHT = 7;
		public static int VALUE_NINE = 8;
		public static int VALUE_TEN = 9;
		public static int VALUE_JACK = 10;
		public static int VALUE_QUEEN = 11;
		public static int VALUE_KING = 12;
		/**
		 * The ace sits at 0 even though it is declared after the king.
		 */
		public static int VALUE_ACE = 0;
		public static Array<Object> BASE_CARDS;
		public static Array<Object> EXTRA_CARDS;	
		// справочник: масть
		public static int SUIT_HEARTS = 0;
		public static int SUIT_DIAMONDS = 1;
		public static int SUIT_CLUBS = 2;
		public static int SUIT_SPADES = 3;
		/**
		 * setData gives red to hearts and diamonds and black to clubs and spades.
		 */
		public static int SUIT_COLOR_RED = 0;
		public static int SUIT_COLOR_BLACK = 1;

		/**
		 * Builds no sprites and leaves every field at its Java default; mImage, mGlow and
		 * mResources stay null.
		 */
		public Card(EmptyObject empty)
		{
			
		}

		/**
		 * Builds the glow, the image and the container sprite, but leaves the card without data or
		 * texture until setData and switchOpened or switchClosed run.
		 */
		public Card(JavaAssetLoader resources)
		{
			__hx_ctor_ru_dalrenix_egypt_Card(this, resources);
		}
		// data: bits 0-1 type, bits 2-3 suit, bits 4-7 value
		public  static Array<Object> GET_BASE_CARDS(){
			// Lazily fills a shared 52-entry table on first call, then returns that same instance
			// on every later call. For example, 0xB4 decodes to type 0, suit 1 (diamonds), value
			// 11 (queen).
			if (BASE_CARDS == null)
			{
				BASE_CARDS = new Array<Object>();
				// HEARTS
				BASE_CARDS.push(0x00); // A
				BASE_CARDS.push(0x10); // 2
				BASE_CARDS.push(0x20); // 3
				BASE_CARDS.push(0x30); // 4
				BASE_CARDS.push(0x40); // 5
				BASE_CARDS.push(0x50); // 6
				BASE_CARDS.push(0x60); // 7
				BASE_CARDS.push(0x70); // 8
				BASE_CARDS.push(0x80); // 9
				BASE_CARDS.push(0x90); // 10
				BASE_CARDS.push(0xA0); // J
				BASE_CARDS.push(0xB0); // Q
				BASE_CARDS.push(0xC0); // K
				// DIAMONDS
				BASE_CARDS.push(0x04);
				BASE_CARDS.push(0x14);
				BASE_CARDS.push(0x24);
				BASE_CARDS.push(0x34);
				BASE_CARDS.push(0x44);
				BASE_CARDS.push(0x54);
				BASE_CARDS.push(0x64);
				BASE_CARDS.push(0x74);
				BASE_CARDS.push(0x84);
				BASE_CARDS.push(0x94);
				BASE_CARDS.push(0xA4);
				BASE_CARDS.push(0xB4);
				BASE_CARDS.push(0xC4);
				// CLUBS
				BASE_CARDS.push(0x08);
				BASE_CARDS.push(0x18);
				BASE_CARDS.push(0x28);
				BASE_CARDS.push(0x38);
				BASE_CARDS.push(0x48);
				BASE_CARDS.push(0x58);
				BASE_CARDS.push(0x68);
				BASE_CARDS.push(0x78);
				BASE_CARDS.push(0x88);
				BASE_CARDS.push(0x98);
				BASE_CARDS.push(0xA8);
				BASE_CARDS.push(0xB8);
				BASE_CARDS.push(0xC8);
				// SPADES
				BASE_CARDS.push(0x0C);
				BASE_CARDS.push(0x1C);
				BASE_CARDS.push(0x2C);
				BASE_CARDS.push(0x3C);
				BASE_CARDS.push(0x4C);
				BASE_CARDS.push(0x5C);
				BASE_CARDS.push(0x6C);
				BASE_CARDS.push(0x7C);
				BASE_CARDS.push(0x8C);
				BASE_CARDS.push(0x9C);
				BASE_CARDS.push(0xAC);
				BASE_CARDS.push(0xBC);
				BASE_CARDS.push(0xCC);
			}
			return BASE_CARDS;
		}
		public static Array<Object> GET_EXTRA_CARDS(){
			// Two jokers with type bits 01 and values 0 and 1. getSkinName maps them to
			// "cards/j-1" and "cards/j-2".
			if (EXTRA_CARDS == null)
			{
				EXTRA_CARDS = new Array< Object>();
				EXTRA_CARDS.push(0x01);
				EXTRA_CARDS.push(0x11);
			}
			return EXTRA_CARDS;
		}
		// возвращает стоимость карты после ++
		public static int gTop(int value)
		{
			value ++;
			// Wraps upward: gTop(12) gives 13, which exceeds VALUE_KING, so it returns 0 (ace);
			// gTop(5) gives 6.
			return value > VALUE_KING ? VALUE_ACE : value;
		}	
		// возвращает стоимость карты после --
		public static int gBottom(int value)
		{
			value--;
			// Wraps downward: gBottom(0) gives -1, which is below VALUE_ACE, so it returns 12
			// (king).
			return value < VALUE_ACE ? VALUE_KING : value;
		}
		public static String nameByValue(int value)
		{
			// Returns an empty string for any value outside 0..12, such as the initial -1 or the
			// 13..15 that the 4-bit field allows.
			return value == VALUE_ACE ? "Туз" :
				value == VALUE_TWO ? "Двойка" :
				value == VALUE_THREE ? "Тройка" :
				value == VALUE_FOUR ? "Четверка" :
				value == VALUE_FIVE ? "Пятерка" :
				value == VALUE_SIX ? "Шестерка" :
				value == VALUE_SEVEN ? "Семерка" :
				value == VALUE_EIGHT ? "Восьмерка" :
				value == VALUE_NINE ? "Девятка" :
				value == VALUE_TEN ? "Десятка" :
				value == VALUE_JACK ? "Валет" :
				value == VALUE_QUEEN ? "Дама" :
				value == VALUE_KING ? "Король" : "";
		}

		public static String nameSuit( int suit)
		{
			// Returns an empty string for any suit outside 0..3, including the initial -1.
			return suit == SUIT_HEARTS ? "Червы" :
				suit == SUIT_DIAMONDS ? "Бубны" :
				suit == SUIT_CLUBS ? "Крести" :
				suit == SUIT_SPADES ? "Пики" : "";
		}
		public void switchOpened()
		{
			// mIsClosed must be cleared before setEnable runs, because setEnable returns early
			// while the card is closed.
			this.mIsClosed = false;
			// The texture name comes from the decoded fields, so setData must have run first; a
			// type with no skin yields an empty name.
			this.mImage.setTexture(mResources.getTextureRegionFromAtlas(getSkinName()));
			setEnable();
		 
		}
		public void switchClosed()
		{
			// Shows the shared back texture for every card, whatever its data, and removes click
			// handling.
			this.mIsClosed = true;
			this.mImage.setTexture(mResources.getTextureRegionFromAtlas("cards/shirt"));
			setDisable();
		}
		public void setEnable(){
			// A closed card never becomes clickable, so a call made while face-down is ignored
			// until switchOpened.
			if (this.mIsClosed) return;
			if (this.mEnable) return;
			this.mEnable = true;
			// A new Closure is created on each call; setDisable passes another new Closure naming
			// the same method to off.
			this.mImage.on("click", new Closure(this, "_click"));
			this.mImage.setInteractive(true);
			this.mImage.setButtonMode(true);
		}
		public void setDisable() {
			// Does nothing unless setEnable has registered the listener; this check does not
			// depend on mIsClosed.
			if (!this.mEnable)return;
			this.mEnable = false;
			this.mImage.off("click", new Closure(this, "_click"));
			this.mImage.setInteractive(false);
			this.mImage.setButtonMode(false);
		}
		/**
		 * Only toggles the glow's visibility; the glow is created hidden in the constructor.
		 */
		public void  turnBacklight_on(){
			this.mGlow.setVisible( true);
		}
		public void turnBacklight_off(){
			 this.mGlow.setVisible( false);
		}	
		/**
		 * Returns early when closed; an open card does nothing else here either.
		 */
		public void _over(InputEvent event){
			if (this.mIsClosed) return;
		}
		public void _out(InputEvent event){
			if (this.mIsClosed) return;
		}
		public void _click(InputEvent event){
			// Double guard: the listener should already be off while closed, and this check also
			// covers events that arrive anyway.
			if (this.mIsClosed) return;
			// The callback receives this card as its single argument; a null callback is skipped
			// silently.
			if (this.mClb_click != null) this.mClb_click.__hx_invoke1_o(0, this);
		}
		public int getType()
		{
			 return this.mType;
		}
		public int getSuit()
		{
			 return this.mSuit;
		}
		public int getSuitColor(){
			 return this.mSuitColor;
		}
		public int getValue()
		{
			 return this.mValue;
		}
		public int getTop()
		{
			 return gTop( this.mValue);
		}
		public int getBottom()
		{
			 return gBottom( this.mValue);
		}
		/**
		 * Worked example: data 0xB4 gives type 0xB4&3=0 (simple), suit (0xB4>>2)&3=1 (diamonds),
		 * value (0xB4>>4)&15=11 (queen), and a red colour. The fields are overwritten on every
		 * call.
		 */
		public void setData(int data){
			this.mData = data;
			this.mType  = data & 3;
			this.mSuit  = (data >> 2) & 3;
			this.mValue = (data >> 4) & 15;			
			this.mSuitColor = (this.mSuit == SUIT_HEARTS || this.mSuit == SUIT_DIAMONDS) ? SUIT_COLOR_RED : SUIT_COLOR_BLACK;
		}
		public int getData(){
			 return this.mData;
		}		
		public String getSkinName(){
 			// Names the atlas region by suit letter and value+1, so the ace of hearts (0x00) is
 			// "cards/h-1" and the queen of diamonds is "cards/d-12". Any suit not listed falls
 			// back to "h-".
 			if (this.mType == TYPE_SIMPLE)
			{
				return "cards/" +
				(this.mSuit == SUIT_DIAMONDS ? ("d-") :
				 this.mSuit == SUIT_CLUBS    ? ("c-") :
				 this.mSuit == SUIT_SPADES   ? ("s-") :("h-")) + (this.mValue + 1);
			} else 
			if (this.mType == TYPE_JOKER)
			{
				// Jokers ignore the suit, so 0x11 maps to "cards/j-2".
				return "cards/j-" + (this.mValue + 1);
			} else {	
				// Locked, piece and undecoded cards have no skin name.
				return "";
			}
		}			
		public boolean getIsClosed(){
			 return this.mIsClosed;
		}
		/**
		 * Uses -1 as the "no data yet" sentinel for every decoded field, which the name helpers
		 * map to empty strings.
		 */
		public static void __hx_ctor_ru_dalrenix_egypt_Card(Card this1, JavaAssetLoader resources){
			this1.mData = -1;
			this1.mValue = -1;
			this1.mSuitColor = -1;
			this1.mSuit = -1;
			this1.mType = -1;
			// ссылка на публичный ресурс
			this1.mResources = resources;
			this1.listOfTopCards  = new Array<Card>();
			this1.listOfBottomCards  = new Array<Card>();
			this1.skin= new JavaSpriteExt();
			this1.mEnable = false;
			// The glow needs the loader, so resources must be non-null here.
			this1.mGlow = new JavaSpriteExt(this1.mResources.getTextureRegionFromAtlas("cards/glow"));
			// The glow has a fixed size, while the face image takes its size from Constants. Both
			// are anchored at their centre and placed at the same origin.
			this1.mGlow.setSize(108.0f, 144.0f);
			this1.mGlow.setAnchor(0.5f, 0.5f);
			this1.mGlow.setPosition(0, 0, 1);
			this1.mGlow.setInteractive(false);
			this1.mGlow.setButtonMode(false);
			this1.mGlow.setVisible(false);
			// The glow is added to the container before the image.
			this1.skin.addChild(this1.mGlow);
			this1.mImage = new JavaSpriteExt();
			// The image gets no texture here; it stays blank until switchOpened or switchClosed
			// sets one.
			this1.mImage.setSize(Constants.CARD_WIDTH, Constants.CARD_HEIGHT);
			this1.mImage.setAnchor(0.5f, 0.5f);
			this1.mImage.setPosition(0, 0, 1);
			this1.mImage.setInteractive(false);
			this1.mImage.setButtonMode(false);
			this1.skin.addChild(this1.mImage);	
		}
		@Override
		public String toString()
		{
			// Simple cards print value and suit names, e.g. "Дама Бубны" for 0xB4; jokers print
			// their raw value; anything else prints an error line with all three fields.
			if (this.mType == TYPE_SIMPLE){
				return Card.nameByValue(this.getValue()) + " " +
							Card.nameSuit(this.getSuit());
			} else {
				if (this.mType == TYPE_JOKER){
					return "Джокер " + this.mValue;
				} else {
					return "Ошибка! неизвестная карта >>> mType: " + this.mType +
						" mSuit: " + mSuit + " mValue: " + mValue;
				}
			}
		}
		// reflection access used by the Haxe runtime (closures, dynamic fields)
		@Override
		public double __hx_setField_f(String field, double value, boolean handleProperties)
		{
			// Handles only the int fields, truncating the double by cast while returning the value
			// as passed. Other names fall through to the superclass.
			switch (field) {
				case "mValue":
					this.mValue = (int) value;
					return value;
				case "mData":
					this.mData = (int) value;
					return value;
				case "mSuit":
					this.mSuit = (int) value;
					return value;
				case "mType":
					this.mType = (int) value;
					return value;
				case "mSuitColor":
					this.mSuitColor = (int) value;
					return value;
				default:
					break;
			}
			return super.__hx_setField_f(field, value, handleProperties);
		}
		@Override
		@SuppressWarnings("unchecked")
		public Object __hx_setField(String field, Object value, boolean handleProperties)
		{
			// Object values are cast straight to the field type, while ints and booleans go
			// through the runtime converters. Unknown names fall through to the superclass.
			switch (field) {
				case "mClb_click":
					this.mClb_click = (Function) value;
					return value;
				case "mImage":
					this.mImage = (JavaSpriteExt) value;
					return value;
				case "mValue":
					this.mValue = haxe.lang.Runtime.toInt(value);
					return value;
				case "mIsClosed":
					this.mIsClosed = haxe.lang.Runtime.toBool(value);
					return value;
				case "skin":
					this.skin = (JavaSpriteExt) value;
					return value;
				case "mEnable":
					this.mEnable = haxe.lang.Runtime.toBool(value);
					return value;
				case "mResources":
					this.mResources = (JavaAssetLoader) value;
					return value;
				case "mData":
					this.mData = haxe.lang.Runtime.toInt(value);
					return value;
				case "mGlow":
					this.mGlow = (JavaSpriteExt) value;
					return value;
				case "mSuit":
					this.mSuit = haxe.lang.Runtime.toInt(value);
					return value;
				case "mType":
					this.mType = haxe.lang.Runtime.toInt(value);
					return value;
				case "mSuitColor":
					this.mSuitColor = haxe.lang.Runtime.toInt(value);
					return value;
				case "listOfBottomCards":
					this.listOfBottomCards = (Array<Card>) value;
					return value;
				case "listOfTopCards":
					this.listOfTopCards = (Array<Card>) value;
					return value;
				case "currentStack":
					this.currentStack = (Stack) value;
					return value;
				default:
					break;
			}
			return super.__hx_setField(field, value, handleProperties);
		}
		@Override
		public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
		{
			// Fields are returned directly. Method names return a Closure bound to this card, and
			// each lookup creates a new Closure.
			switch (field) {
				case "mClb_click":
					return this.mClb_click;
				case "getSuitColor":
					return new Closure(this, "getSuitColor");
				case "toString":
					return new Closure(this, "toString");
				case "_click":
					return new Closure(this, "_click");
				case "getTop":
					return new Closure(this, "getTop");
				case "mImage":
					return this.mImage;
				case "mValue":
					return this.mValue;
				case "turnBacklight_off":
					return new Closure(this, "turnBacklight_off");
				case "getData":
					return new Closure(this, "getData");
				case "getSuit":
					return new Closure(this, "getSuit");
				case "getType":
					return new Closure(this, "getType");
				case "getSkinName":
					return new Closure(this, "getSkinName");
				case "mIsClosed":
					return this.mIsClosed;
				case "_out":
					return new Closure(this, "_out");
				case "init":
					return new Closure(this, "init");
				case "skin":
					return this.skin;
				case "mEnable":
					return this.mEnable;
				case "mResources":
					return this.mResources;
				case "_over":
					return new Closure(this, "_over");
				case "mData":
					return this.mData;
				case "mGlow":
					return this.mGlow;
				case "mSuit":
					return this.mSuit;
				case "mType":
					return this.mType;
				case "setEnable":
					return new Closure(this, "setEnable");
				case "mSuitColor":
					return this.mSuitColor;
				case "getBottom":
					return new Closure(this, "getBottom");
				case "setDisable":
					return new Closure(this, "setDisable");
				case "listOfBottomCards":
					return this.listOfBottomCards;
				case "switchClosed":
					return new Closure(this, "switchClosed");
				case "switchOpened":
					return new Closure(this, "switchOpened");
				case "listOfTopCards":
					return this.listOfTopCards;
				case "getIsClosed":
					return new Closure(this, "getIsClosed");
				case "currentStack":
					return this.currentStack;
				case "turnBacklight_on":
					return new Closure(this, "turnBacklight_on");
				case "getValue":
					return new Closure(this, "getValue");
				case "setData":
					return new Closure(this, "setData");
				default:
					break;
			}
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		@Override
		public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
		{
			// Numeric reads of the five int fields; any other name falls through to the
			// superclass.
			switch (field) {
				case "mValue":
					return this.mValue;
				case "mData":
					return this.mData;
				case "mSuit":
					return this.mSuit;
				case "mType":
					return this.mType;
				case "mSuitColor":
					return this.mSuitColor;
				default:
					break;
			}
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		@Override
		public Object __hx_invokeField(String field, Array args)
		{
			// Single-argument methods take args.__get(0) cast to the expected type. Void methods
			// break out and return null, value methods return their result, and unknown names go
			// to the superclass.
			switch (field) {
				case "getSuitColor":
					return getSuitColor();
				case "toString":
					return toString();
				case "_click":
					_click((InputEvent) args.__get(0));
					break;
				case "getTop":
					return getTop();
				case "turnBacklight_off":
					turnBacklight_off();
					break;
				case "getData":
					return getData();
				case "getSuit":
					return getSuit();
				case "getType":
					return getType();
				case "getSkinName":
					return getSkinName();
				case "_out":
					_out((InputEvent) args.__get(0));
					break;
				case "init":
					init((Function) args.__get(0));
					break;
				case "_over":
					_over((InputEvent) args.__get(0));
					break;
				case "setEnable":
					setEnable();
					break;
				case "getBottom":
					return getBottom();
				case "setDisable":
					setDisable();
					break;
				case "switchClosed":
					switchClosed();
					break;
				case "switchOpened":
					switchOpened();
					break;
				case "getIsClosed":
					return getIsClosed();
				case "turnBacklight_on":
					turnBacklight_on();
					break;
				case "getValue":
					return getValue();
				case "setData":
					setData(haxe.lang.Runtime.toInt(args.__get(0)));
					break;
				default:
					return super.__hx_invokeField(field, args);
			}
			return null;
		}
		@Override
		public void __hx_getFields(Array<String> fields)
		{
			// Lists every data field that the accessors handle and no method names, then appends
			// the superclass fields.
			fields.push("mData");
			fields.push("mValue");
			fields.push("mSuitColor");
			fields.push("mSuit");
			fields.push("mType");
			fields.push("mEnable");
			fields.push("mIsClosed");
			fields.push("mClb_click");
			fields.push("mImage");
			fields.push("mGlow");
			fields.push("mResources");
			fields.push("currentStack");
			fields.push("listOfBottomCards");
			fields.push("listOfTopCards");
			fields.push("skin");
			super.__hx_getFields(fields);
		}
	}
