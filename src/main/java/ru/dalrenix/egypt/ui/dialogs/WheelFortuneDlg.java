/*
 * Runs a fortune-wheel dialog with nine prize sectors spaced 40 degrees apart. init builds the
 * sprite tree, open_Start sets the text, gives the wheel a random starting angle and wires the
 * buttons. A spin locks the buttons and asks ServerExt for a result, either at once while
 * Config.FORTUNE is set or only if the stored coins cover Config.COST_WHEEL_FORTUNE. The callback
 * writes coins or an item count into the "userInfo" attributes of DB, then a tween turns the wheel
 * onto that sector and opens BonusFortuneDlg, whose callback unlocks the buttons. When coins are
 * short, control goes through BuyCoinsDlg, the social refillBalance call and a server coin refresh
 * that closes this dialog; the __hx_ members give the haxe runtime access to fields and methods by
 * name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.IntMap;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.InfoBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;

/**
 * Dialog whose spin state lives in the numeric fields below; mWayR and mFromR are written by
 * clb_wheelFortune and read on every tween update by _duringTween.
 */
public class WheelFortuneDlg extends DlgTween {
	//- Fields ---------------------------------
	public JavaSpriteExt mWheelCenter;
	/**
	 * Character wheel sprite; update rotates and scales it, while mWheelCenter only scales, so
	 * both share a pivot at the same anchored position.
	 */
	public JavaSpriteExt mWheelChar;
	/**
	 * Added to the skin only in open_Complete and removed in close_Go, so it is shown just while
	 * the dialog is fully open.
	 */
	public JavaSpriteExt mChar;
	
	/**
	 * Spin button; locked for the whole request, animation and bonus-dialog round trip.
	 */
	public DialogBtn mDialogBtn;
	public JavaTextExt mMessage;
	
	/**
	 * Shown only in paid mode by updateMessage, next to the formatted cost text.
	 */
	public JavaSpriteExt mCoinsIcon;
	
	public CloseBtn mCloseBtn;
	/**
	 * Container rotated as a whole; its children are the wheel background and the nine item
	 * sprites added by createWheel.
	 */
	public JavaSpriteExt mWheel;
	public InfoBtn mInfoBtn;
	public JavaTextExt mCost;
	/**
	 * Total angle in degrees the current spin travels, so the final rotation is mFromR + mWayR.
	 */
	public float mWayR;
	public float mFromR;
	
	/**
	 * Raw server coin value kept from a sector 7 result, written back to the coin attribute in
	 * clb_BonusFortuneDlg; zero means nothing to restore.
	 */
	public int   mFortunePrizeCoins;
	/**
	 * Index of the coin package being bought; -1 means no purchase is in progress, and
	 * answer_updateUserCoins resets it to -1.
	 */
	public int   mKey;
	/**
	 * Counts update calls so the character animation advances only on even frames.
	 */
	public int   mFrameCount;
	/**
	 * Phase of the sine that drives the character wheel; grows by 0.025 per animated frame.
	 */
	public float mDelta;
	/**
	 * Last sector index from the server, negative when the spin was refused; it is also sent back
	 * with the next spin request.
	 */
	public int   mFortune;
	
	//- Methods ---------------------------------
	public WheelFortuneDlg(EmptyObject aEmpty) {
		// Runtime construction path: it skips the field setup of the other constructor, so mKey
		// stays 0 rather than -1.
		super(EmptyObject.EMPTY);
	}
	
	public WheelFortuneDlg(JavaAssetLoader aResources) {
		super(aResources, null);
		mKey        = -1;
		mFrameCount = 0;
		mDelta      = 0f;
		mFortune    = 0;
	}
	
	//-Statics-
	public static void open(JavaAssetLoader aResources, StringMap<Object> aAttachData, Object aCallback, Object aMode) {
		// Wraps creation so callers only pass the assets, attach data, callback and mode through
		// to Dialogs.
		Dialogs.gInst().openDialog(new WheelFortuneDlg(aResources), aAttachData, aCallback, aMode);
	}
	
