/*
 * Up-arrow button of the added-coins scroll bar, which ListScb places at (-9, -60) above the
 * track. Its init maps each button state to an "arrow-top" atlas region, with the disabled state
 * reusing the up texture, and then calls JavaButton.init. The constructor taking resources
 * forwards to JavaButton's static setup helper.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class MinBtn extends JavaButton
{

	public MinBtn(EmptyObject object)
	{
		super(EmptyObject.EMPTY);
	}

	public MinBtn(JavaAssetLoader res, Object param2)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_MinBtn(this, res, param2);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_MinBtn(MinBtn btn, JavaAssetLoader res, Object param2)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, res, param2);
	}

	@Override
	public void init(Object param1)
	{
		JavaTextureRegionExt upTexture=mResources.getTextureRegionFromAtlas("dialogs/arrow-top-btn-up");
		// The map is replaced on each call to init, so the textures always come from the current
		// resources.
		mTextures=new StringMap();
		((StringMap) mTextures).set(STATE_UP, upTexture);
		((StringMap) mTextures).set(STATE_OVER, mResources.getTextureRegionFromAtlas("dialogs/arrow-top-btn-over"));
		((StringMap) mTextures).set(STATE_DOWN, mResources.getTextureRegionFromAtlas("dialogs/arrow-top-btn-down"));
		((StringMap) mTextures).set(STATE_DIS, upTexture);
		// The hit area takes the up texture before the base init runs.
		mHitArea.setTexture(upTexture);
		super.init(param1);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only init is resolved here as a closure; every other name goes to JavaButton.
		if (!field.equals("init"))
		{
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		return new Closure(this, "init");
	}
}
