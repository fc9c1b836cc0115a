/*
 * Shows the results of a finished tournament: a title, the tournament date, the top winner's
 * photo, name, score and coin prize, plus smaller photos and prizes for the next two places. The
 * static open builds the dialog and hands it to the shared dialog manager. init builds the whole
 * sprite tree once, and open_Start fills it from Config.winnerTournament, the social user data and
 * the localized strings. update spins and pulses the character wheel on every other frame, while
 * the character sprites are attached only from the end of opening until closing starts. Either
 * button closes the dialog with a result map whose "button" key is "close" or "ok", and the __hx_
 * methods let the Haxe runtime read, write, list and call members by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.lang.Runtime;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;

public class TournamentWinnersDlg extends DlgTween {
	/**
	 * Creates a new dialog on every call; data, clb and close are passed unchanged to the dialog
	 * manager's openDialog.
	 */
	public static void open(ru.dalrenix.basis.java.util.JavaAssetLoader assets, haxe.ds.StringMap<java.lang.Object> data, java.lang.Object clb, java.lang.Object close) {
		TournamentWinnersDlg dlg = new TournamentWinnersDlg(assets);
		ru.dalrenix.basis.base.ui.dialogs.Dialogs.gInst().openDialog(dlg, data, clb, close);
	}
	
	
	
	
	/**
	 * Character art with a wheel and its center. All three are created in init, but they are
	 * attached to the skin only between open_Complete and close_Go.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mChar;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelChar;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelCenter;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mTitle;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mMessage;
	
	/**
	 * Slot 0 is the player read from the "uid" field, and slots 1 and 2 come from "uid2" and
	 * "uid3". Only slot 0 has name and score text, and its photo is 165 by 165 where the others
	 * are 50 by 50.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_0_photo;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_0_border;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_0_prize;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_0_coins;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_0_name;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_0_score;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_1_photo;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_1_border;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_1_prize;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_1_coins;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_2_photo;
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mWinText_2_border;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_2_prize;
	public ru.dalrenix.basis.java.renderers.JavaTextExt mWinText_2_coins;
	
	public ru.dalrenix.egypt.ui.controls.CloseBtn 					mCloseBtn;
	public ru.dalrenix.egypt.ui.controls.DialogBtn 				mDialogBtn;
	
	/**
	 * Passes null as the base dialog's second argument. The animation counters start at zero, so
	 * the wheel begins at rest: sin 0 = 0 gives no rotation and scale 1.
	 */
	public TournamentWinnersDlg(ru.dalrenix.basis.java.util.JavaAssetLoader res) {
		super(res, null);
		
		this.mFrameCount = 0;
		this.mDelta = 0;
	}
	
	
	
	/**
	 * Builds the entire display tree once, with empty texts that open_Start fills later.
	 * open_Start dereferences these fields, so init has to run before it.
	 */
	public void init() {
		this.mSkin = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		
		// The three background pieces form the panel: top at y 30, middle at y 142, bottom at y
		// 484, with the middle piece inset 8 pixels to the right (238 against 230).
		final ru.dalrenix.basis.java.renderers.JavaSpriteExt topBkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		topBkg.setPosition(230, 30);
		this.mSkin.addChild(topBkg);
		
		final ru.dalrenix.basis.java.renderers.JavaSpriteExt middleBkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		middleBkg.setPosition(238, 142);
		this.mSkin.addChild(middleBkg);
		
		final ru.dalrenix.basis.java.renderers.JavaSpriteExt bottomBkg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		bottomBkg.setPosition(230, 484);
		this.mSkin.addChild(bottomBkg);
		
		// Not added to mSkin here; open_Complete attaches it once opening has finished.
		this.mChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char"));
		this.mChar.setPosition(42, 118);
		
		this.mWheelChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		// Center anchors make the wheel rotate and scale about its own middle. The wheel and its
		// center share the point (78, 122), so they stay concentric while update scales both.
		this.mWheelChar.setAnchor(0.5F, 0.5F);
		this.mWheelChar.setPosition(78, 122, 1);
		
		this.mWheelCenter = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		this.mWheelCenter.setAnchor(0.5F, 0.5F);
		this.mWheelCenter.setPosition(78, 122, 1);
		
		
		
		this.mTitle = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_LARGE, (int)0x924C17FF, null, null, null));
		this.mTitle.setAnchor(1, 1);
		this.mTitle.setPosition(504, 90, 1);
		this.mSkin.addChild(this.mTitle);
		
		this.mMessage = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, (int)0xA86E3FFF, "center", true, 475));
		this.mMessage.setAnchor(1, 1);
		this.mMessage.setPosition(507, 125, 1);
		this.mSkin.addChild(this.mMessage);
		
		
		
		// Both buttons get their click handlers in open_Start, not here.
		this.mCloseBtn = new ru.dalrenix.egypt.ui.controls.CloseBtn(this.mResources, null);
		this.mCloseBtn.setPosition(730, 29, null);
		this.mSkin.addChild(this.mCloseBtn.getSkin());
		
		this.mDialogBtn = new ru.dalrenix.egypt.ui.controls.DialogBtn(this.mResources, null);
		// The label starts empty; open_Start replaces it with the incoming "btn_label".
		this.mDialogBtn.addText("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x592E0DFF, null, null, null));
		this.mDialogBtn.setPosition(397, 500, null);
		this.mSkin.addChild(this.mDialogBtn.getSkin());
		
		
		
		// Empty sprite. open_Start gives it either the downloaded photo or the incognito texture,
		// and sets its size to 165 by 165 again after each setTexture.
		this.mWinText_0_photo = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		this.mWinText_0_photo.setPosition(422, 153);
		this.mWinText_0_photo.setSize(165, 165);
		this.mSkin.addChild(this.mWinText_0_photo);
		
		// The frame shares the photo's position and size and is added after it, so it follows the
		// photo in the skin's child order.
		this.mWinText_0_border = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("rect-for-foto"));
		this.mWinText_0_border.setPosition(422, 153);
		this.mWinText_0_border.setSize(165, 165);
		this.mSkin.addChild(this.mWinText_0_border);
		
		// The prize label and the coin amount are both centered on (612, 180). Slots 1 and 2
		// repeat this pattern at (479, 440) and (629, 440).
		this.mWinText_0_prize = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_0_prize.setAnchor(1, 1);
		this.mWinText_0_prize.setPosition(612, 180, 1);
		this.mSkin.addChild(this.mWinText_0_prize);
		
		this.mWinText_0_coins = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_0_coins.setAnchor(1, 1);
		this.mWinText_0_coins.setPosition(612, 180, 1);
		this.mSkin.addChild(this.mWinText_0_coins);
		
		this.mWinText_0_name = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x7C3E0FFF, null, null, null));
		this.mWinText_0_name.setAnchor(1, 1);
		this.mWinText_0_name.setPosition(507, 335, 1);
		this.mSkin.addChild(this.mWinText_0_name);
		
		this.mWinText_0_score = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x7C3E0FFF, null, null, null));
		this.mWinText_0_score.setAnchor(1, 1);
		this.mWinText_0_score.setPosition(507, 360, 1);
		this.mSkin.addChild(this.mWinText_0_score);
		
		
		
		// Second slot: a 50 by 50 photo with prize and coins, but no name or score. Slots 1 and 2
		// mirror each other 150 pixels apart (x 404 and x 554).
		this.mWinText_1_photo = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		this.mWinText_1_photo.setPosition(404, 420);
		this.mWinText_1_photo.setSize(50, 50);
		this.mSkin.addChild(this.mWinText_1_photo);
		
		this.mWinText_1_border = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("rect-for-foto"));
		this.mWinText_1_border.setPosition(404, 420);
		this.mSkin.addChild(this.mWinText_1_border);
		
		this.mWinText_1_prize = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_1_prize.setAnchor(1, 1);
		this.mWinText_1_prize.setPosition(479, 440, 1);
		this.mSkin.addChild(this.mWinText_1_prize);
		
		this.mWinText_1_coins = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_1_coins.setAnchor(1, 1);
		this.mWinText_1_coins.setPosition(479, 440, 1);
		this.mSkin.addChild(this.mWinText_1_coins);
		
		
		
		this.mWinText_2_photo = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		this.mWinText_2_photo.setPosition(554, 420);
		this.mWinText_2_photo.setSize(50, 50);
		this.mSkin.addChild(this.mWinText_2_photo);
		
		this.mWinText_2_border = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("rect-for-foto"));
		this.mWinText_2_border.setPosition(554, 420);
		this.mSkin.addChild(this.mWinText_2_border);
		
		this.mWinText_2_prize = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_2_prize.setAnchor(1, 1);
		this.mWinText_2_prize.setPosition(629, 440, 1);
		this.mSkin.addChild(this.mWinText_2_prize);
		
		this.mWinText_2_coins = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, (int)0x7C3E0FFF, "center", null, null));
		this.mWinText_2_coins.setAnchor(1, 1);
		this.mWinText_2_coins.setPosition(629, 440, 1);
		this.mSkin.addChild(this.mWinText_2_coins);
		
		
		// Called last, once mSkin and every child exist.
		super.init();
	}
	
	
	/**
	 * Wheel animation state: mFrameCount counts update calls, and mDelta is the sine phase in
	 * radians.
	 */
	public int mFrameCount;
	public float mDelta;
	
	/**
	 * On every second call the phase grows by 0.025, and val = sin(mDelta) drives a rotation of
	 * val × 180 (range −180 to 180) and a scale of 1 + 0.1 × val (0.9 to 1.1). Example: after 2
	 * calls mDelta = 0.025 and val ≈ 0.025, giving rotation ≈ 4.5 and scale ≈ 1.0025. After about
	 * 126 calls mDelta ≈ 1.575 ≈ π/2 and val ≈ 1, giving rotation ≈ 180 and scale ≈ 1.1.
	 */
	public void update(float dt) {
		this.mFrameCount++;
		
		// The null check keeps update from touching the wheel before init has created it.
		if (this.mFrameCount % 2 == 0 && this.mWheelChar != null) {
			this.mDelta += 0.025F;
			final float val = (float) Math.sin(this.mDelta);
			
			// 360 − 180 is simply 180, so the rotation swings between −180 and 180.
			this.mWheelChar.setRotation((float) (0 + val * (360 - 180)));
			final float scale = (float) (1 + 0.1 * val);
			this.mWheelChar.setScale(scale);
			
			// The center scales together with the wheel but is never rotated.
			this.mWheelCenter.setScale(scale);
		}
		
		super.update(dt);
	}
	
	
	/**
	 * Social profiles of the three shown players, looked up in open_Start. Any of them is null
	 * when getUserInfo returns null, and the photo checks below handle that case.
	 */
	public TheUserInfo mUserInfo_0, mUserInfo_1, mUserInfo_2;
	
	/**
	 * Fills every text and photo from the current Config.winnerTournament on each open, then hands
	 * over to the base open. The skin starts at y −620 with alpha 0.2 as the starting pose for the
	 * base class's opening.
	 */
	public void open_Start() {
		getSkin().setY(-620);
		getSkin().setAlpha(0.2F);
		
		
		// ZAGOLOVOK
		this.mTitle.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.ttl"));
		
		
		// MESSAGE
		haxe.root.Date date = haxe.root.Date.fromTime(Runtime.toDouble(Runtime.getField(ru.dalrenix.egypt.Config.winnerTournament, "date", true)) * 1000.0);
		// Date.fromTime takes milliseconds, so the "date" field is multiplied by 1000.
		// java.util.Date's getMonth is zero-based and getYear counts from 1900, hence +1 and
		// +1900; for example, March gives getMonth() 2, which is passed as 3.
		final String dateString = ru.dalrenix.basis.java.util.JavaStringExt.formatAsDate(date.date.getDate(), date.date.getMonth() + 1, null) + " " + (date.date.getYear() + 1900); 
		// The localized template is formatted with a single dynamic object whose field dateString
		// carries the built text.
		this.mMessage.setText(ru.dalrenix.basis.base.util.string.Printf.format(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.date"),
			new haxe.root.Array<>(new Object[] {
				new haxe.lang.DynamicObject(new String[] {"dateString"}, new Object[] {dateString}, new String[0], new double[0])
			})
		));
		
		
		// WIN TEXT 0
		String scoreNames = ru.dalrenix.egypt.structures.LocaleData.getLoc("general.list_names_score");
		// The score is coerced to int. It feeds stringNumberUnits, which gets the comma-separated
		// general.list_names_score split into an array, and it also feeds the result template
		// below.
		int scoreValue = Runtime.toInt(Runtime.getField(ru.dalrenix.egypt.Config.winnerTournament, "score", true));
		String scoreString = ru.dalrenix.basis.java.util.JavaStringExt.stringNumberUnits(scoreValue, haxe.lang.StringExt.split(scoreNames, ","));
		
		this.mWinText_0_prize.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.prize"));
		// Indexes 0, 1 and 2 of TOURNAMENT_PRIZE_COINS give the coin prizes of slots 0, 1 and 2.
		this.mWinText_0_coins.setText("" + Runtime.toInt(ru.dalrenix.egypt.Config.TOURNAMENT_PRIZE_COINS.__get(0)));
		
		// The uid is read dynamically from the tournament record and converted to a string before
		// the social lookup.
		this.mUserInfo_0 = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(Runtime.toString(Runtime.getField(ru.dalrenix.egypt.Config.winnerTournament, "uid", true)));
		// The large photo is used only when the profile exists and its photo is neither null nor
		// empty. Otherwise the slot shows the incognito texture and the localized incognito name,
		// so a known user without a photo is also shown as incognito.
		if (this.mUserInfo_0 != null && this.mUserInfo_0.photo != null && !Runtime.valEq(this.mUserInfo_0.photo, "")) {
			// dataExt links the profile to the sprite; it is assigned only on this branch.
			this.mWinText_0_photo.dataExt = this.mUserInfo_0;
			this.mWinText_0_name.setText(this.mUserInfo_0.first_name + " " + this.mUserInfo_0.last_name);
			// The last argument to downloadImage is the plain uid here. Slots 1 and 2 pass uid +
			// "-s" with photo_small, so the large and small images of the same user get different
			// values.
			this.mWinText_0_photo.setTexture(ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(this.mUserInfo_0.photo, this.mResources, "pixel", this.mUserInfo_0.uid));
			this.mWinText_0_photo.setSize(165, 165);
		} else {
			this.mWinText_0_photo.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/incog"));
			this.mWinText_0_photo.setSize(165, 165);
			this.mWinText_0_name.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("general.incog"));
		}
		
		// The template receives scoreString as an object field and scoreValue as a numeric field,
		// so either can be used in the text.
		this.mWinText_0_score.setText(ru.dalrenix.basis.base.util.string.Printf.format(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.result"),
			new haxe.root.Array<>(new Object[] {
				new haxe.lang.DynamicObject(new String[] {"scoreString"}, new Object[] {scoreString}, new String[] {"scoreValue"}, new double[] {scoreValue})
			})
		));
		
		
		// WIN TEXT 1
		this.mWinText_1_prize.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.prize"));
		this.mWinText_1_coins.setText("" + Runtime.toInt(ru.dalrenix.egypt.Config.TOURNAMENT_PRIZE_COINS.__get(1)));
		
		// The second slot reads "uid2", the third reads "uid3", and both use photo_small instead
		// of photo.
		this.mUserInfo_1 = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(Runtime.toString(Runtime.getField(ru.dalrenix.egypt.Config.winnerTournament, "uid2", true)));
		// Same null-and-empty guard as slot 0, but on photo_small and with the small incognito
		// texture as fallback.
		if (this.mUserInfo_1 != null && this.mUserInfo_1.photo_small != null && !Runtime.valEq(this.mUserInfo_1.photo_small, "")) {
			this.mWinText_1_photo.dataExt = this.mUserInfo_1;
			this.mWinText_1_photo.setTexture(ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(this.mUserInfo_1.photo_small, this.mResources, "pixel", this.mUserInfo_1.uid + "-s"));
			this.mWinText_1_photo.setSize(50, 50);
		} else {
			this.mWinText_1_photo.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
			this.mWinText_1_photo.setSize(50, 50);
		}
		
		
		// WIN TEXT 2
		this.mWinText_2_prize.setText(ru.dalrenix.egypt.structures.LocaleData.getLoc("tourn_winners_dlg.prize"));
		this.mWinText_2_coins.setText("" + Runtime.toInt(ru.dalrenix.egypt.Config.TOURNAMENT_PRIZE_COINS.__get(2)));
		
		this.mUserInfo_2 = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(Runtime.toString(Runtime.getField(ru.dalrenix.egypt.Config.winnerTournament, "uid3", true)));
		if (this.mUserInfo_2 != null && this.mUserInfo_2.photo_small != null && !Runtime.valEq(this.mUserInfo_2.photo_small, "")) {
			this.mWinText_2_photo.dataExt = this.mUserInfo_2;
			this.mWinText_2_photo.setTexture(ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(this.mUserInfo_2.photo_small, this.mResources, "pixel", this.mUserInfo_2.uid + "-s"));
			this.mWinText_2_photo.setSize(50, 50);
		} else {
			this.mWinText_2_photo.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
			this.mWinText_2_photo.setSize(50, 50);
		}
		
		
		// BTNS
		this.mCloseBtn.clb_click(new haxe.lang.Closure(this, "_clickBtn"));
		
		// The label comes from the "btn_label" entry of mIncomingData, which is cast to StringMap,
		// so incoming data of another non-null type throws ClassCastException.
		this.mDialogBtn.setText(Runtime.toString(((haxe.ds.StringMap) this.mIncomingData).get("btn_label")));
		this.mDialogBtn.clb_click(new haxe.lang.Closure(this, "_clickDialogBtn"));
		
		// The base open runs only after every text and texture has been set.
		super.open_Start();
	}
	
	
	/**
	 * Runs when the opening tween ends. It adds the character, then the wheel, then the center, so
	 * the center comes last in the child list, after the wheel.
	 */
	public void open_Complete(ru.dalrenix.basis.base.tween.Tween t) {
		this.mSkin.addChild(this.mChar);
		this.mSkin.addChild(this.mWheelChar);
		this.mSkin.addChild(this.mWheelCenter);
	}
	
	
	/**
	 * Detaches the character sprites before the base close runs, so the next open_Complete can add
	 * them again. res is forwarded unchanged.
	 */
	public void close_Go(haxe.ds.StringMap<java.lang.Object> res) {
		this.mSkin.removeChild(this.mChar);
		this.mSkin.removeChild(this.mWheelChar);
		this.mSkin.removeChild(this.mWheelCenter);
		
		super.close_Go(res);
	}
	
	
	public void close_Complete(ru.dalrenix.basis.base.tween.Tween t) {
		// Clears the dialog button's click callback once closing completes; open_Start sets it
		// again on the next open.
		this.mDialogBtn.clb_click(null);
		
		super.close_Complete(t);
	}
	
	
	
	
	/**
	 * Close-button handler: plays the click sound and closes with a map whose "button" is "close".
	 */
	public void _clickBtn(ru.dalrenix.basis.java.ui.controls.JavaControl btn) {
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		
		haxe.ds.StringMap<java.lang.Object> res = new haxe.ds.StringMap<java.lang.Object>();
		res.set("button", "close");
		
		close_Go(res);
	}
	
	/**
	 * Dialog-button handler: the same flow, but it reports "ok".
	 */
	public void _clickDialogBtn(ru.dalrenix.basis.java.ui.controls.JavaControl btn) {
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		
		haxe.ds.StringMap<java.lang.Object> res = new haxe.ds.StringMap<java.lang.Object>();
		res.set("button", "ok");
		
		close_Go(res);
	}
	
	
	
	
	
	// haxe added
	public TournamentWinnersDlg(haxe.lang.EmptyObject empty) {
		// Takes the base class's empty-object constructor and skips the normal body, so
		// mFrameCount and mDelta keep Java's default of 0.
		super( haxe.lang.EmptyObject.EMPTY );
	}
	
	
	/**
	 * Numeric setter used by the runtime. The hashCode switch only narrows the candidates and
	 * equals confirms the name, so any other name falls through to super. mFrameCount truncates
	 * the double (3.9 stores 3), and mDelta narrows to float.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch(field.hashCode()) {
			case -897217553:
			{
				if (field.equals("mFrameCount")) {
					this.mFrameCount = (int) value;
					return value;
				}
				
				break;
			}
			
			
			case -1108474037:
			{
				if (field.equals("mDelta")) {
					this.mDelta = (float) value;
					return value;
				}
				
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object setter by name: each case casts value to the field's type, so a wrong type throws
	 * ClassCastException, while the two numeric fields convert through Runtime. The value returned
	 * is the one passed in, not the converted one; unknown names go to the base class.
	 */
	@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties) {
		switch(field) {
			case "mUserInfo_0":
			{
				this.mUserInfo_0 = (TheUserInfo) value;
				return value;
			}
			
			
			case "mWheelCenter":
			{
				this.mWheelCenter = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mUserInfo_1":
			{
				this.mUserInfo_1 = (TheUserInfo) value;
				return value;
			}
			
			
			case "mWinText_0_score":
			{
				this.mWinText_0_score = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWinText_1_coins":
			{
				this.mWinText_1_coins = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWheelChar":
			{
				this.mWheelChar = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_1_prize":
			{
				this.mWinText_1_prize = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mFrameCount":
			{
				this.mFrameCount = (int) Runtime.toInt(value);
				return value;
			}
			
			
			case "mUserInfo_2":
			{
				this.mUserInfo_2 = (TheUserInfo) value;
				return value;
			}
			
			
			case "mWinText_2_prize":
			{
				this.mWinText_2_prize = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mTitle":
			{
				this.mTitle = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWinText_0_name":
			{
				this.mWinText_0_name = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWinText_0_photo":
			{
				this.mWinText_0_photo = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_0_border":
			{
				this.mWinText_0_border = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_1_photo":
			{
				this.mWinText_1_photo = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_2_coins":
			{
				this.mWinText_2_coins = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mMessage":
			{
				this.mMessage = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWinText_2_photo":
			{
				this.mWinText_2_photo = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_0_coins":
			{
				this.mWinText_0_coins = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mDialogBtn":
			{
				this.mDialogBtn = (ru.dalrenix.egypt.ui.controls.DialogBtn) value;
				return value;
			}
			
			
			case "mCloseBtn":
			{
				this.mCloseBtn = (ru.dalrenix.egypt.ui.controls.CloseBtn) value;
				return value;
			}
			
			
			case "mDelta":
			{
				this.mDelta = (float) Runtime.toDouble(value);
				return value;
			}
			
			
			case "mWinText_0_prize":
			{
				this.mWinText_0_prize = (ru.dalrenix.basis.java.renderers.JavaTextExt) value;
				return value;
			}
			
			
			case "mWinText_2_border":
			{
				this.mWinText_2_border = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mChar":
			{
				this.mChar = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			case "mWinText_1_border":
			{
				this.mWinText_1_border = (ru.dalrenix.basis.java.renderers.JavaSpriteExt) value;
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Numeric getter matching __hx_setField_f; mFrameCount widens from int to double, and other
	 * names go to the base class.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch(field.hashCode()) {
			case -897217553:
			{
				if (field.equals("mFrameCount")) {
					return this.mFrameCount;
				}
				
				break;
			}
			
			
			case -1108474037:
			{
				if (field.equals("mDelta")) {
					return this.mDelta;
				}
				
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Field names return the field itself. Method names return a new Closure bound to this
	 * instance on every call, so two reads give two distinct objects. Unlisted names go to the
	 * base class.
	 */
	@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch(field) {
			case "_clickDialogBtn":
			{
				return new haxe.lang.Closure(this, "_clickDialogBtn");
			}
			
			
			case "mUserInfo_0":
			{
				return this.mUserInfo_0;
			}
			
			
			case "_clickBtn":
			{
				return new haxe.lang.Closure(this, "_clickBtn");
			}
			
			
			case "open_Start":
			{
				return new haxe.lang.Closure(this, "open_Start");
			}
			
			
			case "mWheelCenter":
			{
				return this.mWheelCenter;
			}
			
			
			case "mUserInfo_1":
			{
				return this.mUserInfo_1;
			}
			
			
			case "mWinText_0_score":
			{
				return this.mWinText_0_score;
			}
			
			
			case "mWinText_1_coins":
			{
				return this.mWinText_1_coins;
			}
			
			
			case "mWheelChar":
			{
				return this.mWheelChar;
			}
			
			
			case "mWinText_1_prize":
			{
				return this.mWinText_1_prize;
			}
			
			
			case "mFrameCount":
			{
				return this.mFrameCount;
			}
			
			
			case "mUserInfo_2":
			{
				return this.mUserInfo_2;
			}
			
			
			case "mWinText_2_prize":
			{
				return this.mWinText_2_prize;
			}
			
			
			case "mTitle":
			{
				return this.mTitle;
			}
			
			
			case "open_Complete":
			{
				return new haxe.lang.Closure(this, "open_Complete");
			}
			
			
			case "mWinText_0_name":
			{
				return this.mWinText_0_name;
			}
			
			
			case "mWinText_0_photo":
			{
				return this.mWinText_0_photo;
			}
			
			
			case "mWinText_0_border":
			{
				return this.mWinText_0_border;
			}
			
			
			case "mWinText_1_photo":
			{
				return this.mWinText_1_photo;
			}
			
			
			case "mWinText_2_coins":
			{
				return this.mWinText_2_coins;
			}
			
			
			case "mMessage":
			{
				return this.mMessage;
			}
			
			
			case "mWinText_2_photo":
			{
				return this.mWinText_2_photo;
			}
			
			
			case "mWinText_0_coins":
			{
				return this.mWinText_0_coins;
			}
			
			
			case "mDialogBtn":
			{
				return this.mDialogBtn;
			}
			
			
			case "mCloseBtn":
			{
				return this.mCloseBtn;
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "close_Complete":
			{
				return new haxe.lang.Closure(this, "close_Complete");
			}
			
			
			case "mDelta":
			{
				return this.mDelta;
			}
			
			
			case "close_Go":
			{
				return new haxe.lang.Closure(this, "close_Go");
			}
			
			
			case "mWinText_0_prize":
			{
				return this.mWinText_0_prize;
			}
			
			
			case "mWinText_2_border":
			{
				return this.mWinText_2_border;
			}
			
			
			case "mChar":
			{
				return this.mChar;
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "mWinText_1_border":
			{
				return this.mWinText_1_border;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name with an argument array. The two click handlers are called directly
	 * with element 0 cast to JavaControl and return null because they are void. The other listed
	 * methods go through Runtime.slowCallField, and unknown names go to super.
	 */
	@Override public java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs) {
		switch(field.hashCode()) {
			case 661716493:
			{
				if (field.equals("open_Start")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
			case 1092824239:
			{
				if (field.equals("close_Go")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
			case 3237136:
			{
				if (field.equals("init")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
			case -288021141:
			{
				if (field.equals("_clickDialogBtn")) {
					this._clickDialogBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
					return null;
				}
				
				
				break;
			}
			
			
			case 1674974126:
			{
				if (field.equals("open_Complete")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
			case 2001543104:
			{
				if (field.equals("close_Complete")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
			case 996943123:
			{
				if (field.equals("_clickBtn")) {
					this._clickBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
					return null;
				}
				
				
				break;
			}
			
			
			case -838846263:
			{
				if (field.equals("update")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				
				
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Appends the name of every instance field declared in this class, then lets the base class
	 * append its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mWheelCenter");
		baseArr.push("mWheelChar");
		baseArr.push("mChar");
		baseArr.push("mUserInfo_2");
		baseArr.push("mUserInfo_1");
		baseArr.push("mUserInfo_0");
		baseArr.push("mDialogBtn");
		baseArr.push("mCloseBtn");
		baseArr.push("mWinText_2_coins");
		baseArr.push("mWinText_2_prize");
		baseArr.push("mWinText_2_border");
		baseArr.push("mWinText_2_photo");
		baseArr.push("mWinText_1_coins");
		baseArr.push("mWinText_1_prize");
		baseArr.push("mWinText_1_border");
		baseArr.push("mWinText_1_photo");
		baseArr.push("mWinText_0_score");
		baseArr.push("mWinText_0_name");
		baseArr.push("mWinText_0_coins");
		baseArr.push("mWinText_0_prize");
		baseArr.push("mWinText_0_border");
		baseArr.push("mWinText_0_photo");
		baseArr.push("mMessage");
		baseArr.push("mTitle");
		super.__hx_getFields(baseArr);
	}
	
	
}
