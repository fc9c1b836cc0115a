/*
 * Draggable thumb of the added-coins scroll bar. Its init maps each button state to a slider-thumb
 * atlas region, with the disabled state reusing the up texture, centres the anchors and then calls
 * JavaButton.init. The constructor taking resources forwards to JavaButton's static setup helper.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class ThumbBtn extends JavaButton
{

	public ThumbBtn(EmptyObject object)
	{
		super(EmptyObject.EMPTY);
	}

	public ThumbBtn(JavaAssetLoader res, Object param2)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_ThumbBtn(this, res, param2);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_ThumbBtn(ThumbBtn btn, JavaAssetLoader res, Object param2)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, res, param2);
	}

	@Override
	public void init(Object param1)
	{
		JavaTextureRegionExt upTexture = mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-up");
		mTextures = new StringMap();
		((StringMap) mTextures).set(STATE_UP, upTexture);
		((StringMap) mTextures).set(STATE_OVER, mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-over"));
		((StringMap) mTextures).set(STATE_DOWN, mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-down"));
		((StringMap) mTextures).set(STATE_DIS, upTexture);
		mHitArea.setTexture(upTexture);
		// The centred anchors match ListScb, which positions the thumb by its centre: mMinPos adds
		// half the thumb height, so at the top stop the thumb's upper edge meets the top of the
		// track.
		mSkin.setAnchor(0.5F, 0.5F);
		mHitArea.setAnchor(0.5F, 0.5F);
		// The base init runs last, after the textures and anchors are set.
		super.init(param1);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (!field.equals("init"))
		{
			// Only init is resolved here as a closure; every other name goes to JavaButton.
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		return new Closure(this, "init");
	}
}
