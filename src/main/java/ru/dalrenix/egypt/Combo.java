/*
 * Drives an on-screen combo indicator: a panel with a colour icon and an "x" count label that
 * slides and fades in and out. The panel starts hidden, and updateCombo picks one of four
 * transitions by comparing the requested colour with mColor, where -1 means hidden. Each animated
 * transition starts a 0.3-second Tween whose update callback reads from fields shared on this
 * instance. chengeCombo swaps the icon and refreshes the label from the database's
 * "gameInfo"/"combo" attribute. The remaining overrides expose fields and methods by string name
 * for dynamic get, set and invoke.
 */
package ru.dalrenix.egypt;

import haxe.lang.Closure;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class Combo extends HxObject
{
	/**
	 * Creates an instance without running the setup routine, so every field keeps its Java
	 * default, including mColor = 0 rather than the hidden marker -1.
	 */
	public    Combo(haxe.lang.EmptyObject empty){
	}
	
	
	/**
	 * Delegates all setup to the static routine so that it can also be run on an already allocated
	 * instance.
	 */
	public    Combo(ru.dalrenix.basis.java.util.JavaAssetLoader _aResources){
		ru.dalrenix.egypt.Combo.__hx_ctor_ru_dalrenix_egypt_Combo(this, _aResources);
	}
	
	
	/**
	 * Builds the sprite tree skin → image → (icon, label), so moving or fading mImage carries the
	 * icon and label with it; the image starts hidden at x = -260 with alpha 0, matching the
	 * hidden state mColor = -1.
	 */
	public static   void __hx_ctor_ru_dalrenix_egypt_Combo(ru.dalrenix.egypt.Combo combo, ru.dalrenix.basis.java.util.JavaAssetLoader _aResources){
		combo.mResources = _aResources;
		// -1 marks the panel as hidden; updateCombo relies on it to decide whether to slide in or
		// merely swap colour.
		combo.mColor = -1;
		combo.mSkin = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		combo.mSkin.setPosition(((float) (0) ), ((float) (70) ));
		combo.mImage = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(combo.mResources.getTextureRegionFromAtlas("progress-bkg"));
		combo.mImage.setAlpha(((float) (0) ));
		combo.mImage.setX(((float) (-260) ));
		combo.mSkin.addChild(combo.mImage);
		combo.mIcon = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		combo.mIcon.setPosition(((float) (148) ), ((float) (17) ));
		combo.mImage.addChild(combo.mIcon);
		// The label text holds only "x" until the first refresh appends the combo count read from
		// the database.
		combo.mLabel_0 = new ru.dalrenix.basis.java.renderers.JavaTextExt("x", ru.dalrenix.egypt.Constants.gFont(((int) (ru.dalrenix.egypt.Constants.FONT_MEDIUM) ), ((int) (2084442111) ), null, null, null));
		combo.mLabel_0.setAnchor(((int) (16) ), ((int) (1) ));
		combo.mLabel_0.setPosition(((float) (226) ), ((float) (30) ), 16);
		combo.mImage.addChild(combo.mLabel_0);
	}
	
	
	public    void destroy(){
		this.mResources = null;
		this.mSkin = null;
		this.mLabel_0 = null;
	}
	
	
	public    ru.dalrenix.basis.java.renderers.JavaSpriteExt getSkin(){
		return this.mSkin;
	}
	
	
	/**
	 * Selects a transition: -1 hides, the first colour after hidden slides in, a different colour
	 * slides out and back in, and the same colour just refreshes the count.
	 */
	public    void updateCombo(int _aColor){
		if ((_aColor == -1)){
			this.mColor = -1;
			// The count is read from the database, not passed in, so the caller must store it
			// before calling.
			int save = ((int) (haxe.lang.Runtime.toInt(ru.dalrenix.basis.base.database.DB.gInst().getAttribute("gameInfo", "combo"))) );
			this.mLabel_0.setText((("x" + save)));
			// Hiding starts from wherever the image is now, so a hide issued mid-slide continues
			// smoothly instead of jumping.
			this.mFromX = this.mImage.getX();
			this.mWayX = (((float) (-260) ) - this.mFromX);
			this.mFromA = this.mImage.getAlpha();
			this.mWayA = (((float) (0) ) - this.mFromA);
			this.mImageForTween = this.mImage;
			ru.dalrenix.basis.base.tween.Tween tween = null;
			// Both tweens of kind 1 read mFromX/mWayX/mFromA/mWayA from this object, so starting a
			// new one replaces the values an earlier running tween also reads.
			tween = new ru.dalrenix.basis.base.tween.Tween(((float) (0.3) ), 0, null, true, null);
			tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween_1");
			tween.start();
			
		}
		 else if (((_aColor != -1) && (this.mColor == -1))){
			// The colour is applied before the slide-in so the icon is already correct when the
			// panel appears.
			this.chengeCombo(_aColor);
			this.mFromX = (((float) (-260) ));
			// Slide-in goes from -260 to -140 (way +120) and alpha 0 → 1; at tween time 0.15 of
			// 0.3, x = 120·0.15/0.3 − 260 = −200 and alpha = 0.5.
			this.mWayX = (((float) (-140) ) - ((float) (-260) ));
			this.mFromA = (((float) (0) ));
			this.mWayA = (((float) (1) ) - ((float) (0) ));
			this.mImageForTween = this.mImage;
			ru.dalrenix.basis.base.tween.Tween tween = null;
			tween = new ru.dalrenix.basis.base.tween.Tween(((float) (0.3) ), 0, null, true, null);
			tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween_1");
			tween.start();
			
		}
		 else if ((_aColor != this.mColor)){
			// Slide the panel out, then back in with the new colour after a delay
			this.mColorForTween = _aColor;
			// Two phase entries, each running 0.15 s within the 0.3 s tween: entry 0 slides out
			// (-140 → -260, alpha 1 → 0) immediately, and entry 1 slides back in (-260 → -140,
			// alpha 0 → 1) after a 0.15 s delay.
			this.mListImages = new ru.dalrenix.basis.java.renderers.JavaSpriteExt[2];
			this.mListFromX = new float[2];
			this.mListFromA = new float[2];
			this.mListWayX = new float[2];
			this.mListWayA = new float[2];
			this.mListDelays = new float[2];
			// States start at 0 so _duringTween_2 can call chengeCombo exactly once, on the first
			// frame of phase 1.
			this.mListStates = new int[2];
			((float[]) this.mListFromX)[0] = ((float) (-140) );
			((float[]) this.mListWayX)[0] = (((float) (-260) ) - ((float) (((float[]) this.mListFromX)[0]) ));
			((float[]) this.mListFromA)[0] = ((float) (1) );
			((float[]) this.mListWayA)[0] = (((float) (0) ) - ((float) (((float[]) this.mListFromA)[0]) ));
			((float[]) this.mListDelays)[0] = ((float) (0) );
			((int[]) this.mListStates)[0] = 0;
			((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[0] = this.mImage;
			((float[]) this.mListFromX)[1] = ((float) (-260) );
			((float[]) this.mListWayX)[1] = (((float) (-140) ) - ((float) (((float[]) this.mListFromX)[1]) ));
			((float[]) this.mListFromA)[1] = ((float) (0) );
			((float[]) this.mListWayA)[1] = (((float) (1) ) - ((float) (((float[]) this.mListFromA)[1]) ));
			((float[]) this.mListDelays)[1] = ((float) (0.15) );
			((int[]) this.mListStates)[1] = 0;
			((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[1] = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[0];
			// mColor keeps the old colour until phase 1 begins, since only chengeCombo updates it.
			ru.dalrenix.basis.base.tween.Tween tween = null;
			tween = new ru.dalrenix.basis.base.tween.Tween(((float) (0.3) ), 0, null, true, null);
			tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween_2");
			tween.start();
			
		}
		 else if ((_aColor == this.mColor)){
			// Same colour as shown: no animation, only the count label changes.
			int save1 = ((int) (haxe.lang.Runtime.toInt(ru.dalrenix.basis.base.database.DB.gInst().getAttribute("gameInfo", "combo"))) );
			this.mLabel_0.setText((("x" + save1)));
			
		}
		
	}
	
	
	/**
	 * Linear interpolation by elapsed fraction: value = from + way · time / duration, using the
	 * fields set just before the tween started.
	 */
	public    void _duringTween_1(ru.dalrenix.basis.base.tween.Tween _aTween){
		this.mImageForTween.setX((((this.mWayX * _aTween.getTime()) / _aTween.getDuration()) + this.mFromX));
		this.mImageForTween.setAlpha((((this.mWayA * _aTween.getTime()) / _aTween.getDuration()) + this.mFromA));
	}
	
	
	/**
	 * Runs each phase entry whose delay has passed and whose local time is under 0.15 s, scaling
	 * its progress by 0.15 rather than by the tween duration.
	 */
	public    void _duringTween_2(ru.dalrenix.basis.base.tween.Tween _aTween){
		float time = _aTween.getTime();
		float change = ((float) (0.15) );
		{
			int index = 0;
			// Both entries reference the same sprite, so at any moment at most one of them writes
			// it; entry 0 alone for time < 0.15, entry 1 alone after.
			int length = ((int) (((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages).length) );
			while (( index < length )) {
				// The index is incremented before use, so i runs 0 … length − 1.
				index = (index + 1);
				int i = ((int) ((index - 1)) );
				float delay = ((float) (((float[]) this.mListDelays)[i]) );
				if ((delay <= time)){
					// Local phase time; e.g. at tween time 0.2, entry 1 has time1 = 0.05, giving x
					// = −260 + 120·0.05/0.15 = −220 and alpha = 1/3.
					float time1 = ((float) ((time - delay)) );
					ru.dalrenix.basis.java.renderers.JavaSpriteExt sprite = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[i];
					if ((time1 < ((float) (0.15) ))){
						// The colour switches once, when the second phase starts
						if ((i == 1)){
							// The state flag keeps the texture swap and database read from
							// repeating on every frame of phase 1.
							if ((((int[]) this.mListStates)[i] != 1)){
								((int[]) this.mListStates)[i] = 1;
								this.chengeCombo(this.mColorForTween);
							}
							
						}
						
						sprite.setX((((((float[]) this.mListWayX)[i] * time1) / change) + ((float[]) this.mListFromX)[i]));
						sprite.setAlpha((((((float[]) this.mListWayA)[i] * time1) / change) + ((float[]) this.mListFromA)[i]));
					}
					
				}
				
			}
			
		}
		
		// Snap the second phase to its end values when the tween finishes
		if ((_aTween.getState() == 4)){
			(((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[1]).setX((((((float[]) this.mListWayX)[1] * ((float) (0.15) )) / ((float) (0.15) )) + ((float[]) this.mListFromX)[1]));
			(((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) this.mListImages)[1]).setAlpha((((((float[]) this.mListWayA)[1] * ((float) (0.15) )) / ((float) (0.15) )) + ((float[]) this.mListFromA)[1]));
		}
		
	}
	
	
	/**
	 * Any colour other than 65535 gets the red icon, so callers can pass any non-blue value for
	 * red.
	 */
	public    void chengeCombo(int _aColor){
		this.mColor = _aColor;
		if ((_aColor == 65535)){
			this.mIcon.setTexture(this.mResources.getTextureRegionFromAtlas("combo-blue"));
			
		}
		 else {
			this.mIcon.setTexture(this.mResources.getTextureRegionFromAtlas("combo-red"));
			
		}
		
		// Every colour change also refreshes the count, so the label stays current even when
		// updateCombo reaches this path.
		int save = ((int) (haxe.lang.Runtime.toInt(ru.dalrenix.basis.base.database.DB.gInst().getAttribute("gameInfo", "combo"))) );
		this.mLabel_0.setText((("x" + save)));
	}
	
	
	/**
	 * Dynamic numeric setter: handles only the numeric fields, narrowing the double to int or
	 * float, and hands any other name to the parent.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		switch (field){
			case "mColor":
				this.mColor = ((int) (value) );
				return value;
			case "mFromA":
				this.mFromA = ((float) (value) );
				return value;
			case "mFromX":
				this.mFromX = ((float) (value) );
				return value;
			case "mColorForTween":
				this.mColorForTween = ((int) (value) );
				return value;
			case "mWayA":
				this.mWayA = ((float) (value) );
				return value;
			case "mWayX":
				this.mWayX = ((float) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Dynamic setter by name: object fields are cast directly, numeric fields are converted
	 * through the runtime; unknown names fall through to the parent.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		switch (field){
			case "mLabel_0":
				this.mLabel_0 = ((JavaTextExt) (value) );
				return value;
			case "mColor":
				this.mColor = haxe.lang.Runtime.toInt(value);
				return value;
			case "mFromA":
				this.mFromA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mFromX":
				this.mFromX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mImage":
				this.mImage = ((JavaSpriteExt) (value) );
				return value;
			case "mImageForTween":
				this.mImageForTween = ((JavaSpriteExt) (value) );
				return value;
			case "mColorForTween":
				this.mColorForTween = haxe.lang.Runtime.toInt(value);
				return value;
			case "mListDelays":
				this.mListDelays = ((float[]) (value) );
				return value;
			case "mListImages":
				this.mListImages = ((JavaSpriteExt[]) (value) );
				return value;
			case "mListStates":
				this.mListStates = ((int[]) (value) );
				return value;
			case "mResources":
				this.mResources = ((JavaAssetLoader) (value) );
				return value;
			case "mIcon":
				this.mIcon = ((JavaSpriteExt) (value) );
				return value;
			case "mSkin":
				this.mSkin = ((JavaSpriteExt) (value) );
				return value;
			case "mWayA":
				this.mWayA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mWayX":
				this.mWayX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mListFromA":
				this.mListFromA = ((float[]) (value) );
				return value;
			case "mListFromX":
				this.mListFromX = ((float[]) (value) );
				return value;
			case "mListWayA":
				this.mListWayA = ((float[]) (value) );
				return value;
			case "mListWayX":
				this.mListWayX = ((float[]) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Dynamic getter by name: fields return their current value, and method names return a new
	 * Closure bound to this instance on each call.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch (field){
			case "mLabel_0":
				return this.mLabel_0;
			case "_duringTween_1":
				return new Closure(this, "_duringTween_1");
			case "_duringTween_2":
				return new Closure(this, "_duringTween_2");
			case "mColor":
				return this.mColor;
			case "mFromA":
				return this.mFromA;
			case "mFromX":
				return this.mFromX;
			case "mImage":
				return this.mImage;
			case "mImageForTween":
				return this.mImageForTween;
			case "mColorForTween":
				return this.mColorForTween;
			case "mListDelays":
				return this.mListDelays;
			case "updateCombo":
				return new Closure(this, "updateCombo");
			case "mListImages":
				return this.mListImages;
			case "chengeCombo":
				return new Closure(this, "chengeCombo");
			case "mListStates":
				return this.mListStates;
			case "getSkin":
				return new Closure(this, "getSkin");
			case "mResources":
				return this.mResources;
			case "mIcon":
				return this.mIcon;
			case "mSkin":
				return this.mSkin;
			case "mWayA":
				return this.mWayA;
			case "mWayX":
				return this.mWayX;
			case "mListFromA":
				return this.mListFromA;
			case "mListFromX":
				return this.mListFromX;
			case "destroy":
				return new Closure(this, "destroy");
			case "mListWayA":
				return this.mListWayA;
			case "mListWayX":
				return this.mListWayX;
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric-only getter; the int fields mColor and mColorForTween widen to double.
	 */
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties){
		switch (field){
			case "mColor":
				return this.mColor;
			case "mFromA":
				return this.mFromA;
			case "mFromX":
				return this.mFromX;
			case "mColorForTween":
				return this.mColorForTween;
			case "mWayA":
				return this.mWayA;
			case "mWayX":
				return this.mWayX;
			default:
				break;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Invokes a method by name with its first argument taken from dynargs; void methods return
	 * null, and only getSkin returns a value.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs){
		boolean callSuper = false;
		switch (field){
			case "_duringTween_1":
				this._duringTween_1(((Tween) (dynargs.__get(0)) ));
				break;
			case "_duringTween_2":
				this._duringTween_2(((Tween) (dynargs.__get(0)) ));
				break;
			case "updateCombo":
				this.updateCombo(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "chengeCombo":
				this.chengeCombo(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "getSkin":
				return this.getSkin();
			case "destroy":
				this.destroy();
				break;
			default:
				callSuper = true;
				break;
		}
		
		if (callSuper){
			return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	/**
	 * Adds this class's field names first, then lets the parent append its own.
	 */
	@Override public   void __hx_getFields(Array<java.lang.String> baseArr){
		baseArr.push("mColorForTween");
		baseArr.push("mListStates");
		baseArr.push("mListDelays");
		baseArr.push("mListWayA");
		baseArr.push("mListWayX");
		baseArr.push("mListFromA");
		baseArr.push("mListFromX");
		baseArr.push("mListImages");
		baseArr.push("mWayA");
		baseArr.push("mWayX");
		baseArr.push("mFromA");
		baseArr.push("mFromX");
		baseArr.push("mImageForTween");
		baseArr.push("mColor");
		baseArr.push("mLabel_0");
		baseArr.push("mIcon");
		baseArr.push("mImage");
		baseArr.push("mSkin");
		baseArr.push("mResources");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Count label; its text is always "x" followed by the stored combo value.
	 */
	public  ru.dalrenix.basis.java.renderers.JavaTextExt mLabel_0;
	/**
	 * The panel sprite that every tween moves and fades.
	 */
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mImage;
	/**
	 * Root sprite returned by getSkin, fixed at (0, 70).
	 */
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mSkin;
	/**
	 * Icon child whose texture reflects the current colour.
	 */
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mIcon;
	public  ru.dalrenix.basis.java.util.JavaAssetLoader mResources;
	/**
	 * Colour currently shown, or -1 when hidden.
	 */
	public  int mColor;
	/**
	 * Shared parameters for _duringTween_1: start and total change of x and alpha.
	 */
	public  float mWayX;
	public  float mWayA;
	public  float mFromX;
	public  float mFromA;
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mImageForTween;
	/**
	 * Per-phase arrays for _duringTween_2, all of length 2 and indexed together; they are
	 * allocated anew on each colour change.
	 */
	public  float[] mListFromX;
	public  float[] mListFromA;
	public  float[] mListWayX;
	public  float[] mListWayA;
	public  float[] mListDelays;
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt[] mListImages;
	public  int[] mListStates;
	/**
	 * Colour applied by chengeCombo when phase 1 of a colour change starts.
	 */
	public  int mColorForTween;
	
	
}
