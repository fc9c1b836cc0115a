/*
 * Reads the most recent snapshot and switches the owner's state machine to the undo state that
 * matches its action string. The snapshot is passed on in a StringMap under the key "shot".
 * setOwner must run before enter, and exit, setData and update do nothing. The remaining methods
 * expose mOwner and the lifecycle methods to Haxe dynamic access by name.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.fsm.IState;

/**
Passes the last snapshot to the undo state that matches its action.
**/
public class SUndo extends HxObject implements IState
{
	public SUndo(EmptyObject __hx_empty)
	{
	}
	
	
	public SUndo()
	{
		SUndo.__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo(ru.dalrenix.egypt.statesInGame.SUndo __hx_this)
	{
		
	}
	
	
	public void enter()
	{
		// last must be non-null, since last.action is read with no check.
		ru.dalrenix.egypt.snapshot.Shot last = this.mOwner.snapshots.getLast();
		haxe.ds.StringMap data = new haxe.ds.StringMap();
		data.set("shot", last);
		// Actions are compared by value through Runtime.valEq. The six names all differ, so at
		// most one of the branches below runs.
		if (haxe.lang.Runtime.valEq(last.action, "MatchCards"))
		{
			// setData comes before changeState, so the target state holds the snapshot before the
			// switch happens.
			this.mOwner.state_Undo_MatchCards.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_MatchCards);
		}
		
		// An action outside these six names leaves the state machine where it is.
		if (haxe.lang.Runtime.valEq(last.action, "MatchCardsWithJoker"))
		{
			this.mOwner.state_Undo_MatchWithJoker.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_MatchWithJoker);
		}
		else if (haxe.lang.Runtime.valEq(last.action, "OpenNextCard"))
		{
			this.mOwner.state_Undo_OpenNextCard.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_OpenNextCard);
		}
		else if (haxe.lang.Runtime.valEq(last.action, "ReturnsCards"))
		{
			this.mOwner.state_Undo_ReturnsCards.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_ReturnsCards);
		}
		else if (haxe.lang.Runtime.valEq(last.action, "MixCards"))
		{
			this.mOwner.state_Undo_MixCards.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_MixCards);
		}
		else if (haxe.lang.Runtime.valEq(last.action, "AddJoker"))
		{
			this.mOwner.state_Undo_AddJoker.setData(data);
			this.mOwner.f_s_m.changeState(this.mOwner.state_Undo_AddJoker);
		}
		
	}
	
	
	public void exit()
	{
	}
	
	
	public void setOwner(java.lang.Object mgr)
	{
		// Throws ClassCastException when mgr is not a GameScr.
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (mgr) );
	}
	
	public void setData(haxe.ds.StringMap data)
	{
	}
	
	
	public void update(float dt)
	{
	}
	
	
	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * Resolves only mOwner here, checking equals after the hash match. Every other name goes to
	 * the superclass.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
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
	 * Returns mOwner directly and the lifecycle methods as Closures bound to this instance.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
			}
			
			
			case "exit":
			{
				return new haxe.lang.Closure(this, "exit");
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
	
	
	/**
	 * Runs the named method with arguments from dynargs, and returns null for every method handled
	 * here.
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
	 * Adds the single instance field before the superclass adds its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mOwner");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
