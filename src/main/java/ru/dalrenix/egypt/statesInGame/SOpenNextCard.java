/*
 * Deals cards from the reserve cardsInStack_0 onto the open piles with a flip animation, then
 * returns to state_Game. flipCard_start sets mCount to the number of flips expected, which is two
 * when the "btExtra" game attribute is nonzero and the reserve holds more than one card, otherwise
 * one. Each FlipOneCard calls back into flipCard_complete. The state moves on only after the last
 * of those callbacks.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.FlipOneCard;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SOpenNextCard extends HxObject implements IState {
	public GameScr mOwner;
	/**
	 * Number of flip callbacks still expected; flipCard_complete counts it down.
	 */
	public int mCount;

	public SOpenNextCard(EmptyObject empty) {
	}

	public SOpenNextCard() {
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SOpenNextCard(this);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SOpenNextCard(SOpenNextCard state) {
	}

	public void setOwner(Object p_data) {
		this.mOwner = ((GameScr) (p_data));
	}

	/**
	 * This state needs no input data, so setData ignores the map.
	 */
	public void setData(StringMap p_data) {
	}

	public void enter() {
		flipCard_start();
	}

	public void exit() {
	}

	public void update(float dt) {
	}

	/**
	 * The first card goes to cardsInStack_1 and the second, if dealt, to cardsInStack_2.
	 */
	public void flipCard_start() {
		// With the extra option on, two cards are opened from the reserve
		this.mCount = ((haxe.lang.Runtime.toInt(DB.gInst().getAttribute("gameInfo", "btExtra")) != 0)
				&& (this.mOwner.cardsInStack_0.size() > 1)) ? 2 : 1;

		// The reserve's last card is popped, and the flip animation carries it to the first pile's
		// position.
		Card card = this.mOwner.cardsInStack_0.pop();

		if ((card != null)) {
			this.mOwner.cardsInStack_1.push(card);

			new FlipOneCard(card,
					this.mOwner.cardsInStack_1.getPosition().x,
					this.mOwner.cardsInStack_1.getPosition().y, "open", 0,
					this.mOwner, new Closure(this, "flipCard_complete"));
		}

		if (this.mCount == 2) {
			// The size is checked again after the first pop. The earlier check for more than one
			// card already means at least one card remains here.
			if (this.mOwner.cardsInStack_0.size() > 0) {
				card = this.mOwner.cardsInStack_0.pop();

				if ((card != null)) {
					this.mOwner.cardsInStack_2.push(card);

					new FlipOneCard(
							card,
							this.mOwner.cardsInStack_2.getPosition().x,
							this.mOwner.cardsInStack_2.getPosition().y,
							"open", 0.2, this.mOwner, new Closure(this,
									"flipCard_complete"));
				}
			}
		}
	}

	/**
	 * Example: with mCount 2, the first callback drops it to 1 and returns, and the second drops
	 * it to 0 and changes state.
	 */
	public void flipCard_complete() {
		if ((--this.mCount > 0)) {
			return;
		}

		// The reserve count is refreshed once, after every flip has finished.
		this.mOwner.numCardsInReserve();
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}

	/**
	 * Numeric path for setting mCount. The hash case is checked first, and equals confirms the
	 * name, since different strings can share a hash.
	 */
	@Override
	public double __hx_setField_f(String field, double value,
			boolean handleProperties) {
		switch (field.hashCode()) {
		case -1109091166: {
			if (field.equals("mCount")) {
				{
					this.mCount = (int) value;
					return value;
				}
			}
			break;
		}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Same hash-then-equals routing as the numeric setter; mCount accepts any value the runtime
	 * can turn into an int.
	 */
	@Override
	public Object __hx_setField(String field, Object value,
			boolean handleProperties) {
		switch (field.hashCode()) {
		case -1097777594: {
			if (field.equals("mOwner")) {
				{
					return this.mOwner = ((GameScr) (value));
				}
			}
			break;
		}
		case -1109091166: {
			if (field.equals("mCount")) {
				{
					this.mCount = ((int) (haxe.lang.Runtime
							.toInt(value)));
					return value;
				}
			}
			break;
		}
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Methods are returned as closures bound to this object, and fields by value.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors,
			boolean isCheck, boolean handleProperties) {
		switch (field) {
		case "setData": {
			return new Closure(this, "setData");
		}
		case "exit": {
			return new Closure(this, "exit");
		}
		case "flipCard_complete": {
			return new Closure(this, "flipCard_complete");
		}
		case "enter": {
			return new Closure(this, "enter");
		}
		case "mOwner": {
			return this.mOwner;
		}
		case "setOwner": {
			return new Closure(this, "setOwner");
		}
		case "update": {
			return new Closure(this, "update");
		}
		case "flipCard_start": {
			return new Closure(this, "flipCard_start");
		}
		case "mCount": {
			return this.mCount;
		}
		default: {
			break;
		}
		}
		return super.__hx_getField(field, throwErrors, isCheck,
				handleProperties);
	}

	/**
	 * Numeric read of mCount; other names go to HxObject.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors,
			boolean handleProperties) {
		switch (field.hashCode()) {
		case -1109091166: {
			if (field.equals("mCount")) {
				{
					return this.mCount;
				}
			}
			break;
		}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Calls the named method with arguments taken by position from dynargs and returns null.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
		case "setData": {
			this.setData(((StringMap) (dynargs.__get(0))));
			break;
		}
		case "exit": {
			this.exit();
			break;
		}
		case "flipCard_complete": {
			this.flipCard_complete();
			break;
		}
		case "enter": {
			this.enter();
			break;
		}
		case "setOwner": {
			this.setOwner(dynargs.__get(0));
			break;
		}
		case "update": {
			this.update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			break;
		}
		case "flipCard_start": {
			this.flipCard_start();
			break;
		}
		default: {
			return super.__hx_invokeField(field, dynargs);
		}
		}
		return null;
	}

	/**
	 * Adds this class's two field names, then the parent's.
	 */
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("mCount");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}

}
