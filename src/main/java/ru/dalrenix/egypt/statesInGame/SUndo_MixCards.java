/*
 * Rebuilds the card table from a saved Shot through a chain of animated phases. setOwner and
 * setData must be called before enter, which sorts the saved card records by area tag. It then
 * gathers the cards from the owner's desk and three stacks into a face-down scatter, shuffles them
 * into a centre pile, and moves the pile onto stack 0. Next it deals cards to the desk slots that
 * match the level layout, assigns the remaining records to stack cards, and flips them into stacks
 * 1 and 2. Each phase fills the shared From/Way arrays, which the matching tween callback reads,
 * and starts the next phase when its tween reaches state 4.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 * A state object driven by the owner's state machine; it does nothing per frame and advances only
 * through tween and flip callbacks.
 */
public class SUndo_MixCards extends HxObject implements IState {
	
	/**
	 * Pool of gathered cards; nextStep_1 draws from it at random and empties it.
	 */
	public Array<Card> mListCardsInGame;
	
	/**
	 * Way arrays hold target minus start per card, at the same index as mListItems and the
	 * matching From array, so one tween callback can move every card by From + Way * progress.
	 */
	public Array<Object> mListWayR;
	
	public Array<Object> mListWayX;
	
	public Array<Object> mListWayY;
	
	public Array<Object> mListFromR;
	
	public Array<Object> mListFromX;
	
	public Array<Object> mListFromY;
	
	/**
	 * Cards moved in the current phase; indexes into the From/Way arrays, mListDelays and
	 * mListStates.
	 */
	public Array<Card> mListItems;
	
	public GameScr mOwner;
	public Shot mData;
	
	/**
	 * Per-card marker for _duringTween4: 0 before the card starts, 1 once its flight began (sound
	 * played), 4 once it has been snapped to its final pose.
	 */
	public Array<Object> mListStates;
	
	/**
	 * Start offset of each card's deal flight inside the single dealing tween; card n waits n *
	 * 0.1.
	 */
	public Array<Object> mListDelays;
	
	/**
	 * Number of saved records for stacks 1 and 2; set in fill_stacks and used by attemptFillStack
	 * to pop that many cards from stack 0.
	 */
	public int mNumCardsInStack_1;
	public int mNumCardsInStack_2;
	
	/**
	 * Outstanding stack-flip completions; flipCard_complete switches state only when it drops to
	 * zero or below.
	 */
	public int mCount;
	
	
	/**
	 * Must run before enter, since every phase reads containers and helpers from the owner.
	 */
	@Override
	public void setOwner(Object owner)
	{
		mOwner = (GameScr)owner;
	}

	@Override
	public void update(float dt) 
	{
	}

	@Override
	public void setData(StringMap shot)
	{
		// Expects the snapshot under the key "shot"; enter dereferences mData.listCards, so a map
		// without it fails there.
		this.mData = (Shot)(shot.get("shot"));
	}

	/**
	 * Entry point of the whole chain; everything after this runs from callbacks.
	 */
	@Override
	public void enter() 
	{
		preparation(mData.listCards);
	}

	/**
	 * Only the snapshot and the four record lists are released; the card and animation arrays keep
	 * their last contents.
	 */
	@Override
	public void exit() 
	{
		mData = null;
		
		// --------------------------
		mListCardsForDesk = null;
		mListCardsForStack_0 = null;
		mListCardsForStack_1 = null;
		mListCardsForStack_2 = null;
	}

	/**
	 * Splits the saved records by their s tag into desk ("d") and stacks "s0", "s1" and "s2"; a
	 * record with any other tag is dropped and never restored.
	 */
	public void preparation(Array<CardData> listCards) 
	{
		mListCardsForDesk = new Array<>();
		mListCardsForStack_0 = new Array<>();
		mListCardsForStack_1 = new Array<>();
		mListCardsForStack_2 = new Array<>();
		
		for (int i = 0, len = listCards.length; i < len; ++i)
		{
			CardData cd = (CardData)listCards.__get(i);
			
			if (Runtime.valEq(cd.s, "d")) {
				mListCardsForDesk.push(cd);
			}
			else if (Runtime.valEq(cd.s, "s0")) {
				mListCardsForStack_0.push(cd);
			}
			else if (Runtime.valEq(cd.s, "s1")) {
				mListCardsForStack_1.push(cd);
			}
			else if (Runtime.valEq(cd.s, "s2")) {
				mListCardsForStack_2.push(cd);
			}
		}
		
		toOneStack();
	}
	
