/*
 * Builds the highlighted coin-package button: the same data-driven layout as the plainer coin
 * button, on a different background, plus a rotated badge sprite with a localized caption. init
 * sets one region for every state, adds the coin, money and badge sprites, then calls addText to
 * build labels from the "coins", "gift" and "money" values in data. The gift group is added only
 * when gift is above zero. Reflection overrides expose the seven label fields by name for reading,
 * writing and listing.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;

public class BuyCoinsBtn_2 extends JavaButton {

	/**
	 * Builds the object without running the constructor body, so no skin content is created.
	 */
	public BuyCoinsBtn_2(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public BuyCoinsBtn_2(JavaAssetLoader resources, Object data) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_BuyCoinsBtn_2(this, resources, data);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_BuyCoinsBtn_2(BuyCoinsBtn_2 __hx_this, JavaAssetLoader resources, Object data) {
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, data);
	}
	
	/**
	 * All label fields stay null until addText runs; the three gift fields stay null when gift is
	 * not above zero.
	 */
	public JavaTextExt mMoney;
	public JavaTextExt mFrom;
	public JavaTextExt mGift;
	public JavaTextExt mPlus;
	public JavaTextExt mGift_1;
	public JavaTextExt mCoins;
	public JavaTextExt mCoins_1;
	
	@Override
	public void init(Object data) {
		// Every state maps to this one region, so the background never changes with input state.
		JavaTextureRegionExt up = mResources.getTextureRegionFromAtlas("dialogs/buy-items-1-btn");
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, 	up);
		((StringMap) mTextures).set(STATE_OVER, 	up);
		((StringMap) mTextures).set(STATE_DOWN, 	up);
		((StringMap) mTextures).set(STATE_DIS, 	up);
		
		mHitArea.setTexture(up);
		
		// Unlike the badge, these two icons are left with their default interactivity.
		JavaSpriteExt icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/icon-many-coins"));
		icon.setPosition(13, 12);
		mSkin.addChild(icon);
		
		icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/icon-oks"));
		icon.setTexture(mResources.getTextureRegionFromAtlas("dialogs/icon-money"));
		icon.setPosition(270, 12);
		mSkin.addChild(icon);
		
		// The badge is anchored by fractional values and rotated by -20, unlike the integer
		// anchors used for the labels.
		icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/best"));
		icon.setInteractive(false);
		icon.setAnchor(0.5F, 0.5F);
		icon.setPosition(-15, 25, 1);
		icon.setRotation(-20);
		mSkin.addChild(icon);
		
		// The caption is added to the badge sprite rather than to mSkin, so its position of 65, 60
		// is given within the badge.
		JavaTextExt bestLabel = new JavaTextExt(LocaleData.getLoc("buy_coins_dlg.btn.best"), Constants.gFont(Constants.FONT_SMALL, 0xFF0000FF, "center", null, null));
		bestLabel.setAnchor(1, 1);
		bestLabel.setPosition(65, 60, 1);
		icon.addChild(bestLabel);
		
		// addText ignores both arguments and reads data, so empty values are enough; it must run
		// before super.init.
		addText("", null);		
		
		super.init(data);
	}
	
	@Override
	public void addText(String text, Object font) {
		Object smallStyle = Constants.gFont(Constants.FONT_SMALL, 0xB65A0EFF, null, null, null);
		Object mediumStyle = Constants.gFont(Constants.FONT_MEDIUM, 0xB65A0EFF, null, null, null);
		
		// Std.string turns the coins value into text, so 1000 shows as "1000". These labels are
		// not made non-interactive.
		mCoins = new JavaTextExt(Std.string(haxe.lang.Runtime.getField(data, "coins", true)), mediumStyle);
		mCoins.setAnchor(1, 1);
		mCoins.setPosition(110, 27, 1);
		mSkin.addChild(mCoins);
		
		mCoins_1 = new JavaTextExt(LocaleData.getLoc("buy_coins_dlg.btn.coins"), smallStyle);
		mCoins_1.setAnchor(1, 1);
		mCoins_1.setPosition(110, 43, 1);
		mSkin.addChild(mCoins_1);
		
		// Example: gift 200 adds "+", "200" and the gift caption; gift 0 skips the whole block.
		if( haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(data, "gift", true), 0) > 0 ) {
			Object bigStyle = Constants.gFont(Constants.FONT_LARGE, 0x089715FF, null, null, null);
			
			mPlus = new JavaTextExt("+", bigStyle);
			mPlus.setAnchor(1, 1);
			mPlus.setPosition(150, 30, 1);
			mSkin.addChild(mPlus);
			
			mGift = new JavaTextExt(Std.string(haxe.lang.Runtime.getField(data, "gift", true)), Constants.gFont(Constants.FONT_LARGE, 0x089715FF, null, null, null));
			mGift.setAnchor(1, 1);
			mGift.setPosition(195, 22, 1);
			mSkin.addChild(mGift);
			
			// The fill change comes after the coins caption is created, and only the gift caption
			// is built from smallStyle afterwards.
			haxe.lang.Runtime.setField_f(smallStyle, "fill", 0x089715FF);
			mGift_1 = new JavaTextExt(LocaleData.getLoc("buy_coins_dlg.btn.gift"), smallStyle);
			mGift_1.setAnchor(1, 1);
			mGift_1.setPosition(195, 48, 1);
			mSkin.addChild(mGift_1);
		}
		
		// mFrom and mMoney use mediumStyle, which the gift branch never changes.
		mFrom = new JavaTextExt(LocaleData.getLoc("buy_coins_dlg.btn.from"), mediumStyle);
		mFrom.setAnchor(1, 1);
		mFrom.setPosition(250, 32, 1);
		mSkin.addChild(mFrom);

		mMoney = new JavaTextExt(Std.string(haxe.lang.Runtime.getField(data, "money", true)), mediumStyle);
		// The money label uses anchor and position mode 8 at x 315, where the other labels use
		// mode 1.
		mMoney.setAnchor(8, 1);
		mMoney.setPosition(315, 32, 8);
		mSkin.addChild(mMoney);
	}
	
	// Haxe reflection: field assignment by name
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// A value that is not a JavaTextExt throws ClassCastException; names not listed go to
		// JavaButton.
		switch (field) {
			case "mCoins":
				mCoins = (JavaTextExt) value;
				return value;
			case "mMoney":
				mMoney = (JavaTextExt) value;
				return value;
			case "mCoins_1":
				mCoins_1 = (JavaTextExt) value;
				return value;
			case "mGift_1":
				mGift_1 = (JavaTextExt) value;
				return value;
			case "mFrom":
				mFrom = (JavaTextExt) value;
				return value;
			case "mGift":
				mGift = (JavaTextExt) value;
				return value;
			case "mPlus":
				mPlus = (JavaTextExt) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	// Haxe reflection: field lookup by name
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Method names produce a fresh Closure on each lookup; label names return the stored
		// reference, null until built.
		switch (field) {
			case "addText":
				return new Closure(this, "addText");
			case "mCoins":
				return mCoins;
			case "mMoney":
				return mMoney;
			case "mCoins_1":
				return mCoins_1;
			case "init":
				return new Closure(this, "init");
			case "mGift_1":
				return mGift_1;
			case "mFrom":
				return mFrom;
			case "mGift":
				return mGift;
			case "mPlus":
				return mPlus;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		// Own field names go in before the base class appends its own.
		baseArr.push("mMoney");
		baseArr.push("mFrom");
		baseArr.push("mGift_1");
		baseArr.push("mGift");
		baseArr.push("mPlus");
		baseArr.push("mCoins_1");
		baseArr.push("mCoins");
		super.__hx_getFields(baseArr);
	}
}
