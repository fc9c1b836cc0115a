/*
 * Shows the reward from a fortune wheel bonus. init builds the skin once, open_Start reads
 * "bonusIdx" from the incoming data to pick the icon and localized texts, and update sways the
 * wheel character every second frame. The three character sprites are attached to the skin only
 * between the end of the opening tween and the start of closing. Click callbacks are bound on
 * every open and cleared when closing completes. The __hx_ overrides let Haxe dynamic access read,
 * write, list and invoke this class's own fields by name, passing any other name to the parent.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.DialogCbx;
import ru.dalrenix.egypt.ui.controls.InfoBtn;

@SuppressWarnings("unchecked")
public class BonusFortuneDlg extends DlgTween {
    /**
     * These three sprites are created in init but added to mSkin only in open_Complete and removed
     * in close_Go, so they are visible only while the dialog is fully open.
     */
    public JavaSpriteExt mChar;
    public JavaSpriteExt mWheelChar;
    public JavaSpriteExt mWheelCenter;

    public JavaTextExt mTitle;
    public JavaTextExt mMessage;
    public DialogBtn mDialogBtn;

    public JavaSpriteExt mBonus;
    public InfoBtn mInfoBtn;
    public DialogCbx mShareCbx;

    /**
     * Index into mListIcons and suffix of the bonus locale keys; init loads nine icons, so it must
     * lie in 0..8.
     */
    public int mBonusIdx;
    public Array<JavaTextureRegionExt> mListIcons;
    /**
     * Animation state for update: the counter rises every frame and mDelta only on even counts.
     */
    public int mFrameCount = 0;
    public float mDelta = 0;

    /**
     * Passes the empty marker to the parent; unlike the other constructor it gives no asset
     * loader.
     */
    public BonusFortuneDlg(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public BonusFortuneDlg(JavaAssetLoader source) {
        super(source, null);
    }

    //--------- static functions ---------

    public static void open(JavaAssetLoader source, StringMap<Object> data, Object clbObj, Object clbFunc) {
        // Each call builds a fresh dialog and hands it to the Dialogs instance; data must hold
        // "bonusIdx" for open_Start.
        Dialogs.gInst().openDialog(new BonusFortuneDlg(source), data, clbObj, clbFunc);
    }

    //--------- public functions ---------

    @Override
    public void init() {
        // The skin must exist before any child is added, and super.init() runs only after all
        // children are built.
        mSkin = new JavaSpriteExt();

        JavaSpriteExt sp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        sp.setPosition(230, 30);
        mSkin.addChild(sp);

        // The middle piece sits 8 px right of the top and bottom pieces (238 against 230).
        sp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        sp.setPosition(238, 142);
        mSkin.addChild(sp);

        sp = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        sp.setPosition(230, 484);
        mSkin.addChild(sp);

        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        mChar.setPosition(42, 118);

        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        // The centred anchor makes the rotation applied in update turn the wheel about its middle.
        mWheelChar.setAnchor(0.5f, 0.5f);
        mWheelChar.setPosition(78, 122, 1);

        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(0.5f, 0.5f);
        mWheelCenter.setPosition(78, 122, 1);

        // Texts and labels start empty and are filled in open_Start, so locale lookups happen on
        // each open.
        mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
        mTitle.setAnchor(1, 1);
        mTitle.setPosition(504, 110, 1);
        mSkin.addChild(mTitle);

        // Centred message wrapped at a width of 475.
        mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));
        mMessage.setAnchor(1, 1);
        mMessage.setPosition(507, 180, 1);
        mSkin.addChild(mMessage);

        mDialogBtn = new DialogBtn(mResources, null);
        mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        mDialogBtn.setPosition(397, 500, null);
        mSkin.addChild(mDialogBtn.getSkin());

        mBonus = new JavaSpriteExt();
        mBonus.setPosition(415, 230);
        mSkin.addChild(mBonus);
        mListIcons = new Array<JavaTextureRegionExt>();
        // Loads icons bonus-0 through bonus-8 in order, so list position equals the bonus index.
        for (int i=0;i<9;++i)
            mListIcons.push(mResources.getTextureRegionFromAtlas("dialogs/bonus-" +i));

        mInfoBtn = new InfoBtn(mResources, null);
        mInfoBtn.setPosition(595, 235, null);
        mSkin.addChild(mInfoBtn.getSkin());

        mShareCbx = new DialogCbx(mResources, null);
        mShareCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, null, null, null));
        mShareCbx.setPosition(350, 450, null);
        // The share checkbox stays hidden, although open_Start still sets its label, state and
        // callback.
        mShareCbx.setVisible(false);
        mSkin.addChild(mShareCbx.getSkin());

        super.init();
    }

    @Override
    public void open_Start() {
        // Example: bonusIdx 3 selects texture bonus-3 here, then locale keys
        // bonus_fortune_dlg.name3 below and info3 in _clickInfoBtn.
        mBonusIdx = haxe.lang.Runtime.toInt(((StringMap)mIncomingData).get("bonusIdx"));
        mBonus.setTexture(mListIcons.__get(mBonusIdx));

        mTitle.setText(LocaleData.getLoc("bonus_fortune_dlg.ttl"));
        // The message is two lines: the shared text, then the name of this bonus.
        mMessage.setText(LocaleData.getLoc("bonus_fortune_dlg.msg") +"\n" +LocaleData.getLoc("bonus_fortune_dlg.name" +mBonusIdx));

        mShareCbx.setText(LocaleData.getLoc("bonus_fortune_dlg.shr"));
        // The checkbox is reset to checked on every open.
        mShareCbx.setChecked(true);
        // Callbacks are bound by method name and detached again in close_Complete.
        mShareCbx.clb_click(new Closure(this, "_clickShareCbx"));

        mInfoBtn.clb_click(new Closure(this, "_clickInfoBtn"));
        mDialogBtn.setText(LocaleData.getLoc("bonus_fortune_dlg.btn"));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));

        // Called only after the texts, icon and callbacks are in place.
        super.open_Start();
    }

    @Override
    public void update(float dt) {
        mFrameCount++;
        // The null check skips the animation if update runs before init has created the sprite.
        // Example: mDelta grows by 0.025 per step, so after 40 steps (80 frames) it is 1.0, ang =
        // sin(1.0) ≈ 0.84, rotation ≈ 151 and scale ≈ 1.084; one full swing takes about 251 steps
        // (≈503 frames).
        if ((mFrameCount %2 == 0) && mWheelChar != null) {
            mDelta += 0.025f;
            float ang = (float) Math.sin(mDelta);
            // Rotation swings between -180 and 180; the centre sprite is only scaled, never
            // rotated.
            mWheelChar.setRotation(180.0f *ang);

            // Scale stays within 0.9..1.1, and the same value goes to the wheel and its centre.
            float scale = (float) (1.0 +0.1 *ang);
            mWheelChar.setScale(scale);
            mWheelCenter.setScale(scale);
        }
        // The parent update runs every frame, even when the animation step is skipped.
        super.update(dt);
    }

    @Override
    public void open_Complete(Tween tween) {
        // Added after everything built in init, so these sprites come last among the skin's
        // children.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }

    @Override
    public void close_Go(StringMap<Object> data) {
        // The sprites are detached before the parent starts closing.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);

        super.close_Go(data);
    }

    @Override
    public void close_Complete(Tween tween) {
        // Clearing the callbacks stops the closed dialog from reacting to clicks until open_Start
        // binds them again.
        mInfoBtn.clb_click(null);
        mDialogBtn.clb_click(null);
        mShareCbx.clb_click(null);

        super.close_Complete(tween);        
    }
	
	public void _clickBtn(JavaControl sender) {
        Audios.playSound("click");        
        // Closes without result data.
        close_Go(null);
	}

    /**
     * Opens InformationDlg as a popup over this dialog, with no callback, so this dialog stays
     * open and unchanged.
     */
    public void _clickInfoBtn(JavaControl sender) {
        Audios.playSound("click");        

        StringMap<Object> data = new StringMap<Object>();
        data.set("title", LocaleData.getLoc("bonus_fortune_dlg.ttl_1"));
        // The help text is chosen by the same bonus index as the icon.
        data.set("message", LocaleData.getLoc("bonus_fortune_dlg.info" +mBonusIdx));
        data.set("btn_label", LocaleData.getLoc("bonus_fortune_dlg.btn_1"));
        InformationDlg.open(mResources, data, null, Dialogs.MODE_POPUP);
    }

    /**
     * Only plays the click sound; the checkbox state is not read anywhere in this class.
     */
    public void _clickShareCbx(JavaControl sender) {
        Audios.playSound("click");        
    }

    //--------- reflection ---------

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Numeric setter: values are narrowed by casts, e.g. 2.7 stored in mFrameCount becomes 2,
        // while the unchanged double is returned.
        switch (field) {
            case "mFrameCount":
                mFrameCount = (int) value;
                return value;
            case "mDelta":
                mDelta = (float) value;
                return value;
            case "mBonusIdx":
                mBonusIdx = (int) value;
                return value;
            default:
                return super.__hx_setField_f(field, value, handleProperties);
        }
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Reference setter: object fields are cast to their declared types, and numbers are
        // converted through the Haxe runtime; unknown names go to the parent.
        switch (field) {
            case "mBonusIdx":
                mBonusIdx = haxe.lang.Runtime.toInt(value);
                return value;
            case "mBonus":
                mBonus = (JavaSpriteExt) value;
                return value;
            case "mDelta":
                mDelta = (float) haxe.lang.Runtime.toDouble(value);
                return value;
            case "mTitle":
                mTitle = (JavaTextExt) value;
                return value;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt(value);
                return value;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) value;
                return value;
            case "mMessage":
                mMessage = (JavaTextExt) value;
                return value;
            case "mShareCbx":
                mShareCbx = (DialogCbx) value;
                return value;
            case "mChar":
                mChar = (JavaSpriteExt) value;
                return value;
            case "mInfoBtn":
                mInfoBtn = (InfoBtn) value;
                return value;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) value;
                return value;
            case "mListIcons":
                mListIcons = (Array) value;
                return value;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) value;
                return value;
            default:
                return super.__hx_setField(field, value, handleProperties);
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Fields return their current value; method names return a new Closure bound to this on
        // each call.
        switch (field) {
            case "mBonusIdx":
                return mBonusIdx;
            case "_clickShareCbx":
                return new Closure(this, "_clickShareCbx");
            case "mBonus":
                return mBonus;
            case "mDelta":
                return mDelta;
            case "mTitle":
                return mTitle;
            case "mFrameCount":
                return mFrameCount;
            case "mDialogBtn":
                return mDialogBtn;
            case "update":
                return new Closure(this, "update");
            case "mMessage":
                return mMessage;
            case "mShareCbx":
                return mShareCbx;
            case "init":
                return new Closure(this, "init");
            case "mChar":
                return mChar;
            case "mInfoBtn":
                return mInfoBtn;
            case "_clickInfoBtn":
                return new Closure(this, "_clickInfoBtn");
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return mWheelChar;
            case "mListIcons":
                return mListIcons;
            case "_clickBtn":
                return new Closure(this, "_clickBtn");
            case "close_Go":
                return new Closure(this, "close_Go");
            case "mWheelCenter":
                return mWheelCenter;
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        // Numeric getter for the three number fields; ints and the float are widened to double.
        switch (field) {
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            case "mBonusIdx":
                return mBonusIdx;
            default:
                return super.__hx_getField_f(field, throwErrors, handleProperties);
        }
    }

    @Override
    public Object __hx_invokeField(String field, Array args) {
        // Click handlers are called directly with the first argument cast to JavaControl;
        // lifecycle methods go through slowCallField instead.
        switch (field) {
            case "_clickShareCbx":
                _clickShareCbx((JavaControl) args.__get(0));
                return null;
            case "_clickInfoBtn":
                _clickInfoBtn((JavaControl) args.__get(0));
                return null;
            case "_clickBtn":
                _clickBtn((JavaControl) args.__get(0));
                return null;
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, field, args);
            default:
                return super.__hx_invokeField(field, args);
        }
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        // Appends this class's field names, then lets the parent add its own.
        fields.push("mListIcons");
        fields.push("mBonusIdx");
        fields.push("mFrameCount");
        fields.push("mDelta");
        fields.push("mWheelCenter");
        fields.push("mWheelChar");
        fields.push("mChar");
        fields.push("mDialogBtn");
        fields.push("mShareCbx");
        fields.push("mInfoBtn");
        fields.push("mBonus");
        fields.push("mMessage");
        fields.push("mTitle");
        super.__hx_getFields(fields);
    }

}
