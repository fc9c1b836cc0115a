/*
 * Builds a button whose skin uses one region for up, down and disabled and another for hover, and
 * which can show a small coin icon beside its caption. init loads the atlas regions into the
 * per-state texture map and creates the icon, then hands off to JavaButton.init. addText creates
 * the caption and hides the icon, and showIcon moves the caption to match the icon's visibility.
 * The __hx_ methods let the Haxe runtime read, write, list and call mIcon and these methods by
 * name.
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

public class UndoBtn extends JavaButton
{
	/**
	 * Allocation-only constructor that runs no setup, so the object is filled in later by the
	 * static __hx_ctor method.
	 */
	public UndoBtn(EmptyObject empty) { super(EmptyObject.EMPTY); }

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_UndoBtn(UndoBtn o, JavaAssetLoader res, Object label)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(o, res, label);
	}

	/**
	 * Construction happens in two steps: allocate through the empty super constructor, then run
	 * the static constructor, which forwards res and label to JavaButton's own.
	 */
	public UndoBtn(JavaAssetLoader res, Object label)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_UndoBtn(this, res, label);
	}


	@Override
	public void init(Object label)
	{
		// The same up region serves the up, down and disabled states and the hit area; only hover
		// gets a separate region.
		JavaTextureRegionExt combinedBg = this.mResources.getTextureRegionFromAtlas("undo-btn-up");

		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("undo-btn-over"));
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, combinedBg);
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, combinedBg);
		this.mHitArea.setTexture(combinedBg);
		// The icon must exist before addText runs, because addText calls showIcon, which
		// dereferences mIcon.
		this.mIcon = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("small-coins"));
		this.mIcon.setPosition(60.0F, 84.0F);
		this.mIcon.setInteractive(false);
		this.mSkin.addChild(this.mIcon);
		super.init(label);
	}

	@Override
	public void addText(String text, Object label)
	{
		this.mLabel = new JavaTextExt(text, label);
		this.mSkin.addChild(this.mLabel);
		// New captions start with the icon hidden, so the label begins in the no-icon layout at x
		// 45 until showIcon(true) is called.
		this.showIcon(false);
	}

	/**
	 * Toggles the icon and moves mLabel to match: visible gives anchor 16 at x 57, hidden gives
	 * anchor 1 at x 45, both at y 96. mLabel must already exist, so this needs addText to have run
	 * first.
	 */
	public void showIcon(boolean value)
	{
		this.mIcon.setVisible(value);
		if (value)
		{
			this.mLabel.setAnchor(16, 1);
			this.mLabel.setPosition(57.0F, 96.0F, Integer.valueOf(1));
		}
		else
		{
			this.mLabel.setAnchor(1, 1);
			this.mLabel.setPosition(45.0F, 96.0F, Integer.valueOf(1));
		}
	}

	public JavaSpriteExt mIcon;

	// Reflective field access used by the Haxe runtime
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		if (field.equals("mIcon"))
		{
			this.mIcon = (JavaSpriteExt) value;
			return value;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Method names return bound closures, mIcon returns its value, and any other name falls
		// through to JavaButton.
		switch (field)
		{
			case "addText":
				return new Closure(this, "addText");
			case "showIcon":
				return new Closure(this, "showIcon");
			case "init":
				return new Closure(this, "init");
			case "mIcon":
				return this.mIcon;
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
				// addText and init go through the runtime's generic slow call path instead of a
				// direct typed call.
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "showIcon":
				// The runtime coerces the first argument to a boolean before the direct call, and
				// null is returned because the method has no result.
				this.showIcon(haxe.lang.Runtime.toBool(args.__get(0)));
				return null;
			default:
				return super.__hx_invokeField(field, args);
		}
	}

	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// Only mIcon is added here; the inherited names come from the parent's list.
		fields.push("mIcon");
		super.__hx_getFields(fields);
	}

}
