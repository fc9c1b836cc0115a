/*
 * Backward-navigation button that uses one light texture for every state and for the hit area,
 * with four left arrows that wobble sideways. init builds the arrows, and update moves them on
 * every second call until destroy detaches them and clears the list. No state check gates the
 * movement, so the arrows move whenever update runs. The __hx_ methods give by-name access to
 * mFrameCount, mDelta and mArrows.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class PrevEpisodeBtn extends JavaButton
{

	/**
	 * Runs the static initialiser, which zeroes mFrameCount and mDelta and then runs the
	 * JavaButton initialiser.
	 */
	public PrevEpisodeBtn(JavaAssetLoader param1,Object params){
		super(EmptyObject.EMPTY);
		PrevEpisodeBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_PrevEpisodeBtn(this,param1,params);
	}

	/**
	 * Counts every update call; only its parity decides when the arrows move.
	 */
	public int mFrameCount;
	/**
	 * Wobble phase, raised by 0.25 on each moving step.
	 */
	public float mDelta;
	/**
	 * Four left-arrow sprites; null after destroy, which update checks.
	 */
	public Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> mArrows;
	@Override
	public void init(Object param1){
		// The same texture serves every button state and the hit area.
		JavaTextureRegionExt disTex = this.mResources.getTextureRegionFromAtlas("light-prev");
		StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt> textures = new StringMap<ru.dalrenix.basis.java.renderers.JavaTextureRegionExt>();
		this.mTextures = textures;
		textures.set(PrevEpisodeBtn.STATE_UP,disTex);
		textures.set(PrevEpisodeBtn.STATE_OVER,disTex);
		textures.set(PrevEpisodeBtn.STATE_DOWN,disTex);
		textures.set(PrevEpisodeBtn.STATE_DIS,disTex);
		this.mHitArea.setTexture(disTex);
		disTex = this.mResources.getTextureRegionFromAtlas("arrow-left");
		this.mArrows = new Array();
		int _g_counter = 0;
		// Four arrows at x 75, spaced 120 apart: y = 147, 267, 387, 507.
		while(_g_counter < 4){
			ru.dalrenix.basis.java.renderers.JavaSpriteExt spr = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(disTex);
			spr.setInteractive(false);
			spr.setAnchor(.5f,.5f);
			spr.setPosition(75,147 + 120 * _g_counter, Integer.valueOf(1));
			this.mSkin.addChild(spr);
			this.mArrows.push(spr);
			++_g_counter;
		}
		// The parent init runs after the textures and the arrows exist.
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
		// Every second call adds 0.25 to mDelta and shifts each arrow by 2*sin(mDelta): step 1
		// moves it about 0.49, and step 6 (mDelta 1.5) about 2.0. Because the sines add up, the
		// arrows stay within about 16 units to the right of their start and complete one swing
		// about every 25 steps.
		if(++this.mFrameCount % 2 == 0){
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

	/**
	 * Bare constructor that passes the empty marker up and sets no fields.
	 */
	public PrevEpisodeBtn(EmptyObject empty){
		super(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_PrevEpisodeBtn(ru.dalrenix.egypt.ui.controls.PrevEpisodeBtn btn,ru.dalrenix.basis.java.util.JavaAssetLoader param1,Object params){
		btn.mFrameCount = 0;
		btn.mDelta = 0;
		PrevEpisodeBtn.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn,param1,params);
	}

	@Override
	public double __hx_setField_f(String field,double value,boolean handleProperties){
		int h = field.hashCode();
		if(h == -897217553){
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
		switch(field) {
			case "mArrows":{
				this.mArrows = value == null?null:(Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>)((Array) value);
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
			default:{
				return super.__hx_setField(field,value,handleProperties);
			}
		}
	}

	@Override
	public double __hx_getField_f(String field,boolean throwErrors,boolean handleProperties){
		int h = field.hashCode();
		if(h == -897217553){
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
		// Methods come back as Closures bound to this button, and fields as their current values.
		switch(field) {
			case "update":{
				return new Closure(this,"update");
			}
			case "init":{
				return new Closure(this,"init");
			}
			case "destroy":{
				return new Closure(this,"destroy");
			}
			case "mArrows":{
				return this.mArrows;
			}
			case "mDelta":{
				return this.mDelta;
			}
			case "mFrameCount":{
				return this.mFrameCount;
			}
			default:{
				return super.__hx_getField(field,throwErrors,handleProperties,isCheck);
			}
		}
	}

	@Override
	public void __hx_getFields(haxe.root.Array<String> baseArr){
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mArrows");
		{
			super.__hx_getFields(baseArr);
		}
	}

}
