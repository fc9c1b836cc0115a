/*
 * Animates one card turning over in two timed steps driven by a single tween, and can move the
 * card to a new position on the way. The static initializer fills parallel two-slot arrays (start,
 * distance, scale change, delay, state) and starts a tween whose update callback is
 * _duringTween_flipCard. Each update moves each step linearly over 0.25 time units once its delay
 * has passed. Step 0 plays a sound and lifts the card on the game screen; step 1 switches the face
 * to open or closed according to the action string. When the tween's state reads 4, the face is
 * forced to match the action, the callback runs, and destroy clears the references.
 */
package ru.dalrenix.egypt;

import haxe.lang.HxObject;

public class FlipOneCard extends HxObject
{
	/**
	 * Leaves every field unset, so tween updates must not reach this object until the static
	 * initializer has filled it.
	 */
	public    FlipOneCard(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public    FlipOneCard(ru.dalrenix.egypt.Card item, float toX, float toY, java.lang.String action, java.lang.Object delay, ru.dalrenix.egypt.ui.screens.GameScr gameScr, haxe.lang.Function callback)
	{
		ru.dalrenix.egypt.FlipOneCard.__hx_ctor_ru_dalrenix_egypt_FlipOneCard(this, item, toX, toY, action, delay, gameScr, callback);
	}
	
	
	/**
	 * A toX or toY of 0 means "keep the current coordinate". For example, a card at y=50 with
	 * toY=200 rises in step 0 from 50 to 190 (wayY = 200-10-50 = 140), then drops in step 1 from
	 * 190 to 200.
	 */
	public static    void __hx_ctor_ru_dalrenix_egypt_FlipOneCard(ru.dalrenix.egypt.FlipOneCard flip, ru.dalrenix.egypt.Card item, float toX, float toY, java.lang.String action, java.lang.Object delay, ru.dalrenix.egypt.ui.screens.GameScr gameScr, haxe.lang.Function callback)
	{
		// A null delay starts step 0 at once; any other value is converted to float seconds of the
		// tween's time.
		float startDelay = haxe.lang.Runtime.refEq(delay, null)?(0.0F):((float) (haxe.lang.Runtime.toDouble(delay)));
		flip.mAction = action;
		flip.mCallback = callback;
		flip.mGameScr = gameScr;
		flip.mListItems = new ru.dalrenix.egypt.Card[2];
		flip.mListStates = new int[2];
		flip.mListDelays = new float[2];
		flip.mListFromX = new float[2];
		flip.mListWayX = new float[2];
		flip.mListFromY = new float[2];
		flip.mListWayY = new float[2];
		flip.mListFromScale = new float[2];
		flip.mListToScale = new float[2];
		// Step 0 lifts the card and narrows it to its edge; step 1 shows the other face and widens it back while it settles.
		flip.mListDelays[0] = startDelay;
		flip.mListStates[0] = 0;
		flip.mListItems[0] = item;
		flip.mListFromX[0] = item.skin.getX();
		// Distances are stored relative to the start, so the update adds wayX*t/0.25 to fromX;
		// with toX=0 the distance is 0.
		flip.mListWayX[0] = ((toX != 0)?(toX):(item.skin.getX())) - flip.mListFromX[0];
		flip.mListFromY[0] = item.skin.getY();
		flip.mListWayY[0] = ((toY != 0)?(toY):(item.skin.getY())) - 10 - flip.mListFromY[0];
		flip.mListFromScale[0] = 1;
		// ToScale holds the change in scale, not the target: scaleX = fromScale + toScale*t/0.25,
		// so step 0 goes from 1 down to 0 (edge-on) over 0.25.
		flip.mListToScale[0] = -1;
		// Step 1 begins exactly when step 0 ends, 0.25 after the start delay.
		flip.mListDelays[1] = ((float) (0.25 + startDelay) );
		flip.mListStates[1] = 0;
		flip.mListItems[1] = item;
		flip.mListFromX[1] = ((toX != 0)?(toX):(item.skin.getX()));
		flip.mListWayX[1] = 0;
		// Step 1 starts 10 units above the target Y and drops to the target Y while
		// scaleX grows from 0 to 1.
		flip.mListFromY[1] = ((toY != 0)?(toY):(item.skin.getY())) - 10;
		flip.mListWayY[1] = ((toY != 0)?(toY):(item.skin.getY())) - flip.mListFromY[1];
		flip.mListFromScale[1] = 0;
		flip.mListToScale[1] = 1;
		// The tween length of 0.5 plus the start delay covers both 0.25-long steps; the update
		// callback is set before start so the first tick is not missed.
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(((float) (0.5 + startDelay) ), ((int) (0) ), null, true, null);
		tween.clbUpdate = new haxe.lang.Closure(flip, "_duringTween_flipCard");
		tween.start();
	}
	
	
	public java.lang.String mAction;
	
	public haxe.lang.Function mCallback;
	
	public float[] mListDelays;
	
	public float[] mListFromScale;
	
	public float[] mListFromX;
	
	public float[] mListFromY;
	
	public ru.dalrenix.egypt.ui.screens.GameScr mGameScr;
	
	public ru.dalrenix.egypt.Card[] mListItems;
	
	public int[] mListStates;
	
	public float[] mListToScale;
	
	public float[] mListWayX;
	
	public float[] mListWayY;
	
	public    void destroy()
	{
		this.mListItems = null;
		this.mListDelays = null;
		this.mListStates = null;
		this.mListFromX = null;
		this.mListFromY = null;
		this.mListWayX = null;
		this.mListWayY = null;
		this.mListFromScale = null;
		this.mListToScale = null;
		this.mCallback = null;
		this.mGameScr = null;
	}
	
	
	/**
	 * Reads the elapsed tween time and, for each step, computes t = time - delay, skipping steps
	 * whose t is still negative. Example with no start delay at time 0.3: step 0 has t=0.3 and is
	 * snapped to its end; step 1 has t=0.05, so its scale is 0.2 and y = 190 + 10*0.2 = 192.
	 */
	public    void _duringTween_flipCard(ru.dalrenix.basis.base.tween.Tween obj)
	{
		float deltaTime = obj.getTime();
		{
			int next = 0;
			int count = this.mListItems.length;
			while (( next < count ))
			{
				int i = next++;
				float t = deltaTime - this.mListDelays[i];
				if (( t >= 0 ))
				{
					ru.dalrenix.egypt.Card item = this.mListItems[i];
					ru.dalrenix.basis.java.renderers.JavaSpriteExt sp = item.skin;
					if (( t < 0.25F ))
					{
						// Even slots are lift steps: state 1 guards the sound and the liftUp call
						// so they happen once, not on every tick.
						if (( i % 2 == 0 ))
						{
							if (( this.mListStates[i] != 1 ))
							{
								this.mListStates[i] = 1;
								ru.dalrenix.basis.base.util.Audios.playSound("flip");
								this.mGameScr.liftUp(item.skin);
							}
						}
						
						if (( i % 2 == 1 ))
						{
							if (( this.mListStates[i] != 1 ))
							{
								this.mListStates[i] = 1;
								// The action is compared by value with "open"; any other string,
								// including null, turns the card face down.
								if (haxe.lang.Runtime.valEq(this.mAction, "open"))
								{
									item.switchOpened();
								}
								else
								{
									item.switchClosed();
								}
							}
						}
						
						// At t=0.125 in step 0 the card is halfway along its path with scaleX 0.5.
						sp.setPosition((( ( this.mListWayX[i] * t ) / 0.25F )) + this.mListFromX[i], (( ( this.mListWayY[i] * t ) / 0.25F )) + this.mListFromY[i]);
						sp.setScaleX((( ( this.mListToScale[i] * t ) / 0.25F )) + this.mListFromScale[i]);
					}
					else
					{
						// State 4 marks a step as finished, so the final position and scale are
						// written only once after t passes 0.25.
						if (( this.mListStates[i] != 4 ))
						{
							this.mListStates[i] = 4;
							sp.setPosition((( ( this.mListWayX[i] * 0.25F ) / 0.25F )) + this.mListFromX[i], (( ( this.mListWayY[i] * 0.25F ) / 0.25F )) + this.mListFromY[i]);
							sp.setScaleX((( ( this.mListToScale[i] * 0.25F ) / 0.25F )) + this.mListFromScale[i]);
						}
						
					}
					
				}
				
			}
			
		}
		
		// On a state of 4 the step-1 slot gets its end values if the last tick came before its
		// 0.25 window ended, and the face is made to match the action even if step 1's window was
		// never entered.
		if (( obj.getState() == 4 ))
		{
			{
				int next = 0;
				int count = this.mListItems.length;
				while (( next < count ))
				{
					int i1 = next++;
					
					if (( i1 % 2 == 1 ))
					{
						if (( this.mListStates[i1] != 4 ))
						{
							ru.dalrenix.egypt.Card item1 = this.mListItems[i1];
							this.mListStates[i1] = 4;
							ru.dalrenix.basis.java.renderers.JavaSpriteExt sp1 = item1.skin;
							sp1.setPosition((( ( this.mListWayX[i1] * 0.25F ) / 0.25F )) + this.mListFromX[i1], (( ( this.mListWayY[i1] * 0.25F ) / 0.25F )) + this.mListFromY[i1]);
							sp1.setScaleX((( ( this.mListToScale[i1] * 0.25F ) / 0.25F )) + this.mListFromScale[i1]);
						}
						
					}
					
					if (( i1 % 2 == 1 ))
					{
						ru.dalrenix.egypt.Card item2 = this.mListItems[i1];
						if (( haxe.lang.Runtime.valEq(this.mAction, "open") && item2.getIsClosed() ))
						{
							item2.switchOpened();
						}
						else if (( ! (haxe.lang.Runtime.valEq(this.mAction, "open")) && ! (item2.getIsClosed()) ))
						{
							item2.switchClosed();
						}
						
					}
					
				}
				
			}
			
			// The callback runs before destroy, so it still sees the fields set; after destroy the
			// arrays are null and any further update would fail on mListItems.length.
			if (( this.mCallback != null ))
			{
				this.mCallback.__hx_invoke0_o();
			}
			
			this.destroy();
		}
		
	}
	
	
	/**
	 * Sets one of this class's fields by name for the Haxe runtime; unknown names go to the
	 * superclass.
	 */
	public  Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors)
	{
		switch (field)
		{
			case "mGameScr":
			{
				this.mGameScr = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
				return value;
			}
			
			
			case "mListDelays":
			{
				this.mListDelays = ((float[]) (value) );
				return value;
			}
			
			
			case "mListStates":
			{
				this.mListStates = ((int[]) (value) );
				return value;
			}
			
			
			case "mAction":
			{
				this.mAction = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mCallback":
			{
				this.mCallback = ((haxe.lang.Function) (value) );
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
			
			
			case "mListFromScale":
			{
				this.mListFromScale = ((float[]) (value) );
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
			
			
			case "mListToScale":
			{
				this.mListToScale = ((float[]) (value) );
				return value;
			}
			
			
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	/**
	 * Fields are returned directly, while method names return closures bound to this object.
	 */
	public  Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mGameScr":
			{
				return this.mGameScr;
			}
			
			
			case "mListDelays":
			{
				return this.mListDelays;
			}
			
			
			case "mListStates":
			{
				return this.mListStates;
			}
			
			
			case "mAction":
			{
				return this.mAction;
			}
			
			
			case "_duringTween_flipCard":
			{
				return new haxe.lang.Closure(this, "_duringTween_flipCard");
			}
			
			
			case "mCallback":
			{
				return this.mCallback;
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
			
			
			case "mListFromScale":
			{
				return this.mListFromScale;
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "mListWayX":
			{
				return this.mListWayX;
			}
			
			
			case "mListWayY":
			{
				return this.mListWayY;
			}
			
			
			case "mListToScale":
			{
				return this.mListToScale;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * The tween argument is taken from dynargs[0] and cast to Tween.
	 */
	public  Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "destroy":
			{
				this.destroy();
				return null;
			}
			
			
			case "_duringTween_flipCard":
			{
				this._duringTween_flipCard(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				return null;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * This class's field names are appended before the superclass adds its own.
	 */
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mGameScr");
		baseArr.push("mCallback");
		baseArr.push("mAction");
		baseArr.push("mListToScale");
		baseArr.push("mListFromScale");
		baseArr.push("mListWayY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromY");
		baseArr.push("mListFromX");
		baseArr.push("mListStates");
		baseArr.push("mListDelays");
		baseArr.push("mListItems");
		super.__hx_getFields(baseArr);
	}
	
	
}
