/*
 * Restores a saved game snapshot onto the game screen, acting as one state of the screen's state
 * machine. `setOwner` and `setData` must come first, because `enter` reads the owner's controls
 * and `mData`. The run then goes step by step: `preparationData` sorts the saved cards by their
 * tag, `preparingForRound` builds and shuffles a fresh deck into stack 0 and tweens it in, and
 * `fillDesk` matches level layout slots to saved desk cards and tweens them into place. After
 * that, `fill_stacks` and `attemptFillStack` rebuild the reserve stacks, and `flipCard_complete`
 * restores score and combo before switching to the game state. The animation lists on the instance
 * are filled again for each tween and read by its per-frame callback.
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
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.InfoLevel;
import ru.dalrenix.egypt.structures.InfoLevelExt;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 * Holds the working state of one restore run; each step ends by scheduling the next through a
 * tween or a callback, so there is no per-frame logic in `update`.
 */
public class SRestore extends HxObject implements IState
{

	/**
	 * Builds an instance without running the constructor hook; all fields stay at their Java
	 * defaults.
	 */
	public SRestore( EmptyObject empty )
	{
	}

	public SRestore()
	{
        __hx_ctor_ru_dalrenix_egypt_statesInGame_SRestore(this);
	}

	public JavaSpriteExt mItemForTween;

	/**
	 * Saved cards split by their `s` tag: "d" goes to the desk list and "s0", "s1", "s2" go to the
	 * three stack lists; `fill_stacks` empties the stack lists by splicing them.
	 */
	public Array<CardData> mListCardsForDesk, mListCardsForStack_0, mListCardsForStack_1, mListCardsForStack_2;

	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;

	/**
	 * Per-card start values and offsets for the desk tween; the Way lists hold the distance still
	 * to travel, not the target, so a frame adds a fraction of it to the start.
	 */
	public Array<Object> mListFromY, mListFromX, mListWayY, mListWayX;

	/**
	 * `mCount` is the number of flip callbacks still awaited before the restore can finish; the
	 * two stack counts are the sizes of the saved stack 1 and stack 2 lists.
	 */
	public int mCount, mNumCardsInStack_1, mNumCardsInStack_2;

	/**
	 * Start point of the deck tween and stack 0's position as its target; here the Way values are
	 * absolute coordinates, unlike the Way lists.
	 */
	public float mWayX, mWayY, mFromX, mFromY, mWayA, mFromA; 

	/**
	 * Cards animated by the current tween, index-aligned with `mListDelays` and `mListStates`.
	 */
	public Array<Card> mListItems, mListCardsInGame;


	public Shot mData;

	/**
	 * `mListStates` marks each card's phase: 0 or 1 while it moves (1 also means the deal sound
	 * has played) and 4 once it has been snapped to its end point.
	 */
	public Array<Object> mListFromR, mListWayR, mListDelays, mListStates;


	@Override
	public Object __hx_getField( String str,  boolean caseSens,  boolean alloc,  boolean forSet )
	{
		// Reads a field by name for the Haxe runtime; method names return a Closure bound to this
		// instance, and any other name falls through to the superclass.
		if ("mWayA".equals(str))
				return this.mWayA;
			else if ("mWayY".equals(str))
				return this.mWayY;
			else if ("mWayX".equals(str))
				return this.mWayX;
			else if ("mFromA".equals(str))
				return this.mFromA;
			else if ("mFromY".equals(str))
				return this.mFromY;
			else if ("mFromX".equals(str))
				return this.mFromX;
			else if ("mItemForTween".equals(str))
				return this.mItemForTween;
			else if ("mListWayR".equals(str))
				return this.mListWayR;
			else if ("mListFromR".equals(str))
				return this.mListFromR;
			else if ("mListWayY".equals(str))
				return this.mListWayY;
			else if ("mListFromY".equals(str))
				return this.mListFromY;
			else if ("mListWayX".equals(str))
				return this.mListWayX;
			else if ("mListFromX".equals(str))
				return this.mListFromX;
			else if ("mListStates".equals(str))
				return this.mListStates;
			else if ("mListDelays".equals(str))
				return this.mListDelays;
			else if ("mListItems".equals(str))
				return this.mListItems;
			else if ("mListCardsInGame".equals(str))
				return this.mListCardsInGame;
			else if ("mNumCardsInStack_2".equals(str))
				return this.mNumCardsInStack_2;
			else if ("mNumCardsInStack_1".equals(str))
				return this.mNumCardsInStack_1;
			else if ("mCount".equals(str))
				return this.mCount;
			else if ("mListCardsForStack_2".equals(str))
				return this.mListCardsForStack_2;
			else if ("mListCardsForStack_1".equals(str))
				return this.mListCardsForStack_1;
			else if ("mListCardsForStack_0".equals(str))
				return this.mListCardsForStack_0;
			else if ("mListCardsForDesk".equals(str))
				return this.mListCardsForDesk;
			else if ("mData".equals(str))
				return this.mData;
			else if ("mOwner".equals(str))
				return this.mOwner;
			else if ("preparingForRound".equals(str))
				return new Closure(this, "preparingForRound");
			else if ("_duringTween1".equals(str))
				return new Closure(this, "_duringTween1");
			else if ("_duringTween2".equals(str))
				return new Closure(this, "_duringTween2");
			else if ("update".equals(str))
				return new Closure(this, "update");
			else if ("fillDesk".equals(str))
				return new Closure(this, "fillDesk");
			else if ("flipCard_complete".equals(str))
				return new Closure(this, "flipCard_complete");
			else if ("attemptFillStack".equals(str))
				return new Closure(this, "attemptFillStack");
			else if ("exit".equals(str))
				return new Closure(this, "exit");
			else if ("enter".equals(str))
				return new Closure(this, "enter");
			else if ("compare".equals(str))
				return new Closure(this, "compare");
			else if ("preparationData".equals(str))
				return new Closure(this, "preparationData");
			else if ("fill_stacks".equals(str))
				return new Closure(this, "fill_stacks");
			else if ("setOwner".equals(str))
				return new Closure(this, "setOwner");
			else if ("openTopCards".equals(str))
				return new Closure(this, "openTopCards");
			else if ("setData".equals(str))
				return new Closure(this, "setData");
		else
			return super.__hx_getField(str, caseSens, alloc, forSet);
	}


