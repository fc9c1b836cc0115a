/*
 * Builds the stars counter button: every state shows the stars-btn-up region, while the hit area
 * is a separate 78 by 30 pixel region shifted 2 units on x. init sets this up before
 * JavaButton.init, and addText adds a scaled-down caption. The reflective getter exposes closures
 * for both methods.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class UserStarsBtn extends JavaButton
{
	public UserStarsBtn(EmptyObject empty) { super(EmptyObject.EMPTY); }

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_UserStarsBtn(UserStarsBtn o, JavaAssetLoader res, Object label)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(o, res, label);
	}

	public UserStarsBtn(JavaAssetLoader res, Object label)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_UserStarsBtn(this, res, label);
	}


	@Override
	public void init(Object label)
	{
		// One region for all four states, so the button looks the same when hovered, pressed or
		// disabled.
		JavaTextureRegionExt combinedBg = this.mResources.getTextureRegionFromAtlas("stars-btn-up");

		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, combinedBg);
		this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("pixel"));

		this.mHitArea.setSize(78.0F, 30.0F);
		this.mHitArea.setPosition(-2.0F, 0.0F);
		super.init(label);
	}

	@Override
	public void addText(String text, Object label)
	{
		this.mLabel = new JavaTextExt(text, label);
		this.mLabel.setAnchor(8, 1);
		this.mLabel.setPosition(32.0F, 14.0F, Integer.valueOf(8));
		// Unlike the other counter buttons' captions, this one is drawn at 0.7 scale.
		this.mLabel.setScale(0.7F);
		this.mSkin.addChild(this.mLabel);
	}

	// Reflective field access used by the Haxe runtime
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only init and addText are answered here; other names fall through to JavaButton.
		switch (field)
		{
			case "init":
				return new Closure(this, "init");
			case "addText":
				return new Closure(this, "addText");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

}
