/*
 * Builds a booster toggle tile with four parts: an icon chosen by the "key" creation property, an
 * info button that opens a popup with the booster's name and description, a checker shown while
 * selected, and a plus button shown while not selected. mValue holds a count. A click toggles
 * selection only while that count is above zero, yet the click is still reported to the registered
 * callback. setChecked keeps the checker and the plus button opposite to each other. The __hx_
 * methods expose the fields and methods of this class by name, including a double-typed path for
 * mValue.
 */
package ru.dalrenix.egypt.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaCheckBox;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;

/**
 * Кнопка бустера
 */
@SuppressWarnings(value={"unchecked", "rawtypes"})
public class BoosterBtn extends JavaCheckBox
{


	public BoosterBtn(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}


	public BoosterBtn(JavaAssetLoader res, Object prop)
	{
		super(EmptyObject.EMPTY);
		ru.dalrenix.egypt.ui.controls.BoosterBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_BoosterBtn(this, res, prop);
	}


	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_BoosterBtn(BoosterBtn btn, JavaAssetLoader res, Object prop)
	{
		JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(btn, res, prop);
	}




	// This count is shown on the plus button and gates toggling in _click; at zero or below, a
	// click cannot change the selection.
	public int mValue;

	// Visible only while unchecked; its clicks run the same logic as a click on the tile.
	public SmallPlusBtn mPlus;
	public InfoBtn mInfoBtn;

	public JavaSpriteExt mIcon;
	// Visible only while checked, always opposite to mPlus.
	public JavaSpriteExt mCheker;


	@Override
	public void init(Object prop)
	{

		// The "key" property picks the icon: a key "abc" loads the "dialogs/abc" atlas region.
		String key = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(prop, "key", true));
		JavaTextureRegionExt tex = this.mResources.getTextureRegionFromAtlas("dialogs/invite-friends");

		// All eight states share one texture, so the selection is shown by mCheker and mPlus
		// rather than by the background.
		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(STATE_UP_UNCHECKED, tex);
		((StringMap) this.mTextures).set(STATE_UP_CHECKED, tex);
		((StringMap) this.mTextures).set(STATE_OVER_UNCHECKED, tex);
		((StringMap) this.mTextures).set(STATE_OVER_CHECKED, tex);
		((StringMap) this.mTextures).set(STATE_DOWN_UNCHECKED, tex);
		((StringMap) this.mTextures).set(STATE_DOWN_CHECKED, tex);
		((StringMap) this.mTextures).set(STATE_DIS_UNCHECKED, tex);
		((StringMap) this.mTextures).set(STATE_DIS_CHECKED, tex);
		this.mHitArea.setTexture(tex);



		mIcon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/" + key));
		mIcon.setInteractive(false);
		mIcon.setAnchor(0.5F, 0.5F);
		mIcon.setPosition(46.0F, 46.0F, Integer.valueOf(1));
		this.mSkin.addChild(mIcon);

		this.mInfoBtn = new InfoBtn(this.mResources, null);
		this.mInfoBtn.setPosition(75.0F, -10.0F, null);
		// The info button's clicks go to _clickBoosterInfoBtn, which opens the description popup.
		this.mInfoBtn.clb_click(new Closure(this, "_clickBoosterInfoBtn"));
		this.mSkin.addChild(this.mInfoBtn.getSkin());

		mCheker = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/checker"));
		mCheker.setInteractive(false);
		mCheker.setPosition(28.0F, 30.0F);
		// Initial visibility follows mIsChecked as it stands before super.init, which puts the
		// checker and the plus button in opposite states from the start.
		mCheker.setVisible(this.mIsChecked);
		this.mSkin.addChild(mCheker);

		mPlus = new SmallPlusBtn(this.mResources, null);
		mPlus.setPosition(24.0F, 83.0F, null);
		mPlus.setVisible(!this.mIsChecked);
		mPlus.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
		mPlus.clb_click(new Closure(this, "_clickPlusBtn"));
		this.mSkin.addChild(mPlus.getSkin());



