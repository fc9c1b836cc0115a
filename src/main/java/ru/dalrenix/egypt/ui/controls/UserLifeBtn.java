/*
 * Builds a life counter button whose skin uses one pixel region for every state and carries two
 * text lines: the main caption and a smaller timer line below it. init fills the texture map and
 * sizes the hit area, then delegates to JavaButton.init. addText creates both labels, and setTimer
 * later replaces the timer text. The __hx_ methods let the Haxe runtime read, write, list and call
 * mTimerLabel and setTimer by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;

public class UserLifeBtn extends JavaButton
{
	public UserLifeBtn(EmptyObject empty) { super(EmptyObject.EMPTY); }

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_UserLifeBtn(UserLifeBtn o, JavaAssetLoader res, Object label)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(o, res, label);
	}

	public UserLifeBtn(JavaAssetLoader res, Object label)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_UserLifeBtn(this, res, label);
	}


	@Override
	public void init(Object label)
	{
		JavaTextureRegionExt combinedBg = this.mResources.getTextureRegionFromAtlas("pixel");

		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, combinedBg);
		this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("pixel"));

		// The hit area is 100 by 40 at (-9, -12), six units taller than the coins button's 100 by
		// 34.
		this.mHitArea.setSize(100.0F, 40.0F);
		this.mHitArea.setPosition(-9.0F, -12.0F);
		super.init(label);
	}

	@Override
	public void addText(String text, Object label)
	{
		this.mLabel = new JavaTextExt(text, label);
		// Both labels share anchor 1 and x 55, so they line up in one column, with the caption at
		// y 9 and the timer at y 30.
		this.mLabel.setAnchor(1, 1);
		this.mLabel.setPosition(55.0F, 9.0F, Integer.valueOf(1));
		this.mSkin.addChild(this.mLabel);

		// The timer label starts empty and uses the small font from Constants.gFont, with the last
		// three font options left null.
		this.mTimerLabel = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_SMALL), Integer.valueOf(2084442111), null, null, null));
		this.mTimerLabel.setAnchor(1, 1);
		this.mTimerLabel.setPosition(55.0F, 30.0F, Integer.valueOf(1));
		this.mSkin.addChild(this.mTimerLabel);
	}

	/**
	 * Only changes the text of mTimerLabel, which addText creates, so calling this before addText
	 * hits a null field.
	 */
	public void setTimer(String value)
	{
		this.mTimerLabel.setText(value);
	}

	public JavaTextExt mTimerLabel;

	// Reflective field access used by the Haxe runtime
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		if (field.equals("mTimerLabel"))
		{
			this.mTimerLabel = (JavaTextExt) value;
			return value;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "addText":
				return new Closure(this, "addText");
			case "init":
				return new Closure(this, "init");
			case "mTimerLabel":
				return this.mTimerLabel;
			case "setTimer":
				return new Closure(this, "setTimer");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		switch (field)
		{
			case "addText":
			case "init":
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "setTimer":
				// The runtime converts the first argument to a String before the typed call, and
				// null is returned because setTimer has no result.
				this.setTimer(haxe.lang.Runtime.toString(args.__get(0)));
				return null;
			default:
				return super.__hx_invokeField(field, args);
		}
	}

	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// Only mTimerLabel is added here; mLabel and the other inherited names come from the
		// parent's list.
		fields.push("mTimerLabel");
		super.__hx_getFields(fields);
	}

}
