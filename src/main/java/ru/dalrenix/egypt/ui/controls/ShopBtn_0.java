/*
 * Builds a shop offer button for a bundle of two items. init reads the offer from
 * Config.PRICE_SHOP using the numeric value of mKey, then draws both item icons with a plus
 * between them and a coin icon. It also computes the current cost and the old cost of buying the
 * items separately. addText then lays out the amount label, a localized "from" caption, both
 * prices and a line sprite. It reads mCost and mOldCost, so it must run after init sets them. The
 * remaining overrides let the Haxe runtime get, set and invoke the six fields and three methods by
 * name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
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

public class ShopBtn_0 extends JavaButton {
    /**
     * The offer record taken from PRICE_SHOP, read dynamically for its "amount", "cost" and
     * "items" fields.
     */
    public Object mItemData;
    /**
     * Current price of the offer; it is shown by mCostText and copied into data as "cost".
     */
    public int mCost;
    /**
     * Price of the two items bought separately: the sum of their PRICE_ITEMS prices multiplied by
     * the amount.
     */
    public int mOldCost;
    public JavaTextExt mFrom;
    public JavaTextExt mCostText;
    public JavaTextExt mOldCostText;

    public ShopBtn_0(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public ShopBtn_0(JavaAssetLoader resources, Object data) {
        super(EmptyObject.EMPTY);
        // The base button is first built empty, then the static helper runs its setup with the
        // loader and data.
        __hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn_0(this, resources, data);
    }

    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn_0(ShopBtn_0 __hx_this, JavaAssetLoader resources, Object data) {
        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, data);
    }


    @Override
    public void init(Object obj) {
        // Set sprites
        JavaTextureRegionExt region = this.mResources.getTextureRegionFromAtlas("dialogs/buy-items-0-btn");
        // One region serves all four states, so the button looks the same whether up, over, down
        // or disabled.
        this.mTextures = new StringMap();
        ((StringMap) this.mTextures).set(JavaButton.STATE_UP, region);
        ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, region);
        ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, region);
        ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, region);
        this.mHitArea.setTexture(region);

        // mKey is read as an integer and used as the index into PRICE_SHOP.
        this.mItemData = Runtime.callField(Config.PRICE_SHOP, "__get",
                new Array(new Object[]{StdExt.string_2_int(this.mKey, null)}));
        // amount goes through string_2_int, while cost goes through Runtime.toInt.
        int amount = StdExt.string_2_int(Runtime.getField(this.mItemData, "amount", true), null);
        this.mCost = Runtime.toInt(
                Runtime.getField(this.mItemData, "cost", true));

        // data holds only one numeric field, "cost", and no object fields.
        this.data = new DynamicObject(
                new String[]{},
                new Object[]{},
                new String[]{"cost"},
                new double[]{this.mCost});

        // Only entries 0 and 1 of the offer's items list are read; any later entries are neither
        // drawn nor priced.
        String a_ShopItem = Runtime.toString(
                Runtime.callField(Runtime.getField(this.mItemData, "items", true),
                        "__get", new Array(new Object[]{0})));
        // The name becomes an atlas suffix; for example, "btJoker" gives "dialogs/shop-item-2". A
        // name getIdxByName does not know yields "dialogs/shop-item-".
        JavaTextureRegionExt item1Region = this.mResources.getTextureRegionFromAtlas(
                "dialogs/shop-item-" + getIdxByName(a_ShopItem));
        JavaSpriteExt item1Sprite = new JavaSpriteExt(item1Region);
        // The centre anchor places this icon's middle at x 48; the second icon is centred at x
        // 135, and the plus sits at x 80 between them.
        item1Sprite.setAnchor(0.5f, 0.5f);
        item1Sprite.setPosition(48.0f, 31.0f, 1);
        this.mSkin.addChild(item1Sprite);

        String b_ShopItem = Runtime.toString(
                Runtime.callField(Runtime.getField(this.mItemData, "items", true),
                        "__get", new Array(new Object[]{1})));
        JavaTextureRegionExt item2Region = this.mResources.getTextureRegionFromAtlas(
                "dialogs/shop-item-" + getIdxByName(b_ShopItem));
        JavaSpriteExt item2Sprite = new JavaSpriteExt(item2Region);
        item2Sprite.setAnchor(0.5f, 0.5f);
        item2Sprite.setPosition(135.0f, 31.0f, 1);
        this.mSkin.addChild(item2Sprite);

        JavaTextureRegionExt plusRegion = this.mResources.getTextureRegionFromAtlas("dialogs/shop-plus");
        JavaSpriteExt plusSprite = new JavaSpriteExt(plusRegion);
        plusSprite.setPosition(80, 35);
        this.mSkin.addChild(plusSprite);

        JavaTextureRegionExt cRegion = this.mResources.getTextureRegionFromAtlas("dialogs/icon-coins");
        JavaSpriteExt cSprite = new JavaSpriteExt(cRegion);
        // 5 * 60f puts the coin icon at x 300.
        cSprite.setPosition(5 * 60f, 12.0f);
        this.mSkin.addChild(cSprite);

        // Both prices are looked up by item name with Reflect.field and added with Runtime.plus.
        // For example, prices 10 and 15 with amount 3 give 25 * 3 = 75.
        this.mOldCost = Runtime.toInt(
                Runtime.plus(
                        Reflect.field(Config.PRICE_ITEMS,
                                a_ShopItem),
                        Reflect.field(Config.PRICE_ITEMS,
                                b_ShopItem)))
                * amount;
        // Runs after mCost and mOldCost are set, since addText prints both, and before the base
        // init. The label reads like "x3".
        this.addText("x" + amount, null);
        super.init(obj);
    }

    @Override
    public void addText(String Text, Object Pars) {
        this.mLabel = new JavaTextExt(Text,
                Constants.gFont(Constants.FONT_LARGE,
                        0xB65A0EFF, null, null, null));
        // All four labels share anchor (1, 1) and the colour 0xB65A0EFF; they differ only in font
        // size and position.
        this.mLabel.setAnchor(1, 1);
        this.mLabel.setPosition(190.0f, 35.0f, 1);
        this.mSkin.addChild(this.mLabel);

        // The caption text comes from the locale key "shop_dlg.btn.from".
        this.mFrom = new JavaTextExt(LocaleData.getLoc("shop_dlg.btn.from"),
                Constants.gFont(Constants.FONT_MEDIUM, 0xB65A0EFF, null, null,
                        null));
        this.mFrom.setAnchor(1, 1);
        this.mFrom.setPosition(253.0f, 32.0f, 1);
        this.mSkin.addChild(this.mFrom);

        this.mCostText = new JavaTextExt("" + this.mCost,
                Constants.gFont(Constants.FONT_LARGE, 0xB65A0EFF, null, null,
                        null));
        this.mCostText.setAnchor(1, 1);
        this.mCostText.setPosition(375.0f, 35.0f, 1);
        this.mSkin.addChild(this.mCostText);

        // The old price uses the medium font at x 310, y 15; the line-for-price sprite is added
        // after it at x 282, y 5.
        this.mOldCostText = new JavaTextExt("" + this.mOldCost,
                Constants.gFont(Constants.FONT_MEDIUM, 0xB65A0EFF, null, null,
                        null));
        this.mOldCostText.setAnchor(1, 1);
        this.mOldCostText.setPosition(310.0f, 15.0f, 1);
        this.mSkin.addChild(this.mOldCostText);

        JavaSpriteExt lineSprite = new JavaSpriteExt(
                this.mResources.getTextureRegionFromAtlas("dialogs/line-for-price"));
        lineSprite.setPosition(282.0f, 5.0f);
        this.mSkin.addChild(lineSprite);
    }


    /**
     * Maps a booster name to an atlas index from "0" to "6", comparing with Runtime.valEq; any
     * other name returns the empty string.
     */
    public String getIdxByName(String name) {
        if (Runtime.valEq(name, "btCoup")) {
            return "0";
        } else if (Runtime.valEq(name, "btExtra")) {
            return "1";
        } else if (Runtime.valEq(name, "btJoker")) {
            return "2";
        } else if (Runtime.valEq(name, "bfMix")) {
            return "3";
        } else if (Runtime.valEq(name, "bfJoker")) {
            return "4";
        } else if (Runtime.valEq(name, "bfUndo")) {
            return "5";
        } else if (Runtime.valEq(name, "btNum")) {
            return "6";
        }
        return "";
    }

    @Override
    public double __hx_setField_f(String field, double value, boolean throwErrors) {
        // Matches on the name's hash, then confirms with equals. With no break, a name that shares
        // a hash but fails equals falls into the next case's check and finally reaches the base
        // class.
        switch (field.hashCode()) {
            case 102770138:
                if (field.equals("mCost")) {
                    // The double is truncated to int; for example, 12.9 stores 12.
                    this.mCost = ((int) value);
                    return value;
                }
            case 1272519015:
                if (field.equals("mOldCost")) {
                    this.mOldCost = ((int) value);
                    return value;
                }
            case 1797637354:
                if (field.equals("mItemData")) {
                    // The number itself becomes the stored offer record.
                    this.mItemData = value;
                    return value;
                }
            default:
                return super.__hx_setField_f(field, value, throwErrors);
        }
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean throwErrors) {
        // Unlike the numeric setter, this string switch also covers the three text fields; names
        // it does not list go to the base class.
        switch (field) {
            case "mCost":
                // Runtime.toInt converts dynamic values such as boxed numbers to int.
                this.mCost = Runtime.toInt(value);
                return value;
            case "mFrom":
                this.mFrom = (JavaTextExt) value;
                return value;
            case "mCostText":
                this.mCostText = (JavaTextExt) value;
                return value;
            case "mOldCostText":
                this.mOldCostText = (JavaTextExt) value;
                return value;
            case "mOldCost":
                this.mOldCost = Runtime.toInt(value);
                return value;
            case "mItemData":
                this.mItemData = value;
                return value;
            default:
                return super.__hx_setField(field, value, throwErrors);
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a Closure bound to this instance; field names return the current
        // value.
        switch (field) {
            case "getIdxByName":
                return new Closure(this, "getIdxByName");
            case "addText":
                return new Closure(this, "addText");
            case "init":
                return new Closure(this, "init");
            case "mCost":
                return this.mCost;
            case "mFrom":
                return this.mFrom;
            case "mCostText":
                return this.mCostText;
            case "mOldCostText":
                return this.mOldCostText;
            case "mOldCost":
                return this.mOldCost;
            case "mItemData":
                return this.mItemData;
            default:
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        switch (field.hashCode()) {
            case 102770138:
                if (field.equals("mCost")) {
                    return this.mCost;
                }
            case 1272519015:
                if (field.equals("mOldCost")) {
                    return this.mOldCost;
                }
            case 1797637354:
                if (field.equals("mItemData")) {
                    return Runtime.toDouble(this.mItemData);
                }
            default:
                return super.__hx_getField_f(field, throwErrors, handleProperties);
        }
    }

    @Override
    public Object __hx_invokeField(String field, haxe.root.Array dynargs) {
        // init and addText go through Runtime.slowCallField, while getIdxByName is called directly
        // with its first argument converted to a string.
        switch (field) {
            case "init":
            case "addText":
                return Runtime.slowCallField(this, field, dynargs);
            case "getIdxByName":
                return this.getIdxByName(Runtime.toString(dynargs.__get(0)));
            default:
                return super.__hx_invokeField(field, dynargs);
        }
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("mOldCostText");
        baseArr.push("mCostText");
        baseArr.push("mFrom");
        baseArr.push("mItemData");
        baseArr.push("mOldCost");
        baseArr.push("mCost");
        super.__hx_getFields(baseArr);
    }
}
