/*
 * Builds the coin counter button: every state uses the same pixel region, and a 100 by 34 hit area
 * shifted by -9 on each axis surrounds the caption. init sets this up before delegating to
 * JavaButton.init, and addText places the caption. The reflective getter only adds closures for
 * these two methods.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class UserCoinsBtn extends JavaButton
{
	public UserCoinsBtn(EmptyObject empty) { super(EmptyObject.EMPTY); }

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_UserCoinsBtn(UserCoinsBtn o, JavaAssetLoader res, Object label)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(o, res, label);
	}

	public UserCoinsBtn(JavaAssetLoader res, Object label)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_UserCoinsBtn(this, res, label);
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
		// The hit area gets its own lookup of the same pixel region, then is sized and shifted so
		// it starts before the skin origin on both axes.
		this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("pixel"));

		this.mHitArea.setSize(100.0F, 34.0F);
		this.mHitArea.setPosition(-9.0F, -9.0F);
		super.init(label);
	}

	@Override
	public void addText(String text, Object label)
	{
		this.mLabel = new JavaTextExt(text, label);
		this.mLabel.setAnchor(8, 1);
		// Anchor 8 at (35, 9); the same value 8 is passed as setPosition's third argument, as in
		// the sibling buttons.
		this.mLabel.setPosition(35.0F, 9.0F, Integer.valueOf(8));
		this.mSkin.addChild(this.mLabel);
	}

	// Reflective field access used by the Haxe runtime
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only init and addText are answered here; field names go to JavaButton.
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
