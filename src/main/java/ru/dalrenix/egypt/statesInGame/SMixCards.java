package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SMixCards extends HxObject implements IState
{
	/**
	 * Leaves every field at its Java default without running the Haxe constructor body.
	 */
	public SMixCards(EmptyObject empty)
	{
	}
	public SMixCards()
	{
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SMixCards(this);
	}
	/**
	 * Does nothing, so all fields stay unset until setOwner and enter run.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SMixCards(SMixCards cards)
	{
	}
	/**
	 * Number of stack refills still to report back; set to 2 in flipCard_start and counted down by
	 * flipCard_complete.
	 */
	public int mCount;
	/**
	 * Rounded top-left x, y and rotation of each card taken from the desk; nextStep_3 consumes
	 * these to decide which layout slots get a card again.
	 */
	public Array<CardData> mListPosCards;
	/**
	 * Parallel to mListItems: entry i of a From list is card i's start value, entry i of a Way
	 * list is the total change over the tween, so the value at time t is from + way * t /
	 * duration.
	 */
	public Array<Object> mListWayR;
	public Array<Object> mListFromR;
	public Array<Object> mListWayY;
	public Array<Object> mListFromY;
	public Array<Object> mListWayX;
	public Array<Object> mListFromX;
	/**
	 * Deal phase only, one marker per card: 0 before it starts flying, 1 while flying, 4 once
	 * snapped to its final slot.
	 */
	public Array<Object> mListStates;
	/**
	 * Seconds each card waits after the deal tween starts before it begins to fly, 0.1 s per dealt
	 * card.
	 */
	public Array<Object> mListDelays;
	public Array<Card> mListItems;
	/**
	 * Sizes of stacks 1 and 2 captured on entry; flipCard_start refills each stack with exactly
	 * this many cards.
	 */
	public int mNumCardsInStack_2;
	public int mNumCardsInStack_1;
	/**
	 * Pool of gathered cards that nextStep_1 empties by drawing at random.
	 */
	public Array<Card> mListCardsInGame;
	public GameScr mOwner;
	@Override
	public void setOwner(Object owner) {
		// Must be called before enter, since every later step reads the stacks and the state
		// machine through mOwner.
		mOwner = (GameScr) owner;
	}
	@Override
	public void enter() {
		// Read before toOneStack pops the stacks empty; afterwards these sizes would be 0.
		mNumCardsInStack_1 = mOwner.cardsInStack_1.size();
		mNumCardsInStack_2 = mOwner.cardsInStack_2.size();
		toOneStack();
	}
	@Override
	public void exit() {
	}
	@Override
	public void update(float dt) {
	}
	@Override
	public void setData(StringMap data) {
	}
	public void toOneStack() {
		// All working lists are recreated so a repeated entry starts from empty arrays.
		mListCardsInGame = new Array<>();
		mListPosCards = new Array<>();
		mListItems = new Array<>();
		mListFromX = new Array<>();
		mListWayX = new Array<>();
		mListFromY = new Array<>();
		mListWayY = new Array<>();
		mListFromR = new Array<>();
		mListWayR = new Array<>();
		// Cards on the desk also remember their layout position
		int deskCount = mOwner.cardsOnDesk.size();
		// The count is fixed before the loop because each pop shrinks cardsOnDesk.
		for (int i = 0; i < deskCount; i++) {
			Card card = mOwner.cardsOnDesk.pop();
			if (card == null) {
				continue;
			}
			// Every gathered card is turned face down so the shuffle hides the faces.
			if (!card.getIsClosed()) {
				card.switchClosed();
			}
			mListCardsInGame.push(card);
			// Targets are card centres: the scatter area runs from 380 to 550 in x and 100 to 280
			// in y for the card's top-left corner, shifted by half a card.
			int toX = MathExt.random((int) Math.round(380 + 0.5 * Constants.CARD_WIDTH), (int) Math.round(550 + 0.5 * Constants.CARD_WIDTH));
			int toY = MathExt.random((int) Math.round(100 + 0.5 * Constants.CARD_HEIGHT), (int) Math.round(280 + 0.5 * Constants.CARD_HEIGHT));
			int toR = MathExt.random(0, 360);
			float fromX = card.skin.getX();
			mListFromX.push(fromX);
			mListWayX.push(toX - fromX);
			float fromY = card.skin.getY();
			mListFromY.push(fromY);
			mListWayY.push(toY - fromY);
			float fromR = card.skin.getRotation();
			mListFromR.push(fromR);
			// Way is the signed difference, e.g. from 30 degrees to a target of 300 gives a way of
			// 270.
			mListWayR.push(toR - fromR);
			mListItems.push(card);
			CardData pos = new CardData();
			// Converts the sprite's centre back to the top-left corner and rounds to int so
			// compare can match the level's integer slot data exactly.
			pos.x = (int) Math.round(fromX - 0.5 * Constants.CARD_WIDTH);
			pos.y = (int) Math.round(fromY - 0.5 * Constants.CARD_HEIGHT);
			pos.r = (int) Math.round((double) fromR);
			mListPosCards.push(pos);
		}
		// Stack cards scatter the same way but record no layout position, so they never claim a
		// desk slot in nextStep_3.
		int stack0Count = mOwner.cardsInStack_0.size();
		for (int i1 = 0; i1 < stack0Count; i1++) {
			Card card1 = mOwner.cardsInStack_0.pop();
			if (card1 == null) {
				continue;
			}
			if (!card1.getIsClosed()) {
				card1.switchClosed();
			}
			mListCardsInGame.push(card1);
			int toX1 = MathExt.random((int) Math.round(380 + 0.5 * Constants.CARD_WIDTH), (int) Math.round(550 + 0.5 * Constants.CARD_WIDTH));
			int toY1 = MathExt.random((int) Math.round(100 + 0.5 * Constants.CARD_HEIGHT), (int) Math.round(280 + 0.5 * Constants.CARD_HEIGHT));
			int toR1 = MathExt.random(0, 360);
			float fromX1 = card1.skin.getX();
			mListFromX.push(fromX1);
			mListWayX.push(toX1 - fromX1);
			float fromY1 = card1.skin.getY();
			mListFromY.push(fromY1);
			mListWayY.push(toY1 - fromY1);
			float fromR1 = card1.skin.getRotation();
			mListFromR.push(fromR1);
			mListWayR.push(toR1 - fromR1);
			mListItems.push(card1);
		}
		int stack1Count = mOwner.cardsInStack_1.size();
		for (int i2 = 0; i2 < stack1Count; i2++) {
			Card card2 = mOwner.cardsInStack_1.pop();
			if (card2 == null) {
				continue;
			}
			if (!card2.getIsClosed()) {
				card2.switchClosed();
			}
			mListCardsInGame.push(card2);
			int toX2 = MathExt.random((int) Math.round(380 + 0.5 * Constants.CARD_WIDTH), (int) Math.round(550 + 0.5 * Constants.CARD_WIDTH));
			int toY2 = MathExt.random((int) Math.round(100 + 0.5 * Constants.CARD_HEIGHT), (int) Math.round(280 + 0.5 * Constants.CARD_HEIGHT));
			int toR2 = MathExt.random(0, 360);
			float fromX2 = card2.skin.getX();
			mListFromX.push(fromX2);
			mListWayX.push(toX2 - fromX2);
			float fromY2 = card2.skin.getY();
			mListFromY.push(fromY2);
			mListWayY.push(toY2 - fromY2);
			float fromR2 = card2.skin.getRotation();
			mListFromR.push(fromR2);
			mListWayR.push(toR2 - fromR2);
			mListItems.push(card2);
		}
		int stack2Count = mOwner.cardsInStack_2.size();
		for (int i3 = 0; i3 < stack2Count; i3++) {
			Card card3 = mOwner.cardsInStack_2.pop();
			if (card3 == null) {
				continue;
			}
			if (!card3.getIsClosed()) {
				card3.switchClosed();
			}
			mListCardsInGame.push(card3);
			int toX3 = MathExt.random((int) Math.round(380 + 0.5 * Constants.CARD_WIDTH), (int) Math.round(550 + 0.5 * Constants.CARD_WIDTH));
			int toY3 = MathExt.random((int) Math.round(100 + 0.5 * Constants.CARD_HEIGHT), (int) Math.round(280 + 0.5 * Constants.CARD_HEIGHT));
			int toR3 = MathExt.random(0, 360);
			float fromX3 = card3.skin.getX();
			mListFromX.push(fromX3);
			mListWayX.push(toX3 - fromX3);
			float fromY3 = card3.skin.getY();
			mListFromY.push(fromY3);
			mListWayY.push(toY3 - fromY3);
			float fromR3 = card3.skin.getRotation();
			mListFromR.push(fromR3);
			mListWayR.push(toR3 - fromR3);
			mListItems.push(card3);
		}
		// Called once the stacks and desk are empty, and again in flipCard_complete after the
		// refill.
		mOwner.numCardsInReserve();
		float duration = 0.5F;
		// Only clbUpdate is set, so both the interpolation and the hand-off to the next step
		// happen inside the update callback.
		Tween tween = new Tween(duration, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween1");
		tween.start();
	}
	/**
	 * Linear motion: with fromX 100, wayX 300 and time 0.25 of 0.5 s, the sprite sits at 100 + 300
	 * * 0.5 = 250.
	 */
	public void _duringTween1(Tween tween) {
		int length = mListItems.length;
		for (int i = 0; i < length; i++) {
			JavaSpriteExt sprite = mListItems.__get(i).skin;
			sprite.setPosition((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i)) * tween.getTime() / tween.getDuration(), (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i)) * tween.getTime() / tween.getDuration());
			sprite.setRotation((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i)) * tween.getTime() / tween.getDuration());
		}
		// Hand-off point; nextStep_1 runs from within this callback when the tween reports state
		// 4.
		if (tween.getState() == 4) {
			nextStep_1();
		}
	}
	public void nextStep_1() {
		// Horizontal centre of the field minus half a card, at a fixed height of 170.
		float x_finish = (float) (0.5 * Constants.GAME_FIELD_WIDTH - 0.5 * Constants.CARD_WIDTH);
		float y_finish = 170;
		mListItems = new Array<>();
		mListFromX = new Array<>();
		mListWayX = new Array<>();
		mListFromY = new Array<>();
		mListWayY = new Array<>();
		mListFromR = new Array<>();
		mListWayR = new Array<>();
		int length = mListCardsInGame.length;
		// Runs once per gathered card; each pass removes the drawn card, so the random range
		// shrinks until the last pass draws from 0 to 0.
		for (int j = 0; j < length; j++) {
			// Take the cards in random order to shuffle them into stack 0
			int index = MathExt.random(0, mListCardsInGame.length - 1);
			Card card = mListCardsInGame.__get(index);
			if (card == null) {
				continue;
			}
			float fromX = card.skin.getX();
			mListFromX.push(fromX);
			// A 0.1 offset per card fans the pile slightly, e.g. the tenth card (j = 9) lands 0.9
			// right and down of the first.
			mListWayX.push(x_finish + 0.1 * j - fromX);
			float fromY = card.skin.getY();
			mListFromY.push(fromY);
			mListWayY.push(y_finish + 0.1 * j - fromY);
			float fromR = card.skin.getRotation();
			mListFromR.push(fromR);
			mListWayR.push(0.0F - fromR);
			mListItems.push(card);
			// Old overlap links are dropped here; nextStep_3 rebuilds them from the level layout.
			card.listOfTopCards = new Array<>();
			card.listOfBottomCards = new Array<>();
			mOwner.liftUp(card.skin);
			// Push order is the random draw order, which is what makes stack 0 shuffled.
			mOwner.cardsInStack_0.push(card);
			mListCardsInGame.remove(card);
		}
		float duration = 0.5F;
		Tween tween = new Tween(duration, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween2");
		tween.start();
	}
	public void _duringTween2(Tween tween) {
		int length = mListItems.length;
		for (int i = 0; i < length; i++) {
			JavaSpriteExt sprite = mListItems.__get(i).skin;
			sprite.setPosition((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i)) * tween.getTime() / tween.getDuration(), (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i)) * tween.getTime() / tween.getDuration());
			sprite.setRotation((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i)) * tween.getTime() / tween.getDuration());
		}
		if (tween.getState() == 4) {
			nextStep_2();
		}
	}
	public void nextStep_2() {
		// Squares the pile onto stack 0's own position, again with a 0.1 offset per card.
		float x_finish = mOwner.cardsInStack_0.getPosition().x;
		float y_finish = mOwner.cardsInStack_0.getPosition().y;
		mListItems = new Array<>();
		mListFromX = new Array<>();
		mListWayX = new Array<>();
		mListFromY = new Array<>();
		mListWayY = new Array<>();
		mListFromR = new Array<>();
		mListWayR = new Array<>();
		int size = mOwner.cardsInStack_0.size();
		for (int j = 0; j < size; j++) {
			// Reads without removing, so stack 0 keeps its shuffled order for the deal.
			Card card = mOwner.cardsInStack_0.getItem(j);
			if (card == null) {
				continue;
			}
			float fromX = card.skin.getX();
			mListFromX.push(fromX);
			mListWayX.push(x_finish + 0.1 * j - fromX);
			float fromY = card.skin.getY();
			mListFromY.push(fromY);
			mListWayY.push(y_finish + 0.1 * j - fromY);
			float fromR = card.skin.getRotation();
			mListFromR.push(fromR);
			mListWayR.push(0.0F - fromR);
			mListItems.push(card);
		}
		Audios.playSound("shuffle");
		float duration = 0.5F;
		Tween tween = new Tween(duration, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween3");
		tween.start();
	}
	public void _duringTween3(Tween tween) {
		int length = mListItems.length;
		for (int i = 0; i < length; i++) {
			JavaSpriteExt sprite = mListItems.__get(i).skin;
			sprite.setPosition((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i)) * tween.getTime() / tween.getDuration(), (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i)) * tween.getTime() / tween.getDuration());
			sprite.setRotation((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i)) * tween.getTime() / tween.getDuration());
		}
		if (tween.getState() == 4) {
			nextStep_3();
		}
	}
	public void nextStep_3() {
		// Level layout slots; slots with no matching desk card are set to null in place below.
		Array list = LevelsInfo.getInfoLevelExt().getCopyCards();
		Array<Object> listNullItem = new Array<>();
		// Keep only the level slots that were occupied on the desk
		int count = list.length;
		for (int i = 0; i < count; i++) {
			// Walks the slots from the last one down; each match is removed from mListPosCards, so
			// one desk card accounts for one slot even when two slots share a position.
			int indexItem = count - 1 - i;
			CardData item = (CardData) list.__get(indexItem);
			boolean found = false;
			int posCount = mListPosCards.length;
			for (int j = 0; j < posCount; j++) {
				if (compare(item, mListPosCards.__get(j))) {
					found = true;
					mListPosCards.splice(j, 1);
					break;
				}
			}
			if (!found) {
				// The null keeps later slot indices unchanged, and listNullItem lets the link pass
				// skip links to empty slots.
				list.__set(indexItem, null);
				listNullItem.push(indexItem);
			}
		}
		Array<Card> listCard = new Array<>();
		mListItems = new Array<>();
		mListDelays = new Array<>();
		mListStates = new Array<>();
		mListFromX = new Array<>();
		mListWayX = new Array<>();
		mListFromY = new Array<>();
		mListWayY = new Array<>();
		mListFromR = new Array<>();
		mListWayR = new Array<>();
		// Counts dealt cards rather than slots, so delays have no gaps: filled slots 0, 2 and 3
		// get delays 0, 0.1 and 0.2.
		int itemCount = 0;
		int listLength = list.length;
		for (int i1 = 0; i1 < listLength; i1++) {
			CardData item1 = (CardData) list.__get(i1);
			if (item1 == null) {
				// A null placeholder keeps listCard indices equal to slot indices, which the links
				// in item.b rely on.
				listCard.push(null);
				continue;
			}
			// Each filled slot takes the current top card of the shuffled stack 0.
			Card card = mOwner.cardsInStack_0.pop();
			if (card == null) {
				continue;
			}
			listCard.push(card);
			// Set before fromR is read, so each dealt card spins from 360 down to its slot
			// rotation r.
			card.skin.setRotation(360.0F);
			// item.b lists slot indices of cards this card lies on; the linked slot must already
			// be in listCard, so it must have a lower index than the current slot.
			if (item1.b != null) {
				Array links = item1.b;
				int linkCount = links.length;
				for (int k = 0; k < linkCount; k++) {
					int indexLink = haxe.lang.Runtime.toInt(links.__get(k));
					if (listNullItem.indexOf(Integer.valueOf(indexLink), null) != -1) {
						continue;
					}
					Card card2 = listCard.__get(indexLink);
					card2.listOfTopCards.push(card);
					card.listOfBottomCards.push(card2);
				}
			}
			float fromX = card.skin.getX();
			mListFromX.push(fromX);
			// Slot data is the top-left corner; half a card is added to aim the sprite's centre.
			mListWayX.push(item1.x + 0.5 * Constants.CARD_WIDTH - fromX);
			float fromY = card.skin.getY();
			mListFromY.push(fromY);
			mListWayY.push(item1.y + 0.5 * Constants.CARD_HEIGHT - fromY);
			float fromR = card.skin.getRotation();
			mListFromR.push(fromR);
			mListWayR.push(item1.r - fromR);
			mListDelays.push(itemCount * 0.1F);
			itemCount++;
			mListStates.push(0);
			mListItems.push(card);
		}
		int cardCount = listCard.length;
		// Desk order follows slot order, with empty slots left out.
		for (int i2 = 0; i2 < cardCount; i2++) {
			Card item2 = listCard.__get(i2);
			if (item2 == null) {
				continue;
			}
			mOwner.cardsOnDesk.push(item2);
		}
		// Lasts until the last card lands: with 10 cards the duration is 1.5 s, the last delay is
		// 0.9 s and that card finishes at 1.4 s.
		float duration = (float) (0.1F * mListItems.length + 0.5);
		Tween tween = new Tween(duration, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween4");
		tween.start();
	}
	public void _duringTween4(Tween tween) {
		float globalTimeTween = tween.getTime();
		int length = mListItems.length;
		for (int i = 0; i < length; i++) {
			float delay = (float) haxe.lang.Runtime.toDouble(mListDelays.__get(i));
			// Cards whose delay has not passed stay where they are this frame.
			if (!(delay < globalTimeTween)) {
				continue;
			}
			float timeTween = globalTimeTween - delay;
			JavaSpriteExt sprite = mListItems.__get(i).skin;
			// Each card flies to its slot for 0.5 s after its own delay
			if (timeTween < 0.5F) {
				// First flying frame only: plays the deal sound and calls liftUp once per card.
				if (haxe.lang.Runtime.toInt(mListStates.__get(i)) != 1) {
					mListStates.__set(i, 1);
					Audios.playSound("deal");
					mOwner.liftUp(sprite);
				}
				// Each card uses its own elapsed time over a fixed 0.5 s flight instead of the
				// tween's duration.
				sprite.setPosition((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i)) * timeTween / 0.5F, (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i)) * timeTween / 0.5F);
				sprite.setRotation((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i)) * timeTween / 0.5F);
			}
			else {
				// Past 0.5 s the card is snapped once to from + way, so it ends exactly on its
				// slot even if a frame jumped past the end of its flight.
				if (haxe.lang.Runtime.toInt(mListStates.__get(i)) == 4) {
					continue;
				}
				mListStates.__set(i, 4);
				JavaSpriteExt sprite2 = mListItems.__get(i).skin;
				sprite2.setPosition((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayX.__get(i)) * 0.5F / 0.5F, (float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayY.__get(i)) * 0.5F / 0.5F);
				sprite2.setRotation((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)) + (float) haxe.lang.Runtime.toDouble(mListWayR.__get(i)) * 0.5F / 0.5F);
			}
		}
		// Cards are only revealed after the whole deal has run.
		if (tween.getState() == 4) {
			openTopCards();
		}
	}
	/**
	 * Exact equality on integer x, y and rotation; the rounding in toOneStack makes desk positions
	 * comparable with the slot data.
	 */
	public boolean compare(CardData item1, CardData item2) {
		return (item1.x == item2.x && item1.y == item2.y) && item1.r == item2.r;
	}
	public void openTopCards() {
		// The owner receives flipCard_start as a callback, so the stack refill starts from the
		// owner's code.
		Closure linkCallback = new Closure(this, "flipCard_start");
		mOwner.openTopCards(linkCallback);
	}
	public void flipCard_start() {
		// Neither stack held cards; mCount is 0 by default or after an earlier run, so the
		// decrement reaches -1 and the state changes at once.
		if (mNumCardsInStack_1 == 0 && mNumCardsInStack_2 == 0) {
			flipCard_complete();
			return;
		}
		// Two completions are expected, one per stack, whether reported by FlipListCards or by a
		// direct call when that stack gets no cards.
		mCount = 2;
		Array<Card> listCard = new Array<>();
		Array<Object> listPosX = new Array<>();
		Array<Object> listPosY = new Array<>();
		int count = mNumCardsInStack_1;
		for (int i = 0; i < count; i++) {
			// Cards for stack 1 come off the top of what is left in stack 0 after dealing, and
			// stack 2 then takes the next ones.
			Card card = mOwner.cardsInStack_0.pop();
			mOwner.cardsInStack_1.push(card);
			listCard.push(card);
			// Every card in the batch is sent to the same spot, the stack's position.
			listPosX.push(mOwner.cardsInStack_1.getPosition().x);
			listPosY.push(mOwner.cardsInStack_1.getPosition().y);
		}
		if (mNumCardsInStack_1 > 0) {
			Closure linkCallback = new Closure(this, "flipCard_complete");
			new FlipListCards(listCard, listPosX, listPosY, "open", Double.valueOf(0.05), mOwner, linkCallback);
		}
		else {
			flipCard_complete();
		}
		Array<Card> listCard_2 = new Array<>();
		Array<Object> listPosX_2 = new Array<>();
		Array<Object> listPosY_2 = new Array<>();
		int count_2 = mNumCardsInStack_2;
		for (int i_2 = 0; i_2 < count_2; i_2++) {
			Card card_2 = mOwner.cardsInStack_0.pop();
			mOwner.cardsInStack_2.push(card_2);
			listCard_2.push(card_2);
			listPosX_2.push(mOwner.cardsInStack_2.getPosition().x);
			listPosY_2.push(mOwner.cardsInStack_2.getPosition().y);
		}
		if (mNumCardsInStack_2 > 0) {
			Closure linkCallback_2 = new Closure(this, "flipCard_complete");
			new FlipListCards(listCard_2, listPosX_2, listPosY_2, "open", Double.valueOf(0.05), mOwner, linkCallback_2);
		}
		else {
			flipCard_complete();
		}
	}
	public void flipCard_complete() {
		// Only the call that brings mCount to 0 or below continues; earlier calls return.
		--mCount;
		if (mCount > 0) {
			return;
		}
		mOwner.numCardsInReserve();
		// Leaves this state; stacks and desk are already filled for normal play.
		mOwner.f_s_m.changeState(mOwner.state_Game);
	}
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
		case "_duringTween1":
			this._duringTween1((Tween) dynargs.__get(0));
			break;
		case "_duringTween2":
			this._duringTween2((Tween) dynargs.__get(0));
			break;
		case "_duringTween3":
			this._duringTween3((Tween) dynargs.__get(0));
			break;
		case "_duringTween4":
			this._duringTween4((Tween) dynargs.__get(0));
			break;
		case "compare":
			return this.compare((CardData) dynargs.__get(0), (CardData) dynargs.__get(1));
		case "enter":
			this.enter();
			break;
		case "exit":
			this.exit();
			break;
		case "flipCard_complete":
			this.flipCard_complete();
			break;
		case "flipCard_start":
			this.flipCard_start();
			break;
		case "nextStep_1":
			this.nextStep_1();
			break;
		case "nextStep_2":
			this.nextStep_2();
			break;
		case "nextStep_3":
			this.nextStep_3();
			break;
		case "openTopCards":
			this.openTopCards();
			break;
		case "setData":
			this.setData((StringMap) dynargs.__get(0));
			break;
		case "setOwner":
			this.setOwner(dynargs.__get(0));
			break;
		case "toOneStack":
			this.toOneStack();
			break;
		case "update":
			this.update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			break;
		default:
			return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
		case "_duringTween1":
			return new Closure(this, "_duringTween1");
		case "_duringTween2":
			return new Closure(this, "_duringTween2");
		case "_duringTween3":
			return new Closure(this, "_duringTween3");
		case "_duringTween4":
			return new Closure(this, "_duringTween4");
		case "compare":
			return new Closure(this, "compare");
		case "enter":
			return new Closure(this, "enter");
		case "exit":
			return new Closure(this, "exit");
		case "flipCard_complete":
			return new Closure(this, "flipCard_complete");
		case "flipCard_start":
			return new Closure(this, "flipCard_start");
		case "mCount":
			return this.mCount;
		case "mListCardsInGame":
			return this.mListCardsInGame;
		case "mListDelays":
			return this.mListDelays;
		case "mListFromR":
			return this.mListFromR;
		case "mListFromX":
			return this.mListFromX;
		case "mListFromY":
			return this.mListFromY;
		case "mListItems":
			return this.mListItems;
		case "mListPosCards":
			return this.mListPosCards;
		case "mListStates":
			return this.mListStates;
		case "mListWayR":
			return this.mListWayR;
		case "mListWayX":
			return this.mListWayX;
		case "mListWayY":
			return this.mListWayY;
		case "mNumCardsInStack_1":
			return this.mNumCardsInStack_1;
		case "mNumCardsInStack_2":
			return this.mNumCardsInStack_2;
		case "mOwner":
			return this.mOwner;
		case "nextStep_1":
			return new Closure(this, "nextStep_1");
		case "nextStep_2":
			return new Closure(this, "nextStep_2");
		case "nextStep_3":
			return new Closure(this, "nextStep_3");
		case "openTopCards":
			return new Closure(this, "openTopCards");
		case "setData":
			return new Closure(this, "setData");
		case "setOwner":
			return new Closure(this, "setOwner");
		case "toOneStack":
			return new Closure(this, "toOneStack");
		case "update":
			return new Closure(this, "update");
		default:
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
		case "mCount":
			return this.mCount;
		case "mNumCardsInStack_1":
			return this.mNumCardsInStack_1;
		case "mNumCardsInStack_2":
			return this.mNumCardsInStack_2;
		default:
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
	}
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
		case "mCount":
			this.mCount = haxe.lang.Runtime.toInt(value);
			return value;
		case "mListCardsInGame":
			this.mListCardsInGame = (Array) value;
			return value;
		case "mListDelays":
			this.mListDelays = (Array) value;
			return value;
		case "mListFromR":
			this.mListFromR = (Array) value;
			return value;
		case "mListFromX":
			this.mListFromX = (Array) value;
			return value;
		case "mListFromY":
			this.mListFromY = (Array) value;
			return value;
		case "mListItems":
			this.mListItems = (Array) value;
			return value;
		case "mListPosCards":
			this.mListPosCards = (Array) value;
			return value;
		case "mListStates":
			this.mListStates = (Array) value;
			return value;
		case "mListWayR":
			this.mListWayR = (Array) value;
			return value;
		case "mListWayX":
			this.mListWayX = (Array) value;
			return value;
		case "mListWayY":
			this.mListWayY = (Array) value;
			return value;
		case "mNumCardsInStack_1":
			this.mNumCardsInStack_1 = haxe.lang.Runtime.toInt(value);
			return value;
		case "mNumCardsInStack_2":
			this.mNumCardsInStack_2 = haxe.lang.Runtime.toInt(value);
			return value;
		case "mOwner":
			this.mOwner = (GameScr) value;
			return value;
		default:
			return super.__hx_setField(field, value, handleProperties);
		}
	}
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
		case "mCount":
			this.mCount = (int) value;
			return value;
		case "mNumCardsInStack_1":
			this.mNumCardsInStack_1 = (int) value;
			return value;
		case "mNumCardsInStack_2":
			this.mNumCardsInStack_2 = (int) value;
			return value;
		default:
			return super.__hx_setField_f(field, value, handleProperties);
		}
	}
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
		baseArr.push("mListPosCards");
		baseArr.push("mListCardsInGame");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
}
