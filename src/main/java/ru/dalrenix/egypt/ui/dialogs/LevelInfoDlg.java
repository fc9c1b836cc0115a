/*
 * Shows a level-start dialog: title, goals and message texts, four booster buttons with owned
 * counts, a confirm button and a close button, plus a three-entry leaderboard and an invite button
 * when the preferences report synchronized. init builds all widgets once, open_Start binds the
 * incoming StringMap and attaches click closures, update animates the character wheel, and
 * close_Complete detaches the closures. Confirming closes with a response naming each booster and
 * whether it is checked. A booster with a zero count opens a purchase popup instead, whose reply
 * refreshes that button from the database. Leaderboard rows come from the incoming "rating" list,
 * enriched by a social-data lookup requested at most once per opening.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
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
import ru.dalrenix.egypt.ui.controls.LeaderBtn;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * The rating and invite widgets exist only if isSynchronized was true in init, so later code
 * touching them repeats that check instead of testing for null.
 */
public class LevelInfoDlg extends DlgTween
{
	// properties
	public int mFrameCount = 0;
	/**
	 * Phase passed to Math.sin in update, growing by 0.025 per animation step.
	 */
	public float mDelta = 0;
	
	// members
	public JavaSpriteExt mWheelCenter, mWheelChar, mChar;
	public CloseBtn mCloseBtn;
	public DialogBtn mDialogBtn, mInviteBtn;
	public Array<BoosterBtn> mListBoosterBtn;
	public Array<LeaderBtn> mListLeaderBtn;
	public JavaTextExt mTitle, mGoals, mMessage, mBoost, mRating;
	/**
	 * Set to true once requestUsersData has been issued during the current opening, so that
	 * updateRating, which is also the request's callback, asks at most once.
	 */
	public boolean mHasUsersData;
	
	// opens the dialog
	public static void open(JavaAssetLoader vAssets, StringMap<Object> vIn, Object vCallback, Object vMode)
	{
		// Builds a fresh instance per opening; Dialogs receives the input map, the result callback
		// and the display mode.
		Dialogs.gInst().openDialog(new LevelInfoDlg(vAssets), vIn, vCallback, vMode);
	}
	
	/**
	 * Passes the empty marker up to the superclass instead of an asset loader.
	 */
	public LevelInfoDlg(EmptyObject vEmpty)
	{
		super(EmptyObject.EMPTY);
	}
	
	public LevelInfoDlg(JavaAssetLoader vAssets)
	{
		// The asset loader becomes mResources, which every atlas lookup and child control below
		// uses.
		super(vAssets, null);
	}
	
	@Override
	public void init()
	{
		// A new root sprite on every init call; every widget below is attached to it.
		mSkin = new JavaSpriteExt();
		boolean isSync = PrefsExt.gInst().isSynchronized();
		
		// rating
		if (isSync)
		{
			JavaSpriteExt pRatingIcon = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/rating"));
			pRatingIcon.setPosition(675, 95);
			mSkin.addChild(pRatingIcon);
			
			// Right-aligned text; open_Start fills it from "rating_label".
			mRating = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1840506881, null, null, null));
			{
				mRating.setAnchor(1, 1);
				mRating.setPosition(877, 150, 1);
			}
			mSkin.addChild(mRating);
			
			// Exactly three leader buttons are created, matching the fixed count of three in
			// updateRating.
			mListLeaderBtn = new Array<>();
			
			LeaderBtn pLeaderBtn = new LeaderBtn(mResources, null);
			{
				pLeaderBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
				pLeaderBtn.setPosition(840, 180, null);
			}
			mSkin.addChild(pLeaderBtn.getSkin());
			mListLeaderBtn.push(pLeaderBtn);
			
			pLeaderBtn = new LeaderBtn(mResources, null);
			{
				pLeaderBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
				pLeaderBtn.setPosition(840, 269, null);
			}
			mSkin.addChild(pLeaderBtn.getSkin());
			mListLeaderBtn.push(pLeaderBtn);
			
			pLeaderBtn = new LeaderBtn(mResources, null);
			{
				pLeaderBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
				pLeaderBtn.setPosition(840, 357, null);
			}
			mSkin.addChild(pLeaderBtn.getSkin());
			mListLeaderBtn.push(pLeaderBtn);
			