	public void toOneStack ()
	{
		this.mListCardsInGame = new Array<>();
		
		this.mListItems = new Array<>();
		
		
		this.mListFromX = new Array<>();
		this.mListWayX = new Array<>();
		
		this.mListFromY = new Array<>();
		this.mListWayY = new Array<>();
		
		this.mListFromR = new Array<>();
		this.mListWayR = new Array<>();
		
		Card tCard;
		
		/*** cards_on_desk ***/
		for (int i = 0, n = mOwner.cardsOnDesk.size(); i < n; ++i)
		{
			// The bound n is read before popping, so the loop runs once per original card even
			// though pop shrinks the container; the same pattern repeats for the three stacks
			// below.
			tCard = mOwner.cardsOnDesk.pop();
			
			if (tCard != null)
			{
				// Face-up cards are turned down so the whole scatter and shuffle happens with
				// hidden faces.
				if (tCard.getIsClosed() == false) {
					tCard.switchClosed();
				}
				
				mListCardsInGame.push(tCard);
				
				// Each card gets a random scatter pose: x in 380..550, y in 100..280 and rotation
				// in 0..360.
				final int tX = MathExt.random(380, 550);
				final int tY = MathExt.random(100, 280);
				final int tR = MathExt.random(0, 360);
				
				// Storing the start value and the distance to target lets the tween callback
				// compute any frame from elapsed time alone.
				var _x = tCard.skin.getX();
				this.mListFromX.push( _x );
				this.mListWayX.push( tX - _x );
				
				var _y = tCard.skin.getY();
				this.mListFromY.push( _y );
				this.mListWayY.push( tY - _y );
				
				var _r = tCard.skin.getRotation();
				this.mListFromR.push( _r );
				this.mListWayR.push( tR - _r );
				
				mListItems.push(tCard);
			}// if (tCard != null)
		}// for
		
		/*** cards_in_stack_0 ***/
		for (int i = 0, n = mOwner.cardsInStack_0.size(); i < n; ++i)
		{
			tCard = mOwner.cardsInStack_0.pop();
			
			if (tCard != null)
			{
				if (tCard.getIsClosed() == false) {
					tCard.switchClosed();
				}
				mListCardsInGame.push(tCard);
				
				final int tX = MathExt.random(380, 550);
				final int tY = MathExt.random(100, 280);
				final int tR = MathExt.random(0, 360);
				
				var _x = tCard.skin.getX();
				this.mListFromX.push( _x );
				this.mListWayX.push( tX - _x );
				
				var _y = tCard.skin.getY();
				this.mListFromY.push( _y );
				this.mListWayY.push( tY - _y );
				
				var _r = tCard.skin.getRotation();
				this.mListFromR.push( _r );
				this.mListWayR.push( tR - _r );
				
				mListItems.push(tCard);
			}// if (tCard != null)
		}// for
		
		/*** cards_in_stack_1 ***/
		for (int i = 0, n = mOwner.cardsInStack_1.size(); i < n; ++i)
		{
			tCard = mOwner.cardsInStack_1.pop();
			
			if (tCard != null)
			{
				if (tCard.getIsClosed() == false) {
					tCard.switchClosed();
				}
				mListCardsInGame.push(tCard);
				
				final int tX = MathExt.random(380, 550);
				final int tY = MathExt.random(100, 280);
				final int tR = MathExt.random(0, 360);
				
				var _x = tCard.skin.getX();
				this.mListFromX.push( _x );
				this.mListWayX.push( tX - _x );
				
				var _y = tCard.skin.getY();
				this.mListFromY.push( _y );
				this.mListWayY.push( tY - _y );
				
				var _r = tCard.skin.getRotation();
				this.mListFromR.push( _r );
				this.mListWayR.push( tR - _r );
				
				mListItems.push(tCard);
			}// if (tCard != null)
		}// for
		
		/*** cards_in_stack_2 ***/
		for (int i = 0, n = mOwner.cardsInStack_2.size(); i < n; ++i)
		{
			tCard = mOwner.cardsInStack_2.pop();
			
			if (tCard != null)
			{
				if (tCard.getIsClosed() == false) {
					tCard.switchClosed();
				}
				mListCardsInGame.push(tCard);
				
				final int tX = MathExt.random(380, 550);
				final int tY = MathExt.random(100, 280);
				final int tR = MathExt.random(0, 360);
				
				var _x = tCard.skin.getX();
				this.mListFromX.push( _x );
				this.mListWayX.push( tX - _x );
				
				var _y = tCard.skin.getY();
				this.mListFromY.push( _y );
				this.mListWayY.push( tY - _y );
				
				var _r = tCard.skin.getRotation();
				this.mListFromR.push( _r );
				this.mListWayR.push( tR - _r );
				
				mListItems.push(tCard);
			}// if (tCard != null)
		}// for
		
		// Called after all four containers are emptied, so the owner sees the emptied state.
		mOwner.numCardsInReserve();
		
		
		// The tween callback is bound by method name; the name must match _duringTween1 exactly or
		// the phase chain stops.
		Tween t = new Tween(0.5F, 0, null, true, null);
		t.clbUpdate = new Closure(this, "_duringTween1");
		t.start();
	}
	/**
	 * Linear interpolation: with start x 100, target 400 (way 300) and time 0.25 of duration 0.5,
	 * the card is at 100 + 300 * 0.5 = 250.
	 */
	public void _duringTween1(Tween pT)
	{	
		for (int i = 0, n = this.mListItems.length; i < n; ++ i)
		{
			Card tItem = this.mListItems.__get(i);
			var _x = (float) Runtime.toDouble(this.mListFromX.__get(i));
			var _y = (float) Runtime.toDouble(this.mListFromY.__get(i));
			var _r = (float) Runtime.toDouble(this.mListFromR.__get(i));
			
			tItem.skin.setPosition(
				_x + (float) Runtime.toDouble(this.mListWayX.__get(i)) * pT.getTime() / pT.getDuration(), 
				_y + (float) Runtime.toDouble(this.mListWayY.__get(i)) * pT.getTime() / pT.getDuration()
			);
			
			tItem.skin.setRotation(
				_r + (float) Runtime.toDouble(this.mListWayR.__get(i)) * pT.getTime() / pT.getDuration()
			);
		}

		// The update callback is also the hand-off: the next phase begins from here once the tween
		// reports state 4.
		if (pT.getState() == 4) {
			nextStep_1();
		}
	}
	/**
	 * Shuffles by drawing cards at random from the pool into stack 0, animating them to a pile
	 * near the field centre.
	 */
	public void nextStep_1() {
		// Centres the card horizontally: half the field width minus half a card width.
		var targetX = (float) (Constants.GAME_FIELD_WIDTH * 0.5 - Constants.CARD_WIDTH * 0.5);
		var targetY = 170.0;
		
		this.mListItems = new Array<>();
		
		this.mListFromX = new Array<>();
		this.mListWayX = new Array<>();
		
		this.mListFromY = new Array<>();
		this.mListWayY = new Array<>();
		
		this.mListFromR = new Array<>();
		this.mListWayR = new Array<>();
		
		for (int i = 0, n = mListCardsInGame.length; i < n; ++i)
		{
			// The index is drawn from the cards still in the pool and the splice at the end
			// removes that card, so the pool shrinks by one per pass and ends empty after n
			// passes.
			final int random_index = MathExt.random(0, mListCardsInGame.length - 1);
			final Card tCard = (Card)mListCardsInGame.__get(random_index);
			
			if (tCard != null)
			{
				var tXsrc = tCard.skin.getX();
				this.mListFromX.push( tXsrc );
				// Each card is offset by i * 0.1, so the third card drawn (i = 2) lands 0.2 right
				// of and below the first, giving a faint stacked look.
				this.mListWayX.push( (targetX + i * 0.1) - tXsrc );
				
				var tYsrc = tCard.skin.getY();
				this.mListFromY.push( tYsrc );
				this.mListWayY.push( (targetY + i * 0.1) - tYsrc );
				
				var tR = tCard.skin.getRotation();
				this.mListFromR.push( tR );
				this.mListWayR.push( 0.0F - tR );
				
				mListItems.push(tCard);
				
				// Old top/bottom links are cleared so nextStep_3 can build the desk overlap links
				// from scratch.
				tCard.listOfTopCards = new Array<>();
				tCard.listOfBottomCards = new Array<>();
				
				// Raising each card in draw order makes the last-drawn card display on top,
				// matching its place at the end of stack 0.
				mOwner.liftUp(tCard.skin);
				mOwner.cardsInStack_0.push(tCard);
				
				// ------------
				mListCardsInGame.splice(random_index, 1);
			}// if (tCard != null)
		}// for
		
		// Starts the 0.5 flight to the pile; _duringTween2 then hands off to nextStep_2.
		Tween t = new Tween(0.5F, 0, null, true, null);
		t.clbUpdate = new Closure(this, "_duringTween2");
		t.start();
	}//
	public void _duringTween2(Tween pT)
	{	
		for (int i = 0, n = this.mListItems.length; i < n; ++ i)
		{
			Card tItem = this.mListItems.__get(i);
			var _x = (float) Runtime.toDouble(this.mListFromX.__get(i));
			var _y = (float) Runtime.toDouble(this.mListFromY.__get(i));
			var _r = (float) Runtime.toDouble(this.mListFromR.__get(i));
			
			tItem.skin.setPosition(
				_x + (float) Runtime.toDouble(this.mListWayX.__get(i)) * pT.getTime() / pT.getDuration(), 
				_y + (float) Runtime.toDouble(this.mListWayY.__get(i)) * pT.getTime() / pT.getDuration()
			);
			
			tItem.skin.setRotation(
				_r + (float) Runtime.toDouble(this.mListWayR.__get(i)) * pT.getTime() / pT.getDuration()
			);	
		}

		if (pT.getState() == 4) {
			nextStep_2();
		}
	}
	
