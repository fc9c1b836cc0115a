/*
 * Runs the game state in which a matched pair, the "active" and "selected" cards from the data
 * map, leaves play together. enter removes both cards from their stacks and covering links and
 * adds both to the owner's out-of-game pile. It stores each card's start position and the distance
 * it still has to travel in parallel two-slot arrays, with index 0 for active and 1 for selected.
 * One 0.5 tween then moves both cards through _duringTween, while a score label flies from the
 * active card to the score display. setOwner and setData must be called before enter. When the
 * card tween reports state 4, the state returns to the game state through flyCard_complete or ends
 * in the complete state.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.fsm.IState;

public class SFlyTwoCards extends HxObject implements IState
{
	/**
	 * Builds an instance without running the constructor body; the arrays stay null until enter
	 * creates them.
	 */
	public SFlyTwoCards(EmptyObject empty)
	{
	}
	
	
	public SFlyTwoCards()
	{
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SFlyTwoCards(this);
	}
	
	
	/**
	 * Shared constructor body that sets nothing; enter allocates all per-flight state.
	 */
	public static  void __hx_ctor_ru_dalrenix_egypt_statesInGame_SFlyTwoCards(ru.dalrenix.egypt.statesInGame.SFlyTwoCards me)
	{
	}
	
	
	/**
	 * The cast happens here, so a non-GameScr owner fails immediately rather than inside enter.
	 */
	public  void setOwner(java.lang.Object owner)
	{
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (owner) );
	}
	
	
	/**
	 * Kept by reference until exit clears it; enter reads the "active" and "selected" entries.
	 */
	public  void setData(haxe.ds.StringMap data)
	{
		this.mData = data;
	}
	
	
	public  void enter()
	{
		// Called before either card is moved, so whatever it records sees both cards in their
		// stacks.
		this.mOwner.snapshots.make("MatchCards");
		ru.dalrenix.egypt.Card active = ( (ru.dalrenix.egypt.Card) (mData.get("active")));
		// Precondition: both "active" and "selected" map to Cards; a missing entry yields null and
		// the removals below throw.
		ru.dalrenix.egypt.Card selected = ( (ru.dalrenix.egypt.Card) (mData.get("selected")));
		active.currentStack.removeItem(active);
		selected.currentStack.removeItem(selected);
		releaseBottomCard(active);
		releaseBottomCard(selected);
		this.mOwner.flyContainer.addChild(active.skin);
		this.mOwner.flyContainer.addChild(selected.skin);
		this.mOwner.cardsOutTheGame.push(active);
		this.mOwner.cardsOutTheGame.push(selected);
		// A fresh set of two-slot arrays is made on every enter; slot 0 always holds active and
		// slot 1 selected.
		mListItems = new ru.dalrenix.egypt.Card[2];
		mListFromX = new float[2];
		mListFromY = new float[2];
		mListFromR = new float[2];
		mListWayX = new float[2];
		mListWayY = new float[2];
		mListWayR = new float[2];
		((ru.dalrenix.egypt.Card[]) mListItems)[0] = active;
		((ru.dalrenix.egypt.Card[]) mListItems)[1] = selected;
		{
			// Runs for slots 0 and 1. Each Way value is the pile position minus the start value,
			// and rotation is aimed at 360. For example, active at x 100 and rotation 10 with the
			// pile at x 400 gives WayX 300 and WayR 350.
			int index = 0;
			while (index < 2)
			{
				int i = index++;
				ru.dalrenix.egypt.Card item = ((ru.dalrenix.egypt.Card[]) mListItems)[i];
				((float[]) mListFromX)[i] = item.skin.getX();
				((float[]) mListFromY)[i] = item.skin.getY();
				((float[]) mListFromR)[i] = item.skin.getRotation();
				((float[]) mListWayX)[i] = this.mOwner.cardsOutTheGame.getPosition().x - ((float[]) mListFromX)[i];
				((float[]) mListWayY)[i] = this.mOwner.cardsOutTheGame.getPosition().y - ((float[]) mListFromY)[i];
				((float[]) mListWayR)[i] = 360 - ((float[]) mListFromR)[i];
			}
			
		}
		
		// The 0.5 here must match the fixed 0.5 divisor in _duringTween; if they differ, the cards
		// stop short of the pile or overshoot it.
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(0.5F, java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween");
		tween.start();
		// The score uses both cards' data, and the integer division truncates: with a coefficient
		// of 10, a raw 155 shows as 15.
		int sco_now = ( this.mOwner.getAddedScore(active.getData(), selected.getData()) / ru.dalrenix.egypt.Constants.getCoeffAddedScore() );
		ru.dalrenix.basis.java.math.JavaVector2DExt fromPos = this.mOwner.getScoTextPos().copy();
		// The label starts at the active card, not the selected one.
		ru.dalrenix.basis.java.math.JavaVector2DExt toPos = new ru.dalrenix.basis.java.math.JavaVector2DExt(java.lang.Float.valueOf(active.skin.getX()), java.lang.Float.valueOf(active.skin.getY()));
		// Score text flies along a curve from the active card to the score display
		java.lang.Object bezierData = this.mOwner.getBezierData(toPos, fromPos);
		java.lang.Object font = ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, null, null, null, null);
		// A value of -1 leaves the font's fill as is; any other value applies the combo colour.
		if (this.mOwner.displayComboColor != -1)
		{
			haxe.lang.Runtime.setField_f(font, "fill", this.mOwner.displayComboColor);
		}
		ru.dalrenix.basis.java.renderers.JavaTextExt item1 = new ru.dalrenix.basis.java.renderers.JavaTextExt(("" + sco_now), font);
		item1.setAnchor(1, 1);
		item1.setPosition(toPos.x, toPos.y, java.lang.Integer.valueOf(1));
		this.mOwner.flyContainer.addChild(item1);
		// These owner fields, which duringTween_text reads, are overwritten on each enter.
		this.mOwner.tweenText_FromX = toPos.x;
		this.mOwner.tweenText_FromY = toPos.y;
		this.mOwner.tweenText_ToX = this.mOwner.getScoTextPos().x;
		this.mOwner.tweenText_ToY = this.mOwner.getScoTextPos().y;
		this.mOwner.tweenText_PointsX = ((haxe.root.Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezierData, "points", true), "x", true)) );
		this.mOwner.tweenText_PointsY = ((haxe.root.Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezierData, "points", true), "y", true)) );
		this.mOwner.tweenText_Item = item1;
		this.mOwner.tweenText_Sco = sco_now;
		// The score tween runs for the curve's "time" value, independently of the card tween.
		this.mOwner.tweenForScore = new ru.dalrenix.basis.base.tween.Tween(( (float) (haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(bezierData, "time", true))) ), java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		this.mOwner.tweenForScore.clbUpdate = new haxe.lang.Closure(this.mOwner, "duringTween_text");
		this.mOwner.tweenForScore.start();
	}
	
	
	/**
	 * Left empty because motion is driven by the tween callback.
	 */
	public  void update(float dt)
	{
	}
	
	
	public  void exit()
	{
		// Drops every array and the data map; mOwner is kept, and a new enter rebuilds the rest.
		mListItems = null;
		mListFromX = null;
		mListFromY = null;
		mListFromR = null;
		mListWayX = null;
		mListWayY = null;
		mListWayR = null;
		mData = null;
	}
	
	
	// Moves both cards to the out-of-game pile, turning them to a full rotation
	public  void _duringTween(ru.dalrenix.basis.base.tween.Tween tween)
	{
		// Time is read once and shared by both cards and all three channels. Progress is time /
		// 0.5: at time 0.25, active moves from x 100 to 100 + 300 × 0.5 = 250 and rotates from 10
		// to 10 + 350 × 0.5 = 185.
		float time = tween.getTime();
		{
			int index = 0;
			// The count comes from the array, but the parallel float arrays are assumed to have
			// the same length.
			int count = ((ru.dalrenix.egypt.Card[]) mListItems).length;
			while (index < count)
			{
				int i = index++;
				((ru.dalrenix.egypt.Card[]) mListItems)[i].skin.setPosition(((float[]) mListWayX)[i] * ( (
				haxe.lang.Runtime.refEq(time, null) ? (( tween.getTime() )) : ((float) (time) )
				) ) / ( (haxe.lang.Runtime.refEq(0.5, null) ? (( tween.getDuration() )) : ((float) (0.5) )) ) + ((float[]) mListFromX)[i], ((float[]) mListWayY)[i] * ( (
				haxe.lang.Runtime.refEq(time, null) ? (( tween.getTime() )) : ((float) (time) )
				) ) / ( (haxe.lang.Runtime.refEq(0.5, null) ? (( tween.getDuration() )) : ((float) (0.5) )) ) + ((float[]) mListFromY)[i]);
				((ru.dalrenix.egypt.Card[]) mListItems)[i].skin.setRotation(((float[]) mListWayR)[i] * ( (
				haxe.lang.Runtime.refEq(time, null) ? (( tween.getTime() )) : ((float) (time) )
				) ) / ( (haxe.lang.Runtime.refEq(0.5, null) ? (( tween.getDuration() )) : ((float) (0.5) )) ) + ((float[]) mListFromR)[i]);
			}
			
		}
		
		// Only state 4 leads on to a state change; earlier steps only place the cards.
		if (tween.getState() == 4)
		{
			// If cards remain on the desk, openTopCards is given flyCard_complete as its callback;
			// an empty desk ends the match.
			if (this.mOwner.cardsOnDesk.size() > 0)
			{
				this.mOwner.openTopCards(new haxe.lang.Closure(this, "flyCard_complete"));
			}
			 else
			{
				// The score flight is stopped only if a score tween exists, and before the switch
				// to the complete state.
				if (this.mOwner.tweenForScore != null)
				{
					this.mOwner.flightScore_stop();
				}
				this.mOwner.f_s_m.changeState(this.mOwner.state_Complete);
			}
		}
		
	}
	
	
	/**
	 * Callback given to openTopCards; it puts the state machine back in the game state.
	 */
	public  void flyCard_complete()
	{
		mOwner.f_s_m.changeState(mOwner.state_Game);
	}
	
	
	// Detaches the card from the cards lying under it
	public  void releaseBottomCard(ru.dalrenix.egypt.Card card)
	{
		// Each lower card drops this card from its top-card list; an empty list is a no-op, and
		// this card's own list is left intact.
		int len = card.listOfBottomCards.length;
		for (int i = 0; i < len; i++)
		{
			card.listOfBottomCards.__get(i).listOfTopCards.remove(card);
		}
		
	}
	
	
	/**
	 * Set by setData and cleared by exit.
	 */
	public  haxe.ds.StringMap mData;
	
	public  ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * The six float arrays hold the start values and remaining distances, indexed the same way as
	 * mListItems.
	 */
	public  float[] mListFromR;
	
	public  float[] mListFromX;
	
	public  float[] mListFromY;
	
	/**
	 * Cards in flight: slot 0 is active, slot 1 is selected.
	 */
	public  ru.dalrenix.egypt.Card[] mListItems;
	
	public  float[] mListWayR;
	
	public  float[] mListWayX;
	
	public  float[] mListWayY;
	
	/**
	 * Sets a field by name for dynamic access; arrays are stored by reference after a cast, and
	 * unknown names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mOwner":
			{
				this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
				return value;
			}
			
			
			case "mData":
			{
				this.mData = ((haxe.ds.StringMap) (value) );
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
				this.mListItems = ((ru.dalrenix.egypt.Card[]) (value) );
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
	 * Method names return a new bound Closure; fields, including the arrays, return the stored
	 * reference; anything else goes to the superclass.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "releaseBottomCard":
			{
				return new haxe.lang.Closure(this, "releaseBottomCard");
			}
			
			
			case "_duringTween":
			{
				return new haxe.lang.Closure(this, "_duringTween");
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "exit":
			{
				return new haxe.lang.Closure(this, "exit");
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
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
			
			
			case "setOwner":
			{
				return new haxe.lang.Closure(this, "setOwner");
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
				return new haxe.lang.Closure(this, "setData");
			}
			
			
			case "flyCard_complete":
			{
				return new haxe.lang.Closure(this, "flyCard_complete");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name with positional arguments from dynargs; each case string must keep
	 * matching its method name.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "releaseBottomCard":
			{
				this.releaseBottomCard(((ru.dalrenix.egypt.Card) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_duringTween":
			{
				this._duringTween(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "update":
			{
				this.update(( (float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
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
				this.setOwner(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setData":
			{
				this.setData(((haxe.ds.StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "flyCard_complete":
			{
				this.flyCard_complete();
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		// All methods dispatched here return void, so the caller receives null.
		return null;
	}
	
	
	/**
	 * Lists this class's fields, then lets the superclass add its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mListWayR");
		baseArr.push("mListFromR");
		baseArr.push("mListWayY");
		baseArr.push("mListFromY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromX");
		baseArr.push("mListItems");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
