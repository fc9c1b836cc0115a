/*
 * Draws one row of the added-coins list: a title with the coin amount, a message from a localized
 * template chosen by the entry type, and a photo of the sender or a logo. setData only stores the
 * entry, so update must be called after it to fill the texts and photo. update also stores the
 * sender's user info, which _click later reads to open that sender's link. The overrides at the
 * bottom expose the same fields and methods by name.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaStringExt;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.InfoAddCoins;
import ru.dalrenix.egypt.structures.LocaleData;

public class ItemForAddedCoinsLst extends JavaSpriteExt
{
	public JavaAssetLoader mResources;
	public InfoAddCoins mData;
	public JavaTextExt mTitle;
	public JavaTextExt mMessage;
	public JavaSpriteExt mPhoto;
	public TheUserInfo mUserInfo;

	/**
	 * Sets up only the base sprite: no texts, photo or resources are created, so update cannot run
	 * on an instance made this way.
	 */
	public ItemForAddedCoinsLst(EmptyObject object)
	{
		super(EmptyObject.EMPTY);
	}

	public ItemForAddedCoinsLst(JavaAssetLoader res)
	{
		mResources=res;

		// Both texts start at x 60, to the right of the photo placed at (2, 2); the title sits at
		// y 10 and the message below it at y 35.
		mTitle=new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, "left", null, null));
		mTitle.setPosition(60, 10);
		mTitle.setAnchor(8,1);
		addChild(mTitle);

		mMessage=new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "left", true, 200));
		mMessage.setPosition(60, 35);
		mMessage.setAnchor(8,1);
		addChild(mMessage);

		mPhoto=new JavaSpriteExt();
		mPhoto.setPosition(2, 2);
		addChild(mPhoto);
	}

	public void setData(InfoAddCoins data)
	{
		mData=data;
	}

	public void update()
	{
		// The template key is built from the entry type: type 2 gives "added_coins_dlg.type_2".
		String templ = LocaleData.getLoc("added_coins_dlg.type_" + mData.getType());

		// The localized unit names are a comma-separated list; together with the amount they build
		// the money text that fills the title's moneyString placeholder.
		Array<String> units=StringExt.split(LocaleData.getLoc("general.list_names_coins"), ",");
		int amount=mData.getAmount();
		String moneyString=JavaStringExt.stringNumberUnits(amount, units);

		// uid "0" marks coins added by the game itself rather than by a friend
		if (!Runtime.valEq(mData.getUid(), "0"))
		{
			// If the sender is not found, nothing in the row changes, so texts and photo from an
			// earlier update stay, and the null mUserInfo makes clicks do nothing.
			mUserInfo=JavaSocialObject.get_data().getUserInfo(mData.getUid());
			if (mUserInfo != null)
			{
				// A null or empty small-photo URL leaves mPhoto with its previous texture; the
				// download is keyed by the uid plus "-s".
				if (mUserInfo.photo_small != null&&!Runtime.valEq(mUserInfo.photo_small, ""))
				{
					mPhoto.setTexture( JavaTextureRegionExt.downloadImage(mUserInfo.photo_small, mResources, "pixel", mUserInfo.uid + "-s"));
				} // end if

				// The title template receives the money text as moneyString and the raw amount as
				// the numeric moneyValue; the message template receives the first and last names
				// joined by one space.
				mTitle.setText(Printf.format(LocaleData.getLoc("added_coins_dlg.item_ttl"), new Array<Object>(new Object[]{new DynamicObject(new String[]{"moneyString"}, new Object[]{moneyString}, new String[]{"moneyValue"}, new double[]{amount})})));
				mMessage.setText(Printf.format(templ, new Array<Object>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{mUserInfo.first_name + " " + mUserInfo.last_name}, new String[0], new double[0])})));
			} // end if
		}else
		{
			// Clearing the user info here keeps _click from following a link stored by an earlier
			// update of this row.
			mUserInfo=null;
			mPhoto.setTexture(mResources.getTextureRegionFromAtlas("logo"));
			mTitle.setText(Printf.format(LocaleData.getLoc("added_coins_dlg.item_ttl"), new Array<Object>(new Object[]{new DynamicObject(new String[]{"moneyString"}, new Object[]{moneyString}, new String[]{"moneyValue"}, new double[]{amount})})));
			// The template is shown as it is, with no name filled in.
			mMessage.setText(templ);
		} // end if
	}

	/**
	 * Does nothing when no user info is stored or its link is null or empty; otherwise opens the
	 * link through the social operations object.
	 */
	public void _click(InputEvent event)
	{
		if (mUserInfo == null)
		{
			return;
		}
		String link=mUserInfo.link;
		if (link != null && !Runtime.valEq( link, ""))
		{
			JavaSocialObject.get_operations().gotoToURL(link);
		}
	}

	// Haxe runtime reflection: fields and methods are looked up by name
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// A known name is assigned through a cast, so a value of the wrong type throws
		// ClassCastException; any other name goes to the parent class.
		switch (field)
		{
			case "mPhoto":
				mPhoto=(JavaSpriteExt) value;
				return value;
			case "mTitle":
				mTitle=(JavaTextExt) value;
				return value;
			case "mMessage":
				mMessage=(JavaTextExt) value;
				return value;
			case "mResources":
				mResources=(JavaAssetLoader) value;
				return value;
			case "mData":
				mData=(InfoAddCoins) value;
				return value;
			case "mUserInfo":
				mUserInfo=(TheUserInfo) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Methods come back as closures bound to this row, and fields as their current values.
		switch (field)
		{
			case "_click":
				return new Closure(this, "_click");
			case "mPhoto":
				return mPhoto;
			case "mTitle":
				return mTitle;
			case "update":
				return new Closure(this, "update");
			case "mMessage":
				return mMessage;
			case "mResources":
				return mResources;
			case "mData":
				return mData;
			case "mUserInfo":
				return mUserInfo;
			case "setData":
				return new Closure(this, "setData");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		// setData and _click take their argument from index 0 of args; each call returns null.
		switch (field)
		{
			case "setData":
				setData((InfoAddCoins) args.__get(0));
				return null;
			case "update":
				update();
				return null;
			case "_click":
				_click((InputEvent) args.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}

	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// Only the data fields are listed, not the methods, before the parent adds its own.
		fields.push("mResources");
		fields.push("mUserInfo");
		fields.push("mData");
		fields.push("mPhoto");
		fields.push("mMessage");
		fields.push("mTitle");
		super.__hx_getFields(fields);
	}
}
