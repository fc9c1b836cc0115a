/*
 * Builds a shop button for a bundle of two items. init finds the bundle in Config.PRICE_SHOP by
 * the button's key, then places both item icons, a plus sign, a coin icon and a rotated localized
 * badge on the skin. It also computes the full price from Config.PRICE_ITEMS, then calls addText
 * to lay out the amount, the "from" label and both prices before handing over to JavaButton.init.
 * mCost and mOldCost are set by init and read by addText, so addText shows 0 for them if it runs
 * before init has set them. The __hx_ overrides let the Haxe runtime read, write, list and invoke
 * these members by name, passing unknown names to JavaButton.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;

public class ShopBtn_1 extends JavaButton
{

	/**
	 * Price of the bundle, read from the "cost" entry of mItemData in init and printed by
	 * mCostText.
	 */
	public int mCost;
			
	/**
	 * Sum of the two items' single prices times the bundle amount, computed in init and printed by
	 * mOldCostText.
	 */
	public int mOldCost;
	
	public JavaTextExt mFrom;
	
	public JavaTextExt mCostText;
	
	public JavaTextExt mOldCostText;
	
	/**
	 * Bundle record from Config.PRICE_SHOP; init reads its "amount", "cost" and "items" entries.
	 */
	public Object mItemData;
	
	/**
	 * Builds the object without running the static constructor helper, so res and key are not
	 * applied here.
	 */
	public ShopBtn_1(EmptyObject empty) 
	{
		super(EmptyObject.EMPTY);
	}
	
	/**
	 * Two-step construction: an empty base object first, then the static helper that applies res
	 * and key.
	 */
	public ShopBtn_1(JavaAssetLoader res, Object key) 
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn_1(this, res, key);
	}
	
	/**
	 * Passes everything to JavaButton's helper; this class's own fields keep their defaults until
	 * init runs.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn_1(ShopBtn_1 button, JavaAssetLoader res,
			Object key)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(button, res, key);
	}

	@Override
	public void init(Object type)
	{
		// One texture serves all four button states and the hit area, so the button looks the same
		// when up, hovered, pressed or disabled.
		JavaTextureRegionExt btnTexture = mResources.getTextureRegionFromAtlas("dialogs/buy-items-1-btn");
		
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, btnTexture);
		((StringMap) mTextures).set(STATE_OVER, btnTexture);
		((StringMap) mTextures).set(STATE_DOWN, btnTexture);
		((StringMap) mTextures).set(STATE_DIS, btnTexture);
		mHitArea.setTexture(btnTexture);
		
		// The key is parsed to an int to index Config.PRICE_SHOP, and the bundle's amount is
		// parsed by the same helper.
		mItemData = haxe.lang.Runtime.callField(Config.PRICE_SHOP, "__get",
				new Array(new Object[] { StdExt.string_2_int(mKey, null) }));
		int amount = StdExt.string_2_int(haxe.lang.Runtime.getField(mItemData, "amount", true), null);
		
		mCost = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(mItemData, "cost", true));
		// Exposes the price through the base class's data object as a single numeric field "cost".
		data = new DynamicObject(new String[0], new Object[0], new String[] { "cost" }, new double[] { mCost });
		
		JavaTextureRegionExt curTextureRegion;
		JavaSpriteExt curGraphic;
		// Only the first two entries of "items" are used; each name becomes an atlas suffix
		// through getIdxByName.
		String firstItem = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(
				haxe.lang.Runtime.getField(mItemData, "items", true), "__get", new Array(new Object[] { 0 })));
		curTextureRegion = mResources.getTextureRegionFromAtlas("dialogs/shop-item-" + getIdxByName(firstItem));
		curGraphic = new JavaSpriteExt(curTextureRegion);
		curGraphic.setAnchor(0.5F, 0.5F);
		
		curGraphic.setPosition(48.0F, 31.0F, Integer.valueOf(1));
		mSkin.addChild(curGraphic);
		
		String secondItem = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(
				haxe.lang.Runtime.getField(mItemData, "items", true), "__get", new Array(new Object[] { 1 })));
		curTextureRegion = mResources.getTextureRegionFromAtlas("dialogs/shop-item-" + getIdxByName(secondItem));
		curGraphic = new JavaSpriteExt(curTextureRegion);
		curGraphic.setAnchor(0.5F, 0.5F);
		curGraphic.setPosition(135.0F, 31.0F, Integer.valueOf(1));
		mSkin.addChild(curGraphic);
		
		curTextureRegion = mResources.getTextureRegionFromAtlas("dialogs/shop-plus");
		curGraphic = new JavaSpriteExt(curTextureRegion);
		curGraphic.setPosition(80.0F, 35.0F);
		mSkin.addChild(curGraphic);
		
		curTextureRegion = mResources.getTextureRegionFromAtlas("dialogs/icon-coins");
		curGraphic = new JavaSpriteExt(curTextureRegion);
		curGraphic.setPosition(300.0F, 12.0F);
		mSkin.addChild(curGraphic);
		
		// Full price is the sum of both items' single prices times the amount, e.g. prices 10 and
		// 15 with amount 3 give (10 + 15) * 3 = 75. It must be set before addText, which prints
		// it.
		mOldCost = haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(Reflect.field(Config.PRICE_ITEMS, firstItem),
				Reflect.field(Config.PRICE_ITEMS, secondItem))) * amount;
		
		curTextureRegion = mResources.getTextureRegionFromAtlas("dialogs/best");
		curGraphic = new JavaSpriteExt(curTextureRegion);
		// The badge ignores input; its localized caption is added as its child, so it is placed
		// relative to the badge.
		curGraphic.setInteractive(false);
		curGraphic.setAnchor(0.5F, 0.5F);
		curGraphic.setPosition(-15.0F, 25.0F, Integer.valueOf(1));
		curGraphic.setRotation(-20.0F);
		mSkin.addChild(curGraphic);
		
		JavaTextExt t = new JavaTextExt(LocaleData.getLoc("shop_dlg.btn.best"),
				Constants.gFont(Integer.valueOf(Constants.FONT_SMALL), Integer.valueOf(0xff0000ff), "center", null, null));
		t.setAnchor(1, 1);
		t.setPosition(65.0F, 60.0F, Integer.valueOf(1));
		curGraphic.addChild(t);
		
		// The label is the amount with an "x" prefix, e.g. "x3". The base init runs last, after
		// every skin child exists.
		addText("x" + amount, null);
		super.init(type);
	}
	
	@Override
	public void addText(String value, Object font)
	{ 
		// Lays out all five skin texts and the price line with fixed fonts from Constants.gFont.
		// Reads mCost and mOldCost, so init must have set them first.
		mLabel = new JavaTextExt(value,
				Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(0xb65a0eff), null, null, null));
		mLabel.setAnchor(1, 1);
		mLabel.setPosition(190.0F, 35.0F, Integer.valueOf(1));
		mSkin.addChild(mLabel);
		
		mFrom = new JavaTextExt(LocaleData.getLoc("shop_dlg.btn.from"),
				Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(0xb65a0eff), null, null, null));
		mFrom.setAnchor(1, 1);
		mFrom.setPosition(253.0F, 32.0F, Integer.valueOf(1));
		mSkin.addChild(mFrom);
		
		mCostText = new JavaTextExt(mCost + "",
				Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(0xb65a0eff), null, null, null));
		mCostText.setAnchor(1, 1);
		mCostText.setPosition(375.0F, 35.0F, Integer.valueOf(1));
		mSkin.addChild(mCostText);
		
		mOldCostText = new JavaTextExt(mOldCost + "",
				Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(0xb65a0eff), null, null, null));
		mOldCostText.setAnchor(1, 1);
		mOldCostText.setPosition(310.0F, 15.0F, Integer.valueOf(1));
		mSkin.addChild(mOldCostText);
		
		JavaSpriteExt childI = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/line-for-price"));
		childI.setPosition(282.0F, 5.0F);
		mSkin.addChild(childI);
	}
	
	public String getIdxByName(String name)
	{
		// Maps an item name to its icon index as a string. An unrecognized name gives "", which
		// leaves the atlas name as "dialogs/shop-item-".
		if (haxe.lang.Runtime.valEq(name, "btCoup")) { return "0";
		} else if (haxe.lang.Runtime.valEq(name, "btExtra")) { return "1";
		} else if (haxe.lang.Runtime.valEq(name, "btJoker")) { return "2";
		} else if (haxe.lang.Runtime.valEq(name, "bfMix")) { return "3";
		} else if (haxe.lang.Runtime.valEq(name, "bfJoker")) { return "4";
		} else if (haxe.lang.Runtime.valEq(name, "bfUndo")) { return "5";
		} else if (haxe.lang.Runtime.valEq(name, "btNum")) { return "6";
		} else {return ""; }
	}
	
	/**
	 * Numeric setter used by the runtime. mCost and mOldCost are truncated by the int cast, e.g.
	 * 12.7 becomes 12, and mItemData receives the boxed number. Other names go to JavaButton.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mItemData":
				mItemData = value;
				return value;
			case "mOldCost":
				mOldCost = (int) value;
				return value;
			case "mCost":
				mCost = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	/**
	 * Generic setter. The ints are converted with Runtime.toInt and the text fields are cast, so a
	 * non-null value of another type throws ClassCastException.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mCost":
				mCost = haxe.lang.Runtime.toInt(value);
				return value;
			case "mFrom":
				mFrom = (JavaTextExt) value;
				return value;
			case "mCostText":
				mCostText = (JavaTextExt) value;
				return value;
			case "mOldCostText":
				mOldCostText = (JavaTextExt) value;
				return value;
			case "mOldCost":
				mOldCost = haxe.lang.Runtime.toInt(value);
				return value;
			case "mItemData":
				mItemData = value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	/**
	 * Methods come back as Closures bound to this instance and fields as their current values; any
	 * other name goes to JavaButton.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "getIdxByName":
				return new Closure(this, "getIdxByName");
			case "addText":
				return new Closure(this, "addText");
			case "init":
				return new Closure(this, "init");
			case "mCost":
				return mCost;
			case "mFrom":
				return mFrom;
			case "mCostText":
				return mCostText;
			case "mOldCostText":
				return mOldCostText;
			case "mOldCost":
				return mOldCost;
			case "mItemData":
				return mItemData;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mItemData":
				return haxe.lang.Runtime.toDouble(mItemData);
			case "mOldCost":
				return mOldCost;
			case "mCost":
				return mCost;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	/**
	 * addText and init are sent through Runtime.slowCallField with the arguments as given;
	 * getIdxByName converts its first argument to a string.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		switch (field)
		{
			case "addText":
			case "init":
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "getIdxByName":
				return getIdxByName(haxe.lang.Runtime.toString(args.__get(0)));
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}
	
	/**
	 * Lists the six data fields of this class, then lets JavaButton add its own; method names are
	 * not listed.
	 */
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		fields.push("mOldCostText");
		fields.push("mCostText");
		fields.push("mFrom");
		fields.push("mItemData");
		fields.push("mOldCost");
		fields.push("mCost");
		super.__hx_getFields(fields);
	}
}
