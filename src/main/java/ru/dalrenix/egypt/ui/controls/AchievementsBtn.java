/*
 * Builds a button with atlas textures for its up, over, down and disabled looks, and adds two
 * extra children to its skin: a coin sprite and an InfoMsg popup. init fills the texture map and
 * adds the children before it hands over to the base init. showCoins then switches both extras
 * together, and update advances the popup only while it is visible. The __hx_ methods expose the
 * two fields and three methods of this class by name for runtime reflection, and pass any other
 * name to JavaButton.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.InfoMsg;
import ru.dalrenix.egypt.structures.LocaleData;

@SuppressWarnings(value={"unchecked", "rawtypes"})
public class AchievementsBtn extends JavaButton
{

	// This EmptyObject path only reaches the base constructor and runs no setup helper, so res and
	// the asset setup stay unset.
	public AchievementsBtn(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}


	// Full construction has two steps: the base constructor with EMPTY, then the static helper,
	// which hands res and _sel to JavaButton's own helper.
	public AchievementsBtn(JavaAssetLoader res, Object _sel)
	{
		super(EmptyObject.EMPTY);
		ru.dalrenix.egypt.ui.controls.AchievementsBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_AchievementsBtn(this, res, _sel);
	}


	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_AchievementsBtn(AchievementsBtn btn, JavaAssetLoader res, Object _sel)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, res, _sel);
	}


	public InfoMsg mInfoMsg;
	public JavaSpriteExt mCoinsImg;

	@Override
	public void init(Object o)
	{
		JavaTextureRegionExt upTexture = this.mResources.getTextureRegionFromAtlas("tournament-btn-up");
		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, upTexture);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("tournament-btn-over"));
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, this.mResources.getTextureRegionFromAtlas("tournament-btn-down"));
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, upTexture);
		this.mHitArea.setTexture(upTexture);
		// The coin sprite starts on the "pixel" texture, the same one showCoins(false) sets, so
		// the first look matches the hidden state.
		this.mCoinsImg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("pixel"));
		this.mCoinsImg.setInteractive(false);
		this.mCoinsImg.setPosition(38.0F, -5.0F);
		this.mSkin.addChild(this.mCoinsImg);
		this.mInfoMsg = new InfoMsg(LocaleData.getLoc("main_scr.achiev_btn.info"), this.mResources.getTextureRegionFromAtlas("info-bkg"));
		this.mInfoMsg.setInteractive(true);
		this.mInfoMsg.setAnchor(0.5F, 0.5F);
		this.mInfoMsg.setPosition(-5.0F, 70.0F, Integer.valueOf(1));
		// The popup starts hidden and stays that way until showCoins(true).
		this.mInfoMsg.setVisible(false);
		this.mSkin.addChild(this.mInfoMsg);
		super.init(o);
	}


	@Override
	public void update(float dt)
	{
		// A hidden message receives no dt, so anything it advances over time stands still until it
		// is shown again.
		if (this.mInfoMsg.isVisible())
		{
			this.mInfoMsg.update(dt);
		}
		super.update(dt);
	}


	public void showCoins(boolean show)
	{
		// Message visibility and the coin texture always change together in this method. Both
		// fields are created in init, so this must not be called before init.
		this.mInfoMsg.setVisible(show);
		if (show)
		{
			this.mCoinsImg.setTexture(this.mResources.getTextureRegionFromAtlas("small-coins"));
		}
		else
		{
			this.mCoinsImg.setTexture(this.mResources.getTextureRegionFromAtlas("pixel"));
		}
	}


	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		int hash = field.hashCode();
		// Dispatch goes by hashCode, and each case also checks equals, so a different name with
		// the same hash falls through to the parent.
		switch (hash)
		{
			case -95024146:
			{
				if (field.equals("mCoinsImg"))
				{
					this.mCoinsImg = (JavaSpriteExt) value;
					return value;
				}

				break;
			}


			case 302847686:
			{
				if (field.equals("mInfoMsg"))
				{
					this.mInfoMsg = (InfoMsg) value;
					return value;
				}

				break;
			}


			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}

		}

		return super.__hx_setField(field, value, handleProperties);
	}


	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "showCoins":
				// A method name returns a Closure bound to this instance, and a field name returns
				// the field's current value.
				return new Closure(this, "showCoins");
			case "update":
				return new Closure(this, "update");
			case "mCoinsImg":
				return this.mCoinsImg;
			case "init":
				return new Closure(this, "init");
			case "mInfoMsg":
				return this.mInfoMsg;
			default:
				break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		int hash = field.hashCode();
		switch (hash)
		{
			case -1929335035:
			{
				if (field.equals("showCoins"))
				{
					// The argument is converted with Runtime.toBool. showCoins returns nothing, so
					// the break leads to the final return null.
					this.showCoins(haxe.lang.Runtime.toBool(dynargs.__get(0)));
					break;
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case -838846263:
			{
				if (field.equals("update"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}

				return super.__hx_invokeField(field, dynargs);
			}


			case 3237136:
			{
				if (field.equals("init"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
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
		// Own field names go in before the parent adds its own.
		baseArr.push("mInfoMsg");
		baseArr.push("mCoinsImg");
		super.__hx_getFields(baseArr);
	}


}