	@Override
	public double __hx_getField_f( String str,  boolean caseSens,  boolean allowFields )
	{
		// Numeric read by name: float fields widen to double and int fields are cast, so `mCount`
		// of 2 comes back as 2.0.
		if ("mWayA".equals(str))
				return this.mWayA;
			else if ("mWayX".equals(str))
				return this.mWayX;
			else if ("mWayY".equals(str))
				return this.mWayY;
			else if ("mFromA".equals(str))
				return this.mFromA;
			else if ("mFromX".equals(str))
				return this.mFromX;
			else if ("mFromY".equals(str))
				return this.mFromY;
			else if ("mCount".equals(str))
				return ((double) (this.mCount) );
			else if ("mNumCardsInStack_1".equals(str))
				return ((double) (this.mNumCardsInStack_1) );
			else if ("mNumCardsInStack_2".equals(str))
				return ((double) (this.mNumCardsInStack_2) );
		else
			return super.__hx_getField_f(str, caseSens, allowFields);
	}


	@Override
	public Object __hx_setField( String str,  Object value,  boolean handleProperties )
	{
		// Writes a field by name, converting through the Haxe runtime for numeric fields and
		// casting the rest; a value of the wrong type throws ClassCastException.
		if ("mListCardsForDesk".equals(str))
				this.mListCardsForDesk = (( Array<CardData> ) (value) );
			else if ("mCount".equals(str))
				this.mCount = haxe.lang.Runtime.toInt(value);
			else if ("mFromA".equals(str))
				this.mFromA = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mFromX".equals(str))
				this.mFromX = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mFromY".equals(str))
				this.mFromY = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mOwner".equals(str))
				this.mOwner = (( GameScr ) (value) );
			else if ("mListDelays".equals(str))
				this.mListDelays = (( Array<Object> ) (value) );
			else if ("mItemForTween".equals(str))
				this.mItemForTween = (( JavaSpriteExt ) (value) );
			else if ("mListStates".equals(str))
				this.mListStates = (( Array<Object> ) (value) );
			else if ("mData".equals(str))
				this.mData = (( Shot ) (value) );
			else if ("mWayA".equals(str))
				this.mWayA = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mWayX".equals(str))
				this.mWayX = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mWayY".equals(str))
				this.mWayY = (( float ) (haxe.lang.Runtime.toDouble(value)) );
			else if ("mListFromR".equals(str))
				this.mListFromR = (( Array<Object> ) (value) );
			else if ("mListFromX".equals(str))
				this.mListFromX = (( Array<Object> ) (value) );
			else if ("mListFromY".equals(str))
				this.mListFromY = (( Array<Object> ) (value) );
			else if ("mListItems".equals(str))
				this.mListItems = (( Array<Card> ) (value) );
			else if ("mListCardsForStack_0".equals(str))
				this.mListCardsForStack_0 = (( Array<CardData> ) (value) );
			else if ("mListCardsForStack_1".equals(str))
				this.mListCardsForStack_1 = (( Array<CardData> ) (value) );
			else if ("mListCardsForStack_2".equals(str))
				this.mListCardsForStack_2 = (( Array<CardData> ) (value) );
			else if ("mNumCardsInStack_1".equals(str))
				this.mNumCardsInStack_1 = haxe.lang.Runtime.toInt(value);
			else if ("mNumCardsInStack_2".equals(str))
				this.mNumCardsInStack_2 = haxe.lang.Runtime.toInt(value);
			else if ("mListCardsInGame".equals(str))
				this.mListCardsInGame = (( Array<Card> ) (value) );
			else if ("mListWayR".equals(str))
				this.mListWayR = (( Array<Object> ) (value) );
			else if ("mListWayX".equals(str))
				this.mListWayX = (( Array<Object> ) (value) );
			else if ("mListWayY".equals(str))
				this.mListWayY = (( Array<Object> ) (value) );
		else
			return super.__hx_setField(str, value, handleProperties);
		return value;
	}


