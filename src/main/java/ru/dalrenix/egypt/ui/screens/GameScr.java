/*
 * Runs the card-matching game screen: it builds the layered display, buttons and card stacks once
 * assets load, then hands play to a state machine whose states share this object's stacks,
 * containers and tween fields. Score, combo, combo color and deck turns live in the shared DB
 * under "gameInfo", and coins and item counts under "userInfo", so the getters and setters here
 * read and write that store rather than fields. Item buttons, exit and level end go through
 * ServerExt with the Shelter overlay shown until the callback hides it; the callbacks update the
 * DB, open result dialogs and finally switch to the main screen through the loader. A help timer
 * looks for a playable pair, and update wobbles the hinted cards or bobs a pointing arrow. The
 * __hx_ members give name-based access to fields and methods for dynamic callers, including the
 * Closure objects built from method names here.
 */
package ru.dalrenix.egypt.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Reflect;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.database.EventDB;
import ru.dalrenix.basis.base.fsm.FSM;
import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.math.JavaVector2DExt;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaGlobalListener;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Combo;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.Stack;
import ru.dalrenix.egypt.data.Game;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.snapshot.Snapshots;
import ru.dalrenix.egypt.statesInGame.SAddJoker;
import ru.dalrenix.egypt.statesInGame.SComplete;
import ru.dalrenix.egypt.statesInGame.SFlyOneCard;
import ru.dalrenix.egypt.statesInGame.SFlyTwoCards;
import ru.dalrenix.egypt.statesInGame.SGame;
import ru.dalrenix.egypt.statesInGame.SJokerJob;
import ru.dalrenix.egypt.statesInGame.SMixCards;
import ru.dalrenix.egypt.statesInGame.SOpenNextCard;
import ru.dalrenix.egypt.statesInGame.SPreparing;
import ru.dalrenix.egypt.statesInGame.SRestore;
import ru.dalrenix.egypt.statesInGame.SReturnsCards;
import ru.dalrenix.egypt.statesInGame.SUndo;
import ru.dalrenix.egypt.statesInGame.SUndo_AddJoker;
import ru.dalrenix.egypt.statesInGame.SUndo_MatchCards;
import ru.dalrenix.egypt.statesInGame.SUndo_MatchWithJoker;
import ru.dalrenix.egypt.statesInGame.SUndo_MixCards;
import ru.dalrenix.egypt.statesInGame.SUndo_OpenNextCard;
import ru.dalrenix.egypt.statesInGame.SUndo_ReturnsCards;
import ru.dalrenix.egypt.structures.InfoLevel;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.controls.BuyCoinsBtn;
import ru.dalrenix.egypt.ui.controls.ExitGameBtn;
import ru.dalrenix.egypt.ui.controls.JokerBtn;
import ru.dalrenix.egypt.ui.controls.MixBtn;
import ru.dalrenix.egypt.ui.controls.ScorePrb;
import ru.dalrenix.egypt.ui.controls.SettingsBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;
import ru.dalrenix.egypt.ui.controls.UndoBtn;
import ru.dalrenix.egypt.ui.dialogs.BuyCoinsDlg;
import ru.dalrenix.egypt.ui.dialogs.ChampionDlg;
import ru.dalrenix.egypt.ui.dialogs.ConfirmationDlg;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;
import ru.dalrenix.egypt.ui.dialogs.LevelCompleteDlg;
import ru.dalrenix.egypt.ui.dialogs.LevelFailsDlg;
import ru.dalrenix.egypt.ui.dialogs.SettingsDlg;
import ru.dalrenix.egypt.ui.dialogs.TaskDlg;
import ru.dalrenix.egypt.ui.dialogs.TournamentCompleteDlg;
import ru.dalrenix.egypt.util.PrefsExt;
import ru.dalrenix.egypt.util.Sorting;

public class GameScr extends JavaBaseScreen implements IHxObject
{
	
