/*
 * Plays the joker's removal as a tweened flight. enter computes a start point, an end point and
 * one curve control point, stores them in fields, and starts a tween whose update callback is
 * _duringTween. Each update places the card on a quadratic curve and adds a share of a -360 degree
 * turn. When the tween reports state 4, it calls undo_complete, which takes the card's skin off
 * the container and returns to state_Game. The fields link enter to _duringTween, and setOwner
 * must run before enter.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.fsm.IState;

/**
Undoes adding a joker: the joker card is taken from stack 1, flies along a
curve to its target point and is then removed from the card container.
**/
public class SUndo_AddJoker extends HxObject implements IState
{
	public SUndo_AddJoker(EmptyObject __hx_empty)
	{
	}
	
	
	public SUndo_AddJoker()
	{
		SUndo_AddJoker.__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_AddJoker(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_AddJoker(ru.dalrenix.egypt.statesInGame.SUndo_AddJoker __hx_this)
	{
		
	}
	
	
	public void exit()
	{
	}
	
	
	public void enter()
	{
		// Assumes stack 1 is not empty, since the popped card is used with no null check. Its top
		// and bottom lists are replaced with new empty arrays.
		ru.dalrenix.egypt.Card joker = this.mOwner.cardsInStack_1.pop();
		joker.listOfTopCards = new haxe.root.Array<>();
		joker.listOfBottomCards = new haxe.root.Array<>();
		// Fixed target: x is 140 + 30 plus half of CARD_WIDTH, and y is 500 plus half of
		// CARD_HEIGHT.
		ru.dalrenix.basis.java.math.JavaVector2DExt targetVector = new ru.dalrenix.basis.java.math.JavaVector2DExt(( ( 140 + 30 ) + ( ((double) (( ru.dalrenix.egypt.Constants.CARD_WIDTH * 0.5 )) ) ) ), ( 500 + ( ((double) (( ru.dalrenix.egypt.Constants.CARD_HEIGHT * 0.5 )) ) ) ));
		ru.dalrenix.basis.java.math.JavaVector2DExt sourceVector = new ru.dalrenix.basis.java.math.JavaVector2DExt(joker.skin.getX(), joker.skin.getY());
		ru.dalrenix.basis.java.math.JavaVector2DExt curveVector = ru.dalrenix.basis.java.math.JavaVector2DExt.sub(targetVector, sourceVector);
		// Duration is distance divided by 400, so a card 800 units away flies for 2. It is read
		// before normalize rescales curveVector in place.
		float time = ( curveVector.getLength() / 400 );
		// normalize receives half the current length. source plus curveVector then serves as the
		// base of the control point.
		curveVector.normalize(( curveVector.getLength() * 0.5 ));
		// Rotating by 90 degrees (converted to radians) gives a direction across the straight
		// path. Scaling it to four times its length moves the control point well to one side.
		ru.dalrenix.basis.java.math.JavaVector2DExt perpVector = curveVector.rotate(ru.dalrenix.basis.base.math.MathExt.deg2rad(90));
		perpVector.normalize(( perpVector.getLength() * 4.0F ));
		ru.dalrenix.basis.java.math.JavaVector2DExt pointVector = ru.dalrenix.basis.java.math.JavaVector2DExt.add(ru.dalrenix.basis.java.math.JavaVector2DExt.add(sourceVector, curveVector), perpVector);
		this.mFromX = sourceVector.x;
		this.mFromY = sourceVector.y;
		this.mFromRotation = 0;
		// Exactly one control point is stored, so _duringTween always takes its single-point
		// branch in this state.
		this.mPointsX = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{pointVector.x});
		this.mPointsY = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{pointVector.y});
		this.mItemForTween = joker;
		this.mToX = targetVector.x;
		this.mToY = targetVector.y;
		// The start rotation is 0, so mWayRotation is -360 and the card makes one full turn during
		// the flight.
		this.mWayRotation = ( -360 - this.mFromRotation );
		ru.dalrenix.basis.base.util.Audios.playSound("deal");
		this.mOwner.liftUp(joker.skin);
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(time, 0, null, true, null);
		// clbUpdate is attached before start, so _duringTween handles the first update as well as
		// later ones.
		tween.clbUpdate = new haxe.lang.Closure(this, "_duringTween");
		tween.start();
	}
	
	
	public void _duringTween(ru.dalrenix.basis.base.tween.Tween tween)
	{
		// Quadratic Bezier through the control points; with several points the path
		// is split into segments joined at the midpoints between neighbouring points.
		float fromX = this.mFromX;
		float toX = this.mToX;
		haxe.root.Array<java.lang.Object> pointsX = this.mPointsX;
		// Fraction of the tween elapsed, used as the curve parameter.
		float tX = ( tween.getTime() / tween.getDuration() );
		float x;
		if (( pointsX.length == 1 ))
		{
			// This equals (1-t)^2·from + 2t(1-t)·point + t^2·to. For example, from 0, point 100
			// and to 40 at t = 0.5 give 0.5 × (100 + 20) = 60.
			x = ( fromX + ( tX * ( ( ( ( 1 - tX ) * 2 ) * ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(0))) ) - fromX ) ) + ( ( toX - fromX ) * tX ) ) ) );
		}
		else
		{
			// With n points each segment covers 1/n of the time. For n = 3 and t = 0.5, index is 1
			// and segmentT is (0.5 - 1/3) × 3 = 0.5.
			int index = ((int) (java.lang.Math.floor(( pointsX.length * tX ))) );
			float segmentT = ((float) (( ( tX - ( index * ( 1.0 / pointsX.length ) ) ) * pointsX.length )) );
			if (( index == 0 ))
			{
				// The first segment starts at mFromX and ends midway between points 0 and 1.
				toX = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(0))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(1))) ) ) / 2 );
			}
			else if (( index == ( pointsX.length - 1 ) ))
			{
				// The last segment starts midway between the last two points and ends at mToX.
				fromX = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(( index - 1 )))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(index))) ) ) / 2 );
			}
			else
			{
				// Middle segments run from midpoint to midpoint with point index as control, so
				// neighbouring segments meet at the same spot.
				fromX = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(( index - 1 )))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(index))) ) ) / 2 );
				toX = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(index))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(( index + 1 )))) ) ) / 2 );
			}
			
			// Same quadratic formula as the single-point case, applied to the local segmentT.
			x = ( fromX + ( segmentT * ( ( ( ( 1 - segmentT ) * 2 ) * ( ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(index))) ) - fromX ) ) + ( ( toX - fromX ) * segmentT ) ) ) );
		}
		
		// The y coordinate repeats the x calculation, using mFromY, mToY and mPointsY.
		float fromY = this.mFromY;
		float toY = this.mToY;
		haxe.root.Array<java.lang.Object> pointsY = this.mPointsY;
		float tY = ( tween.getTime() / tween.getDuration() );
		float y;
		if (( pointsY.length == 1 ))
		{
			y = ( fromY + ( tY * ( ( ( ( 1 - tY ) * 2 ) * ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(0))) ) - fromY ) ) + ( ( toY - fromY ) * tY ) ) ) );
		}
		else
		{
			int index = ((int) (java.lang.Math.floor(( pointsY.length * tY ))) );
			float segmentT = ((float) (( ( tY - ( index * ( 1.0 / pointsY.length ) ) ) * pointsY.length )) );
			if (( index == 0 ))
			{
				toY = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(0))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(1))) ) ) / 2 );
			}
			else if (( index == ( pointsY.length - 1 ) ))
			{
				fromY = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(( index - 1 )))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(index))) ) ) / 2 );
			}
			else
			{
				fromY = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(( index - 1 )))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(index))) ) ) / 2 );
				toY = ( ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(index))) ) + ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(( index + 1 )))) ) ) / 2 );
			}
			
			y = ( fromY + ( segmentT * ( ( ( ( 1 - segmentT ) * 2 ) * ( ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(index))) ) - fromY ) ) + ( ( toY - fromY ) * segmentT ) ) ) );
		}
		
		this.mItemForTween.skin.setPosition(x, y);
		// Rotation grows in step with time: halfway through, 0 + (-360 × 0.5) gives -180.
		this.mItemForTween.skin.setRotation(( ( this.mFromRotation + ( (this.mWayRotation * tween.getTime()) / tween.getDuration() ) )) );
		// undo_complete is called from inside this callback only when getState() returns 4. This
		// happens after the current update's position and rotation are applied.
		if (( tween.getState() == 4 ))
		{
			this.undo_complete(this.mItemForTween);
		}
		
	}
	
	
	public void undo_complete(ru.dalrenix.egypt.Card item)
	{
		// The card already left stack 1 in enter. Here only its skin is removed from the container
		// before control returns to state_Game.
		this.mOwner.cardContainer.removeChild(item.skin);
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}
	
	
	public void setOwner(java.lang.Object mgr)
	{
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (mgr) );
	}
	
	public void setData(haxe.ds.StringMap data)
	{
	}
	
	
	public void update(float dt)
	{
	}
	
	
	/**
	 * Start point of the flight, taken from the skin position in enter.
	 */
	public float mFromX;
	
	public float mFromY;
	
	/**
	 * End point of the flight: the fixed target computed in enter.
	 */
	public float mToX;
	
	public float mToY;
	
	/**
	 * Starting rotation, always set to 0 in enter. mWayRotation is the total turn added over the
	 * tween.
	 */
	public float mFromRotation;
	
	public float mWayRotation;
	
	/**
	 * Card moved by _duringTween and then passed to undo_complete.
	 */
	public ru.dalrenix.egypt.Card mItemForTween;
	
	public haxe.root.Array<java.lang.Object> mPointsX;
	
	public haxe.root.Array<java.lang.Object> mPointsY;
	
	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * Handles only the six float fields, narrowing the double to float. The point lists, the card
	 * and the owner go through __hx_setField instead.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mWayRotation":
			{
				this.mWayRotation = ((float) (value) );
				return value;
			}
			
			
			case "mFromX":
			{
				this.mFromX = ((float) (value) );
				return value;
			}
			
			
			case "mFromY":
			{
				this.mFromY = ((float) (value) );
				return value;
			}
			
			
			case "mToX":
			{
				this.mToX = ((float) (value) );
				return value;
			}
			
			
			case "mToY":
			{
				this.mToY = ((float) (value) );
				return value;
			}
			
			
			case "mFromRotation":
			{
				this.mFromRotation = ((float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mWayRotation":
			{
				this.mWayRotation = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mPointsX":
			{
				this.mPointsX = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mPointsY":
			{
				this.mPointsY = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mFromX":
			{
				this.mFromX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mFromY":
			{
				this.mFromY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mOwner":
			{
				this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
				return value;
			}
			
			
			case "mItemForTween":
			{
				this.mItemForTween = ((ru.dalrenix.egypt.Card) (value) );
				return value;
			}
			
			
			case "mToX":
			{
				this.mToX = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mToY":
			{
				this.mToY = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mFromRotation":
			{
				this.mFromRotation = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Widens each float field to double, and passes non-float names to the superclass.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mWayRotation":
			{
				return ((double) (this.mWayRotation) );
			}
			
			
			case "mFromX":
			{
				return ((double) (this.mFromX) );
			}
			
			
			case "mFromY":
			{
				return ((double) (this.mFromY) );
			}
			
			
			case "mToX":
			{
				return ((double) (this.mToX) );
			}
			
			
			case "mToY":
			{
				return ((double) (this.mToY) );
			}
			
			
			case "mFromRotation":
			{
				return ((double) (this.mFromRotation) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns field values boxed and method names as Closures bound to this instance.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "mWayRotation":
			{
				return this.mWayRotation;
			}
			
			
			case "mPointsX":
			{
				return this.mPointsX;
			}
			
			
			case "mPointsY":
			{
				return this.mPointsY;
			}
			
			
			case "_duringTween":
			{
				return new haxe.lang.Closure(this, "_duringTween");
			}
			
			
			case "mFromX":
			{
				return this.mFromX;
			}
			
			
			case "mFromY":
			{
				return this.mFromY;
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "mItemForTween":
			{
				return this.mItemForTween;
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
			}
			
			
			case "exit":
			{
				return new haxe.lang.Closure(this, "exit");
			}
			
			
			case "mToX":
			{
				return this.mToX;
			}
			
			
			case "mToY":
			{
				return this.mToY;
			}
			
			
			case "mFromRotation":
			{
				return this.mFromRotation;
			}
			
			
			case "setData":
			{
				return new haxe.lang.Closure(this, "setData");
			}
			
			
			case "setOwner":
			{
				return new haxe.lang.Closure(this, "setOwner");
			}
			
			
			case "undo_complete":
			{
				return new haxe.lang.Closure(this, "undo_complete");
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
	 * _duringTween and undo_complete take their one argument from dynargs position 0, cast to
	 * Tween and Card. Every method handled here returns null.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "_duringTween":
			{
				this._duringTween(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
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
			
			
			case "undo_complete":
			{
				this.undo_complete(((ru.dalrenix.egypt.Card) (dynargs.__get(0)) ));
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
	 * Lists all ten instance fields before the superclass adds its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mPointsY");
		baseArr.push("mPointsX");
		baseArr.push("mWayRotation");
		baseArr.push("mToY");
		baseArr.push("mToX");
		baseArr.push("mFromRotation");
		baseArr.push("mFromY");
		baseArr.push("mFromX");
		baseArr.push("mItemForTween");
		baseArr.push("mOwner");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