	@Override
	public double __hx_setField_f( String str,  double value,  boolean handleProperties )
	{
		// Numeric write by name: double values are narrowed, so 2.9 stored into `mCount` becomes
		// 2.
		if ("mCount".equals(str))
				this.mCount = (( int ) (value) );
			else if ("mFromA".equals(str))
				this.mFromA = (( float ) (value) );
			else if ("mFromX".equals(str))
				this.mFromX = (( float ) (value) );
			else if ("mFromY".equals(str))
				this.mFromY = (( float ) (value) );
			else if ("mWayA".equals(str))
				this.mWayA = (( float ) (value) );
			else if ("mWayX".equals(str))
				this.mWayX = (( float ) (value) );
			else if ("mWayY".equals(str))
				this.mWayY = (( float ) (value) );
			else if ("mNumCardsInStack_1".equals(str))
				this.mNumCardsInStack_1 = (( int ) (value) );
			else if ("mNumCardsInStack_2".equals(str))
				this.mNumCardsInStack_2 = (( int ) (value) );
		else
			return super.__hx_setField_f(str, value, handleProperties);
		return value;
	}


	@Override
	public Object __hx_invokeField( String str,  Array dynargs )
	{
		// Calls a method by name, taking arguments from `dynargs` by position; only `compare`
		// yields a result, and every other call returns null.
		if ("update".equals(str))
				 ((SRestore) (this) ).update(( float ) (haxe.lang.Runtime.toDouble((dynargs).__get(0))) );
			else if ("_duringTween1".equals(str))
				 ((SRestore) (this) )._duringTween1(( Tween ) ((dynargs).__get(0)) );
			else if ("_duringTween2".equals(str))
				 ((SRestore) (this) )._duringTween2(( Tween ) ((dynargs).__get(0)) );
			else if ("compare".equals(str))
				return  ((SRestore) (this) ).compare(( CardData ) ((dynargs).__get(0)), ( CardData ) ((dynargs).__get(1)) );
			else if ("enter".equals(str))
				 ((SRestore) (this) ).enter();
			else if ("exit".equals(str))
				 ((SRestore) (this) ).exit();
			else if ("fillDesk".equals(str))
				 ((SRestore) (this) ).fillDesk();
			else if ("preparingForRound".equals(str))
				 ((SRestore) (this) ).preparingForRound();
			else if ("preparationData".equals(str))
				 ((SRestore) (this) ).preparationData();
			else if ("setData".equals(str))
				 ((SRestore) (this) ).setData(( haxe.ds.StringMap ) ((dynargs).__get(0)) );
			else if ("setOwner".equals(str))
				 ((SRestore) (this) ).setOwner(( (dynargs).__get(0) ) );
			else if ("flipCard_complete".equals(str))
				 ((SRestore) (this) ).flipCard_complete();
			else if ("fill_stacks".equals(str))
				 ((SRestore) (this) ).fill_stacks();
			else if ("attemptFillStack".equals(str))
				 ((SRestore) (this) ).attemptFillStack();
			else if ("openTopCards".equals(str))
				 ((SRestore) (this) ).openTopCards();
		else
			return super.__hx_invokeField(str, dynargs);
		return null;
	}


	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		// Adds this class's field names first, then lets the superclass append its own.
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


		public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SRestore( ru.dalrenix.egypt.statesInGame.SRestore o )
	{
	}


	/**
	 * Accepts any object but casts it to GameScr, so other types throw here rather than later.
	 */
	public void setOwner( Object owner )
	{
		mOwner = ( GameScr )owner;
	}


	public void setData( StringMap data )
	{
		// Takes the snapshot stored under the "shot" key; it must be present before `enter`, since
		// `preparationData` dereferences `mData` directly.
		mData = ( Shot )data.get("shot");
	}

	public void enter()
	{
		// Disables the field, the reserve and every action button so the player cannot act while
		// cards are still being placed.
		mOwner.fieldBkg.setInteractive(false);
		mOwner.reserveBkg_0.setInteractive(false);
		mOwner.mixBtn.setLock(true);
		mOwner.addJokerBtn.setLock(true);
		mOwner.undoBtn.setLock(true);
		mOwner.exitToMainBtn.setLock(true);
		mOwner.settingsBtn.setLock(true);
		mOwner.buyCoinsBtn.setLock(true);
		// Starts the restore chain; everything after this runs from tween and flip callbacks.
		preparationData();
	}


