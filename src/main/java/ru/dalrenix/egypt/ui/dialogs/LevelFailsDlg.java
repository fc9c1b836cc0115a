/*
 * Shows a level-failed notice dialog. init builds the skin from atlas sprites, two text fields and
 * two buttons. open_Start fills the title, message and button label from the incoming data map and
 * binds the click callbacks. update swings and pulses the character wheel on every second frame.
 * The face frame and wheel sprites join the skin only after the open tween completes and leave it
 * before closing; either button plays a click sound and closes with a "button" entry, while the
 * __hx_ methods expose fields and methods by name to the Haxe runtime.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;

/**
 *
 * Замечание
 */

public class LevelFailsDlg extends DlgTween {

    //Текст заголовка
    public JavaTextExt mTitle;

    //Сообщение замечания
    public JavaTextExt mMessage;

    //Кнопка с закрытием
    public CloseBtn mCloseBtn;

    //Кнопка с надписью
    public DialogBtn mDialogBtn;

    //Рамка с отображением лица
    public JavaSpriteExt mChar;

    //Диск, на котором персонаж
    public JavaSpriteExt mWheelChar;

    //Центр диска, на котором персонаж
    public JavaSpriteExt mWheelCenter;

    //Счётчик кадров: диск вращается через кадр
    public int mFrameCount;

    //Значение для угла вращения
    public float mDelta;

    /**
     * Passes the EMPTY marker up without building anything; mFrameCount and mDelta keep their Java
     * default of zero.
     */
    public LevelFailsDlg(EmptyObject __hx_empty) {
        super(((EmptyObject) (EmptyObject.EMPTY)));
    }

    /**
     * Hands the asset loader to DlgTween with null as the second argument and starts the wheel
     * swing from angle zero.
     */
    public LevelFailsDlg(JavaAssetLoader res) {
        super(res, null);
        mFrameCount = 0;
        mDelta = 0;
    }

    /**
     *
     * Показать диалоговое окно
     */
    public static void open(JavaAssetLoader res, StringMap<java.lang.Object> in_data, java.lang.Object dialog_name, java.lang.Object layer_name) {
        // Each call opens a new dialog through the shared Dialogs instance; open_Start later reads
        // "title", "message" and "btn_label" from the incoming data.
        Dialogs.gInst().openDialog(new LevelFailsDlg(res), in_data, dialog_name, layer_name);
    }