	/**
	 * Moves the whole shuffled pile from the centre onto stack 0's position, keeping the same
	 * 0.1-per-card offset and zero rotation.
	 */
	public void nextStep_2() 
	{
		var targetX = mOwner.cardsInStack_0.getPosition().x;
		var targetY = mOwner.cardsInStack_0.getPosition().y;
		Card tCard;
		
		this.mListItems = new Array<>();
		
		this.mListFromX = new Array<>();
		this.mListWayX = new Array<>();
		
		this.mListFromY = new Array<>();
		this.mListWayY = new Array<>();
		
		this.mListFromR = new Array<>();
		this.mListWayR = new Array<>();
		
		
		/*** cards_in_stack_0 ***/
		for (int i = 0, n = mOwner.cardsInStack_0.size(); i < n; ++i)
		{
			tCard = mOwner.cardsInStack_0.getItem(i);
			
			if (tCard != null)
			{
				var tXsrc = tCard.skin.getX();
				this.mListFromX.push( tXsrc );
				// Index i here is the card's position inside stack 0, so the offsets follow the
				// stack order built in nextStep_1.
				this.mListWayX.push( (targetX + i * 0.1) - tXsrc );
				
				var tYsrc = tCard.skin.getY();
				this.mListFromY.push( tYsrc );
				this.mListWayY.push( (targetY + i * 0.1) - tYsrc );
				
				var tR = tCard.skin.getRotation();
				this.mListFromR.push( tR );
				this.mListWayR.push( 0.0F - tR );
				
				mListItems.push(tCard);
			}// if (tCard != null)
		}// for cards_in_stack_0
		
		Tween t = new Tween(0.5F, 0, null, true, null);
		t.clbUpdate = new Closure(this, "_duringTween3");
		t.start();
	}
	public void _duringTween3(Tween pT) {
		for (int i = 0, n = this.mListItems.length; i < n; ++ i)
		{
			Card tItem = this.mListItems.__get(i);
			var _x = (float) Runtime.toDouble(this.mListFromX.__get(i));
			var _y = (float) Runtime.toDouble(this.mListFromY.__get(i));
			var _r = (float) Runtime.toDouble(this.mListFromR.__get(i));
			
			tItem.skin.setPosition(
				_x + (float) Runtime.toDouble(this.mListWayX.__get(i)) * pT.getTime() / pT.getDuration(), 
				_y + (float) Runtime.toDouble(this.mListWayY.__get(i)) * pT.getTime() / pT.getDuration()
			);
			
			tItem.skin.setRotation(
				_r + (float) Runtime.toDouble(this.mListWayR.__get(i)) * pT.getTime() / pT.getDuration()
			);	
		}

		if (pT.getState() == 4) {
			nextStep_3();
		}
	}
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void nextStep_3() 
	{	
		// Works on the current level's layout list and overwrites its slots in place: unmatched
		// slots become null and matched ones get the index of their desk record in i.
		Array copy_cd_cards = LevelsInfo.getInfoLevelExt().getCopyCards();
		Array<Object> black_cd = new Array<>();
		
		final int ttL = copy_cd_cards.length;
		
		for (int i = 0; i < ttL; ++i)
		{
			// The first pass walks the layout from last to first; each slot is handled
			// independently, so the direction does not change the result.
			final int index_1 = ttL - 1 - i;
			final CardData tCD_1 = (CardData)copy_cd_cards.__get(index_1);
			
			// index of the desk card with the same position and rotation
			int ii = -1;
			for (int k = 0, ll = mListCardsForDesk.length; k < ll; ++k)
			{
				if (compare(mListCardsForDesk.__get(k), tCD_1)) {
					ii = k;
					break;
				}
			}
			
			// A layout slot with no saved desk record at the same x, y and rotation is blanked,
			// and its index is remembered in black_cd so no card links to it.
			if (ii == -1)
			{
				copy_cd_cards.__set(index_1, null);
				black_cd.push(index_1);
			}
			else {
				((CardData)copy_cd_cards.__get(index_1)).i = ii;
			}
			
		}// for ttL
		
		////////////////////////////////////////////////////
		
		this.mListItems = new Array<>();
		this.mListDelays = new Array<>();
		this.mListStates = new Array<>();
		
		this.mListFromX = new Array<>();
		this.mListWayX = new Array<>();
		
		this.mListFromY = new Array<>();
		this.mListWayY = new Array<>();
		
		this.mListFromR = new Array<>();
		this.mListWayR = new Array<>();
		
		// немного сложная и запутанная логика... 
		// лучше уж самому, визуально проверить,
		// чем руками это все...
		
		Card tCard;
		// listCards is kept parallel to the layout list, with a null for every blanked slot, so
		// the layout's b entries (slot indexes) can be looked up directly in it.
		Array<Card> listCards = new Array<>();
		int dX = 0;
		
		final int LLL = copy_cd_cards.length;
		CardData tCD;
		
		for (int i = 0; i < LLL; ++i)
		{
			tCD = (CardData)copy_cd_cards.__get(i);
			
			if (tCD != null)
			{
				tCard = (Card)mOwner.cardsInStack_0.pop();
				
				if (tCard != null)
				{
					// tCD.i from the first pass selects the saved desk record whose face data the
					// popped card takes.
					final CardData cardData = (CardData)mListCardsForDesk.__get(tCD.i);
					listCards.push( tCard );
					
					tCard.setData(cardData.d);
					// Rotation is forced to 360 before the way is computed, so the card turns
					// through cardData.r - 360 while it flies, e.g. a target of 30 gives a way of
					// -330.
					tCard.skin.setRotation(360.0F);
					
					if (tCD.b != null)
					{
						Array tB = tCD.b;
						for (int j = 0, LM = tB.length; j < LM; ++j)
						{
							final int b = Runtime.toInt(tB.__get(j));
							// Each b is the index of a slot the card overlaps; links are made only
							// to slots that still hold a card, creating both the top and the
							// bottom reference.
							if (black_cd.indexOf(b, null) == -1)
							{
								Card tTT = (Card)listCards.__get(b);
								tTT.listOfTopCards.push(tCard);
								tCard.listOfBottomCards.push(tTT);
							}
						}// for
					}// if
					
					////// рассчитали откуда и куда двигаться....
					var tXsrc = tCard.skin.getX();
					this.mListFromX.push( tXsrc );
					// The target is the stored x, y shifted by half the card width and height.
					this.mListWayX.push( (cardData.x + Constants.CARD_WIDTH * 0.5) - tXsrc );
					
					var tYsrc = tCard.skin.getY();
					this.mListFromY.push( tYsrc );
					this.mListWayY.push( (cardData.y + Constants.CARD_HEIGHT * 0.5) - tYsrc );
					
					var tR = tCard.skin.getRotation();
					this.mListFromR.push( tR );
					this.mListWayR.push( cardData.r - tR );
					
					/////////////////
					this.mListDelays.push( dX * 0.1F );
					// Only placed cards advance dX, so blanked slots do not add gaps to the
					// dealing rhythm.
					++ dX;
					
					///
					this.mListStates.push(0);
					
					///
					this.mListItems.push(tCard);
				}
			}
			else {
				// The null keeps listCards indexes equal to layout indexes for later b lookups.
				listCards.push(null);
			}
		}// for LLL
		
		//////////////////////
		for (int i = 0, n = listCards.length; i < n; ++i)
		{
			var iCard = (Card)(listCards.__get(i));
			
			if (iCard != null) {
				// Cards join the desk in layout order, skipping the blanked slots.
				mOwner.cardsOnDesk.push(iCard);
			}
		}
		//////////////////////
		
		Tween t = new Tween((float) (0.5 + 0.1F * ((this.mListItems.length) - 1)), 0, null, true, null);
		// The duration is 0.5 + 0.1 * (count - 1), the last card's delay plus its 0.5 flight, so
		// with 10 cards it is 1.4 and the last card lands as the tween ends.
		t.clbUpdate = new Closure(this, "_duringTween4");
		t.start();
	}
	