	public void exit()
	{
		// Drops the snapshot and the animation lists; the desk and stack lists and the counters
		// keep their last values.
		mData = null;
		mListItems = null;
		mListDelays = null;
		mListStates = null;

		mListFromX = null;
		mListFromY = null;
		mListWayX = null;
		mListWayY = null;
		mListFromR = null;
		mListWayR = null;
	}


	/**
	 * Empty on purpose, because the tweens' update callbacks drive all progress.
	 */
	@Override
	public void update( float deltaTime )
	{}

	
	public void preparationData()
	{
		// Splits the snapshot cards into the four lists, keeping their saved order within each
		// list.
		Array _lCards = mData.listCards;
		mListCardsForDesk = new Array();
		mListCardsForStack_0 =  new Array();
		mListCardsForStack_1 = new Array();
		mListCardsForStack_2 = new Array();
		for( int n = 0 ; n < _lCards.length ; n++ )
		{
			CardData it = ( CardData )_lCards.__get(n);
			// Compares by value; a card whose tag matches none of the four is left out of every
			// list, so it is not restored.
			if( haxe.lang.Runtime.valEq(it.s, "d") )
			{
				mListCardsForDesk.push( it );
			}
			else if( haxe.lang.Runtime.valEq(it.s, "s0") )
			{
				mListCardsForStack_0.push( it );
			}
			else if( haxe.lang.Runtime.valEq(it.s, "s1") )
			{
				mListCardsForStack_1.push( it );
			}
			else if( haxe.lang.Runtime.valEq(it.s, "s2") )
			{
				mListCardsForStack_2.push( it );
			}
		}
		preparingForRound();
	}


	public void preparingForRound()
	{
		// Builds a deck large enough for the level layout, then deals it face down into stack 0.
		InfoLevelExt _iLEx = LevelsInfo.getInfoLevelExt();
		//инициализация колоды
		int numPacks = (int) Math.ceil((double) _iLEx.crd.length / (double) Constants.numberCardsInPack);
		// Rounds up to whole packs: a layout of 60 cards with a pack size of 52 needs 2 packs, 104
		// cards.
		int totalNumCards = numPacks * Constants.numberCardsInPack;

		Array _cardStocks = new Array();
		for( int i = 0 ; i < numPacks ; i ++ )
		{
			// `concat` returns a new array, so the result is reassigned on each pass.
			_cardStocks = _cardStocks.concat( Card.GET_BASE_CARDS() );
		}

		if( _iLEx.jkr > 0 )
		{
			for( int i = 0 ; i < _iLEx.jkr; i ++ )
			{
				//вставляем джокер. Упрощенная раздача джокеров
				int index = MathExt.random(0, 1);
				// Each joker is chosen independently from the extra cards through
				// `MathExt.random(0, 1)`, so the same one can repeat.
				_cardStocks.push( haxe.lang.Runtime.toInt(Card.GET_EXTRA_CARDS().__get(index)) );
			}
			totalNumCards += _iLEx.jkr;
		}

		// When the stored `btJoker` attribute equals 1, the full extra set is added, and the total
		// grows by 2 to match.
		if( haxe.lang.Runtime.eq(DB.gInst().getAttribute("gameInfo", "btJoker"), 1) )
		{
			_cardStocks = _cardStocks.concat( Card.GET_EXTRA_CARDS() );
			totalNumCards += 2;
		}


		// initCards clears the undo history; the restored one is kept.
		Array<Shot> shots = mOwner.snapshots.getListShots();
		mOwner.initCards(totalNumCards);
		mOwner.snapshots.restoreListShots(shots);

		mListItems = new Array();
		mListDelays = new Array();
		mListStates = new Array();

		// Cards start moving 0.01 s apart, and each takes 0.5 s to arrive.
		final float CARDS_STEP = 0.01F;
		final double TWEEN_INTERVAL = 0.5;
		for( int i = 0 ; i < totalNumCards ; i ++ )
		{
			Card _card = mOwner.listAllCards.__get(i);
			// Draws a random remaining value, and the splice below removes it, so no stock entry
			// is used twice.
			int index = MathExt.random(0, _cardStocks.length - 1 );
			_card.setData( haxe.lang.Runtime.toInt(_cardStocks.__get(index)) );
			_card.switchClosed();
			mOwner.cardContainer.addChild( _card.skin );

			_cardStocks.splice( index, 1);
			mOwner.cardsInStack_0.push( _card );

			// Writing at index `i` grows the fresh arrays one slot per card.
			mListItems.__set(i, _card);
			mListDelays.__set(i, CARDS_STEP * i);
			// State 1 means the card has not yet been snapped to its end.
			mListStates.__set(i, 1);
		}

		Audios.playSound("shuffle");

        // The deck flies in from fixed screen coordinates to stack 0's position.
        mFromX = 404;
		mFromY = 700;
		mWayX =  mOwner.cardsInStack_0.getPosition().x;
		mWayY =  mOwner.cardsInStack_0.getPosition().y;

        // The length covers the last card's start plus its flight: 52 cards give 0.01 × 52 + 0.5 =
        // 1.02 s, while the last card starts at 0.51 s and lands at 1.01 s.
        Tween tween = new Tween( (float) (CARDS_STEP * totalNumCards + TWEEN_INTERVAL), Integer.valueOf(0), null, Boolean.valueOf(true), null );
        // The tween calls this closure on every update, passing itself in.
        tween.clbUpdate = new Closure(this, "_duringTween1");
        tween.start();
	}


