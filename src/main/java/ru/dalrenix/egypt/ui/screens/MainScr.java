/*
 * Runs the main map screen. It lays a scrolling level map under a bar of buttons, sends each click
 * to a dialog, and turns the dialog's result into a server request that starts a level or a
 * tournament round. The level-info and tournament-info dialogs return a StringMap with a "button"
 * key and the four booster states. The matching callback writes those states into the DB record
 * gameInfo, shows the Shelter overlay and calls ServerExt. The server's reply hides the overlay,
 * updates userInfo and switches to GameScr through the loader screen. The code shares state
 * through the DB records userInfo, gameInfo, lives and achiev, through the PrefsExt profile and
 * selected level, and through the static LevelsInfo.roundInTournament and Config fields. The
 * constructor registers resources, assetsReady builds the UI, start_fadeIn decides whether to
 * resume, start or just scroll, update drives the timers, and destroy tears everything down.
 */
package ru.dalrenix.egypt.ui.screens;

import com.badlogic.gdx.Gdx;

import haxe.Log;
import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.database.EventDB;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;
import ru.dalrenix.basis.java.util.ICallback;
import ru.dalrenix.basis.java.util.JavaGlobalListener;
import ru.dalrenix.basis.java.util.JavaStringExt;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.InfoMsg;
import ru.dalrenix.egypt.MapLevels;
import ru.dalrenix.egypt.MonitorLives;
import ru.dalrenix.egypt.StepByStep;
import ru.dalrenix.egypt.data.Game;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.BoosterInfo;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.controls.AchievementsBtn;
import ru.dalrenix.egypt.ui.controls.FortuneBtn;
import ru.dalrenix.egypt.ui.controls.InviteBtn;
import ru.dalrenix.egypt.ui.controls.LeadersNowBtn;
import ru.dalrenix.egypt.ui.controls.MoreBtn;
import ru.dalrenix.egypt.ui.controls.PlusBtn;
import ru.dalrenix.egypt.ui.controls.RewardedVideoBtn;
import ru.dalrenix.egypt.ui.controls.SaleBtn;
import ru.dalrenix.egypt.ui.controls.SettingsBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;
import ru.dalrenix.egypt.ui.controls.ShopBtn;
import ru.dalrenix.egypt.ui.controls.SocialBtn;
import ru.dalrenix.egypt.ui.controls.UserCoinsBtn;
import ru.dalrenix.egypt.ui.controls.UserLifeBtn;
import ru.dalrenix.egypt.ui.controls.UserStarsBtn;
import ru.dalrenix.egypt.ui.controls.mapSld.MapSld;
import ru.dalrenix.egypt.ui.dialogs.AchievementsDlg;
import ru.dalrenix.egypt.ui.dialogs.BuyCoinsDlg;
import ru.dalrenix.egypt.ui.dialogs.ConfirmationDlg;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;
import ru.dalrenix.egypt.ui.dialogs.InviteFriendsDlg;
import ru.dalrenix.egypt.ui.dialogs.LevelInfoDlg;
import ru.dalrenix.egypt.ui.dialogs.SaleDlg;
import ru.dalrenix.egypt.ui.dialogs.SettingsDlg;
import ru.dalrenix.egypt.ui.dialogs.ShopDlg;
import ru.dalrenix.egypt.ui.dialogs.SocialConnectionDlg;
import ru.dalrenix.egypt.ui.dialogs.TaskDlg;
import ru.dalrenix.egypt.ui.dialogs.TournamentCompleteDlg;
import ru.dalrenix.egypt.ui.dialogs.TournamentInfoDlg;
import ru.dalrenix.egypt.ui.dialogs.TournamentWinnersDlg;
import ru.dalrenix.egypt.ui.dialogs.WheelFortuneDlg;
import ru.dalrenix.egypt.util.PrefsExt;
import ru.dalrenix.egypt.util.Sorting;

/**
 * Some members exist only when the profile is synchronized (mLeadersNowBtn, mInviteBtn), so most
 * code that touches them checks for null first. Most other controls are created in assetsReady and
 * used without checks afterwards.
 */
public class MainScr extends JavaBaseScreen
{
	/**
	 * 600 seconds. Both the badge check in assetsReady and the click check compare the current
	 * Unix time in seconds, minus the time PrefsExt stored at the last reward, against this value.
	 * For example, a reward stored at 1000 allows the next video at 1600 but not at 1599.
	 */
	static private final int VIDEO_READY_TIME = 10 * 60; //Секунды
	public MoreBtn mMoreBtn;
	public MonitorLives mMonitorLives;
	public UserCoinsBtn mUserCoinsBtn;
	public UserStarsBtn mUserStarsBtn;
	public UserLifeBtn userLifeBtn;
	public SettingsBtn mSettingsBtn;
	public MapSld mapSld;
	
	/**
	 * Bottom of three layers added to mSkin in the constructor: the map, then buttons, then
	 * dialogs.
	 */
	public JavaContainerExt mMapSkin;
	public JavaContainerExt mButtonsContainer;
	/**
	 * Shelter and Dialogs are both initialised with this container in assetsReady, so overlays and
	 * dialogs live in the top layer.
	 */
	public JavaContainerExt mDialogsContainer;
	
	public ShopBtn mShopBtn;
	public FortuneBtn mFortuneBtn;
	public InviteBtn mInviteBtn;
	public RewardedVideoBtn mRewardedVideoBtn;
	public SocialBtn mSocialBtn;
	public PlusBtn mBuyCoinsBtn;
	public SaleBtn mSaleBtn;
	public AchievementsBtn mAchievementsBtn;
	public LeadersNowBtn mLeadersNowBtn;
	public MapLevels mMapLevels;	
	
	/**
	 * Fires after 60 time units without a touch. It is advanced only by update and restarted by
	 * _globalTouchUp.
	 */
	public TimerExt mInactivityTimer;
	/**
	 * Routes every touch-up on the screen to _globalTouchUp, which keeps the inactivity timer from
	 * firing while the player interacts.
	 */
	public JavaGlobalListener mGlobalLsn;
	
