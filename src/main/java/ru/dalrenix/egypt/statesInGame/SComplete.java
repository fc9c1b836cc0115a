/*
 * Ends a round on a GameScr screen as one state of its state machine. Entering it moves every card
 * left in the owner's cardsInStack_0 onto cardsInStack_1 and flips them open. For each card, a
 * score label flies from the card to the score text along a Bezier path. One Tween drives all the
 * flights through _duringTween, starting each label 0.05 later than the one before and adding its
 * score when it lands. mCount counts the fullCompletion calls still due, and the game is left only
 * when it reaches zero. setOwner must run before enter; the __hx_ methods read, write and call
 * members by name string.
 */
package ru.dalrenix.egypt.statesInGame;

public class SComplete extends haxe.lang.HxObject implements ru.dalrenix.basis.base.fsm.IState
{
	/**
	 * Builds an instance without calling the static initialiser; the body is empty, so every field
	 * keeps its Java default.
	 */
	public    SComplete(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Runs the static initialiser, which sets nothing, so fields stay at defaults until setOwner
	 * and enter fill them.
	 */
	public    SComplete()
	{
		ru.dalrenix.egypt.statesInGame.SComplete.__hx_ctor_ru_dalrenix_egypt_statesInGame_SComplete(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_egypt_statesInGame_SComplete(ru.dalrenix.egypt.statesInGame.SComplete self)
	{
	}
	
	
	/**
	 * Screen whose card stacks, score text, fly container and exit call this state drives; every
	 * non-empty method dereferences it, so it must be set first.
	 */
	public  ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	/**
	 * The cast throws ClassCastException unless owner_ is a GameScr; call this before enter, or
	 * preparationTween fails on a null owner.
	 */
	public  void setOwner(java.lang.Object owner_)
	{
		this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (owner_) );
	}
	
	
	public  void update(float dt)
	{
	}
	
	
	/**
	 * Starts the whole completion sequence; nothing else in this state begins it.
	 */
	public  void enter()
	{
		this.preparationTween();
	}
	
	
	public  void exit()
	{
	}
	
	
	public  void setData(haxe.ds.StringMap params)
	{
	}
	
	
	/**
	 * Number of fullCompletion calls still awaited: 2 when cards remain (the flip callback plus
	 * the tween end), 1 when none remain.
	 */
	public  int mCount;
	
	/**
	 * Flight time of every label; it holds the time from the last getBezierData call in
	 * preparationTween and is applied to all labels.
	 */
	public  float mDuration;
	
	public  int mScore;
	
	/**
	 * Fills the parallel per-label arrays, then starts the flip and the tween, or finishes at once
	 * when cardsInStack_0 is empty.
	 */
	public  void preparationTween()
	{
		int totalCards = this.mOwner.cardsInStack_0.size();
		if (totalCards > 0)
		{
			this.mCount = 2;
			haxe.root.Array<ru.dalrenix.egypt.Card> list_Cards = new haxe.root.Array<ru.dalrenix.egypt.Card>();
			haxe.root.Array<java.lang.Object> list_XX = new haxe.root.Array<java.lang.Object>();
			haxe.root.Array<java.lang.Object> list_YY = new haxe.root.Array<java.lang.Object>();
			// Every label flies to this same point; only the Bezier control points differ per
			// card.
			this.mToX = ((float) (this.mOwner.getScoTextPos().x) );
			this.mToY = ((float) (this.mOwner.getScoTextPos().y) );
			this.mList_FromX = new haxe.root.Array<java.lang.Object>();
			this.mList_FromY = new haxe.root.Array<java.lang.Object>();
			this.mList_PointsX = new haxe.root.Array<haxe.root.Array<java.lang.Object>>();
			this.mList_PointsY = new haxe.root.Array<haxe.root.Array<java.lang.Object>>();
			this.mList_Item = new haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaTextExt>();
			this.mList_Delays = new haxe.root.Array<java.lang.Object>();
			this.mList_States = new haxe.root.Array<java.lang.Object>();
			int next = 0;
			while (next < totalCards)
			{
				int i = next++;
				// Each card popped is pushed onto cardsInStack_1, so the order of cardsInStack_0
				// is reversed there.
				ru.dalrenix.egypt.Card card = this.mOwner.cardsInStack_0.pop();
				if (card != null)
				{
					this.mOwner.cardsInStack_1.push(card);
					list_Cards.push(card);
					// The position is read after the push, so it is cardsInStack_1's position with
					// the new card on it; it is the flip's target.
					list_XX.push(((float) (this.mOwner.cardsInStack_1.getPosition().x) ));
					list_YY.push(((float) (this.mOwner.cardsInStack_1.getPosition().y) ));
					// Integer division truncates; if the constants were 100 and 3, each label
					// would show and add 33.
					int scoreNumber = ru.dalrenix.egypt.Constants.getSCO_FOR_REST_CARD() / ru.dalrenix.egypt.Constants.getCoeffAddedScore();
					ru.dalrenix.basis.java.math.JavaVector2DExt toPos = this.mOwner.getScoTextPos().copy();
					ru.dalrenix.basis.java.math.JavaVector2DExt cardPos = new ru.dalrenix.basis.java.math.JavaVector2DExt(((Float) (card.skin.getX()) ), ((Float) (card.skin.getY()) ));
					// The result is read by field name at runtime: "time" for the flight length
					// and "points.x"/"points.y" for the control-point arrays.
					java.lang.Object bezier_Data = this.mOwner.getBezierData(cardPos, toPos);
					this.mDuration = ((float) (haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(bezier_Data, "time", true))) );
					ru.dalrenix.basis.java.renderers.JavaTextExt item = new ru.dalrenix.basis.java.renderers.JavaTextExt(("" + scoreNumber), ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, null, null, null, null));
					item.setAnchor(1, 1);
					item.setPosition(cardPos.x, cardPos.y, 1);
					// All per-label arrays share index i, so _duringTween can read one label's
					// data at the same index across them.
					this.mList_FromX.__set(i, ((float) (cardPos.x) ));
					this.mList_FromY.__set(i, ((float) (cardPos.y) ));
					this.mList_PointsX.__set(i, ((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezier_Data, "points", true), "x", true)) ));
					this.mList_PointsY.__set(i, ((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(bezier_Data, "points", true), "y", true)) ));
					this.mList_Item.__set(i, item);
					// Stagger: label 0 starts at 0, label 3 at 0.15 of tween time.
					this.mList_Delays.__set(i, i * 0.05F);
					// State 0 means the label has not yet been added to the fly container.
					this.mList_States.__set(i, 0);
				}
			}
			int totalCards1 = list_Cards.length;
			// fullCompletion is handed over as the flip's completion callback, which accounts for
			// one of the two calls mCount expects.
			new ru.dalrenix.egypt.FlipListCards(list_Cards, list_XX, list_YY, "open", 0.05, this.mOwner, new haxe.lang.Closure(this, "fullCompletion"));
			// Example: 10 cards and mDuration 0.8 give 1.3; the last label starts at 0.45 and
			// lands at 1.25, before the tween ends.
			float tweenDuration = (this.mDuration + (0.05F * totalCards1));
			ru.dalrenix.basis.base.tween.Tween me = new ru.dalrenix.basis.base.tween.Tween(tweenDuration, 0, null, true, null);
			// The closure calls _duringTween by name on each tween update, passing the tween
			// itself.
			me.clbUpdate = new haxe.lang.Closure(this, "_duringTween");
			me.start();
		}
		else
		{
			// With no cards, one call is enough, so the game exits straight away.
			this.mCount = 1;
			this.fullCompletion();
		}
	}
	
	
	/**
	 * For each label, maps elapsed tween time to a position on its path, shows the label when its
	 * flight starts and credits its score once when the flight ends.
	 */
	public  void _duringTween(ru.dalrenix.basis.base.tween.Tween me)
	{
		float duration = me.getTime();
		int next = 0;
		int count = this.mList_Item.length;
		while (next < count)
		{
			int i = next++;
			float delay = ((float) (haxe.lang.Runtime.toDouble(this.mList_Delays.__get(i))) );
			// Labels whose delay is still ahead of the elapsed time are skipped and stay hidden.
			if (delay <= duration)
			{
				float backwardsTween = (duration - delay);
				// Local time below mDuration keeps the progress t in [0, 1), so the segment index
				// later stays below the number of control points.
				if (backwardsTween < this.mDuration)
				{
					ru.dalrenix.basis.java.renderers.JavaTextExt item = this.mList_Item.__get(i);
					// Moving the state to 1 makes the label join the fly container only on its
					// first frame in flight.
					if (haxe.lang.Runtime.toInt(this.mList_States.__get(i)) != 1)
					{
						this.mList_States.__set(i, 1);
						this.mOwner.flyContainer.addChild(item);
					}
					// Quadratic Bezier; with several control points the curve runs between midpoints of neighbouring points
					float endX = ((float) (haxe.lang.Runtime.toDouble(this.mList_FromX.__get(i))) );
					// endX holds the start x (the card) and startX the target; startX is then
					// overwritten with the computed x.
					float startX = this.mToX;
					haxe.root.Array<java.lang.Object> points = this.mList_PointsX.__get(i);
					Float p = backwardsTween / this.mDuration;
					float t;
					if (p == null)
					{
						t = ((float) (me.getTime() / me.getDuration()) );
					}
					else
					{
						t = p;
					}
					if (points.length == 1)
					{
						// (1-t)²·start + 2t(1-t)·control + t²·target in factored form; start 0,
						// control 10, target 20 and t 0.5 give 0.5·(10 + 10) = 10.
						startX = (endX + (t * (((((startX - endX)) * t)) + ((((1 - t)) * 2.0F) * ((((float) (haxe.lang.Runtime.toDouble(points.__get(0)))) - endX))))));
					}
					else
					{
						// Splits t into equal segments, one per control point; with 3 points and t
						// 0.5, index is 1 and the local to_tX is (0.5 − 1/3)·3 = 0.5.
						int index = ((int) (java.lang.Math.floor((points.length * t))) );
						float to_tX = ((float) (((t - (index * (1 / ((double) (points.length) ))))) * points.length) );
						float anchorPointX = endX;
						// Segment ends: the first runs from the start point to the midpoint of
						// points 0 and 1, the last from the midpoint of the last two points to the
						// target, and the middle ones between neighbouring midpoints.
						if (index == 0)
						{
							startX = ((float) (((((float) (haxe.lang.Runtime.toDouble(points.__get(0)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(1)))))) / 2.0) );
						}
						else if (index == (points.length - 1))
						{
							anchorPointX = ((float) (((((float) (haxe.lang.Runtime.toDouble(points.__get((index - 1))))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(index)))))) / 2.0) );
						}
						else
						{
							anchorPointX = ((float) (((((float) (haxe.lang.Runtime.toDouble(points.__get((index - 1))))) + ((float) (haxe.lang.Runtime.toDouble(points.__get(index)))))) / 2.0) );
							startX = ((float) (((((float) (haxe.lang.Runtime.toDouble(points.__get(index)))) + ((float) (haxe.lang.Runtime.toDouble(points.__get((index + 1))))))) / 2.0) );
						}
						// Same quadratic formula on the segment's local parameter, with
						// points[index] as its control point.
						float px = (anchorPointX + (to_tX * (((((startX - anchorPointX)) * to_tX)) + ((((1 - to_tX)) * 2.0F) * ((((float) (haxe.lang.Runtime.toDouble(points.__get(index)))) - anchorPointX))))));
						startX = px;
					}
					// Y repeats the x computation: startX1 holds the start y, endY the target y,
					// and endY ends up holding the computed y.
					float startX1 = ((float) (haxe.lang.Runtime.toDouble(this.mList_FromY.__get(i))) );
					float endY = this.mToY;
					haxe.root.Array<java.lang.Object> points1 = this.mList_PointsY.__get(i);
					Float p1 = backwardsTween / this.mDuration;
					float t1;
					if (p1 == null)
					{
						t1 = ((float) (me.getTime() / me.getDuration()) );
					}
					else
					{
						t1 = p1;
					}
					if (points1.length == 1)
					{
						endY = (startX1 + (t1 * (((((endY - startX1)) * t1)) + ((((1 - t1)) * 2.0F) * ((((float) (haxe.lang.Runtime.toDouble(points1.__get(0)))) - startX1))))));
					}
					else
					{
						int index1 = ((int) (java.lang.Math.floor((points1.length * t1))) );
						float to_tY = ((float) (((t1 - (index1 * (1 / ((double) (points1.length) ))))) * points1.length) );
						if (index1 == 0)
						{
							endY = ((float) (((((float) (haxe.lang.Runtime.toDouble(points1.__get(0)))) + ((float) (haxe.lang.Runtime.toDouble(points1.__get(1)))))) / 2.0) );
						}
						else if (index1 == (points1.length - 1))
						{
							startX1 = ((float) (((((float) (haxe.lang.Runtime.toDouble(points1.__get((index1 - 1))))) + ((float) (haxe.lang.Runtime.toDouble(points1.__get(index1)))))) / 2.0) );
						}
						else
						{
							startX1 = ((float) (((((float) (haxe.lang.Runtime.toDouble(points1.__get((index1 - 1))))) + ((float) (haxe.lang.Runtime.toDouble(points1.__get(index1)))))) / 2.0) );
							float YY2 = ((float) (((((float) (haxe.lang.Runtime.toDouble(points1.__get(index1)))) + ((float) (haxe.lang.Runtime.toDouble(points1.__get((index1 + 1))))))) / 2.0) );
							endY = YY2;
						}
						float yy = (startX1 + (to_tY * (((((endY - startX1)) * to_tY)) + ((((1 - to_tY)) * 2.0F) * ((((float) (haxe.lang.Runtime.toDouble(points1.__get(index1)))) - startX1))))));
						endY = yy;
					}
					item.setPosition(startX, endY);
				}
				else if (haxe.lang.Runtime.toInt(this.mList_States.__get(i)) != 4)
				{
					// State 4 marks the flight done, so removal and the score award happen only
					// once per label even though later updates still reach here.
					this.mList_States.__set(i, 4);
					ru.dalrenix.basis.java.renderers.JavaTextExt item1 = this.mList_Item.__get(i);
					this.mOwner.flyContainer.removeChild(item1);
					int scoreNumber = ru.dalrenix.egypt.Constants.getSCO_FOR_REST_CARD() / ru.dalrenix.egypt.Constants.getCoeffAddedScore();
					this.mOwner.addScore(scoreNumber);
				}
			}
		}
		// The tween reporting state 4 is taken as its end, which supplies the second completion
		// call.
		if (me.getState() == 4)
		{
			this.fullCompletion();
		}
	}
	
	
	public  void fullCompletion()
	{
		// Finishes the game only after every pending completion callback has arrived
		int remaining = (this.mCount - 1);
		this.mCount = remaining;
		// With mCount at 2, the first call leaves 1 and returns; the second reaches 0 and exits
		// the game.
		if (remaining > 0)
		{
			return;
		}
		// Called before exitFromGame, so it runs while the game screen is still active.
		this.mOwner.numCardsInReserve();
		this.mOwner.exitFromGame("compl");
	}
	
	
	/**
	 * Per-label phase: 0 not shown, 1 flying, 4 landed and scored.
	 */
	public  haxe.root.Array<java.lang.Object> mList_States;
	
	/**
	 * Per-label start delay in tween time, i·0.05.
	 */
	public  haxe.root.Array<java.lang.Object> mList_Delays;
	
	/**
	 * Score labels, created at each card's position and anchored via setAnchor(1, 1).
	 */
	public  haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaTextExt> mList_Item;
	
	/**
	 * Per-label lists of y control points for the Bezier path.
	 */
	public  haxe.root.Array<haxe.root.Array<java.lang.Object>> mList_PointsY;
	
	/**
	 * Per-label lists of x control points for the Bezier path.
	 */
	public  haxe.root.Array<haxe.root.Array<java.lang.Object>> mList_PointsX;
	
	/**
	 * Per-label start y, the card's position when the flights were prepared.
	 */
	public  haxe.root.Array<java.lang.Object> mList_FromY;
	
	public  float mToY;
	
	/**
	 * Per-label start x, the card's position when the flights were prepared.
	 */
	public  haxe.root.Array<java.lang.Object> mList_FromX;
	
	public  float mToX;
	
	/**
	 * Empty body; it is reachable by name through __hx_getField and __hx_invokeField.
	 */
	public  void begin_flightScore(haxe.ds.StringMap params)
	{
	}
	
	
	/**
	 * Writes the numeric fields by name from a double, narrowing to float or int; any other name
	 * goes to the superclass.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mDuration":
			{
				this.mDuration = ((float) (value) );
				return value;
			}
			
			
			case "mCount":
			{
				this.mCount = ((int) (value) );
				return value;
			}
			
			
			case "mScore":
			{
				this.mScore = ((int) (value) );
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
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Writes fields by name from a boxed value, converting numbers through haxe.lang.Runtime;
	 * unknown names go to the superclass.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mList_States":
			{
				return this.mList_States = ((haxe.root.Array<java.lang.Object>) (value) );
			}
			
			
			case "mList_PointsX":
			{
				return this.mList_PointsX = ((haxe.root.Array<haxe.root.Array<java.lang.Object>>) (value) );
			}
			
			
			case "mList_PointsY":
			{
				return this.mList_PointsY = ((haxe.root.Array<haxe.root.Array<java.lang.Object>>) (value) );
			}
			
			
			case "mDuration":
			{
				this.mDuration = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mCount":
			{
				this.mCount = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "mOwner":
			{
				return this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
			}
			
			
			case "mScore":
			{
				this.mScore = ((int) (haxe.lang.Runtime.toInt(value)) );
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
			
			
			case "mList_FromX":
			{
				return this.mList_FromX = ((haxe.root.Array<java.lang.Object>) (value) );
			}
			
			
			case "mList_FromY":
			{
				return this.mList_FromY = ((haxe.root.Array<java.lang.Object>) (value) );
			}
			
			
			case "mList_Item":
			{
				return this.mList_Item = ((haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaTextExt>) (value) );
			}
			
			
			case "mList_Delays":
			{
				return this.mList_Delays = ((haxe.root.Array<java.lang.Object>) (value) );
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Returns field values by name, and for method names a new Closure bound to this instance;
	 * unknown names go to the superclass.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mList_States":
			{
				return this.mList_States;
			}
			
			
			case "mList_PointsX":
			{
				return this.mList_PointsX;
			}
			
			
			case "mList_PointsY":
			{
				return this.mList_PointsY;
			}
			
			
			case "mDuration":
			{
				return this.mDuration;
			}
			
			
			case "_duringTween":
			{
				return new haxe.lang.Closure(this, "_duringTween");
			}
			
			
			case "mCount":
			{
				return this.mCount;
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "mScore":
			{
				return this.mScore;
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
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
			
			
			case "mList_FromX":
			{
				return this.mList_FromX;
			}
			
			
			case "mList_FromY":
			{
				return this.mList_FromY;
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
			}
			
			
			case "mList_Item":
			{
				return this.mList_Item;
			}
			
			
			case "begin_flightScore":
			{
				return new haxe.lang.Closure(this, "begin_flightScore");
			}
			
			
			case "setOwner":
			{
				return new haxe.lang.Closure(this, "setOwner");
			}
			
			
			case "fullCompletion":
			{
				return new haxe.lang.Closure(this, "fullCompletion");
			}
			
			
			case "preparationTween":
			{
				return new haxe.lang.Closure(this, "preparationTween");
			}
			
			
			case "mList_Delays":
			{
				return this.mList_Delays;
			}
			
			
			case "setData":
			{
				return new haxe.lang.Closure(this, "setData");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Reads the numeric fields by name widened to double; other names go to the superclass.
	 */
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		switch (field)
		{
			case "mDuration":
			{
				return ((double) (this.mDuration) );
			}
			
			
			case "mCount":
			{
				return ((double) (this.mCount) );
			}
			
			
			case "mScore":
			{
				return ((double) (this.mScore) );
			}
			
			
			case "mToX":
			{
				return ((double) (this.mToX) );
			}
			
			
			case "mToY":
			{
				return ((double) (this.mToY) );
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	
	/**
	 * Calls a method by name, taking arguments from dynargs by position; unknown names go to the
	 * superclass.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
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
			
			
			case "begin_flightScore":
			{
				this.begin_flightScore(((haxe.ds.StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "setOwner":
			{
				this.setOwner(dynargs.__get(0));
				break;
			}
			
			
			case "fullCompletion":
			{
				this.fullCompletion();
				break;
			}
			
			
			case "preparationTween":
			{
				this.preparationTween();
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
		
		// The methods dispatched here return nothing, so a successful call yields null.
		return null;
	}
	
	
	/**
	 * Appends this class's field names before the superclass adds its own.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mList_States");
		baseArr.push("mList_Delays");
		baseArr.push("mList_Item");
		baseArr.push("mList_PointsY");
		baseArr.push("mList_PointsX");
		baseArr.push("mList_FromY");
		baseArr.push("mList_FromX");
		baseArr.push("mToY");
		baseArr.push("mToX");
		baseArr.push("mDuration");
		baseArr.push("mCount");
		baseArr.push("mScore");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