	/**
	 * Moves each started card linearly from the deck origin toward stack 0, once its own delay has
	 * passed.
	 */
	public void _duringTween1( Tween tween )
	{
		final float TWEEN_DURATION = 0.5F;
        final double CARD_INTERVAL = 0.1;

        float time = tween.getTime();

        for( int i = 0 ; i < mListItems.length ; i++ )
        {
			float delay = (float) haxe.lang.Runtime.toDouble(mListDelays.__get(i));
			if( delay <= time )
			{
				float realTime = time - delay;
				if( realTime < TWEEN_DURATION )
				{
					JavaSpriteExt card = mListItems.__get(i).skin;

					// The same offset is added to start and target, so it cancels out of the
					// distance and only shifts the path; card 10 travels 1 unit lower and to the
					// right of card 0.
					float correction = (float) (i * CARD_INTERVAL);

					float fromX = mFromX + correction;
					float toWayX = (mWayX + correction) - fromX;

					float fromY = mFromY + correction;
					float toWayY = (mWayY + correction) - fromY;

					// Example: from x 404 toward a stack at x 100, a card 0.25 s into its flight
					// sits at 404 − 304 × 0.5 = 252, plus its offset.
					card.setPosition(
                        toWayX * realTime / TWEEN_DURATION + fromX,
                        toWayY * realTime / TWEEN_DURATION + fromY
                    );

				}
				else if( haxe.lang.Runtime.toInt(mListStates.__get(i)) != 4 )
				{
					// Once a card's time is up, it is snapped to its exact target once, and state
					// 4 keeps this from repeating on later frames.
					mListStates.__set(i, 4);
					JavaSpriteExt card = mListItems.__get(i).skin;

					float correction = (float) (i * CARD_INTERVAL);

					float fromX = mFromX + correction;
					float toWayX = (mWayX + correction) - fromX;

					float fromY = mFromY + correction;
					float toWayY = (mWayY + correction) - fromY;

					card.setPosition(
                        toWayX * TWEEN_DURATION / TWEEN_DURATION + fromX,
                        toWayY * TWEEN_DURATION / TWEEN_DURATION + fromY
                    );
				}
			}
		}
		// When the tween reports state 4, the deck is in place and the desk deal begins; this runs
		// within the same frame's callback.
		if( tween.getState() == 4 )
		{
			fillDesk();
		}
	}


