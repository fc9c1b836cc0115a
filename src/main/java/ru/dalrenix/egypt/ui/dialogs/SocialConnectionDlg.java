/*
 * Runs a popup in which the player picks which social network, keyed "od" or "vk", the game is
 * connected to. init builds the skin and controls once. open_Start fills the texts from the
 * incoming StringMap, checks the box that matches JavaSocialObject.type and wires the click
 * callbacks. A checkbox click either blocks "od" with an information popup, closes at once when
 * nothing is connected, or asks for confirmation and keeps the pending choice in mPlayerSelection
 * until clb_ConfirmationDlg closes with it. Each close started here passes a StringMap whose
 * "button" value is "close", a network key or "none".
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaCheckBox;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.ApiOkCbx;
import ru.dalrenix.egypt.ui.controls.ApiVkCbx;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;

/**
 *   Dialog for choosing the social network the game is connected to.
 */
public class SocialConnectionDlg extends DlgTween   {

    public JavaSpriteExt   mChar;
    public JavaSpriteExt   mWheelChar;
    public JavaSpriteExt   mWheelCenter;
    public JavaTextExt     mTitle;
    public JavaTextExt     mMessage;
    public CloseBtn        mCloseBtn;
    public DialogBtn       mDialogBtn;
    public ApiOkCbx        mApiOkCbx;
    public ApiVkCbx        mApiVkCbx;

    /**
     * Pending choice held between opening ConfirmationDlg and its callback: "none" means
     * disconnect the current network, and a network key means switch to it. open_Start resets it
     * to "".
     */
    public String          mPlayerSelection;

    /**
     * Set to zero by the resource constructor and otherwise reached only by name, through the
     * reflection methods below.
     */
    public int             mFrameCount;
    public float           mDelta;

    /**
     * --- Static methods ---
     */
    public static void open(JavaAssetLoader aResources, StringMap<Object> aData, Object aClb, Object aMode) {
        // Builds a new dialog on every call and hands it to the shared Dialogs instance. aData
        // must be a StringMap carrying the keys that open_Start reads: "title", "message",
        // "ok_api", "vk_api" and "btn_label".
        Dialogs.gInst().openDialog(new SocialConnectionDlg(aResources), aData, aClb, aMode);
    }

    /**
     * --- Methods ---
     */
    public SocialConnectionDlg(EmptyObject aEmpty) {
        // Passes the empty marker straight to the base class. No resources are stored and the
        // numeric fields keep their Java defaults.
        super(EmptyObject.EMPTY);
    }

    public SocialConnectionDlg(JavaAssetLoader aResources)  {
        super(aResources, null);
        mFrameCount = 0;
        mDelta = 0.0F;
    }

