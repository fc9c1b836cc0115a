/*
 * Builds a button on the "base-btn" texture whose icon follows JavaSocialObject.type. init adds an
 * empty, non-interactive sprite and calls refrash to give it a texture and size before the base
 * init runs. refrash can be called again, directly or through the runtime, to update the icon
 * after the type changes. The __hx_ overrides expose mIcon, init and refrash by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class SocialBtn extends JavaButton
{
	public JavaSpriteExt mIcon;
	
	public SocialBtn(EmptyObject empty) 
	{
		super(EmptyObject.EMPTY);
	}
	
	public SocialBtn(JavaAssetLoader res, Object key) 
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_SocialBtn(this, res, key);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_SocialBtn(SocialBtn button, JavaAssetLoader res,
			Object key)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(button, res, key);
	}

	@Override
	public void init(Object key)
	{
		// One texture covers all four states and the hit area, so only the icon tells buttons
		// apart.
		JavaTextureRegionExt btnTexture = mResources.getTextureRegionFromAtlas("base-btn");
		
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, btnTexture);
		((StringMap) mTextures).set(STATE_OVER, btnTexture);
		((StringMap) mTextures).set(STATE_DOWN, btnTexture);
		((StringMap) mTextures).set(STATE_DIS, btnTexture);
		mHitArea.setTexture(btnTexture);

		// Created without a texture; refrash supplies one.
		mIcon = new JavaSpriteExt();
		mIcon.setInteractive(false);
		mSkin.addChild(mIcon);
		
		// refrash runs before super.init, so the icon already has its texture when the base setup
		// runs.
		refrash();
		
		super.init(key);
	}
	
	/** Picks the icon of the current social network. */
	public void refrash()
	{
		// Each of the three known types gets its own texture and explicit size. Any other type
		// keeps the icon's current texture and size, which right after init means no texture at
		// all.
		if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "none"))
		{
			mIcon.setTexture(mResources.getTextureRegionFromAtlas("connection-ico"));
			mIcon.setSize(34.0F, 35.0F);
		}
		else if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "od"))
		{
			mIcon.setTexture(mResources.getTextureRegionFromAtlas("ok-ico"));
			mIcon.setSize(29.0F, 31.0F);
		}
		else if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "vk"))
		{
			mIcon.setTexture(mResources.getTextureRegionFromAtlas("vk-ico"));
			mIcon.setSize(42.0F, 26.0F);
		}

		// Anchor and position are applied for every type, so each icon is centered on the same
		// point, (29, 29).
		mIcon.setAnchor(0.5F, 0.5F);
		mIcon.setPosition(29.0F, 29.0F, Integer.valueOf(1));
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
			case "init":
				return new Closure(this, "init");
			case "mIcon":
				return mIcon;
			case "refrash":
				return new Closure(this, "refrash");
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
			// init goes through Runtime.slowCallField; refrash takes no arguments and returns null
			// to the runtime.
			case "init":
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "refrash":
				refrash();
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}
	
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// Adds this class's one data field before JavaButton lists its own.
		fields.push("mIcon");
		super.__hx_getFields(fields);
	}
}
