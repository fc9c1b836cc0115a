/*
 * Runs the opening deal of a round as one state of the game screen's state machine. enter locks
 * the screen's inputs and calls preparingForRound, which builds a shuffled deck, places every card
 * face down in the stack and tweens them into a pile. When that tween ends, fillDesk pops cards
 * from the stack to their layout positions with a second tween, then asks the owner to open the
 * top cards. flipCard_complete either slides in a help panel on level 1 or calls
 * completePreparing, which switches the owner to its game state. Each setup method fills the
 * per-card arrays and the from/way fields that its tween callback reads, so they must be set
 * before the tween starts.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.InfoLevel;
import ru.dalrenix.egypt.structures.InfoLevelExt;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SPreparing extends HxObject implements IState
{
	/**
	 * Takes the Haxe runtime's EmptyObject path and skips the constructor hook, leaving every
	 * field at its Java default.
	 */
	public SPreparing( EmptyObject empty )
	{
		
	}
	
	public SPreparing( )
	{
		ru.dalrenix.egypt.statesInGame.SPreparing.__hx_ctor_ru_dalrenix_egypt_statesInGame_SPreparing(this);
	}
	
	
	/**
	 * Empty, so a new instance starts with null arrays, a null owner and zero scalars until
	 * setOwner and enter fill them.
	 */
	public static   void __hx_ctor_ru_dalrenix_egypt_statesInGame_SPreparing( ru.dalrenix.egypt.statesInGame.SPreparing preparing )
	{
	}
	
	
	/**
	 * Screen whose cards, containers, buttons and state machine this state drives; setOwner must
	 * set it before enter, because enter dereferences it.
	 */
	public  GameScr mOwner;
	
	/**
	 * Cards animated by the current phase: the whole deck during the pile tween, then only the
	 * dealt cards during the layout tween.
	 */
	public  Card[] mListItems;
	
	/**
	 * Per-card progress markers: 4 means the card has been snapped to its end position, and 1 in
	 * the layout tween means its deal sound and lift have already run.
	 */
	public  int[] mListStates;
	
	/**
	 * Per-card start offsets in seconds, measured against the tween's elapsed time, which produce
	 * the staggered motion.
	 */
	public  float[] mListDelays;
	
	public  float[] mListFromX;
	
	public  float[] mListFromY;
	
	/**
	 * Per-card offsets, not absolute targets: the layout tween adds way * t / 0.5 to the from
	 * value.
	 */
	public  float[] mListWayX;
	
	public  float[] mListWayY;
	
	public  float[] mListFromR;
	
	public  float[] mListWayR;
	
	/**
	 * Shared scalars: in the pile tween mWayX/mWayY hold the absolute pile position, but in the
	 * help tween mWayX and mWayA hold offsets added to mFromX and mFromA.
	 */
	public  float mWayA;
	
	public  float mWayY;
	
	public  float mWayX;
	
	public  float mFromA;
	
	public  float mFromY;
	
	public  float mFromX;
	
	public  JavaSpriteExt mItemForTween;
	
	/**
	 * Decremented by flipCard_complete; the help panel or the state change runs only once this
	 * count is no longer above zero.
	 */
	public  int mCount;
	
	
	@Override public  void setOwner( java.lang.Object mOwner )
	{
		// The cast throws ClassCastException if the state machine passes anything other than a
		// GameScr.
		this.mOwner = ((GameScr) (mOwner) );
	}
	
	
	@Override public  void enter( )
	{
		// Blocks input on both backgrounds and locks all six buttons before dealing, so the player
		// cannot act while cards are still moving.
		this.mOwner.fieldBkg.setInteractive(false);
		this.mOwner.reserveBkg_0.setInteractive(false);
		this.mOwner.mixBtn.setLock(true);
		this.mOwner.addJokerBtn.setLock(true);
		this.mOwner.undoBtn.setLock(true);
		this.mOwner.exitToMainBtn.setLock(true);
		this.mOwner.settingsBtn.setLock(true);
		this.mOwner.buyCoinsBtn.setLock(true);
		this.preparingForRound();
	}
	
	
	@Override public  void update( float elapsedTime )
	{
	}
	
	
	@Override public  void exit( )
	{
		// Drops the per-card arrays so the cards they reference are no longer held after the state
		// ends; the scalar fields keep their values.
		this.mListItems = null;
		this.mListDelays = null;
		this.mListStates = null;
		this.mListFromX = null;
		this.mListFromY = null;
		this.mListWayX = null;
		this.mListWayY = null;
		this.mListFromR = null;
		this.mListWayR = null;
	}
	
	
	@Override public  void setData( haxe.ds.StringMap _Object )
	{
	}
	
	
	public  void preparingForRound( )
	{
		InfoLevelExt list = LevelsInfo.getInfoLevelExt();
		// Packs needed to cover the layout, rounded up: for example, 60 layout cards with a pack
		// size of 52 give base 2 and amount 104.
		int base = ((int) (java.lang.Math.ceil(( ( list.crd.length) / ((double) ( Constants.numberCardsInPack )) ))) );
		int amount = ( base * Constants.numberCardsInPack) ;
		Array myArr = new Array();
		{
			int pack = 0;
			while (( pack < base ))
			{
				pack++;
				// Appends one full set of base card ids per pack; concat returns a new array, so
				// the result is assigned back.
				myArr = myArr.concat(ru.dalrenix.egypt.Card.GET_BASE_CARDS());
			}
			
		}
		
		
		if (( list.jkr > 0 ))
		{
			int joker = 0;
			int jokerCount = list.jkr;
			while (( joker < jokerCount ))
			{
				joker++;
				// Each joker is drawn at random from index 0 or 1 of the extra cards, so duplicate
				// joker ids are possible.
				int id = MathExt.random(0, 1);
				myArr.push(haxe.lang.Runtime.toInt(Card.GET_EXTRA_CARDS().__get(id)));
			}
			
			// amount is kept equal to the number of ids in myArr, so the deal loop below draws a
			// distinct id for every card.
			amount += list.jkr;
		}
		
		// A stored btJoker flag of 1 adds both extra cards on top of the level's jokers, and
		// amount grows by 2 to match.
		if (haxe.lang.Runtime.eq((( ru.dalrenix.basis.base.database.DB.gInst().getAttribute("gameInfo", "btJoker") )), 1))
		{
			myArr = myArr.concat(ru.dalrenix.egypt.Card.GET_EXTRA_CARDS());
			amount += 2;
		}
		
		// initCards must fill listAllCards with at least amount cards, since the loop reads
		// indices 0 to amount-1.
		this.mOwner.initCards(amount);
		this.mListItems = new Card[amount];
		this.mListDelays = new float[amount];
		this.mListStates = new int[amount];
		{
			int pos = 0;
			while (( pos < amount ))
			{
				pos++;
				int cntr1 = ( pos - 1);
				Card itm = this.mOwner.listAllCards.__get(cntr1);
				// Picks a random remaining id and the splice below removes it, so the loop deals
				// myArr in random order without reuse.
				int id1 = MathExt.random(0, ( myArr.length - 1 ));
				itm.setData(haxe.lang.Runtime.toInt(myArr.__get(id1)));
				itm.switchClosed();
				this.mOwner.cardContainer.addChild(( itm.skin ));
				myArr.splice(id1, 1);
				this.mOwner.cardsInStack_0.push(itm);
				this.mListItems[cntr1] = itm;
				// Staggers starts by 10 ms per card: card 50 begins moving at 0.5 s.
				this.mListDelays[cntr1] = (0.01F * cntr1);
				this.mListStates[cntr1] = 1;
			}
			
		}
		
		
		ru.dalrenix.basis.base.util.Audios.playSound("shuffle");
		this.mFromX = 404;
		this.mFromY = 700;
		this.mWayX = this.mOwner.cardsInStack_0.getPosition().x;
		this.mWayY = this.mOwner.cardsInStack_0.getPosition().y;
		// The tween lasts 0.01*amount + 0.5 s, so the last card, which starts at 0.01*(amount-1),
		// finishes its 0.5 s move inside it: with 104 cards the duration is 1.54 s and the last
		// card lands at 1.53 s.
		Tween tw = new Tween(((float) ( ( 0.01F * amount ) + 0.5 )), 0, null, true, null);
		tw.clbUpdate = new Closure(this, "_duringTween1");
		tw.start();
	}
	
	
	/**
	 * Moves each started card along a straight line from the fixed deal point to the stack
	 * position over 0.5 s, and starts fillDesk when the tween reports state 4.
	 */
	public  void _duringTween1( ru.dalrenix.basis.base.tween.Tween ev )
	{
		float elapsedTime = ev.getTime();
		{
			int pos = 0;
			Card[] items = this.mListItems;
			while (( pos < items.length ))
			{
				Card itm = items[pos];
				pos++;
				int cntr = ( pos - 1 );
				float startTime = this.mListDelays[cntr];
				if (( startTime <= elapsedTime ))
				{
					float workTime = ( elapsedTime - startTime );
					// each card in the pile is shifted slightly by its index
					float shift = ((float) ( cntr * 0.1 ) );
					// shift appears on both ends of the move, so it cancels in the difference;
					// each card travels the same distance but ends offset by cntr*0.1 px. For
					// example, card 20 at workTime 0.25 is halfway, shifted by 2 px.
					if (( workTime < 0.5F ))
					{
						itm.skin.setPosition(( ( this.mFromX + shift ) + ( ( ( ( this.mWayX + shift ) - ( this.mFromX + shift ) ) * workTime ) / 0.5F ) ), ( ( this.mFromY + shift ) + ( ( ( ( this.mWayY + shift ) - ( this.mFromY + shift ) ) * workTime ) / 0.5F ) ));
					}
					else if (( this.mListStates[cntr] != 4 ))
					{
						this.mListStates[cntr] = 4;
						itm.skin.setPosition(( ( this.mFromX + shift ) + ( ( ( ( this.mWayX + shift ) - ( this.mFromX + shift ) ) * 0.5F ) / 0.5F ) ), ( ( this.mFromY + shift ) + ( ( ( ( this.mWayY + shift ) - ( this.mFromY + shift ) ) * 0.5F ) / 0.5F ) ));
					}
					
				}
				
			}
			
		}
		
		
		if (( ev.getState() == 4 ))
		{
			this.fillDesk();
		}
		
	}
	
	
	public  void fillDesk( )
	{
		// Tournament rounds take the progress bar's bounds and star thresholds from the tournament
		// rating entries, using index 0 as the maximum; other rounds use the level's scoMin,
		// scoMid and scoMax.
		InfoLevel dataLvl = LevelsInfo.getInfoLevel();
		if (( LevelsInfo.roundInTournament > 0 ))
		{
			this.mOwner.scorePrb.setBounds(0, ((RatingData) Config.tournamentRating().__get(0)).getScore());
			this.mOwner.scorePrb.setStars(((RatingData) Config.tournamentRating().__get(2)).getScore(), ((RatingData) Config.tournamentRating().__get(1)).getScore(), ((RatingData) Config.tournamentRating().__get(0)).getScore());
		}
		else
		{
			this.mOwner.scorePrb.setBounds(0, dataLvl.scoMax);
			this.mOwner.scorePrb.setStars(dataLvl.scoMin, dataLvl.scoMid, dataLvl.scoMax);
		}
		
		this.mOwner.updateScore();
		InfoLevelExt list = LevelsInfo.getInfoLevelExt();
		// The coup deck size is the level's cps plus the stored btCoup attribute, added through
		// the Haxe runtime before being converted to int.
		this.mOwner.setCoupDeck(haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(list.cps, DB.gInst().getAttribute("gameInfo", "btCoup"))));
		this.mOwner.updateViewCoupDeck();
		// Only as many cards as the layout holds are dealt; the rest stay in cardsInStack_0 as the
		// stack.
		Array tmpCrs = list.getCopyCards();
		int len = tmpCrs.length;
		this.mListItems = new Card[len];
		this.mListFromX = new float[len];
		this.mListFromY = new float[len];
		this.mListFromR = new float[len];
		this.mListWayX = new float[len];
		this.mListWayY = new float[len];
		this.mListWayR = new float[len];
		this.mListDelays = new float[len];
		this.mListStates = new int[len];
		{
			int pos = 0;
			while (( pos < len ))
			{
				pos++;
				int cntr = ( pos - 1);
				// Pops from the top of the stack, so the last card pushed in preparingForRound is
				// dealt first.
				Card itm = this.mOwner.cardsInStack_0.pop();
				if (( itm != null ))
				{
					this.mOwner.cardsOnDesk.push(itm);
					// Every dealt card starts at rotation 360, the from value stored below, so the
					// tween turns it toward the layout's angle.
					itm.skin.setRotation(360);
					CardData crd = ((CardData) tmpCrs.__get(cntr) );
					if (( crd.b.length > 0 ))
					{
						{
							int bottom = 0;
							int bottomCount = crd.b.length;
							while (( bottom < bottomCount ))
							{
								bottom++;
								int cntr1 = ( bottom - 1);
								// Each entry of crd.b is looked up in cardsOnDesk; the found card
								// records itm as lying on top of it, and itm records it as lying
								// underneath, which links the two in both directions.
								Card itm2 = this.mOwner.cardsOnDesk.getItem(haxe.lang.Runtime.toInt(crd.b.__get(cntr1)));
								itm2.listOfTopCards.push(itm);
								itm.listOfBottomCards.push(itm2);
							}
							
						}
						
					}
					
					this.mListFromX[cntr] = itm.skin.getX();
					this.mListFromY[cntr] = itm.skin.getY();
					this.mListFromR[cntr] = 360;
					// The layout gives the card's corner, so half the card size is added to aim at
					// its centre; storing target minus start lets the tween add a fraction of this
					// offset.
					this.mListWayX[cntr] = ((float) ( (( ( ( crd.x ) + ( ( ( ru.dalrenix.egypt.Constants.CARD_WIDTH ) * 0.5 ) ) )) ) - ( (( this.mListFromX[cntr] )) ) ));
					this.mListWayY[cntr] = ((float) ( (( ( ( crd.y ) + ( ( ( ru.dalrenix.egypt.Constants.CARD_HEIGHT ) * 0.5 ) ) )) ) - ( (( this.mListFromY[cntr] )) ) ));
					// With crd.r equal to 0, the offset is -360, and the card makes one full turn
					// back to upright.
					this.mListWayR[cntr] = ( crd.r - ( (( this.mListFromR[cntr] )) ) );
					// Cards leave 80 ms apart; the tween below lasts 0.08*len + 0.5 s, so the last
					// card, which starts at 0.08*(len-1), finishes inside it.
					this.mListDelays[cntr] = ( 0.08F * cntr );
					// Resets the marker so _duringTween2 can detect each card's first moving
					// frame.
					this.mListStates[cntr] = 0;
					this.mListItems[cntr] = itm;
				}
				
			}
			
		}
		
		
		Tween tw = new Tween(((float) ( ( 0.08F * len ) + 0.5 )), 0, null, true, null);
		tw.clbUpdate = new Closure(this, "_duringTween2");
		tw.start();
	}
	
	
	public  void _duringTween2( ru.dalrenix.basis.base.tween.Tween ev )
	{
		float elapsedTime = ev.getTime();
		{
			int pos = 0;
			Card[] items = this.mListItems;
			while (( pos < items.length ))
			{
				Card itm = items[pos];
				pos++;
				int cntr = ( pos - 1 );
				float startTime = this.mListDelays[cntr];
				if (( startTime <= elapsedTime ))
				{
					float workTime = ( elapsedTime - startTime );
					ru.dalrenix.basis.java.renderers.JavaSpriteExt skin = itm.skin;
					if (( workTime < 0.5F ))
					{
						// On a card's first moving frame only, plays the deal sound and lifts its
						// skin via the owner, then marks it 1 so neither repeats.
						if (( this.mListStates[cntr] != 1 ))
						{
							this.mListStates[cntr] = 1;
							ru.dalrenix.basis.base.util.Audios.playSound("deal");
							this.mOwner.liftUp(skin);
						}
						
						// Linear interpolation: the card covers way * workTime / 0.5, reaching the
						// full offset at 0.5 s.
						skin.setPosition(( ( this.mListFromX[cntr] ) + ( ( ( this.mListWayX[cntr] ) * workTime ) / 0.5F ) ), ( ( this.mListFromY[cntr] ) + ( ( ( this.mListWayY[cntr] ) * workTime ) / 0.5F ) ));
						skin.setRotation(( ( this.mListFromR[cntr] ) + ( ( ( this.mListWayR[cntr] ) * workTime ) / 0.5F ) ));
					}
					else if (( this.mListStates[cntr] != 4 ))
					{
						// Snaps position and rotation to the exact layout values once, covering
						// frames that skip past the 0.5 s mark.
						this.mListStates[cntr] = 4;
						skin.setPosition(( ( this.mListFromX[cntr] ) + ( ( ( this.mListWayX[cntr] ) * 0.5F ) / 0.5F ) ), ( ( this.mListFromY[cntr] ) + ( ( ( this.mListWayY[cntr] ) * 0.5F ) / 0.5F ) ));
						skin.setRotation(( ( this.mListFromR[cntr] ) + ( ( ( this.mListWayR[cntr] ) * 0.5F ) / 0.5F ) ));
					}
					
				}
				
			}
			
		}
		
		
		if (( ev.getState() == 4 ))
		{
			// flipCard_complete is passed as the callback that continues the sequence after the
			// top cards are opened.
			this.mOwner.openTopCards(new Closure(this, "flipCard_complete"));
		}
		
	}
	
	
	public  void flipCard_complete( )
	{
		// Returns early while the count is still above zero, so the steps below run only when it
		// reaches zero or less.
		this.mCount--;
		if (( this.mCount > 0 ))
		{
			return ;
		}
		
		this.mOwner.numCardsInReserve();
		// Only selected level 1 gets the help panel; every other level goes straight to the game
		// state.
		if (( ru.dalrenix.egypt.util.PrefsExt.gInst().getSelectLevel() == 1 ))
		{
			ru.dalrenix.basis.java.renderers.JavaTextureRegionExt bkg = this.mOwner.getResources().getTextureRegionFromAtlas("help-bkg");
			this.mOwner.helpClip = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(bkg);
			this.mOwner.helpClip.setInteractive(false);
			// The panel starts fully transparent at x 1024 and is faded in and slid by
			// _duringTween3.
			this.mOwner.helpClip.setAlpha(0);
			this.mOwner.helpClip.setPosition(1024, 10);
			JavaTextExt lbl = new JavaTextExt(LocaleData.getLoc("game_scr.help_info"), Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, "left", true, 580));
			lbl.setPosition(40, 200, 8);
			lbl.setAnchor(8, 1);
			this.mOwner.helpClip.addChild(lbl);
			ru.dalrenix.basis.java.renderers.JavaTextureRegionExt bt = this.mOwner.getResources().getTextureRegionFromAtlas("dialogs/dialog-btn");
			ru.dalrenix.basis.java.renderers.JavaSpriteExt btn = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(bt);
			btn.setInteractive(false);
			btn.setPosition(415, 360);
			this.mOwner.helpClip.addChild(btn);
			JavaTextExt lbl1 = new JavaTextExt(LocaleData.getLoc("game_scr.help_info.btn"), Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
			lbl1.setPosition(522, 387, 1);
			lbl1.setAnchor(1, 1);
			this.mOwner.helpClip.addChild(lbl1);
			this.mOwner.flyContainer.addChild(( this.mOwner.helpClip ));
			this.mFromA = 0;
			// Alpha goes from 0 up by 1 and x from 1024 by -664, so the panel ends opaque at x 360
			// after the 0.3 s tween.
			this.mWayA = ( 1 - 0 );
			this.mFromX = 1024;
			this.mWayX = ( 360 - 1024 );
			this.mItemForTween = this.mOwner.helpClip;
			Tween tw = new Tween(0.3F, 0, null, true, null);
			tw.clbUpdate = new Closure(this, "_duringTween3");
			tw.start();
		}
		else
		{
			this.completePreparing();
		}
		
	}
	
	
	public  void _duringTween3( ru.dalrenix.basis.base.tween.Tween ev )
	{
		// Progress is getTime / getDuration, so x and alpha move linearly with the tween; at half
		// time the panel is at x 692 with alpha 0.5.
		this.mItemForTween.setX(( this.mFromX + ( ( ( ( this.mWayX * ev.getTime() ) ) / ev.getDuration() ) ) ));
		this.mItemForTween.setAlpha(( this.mFromA + ( ( ( ( this.mWayA * ev.getTime() ) ) / ev.getDuration() ) ) ));
		if (( ev.getState() == 4 ))
		{
			this.completePreparing();
		}
		
	}
	
	
	public  void completePreparing( )
	{
		// Hands control to the owner's game state; this state's exit then releases its arrays.
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}
	
	
	/**
	 * Name-based setter for numeric fields used by the Haxe runtime; mCount is truncated from the
	 * double, and unknown names go to the superclass.
	 */
	@Override public  double __hx_setField_f( java.lang.String field, double value, boolean handleProperties )
	{
		switch (field)
		{
			case "mCount":
			{
				this.mCount = ((int) (value) );
				return value;
			}
			
			
			case "mFromA":
			{
				this.mFromA = ((float) (value) );
				return value;
			}
			
			
			case "mFromX":
			{
				this.mFromX = ((float) (value) );
				return value;
			}
			
			
			case "mFromY":
			{
				this.mFromY = ((float) (value) );
				return value;
			}
			
			
			case "mWayA":
			{
				this.mWayA = ((float) (value) );
				return value;
			}
			
			
			case "mWayX":
			{
				this.mWayX = ((float) (value) );
				return value;
			}
			
			
			case "mWayY":
			{
				this.mWayY = ((float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Name-based setter for every field; values are converted through the Haxe runtime for scalars
	 * and cast directly for the owner, sprite and arrays, so a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override public  java.lang.Object __hx_setField( java.lang.String field, java.lang.Object value, boolean handleProperties )
	{
		switch (field)
		{
			case "mCount":
			{
				this.mCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mFromA":
			{
				this.mFromA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mFromX":
			{
				this.mFromX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mFromY":
			{
				this.mFromY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mOwner":
			{
				this.mOwner = ((GameScr) (value) );
				return value;
			}
			
			
			case "mListDelays":
			{
				this.mListDelays = ((float[]) (value) );
				return value;
			}
			
			
			case "mItemForTween":
			{
				this.mItemForTween = ((JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mListStates":
			{
				this.mListStates = ((int[]) (value) );
				return value;
			}
			
			
			case "mWayA":
			{
				this.mWayA = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mWayX":
			{
				this.mWayX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mWayY":
			{
				this.mWayY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mListFromR":
			{
				this.mListFromR = ((float[]) (value) );
				return value;
			}
			
			
			case "mListFromX":
			{
				this.mListFromX = ((float[]) (value) );
				return value;
			}
			
			
			case "mListFromY":
			{
				this.mListFromY = ((float[]) (value) );
				return value;
			}
			
			
			case "mListItems":
			{
				this.mListItems = ((Card[]) (value) );
				return value;
			}
			
			
			case "mListWayR":
			{
				this.mListWayR = ((float[]) (value) );
				return value;
			}
			
			
			case "mListWayX":
			{
				this.mListWayX = ((float[]) (value) );
				return value;
			}
			
			
			case "mListWayY":
			{
				this.mListWayY = ((float[]) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Name-based getter: method names return a new Closure bound to this instance and field names
	 * return the current value; anything else goes to the superclass.
	 */
	@Override public  java.lang.Object __hx_getField( java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties )
	{
		switch (field)
		{
			case "preparingForRound":
			{
				return new Closure(this, "preparingForRound");
			}
			
			
			case "_duringTween1":
			{
				return new Closure(this, "_duringTween1");
			}
			
			
			case "_duringTween2":
			{
				return new Closure(this, "_duringTween2");
			}
			
			
			case "_duringTween3":
			{
				return new Closure(this, "_duringTween3");
			}
			
			
			case "mCount":
			{
				return this.mCount;
			}
			
			
			case "mFromA":
			{
				return this.mFromA;
			}
			
			
			case "mFromX":
			{
				return this.mFromX;
			}
			
			
			case "mFromY":
			{
				return this.mFromY;
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "update":
			{
				return new Closure(this, "update");
			}
			
			
			case "completePreparing":
			{
				return new Closure(this, "completePreparing");
			}
			
			
			case "fillDesk":
			{
				return new Closure(this, "fillDesk");
			}
			
			
			case "mListDelays":
			{
				return this.mListDelays;
			}
			
			
			case "mItemForTween":
			{
				return this.mItemForTween;
			}
			
			
			case "flipCard_complete":
			{
				return new Closure(this, "flipCard_complete");
			}
			
			
			case "mListStates":
			{
				return this.mListStates;
			}
			
			
			case "exit":
			{
				return new Closure(this, "exit");
			}
			
			
			case "enter":
			{
				return new Closure(this, "enter");
			}
			
			
			case "mWayA":
			{
				return this.mWayA;
			}
			
			
			case "mWayX":
			{
				return this.mWayX;
			}
			
			
			case "mWayY":
			{
				return this.mWayY;
			}
			
			
			case "mListFromR":
			{
				return this.mListFromR;
			}
			
			
			case "mListFromX":
			{
				return this.mListFromX;
			}
			
			
			case "mListFromY":
			{
				return this.mListFromY;
			}
			
			
			case "mListItems":
			{
				return this.mListItems;
			}
			
			
			case "setOwner":
			{
				return new Closure(this, "setOwner");
			}
			
			
			case "mListWayR":
			{
				return this.mListWayR;
			}
			
			
			case "mListWayX":
			{
				return this.mListWayX;
			}
			
			
			case "mListWayY":
			{
				return this.mListWayY;
			}
			
			
			case "setData":
			{
				return new Closure(this, "setData");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Numeric getter used when the runtime wants a double; it covers mCount and the six from/way
	 * scalars only.
	 */
	@Override public  double __hx_getField_f( java.lang.String field, boolean throwErrors, boolean handleProperties )
	{
		switch (field)
		{
			case "mCount":
			{
				return ((double) (this.mCount) );
			}
			
			
			case "mFromA":
			{
				return ((double) (this.mFromA) );
			}
			
			
			case "mFromX":
			{
				return ((double) (this.mFromX) );
			}
			
			
			case "mFromY":
			{
				return ((double) (this.mFromY) );
			}
			
			
			case "mWayA":
			{
				return ((double) (this.mWayA) );
			}
			
			
			case "mWayX":
			{
				return ((double) (this.mWayX) );
			}
			
			
			case "mWayY":
			{
				return ((double) (this.mWayY) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Dispatches a call by method name with arguments taken from dynargs, which is how Closures
	 * such as the tween callbacks reach the methods above; it returns null after any known method.
	 */
	@Override public  java.lang.Object __hx_invokeField( java.lang.String field, Array dynargs )
	{
		switch (field)
		{
			case "preparingForRound":
			{
				this.preparingForRound();
				break;
			}
			
			
			case "_duringTween1":
			{
				this._duringTween1(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_duringTween2":
			{
				this._duringTween2(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_duringTween3":
			{
				this._duringTween3(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "completePreparing":
			{
				this.completePreparing();
				break;
			}
			
			
			case "fillDesk":
			{
				this.fillDesk();
				break;
			}
			
			
			case "flipCard_complete":
			{
				this.flipCard_complete();
				break;
			}
			
			
			case "exit":
			{
				this.exit();
				break;
			}
			
			
			case "enter":
			{
				this.enter();
				break;
			}
			
			
			case "setOwner":
			{
				this.setOwner(dynargs.__get(0));
				break;
			}
			
			
			case "setData":
			{
				this.setData(((StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds only the data fields, not the methods, to the runtime's field list before the
	 * superclass adds its own.
	 */
	@Override public  void __hx_getFields( Array<java.lang.String> baseArr )
	{
		baseArr.push("mWayA");
		baseArr.push("mWayY");
		baseArr.push("mWayX");
		baseArr.push("mFromA");
		baseArr.push("mFromY");
		baseArr.push("mFromX");
		baseArr.push("mItemForTween");
		baseArr.push("mListWayR");
		baseArr.push("mListFromR");
		baseArr.push("mListWayY");
		baseArr.push("mListFromY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromX");
		baseArr.push("mListStates");
		baseArr.push("mListDelays");
		baseArr.push("mListItems");
		baseArr.push("mCount");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
