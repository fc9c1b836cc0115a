/*
 * Builds a small button on the "dialogs/plus-bkg" texture that shows either a number label or a
 * plus icon. init creates the hidden icon, addText places the label, and setValue switches between
 * the two. setValue touches both mLabel and mIcon, so init and addText must have run before it is
 * called. The __hx_ overrides expose mIcon and the methods to the Haxe runtime by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class SmallPlusBtn extends JavaButton
{
	public JavaSpriteExt mIcon;
	
	public SmallPlusBtn(EmptyObject empty) 
	{
		super(EmptyObject.EMPTY);
	}
	
	public SmallPlusBtn(JavaAssetLoader res, Object key) 
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_SmallPlusBtn(this, res, key);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_SmallPlusBtn(SmallPlusBtn button, JavaAssetLoader res,
			Object key)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(button, res, key);
	}

	@Override
	public void init(Object key)
	{
		JavaTextureRegionExt btnTexture = mResources.getTextureRegionFromAtlas("dialogs/plus-bkg");
		
		// All four states and the hit area share one background texture, so pressing or disabling
		// does not change the look.
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, btnTexture);
		((StringMap) mTextures).set(STATE_OVER, btnTexture);
		((StringMap) mTextures).set(STATE_DOWN, btnTexture);
		((StringMap) mTextures).set(STATE_DIS, btnTexture);
		mHitArea.setTexture(btnTexture);

		// The icon starts hidden and ignores input; setValue shows it only when the value is 0.
		mIcon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/plus"));
		mIcon.setInteractive(false);
		mIcon.setPosition(12.0F, 7.0F);
		mIcon.setVisible(false);
		mSkin.addChild(mIcon);
		
		super.init(key);
	}
	
	@Override
	public void addText(String value, Object font)
	{ 
		// Uses the caller's font as given and places the label at a fixed spot on the skin.
		mLabel = new JavaTextExt(value, font);
		mLabel.setAnchor(1, 1);
		mLabel.setPosition(21.0F, 16.0F, Integer.valueOf(1));
		mSkin.addChild(mLabel);
	}
	
	public void setValue(int value)
	{
		// Shows the number when positive and the plus icon when zero. For example, 3 shows "3" and
		// hides the icon, while 0 hides the "0" label and shows the icon. A negative value hides
		// both.
		mLabel.setText(value + "");
		mLabel.setVisible(value > 0);
		mIcon.setVisible(value == 0);
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Only mIcon is handled here; any other name goes to JavaButton.
		if (!field.equals("mIcon"))
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		mIcon = (JavaSpriteExt) value;
		return value;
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
			case "mIcon":
				return mIcon;
			case "setValue":
				return new Closure(this, "setValue");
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
				// setValue's argument is converted with Runtime.toInt before the call, and null is
				// returned because the method yields nothing.
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "setValue":
				setValue(haxe.lang.Runtime.toInt(args.__get(0)));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}
	
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		fields.push("mIcon");
		super.__hx_getFields(fields);
	}
}
