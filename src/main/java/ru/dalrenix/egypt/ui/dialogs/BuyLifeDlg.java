/*
 * Builds and runs a modal dialog that offers to buy a life, either with in-game coins or with real
 * money. init assembles a sprite skin of backgrounds, a character with a spinning wheel, a title
 * and three buttons. open_Start then fills in localized text, prices and click handlers before the
 * parent's opening sequence runs. Each button handler plays a click sound and closes the dialog
 * through close_Go, passing a props map whose "button" entry names the choice. update wobbles the
 * wheel every second frame, and the __hx_ methods expose the fields and handlers to the Haxe
 * runtime's reflective lookups.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.BuyLifeBtn_0;
import ru.dalrenix.egypt.ui.controls.BuyLifeBtn_1;
import ru.dalrenix.egypt.ui.controls.CloseBtn;

public class BuyLifeDlg extends DlgTween{
    /**
     * Constructor that takes the runtime's EmptyObject marker; it forwards EmptyObject.EMPTY and
     * leaves the animation counters at their Java defaults.
     */
    public BuyLifeDlg(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * Normal constructor; null goes to the parent's second argument, and both counters start at
     * zero so the wheel begins unrotated at scale 1.
     */
    public BuyLifeDlg(JavaAssetLoader assets) {
        super(assets, null);
        this.mFrameCount = 0;
        this.mDelta = 0.0f;
    }

    /**
     * Creates a fresh dialog on every call and hands it, with the caller's props, end callback and
     * that callback's this-object, to the shared Dialogs instance to open.
     */
    static public void open(JavaAssetLoader assets, StringMap<Object> pProps, Object pClbEnd, Object pClbThisArg) {
        Dialogs.gInst().openDialog( new BuyLifeDlg(assets), pProps, pClbEnd, pClbThisArg );
    }

    // vars
    public CloseBtn mCloseBtn;
    public BuyLifeBtn_0 mBuyLifeBtn_0;
    public BuyLifeBtn_1 mBuyLifeBtn_1;

    public JavaSpriteExt    mChar;
    public JavaSpriteExt    mWheelChar;
    public JavaSpriteExt    mWheelCenter;

    public JavaTextExt      mTitle;

    /**
     * Counts update calls, and only its parity matters.
     */
    public int mFrameCount;
    /**
     * Phase angle in radians fed to Math.sin; it grows by 0.025 on every second frame.
     */
    public float mDelta;



    @Override
    public void init(){
        // The skin gets a new root here, so every child added below hangs off it; super.init()
        // comes last, after every child is attached.
        this.mSkin = new JavaSpriteExt();

        JavaSpriteExt _top_bkg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        _top_bkg.setPosition(0x000000e6, 30.0f);
        this.mSkin.addChild(_top_bkg);
        JavaSpriteExt _mdl_bkg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        _mdl_bkg.setPosition(0x000000ee, 142.0f);
        this.mSkin.addChild(_mdl_bkg);
        JavaSpriteExt _bot_bkg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        _bot_bkg.setPosition(0x000000e6, 484.0f);
        this.mSkin.addChild(_bot_bkg);

        // The character, wheel and wheel centre are created here but not added to the skin;
        // open_Complete adds them and close_Go removes them, so they show only while the dialog is
        // fully open.
        this.mChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char"));
        this.mChar.setPosition(42.0f, 118.0f);

        this.mWheelChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        // Centre anchors make the rotation and scaling in update pivot on the sprite's middle, and
        // both wheel sprites share one position so the centre stays over the wheel.
        this.mWheelChar.setAnchor(0.5f, 0.5f);
        this.mWheelChar.setPosition(78.0f, 0x0000007a, 1);

        this.mWheelCenter = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        this.mWheelCenter.setAnchor(0.5f, 0.5f);
        this.mWheelCenter.setPosition(78.0f, 0x0000007a, 1);

        JavaSpriteExt _icon_life = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/icon-life"));
        _icon_life.setPosition(370.0f, 195.0f);
        this.mSkin.addChild(_icon_life);

        this.mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924c17ff, null, null, null));
        this.mTitle.setAnchor(1, 1);
        this.mTitle.setPosition(504.0f, 0x0000006e, 1);
        this.mSkin.addChild(this.mTitle);

        this.mCloseBtn = new CloseBtn(this.mResources, null);
        this.mCloseBtn.setPosition(730.0f, 29.0f, null);
        this.mSkin.addChild(this.mCloseBtn.getSkin());

        this.mBuyLifeBtn_0 = new BuyLifeBtn_0(this.mResources, null);
        this.mBuyLifeBtn_0.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0xb65a0eff, null, null, null));
        this.mBuyLifeBtn_0.setPosition(305.0f, 420.0f, null);
        this.mSkin.addChild(this.mBuyLifeBtn_0.getSkin());

        this.mBuyLifeBtn_1 = new BuyLifeBtn_1(this.mResources, null);
        this.mBuyLifeBtn_1.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0xb65a0eff, null, null, null));
        this.mBuyLifeBtn_1.setPosition(305.0f, 460.0f, null);
        // The money button starts hidden; open_Start still sets its text, price and handler.
        this.mBuyLifeBtn_1.setVisible(false);
        this.mSkin.addChild(this.mBuyLifeBtn_1.getSkin());

        super.init();
    }

    @Override
    public void open_Start(){
        // Handlers are Closures that name methods on this object, so these names must match the
        // cases in __hx_invokeField below.
        this.mTitle.setText( LocaleData.getLoc("buy_life_dlg.ttl") );
        this.mCloseBtn.clb_click( new Closure(this, "_clickBtn") );

        this.mBuyLifeBtn_0.setText( LocaleData.getLoc("buy_life_dlg.btn") );
        // The coin price is read reflectively from the lives field of Config.PRICE_ITEMS and
        // turned into a string for the button value.
        this.mBuyLifeBtn_0.setValue( ""+Std.string(haxe.lang.Runtime.getField(Config.PRICE_ITEMS, "lives", true)) );
        this.mBuyLifeBtn_0.clb_click( new Closure(this, "_clickBuyLifeBtn_0") );

        Config.COST_FULL_LIFE_BY_MONEY();
        // If getPriceCoins(4) returned 990000, the label would read 0.99 followed by the currency
        // text from getCurrency(4); both calls use the same index 4.
        double _price_money = Constants.getPriceCoins(4);
        // price is stored in millionths of the currency unit
        String _ri_price = haxe.lang.Runtime.toString(Double.valueOf(_price_money/1000000))+ " " +Constants.getCurrency(4);
        this.mBuyLifeBtn_1.setText( LocaleData.getLoc("buy_life_dlg.btn") );
        this.mBuyLifeBtn_1.setValue( _ri_price );
        this.mBuyLifeBtn_1.clb_click( new Closure(this, "_clickBuyLifeBtn_1") );

        // The parent's open_Start runs only after the text and handlers are in place.
        super.open_Start();
    }

    @Override
    public void update(float dt){
        // Because of the pre-increment, the first call sees 1 and skips, so work happens on calls
        // 2, 4, 6 and so on. If the counter wraps past Integer.MAX_VALUE, odd negatives give a
        // remainder of -1, so the alternation still holds.
        if( (++this.mFrameCount % 2) == 0 ){
            // The wheel is null until init builds the sprites; mWheelCenter is created alongside
            // mWheelChar, so checking one covers both.
            if(this.mWheelChar != null){
                this.mDelta += 0.025f;
                float _sin = (float)Math.sin(this.mDelta);
                // Rotation swings between -180 and 180 degrees and scale between 0.9 and 1.1.
                // After 60 calls mDelta is 0.75 and sin is about 0.68, giving roughly 123 degrees
                // and scale 1.068. One full swing takes about 251 steps, or about 503 calls.
                this.mWheelChar.setRotation( 0f + 180f*_sin );
                float _scale = (float)(1.0f + 0.1 * _sin);
                this.mWheelChar.setScale(_scale);
                this.mWheelCenter.setScale(_scale);
            }
        }
        super.update(dt);
    }

    // api tween
    @Override
    public void open_Complete(Tween pTween){
        // Runs when the opening tween finishes; the parent's open_Complete is not called from
        // here.
        this.mSkin.addChild(this.mChar);
        this.mSkin.addChild(this.mWheelChar);
        this.mSkin.addChild(this.mWheelCenter);
    }
    @Override
    public void close_Go(StringMap<Object> pProps){
        // The character sprites are removed before super.close_Go starts closing, so they are gone
        // for the whole closing sequence; every button handler also ends up here.
        this.mSkin.removeChild(this.mChar);
        this.mSkin.removeChild(this.mWheelChar);
        this.mSkin.removeChild(this.mWheelCenter);
        super.close_Go(pProps);
    }
    @Override
    public void close_Complete(Tween pTween){
        // Passing null to clb_click clears the callbacks set in open_Start before the parent
        // finishes closing.
        this.mCloseBtn.clb_click( null );
        this.mBuyLifeBtn_0.clb_click( null );
        this.mBuyLifeBtn_1.clb_click( null );
        super.close_Complete(pTween);
    }

    // handlers
    public void _clickBtn(JavaControl pTarget) {
        Audios.playSound("click");
        StringMap<Object> _sm = new StringMap<Object>();
        _sm.set("button", "close");

        this.close_Go(_sm);
    }
    public void _clickBuyLifeBtn_0(JavaControl pTarget) {
        Audios.playSound("click");
        StringMap<Object> _sm = new StringMap<Object>();
        _sm.set("button", "buy_from_coins");

        this.close_Go(_sm);
    }
    public void _clickBuyLifeBtn_1(JavaControl pTarget) {
        Audios.playSound("click");
        StringMap<Object> _sm = new StringMap<Object>();
        _sm.set("button", "buy_from_money");

        this.close_Go(_sm);
    }

    // reflection
    @Override
    public double __hx_setField_f(String pField, double pValue, boolean pHandleProperties) {
        // Float-typed reflective set for the two numeric fields; the double is narrowed to int or
        // float, so 2.9 stored in mFrameCount becomes 2. Unknown names go to the parent.
        switch (pField) {
            case "mFrameCount":
                this.mFrameCount = (int) pValue;
                return pValue;
            case "mDelta":
                this.mDelta = (float) pValue;
                return pValue;
            default:
                break;
        }
        return super.__hx_setField_f(pField, pValue, pHandleProperties);
    }

    @Override
    public Object __hx_setField(String pField, Object pValue, boolean pHandleProperties) {
        // Object-typed set: numbers are converted through the runtime and other fields are cast
        // directly, so a value of the wrong type raises ClassCastException.
        switch (pField) {
            case "mDelta":
                this.mDelta = (float) haxe.lang.Runtime.toDouble(pValue);
                return pValue;
            case "mTitle":
                this.mTitle = (JavaTextExt) pValue;
                return pValue;
            case "mFrameCount":
                this.mFrameCount = haxe.lang.Runtime.toInt(pValue);
                return pValue;
            case "mChar":
                this.mChar = (JavaSpriteExt) pValue;
                return pValue;
            case "mWheelChar":
                this.mWheelChar = (JavaSpriteExt) pValue;
                return pValue;
            case "mWheelCenter":
                this.mWheelCenter = (JavaSpriteExt) pValue;
                return pValue;
            case "mCloseBtn":
                this.mCloseBtn = (CloseBtn) pValue;
                return pValue;
            case "mBuyLifeBtn_0":
                this.mBuyLifeBtn_0 = (BuyLifeBtn_0) pValue;
                return pValue;
            case "mBuyLifeBtn_1":
                this.mBuyLifeBtn_1 = (BuyLifeBtn_1) pValue;
                return pValue;
            default:
                break;
        }
        return super.__hx_setField(pField, pValue, pHandleProperties);
    }

    @Override
    public Object __hx_getField(String pField, boolean pThrowErrors, boolean pIsCheck, boolean pHandleProperties) {
        // Field names return the current value, while method names return a new Closure bound to
        // this, so each lookup yields a fresh object.
        switch (pField) {
            case "mDelta":
                return this.mDelta;
            case "mTitle":
                return this.mTitle;
            case "mFrameCount":
                return this.mFrameCount;
            case "update":
                return new Closure(this, "update");
            case "init":
                return new Closure(this, "init");
            case "mChar":
                return this.mChar;
            case "_clickBuyLifeBtn_0":
                return new Closure(this, "_clickBuyLifeBtn_0");
            case "_clickBuyLifeBtn_1":
                return new Closure(this, "_clickBuyLifeBtn_1");
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return this.mWheelChar;
            case "_clickBtn":
                return new Closure(this, "_clickBtn");
            case "close_Go":
                return new Closure(this, "close_Go");
            case "mWheelCenter":
                return this.mWheelCenter;
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "mCloseBtn":
                return this.mCloseBtn;
            case "mBuyLifeBtn_0":
                return this.mBuyLifeBtn_0;
            case "mBuyLifeBtn_1":
                return this.mBuyLifeBtn_1;
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                break;
        }
        return super.__hx_getField(pField, pThrowErrors, pIsCheck, pHandleProperties);
    }

    @Override
    public double __hx_getField_f(String pField, boolean pThrowErrors, boolean pHandleProperties) {
        switch (pField) {
            case "mFrameCount":
                return this.mFrameCount;
            case "mDelta":
                return this.mDelta;
            default:
                break;
        }
        return super.__hx_getField_f(pField, pThrowErrors, pHandleProperties);
    }

    @Override
    public Object __hx_invokeField(String pField, Array pArgs) {
        // Lifecycle methods go through slowCallField, while the three click handlers are called
        // directly with the first argument cast to JavaControl and give back null.
        switch (pField) {
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, pField, pArgs);
            case "_clickBuyLifeBtn_0":
                this._clickBuyLifeBtn_0((JavaControl) pArgs.__get(0));
                return null;
            case "_clickBuyLifeBtn_1":
                this._clickBuyLifeBtn_1((JavaControl) pArgs.__get(0));
                return null;
            case "_clickBtn":
                this._clickBtn((JavaControl) pArgs.__get(0));
                return null;
            default:
                return super.__hx_invokeField(pField, pArgs);
        }
    }

    @Override
    public void __hx_getFields(Array<String> pFields) {
        // Lists this class's field names before delegating, so the parent appends its own after
        // them.
        pFields.push("mFrameCount");
        pFields.push("mDelta");
        pFields.push("mWheelCenter");
        pFields.push("mWheelChar");
        pFields.push("mChar");
        pFields.push("mBuyLifeBtn_1");
        pFields.push("mBuyLifeBtn_0");
        pFields.push("mCloseBtn");
        pFields.push("mTitle");
        super.__hx_getFields(pFields);
    }
}