	/**
	 * Runs none of the setup in the other constructor: no resources are registered and no states,
	 * containers or timers are created, so every field keeps its Java default.
	 */
	public GameScr(EmptyObject empty)
	{
		super((EmptyObject)null);
	}
	
	
	/**
	 * Registers this screen's assets and creates the snapshots, state machine, states, layer
	 * containers and help timer; the visible parts are built later in assetsReady.
	 */
	public GameScr()
	{
		super("GameScr");
		
		// mNewLevel of -1 means the last result unlocked no level; clb_LevelCompleteDlg only
		// selects a level when it is above -1.
		mNewLevel = -1;
		mT = 0;
		mScoTextPos = null;
		// -1 is the no-combo value, the same one changeCombo produces when a chain breaks.
		displayComboColor = -1;
		
		// The sound names below carry no folder, so the audio path is set before them.
		this.getResources().setPathToAudios( "audio/" );
		this.getResources().addAtlas( "images/game" );
		this.getResources().addSound( "click" );
		this.getResources().addSound( "flip" );
		this.getResources().addSound( "shuffle" );
		this.getResources().addSound( "deal" );
		
		// Snapshots and FSM both receive this screen, so states and snapshots reach the stacks,
		// buttons and score through it.
		snapshots = new Snapshots( (GameScr) (this));
		f_s_m = new FSM( (GameScr) (this));
		// One instance of each state is made up front; callers switch with f_s_m.changeState, and
		// keyUp compares the current state by identity with state_Game.
		state_Preparing = new SPreparing();
		state_Game = new SGame();
		state_FlyOneCard = new SFlyOneCard();
		state_FlyTwoCards = new SFlyTwoCards();
		state_OpenNextCard = new SOpenNextCard();
		state_ReturnsCards = new SReturnsCards();
		state_Complete = new SComplete();
		state_AddJoker = new SAddJoker();
		state_JokerJob = new SJokerJob();
		state_MixCards = new SMixCards();
		state_Undo = new SUndo();
		state_Undo_MatchWithJoker = new SUndo_MatchWithJoker();
		state_Undo_MatchCards = new SUndo_MatchCards();
		state_Undo_OpenNextCard = new SUndo_OpenNextCard();
		state_Undo_ReturnsCards = new SUndo_ReturnsCards();
		state_Undo_MixCards = new SUndo_MixCards();
		state_Undo_AddJoker = new SUndo_AddJoker();
		state_Restore = new SRestore();
		
		// The order of these five addChild calls sets the layering inside mSkin: button
		// background, cards, top bar, flying items, then dialogs last.
		mButtonsContainer = new JavaContainerExt();
		mSkin.addChild( mButtonsContainer );
		
		cardContainer = new JavaContainerExt();
		mSkin.addChild( cardContainer );
		
		mTopButtonsContainer = new JavaContainerExt();
		mSkin.addChild( mTopButtonsContainer );
		
		flyContainer = new JavaContainerExt();
		mSkin.addChild( flyContainer );
		
		mDialogsContainer = new JavaContainerExt();
		mSkin.addChild( mDialogsContainer );
		
		// The help timer is only created here; startAllTimers starts it, stopHelpTimer stops it,
		// and when it fires _timerHelp looks for a pair to hint.
		mHelpTimer = new TimerExt( 10 , new Closure(this,"_timerHelp") );
	}
	
	
	/**
	 * Created in assetsReady and routed to _globalTouchUp, which restarts mInactivityTimer on
	 * every touch release.
	 */
	public  JavaGlobalListener mGlobalLsn;
	
	
	/**
	 * Started at the end of assetsReady and restarted on each touch release; it fires
	 * _timerInactivity, which returns early while a dialog is open.
	 */
	public  TimerExt mInactivityTimer;
	
	
	/**
	 * Layer for card sprites; liftUp reorders children within it.
	 */
	public  JavaContainerExt cardContainer;
	
	
	public  JavaContainerExt mButtonsContainer;
	
	
	public  JavaContainerExt mTopButtonsContainer;
	
	
	/**
	 * Layer for short-lived sprites: the flying score text, the combo burst and the hint arrow,
	 * each removed when its tween or hint ends.
	 */
	public  JavaContainerExt flyContainer;
	
	
	/**
	 * Top layer, handed to Shelter and Dialogs in assetsReady; it also holds the two tournament
	 * intro arrows.
	 */
	public  JavaContainerExt mDialogsContainer;
	
	
	public  JavaSpriteExt fieldBkg;
	
	
	/**
	 * Placed at (390, 499) with button mode on.
	 */
	public  JavaSpriteExt reserveBkg_0;
	
	
	/**
	 * Mirrors the score; updateScore sets it together with mScoText.
	 */
	public  ScorePrb scorePrb;
	
	
	/**
	 * The item, settings and exit buttons are created in assetsReady, start locked there, and are
	 * destroyed in destroy.
	 */
	public  BuyCoinsBtn buyCoinsBtn;
	
	
	public  MixBtn mixBtn;
	
	
	public  JokerBtn addJokerBtn;
	
	
	public  UndoBtn undoBtn;
	
	
	public  SettingsBtn settingsBtn;
	
	
	public  ExitGameBtn exitToMainBtn;
	
	
	/**
	 * Level or tournament round label, filled by changeLanguage.
	 */
	public  JavaTextExt mLvlText;
	
	
	public  JavaTextExt mViewsText;
	
	
	public  JavaTextExt mCardsText;
	
	
	/**
	 * Score text in the top bar; getScoTextPos caches its position the first time it is asked.
	 */
	public  JavaTextExt mScoText;
	
	
	public  Combo combo;
	
	
	/**
	 * Only created when gameInfo btExtra is 1; otherwise stays null.
	 */
	public  JavaSpriteExt mStackBkg_2;
	
	
	public  JavaTextExt mInfoText;
	
	
	/**
	 * Cards laid out on the table; searchPairs and openTopCards treat a card as free when its
	 * listOfTopCards is empty.
	 */
	public  Stack cardsOnDesk;
	
	
	/**
	 * Stack s0; its size feeds numCardsInReserve and the choice of hint arrow position.
	 */
	public  Stack cardsInStack_0;
	
	
	/**
	 * For s1 and s2 only the last card (index size - 1) takes part in matching.
	 */
	public  Stack cardsInStack_1;
	
	
	public  Stack cardsInStack_2;
	
	
	/**
	 * Stack for cards taken out of play, anchored at (1200, 100).
	 */
	public  Stack cardsOutTheGame;
	
	
	/**
	 * Every card of the current deal, rebuilt by initCards and dropped by clining.
	 */
	public  Array<Card> listAllCards;
	
	
	/**
	 * Snapshot history: callback_applyItem records one before mixing or adding a joker, clining
	 * clears it, and changeEnableForUndoButton enables undo only while it is not empty.
	 */
	public  Snapshots snapshots;
	
	
	/**
	 * Ticked every frame from update; the state fields below are the targets passed to its
	 * changeState.
	 */
	public  FSM f_s_m;
	
	
	public  IState state_Preparing;
	
	
	public  IState state_Game;
	
	
	public  IState state_FlyOneCard;
	
	
	public  IState state_FlyTwoCards;
	
	
	public  IState state_OpenNextCard;
	
	
	public  IState state_ReturnsCards;
	
	
	public  IState state_Complete;
	
	
	public  IState state_AddJoker;
	
	
	public  IState state_JokerJob;
	
	
	public  IState state_MixCards;
	
	
	public  IState state_Undo;
	
	
	public  IState state_Undo_MatchWithJoker;
	
	
	public  IState state_Undo_MatchCards;
	
	
	public  IState state_Undo_OpenNextCard;
	
	
	public  IState state_Undo_ReturnsCards;
	
	
	public  IState state_Undo_MixCards;
	
	
	public  IState state_Undo_AddJoker;
	
	
	public  IState state_Restore;
	
	
	/**
	 * Sprites currently hinted: one entry means the bobbing arrow, two entries mean matched card
	 * skins, the second null for a lone king; null when no hint is shown.
	 */
	public  Array<JavaSpriteExt> mItemsForHelp;
	
	
	/**
	 * Parallel to mItemsForHelp: the arrow's starting y, or each card's starting rotation, which
	 * stopHelpTimer restores.
	 */
	public  Array<Object> mValsForHelp;
	
	
	public  TimerExt mHelpTimer;
	
	
	public  JavaSpriteExt helpClip;
	
	
	/**
	 * Level reported higher by the server in clb_completeGame, or -1; selected when the player
	 * leaves from the result dialog.
	 */
	public  int mNewLevel;
	
	
	/**
	 * Wobble phase, raised by 0.25 per update call rather than by elapsed time, so one sine cycle
	 * takes about 25 calls whatever the frame rate.
	 */
	public  float mT;
	
	
	/**
	 * Cache for getScoTextPos, filled on its first call.
	 */
	public  JavaVector2DExt mScoTextPos;
	
	
	/**
	 * Tween of the current flying score text; flightScore_stop stops it and flightScore_completed
	 * clears it.
	 */
	public  Tween tweenForScore;
	
	
	/**
	 * The flying text sprite; it and the tweenText_ fields below (score, end points, control
	 * points) must be filled before tweenForScore runs, since duringTween_text reads them every
	 * tick.
	 */
	public  JavaTextExt tweenText_Item;
	
	
	public  int tweenText_Sco;
	
	
	public  float tweenText_FromX;
	
	
	public  float tweenText_FromY;
	
	
	public  float tweenText_ToX;
	
	
	public  float tweenText_ToY;
	
	
	/**
	 * Control x coordinates for duringTween_text: one point gives a single quadratic curve, more
	 * points give a chain of quadratic segments.
	 */
	public  Array<Object> tweenText_PointsX;
	
	
	public  Array<Object> tweenText_PointsY;
	
	
	/**
	 * Color code handed to combo.updateCombo when the score flight lands: 65535 or -16776961 as
	 * set by changeCombo, or -1.
	 */
	public  int displayComboColor;
	
	
	/**
	 * Combo burst sprite; the four fields below hold its start scale and alpha and their total
	 * change, read by _duringTween_scaleCombo.
	 */
	public  JavaSpriteExt mScaleCombo_Item;
	
	
	public  float mScaleCombo_FromS;
	
	
	public  float mScaleCombo_FromA;
	
	
	public  float mScaleCombo_WayS;
	
	
	public  float mScaleCombo_WayA;
	
	
	public  JavaSpriteExt mArrowClip_0;
	
	
	public  JavaSpriteExt mArrowClip_1;
	
	
	/**
	 * Four movement steps of the tournament intro arrows; index i of each array describes one
	 * step: sprite, start x, x change, start y, y change, and delay within the looping tween.
	 */
	public  JavaSpriteExt[] mList_Items_TourArrow;
	
	
	public  float[] mList_FromX_TourArrow;
	
	
	public  float[] mList_WayX_TourArrow;
	
	
	public  float[] mList_FromY_TourArrow;
	
	
	public  float[] mList_WayY_TourArrow;
	
	
	public  float[] mList_Delays_TourArrow;
	
	
	public  Tween mTweenTourArrow;
	
	
	@Override
	public  void destroy()
	{
		// Clears the resources handed to ServerExt in assetsReady.
		ServerExt.gInst().setResources( null );
		
		// mGlobalLsn is the only member null-checked; the controls, combo and mInactivityTimer
		// below come from assetsReady and are used directly, so destroy expects assetsReady to
		// have run.
		if (mGlobalLsn != null)
		{
			mGlobalLsn.destroy();
			mGlobalLsn = null;
		}
		
		scorePrb.destroy();
		scorePrb = null;
		
		buyCoinsBtn.destroy();
		buyCoinsBtn = null;
		
		mixBtn.destroy();
		mixBtn = null;
		
		addJokerBtn.destroy();
		addJokerBtn = null;
		
		undoBtn.destroy();
		undoBtn = null;
		
		settingsBtn.destroy();
		settingsBtn = null;
		
		exitToMainBtn.destroy();
		exitToMainBtn = null;
		
		combo.destroy();
		combo = null;
		
		mHelpTimer.destroy();
		mHelpTimer = null;
		
		mInactivityTimer.destroy();
		mInactivityTimer = null;
		
		// Detaches the userInfo change listener added in assetsReady, naming the same method
		// through a fresh Closure.
		DB.gInst().getItem( "userInfo" ).removeListener( EventDB.CHANGED , new Closure(this,"_updateTextFields") );
		
		// Base teardown runs last, after this screen's own members are released.
		super.destroy();
	}
	
	
	@Override
	public  void update(float delta,float time)
	{
		// Base update first, then both timers, then the state machine, so timer callbacks fired in
		// this call run before the current state is ticked.
		super.update( delta , time );
		mHelpTimer.update(delta);
		mInactivityTimer.update( delta );
		f_s_m.update( delta );
		
		// wobble of the hint items
		mT += 0.25f;
		// With one entry the item is the hint arrow and bobs vertically by up to 2 around its
		// saved y; with two entries each card skin swings by up to 3 around its saved rotation.
		if (mItemsForHelp != null)
		{
			int i = 0;
			int ii = mItemsForHelp.length;
			while (i < ii)
			{
				int i0 = i++;
				final JavaSpriteExt item = mItemsForHelp.__get(i0);
				// Example: mT at 6.5 gives sin about 0.215, so the arrow sits about 0.43 past its
				// base y in that frame.
				if (mItemsForHelp.length == 1)
				{
					item.setY( ((float)( (double)( ((double) (((float)( haxe.lang.Runtime.toDouble(mValsForHelp.__get(0)) ))) ) + ((double) (Math.sin(mT) * 2)) ) )) );
				}
				else
				{
					// The second entry is null when a lone king is hinted, so it is skipped.
					if (item != null)
					{
						item.setRotation( ((float)( (double)( ((double) (((float)( haxe.lang.Runtime.toDouble(mValsForHelp.__get(i0)) ))) ) + ((double) (Math.sin(mT) * 3)) ) )) );
					}
				}
			}
		}
		
		// Shelter is a shared singleton that this screen ticks while it is active.
		Shelter.gInst().update( delta );
	}
	
	
	/**
	 * Builds the visible screen and then starts play in one of three ways: restore a saved game,
	 * show the tournament intro, or deal a new level.
	 */
	@Override
	public  void assetsReady()
	{
		// Any touch release anywhere restarts the inactivity countdown.
		Closure c = new Closure(this,"_globalTouchUp");
		mGlobalLsn = new JavaGlobalListener( (GameScr) (this) , c , null );
		
		Closure cl = new Closure(this,"_timerInactivity");
		mInactivityTimer = new TimerExt( 170 , cl );
		
		// The combo counter starts at 0 for this screen; combo color and deck turns are reset a
		// few lines below.
		DB.gInst().setAttribute( "gameInfo" , "combo" , 0 );
		
		// Shelter and Dialogs draw into the top container, so their overlays sit above cards and
		// flying items.
		Shelter.gInst().init( this.getResources() , mDialogsContainer );
		Dialogs.gInst().init( mDialogsContainer , null );
		ServerExt.gInst().setResources( this.getResources() );
		
		this.setComboColor( -1 );
		this.setCoupDeck( 0 );
		
		JavaTextureRegionExt trFieldBkg = this.getResources().getTextureRegionFromAtlas( "game-bkg" );
		fieldBkg = new JavaSpriteExt( trFieldBkg );
		mButtonsContainer.addChild( fieldBkg );
		
		JavaTextureRegionExt trReserveBkg0 = this.getResources().getTextureRegionFromAtlas( "reserve-bkg" );
		reserveBkg_0 = new JavaSpriteExt( trReserveBkg0 );
		reserveBkg_0.setPosition( 390 , 499 );
		reserveBkg_0.setButtonMode( true );
		mButtonsContainer.addChild( reserveBkg_0 );
		
		// The reserve card count is shown only when gameInfo btNum equals 1, or for the six fixed
		// user ids below.
		boolean show_num_cards_in_reserve = haxe.lang.Runtime.eq(DB.gInst().getAttribute( "gameInfo" , "btNum" ), 1);
		if (haxe.lang.Runtime.valEq(Config.uid, "100000001") || haxe.lang.Runtime.valEq(Config.uid, "100000002") || haxe.lang.Runtime.valEq(Config.uid, "100000003") || haxe.lang.Runtime.valEq(Config.uid, "100000004") || haxe.lang.Runtime.valEq(Config.uid, "100000005") || haxe.lang.Runtime.valEq(Config.uid, "100000006"))
		{
			show_num_cards_in_reserve = true;
		}
		JavaTextureRegionExt trBkg = this.getResources().getTextureRegionFromAtlas( "num-cards-reserve-bkg" );
		JavaSpriteExt reserveBkgNumCards = new JavaSpriteExt( trBkg );
		reserveBkgNumCards.setPosition( 354 , 598 );
		reserveBkgNumCards.setVisible( show_num_cards_in_reserve );
		mButtonsContainer.addChild( reserveBkgNumCards );
		
		// Default layout; when btExtra is 1 the level label, progress background and undo button
		// move right (467 to 519, 340 to 390, 713 to 766) to make room for the extra stack
		// background.
		int posLvlX = 467;
		int posScrPrbCoupDeck = 340;
		int posBtnUndoX = 713;
		if (haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "gameInfo" , "btExtra" ) ) == 1)
		{
			JavaTextureRegionExt trStackBkg2 = this.getResources().getTextureRegionFromAtlas( "view-bkg" );
			mStackBkg_2 = new JavaSpriteExt( trStackBkg2 );
			mStackBkg_2.setPosition( 575 , 464 );
			mButtonsContainer.addChild( mStackBkg_2 );
			
			posLvlX = 519;
			posScrPrbCoupDeck = 390;
			posBtnUndoX = 766;
		}
		
		// The mix, joker and undo buttons all lead to appleItem through their click handlers;
		// handler_updateButtons fills their labels.
		mixBtn = new MixBtn( this.getResources() , null );
		mixBtn.setPosition( 56 , 510 , null );
		mixBtn.addText( "" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		Closure c1 = new Closure(this,"_clickMixBtn");
		mixBtn.clb_click( c1 );
		mButtonsContainer.addChild( mixBtn.getSkin() );
		
		addJokerBtn = new JokerBtn( this.getResources() , null );
		addJokerBtn.setPosition( 188 , 510 , null );
		addJokerBtn.addText( "" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		Closure c2 = new Closure(this,"_clickAddJokerBtn");
		addJokerBtn.clb_click( c2 );
		mButtonsContainer.addChild( addJokerBtn.getSkin() );
		
		undoBtn = new UndoBtn( this.getResources() , null );
		undoBtn.setPosition( ((float)( posBtnUndoX )) , 510 , null );
		undoBtn.addText( "" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		Closure c3 = new Closure(this,"_clickUndoBtn");
		undoBtn.clb_click( c3 );
		mButtonsContainer.addChild( undoBtn.getSkin() );
		
		// Exit goes through a confirmation dialog first, in clickExitGameBtn.
		exitToMainBtn = new ExitGameBtn( this.getResources() , null );
		exitToMainBtn.setPosition( 899 , 467 , null );
		Closure c4 = new Closure(this,"clickExitGameBtn");
		exitToMainBtn.clb_click( c4 );
		mButtonsContainer.addChild( exitToMainBtn.getSkin() );
		
		// Shows the remaining deck turns set by updateViewCoupDeck; blank at 0.
		mViewsText = new JavaTextExt( "0" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		mViewsText.setAnchor( 1 , 1 );
		mViewsText.setPosition( 364 , 521 , 1 );
		mButtonsContainer.addChild( mViewsText );
		
		mCardsText = new JavaTextExt( "0" , Constants.gFont( Constants.FONT_SMALL , 2084442111 , null , null , null ) );
		mCardsText.setAnchor( 1 , 1 );
		mCardsText.setPosition( 376 , 618 , 1 );
		mCardsText.setVisible( show_num_cards_in_reserve );
		mButtonsContainer.addChild( mCardsText );
		
		// Text chosen in changeLanguage by whether deck turns remain.
		mInfoText = new JavaTextExt( "" , Constants.gFont( Constants.FONT_SMALL , 2084442111 , "center" , true , 80 ) );
		mInfoText.setAnchor( 1 , 1 );
		mInfoText.setPosition( 437 , 564 , 1 );
		mButtonsContainer.addChild( mInfoText );
		
		JavaTextureRegionExt trProgressBkg = this.getResources().getTextureRegionFromAtlas( "progress-bkg" );
		JavaSpriteExt progressBkg = new JavaSpriteExt( trProgressBkg );
		progressBkg.setPosition( ((float)( posScrPrbCoupDeck )) , 436 );
		mButtonsContainer.addChild( progressBkg );
		
		mLvlText = new JavaTextExt( "" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		mLvlText.setAnchor( 1 , 1 );
		mLvlText.setPosition( ((float)( posLvlX )) , 465 , 1 );
		mButtonsContainer.addChild( mLvlText );
		
		buyCoinsBtn = new BuyCoinsBtn( this.getResources() , null );
		buyCoinsBtn.addText( "" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		buyCoinsBtn.setPosition( 820 , 0 , null );
		Closure c5 = new Closure(this,"_clickBuyCoinsBtn");
		buyCoinsBtn.clb_click( c5 );
		mTopButtonsContainer.addChild( buyCoinsBtn.getSkin() );
		
		settingsBtn = new SettingsBtn( this.getResources() , null );
		settingsBtn.setPosition( 951 , 85 , null );
		Closure c6 = new Closure(this,"_clickSettingsBtn");
		settingsBtn.clb_click( c6 );
		mTopButtonsContainer.addChild( settingsBtn.getSkin() );
		
		combo = new Combo( this.getResources() );
		mTopButtonsContainer.addChild( combo.getSkin() );
		
		scorePrb = new ScorePrb( this.getResources() , null );
		scorePrb.setValue( 0 );
		// The progress bar keeps a back reference to this screen in its data field.
		scorePrb.data = this;
		mTopButtonsContainer.addChild( scorePrb.getSkin() );
		
		mScoText = new JavaTextExt( "0" , Constants.gFont( Constants.FONT_MEDIUM , 2084442111 , null , null , null ) );
		// getScoTextPos reads this text's position once and caches it.
		mScoText.setAnchor( 8 , 1 );
		mScoText.setPosition( 35 , 30 , 8 );
		mTopButtonsContainer.addChild( mScoText );
		
		// Labels are filled before the buttons are locked, so they already show counts or prices.
		this.handler_updateButtons();
		
		buyCoinsBtn.setLock( true );
		mixBtn.setLock( true );
		addJokerBtn.setLock( true );
		undoBtn.setLock( true );
		settingsBtn.setLock( true );
		exitToMainBtn.setLock( true );
		
		// Stack anchors are card centers: the left edge plus half of CARD_WIDTH, so s0, s1 and s2
		// start at 391, 494 and 597, 103 apart; the desk stack has no anchor.
		this.cardsOnDesk = new Stack( "d" , null );
		this.cardsInStack_0 = new Stack( "s0" , new JavaVector2DExt( 391 + (Constants.CARD_WIDTH * 0.5) , 500 + (Constants.CARD_HEIGHT * 0.5) ) );
		this.cardsInStack_1 = new Stack( "s1" , new JavaVector2DExt( 494 + (Constants.CARD_WIDTH * 0.5) , 500 + (Constants.CARD_HEIGHT * 0.5) ) );
		this.cardsInStack_2 = new Stack( "s2" , new JavaVector2DExt( 597 + (Constants.CARD_WIDTH * 0.5) , 500 + (Constants.CARD_HEIGHT * 0.5) ) );
		this.cardsOutTheGame = new Stack( "out" , new JavaVector2DExt( 1200 , 100 ) );
		
		// Any change of userInfo calls _updateTextFields; the direct call fills the coins label
		// now.
		DB.gInst().getItem( "userInfo" ).addListener( EventDB.CHANGED , new Closure(this,"_updateTextFields") );
		this._updateTextFields( null );
		
		this.changeLanguage();
		
		// a saved game is restored from its last snapshot
		Game game = PrefsExt.gInst().getGame();
		// A saved game is cleared from prefs first, then its snapshot list restored and
		// state_Restore entered with the last snapshot under "shot"; this path skips the
		// tournament intro and state_Preparing and returns after starting the timer and the base
		// assetsReady.
		if (game != null)
		{
			PrefsExt.gInst().saveGame( null );
			snapshots.restoreListShots( game.snapshots );
			StringMap sm = new StringMap();
			sm.set( "shot" , snapshots.getLast() );
			state_Restore.setData( sm );
			f_s_m.changeState( state_Restore );
			mInactivityTimer.start();
			super.assetsReady();
			return;
		}
		
		// In a tournament round the intro dialog and two moving arrows appear, and state_Preparing
		// waits for clb_TournamentInformationDlg; otherwise the deal starts at once.
		if (LevelsInfo.roundInTournament > 0)
		{
			StringMap sm3 = new StringMap();
			sm3.set( "title" , LocaleData.getLoc( "info_dlg.tourn_info.ttl" ) );
			sm3.set( "message" , LocaleData.getLoc( "info_dlg.tourn_info.msg" ) );
			sm3.set( "btn_label" , LocaleData.getLoc( "info_dlg.tourn_info.btn" ) );
			Closure c7 = new Closure(this,"clb_TournamentInformationDlg");
			InformationDlg.open( this.getResources() , sm3 , c7 , null );
			
			JavaTextureRegionExt trBkgTest = this.getResources().getTextureRegionFromAtlas( "arrow" );
			mArrowClip_0 = new JavaSpriteExt( trBkgTest );
			mArrowClip_0.setPosition( 250 , 80 );
			mArrowClip_0.setRotation( 135 );
			mDialogsContainer.addChild( mArrowClip_0 );
			
			JavaTextureRegionExt trBkgTest1 = this.getResources().getTextureRegionFromAtlas( "arrow" );
			mArrowClip_1 = new JavaSpriteExt( trBkgTest1 );
			mArrowClip_1.setPosition( 880 , 500 );
			mArrowClip_1.setRotation( -45 );
			mDialogsContainer.addChild( mArrowClip_1 );
			
			// each arrow moves there and back: two movement steps per arrow
			JavaSpriteExt[] ob = new JavaSpriteExt[4];
			mList_Items_TourArrow = ob;
			float[] ob1 = new float[4];
			mList_FromX_TourArrow = ob1;
			float[] ob2 = new float[4];
			mList_WayX_TourArrow = ob2;
			float[] ob3 = new float[4];
			mList_FromY_TourArrow = ob3;
			float[] ob4 = new float[4];
			mList_WayY_TourArrow = ob4;
			float[] ob5 = new float[4];
			mList_Delays_TourArrow = ob5;
			
			// Step 0 moves arrow 0 from (250, 80) by (40, 40) at time 0 and step 1 brings it back
			// at 0.5; arrow 1 runs the other way round, out at 0.5 and back at 0, so the two
			// arrows move in opposite phase.
			JavaSpriteExt clip = mArrowClip_0;
			ob[0] = clip;
			ob1[0] = 250;
			ob2[0] = 290 - ob1[0];
			ob3[0] = 80;
			ob4[0] = 120 - ob3[0];
			ob5[0] = 0;
			
			ob[1] = clip;
			ob1[1] = 290;
			ob2[1] = 250 - ob1[1];
			ob3[1] = 120;
			ob4[1] = 80 - ob3[1];
			ob5[1] = 0.5f;
			
			JavaSpriteExt clip2 = mArrowClip_1;
			ob[2] = clip2;
			ob1[2] = 880;
			ob2[2] = 910 - ob1[2];
			ob3[2] = 500;
			ob4[2] = 530 - ob3[2];
			ob5[2] = 0.5f;
			
			ob[3] = clip2;
			ob1[3] = 910;
			ob2[3] = 880 - ob1[3];
			ob3[3] = 530;
			ob4[3] = 500 - ob3[3];
			ob5[3] = 0;
			
			// A looping tween of length 1 drives all four steps through _duringTween_tourArrow
			// until clb_TournamentInformationDlg stops it.
			mTweenTourArrow = new Tween( 1 , 0 , null , true , null );
			Closure c8 = new Closure(this,"_duringTween_tourArrow");
			mTweenTourArrow.clbUpdate = c8;
			mTweenTourArrow.setLooping( true );
			mTweenTourArrow.start();
		}
		else
		{
			f_s_m.changeState( state_Preparing );
		}
		mInactivityTimer.start();
		super.assetsReady();
	}
	
	
	public  void _duringTween_tourArrow(Tween e)
	{
		// Each step whose delay has passed and which is at most 0.5 into its run places its arrow;
		// outside that window the step leaves the sprite alone and the arrow's other step takes
		// over.
		float t = ((float)( e.getTime() ));
		int i = 0;
		int ii = mList_Items_TourArrow.length;
		while (i < ii)
		{
			int i0 = i++;
			float delay = ((float)( mList_Delays_TourArrow[i0] ));
			if (delay <= t)
			{
				float dt = t - delay;
				final JavaSpriteExt item = mList_Items_TourArrow[i0];
				// Example: dt 0.25 gives 1 - 2^-5 = 0.96875 of the way, so step 0 puts x at 250 +
				// 40 × 0.96875 = 288.75; at dt exactly 0.5 the end value is used, and since the
				// later step also starts there the arrow does not jump.
				if (dt <= 0.5)
				{
					// exponential ease-out over 0.5 s
					float b = mList_FromX_TourArrow[i0];
					float c = mList_WayX_TourArrow[i0];
					float t2 = ((float)( ((haxe.lang.Runtime.refEq(dt, null)) ? e.getTime() : dt) ));
					float d = ((float)( ((haxe.lang.Runtime.refEq(0.5, null)) ? e.getDuration() : ((double)(0.5))) ));
					float x = ((float)( ((t2 == d) ? (b + c) : (b + ((double)( c * (-Math.pow(2, -10 * t2 / d) + 1) )))) ));
					float b1 = mList_FromY_TourArrow[i0];
					float c1 = mList_WayY_TourArrow[i0];
					float t3 = ((float)( ((haxe.lang.Runtime.refEq(dt, null)) ? e.getTime() : dt) ));
					float d1 = ((float)( ((haxe.lang.Runtime.refEq(0.5, null)) ? e.getDuration() : ((double)(0.5))) ));
					float y = ((float)( ((t3 == d1) ? (b1 + c1) : (b1 + ((double)( c1 * (-Math.pow(2, -10 * t3 / d1) + 1) )))) ));
					item.setPosition( x , y );
				}
			}
		}
	}
	
	
	/**
	 * Removes the intro arrows and their tween, then starts the deal with state_Preparing; the
	 * dialog result is ignored.
	 */
	public  void clb_TournamentInformationDlg(Object result)
	{
		mTweenTourArrow.stop();
		mTweenTourArrow = null;
		mDialogsContainer.removeChild( mArrowClip_0 );
		mArrowClip_0 = null;
		mDialogsContainer.removeChild( mArrowClip_1 );
		mArrowClip_1 = null;
		f_s_m.changeState( state_Preparing );
	}
	
	
	/**
	 * The event argument is not read, so assetsReady can pass null.
	 */
	public  void _updateTextFields(EventDB e)
	{
		buyCoinsBtn.setText( "" + Std.string( DB.gInst().getAttribute( "userInfo" , "coins" ) ) );
	}
	
	
	/**
	 * For each of bfMix, bfJoker and bfUndo a positive owned count is shown without the price
	 * icon; at 0 or below the icon shows with the price from Config.PRICE_ITEMS. Example: bfJoker
	 * 3 shows "3"; bfJoker 0 shows the icon and the joker price.
	 */
	public  void handler_updateButtons()
	{
		int bfMix = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "bfMix" ) );
		if (bfMix > 0)
		{
			mixBtn.showIcon( false );
			mixBtn.setText( "" + bfMix );
		}
		else
		{
			mixBtn.showIcon( true );
			mixBtn.setText( "" + Std.string( haxe.lang.Runtime.getField(Config.PRICE_ITEMS, "bfMix", false) ) );
		}
		int bfJoker = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "bfJoker" ) );
		if (bfJoker > 0)
		{
			addJokerBtn.showIcon( false );
			addJokerBtn.setText( "" + bfJoker );
		}
		else
		{
			addJokerBtn.showIcon( true );
			addJokerBtn.setText( "" + Std.string( haxe.lang.Runtime.getField(Config.PRICE_ITEMS, "bfJoker", false) ) );
		}
		int bfUndo = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "bfUndo" ) );
		if (bfUndo > 0)
		{
			undoBtn.showIcon( false );
			undoBtn.setText( "" + bfUndo );
		}
		else
		{
			undoBtn.showIcon( true );
			undoBtn.setText( "" + Std.string( haxe.lang.Runtime.getField(Config.PRICE_ITEMS, "bfUndo", false) ) );
		}
	}
	
	
	/**
	 * Resets the view of the old deal: snapshots cleared, score and deck-turn labels refreshed
	 * from the DB, combo display set to -1, listAllCards dropped; the stored score and turn count
	 * are not changed here.
	 */
	public  void clining()
	{
		this.snapshots.clear();
		
		this.updateScore();
		this.updateViewCoupDeck();
		this.combo.updateCombo( -1 );
		if (this.listAllCards != null)
		{
			int i = 0;
			int ii = this.listAllCards.length;
			while (i < ii)
			{
				int i0 = i++;
				final Card card = this.listAllCards.__get(i0);
			}
		}
		this.listAllCards = null;
	}
	
	
	/**
	 * Starts from clining, then creates numCards cards placed at (404, 700) and only collects them
	 * in listAllCards; numCards of 0 or less leaves an empty list.
	 */
	public  void initCards(int numCards)
	{
		clining();
		this.listAllCards = new Array<Card>();
		int i = 0;
		while (i < numCards)
		{
			 ++i;
			Card card = new Card( this.getResources() );
			card.skin.setPosition( 404 , 700 );
			this.listAllCards.push( card );
		}
	}
	
	
	/**
	 * Flips open every desk card that is closed with nothing on top through one FlipListCards,
	 * which receives the handler; when no card qualifies the handler is called right away. The x
	 * and y lists hold a 0 per card.
	 */
	public  void openTopCards(Function handler)
	{
		Array<Card> cards = new Array<Card>();
		Array<Object> x = new Array<Object>();
		Array<Object> y = new Array<Object>();
		int i = 0;
		int ii = this.cardsOnDesk.size();
		while (i < ii)
		{
			 ++i;
			final Card card = this.cardsOnDesk.getItem( i - 1 );
			if ((card.listOfTopCards.length == 0) && card.getIsClosed())
			{
				cards.push( card );
				x.push( 0 );
				y.push( 0 );
			}
		}
		if (cards.length > 0)
		{
			new FlipListCards( cards , x , y , "open" , ((Double)( 0.1 )) , (GameScr) (this) , handler );
		}
		else
		{
			handler.__hx_invoke0_o();
		}
	}
	
	
	/**
	 * Removing and re-adding makes obj the last child of cardContainer, moving it to the end of
	 * that layer's child list.
	 */
	public  void liftUp(JavaSpriteExt obj)
	{
		cardContainer.removeChild( obj );
		cardContainer.addChild( obj );
	}
	
	
	/**
	 * The score lives in gameInfo.score; this copies it to both the progress bar and the top text.
	 */
	public  void updateScore()
	{
		int sco = this.getScore();
		this.scorePrb.setValue( sco );
		this.mScoText.setText( "" + sco );
	}
	
	
	/**
	 * Read, add and write back, then redraw; a negative val lowers the score.
	 */
	public  void addScore(int val)
	{
		this.setScore( this.getScore() + val );
		this.updateScore();
	}
	
	
	public  int getScore()
	{
		return haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "gameInfo" , "score" ) );
	}
	
	
	public  void setScore(int val)
	{
		DB.gInst().setAttribute( "gameInfo" , "score" , val );
	}
	
	
	/**
	 * changeCombo runs first, so the multiplier read afterwards already counts this pair. A king
	 * (tested on card1 only) scores SCO_IDENTICAL_CARDS; two simple cards of one color scores
	 * SCO_PAIR_SAME_COLOR, other simple pairs SCO_SIMPLE_PAIR; two jokers SCO_PAIR_JOKERS; one
	 * joker SCO_JOKER_AND_CARD; any other type mix 0.
	 */
	public  int getAddedScore(int card1,int card2)
	{
		int retScore = 0;
		// packed card: bits 0-1 type, bits 2-3 suit, bits 4-7 value
		int type1 = card1 & 3;
		int type2 = card2 & 3;
		int suit1 = (card1 >> 2) & 3;
		int suit2 = (card2 >> 2) & 3;
		int value1 = (card1 >> 4) & 15;
		this.changeCombo( card1 , card2 );
		if ((type1 == Card.TYPE_SIMPLE) && (type2 == Card.TYPE_SIMPLE))
		{
			if (value1 == Card.VALUE_KING)
			{
				retScore = Constants.getSCO_IDENTICAL_CARDS();
			}
			else
			{
				if ((((suit1 == Card.SUIT_HEARTS) || (suit1 == Card.SUIT_DIAMONDS)) && ((suit2 == Card.SUIT_HEARTS) || (suit2 == Card.SUIT_DIAMONDS))) || (((suit1 == Card.SUIT_CLUBS) || (suit1 == Card.SUIT_SPADES)) && ((suit2 == Card.SUIT_CLUBS) || (suit2 == Card.SUIT_SPADES))))
				{
					retScore = Constants.getSCO_PAIR_SAME_COLOR();
				}
				else
				{
					retScore = Constants.getSCO_SIMPLE_PAIR();
				}
			}
		}
		else
		{
			if ((type1 == Card.TYPE_JOKER) && (type2 == Card.TYPE_JOKER))
			{
				retScore = Constants.getSCO_PAIR_JOKERS();
			}
			else
			{
				if ((type1 == Card.TYPE_JOKER) || (type2 == Card.TYPE_JOKER))
				{
					retScore = Constants.getSCO_JOKER_AND_CARD();
				}
			}
		}
		// Example: base 10 with combo 3 returns 30; combo 0 or 1 leaves 10.
		int combo = this.getCombo();
		if (combo > 1)
		{
			retScore = retScore * combo;
		}
		return retScore;
	}
	
	
	/**
	 * Deck turns left, kept in gameInfo; assetsReady sets 0 and hasCoupDeck spends them.
	 */
	public  void setCoupDeck(int val)
	{
		DB.gInst().setAttribute( "gameInfo" , "coupDeck" , val );
	}
	
	
	public  int getCoupDeck()
	{
		return haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "gameInfo" , "coupDeck" ) );
	}
	
	
	/**
	 * Shows the size of stack s0; 0 shows an empty string.
	 */
	public  void numCardsInReserve()
	{
		int len = this.cardsInStack_0.size();
		this.mCardsText.setText( ((len > 0) ? ("" + len) : "") );
	}
	
	
	/**
	 * Spends one deck turn when any remain and refreshes its label. Example: 2 returns true and
	 * leaves 1; 0 returns false and changes nothing.
	 */
	public  boolean hasCoupDeck()
	{
		if (this.getCoupDeck() > 0)
		{
			this.setCoupDeck( this.getCoupDeck() - 1 );
			this.updateViewCoupDeck();
			return true;
		}
		return false;
	}
	
	
	/**
	 * changeLanguage is called because the info label's wording depends on whether turns remain.
	 */
	public  void updateViewCoupDeck()
	{
		this.mViewsText.setText( ((this.getCoupDeck() > 0) ? ("" + this.getCoupDeck()) : "") );
		this.changeLanguage();
	}
	
	
	/**
	 * Holds Card.SUIT_COLOR_RED, Card.SUIT_COLOR_BLACK or -1 for no chain.
	 */
	public  int getComboColor()
	{
		return haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "gameInfo" , "comboColor" ) );
	}
	
	
	public  void setComboColor(int color)
	{
		DB.gInst().setAttribute( "gameInfo" , "comboColor" , color );
	}
	
	
	public  int getCombo()
	{
		return haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "gameInfo" , "combo" ) );
	}
	
	
	public  void setCombo(int val)
	{
		DB.gInst().setAttribute( "gameInfo" , "combo" , val );
	}
	
	
	/**
	 * Extends or resets the color chain for a matched pair; the stored combo is the chain length.
	 * Example: a red chain at 2 followed by hearts and diamonds gives 3; a clubs and hearts pair
	 * then gives 0.
	 */
	public  void changeCombo(int card1,int card2)
	{
		int combo = this.getCombo();
		int type1 = card1 & 3;
		int type2 = card2 & 3;
		int suit1 = (card1 >> 2) & 3;
		int suit2 = (card2 >> 2) & 3;
		// -16776961 is the red combo, 65535 the blue one, -1 none
		int tempDisplayComboColor = -1;
		if ((type1 == Card.TYPE_SIMPLE) && (type2 == Card.TYPE_SIMPLE))
		{
			if (((suit1 == Card.SUIT_HEARTS) || (suit1 == Card.SUIT_DIAMONDS)) && ((suit2 == Card.SUIT_HEARTS) || (suit2 == Card.SUIT_DIAMONDS)))
			{
				// A chain continues only when the stored color already matches; any other stored
				// color, including -1, restarts it at 1.
				if (this.getComboColor() == Card.SUIT_COLOR_RED)
				{
					combo++;
				}
				else
				{
					this.setComboColor( Card.SUIT_COLOR_RED );
					combo = 1;
				}
				tempDisplayComboColor = -16776961;
			}
			else
			{
				// The negated test sends a pair of one red and one black card to the reset branch.
				if (!(((suit1 == Card.SUIT_CLUBS) || (suit1 == Card.SUIT_SPADES)) && ((suit2 == Card.SUIT_CLUBS) || (suit2 == Card.SUIT_SPADES))))
				{
					// A mixed-color pair breaks the chain: combo 0, color -1, and the display
					// color stays -1 so no burst follows.
					combo = 0;
					this.setComboColor( -1 );
				}
				else
				{
					if (this.getComboColor() != Card.SUIT_COLOR_BLACK)
					{
						this.setComboColor( Card.SUIT_COLOR_BLACK );
						combo = 1;
					}
					else
					{
						combo++;
					}
					tempDisplayComboColor = 65535;
				}
			}
		}
		else
		{
			// When card1 is not simple the suit of card2 decides the color; for two jokers that is
			// card2's suit bits.
			if (!(type1 == Card.TYPE_SIMPLE))
			{
				suit1 = suit2;
			}
			if ((suit1 == Card.SUIT_HEARTS) || (suit1 == Card.SUIT_DIAMONDS))
			{
				if (this.getComboColor() == Card.SUIT_COLOR_RED)
				{
					combo++;
				}
				else
				{
					this.setComboColor( Card.SUIT_COLOR_RED );
					combo = 1;
				}
				tempDisplayComboColor = -16776961;
			}
			else
			{
				if (this.getComboColor() != Card.SUIT_COLOR_BLACK)
				{
					this.setComboColor( Card.SUIT_COLOR_BLACK );
					combo = 1;
				}
				else
				{
					combo++;
				}
				tempDisplayComboColor = 65535;
			}
		}
		// The display color is stored even when -1, so flightScore_completed later passes -1 to
		// combo.updateCombo.
		this.setCombo( combo );
		this.updateDisplayComboColor( tempDisplayComboColor );
		// A live chain flies a burst from the field center: scale 1 to 40 and alpha 0.3 to 0 over
		// a 0.35 tween.
		if (tempDisplayComboColor != -1)
		{
			String id = "";
			if (tempDisplayComboColor == 65535)
			{
				id = "combo-blue";
			}
			else
			{
				id = "combo-red";
			}
			JavaTextureRegionExt trCombo = this.getResources().getTextureRegionFromAtlas( id );
			final JavaSpriteExt item = new JavaSpriteExt( trCombo );
			item.setAnchor( ((float)( 0.5 )) , ((float)( 0.5 )) );
			item.setPosition( ((float)( Constants.GAME_FIELD_WIDTH * 0.5 )) , ((float)( Constants.GAME_FIELD_HEIGHT * 0.5 )) );
			this.flyContainer.addChild( item );
			// The burst values go into fields because the tween callback only receives the Tween.
			this.mScaleCombo_Item = item;
			this.mScaleCombo_FromS = 1;
			this.mScaleCombo_WayS = 40 - 1;
			this.mScaleCombo_FromA = 0.3f;
			this.mScaleCombo_WayA = 0 - 0.3f;
			Tween tween = new Tween( 0.35f , 0 , null , true , null );
			Closure c = new Closure(this,"_duringTween_scaleCombo");
			tween.clbUpdate = c;
			tween.start();
		}
	}
	
	
	public  void _duringTween_scaleCombo(Tween e)
	{
		// Linear in the elapsed fraction: halfway, scale is 1 + 39 × 0.5 = 20.5 and alpha 0.3 -
		// 0.3 × 0.5 = 0.15.
		mScaleCombo_Item.setScale( mScaleCombo_FromS + (mScaleCombo_WayS * (e.getTime() / e.getDuration())) );
		mScaleCombo_Item.setAlpha( mScaleCombo_FromA + (mScaleCombo_WayA * (e.getTime() / e.getDuration())) );
		// 4: tween finished
		if (e.getState() == 4)
		{
			this.flyContainer.removeChild( mScaleCombo_Item );
		}
	}
	
	
	/**
	 * Only stores the value; flightScore_completed applies it.
	 */
	public  void updateDisplayComboColor(int val)
	{
		this.displayComboColor = val;
	}
	
	
	/**
	 * Returns {points: {x: [p1.x, p2.x], y: [p1.y, p2.y]}, time}, shaped as control points for
	 * duringTween_text.
	 */
	public  Object getBezierData(JavaVector2DExt from,JavaVector2DExt to)
	{
		JavaVector2DExt copyFrom_to = JavaVector2DExt.sub( from , to );
		// Flight time grows with distance: 300 units take 1, 600 units take 2.
		float time = copyFrom_to.getLength() / 300;
		
		double l1 = copyFrom_to.getLength();
		copyFrom_to.normalize( l1 * 0.2 );
		
		// control points are pushed sideways by a random 70..130 %
		double fi = MathExt.random( 7 , 13 );
		JavaVector2DExt v = copyFrom_to.rotate( ((float)( MathExt.deg2rad( -90 ) )) );
		v.normalize( v.getLength() * ((float)( fi / 10.0 )) );
		// Each control point is pulled toward the other end by the from-to vector cut to 20 % of
		// the distance and pushed sideways by a rotated copy, -90° for p1 and +90° for p2, so the
		// two bulge to opposite sides.
		JavaVector2DExt p1 = JavaVector2DExt.add( JavaVector2DExt.sub( from , copyFrom_to ) , v );
		
		double fi1 = MathExt.random( 7 , 13 );
		JavaVector2DExt v1 = copyFrom_to.rotate( ((float)( MathExt.deg2rad( 90 ) )) );
		v1.normalize( v1.getLength() * ((float)( fi1 / 10.0 )) );
		JavaVector2DExt p2 = JavaVector2DExt.add( JavaVector2DExt.add( to , copyFrom_to ) , v1 );
		
		Array<Object> x = new Array<Object>(new Object[]{Float.valueOf(p1.x), Float.valueOf(p2.x)});
		Array<Object> y = new Array<Object>(new Object[]{Float.valueOf(p1.y), Float.valueOf(p2.y)});
		Object points = new DynamicObject( new String[]{"x", "y"} , new Object[]{x, y} , new String[]{} , new double[]{} );
		return new DynamicObject( new String[]{"points"} , new Object[]{points} , new String[]{"time"} , new double[]{time} );
	}
	
	
	public  JavaVector2DExt getScoTextPos()
	{
		if (mScoTextPos == null)
		{
			// Read once from mScoText; later moves of mScoText do not update the cached vector.
			mScoTextPos = new JavaVector2DExt( Float.valueOf( mScoText.getX() ) , Float.valueOf( mScoText.getY() ) );
		}
		return mScoTextPos;
	}
	
	
	public  void duringTween_text(Tween e)
	{
		// quadratic bezier through the control points, split into segments between their midpoints
		float fromX = tweenText_FromX;
		float toX = tweenText_ToX;
		Array<Object> pointsX = tweenText_PointsX;
		// k is the elapsed fraction; x and y run the same code on their own point lists.
		float kX = e.getTime() / e.getDuration();
		float x;
		if (pointsX.length == 1)
		{
			// This equals (1 - k)²·from + 2k(1 - k)·P + k²·to. Example: from 0, P 100, to 0 at k
			// 0.5 gives 50.
			x = fromX + kX * ((1.0f - kX) * 2.0f * ((float) haxe.lang.Runtime.toDouble(pointsX.__get(0)) - fromX) + (toX - fromX) * kX);
		}
		else
		{
			// With n points, segment i = floor(n·k) runs on local t = (k - i/n)·n. Example with 2
			// points and k 0.75: i 1, t 0.5, the last segment, starting at the midpoint of P0 and
			// P1, ending at tweenText_ToX, with P1 as control.
			int i = (int) Math.floor(pointsX.length * kX);
			float tX = (float) ((kX - i * (1.0 / pointsX.length)) * pointsX.length);
			// The first segment keeps the real start and ends at the midpoint of P0 and P1.
			if (i == 0)
			{
				toX = ((float) haxe.lang.Runtime.toDouble(pointsX.__get(0)) + (float) haxe.lang.Runtime.toDouble(pointsX.__get(1))) / 2.0f;
			}
			else
			{
				if (i == pointsX.length - 1)
				{
					fromX = ((float) haxe.lang.Runtime.toDouble(pointsX.__get(i - 1)) + (float) haxe.lang.Runtime.toDouble(pointsX.__get(i))) / 2.0f;
				}
				else
				{
					fromX = ((float) haxe.lang.Runtime.toDouble(pointsX.__get(i - 1)) + (float) haxe.lang.Runtime.toDouble(pointsX.__get(i))) / 2.0f;
					toX = ((float) haxe.lang.Runtime.toDouble(pointsX.__get(i)) + (float) haxe.lang.Runtime.toDouble(pointsX.__get(i + 1))) / 2.0f;
				}
			}
			x = fromX + tX * ((1.0f - tX) * 2.0f * ((float) haxe.lang.Runtime.toDouble(pointsX.__get(i)) - fromX) + (toX - fromX) * tX);
		}
		tweenText_Item.setX( x );
		
		float fromY = tweenText_FromY;
		float toY = tweenText_ToY;
		Array<Object> pointsY = tweenText_PointsY;
		float kY = e.getTime() / e.getDuration();
		float y;
		if (pointsY.length == 1)
		{
			y = fromY + kY * ((1.0f - kY) * 2.0f * ((float) haxe.lang.Runtime.toDouble(pointsY.__get(0)) - fromY) + (toY - fromY) * kY);
		}
		else
		{
			int i = (int) Math.floor(pointsY.length * kY);
			float tY = (float) ((kY - i * (1.0 / pointsY.length)) * pointsY.length);
			if (i == 0)
			{
				toY = ((float) haxe.lang.Runtime.toDouble(pointsY.__get(0)) + (float) haxe.lang.Runtime.toDouble(pointsY.__get(1))) / 2.0f;
			}
			else
			{
				if (i == pointsY.length - 1)
				{
					fromY = ((float) haxe.lang.Runtime.toDouble(pointsY.__get(i - 1)) + (float) haxe.lang.Runtime.toDouble(pointsY.__get(i))) / 2.0f;
				}
				else
				{
					fromY = ((float) haxe.lang.Runtime.toDouble(pointsY.__get(i - 1)) + (float) haxe.lang.Runtime.toDouble(pointsY.__get(i))) / 2.0f;
					toY = ((float) haxe.lang.Runtime.toDouble(pointsY.__get(i)) + (float) haxe.lang.Runtime.toDouble(pointsY.__get(i + 1))) / 2.0f;
				}
			}
			y = fromY + tY * ((1.0f - tY) * 2.0f * ((float) haxe.lang.Runtime.toDouble(pointsY.__get(i)) - fromY) + (toY - fromY) * tY);
		}
		tweenText_Item.setY( y );
		// State 4 credits the score once the flight ends.
		if (e.getState() == 4)
		{
			this.flightScore_completed();
		}
	}
	
	
	/**
	 * Ends a flight early: the tween is stopped and the score credited at once.
	 */
	public  void flightScore_stop()
	{
		tweenForScore.stop();
		this.flightScore_completed();
	}
	
	
	public  void flightScore_completed()
	{
		// The null check lets the score be credited once even when both flightScore_stop and the
		// tween end reach here.
		if (tweenText_Item == null)
		{
			return;
		}
		this.combo.updateCombo( displayComboColor );
		this.flyContainer.removeChild( tweenText_Item );
		this.addScore( tweenText_Sco );
		tweenForScore = null;
		tweenText_Item = null;
		tweenText_Sco = 0;
	}
	
	
	/**
	 * Undo is enabled only while a snapshot exists to go back to.
	 */
	public  void changeEnableForUndoButton()
	{
		undoBtn.setEnabled( (!this.snapshots.getIsEmpty()) );
	}
	
	
	public  void _clickBuyCoinsBtn(JavaControl control)
	{
		Audios.playSound( "click" );
		StringMap sm1 = new StringMap();
		// The free-coins button is offered only when the social type is not "mr" and
		// TASK_COMPLETED is 0; appleItem also calls this method with a null control when coins
		// fall short.
		sm1.set( "free_btn_visible" , ((!haxe.lang.Runtime.valEq(JavaSocialObject.type, "mr")) && (Config.TASK_COMPLETED == 0)) );
		Closure c = new Closure(this,"clb_BuyCoinsDlg");
		BuyCoinsDlg.open( this.getResources() , sm1 , c , null );
	}
	
	
	public  void clb_BuyCoinsDlg(StringMap data)
	{
		// Only the "free" button leads on, to the task dialog; a null result or any other button
		// does nothing.
		if (data != null)
		{
			Object data1 = data.get( "button" );
			if (haxe.lang.Runtime.eq(data1, "free"))
			{
				TaskDlg.open( this.getResources() , null , new Closure(this,"clb_TaskDlg") , null );
			}
		}
	}
	
	
	public  void clb_TaskDlg(StringMap data)
	{
		// On "ok" with taskCompleted true and the task still open, the Shelter is shown and a
		// packed profile word goes to ServerExt.checkTask; clb_checkTask hides the Shelter.
		if (data != null)
		{
			Object data1 = data.get( "button" );
			if (haxe.lang.Runtime.eq(data1, "ok"))
			{
				Object data2 = data.get( "taskCompleted" );
				if ((haxe.lang.Runtime.eq(data2, true)) && (Config.TASK_COMPLETED == 0))
				{
					Shelter.gInst().show( LocaleData.getLoc( "shelter.msg" ) );
					TheUserInfo userInfo = JavaSocialObject.get_data().getUserInfo( Config.uid );
					// packed user flags: sex, birth month, birth day, has 3+ friends, is member
					int sex = userInfo.sex;
					// Example: sex 2, month 7, day 15 give 2 | 28 | 960 = 990; 5 friends add bit
					// 11 (3038) and membership bit 12 (7134).
					int birthday = (userInfo.getMonthInBirthday() << 2) | sex;
					birthday |= (userInfo.getDayInBirthday() << 6);
					int numFriends = JavaSocialObject.get_data().getUserUIDList().length;
					int ip = ((numFriends < 3) ? 0 : 1);
					birthday |= (ip << 11);
					
					// ip is reused, so checkTask's third argument is the membership flag, while
					// the friends flag sits only in bit 11.
					ip = ((JavaSocialObject.isMember) ? 1 : 0);
					birthday |= (ip << 12);
					ServerExt.gInst().checkTask( birthday , numFriends , ip , new Closure(this,"clb_checkTask") );
				}
			}
		}
	}
	
	
	public  void clb_checkTask(Object data)
	{
		// Coins of -1 stop here with nothing stored. If the coin count is unchanged,
		// TASK_COMPLETED stays as it was and no dialog opens; otherwise the task flag is read from
		// "task" and an information dialog opens.
		Shelter.gInst().hide();
		int coins = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "coins", true) );
		if (coins == -1) return;
		
		int prevCoins = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "coins" ) );
		DB.gInst().setAttribute( "userInfo" , "coins" , coins );
		if (coins == prevCoins) return;
		
		Config.TASK_COMPLETED = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "task", true),null);
		StringMap sm = new StringMap();
		sm.set( "title" , LocaleData.getLoc( "info_dlg.buy_coins_info.ttl" ) );
		sm.set( "message" , LocaleData.getLoc( "info_dlg.buy_coins_info.msg" ) );
		sm.set( "btn_label" , LocaleData.getLoc( "info_dlg.buy_coins_info.btn" ) );
		InformationDlg.open( this.getResources() , sm , null , null );
	}
	
	
	public  void _clickMixBtn(JavaControl control)
	{
		// The three item buttons differ only in the key they pass to appleItem.
		Audios.playSound( "click" );
		this.appleItem( "bfMix" );
	}
	
	
	public  void _clickAddJokerBtn(JavaControl control)
	{
		Audios.playSound( "click" );
		this.appleItem( "bfJoker" );
	}
	
	
	public  void _clickUndoBtn(JavaControl control)
	{
		Audios.playSound( "click" );
		this.appleItem( "bfUndo" );
	}
	
	
	/**
	 * Uses an owned item when its count is above 0 ("use"); otherwise buys and uses it
	 * ("buyAndUse") if coins cover Config.PRICE_ITEMS[item]; otherwise opens the buy-coins dialog.
	 * Example: bfMix 0, coins 50, price 30 gives buyAndUse; coins 20 opens the dialog.
	 */
	public  void appleItem(String item)
	{
		int coins = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "coins" ) );
		int sco = this.getScore();
		int num = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , item ) );
		if (num > 0)
		{
			Shelter.gInst().show( LocaleData.getLoc( "shelter.msg" ) );
			// Game id, selected level, item count, coins and score go to the server;
			// callback_applyItem handles the answer and hides the Shelter.
			ServerExt.gInst().applyItem( Config.game_id , ((int)( PrefsExt.gInst().getSelectLevel() )) , "use" , item , num , coins , sco , new Closure(this,"callback_applyItem") );
		}
		else
		{
			if (coins >= haxe.lang.Runtime.toInt( Reflect.field(Config.PRICE_ITEMS, item) ))
			{
				Shelter.gInst().show( LocaleData.getLoc( "shelter.msg" ) );
				ServerExt.gInst().applyItem( Config.game_id , ((int)( PrefsExt.gInst().getSelectLevel() )) , "buyAndUse" , item , num , coins , sco , new Closure(this,"callback_applyItem") );
			}
			else
			{
				this._clickBuyCoinsBtn( null );
			}
		}
	}
	
	
	public  void callback_applyItem(Object data)
	{
		// A negative coins value leaves everything unchanged. On success the item count and coins
		// go into userInfo and the labels refresh; mix and joker record a snapshot named for the
		// move before switching state, while undo switches to state_Undo without one.
		Shelter.gInst().hide();
		String item = haxe.lang.Runtime.toString( haxe.lang.Runtime.getField(data, "item", true) );
		int num = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "amount", true) );
		int coins = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "coins", true) );
		if (coins >= 0)
		{
			DB.gInst().setAttribute( "userInfo" , item , num );
			DB.gInst().setAttribute( "userInfo" , "coins" , coins );
			this.handler_updateButtons();
			if (haxe.lang.Runtime.valEq(item, "bfMix"))
			{
				this.snapshots.make( "MixCards" );
				f_s_m.changeState( state_MixCards );
			}
			else
			{
				if (haxe.lang.Runtime.valEq(item, "bfJoker"))
				{
					this.snapshots.make( "AddJoker" );
					f_s_m.changeState( state_AddJoker );
				}
				else
				{
					if (haxe.lang.Runtime.valEq(item, "bfUndo"))
					{
						f_s_m.changeState( state_Undo );
					}
				}
			}
		}
	}
	
	
	public  void clickExitGameBtn(JavaControl control)
	{
		Audios.playSound( "click" );
		// The hint is cleared and its timer stopped before the confirmation opens.
		this.stopHelpTimer();
		String msg = "";
		String l_btn = "";
		String r_btn = "";
		String ttl = "";
		if (LevelsInfo.roundInTournament == 0)
		{
			ttl = LocaleData.getLoc( "confirm_dlg.exit_game.ttl" );
			msg = LocaleData.getLoc( "confirm_dlg.exit_game.msg" );
			l_btn = LocaleData.getLoc( "confirm_dlg.exit_game.l_btn" );
			r_btn = LocaleData.getLoc( "confirm_dlg.exit_game.r_btn" );
		}
		else
		{
			ttl = LocaleData.getLoc( "confirm_dlg.exit_tourn.ttl" );
			msg = LocaleData.getLoc( "confirm_dlg.exit_tourn.msg" );
			l_btn = LocaleData.getLoc( "confirm_dlg.exit_tourn.l_btn" );
			r_btn = LocaleData.getLoc( "confirm_dlg.exit_tourn.r_btn" );
		}
		StringMap sm = new StringMap();
		sm.set( "title" , ttl );
		sm.set( "message" , msg );
		sm.set( "lBtn_label" , l_btn );
		sm.set( "rBtn_label" , r_btn );
		ConfirmationDlg.open( this.getResources() , sm , new Closure(this,"clb_exitFromGameConfirmationDlg") , null );
	}
	
	
	public  void clb_exitFromGameConfirmationDlg(StringMap data)
	{
		if (data != null)
		{
			Object data1 = data.get( "button" );
			// Only the left button ends the game, reported as "fail"; a null result or any other
			// button keeps playing.
			if (haxe.lang.Runtime.eq(data1, "left"))
			{
				this.exitFromGame( "fail" );
			}
		}
	}
	
	
	/**
	 * Reports cards left on the desk, score, coins and remaining deck turns to completeGame or, in
	 * a tournament, completeTournament; each callback hides the Shelter shown here.
	 */
	public  void exitFromGame(String why)
	{
		InfoLevel il = LevelsInfo.getInfoLevel();
		int minSco = il.scoMin;
		int maxSco = il.scoMax;
		int rangeSco = il.scoMid;
		int sco = this.getScore();
		int numComplete = ((int)( this.getCoupDeck() ));
		int cps = ((int)( LevelsInfo.getInfoLevelExt().cps ));
		
		Shelter.gInst().show( LocaleData.getLoc( "shelter.msg" ) );
		int status = 0;
		// Stars: score at least scoMax gives 3, at least scoMid 2, at least scoMin 1, else 0.
		// Example: scoMin 100, scoMid 200, scoMax 300 and score 250 give 2.
		if (sco >= maxSco)
		{
			status = 3;
		}
		else
		{
			if (sco >= rangeSco)
			{
				status = 2;
			}
			else
			{
				if (sco >= minSco)
				{
					status = 1;
				}
			}
		}
		// packed flags: stars in bits 0-1, minimal score from bit 2, score from bit 15
		int flags = status | (minSco << 2) | (sco << 15);
		int cardsGot = this.cardsOnDesk.size();
		int coins = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "coins" ) );
		if (LevelsInfo.roundInTournament == 0)
		{
			ServerExt.gInst().completeGame( why , Config.game_id , cardsGot , sco , coins , ((int)( PrefsExt.gInst().getSelectLevel() )) , LevelsInfo.getLastLevel() , numComplete , 0 , flags , new Closure(this,"clb_completeGame") );
		}
		else
		{
			// The tournament form packs the score from bit 2 with 3 in the low bits: score 500
			// gives 2003.
			ServerExt.gInst().completeTournament( why , Config.game_id , cardsGot , sco , coins , LevelsInfo.roundInTournament , 3 , numComplete , 0 , (sco << 2) | 3 , new Closure(this,"clb_completeTournament") );
		}
	}
	
	
	public  void clb_completeGame(Object data)
	{
		Shelter.gInst().hide();
		mNewLevel = -1;
		// Status below 1 leaves at once without continuing. Otherwise coins, a higher level, log
		// data, lives and a server time offset are stored; status 1 then opens the level-complete
		// dialog and any other status the level-fails dialog, both closing into
		// clb_LevelCompleteDlg.
		int status = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "status", true) );
		if (status < 1)
		{
			this.exitToMain( false );
			return;
		}
		DB.gInst().setAttribute( "userInfo" , "coins" , haxe.lang.Runtime.getField(data, "coins", true) );
		int lvl = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "level", true) );
		int level = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "level" ) );
		// The level only rises. Example: stored 8 and server 9 store 9 and set mNewLevel to 9;
		// server 8 or 0 changes nothing.
		if ((lvl > 0) && (lvl > level))
		{
			DB.gInst().setAttribute( "userInfo" , "level" , lvl );
			mNewLevel = lvl;
		}
		int curLvl = PrefsExt.gInst().getSelectLevel();
		// prev_rd is read before Config takes the new data; the champion check below compares its
		// first entry's score with this game's.
		Array<RatingData> prev_rd = Config.ratingLevel( curLvl );
		// An empty "data" string leaves the stored log, friends and stars untouched.
		if (!haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(data, "data", true), ""))
		{
			Config.userLogData = haxe.lang.Runtime.toString( haxe.lang.Runtime.getField(data, "data", true) );
			Config.resetFriendsOnLevels();
			Config.updateUserStars();
		}
		int lives = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(data, "lives", true) );
		DB.gInst().setAttribute( "lives" , "number" , lives );
		DB.gInst().setAttribute( "lives" , "lastTimeUpdate" , Std.string( haxe.lang.Runtime.getField(data, "time", true) ) );
		double date = Date.now().date.getTime();
		int date1 = (int) Math.floor( date / 1000.0 );
		// timeDiff is the server stamp minus local time in whole seconds. Example: local 990400 ms
		// floors to 990, and stamp "1000" stores 10.
		int deltaTime = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "stamp", true),null) - date1;
		DB.gInst().setAttribute( "lives" , "timeDiff" , deltaTime );
		if (status == 1)
		{
			Array<RatingData> curRD = Config.ratingLevel( curLvl );
			StringMap sm = new StringMap();
			sm.set( "title" , LocaleData.getLoc( "level_complete_dlg.ttl" ) );
			sm.set( "message" , "" + this.getScore() );
			sm.set( "btn_repeat" , LocaleData.getLoc( "level_complete_dlg.repeat" ) );
			// Repeat needs at least one life.
			sm.set( "btn_repeat_enabled" , lives > 0 );
			// Next is enabled only when the next level is within LevelsInfo.getLastLevel() and
			// need_stars is 0. Example: selected 4, last 5, need_stars 0 enables it.
			boolean nextBtnEnable = (LevelsInfo.getLastLevel() >= (PrefsExt.gInst().getSelectLevel() + 1)) && haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(data, "need_stars", true), 0);
			sm.set( "btn_next" , LocaleData.getLoc( "level_complete_dlg.next" ) );
			sm.set( "btn_next_enabled" , nextBtnEnable );
			sm.set( "rating" , curRD );
			sm.set( "stars" , haxe.lang.Runtime.getField(data, "stars", true) );
			LevelCompleteDlg.open( this.getResources() , sm , new Closure(this,"clb_LevelCompleteDlg") , null );
			// rateGame may open a popup over the result dialog.
			this.rateGame();
			if (PrefsExt.gInst().isSynchronized())
			{
				// Runs only when prefs are synchronized and both rating lists exist.
				if (((curRD != null) && (prev_rd != null)) && (prev_rd.__get(0).getScore() < this.getScore()))
				{
					StringMap sm8 = new StringMap();
					sm8.set( "title" , LocaleData.getLoc( "champion_dlg.ttl" ) );
					sm8.set( "share" , LocaleData.getLoc( "champion_dlg.share" ) );
					sm8.set( "next" , LocaleData.getLoc( "champion_dlg.next" ) );
					sm8.set( "level" , curLvl );
					sm8.set( "rating" , curRD );
					ChampionDlg.open( this.getResources() , sm8 , null , Dialogs.MODE_POPUP );
				}
			}
			// A positive last_level gets its own notice; otherwise a disabled Next gets the
			// need-stars notice.
			if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(data, "last_level", true), 0) > 0)
			{
				StringMap sm10 = new StringMap();
				sm10.set( "title" , LocaleData.getLoc( "info_dlg.last_level.ttl" ) );
				sm10.set( "message" , LocaleData.getLoc( "info_dlg.last_level.msg" ) );
				sm10.set( "btn_label" , LocaleData.getLoc( "info_dlg.last_level.btn" ) );
				InformationDlg.open( this.getResources() , sm10 , null , Dialogs.MODE_POPUP );
			}
			else
			{
				if (!nextBtnEnable)
				{
					StringMap sm12 = new StringMap();
					sm12.set( "title" , LocaleData.getLoc( "info_dlg.need_stars.ttl" ) );
					sm12.set( "message" , LocaleData.getLoc( "info_dlg.need_stars.msg" ) );
					sm12.set( "btn_label" , LocaleData.getLoc( "info_dlg.need_stars.btn" ) );
					InformationDlg.open( this.getResources() , sm12 , null , Dialogs.MODE_POPUP );
				}
			}
		}
		else
		{
			StringMap sm14 = new StringMap();
			sm14.set( "title" , LocaleData.getLoc( "level_fails_dlg.ttl" ) );
			// The fails text depends on lives left: msg_0 and btn_0 with lives, msg_1 and btn_1
			// without.
			if (lives > 0)
			{
				sm14.set( "message" , LocaleData.getLoc( "level_fails_dlg.msg_0" ) );
				sm14.set( "btn_label" , LocaleData.getLoc( "level_fails_dlg.btn_0" ) );
			}
			else
			{
				sm14.set( "message" , LocaleData.getLoc( "level_fails_dlg.msg_1" ) );
				sm14.set( "btn_label" , LocaleData.getLoc( "level_fails_dlg.btn_1" ) );
			}
			LevelFailsDlg.open( this.getResources() , sm14 , new Closure(this,"clb_LevelCompleteDlg") , null );
		}
	}
	
	
	public  void clb_LevelCompleteDlg(StringMap data)
	{
		// Leaves without continuing when lives are 0, the result is null or the button is "close",
		// selecting a newly opened level first. Otherwise it continues, moving to the next level
		// when the button is "next". Example: lives 2 and "repeat" replays the same level.
		if (!(((haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "lives" , "number" ) ) != 0) && (data != null)) && ((data != null) && !haxe.lang.Runtime.eq(data.get( "button" ), "close"))))
		{
			if (mNewLevel > -1)
			{
				PrefsExt.gInst().setSelectLevel( mNewLevel );
			}
			this.exitToMain( false );
		}
		else
		{
			if ((data != null) && haxe.lang.Runtime.eq(data.get( "button" ), "next"))
			{
				PrefsExt.gInst().setSelectLevel( PrefsExt.gInst().getSelectLevel() + 1 );
			}
			this.exitToMain( true );
		}
	}
	
	
	public  void clb_completeTournament(Object data)
	{
		Shelter.gInst().hide();
		// Status 1 ends a round: the dialog shows the score and clb_roundCompleteDlg moves to the
		// next round. Any other status of 1 or more is the final result; below 1 leaves.
		int status = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "status", true),null);
		if (status < 1)
		{
			this.exitToMain( false );
			return;
		}
		int sco = this.getScore();
		if (status == 1)
		{
			StringMap sm = new StringMap();
			sm.set( "title" , LocaleData.getLoc( "info_dlg.round_complete.ttl" ) );
			sm.set( "message" , Printf.format( LocaleData.getLoc( "info_dlg.round_complete.msg" ) , new Array<Object>(new Object[]{new DynamicObject( new String[]{} , new Object[]{} , new String[]{"score"} , new double[]{sco} )}) ) );
			sm.set( "btn_label" , LocaleData.getLoc( "info_dlg.round_complete.btn" ) );
			Closure c = new Closure(this,"clb_roundCompleteDlg");
			InformationDlg.open( this.getResources() , sm , c , null );
		}
		else
		{
			// rating[1]: own result list, rating[0]: common rating
			if (((int) haxe.lang.Runtime.getField_f(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{1})), "length", true)) == 0)
			{
				haxe.lang.Runtime.callField(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{1})), "push", new Array<Object>(new Object[]{new DynamicObject( new String[]{"place", "score", "uid"} , new Object[]{"999", "0", Config.uid} , new String[]{} , new double[]{} )}));
			}
			// Scores are strings; the own best is raised only when lower. Example: "420" with
			// score 500 becomes "500".
			if (StdExt.string_2_int(haxe.lang.Runtime.getField(((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{1}))).__get(0), "score", true),null) < sco)
			{
				haxe.lang.Runtime.setField(((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{1}))).__get(0), "score", "" + sco);
			}
			// The common rating is searched by uid; a found row is raised the same way, a missing
			// one is appended at place "999", then the list is sorted with
			// Sorting.rating_INT_to_int.
			boolean has = false;
			int i = 0;
			int l = ((int)( haxe.lang.Runtime.getField_f(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{0})), "length", true) ));
			while (i < l)
			{
				int i0 = i++;
				Object row = ((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{0}))).__get(i0);
				if (haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(row, "uid", true), Config.uid))
				{
					if (StdExt.string_2_int(haxe.lang.Runtime.getField(row, "score", true),null) < sco)
					{
						haxe.lang.Runtime.setField(row, "score", "" + sco);
					}
					has = true;
					break;
				}
			}
			if (!has)
			{
				haxe.lang.Runtime.callField(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{0})), "push", new Array<Object>(new Object[]{new DynamicObject( new String[]{"place", "score", "uid"} , new Object[]{"999", "" + sco, Config.uid} , new String[]{} , new double[]{} )}));
			}
			Closure c1 = new Closure(Sorting.class,"rating_INT_to_int");
			haxe.lang.Runtime.callField(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "rating", true), "__get", new Array<Object>(new Object[]{0})), "sort", new Array<Object>(new Object[]{c1}));
			
			Object date = haxe.lang.Runtime.getField(data, "now", true);
			Object rating = haxe.lang.Runtime.getField(data, "rating", true);
			// The patched rating is stored with the server "now" value before
			// resetTournamentRating runs.
			Config.TOURNAMENT_RATING_DATA = new DynamicObject( new String[]{"rating", "time"} , new Object[]{rating, date} , new String[]{} , new double[]{} );
			
			Config.resetTournamentRating();
			StringMap sm2 = new StringMap();
			sm2.set( "title" , LocaleData.getLoc( "tourn_complete_dlg.ttl" ) );
			sm2.set( "message" , LocaleData.getLoc( "tourn_complete_dlg.msg" ) + sco );
			sm2.set( "result" , LocaleData.getLoc( "tourn_complete_dlg.rslt" ) );
			sm2.set( "btn_label" , LocaleData.getLoc( "tourn_complete_dlg.btn" ) );
			Closure c2 = new Closure(this,"clb_TournamentCompleteDlg");
			TournamentCompleteDlg.open( this.getResources() , sm2 , c2 , null );
		}
	}
	
	
	public  void clb_TournamentCompleteDlg(Object result)
	{
		this.exitToMain( false );
	}
	
	
	public  void clb_roundCompleteDlg(Object result)
	{
		 // The shared round counter moves on before continuing, so the next screen sees the next
		 // round.
		 ++LevelsInfo.roundInTournament;
		this.exitToMain( true );
	}
	
	
	public  void exitToMain(boolean continue_)
	{
		// Shows mKernel.adFullBannerView when it is loaded and the selected level is above 2,
		// records continue_ in Config.CONTINUE_GAME, resets the extra level info and switches to
		// the loader, aimed at a new MainScr.
		if( PrefsExt.gInst().getSelectLevel() > 2 &&  mKernel.adFullBannerView.isLoaded() ) mKernel.adFullBannerView.show();
		Config.CONTINUE_GAME = continue_;
		LevelsInfo.resetInfoLevelExt();
		mKernel.getLoaderScr().setTarget( new MainScr() );
		mKernel.changeScreen( mKernel.getLoaderScr() );
	}
	
	
	public  void _clickSettingsBtn(JavaControl control)
	{
		// Shows mKernel.adFullBannerView when loaded, with no level check; closing the dialog
		// refreshes the labels through changeLanguage.
		if( mKernel.adFullBannerView.isLoaded() ) mKernel.adFullBannerView.show();
		Audios.playSound( "click" );
		Closure c = new Closure(this,"clb_SettingsDlg");
		SettingsDlg.open( this.getResources() , null , c , null );
	}
	
	
	public  void clb_SettingsDlg(Object data)
	{
		this.changeLanguage();
	}
	
	
	public  boolean checkMatchCards(Card obj1,Card obj2)
	{
		boolean b = false;
		// Two simple cards match when either is a king or when (1 + v1) + (1 + v2) equals
		// VALUE_KING + 1, that is v1 + v2 = VALUE_KING - 1. Every match writes slots 0 and 1 of
		// both hint arrays, so they must exist before a match is found.
		if ((obj1.getType() == Card.TYPE_SIMPLE) && (obj2.getType() == Card.TYPE_SIMPLE))
		{
			if ((obj1.getValue() == Card.VALUE_KING) || (obj2.getValue() == Card.VALUE_KING))
			{
				// A king match records the king's skin alone with null as the second item, so the
				// hint keeps two entries and swings just that card rather than being taken for an
				// arrow.
				if (obj1.getValue() == Card.VALUE_KING)
				{
					mValsForHelp.__set(0, obj1.skin.getRotation());
					mValsForHelp.__set(1, 0);
					mItemsForHelp.__set(0, obj1.skin);
					mItemsForHelp.__set(1, null);
				}
				else
				{
					if (obj2.getValue() == Card.VALUE_KING)
					{
						mValsForHelp.__set(0, obj2.skin.getRotation());
						mValsForHelp.__set(1, 0);
						mItemsForHelp.__set(0, obj2.skin);
						mItemsForHelp.__set(1, null);
					}
				}
				return true;
			}
			b = (1 + obj1.getValue() + (1 + obj2.getValue())) == (Card.VALUE_KING+1);
		}
		else
		{
			// The first half is covered by the second: any pair with at least one joker matches.
			if (((obj1.getType() == Card.TYPE_JOKER) && (obj2.getType() == Card.TYPE_JOKER)) || ((obj1.getType() == Card.TYPE_JOKER) || (obj2.getType() == Card.TYPE_JOKER)))
			{
				b = true;
			}
		}
		if (b)
		{
			mValsForHelp.__set(0, obj1.skin.getRotation());
			mValsForHelp.__set(1, obj2.skin.getRotation());
			mItemsForHelp.__set(0, obj1.skin);
			mItemsForHelp.__set(1, obj2.skin);
		}
		return b;
	}
	
	
	public  boolean searchPairs(Object onlyArrow)
	{
		// Looks for a move in order: two free desk cards (skipped when onlyArrow is true), a free
		// desk card against the top of s1 or s2, then the two tops. A match fills the hints and
		// returns true; without one an arrow hint is placed and false returned. Null onlyArrow
		// counts as false.
		boolean only_arrow_show = (haxe.lang.Runtime.eq(onlyArrow, null)) ? (false) : haxe.lang.Runtime.toBool(onlyArrow);
		Array<Card> cardsEnable = new Array<Card>();
		int i = 0;
		int l = this.cardsOnDesk.size();
		while (i < l)
		{
			 ++i;
			final Card obj = this.cardsOnDesk.getItem( i - 1 );
			// A desk card is playable when nothing lies on it and it is face up.
			if ((obj.listOfTopCards.length == 0) && !obj.getIsClosed())
			{
				cardsEnable.push( obj );
			}
		}
		Card cIn1 = null;
		int il1 = this.cardsInStack_1.size();
		// Only the top card of s1 and s2 can be matched; an empty stack leaves null and is
		// skipped.
		if (il1 > 0)
		{
			cIn1 = this.cardsInStack_1.getItem( il1 - 1 );
		}
		Card cIn2 = null;
		int il2 = this.cardsInStack_2.size();
		if (il2 > 0)
		{
			cIn2 = this.cardsInStack_2.getItem( il2 - 1 );
		}
		
		// The hint arrays are rebuilt empty for every search; checkMatchCards or the arrow code
		// fill them.
		mItemsForHelp = new Array<JavaSpriteExt>();
		mValsForHelp = new Array<Object>();
		
		boolean search = false;
		int l1 = cardsEnable.length;
		if (l1 > 0)
		{
			if (!only_arrow_show)
			{
				int lastIndex = l1 - 1;
				int i1 = 0;
				// Pairs are tried as i < j, so each pair is checked once, and both loops stop at
				// the first match.
				while (i1 < lastIndex)
				{
					int i2 = i1++;
					final Card obj1 = cardsEnable.__get(i2);
					if (obj1 != null)
					{
						int j = i2 + 1;
						l = ((int)( cardsEnable.length ));
						while (j < l)
						{
							int j0 = j++;
							final Card obj2 = cardsEnable.__get(j0);
							if (obj2 != null)
							{
								search = this.checkMatchCards( obj1 , obj2 );
								if (search) break;
							}
						}
					}
					if (search) break;
				}
			}
			i = 0;
			l = l1;
			while (i < l)
			{
				int i2 = i++;
				final Card obj1 = cardsEnable.__get(i2);
				if (obj1 != null)
				{
					if (!search && (cIn1 != null))
					{
						search = this.checkMatchCards( obj1 , cIn1 );
					}
					if (!search && (cIn2 != null))
					{
						search = this.checkMatchCards( obj1 , cIn2 );
					}
				}
				if (search) break;
			}
		}
		if (!search)
		{
			// The two stack tops are compared last, only when no desk card matched.
			if ((cIn1 != null) && (cIn2 != null))
			{
				search = this.checkMatchCards( cIn1 , cIn2 );
			}
		}
		if (!search)
		{
			// no pair found: point an arrow at a button
			Array<Object> arrowDataArrowDataArray = new Array<Object>(new Object[]{1, 2});
			// Only element 1 of the chosen list is read: 2 by default, giving x 236, and 1 when s0
			// has cards or both s1 and s2 are non-empty, giving x 103.
			if (this.cardsInStack_0.size() > 0)
			{
				arrowDataArrowDataArray = new Array<Object>(new Object[]{3, 1, 3, 2, 3});
			}
			else
			{
				if ((this.cardsInStack_1.size() > 0) && (this.cardsInStack_2.size() > 0))
				{
					arrowDataArrowDataArray = new Array<Object>(new Object[]{4, 1, 4, 2, 4});
				}
			}
			JavaTextureRegionExt trArrow = this.getResources().getTextureRegionFromAtlas( "arrow" );
			final JavaSpriteExt item = new JavaSpriteExt( trArrow );
			item.setAnchor( ((float)( 0.5 )) , ((float)( 0.5 )) );
			if (haxe.lang.Runtime.toInt( arrowDataArrowDataArray.__get(1) ) == 1)
			{
				item.setPosition( 480 - 377 , 470 , 1 );
				this.flyContainer.addChild( item );
			}
			else
			{
				if (haxe.lang.Runtime.toInt( arrowDataArrowDataArray.__get(1) ) == 2)
				{
					item.setPosition( 480 - 244 , 470 , 1 );
					this.flyContainer.addChild( item );
				}
				else
				{
					item.setPosition( 480 - 44 , 470 , 1 );
					this.flyContainer.addChild( item );
				}
			}
			// A single entry marks the hint as an arrow: update bobs it around this y and
			// stopHelpTimer removes it.
			mValsForHelp.__set(0, item.getY());
			mItemsForHelp.__set(0, item);
		}
		return search;
	}
	
	
	public  void _globalTouchUp(Object e,float result,float result1,int result2,int result3)
	{
		// The parameters are not read.
		mInactivityTimer.start();
	}
	
	
	public  void _timerInactivity()
	{
		if (Dialogs.gInst().hasActiveDialog()) return;
		if (PrefsExt.gInst().isSynchronized())
		{
			if (Config.FIRST_GAME) return;
			return;
		}
	}
	
	
	public  void _timerHelp()
	{
		// The current hint is cleared first so its sprites are restored; searchPairs then always
		// leaves a new hint, a pair or an arrow.
		stopHelpTimer();
		searchPairs(null);
	}
	
	
	public  void stopHelpTimer()
	{
		// A one-item hint is the arrow and is removed; a two-item hint gets its saved card
		// rotations back, skipping a null second item. The timer stops in every case, even with no
		// hint.
		if (mItemsForHelp != null)
		{
			if (mItemsForHelp.length == 1)
			{
				flyContainer.removeChild(mItemsForHelp.__get(0));
			}
			else
			{
				mItemsForHelp.__get(0).setRotation( ((float)( haxe.lang.Runtime.toDouble(mValsForHelp.__get(0)) )) );
				if (mItemsForHelp.__get(1) != null)
				{
					mItemsForHelp.__get(1).setRotation( ((float)( haxe.lang.Runtime.toDouble(mValsForHelp.__get(1)) )) );
				}
			}
			mItemsForHelp = null;
			mValsForHelp = null;
		}
		mHelpTimer.stop();
	}
	
	
	public  void startAllTimers()
	{
		// Clears any hint before restarting the help timer.
		stopHelpTimer();
		mHelpTimer.start();
	}
	
	
	public  void changeLanguage()
	{
		String lvl = "";
		// Level number in a normal game, round number in a tournament; the info label uses
		// counter_lbl_0 while deck turns remain and counter_lbl_1 at 0.
		if (LevelsInfo.roundInTournament == 0)
		{
			lvl = LocaleData.getLoc( "game_scr.level_lbl_0" ) + PrefsExt.gInst().getSelectLevel();
		}
		else
		{
			lvl = LocaleData.getLoc( "game_scr.level_lbl_1" ) + LevelsInfo.roundInTournament;
		}
		this.mLvlText.setText( lvl );
		String info = LocaleData.getLoc( "game_scr.counter_lbl_" + ((this.getCoupDeck() > 0) ? "0" : "1") );
		this.mInfoText.setText( info );
	}
	
	
	public  void rateGame()
	{
		int lvl = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "level" ) );
		// rate flags: bit 0 reset done, bits 1-2 answer counter (3 = rated), bits 3-11 level of the last request
		int rate = PrefsExt.gInst().getRate();
		int rated_1 = rate & 1;
		int rated_2 = (rate >> 1) & 3;
		int rated_4 = (rate >> 3) & 511;
		boolean show_dialog = false;
		if (lvl == 5)
		{
			if (rated_2 == 0)
			{
				show_dialog = true;
			}
		}
		else
		{
			if ((lvl > 5) && (lvl < 40))
			{
				if (rated_2 == 0)
				{
					show_dialog = true;
				}
				else
				{
					if (rated_2 == 3)
					{
						show_dialog = false;
					}
					else
					{
						// Example: last request stored at level 7; level 8 gives 1 and no dialog,
						// level 9 gives 2 and a dialog.
						if ((lvl - rated_4) > 1)
						{
							show_dialog = true;
						}
					}
				}
			}
			else
			{
				if (lvl > 50)
				{
					// Above 50 a counter of 3 with bit 0 clear counts as 0; bit 0 is set on the
					// next answer, so this reset happens once.
					if ((rated_1 == 0) && (rated_2 == 3))
					{
						rated_2 = 0;
					}
					if (rated_2 == 0)
					{
						show_dialog = true;
					}
					else
					{
						if (rated_2 == 3)
						{
							show_dialog = false;
						}
						else
						{
							if ((lvl - rated_4) > 1)
							{
								show_dialog = true;
							}
						}
					}
				}
			}
		}
		if (show_dialog)
		{
			StringMap sm = new StringMap();
			sm.set( "title" , LocaleData.getLoc( "confirm_dlg.rate_game.ttl" ) );
			if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "mr"))
			{
			}
			else
			{
				if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "vk"))
				{
				}
			}
			sm.set( "message" , LocaleData.getLoc( "confirm_dlg.rate_game.msg" ) );
			sm.set( "lBtn_label" , LocaleData.getLoc( "confirm_dlg.rate_game.l_btn" ) );
			sm.set( "rBtn_label" , LocaleData.getLoc( "confirm_dlg.rate_game.r_btn" ) );
			ConfirmationDlg.open( this.getResources() , sm , new Closure(this,"clb_rateGameConfirmationDlg") , Dialogs.MODE_POPUP );
		}
	}
	
	
	public  void clb_rateGameConfirmationDlg(StringMap data)
	{
		// rated is true only for the left button; any other result, null included, opens the
		// external URI below.
		boolean rated = ((data != null) && haxe.lang.Runtime.eq(data.get( "button" ), "left")) ? true : false;
		if (!(rated))
		{
			Gdx.net.openURI( "https://play.google.com/store/apps/details?id=ru.dalrenix.egypt" );
		}
		int lvl = haxe.lang.Runtime.toInt( DB.gInst().getAttribute( "userInfo" , "level" ) );
		int rate = PrefsExt.gInst().getRate();
		int rated_1 = rate & 1;
		int rated_2 = (rate >> 1) & 3;
		// Below 40 the new word holds counter + 1 from bit 1 and the level from bit 3, with bit 0
		// dropped; a non-left answer sets counter 3. Example: counter 0 at level 7 stores 2 | 56 =
		// 58 for left and 6 | 56 = 62 otherwise.
		if (lvl < 40)
		{
			if (rated)
			{
				rate = ((rated_2 + 1) << 1);
				PrefsExt.gInst().setRate( ((int)( ((rate) | ((lvl << 3))) )) );
			}
			else
			{
				PrefsExt.gInst().setRate( ((int)( ((6) | ((lvl << 3))) )) );
			}
		}
		else
		{
			// Above 50 bit 0 is set with every answer; levels 40 to 50 store nothing.
			if (lvl > 50)
			{
				if ((rated_1 == 0) && (rated_2 == 3))
				{
					rated_2 = 0;
				}
				if (rated_1 == 0)
				{
					rated_1 = 1;
				}
				if (rated)
				{
					rate = ((rated_2 + 1) << 1);
					PrefsExt.gInst().setRate( ((int)( ((rate) | (rated_1) | ((lvl << 3))) )) );
				}
				else
				{
					PrefsExt.gInst().setRate( ((int)( ((rated_1) | (6) | ((lvl << 3))) )) );
				}
			}
		}
	}
	
	
	@Override
	 public  void keyDown( int keycode){
	
	}
	
	
	@Override
	 public  void keyUp( int keycode){
		// Keys act only when no dialog is open and the state machine is in state_Game; either key
		// opens the exit confirmation.
		if (Dialogs.gInst().hasActiveDialog()) return;
		if (f_s_m.getState() != state_Game) return;
		// back and menu keys
		if ((keycode == 4) || (keycode == 82))
		{
			clickExitGameBtn(null);
		}
	}
	
	
	/**
	 * Fallback for unknown names on read: a check gets Runtime.undefined, an erroring read throws,
	 * otherwise null.
	 */
	@Override
	public  Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck) {
		if (isCheck) {
			return haxe.lang.Runtime.undefined;
		}
		if (throwErrors) {
			throw HaxeException.wrap("Field not found.");
		}
		return null;
	}


	/**
	 * Numeric fallback: throws when asked to, otherwise 0.0.
	 */
	@Override
	public  double __hx_lookupField_f(String field, boolean throwErrors) {
		if (throwErrors) {
			throw HaxeException.wrap("Field not found or incompatible field type.");
		}
		return 0.0;
	}


	/**
	 * Writing an unknown name always throws.
	 */
	@Override
	public  Object __hx_lookupSetField(String field, Object value) {
		throw HaxeException.wrap("Cannot access field for writing.");
	}


	@Override
	public  double __hx_lookupSetField_f(String field, double value) {
		throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}


	/**
	 * Sets numeric fields by name from a double, truncating for int fields (2.7 stores 2 in
	 * mNewLevel); mToAlpha and mFromAlpha come from the base screen. Any other name ends in
	 * __hx_lookupSetField, which throws.
	 */
	@Override
	public  double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
			case "displayComboColor":
				this.displayComboColor = ((int) (value) );
				return value;
			case "tweenText_FromX":
				this.tweenText_FromX = ((float) (value) );
				return value;
			case "tweenText_FromY":
				this.tweenText_FromY = ((float) (value) );
				return value;
			case "mScaleCombo_FromA":
				this.mScaleCombo_FromA = ((float) (value) );
				return value;
			case "mScaleCombo_FromS":
				this.mScaleCombo_FromS = ((float) (value) );
				return value;
			case "mT":
				this.mT = ((float) (value) );
				return value;
			case "tweenText_Sco":
				this.tweenText_Sco = ((int) (value) );
				return value;
			case "tweenText_ToX":
				this.tweenText_ToX = ((float) (value) );
				return value;
			case "tweenText_ToY":
				this.tweenText_ToY = ((float) (value) );
				return value;
			case "mToAlpha":
				this.mToAlpha = ((float) (value) );
				return value;
			case "mScaleCombo_WayA":
				this.mScaleCombo_WayA = ((float) (value) );
				return value;
			case "mScaleCombo_WayS":
				this.mScaleCombo_WayS = ((float) (value) );
				return value;
			case "mNewLevel":
				this.mNewLevel = ((int) (value) );
				return value;
			case "mFromAlpha":
				this.mFromAlpha = ((float) (value) );
				return value;
			default:
				break;
		}
		return this.__hx_lookupSetField_f(field, value);
	}


	@Override
	public  Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Object form of the same: casts the value to the field's type or converts numbers and
		// booleans with Runtime helpers, and also covers base-screen fields such as mBatch, mStage
		// and mKernel. A value of the wrong class fails the cast.
		switch (field) {
			case "state_FlyOneCard":
				this.state_FlyOneCard = ((IState) (value) );
				return value;
			case "mOwnsBatch":
				this.mOwnsBatch = haxe.lang.Runtime.toBool(value);
				return value;
			case "mGlobalLsn":
				this.mGlobalLsn = ((JavaGlobalListener) (value) );
				return value;
			case "buyCoinsBtn":
				this.buyCoinsBtn = ((BuyCoinsBtn) (value) );
				return value;
			case "mList_Items_TourArrow":
				this.mList_Items_TourArrow = ((JavaSpriteExt[]) (value) );
				return value;
			case "displayComboColor":
				this.displayComboColor = haxe.lang.Runtime.toInt(value);
				return value;
			case "tweenForScore":
				this.tweenForScore = ((Tween) (value) );
				return value;
			case "state_OpenNextCard":
				this.state_OpenNextCard = ((IState) (value) );
				return value;
			case "mItemsForHelp":
				this.mItemsForHelp = ((Array) (value) );
				return value;
			case "mTweenTourArrow":
				this.mTweenTourArrow = ((Tween) (value) );
				return value;
			case "listAllCards":
				this.listAllCards = ((Array) (value) );
				return value;
			case "mDialogsContainer":
				this.mDialogsContainer = ((JavaContainerExt) (value) );
				return value;
			case "state_Undo_MatchCards":
				this.state_Undo_MatchCards = ((IState) (value) );
				return value;
			case "mTopButtonsContainer":
				this.mTopButtonsContainer = ((JavaContainerExt) (value) );
				return value;
			case "mLoadHandler":
				this.mLoadHandler = ((Function) (value) );
				return value;
			case "flyContainer":
				this.flyContainer = ((JavaContainerExt) (value) );
				return value;
			case "mProgressHandler":
				this.mProgressHandler = ((Function) (value) );
				return value;
			case "cardsOutTheGame":
				this.cardsOutTheGame = ((Stack) (value) );
				return value;
			case "reserveBkg_0":
				this.reserveBkg_0 = ((JavaSpriteExt) (value) );
				return value;
			case "mBatch":
				this.mBatch = ((Batch) (value) );
				return value;
			case "exitToMainBtn":
				this.exitToMainBtn = ((ExitGameBtn) (value) );
				return value;
			case "mLvlText":
				this.mLvlText = ((JavaTextExt) (value) );
				return value;
			case "mStage":
				this.mStage = ((Stage) (value) );
				return value;
			case "mixBtn":
				this.mixBtn = ((MixBtn) (value) );
				return value;
			case "mHelpTimer":
				this.mHelpTimer = ((TimerExt) (value) );
				return value;
			case "fieldBkg":
				this.fieldBkg = ((JavaSpriteExt) (value) );
				return value;
			case "tweenText_FromX":
				this.tweenText_FromX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "tweenText_FromY":
				this.tweenText_FromY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "state_Undo_ReturnsCards":
				this.state_Undo_ReturnsCards = ((IState) (value) );
				return value;
			case "helpClip":
				this.helpClip = ((JavaSpriteExt) (value) );
				return value;
			case "state_Undo_AddJoker":
				this.state_Undo_AddJoker = ((IState) (value) );
				return value;
			case "mScaleCombo_FromA":
				this.mScaleCombo_FromA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mScaleCombo_FromS":
				this.mScaleCombo_FromS = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mItemForTween":
				this.mItemForTween = ((JavaContainerExt) (value) );
				return value;
			case "state_Undo_MixCards":
				this.state_Undo_MixCards = ((IState) (value) );
				return value;
			case "scorePrb":
				this.scorePrb = ((ScorePrb) (value) );
				return value;
			case "cardsInStack_0":
				this.cardsInStack_0 = ((Stack) (value) );
				return value;
			case "cardsInStack_1":
				this.cardsInStack_1 = ((Stack) (value) );
				return value;
			case "cardsInStack_2":
				this.cardsInStack_2 = ((Stack) (value) );
				return value;
			case "mAssetLoader":
				this.mAssetLoader = ((JavaAssetLoader) (value) );
				return value;
			case "mList_WayY_TourArrow":
				this.mList_WayY_TourArrow = ((float[]) (value) );
				return value;
			case "undoBtn":
				this.undoBtn = ((UndoBtn) (value) );
				return value;
			case "state_Game":
				this.state_Game = ((IState) (value) );
				return value;
			case "state_Undo":
				this.state_Undo = ((IState) (value) );
				return value;
			case "mList_FromY_TourArrow":
				this.mList_FromY_TourArrow = ((float[]) (value) );
				return value;
			case "settingsBtn":
				this.settingsBtn = ((SettingsBtn) (value) );
				return value;
			case "mArrowClip_0":
				this.mArrowClip_0 = ((JavaSpriteExt) (value) );
				return value;
			case "mArrowClip_1":
				this.mArrowClip_1 = ((JavaSpriteExt) (value) );
				return value;
			case "mT":
				this.mT = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "state_JokerJob":
				this.state_JokerJob = ((IState) (value) );
				return value;
			case "combo":
				this.combo = ((Combo) (value) );
				return value;
			case "f_s_m":
				this.f_s_m = ((FSM) (value) );
				return value;
			case "mName":
				this.mName = haxe.lang.Runtime.toString(value);
				return value;
			case "mSkin":
				this.mSkin = ((JavaContainerExt) (value) );
				return value;
			case "mScoTextPos":
				this.mScoTextPos = ((JavaVector2DExt) (value) );
				return value;
			case "state_AddJoker":
				this.state_AddJoker = ((IState) (value) );
				return value;
			case "mKernel":
				this.mKernel = ((JavaKernel) (value) );
				return value;
			case "mLoaded":
				this.mLoaded = haxe.lang.Runtime.toBool(value);
				return value;
			case "snapshots":
				this.snapshots = ((Snapshots) (value) );
				return value;
			case "cardsOnDesk":
				this.cardsOnDesk = ((Stack) (value) );
				return value;
			case "mScoText":
				this.mScoText = ((JavaTextExt) (value) );
				return value;
			case "state_FlyTwoCards":
				this.state_FlyTwoCards = ((IState) (value) );
				return value;
			case "state_MixCards":
				this.state_MixCards = ((IState) (value) );
				return value;
			case "state_ReturnsCards":
				this.state_ReturnsCards = ((IState) (value) );
				return value;
			case "mViewsText":
				this.mViewsText = ((JavaTextExt) (value) );
				return value;
			case "mInfoText":
				this.mInfoText = ((JavaTextExt) (value) );
				return value;
			case "tweenText_Item":
				this.tweenText_Item = ((JavaTextExt) (value) );
				return value;
			case "state_Complete":
				this.state_Complete = ((IState) (value) );
				return value;
			case "state_Preparing":
				this.state_Preparing = ((IState) (value) );
				return value;
			case "cardContainer":
				this.cardContainer = ((JavaContainerExt) (value) );
				return value;
			case "tweenText_PointsX":
				this.tweenText_PointsX = ((Array) (value) );
				return value;
			case "tweenText_PointsY":
				this.tweenText_PointsY = ((Array) (value) );
				return value;
			case "mList_Delays_TourArrow":
				this.mList_Delays_TourArrow = ((float[]) (value) );
				return value;
			case "tweenText_Sco":
				this.tweenText_Sco = haxe.lang.Runtime.toInt(value);
				return value;
			case "tweenText_ToX":
				this.tweenText_ToX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "tweenText_ToY":
				this.tweenText_ToY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "state_Undo_MatchWithJoker":
				this.state_Undo_MatchWithJoker = ((IState) (value) );
				return value;
			case "mValsForHelp":
				this.mValsForHelp = ((Array) (value) );
				return value;
			case "state_Undo_OpenNextCard":
				this.state_Undo_OpenNextCard = ((IState) (value) );
				return value;
			case "mHudCamera":
				this.mHudCamera = ((OrthographicCamera) (value) );
				return value;
			case "mStackBkg_2":
				this.mStackBkg_2 = ((JavaSpriteExt) (value) );
				return value;
			case "mToAlpha":
				this.mToAlpha = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mList_WayX_TourArrow":
				this.mList_WayX_TourArrow = ((float[]) (value) );
				return value;
			case "mScaleCombo_Item":
				this.mScaleCombo_Item = ((JavaSpriteExt) (value) );
				return value;
			case "mScaleCombo_WayA":
				this.mScaleCombo_WayA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mScaleCombo_WayS":
				this.mScaleCombo_WayS = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			case "mList_FromX_TourArrow":
				this.mList_FromX_TourArrow = ((float[]) (value) );
				return value;
			case "mButtonsContainer":
				this.mButtonsContainer = ((JavaContainerExt) (value) );
				return value;
			case "mCardsText":
				this.mCardsText = ((JavaTextExt) (value) );
				return value;
			case "state_Restore":
				this.state_Restore = ((IState) (value) );
				return value;
			case "addJokerBtn":
				this.addJokerBtn = ((JokerBtn) (value) );
				return value;
			case "mNewLevel":
				this.mNewLevel = haxe.lang.Runtime.toInt(value);
				return value;
			case "mInactivityTimer":
				this.mInactivityTimer = ((TimerExt) (value) );
				return value;
			case "mFromAlpha":
				this.mFromAlpha = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			default:
				break;
		}
		return this.__hx_lookupSetField(field, value);
	}


	@Override
	public  Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		// Fields return their current value, numbers boxed; methods return a new Closure bound to
		// this screen on every read; unknown names go to __hx_lookupField.
		switch (field) {
			case "appleItem":
				return new Closure(this, "appleItem");
			case "state_FlyOneCard":
				return this.state_FlyOneCard;
			case "clb_completeTournament":
				return new Closure(this, "clb_completeTournament");
			case "_clickSettingsBtn":
				return new Closure(this, "_clickSettingsBtn");
			case "getResources":
				return new Closure(this, "getResources");
			case "getAddedScore":
				return new Closure(this, "getAddedScore");
			case "flightScore_completed":
				return new Closure(this, "flightScore_completed");
			case "clb_SettingsDlg":
				return new Closure(this, "clb_SettingsDlg");
			case "changeLanguage":
				return new Closure(this, "changeLanguage");
			case "mOwnsBatch":
				return this.mOwnsBatch;
			case "mGlobalLsn":
				return this.mGlobalLsn;
			case "_clickUndoBtn":
				return new Closure(this, "_clickUndoBtn");
			case "final_fadeOut":
				return new Closure(this, "final_fadeOut");
			case "buyCoinsBtn":
				return this.buyCoinsBtn;
			case "mList_Items_TourArrow":
				return this.mList_Items_TourArrow;
			case "displayComboColor":
				return this.displayComboColor;
			case "hasCoupDeck":
				return new Closure(this, "hasCoupDeck");
			case "tweenForScore":
				return this.tweenForScore;
			case "handler_updateButtons":
				return new Closure(this, "handler_updateButtons");
			case "changeCombo":
				return new Closure(this, "changeCombo");
			case "state_OpenNextCard":
				return this.state_OpenNextCard;
			case "mItemsForHelp":
				return this.mItemsForHelp;
			case "updateViewCoupDeck":
				return new Closure(this, "updateViewCoupDeck");
			case "clb_exitFromGameConfirmationDlg":
				return new Closure(this, "clb_exitFromGameConfirmationDlg");
			case "mTweenTourArrow":
				return this.mTweenTourArrow;
			case "listAllCards":
				return this.listAllCards;
			case "_timerHelp":
				return new Closure(this, "_timerHelp");
			case "mDialogsContainer":
				return this.mDialogsContainer;
			case "state_Undo_MatchCards":
				return this.state_Undo_MatchCards;
			case "updateDisplayComboColor":
				return new Closure(this, "updateDisplayComboColor");
			case "mTopButtonsContainer":
				return this.mTopButtonsContainer;
			case "mLoadHandler":
				return this.mLoadHandler;
			case "checkMatchCards":
				return new Closure(this, "checkMatchCards");
			case "addScore":
				return new Closure(this, "addScore");
			case "flyContainer":
				return this.flyContainer;
			case "mProgressHandler":
				return this.mProgressHandler;
			case "cardsOutTheGame":
				return this.cardsOutTheGame;
			case "reserveBkg_0":
				return this.reserveBkg_0;
			case "mBatch":
				return this.mBatch;
			case "exitToMainBtn":
				return this.exitToMainBtn;
			case "liftUp":
				return new Closure(this, "liftUp");
			case "loaded":
				return new Closure(this, "loaded");
			case "mLvlText":
				return this.mLvlText;
			case "mStage":
				return this.mStage;
			case "mixBtn":
				return this.mixBtn;
			case "_duringTween_tourArrow":
				return new Closure(this, "_duringTween_tourArrow");
			case "progress":
				return new Closure(this, "progress");
			case "mHelpTimer":
				return this.mHelpTimer;
			case "render":
				return new Closure(this, "render");
			case "resize":
				return new Closure(this, "resize");
			case "fieldBkg":
				return this.fieldBkg;
			case "tweenText_FromX":
				return this.tweenText_FromX;
			case "tweenText_FromY":
				return this.tweenText_FromY;
			case "state_Undo_ReturnsCards":
				return this.state_Undo_ReturnsCards;
			case "update":
				return new Closure(this, "update");
			case "keyDown":
				return new Closure(this, "keyDown");
			case "clb_TournamentCompleteDlg":
				return new Closure(this, "clb_TournamentCompleteDlg");
			case "flightScore_stop":
				return new Closure(this, "flightScore_stop");
			case "helpClip":
				return this.helpClip;
			case "startAllTimers":
				return new Closure(this, "startAllTimers");
			case "loadAssets":
				return new Closure(this, "loadAssets");
			case "state_Undo_AddJoker":
				return this.state_Undo_AddJoker;
			case "stopHelpTimer":
				return new Closure(this, "stopHelpTimer");
			case "mScaleCombo_FromA":
				return this.mScaleCombo_FromA;
			case "mScaleCombo_FromS":
				return this.mScaleCombo_FromS;
			case "getBezierData":
				return new Closure(this, "getBezierData");
			case "mItemForTween":
				return this.mItemForTween;
			case "updateScore":
				return new Closure(this, "updateScore");
			case "state_Undo_MixCards":
				return this.state_Undo_MixCards;
			case "callback_applyItem":
				return new Closure(this, "callback_applyItem");
			case "searchPairs":
				return new Closure(this, "searchPairs");
			case "_duringTween_fadeIn":
				return new Closure(this, "_duringTween_fadeIn");
			case "clb_LevelCompleteDlg":
				return new Closure(this, "clb_LevelCompleteDlg");
			case "scorePrb":
				return this.scorePrb;
			case "cardsInStack_0":
				return this.cardsInStack_0;
			case "cardsInStack_1":
				return this.cardsInStack_1;
			case "cardsInStack_2":
				return this.cardsInStack_2;
			case "mAssetLoader":
				return this.mAssetLoader;
			case "start_fadeIn":
				return new Closure(this, "start_fadeIn");
			case "getComboColor":
				return new Closure(this, "getComboColor");
			case "mList_WayY_TourArrow":
				return this.mList_WayY_TourArrow;
			case "undoBtn":
				return this.undoBtn;
			case "exitFromGame":
				return new Closure(this, "exitFromGame");
			case "initCards":
				return new Closure(this, "initCards");
			case "_timerInactivity":
				return new Closure(this, "_timerInactivity");
			case "state_Game":
				return this.state_Game;
			case "state_Undo":
				return this.state_Undo;
			case "mList_FromY_TourArrow":
				return this.mList_FromY_TourArrow;
			case "settingsBtn":
				return this.settingsBtn;
			case "changeScreen":
				return new Closure(this, "changeScreen");
			case "clb_TaskDlg":
				return new Closure(this, "clb_TaskDlg");
			case "_updateTextFields":
				return new Closure(this, "_updateTextFields");
			case "getSkin":
				return new Closure(this, "getSkin");
			case "mArrowClip_0":
				return this.mArrowClip_0;
			case "mArrowClip_1":
				return this.mArrowClip_1;
			case "mT":
				return this.mT;
			case "hide":
				return new Closure(this, "hide");
			case "show":
				return new Closure(this, "show");
			case "_clickAddJokerBtn":
				return new Closure(this, "_clickAddJokerBtn");
			case "clb_completeGame":
				return new Closure(this, "clb_completeGame");
			case "state_JokerJob":
				return this.state_JokerJob;
			case "combo":
				return this.combo;
			case "f_s_m":
				return this.f_s_m;
			case "_duringTween_fadeOut":
				return new Closure(this, "_duringTween_fadeOut");
			case "keyUp":
				return new Closure(this, "keyUp");
			case "mName":
				return this.mName;
			case "mSkin":
				return this.mSkin;
			case "mScoTextPos":
				return this.mScoTextPos;
			case "exitToMain":
				return new Closure(this, "exitToMain");
			case "state_AddJoker":
				return this.state_AddJoker;
			case "mKernel":
				return this.mKernel;
			case "mLoaded":
				return this.mLoaded;
			case "snapshots":
				return this.snapshots;
			case "cardsOnDesk":
				return this.cardsOnDesk;
			case "mScoText":
				return this.mScoText;
			case "clb_rateGameConfirmationDlg":
				return new Closure(this, "clb_rateGameConfirmationDlg");
			case "getCamera":
				return new Closure(this, "getCamera");
			case "state_FlyTwoCards":
				return this.state_FlyTwoCards;
			case "state_MixCards":
				return this.state_MixCards;
			case "state_ReturnsCards":
				return this.state_ReturnsCards;
			case "rateGame":
				return new Closure(this, "rateGame");
			case "clickExitGameBtn":
				return new Closure(this, "clickExitGameBtn");
			case "setComboColor":
				return new Closure(this, "setComboColor");
			case "getScoTextPos":
				return new Closure(this, "getScoTextPos");
			case "mViewsText":
				return this.mViewsText;
			case "_clickMixBtn":
				return new Closure(this, "_clickMixBtn");
			case "clb_TournamentInformationDlg":
				return new Closure(this, "clb_TournamentInformationDlg");
			case "_clickBuyCoinsBtn":
				return new Closure(this, "_clickBuyCoinsBtn");
			case "getKernel":
				return new Closure(this, "getKernel");
			case "clb_roundCompleteDlg":
				return new Closure(this, "clb_roundCompleteDlg");
			case "clb_BuyCoinsDlg":
				return new Closure(this, "clb_BuyCoinsDlg");
			case "mInfoText":
				return this.mInfoText;
			case "tweenText_Item":
				return this.tweenText_Item;
			case "state_Complete":
				return this.state_Complete;
			case "state_Preparing":
				return this.state_Preparing;
			case "clining":
				return new Closure(this, "clining");
			case "clb_checkTask":
				return new Closure(this, "clb_checkTask");
			case "_globalTouchUp":
				return new Closure(this, "_globalTouchUp");
			case "cardContainer":
				return this.cardContainer;
			case "_duringTween_scaleCombo":
				return new Closure(this, "_duringTween_scaleCombo");
			case "tweenText_PointsX":
				return this.tweenText_PointsX;
			case "tweenText_PointsY":
				return this.tweenText_PointsY;
			case "mList_Delays_TourArrow":
				return this.mList_Delays_TourArrow;
			case "tweenText_Sco":
				return this.tweenText_Sco;
			case "tweenText_ToX":
				return this.tweenText_ToX;
			case "tweenText_ToY":
				return this.tweenText_ToY;
			case "state_Undo_MatchWithJoker":
				return this.state_Undo_MatchWithJoker;
			case "mValsForHelp":
				return this.mValsForHelp;
			case "state_Undo_OpenNextCard":
				return this.state_Undo_OpenNextCard;
			case "start_fadeOut":
				return new Closure(this, "start_fadeOut");
			case "mHudCamera":
				return this.mHudCamera;
			case "setCombo":
				return new Closure(this, "setCombo");
			case "setScore":
				return new Closure(this, "setScore");
			case "mStackBkg_2":
				return this.mStackBkg_2;
			case "mToAlpha":
				return this.mToAlpha;
			case "mList_WayX_TourArrow":
				return this.mList_WayX_TourArrow;
			case "openTopCards":
				return new Closure(this, "openTopCards");
			case "mScaleCombo_Item":
				return this.mScaleCombo_Item;
			case "mScaleCombo_WayA":
				return this.mScaleCombo_WayA;
			case "mScaleCombo_WayS":
				return this.mScaleCombo_WayS;
			case "changeEnableForUndoButton":
				return new Closure(this, "changeEnableForUndoButton");
			case "destroy":
				return new Closure(this, "destroy");
			case "mList_FromX_TourArrow":
				return this.mList_FromX_TourArrow;
			case "setCoupDeck":
				return new Closure(this, "setCoupDeck");
			case "numCardsInReserve":
				return new Closure(this, "numCardsInReserve");
			case "getCoupDeck":
				return new Closure(this, "getCoupDeck");
			case "mButtonsContainer":
				return this.mButtonsContainer;
			case "mCardsText":
				return this.mCardsText;
			case "state_Restore":
				return this.state_Restore;
			case "final_fadeIn":
				return new Closure(this, "final_fadeIn");
			case "getBatch":
				return new Closure(this, "getBatch");
			case "getCombo":
				return new Closure(this, "getCombo");
			case "getScore":
				return new Closure(this, "getScore");
			case "getStage":
				return new Closure(this, "getStage");
			case "addJokerBtn":
				return this.addJokerBtn;
			case "mNewLevel":
				return this.mNewLevel;
			case "mInactivityTimer":
				return this.mInactivityTimer;
			case "duringTween_text":
				return new Closure(this, "duringTween_text");
			case "mFromAlpha":
				return this.mFromAlpha;
			case "assetsReady":
				return new Closure(this, "assetsReady");
			default:
				break;
		}
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}


	@Override
	public  double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		// Numeric fields only; anything else goes to __hx_lookupField_f.
		switch (field) {
			case "displayComboColor":
				return this.displayComboColor;
			case "tweenText_FromX":
				return this.tweenText_FromX;
			case "tweenText_FromY":
				return this.tweenText_FromY;
			case "mScaleCombo_FromA":
				return this.mScaleCombo_FromA;
			case "mScaleCombo_FromS":
				return this.mScaleCombo_FromS;
			case "mT":
				return this.mT;
			case "tweenText_Sco":
				return this.tweenText_Sco;
			case "tweenText_ToX":
				return this.tweenText_ToX;
			case "tweenText_ToY":
				return this.tweenText_ToY;
			case "mToAlpha":
				return this.mToAlpha;
			case "mScaleCombo_WayA":
				return this.mScaleCombo_WayA;
			case "mScaleCombo_WayS":
				return this.mScaleCombo_WayS;
			case "mNewLevel":
				return this.mNewLevel;
			case "mFromAlpha":
				return this.mFromAlpha;
			default:
				break;
		}
		return this.__hx_lookupField_f(field, throwErrors);
	}


	@Override
	public  Object __hx_invokeField(String field, Array dynargs) {
		// Calls a method by name with dynargs converted to each parameter type in order; void
		// methods return null. Base-screen methods go to Runtime.slowCallField, and any other name
		// is fetched with __hx_getField with errors on and then invoked, so an unknown name
		// throws.
		switch (field) {
			case "appleItem":
				this.appleItem(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "clb_completeTournament":
				this.clb_completeTournament(dynargs.__get(0));
				break;
			case "_clickSettingsBtn":
				this._clickSettingsBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "changeScreen":
			case "loadAssets":
			case "final_fadeOut":
			case "_duringTween_fadeOut":
			case "start_fadeOut":
			case "final_fadeIn":
			case "_duringTween_fadeIn":
			case "start_fadeIn":
			case "loaded":
			case "progress":
			case "getResources":
			case "getStage":
			case "getSkin":
			case "getBatch":
			case "getCamera":
			case "getKernel":
			case "hide":
			case "show":
			case "resize":
			case "render":
			case "keyUp":
			case "keyDown":
			case "assetsReady":
			case "update":
			case "destroy":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "getAddedScore":
				return this.getAddedScore(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)));
			case "flightScore_completed":
				this.flightScore_completed();
				break;
			case "clb_SettingsDlg":
				this.clb_SettingsDlg(dynargs.__get(0));
				break;
			case "changeLanguage":
				this.changeLanguage();
				break;
			case "_clickUndoBtn":
				this._clickUndoBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "hasCoupDeck":
				return this.hasCoupDeck();
			case "handler_updateButtons":
				this.handler_updateButtons();
				break;
			case "changeCombo":
				this.changeCombo(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)));
				break;
			case "updateViewCoupDeck":
				this.updateViewCoupDeck();
				break;
			case "clb_exitFromGameConfirmationDlg":
				this.clb_exitFromGameConfirmationDlg(((StringMap) (dynargs.__get(0))));
				break;
			case "_timerHelp":
				this._timerHelp();
				break;
			case "updateDisplayComboColor":
				this.updateDisplayComboColor(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "checkMatchCards":
				return this.checkMatchCards(((Card) (dynargs.__get(0))), ((Card) (dynargs.__get(1))));
			case "addScore":
				this.addScore(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "liftUp":
				this.liftUp(((JavaSpriteExt) (dynargs.__get(0))));
				break;
			case "_duringTween_tourArrow":
				this._duringTween_tourArrow(((Tween) (dynargs.__get(0))));
				break;
			case "clb_TournamentCompleteDlg":
				this.clb_TournamentCompleteDlg(dynargs.__get(0));
				break;
			case "flightScore_stop":
				this.flightScore_stop();
				break;
			case "startAllTimers":
				this.startAllTimers();
				break;
			case "stopHelpTimer":
				this.stopHelpTimer();
				break;
			case "getBezierData":
				return this.getBezierData(((JavaVector2DExt) (dynargs.__get(0))), ((JavaVector2DExt) (dynargs.__get(1))));
			case "updateScore":
				this.updateScore();
				break;
			case "callback_applyItem":
				this.callback_applyItem(dynargs.__get(0));
				break;
			case "searchPairs":
				return this.searchPairs(dynargs.__get(0));
			case "clb_LevelCompleteDlg":
				this.clb_LevelCompleteDlg(((StringMap) (dynargs.__get(0))));
				break;
			case "getComboColor":
				return this.getComboColor();
			case "exitFromGame":
				this.exitFromGame(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "initCards":
				this.initCards(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "_timerInactivity":
				this._timerInactivity();
				break;
			case "clb_TaskDlg":
				this.clb_TaskDlg(((StringMap) (dynargs.__get(0))));
				break;
			case "_updateTextFields":
				this._updateTextFields(((EventDB) (dynargs.__get(0))));
				break;
			case "_clickAddJokerBtn":
				this._clickAddJokerBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "clb_completeGame":
				this.clb_completeGame(dynargs.__get(0));
				break;
			case "exitToMain":
				this.exitToMain(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "clb_rateGameConfirmationDlg":
				this.clb_rateGameConfirmationDlg(((StringMap) (dynargs.__get(0))));
				break;
			case "rateGame":
				this.rateGame();
				break;
			case "clickExitGameBtn":
				this.clickExitGameBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "setComboColor":
				this.setComboColor(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "getScoTextPos":
				return this.getScoTextPos();
			case "_clickMixBtn":
				this._clickMixBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "clb_TournamentInformationDlg":
				this.clb_TournamentInformationDlg(dynargs.__get(0));
				break;
			case "_clickBuyCoinsBtn":
				this._clickBuyCoinsBtn(((JavaControl) (dynargs.__get(0))));
				break;
			case "clb_roundCompleteDlg":
				this.clb_roundCompleteDlg(dynargs.__get(0));
				break;
			case "clb_BuyCoinsDlg":
				this.clb_BuyCoinsDlg(((StringMap) (dynargs.__get(0))));
				break;
			case "clining":
				this.clining();
				break;
			case "clb_checkTask":
				this.clb_checkTask(dynargs.__get(0));
				break;
			case "_globalTouchUp":
				this._globalTouchUp(dynargs.__get(0), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1)))), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(2)))), haxe.lang.Runtime.toInt(dynargs.__get(3)), haxe.lang.Runtime.toInt(dynargs.__get(4)));
				break;
			case "_duringTween_scaleCombo":
				this._duringTween_scaleCombo(((Tween) (dynargs.__get(0))));
				break;
			case "setCombo":
				this.setCombo(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "setScore":
				this.setScore(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "openTopCards":
				this.openTopCards(((Function) (dynargs.__get(0))));
				break;
			case "changeEnableForUndoButton":
				this.changeEnableForUndoButton();
				break;
			case "setCoupDeck":
				this.setCoupDeck(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "numCardsInReserve":
				this.numCardsInReserve();
				break;
			case "getCoupDeck":
				return this.getCoupDeck();
			case "getCombo":
				return this.getCombo();
			case "getScore":
				return this.getScore();
			case "duringTween_text":
				this.duringTween_text(((Tween) (dynargs.__get(0))));
				break;
			default:
				return ((Function) (this.__hx_getField(field, true, false, false))).__hx_invokeDynamic(dynargs);
		}
		return null;
	}


	@Override
	public  void __hx_getFields(Array<String> baseArr) {
		// Appends every field name, base-screen fields first; methods are not listed.
		baseArr.push("mToAlpha");
		baseArr.push("mFromAlpha");
		baseArr.push("mItemForTween");
		baseArr.push("mAssetLoader");
		baseArr.push("mSkin");
		baseArr.push("mLoaded");
		baseArr.push("mBatch");
		baseArr.push("mOwnsBatch");
		baseArr.push("mStage");
		baseArr.push("mProgressHandler");
		baseArr.push("mLoadHandler");
		baseArr.push("mKernel");
		baseArr.push("mHudCamera");
		baseArr.push("mName");
		baseArr.push("mInactivityTimer");
		baseArr.push("mGlobalLsn");
		baseArr.push("mList_Delays_TourArrow");
		baseArr.push("mList_WayY_TourArrow");
		baseArr.push("mList_WayX_TourArrow");
		baseArr.push("mList_FromY_TourArrow");
		baseArr.push("mList_FromX_TourArrow");
		baseArr.push("mList_Items_TourArrow");
		baseArr.push("mTweenTourArrow");
		baseArr.push("mScaleCombo_WayA");
		baseArr.push("mScaleCombo_WayS");
		baseArr.push("mScaleCombo_FromA");
		baseArr.push("mScaleCombo_FromS");
		baseArr.push("mScaleCombo_Item");
		baseArr.push("tweenText_PointsY");
		baseArr.push("tweenText_PointsX");
		baseArr.push("tweenText_ToY");
		baseArr.push("tweenText_ToX");
		baseArr.push("tweenText_FromY");
		baseArr.push("tweenText_FromX");
		baseArr.push("tweenText_Sco");
		baseArr.push("tweenText_Item");
		baseArr.push("tweenForScore");
		baseArr.push("mNewLevel");
		baseArr.push("mT");
		baseArr.push("mValsForHelp");
		baseArr.push("mItemsForHelp");
		baseArr.push("mHelpTimer");
		baseArr.push("mScoTextPos");
		baseArr.push("helpClip");
		baseArr.push("mArrowClip_1");
		baseArr.push("mArrowClip_0");
		baseArr.push("displayComboColor");
		baseArr.push("state_Restore");
		baseArr.push("state_Undo_AddJoker");
		baseArr.push("state_Undo_MixCards");
		baseArr.push("state_Undo_ReturnsCards");
		baseArr.push("state_Undo_OpenNextCard");
		baseArr.push("state_Undo_MatchCards");
		baseArr.push("state_Undo_MatchWithJoker");
		baseArr.push("state_Undo");
		baseArr.push("state_JokerJob");
		baseArr.push("state_AddJoker");
		baseArr.push("state_MixCards");
		baseArr.push("state_ReturnsCards");
		baseArr.push("state_OpenNextCard");
		baseArr.push("state_Complete");
		baseArr.push("state_FlyTwoCards");
		baseArr.push("state_FlyOneCard");
		baseArr.push("state_Game");
		baseArr.push("state_Preparing");
		baseArr.push("f_s_m");
		baseArr.push("cardsOutTheGame");
		baseArr.push("cardsInStack_2");
		baseArr.push("cardsInStack_1");
		baseArr.push("cardsInStack_0");
		baseArr.push("cardsOnDesk");
		baseArr.push("listAllCards");
		baseArr.push("snapshots");
		baseArr.push("mInfoText");
		baseArr.push("mCardsText");
		baseArr.push("mViewsText");
		baseArr.push("mLvlText");
		baseArr.push("mScoText");
		baseArr.push("combo");
		baseArr.push("reserveBkg_0");
		baseArr.push("fieldBkg");
		baseArr.push("mStackBkg_2");
		baseArr.push("exitToMainBtn");
		baseArr.push("settingsBtn");
		baseArr.push("undoBtn");
		baseArr.push("addJokerBtn");
		baseArr.push("mixBtn");
		baseArr.push("buyCoinsBtn");
		baseArr.push("scorePrb");
		baseArr.push("mDialogsContainer");
		baseArr.push("mButtonsContainer");
		baseArr.push("mTopButtonsContainer");
		baseArr.push("flyContainer");
		baseArr.push("cardContainer");
	}


	@Override
	public  boolean __hx_deleteField(String field) {
		// Fields cannot be removed by name, so this always returns false.
		return false;
	}
}