    @Override
    public void init() {

        // A fresh mSkin holds every part; all positions below are in skin coordinates.
        mSkin = (new JavaSpriteExt());
        {
            // Top, middle and bottom backgrounds stack at y 30, 142 and 484; the middle piece sits
            // 8 px further right, at x 238 instead of 230.
            final JavaSpriteExt content = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg")));
            content.setPosition(((int) (230)), ((int) (30)));
            mSkin.addChild(content);
        }
        {
            final JavaSpriteExt content = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg")));
            content.setPosition(((int) (238)), ((int) (142)));
            mSkin.addChild(content);
        }
        {
            final JavaSpriteExt content = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg")));
            content.setPosition(((int) (230)), ((int) (484)));
            mSkin.addChild(content);
        }
        // The face frame and both wheel sprites are created here but not added; open_Complete adds
        // them and close_Go removes them.
        mChar = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char")));
        mChar.setPosition(((int) (42)), ((int) (118)));
        mWheelChar = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel")));
        // The centre anchor makes the wheel rotate and scale about its middle; the wheel centre
        // uses the same anchor and point (78, 122), so both stay aligned under the shared scale in
        // update.
        mWheelChar.setAnchor(0.5f, 0.5f);
        mWheelChar.setPosition(((int) (78)), ((int) (122)), ((int) (1)));
        mWheelCenter = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center")));
        mWheelCenter.setAnchor(0.5f, 0.5f);
        mWheelCenter.setPosition(((int) (78)), ((int) (122)), ((int) (1)));
        // Title and message start empty and get their text in open_Start.
        mTitle = (new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(-1840506881), null, null, null)));
        mTitle.setAnchor(((int) (1)), ((int) (1)));
        mTitle.setPosition(((int) (504)), ((int) (110)), ((int) (1)));
        mSkin.addChild(mTitle);
        mMessage = (new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(-1469169665), "center", true, ((int) (475)))));
        mMessage.setAnchor(((int) (1)), ((int) (1)));
        mMessage.setPosition(((int) (507)), ((int) (450)), ((int) (1)));
        mSkin.addChild(mMessage);
        // Only each button's skin sprite goes into mSkin; the control object itself stays
        // referenced by the field.
        mCloseBtn = (new CloseBtn(mResources, null));
        mCloseBtn.setPosition(((int) (730)), ((int) (29)), null);
        mSkin.addChild(mCloseBtn.getSkin());
        mDialogBtn = (new DialogBtn(mResources, null));
        // The label starts empty and takes the "btn_label" value on open.
        mDialogBtn.addText("", Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(1496190463), null, null, null));
        mDialogBtn.setPosition(((int) (397)), ((int) (500)), null);
        mSkin.addChild(mDialogBtn.getSkin());
        {
            final JavaSpriteExt content = (new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/broken-heart")));
            content.setAnchor(0.5f, 0.5f);
            content.setPosition(((int) (507)), ((int) (280)), ((int) (1)));
            mSkin.addChild(content);
        }
        // The base init runs last, after mSkin has been filled.
        super.init();
    }

    @Override
    public void open_Start() {

        // Title and message values are cast to CharSequence, so a non-text value throws
        // ClassCastException; the button label goes through Runtime.toString, which converts any
        // value.
        mTitle.setText(((java.lang.CharSequence) (((StringMap<java.lang.Object>) mIncomingData).get("title"))));
        mMessage.setText(((java.lang.CharSequence) (((StringMap<java.lang.Object>) mIncomingData).get("message"))));
        mDialogBtn.setText(Runtime.toString(((StringMap<java.lang.Object>) mIncomingData).get("btn_label")));
        // Callbacks are bound on every open and cleared in close_Complete; the closure names must
        // match the cases in __hx_invokeField.
        mCloseBtn.clb_click(new Closure(this, "_clickCloseBtn"));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));
        super.open_Start();
    }

    @Override
    public void update(float dt) {

        // Pre-increment makes the first call count 1 (odd), so the wheel moves on calls 2, 4, 6
        // and so on. Each move adds 0.025 to mDelta, so a full sine cycle takes about 2π/0.025 ≈
        // 251 moves, or roughly 503 frames.
        if (((++ mFrameCount) % 2) == 0) {
            // Skips the swing while init has not yet created the wheel; mWheelCenter is created
            // right after mWheelChar, so it is not checked separately.
            if (mWheelChar != null) {
                // mDelta is increased before sin is taken. For example, on the first move
                // sin(0.025) ≈ 0.025, giving rotation ≈ 4.5 and scale ≈ 1.0025; overall the
                // rotation stays within ±180 and the scale within 0.9–1.1.
                float val = ((float) (Math.sin(mDelta += 0.025f)));
                mWheelChar.setRotation(0 + val * ((float) (180)));
                float sc = (float) (1.0 + (val * 0.1));
                mWheelChar.setScale(sc);
                mWheelCenter.setScale(sc);
            }
            ;
        }
        ;
        // The base update runs on every frame, whether or not the wheel moved.
        super.update(dt);
    }

    @Override
    public void open_Complete(Tween tw) {

        // Adds the character sprites only after the open tween has finished.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }

    @Override
    public void close_Go(StringMap<java.lang.Object> out_data) {

        // Takes the character sprites out of the skin before the base close begins.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);
        super.close_Go(out_data);
    }

    @Override
    public void close_Complete(Tween tw) {

        // Unbinds both callbacks once closing finishes; the next open_Start binds new ones.
        mCloseBtn.clb_click(null);
        mDialogBtn.clb_click(null);
        super.close_Complete(tw);
    }

    public void _clickCloseBtn(JavaControl target) {

        Audios.playSound("click");
        // Reports which button closed the dialog: "close" here, "ok" in _clickBtn.
        final StringMap<java.lang.Object> out_data = new StringMap<java.lang.Object>();
        out_data.set("button", "close");
        close_Go(out_data);
    }

    public void _clickBtn(JavaControl target) {

        Audios.playSound("click");
        final StringMap<java.lang.Object> out_data = new StringMap<java.lang.Object>();
        out_data.set("button", "ok");
        close_Go(out_data);
    }

    @Override
    public double __hx_setField_f(String field, double v, boolean handleProperties) {

        // Matches on the String hashCode, then confirms with equals to rule out collisions; any
        // other name goes to the base class.
        switch (field.hashCode()) {
            case -897217553:
                if (field.equals("mFrameCount")) {
                    // The double is truncated to int, so 2.9 becomes 2, but the original v is
                    // returned.
                    this.mFrameCount = ((int) (v));
                    return v;
                }

                break;
            case -1108474037:
                if (field.equals("mDelta")) {
                    // Narrowed to float, so precision beyond float is lost.
                    this.mDelta = ((float) (v));
                    return v;
                }

                break;
        }
        ;
        return super.__hx_setField_f(field, v, handleProperties);
    }

    @Override
    public java.lang.Object __hx_setField(String field, java.lang.Object v, boolean handleProperties) {

        // Numeric fields are converted through Runtime; object fields are cast directly, so a
        // value of the wrong type throws ClassCastException. The value is returned as it was
        // passed in.
        switch (field) {
            case "mMessage":
                this.mMessage = ((JavaTextExt) (v));
                return v;
            case "mChar":
                this.mChar = ((JavaSpriteExt) (v));
                return v;
            case "mDialogBtn":
                this.mDialogBtn = ((DialogBtn) (v));
                return v;
            case "mDelta":
                this.mDelta = ((float) (Runtime.toDouble(v)));
                return v;
            case "mWheelChar":
                this.mWheelChar = ((JavaSpriteExt) (v));
                return v;
            case "mTitle":
                this.mTitle = ((JavaTextExt) (v));
                return v;
            case "mWheelCenter":
                this.mWheelCenter = ((JavaSpriteExt) (v));
                return v;
            case "mCloseBtn":
                this.mCloseBtn = ((CloseBtn) (v));
                return v;
            case "mFrameCount":
                this.mFrameCount = ((int) (Runtime.toInt(v)));
                return v;
            default:
                break;
        }
        ;
        return super.__hx_setField(field, v, handleProperties);
    }

    @Override
    public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {

        // Method names return a new Closure on each call; the primitive fields come back boxed.
        switch (field) {
            case "mMessage":
                return this.mMessage;
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "update":
                return new Closure(this, "update");
            case "init":
                return new Closure(this, "init");
            case "mDialogBtn":
                return this.mDialogBtn;
            case "_clickCloseBtn":
                return new Closure(this, "_clickCloseBtn");
            case "mChar":
                return this.mChar;
            case "mFrameCount":
                return this.mFrameCount;
            case "mTitle":
                return this.mTitle;
            case "close_Go":
                return new Closure(this, "close_Go");
            case "mDelta":
                return this.mDelta;
            case "_clickBtn":
                return new Closure(this, "_clickBtn");
            case "close_Complete":
                return new Closure(this, "close_Complete");
            case "mCloseBtn":
                return this.mCloseBtn;
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return this.mWheelChar;
            case "mWheelCenter":
                return this.mWheelCenter;
            default:
                break;
        }
        ;
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {

        // Same hashCode-plus-equals dispatch as __hx_setField_f, returning the numeric fields
        // widened to double.
        switch (field.hashCode()) {
            case -897217553:
                if (field.equals("mFrameCount")) {
                    return ((double) (this.mFrameCount));
                }

                break;
            case -1108474037:
                if (field.equals("mDelta")) {
                    return ((double) (this.mDelta));
                }

                break;
        }
        ;
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }

    @Override
    public java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs) {

        // Lifecycle methods go through Runtime.slowCallField. The click handlers are called
        // directly with argument 0 cast to JavaControl and return null because they are void.
        switch (field) {
            case "open_Complete":
            case "close_Go":
            case "update":
            case "init":
            case "close_Complete":
            case "open_Start":
                return Runtime.slowCallField(this, field, dynargs);
            case "_clickBtn":
                this._clickBtn((( JavaControl )(dynargs.__get(0))));
                return null;
            case "_clickCloseBtn":
                this._clickCloseBtn((( JavaControl )(dynargs.__get(0))));
                return null;
            default:
                break;
        }
        ;
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
        // Lists this class's fields first, then the base adds its own names to the same array.
        baseArr.push("mFrameCount");
        baseArr.push("mDelta");
        baseArr.push("mWheelCenter");
        baseArr.push("mWheelChar");
        baseArr.push("mChar");
        baseArr.push("mDialogBtn");
        baseArr.push("mCloseBtn");
        baseArr.push("mMessage");
        baseArr.push("mTitle");
        super.__hx_getFields(baseArr);
    }
}
