/*
 * Draws the forward-navigation button as one light texture with three overlay groups (arrows,
 * locks and clouds) and switches between them by state. Construction only zeroes the counters.
 * init loads the textures, builds four arrows, three locks and fifteen clouds as non-interactive
 * skin children, then calls the JavaButton init. After init and addText, setState chooses which
 * overlay group is visible and what the label says, and update moves the arrows only while the
 * state is 1. The __hx_ methods let the fields and methods be read, written and called by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.structures.LocaleData;

public class NextEpisodeBtn extends JavaButton
{

	/**
	 * Goes through the EmptyObject path first, then runs the static initialiser, which zeroes
	 * mStateBtn, mFrameCount and mDelta before running the JavaButton initialiser with the loader
	 * and params.
	 */
	public NextEpisodeBtn(JavaAssetLoader param1,Object params){
		super(EmptyObject.EMPTY);
		NextEpisodeBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_NextEpisodeBtn(this,param1,params);
	}

	/**
	 * Phase fed to Math.sin for the arrow wobble; it rises by 0.25 on each moving step.
	 */
	public float mDelta;
	/**
	 * Counts only the update calls made while mStateBtn is 1, because the && skips the increment
	 * in other states; only its parity is used.
	 */
	public int mFrameCount;
	/**
	 * Display state written by setState: 0 shows the locks and the star message, 1 shows the
	 * moving arrows, 2 shows the scattered clouds.
	 */
	public int mStateBtn;
	/**
	 * Four arrow sprites; destroy detaches them and sets this to null, which update checks before
	 * moving them.
	 */
	public Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> mArrows;
	/**
	 * Fifteen cloud sprites with no anchor or position until setState(2) places them.
	 */
	public Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> mClouds;
	/**
	 * Three lock sprites at fixed heights, visible only in state 0.
	 */
	public Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> mLocks;
	@Override
	public void init(Object param1){
		// The same texture serves every button state and the hit area, so the base image looks the
		// same whatever the pointer does.
		JavaTextureRegionExt disTex = this.mResources.getTextureRegionFromAtlas("light-next");
		StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt> textures = new StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt>();
		this.mTextures = textures;
		textures.set(NextEpisodeBtn.STATE_UP,disTex);
		textures.set(NextEpisodeBtn.STATE_OVER,disTex);
		textures.set(NextEpisodeBtn.STATE_DOWN,disTex);
		textures.set(NextEpisodeBtn.STATE_DIS,disTex);
		this.mHitArea.setTexture(disTex);
		disTex = this.mResources.getTextureRegionFromAtlas("arrow-right");
		this.mArrows = new Array();
		int _g_counter = 0;
		// Four arrows on the x 75 column, spaced 120 apart: y = 200, 320, 440, 560.
		while(_g_counter < 4){
			ru.dalrenix.basis.java.renderers.JavaSpriteExt spr = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
			spr.setInteractive(false);
			spr.setAnchor(.5f,.5f);
			spr.setPosition(75,200 + 120 * _g_counter, Integer.valueOf(1));
			this.mSkin.addChild(spr);
			this.mArrows.push(spr);
			++_g_counter;
		}
		disTex = this.mResources.getTextureRegionFromAtlas("lock");
		this.mLocks = new Array();
		// Three locks on the same column as the arrows, at y 230, 450 and 590.
		ru.dalrenix.basis.java.renderers.JavaSpriteExt spr1 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
		spr1.setInteractive(false);
		spr1.setAnchor(.5f,.5f);
		spr1.setPosition(75,230, Integer.valueOf(1));
		this.mSkin.addChild(spr1);
		this.mLocks.push(spr1);
		ru.dalrenix.basis.java.renderers.JavaSpriteExt spr2 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
		spr2.setInteractive(false);
		spr2.setAnchor(.5f,.5f);
		spr2.setPosition(75,450, Integer.valueOf(1));
		this.mSkin.addChild(spr2);
		this.mLocks.push(spr2);
		ru.dalrenix.basis.java.renderers.JavaSpriteExt spr3 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
		spr3.setInteractive(false);
		spr3.setAnchor(.5f,.5f);
		spr3.setPosition(75,590, Integer.valueOf(1));
		this.mSkin.addChild(spr3);
		this.mLocks.push(spr3);
		disTex = this.mResources.getTextureRegionFromAtlas("cloud");
		this.mClouds = new Array();
		int _g_counter1 = 0;
		// Clouds are only created and attached here; setState(2) gives each a random place before
		// showing it.
		while(_g_counter1 < 15){
			++_g_counter1;
			spr2 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
			spr2.setInteractive(false);
			this.mSkin.addChild(spr2);
			this.mClouds.push(spr2);
		}
		// The parent init runs last, once mTextures, the hit area texture and all the skin
		// children are in place.
		super.init(param1);
	}

	@Override
	public void destroy(){
		int _g_counter = 0;
		Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars = this.mArrows;
		int _g_max = _g_ars.length;
		while(_g_counter < _g_max){
			ru.dalrenix.basis.java.renderers.JavaSpriteExt a = _g_ars.__get(_g_counter);
			++_g_counter;
			this.mSkin.removeChild(a);
		}
		this.mArrows = null;
		super.destroy();
	}

	@Override
	public void update(float dt){
		// The wobble runs on every second counted call in state 1. Each step adds 0.25 to mDelta
		// and shifts each arrow by 2*sin(mDelta); for example, the first step moves it about 0.49.
		// Because the sines add up, the arrows swing between roughly their starting x and about 16
		// units to the right, completing one swing about every 25 steps (50 counted calls).
		if(this.mStateBtn == 1 && ++this.mFrameCount % 2 == 0){
			if(this.mArrows != null){
				this.mDelta = this.mDelta + 0.25f;
				int _g_counter = 0;
				Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars = this.mArrows;
				int _g_max = _g_ars.length;
				while(_g_counter < _g_max){
					ru.dalrenix.basis.java.renderers.JavaSpriteExt a = _g_ars.__get(_g_counter);
					++_g_counter;
					// horizontal wobble of the arrows
					a.setX((float) (a.getX() + 2 * Math.sin(this.mDelta)));
				}
			}
		}
		super.update(dt);
	}

	@Override
	public void addText(String text,Object params){
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(text,params);
		this.mLabel.setAnchor(1,1);
		this.mLabel.setPosition(75,340, Integer.valueOf(1));
		this.mSkin.addChild(this.mLabel);
	}

	/**
	 * Stores id, then for 0, 1 or 2 sets which of the three sprite groups is visible and what the
	 * label says; any other id only changes mStateBtn. next is used only in state 0, as the star
	 * count.
	 */
	public void setState(int id,int next){
		this.mStateBtn = id;
		// State 0: locks shown, arrows and clouds hidden, and the label filled from key
		// main_scr.next_episode_btn_0 with next.
		if(id == 0){
			int _g_counter = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars = this.mLocks;
			int _g_max = _g_ars.length;
			while(_g_counter < _g_max){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a = _g_ars.__get(_g_counter);
				++_g_counter;
				a.setVisible(true);
			}
			// the localized text takes the required star count as "star"
			this.mLabel.setText(Printf.format(LocaleData.getLoc("main_scr.next_episode_btn_0"), new Array<Object>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"star"}, new double[]{next})})));
			int _g_counter1 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars1 = this.mArrows;
			int _g_max1 = _g_ars1.length;
			while(_g_counter1 < _g_max1){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a1 = _g_ars1.__get(_g_counter1);
				++_g_counter1;
				a1.setVisible(false);
			}
			int _g_counter11 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars11 = this.mClouds;
			int _g_max11 = _g_ars11.length;
			while(_g_counter11 < _g_max11){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a2 = _g_ars11.__get(_g_counter11);
				++_g_counter11;
				a2.setVisible(false);
			}
		} else if(id == 1){
			// State 1: arrows shown and the label emptied; this is the only state in which update
			// moves the arrows.
			int _g_counter = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars = this.mArrows;
			int _g_max = _g_ars.length;
			while(_g_counter < _g_max){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a = _g_ars.__get(_g_counter);
				++_g_counter;
				a.setVisible(true);
			}
			this.mLabel.setText("");
			int _g_counter1 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars1 = this.mLocks;
			int _g_max1 = _g_ars1.length;
			while(_g_counter1 < _g_max1){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a1 = _g_ars1.__get(_g_counter1);
				++_g_counter1;
				a1.setVisible(false);
			}
			int _g_counter11 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars11 = this.mClouds;
			int _g_max11 = _g_ars11.length;
			while(_g_counter11 < _g_max11){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a2 = _g_ars11.__get(_g_counter11);
				++_g_counter11;
				a2.setVisible(false);
			}
		} else if(id == 2){
			// State 2: arrows and locks hidden, and the label taken from key
			// main_scr.next_episode_btn_1.
			int _g_counter = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars = this.mArrows;
			int _g_max = _g_ars.length;
			while(_g_counter < _g_max){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a = _g_ars.__get(_g_counter);
				++_g_counter;
				a.setVisible(false);
			}
			this.mLabel.setText(LocaleData.getLoc("main_scr.next_episode_btn_1"));
			int _g_counter1 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars1 = this.mLocks;
			int _g_max1 = _g_ars1.length;
			while(_g_counter1 < _g_max1){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a1 = _g_ars1.__get(_g_counter1);
				++_g_counter1;
				a1.setVisible(false);
			}
			int _g_counter11 = 0;
			Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> _g_ars11 = this.mClouds;
			int _g_max11 = _g_ars11.length;
			while(_g_counter11 < _g_max11){
				ru.dalrenix.basis.java.renderers.JavaSpriteExt a2 = _g_ars11.__get(_g_counter11);
				++_g_counter11;
				// Each call scatters the clouds again, with x taken from the -100..80 bounds and y
				// from -10..560, so repeating setState(2) moves them to new places.
				a2.setPosition(MathExt.random(-100,80),MathExt.random(-10,560));
				a2.setVisible(true);
			}
		}
	}

	/**
	 * Bare constructor: it passes the empty marker up and sets none of this class's fields.
	 */
	public NextEpisodeBtn(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}

	/**
	 * Zeroes the three counters before running the JavaButton initialiser, which receives the
	 * loader and params.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_NextEpisodeBtn(ru.dalrenix.egypt.ui.controls.NextEpisodeBtn btn,ru.dalrenix.basis.java.util.JavaAssetLoader param1,Object params){
		btn.mStateBtn = 0;
		btn.mFrameCount = 0;
		btn.mDelta = 0;
		NextEpisodeBtn.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn,param1,params);
	}

	@Override
	public double __hx_setField_f(String field,double value,boolean handleProperties){
		// Checks the hash first and confirms with equals, so a different name with the same hash
		// still falls through to the parent; the double is cast to int or float.
		int h = field.hashCode();
		if(h == 1938772888){
			if(field.equals("mStateBtn")){
				this.mStateBtn = (int) value;
				return value;
			}
		} else if(h == -897217553){
			if(field.equals("mFrameCount")){
				this.mFrameCount = (int) value;
				return value;
			}
		} else if(h == -1108474037){
			if(field.equals("mDelta")){
				this.mDelta = (float) value;
				return value;
			}
		}
		return super.__hx_setField_f(field,value,handleProperties);
	}

	@Override
	public Object __hx_setField(String field,Object value,boolean handleProperties){
		// Array fields take the value as cast, with null staying null; numbers are converted by
		// Runtime; unknown names go to JavaButton. The value passed in is returned, not the
		// converted one.
		switch(field) {
			case "mArrows":{
				this.mArrows = value == null?null:(Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>)((Array) value);
				return value;
			}
			case "mClouds":{
				this.mClouds = value == null?null:(Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>)((Array) value);
				return value;
			}
			case "mDelta":{
				this.mDelta = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			}
			case "mFrameCount":{
				this.mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			case "mLocks":{
				this.mLocks = value == null?null:(Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>)((Array) value);
				return value;
			}
			case "mStateBtn":{
				this.mStateBtn = haxe.lang.Runtime.toInt(value);
				return value;
			}
			default:{
				return super.__hx_setField(field,value,handleProperties);
			}
		}
	}

	@Override
	public double __hx_getField_f(String field,boolean throwErrors,boolean handleProperties){
		// Returns the three numeric fields as doubles, using the same hash-then-equals check as
		// the setter.
		int h = field.hashCode();
		if(h == 1938772888){
			if(field.equals("mStateBtn")){
				return (double) this.mStateBtn;
			}
		} else if(h == -897217553){
			if(field.equals("mFrameCount")){
				return (double) this.mFrameCount;
			}
		} else if(h == -1108474037){
			if(field.equals("mDelta")){
				return (double) this.mDelta;
			}
		}
		return super.__hx_getField_f(field,throwErrors,handleProperties);
	}

	@Override
	public Object __hx_getField(String field,boolean throwErrors,boolean handleProperties,boolean isCheck){
		// Method names return a Closure bound to this button, field names return the current value
		// with numbers boxed, and anything else is looked up in JavaButton.
		switch(field) {
			case "addText":{
				return new Closure(this, "addText");
			}
			case "update":{
				return new Closure(this,"update");
			}
			case "init":{
				return new Closure(this,"init");
			}
			case "setState":{
				return new Closure(this,"setState");
			}
			case "destroy":{
				return new Closure(this,"destroy");
			}
			case "mArrows":{
				return this.mArrows;
			}
			case "mClouds":{
				return this.mClouds;
			}
			case "mDelta":{
				return this.mDelta;
			}
			case "mFrameCount":{
				return this.mFrameCount;
			}
			case "mLocks":{
				return this.mLocks;
			}
			case "mStateBtn":{
				return this.mStateBtn;
			}
			default:{
				return super.__hx_getField(field,throwErrors,handleProperties,isCheck);
			}
		}
	}

	@Override
	public Object __hx_invokeField(String field,haxe.root.Array dynargs){
		// setState is called directly with both arguments converted by Runtime.toInt and returns
		// null; addText, update, destroy and init go through Runtime.slowCallField.
		switch(field) {
			case "addText":
			case "update":
			case "destroy":
			case "init":{
				return haxe.lang.Runtime.slowCallField(this,field,dynargs);
			}
			case "setState":{
				this.setState(haxe.lang.Runtime.toInt(dynargs.__get(0)),haxe.lang.Runtime.toInt(dynargs.__get(1)));
				break;
			}
			default:{
				return super.__hx_invokeField(field,dynargs);
			}
		}
		return null;
	}

	@Override
	public void __hx_getFields(haxe.root.Array<String> baseArr){
		baseArr.push("mStateBtn");
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mClouds");
		baseArr.push("mLocks");
		baseArr.push("mArrows");
		{
			super.__hx_getFields(baseArr);
		}
	}

}