    @Override
    public void init() {
        // The background is stacked from three atlas pieces at fixed pixel positions: top at y 30,
        // middle at y 142 and bottom at y 484. The middle piece sits 8 pixels further right than
        // the other two.
        mSkin = new JavaSpriteExt();
        JavaSpriteExt lTmp;
        // mSkin
        lTmp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        lTmp.setPosition(230.0F, 30.0F);
        mSkin.addChild(lTmp);

        lTmp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        lTmp.setPosition(238.0F, 142.0F);
        mSkin.addChild(lTmp);

        lTmp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        lTmp.setPosition(230.0F, 484.0F);
        mSkin.addChild(lTmp);

        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        mChar.setPosition(42.0F, 118.0F);

        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        mWheelChar.setAnchor(0.5F, 0.5F);
        // The wheel and its center use the same anchor and position, so their centers coincide at
        // (78, 122).
        mWheelChar.setPosition(78.0F, 122.0F, Integer.valueOf(1));

        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(0.5F, 0.5F);
        mWheelCenter.setPosition(78.0F, 122.0F, Integer.valueOf(1));

        mTitle      = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(0x924C17FF), null, null, null));
        mTitle.setAnchor(1,1);
        mTitle.setPosition(504.0F, 110.0F, Integer.valueOf(1));
        mSkin.addChild(mTitle);

        mMessage    = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_SMALL), Integer.valueOf(0xA86E3FFF), "center", Boolean.valueOf(true), Integer.valueOf(470)));
        mMessage.setInteractive(false);
        mMessage.setAnchor(1,1);
        mMessage.setPosition(504.0F, 440.0F, Integer.valueOf(1));
        mSkin.addChild(mMessage);

        mCloseBtn = new CloseBtn(mResources, null);
        mCloseBtn.setPosition(730.0F, 29.0F, null);
        mSkin.addChild(mCloseBtn.getSkin());

        mDialogBtn = new DialogBtn(mResources, null);
        mDialogBtn.addText("", Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(0x592E0DFF), null, null, null));
        mDialogBtn.setPosition(397.0F, 500.0F, null);
        mSkin.addChild(mDialogBtn.getSkin());

        // Each checkbox gets its key through a dynamic object field named "key".
        // _clickSocialApiCbx reads it back with getKey() to tell which box was clicked.
        mApiOkCbx = new ApiOkCbx(mResources, new DynamicObject(new String[]{"key"}, new Object[]{"od"}, new String[0], new double[0]));
        mApiOkCbx.setPosition(320.0F, 200.0F, null);
        mSkin.addChild(mApiOkCbx.getSkin());

        mApiVkCbx = new ApiVkCbx(mResources, new DynamicObject(new String[]{"key"}, new Object[]{"vk"}, new String[0], new double[0]));
        mApiVkCbx.setPosition(320.0F, 280.0F, null);
        mSkin.addChild(mApiVkCbx.getSkin());

        // The base init is called last, after the whole skin tree and every control exist.
        super.init();
    }

    @Override
    public void open_Start() {
        // Cleared on each opening so that a choice left pending from an earlier opening does not
        // carry over.
        mPlayerSelection = "";

        // mIncomingData must be a StringMap. "title" and "message" are cast straight to
        // CharSequence, so a non-text value there throws ClassCastException. "ok_api", "vk_api"
        // and "btn_label" are converted with Runtime.toString instead.
        mTitle.setText((CharSequence) ((StringMap) mIncomingData).get("title"));

        mApiOkCbx.setText(Runtime.toString(((StringMap) mIncomingData).get("ok_api")));
        // At most one box starts checked: the one whose key equals the connected type. With type
        // "none", both start unchecked.
        mApiOkCbx.setChecked(Runtime.valEq(JavaSocialObject.type, "od"));
        // Both checkboxes share one handler and are told apart only by their keys.
        mApiOkCbx.clb_click(new Closure(this, "_clickSocialApiCbx"));

        mApiVkCbx.setText(Runtime.toString(((StringMap) mIncomingData).get("vk_api")));
        mApiVkCbx.setChecked(Runtime.valEq(JavaSocialObject.type, "vk"));
        mApiVkCbx.clb_click(new Closure(this, "_clickSocialApiCbx"));


        mMessage.setText((CharSequence) ((StringMap) mIncomingData).get("message"));
        mDialogBtn.setText(Runtime.toString(((StringMap) mIncomingData).get("btn_label")));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));

        // The close button and the dialog button share _clickBtn, so both close the dialog with
        // "button" set to "close".
        mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
        super.open_Start();
    }

    @Override
    public void close_Complete(Tween aTween)  {
        // The button callbacks are set again to _clickBtn. The checkbox callbacks are cleared with
        // null, so neither box calls _clickSocialApiCbx once the dialog has closed.
        mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));

        mApiOkCbx.clb_click(null);
        mApiVkCbx.clb_click(null);

        super.close_Complete(aTween);
    }

    /**
     * aBtn is ignored, because every button closes the dialog the same way.
     */
    public void _clickBtn(JavaControl aBtn) {
        Audios.playSound("click");

        StringMap<Object> lData = new StringMap<>();
        lData.set("button", "close");
        close_Go(lData);
    }

    public void _clickSocialApiCbx(JavaControl aBtn) {
        Audios.playSound("click");
        // The cast is valid because only the two checkboxes register this handler.
        String key = ((JavaCheckBox) aBtn).getKey();

        // "od" is tested before the connection state, so it is blocked even when it is the
        // connected type. The box is unchecked again and an information popup opens with localized
        // texts, while this dialog stays open.
        if (Runtime.valEq(key, "od")){
            mApiOkCbx.setChecked(false);
            StringMap<Object> lData = new StringMap<>();
            lData.set("title", LocaleData.getLoc("information_dialog.od_lock.title"));
            lData.set("message", LocaleData.getLoc("information_dialog.od_lock.message"));
            lData.set("btn_label", LocaleData.getLoc("information_dialog.od_lock.label_button"));
            InformationDlg.open(mResources, lData, null, Dialogs.MODE_POPUP);
        } else
        if (Runtime.valEq(JavaSocialObject.type, "none")) { // no social network connected yet
            // With nothing connected, the choice applies without confirmation. For example, with
            // type "none", clicking the "vk" box closes the dialog with "button" set to "vk".
            StringMap<Object> lData = new StringMap<>();
            lData.set("button", key);
            close_Go(lData);

        } else if (Runtime.valEq(JavaSocialObject.type, key)){ // the checked network is the connected one
            // Clicking the box of the network already connected means disconnect. For example,
            // with type "vk", clicking "vk" and pressing the left button closes the dialog with
            // "button" set to "none".
            mPlayerSelection = "none" ;
            StringMap<Object> lData = new StringMap<>();
            lData.set("title", LocaleData.getLoc("confirm_dlg.disconnection_ok.ttl"));
            lData.set("message", LocaleData.getLoc("confirm_dlg.disconnection_ok.msg"));
            lData.set("lBtn_label", LocaleData.getLoc("confirm_dlg.disconnection_ok.l_btn"));
            lData.set("rBtn_label", LocaleData.getLoc("confirm_dlg.disconnection_ok.r_btn"));
            // The answer comes back through clb_ConfirmationDlg, which reads mPlayerSelection, so
            // it must be set before this call.
            ConfirmationDlg.open(mResources, lData, new Closure(this, "clb_ConfirmationDlg"), Dialogs.MODE_POPUP);

        } else
        {
            // A different network while one is connected means switch. Since "od" is caught
            // earlier, only key "vk" reaches this branch, for example while type is "od". It uses
            // the same localized texts as the disconnect branch.
            mPlayerSelection = key;
            StringMap<Object> lData = new StringMap<>();
            lData.set("title", LocaleData.getLoc("confirm_dlg.disconnection_ok.ttl"));
            lData.set("message", LocaleData.getLoc("confirm_dlg.disconnection_ok.msg"));
            lData.set("lBtn_label", LocaleData.getLoc("confirm_dlg.disconnection_ok.l_btn"));
            lData.set("rBtn_label", LocaleData.getLoc("confirm_dlg.disconnection_ok.r_btn"));
            ConfirmationDlg.open(mResources, lData, new Closure(this, "clb_ConfirmationDlg"), Dialogs.MODE_POPUP);
        }
    }

    public void clb_ConfirmationDlg(StringMap aResult)    {
        // Only the "left" button confirms. A null result or any other button restores both check
        // states from JavaSocialObject.type, which undoes the toggle made by the click.
        if (aResult!=null && Runtime.eq(aResult.get("button"),"left"))
        {
            StringMap<Object> lData = new StringMap<>();
            lData.set("button", mPlayerSelection);
            close_Go(lData);
        }else{
            mApiOkCbx.setChecked(Runtime.valEq(JavaSocialObject.type, "od"));
            mApiVkCbx.setChecked(Runtime.valEq(JavaSocialObject.type, "vk"));
        }
    }

    /**
     * --- Reflection support (fields and methods are accessed by name) ---
     */
    @Override
    public double __hx_setField_f(String aName, double aValue, boolean aHandleProperties) {
        // Numeric setter used by name lookups. mFrameCount is truncated by the int cast, so 2.9
        // becomes 2, while mDelta is narrowed to float. Names not matched here go to the base
        // class.
        switch (aName) {
            case "mFrameCount":
                mFrameCount = (int) aValue;
                return aValue;
            case "mDelta":
                mDelta = (float) aValue;
                return aValue;
            default:
                break;
        }
        return super.__hx_setField_f(aName, aValue, aHandleProperties);
    }

    @Override
    public Object __hx_setField(String aName, Object aValue, boolean aHandleProperties) {
        // Object setter. The casts throw ClassCastException when a value has the wrong type. For
        // the numeric fields, aValue is returned as given, not as the converted value that was
        // stored.
        switch (aName) {
            case "mDelta":
                mDelta = (float) Runtime.toDouble(aValue);
                return aValue;
            case "mTitle":
                mTitle = (JavaTextExt) aValue;
                return aValue;
            case "mFrameCount":
                mFrameCount = Runtime.toInt(aValue);
                return aValue;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) aValue;
                return aValue;
            case "mMessage":
                mMessage = (JavaTextExt) aValue;
                return aValue;
            case "mPlayerSelection":
                mPlayerSelection = Runtime.toString(aValue);
                return aValue;
            case "mChar":
                mChar = (JavaSpriteExt) aValue;
                return aValue;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) aValue;
                return aValue;
            case "mApiOkCbx":
                mApiOkCbx = (ApiOkCbx) aValue;
                return aValue;
            case "mApiVkCbx":
                mApiVkCbx = (ApiVkCbx) aValue;
                return aValue;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) aValue;
                return aValue;
            case "mCloseBtn":
                mCloseBtn = (CloseBtn) aValue;
                return aValue;
            default:
                break;
        }
        return super.__hx_setField(aName, aValue, aHandleProperties);
    }

    @Override
    public Object __hx_getField(String aName, boolean aThrowErrors, boolean aIsCheck, boolean aHandleProperties) {
        // Field names return the current value. Method names return a new Closure on each lookup,
        // so two lookups of the same method give distinct objects.
        switch (aName) {
            case "_clickSocialApiCbx":
                return new Closure(this, "_clickSocialApiCbx");
            case "mDelta":
                return mDelta;
            case "mTitle":
                return mTitle;
            case "mFrameCount":
                return mFrameCount;
            case "mDialogBtn":
                return mDialogBtn;
            case "mMessage":
                return mMessage;
            case "init":
                return new Closure(this, "init");
            case "mPlayerSelection":
                return mPlayerSelection;
            case "mChar":
                return mChar;
            case "clb_ConfirmationDlg":
                return new Closure(this, "clb_ConfirmationDlg");
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return mWheelChar;
            case "_clickBtn":
                return new Closure(this, "_clickBtn");
            case "mApiOkCbx":
                return mApiOkCbx;
            case "mApiVkCbx":
                return mApiVkCbx;
            case "mWheelCenter":
                return mWheelCenter;
            case "mCloseBtn":
                return mCloseBtn;
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                break;
        }
        return super.__hx_getField(aName, aThrowErrors, aIsCheck, aHandleProperties);
    }

    @Override
    public double __hx_getField_f(String aName, boolean aThrowErrors, boolean aHandleProperties) {
        // mFrameCount and mDelta are widened to double. Other names fall through to the base
        // class.
        switch (aName) {
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            default:
                break;
        }
        return super.__hx_getField_f(aName, aThrowErrors, aHandleProperties);
    }

    @Override
    public Object __hx_invokeField(String aName, Array aArgs) {
        // The three handlers are called directly with their first argument cast, and they return
        // null because they are void. The overridden lifecycle methods are dispatched through
        // Runtime.slowCallField.
        switch (aName) {
            case "_clickSocialApiCbx":
                _clickSocialApiCbx((JavaControl) aArgs.__get(0));
                return null;
            case "close_Complete":
            case "open_Start":
            case "init":
                return Runtime.slowCallField(this, aName, aArgs);
            case "clb_ConfirmationDlg":
                clb_ConfirmationDlg((StringMap) aArgs.__get(0));
                return null;
            case "_clickBtn":
                _clickBtn((JavaControl) aArgs.__get(0));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(aName, aArgs);
    }

    @Override
    public void __hx_getFields(Array<String> aFields) {
        // Lists only this class's field names, not its methods, and then lets the base class
        // append its own.
        aFields.push("mPlayerSelection");
        aFields.push("mFrameCount");
        aFields.push("mDelta");
        aFields.push("mWheelCenter");
        aFields.push("mWheelChar");
        aFields.push("mChar");
        aFields.push("mApiVkCbx");
        aFields.push("mApiOkCbx");
        aFields.push("mDialogBtn");
        aFields.push("mCloseBtn");
        aFields.push("mMessage");
        aFields.push("mTitle");
        super.__hx_getFields(aFields);
    }
}