	public void fillDesk()
	{
		InfoLevel _iL = LevelsInfo.getInfoLevel();
		// In a tournament round, the rating entries give the bar: entry 0 is the maximum, and
		// entries 2, 1 and 0 fill the low, middle and high star slots, in the same order as the
		// level's min, mid and max.
		if( LevelsInfo.roundInTournament > 0 )
		{
			mOwner.scorePrb.setBounds(0, ((RatingData) Config.tournamentRating().__get(0)).getScore());
        	mOwner.scorePrb.setStars(
				((RatingData) Config.tournamentRating().__get(2)).getScore(),
				((RatingData) Config.tournamentRating().__get(1)).getScore(),
				((RatingData) Config.tournamentRating().__get(0)).getScore()
			);
		}
		else
		{
			mOwner.scorePrb.setBounds( 0, _iL.scoMax);
			mOwner.scorePrb.setStars(_iL.scoMin, _iL.scoMid, _iL.scoMax);
		}

		// Takes the level layout; each entry gives a slot's position and rotation, plus an
		// optional list `b` of indices of the cards beneath it.
		Array _lCards = LevelsInfo.getInfoLevelExt().getCopyCards();

		//Проходит и убирает возможную зависимость от "нижележащих карт"
		Array<Object> _lCardsToSplce = new Array();
		// For each layout slot, finds the first saved desk card with the same x, y and rotation. A
		// match stores its index in `i`, and a slot with no match is nulled and its index
		// recorded, so links to it are skipped later.
		for(int i = _lCards.length - 1  ; i >= 0 ; i--)
		{
			CardData _cardData = ( CardData )_lCards.__get(i);
			int index = -1;
			for( int count = 0 ; count < mListCardsForDesk.length ; count++ )
			{
				if( compare(mListCardsForDesk.__get(count), _cardData) )
				{
					index = count;
					break;
				}
			}

			if( index == -1 )
			{
				// The slot is set to null rather than removed, so every index stays valid for the
				// `b` lists.
				_lCards.__set(i, null);
				_lCardsToSplce.push(i);
			}
			else
			{
				(( CardData )_lCards.__get(i)).i = index;
			}
		}

		// анимация разложения на игровое поле
		mListItems = new Array();
		mListDelays = new Array();
		mListStates = new Array();
        mListFromX = new Array();
		mListWayX = new Array();
        mListFromY = new Array();
		mListWayY = new Array();
        mListFromR = new Array();
		mListWayR = new Array();
		// Kept index-aligned with the layout, holding null for removed slots, so a `b` index picks
		// the matching card here.
		Array<Card> _lad = new Array();

		// Desk cards leave 0.1 s apart.
		final float CARDS_STEP = 0.1F;
		final double TWEEN_INTERVAL = 0.5;
		int count = 0;
		for( int i1 = 0 ; i1 < _lCards.length ; i1++ )
        {
        	CardData it = ( CardData )_lCards.__get(i1);

			if( it == null )
			{
				_lad.push(null);
			}
			else
			{
				// Deals from the top of stack 0.
				Card _card = mOwner.cardsInStack_0.pop();
				if( _card != null )
				{
					// `it.i` is the match index set above; it chooses which saved card's data this
					// card takes.
					CardData _d = mListCardsForDesk.__get( it.i );
					_lad.push( _card );
					_card.setData( _d.d );
					// Starting at 360 degrees makes each card spin down to its saved rotation
					// during the tween.
					_card.skin.setRotation( 360 );

					//перечисляем связи (со своими)
					if( it.b != null )
					{
						// Links this card to each card below it in both directions; for example,
						// `b` = [3, 5] with slot 5 removed links only to the card in slot 3.
						Array d = it.b;
						int i = 0;
						while (i < d.length)
						{
							int index = haxe.lang.Runtime.toInt(d.__get(i));
							++i;
							if (_lCardsToSplce.indexOf(index, null) != -1)
							{
								continue;
							}
							// The bottom card must come earlier in the layout than this one,
							// because only earlier slots have been pushed to `_lad` so far.
							Card _cardB = _lad.__get(index);
							_cardB.listOfTopCards.push(_card);
							_card.listOfBottomCards.push(_cardB);
						}
					}

					// The count of cards already dealt sets the delay, giving 0, 0.1, 0.2 s and so
					// on.
					int correction = count;
					float f = _card.skin.getX();
					mListFromX.push(f);
					// The target is the saved x shifted by half a card width, stored as the
					// distance from the card's current x.
					mListWayX.push((_d.x + (Constants.CARD_WIDTH) * 0.5) - f);

					float f1 = _card.skin.getY();
					mListFromY.push(f1);
					mListWayY.push( (_d.y + ( Constants.CARD_HEIGHT )  * 0.5) - f1);

					float rot = _card.skin.getRotation();
					mListFromR.push(rot);
					mListWayR.push(_d.r - rot);

					mListDelays.push(CARDS_STEP * correction);
					mListStates.push(0);
					mListItems.push( _card);
					count++;
				}
			}
		}

        // Registers the dealt cards on the desk in layout order, skipping removed slots.
        for( int i2 = 0 ; i2 < _lad.length ; i2++ )
        {
        	Card it2 = _lad.__get(i2);
			if(it2 != null)
			{
				mOwner.cardsOnDesk.push( it2 );
			}
		}


		// The last card starts at 0.1 × (n − 1) s and needs 0.5 s, so 28 cards end exactly at 2.7
		// + 0.5 = 3.2 s.
		Tween tween = new Tween( (float) (CARDS_STEP * (mListItems.length - 1) + TWEEN_INTERVAL), Integer.valueOf(0), null, Boolean.valueOf(true), null );
        tween.clbUpdate = new Closure(this, "_duringTween2");
        tween.start();

	}


