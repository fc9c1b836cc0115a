/*
 * Shows a timed sale offer for a pack of coins and carries out its purchase. init builds the
 * layout once. open_Start fills the texts from the Config.COINS_PRICE row picked by platform and
 * starts a countdown to Config.FINAL_SALE_TIME; the three character sprites sit on the skin only
 * between open_Complete and close_Go. Buying asks the social platform to refill the balance; on
 * success a short timer runs _completeTimer, which asks the server for the coin count with the
 * pending row in mKey, and goldMoneyCallbackRequest stores that count and closes the dialog. Both
 * timers advance only from update, which also swings the wheel sprite, and the __hx_ methods
 * expose fields and handlers to the Haxe runtime by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaStringExt;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;

public class SaleDlg extends DlgTween{
    /**
     * Frame counter and sine phase for the wheel swing in update; only the even frames advance
     * mDelta.
     */
    public int      mFrameCount;
    public float    mDelta;
    public JavaSpriteExt    mChar;
    public JavaSpriteExt    mWheelChar;
    public JavaSpriteExt    mWheelCenter;
    public JavaSpriteExt    mIcon;
    public JavaSpriteExt    mLine;
    public JavaTextExt      mTitle;
    public JavaTextExt      mMessage;
    public JavaTextExt      mDisplayTimer;
    public JavaTextExt      mNewPrice;
    public JavaTextExt      mOldPrice;
    public CloseBtn         mCloseBtn;
    public DialogBtn        mDialogBtn;
    /**
     * Row of Config.COINS_PRICE whose purchase awaits the server reply, or -1 while no purchase is
     * pending.
     */
    public int mKey;
    /**
     * Delay between a successful refill and the coin request; null when none is running, and
     * update ticks it only while it is set.
     */
    public TimerExt    mTimer;
    /**
     * Drives the countdown text; close_Complete sets it to null, which stops update from ticking
     * it.
     */
    public TimerExt    mSaleTimer;

    public SaleDlg(JavaAssetLoader res) {
        super(res, null);
        mFrameCount = 0;
        mDelta = 0;
        // -1 marks that no purchase is waiting for a server reply.
        mKey = -1;
    }

    public static void open(JavaAssetLoader res, StringMap<Object> callbacks, Object scope, Object data) {
        // The dialog is built here but shown through the Dialogs singleton, which also receives
        // the callbacks, scope and data.
        Dialogs.gInst().openDialog(new SaleDlg(res), callbacks, scope, data);
    }

    @Override
    public void init() {
        // A fresh container; every part below is added to it in order, backgrounds first.
        this.mSkin = (JavaSpriteExt) new JavaSpriteExt();

        JavaSpriteExt mTopBkg = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        mTopBkg.setPosition(230, 30);
        this.mSkin.addChild(mTopBkg);

        JavaSpriteExt mMiddleBkg = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        mMiddleBkg.setPosition(238, 142);
        this.mSkin.addChild(mMiddleBkg);

        JavaSpriteExt mBottomBkg = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        mBottomBkg.setPosition(230, 484);
        this.mSkin.addChild(mBottomBkg);

        // These three character sprites are created but not added to the skin here; open_Complete
        // adds them and close_Go removes them.
        this.mChar = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        this.mChar.setPosition(42, 118);

        this.mWheelChar = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        // Wheel and centre share the centre anchor and the same position, so the scaling in update
        // pulses both about one point.
        this.mWheelChar.setAnchor(0.5f, 0.5f);
        this.mWheelChar.setPosition(78, 122, 1);

        this.mWheelCenter = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        this.mWheelCenter.setAnchor(0.5f, 0.5f);
        this.mWheelCenter.setPosition(78, 122, 1);

        this.mIcon = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("treasure/5"));
        // Display only: the icon takes no input, so clicks fall through to the controls.
        this.mIcon.setInteractive(false);
        this.mIcon.setScale(2.5f);
        this.mIcon.setPosition(390, 140);
        this.mSkin.addChild(this.mIcon);

        this.mTitle = (JavaTextExt) new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
        this.mTitle.setAnchor(1, 1);
        this.mTitle.setPosition(504, 110, 1);
        this.mSkin.addChild(this.mTitle);

        this.mMessage = (JavaTextExt) new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0xA86E3FFF, null, null, null));
        this.mMessage.setAnchor(1, 1);
        this.mMessage.setPosition(507, 340, 1);
        this.mSkin.addChild(this.mMessage);

        this.mNewPrice = (JavaTextExt) new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
        this.mNewPrice.setAnchor(1, 1);
        this.mNewPrice.setPosition(507, 385, 1);
        this.mSkin.addChild(this.mNewPrice);

        this.mOldPrice = (JavaTextExt) new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, null, null, null));
        this.mOldPrice.setAnchor(1, 1);
        this.mOldPrice.setPosition(507, 425, 1);
        this.mSkin.addChild(this.mOldPrice);

        // The line is stretched to 250 wide at y 426, which lays it across the old price text
        // placed at y 425.
        this.mLine = (JavaSpriteExt) new JavaSpriteExt(mResources.getTextureRegionFromAtlas("line-for-price-new"));
        this.mLine.setInteractive(false);
        this.mLine.setWidth(250);
        this.mLine.setPosition(380, 426);
        this.mSkin.addChild(this.mLine);

        this.mDisplayTimer = (JavaTextExt) new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xff0000ff, null, null, null));
        this.mDisplayTimer.setAnchor(1, 1);
        this.mDisplayTimer.setPosition(507, 540, 1);
        this.mSkin.addChild(this.mDisplayTimer);

        this.mCloseBtn = (CloseBtn) new CloseBtn(mResources, null);
        this.mCloseBtn.setPosition(730, 29, null);
        this.mSkin.addChild(this.mCloseBtn.getSkin());

        this.mDialogBtn = (DialogBtn) new DialogBtn(mResources, null);
        this.mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        this.mDialogBtn.setPosition(397, 470, null);
        this.mSkin.addChild(this.mDialogBtn.getSkin());

        // The base init runs only after every child exists on mSkin.
        super.init();
    }

    @Override
    public void open_Start() {
        this.mTitle.setText(LocaleData.getLoc("sale_dlg.ttl"));

        // Месаджи
        int timeOutKey = 0;
        // Picks the price row: 5 on the "vk" platform, 4 on any other; _clickBuyBtn must pick the
        // same row.
        timeOutKey = (Runtime.valEq(JavaSocialObject.type, "vk")) ? 5 : 4;
        Array<String> coinsNames = StringExt.split(LocaleData.getLoc("general.list_names_coins"), ",");
        Array<String> moneyNames = StringExt.split(LocaleData.getLoc("general.list_names_money_" + JavaSocialObject.type), ",");
        // Three numbers come from the chosen row: "coins" for the message, "money" for the new
        // price and "bonus" for the old price.
        int coins = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "coins", true));
        int money = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "money", true));
        int sms   = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "bonus", true));
        String msg = LocaleData.getLoc("sale_dlg.msg");
        String coinsName = JavaStringExt.stringNumberUnits(coins, coinsNames);
        // Fills the localized template with an object that carries the unit word as "name" and the
        // count as "value".
        msg = Printf.format(msg, new Array<Object>(new Object[]{
           new DynamicObject(new String[]{"name"}, new Object[]{coinsName}, new String[]{"value"}, new double[]{coins})
        }));
        this.mMessage.setText(msg);

        // Ценник
        String priceMsg = LocaleData.getLoc("sale_dlg.new");
        String moneyName = JavaStringExt.stringNumberUnits(money, moneyNames);
        priceMsg = Printf.format(priceMsg, new Array<Object>(new Object[]{
            new DynamicObject(new String[]{"name"}, new Object[]{moneyName}, new String[]{"value"}, new double[]{money})
        }));
        this.mNewPrice.setText(priceMsg);

        // The old price reuses the money name list but shows the row's "bonus" value.
        priceMsg = LocaleData.getLoc("sale_dlg.old");
        moneyName = JavaStringExt.stringNumberUnits(sms, moneyNames);
        priceMsg = Printf.format(priceMsg, new Array<Object>(new Object[]{
            new DynamicObject(new String[]{"name"}, new Object[]{moneyName}, new String[]{"value"}, new double[]{sms})
        }));
        this.mOldPrice.setText(priceMsg);

        this.mDialogBtn.setText(LocaleData.getLoc("sale_dlg.btn"));
        // Handlers are named by string and dispatched through __hx_invokeField, so renaming a
        // handler means updating these strings and its cases there and in __hx_getField.
        this.mDialogBtn.clb_click(new Closure(this, "_clickBuyBtn"));
        this.mCloseBtn.clb_click(new Closure(this, "_clickCloseBtn"));

        // Таймер
        this.mSaleTimer = new TimerExt(1, new Closure(this, "_saleTimer"));
        // Runs one tick at once so the countdown shows without waiting a full interval; if the
        // sale has already ended this closes the dialog before super.open_Start runs.
        this._saleTimer();

        super.open_Start();
    }

    @Override
    public void close_Go(StringMap<Object> data) {
        // The character sprites leave the skin before the base close sequence starts; this
        // override is reached from the close button, the purchase reply and the ended countdown
        // alike.
        this.mSkin.removeChild(this.mChar);
        this.mSkin.removeChild(this.mWheelChar);
        this.mSkin.removeChild(this.mWheelCenter);
        super.close_Go(data);
    }

    @Override
    public void close_Complete(Tween tween) {
        // Detaches both click handlers and drops mSaleTimer, so update no longer ticks the
        // countdown once the close has finished.
        this.mCloseBtn.clb_click(null);
        this.mDialogBtn.clb_click(null);
        this.mSaleTimer = null;
        super.close_Complete(tween);
    }

    @Override
    public void open_Complete(Tween tween) {
        // The character sprites join the skin only once the opening tween has finished, on top of
        // the parts added in init.
        this.mSkin.addChild(this.mChar);
        this.mSkin.addChild(this.mWheelChar);
        this.mSkin.addChild(this.mWheelCenter);
    }

    // Events
    public void _clickBuyBtn(JavaControl j) {
        Audios.playSound("click");

        int timeOutKey = 0;
        // Must match the row chosen in open_Start so the purchase is the one the dialog showed.
        timeOutKey = (Runtime.valEq(JavaSocialObject.type, "vk")) ? 5 : 4;
        int money = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "money", true));
        int coins = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "coins", true));
        int sms = Runtime.toInt(Runtime.getField(Config.COINS_PRICE.__get(timeOutKey), "sms", true));
        String ts = Std.string((double) Date.now().date.getTime());
        Array<String> hashArr = new Array<String>();


        // mKey holds the purchased row from here until the server reply. Both the balance request
        // and _completeTimer send it, and goldMoneyCallbackRequest sets it back to -1. The Play
        // product is the offline sale's, 4: the row less the one VK's price list has in front.
        mKey = timeOutKey;
        // updateBalance receives the platform's purchase result object.
        JavaSocialObject.get_operations().refillBalance(
                new Closure(this, "updateBalance"),
                new DynamicObject(new String[] {}, new Object[] {},
                        new String[] {
                                "idx"
                        },
                        new double[] {
                                mKey - (Runtime.valEq(JavaSocialObject.type, "vk") ? 1 : 0)
                        }));
    }

    public void _clickCloseBtn(JavaControl j) {
        Audios.playSound("click");

        // The "button" entry reports to the close handling that the dialog was dismissed rather
        // than bought from.
        StringMap<Object> data = new StringMap<>();
        data.set("button", "close");
        this.close_Go(data);
    }

    public void updateBalance(Object callback) {
        // Only a purchase whose "status" is "success" starts the balance refresh. Any other result
        // does nothing, leaving the dialog open and mKey still set.
        if (Runtime.valEq(Runtime.getField(callback, "status", false), "success")) {
            // The overlay stays up until goldMoneyCallbackRequest hides it.
            Shelter.gInst().showTop(LocaleData.getLoc("shelter.msg"));
            // A TimerExt of 2 that runs _completeTimer; it advances only through update.
            mTimer = new TimerExt(2, new Closure(this, "_completeTimer"));
            mTimer.start();
        }
    }

    public void _completeTimer() {
        // Cleared first so update stops ticking a timer that has already fired.
        mTimer = null;
        // Server time is local seconds plus the stored offset: 1000.7 local seconds with a
        // timeDiff of 30 floors to 1000 and gives curTime 1030.
        int diff = Runtime.toInt(DB.gInst().getAttribute("lives", "timeDiff"));
        double date = Date.now().date.getTime() / 1000;
        int curTime = (int) Math.floor(date) + diff;
        // mKey is still the row set in _clickBuyBtn; the reply goes to goldMoneyCallbackRequest.
        ServerExt.gInst().getUserCoins(diff, curTime, mKey, new Closure(this, "goldMoneyCallbackRequest"));
    }

    public void goldMoneyCallbackRequest(Object callback) {
        Shelter.gInst().hideTop();
        // Clears the pending purchase before anything else runs on the reply.
        mKey = -1;

        int newCoins = Runtime.toInt(Runtime.getField(callback,"coins",true));
        int oldCoins = Runtime.toInt(DB.gInst().getAttribute("userInfo","coins"));
        // The old count is read before the new one overwrites it in the DB, so the two can be
        // compared below.
        DB.gInst().setAttribute("userInfo", "coins", newCoins);
        StringMap<Object> data = new StringMap<>();
        data.set("button", "close");
        // The dialog closes whether or not the count changed.
        this.close_Go(data);
        // Equal counts mean nothing was credited, so no information dialog opens.
        if (newCoins == oldCoins) {
            return;
        }

        StringMap<Object> params = new StringMap<>();
        params.set("title", LocaleData.getLoc("info_dlg.buy_coins_info.ttl"));
        params.set("message", LocaleData.getLoc("info_dlg.buy_coins_info.msg"));
        params.set("btn_label", LocaleData.getLoc("info_dlg.buy_coins_info.btn"));

       InformationDlg.open(this.mResources, params, null, null);
    }

    public void _saleTimer(){
        // Whole seconds of local time, compared directly with Config.FINAL_SALE_TIME.
        double date = Date.now().date.getTime() / 1000;
        int curTime = (int) Math.floor(date);

        // Splits the remaining seconds: 90061 gives min 1501, hour 25, then sec 1 and min 1, shown
        // as "25:01:01"; hour is the total number of hours and is not reduced by 24.
        int sec = Config.FINAL_SALE_TIME - curTime;
        int min = (int) Math.floor((double)sec/60);
        int hour = (int) Math.floor((double) min/60);
        int days = (int) Math.floor((double) hour/24);
        sec = sec%60;
        min = min%60;

        String outHour = "";
        String outMin = "";
        String outSec = "";

        // Pads each part to two digits: 7 becomes "07".
        outHour = (hour < 10) ? "0" + hour : "" + hour;
        outMin = (min < 10) ? "0" + min : "" + min;
        outSec = (sec < 10) ? "0" + sec : "" + sec;

        String outTimer = "";
        // Any negative remainder floors min and hour below zero (-5 gives min -1 and hour -1), so
        // this holds only while time remains; at exactly 0 it still shows "00:00:00" and ticks
        // once more.
        if (hour >= 0 && min >= 0 && sec >=0){
            outTimer = outHour + ":" + outMin + ":" + outSec;
            String msgTime = Printf.format(LocaleData.getLoc("sale_dlg.tmr"), new Array<>(new Object[]{
                    new DynamicObject(new String[]{"timer"}, new Object[]{outTimer}, new String[]{}, new double[]{})
            }));
            this.mDisplayTimer.setText(msgTime);
            // Restarts the timer so the text refreshes again on the next tick.
            this.mSaleTimer.start();
        }else{
            String msgTime = Printf.format(LocaleData.getLoc("sale_dlg.tmr"), new Array<>(new Object[]{
                    new DynamicObject(new String[]{"timer"}, new Object[]{"00:00:00"}, new String[]{}, new double[]{})
            }));
            this.mDisplayTimer.setText(msgTime);
            // Once the sale is over the dialog closes itself, passing no control.
            this._clickCloseBtn(null);
        }

    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Switches on the hash first and then confirms with equals, since different names can
        // share a hash; only the three numeric fields are handled here, the rest go to the base
        // class.
        switch (field.hashCode()) {
            case 3322546:
                if (field.equals("mKey")) {
                    this.mKey = (int) value;
                    return value;
                }
                break;
            case -897217553:
                if (field.equals("mFrameCount")) {
                    this.mFrameCount = (int) value;
                    return value;
                }
                break;
            case -1108474037:
                if (field.equals("mDelta")) {
                    this.mDelta = (float) value;
                    return value;
                }
                break;
            default:
                break;
        }
        return super.__hx_setField_f(field, value, handleProperties);
    }

    @Override
    public Object __hx_setField(String field, Object object, boolean handleProperties) {
        // Sets a field by name; a value of the wrong type fails the cast with a
        // ClassCastException, and unknown names go to the base class.
        switch (field) {
            case "mDelta":
                this.mDelta = (float) Runtime.toDouble(object);
                return object;
            case "mTimer":
                this.mTimer = (TimerExt) ((TimerExt) object);
                return object;
            case "mTitle":
                this.mTitle = (JavaTextExt) ((JavaTextExt) object);
                return object;
            case "mFrameCount":
                this.mFrameCount = Runtime.toInt(object);
                return object;
            case "mDialogBtn":
                this.mDialogBtn = (DialogBtn) ((DialogBtn) object);
                return object;
            case "mMessage":
                this.mMessage = (JavaTextExt) ((JavaTextExt) object);
                return object;
            case "mDisplayTimer":
                this.mDisplayTimer = (JavaTextExt) ((JavaTextExt) object);
                return object;
            case "mKey":
                this.mKey = Runtime.toInt(object);
                return object;
            case "mChar":
                this.mChar = (JavaSpriteExt) ((JavaSpriteExt) object);
                return object;
            case "mIcon":
                this.mIcon = (JavaSpriteExt) ((JavaSpriteExt) object);
                return object;
            case "mLine":
                this.mLine = (JavaSpriteExt) ((JavaSpriteExt) object);
                return object;
            case "mWheelChar":
                this.mWheelChar = (JavaSpriteExt) ((JavaSpriteExt) object);
                return object;
            case "mOldPrice":
                this.mOldPrice = (JavaTextExt) ((JavaTextExt) object);
                return object;
            case "mWheelCenter":
                this.mWheelCenter = (JavaSpriteExt) ((JavaSpriteExt) object);
                return object;
            case "mCloseBtn":
                this.mCloseBtn = (CloseBtn) ((CloseBtn) object);
                return object;
            case "mSaleTimer":
                this.mSaleTimer = (TimerExt) ((TimerExt) object);
                return object;
            case "mNewPrice":
                this.mNewPrice = (JavaTextExt) ((JavaTextExt) object);
                return object;
            default:
                return super.__hx_setField(field, object, handleProperties);
        }
    }

    @Override
    public Object __hx_getField(String fieldName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Fields return their current value; method names return a new Closure bound to this
        // dialog on each call.
        switch (fieldName) {
            case "mDelta":
                return this.mDelta;
            case "mTimer":
                return this.mTimer;
            case "mTitle":
                return this.mTitle;
            case "mFrameCount":
                return this.mFrameCount;
            case "mDialogBtn":
                return this.mDialogBtn;
            case "mMessage":
                return this.mMessage;
            case "mDisplayTimer":
                return this.mDisplayTimer;
            case "mKey":
                return this.mKey;
            case "mChar":
                return this.mChar;
            case "mIcon":
                return this.mIcon;
            case "mLine":
                return this.mLine;
            case "mWheelChar":
                return this.mWheelChar;
            case "mOldPrice":
                return this.mOldPrice;
            case "mWheelCenter":
                return this.mWheelCenter;
            case "mCloseBtn":
                return this.mCloseBtn;
            case "mSaleTimer":
                return this.mSaleTimer;
            case "mNewPrice":
                return this.mNewPrice;
            case "updateBalance":
                return new Closure(this, "updateBalance");
            case "_saleTimer":
                return new Closure(this, "_saleTimer");
            case "update":
                return new Closure(this, "update");
            case "_completeTimer":
                return new Closure(this, "_completeTimer");
            case "goldMoneyCallbackRequest":
                return new Closure(this, "goldMoneyCallbackRequest");
            case "init":
                return new Closure(this, "init");
            case "_clickBuyBtn":
                return new Closure(this, "_clickBuyBtn");
            case "_clickCloseBtn":
                return new Closure(this, "_clickCloseBtn");
            case "open_Start":
                return new Closure(this, "open_Start");
            case "close_Go":
                return new Closure(this, "close_Go");
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                return super.__hx_getField(fieldName, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public double __hx_getField_f(String s, boolean throwErrors, boolean isCheck) {
        switch (s.hashCode()) {
            case 3322546:
                if (s.equals("mKey")) {
                    return (double) this.mKey;
                }
                break;
            case -897217553:
                if (s.equals("mFrameCount")) {
                    return (double) this.mFrameCount;
                }
                break;
            case -1108474037:
                if (s.equals("mDelta")) {
                    return (double) this.mDelta;
                }
                break;
            default:
                break;
        }
        return super.__hx_getField_f(s, throwErrors, isCheck);
    }

    @Override
    public Object __hx_invokeField(String field, Array array) {
        // Handlers declared here are called directly with their first argument; the overridden
        // lifecycle methods are routed through Runtime.slowCallField instead.
        switch (field) {
            case "updateBalance":
                this.updateBalance(array.__get(0));
                return null;
            case "_saleTimer":
                this._saleTimer();
                return null;
            case "_completeTimer":
                this._completeTimer();
                return null;
            case "goldMoneyCallbackRequest":
                this.goldMoneyCallbackRequest(array.__get(0));
                return null;
            case "_clickBuyBtn":
                this._clickBuyBtn(((JavaControl) ((JavaControl) array.__get(0))));
                return null;
            case "_clickCloseBtn":
                this._clickCloseBtn(((JavaControl) ((JavaControl) array.__get(0))));
                return null;
            case "update":
            case "init":
            case "open_Start":
            case "close_Go":
            case "open_Complete":
            case "close_Complete":
                return Runtime.slowCallField(this, field, array);
            default:
                return super.__hx_invokeField(field, array);
        }
    }

    @Override
    public void __hx_getFields(Array<String> fields) {
        fields.push("mFrameCount");
        fields.push("mDelta");
        fields.push("mTimer");
        fields.push("mKey");
        fields.push("mSaleTimer");
        fields.push("mLine");
        fields.push("mIcon");
        fields.push("mWheelCenter");
        fields.push("mWheelChar");
        fields.push("mChar");
        fields.push("mDialogBtn");
        fields.push("mCloseBtn");
        fields.push("mDisplayTimer");
        fields.push("mOldPrice");
        fields.push("mNewPrice");
        fields.push("mMessage");
        fields.push("mTitle");
        super.__hx_getFields(fields);
    }

    @Override
    public void update(float dt) {
        this.mFrameCount++;
        // Every second frame mDelta grows by 0.025; after 63 steps it is about 1.575, near π/2,
        // where the sine is close to 1, giving rotation 180 and scale 1.1.
        if (this.mFrameCount%2 == 0 && this.mWheelChar != null) {
            this.mDelta += 0.025f;
            float offset = (float) Math.sin(this.mDelta);
            this.mWheelChar.setRotation(0 + 180 * offset);
            // The offset stays within -1 to 1, so the scale stays between 0.9 and 1.1 and the
            // rotation between -180 and 180.
            this.mWheelChar.setScale((float) (1 + 0.1 * offset));
            this.mWheelCenter.setScale((float) (1 + 0.1 * offset));
        }
        // Both timers advance only here, so they stop whenever their fields are null.
        if (this.mSaleTimer != null){
            this.mSaleTimer.update(dt);
        }
        if (this.mTimer != null){
            this.mTimer.update(dt);
        }
        super.update(dt);
    }

    /**
     * Runtime constructor: it skips the other constructor's setup, so mKey starts at 0 rather than
     * -1.
     */
    public SaleDlg(EmptyObject obj) {
        super(EmptyObject.EMPTY);
    }

}
