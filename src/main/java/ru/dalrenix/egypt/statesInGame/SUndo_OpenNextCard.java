/*
 * Undoes opening the next card: the top card of stack 2 and then the top card of stack 1 are moved
 * back onto stack 0 and flipped closed toward positions offset on that stack. When the flip
 * finishes, or at once if both stacks were empty, undo_complete refreshes the reserve count and
 * switches to the game state. setData ignores its map, and no state is kept besides the owner set
 * by setOwner.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 *	Состояние: отмена открытия карты — верхние карты стопок 2 и 1 возвращаются в стопку 0
 */
public class SUndo_OpenNextCard extends HxObject implements IState
{
	/** ссылка на владельца */
	public GameScr mOwner;

	public SUndo_OpenNextCard(EmptyObject c) {}

	public SUndo_OpenNextCard() {
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_OpenNextCard(this);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_OpenNextCard(SUndo_OpenNextCard state) {}

	@Override
	public void setOwner(Object param0) {
		mOwner = (GameScr) param0;
	}

	@Override
	public void setData(StringMap param0) {}

	@Override
	public void enter() {
		Array temp_list_cards = new Array();
		Array<Object> temp_list_x = new Array();
		Array<Object> temp_list_y = new Array();
		if(((mOwner.cardsInStack_2.size() > 0) ? true : false)) {
			Card item = mOwner.cardsInStack_2.pop();
			mOwner.cardsInStack_0.push(item);
			temp_list_cards.push(item);
			// The offset uses the stack 0 size after the push, 0.1 per card. For example, 5 cards
			// becoming 6 put the target 0.6 past the stack position on both axes.
			temp_list_x.push((mOwner.cardsInStack_0.getPosition().x + (((float) ((float) mOwner.cardsInStack_0.size()) ) * (double) 0.1)));
			temp_list_y.push((mOwner.cardsInStack_0.getPosition().y + (((float) ((float) mOwner.cardsInStack_0.size()) ) * (double) 0.1)));
		}
		// Stack 1 is handled second, so its card lands on top of the one from stack 2, with an
		// offset one step larger.
		if(((mOwner.cardsInStack_1.size() > 0) ? true : false)) {
			Card item = mOwner.cardsInStack_1.pop();
			mOwner.cardsInStack_0.push(item);
			temp_list_cards.push(item);
			temp_list_x.push((mOwner.cardsInStack_0.getPosition().x + (((float) ((float) mOwner.cardsInStack_0.size()) ) * (double) 0.1)));
			temp_list_y.push((mOwner.cardsInStack_0.getPosition().y + (((float) ((float) mOwner.cardsInStack_0.size()) ) * (double) 0.1)));
		}
		// FlipListCards is given undo_complete as its callback, so the state change waits for the
		// flip.
		if(((temp_list_cards.length > 0) ? true : false)) {
			new FlipListCards(temp_list_cards,temp_list_x,temp_list_y,"close",Double.valueOf(0.1),mOwner,new Closure(this,"undo_complete"));
		}
		else {
			undo_complete();
		}
	}
	
	/**
	 * обновляет число карт в резерве и возвращает в игровое состояние
	 */
	public void undo_complete() {
		// Runs after the cards are back on stack 0, so the reserve count includes them.
		mOwner.numCardsInReserve();
		mOwner.f_s_m.changeState((IState)(mOwner.state_Game));
	}

	@Override
	public void update(float param0) {}

	@Override
	public void exit() {}

	@Override
	public Object __hx_setField(String field,Object value,boolean handleProperties) {
		// Switches on the name's hash and then checks equality, because different names can share
		// a hash.
		switch (field.hashCode()) {
		case -1097777594:
			if (field.equals("mOwner")) {
				this.mOwner = ((GameScr) value );
				return value;
			}
			return super.__hx_setField(field,value,handleProperties);
		default:
			return super.__hx_setField(field,value,handleProperties);
		}
	}

	@Override
	public Object __hx_getField(String field,boolean throwErrors,boolean isCheck,boolean handleProperties) {
		switch (field) {
		case "mOwner":
			return this.mOwner;
		case "update":
			return new Closure(this,"update");
		case "exit":
			return new Closure(this,"exit");
		case "enter":
			return new Closure(this,"enter");
		case "undo_complete":
			return new Closure(this,"undo_complete");
		case "setOwner":
			return new Closure(this,"setOwner");
		case "setData":
			return new Closure(this,"setData");
		default:
			return super.__hx_getField(field,throwErrors,isCheck,handleProperties);
		}
	}

	@Override
	public Object __hx_invokeField(String field,Array dynargs) {
		switch (field) {
		case "update":
			this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
			break;
		case "exit":
			this.exit();
			break;
		case "enter":
			this.enter();
			break;
		case "undo_complete":
			this.undo_complete();
			break;
		case "setOwner":
			this.setOwner(((Object) (dynargs.__get(0)) ));
			break;
		case "setData":
			this.setData(((StringMap) (dynargs.__get(0)) ));
			break;
		default:
			return super.__hx_invokeField(field,dynargs);
		}
		return null;
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
}
