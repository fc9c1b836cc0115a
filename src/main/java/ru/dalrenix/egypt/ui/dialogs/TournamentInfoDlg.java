/*
 * Builds and runs the tournament info dialog: a framed panel showing a title, goals, a message,
 * booster buttons, an entry cost, an action button and, when preferences are synchronized, a
 * rating line and a top-three leader list. init builds the sprite tree once, and open_Start fills
 * it from the incoming StringMap and attaches the click closures. close_Complete detaches those
 * closures again, so every opening reattaches them. Booster purchases go through BuyItemsDlg, and
 * clb_BuyItemsDlg refreshes the bought booster. Leader rows are filled by updateRating, which can
 * ask the social layer for missing users and then runs again as the callback.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.Log;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaStringExt;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.BoosterInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.controls.BoosterBtn;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.InfoBtn;
import ru.dalrenix.egypt.ui.controls.LeaderBtn;
import ru.dalrenix.egypt.util.PrefsExt;

public class TournamentInfoDlg extends DlgTween {
    
    /**
     * открытие диалога
     * 
     * @param theParent
     * 
     * @param theStringMap данные
     * 
     * @param clb_close
     * function(theSM:StringMap<Object>):Void {}
     * 	
     * @param clb_update
     */
    public static void open(JavaAssetLoader theParent, StringMap<Object> theStringMap, Object clb_close, Object clb_update) {
        // Each call builds a fresh dialog instance and hands it to the Dialogs singleton together
        // with the data map and both callbacks.
        Dialogs.gInst().openDialog(new TournamentInfoDlg(theParent), theStringMap, clb_close, clb_update);
    }
    
    public TournamentInfoDlg(EmptyObject theEmpty) {
        // Passes the EmptyObject marker straight up the chain instead of a loader and a second
        // argument.
        super(EmptyObject.EMPTY);
    }
    
    public TournamentInfoDlg(JavaAssetLoader theParent) {
        super(theParent, null);
    }
    
    @Override
    public void init() {
        // All children are added to mSkin in this order, so the background parts added below come
        // after the rating icon and leader buttons.
        mSkin = new JavaSpriteExt();
        
        // рейтинг
        if (PrefsExt.gInst().isSynchronized()) {
            JavaSpriteExt _icon;
            _icon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/rating"));
            _icon.setPosition(675.0F, 95.0F);
            mSkin.addChild(_icon);
            
            mRating = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x924C17FF, null, null, null));
            mRating.setAnchor(1, 1);
            mRating.setPosition(877.0F, 150.0F, 1);
            mSkin.addChild(mRating);
            
            // лидеры
            mListLeaderBtn = new Array<>();
            LeaderBtn _ctrl;
            _ctrl = new LeaderBtn(mResources, null);
            // The three leader buttons differ only in their y position (180, 269, 357).
            // updateRating reads them by index 0 to 2, so their order in mListLeaderBtn matches
            // the rating order.
            _ctrl.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
            _ctrl.setPosition(840.0F, 180.0F, null);
            mSkin.addChild(_ctrl.getSkin());
            mListLeaderBtn.push(_ctrl);
            
            _ctrl = new LeaderBtn(mResources, null);
            _ctrl.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
            _ctrl.setPosition(840.0F, 269.0F, null);
            mSkin.addChild(_ctrl.getSkin());
            mListLeaderBtn.push(_ctrl);
            
            _ctrl = new LeaderBtn(mResources, null);
            _ctrl.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
            _ctrl.setPosition(840.0F, 357.0F, null);
            mSkin.addChild(_ctrl.getSkin());
            mListLeaderBtn.push(_ctrl);
        }
        // верхняя часть
        JavaSpriteExt _top;
        _top = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        _top.setPosition(160.0F, 30.0F);
        mSkin.addChild(_top);
        // средняя часть
        JavaSpriteExt _middle;
        _middle = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        _middle.setPosition(168.0F, 142.0F);
        mSkin.addChild(_middle);
        // нижняя часть
        JavaSpriteExt _bottom;
        _bottom = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        _bottom.setPosition(160.0F, 484.0F);
        mSkin.addChild(_bottom);
        
        // картинка
        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        mChar.setPosition(22.0F, 118.0F);
        //
        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        mWheelChar.setAnchor(0.5F, 0.5F);
        // Both wheel sprites are anchored at their centre and placed at the same point, so the
        // rotation and scaling done in update happen around that shared centre.
        mWheelChar.setPosition(58.0F, 122.0F, 1);
        //
        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(0.5F, 0.5F);
        mWheelCenter.setPosition(58.0F, 122.0F, 1);
        
        // заголовок
        mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
        mTitle.setAnchor(1, 1);
        mTitle.setPosition(434.0F, 110.0F, 1);
        mSkin.addChild(mTitle);
        
        // цели
        mGoals = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));
        mGoals.setAnchor(1, 1);
        mGoals.setPosition(434.0F, 170.0F, 1);
        mSkin.addChild(mGoals);
        
        // информация
        mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x924C17FF, "center", true, 475));
        mMessage.setAnchor(1, 1);
        mMessage.setPosition(437.0F, 230.0F, 1);
        mSkin.addChild(mMessage);
        
        // кнопка "закрыть"
        mCloseBtn = new CloseBtn(mResources, null);
        mCloseBtn.setPosition(660.0F, 29.0F, null);
        mSkin.addChild(mCloseBtn.getSkin());
        
        // бусты
        mBoost = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));
        mBoost.setAnchor(1, 1);
        mBoost.setPosition(434.0F, 320.0F, 1);
        mSkin.addChild(mBoost);
        
        // лист бустов
        mListBoosterBtn = new Array<>();
        BoosterBtn _boosterBtn;
        
        // каупон
        DynamicObject _param = new DynamicObject(new String[]{"key"}, new Object[]{"btCoup"}, new String[0], new double[0]);
        _boosterBtn = new BoosterBtn(mResources, _param);
        // The buttons sit about 118 px apart on one row at y 350, in the order coupon, joker,
        // number, extra time.
        _boosterBtn.setPosition(214.0F, 350.0F, null);
        mSkin.addChild(_boosterBtn.getSkin());
        mListBoosterBtn.push(_boosterBtn);
        
        // джокер
        _param = new DynamicObject(new String[]{"key"}, new Object[]{"btJoker"}, new String[0], new double[0]);
        _boosterBtn = new BoosterBtn(mResources, _param);
        _boosterBtn.setPosition(332.0F, 350.0F, null);
        mSkin.addChild(_boosterBtn.getSkin());
        mListBoosterBtn.push(_boosterBtn);
        
        // цифра
        _param = new DynamicObject(new String[]{"key"}, new Object[]{"btNum"}, new String[0], new double[0]);
        _boosterBtn = new BoosterBtn(mResources, _param);
        _boosterBtn.setPosition(449.0F, 350.0F, null);
        mSkin.addChild(_boosterBtn.getSkin());
        mListBoosterBtn.push(_boosterBtn);
        
        // доп время
        _param = new DynamicObject(new String[]{"key"}, new Object[]{"btExtra"}, new String[0], new double[0]);
        _boosterBtn = new BoosterBtn(mResources, _param);
        _boosterBtn.setPosition(567.0F, 350.0F, null);
        mSkin.addChild(_boosterBtn.getSkin());
        mListBoosterBtn.push(_boosterBtn);
        
        // подложка стоимости
        JavaSpriteExt _bkg;
        _bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("info-bkg"));
        _bkg.setPosition(360.0F, 535.0F);
        mSkin.addChild(_bkg);
        
        // кнопка
        mDialogBtn = new DialogBtn(mResources, null);
        mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        mDialogBtn.setPosition(327.0F, 485.0F, null);
        mSkin.addChild(mDialogBtn.getSkin());
        
        // инфо
        mInfoBtn = new InfoBtn(mResources, null);
        mInfoBtn.setPosition(517.0F, 475.0F, null);
        mSkin.addChild(mInfoBtn.getSkin());
        
        // стоимость
        mCost = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C5731FF, null, null, null));
        // The cost text uses anchor 16 and sits at x 437, and the coin icon starts at x 442, so
        // the two together read as an amount followed by a coin.
        mCost.setAnchor(16, 1);
        mCost.setPosition(437.0F, 551.0F, 16);
        mSkin.addChild(mCost);
        // монета
        mCoinsIcon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("small-coins"));
        mCoinsIcon.setPosition(442.0F, 540.0F);
        mSkin.addChild(mCoinsIcon);
        
        // super.init runs only after every child exists, so code in the superclass that uses mSkin
        // sees the full tree.
        super.init();
    }
    
    @Override
    public void open_Start() {
        // Resetting this flag lets updateRating send one users-data request again for each opening
        // of the dialog.
        mHasUsersData = false;
        
        mTitle.setText((CharSequence) ((StringMap) mIncomingData).get("title"));
        mGoals.setText((CharSequence) ((StringMap) mIncomingData).get("goals"));
        mMessage.setText((CharSequence) ((StringMap) mIncomingData).get("message"));
        mBoost.setText((CharSequence) ((StringMap) mIncomingData).get("boost"));
        // The "cost" string is a Printf template. Config.COST_TOURNAMENT is supplied under the
        // name "cost", so the template can place the tournament price wherever it names that
        // field.
        mCost.setText(Printf.format(haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("cost")),
                new Array<>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"cost"},
                        new double[]{Config.COST_TOURNAMENT})})));
        // The closures bind this instance by method name. close_Complete clears them, so they are
        // set again on every opening.
        mCloseBtn.clb_click(new Closure(this, "_clickCloseBtn"));
        mInfoBtn.clb_click(new Closure(this, "_clickInfoBtn"));
        
        mDialogBtn.setText(haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("btn_label")));
        mDialogBtn.clb_click(new Closure(this, "_clickDialogBtn"));
        
        // список бустов
        StringMap _boosterInfo = (StringMap) ((StringMap) mIncomingData).get("booster_info");
        int _count = mListBoosterBtn.length;
        int i = 0;
        while (i < _count) {
            BoosterBtn _boosterBtn = mListBoosterBtn.__get(i);
            String _key = _boosterBtn.getKey();
            _boosterBtn.data = (BoosterInfo) _boosterInfo.get(_key);
            // The count shown on each button comes from the "userInfo" DB record attribute named
            // by the key, converted to int. A zero count is what makes _clickBoosterBtn offer a
            // purchase.
            _boosterBtn.setValue(haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", _key)));
            _boosterBtn.clb_click(new Closure(this, "_clickBoosterBtn"));
            ++i;
        }
        
        // рейтинг
        if (PrefsExt.gInst().isSynchronized()) {
            mRating.setText((CharSequence) ((StringMap) mIncomingData).get("rating_label"));
            // updateRating fills the leader rows. If some users are unknown it also requests their
            // data once.
            updateRating();
        }
        
        // The superclass open logic runs last, after every text and callback is in place.
        super.open_Start();
    }
    
    @Override
    public void update(float dt) {
        // mFrameCount is pre-incremented, so the animation advances only on even counts, which is
        // every second update call. Once the int wraps to negative values, % 2 yields 0 or -1, so
        // the alternation still holds.
        if (++mFrameCount % 2 == 0) {
            if (mWheelChar != null) {
                // The phase grows by 0.025 per step. After 63 steps (126 frames) mDelta is about
                // 1.575, so s is near 1: a rotation of about 180 degrees and a scale of 1.1. A
                // full swing takes about 251 steps, or roughly 503 frames.
                mDelta += 0.025F;
                float s = (float) Math.sin(mDelta);
                mWheelChar.setRotation(0 + 180.0F * s);
                // The scale stays between 0.9 and 1.1 and the rotation between -180 and 180
                // degrees. Only mWheelChar rotates, while mWheelCenter just scales along with it.
                float sc = (float) (1 + 0.1 * s);
                mWheelChar.setScale(sc);
                mWheelCenter.setScale(sc);
            }
        }
        super.update(dt);
    }
    
    @Override
    public void open_Complete(Tween theTween) {
        // These three are added after all other children, once the opening tween has finished.
        // Before that point they are not on mSkin at all.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }
    
    @Override
    public void close_Go(StringMap<Object> theStringMap) {
        // They are detached before the superclass starts closing, so they are already off mSkin
        // while the closing runs.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);
        super.close_Go(theStringMap);
    }
    
    @Override
    public void close_Complete(Tween theTween) {
        // Clearing every click callback means no button can call back into this dialog after it
        // has closed, until open_Start sets them again.
        mCloseBtn.clb_click(null);
        mInfoBtn.clb_click(null);
        mDialogBtn.clb_click(null);
        int _count = mListBoosterBtn.length;
        int i = 0;
        while (i < _count) {
            mListBoosterBtn.__get(i).clb_click(null);
            ++i;
        }
        super.close_Complete(theTween);
    }
    
    /**
     * закрыть диалог
     * 
     * @param theObject кнопка закрытия
     */
    public void _clickCloseBtn(JavaControl theObject) {
        Audios.playSound("click");
        // The map passed to close_Go reaches the close callback given to open. "button" = "close"
        // marks a dismissal with no booster choices attached.
        StringMap<Object> _stringMap = new StringMap<>();
        _stringMap.set("button", "close");
        close_Go(_stringMap);
    }
    
    /**
     * нажатие на кнопку диалога
     * 
     * @param theObject кнопка диалога
     */
    public void _clickDialogBtn(JavaControl theObject) {
        Audios.playSound("click");
        // закрываем диалог
        StringMap<Object> _stringMap = new StringMap<>();
        // A confirm result carries "button" = "ok" plus one entry per booster key. For example, if
        // only the joker is checked: btCoup 0, btJoker 1, btNum 0, btExtra 0.
        _stringMap.set("button", "ok");
        // собираем чекед
        Array<BoosterBtn> _a = mListBoosterBtn;
        int i = 0;
        int _count = _a.length;
        while (i < _count) {
            BoosterBtn _boosterBtn = _a.__get(i);
            String _key = _boosterBtn.getKey();
            _stringMap.set(_key, _boosterBtn.isChecked() ? 1 : 0);
            ++i;
        }
        close_Go(_stringMap);
    }
    
    /**
     * нажатие на кнопку бустера
     * 
     * @param theObject кнопка бустера
     */
    public void _clickBoosterBtn(JavaControl theObject) {
        Audios.playSound("click");
        BoosterBtn _boosterBtn = (BoosterBtn) theObject;
        // проверяем есть ли что-то в юзер дата
        int _value = _boosterBtn.getValue();
        // Only a button with a zero count opens the purchase dialog. This handler does nothing
        // else for buttons that already have a count.
        if (_value == 0) {
            buyBooster((BoosterInfo) _boosterBtn.data);
        }
    }
    
    public void buyBooster(BoosterInfo theBoosterInfo) {
        StringMap<Object> _data = new StringMap<>();
        String _type = theBoosterInfo.type;
        // The price is read from Config.PRICE_ITEMS by the booster's type rather than by its
        // button key, and is converted to int.
        int _price = haxe.lang.Runtime.toInt(Reflect.field(Config.PRICE_ITEMS, _type));
        _data.set("title", theBoosterInfo.name);
        _data.set("item_type", _type);
        _data.set("item_cost", _price);
        
        // строка с числом и именем валютой
        String _coinsStr = JavaStringExt.stringNumberUnits(_price,
                StringExt.split(LocaleData.getLoc("general.list_names_coins"), ","));
        
        _data.set("description", theBoosterInfo.info);
        // The buy_items_dlg.msg template gets coins_name as the text built above and coins_value
        // as the raw price.
        _data.set("cost", Printf.format(LocaleData.getLoc("buy_items_dlg.msg"),
                new Array<>(new Object[]{new DynamicObject(new String[]{"coins_name"}, new Object[]{_coinsStr},
                        new String[]{"coins_value"}, new double[]{_price})})));
        _data.set("btn_label", LocaleData.getLoc("buy_items_dlg.btn"));
        
        // clb_BuyItemsDlg receives the purchase dialog's response.
        BuyItemsDlg.open(mResources, _data, new Closure(this, "clb_BuyItemsDlg"), Dialogs.MODE_POPUP);
    }
    
    public void clb_BuyItemsDlg(StringMap theResponse) {
        // проверяем данные ответа
        if (theResponse == null || !haxe.lang.Runtime.eq(theResponse.get("button"), "buy")) {
            return;
        }
        Object _byItem = theResponse.get("item");
        Array<BoosterBtn> _a = mListBoosterBtn;
        int _count = _a.length;
        int i = 0;
        while (i < _count) {
            BoosterBtn _boosterBtn = _a.__get(i);
            String _key = _boosterBtn.getKey();
            // The purchased "item" is compared with each button key, and only the first match is
            // updated before the loop breaks.
            if (haxe.lang.Runtime.eq(_byItem, _key)) {
                // The count is read again from the DB instead of being incremented locally. The
                // button is checked only if that stored count is now above zero.
                _boosterBtn.setValue(haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", _key)));
                if (_boosterBtn.getValue() > 0) {
                    _boosterBtn.setChecked(true);
                }
                break;
            }
            ++i;
        }
    }
    
    /**
     * обновляем рейтинг
     */
    public void updateRating() {
        Array<String> _a = new Array<>();
        Array<RatingData> _list = Config.tournamentRating();
        if (_list != null) {
            // The loop reads exactly three entries, so the rating list and mListLeaderBtn must
            // each hold at least three. A null list skips the loop and leaves the rows as they
            // were.
            int _count = 3;
            int i = 0;
            while (i < _count) {
                LeaderBtn _leaderBtn = mListLeaderBtn.__get(i);
                RatingData _ratingData = _list.__get(i);
                String _uid = _ratingData.getUid();
                // A uid whose numeric value is below 3 gets its name, score and an atlas photo
                // named "rating-img-" plus that uid, and no click handler. For example, uid "1"
                // uses "rating-img-1".
                if (StdExt.string_2_float(_uid) < 3.0F) {
                    // біндим ботов
                    _leaderBtn.setValues(_ratingData.getName(), "" + _ratingData.getScore());
                    _leaderBtn.setPhoto(mResources.getTextureRegionFromAtlas("rating-img-" + _uid));
                    _leaderBtn.clb_click(null);
                } else {
                    // біндим не ботов
                    TheUserInfo _userInfo = JavaSocialObject.get_data().getUserInfo(_uid);
                    //
                    if (_userInfo != null) {
                        _leaderBtn.setValues(_userInfo.first_name, "" + _ratingData.getScore());
                        //
                        if (_userInfo.photo_small != null && !haxe.lang.Runtime.valEq(_userInfo.photo_small, "")) {
                            _leaderBtn.setPhoto(JavaTextureRegionExt.downloadImage(_userInfo.photo_small, mResources, "pixel", _userInfo.uid + "-s"));
                        }
                        
                        // кладем user info в дату, чтобы получить линк
                        _leaderBtn.data = _userInfo;
                        _leaderBtn.clb_click(new Closure(this, "_clickLeaderBtn"));
                    } else {
                        // фейк информация, если не получается загрузить
                        _leaderBtn.setValues(LocaleData.getLoc("general.incog"), "" + _ratingData.getScore());
                        _leaderBtn.setPhoto(mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
                        _a.push(_uid);
                    }
                }
                ++i;
            }
        }
        // At most one request is made per opening. When the data arrives, updateRating runs again
        // as the callback, now with the flag set, so a user who is still unknown stays incognito
        // and no further request is sent.
        if (_a.length > 0 && mHasUsersData == false) {
            mHasUsersData = true;
            JavaSocialObject.get_data().requestUsersData(new Closure(this, "updateRating"), _a, "needRequestUsersData");
        }
    }
    
    public void _clickLeaderBtn(JavaControl theObject) {
        // получаем инфу
        TheUserInfo _userInfo = (TheUserInfo) theObject.data;
        //
        if (_userInfo != null) {
            // With Ctrl or Shift held, the click only traces the user's uid. A plain click opens
            // the user's link through the social operations layer.
            if (theObject.ctrlKeyPressed() || theObject.shiftKeyPressed()) {
                Log.trace.__hx_invoke2_o(0.0, "uid: " + _userInfo.uid, 0.0,
                        new DynamicObject(new String[]{"className", "fileName", "methodName"},
                                new Object[]{"ru.dalrenix.egypt.ui.dialogs.TournamentInfoDlg", "TournamentInfoDlg.hx",
                                        "_clickLeaderBtn"}, new String[]{"lineNumber"}, new double[]{415.0}));
            } else {
                JavaSocialObject.get_operations().gotoToURL(_userInfo.link);
            }
        }
    }
    
    public void _clickInfoBtn(JavaControl theObject) {
        Audios.playSound("click");
        // The info popup gets its title, message and button label from the info_dlg.tourn_info
        // locale keys and has no close callback.
        StringMap<Object> _data = new StringMap<>();
        _data.set("title", LocaleData.getLoc("info_dlg.tourn_info.ttl_1"));
        _data.set("message", LocaleData.getLoc("info_dlg.tourn_info.msg_1"));
        _data.set("btn_label", LocaleData.getLoc("info_dlg.tourn_info.btn_1"));
        InformationDlg.open(mResources, _data, null, Dialogs.MODE_POPUP);
    }
    
    // доступ к полям и методам по имени (рефлексия Haxe)
    
    @Override
    public double __hx_setField_f(String theField, double theValue, boolean theHandleProperties) {
        // This is the double-typed setter used by Haxe reflection. It covers only the two numeric
        // fields and narrows the value to int or float.
        switch (theField) {
            case "mFrameCount":
                mFrameCount = (int) theValue;
                return theValue;
            case "mDelta":
                mDelta = (float) theValue;
                return theValue;
            default:
                break;
        }
        return super.__hx_setField_f(theField, theValue, theHandleProperties);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Object __hx_setField(String theField, Object theValue, boolean theHandleProperties) {
        // This setter maps each declared field name to a cast assignment. Numeric and boolean
        // fields go through the Runtime converters, and unknown names fall through to the
        // superclass.
        switch (theField) {
            case "mBoost":
                mBoost = (JavaTextExt) theValue;
                return theValue;
            case "mDelta":
                mDelta = (float) haxe.lang.Runtime.toDouble(theValue);
                return theValue;
            case "mGoals":
                mGoals = (JavaTextExt) theValue;
                return theValue;
            case "mTitle":
                mTitle = (JavaTextExt) theValue;
                return theValue;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt(theValue);
                return theValue;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) theValue;
                return theValue;
            case "mMessage":
                mMessage = (JavaTextExt) theValue;
                return theValue;
            case "mListBoosterBtn":
                mListBoosterBtn = (Array<BoosterBtn>) theValue;
                return theValue;
            case "mChar":
                mChar = (JavaSpriteExt) theValue;
                return theValue;
            case "mCost":
                mCost = (JavaTextExt) theValue;
                return theValue;
            case "mInfoBtn":
                mInfoBtn = (InfoBtn) theValue;
                return theValue;
            case "mRating":
                mRating = (JavaTextExt) theValue;
                return theValue;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) theValue;
                return theValue;
            case "mCoinsIcon":
                mCoinsIcon = (JavaSpriteExt) theValue;
                return theValue;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) theValue;
                return theValue;
            case "mCloseBtn":
                mCloseBtn = (CloseBtn) theValue;
                return theValue;
            case "mHasUsersData":
                mHasUsersData = haxe.lang.Runtime.toBool(theValue);
                return theValue;
            case "mListLeaderBtn":
                mListLeaderBtn = (Array<LeaderBtn>) theValue;
                return theValue;
            default:
                break;
        }
        return super.__hx_setField(theField, theValue, theHandleProperties);
    }
    
    @Override
    public Object __hx_getField(String theField, boolean theThrowErrors, boolean theIsCheck, boolean theHandleProperties) {
        // Reading a method name returns a new Closure bound to this instance, while field names
        // return the current values. Any other name is resolved by the superclass.
        switch (theField) {
            case "clb_BuyItemsDlg":
                return new Closure(this, "clb_BuyItemsDlg");
            case "_clickBoosterBtn":
                return new Closure(this, "_clickBoosterBtn");
            case "mBoost":
                return mBoost;
            case "mDelta":
                return mDelta;
            case "mGoals":
                return mGoals;
            case "mTitle":
                return mTitle;
            case "updateRating":
                return new Closure(this, "updateRating");
            case "buyBooster":
                return new Closure(this, "buyBooster");
            case "mFrameCount":
                return mFrameCount;
            case "mDialogBtn":
                return mDialogBtn;
            case "update":
                return new Closure(this, "update");
            case "mMessage":
                return mMessage;
            case "_clickLeaderBtn":
                return new Closure(this, "_clickLeaderBtn");
            case "mListBoosterBtn":
                return mListBoosterBtn;
            case "_clickDialogBtn":
                return new Closure(this, "_clickDialogBtn");
            case "init":
                return new Closure(this, "init");
            case "mChar":
                return mChar;
            case "mCost":
                return mCost;
            case "mInfoBtn":
                return mInfoBtn;
            case "_clickCloseBtn":
                return new Closure(this, "_clickCloseBtn");
            case "mRating":
                return mRating;
            case "_clickInfoBtn":
                return new Closure(this, "_clickInfoBtn");
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return mWheelChar;
            case "close_Go":
                return new Closure(this, "close_Go");
            case "mCoinsIcon":
                return mCoinsIcon;
            case "mWheelCenter":
                return mWheelCenter;
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "mCloseBtn":
                return mCloseBtn;
            case "mHasUsersData":
                return mHasUsersData;
            case "mListLeaderBtn":
                return mListLeaderBtn;
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                break;
        }
        return super.__hx_getField(theField, theThrowErrors, theIsCheck, theHandleProperties);
    }
    
    @Override
    public double __hx_getField_f(String theField, boolean theThrowErrors, boolean theHandleProperties) {
        // This is the numeric getter used by Haxe reflection for mFrameCount and mDelta. Other
        // names go to the superclass.
        switch (theField) {
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            default:
                break;
        }
        return super.__hx_getField_f(theField, theThrowErrors, theHandleProperties);
    }
    
    @Override
    public Object __hx_invokeField(String theField, Array theArgs) {
        // Handlers declared here are called directly with their argument cast from theArgs[0] and
        // return null. The overridden lifecycle methods go through Runtime.slowCallField instead.
        switch (theField) {
            case "clb_BuyItemsDlg":
                clb_BuyItemsDlg((StringMap) theArgs.__get(0));
                return null;
            case "_clickBoosterBtn":
                _clickBoosterBtn((JavaControl) theArgs.__get(0));
                return null;
            case "updateRating":
                updateRating();
                return null;
            case "buyBooster":
                buyBooster((BoosterInfo) theArgs.__get(0));
                return null;
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, theField, theArgs);
            case "_clickLeaderBtn":
                _clickLeaderBtn((JavaControl) theArgs.__get(0));
                return null;
            case "_clickDialogBtn":
                _clickDialogBtn((JavaControl) theArgs.__get(0));
                return null;
            case "_clickCloseBtn":
                _clickCloseBtn((JavaControl) theArgs.__get(0));
                return null;
            case "_clickInfoBtn":
                _clickInfoBtn((JavaControl) theArgs.__get(0));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(theField, theArgs);
    }
    
    @Override
    public void __hx_getFields(Array<String> theFields) {
        // This lists this class's instance field names, then lets the superclass append its own.
        theFields.push("mListLeaderBtn");
        theFields.push("mListBoosterBtn");
        theFields.push("mFrameCount");
        theFields.push("mDelta");
        theFields.push("mWheelCenter");
        theFields.push("mWheelChar");
        theFields.push("mChar");
        theFields.push("mInfoBtn");
        theFields.push("mCoinsIcon");
        theFields.push("mHasUsersData");
        theFields.push("mDialogBtn");
        theFields.push("mCloseBtn");
        theFields.push("mCost");
        theFields.push("mRating");
        theFields.push("mBoost");
        theFields.push("mGoals");
        theFields.push("mMessage");
        theFields.push("mTitle");
        super.__hx_getFields(theFields);
    }
    
    // ================================ VAR =================================
    
    public CloseBtn mCloseBtn;
    
    public InfoBtn mInfoBtn;
    
    public JavaTextExt mCost;
    
    public JavaSpriteExt mCoinsIcon;
    
    public DialogBtn mDialogBtn;
    
    public JavaTextExt mTitle;
    
    public JavaTextExt mRating;
    
    public JavaTextExt mGoals;
    
    public JavaTextExt mMessage;
    
    public JavaTextExt mBoost;
    
    public JavaSpriteExt mChar;
    
    public JavaSpriteExt mWheelChar;
    
    public JavaSpriteExt mWheelCenter;
    
    /**
     * This holds the four booster buttons in layout order. It is created in init and is read by
     * open_Start, by the click handlers and by close_Complete.
     */
    public Array<BoosterBtn> mListBoosterBtn;
    
    /**
     * This holds the three leader rows. It exists only when init ran with synchronized
     * preferences.
     */
    public Array<LeaderBtn> mListLeaderBtn;
    
    /**
     * This is true once a users-data request has been sent during the current opening. It stops
     * updateRating from asking again when it runs as its own callback.
     */
    public boolean mHasUsersData;
    
    /**
     * This counts update calls. Its parity decides which frames advance the wheel animation.
     */
    public int mFrameCount = 0;
    
    /**
     * This is the phase, in radians, of the sine that drives the wheel's rotation and scale. It
     * grows by 0.025 per animated frame.
     */
    public float mDelta = 0.0F;
}