	/**
	 * Moves and rotates each started desk card linearly toward its saved position.
	 */
	public void _duringTween2( Tween tween )
	{
		final float TWEEN_DURATION = 0.5F;

        float time = tween.getTime();

        for( int i = 0 ; i < mListItems.length ; i ++ )
        {
			float delay = (float) haxe.lang.Runtime.toDouble(mListDelays.__get(i));
			if( delay <= time )
			{
				float realTime = time - delay;
				JavaSpriteExt card = mListItems.__get(i).skin;
				if( realTime < TWEEN_DURATION )
				{
					// On a card's first moving frame, plays the deal sound and lifts the card
					// once, marking state 1 so neither repeats.
					if(haxe.lang.Runtime.toInt(mListStates.__get(i)) != 1)
					{
						mListStates.__set(i, 1);
						Audios.playSound("deal");
						mOwner.liftUp(card);
					}
					float fromX =  (float) haxe.lang.Runtime.toDouble(mListFromX.__get(i));
					float toWayX =  (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i));
					float fromY =  (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i));
					float toWayY =  (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i));
					card.setPosition(
                        toWayX * realTime / TWEEN_DURATION + fromX,
                        toWayY * realTime / TWEEN_DURATION + fromY
                    );
					float fromA =  (float) haxe.lang.Runtime.toDouble(mListFromR.__get(i));
					float toWayA =  (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i));
					card.setRotation( toWayA * realTime / TWEEN_DURATION + fromA);
				}
				else if( haxe.lang.Runtime.toInt(mListStates.__get(i)) != 4 )
				{
					mListStates.__set(i, 4);
					float fromX =  (float) haxe.lang.Runtime.toDouble(mListFromX.__get(i));
					float toWayX =  (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i));
					float fromY =  (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i));
					float toWayY =  (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i));
					// Past its time, the card is snapped once to start plus full offset, and state
					// 4 stops further updates.
					card.setPosition(
                        toWayX * TWEEN_DURATION / TWEEN_DURATION + fromX,
                        toWayY * TWEEN_DURATION / TWEEN_DURATION + fromY
                    );
					float fromA =  (float) haxe.lang.Runtime.toDouble(mListFromR.__get(i));
					float toWayA =  (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i));
					card.setRotation( toWayA * TWEEN_DURATION / TWEEN_DURATION + fromA);
				}
			}
		}
		// When the tween reports state 4, the desk is complete and the top cards are opened.
		if( tween.getState() == 4 )
		{
			openTopCards();
		}
	}


	public void openTopCards()
	{
		// The owner runs the opening and calls `fill_stacks` when it is done.
		mOwner.openTopCards( new Closure(this, "fill_stacks") );
	}


	/**
	 * Gives the saved card data to the cards left in stack 0, in three slot ranges. The stack 0
	 * entries come first, then stack 2, then stack 1; any slots above those are moved out of the
	 * game.
	 */
	public void fill_stacks()
	{
		Array<CardData> _copyTmp = mListCardsForStack_0;

		// The length is captured before splicing, because each match is removed from the shared
		// list.
		int len = _copyTmp.length;
		for( int index = 0 ; index < len ; index ++ )
		{
			int length = _copyTmp.length;
			for( int i = 0 ; i < length ; i++ )
			{
				CardData _d = _copyTmp.__get(i);
				// Slot `index` takes the entry whose saved position `i` equals it; after a match
				// the entry is spliced out and the search stops.
				if( _d.i == index )
				{
					Card _c = mOwner.cardsInStack_0.getItem(index);
					_c.setData( _d.d );
					_copyTmp.splice( i, 1);
					break;
				}
			}


		}
		// Stack 2 fills the slots after stack 0 in reverse: with 3 entries, slot len takes i=2,
		// len+1 takes i=1 and len+2 takes i=0.
		_copyTmp = mListCardsForStack_2;
		mNumCardsInStack_2 = _copyTmp.length;
		for( int index = 0 ; index < mNumCardsInStack_2 ; index ++ )
		{
			int length = _copyTmp.length;
			for( int i = 0 ; i < length ; i++ )
			{
				CardData _d = _copyTmp.__get(i);
				if( _d.i == (mNumCardsInStack_2 - index - 1) )
				{
					Card _c = mOwner.cardsInStack_0.getItem( len + index);
					_c.setData( _d.d );
					_copyTmp.splice( i, 1);
					break;
				}
			}
		}
		// Stack 1 sits above stack 2 in the same reversed way, so after the surplus is removed its
		// entry i=0 is the topmost card.
		_copyTmp = mListCardsForStack_1;
		mNumCardsInStack_1 = _copyTmp.length;
		for( int index = 0 ; index < mNumCardsInStack_1 ; index ++ )
		{
			int length = _copyTmp.length;
			for( int i = 0 ; i < length ; i++ )
			{
				CardData _d = _copyTmp.__get(i);
				if( _d.i == (mNumCardsInStack_1 - index - 1) )
				{
					Card _c = mOwner.cardsInStack_0.getItem(len + mNumCardsInStack_2 + index);
					_c.setData( _d.d );

					_copyTmp.splice( i, 1 );
					break;
				}
			}
		}
		// The slots above the saved stacks hold the cards that had left the game: out again.
		while (mOwner.cardsInStack_0.size() > len + mNumCardsInStack_2 + mNumCardsInStack_1)
		{
			Card _c = mOwner.cardsInStack_0.pop();
			// Moves the sprite straight to the out-of-game pile's position, without animation.
			_c.skin.setPosition(mOwner.cardsOutTheGame.getPosition().x, mOwner.cardsOutTheGame.getPosition().y);
			mOwner.cardsOutTheGame.push(_c);
		}
		attemptFillStack();
	}


	/**
	 * Pops cards off stack 0 into stacks 1 and 2, then plays a flip animation for each. The pop
	 * order undoes the reversal from `fill_stacks`, so entry i=0 is pushed first and each stack
	 * ends in its saved order.
	 */
	public void attemptFillStack()
	{
		// With both stacks empty, no flip runs; `mCount` is still 0 from its default or from the
		// last completed restore, so the single decrement lets the finish go ahead.
		if(mNumCardsInStack_1 == 0 &&  mNumCardsInStack_2 == 0)
		{
			flipCard_complete();
		}
		else
		{
			// Waits for two completions, one per stack; an empty stack reports its share at once
			// by calling `flipCard_complete` directly.
			mCount = 2;
			int i;
			Array<Card> _allCard_1 = new Array();
			Array<Object> _allCardFromX_1 = new Array();
			Array<Object> _allCardFromY_1 = new Array();
			int count = 0;
			i = mNumCardsInStack_1;
			while (i > count)
			{
				count++;
				Card _card_1 = mOwner.cardsInStack_0.pop();
				mOwner.cardsInStack_1.push(_card_1);
				_allCard_1.push(_card_1);

				// Each card's recorded start is the stack's position taken after the push.
				_allCardFromX_1.push(mOwner.cardsInStack_1.getPosition().x);
				_allCardFromY_1.push(mOwner.cardsInStack_1.getPosition().y);
			}
			if(mNumCardsInStack_1 > 0)
			{
				new FlipListCards(_allCard_1, _allCardFromX_1 , _allCardFromY_1, "open",  Double.valueOf(0.1), mOwner, new Closure(this, "flipCard_complete") );
			}
			else
			{
				flipCard_complete();
			}

			// Stack 2 is taken from stack 0 after stack 1, because its cards lie below stack 1's
			// slots.
			Array<Card> _allCard_2 = new Array();
			Array<Object> _allCardFromX_2 = new Array();
			Array<Object> _allCardFromY_2 = new Array();
			int i1 = 0;
			i = mNumCardsInStack_2;
			while (i > i1)
			{
				i1++;
				Card _card_2 = mOwner.cardsInStack_0.pop();
				mOwner.cardsInStack_2.push(_card_2);
				_allCard_2.push(_card_2);

				_allCardFromX_2.push(mOwner.cardsInStack_2.getPosition().x);
				_allCardFromY_2.push(mOwner.cardsInStack_2.getPosition().y);
	        }

			if(mNumCardsInStack_2 > 0)
			{
				new FlipListCards(_allCard_2, _allCardFromX_2 , _allCardFromY_2, "open",  Double.valueOf(0.1), mOwner, new Closure(this, "flipCard_complete") );
			}
			else
			{
				flipCard_complete();
			}
		}
	}


	/**
	 * Does nothing until the last expected completion arrives, then restores score, combo and deck
	 * state and hands control to the game state.
	 */
	public void flipCard_complete()
	{
		mCount --;
        if( mCount > 0 ) { return; }
		mOwner.setScore( mData.score );
		mOwner.updateScore();
		mOwner.setCombo( mData.combo );
		mOwner.setComboColor( mData.comboColor );
		// A combo color of -1 resets the combo display; black and red pass their own fixed values,
		// and any other color makes no `updateCombo` call.
		if( mData.comboColor == -1 )
        {
            mOwner.combo.updateCombo( -1 );
        }
        else
        {
        	if(  mData.comboColor == Card.SUIT_COLOR_BLACK )
        	{
        		mOwner.combo.updateCombo( 65535 );
        	}
        	else if( mData.comboColor == Card.SUIT_COLOR_RED )
        	{
        		mOwner.combo.updateCombo( -16776961 );
        	}
        }
		//вывод количества карт в резервном стеке
		mOwner.numCardsInReserve();
		mOwner.setCoupDeck( mData.coupDeck );
		mOwner.updateViewCoupDeck();
		// Switching state ends the restore; all restored data is in place by this point.
		mOwner.f_s_m.changeState( mOwner.state_Game );
	}


	/**
	 * Matches two cards on exact equality of x, y and rotation with no tolerance, so layout and
	 * snapshot values must agree exactly.
	 */
	public boolean compare( CardData a, CardData b )
	{
		return 	a.x == b.x &&
                a.y == b.y &&
                a.r == b.r;		
	}


}
