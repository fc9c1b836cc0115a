/*
 * Vertical scroll bar for the added-coins list. Its init fills the skin with an up arrow, a thumb
 * and a down arrow, lets ScrollBar.init run, and then works out how far the thumb may travel. The
 * constructor taking resources forwards to ScrollBar's static setup helper.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.base.ui.controls.ScrollBar;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class ListScb extends ScrollBar
{

	public ListScb(EmptyObject object)
	{
		super(EmptyObject.EMPTY);
	}

	public ListScb(JavaAssetLoader res, Object param2)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_ListScb(this, res, param2);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_ListScb(ListScb scb, JavaAssetLoader res, Object param2)
	{
		ScrollBar.__hx_ctor_ru_dalrenix_basis_base_ui_controls_ScrollBar(scb, res, param2);
	}

	@Override
	public void init(Object param1)
	{
		mHitArea.setTexture(mResources.getTextureRegionFromAtlas("pixel"));
		// Sets the 44 by 219 area in which the scroll bar takes input.
		mHitArea.setSize(44, 219);
		mSkin.setTexture(mResources.getTextureRegionFromAtlas("dialogs/added-coins-scroll-bkg"));
		mGoMinBtn=new MinBtn(mResources, null);
		mGoMinBtn.setPosition(-9, -60, null);
		mSkin.addChild(mGoMinBtn.getSkin());
		mThumbBtn=new ThumbBtn(mResources, null);
		mSkin.addChild(mThumbBtn.getSkin());
		mGoMaxBtn=new MaxBtn(mResources, null);
		mGoMaxBtn.setPosition(-9, 220, null);
		mSkin.addChild(mGoMaxBtn.getSkin());
		// The base init runs only after the three buttons exist, and the travel range is computed
		// only after the base init returns.
		super.init(param1);
		// The thumb's centre stays inside the hit area: with the hit area at y 0 and a thumb 20
		// high, mMinPos is 10 and mMaxPos is 10 + 219 - 20 = 209.
		mMinPos=(float) (mHitArea.getY() + mThumbBtn.getSkin().getHeight() * 0.5);
		mMaxPos=mMinPos + mHitArea.getHeight() - mThumbBtn.getSkin().getHeight();
		mThumbBtn.setPosition(mConstPos, mMinPos, 1);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Only init is handled here; every other name goes to ScrollBar.
		if (!field.equals("init"))
		{
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		return new Closure(this, "init");
	}
}
