/*
 * Sets up a scrolling list with a 290 by 342 visible mask and a step of 58. Its ListScb scroll bar
 * sits at 305,62, just past the mask's right edge. The content container is created before the
 * base List initialisation runs. The two-argument constructor does its setup through the static
 * helper, which hands res and defs to List's helper.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.base.ui.controls.List;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class AddedCoinsLst extends List
{
	public AddedCoinsLst( EmptyObject empty )
	{
		super(EmptyObject.EMPTY);
	}


	public AddedCoinsLst(JavaAssetLoader res, Object defs)
	{
		super(EmptyObject.EMPTY);
		// The EmptyObject super call does none of the setup; res and defs are applied only by this
		// static helper.
		__hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_AddedCoinsLst(this, res, defs);
	}


	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_addedCoinsLst_AddedCoinsLst(ru.dalrenix.egypt.ui.controls.addedCoinsLst.AddedCoinsLst lst, JavaAssetLoader res, Object defs)
	{
		ru.dalrenix.basis.base.ui.controls.List.__hx_ctor_ru_dalrenix_basis_base_ui_controls_List(lst, res, defs);
	}


	/**
	 * Every field is assigned before super.init(def), which is called last. The base
	 * initialisation therefore sees this list's mask, step, scroll bar and container.
	 */
	@Override public void init(Object def)
	{
		this.mMaskLeft   = 0;
		this.mMaskRight  = 290;
		this.mMaskTop    = 0;
		this.mMaskBottom = 342;
		this.mStep       = 58;
		
		this.mScrollBar = new ListScb(this.mResources, null);
		// The x of 305 puts the bar 15 units right of mMaskRight (290), matching the 15-unit gap
		// in the achievements list (380 and 395).
		this.mScrollBar.setPosition(305, 62, null);
		
		this.mSkin.addChild(this.mScrollBar.getSkin());
		
		this.mContainer = new JavaSpriteExt();
		this.mContainer.setPosition(this.mMaskLeft, this.mMaskTop);
				
		this.mSkin.addChild(this.mContainer);
		
		super.init(def);
	}


	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Hash match is confirmed by equals; other names go to List's lookup.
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