	public void _duringTween4(Tween pT) 
	{	
		// Raw elapsed time is used, not a fraction, because each card has its own 0.5-long window
		// shifted by its delay.
		float k = pT.getTime();
		
		for (int i = 0, n = mListItems.length; i < n; ++i)
		{
			var fromdelay = (float) Runtime.toDouble(mListDelays.__get(i));
			
			if (fromdelay <= k)
			{
				// Local time inside the card's window: with delay 0.3 and k = 0.55, key is 0.25
				// and the card is halfway.
				var key = k - fromdelay;
				
				var _x = (float) Runtime.toDouble(this.mListFromX.__get(i));
				var _y = (float) Runtime.toDouble(this.mListFromY.__get(i));
				var _r = (float) Runtime.toDouble(this.mListFromR.__get(i));
				var _wx = (float) Runtime.toDouble(this.mListWayX.__get(i));
				var _wy = (float) Runtime.toDouble(this.mListWayY.__get(i));
				var _rr = (float) Runtime.toDouble(this.mListWayR.__get(i));
				Card tCard = mListItems.__get(i);
				
				if (key < 0.5F)
				{
					var state = Runtime.toInt(mListStates.__get(i));
					
					// The state check makes the deal sound and the lift happen once per card, on
					// its first frame of movement.
					if (state != 1)
					{
						mListStates.__set(i, 1);
						Audios.playSound("deal");
						mOwner.liftUp(tCard.skin);
					}
					
					tCard.skin.setPosition
					(
						_x + _wx * key / 0.5F,
						_y + _wy * key / 0.5F
					);
					
					tCard.skin.setRotation(
						_r + _rr * key / 0.5F
					);
				}//if (key < 0.5F)
				else 
				{
					var state = Runtime.toInt(mListStates.__get(i));
					
					// Once past its window the card is snapped exactly to its target a single
					// time, so a frame that skips over the end still leaves the exact pose.
					if (state != 4)
					{
						mListStates.__set(i, 4);
					
						tCard.skin.setPosition
						(
							_x + _wx * 0.5F / 0.5F,
							_y + _wy * 0.5F / 0.5F
						);
						
						tCard.skin.setRotation(
							_r + _rr * 0.5F / 0.5F
						);
					}
					
				}
			}// if (fromdelay <= k)
		}
		
		if (pT.getState() == 4) {
			openTopCards();
		}
	}
	