			// invite button
			mInviteBtn = new DialogBtn(mResources, null);
			{
				mInviteBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
				mInviteBtn.setPosition(730, 455, null);
			}
			mSkin.addChild(mInviteBtn.getSkin());
		}
		
		// skin
		JavaSpriteExt pSprite = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		{
			pSprite.setPosition(160, 30);
		}
		mSkin.addChild(pSprite);
		
		pSprite = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		{
			pSprite.setPosition(168, 142);
		}
		mSkin.addChild(pSprite);
		
		pSprite = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		{
			pSprite.setPosition(160, 484);
		}
		mSkin.addChild(pSprite);
		
		// The character and both wheel sprites are built but not added to mSkin here; close_Go
		// removes all three from mSkin.
		mChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char"));
		{
			mChar.setInteractive(false);
			mChar.setPosition(22, 118);
		}
		mWheelChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		{
			mWheelChar.setInteractive(false);
			// A centre anchor at the same point for both wheel sprites, so the rotation and
			// scaling in update pivot around their shared centre.
			mWheelChar.setAnchor(0.5f, 0.5f);
			mWheelChar.setPosition(58, 122, 1);
		}
		mWheelCenter = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		{
			mWheelCenter.setInteractive(false);
			mWheelCenter.setAnchor(0.5f, 0.5f);
			mWheelCenter.setPosition(58, 122, 1);
		}
		
		// title
		mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, -1840506881, null, null, null));
		{
			mTitle.setAnchor(1, 1);
			mTitle.setPosition(434, 110, 1);
		}
		mSkin.addChild(mTitle);
		
		// goals
		mGoals = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1469169665, "center", true, 475));
		{
			mGoals.setAnchor(1, 1);
			mGoals.setPosition(434, 170, 1);
		}
		mSkin.addChild(mGoals);
		
		// message
		mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1840506881, "center", true, 475));
		{
			mMessage.setAnchor(1, 1);
			mMessage.setPosition(437, 230, 1);
		}
		mSkin.addChild(mMessage);
		
		// close button
		mCloseBtn = new CloseBtn(mResources, null);
		mCloseBtn.setPosition(660, 29, null);
		mSkin.addChild(mCloseBtn.getSkin());
		
		// dialog button
		mDialogBtn = new DialogBtn(mResources, null);
		{
			mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
			mDialogBtn.setPosition(327, 500, null);
		}
		mSkin.addChild(mDialogBtn.getSkin());
		
		// boost name
		mBoost = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1469169665, "center", true, 475));
		{
			mBoost.setAnchor(1, 1);
			mBoost.setPosition(434, 320, 1);
		}
		mSkin.addChild(mBoost);
		
		// boosters
		mListBoosterBtn = new Array<>();
		
		// Each booster button gets a key that open_Start uses to look up its BoosterInfo and its
		// owned count, and that _clickDialogBtn uses as a response field.
		BoosterBtn pBoosterBtn = new BoosterBtn(mResources, new DynamicObject(new String[]{"key"}, new Object[] {"btCoup"}, new String[] { }, new double[] { }));
		{
			pBoosterBtn.setPosition(214, 350, null);
		}
		mSkin.addChild(pBoosterBtn.getSkin());
		mListBoosterBtn.push(pBoosterBtn);
		
		pBoosterBtn = new BoosterBtn(mResources, new DynamicObject(new String[]{"key"}, new Object[] {"btJoker"}, new String[] { }, new double[] { }));
		{
			pBoosterBtn.setPosition(332, 350, null);
		}
		mSkin.addChild(pBoosterBtn.getSkin());
		mListBoosterBtn.push(pBoosterBtn);
		
		pBoosterBtn = new BoosterBtn(mResources, new DynamicObject(new String[]{"key"}, new Object[] {"btNum"}, new String[] { }, new double[] { }));
		{
			pBoosterBtn.setPosition(449, 350, null);
		}
		mSkin.addChild(pBoosterBtn.getSkin());
		mListBoosterBtn.push(pBoosterBtn);
		
		pBoosterBtn = new BoosterBtn(mResources, new DynamicObject(new String[]{"key"}, new Object[] {"btExtra"}, new String[] { }, new double[] { }));
		{
			pBoosterBtn.setPosition(567, 350, null);
		}
		mSkin.addChild(pBoosterBtn.getSkin());
		mListBoosterBtn.push(pBoosterBtn);
		
		// superclass
		super.init();
	}
	
	@Override
	public void open_Start()
	{
		// Cleared on each opening so that updateRating may request social data again.
		mHasUsersData = false;
		
		// bind data
		mTitle.setText((CharSequence)((StringMap)mIncomingData).get("title"));
		mGoals.setText((CharSequence)((StringMap)mIncomingData).get("goals"));
		mMessage.setText((CharSequence)((StringMap)mIncomingData).get("message"));
		mBoost.setText((CharSequence)((StringMap)mIncomingData).get("boost"));
		
		// Each Closure names a method; the runtime resolves it by name through __hx_invokeField
		// below.
		mCloseBtn.clb_click(new Closure(this, "_clickCloseBtn"));
		
		mDialogBtn.setText(Runtime.toString(((StringMap)mIncomingData).get("btn_label")));
		mDialogBtn.clb_click(new Closure(this, "_clickDialogBtn"));
		
		// Map from booster key to BoosterInfo; a key missing from it leaves that button's data
		// null.
		StringMap pBoosterItems = (StringMap)((StringMap)mIncomingData).get("booster_info");
		
		int count = mListBoosterBtn.length;
		for (int i=0; i<count; i++)
		{
			BoosterBtn pBoosterBtn = (BoosterBtn)mListBoosterBtn.__get(i);
			String key = pBoosterBtn.getKey();
			
			pBoosterBtn.data = (BoosterInfo)pBoosterItems.get(key);
			
			// The owned count is the userInfo attribute named by the booster key, converted with
			// Runtime.toInt.
			int total = Runtime.toInt(DB.gInst().getAttribute("userInfo", key));
			pBoosterBtn.setValue(total);
			pBoosterBtn.clb_click(new Closure(this, "_clickBoosterBtn"));
		}
		
		// The flag is read again here rather than stored from init, so it must report the same
		// value it did in init.
		if (PrefsExt.gInst().isSynchronized())
		{
			mRating.setText((CharSequence)((StringMap)mIncomingData).get("rating_label"));
			updateRating();
			
			mInviteBtn.setText(Runtime.toString(((StringMap)mIncomingData).get("invite")));
			mInviteBtn.clb_click(new Closure(this, "_clickInviteBtn"));
		}
		
		// superclass
		super.open_Start();
	}
	
	/**
	 * Left empty, so nothing runs when the opening tween ends.
	 */
	@Override
	public void open_Complete(Tween vTween) { }
	
	@Override
	public void update(float vDelta)
	{
		// anim
		if ((++mFrameCount) % 2 == 0 && mWheelChar != null)
		{
			mDelta += 0.025f;
			float angle = (float)Math.sin(mDelta);
			// angle lies in [-1, 1], so the rotation swings between -180 and 180 and both scales
			// between 0.9 and 1.1; after 20 steps mDelta is 0.5, sin is about 0.479, rotation
			// about 86.3 and scale about 1.048.
			mWheelChar.setRotation(90 * 2 * angle);
			// A full cycle takes about 251 steps, roughly 503 update calls.
			mWheelChar.setScale((float)(1 + angle * 0.1));
			mWheelCenter.setScale((float)(1 + angle * 0.1));
		}
		
		// superclass
		super.update(vDelta);
	}
	
	@Override
	public void close_Go(StringMap<Object> vResponse)
	{
		// Detaches the three animated sprites before the superclass runs its closing logic.
		mSkin.removeChild(mChar);
		mSkin.removeChild(mWheelChar);
		mSkin.removeChild(mWheelCenter);
		
		// superclass
		super.close_Go(vResponse);
	}
	
	@Override
	public void close_Complete(Tween vTween)
	{
		// remove callbacks
		mCloseBtn.clb_click(null);
		mDialogBtn.clb_click(null);
	
		// mInviteBtn is created only when synchronized, hence the same guard as in init.
		if (PrefsExt.gInst().isSynchronized())
			mInviteBtn.clb_click(null);
		
		int count = mListBoosterBtn.length;
		for (int i=0; i<count; i++)
		{
			BoosterBtn pBoosterBtn = (BoosterBtn)mListBoosterBtn.__get(i);
			pBoosterBtn.clb_click(null);
		}
		
		// superclass
		super.close_Complete(vTween);
	}
	
	// callbacks
	public void _clickCloseBtn(JavaControl vControl)
	{
		Audios.playSound("click");
		
		// The response holds only button = "close"; no booster choices are sent.
		StringMap<Object> pResponse = new StringMap<>();
		pResponse.set("button", "close");
		
		// close
		close_Go(pResponse);
	}
	
	public void _clickDialogBtn(JavaControl vControl)
	{
		Audios.playSound("click");
		
		StringMap<Object> pResponse = new StringMap<>();
		// The response also holds one field per booster key with 1 if checked and 0 if not, for
		// example button "ok", btCoup 1, btJoker 0, btNum 0, btExtra 0.
		pResponse.set("button", "ok");
		
		int count = mListBoosterBtn.length;
		for (int i=0; i<count; i++)
		{
			BoosterBtn pBoosterBtn = (BoosterBtn)mListBoosterBtn.__get(i);
			pResponse.set(pBoosterBtn.getKey(), pBoosterBtn.isChecked() ? 1 : 0);
		}
		
		// close
		close_Go(pResponse);
	}
	
	/**
	 * Empty; updateRating clears the click handler of leader buttons with bundled entries and none
	 * is attached here.
	 */
	public void _clickLeaderBtn(JavaControl vControl) { }
	
	public void _clickBoosterBtn(JavaControl vControl) 
	{
		Audios.playSound("click");
		
		BoosterBtn pBoosterBtn = (BoosterBtn)vControl;
		int count = pBoosterBtn.getValue();
		// Only a booster with a zero count leads to a purchase; for other counts this method does
		// nothing beyond the click sound.
		boolean canBuy = count == 0;
		
		if (canBuy) 
			buyBooster((BoosterInfo)pBoosterBtn.data);
	}
	
	public void buyBooster(BoosterInfo vBoosterInfo)
	{
		StringMap<Object> pParams = new StringMap<>();
		String item = vBoosterInfo.type;
		// The price is the field of Config.PRICE_ITEMS named by the booster type, read by
		// reflection and converted to int.
		int price = Runtime.toInt(Reflect.field((Object)Config.PRICE_ITEMS, item));
		//
		pParams.set("title", vBoosterInfo.name);
		pParams.set("item_type", item);
		pParams.set("item_cost", price);
		//
		Array<String> alphabet = StringExt.split(LocaleData.getLoc("general.list_names_coins"), ",");
		String coins = JavaStringExt.stringNumberUnits(price, alphabet);
		pParams.set("description", vBoosterInfo.info);
		// The purchase text is formatted with two named values: coins_name, the chosen unit word,
		// and coins_value, the price.
		pParams.set("cost", Printf.format(LocaleData.getLoc("buy_items_dlg.msg"), new Array<>(new Object[] { new DynamicObject(new String[]{"coins_name"}, new Object[] {coins}, new String[] {"coins_value"}, new double[] {price}) } )));
		pParams.set("btn_label", LocaleData.getLoc("buy_items_dlg.btn"));
		//
		BuyItemsDlg.open(mResources, pParams, new Closure(this, "clb_BuyItemsDlg"), Dialogs.MODE_POPUP);
	}
	
	public void clb_BuyItemsDlg(StringMap vData)
	{
		// A null reply, or any button other than "buy", changes nothing.
		if (vData != null && Runtime.eq(vData.get("button"), "buy")) 
		{
			int count = mListBoosterBtn.length;
			
			for (int i=0; i<count; i++)
			{
				BoosterBtn pBoosterBtn = (BoosterBtn)mListBoosterBtn.__get(i);
				String key = pBoosterBtn.getKey();
				
				// The reply's "item" is compared with each button's key, and only the first match
				// is updated before returning.
				if (Runtime.eq(vData.get("item"), key))
				{
					// The count is read again from the database rather than incremented locally,
					// so the button shows the stored total after the purchase.
					int total = Runtime.toInt(DB.gInst().getAttribute("userInfo", key));
					pBoosterBtn.setValue(total);
					
					// A purchase that leaves a positive count also checks the booster, so
					// confirming next will report it as 1.
					if (pBoosterBtn.getValue() > 0)
						pBoosterBtn.setChecked(true);
					return;
				}
			}
		}
	}
	
	// social
	public void _clickInviteBtn(JavaControl vControl) 
	{
		// Only plays the click sound; no other action is taken.
		Audios.playSound("click");
	}
	
	public void updateRating()
	{
		Array<String> lstRequestUsers = new Array<>();
		// Expected to hold at least three entries; the loop reads indices 0 to 2 without a bounds
		// check.
		Array<RatingData> lstRating = (Array<RatingData>)((StringMap)mIncomingData).get("rating");
		
		if (lstRating != null)
		{
			// one entry per leader button
			int count = 3;
			for (int i=0; i<count; i++)
			{
				LeaderBtn pLeaderBtn = (LeaderBtn)mListLeaderBtn.__get(i);
				RatingData pRatingData = (RatingData)lstRating.__get(i);
				// The uid is parsed as a number only to choose between bundled and social entries.
				float id = StdExt.string_2_float(pRatingData.getUid());
				
				// built-in entries use bundled photos
				if (id < 3) 
				{
					pLeaderBtn.setValues(pRatingData.getName(), "" + pRatingData.getScore());
					pLeaderBtn.setPhoto(mResources.getTextureRegionFromAtlas("rating-img-" + pRatingData.getUid()));
					pLeaderBtn.clb_click(null);
				}
				else 
				{
					TheUserInfo pUserInfo = JavaSocialObject.get_data().getUserInfo(pRatingData.getUid());
					
					// With no social data for this uid, the name and score are not updated, the
					// placeholder photo is set and the uid's data are requested.
					if (pUserInfo != null) 
					{
						pLeaderBtn.setValues(pUserInfo.first_name, "" + pRatingData.getScore());
						
						// A null or empty photo URL leaves the current photo in place; otherwise
						// the image is downloaded, with the "pixel" region and the uid plus "-s"
						// passed to downloadImage.
						if (pUserInfo.photo_small != null && !Runtime.valEq(pUserInfo.photo_small, ""))
							pLeaderBtn.setPhoto(JavaTextureRegionExt.downloadImage(pUserInfo.photo_small, mResources, "pixel", pUserInfo.uid + "-s"));
					}
					else 
					{
						pLeaderBtn.setPhoto(mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
						lstRequestUsers.push(pRatingData.getUid());
					}
				}
			}
		}
		
		// Passing updateRating as the callback reruns this method once the data arrive;
		// mHasUsersData is then already true, so uids still unknown do not start another request.
		if (lstRequestUsers.length > 0 && !mHasUsersData)
		{
			mHasUsersData = true;
			JavaSocialObject.get_data().requestUsersData(new Closure(this, "updateRating"), lstRequestUsers, "needRequestUsersData");
		}
	}
	
	// reflection
	@Override
	public double __hx_setField_f(String vField, double vValue, boolean vHandleProperties)
	{
		// Numeric setter for the two number fields; mFrameCount is truncated by the int cast, and
		// other names fall through to the superclass.
		switch (vField)
		{
			case "mFrameCount":
				mFrameCount = (int)vValue;
				return vValue;
			case "mDelta":
				mDelta = (float)vValue;
				return vValue;
			default:
				break;
		}
		return super.__hx_setField_f(vField, vValue, vHandleProperties);
	}
	
	@Override
	public Object __hx_setField(String vField, Object vValue, boolean vHandleProperties)
	{
		// Sets any of the 16 fields by name, converting numbers and booleans through Runtime;
		// unknown names go to the superclass.
		switch (vField)
		{
			case "mBoost":
				mBoost = (JavaTextExt)vValue;
				return vValue;
			case "mDelta":
				mDelta = (float)Runtime.toDouble(vValue);
				return vValue;
			case "mGoals":
				mGoals = (JavaTextExt)vValue;
				return vValue;
			case "mTitle":
				mTitle = (JavaTextExt)vValue;
				return vValue;
			case "mFrameCount":
				mFrameCount = Runtime.toInt(vValue);
				return vValue;
			case "mDialogBtn":
				mDialogBtn = (DialogBtn)vValue;
				return vValue;
			case "mMessage":
				mMessage = (JavaTextExt)vValue;
				return vValue;
			case "mListBoosterBtn":
				mListBoosterBtn = (Array)vValue;
				return vValue;
			case "mChar":
				mChar = (JavaSpriteExt)vValue;
				return vValue;
			case "mInviteBtn":
				mInviteBtn = (DialogBtn)vValue;
				return vValue;
			case "mRating":
				mRating = (JavaTextExt)vValue;
				return vValue;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt)vValue;
				return vValue;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt)vValue;
				return vValue;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn)vValue;
				return vValue;
			case "mHasUsersData":
				mHasUsersData = Runtime.toBool(vValue);
				return vValue;
			case "mListLeaderBtn":
				mListLeaderBtn = (Array)vValue;
				return vValue;
			default:
				break;
		}
		return super.__hx_setField(vField, vValue, vHandleProperties);
	}
	
	@Override
	public Object __hx_getField(String vField, boolean vThrowErrors, boolean vIsCheck, boolean vHandleProperties)
	{
		// Fields return their current value and methods return a new Closure bound to this dialog
		// on each call.
		switch (vField)
		{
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
			case "mInviteBtn":
				return mInviteBtn;
			case "_clickCloseBtn":
				return new Closure(this, "_clickCloseBtn");
			case "mRating":
				return mRating;
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mWheelChar":
				return mWheelChar;
			case "_clickInviteBtn":
				return new Closure(this, "_clickInviteBtn");
			case "close_Go":
				return new Closure(this, "close_Go");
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
		return super.__hx_getField(vField, vThrowErrors, vIsCheck, vHandleProperties);
	}
	
	@Override
	public double __hx_getField_f(String vField, boolean vThrowErrors, boolean vHandleProperties)
	{
		// Numeric read of mFrameCount or mDelta as double, falling back to the superclass.
		switch (vField)
		{
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			default:
				break;
		}
		return super.__hx_getField_f(vField, vThrowErrors, vHandleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String vField, Array vArgs)
	{
		// Runs the named method with arguments taken by position from vArgs; every direct call
		// here returns null.
		switch (vField)
		{
			case "clb_BuyItemsDlg":
				clb_BuyItemsDlg((StringMap)vArgs.__get(0));
				return null;
			case "_clickBoosterBtn":
				_clickBoosterBtn((JavaControl)vArgs.__get(0));
				return null;
			case "updateRating":
				updateRating();
				return null;
			case "buyBooster":
				buyBooster((BoosterInfo)vArgs.__get(0));
				return null;
			// overridden methods go through the dynamic call
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				return Runtime.slowCallField(this, vField, vArgs);
			case "_clickLeaderBtn":
				_clickLeaderBtn((JavaControl)vArgs.__get(0));
				return null;
			case "_clickDialogBtn":
				_clickDialogBtn((JavaControl)vArgs.__get(0));
				return null;
			case "_clickCloseBtn":
				_clickCloseBtn((JavaControl)vArgs.__get(0));
				return null;
			case "_clickInviteBtn":
				_clickInviteBtn((JavaControl)vArgs.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(vField, vArgs);
	}
	
	@Override
	public void __hx_getFields(Array<String> vFields)
	{
		// Lists this class's 16 fields, then lets the superclass append its own.
		vFields.push("mListLeaderBtn");
		vFields.push("mListBoosterBtn");
		vFields.push("mFrameCount");
		vFields.push("mDelta");
		vFields.push("mWheelCenter");
		vFields.push("mWheelChar");
		vFields.push("mChar");
		vFields.push("mHasUsersData");
		vFields.push("mInviteBtn");
		vFields.push("mDialogBtn");
		vFields.push("mCloseBtn");
		vFields.push("mRating");
		vFields.push("mBoost");
		vFields.push("mGoals");
		vFields.push("mMessage");
		vFields.push("mTitle");
		super.__hx_getFields(vFields);
	}
}