	public TimerExt mCoinsByAdsTimer;
	public InfoMsg mInfoMsg;
//-----------------------------------------------------------------	
	public StringMap<BoosterInfo> mBoosterInfo;

//-----------------------------------------------------------------	
	public MainScr(){
		// The base screen gets the name "MainScr". The resource calls below only register the
		// audio path, the "images/main" atlas and the "click" sound; the UI that needs them is
		// built later in assetsReady.
		super ("MainScr");
		
		//Кэширование ресурсов
			getResources().setPathToAudios("audio/");
			getResources().addAtlas("images/main");
			getResources().addSound("click");
			
		// Order matters: each layer is added to mSkin after the previous one, giving map, then
		// buttons, then dialogs.
		mMapSkin = new JavaContainerExt();
		mSkin.addChild (mMapSkin);		
		mButtonsContainer = new JavaContainerExt();
		mSkin.addChild (mButtonsContainer);		
		mDialogsContainer = new JavaContainerExt();
		mSkin.addChild (mDialogsContainer);
	}
//-----------------------------------------------------------------	
	@Override public void destroy()
	{
		// The global listener goes first so no touch can restart the inactivity timer while the
		// screen is being torn down.
		if (mGlobalLsn!=null) {mGlobalLsn.destroy(); mGlobalLsn=null;}
		stopInactivityTimer();
		
		// Controls created unconditionally in assetsReady are destroyed without null checks, so
		// destroy expects assetsReady to have run. Optional controls are checked.
		mMapLevels.destroy ();
			mUserStarsBtn.destroy(); mUserStarsBtn=null;
			userLifeBtn.destroy(); userLifeBtn=null;
			mUserCoinsBtn.destroy(); mUserCoinsBtn=null;
			mSettingsBtn.destroy(); mSettingsBtn=null;
			mBuyCoinsBtn.destroy(); mBuyCoinsBtn=null;
			mSaleBtn.destroy(); mSaleBtn=null;
			if (mInviteBtn!=null) {mInviteBtn.destroy(); mInviteBtn=null;}
			mAchievementsBtn.destroy(); mAchievementsBtn=null;			
			if (mFortuneBtn!=null) {mFortuneBtn.destroy(); mFortuneBtn=null;}
			if (mSocialBtn!=null) {mSocialBtn.destroy(); mSocialBtn=null;}
			if (mMoreBtn!=null) {mMoreBtn.destroy(); mMoreBtn=null;}
			if (mRewardedVideoBtn!=null) {mRewardedVideoBtn.destroy(); mRewardedVideoBtn=null;}
			mShopBtn.destroy(); mShopBtn=null;
		mMonitorLives.destroy(); mMonitorLives=null;
		if (mLeadersNowBtn!=null) {mLeadersNowBtn.destroy(); mLeadersNowBtn=null;}
		if (mCoinsByAdsTimer!=null) {mCoinsByAdsTimer.destroy(); mCoinsByAdsTimer=null;}
		
		// The timer was stopped above and is now released. update must not run after this, since
		// it calls mInactivityTimer.update.
		mInactivityTimer.destroy (); mInactivityTimer = null;
		mapSld.destroy(); mapSld=null;
		
		// These detach the same (this, method name) pairs that assetsReady registered. Each
		// removal is guarded by exists, so a missing record is skipped. The achiev listener was
		// only added when unsynchronized.
		if (DB.gInst().exists("userInfo")) {DB.gInst().getItem("userInfo").removeListener(EventDB.CHANGED, new Closure(this, "_updateTextFields"));}
		if (DB.gInst().exists("achiev")) {DB.gInst().getItem("achiev").removeListener(EventDB.CHANGED, new Closure(this, "_updateAchievementsBtn"));}
				
		// Base teardown runs last, after every child control and listener this screen owns is
		// gone.
		super.destroy();
	}
//-----------------------------------------------------------------	
	@Override public void update (float delta, float stateTime)
	{
		// Per-frame work after the base update. Lives monitoring, the inactivity countdown, map
		// animation and the animated buttons all advance by the same delta.
		super.update(delta, stateTime);			
		
		mMonitorLives.update (delta);
		mInactivityTimer.update (delta);
		mMapLevels.update (delta);
		// mLeadersNowBtn exists only for synchronized profiles, so it is updated only when
		// present.
		if (mLeadersNowBtn != null) {mLeadersNowBtn.update(delta);}
		if (mAchievementsBtn != null) {mAchievementsBtn.update(delta);}
		mSaleBtn.update(delta);
		
		// The Shelter overlay is a singleton, but its update is driven from this screen's frame
		// loop.
		Shelter.gInst().update(delta);
	}
//-----------------------------------------------------------------	
	@Override public void assetsReady()
	{
		// Built here rather than in the constructor because the resources must be ready first. The
		// listener's third argument is null.
		mGlobalLsn = new JavaGlobalListener (this, new Closure (this, "_globalTouchUp"), null);
		mInactivityTimer = new TimerExt (60.0f, new Closure (this, "_inactivityTimer"));

					
		// Must be initialised before anything below can call Shelter.gInst().show. Dialogs shares
		// the same top container.
		Shelter.gInst().init(getResources(), mDialogsContainer);	//шелтер инициализируем самым первым
		Dialogs.gInst().init(mDialogsContainer, null);		
		
		ServerExt.gInst().setResources(getResources());		

		// Read once so every synchronized-only branch below sees the same answer for this build of
		// the screen.
		final boolean isSynchronized = PrefsExt.gInst().isSynchronized();		
		
		// Keys match the gameInfo and userInfo attribute names used by clb_LevelInfoDlg and
		// clb_TournamentInfoDlg.
		mBoosterInfo = new StringMap ();
			mBoosterInfo.set ("btExtra", new BoosterInfo ("btExtra", LocaleData.getLoc("level_info_dlg.btExtra_name"), LocaleData.getLoc("level_info_dlg.btExtra_info")));
			mBoosterInfo.set ("btJoker", new BoosterInfo ("btJoker", LocaleData.getLoc("level_info_dlg.btJoker_name"), LocaleData.getLoc("level_info_dlg.btJoker_info")));
			mBoosterInfo.set ("btCoup", new BoosterInfo ("btCoup", LocaleData.getLoc("level_info_dlg.btCoup_name"), LocaleData.getLoc("level_info_dlg.btCoup_info")));
			mBoosterInfo.set ("btNum", new BoosterInfo ("btNum", LocaleData.getLoc("level_info_dlg.btNum_name"), LocaleData.getLoc("level_info_dlg.btNum_info")));
					
		mMapLevels = new MapLevels (this, mMapSkin);
		// The episode index is (selected level - 1) integer-divided by the episode size. If an
		// episode held 20 levels, level 20 would give 19/20 = 0 and level 21 would give 20/20 = 1.
		// The subtraction of 1 keeps the last level of an episode inside that episode.
		mMapLevels.changeEpisode ((PrefsExt.gInst().getSelectLevel() - 1) / Constants.AMOUNT_LEVELS_IN_EPISODES);
		
		{
			JavaSpriteExt sp = new JavaSpriteExt (getResources().getTextureRegionFromAtlas ("user-info-bkg"));
			// The background panel is non-interactive so taps pass through to the buttons on top
			// of it.
			sp.setInteractive (false);
			sp.setPosition (6, 15);
			mButtonsContainer.addChild (sp);
		}
		
		{
			// The avatar sprite is created empty, centred on its anchor and sized 50x50. Its
			// texture is chosen below.
			JavaSpriteExt sp = new JavaSpriteExt ();
			sp.setInteractive (false);
			sp.setAnchor (0.5f, 0.5f);
			sp.setSize (50, 50);
			sp.setPosition (77, 80, 1);
			mButtonsContainer.addChild (sp);
			
			if (isSynchronized) {
				TheUserInfo user_info = JavaSocialObject.get_data().getUserInfo (Config.uid);
				// A downloaded photo is used only when user info exists and photo_small is a
				// non-empty string. Otherwise both else branches fall back to the
				// "dialogs/incog-s" atlas region.
				if (user_info!=null && user_info.photo_small!=null && !(user_info.photo_small.equals(""))) {
					// downloadImage gets the URL, this screen's resources, the atlas region name
					// "pixel" and a cache key built from the uid plus "-s". setSize is applied
					// again after the texture change to keep the 50x50 box.
					sp.setTexture(JavaTextureRegionExt.downloadImage(user_info.photo_small, getResources(), "pixel", user_info.uid+"-s"));
					sp.setSize (50, 50);
				} else {sp.setTexture (getResources().getTextureRegionFromAtlas("dialogs/incog-s"));}
			} else {sp.setTexture (getResources().getTextureRegionFromAtlas("dialogs/incog-s"));}
		}
		
		{
			// The frame is added after the avatar so it is drawn over it.
			JavaSpriteExt sp = new JavaSpriteExt (getResources().getTextureRegionFromAtlas ("rect-for-foto"));
			sp.setPosition (52, 55);
			mButtonsContainer.addChild (sp);
		}
		
		// The coins label starts empty and is filled by _updateTextFields at the end of
		// assetsReady. Both this button and the plus button open the coin purchase flow.
		mUserCoinsBtn = new UserCoinsBtn (getResources(), null);
			mUserCoinsBtn.addText ("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
			mUserCoinsBtn.setPosition (120, 56, null);
			mUserCoinsBtn.clb_click(new Closure (this, "clickBuyCoinsBtn"));		
		mButtonsContainer.addChild(mUserCoinsBtn.getSkin());
		
		mUserStarsBtn = new UserStarsBtn (getResources(), null);
			mUserStarsBtn.addText ("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
			mUserStarsBtn.setPosition (35, 100, null);
			mUserStarsBtn.clb_click(new Closure (this, "_clickUserStarsBtn"));		
		mButtonsContainer.addChild(mUserStarsBtn.getSkin());		

		// The lives button gets no click closure here. Lives handling goes through mMonitorLives.
		userLifeBtn = new UserLifeBtn (getResources(), null);
			userLifeBtn.addText ("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
			userLifeBtn.setPosition (120, 100, null);		
		mButtonsContainer.addChild(userLifeBtn.getSkin());
		
		mSettingsBtn = new SettingsBtn (getResources(), null);
			mSettingsBtn.setPosition(2, 3, null);
			mSettingsBtn.clb_click(new Closure (this, "_clickSettingsBtn"));
		mButtonsContainer.addChild(mSettingsBtn.getSkin());
		
		mBuyCoinsBtn = new PlusBtn (getResources(), null);
			mBuyCoinsBtn.setPosition(185, 0, null);
			mBuyCoinsBtn.clb_click(new Closure (this, "clickBuyCoinsBtn"));
		mButtonsContainer.addChild(mBuyCoinsBtn.getSkin());
		
		{//Обработка получения/ожидания жизней
			// MonitorLives receives this screen; clb_LevelInfoDlg later calls its clickUserLifeBtn
			// when no lives are left.
			mMonitorLives = new MonitorLives(this);
		}				
		
		mShopBtn = new ShopBtn (getResources(), null);
			mShopBtn.setPosition (971, 23, null);
			mShopBtn.clb_click (new Closure (this, "_clickShopBtn"));
		mButtonsContainer.addChild (mShopBtn.getSkin());
		
		mAchievementsBtn = new AchievementsBtn (getResources(), null);
			mAchievementsBtn.setPosition (971, 153, null);
			mAchievementsBtn.clb_click (new Closure (this, "_clickAchievementsBtn"));
			// For synchronized profiles the button follows the tournament switch, because
			// _clickAchievementsBtn then opens the tournament. Unsynchronized profiles keep the
			// button's default visibility and use it for achievements.
			if (isSynchronized) {mAchievementsBtn.setVisible (Config.TOURNAMENT_ON);}
		mButtonsContainer.addChild (mAchievementsBtn.getSkin());
		
		mFortuneBtn = new FortuneBtn (getResources(), null);
			mFortuneBtn.setPosition (971, 88, null);
			mFortuneBtn.clb_click (new Closure (this, "_clickFortuneBtn"));
		mButtonsContainer.addChild (mFortuneBtn.getSkin());
		
		if (isSynchronized)
		{	
			// Created only for synchronized profiles; every later use outside this block checks
			// for null.
			mLeadersNowBtn = new LeadersNowBtn (getResources(), null);
				mLeadersNowBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
				// Four localized labels are set at creation; changeLanguage sets the same four
				// again when the language changes.
				mLeadersNowBtn.setAllTexts (LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_0"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_1"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_2"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_3"));
				mLeadersNowBtn.setPosition (820, 0, null);
				mLeadersNowBtn.clb_click (new Closure (this, "_clickTournamentBtn"));
				mLeadersNowBtn.setVisible (Config.TOURNAMENT_ON);
			mButtonsContainer.addChild (mLeadersNowBtn.getSkin());
		}		
		
		mSaleBtn = new SaleBtn (getResources(), null);
			mSaleBtn.setPosition (640, 36, null);
			mSaleBtn.clb_click (new Closure (this, "_clickSaleBtn"));
		mButtonsContainer.addChild(mSaleBtn.getSkin());
		
		mapSld = new MapSld(getResources(), null);
			mapSld.setPosition(173, 573, null);
			// Pressing the slider stops any map fling so the drag is not fought by camera
			// momentum. Each change moves the map.
			mapSld.clb_down(new Closure (this, "_downMapSld"));
			mapSld.clb_change(new Closure (this, "_changeMapSld"));
		mButtonsContainer.addChild(mapSld.getSkin());
		
		{
			final boolean cnn = mKernel.adVideoBannerView.isLoaded();			
			// The coin badge needs a loaded rewarded video and at least VIDEO_READY_TIME seconds
			// since the last stored reward. Time is milliseconds divided by 1000 and floored, so 1
			// 599 999 ms counts as 1599 s.
			final boolean canShowCoins = (cnn && (((int) Math.floor (Date.now().date.getTime() / 1000.0) - PrefsExt.gInst().getTimeReward ()) >= VIDEO_READY_TIME));
			final Profile user = PrefsExt.gInst().getUser ();			
				mRewardedVideoBtn = new RewardedVideoBtn (getResources(), null);
					mRewardedVideoBtn.setPosition(5, 576, null);
					mRewardedVideoBtn.clb_click (new Closure (this, "_clickRewardedVideoBtn"));
					// The button is shown only for profiles whose isDefaulter() is true, and its
					// badge also requires level above 5. At level 5 the badge stays off even when
					// a video is ready.
					mRewardedVideoBtn.setVisible (user.isDefaulter ());
					mRewardedVideoBtn.showCoins (canShowCoins && user.getLevel ()>5);
				mButtonsContainer.addChild (mRewardedVideoBtn.getSkin());
		}
		
		mSocialBtn = new SocialBtn (getResources(), null);
			mSocialBtn.setPosition(957, 570, null);
			mSocialBtn.clb_click(new Closure (this, "_clickSocialBtn"));
		mButtonsContainer.addChild(mSocialBtn.getSkin());
		
		mMoreBtn = new MoreBtn (getResources(), null);
			// The only label here given as a literal string rather than read from LocaleData.
			mMoreBtn.addText("more\napps", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, null, null, null));
			mMoreBtn.setPosition(880, 570, null);
			mMoreBtn.clb_click(new Closure (this, "_clickMoreBtn"));
		mButtonsContainer.addChild(mMoreBtn.getSkin());
		
		// The friends button reads the social network's friends and user/init's from_friends, so
		// it exists only when synchronized.
		if (isSynchronized)
		{
			mInviteBtn = new InviteBtn (getResources(), null);
				mInviteBtn.setPosition (90, 545, null);
				mInviteBtn.setCallback (new Closure (this, "_clickFriendsBtn"));
				mInviteBtn.setFriends ();
			mButtonsContainer.addChild (mInviteBtn.getSkin());
		}
		
		if (!isSynchronized)
		{
			// Achievement badges are tracked locally only when unsynchronized. The listener keeps
			// the badge current and the direct call sets its first state.
			DB.gInst().getItem("achiev").addListener (EventDB.CHANGED, new Closure (this, "_updateAchievementsBtn"));
			_updateAchievementsBtn(null);
		}
		
		// Every change to userInfo refreshes the coin and star labels. The direct call fills them
		// now, and changeLanguage applies the localized texts.
		DB.gInst().getItem("userInfo").addListener (EventDB.CHANGED, new Closure (this, "_updateTextFields"));
		_updateTextFields(null);		
		changeLanguage();
	
		// The base class is told that assets are ready only after the whole UI exists.
		super.assetsReady();
	}
//-----------------------------------------------------------------	
	@Override public void start_fadeIn()
	{
		// The map is shown on every entry, before any decision about resuming or starting.
		mMapLevels.show();
		
		if (Config.enterTheGame) {
			// enterTheGame is cleared at once, so this branch runs only on the first fade-in after
			// it is set. Later returns to the screen go to the scroll below.
			Config.enterTheGame=false;
			if (PrefsExt.gInst().getGame() != null) {
				// Both early returns skip the CONTINUE_GAME handling and super.start_fadeIn below;
				// a restored tournament round stays on this screen and goes on to the fade-in.
				restoreGame();
				if (LevelsInfo.roundInTournament == 0) return;
			} else if (Config.FIRST_GAME) {
				startGame();
				return;
			} else {
				if (PrefsExt.gInst().isSynchronized())
				{
					// For synchronized profiles startGame is handed to StepByStep as its callback
					// instead of being called directly.
					new StepByStep (getResources(), new Closure (this, "startGame"));
				} else {
					startGame();
				}
			}
		} else {
			// Returning from another screen only brings the current level into view.
			mMapLevels.scrollToCurrentLevel();		
		}
		
		if (Config.CONTINUE_GAME) {
			// With CONTINUE_GAME set, round 0 (a normal level) reopens the level info dialog for
			// the stored level. Any tournament round reopens that round's info dialog.
			if (LevelsInfo.roundInTournament==0) {
				StringMap<Object> data = new StringMap<Object>();
					data.set("level", PrefsExt.gInst().getSelectLevel());
				selectedLevel(data);
			} else {
				show_tournamentInfo();
			}
		}
	
		super.start_fadeIn();
	}
//-----------------------------------------------------------------
	public void _updateTextFields(EventDB evt)
	{
		 // Std.string turns whatever the DB holds, including null, into text, and the empty-string
		 // prefix keeps the result a String.
		 mUserCoinsBtn.setText(""+Std.string(DB.gInst().getAttribute("userInfo", "coins")));
		 mUserStarsBtn.setText(""+Std.string(DB.gInst().getAttribute("userInfo", "stars")));
	}
//-----------------------------------------------------------------
	public void _updateAchievementsBtn (EventDB evt)
	{
		// Only unsynchronized profiles use local achievements. For synchronized ones the button
		// opens the tournament and the badge is left alone.
		if (!PrefsExt.gInst().isSynchronized())
		{
			boolean notClaimedAnyAchiev = false;
			{
				Profile user = PrefsExt.gInst().getUser ();
				int status = user.getStatus ();
				int progress = user.getProgress ();
				
				// есть достижение, которое выполнено, но награда не получена
				for (int i = 0; i<Constants.numAchievs; ++i)
				{
					// Bit i of progress means achievement i is done and bit i of status means its
					// reward was taken. With progress 0b101 and status 0b001, bit 2 is done but
					// unclaimed, so the badge shows. The loop stops at the first such bit.
					if (((progress>>i) & 1) == 1)
					{
						if (((status>>i) & 1) == 0) {notClaimedAnyAchiev=true; break;}
					}
				}			
			}
			mAchievementsBtn.showCoins (notClaimedAnyAchiev);
		}
	}
//-----------------------------------------------------------------
	public void startGame()
	{
		// The sale button is shown whenever the game starts, on either branch.
		mSaleBtn.setVisible (true);
		if (Config.FIRST_GAME) {
			// The first game skips the level dialog and behaves like pressing OK on level 1 with
			// all four boosters off.
			PrefsExt.gInst().setSelectLevel(1);
					
			StringMap<Object> data = new StringMap<Object>();
				data.set("button", "ok");
				data.set("btExtra", 0);
				data.set("btJoker", 0);
				data.set("btCoup", 0);
				data.set("btNum", 0);
			clb_LevelInfoDlg (data);
		} else {
			// Not the first game, so the player stays on the map: idle tracking starts and the map
			// scrolls to the current level.
			restartInactivityTimer ();
			mMapLevels.scrollToCurrentLevel();
		}
	}
//-----------------------------------------------------------------
	public void restoreGame()
	{
		Game data = PrefsExt.gInst().getGame();
		// A saved normal game is replayed through the same start path as the level dialog, so the
		// server request is rebuilt from the saved booster states.
		if (!data.isTourn)
		{	
			PrefsExt.gInst().setSelectLevel(data.level);		
			Profile user = PrefsExt.gInst().getUser();
			// Each booster the saved game had switched on is given back to the profile, one per
			// booster, and the profile is persisted once only if at least one changed. A save with
			// only btJoker set adds 1 joker and then sends joker state 1 again.
			if (data.btExtra>0 || data.btJoker>0 || data.btCoup>0 || data.btNum>0)
			{
				if (data.btExtra>0) {user.setBTExtra (user.getBTExtra() + 1);}
				if (data.btJoker>0) {user.setBTJoker (user.getBTJoker() + 1);}
				if (data.btCoup>0) {user.setBTCoup (user.getBTCoup() + 1);}
				if (data.btNum>0) {user.setBTNum (user.getBTNum() + 1);}
				PrefsExt.gInst().persist(user); 
			}
			
			StringMap<Object> _data = new StringMap<Object>();
				_data.set("button", "ok");
				_data.set("btExtra", data.btExtra);
				_data.set("btJoker", data.btJoker);
				_data.set("btCoup", data.btCoup);
				_data.set("btNum", data.btNum);
			clb_LevelInfoDlg (_data);		
		} else {
			// A saved tournament game reopens its round's info dialog; Play restores the saved
			// desk (GameScr). A new process has no gameInfo yet, which the round needs.
			LevelsInfo.roundInTournament = data.level;
			// Added only when absent, so a gameInfo record already created in this process, with
			// its score, is kept.
			if (!DB.gInst().exists("gameInfo")) {DB.gInst().add("gameInfo", null);}
			show_tournamentInfo();
		}			
	}
//-----------------------------------------------------------------
	public void selectedLevel (StringMap data)
	{		
		// The level details are reset before the new selection is stored and scoMin is read.
		LevelsInfo.resetInfoLevel();
		
		final int levelValue = Runtime.toInt(data.get ("level"));
		PrefsExt.gInst().setSelectLevel(levelValue);
		
		// The score-unit names come as one comma-separated localized string. stringNumberUnits
		// combines them with scoMin to build the score wording for the message.
		final Array<String> scoreNames = StringExt.split (LocaleData.getLoc ("general.list_names_score"), ",");
		final int scoreValue = LevelsInfo.getInfoLevel().scoMin;
		final String scoreString = JavaStringExt.stringNumberUnits (scoreValue, scoreNames);
		
		// Printf receives a dynamic object whose numeric field levelValue the localized title
		// template can reference by name. The message below also carries scoreString as a text
		// field.
		data.set ("title", Printf.format(LocaleData.getLoc ("level_info_dlg.ttl"), new Array<Object> (new Object[]{
			new DynamicObject(new String[0], new Object[0], new String[]{"levelValue"}, new double[]{levelValue})
		})));
		
		data.set ("message", Printf.format(LocaleData.getLoc ("level_info_dlg.msg"), new Array<Object> (new Object[]{
			new DynamicObject(new String[]{"scoreString"}, new Object[]{scoreString}, new String[]{"scoreValue"}, new double[]{scoreValue})
		})));
		
		data.set ("boost", LocaleData.getLoc ("level_info_dlg.boost"));
		data.set ("goals", LocaleData.getLoc ("level_info_dlg.gls"));
		data.set ("btn_label", LocaleData.getLoc ("level_info_dlg.btn"));
		data.set ("rating_label", LocaleData.getLoc ("level_info_dlg.rating"));
		data.set ("invite", LocaleData.getLoc ("level_info_dlg.invite"));
		// The stored rating for this level number is passed through for the dialog to display.
		data.set ("rating", Config.ratingLevel (levelValue));
	
		data.set ("booster_info", mBoosterInfo);

		// The same data map is both the input to the dialog and the object its result is written
		// into. The result comes back through clb_LevelInfoDlg.
		LevelInfoDlg.open (getResources(), data, new Closure (this, "clb_LevelInfoDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_LevelInfoDlg (StringMap data)
	{
		// A null result or "close" cancels.
		if (data!=null && !Runtime.eq(data.get("button"), "close"))
		{
			// Starting a level needs at least one life. With zero lives the lives dialog opens
			// instead and nothing else changes.
			if(Runtime.toInt(DB.gInst().getAttribute("lives", "number")) > 0)
			{
				// gameInfo is removed and re-added so no score or booster state from an earlier
				// game carries over.
				if(DB.gInst().exists("gameInfo")) {DB.gInst().remove("gameInfo");}
				DB.gInst().add("gameInfo", null);
					
				
				// Counts are read from userInfo and states from the dialog result. The server
				// receives both: the counts as stored, and the states packed into one number.
				final int coins = Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
				final int btExtra_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btExtra"));
				final int btJoker_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btJoker"));
				final int btCoup_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btCoup"));
				final int btNum_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btNum"));
				
				final int btExtra_state = Runtime.toInt(data.get("btExtra"));
				final int btJoker_state = Runtime.toInt(data.get("btJoker"));
				final int btCoup_state = Runtime.toInt(data.get("btCoup"));
				final int btNum_state = Runtime.toInt(data.get("btNum"));
				
				DB.gInst().setAttribute("gameInfo","btExtra", btExtra_state);
				DB.gInst().setAttribute("gameInfo","btJoker", btJoker_state);
				DB.gInst().setAttribute("gameInfo","btCoup", btCoup_state);
				DB.gInst().setAttribute("gameInfo","btNum", btNum_state);
				DB.gInst().setAttribute("gameInfo","score", 0);
	
				Shelter.gInst().show(LocaleData.getLoc ("shelter.msg"));
				// States pack into bits 0 to 3 as btExtra, btJoker, btCoup, btNum. With Extra and
				// Coup on (1 each) the value is 1|4 = 5. The Shelter shown above stays up until
				// clb_StartGame hides it.
				ServerExt.gInst().startGame (PrefsExt.gInst().getSelectLevel(), coins, btExtra_count, btJoker_count, btCoup_count, btNum_count, (btExtra_state<<0)|(btJoker_state<<1)|(btCoup_state<<2)|(btNum_state<<3), new Closure (this, "clb_StartGame"));
			} else {
				mMonitorLives.clickUserLifeBtn(null);			
			}
		}
	}
//-----------------------------------------------------------------
	public void clb_StartGame (Object response)
	{
		Shelter.gInst().hide();
		
		// A status of -1 means failure. A positive status means the server also sent fresh counts.
		// 0 keeps the local counts but still starts.
		final int sts = Runtime.toInt(Runtime.getField(response, "sts", true));
		if(sts == -1)
		{
			// On failure the booster states written to gameInfo are zeroed, the update-page
			// message is shown, and the screen stays where it is.
			DB.gInst().setAttribute("gameInfo","btExtra", 0);
			DB.gInst().setAttribute("gameInfo","btJoker", 0);
			DB.gInst().setAttribute("gameInfo","btCoup", 0);
			DB.gInst().setAttribute("gameInfo","btNum", 0);
			
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.update_page.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.update_page.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.update_page.btn"));		
			InformationDlg.open (getResources(), data, null, null);
		} else {
			if (sts>0)
			{
				// The server's ext, jkr, cop, num and coins values overwrite userInfo. The coins
				// write fires the userInfo listener that refreshes the labels.
				DB.gInst().setAttribute("userInfo","btExtra", Runtime.getField(response, "ext", true));
				DB.gInst().setAttribute("userInfo","btJoker", Runtime.getField(response, "jkr", true));
				DB.gInst().setAttribute("userInfo","btCoup", Runtime.getField(response, "cop", true));
				DB.gInst().setAttribute("userInfo","btNum", Runtime.getField(response, "num", true));
				DB.gInst().setAttribute("userInfo","coins", Runtime.getField(response, "coins", true));
			}
			
			// A normal level always has round 0, so later code sees it as not being a tournament.
			LevelsInfo.roundInTournament=0;
			Config.game_id = Runtime.toInt(Runtime.getField(response, "game_id", true));
			LevelsInfo.fillListLevelExtInfos(Runtime.getField(response, "data", true));
			
			// The game screen is reached through the loader screen, which is given GameScr as its
			// target.
			mKernel.getLoaderScr().setTarget (new GameScr());
			mKernel.changeScreen (mKernel.getLoaderScr());
		}
	}
//-----------------------------------------------------------------
	public void _clickSettingsBtn (JavaControl control)
	{
		Audios.playSound ("click");
		SettingsDlg.open(this.getResources(), null, new Closure (this, "clb_SettingsDlg"), null);	
	}
//-----------------------------------------------------------------
	public void clb_SettingsDlg (StringMap data)
	{
		// A full-screen ad is shown when the settings dialog closes, but only if one is loaded.
		if(mKernel.adFullBannerView.isLoaded()) {mKernel.adFullBannerView.show();}
		// Localized texts are applied again after the settings dialog closes.
		changeLanguage();
	}
//-----------------------------------------------------------------		
	public void clickBuyCoinsBtn (JavaControl control)
	{
		Audios.playSound("click");
		
		StringMap<Object> data = new StringMap<Object>();
			// The free-coins option is shown only when the social type is not "mr" and no task is
			// recorded as completed.
			data.set("free_btn_visible", !Runtime.valEq(JavaSocialObject.type, "mr") && Config.TASK_COMPLETED==0);
		BuyCoinsDlg.open(this.getResources(), data, new Closure (this, "clb_BuyCoinsDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_BuyCoinsDlg (StringMap data)
	{
		// Only the "free" button leads on, to the task dialog. Any other result, or null, ends the
		// flow.
		if(data!=null && Runtime.eq (data.get ("button"), "free")) {
			TaskDlg.open(this.getResources(), null, new Closure (this, "clb_TaskDlg"), null);
		}
	}
//-----------------------------------------------------------------
	public void clb_TaskDlg (StringMap data)
	{
		if(data != null && Runtime.eq (data.get ("button"), "ok"))
		{
			// Checked again here because TASK_COMPLETED can change between opening the buy dialog
			// and finishing the task.
			if(Runtime.eq (data.get ("taskCompleted"), true) && Config.TASK_COMPLETED==0)
			{
				Shelter.gInst().show(LocaleData.getLoc ("shelter.msg"));

				TheUserInfo user_info = JavaSocialObject.get_data().getUserInfo(Config.uid);
					final int sex = user_info.sex;
					final int month = user_info.getMonthInBirthday();
					final int day = user_info.getDayInBirthday();
					final int friends_amount = JavaSocialObject.get_data().getUserUIDList().length;
					final int isMember = (JavaSocialObject.isMember ? 1 : 0);
					
				// Packs the user fields into one number: sex in bits 0-1, month from bit 2, day
				// from bit 6, three-or-more friends at bit 11, membership at bit 12. Sex 2, month
				// 5, day 17, 4 friends and a member give 2|20|1088|2048|4096 = 7254. Months up to
				// 12 and days up to 31 fit without overlap.
				ServerExt.gInst().checkTask (((day<<6) | (sex | (month<<2)) | (((friends_amount>=3) ? 1 : 0)<<11) | (isMember<<12)), friends_amount, isMember, new Closure (this, "clb_checkTask"));
			}
		}
	}
//-----------------------------------------------------------------
	public void clb_checkTask (Object response)
	{
		Shelter.gInst().hide();
		
		final int coins = Runtime.toInt(Runtime.getField(response, "coins", true));
		// A coins value of -1 ends the callback after the Shelter is hidden, leaving coins and the
		// task state unchanged.
		if(coins == -1) {return;}
		
		final int current_coins = Runtime.toInt(DB.gInst().getAttribute("userInfo","coins"));
		DB.gInst().setAttribute("userInfo","coins", coins);
		
		// The task is recorded and the player told only when the server's coin total differs from
		// the local one. An equal total is silent.
		if(coins != current_coins)
		{
			Config.TASK_COMPLETED = StdExt.string_2_int(Runtime.getField(response, "task", true),null);
			
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.buy_coins_info.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.buy_coins_info.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.buy_coins_info.btn"));		
			InformationDlg.open (getResources(), data, null, null);
		}
	}
//-----------------------------------------------------------------
	public void _clickUserStarsBtn (JavaControl control)
	{
		Audios.playSound("click");
		
		StringMap<Object> data = new StringMap<Object>();
			data.set ("title", LocaleData.getLoc ("info_dlg.stars_info.ttl"));
			data.set ("message", LocaleData.getLoc ("info_dlg.stars_info.msg"));
			data.set ("btn_label", LocaleData.getLoc ("info_dlg.stars_info.btn"));		
		InformationDlg.open (getResources(), data, new Closure (this, "clb_UserStarsInfoDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_UserStarsInfoDlg (StringMap data)
	{
		// Closing the stars info dialog only offers a full-screen ad if one is loaded.
		if(mKernel.adFullBannerView.isLoaded()) {mKernel.adFullBannerView.show();}
	}
//-----------------------------------------------------------------
	public void _clickShopBtn (JavaControl control)
	{
		Audios.playSound("click");
		ShopDlg.open(this.getResources(), null, new Closure (this, "clb_ShopDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_ShopDlg (StringMap data){}//Заглушка
//-----------------------------------------------------------------
	public void _clickFortuneBtn (JavaControl control)
	{
		Audios.playSound("click");

		// Three outcomes: a synchronized profile online gets the wheel, one offline gets a
		// no-connection message, and an unsynchronized one is told to synchronize. All three close
		// into clb_WheelFortuneDlg, which may show an ad.
		if (PrefsExt.gInst().isSynchronized())
		{
			if(Runtime.toBool(Runtime.callField(mKernel.restAPI, "isNetworkConnected", null))) {
				WheelFortuneDlg.open(this.getResources(), null, new Closure (this, "clb_WheelFortuneDlg"), null);
			} else {
				StringMap<Object> data = new StringMap<Object>();
					data.set ("title", LocaleData.getLoc ("info_dlg.no_connection.ttl"));
					data.set ("message", LocaleData.getLoc ("info_dlg.no_connection.msg"));
					data.set ("btn_label", LocaleData.getLoc ("info_dlg.no_connection.btn"));
				InformationDlg.open (getResources(), data, new Closure (this, "clb_WheelFortuneDlg"), null);
			}
		} else {
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.synchro_wheel_fortune.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.synchro_wheel_fortune.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.synchro_wheel_fortune.btn"));		
			InformationDlg.open (getResources(), data, new Closure (this, "clb_WheelFortuneDlg"), null);
		}
	}
//-----------------------------------------------------------------
	public void clb_WheelFortuneDlg (StringMap data)
	{
		if(mKernel.adFullBannerView.isLoaded()) {mKernel.adFullBannerView.show();}
	}
//-----------------------------------------------------------------
	public void _clickRewardedVideoBtn (JavaControl control)
	{
		Audios.playSound("click");
		// The same 600-second rule as the badge in assetsReady, checked again at click time
		// because time has passed since the screen was built.
		final boolean enable = ((int) Math.floor (Date.now().date.getTime() / 1000.0) - PrefsExt.gInst().getTimeReward ()) >= VIDEO_READY_TIME;
		
		// Connection, a loaded video and the elapsed time must all hold. If any fails, one shared
		// message is shown.
		if(Runtime.toBool(Runtime.callField(mKernel.restAPI, "isNetworkConnected", null)) && mKernel.adVideoBannerView.isLoaded() && enable)
		{			
			// The badge is cleared before the video plays, so it cannot be tapped twice for the
			// same video.
			mRewardedVideoBtn.showCoins (false);
			
			ICallback callBack = new ICallback(new Closure (this, "clb_Rewarded"));
			// The callback is set before show, so the reward reaches clb_Rewarded with the amount
			// as an int.
			mKernel.adVideoBannerView.setClb(callBack);
			mKernel.adVideoBannerView.show();	
		} else {
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.no_connected_for_rewards.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.no_connected_for_rewards.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.no_connected_for_rewards.btn"));
			InformationDlg.open (getResources(), data, new Closure (this, "clb_WheelFortuneDlg"), null);
		}
	}
//-----------------------------------------------------------------
	public void clb_Rewarded (int value)
	{
		//тут словим коллбэк о просмотре видео
		
		StringMap<Object> data = new StringMap<Object>();
			data.set ("title", LocaleData.getLoc ("info_dlg.rewards_by_ads.ttl"));
			// The reward amount appears in the message through the template field named value.
			data.set ("message", Printf.format(LocaleData.getLoc ("info_dlg.rewards_by_ads.msg"), new Array<Object> (new Object[]{
				new DynamicObject(new String[0], new Object[0], new String[]{"value"}, new double[]{value})
			})));
			data.set ("btn_label", LocaleData.getLoc ("info_dlg.rewards_by_ads.btn"));
			// The amount travels as value times the coefficient and is divided back when the
			// dialog closes. With value 5 the dialog carries 5*coeff, and
			// clb_RewardedVideoInformationDlg turns it back into 5 coins.
			data.set ("transitData", value * Constants.getCoeff());
		InformationDlg.open (getResources(), data, new Closure (this, "clb_RewardedVideoInformationDlg"), null);		
	}
//-----------------------------------------------------------------
	public void clb_RewardedVideoInformationDlg (StringMap data)
	{
		// Reads data without a null check, so this expects the dialog to return its data map with
		// transitData.
		Profile user = PrefsExt.gInst().getUser();

		int coins = user.getCoins ();
			// The reward is added to the profile's coin count, not to the DB value, and the int
			// cast drops any fraction after the division.
			coins += ((int)(Runtime.toDouble(data.get("transitData"))/(double)Constants.getCoeff()));
		DB.gInst().setAttribute ("userInfo","coins", coins);
		
		// Storing the current time restarts the 600-second wait for the next rewarded video.
		PrefsExt.gInst().setTimeReward ((int)Math.floor (Date.now().date.getTime() / 1000.0));
				
		// The new total goes to both the DB (for the labels) and the persisted profile, so both
		// agree afterwards.
		user.setCoins (coins);
		PrefsExt.gInst().persist(user);
	}
//-----------------------------------------------------------------
	public void _clickMoreBtn (JavaControl control)
	{
		Audios.playSound("click");
		if (Runtime.toBool(Runtime.callField(mKernel.restAPI, "isNetworkConnected", null)))
		{
			// Opens the store page through libGDX's network module, only while a connection is
			// reported.
			Gdx.net.openURI(Runtime.toString("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
		} else {
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.no_connection.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.no_connection.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.no_connection.btn"));
			InformationDlg.open (getResources(), data, new Closure (this, "clb_ApiOkInfoDlg"), null);
		}
	}
//-----------------------------------------------------------------
	public void clb_ApiOkInfoDlg (StringMap data){}//Заглушка
//-----------------------------------------------------------------
	public void _clickSocialBtn (JavaControl control)
	{
		Audios.playSound("click");
		
		StringMap<Object> data = new StringMap<Object>();
			// The title and the two option labels are fixed strings here, while the message and
			// button label come from LocaleData.
			data.set("title", "Выбор соц. сети");
			data.set("message", LocaleData.getLoc ("confirm_dlg.connection_to_ok.msg"));
			data.set("ok_api", "Подключиться к «ok.ru»");
			data.set("vk_api", "Подключиться к «vk.com»");
			data.set("btn_label", LocaleData.getLoc ("confirm_dlg.connection_to_ok.l_btn"));


		SocialConnectionDlg.open (getResources(), data, new Closure (this, "clb_SocialConnectionDlg"), null);
	}
//-----------------------------------------------------------------	
	public void clb_SocialConnectionDlg (StringMap data)
	{
		Log.trace.__hx_invoke2_o(0.0, "### clb_SocialConnectionDlg >>> " + Std.string((data==null) ? null : data.get("button")), 0.0,
				new DynamicObject(new String[]{"className", "fileName", "methodName"},
				new Object[]{"ru.dalrenix.egypt.ui.screens.MainScr", "MainScr.hx", "clb_SocialConnectionDlg"},
				new String[]{"lineNumber"}, new double[]{1067.0}));
		// Only an explicit "close" returns here. A null result goes on and, when online, falls
		// into the "none" branch below as if no network had been chosen.
		if(data!=null && (Runtime.eq (data.get ("button"), "close"))){return;}

		if(Runtime.toBool(Runtime.callField(mKernel.restAPI, "isNetworkConnected", null)))
		{
				Log.trace.__hx_invoke2_o(0.0, "### Меняем подключаем выбранную соц сеть >>> " + Std.string((data==null) ? null : data.get("button")), 0.0,
						new DynamicObject(new String[]{"className", "fileName", "methodName"},
						new Object[]{"ru.dalrenix.egypt.ui.screens.MainScr", "MainScr.hx", "clb_SocialConnectionDlg"},
						new String[]{"lineNumber"}, new double[]{1075.0}));
				if (data != null && !Runtime.eq (data.get ("button"), "none")){
					
					String str = Runtime.toString(data.get("button"));
						
					// The chosen network's id is stored in three places: JavaSocialObject.type,
					// the restAPI socium and the persisted profile. Then authorization starts,
					// answering in clb_authorization.
					JavaSocialObject.type = str;					
					Runtime.callField(mKernel.restAPI, "setSocium", new Array(new Object[]{str}));
					
					Profile user = PrefsExt.gInst().getUser ();
						user.setSocium (str);
					PrefsExt.gInst().persist(user);	
					
					Runtime.callField(mKernel.restAPI, "authorization", new Array(new Object[]{new ICallback(new Closure (this, "clb_authorization"))}));
								
				} else {
					JavaSocialObject.type = "none";
					Runtime.callField(mKernel.restAPI, "setSocium", new Array(new Object[]{"none"}));
					
					Profile user = PrefsExt.gInst().getUser ();
						// Choosing "none" clears the uid and socium in the persisted profile
						// before the level is adjusted.
						user.setUid ("");
						user.setSocium ("none");
					PrefsExt.gInst().persist(user);
					
					//Меняем уровень прогресса
					int maxLevel = user.getLevel ();
					// The stored selection is clamped to the profile's level. A selection of 40
					// with a profile level of 25 becomes 25; 20 stays 20.
					if (PrefsExt.gInst().getSelectLevel() > maxLevel) {
						PrefsExt.gInst().setSelectLevel(maxLevel);
					}
								  
					// Leaves for the connection screen through the loader straight away, without
					// waiting for any callback.
					mKernel.getLoaderScr().setTarget (new ConnectionScr());
					mKernel.changeScreen (mKernel.getLoaderScr());
							  
				}
			}else {
				StringMap<Object> _data = new StringMap<Object>();
					_data.set ("title", LocaleData.getLoc ("info_dlg.no_connection.ttl"));
					_data.set ("message", LocaleData.getLoc ("info_dlg.no_connection.msg"));
					_data.set ("btn_label", LocaleData.getLoc ("info_dlg.no_connection.btn"));
				InformationDlg.open (getResources(), _data, new Closure (this, "clb_ApiOkInfoDlg"), null);
			}
		}
//-----------------------------------------------------------------
public void clb_authorization (boolean inValue)
{
	Log.trace.__hx_invoke2_o(0.0, "####### clb_authorization >>> inValue: " + Std.string(inValue), 0.0,
			new DynamicObject(new String[]{"className", "fileName", "methodName"},
			new Object[]{"ru.dalrenix.egypt.ui.screens.MainScr", "MainScr.hx", "clb_authorization"},
			new String[]{"lineNumber"}, new double[]{1044.0}));
	
	// A successful authorization goes to the connection screen. A failure keeps the player here
	// and shows an error whose close callback does nothing.
	if(inValue)
	{	
		mKernel.getLoaderScr().setTarget (new ConnectionScr());
		mKernel.changeScreen (mKernel.getLoaderScr());
	}else {
		StringMap<Object> _data = new StringMap<Object>();
			_data.set ("title", LocaleData.getLoc ("info_dlg.err_authorization.ttl"));
			_data.set ("message", LocaleData.getLoc ("info_dlg.err_authorization.msg"));
			_data.set ("btn_label", LocaleData.getLoc ("info_dlg.err_authorization.btn"));
		InformationDlg.open (getResources(), _data, new Closure (this, "clb_ApiOkInfoDlg"), null);	
	}
	
}
//-----------------------------------------------------------------
	public void _clickAchievementsBtn (JavaControl control)
	{
		// For synchronized profiles this button acts as the tournament entry. The click sound is
		// then played by _clickTournamentBtn, so it is heard once either way.
		if (!PrefsExt.gInst().isSynchronized())
		{
			Audios.playSound("click");		
			AchievementsDlg.open(this.getResources(), null, new Closure (this, "clb_AchievementsDlg"), null);
		} else {
			_clickTournamentBtn(control);
		}
	}
//-----------------------------------------------------------------
	public void clb_AchievementsDlg (StringMap data)
	{
		if(mKernel.adFullBannerView.isLoaded()) {mKernel.adFullBannerView.show();}
	}
//-----------------------------------------------------------------
	public void clb_InviteFriendsDlg (StringMap data){}//Заглушка
//-----------------------------------------------------------------
	public void _clickSaleBtn (JavaControl control)
	{
		Audios.playSound("click");	
		SaleDlg.open(this.getResources(), null, new Closure (this, "clb_SaleDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_SaleDlg (StringMap data){}//Заглушка
//-----------------------------------------------------------------
	public void _clickTournamentBtn (JavaControl control)
	{
		Audios.playSound ("click");
		// Starting from the button always means round 1, which makes show_tournamentInfo create a
		// fresh gameInfo with score 0.
		LevelsInfo.roundInTournament=1;
		show_tournamentInfo ();
	}
//-----------------------------------------------------------------
	public void show_tournamentInfo ()
	{
		// Only round 1 recreates gameInfo. Later rounds keep the existing record, score included,
		// so clb_exitFromTournamentConfirmationDlg can report it.
		if (LevelsInfo.roundInTournament==1)
		{
			if(DB.gInst().exists("gameInfo")) {DB.gInst().remove("gameInfo");}
			DB.gInst().add("gameInfo", null);
			
			DB.gInst().setAttribute("gameInfo","score", 0);
		}
			
		StringMap<Object> data = new StringMap<Object>();
			// Round 1 uses the ttl_0 title. Later rounds append the number to ttl_1, so round 3
			// shows the ttl_1 text followed by "3".
			data.set ("title", (LevelsInfo.roundInTournament==1) ? LocaleData.getLoc ("tourn_info_dlg.ttl_0") : (LocaleData.getLoc ("tourn_info_dlg.ttl_1")+LevelsInfo.roundInTournament));
			data.set ("message", LocaleData.getLoc ("tourn_info_dlg.msg"));
			data.set ("boost", LocaleData.getLoc ("tourn_info_dlg.boost"));
			data.set ("goals", LocaleData.getLoc ("tourn_info_dlg.gls"));
			data.set ("cost", LocaleData.getLoc ("tourn_info_dlg.cost"));
			data.set ("btn_label", LocaleData.getLoc ("tourn_info_dlg.btn"));
			data.set ("rating_label", LocaleData.getLoc ("tourn_info_dlg.rating"));
		
			data.set ("booster_info", mBoosterInfo);
		
		TournamentInfoDlg.open (getResources(), data, new Closure (this, "clb_TournamentInfoDlg"), null);	
	}
//-----------------------------------------------------------------
	public void clb_TournamentInfoDlg (StringMap data)
	{
		// Unlike clb_LevelInfoDlg, there is no lives check and gameInfo is not recreated here;
		// only the booster states are written.
		if(data!=null && !Runtime.eq (data.get ("button"), "close"))
		{
			final int coins = Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
			final int btExtra_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btExtra"));
			final int btJoker_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btJoker"));
			final int btCoup_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btCoup"));
			final int btNum_count = Runtime.toInt(DB.gInst().getAttribute("userInfo", "btNum"));
			
			final int btExtra_state = Runtime.toInt(data.get("btExtra"));
			final int btJoker_state = Runtime.toInt(data.get("btJoker"));
			final int btCoup_state = Runtime.toInt(data.get("btCoup"));
			final int btNum_state = Runtime.toInt(data.get("btNum"));
			
			DB.gInst().setAttribute("gameInfo", "btExtra", btExtra_state);
			DB.gInst().setAttribute("gameInfo", "btJoker", btJoker_state);
			DB.gInst().setAttribute("gameInfo", "btCoup", btCoup_state);
			DB.gInst().setAttribute("gameInfo", "btNum", btNum_state);						
			
			Shelter.gInst().show(LocaleData.getLoc ("shelter.msg"));
			// The same four-bit booster packing as clb_LevelInfoDlg, with the round number in
			// place of the level. clb_StartTournament hides the Shelter.
			ServerExt.gInst().startTournament (LevelsInfo.roundInTournament, coins, btExtra_count, btJoker_count, btCoup_count, btNum_count, (btJoker_state<<1)|(btExtra_state<<0)|(btCoup_state<<2)|(btNum_state<<3), new Closure (this, "clb_StartTournament"));			
		} else if(LevelsInfo.roundInTournament!=1)
		{
			//Запросим ConfirmationDlg (вы уверены что не хотите продолжить)
			StringMap<Object> data2 = new StringMap<Object>();
				data2.set("title", LocaleData.getLoc ("confirm_dlg.exit_tourn.ttl"));
				data2.set("message", LocaleData.getLoc ("confirm_dlg.exit_tourn.msg"));
				data2.set("lBtn_label", LocaleData.getLoc ("confirm_dlg.exit_tourn.l_btn"));
				data2.set("rBtn_label", LocaleData.getLoc ("confirm_dlg.exit_tourn.r_btn"));
			ConfirmationDlg.open (getResources(), data2, new Closure (this, "clb_exitFromTournamentConfirmationDlg"), null);
		}
	}
//-----------------------------------------------------------------
	public void clb_exitFromTournamentConfirmationDlg (StringMap data)
	{
		// Only "right" resumes by reopening the round's dialog. "left", any other button or a null
		// result reports the tournament as failed.
		if(data!=null && Runtime.eq(data.get("button"), "right"))
		{
			//Тут вернёмся обратно и возобновим игру
			show_tournamentInfo ();
		} else {
			final int coins = Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));			
			final int score = Runtime.toInt(DB.gInst().getAttribute("gameInfo", "score"));
			final int coupDeck = Runtime.toInt(DB.gInst().getAttribute("gameInfo", "coupDeck"));
			
			Shelter.gInst().show(LocaleData.getLoc ("shelter.msg"));
			// The last score argument packs the score with 3 in the low two bits: score 150 gives
			// (150<<2)+3 = 603. The round, coins and coupDeck come from the stored records.
			ServerExt.gInst().completeTournament ("fail", Config.game_id, 0, (score), coins, LevelsInfo.roundInTournament, 3, coupDeck, 0, (score<<2) + 3, new Closure (this, "clb_completeTournament"));
		}
	}
//-----------------------------------------------------------------
	public void clb_completeTournament (Object response)
	{
		Shelter.gInst().hide();
		
		final Object rating = Runtime.getField(response, "rating", true);
		
		// rating[1]: при пустом списке добавляем запись-заглушку
		final Object bestRating = Runtime.callField(rating, "__get", new Array(new Object[]{1}));
		if ((int)Runtime.getField_f(bestRating, "length", true) == 0) {
			Runtime.callField(bestRating, "push", new Array(new Object[]{
				new DynamicObject(new String[]{"place", "score", "uid"}, new Object[]{"999", "0", Config.uid}, new String[0], new double[0])
			}));
		}
			
		final int score = Runtime.toInt(DB.gInst().getAttribute("gameInfo", "score"));
		
		final Object bestEntry = ((Array) Runtime.callField(rating, "__get", new Array(new Object[]{1}))).__get(0);
		// Scores are kept as strings. The best entry is raised to the run's score only if it is
		// lower: "120" against 150 becomes "150", while "200" stays.
		if (StdExt.string_2_int(Runtime.getField(bestEntry, "score", true), null) < score) {
			Runtime.setField(bestEntry, "score", "" + score);
		}
		
		// rating[0]: обновляем или добавляем запись текущего игрока
		final Object ratingList = Runtime.callField(rating, "__get", new Array(new Object[]{0}));
		final int length = (int)Runtime.getField_f(ratingList, "length", true);
		boolean found = false;
		for (int i = 0; i < length; i++)
		{
			Object entry = ((Array) ratingList).__get(i);
			if (Runtime.eq(Runtime.getField(entry, "uid", true), Config.uid))
			{
				if (StdExt.string_2_int(Runtime.getField(entry, "score", true), null) < score) {
					Runtime.setField(entry, "score", "" + score);
				}
				found = true;
				break;
			}
		}
		if (!found) {
			Runtime.callField(ratingList, "push", new Array(new Object[]{
				new DynamicObject(new String[]{"place", "score", "uid"}, new Object[]{"999", "" + score, Config.uid}, new String[0], new double[0])
			}));
		}
		Runtime.callField(ratingList, "sort", new Array(new Object[]{new Closure(Sorting.class, "rating_INT_to_int")}));
		
		// The adjusted rating is stored with the server's "now" value before resetTournamentRating
		// runs, so other screens see the updated standings.
		Config.TOURNAMENT_RATING_DATA = new DynamicObject(new String[]{"rating", "time"}, new Object[]{rating, Runtime.getField(response, "now", true)}, new String[0], new double[0]);	
		Config.resetTournamentRating ();	
			
		StringMap<Object> data = new StringMap<Object>();
			data.set("title", LocaleData.getLoc ("tourn_complete_dlg.ttl"));
			data.set("message", (LocaleData.getLoc ("tourn_complete_dlg.msg") + score));
			data.set("btn_label", LocaleData.getLoc ("tourn_complete_dlg.btn"));
		TournamentCompleteDlg.open(this.getResources(), data, new Closure (this, "clb_InviteFriendsDlg"), null);
	}
//-----------------------------------------------------------------
	public void clb_StartTournament (Object response)
	{
		Shelter.gInst().hide();
		final int isSuccess = Runtime.toInt(Runtime.getField(response, "sts", true));
		// Any status above -1 starts the round. Only a positive status also carries fresh coins
		// and booster counts.
		if(isSuccess > -1)
		{
			if(isSuccess > 0)
			{							
				DB.gInst().setAttribute("userInfo", "coins", Runtime.getField(response, "coins", true));
				DB.gInst().setAttribute("userInfo", "btExtra", Runtime.getField(response, "ext", true));
				DB.gInst().setAttribute("userInfo", "btJoker", Runtime.getField(response, "jkr", true));
				DB.gInst().setAttribute("userInfo", "btCoup", Runtime.getField(response, "cop", true));
				DB.gInst().setAttribute("userInfo", "btNum", Runtime.getField(response, "num", true));
			}
				
			// Unlike clb_StartGame, roundInTournament is left as it is, so GameScr still knows
			// which round it is playing.
			Config.game_id = Runtime.toInt(Runtime.getField(response, "game_id", true));
			LevelsInfo.fillListLevelExtInfos(Runtime.getField(response, "data", true));

			mKernel.getLoaderScr().setTarget (new GameScr());
			mKernel.changeScreen (mKernel.getLoaderScr());
		} else {
			// On failure the booster states are cleared and the update-page message is shown; the
			// player stays on this screen.
			DB.gInst().setAttribute("gameInfo", "btExtra", 0);
			DB.gInst().setAttribute("gameInfo", "btJoker", 0);
			DB.gInst().setAttribute("gameInfo", "btCoup", 0);
			DB.gInst().setAttribute("gameInfo", "btNum", 0);
			
			StringMap<Object> data = new StringMap<Object>();
				data.set("title", LocaleData.getLoc ("info_dlg.update_page.ttl"));
				data.set("message", LocaleData.getLoc ("info_dlg.update_page.msg"));
				data.set("btn_label", LocaleData.getLoc ("info_dlg.update_page.btn"));
			InformationDlg.open(this.getResources(), data, null, null);
		}
	}
//-----------------------------------------------------------------
	public void _globalTouchUp (Object obj, float x, float y, int pointer, int button)
	{
		// Any touch anywhere on the screen counts as activity and restarts the countdown.
		restartInactivityTimer ();
	}
//-----------------------------------------------------------------
	public void stopInactivityTimer ()
	{
		mInactivityTimer.stop ();
	}
//-----------------------------------------------------------------
	public void restartInactivityTimer ()
	{
		mInactivityTimer.start ();
	}
//-----------------------------------------------------------------
	public void _inactivityTimer ()
	{
		// The timer is stopped first, so it fires at most once per period of inactivity and runs
		// again only after the next touch or startGame restarts it.
		stopInactivityTimer ();
		
		// An open dialog blocks the popup, and the timer stays stopped.
		if (Dialogs.gInst().hasActiveDialog()) {return;}
		
		final boolean isSynchronized = PrefsExt.gInst().isSynchronized();
		// The winners popup shows Config.winnerTournament, so it needs one.
		if (isSynchronized && Config.winnerTournament!=null)
		{
			// A winners popup appears only when the roll is 30 or more.
			int rand = MathExt.random (0, 99);
			// If MathExt.random covers 0 to 99 inclusive, 70 of its 100 values open the popup.
			if (rand >= 30) {
				StringMap<Object> data = new StringMap<Object>();
					data.set ("btn_label", LocaleData.getLoc ("tourn_winners_dlg.btn_0"));
				TournamentWinnersDlg.open (getResources(), data, new Closure (this, "clb_TournamentWinnersDlg"), Dialogs.MODE_POPUP);
			}
		}
	}
//-----------------------------------------------------------------
	public void clb_TournamentWinnersDlg (StringMap data)
	{
		// Only "ok" goes on, and it enters the tournament at round 1 as if the tournament button
		// had been pressed.
		if (data!=null && Runtime.eq (data.get ("button"), "ok")) {_clickTournamentBtn(null);}
	}
//-----------------------------------------------------------------
	public void _clickFriendsBtn (StringMap data)
	{
		// The three status values are checked by separate ifs; the values are distinct strings, so
		// at most one branch runs.
		String str = Runtime.toString (data.get("status"));
		if (Runtime.valEq (str, "invite")) {InviteFriendsDlg.open (getResources(), null, new Closure (this, "clb_InviteFriendsDlg"), null);}
		if (Runtime.valEq (str, "info"))
		{
			StringMap<Object> _data = new StringMap<Object>();
				_data.set ("title", LocaleData.getLoc ("info_dlg.bonus_from_friends.ttl"));
				_data.set ("message", LocaleData.getLoc ("info_dlg.bonus_from_friends.msg_1"));
				_data.set ("btn_label", LocaleData.getLoc ("info_dlg.bonus_from_friends.btn"));
			InformationDlg.open (getResources(), _data, new Closure (this, "clb_InviteFriendsDlg"), null);
		}
		if (Runtime.valEq (str, "request"))
		{
			final String anyUid = Runtime.toString (data.get ("uid"));
			// The request targets the single uid from the data, with this player's uid as
			// request_id and an image from Constants.IMAGES_URL.
			Array<String> ids = new Array<String> (new String[]{anyUid});
			StringMap<Object> opts = new StringMap ();
				opts.set ("message", LocaleData.getLoc ("social_notif.msg_1"));
				opts.set ("request_id", Config.uid);
				opts.set ("listUids", ids);
				opts.set ("imageUrl", Constants.IMAGES_URL + "media3.jpg");
			JavaSocialObject.get_operations().showNotification (opts, new Closure (this, "clb_showNotification"));
		}
	}
//-----------------------------------------------------------------
	public void clb_showNotification (String action, Object data, Array<String> extra)
	{
		// The action is compared case-insensitively, so "OK" and "ok" both count, and data must
		// also be non-null. The first element of extra is sent to the server as the friend's id.
		if (Runtime.valEq (action.toLowerCase(), "ok") && data!=null)
		{
			int coins = Runtime.toInt(DB.gInst().getAttribute("userInfo","coins"));
			ServerExt.gInst().getCoinsFromFriends (extra.__get(0), coins, new Closure (this, "callback_getCoinsFromFriends"));
		}
	}
//-----------------------------------------------------------------
	public void callback_getCoinsFromFriends (Object response)
	{
		// The server's "add" field must be greater than 0. Otherwise nothing changes and no
		// message is shown.
		if(Runtime.compare(Runtime.getField(response, "add", true), 0) > 0)
		{
			// The friend's position in Config.fromFriends marks the same position in
			// Config.coins_from as "1". The button then refreshes that friend, and the coin total
			// is taken from the server.
			final int index = Config.fromFriends.indexOf (Runtime.toString (Runtime.getField(response, "friend", true)), null);
			Config.coins_from.__set (index, "1");
			mInviteBtn.updateFriend (Runtime.toString (Runtime.getField(response, "friend", true)));			
			DB.gInst().setAttribute("userInfo","coins", Runtime.getField(response, "coins", true));
			
			StringMap<Object> data = new StringMap<Object>();
				data.set ("title", LocaleData.getLoc ("info_dlg.bonus_from_friends.ttl"));
				data.set ("message", LocaleData.getLoc ("info_dlg.bonus_from_friends.msg"));
				data.set ("btn_label", LocaleData.getLoc ("info_dlg.bonus_from_friends.btn"));
			InformationDlg.open (getResources(), data, null, null);
		}
	}
//-----------------------------------------------------------------
	public void _downMapSld(JavaControl control)
	{
		// Stops any ongoing fling so that dragging the slider controls the map directly.
		mMapLevels.stopFlingingCamera();
	}
//-----------------------------------------------------------------
	public void _changeMapSld(JavaControl control)
	{
		// The slider value becomes the map's horizontal position, and the vertical position is
		// always 0.
		mMapLevels.setPosition (mapSld.getValue(), 0);
	}
//-----------------------------------------------------------------
	public void setValueForMapSld(float inValue)
	{
		// Public hook that moves the slider to a given value.
		mapSld.setValue(inValue);
	}
//-----------------------------------------------------------------
	public void changeLanguage()
	{
		// Texts of controls created once are refreshed. mLeadersNowBtn is optional and checked,
		// and the sale button gets its two labels.
		mMonitorLives.changeLanguage();
		if (mLeadersNowBtn!=null) {mLeadersNowBtn.setAllTexts (LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_0"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_1"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_2"), LocaleData.getLoc ("main_scr.leaders_now_btn.lnl_3"));}
		mSaleBtn.setAllTexts (LocaleData.getLoc ("main_scr.sale_btn.lnl_0"), LocaleData.getLoc ("main_scr.sale_btn.lnl_1"));		
	}
//-----------------------------------------------------------------
	@Override public void keyDown (int keycode)
	{
		
	}
//-----------------------------------------------------------------
	@Override public void keyUp (int keycode)
	{
		// While any dialog is open, key releases are ignored here.
		if (Dialogs.gInst().hasActiveDialog()) {return;}
		
		switch (keycode)
		{
			// libGDX key codes 4 and 82 are Back and Menu. Either one plays the click sound and
			// leaves for the exit screen through the loader.
			case 4:
			case 82:		
				Audios.playSound ("click");
				mKernel.getLoaderScr().setTarget (new ExitScr());
				mKernel.changeScreen (mKernel.getLoaderScr());
			break;						
		}
	}		
}