	public void openTopCards()
	{
		// The owner opens the desk's top cards and then calls fill_stacks by name, which continues
		// the chain.
		mOwner.openTopCards(new Closure(this, "fill_stacks"));
	}
	
	
	
	/**
	 * Assigns the saved stack records to the face-down cards still in stack 0: the stack 0 records
	 * first, then the stack 2 block, then the stack 1 block, which sits last.
	 */
	public void fill_stacks()
	{	
		Card mCard;
		
		// __n is the number of stack 0 records; it becomes the start index of the stack 2 block
		// and later of the stack 1 block.
		var __n = mListCardsForStack_0.length;
		
		/******* stack_0 *******/
		for (int i = 0, n = __n; i < n; ++i)
		{
			for (int j = 0, m = mListCardsForStack_0.length; j < m; ++j)
			{
				var mJ = (CardData)mListCardsForStack_0.__get(j);
				
				// Matches by the record's stored index i rather than by list order; splicing the
				// match out shortens later searches.
				if (mJ.i == i)
				{
					mCard = (Card)mOwner.cardsInStack_0.getItem(i + 0);
					mCard.setData(mJ.d);
					
					mListCardsForStack_0.splice(j, 1);
					break;
				}
			}// for
		}// for
		//////////////////////////////////////////////
		
		/******* stack_2 *******/
		mNumCardsInStack_2 = mListCardsForStack_2.length;
		// The stack 2 block gets its records in reverse stored order so that popping from the end
		// of stack 0 in attemptFillStack pushes them into stack 2 in ascending order.
		for (var i = 0; i < mNumCardsInStack_2; ++i)
		{
			for (var j = 0; j < mListCardsForStack_2.length; ++j)
			{
				var mJ = (CardData)mListCardsForStack_2.__get(j);
				
				// With three records, position __n + 0 takes record 2, __n + 1 takes record 1 and
				// __n + 2 takes record 0.
				if (mJ.i == mNumCardsInStack_2 - i - 1)
				{
					mCard = (Card)mOwner.cardsInStack_0.getItem(i + __n);
					mCard.setData(mJ.d);
					
					mListCardsForStack_2.splice(j, 1);
					break;
				}
			}// for
		}
		//////////////////////////////////////////////
		
		__n += mNumCardsInStack_2;
		
		/******* stack_1 *******/
		mNumCardsInStack_1 = mListCardsForStack_1.length;
		for (var i = 0; i < mNumCardsInStack_1; ++i)
		{
			for (var j = 0; j < mListCardsForStack_1.length; ++j)
			{
				var mJ = (CardData)mListCardsForStack_1.__get(j);
				
				if (mJ.i == mNumCardsInStack_1 - i - 1)
				{
					// The stack 1 block follows stack 2, at the very end of stack 0, and
					// attemptFillStack pops it first; with two records, index __n + 1 (record 0)
					// is popped and pushed first.
					mCard = (Card)mOwner.cardsInStack_0.getItem(i + __n);
					mCard.setData(mJ.d);
					
					mListCardsForStack_1.splice(j, 1);
					break;
				}
			}// for
		}
		//////////////////////////////////////////////
		
		attemptFillStack();
	}
	
	
	
