/*
 * Runs the game state in which one card leaves play. enter takes the "active" card out of its
 * stack and out of the covering links of the cards under it, and adds it to the owner's
 * out-of-game pile. It then starts two tweens: a 0.5 tween that carries the card to that pile, and
 * a score tween that flies a score label from the card to the score display. setOwner and setData
 * must both be called before enter, because enter casts and reads mOwner and mData at once.
 * _duringTween moves the card on each step and, once its tween reports state 4, goes back to the
 * game state through flyCard_complete or ends in the complete state. The owner stores and drives
 * the score flight through its own duringTween_text.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.fsm.IState;

public class SFlyOneCard extends HxObject implements IState
{
	/**
	 * Builds an instance without running the constructor body; every field stays at its Java
	 * default until setOwner, setData and enter fill it.
	 */
	public SFlyOneCard(EmptyObject empty)
	{
	}
	
	
	public SFlyOneCard()
	{
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SFlyOneCard(this);
	}
	
	
	/**
	 * Shared constructor body that sets nothing, so a new instance has no owner or data until they
	 * are given.
	 */
	public static  void __hx_ctor_ru_dalrenix_egypt_statesInGame_SFlyOneCard(ru.dalrenix.egypt.statesInGame.SFlyOneCard me)
	{
	}
	
	
	/**
	 * The cast happens here, so an owner of any other type throws ClassCastException at once
	 * rather than later in enter.
	 */
	public  void setOwner(java.lang.Object owner)
	{
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (owner) );
	}
	
	
	/**
	 * The map is kept by reference; enter reads its "active" entry, and exit drops the map, so
	 * data must be set again before the next enter.
	 */
	public  void setData(haxe.ds.StringMap data)
	{
		this.mData = data;
	}
	
	
	public  void enter()
	{
		// Called before any card is moved, so whatever it records still sees the card in its
		// stack.
		this.mOwner.snapshots.make("MatchCards");
		// Precondition: mData holds a Card under "active"; a missing entry yields null and the
		// next line throws.
		ru.dalrenix.egypt.Card active = ( (ru.dalrenix.egypt.Card) (mData.get("active")));
		active.currentStack.removeItem(active);
		// Runs after the card leaves its stack, so it is out of both the stack and the covering
		// links before it flies.
		releaseBottomCard(active);
		this.mOwner.flyContainer.addChild(active.skin);
		this.mOwner.cardsOutTheGame.push(active);
		// Start values are read after the skin joins flyContainer. The Way values are the
		// distances still to travel: a card at x 100 with the pile at x 400 gets WayX 300.
		mCard_FromX = active.skin.getX();
		mCard_FromY = active.skin.getY();
		mCard_FromR = active.skin.getRotation();
		mCard_WayX = this.mOwner.cardsOutTheGame.getPosition().x - this.mCard_FromX;
		mCard_WayY = this.mOwner.cardsOutTheGame.getPosition().y - this.mCard_FromY;
		// WayR brings the card to exactly 360 degrees: a card at 30 gets WayR 330, so the tween
		// ends at 30 + 330 = 360.
		mCard_WayR = 360 - this.mCard_FromR;
		mCardForTween = active;
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(0.5F, java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		// The callback is bound by the string name, so renaming _duringTween also means changing
		// the matching case strings in __hx_getField and __hx_invokeField.
		tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween");
		tween.start();
		// The same card's data is passed twice because only one card scores here. The division is
		// integer division, so with a coefficient of 10 a raw score of 155 shows as 15.
		int sco_now = ( this.mOwner.getAddedScore(active.getData(), active.getData()) / ru.dalrenix.egypt.Constants.getCoeffAddedScore() );
		ru.dalrenix.basis.java.math.JavaVector2DExt fromPos = this.mOwner.getScoTextPos().copy();
		ru.dalrenix.basis.java.math.JavaVector2DExt toPos = new ru.dalrenix.basis.java.math.JavaVector2DExt(java.lang.Float.valueOf(active.skin.getX()), java.lang.Float.valueOf(active.skin.getY()));
		// Score text flies along a curve from the card to the score display
		java.lang.Object bezierData = this.mOwner.getBezierData(toPos, fromPos);
		java.lang.Object font = ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, null, null, null, null);
		// A value of -1 keeps the font's own fill; any other value recolours the label with the
		// combo colour.
		if (this.mOwner.displayComboColor != -1)
		{
			haxe.lang.Runtime.setField_f(font, "fill", this.mOwner.displayComboColor);
		}
		ru.dalrenix.basis.java.renderers.JavaTextExt item = new ru.dalrenix.basis.java.renderers.JavaTextExt(("" + sco_now), font);
		item.setAnchor(1, 1);
		item.setPosition(toPos.x, toPos.y, java.lang.Integer.valueOf(1));
		this.mOwner.flyContainer.addChild(item);
		// The owner's duringTween_text reads these fields, and each enter overwrites them. The
		// label starts at the card's position and ends at the owner's score text position.
		this.mOwner.tweenText_FromX = toPos.x;
		this.mOwner.tweenText_FromY = toPos.y;
		this.mOwner.tweenText_ToX = this.mOwner.getScoTextPos().x;
		this.mOwner.tweenText_ToY = this.mOwner.getScoTextPos().y;
		this.mOwner.tweenText_PointsX = ((haxe.root.Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezierData, "points", true), "x", true)) );
		this.mOwner.tweenText_PointsY = ((haxe.root.Array) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezierData, "points", true), "y", true)) );
		this.mOwner.tweenText_Item = item;
		this.mOwner.tweenText_Sco = sco_now;
		// This tween's length is the "time" value returned with the curve. It does not depend on
		// the 0.5 card tween, so the two tweens end independently.
		this.mOwner.tweenForScore = new ru.dalrenix.basis.base.tween.Tween(( (float) (haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(bezierData, "time", true))) ), java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		this.mOwner.tweenForScore.clbUpdate = new haxe.lang.Closure(this.mOwner, "duringTween_text");
		this.mOwner.tweenForScore.start();
	}
	
	
	/**
	 * Left empty because all motion comes from tween callbacks, not from per-frame updates.
	 */
	public  void update(float dt)
	{
	}
	
	
	public  void exit()
	{
		// Only mData is cleared; mOwner, mCardForTween and the start and distance values keep
		// their last values.
		mData = null;
	}
	
	
	// Moves the card to the out-of-game pile, turning it to a full rotation
	public  void _duringTween(ru.dalrenix.basis.base.tween.Tween tween)
	{
		// Progress is time divided by duration. With duration 0.5 and time 0.25, a card starting
		// at x 100 with WayX 300 sits at 100 + 300 × 0.5 = 250.
		mCardForTween.skin.setPosition(mCard_WayX * tween.getTime() / tween.getDuration() + mCard_FromX, mCard_WayY * tween.getTime() / tween.getDuration() + mCard_FromY);
		mCardForTween.skin.setRotation(mCard_WayR * tween.getTime() / tween.getDuration() + mCard_FromR);
		// Only a tween reporting state 4 leads on to a state change; in other states the card is
		// just repositioned.
		if (tween.getState() == 4)
		{
			// If cards remain on the desk, the owner's openTopCards gets flyCard_complete as its
			// callback; an empty desk goes straight to the complete state.
			if (this.mOwner.cardsOnDesk.size() > 0)
			{
				this.mOwner.openTopCards(new haxe.lang.Closure(this, "flyCard_complete"));
			}
			 else
			{
				// The score flight is stopped before the switch, but only if a score tween exists.
				if (this.mOwner.tweenForScore != null)
				{
					this.mOwner.flightScore_stop();
				}
				this.mOwner.f_s_m.changeState(this.mOwner.state_Complete);
			}
		}
		
	}
	
	
	/**
	 * Callback passed to openTopCards; it returns the state machine to the owner's game state.
	 */
	public  void flyCard_complete()
	{
		mOwner.f_s_m.changeState(mOwner.state_Game);
	}
	
	
	// Detaches the card from the cards lying under it
	public  void releaseBottomCard(ru.dalrenix.egypt.Card card)
	{
		// Each card listed under this one removes this card from its own top-card list. An empty
		// list does nothing, and this card's own listOfBottomCards is left unchanged.
		int len = card.listOfBottomCards.length;
		for (int i = 0; i < len; i++)
		{
			card.listOfBottomCards.__get(i).listOfTopCards.remove(card);
		}
		
	}
	
	
	/**
	 * Start rotation, x and y of the flying card, captured in enter.
	 */
	public  float mCard_FromR;
	
	public  float mCard_FromX;
	
	public  float mCard_FromY;
	
	/**
	 * Remaining rotation, x and y distances to the pile; _duringTween adds a time-scaled share of
	 * each to the matching start value.
	 */
	public  float mCard_WayR;
	
	public  float mCard_WayX;
	
	public  float mCard_WayY;
	
	public  haxe.ds.StringMap mData;
	
	public  ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * The card that _duringTween moves; enter sets it and exit does not clear it.
	 */
	public  ru.dalrenix.egypt.Card mCardForTween;
	
	/**
	 * Sets a float field by name for dynamic access. The double is narrowed to float, the given
	 * double is returned, and unknown names go to the superclass.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mCard_FromR":
			{
				this.mCard_FromR = ( (float) (value) );
				return value;
			}
			
			
			case "mCard_FromX":
			{
				this.mCard_FromX = ( (float) (value) );
				return value;
			}
			
			
			case "mCard_FromY":
			{
				this.mCard_FromY = ( (float) (value) );
				return value;
			}
			
			
			case "mCard_WayR":
			{
				this.mCard_WayR = ( (float) (value) );
				return value;
			}
			
			
			case "mCard_WayX":
			{
				this.mCard_WayX = ( (float) (value) );
				return value;
			}
			
			
			case "mCard_WayY":
			{
				this.mCard_WayY = ( (float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mOwner":
			{
				this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
				return value;
			}
			
			
			case "mCardForTween":
			{
				this.mCardForTween = ((ru.dalrenix.egypt.Card) (value) );
				return value;
			}
			
			
			case "mData":
			{
				this.mData = ((haxe.ds.StringMap) (value) );
				return value;
			}
			
			
			case "mCard_FromR":
			{
				this.mCard_FromR = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCard_FromX":
			{
				this.mCard_FromX = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCard_FromY":
			{
				this.mCard_FromY = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCard_WayR":
			{
				this.mCard_WayR = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCard_WayX":
			{
				this.mCard_WayX = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCard_WayY":
			{
				this.mCard_WayY = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Method names yield a new Closure bound to this instance; field names yield the stored value,
	 * with floats boxed; any other name goes to the superclass.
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
			
			
			case "mCardForTween":
			{
				return this.mCardForTween;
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
			
			
			case "mCard_FromR":
			{
				return ( (float) (this.mCard_FromR) );
			}
			
			
			case "mCard_FromX":
			{
				return ( (float) (this.mCard_FromX) );
			}
			
			
			case "mCard_FromY":
			{
				return ( (float) (this.mCard_FromY) );
			}
			
			
			case "setOwner":
			{
				return new haxe.lang.Closure(this, "setOwner");
			}
			
			
			case "mCard_WayR":
			{
				return ( (float) (this.mCard_WayR) );
			}
			
			
			case "mCard_WayX":
			{
				return ( (float) (this.mCard_WayX) );
			}
			
			
			case "mCard_WayY":
			{
				return ( (float) (this.mCard_WayY) );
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
	 * Float fields are returned widened to double; other names go to the superclass.
	 */
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mCard_FromR":
			{
				return ( (double) (this.mCard_FromR) );
			}
			
			
			case "mCard_FromX":
			{
				return ( (double) (this.mCard_FromX) );
			}
			
			
			case "mCard_FromY":
			{
				return ( (double) (this.mCard_FromY) );
			}
			
			
			case "mCard_WayR":
			{
				return ( (double) (this.mCard_WayR) );
			}
			
			
			case "mCard_WayX":
			{
				return ( (double) (this.mCard_WayX) );
			}
			
			
			case "mCard_WayY":
			{
				return ( (double) (this.mCard_WayY) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name, taking its arguments in order from dynargs. Each case string must
	 * keep matching its method's name.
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
		
		// Every method handled above returns void, so the dynamic caller gets null.
		return null;
	}
	
	
	/**
	 * Adds this class's field names before the superclass appends its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mCard_WayR");
		baseArr.push("mCard_WayY");
		baseArr.push("mCard_WayX");
		baseArr.push("mCard_FromR");
		baseArr.push("mCard_FromY");
		baseArr.push("mCard_FromX");
		baseArr.push("mCardForTween");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
