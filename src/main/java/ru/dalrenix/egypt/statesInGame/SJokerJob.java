/*
 * Animates a matched simple card and joker off the board and flies the score text for the match.
 * enter picks which of the two cards is the simple one, takes both out of their stacks and off any
 * cards beneath them, sends the simple card face-down into the reserve at a random spot and the
 * joker out of the game. It then starts a 0.5 tween driving _duringTween and a second tween on the
 * owner for the score text. When the card tween reaches state 4, the reserve is restacked and play
 * moves to state_Game or state_Complete. mOwner must be set before enter.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.math.JavaVector2DExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SJokerJob extends HxObject implements IState {
	/**
	 * Index 0 holds the simple card and index 1 the joker; every parallel array below uses the
	 * same index.
	 */
	public Card[] mListItems;
	
	/**
	 * Start position and rotation of each skin, read in enter after the skin has moved into
	 * flyContainer.
	 */
	public float[] mListFromX;
	public float[] mListFromY;
	public float[] mListFromR;
	
	/**
	 * Offsets from start to destination. The rotation offset is 360 minus the start, so each card
	 * ends at 360.
	 */
	public float[] mListWayX;
	public float[] mListWayY;
	public float[] mListWayR;
	
	/**
	 * Must hold Card values under "active" and "selected" before enter runs.
	 */
	public StringMap mData;
	/**
	 * Kept so that the end of the tween can move this card's skin back into cardContainer.
	 */
	public Card mSimpleCard;

	public GameScr mOwner;

	public SJokerJob(EmptyObject empty) {
	}

	public SJokerJob() {
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SJokerJob(this);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SJokerJob(SJokerJob job) {
	}

	public void setOwner(Object p_data) {
		this.mOwner = ((GameScr) (p_data));
	}

	public void setData(haxe.ds.StringMap p_data) {
		this.mData = p_data;
	}

	public void enter() {
		// The snapshot is taken before any stack changes, so it records the board as it was before
		// the match.
		this.mOwner.snapshots.make("MatchCardsWithJoker");

		Card active = ((Card) (this.mData.get("active")));
		Card selected = ((Card) (this.mData.get("selected")));

		// If selected is simple, active is taken as the joker, and the other way round; the pair
		// is expected to hold one card of each type.
		Card t_cardSimple = (((selected.getType() == Card.TYPE_SIMPLE) ? selected : active));
		Card t_cardJoker = (((selected.getType() == Card.TYPE_JOKER) ? selected : active));

		this.mSimpleCard = t_cardSimple;

		t_cardSimple.currentStack.removeItem(t_cardSimple);
		t_cardJoker.currentStack.removeItem(t_cardJoker);

		// The cards beneath each removed card stop listing it in listOfTopCards, so it no longer
		// covers them.
		releaseBottomCard(t_cardSimple);
		releaseBottomCard(t_cardJoker);

		// Both skins are reparented to flyContainer, so the tween moves them there and not inside
		// their old stacks.
		this.mOwner.flyContainer.addChild(t_cardSimple.skin);

		this.mOwner.flyContainer.addChild(t_cardJoker.skin);

		t_cardSimple.switchClosed();

		// The simple card goes back into the reserve, the joker leaves the game
		this.mOwner.cardsInStack_0.randomInsertItem(t_cardSimple);
		this.mOwner.cardsOutTheGame.push(t_cardJoker);

		this.mListItems = (new Card[2]);
		this.mListFromX = (new float[2]);
		this.mListFromY = (new float[2]);
		this.mListFromR = (new float[2]);
		this.mListWayX = (new float[2]);
		this.mListWayY = (new float[2]);
		this.mListWayR = (new float[2]);

		this.mListFromX[0] = t_cardSimple.skin.getX();
		this.mListFromY[0] = t_cardSimple.skin.getY();
		this.mListFromR[0] = t_cardSimple.skin.getRotation();

		// Example: reserve at (100, 50) and card at (300, 200) gives an offset of (-200, -150).
		this.mListWayX[0] = (this.mOwner.cardsInStack_0.getPosition().x - this.mListFromX[0]);
		this.mListWayY[0] = (this.mOwner.cardsInStack_0.getPosition().y - this.mListFromY[0]);
		// Example: a start rotation of 20 gives an offset of 340, so the card ends at 360.
		this.mListWayR[0] = (360 - this.mListFromR[0]);

		this.mListItems[0] = t_cardSimple;

		this.mListFromX[1] = t_cardJoker.skin.getX();
		this.mListFromY[1] = t_cardJoker.skin.getY();
		this.mListFromR[1] = t_cardJoker.skin.getRotation();

		this.mListWayX[1] = (this.mOwner.cardsOutTheGame.getPosition().x - this.mListFromX[1]);
		this.mListWayY[1] = (this.mOwner.cardsOutTheGame.getPosition().y - this.mListFromY[1]);
		this.mListWayR[1] = (360 - this.mListFromR[1]);

		this.mListItems[1] = t_cardJoker;

		// The 0.5 duration matches the 0.5 divisor used in _duringTween, so progress runs from 0
		// to 1.
		Tween tween = new Tween(0.5F, 0, null, true, null);
		tween.clbUpdate = new Closure(this, "_duringTween");
		tween.start();

		// Integer division truncates: an added score of 25 with a coefficient of 10 shows 2.
		int t_sco = (this.mOwner.getAddedScore(t_cardSimple.getData(), t_cardJoker.getData())
				/ Constants.getCoeffAddedScore());
		JavaVector2DExt sourcePt = this.mOwner.getScoTextPos().copy();
		JavaVector2DExt targetPt = new JavaVector2DExt(Float.valueOf(active.skin.getX()),
				Float.valueOf(active.skin.getY()));

		// The curve runs between the active card's position and the score text; its "points" and
		// "time" fields feed the text flight below.
		Object o = this.mOwner.getBezierData(targetPt, sourcePt);
		Object p_format = Constants.gFont(Constants.FONT_MEDIUM, null, null,
				null, null);
		// -1 leaves the font's own fill; any other value replaces it with the combo color.
		if ((this.mOwner.displayComboColor != -1)) {
			haxe.lang.Runtime.setField_f(p_format, "fill", this.mOwner.displayComboColor);
		}

		JavaTextExt i_text = new JavaTextExt("" + t_sco,
				((Object) (p_format)));
		i_text.setAnchor(1, 1);

		i_text.setPosition(targetPt.x, targetPt.y, 1);
		this.mOwner.flyContainer.addChild(i_text);

		// These owner fields are shared with the owner's duringTween_text, which moves
		// tweenText_Item along the curve points.
		this.mOwner.tweenText_FromX = targetPt.x;
		this.mOwner.tweenText_FromY = targetPt.y;

		this.mOwner.tweenText_ToX = this.mOwner.getScoTextPos().x;
		this.mOwner.tweenText_ToY = this.mOwner.getScoTextPos().y;

		this.mOwner.tweenText_PointsX = ((Array) (haxe.lang.Runtime
				.getField(haxe.lang.Runtime.getField(o, "points", true), "x", true)));
		this.mOwner.tweenText_PointsY = ((Array) (haxe.lang.Runtime
				.getField(haxe.lang.Runtime.getField(o, "points", true), "y", true)));

		this.mOwner.tweenText_Item = i_text;
		this.mOwner.tweenText_Sco = t_sco;
		this.mOwner.tweenForScore = new Tween(
				(float) haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(o, "time", true)),
				0, null, true, null);
		// The text tween belongs to the owner, not to this state; the completion branch in
		// _duringTween stops it with flightScore_stop.
		this.mOwner.tweenForScore.clbUpdate = new Closure(this.mOwner,
				"duringTween_text");
		this.mOwner.tweenForScore.start();
	}

	/**
	 * Clears only the per-match data; mOwner stays set for later entries.
	 */
	public void exit() {
		this.mListItems = null;
		this.mListFromX = null;
		this.mListFromY = null;
		this.mListFromR = null;
		this.mListWayX = null;
		this.mListWayY = null;
		this.mListWayR = null;
		this.mData = null;
		this.mSimpleCard = null;
	}

	/**
	 * The movement runs from the tween callback, so the per-frame update has nothing to do.
	 */
	public void update(float dt) {
	}

	/**
	 * Moves each card in a straight line and turns it evenly, from its start to start plus offset.
	 */
	public void _duringTween(Tween d) {
		float time = d.getTime();

		float t1 = 0;
		float t2 = 0;

		int next = 0;
		int count = this.mListItems.length;
		while ((next < count)) {
			int i = next++;
			// t1 is the tween time and t2 is 0.5. Example: at time 0.25 a card from x = 300 with
			// an offset of -200 sits at 300 + (-200 * 0.25) / 0.5 = 200.
			t1 = ((haxe.lang.Runtime.refEq(Float.valueOf(time), null)) ? d.getTime() : time);
			t2 = ((haxe.lang.Runtime.refEq(Float.valueOf(0.5F), null)) ? d.getDuration() : 0.5F);
			this.mListItems[i].skin.setPosition(
					(this.mListFromX[i] + ((this.mListWayX[i] * t1) / t2)),
					(this.mListFromY[i] + ((this.mListWayY[i] * t1) / t2)));

			t1 = ((haxe.lang.Runtime.refEq(Float.valueOf(time), null)) ? d.getTime() : time);
			t2 = ((haxe.lang.Runtime.refEq(Float.valueOf(0.5F), null)) ? d.getDuration() : 0.5F);
			this.mListItems[i].skin
					.setRotation((this.mListFromR[i] + ((this.mListWayR[i] * t1) / t2)));
		}

		// On state 4 the move is finished: the simple card's skin goes back to cardContainer and
		// the reserve is laid out again.
		if ((d.getState() == 4)) {
			this.mOwner.cardContainer.addChild(this.mSimpleCard.skin);

			// Restack the reserve so each card sits slightly offset from the previous one
			int nextCard = 0;
			int cardCount = this.mOwner.cardsInStack_0.size();
			while ((nextCard < cardCount)) {
				int i = nextCard++;
				Card card = this.mOwner.cardsInStack_0.getItem(i);

				if (card != null) {
					// Example: the card at index 10 sits 1 unit right of and 1 unit below the
					// reserve position; liftUp runs in index order.
					card.skin.setPosition((float) (this.mOwner.cardsInStack_0.getPosition().x + (i * 0.1)),
							(float) (this.mOwner.cardsInStack_0.getPosition().y + (i * 0.1)));
					this.mOwner.liftUp(card.skin);
				}
			}

			// Refreshes the reserve count now that the simple card has been added.
			this.mOwner.numCardsInReserve();

			// With cards left on the desk, their top cards open and flyCard_complete returns to
			// play. With none left, any score flight is stopped and the game completes.
			if ((this.mOwner.cardsOnDesk.size() > 0)) {
				this.mOwner.openTopCards(new Closure(this, "flyCard_complete"));
			} else {
				if ((this.mOwner.tweenForScore != null)) {
					this.mOwner.flightScore_stop();
				}
				this.mOwner.f_s_m.changeState(this.mOwner.state_Complete);
			}
		}
	}

	public void flyCard_complete() {
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}

	/**
	 * For each card beneath the given card, removes the given card from that card's
	 * listOfTopCards. If nothing lies beneath it, nothing changes.
	 */
	public void releaseBottomCard(Card card) {
		int next = 0;
		int count = card.listOfBottomCards.length;
		while ((next < count)) {
			int i = next++;

			card.listOfBottomCards.__get(i).listOfTopCards
					.remove((card));
		}
	}

	/**
	 * Lets the Haxe runtime set fields by name; unknown names fall through to HxObject.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mSimpleCard": {
				return this.mSimpleCard = ((Card) (value));
			}
			case "mListFromY": {
				return this.mListFromY = ((float[]) (value));
			}
			case "mListFromX": {
				return this.mListFromX = ((float[]) (value));
			}
			case "mListWayX": {
				return this.mListWayX = ((float[]) (value));
			}
			case "mListWayY": {
				return this.mListWayY = ((float[]) (value));
			}
			case "mOwner": {
				return this.mOwner = ((GameScr) (value));
			}
			case "mListFromR": {
				return this.mListFromR = ((float[]) (value));
			}
			case "mListWayR": {
				return this.mListWayR = ((float[]) (value));
			}
			case "mData": {
				return this.mData = ((haxe.ds.StringMap) (value));
			}
			case "mListItems": {
				return this.mListItems = ((Card[]) (value));
			}
			default: {
				break;
			}
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Fields return their value, and methods return a Closure bound to this object; any other name
	 * goes to HxObject.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mData": {
				return this.mData;
			}
			case "setData": {
				return new Closure(this, "setData");
			}
			case "exit": {
				return new Closure(this, "exit");
			}
			case "flyCard_complete": {
				return new Closure(this, "flyCard_complete");
			}
			case "releaseBottomCard": {
				return new Closure(this, "releaseBottomCard");
			}
			case "mSimpleCard": {
				return this.mSimpleCard;
			}
			case "mListFromY": {
				return this.mListFromY;
			}
			case "mListFromX": {
				return this.mListFromX;
			}
			case "mListWayX": {
				return this.mListWayX;
			}
			case "mListWayY": {
				return this.mListWayY;
			}
			case "setOwner": {
				return new Closure(this, "setOwner");
			}
			case "mOwner": {
				return this.mOwner;
			}
			case "_duringTween": {
				return new Closure(this, "_duringTween");
			}
			case "update": {
				return new Closure(this, "update");
			}
			case "mListFromR": {
				return this.mListFromR;
			}
			case "mListWayR": {
				return this.mListWayR;
			}
			case "enter": {
				return new Closure(this, "enter");
			}
			case "mListItems": {
				return this.mListItems;
			}
			default: {
				break;
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Unpacks dynargs by position for each method, then returns null; unknown names are passed to
	 * HxObject.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "setData": {
				this.setData(((haxe.ds.StringMap) (dynargs.__get(0))));
				break;
			}
			case "exit": {
				this.exit();
				break;
			}
			case "flyCard_complete": {
				this.flyCard_complete();
				break;
			}
			case "releaseBottomCard": {
				this.releaseBottomCard(((Card) (dynargs.__get(0))));
				break;
			}
			case "setOwner": {
				this.setOwner(dynargs.__get(0));
				break;
			}
			case "_duringTween": {
				this._duringTween(((Tween) (dynargs.__get(0))));
				break;
			}
			case "update": {
				this.update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			}
			case "enter": {
				this.enter();
				break;
			}
			default: {
				return super
						.__hx_invokeField(field, dynargs);
			}
		}
		return null;
	}

	/**
	 * Adds this class's field names, then the parent's.
	 */
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("mListWayR");
		baseArr.push("mListFromR");
		baseArr.push("mListWayY");
		baseArr.push("mListFromY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromX");
		baseArr.push("mListItems");
		baseArr.push("mSimpleCard");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}

}