	/**
	 * open stack1 and stack2
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void attemptFillStack()
	{
		// With no cards for either stack, the state finishes at once; flipCard_complete's counter
		// check then passes because mCount is at most zero.
		if (mNumCardsInStack_1 == 0 && mNumCardsInStack_2 == 0)
		{
			flipCard_complete();
			return;
		}
		
		// one completion for each of the two stacks
		mCount = 2;
		
		/** fl step.2 **/												// Обработка относительно стеки 1 - поворот карт
		
		var stackCards = new Array<Card>();
		var stackPosX = new Array<Object>();
		var stackPosY = new Array<Object>();
		
		// Popping from the end takes the stack 1 block first, as laid out by fill_stacks; popping
		// stack 2 first would give stack 1 the wrong cards.
		for (int i = 0, n = mNumCardsInStack_1; i < n; ++ i)
		{
			var mCard = mOwner.cardsInStack_0.pop();
			
			mOwner.cardsInStack_1.push(mCard);
			
			stackCards.push(mCard);
			// Every card gets the same destination, the stack's own position.
			stackPosX.push(mOwner.cardsInStack_1.getPosition().x);
			stackPosY.push(mOwner.cardsInStack_1.getPosition().y);
		}// for
		
		// An empty stack still counts as one completion, so mCount reaches zero in every case.
		if (mNumCardsInStack_1 > 0)
		{
			new FlipListCards(
				stackCards, stackPosX, stackPosY, 
				"open", 0.1, mOwner, new Closure(this, "flipCard_complete")
			);
		}
		else {
			flipCard_complete();
		}
		
		
		/** fl step.3 **/												// Обработка относительно стеки 2 - поворот карт
		stackCards = new Array<Card>();
		stackPosX = new Array();
		stackPosY = new Array();
		