	//-Override-
	@Override
	public void init() {
		// All pieces hang off mSkin; the character sprites are created here but attached later, in
		// open_Complete.
		mSkin = new JavaSpriteExt();
		
		JavaSpriteExt bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		bkg.setPosition(230, 30);
		mSkin.addChild(bkg);
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		bkg.setPosition(238, 142);
		mSkin.addChild(bkg);
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		bkg.setPosition(230, 484);
		mSkin.addChild(bkg);
		
		mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
		mChar.setPosition(42, 118);
		
		mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		mWheelChar.setAnchor(0.5F, 0.5F);
		mWheelChar.setPosition(78, 122, 1);
		
		mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		mWheelCenter.setAnchor(0.5F, 0.5F);
		mWheelCenter.setPosition(78, 122, 1);
		
		mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));
		mMessage.setAnchor(1, 1);
		mMessage.setPosition(507, 105, 1);
		mSkin.addChild(mMessage);
		
		mCloseBtn = new CloseBtn(mResources, null);
		mCloseBtn.setPosition(730, 29, null);
		mSkin.addChild(mCloseBtn.getSkin());
		
		// The wheel is added before the arrow sprite, so the arrow is drawn on top of the turning
		// wheel.
		createWheel();
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-arrow"));
		bkg.setPosition(470, 285);
		bkg.setRotation(8);
		mSkin.addChild(bkg);
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("info-bkg"));
		bkg.setPosition(588, 535);
		mSkin.addChild(bkg);
		
		mDialogBtn = new DialogBtn(mResources, null);
		mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
		mDialogBtn.setPosition(555, 488, null);
		mSkin.addChild(mDialogBtn.getSkin());
		
		mInfoBtn = new InfoBtn(mResources, null);
		mInfoBtn.setPosition(745, 475, null);
		mSkin.addChild(mInfoBtn.getSkin());
		
		mCost = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C5731FF, null, null, null));
		mCost.setAnchor(1, 1);
		mCost.setPosition(665, 551, 1);
		mSkin.addChild(mCost);
		
		mCoinsIcon = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("small-coins"));
		mCoinsIcon.setPosition(670, 540);
		mCoinsIcon.setVisible(false);
		mSkin.addChild(mCoinsIcon);
		
		// Called last, after mSkin and all controls exist, so the base dialog works on a finished
		// skin.
		super.init();
	}
	
	/**
	 * Runs on each opening: it refreshes the texts, resets the prize-coin memo and picks a start
	 * angle of count * 40 + 5 + 720, e.g. count 3 gives 845 degrees, the same formula
	 * clb_wheelFortune uses to land on a sector.
	 */
	@Override
	public void open_Start() {
		mMessage.setText(LocaleData.getLoc("wheel_fortune_dlg.msg"));
		
		updateMessage();
		
		mFortunePrizeCoins = 0;
		int _count = MathExt.random(0, 8);
		int _deg   = _count * 40 + 5 + 720;
		mWheel.setRotation(_deg);
		
		// Callbacks are attached on open and cleared in close_Complete, so the buttons only
		// respond while this dialog is active.
		mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
		mInfoBtn.clb_click(new Closure(this, "_clickInfoBtn"));
		mDialogBtn.clb_click(new Closure(this, "_clickDialogBtn"));
		
		super.open_Start();
	}
	/**
	 * Every second frame the phase rises by 0.025; sin of it swings the character wheel between
	 * -180 and 180 degrees and its scale between 0.9 and 1.1.
	 */
	@Override
	public void update(float delta) {
		mFrameCount++;
		if ((mFrameCount % 2 == 0) && (mWheelChar != null)) {
			mDelta += 0.025F;
			float _alpha = (float) Math.sin(mDelta);
			mWheelChar.setRotation(_alpha * 180 + 0);
			float _scale = (float) (_alpha * 0.1 + 1);
			mWheelChar.setScale(_scale);
			mWheelCenter.setScale(_scale);
		}
		super.update(delta);
	}
	/**
	 * Shows the character sprites only after the opening tween has finished.
	 */
	@Override
	public void open_Complete(Tween aTween) {
		mSkin.addChild(mChar);
		mSkin.addChild(mWheelChar);
		mSkin.addChild(mWheelCenter);
	}
	/**
	 * Removes the character sprites before the closing tween starts, mirroring open_Complete.
	 */
	@Override
	public void close_Go(StringMap<Object> aAttachData) {
		mSkin.removeChild(mChar);
		mSkin.removeChild(mWheelChar);
		mSkin.removeChild(mWheelCenter);
		super.close_Go(aAttachData);
	}
	/**
	 * Detaching the click callbacks after the close tween keeps the buttons from calling back into
	 * a closed dialog.
	 */
	@Override
	public void close_Complete(Tween aTween) {
		mDialogBtn.clb_click(null);
		mCloseBtn.clb_click(null);
		mInfoBtn.clb_click(null);
		super.close_Complete(aTween);
	}
	
	//-Callback-
	public void _clickBtn(JavaControl aSender) {
		// Closes with null attach data; answer_updateUserCoins instead closes with button "close".
		Audios.playSound("click");
		close_Go(null);
	}
	/**
	 * Locks both buttons before any request; they are unlocked only in clb_BonusFortuneDlg or
	 * clb_BuyCoinsDlg, so every path must end in one of them.
	 */
	public void _clickDialogBtn(JavaControl aSender) {
		Audios.playSound("click");
		
		mFortunePrizeCoins = 0;
		mDialogBtn.setLock(true);
		mCloseBtn.setLock(true);
		
		// While the FORTUNE flag is set the spin needs no coin check; clb_wheelFortune clears the
		// flag, so later spins go through the balance test.
		if (Config.FORTUNE) {
			request_wheelFortune();
		} else {
			int _coins = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
			if (_coins >= Config.COST_WHEEL_FORTUNE) {
				request_wheelFortune();
			} else {
				open_BuyCoinsDlg();
			}
		}
	}
	//-Request-
	public void request_wheelFortune() {
		// Sends the previous sector result together with the locally stored coin balance.
		int _coins = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
		ServerExt.gInst().requestWheelFortune(mFortune, _coins, new Closure(this, "clb_wheelFortune"));
	}
	//-Callback-
	public void clb_wheelFortune(Object aResult) {
		// Cleared on any server answer, including a refusal, so from then on spins are paid.
		Config.FORTUNE = false;
		
		int _fortune = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(aResult, "fortune", true));
		mFortune = _fortune;
		
		// A negative result means the spin was refused; the buttons stay locked until
		// clb_BuyCoinsDlg unlocks them, and the wheel does not turn.
		if (_fortune < 0) {
			open_BuyCoinsDlg();
			return;
		} else {
			// Sectors 1, 4 and 7 change coins; every other sector raises an item attribute by one.
			if ((_fortune == 1) || (_fortune == 4) || (_fortune == 7)) {
				if (_fortune == 7) {
					// For sector 7 the stored balance becomes the server coins minus 150, while
					// the unreduced server value is kept in mFortunePrizeCoins and written back
					// once the bonus dialog closes.
					DB.gInst().setAttribute("userInfo", "coins",
							haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(aResult, "coins", true)) - 150.0);
					mFortunePrizeCoins = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(aResult, "coins", true));
				} else {
					DB.gInst().setAttribute("userInfo", "coins", haxe.lang.Runtime.getField(aResult, "coins", true));
				}	
			} else {
				DB.gInst().setAttribute("userInfo", "coins", haxe.lang.Runtime.getField(aResult, "coins", true));
				
				// Sector index to attribute name and amount; the looked-up result must be one of
				// the keys 0, 2, 3, 5, 6 or 8, since only those are filled.
				IntMap<Object> _data = new IntMap<>();
				_data.set(0, new Array<>(new String[]{"bfUndo",  "1"}));
				_data.set(2, new Array<>(new String[]{"btExtra", "1"}));
				_data.set(3, new Array<>(new String[]{"bfJoker", "1"}));
				_data.set(5, new Array<>(new String[]{"bfMix",   "1"}));
				_data.set(6, new Array<>(new String[]{"btNum",   "1"}));
				_data.set(8, new Array<>(new String[]{"btJoker", "1"}));
				Array _data_ = (Array) _data.get(mFortune);
				String _attr = (String) _data_.__get(0);
				// The amount is stored as a string and parsed, then added to the current attribute
				// value, e.g. a balance of 2 with amount 1 becomes 3.
				int _count   = StdExt.string_2_int(_data_.__get(1), null);
				int _balance = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", _attr));
				DB.gInst().setAttribute("userInfo", _attr, _balance + _count);
			}
		}
		
		float _from = mWheel.getRotation();
		int   _deg  = 40;
		float _rest = _fortune * _deg + 5 + 720;
		// Rounds the start up to the next full turn, then adds the sector angle plus two turns.
		// Example: from 845, 845 % 360 is 125, so 845 + 235 = 1080; sector 2 adds 805, giving
		// 1885, which is 85 degrees past a full turn, as 2 * 40 + 5 needs.
		float _to   = _from  + (360 - (_from % 360)) + _rest;
		
		mFromR = _from;
		mWayR  = _to - _from;
		float _duration = 9.0F;
		// A nine-second tween whose only job is to call _duringTween; the wheel angle is computed
		// there from mFromR and mWayR.
		Tween _tween = new Tween(_duration, 0, null, true, null);
		_tween.clbUpdate = new Closure(this, "_duringTween");
		_tween.start();
	}
	/**
	 * Called on every tween tick; the cubic ease-out makes the wheel start fast and slow down into
	 * its target.
	 */
	public void _duringTween(Tween aTween) {
		// Progress minus one runs from -1 to 0, so _p goes from 0 to 1; at half time it is -0.5
		// and _p is 0.875.
		float _v = aTween.getTime() / aTween.getDuration() - 1.0F;
		// cubic ease-out
		float _p = _v * _v * _v + 1.0F;
		mWheel.setRotation(mWayR * _p + mFromR);
		
		// tween finished
		if (aTween.getState() == 4) {
			// The bonus dialog gets the sector index and calls back to clb_BonusFortuneDlg, which
			// ends the spin.
			updateMessage();
			
			StringMap<Object> _data = new StringMap<>();
			_data.set("bonusIdx", mFortune);
			BonusFortuneDlg.open(mResources, _data, new Closure(this, "clb_BonusFortuneDlg"), Dialogs.MODE_POPUP);
		}
	}
	/**
	 * Final step of a spin: restores the sector 7 coin value if one was kept, then unlocks both
	 * buttons.
	 */
	public void clb_BonusFortuneDlg(StringMap aAttachData) {
		if (mFortunePrizeCoins > 0) {
			DB.gInst().setAttribute("userInfo", "coins", mFortunePrizeCoins);
		}
		mDialogBtn.setLock(false);
		mCloseBtn.setLock(false);
	}
	
	/**
	 * Pure information popup; it does not touch the button locks or the spin state.
	 */
	public void _clickInfoBtn(JavaControl aSender) {
		Audios.playSound("click");
		StringMap<Object> _data = new StringMap<>();
		_data.set("title",     LocaleData.getLoc("info_dlg.wheel_fortune_info.ttl"));
		_data.set("message",   LocaleData.getLoc("info_dlg.wheel_fortune_info.msg"));
		_data.set("btn_label", LocaleData.getLoc("info_dlg.wheel_fortune_info.btn"));
		InformationDlg.open(mResources, _data, null, Dialogs.MODE_POPUP);
	}
	
	//-Helpers-
	public void updateMessage() {
		// Picks the button label and cost text for the free or the paid mode from Config.FORTUNE;
		// called on open and again after each spin, once the flag may have changed.
		if (Config.FORTUNE) {
			mCoinsIcon.setVisible(false);
			mDialogBtn.setText(LocaleData.getLoc("wheel_fortune_dlg.btn"));
			mCost.setText(LocaleData.getLoc("wheel_fortune_dlg.cost_1"));
			mCost.setAnchor(1, 1);
		} else {
			mCoinsIcon.setVisible(true);
			mDialogBtn.setText(LocaleData.getLoc("wheel_fortune_dlg.btn_1"));
			// The cost goes in as a named field "cost" so Printf can fill it into the localized
			// template.
			DynamicObject _data = new DynamicObject(new String[0], new Object[0], new String[]{"cost"},
					new double[]{Config.COST_WHEEL_FORTUNE});
			mCost.setText(Printf.format(LocaleData.getLoc("wheel_fortune_dlg.cost_0"), new Array<>(new Object[]{_data})));
			// The paid mode uses a different anchor so the cost text sits next to the visible coin
			// icon.
			mCost.setAnchor(16, 1);
		}
	}
	/**
	 * Called when the balance is too low or the server refuses; the buttons stay locked until
	 * clb_BuyCoinsDlg runs.
	 */
	public void open_BuyCoinsDlg() {
		BuyCoinsDlg.open(mResources, null, new Closure(this, "clb_BuyCoinsDlg"), Dialogs.MODE_POPUP);
	}
	/**
	 * Unlocks first, so the buttons respond again whatever the buy dialog returned.
	 */
	public void clb_BuyCoinsDlg(StringMap aAttachData) {
		mDialogBtn.setLock(false);
		mCloseBtn.setLock(false);
		if (aAttachData == null) return;
		// Any result other than button "close" is a chosen package whose "key" selects the refill
		// index.
		if (aAttachData == null || !haxe.lang.Runtime.eq(aAttachData.get("button"), "close")) {
			int _key = StdExt.string_2_int(aAttachData.get("key"), null);
			
			//_debug_billing_(-->)
			Object _coins = Config.COINS_PRICE.__get(_key);
			int _cost  = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(_coins, "money", true));
			int _cost_ = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(_coins, "sms", true));
			
			String _hash = Std.string((double) Date.now().date.getTime());
			new Array<>();
			//_debug_billing_(<--)
			
			mKey = _key;
			JavaSocialObject.get_operations().refillBalance(new Closure(this, "request_updateUserCoins"),
					new DynamicObject(new String[0], new Object[0], new String[]{"idx"}, new double[]{mKey}));
		}
	}
	/**
	 * Continues only when the refill call answers "ok"; the time sent is the current Unix time in
	 * seconds plus the stored timeDiff.
	 */
	public void request_updateUserCoins(String aResult) {
		if (!haxe.lang.Runtime.valEq(aResult, "ok")) return;
		// The overlay stays up until answer_updateUserCoins hides it.
		Shelter.gInst().showTop(LocaleData.getLoc("shelter.msg"));
		int _timeDiff = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "timeDiff"));
		int _time = (int) Math.floor((double) Date.now().date.getTime() / 1000.0) + _timeDiff;
		ServerExt.gInst().getUserCoins(_timeDiff, _time, mKey, new Closure(this, "answer_updateUserCoins"));
	}
	/**
	 * Reads the old balance before overwriting it, so it can tell whether the refill changed the
	 * coins.
	 */
	public void answer_updateUserCoins(Object aResult) {
		Shelter.gInst().hideTop();
		
		mKey         = -1;
		int _coins   = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(aResult, "coins", true));
		int _balance = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
		DB.gInst().setAttribute("userInfo", "coins", _coins);
		
		StringMap<Object> _data = new StringMap<>();
		_data.set("button", "close");
		// The dialog always closes with button "close" here, even when the balance did not change.
		close_Go(_data);
		
		// Equal balances mean nothing was credited, so no confirmation popup is shown.
		if (_coins == _balance) return;
		
		_data = new StringMap<>();
		_data.set("title",     LocaleData.getLoc("info_dlg.buy_coins_info.ttl"));
		_data.set("message",   LocaleData.getLoc("info_dlg.buy_coins_info.msg"));
		_data.set("btn_label", LocaleData.getLoc("info_dlg.buy_coins_info.btn"));
		InformationDlg.open(mResources, _data, null, null);
	}
	
	/**
	 * The wheel container is centered on its anchor so rotation turns it about its middle; the
	 * background is shifted by -187 on both axes to sit around that point.
	 */
	public void createWheel() {
		mWheel = new JavaSpriteExt();
		mWheel.setAnchor(0.5F, 0.5F);
		mWheel.setPosition(490, 320, 1);
		mSkin.addChild(mWheel);
		
		JavaSpriteExt _bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel"));
		_bkg.setPosition(-187, -187);
		mWheel.addChild(_bkg);
		
		// The nine item sprites, named 0 to 8 like the sector indices the server returns, are
		// placed around the rim, each given its own position and rotation.
		JavaSpriteExt _item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-0"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(-90);
		_item.setPosition(110, 17, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-1"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(-120);
		_item.setPosition(91, -60, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-2"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(-160);
		_item.setPosition(38, -108, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-3"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(160);
		_item.setPosition(-38, -108, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-4"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(120);
		_item.setPosition(-96, -56, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-5"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(80);
		_item.setPosition(-115, 17, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-6"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(40);
		_item.setPosition(-75, 95, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-7"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(0);
		_item.setPosition(4, 110, 1);
		mWheel.addChild(_item);
		
		_item = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/wheel-item-8"));
		_item.setAnchor(0.5F, 0.5F);
		_item.setRotation(-40);
		_item.setPosition(75, 85, 1);
		mWheel.addChild(_item);
	}
	
	//-Reflection-
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// Numeric write by name for the primitive fields; other names go to the superclass.
		switch (field) {
			case "mDelta":
				mDelta = (float) value;
				return value;
			case "mFromR":
				mFromR = (float) value;
				return value;
			case "mFrameCount":
				mFrameCount = (int) value;
				return value;
			case "mFortunePrizeCoins":
				mFortunePrizeCoins = (int) value;
				return value;
			case "mKey":
				mKey = (int) value;
				return value;
			case "mWayR":
				mWayR = (float) value;
				return value;
			case "mFortune":
				mFortune = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Untyped write by name; numbers are converted through the runtime, objects are cast to
		// the field type.
		switch (field) {
			case "mDelta":
				mDelta = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mFromR":
				mFromR = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mWheel":
				mWheel = (JavaSpriteExt) value;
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
			case "mFortunePrizeCoins":
				mFortunePrizeCoins = haxe.lang.Runtime.toInt(value);
				return value;
			case "mKey":
				mKey = haxe.lang.Runtime.toInt(value);
				return value;
			case "mChar":
				mChar = (JavaSpriteExt) value;
				return value;
			case "mCost":
				mCost = (JavaTextExt) value;
				return value;
			case "mWayR":
				mWayR = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mInfoBtn":
				mInfoBtn = (InfoBtn) value;
				return value;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt) value;
				return value;
			case "mCoinsIcon":
				mCoinsIcon = (JavaSpriteExt) value;
				return value;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) value;
				return value;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn) value;
				return value;
			case "mFortune":
				mFortune = haxe.lang.Runtime.toInt(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Untyped read by name; method names return a new Closure bound to this dialog, field
		// names return the current value.
		switch (field) {
			case "open_BuyCoinsDlg":
				return new Closure(this, "open_BuyCoinsDlg");
			case "answer_updateUserCoins":
				return new Closure(this, "answer_updateUserCoins");
			case "request_updateUserCoins":
				return new Closure(this, "request_updateUserCoins");
			case "_duringTween":
				return new Closure(this, "_duringTween");
			case "mDelta":
				return mDelta;
			case "mFromR":
				return mFromR;
			case "mWheel":
				return mWheel;
			case "mFrameCount":
				return mFrameCount;
			case "mDialogBtn":
				return mDialogBtn;
			case "update":
				return new Closure(this, "update");
			case "mMessage":
				return mMessage;
			case "mFortunePrizeCoins":
				return mFortunePrizeCoins;
			case "updateMessage":
				return new Closure(this, "updateMessage");
			case "createWheel":
				return new Closure(this, "createWheel");
			case "_clickDialogBtn":
				return new Closure(this, "_clickDialogBtn");
			case "init":
				return new Closure(this, "init");
			case "mKey":
				return mKey;
			case "mChar":
				return mChar;
			case "mCost":
				return mCost;
			case "mWayR":
				return mWayR;
			case "mInfoBtn":
				return mInfoBtn;
			case "_clickInfoBtn":
				return new Closure(this, "_clickInfoBtn");
			case "clb_wheelFortune":
				return new Closure(this, "clb_wheelFortune");
			case "request_wheelFortune":
				return new Closure(this, "request_wheelFortune");
			case "open_Start":
				return new Closure(this, "open_Start");
			case "clb_BonusFortuneDlg":
				return new Closure(this, "clb_BonusFortuneDlg");
			case "clb_BuyCoinsDlg":
				return new Closure(this, "clb_BuyCoinsDlg");
			case "mWheelChar":
				return mWheelChar;
			case "_clickBtn":
				return new Closure(this, "_clickBtn");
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
			case "mFortune":
				return mFortune;
			case "close_Complete":
				return new Closure(this, "close_Complete");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		// Numeric read by name, covering the same primitive fields as __hx_setField_f.
		switch (field) {
			case "mDelta":
				return mDelta;
			case "mFromR":
				return mFromR;
			case "mFrameCount":
				return mFrameCount;
			case "mFortunePrizeCoins":
				return mFortunePrizeCoins;
			case "mKey":
				return mKey;
			case "mWayR":
				return mWayR;
			case "mFortune":
				return mFortune;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// Calls a method by name with arguments taken from dynargs; methods without a result
		// return null after the switch.
		switch (field) {
			case "open_BuyCoinsDlg":
				open_BuyCoinsDlg();
				break;
			case "answer_updateUserCoins":
				answer_updateUserCoins(dynargs.__get(0));
				break;
			case "request_updateUserCoins":
				request_updateUserCoins(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "_duringTween":
				_duringTween((Tween) dynargs.__get(0));
				break;
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				// overridden members go through the dynamic call path
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "updateMessage":
				updateMessage();
				break;
			case "createWheel":
				createWheel();
				break;
			case "_clickDialogBtn":
				_clickDialogBtn((JavaControl) dynargs.__get(0));
				break;
			case "_clickInfoBtn":
				_clickInfoBtn((JavaControl) dynargs.__get(0));
				break;
			case "clb_wheelFortune":
				clb_wheelFortune(dynargs.__get(0));
				break;
			case "request_wheelFortune":
				request_wheelFortune();
				break;
			case "clb_BonusFortuneDlg":
				clb_BonusFortuneDlg((StringMap) dynargs.__get(0));
				break;
			case "clb_BuyCoinsDlg":
				clb_BuyCoinsDlg((StringMap) dynargs.__get(0));
				break;
			case "_clickBtn":
				_clickBtn((JavaControl) dynargs.__get(0));
				break;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
	
	@Override
	public void __hx_getFields(Array<String> fields) {
		// Lists the name of every field declared in this class before the superclass adds its own.
		fields.push("mWayR");
		fields.push("mFromR");
		fields.push("mFortunePrizeCoins");
		fields.push("mKey");
		fields.push("mFrameCount");
		fields.push("mDelta");
		fields.push("mWheelCenter");
		fields.push("mWheelChar");
		fields.push("mChar");
		fields.push("mDialogBtn");
		fields.push("mCoinsIcon");
		fields.push("mWheel");
		fields.push("mInfoBtn");
		fields.push("mCloseBtn");
		fields.push("mCost");
		fields.push("mMessage");
		fields.push("mFortune");
		super.__hx_getFields(fields);
	}
}
