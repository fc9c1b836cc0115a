/*
 * Shows a coin shop dialog with four coin packs, a free button, a refresh button and a close
 * button, drawn over a character with a swinging wheel. init builds the layout once. open_Start
 * fills the texts and attaches click handlers, open_Complete and close_Go add and remove the
 * character sprites, and close_Complete detaches the handlers. A pack click stores its price index
 * in mKey and asks the social network's operations object to refill the balance, with
 * updateBalance as the callback; a "success" status reports the purchase and starts a two-second
 * timer that update drives. When it fires, _completeTimer asks the server for the coin total, and
 * goldMoneyCallbackRequest stores it and closes the dialog.
 */
package ru.dalrenix.egypt.ui.dialogs;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class BuyCoinsDlg extends DlgTween
{
	// Passes the empty marker up and sets none of this class's fields, so mKey stays at the int
	// default 0 rather than the -1 the other constructor uses.
	public BuyCoinsDlg(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	// The normal constructor. It sets mKey to -1, meaning no purchase is pending, and starts the
	// wheel animation counters at zero.
	public BuyCoinsDlg(ru.dalrenix.basis.java.util.JavaAssetLoader resources)
	{
		super(resources, null);
		this.mKey = -1;
		this.mFrameCount = 0;
		this.mDelta = (float) 0.0;
	}
	
	
	// Builds a new dialog for every call and hands it to the shared Dialogs instance with the
	// caller's data and the two completion callbacks. open_Start reads the data's
	// "free_btn_visible" entry.
	public static void open(ru.dalrenix.basis.java.util.JavaAssetLoader resources, haxe.ds.StringMap<java.lang.Object> data, java.lang.Object onOpenComplete, java.lang.Object onCloseComplete)
	{
		ru.dalrenix.basis.base.ui.dialogs.Dialogs.gInst().openDialog(new BuyCoinsDlg(resources), data, onOpenComplete, onCloseComplete);
	}
	
	
	// Non-null only from a successful updateBalance until _completeTimer runs. update advances it
	// on every frame while it is set.
	public  ru.dalrenix.basis.base.util.TimerExt mTimer;
	
	// Price-list index of the pack being bought, or -1 when no purchase is under way. It is set in
	// _clickBuyCoinsBtn, sent to the server twice, and reset in goldMoneyCallbackRequest.
	public  int mKey;
	
	// Counts update calls so that the wheel moves only on even frames. If it overflows to
	// negative, an even value still gives a remainder of 0, so the check keeps working.
	public  int mFrameCount;
	
	// Phase of the wheel's sine swing, in radians. It grows by 0.025 on each even frame.
	public  float mDelta;
	
	public  ru.dalrenix.basis.java.renderers.JavaTextExt mTitle;
	
	public  ru.dalrenix.basis.java.renderers.JavaTextExt mMessage;
	
	public  ru.dalrenix.egypt.ui.controls.DialogBtn mFreeBtn;
	
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mChar;
	
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelChar;
	
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelCenter;
	
	public  ru.dalrenix.egypt.ui.controls.CloseBtn mCloseBtn;
	
	public  ru.dalrenix.egypt.ui.controls.RefreshBtn mRefreshBtn;
	
	// The four pack buttons in screen order, top to bottom. open_Start and close_Complete walk
	// this list to attach and detach the shared click handler.
	public  haxe.root.Array<ru.dalrenix.basis.java.ui.controls.JavaButton> mListBuyCoinsBtn;
	
	
	@Override
	public  void  init()
	{
		// bkg is reused for the three panel pieces. Each piece is added to mSkin before the
		// variable is reassigned.
		ru.dalrenix.basis.java.renderers.JavaSpriteExt bkg;
		bkg = null;
		this.mSkin = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		bkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/dlg-top-bkg") );
		bkg.setPosition(( (float) (230) ), ( (float) (30) ));
		this.mSkin.addChild(bkg);
		bkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/dlg-middle-bkg") );
		bkg.setPosition(( (float) (238) ), ( (float) (142) ));
		this.mSkin.addChild(bkg);
		bkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg") );
		bkg.setPosition(( (float) (230) ), ( (float) (484) ));
		this.mSkin.addChild(bkg);
		// The character, wheel and wheel-centre sprites are created here but are not added to
		// mSkin. open_Complete adds them, so they show only after the opening tween has finished.
		this.mChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/char") );
		this.mChar.setPosition(( (float) (42) ), ( (float) (118) ));
		this.mWheelChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/char-wheel") );
		// The centre anchor makes the wheel turn and scale about its middle, which is the point
		// placed at (78, 122). The centre sprite shares that point, so the two stay aligned while
		// scaling.
		this.mWheelChar.setAnchor(( (float) (0.5) ), ( (float) (0.5) ));
		this.mWheelChar.setPosition(( (float) (78) ), ( (float) (122) ), ((java.lang.Object) (1) ));
		this.mWheelCenter = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ).getTextureRegionFromAtlas("dialogs/char-wheel-center") );
		this.mWheelCenter.setAnchor(( (float) (0.5) ), ( (float) (0.5) ));
		this.mWheelCenter.setPosition(( (float) (78) ), ( (float) (122) ), ((java.lang.Object) (1) ));
		this.mTitle = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(((java.lang.Object) (ru.dalrenix.egypt.Constants.FONT_LARGE) ), ((java.lang.Object) (-((int) (1840506881) )) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ) ));
		// The title and message start with empty text. open_Start sets their localized strings on
		// each opening.
		this.mTitle.setAnchor(1, 1);
		this.mTitle.setPosition(( (float) (504) ), ( (float) (110) ), ((java.lang.Object) (1) ));
		this.mSkin.addChild(this.mTitle);
		this.mMessage = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(((java.lang.Object) (ru.dalrenix.egypt.Constants.FONT_SMALL) ), ((java.lang.Object) (2084442111) ), ((java.lang.Object) ("center") ), ((java.lang.Object) (true) ), ((java.lang.Object) (310) ) ));
		this.mMessage.setAnchor(1, 1);
		this.mMessage.setPosition(( (float) (504) ), ( (float) (530) ), ((java.lang.Object) (1) ));
		this.mSkin.addChild(this.mMessage);
		// The close and refresh buttons are made without handlers. open_Start attaches those
		// handlers and close_Complete removes them.
		this.mCloseBtn = new ru.dalrenix.egypt.ui.controls.CloseBtn(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (null) ));
		this.mCloseBtn.setPosition(( (float) (730) ), ( (float) (29) ), ((java.lang.Object) (null) ));
		this.mSkin.addChild(this.mCloseBtn.getSkin());
		this.mRefreshBtn = new ru.dalrenix.egypt.ui.controls.RefreshBtn(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (null) ));
		this.mRefreshBtn.setPosition(( (float) (250) ), ( (float) (70) ), ((java.lang.Object) (null) ));
		this.mSkin.addChild(this.mRefreshBtn.getSkin());
		this.mListBuyCoinsBtn = new haxe.root.Array<ru.dalrenix.basis.java.ui.controls.JavaButton>();
		{
			
			// on VK the price list is read starting from its second entry; the Play products (and
			// their prices) are the four packs' own, 0-3, on every network
			int i = ( haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, "vk") ? 1 : 0 );
			{
				haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "money", true));
				java.lang.Object data2 = null;
				// Builds the data the pack button shows: "gift" is the entry's bonus, "coins" is
				// the entry's coins minus its bonus, and "money" is getPriceCoins divided by one
				// million, followed by the currency. For example, an entry with coins 120 and
				// bonus 20 shows 100 coins and a gift of 20, and a price of 1990000 shows as 1.99.
				// The price and currency always use the pack's screen position, 0 to 3, while
				// coins and bonus use i.
				data2 = new haxe.lang.DynamicObject(new java.lang.String[]{"gift", "money"}, new java.lang.Object[]{((java.lang.Object) (haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) ), ((java.lang.Object) (haxe.lang.Runtime.toString(( ((double) (ru.dalrenix.egypt.Constants.getPriceCoins(0)) ) / ( (double) (1000000) ) )) + " " + ru.dalrenix.egypt.Constants.getCurrency(0)) ) }, new java.lang.String[]{"coins"}, new double[]{( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "coins", true)) - haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) )});
				// The button's "key" is i as a string. _clickBuyCoinsBtn parses the clicked
				// button's key back to an int and uses it to index COINS_PRICE, so this value must
				// stay a valid price-list index.
				java.lang.Object data = new haxe.lang.DynamicObject(new java.lang.String[]{"data", "key"}, new java.lang.Object[]{((java.lang.Object) (data2) ), ((java.lang.Object) (haxe.root.Std.string(i)) )}, new java.lang.String[]{}, new double[]{});
				ru.dalrenix.basis.java.ui.controls.JavaButton btn = ((ru.dalrenix.basis.java.ui.controls.JavaButton) (new ru.dalrenix.egypt.ui.controls.BuyCoinsBtn_1(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (data) ))) );
				// The packs sit in one column at x 290, spaced 85 apart: y 185, 270, 355 and 440.
				btn.setPosition(( (float) (290) ), ( (float) (185) ), ((java.lang.Object) (null) ));
				this.mSkin.addChild(btn.getSkin());
				this.mListBuyCoinsBtn.push(btn);
			}
			
			// The second pack uses price entry 2 on VK and 1 elsewhere. Each block repeats the
			// first one with the next index, the next price position and a lower row.
			i = ( haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, "vk") ? 2 : 1 );
			{
				haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "money", true));
				java.lang.Object data2 = null;
				data2 = new haxe.lang.DynamicObject(new java.lang.String[]{"gift", "money"}, new java.lang.Object[]{((java.lang.Object) (haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) ), ((java.lang.Object) (haxe.lang.Runtime.toString(( ((double) (ru.dalrenix.egypt.Constants.getPriceCoins(1)) ) / ( (double) (1000000) ) )) + " " + ru.dalrenix.egypt.Constants.getCurrency(1)) ) }, new java.lang.String[]{"coins"}, new double[]{( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "coins", true)) - haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) )});
				java.lang.Object data = new haxe.lang.DynamicObject(new java.lang.String[]{"data", "key"}, new java.lang.Object[]{((java.lang.Object) (data2) ), ((java.lang.Object) (haxe.root.Std.string(i)) )}, new java.lang.String[]{}, new double[]{});
				ru.dalrenix.basis.java.ui.controls.JavaButton btn = ((ru.dalrenix.basis.java.ui.controls.JavaButton) (new ru.dalrenix.egypt.ui.controls.BuyCoinsBtn_1(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (data) ))) );
				btn.setPosition(( (float) (290) ), ( (float) (270) ), ((java.lang.Object) (null) ));
				this.mSkin.addChild(btn.getSkin());
				this.mListBuyCoinsBtn.push(btn);
			}
			
			i = ( haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, "vk") ? 3 : 2 );
			{
				haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "money", true));
				java.lang.Object data2 = null;
				data2 = new haxe.lang.DynamicObject(new java.lang.String[]{"gift", "money"}, new java.lang.Object[]{((java.lang.Object) (haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) ), ((java.lang.Object) (haxe.lang.Runtime.toString(( ((double) (ru.dalrenix.egypt.Constants.getPriceCoins(2)) ) / ( (double) (1000000) ) )) + " " + ru.dalrenix.egypt.Constants.getCurrency(2)) ) }, new java.lang.String[]{"coins"}, new double[]{( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "coins", true)) - haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) )});
				java.lang.Object data = new haxe.lang.DynamicObject(new java.lang.String[]{"data", "key"}, new java.lang.Object[]{((java.lang.Object) (data2) ), ((java.lang.Object) (haxe.root.Std.string(i)) )}, new java.lang.String[]{}, new double[]{});
				// The third pack is built as BuyCoinsBtn_2; the other three use BuyCoinsBtn_1. Its
				// data has the same shape as theirs.
				ru.dalrenix.basis.java.ui.controls.JavaButton btn = ((ru.dalrenix.basis.java.ui.controls.JavaButton) (new ru.dalrenix.egypt.ui.controls.BuyCoinsBtn_2(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (data) ))) );
				btn.setPosition(( (float) (290) ), ( (float) (355) ), ((java.lang.Object) (null) ));
				this.mSkin.addChild(btn.getSkin());
				this.mListBuyCoinsBtn.push(btn);
			}
			
			i = ( haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, "vk") ? 4 : 3 );
			{
				haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "money", true));
				java.lang.Object data2 = null;
				data2 = new haxe.lang.DynamicObject(new java.lang.String[]{"gift", "money"}, new java.lang.Object[]{((java.lang.Object) (haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) ), ((java.lang.Object) (haxe.lang.Runtime.toString(( ((double) (ru.dalrenix.egypt.Constants.getPriceCoins(3)) ) / ( (double) (1000000) ) )) + " " + ru.dalrenix.egypt.Constants.getCurrency(3)) ) }, new java.lang.String[]{"coins"}, new double[]{( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "coins", true)) - haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(( (ru.dalrenix.egypt.Config.COINS_PRICE).__get(i) ), "bonus", true)) )});
				java.lang.Object data = new haxe.lang.DynamicObject(new java.lang.String[]{"data", "key"}, new java.lang.Object[]{((java.lang.Object) (data2) ), ((java.lang.Object) (haxe.root.Std.string(i)) )}, new java.lang.String[]{}, new double[]{});
				ru.dalrenix.basis.java.ui.controls.JavaButton btn = ((ru.dalrenix.basis.java.ui.controls.JavaButton) (new ru.dalrenix.egypt.ui.controls.BuyCoinsBtn_1(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (data) ))) );
				btn.setPosition(( (float) (290) ), ( (float) (440) ), ((java.lang.Object) (null) ));
				this.mSkin.addChild(btn.getSkin());
				this.mListBuyCoinsBtn.push(btn);
			}
			
		}
		// The free button's label text is empty here. open_Start sets its localized label and its
		// visibility on each opening.
		this.mFreeBtn = new ru.dalrenix.egypt.ui.controls.DialogBtn(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), ((java.lang.Object) (null) ));
		this.mFreeBtn.addText("", ru.dalrenix.egypt.Constants.gFont(((java.lang.Object) (ru.dalrenix.egypt.Constants.FONT_MEDIUM) ), ((java.lang.Object) (1496190463) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) )));
		this.mFreeBtn.setPosition(( (float) (397) ), ( (float) (520) ), ((java.lang.Object) (null) ));
		this.mSkin.addChild(this.mFreeBtn.getSkin());
		// The base init runs only after mSkin and all the controls exist.
		super.init();
	}
	
	
	@Override
	public  void  update(float timeDelta)
	{
		// The wheel moves only on even frames, so its speed follows the frame count, not
		// timeDelta.
		++ this.mFrameCount;
		if ( ( ( this.mFrameCount % 2 ) == 0 ) && ( this.mWheelChar != null ) )
		{
			// On each step, rotation is sin(mDelta) times 180 and scale is 1 + 0.1 times
			// sin(mDelta), so the scale stays between 0.9 and 1.1. After 63 steps (126 frames),
			// mDelta is about 1.575, giving a rotation near 180 and a scale near 1.1. A full swing
			// takes about 251 steps, or 503 frames.
			this.mDelta += 0.025f;
			float sinusoidal = ((float) (Math.sin(( (double) (this.mDelta) ))) );
			this.mWheelChar.setRotation(((float) (( 0.0 + sinusoidal * 180.0 )) ));
			float scale = ((float) (( 1.0 + 0.1 * ( (double) (sinusoidal) ) )) );
			this.mWheelChar.setScale(scale);
			this.mWheelCenter.setScale(scale);
		}
		
		// The purchase timer runs from this update loop, so _completeTimer fires only while the
		// dialog keeps being updated.
		if (this.mTimer != null)
		{
			this.mTimer.update(timeDelta);
		}
		
		// The base update runs after the wheel and timer steps.
		super.update(timeDelta);
	}
	
	
	@Override
	public  void  open_Start()
	{
		// Texts and handlers are set on every opening because close_Complete clears the handlers.
		// The dialog object can therefore be opened again with fresh callbacks.
		this.mTitle.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("buy_coins_dlg.ttl"));
		this.mMessage.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("buy_coins_dlg.msg"));
		this.mCloseBtn.clb_click(( (haxe.lang.Function) (new haxe.lang.Closure(this, "_clickBtn")) ));
		// The free button is shown only when "free_btn_visible" is present and truthy. Absent data
		// (the shop and the wheel open this dialog with none) hides it, and so does the offline
		// game: the task it opens reads the social network's data.
		boolean visible = ( this.mIncomingData != null && ! haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.NONE) && ((haxe.ds.StringMap) (this.mIncomingData) ).exists("free_btn_visible") && haxe.lang.Runtime.toBool(((haxe.ds.StringMap) (this.mIncomingData) ).get("free_btn_visible")) );
		this.mFreeBtn.setVisible(visible);
		this.mFreeBtn.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("buy_coins_dlg.free"));
		this.mFreeBtn.clb_click(( (haxe.lang.Function) (new haxe.lang.Closure(this, "_clickFreeBtn")) ));
		this.mRefreshBtn.clb_click(( (haxe.lang.Function) (new haxe.lang.Closure(this, "_clickRefreshBtn")) ));
		// The refresh button shows only when PrefsExt reports that it is synchronized. The check
		// happens at opening time only.
		this.mRefreshBtn.setVisible(ru.dalrenix.egypt.util.PrefsExt.gInst().isSynchronized());
		{
			// Every pack button gets the same handler. _clickBuyCoinsBtn tells them apart by the
			// sender's key.
			int index = 0;
			haxe.root.Array<ru.dalrenix.basis.java.ui.controls.JavaButton> buttons = this.mListBuyCoinsBtn;
			while (index < buttons.length)
			{
				ru.dalrenix.basis.java.ui.controls.JavaButton e = buttons.__get(index);
				++ index;
				e.clb_click(( (haxe.lang.Function) (new haxe.lang.Closure(this, "_clickBuyCoinsBtn")) ));
			}
			
		}
		
		// The base opening starts after the texts, visibility and handlers are in place.
		super.open_Start();
	}
	
	
	@Override
	public  void  open_Complete(ru.dalrenix.basis.base.tween.Tween sender)
	{
		// Adds the character and wheel sprites once the opening tween completes. This method does
		// not call the base open_Complete.
		this.mSkin.addChild(this.mChar);
		this.mSkin.addChild(this.mWheelChar);
		this.mSkin.addChild(this.mWheelCenter);
	}
	
	
	@Override
	public  void  close_Go(haxe.ds.StringMap<java.lang.Object> outcomingData)
	{
		// The character sprites are removed before the base close begins, so they are not shown
		// during the closing tween. Each open_Complete adds them again.
		this.mSkin.removeChild(this.mChar);
		this.mSkin.removeChild(this.mWheelChar);
		this.mSkin.removeChild(this.mWheelCenter);
		super.close_Go(outcomingData);
	}
	
	
	@Override
	public  void  close_Complete(ru.dalrenix.basis.base.tween.Tween sender)
	{
		// Clears every handler attached in open_Start, so clicks that arrive after closing do
		// nothing.
		this.mCloseBtn.clb_click(null);
		this.mFreeBtn.clb_click(null);
		this.mRefreshBtn.clb_click(null);
		{
			int index = 0;
			haxe.root.Array<ru.dalrenix.basis.java.ui.controls.JavaButton> buttons = this.mListBuyCoinsBtn;
			while (index < buttons.length)
			{
				ru.dalrenix.basis.java.ui.controls.JavaButton e = buttons.__get(index);
				++ index;
				e.clb_click(null);
			}
			
		}
		
		super.close_Complete(sender);
	}
	
	
	// Passes updateBalance a response whose status is "success". This runs the same path as a
	// completed purchase: it reports the status for the current mKey, which is -1 unless a
	// purchase is pending, then starts the timer that reloads the coin total.
	public  void  _clickRefreshBtn(ru.dalrenix.basis.java.ui.controls.JavaControl sender)
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		java.lang.Object response = null;
		response = new haxe.lang.DynamicObject(new java.lang.String[]{"status"}, new java.lang.Object[]{((java.lang.Object) ("success") )}, new java.lang.String[]{}, new double[]{});
		this.updateBalance(response);
	}
	
	
	// Reports "close" as the button in the outgoing data and starts closing.
	public  void  _clickBtn(ru.dalrenix.basis.java.ui.controls.JavaControl sender)
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		haxe.ds.StringMap<java.lang.Object> outcomingData = new haxe.ds.StringMap<java.lang.Object>();
		outcomingData.set("button", ((java.lang.Object) ("close") ));
		this.close_Go(outcomingData);
	}
	
	
	// Reports "free" as the button in the outgoing data and closes. This dialog takes no further
	// action for this button.
	public  void  _clickFreeBtn(ru.dalrenix.basis.java.ui.controls.JavaControl sender)
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		haxe.ds.StringMap<java.lang.Object> outcomingData = new haxe.ds.StringMap<java.lang.Object>();
		outcomingData.set("button", ((java.lang.Object) ("free") ));
		this.close_Go(outcomingData);
	}
	
	
	public  void  _clickBuyCoinsBtn(ru.dalrenix.basis.java.ui.controls.JavaControl sender)
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		// Turns the clicked button's key back into its COINS_PRICE index, as set in init.
		int key = ru.dalrenix.basis.base.util.StdExt.string_2_int(sender.getKey(), null);
		haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField((ru.dalrenix.egypt.Config.COINS_PRICE).__get(key), "money", true));
		haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField((ru.dalrenix.egypt.Config.COINS_PRICE).__get(key), "coins", true));
		haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField((ru.dalrenix.egypt.Config.COINS_PRICE).__get(key), "sms", true));
		haxe.root.Std.string(((double) (haxe.root.Date.now().date.getTime()) ));
		new haxe.root.Array<java.lang.Object>();
		// The idx sent is mKey minus the VK offset. On VK, the second button has key 2 and sends
		// idx 1; elsewhere it has key 1 and sends 1. updateBalance receives the network's
		// response.
		this.mKey = key;
		// mKey is set before refillBalance so that updateBalance and _completeTimer report the
		// index the user picked. The pack's Play product goes in a float field named "idx": the
		// price index, less the row VK's price list has in front.
		ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_operations().refillBalance(( (haxe.lang.Function) (new haxe.lang.Closure(this, "updateBalance")) ), new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"idx"}, new double[]{( (double) (this.mKey - ( haxe.lang.Runtime.valEq(ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.type, "vk") ? 1 : 0 )) )}));
	}
	
	
	// Acts only on a response with a "status" field equal to "success"; any other response leaves
	// the dialog as it is. On success it sends the status with mKey to the server, shows the
	// Shelter top message, and starts a 2.0 timer whose completion calls _completeTimer.
	public  void  updateBalance(java.lang.Object response)
	{
		if (haxe.root.Reflect.hasField(response, "status"))
		{
			if (haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(response, "status", false), ((java.lang.Object) ("success") )))
			{
				((ru.dalrenix.egypt.net.ServerExt) (ru.dalrenix.egypt.net.ServerExt.gInst()) ).sendPurchaseStatus(response, this.mKey, null);
				((ru.dalrenix.egypt.ui.controls.Shelter) (ru.dalrenix.egypt.ui.controls.Shelter.gInst()) ).showTop(ru.dalrenix.egypt.structures.LocaleData.getLoc("shelter.msg"));
				// Replaces any timer that is running. If this runs twice within the delay, only
				// one _completeTimer call follows.
				this.mTimer = new ru.dalrenix.basis.base.util.TimerExt(( (float) (2.0) ), ( (haxe.lang.Function) (new haxe.lang.Closure(this, "_completeTimer")) ));
				this.mTimer.start();
			}
			
		}
		
	}
	
	
	// Clears mTimer first so that update stops driving it. It then asks the server for the user's
	// coins, with goldMoneyCallbackRequest as the reply handler.
	public  void  _completeTimer()
	{
		this.mTimer = null;
		// The "timeDiff" attribute of "lives" is an offset in seconds that is added to the local
		// clock. For example, 5,000,500 ms becomes 5000 s, and an offset of 30 makes 5030. The
		// offset itself is also passed to getUserCoins.
		int lives = ( (int) (haxe.lang.Runtime.toInt(((ru.dalrenix.basis.base.database.DB) (ru.dalrenix.basis.base.database.DB.gInst()) ).getAttribute("lives", "timeDiff")) ) );
		int now = ( ((int) (Math.floor(( ((double) (haxe.root.Date.now().date.getTime()) ) / ( (double) (1000) )))) ) + lives );
		((ru.dalrenix.egypt.net.ServerExt) (ru.dalrenix.egypt.net.ServerExt.gInst()) ).getUserCoins(lives, now, this.mKey, ( (haxe.lang.Function) (new haxe.lang.Closure(this, "goldMoneyCallbackRequest")) ));
	}
	
	
	// Hides the Shelter message, ends the pending purchase by resetting mKey, and stores the
	// server's "coins" as the new total in userInfo. It then closes the dialog, reporting "close".
	public  void  goldMoneyCallbackRequest(java.lang.Object o)
	{
		((ru.dalrenix.egypt.ui.controls.Shelter) (ru.dalrenix.egypt.ui.controls.Shelter.gInst()) ).hideTop();
		this.mKey = -1;
		int sum = ((int) (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(o, "coins", true))) );
		// The old total is read before it is overwritten so that the two can be compared.
		int coins = ((int) (haxe.lang.Runtime.toInt(((ru.dalrenix.basis.base.database.DB) (ru.dalrenix.basis.base.database.DB.gInst()) ).getAttribute("userInfo", "coins")) ) );
		((ru.dalrenix.basis.base.database.DB) (ru.dalrenix.basis.base.database.DB.gInst()) ).setAttribute("userInfo", "coins", sum);
		haxe.ds.StringMap<java.lang.Object> outcomingData = new haxe.ds.StringMap<java.lang.Object>();
		outcomingData.set("button", ((java.lang.Object) ("close") ));
		this.close_Go(outcomingData);
		// The information dialog opens only when the total changed. For example, a stored 100 and
		// a server value of 220 open it, while 100 and 100 just close.
		if (sum == coins)
		{
			return ;
		}
		
		haxe.ds.StringMap<java.lang.Object> data = new haxe.ds.StringMap<java.lang.Object>();
		data.set("title", ((java.lang.Object) (ru.dalrenix.egypt.structures.LocaleData.getLoc("info_dlg.buy_coins_info.ttl")) ));
		data.set("message", ((java.lang.Object) (ru.dalrenix.egypt.structures.LocaleData.getLoc("info_dlg.buy_coins_info.msg")) ));
		data.set("btn_label", ((java.lang.Object) (ru.dalrenix.egypt.structures.LocaleData.getLoc("info_dlg.buy_coins_info.btn")) ));
		// The information dialog is opened after close_Go has started, and with no callbacks.
		InformationDlg.open(((ru.dalrenix.basis.java.util.JavaAssetLoader) (this.mResources) ), data, null, null);
	}
	
	
	// Writes numeric fields by name. The case labels are the names' String.hashCode values, and
	// equals confirms the match before writing. Any other name, including a hash match with a
	// different name, goes to the base class.
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1108474037:
			{
				if (field.equals("mDelta"))
				{
					// The double is narrowed to the field's type: mDelta becomes a float, and
					// mFrameCount and mKey are cast to int, which drops any fraction.
					this.mDelta = ((float) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -897217553:
			{
				if (field.equals("mFrameCount"))
				{
					this.mFrameCount = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 3322546:
			{
				if (field.equals("mKey"))
				{
					this.mKey = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	// Writes any of this class's fields by name, casting the value to the field's type. An unknown
	// name goes to the base class. Methods cannot be assigned through this switch.
	@Override
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mRefreshBtn":
			{
				this.mRefreshBtn = ((ru.dalrenix.egypt.ui.controls.RefreshBtn) (value) );
				return value;
			}
			
			
			case "mDelta":
			{
				// Numeric fields go through the runtime's conversions rather than a plain cast, so
				// a boxed number of any numeric type is accepted.
				this.mDelta = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mTimer":
			{
				this.mTimer = ((ru.dalrenix.basis.base.util.TimerExt) (value) );
				return value;
			}
			
			
			case "mTitle":
			{
				this.mTitle = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (value) );
				return value;
			}
			
			
			case "mListBuyCoinsBtn":
			{
				this.mListBuyCoinsBtn = ((haxe.root.Array<ru.dalrenix.basis.java.ui.controls.JavaButton>) (value) );
				return value;
			}
			
			
			case "mMessage":
			{
				this.mMessage = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (value) );
				return value;
			}
			
			
			case "mFrameCount":
			{
				this.mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mCloseBtn":
			{
				this.mCloseBtn = ((ru.dalrenix.egypt.ui.controls.CloseBtn) (value) );
				return value;
			}
			
			
			case "mWheelCenter":
			{
				this.mWheelCenter = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mKey":
			{
				this.mKey = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mWheelChar":
			{
				this.mWheelChar = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mFreeBtn":
			{
				this.mFreeBtn = ((ru.dalrenix.egypt.ui.controls.DialogBtn) (value) );
				return value;
			}
			
			
			case "mChar":
			{
				this.mChar = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	// Reads by name: fields return their current value, and this class's methods return a closure
	// bound to this dialog. That is how handler names such as "_clickBuyCoinsBtn" resolve when
	// invoked later. Unknown names go to the base class.
	@Override
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "updateBalance":
			{
				return new haxe.lang.Closure(this, "updateBalance");
			}
			
			
			case "mRefreshBtn":
			{
				return this.mRefreshBtn;
			}
			
			
			case "mDelta":
			{
				return this.mDelta;
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "_completeTimer":
			{
				return new haxe.lang.Closure(this, "_completeTimer");
			}
			
			
			case "mTimer":
			{
				return this.mTimer;
			}
			
			
			case "mTitle":
			{
				return this.mTitle;
			}
			
			
			case "mListBuyCoinsBtn":
			{
				return this.mListBuyCoinsBtn;
			}
			
			
			case "goldMoneyCallbackRequest":
			{
				return new haxe.lang.Closure(this, "goldMoneyCallbackRequest");
			}
			
			
			case "mMessage":
			{
				return this.mMessage;
			}
			
			
			case "mFrameCount":
			{
				return this.mFrameCount;
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "mKey":
			{
				return this.mKey;
			}
			
			
			case "mChar":
			{
				return this.mChar;
			}
			
			
			case "_clickBuyCoinsBtn":
			{
				return new haxe.lang.Closure(this, "_clickBuyCoinsBtn");
			}
			
			
			case "open_Start":
			{
				return new haxe.lang.Closure(this, "open_Start");
			}
			
			
			case "_clickRefreshBtn":
			{
				return new haxe.lang.Closure(this, "_clickRefreshBtn");
			}
			
			
			case "mWheelChar":
			{
				return this.mWheelChar;
			}
			
			
			case "_clickBtn":
			{
				return new haxe.lang.Closure(this, "_clickBtn");
			}
			
			
			case "close_Go":
			{
				return new haxe.lang.Closure(this, "close_Go");
			}
			
			
			case "mWheelCenter":
			{
				return this.mWheelCenter;
			}
			
			
			case "open_Complete":
			{
				return new haxe.lang.Closure(this, "open_Complete");
			}
			
			
			case "mCloseBtn":
			{
				return this.mCloseBtn;
			}
			
			
			case "close_Complete":
			{
				return new haxe.lang.Closure(this, "close_Complete");
			}
			
			
			case "mFreeBtn":
			{
				return this.mFreeBtn;
			}
			
			
			case "_clickFreeBtn":
			{
				return new haxe.lang.Closure(this, "_clickFreeBtn");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	// Reads mDelta, mFrameCount and mKey as doubles by name, using the same hash-then-equals check
	// as __hx_setField_f. Other names go to the base class.
	@Override
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1108474037:
			{
				if (field.equals("mDelta"))
				{
					return this.mDelta;
				}
				
				break;
			}
			
			
			case -897217553:
			{
				if (field.equals("mFrameCount"))
				{
					return this.mFrameCount;
				}
				
				break;
			}
			
			
			case 3322546:
			{
				if (field.equals("mKey"))
				{
					return this.mKey;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	// Calls a method by name with the arguments in dynargs. Each case label is the name's hash,
	// checked with equals, and a failed check goes to the base class.
	@Override
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			// The six lifecycle overrides share this group and are called through slowCallField
			// rather than directly. A name whose hash is in the group but matches none of the six
			// goes to the base class.
			case -838846263:
			case 3237136:
			case 661716493:
			case 1092824239:
			case 1674974126:
			case 2001543104:
			{
				if (field.equals("close_Complete") || field.equals("close_Go") || field.equals("open_Complete") || field.equals("update") || field.equals("open_Start") || field.equals("init"))
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case -1835136557:
			{
				if (field.equals("updateBalance"))
				{
					// The direct calls below return nothing. After the switch breaks, the method
					// returns null for them.
					this.updateBalance(dynargs.__get(0));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case -608922739:
			{
				if (field.equals("_completeTimer"))
				{
					this._completeTimer();
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case -374651350:
			{
				if (field.equals("goldMoneyCallbackRequest"))
				{
					this.goldMoneyCallbackRequest(dynargs.__get(0));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case 553142103:
			{
				if (field.equals("_clickBuyCoinsBtn"))
				{
					// Click handlers take their first argument as the sending control and cast it
					// to JavaControl.
					this._clickBuyCoinsBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case 724987626:
			{
				if (field.equals("_clickRefreshBtn"))
				{
					this._clickRefreshBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case 996943123:
			{
				if (field.equals("_clickBtn"))
				{
					this._clickBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			case 2143075207:
			{
				if (field.equals("_clickFreeBtn"))
				{
					this._clickFreeBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		// Reached only after a direct void call, so the caller always receives null for those
		// methods.
		return null;
	}
	
	
	// Adds the names of this class's thirteen fields to baseArr, then lets the base class add its
	// own. The list holds fields only, not methods.
	@Override
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mTimer");
		baseArr.push("mKey");
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mFreeBtn");
		baseArr.push("mWheelCenter");
		baseArr.push("mWheelChar");
		baseArr.push("mChar");
		baseArr.push("mListBuyCoinsBtn");
		baseArr.push("mCloseBtn");
		baseArr.push("mRefreshBtn");
		baseArr.push("mMessage");
		baseArr.push("mTitle");
		super.__hx_getFields(baseArr);
	}
	
	
}
