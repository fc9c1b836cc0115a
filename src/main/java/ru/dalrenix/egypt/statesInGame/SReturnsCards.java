/*
 * Runs the return as a chain of callbacks. enter starts returnsCards_preparation, which moves
 * every card and gives flipCard_start to the list animation as its callback. flipCard_start sets
 * mCount to the number of single-card flips it launches. Each flip then calls flipCard_complete,
 * which counts down and changes state only at zero. setOwner must run before enter, since every
 * step reads and moves the owner's stacks. The other public methods let Haxe dynamic code read,
 * set and invoke members by name.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.FlipOneCard;

/**
Moves the cards of stacks 1 and 2 back onto stack 0 face down, then opens
one card from it (two when "btExtra" is set and enough cards remain).
**/
public class SReturnsCards extends HxObject implements IState
{
	/**
	 * Neither constructor does any setup, so mOwner stays null until setOwner and mCount starts at
	 * 0.
	 */
	public SReturnsCards(EmptyObject __hx_empty)
	{
	}
	
	
	public SReturnsCards()
	{
		SReturnsCards.__hx_ctor_ru_dalrenix_egypt_statesInGame_SReturnsCards(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SReturnsCards(ru.dalrenix.egypt.statesInGame.SReturnsCards __hx_this)
	{
		
	}
	
	
	public void exit()
	{
	}
	
	
	public void enter()
	{
		// All work starts on entry, and update does nothing, so the rest of this state is driven
		// only by animation callbacks.
		this.returnsCards_preparation();
	}
	
	
	public void setOwner(java.lang.Object mgr)
	{
		// Throws ClassCastException if mgr is not a GameScr.
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (mgr) );
	}
	
	public void setData(haxe.ds.StringMap data)
	{
	}
	
	
	public void update(float dt)
	{
	}
	
	
	public void returnsCards_preparation()
	{
		// cards, toX and toY are parallel lists: entry k holds the k-th moved card and the point
		// it animates to.
		haxe.root.Array<java.lang.Object> cards = new haxe.root.Array<java.lang.Object>();
		haxe.root.Array<java.lang.Object> toX = new haxe.root.Array<java.lang.Object>();
		haxe.root.Array<java.lang.Object> toY = new haxe.root.Array<java.lang.Object>();
		int i = 0;
		boolean fl = true;
		// Repeats until the second inner pass finds both stacks empty. fl is decided by the last
		// pops of each pass, so a card from either stack keeps the loop going.
		while (fl)
		{
			{
				int pass = 0;
				int passCount = 2;
				while (pass < passCount)
				{
					pass++;
					// Takes from stack 2 before stack 1 at each step, so the two piles end up
					// interleaved on stack 0.
					ru.dalrenix.egypt.Card card = this.mOwner.cardsInStack_2.pop();
					if (card != null)
					{
						this.mOwner.cardsInStack_0.push(card);
						cards.push(card);
						// Example: with stack 0 at (100, 200), the third card moved (i = 2) is
						// sent to (100.2, 200.2).
						toX.push(this.mOwner.cardsInStack_0.getPosition().x + ( i * 0.1 ));
						toY.push(this.mOwner.cardsInStack_0.getPosition().y + ( i * 0.1 ));
						fl = true;
						i++;
					}
					else
					{
						// Only an empty stack 2 clears fl, and a card taken from stack 1 just
						// below sets it back to true.
						fl = false;
					}
					
					ru.dalrenix.egypt.Card card1 = this.mOwner.cardsInStack_1.pop();
					if (card1 != null)
					{
						this.mOwner.cardsInStack_0.push(card1);
						cards.push(card1);
						toX.push(this.mOwner.cardsInStack_0.getPosition().x + ( i * 0.1 ));
						toY.push(this.mOwner.cardsInStack_0.getPosition().y + ( i * 0.1 ));
						fl = true;
						i++;
					}
					
				}
				
			}
			
		}
		
		if (( cards.length > 0 ))
		{
			// Animates all moved cards closed, passing 0.05 as the per-card value, and hands over
			// flipCard_start as the callback.
			FlipListCards flipListCards = new FlipListCards(((haxe.root.Array) (cards) ), toX, toY, "close", ((double) (0.05) ), this.mOwner, new haxe.lang.Closure(this, "flipCard_start"));
		}
		else
		{
			// With nothing to return, no flip runs. On first use mCount goes from 0 to -1, so the
			// state changes at once.
			this.flipCard_complete();
		}
		
	}
	
	
	public void flipCard_start()
	{
		// Two flips are planned only when the btExtra attribute is non-zero and stack 0 holds at
		// least two cards. For example, btExtra 1 with a single card gives 1.
		this.mCount = ( (( ( haxe.lang.Runtime.toInt(ru.dalrenix.basis.base.database.DB.gInst().getAttribute("gameInfo", "btExtra")) != 0 ) && (( this.mOwner.cardsInStack_0.size() > 1 )))) ? 2 : 1 );
		ru.dalrenix.egypt.Card card = this.mOwner.cardsInStack_0.pop();
		if (card != null)
		{
			// The first card goes to stack 1 face up, and its completion calls flipCard_complete
			// once.
			this.mOwner.cardsInStack_1.push(card);
			FlipOneCard fc = new FlipOneCard(card, this.mOwner.cardsInStack_1.getPosition().x, this.mOwner.cardsInStack_1.getPosition().y, "open", 0, this.mOwner, new haxe.lang.Closure(this, "flipCard_complete"));
		}
		
		// Size is checked again after the first pop, so the second card is taken only if one still
		// remains.
		if (( ( this.mCount == 2 ) && (( this.mOwner.cardsInStack_0.size() > 0 )) ))
		{
			ru.dalrenix.egypt.Card card1 = this.mOwner.cardsInStack_0.pop();
			if (card1 != null)
			{
				this.mOwner.cardsInStack_2.push(card1);
				// The second card goes to stack 2 with 0.05 where the first flip used 0. Its
				// flipCard_complete call is the second one that mCount 2 waits for.
				FlipOneCard fc1 = new FlipOneCard(card1, this.mOwner.cardsInStack_2.getPosition().x, this.mOwner.cardsInStack_2.getPosition().y, "open", ((double) (0.05) ), this.mOwner, new haxe.lang.Closure(this, "flipCard_complete"));
			}
			
		}
		
	}
	
	
	public void flipCard_complete()
	{
		// Counts finished flips down: with mCount 2, the first call leaves 1 and returns, and the
		// second reaches 0 and continues.
		this.mCount--;
		if (( this.mCount > 0 ))
		{
			return;
		}
		
		// Runs only after every planned flip has finished, then gives control back to state_Game.
		this.mOwner.numCardsInReserve();
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}
	
	
	/**
	 * Owning game screen; the source of all three stacks, the state machine and the next state.
	 */
	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * Number of single-card flips still to finish. It is set in flipCard_start and counted down in
	 * flipCard_complete.
	 */
	public int mCount;
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Matches on the hash first and then on equals, so a different name with the same hash
		// falls through to the superclass.
		switch (field.hashCode())
		{
			case -1109091166:
			{
				if (field.equals("mCount"))
				{
					this.mCount = haxe.lang.Runtime.toInt(value);
					return value;
				}
				
				break;
			}
			
			
			case -1097777594:
			{
				if (field.equals("mOwner"))
				{
					this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
					return value;
				}
				
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Numeric setter path: the int cast truncates toward zero, so 1.9 given for mCount becomes 1.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1109091166:
			{
				if (field.equals("mCount"))
				{
					this.mCount = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Method names return a Closure bound to this instance, and unknown names go to the
	 * superclass.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "mCount":
			{
				return this.mCount;
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
			}
			
			
			case "exit":
			{
				return new haxe.lang.Closure(this, "exit");
			}
			
			
			case "flipCard_complete":
			{
				return new haxe.lang.Closure(this, "flipCard_complete");
			}
			
			
			case "flipCard_start":
			{
				return new haxe.lang.Closure(this, "flipCard_start");
			}
			
			
			case "returnsCards_preparation":
			{
				return new haxe.lang.Closure(this, "returnsCards_preparation");
			}
			
			
			case "setData":
			{
				return new haxe.lang.Closure(this, "setData");
			}
			
			
			case "setOwner":
			{
				return new haxe.lang.Closure(this, "setOwner");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
			}
			
		}
		
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("mCount"))
		{
			return ((double) (this.mCount) );
		}
		else
		{
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		
	}
	
	
	/**
	 * Takes arguments from dynargs by position, and returns null for every method handled here
	 * since none returns a value.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "enter":
			{
				this.enter();
				break;
			}
			
			
			case "exit":
			{
				this.exit();
				break;
			}
			
			
			case "flipCard_complete":
			{
				this.flipCard_complete();
				break;
			}
			
			
			case "flipCard_start":
			{
				this.flipCard_start();
				break;
			}
			
			
			case "returnsCards_preparation":
			{
				this.returnsCards_preparation();
				break;
			}
			
			
			case "setData":
			{
				this.setData(((haxe.ds.StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setOwner":
			{
				this.setOwner(dynargs.__get(0));
				break;
			}
			
			
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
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
	 * Lists this class's two instance fields before the superclass adds its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mCount");
		baseArr.push("mOwner");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
