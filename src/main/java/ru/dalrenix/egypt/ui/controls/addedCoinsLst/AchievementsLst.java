/*
 * Sets up a scrolling list with a 380 by 342 visible mask and a step of 82. The scroll bar and
 * content container are created before the base List initialisation runs. The two-argument
 * constructor does its setup through the static helper, which hands res and defs to List's helper.
 * The EmptyObject constructor does no setup of its own.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.base.ui.controls.List;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class AchievementsLst extends List
{
	public AchievementsLst( EmptyObject empty )
	{
		super(EmptyObject.EMPTY);
	}


	public AchievementsLst(JavaAssetLoader res, Object defs)
	{
		super(EmptyObject.EMPTY);
		// The EmptyObject super call does none of the setup; res and defs are applied only by the
		// static helper called here.
		__hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_AchievementsLst(this, res, defs);
	}


	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_AchievementsLst(ru.dalrenix.egypt.ui.controls.addedCoinsLst.AchievementsLst lst, JavaAssetLoader res, Object defs)
	{
		ru.dalrenix.basis.base.ui.controls.List.__hx_ctor_ru_dalrenix_basis_base_ui_controls_List(lst, res, defs);
	}


	/**
	 * Every field is assigned before super.init(def), which is called last. The base
	 * initialisation therefore runs with this list's mask, step, scroll bar and container already
	 * in place.
	 */
	@Override public void init(Object def)
	{
		this.mMaskLeft   = 0;
		this.mMaskRight  = 380;
		this.mMaskTop    = 0;
		this.mMaskBottom = 342;
		this.mStep       = 82;
		
		this.mScrollBar = new ListScb(this.mResources, null);
		this.mScrollBar.setPosition(395, 62, null);
		
		this.mSkin.addChild(this.mScrollBar.getSkin());
		
		this.mContainer = new JavaSpriteExt();
		// The container's origin is the mask's top-left corner, which is 0,0 here.
		this.mContainer.setPosition(this.mMaskLeft, this.mMaskTop);
		
		this.mSkin.addChild(this.mContainer);
		
		super.init(def);
	}


	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// The hash only narrows the match and equals confirms it. Any other name, or a colliding
		// hash, falls through to List's lookup.
		switch(field.hashCode())
		{
			case 3237136:
			{
				if (field.equals("init"))
				{
					return new Closure(this, "init");
				}
				break;
			}
		}
		

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
}