		// Pops the stack 2 block, which is now at the end of stack 0 once stack 1's cards have
		// been taken.
		for (int i = 0, n = mNumCardsInStack_2; i < n; ++ i)
		{
			var mCard = mOwner.cardsInStack_0.pop();
			
			mOwner.cardsInStack_2.push(mCard);
			
			stackCards.push(mCard);
			stackPosX.push(mOwner.cardsInStack_2.getPosition().x);
			stackPosY.push(mOwner.cardsInStack_2.getPosition().y);
		}// for
		
		if(mNumCardsInStack_2 > 0)
		{
			new FlipListCards(
				stackCards, stackPosX, stackPosY, 
				"open", 0.1, mOwner, new Closure(this, "flipCard_complete")
			);
		}
		else {
			flipCard_complete();
		}
	}
	
	//////////////////////////
	public void flipCard_complete()
	{
		// Each call marks one stack as done; the second one updates the reserve count and switches
		// the owner to its game state.
		mCount -= 1;
		if (mCount > 0) return;
		
		mOwner.numCardsInReserve();
		mOwner.f_s_m.changeState(mOwner.state_Game);
	}
   
	// ------------------------------
	// ------------------------------
	// ------------------------------
	
	public Array<CardData> mListCardsForDesk;
	
	public Array<CardData> mListCardsForStack_0;
	
	public Array<CardData> mListCardsForStack_1;
	
	public Array<CardData> mListCardsForStack_2;
	

	/**
	 * Exact equality on x, y and rotation; any difference leaves the layout slot blanked in
	 * nextStep_3.
	 */
	public boolean compare(CardData pCD1, CardData pCD2) {
		return (pCD1.x == pCD2.x && pCD1.y == pCD2.y && pCD1.r == pCD2.r);
	}
	
	// ------------------------------
	// ------------------------------
	// ------------------------------
	
	public SUndo_MixCards(EmptyObject empty) {
	}
	
	/**
	 * Runs the static constructor body, which is empty, so all fields start at their Java defaults
	 * until setOwner, setData and enter fill them.
	 */
	public SUndo_MixCards() {
		super();
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MixCards(this);
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MixCards(SUndo_MixCards __hx_this) {
	}
	
	/**
	 * Numeric setter by field name for the three int fields; the value is truncated, so 2.9 stores
	 * 2.
	 */
	@Override
	public double __hx_setField_f(String field, double n, boolean handleProperties) {
		switch (field)
		{
			case "mCount":
			{
				this.mCount = (int)n;
				return n;
			}
			
			case "mNumCardsInStack_1":
			{
				this.mNumCardsInStack_1 = (int)n;
				return n;
			}
			
			case "mNumCardsInStack_2":
			{
				this.mNumCardsInStack_2 = (int)n;
				return n;
			}
			
			default:
			{
				return super.__hx_setField_f(field, n, handleProperties);
			}
			
		}
		
	}
	
	/**
	 * Object setter by field name; names not listed here are passed to the superclass.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field)
		{
			case "mListCardsForDesk":
			{
				this.mListCardsForDesk = (Array) value;
				return value;
			}
			
			case "mCount":
			{
				this.mCount = ((int) (Runtime.toInt(value)) );
				return value;
			}
			
			case "mOwner":
			{
				this.mOwner = ((GameScr) (value) );
				return value;
			}
			
			case "mListDelays":
			{
				this.mListDelays = (Array) value;
				return value;
			}
			
			case "mListStates":
			{
				this.mListStates = (Array) value;
				return value;
			}
			
			case "mData":
			{
				this.mData = ((Shot) (value) );
				return value;
			}
			
			case "mListFromR":
			{
				this.mListFromR = (Array) value;
				return value;
			}
			
			case "mListFromX":
			{
				this.mListFromX = (Array) value;
				return value;
			}
			
			case "mListFromY":
			{
				this.mListFromY = (Array) value;
				return value;
			}
			
			case "mListItems":
			{
				this.mListItems = (Array) value;
				return value;
			}
			
			case "mListCardsForStack_0":
			{
				this.mListCardsForStack_0 = (Array) value;
				return value;
			}
			
			case "mListCardsForStack_1":
			{
				this.mListCardsForStack_1 = (Array) value;
				return value;
			}
			
			case "mListCardsForStack_2":
			{
				this.mListCardsForStack_2 = (Array) value;
				return value;
			}
			
			case "mNumCardsInStack_1":
			{
				this.mNumCardsInStack_1 = ((int) (Runtime.toInt(value)) );
				return value;
			}
			
			case "mNumCardsInStack_2":
			{
				this.mNumCardsInStack_2 = ((int) (Runtime.toInt(value)) );
				return value;
			}
			
			case "mListCardsInGame":
			{
				this.mListCardsInGame = (Array) value;
				return value;
			}
			
			case "mListWayR":
			{
				this.mListWayR = (Array) value;
				return value;
			}
			
			case "mListWayX":
			{
				this.mListWayX = (Array) value;
				return value;
			}
			
			case "mListWayY":
			{
				this.mListWayY = (Array) value;
				return value;
			}
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	/**
	 * Returns a field's value, or a Closure bound to the named method, so callbacks built from
	 * method names such as "fill_stacks" resolve to this object.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field)
		{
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
			
			case "_duringTween4":
			{
				return new Closure(this, "_duringTween4");
			}
			
			case "exit":
			{
				return new Closure(this, "exit");
			}
			
			case "preparation":
			{
				return new Closure(this, "preparation");
			}
			
			case "nextStep_1":
			{
				return new Closure(this, "nextStep_1");
			}
			
			case "nextStep_2":
			{
				return new Closure(this, "nextStep_2");
			}
			
			case "nextStep_3":
			{
				return new Closure(this, "nextStep_3");
			}
			
			case "mListCardsForDesk":
			{
				return this.mListCardsForDesk;
			}
			
			case "mCount":
			{
				return this.mCount;
			}
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			case "update":
			{
				return new Closure(this, "update");
			}
			
			case "mListDelays":
			{
				return this.mListDelays;
			}
			
			case "flipCard_complete":
			{
				return new Closure(this, "flipCard_complete");
			}
			
			case "mListStates":
			{
				return this.mListStates;
			}
			
			case "attemptFillStack":
			{
				return new Closure(this, "attemptFillStack");
			}
			
			case "setOwner":
			{
				return new Closure(this, "setOwner");
			}
			
			case "enter":
			{
				return new Closure(this, "enter");
			}
			
			case "mData":
			{
				return this.mData;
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
			
			case "compare":
			{
				return new Closure(this, "compare");
			}
			
			case "setData":
			{
				return new Closure(this, "setData");
			}
			
			case "mListCardsForStack_0":
			{
				return this.mListCardsForStack_0;
			}
			
			case "mListCardsForStack_1":
			{
				return this.mListCardsForStack_1;
			}
			
			case "mListCardsForStack_2":
			{
				return this.mListCardsForStack_2;
			}
			
			case "mNumCardsInStack_1":
			{
				return this.mNumCardsInStack_1;
			}
			
			case "mNumCardsInStack_2":
			{
				return this.mNumCardsInStack_2;
			}
			
			case "fill_stacks":
			{
				return new Closure(this, "fill_stacks");
			}
			
			case "mListCardsInGame":
			{
				return this.mListCardsInGame;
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
			
			case "openTopCards":
			{
				return new Closure(this, "openTopCards");
			}
			
			case "toOneStack":
			{
				return new Closure(this, "toOneStack");
			}
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Numeric getter by field name; the int fields are returned widened to double.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field)
		{
			case "mCount":
			{
				return ((double) (this.mCount) );
			}
			
			case "mNumCardsInStack_1":
			{
				return ((double) (this.mNumCardsInStack_1) );
			}
			
			case "mNumCardsInStack_2":
			{
				return ((double) (this.mNumCardsInStack_2) );
			}
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Maps a method name and argument array to the real call; only compare returns a value, all
	 * others return null.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field)
		{
			case "_duringTween1":
			{
				this._duringTween1(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			case "_duringTween2":
			{
				this._duringTween2(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			case "_duringTween3":
			{
				this._duringTween3(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			case "_duringTween4":
			{
				this._duringTween4(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			case "preparation":
			{
				this.preparation(((Array) (dynargs.__get(0)) ));
				break;
			}
			
			case "nextStep_1":
			{
				this.nextStep_1();
				break;
			}
			
			case "nextStep_2":
			{
				this.nextStep_2();
				break;
			}
			
			case "nextStep_3":
			{
				this.nextStep_3();
				break;
			}
			
			case "update":
			{
				this.update(((float) (Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			case "flipCard_complete":
			{
				this.flipCard_complete();
				break;
			}
			
			case "attemptFillStack":
			{
				this.attemptFillStack();
				break;
			}
			
			case "setOwner":
			{
				this.setOwner(dynargs.__get(0));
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
			
			case "compare":
			{
				return this.compare(((CardData) (dynargs.__get(0)) ), ((CardData) (dynargs.__get(1)) ));
			}
			
			case "setData":
			{
				this.setData(((StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			case "fill_stacks":
			{
				this.fill_stacks();
				break;
			}
			
			case "openTopCards":
			{
				this.openTopCards();
				break;
			}
			
			case "toOneStack":
			{
				this.toOneStack();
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
	 * Lists the instance field names for reflection, then adds the superclass's fields.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mListWayR");
		baseArr.push("mListFromR");
		baseArr.push("mListWayY");
		baseArr.push("mListFromY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromX");
		baseArr.push("mListStates");
		baseArr.push("mListDelays");
		baseArr.push("mListItems");
		baseArr.push("mNumCardsInStack_2");
		baseArr.push("mNumCardsInStack_1");
		baseArr.push("mCount");
		baseArr.push("mListCardsForStack_2");
		baseArr.push("mListCardsForStack_1");
		baseArr.push("mListCardsForStack_0");
		baseArr.push("mListCardsForDesk");
		baseArr.push("mListCardsInGame");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}


}