		super.init(prop);
	}


	public void setValue(int value)
	{

		// Stores the count and shows it on the plus button. mPlus exists only after init, so
		// calling this earlier throws NullPointerException.
		this.mValue = value;
		this.mPlus.setValue(value);
	}


	public int getValue()
	{
		return this.mValue;

	}


	@Override
	public void setChecked(boolean value)
	{
		super.setChecked(value);
		// mIsChecked is read back after super.setChecked, so both sprites follow the state the
		// base class actually stored.
		this.mCheker.setVisible(this.mIsChecked);

		this.mPlus.setVisible(!this.mIsChecked);
	}


	@Override
	public void _click(InputEvent event)
	{
		//Нельзя нажать если своего не осталось
		if (this.mValue > 0)  this.setChecked(!this.mIsChecked);

		// The toggle above happens only when mValue > 0: with 2 left a click flips the state, and
		// with 0 the state stays. The callback still fires in both cases, as long as it is set and
		// the control is enabled, and it receives this tile.
		if (( this.mClb_click != null )&&this.mEnabled)
		{
			this.mClb_click.__hx_invoke1_o(0.0, this);
		}
	}


	public void _clickPlusBtn(JavaControl bt)
	{
		// _click never reads its event, so null is passed.
		this._click(null);
	}


	public void _clickBoosterInfoBtn(JavaControl bt)
	{
		// name and info are read from this.data and become the popup's title and message, next to
		// a localized button label.
		String name = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.data, "name", true));
		String info = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.data, "info", true));
		StringMap<Object> param = new StringMap<Object>();
		(param).set("title", name);
		(param).set("message", info);
		(param).set("btn_label", LocaleData.getLoc("info_dlg.tourn_info.btn_1"));

		// The dialog opens in popup mode with the third argument left null.
		InformationDlg.open(this.mResources, param, null, Dialogs.MODE_POPUP);
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		int hash = field.hashCode();
		switch (hash)
		{
			case -1091969788:
			{
				if (field.equals("mValue"))
				{
					// The cast cuts the double to an int, so 2.9 stores 2.
					this.mValue = (int) value;
					return value;
				}

				break;
			}


			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}

		}

		return super.__hx_setField_f(field, value, handleProperties);
	}


	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// This path matches names directly as strings. For mValue it converts the Object with
		// Runtime.toInt rather than casting.
		switch (field)
		{
			case "mValue":
				this.mValue = haxe.lang.Runtime.toInt(value);
				return value;
			case "mCheker":
				this.mCheker = (JavaSpriteExt) value;
				return value;
			case "mIcon":
				this.mIcon = (JavaSpriteExt) value;
				return value;
			case "mPlus":
				this.mPlus = (SmallPlusBtn) value;
				return value;
			case "mInfoBtn":
				this.mInfoBtn = (InfoBtn) value;
				return value;
			default:
				break;
		}

		return super.__hx_setField(field, value, handleProperties);
	}


	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "_clickPlusBtn":
				return new Closure(this, "_clickPlusBtn");
			case "_click":
				return new Closure(this, "_click");
			case "mValue":
				return this.mValue;
			case "setChecked":
				return new Closure(this, "setChecked");
			case "mCheker":
				return this.mCheker;
			case "init":
				return new Closure(this, "init");
			case "mIcon":
				return this.mIcon;
			case "mPlus":
				return this.mPlus;
			case "mInfoBtn":
				return this.mInfoBtn;
			case "setValue":
				return new Closure(this, "setValue");
			case "_clickBoosterInfoBtn":
				return new Closure(this, "_clickBoosterInfoBtn");
			case "getValue":
				return new Closure(this, "getValue");
			default:
				break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		int hash = field.hashCode();
		switch (hash)
		{
			case -1091969788:
			{
				if (field.equals("mValue"))
				{
					// The int count is widened to double for this numeric getter.
					return this.mValue;
				}

				break;
			}


			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}

		}

		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}


	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		int hash = field.hashCode();
		switch (hash)
		{
			case 3237136:
			{
				if (field.equals("init"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case 1942138375:
			{
				if (field.equals("_clickBoosterInfoBtn"))
				{
					this._clickBoosterInfoBtn((JavaControl) dynargs.__get(0));
					break;
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case -1480447863:
			{
				if (field.equals("_click"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case 1406685743:
			{
				if (field.equals("setValue"))
				{
					// The argument is converted with Runtime.toInt. Void methods break out and the
					// method returns null.
					this.setValue(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					break;
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case -578987803:
			{
				if (field.equals("setChecked"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case 1967798203:
			{
				if (field.equals("getValue"))
				{
					// getValue's int is boxed into the Object result.
					return this.getValue();
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case -2023371367:
			{
				if (field.equals("_clickPlusBtn"))
				{
					this._clickPlusBtn((JavaControl) dynargs.__get(0));
					break;
				}

				return super.__hx_invokeField(field, dynargs);
			}


			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}

		}

		return null;
	}


	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mCheker");
		baseArr.push("mPlus");
		baseArr.push("mInfoBtn");
		baseArr.push("mIcon");
		// Own field names go in before the parent adds its own.
		baseArr.push("mValue");
		super.__hx_getFields(baseArr);
	}


}
