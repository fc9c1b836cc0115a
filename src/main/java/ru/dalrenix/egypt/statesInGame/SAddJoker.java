/*
 * A game state that adds one extra card: on enter it builds a card from the first entry of
 * Card.GET_EXTRA_CARDS, places it at a fixed start point, and flies it along a curve to
 * cardsInStack_1 while turning it. enter fills the start, end and control-point fields and starts
 * a Tween whose update callback, _duringTween, reads them on each tick to move the card. When the
 * tween's state reaches 4, flightCard_complete pushes the card onto cardsInStack_1 and switches
 * the owner's state machine to state_Game; exit then drops the card and control-point references.
 * setOwner must run before enter, since enter reaches everything through mOwner.
 */
package ru.dalrenix.egypt.statesInGame;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class SAddJoker extends haxe.lang.HxObject implements ru.dalrenix.basis.base.fsm.IState {
	
	public SAddJoker(haxe.lang.EmptyObject empty) {
	}
	
	
	public SAddJoker() {
		ru.dalrenix.egypt.statesInGame.SAddJoker.__hx_ctor_ru_dalrenix_egypt_statesInGame_SAddJoker(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SAddJoker(ru.dalrenix.egypt.statesInGame.SAddJoker __hx_this) {
	}
	
	
	// The GameScr whose container, stacks and state machine this state uses; set by setOwner and
	// kept across exit.
	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	// The card being flown; set in enter, used by each _duringTween call and cleared in exit.
	public ru.dalrenix.egypt.Card mItemForTween;
	
	public float mFromX;
	
	public float mFromY;
	
	public float mToX;
	
	public float mToY;
	
	public float mFromRotation;
	
	// Total turn over the flight, added to mFromRotation in proportion to elapsed time.
	public float mWayRotation;
	
	// Control-point x and y coordinates for the curve; enter stores exactly one point, which
	// selects the single-curve branch in _duringTween.
	public haxe.root.Array<java.lang.Object> mPointsX;
	
	public haxe.root.Array<java.lang.Object> mPointsY;
	
	
	// The cast is unchecked, so an owner that is not a GameScr fails here with a
	// ClassCastException.
	public  void setOwner(java.lang.Object owner) {
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (owner) );
	}
	
	
	// Ignores the data map; this state takes no parameters.
	public  void setData(haxe.ds.StringMap data) {
	}
	
	
	public  void enter() {
		// The flight starts at the fixed point (240, 580) with the card turned to -16.
		this.mFromX = 240;
		this.mFromY = 580;
		this.mFromRotation = ((float) (- (16) ) );
		ru.dalrenix.egypt.Card newCard = new ru.dalrenix.egypt.Card(this.mOwner.getResources());
		newCard.listOfTopCards = new haxe.root.Array<>();
		newCard.listOfBottomCards = new haxe.root.Array<>();
		newCard.skin.setPosition(((float) (this.mFromX) ), ((float) (this.mFromY) ));
		newCard.skin.setRotation(((float) (this.mFromRotation) ));
		// The card's data is the first value from GET_EXTRA_CARDS, converted to an int.
		newCard.setData(haxe.lang.Runtime.toInt(ru.dalrenix.egypt.Card.GET_EXTRA_CARDS().__get(0)));
		newCard.switchOpened();
		// The card joins both the display container and listAllCards before the first tween update
		// moves it.
		this.mOwner.cardContainer.addChild(newCard.skin);
		this.mOwner.listAllCards.push(newCard);
		ru.dalrenix.basis.java.math.JavaVector2DExt toPos = new ru.dalrenix.basis.java.math.JavaVector2DExt(((java.lang.Object) (this.mOwner.cardsInStack_1.getPosition().x) ), ((java.lang.Object) (this.mOwner.cardsInStack_1.getPosition().y) ));
		ru.dalrenix.basis.java.math.JavaVector2DExt fromPos = new ru.dalrenix.basis.java.math.JavaVector2DExt(((java.lang.Object) (this.mFromX) ), ((java.lang.Object) (this.mFromY) ));
		// delta runs from the start to the stack; the tween's duration is its length divided by
		// 400, so a 200-unit distance gives 0.5.
		ru.dalrenix.basis.java.math.JavaVector2DExt delta = ru.dalrenix.basis.java.math.JavaVector2DExt.sub(toPos, fromPos);
		float duration = ( delta.getLength() / 400.0F );
		// The one control point is built from delta: normalize is passed half its length, the
		// vector is turned by -90 degrees (deg2rad converts to radians), normalize is passed four
		// times that length, and the result is added to fromPos plus delta. The curve is pulled
		// toward that point instead of running straight.
		delta.normalize((delta.getLength() * 0.5));
		ru.dalrenix.basis.java.math.JavaVector2DExt tempPoint = delta.rotate(((float) (ru.dalrenix.basis.base.math.MathExt.deg2rad(((float) (- (90) ) ))) ));
		tempPoint.normalize((tempPoint.getLength() * 4));
		tempPoint = ru.dalrenix.basis.java.math.JavaVector2DExt.add(ru.dalrenix.basis.java.math.JavaVector2DExt.add(fromPos, delta), tempPoint);
		// Single-element arrays, so _duringTween takes its one-control-point branch.
		this.mPointsX = new haxe.root.Array<java.lang.Object>(((java.lang.Object[]) (new java.lang.Object[]{((java.lang.Object) (tempPoint.x) )}) ));
		this.mPointsY = new haxe.root.Array<java.lang.Object>(((java.lang.Object[]) (new java.lang.Object[]{((java.lang.Object) (tempPoint.y) )}) ));
		this.mItemForTween = newCard;
		this.mToX = ((float) (toPos.x) );
		this.mToY = ((float) (toPos.y) );
		// The turn amount makes the card end at 360: with a start of -16 the way is 376, and -16 +
		// 376 = 360.
		this.mWayRotation = ((float) (360) ) - this.mFromRotation;
		ru.dalrenix.basis.base.util.Audios.playSound(((java.lang.String) ("deal") ));
		this.mOwner.liftUp(newCard.skin);
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(duration, 0, null, true, null);
		// The callback is looked up by the name "_duringTween" through __hx_invokeField, so
		// renaming that method means changing this string and the dispatch cases too.
		tween.clbUpdate = new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("_duringTween") ));
		tween.start();
	}
	
	
	// Moves the card once per tween update, using elapsed time over duration as the curve
	// parameter for x and y alike.
	public  void _duringTween(ru.dalrenix.basis.base.tween.Tween pTween) {
		ru.dalrenix.basis.java.renderers.JavaSpriteExt s = this.mItemForTween.skin;
		// Quadratic Bezier through the control points; with several points the curve is split into segments joined at midpoints
		float fromX = this.mFromX;
		float toX = this.mToX;
		haxe.root.Array<java.lang.Object> pointsX = this.mPointsX;
		float ratioX = pTween.getTime() / pTween.getDuration();
		float posX;
		if (pointsX.length == 1) {
			// Quadratic Bezier in nested form, from + t*(2(1-t)(p - from) + t(to - from)): with
			// from 240, p 100, to 40 and t 0.5 this gives 240 + 0.5*(-140 - 100) = 120, the same
			// as 0.25*240 + 0.5*100 + 0.25*40.
			posX = fromX + ratioX * ((1.0F - ratioX) * 2.0F * ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(0))) - fromX) + (toX - fromX) * ratioX);
		}
		else {
			// With n points the time range is cut into n equal segments; for n = 3 and t = 0.5,
			// segment = floor(1.5) = 1 and segmentRatio = (0.5 - 1/3)*3 = 0.5.
			int segment = ((int) (java.lang.Math.floor(pointsX.length * ratioX)) );
			float segmentRatio = ((float) ((ratioX - segment * (1.0 / pointsX.length)) * pointsX.length) );
			// The first segment keeps the real start and the last keeps the real end; every other
			// segment end is the midpoint between neighbouring points, and the segment's own point
			// is its control point.
			if (segment == 0) {
				toX = ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(0))) + (float) (haxe.lang.Runtime.toDouble(pointsX.__get(1)))) / 2.0F;
			}
			else if (segment == pointsX.length - 1) {
				fromX = ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment - 1))) + (float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment)))) / 2.0F;
			}
			else {
				fromX = ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment - 1))) + (float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment)))) / 2.0F;
				toX = ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment))) + (float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment + 1)))) / 2.0F;
			}
			
			posX = fromX + segmentRatio * ((1.0F - segmentRatio) * 2.0F * ((float) (haxe.lang.Runtime.toDouble(pointsX.__get(segment))) - fromX) + (toX - fromX) * segmentRatio);
		}
		
		// The y coordinate repeats the same calculation with mFromY, mToY and mPointsY.
		float fromY = this.mFromY;
		float toY = this.mToY;
		haxe.root.Array<java.lang.Object> pointsY = this.mPointsY;
		float ratioY = pTween.getTime() / pTween.getDuration();
		float posY;
		if (pointsY.length == 1) {
			posY = fromY + ratioY * ((1.0F - ratioY) * 2.0F * ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(0))) - fromY) + (toY - fromY) * ratioY);
		}
		else {
			int segment = ((int) (java.lang.Math.floor(pointsY.length * ratioY)) );
			float segmentRatio = ((float) ((ratioY - segment * (1.0 / pointsY.length)) * pointsY.length) );
			if (segment == 0) {
				toY = ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(0))) + (float) (haxe.lang.Runtime.toDouble(pointsY.__get(1)))) / 2.0F;
			}
			else if (segment == pointsY.length - 1) {
				fromY = ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment - 1))) + (float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment)))) / 2.0F;
			}
			else {
				fromY = ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment - 1))) + (float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment)))) / 2.0F;
				toY = ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment))) + (float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment + 1)))) / 2.0F;
			}
			
			posY = fromY + segmentRatio * ((1.0F - segmentRatio) * 2.0F * ((float) (haxe.lang.Runtime.toDouble(pointsY.__get(segment))) - fromY) + (toY - fromY) * segmentRatio);
		}
		
		s.setPosition(((float) (posX) ), ((float) (posY) ));
		ru.dalrenix.basis.java.renderers.JavaSpriteExt s1 = this.mItemForTween.skin;
		// Rotation grows linearly with time; halfway through it is -16 + 376 * 0.5 = 172.
		s1.setRotation(this.mWayRotation * pTween.getTime() / pTween.getDuration() + this.mFromRotation);
		// The check comes after the position and rotation are set, so the tick that reports state
		// 4 still moves the card before flightCard_complete pushes it onto the stack.
		if (pTween.getState() == 4) {
			this.flightCard_complete(this.mItemForTween);
		}
		
	}
	
	
	// Pushes the card onto cardsInStack_1 before changing state, so state_Game starts with the
	// card already in that stack.
	public  void flightCard_complete(ru.dalrenix.egypt.Card pCard) {
		this.mOwner.cardsInStack_1.push(pCard);
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}
	
	
	// Does nothing per frame, because the motion runs in the tween's update callback instead.
	public  void update(float pDeltaTime) {
	}
	
	
	// Drops the card and control-point references; mOwner and the numeric fields keep their values
	// until the next enter overwrites them.
	public  void exit() {
		this.mItemForTween = null;
		this.mPointsX = null;
		this.mPointsY = null;
	}
	
	
	// Sets one of the six float fields from a double by name, narrowing to float; the double
	// passed in is returned.
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field) {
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
	
	
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "mWayRotation":
			{
				this.mWayRotation = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mPointsX":
			{
				this.mPointsX = ( (haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mPointsY":
			{
				this.mPointsY = ( (haxe.root.Array<java.lang.Object>) (value) );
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
	
	
	// Field names give current values, and method names give a new Closure bound to this state on
	// each call.
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		switch (field) {
			case "flightCard_complete":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("flightCard_complete") ))) );
			}
			
			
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
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("_duringTween") ))) );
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
			
			
			case "update":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("update") ))) );
			}
			
			
			case "mItemForTween":
			{
				return this.mItemForTween;
			}
			
			
			case "exit":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("exit") ))) );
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
			
			
			case "enter":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("enter") ))) );
			}
			
			
			case "setOwner":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("setOwner") ))) );
			}
			
			
			case "setData":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("setData") ))) );
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
			}
			
		}
		
	}
	
	
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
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
	
	
	// Runs a method by name with arguments from dynargs; each listed case returns null, since none
	// of these methods returns a value.
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "flightCard_complete":
			{
				this.flightCard_complete(((ru.dalrenix.egypt.Card) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_duringTween":
			{
				this._duringTween(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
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
				this.setOwner(dynargs.__get(0));
				break;
			}
			
			
			case "setData":
			{
				this.setData(((haxe.ds.StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	// Lists all ten data fields before the superclass's.
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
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
		super.__hx_getFields(baseArr);
	}
	
	
}
