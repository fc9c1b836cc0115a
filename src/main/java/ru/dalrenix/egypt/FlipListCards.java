/*
 * Animates a batch of cards turning face up or face down, one after another, by driving each
 * card's skin position and horizontal scale from the update callback of a single Tween. The
 * constructor splits every card into two timed entries held in parallel arrays. The first is a
 * lift toward the target that squeezes the scale from 1 to 0; the second is a landing that grows
 * the scale back to 1 and switches the card's face. _duringTween_flipCard advances whichever
 * entries have started on each update, and when the tween reports state 4 it settles every card,
 * runs the callback and then destroy. The remaining methods expose the fields and both methods by
 * name to the Haxe dynamic runtime.
 */
package ru.dalrenix.egypt;

import haxe.lang.HxObject;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class FlipListCards extends HxObject
{
	/**
	 * Builds the object without the flip setup, so no tween starts and every array stays null.
	 */
	public FlipListCards( haxe.lang.EmptyObject empty )
	{
	}
	
	
	public FlipListCards( haxe.root.Array<Card> pListCards, haxe.root.Array<Object> pListCoordX, haxe.root.Array<Object> pListCoordY, String pAction, Object pFrequency, GameScr pGameScr, haxe.lang.Function pCallback )
	{
		FlipListCards.__hx_ctor_ru_dalrenix_egypt_FlipListCards( this, pListCards, pListCoordX, pListCoordY, pAction, pFrequency, pGameScr, pCallback);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_FlipListCards( FlipListCards __hx_this, haxe.root.Array<Card> pListCards, haxe.root.Array<Object> pListCoordX, haxe.root.Array<Object> pListCoordY, String pAction, Object pFrequency, GameScr pGameScr, haxe.lang.Function pCallback )
	{
		// A null frequency becomes 0, which gives every card the same delay so all of them flip
		// together.
		float frequency = ( haxe.lang.Runtime.refEq(pFrequency, null) ) ? 0.0F : ((float) (haxe.lang.Runtime.toDouble(pFrequency)) );
		// With no cards there is nothing to animate, so the callback runs at once and no tween is
		// created.
		if ( pListCards.length > 0 )
		{
			__hx_this.mAction = pAction;
			__hx_this.mCallback = pCallback;
			__hx_this.mGameScr = pGameScr;
			// Each card takes two entries: the lift half (even index) and the turn-and-land half (odd index)
			int length = pListCards.length * 2;
			__hx_this.mListItems = new Card[length];
			__hx_this.mListStates = new int[length];
			__hx_this.mListDelays = new float[length];
			__hx_this.mListFromX = new float[length];
			__hx_this.mListWayX = new float[length];
			__hx_this.mListFromY = new float[length];
			__hx_this.mListWayY = new float[length];
			__hx_this.mListFromScale = new float[length];
			__hx_this.mListToScale = new float[length];
			{
				int next = 0;
				int cardCount = pListCards.length;
				while ( next < cardCount )
				{
					next = ( next + 1 );
					int i = ( next - 1 );
					// A coordinate of exactly 0 in pListCoordX or pListCoordY means "keep the
					// card's current coordinate", so 0 itself can never be a target.
					Card pCard = pListCards.__get(i);
					// For a card at y=100 with target y=200, the lift gets fromY 100 and wayY
					// 200-10-100=90, so it ends 10 above the target. The landing then starts at
					// 190 with wayY 10, and uses the target X with wayX 0. The scale pairs are a
					// start plus a delta: the lift goes 1+(-1)=0 and the landing 0+1=1. The
					// landing's delay is the lift's delay plus 0.25, the length of each half.
					int iCheck = i * 2;
					((float[]) __hx_this.mListDelays )[iCheck] = ( i * frequency );
					((int[]) __hx_this.mListStates )[iCheck] = 0;
					((Card[]) __hx_this.mListItems )[iCheck] = pCard;
					((float[]) __hx_this.mListFromX )[iCheck] = pCard.skin.getX();
					((float[]) __hx_this.mListWayX )[iCheck] = ( ((( ((float) haxe.lang.Runtime.toDouble(pListCoordX.__get(i)) == 0.0F) )) ? (pCard.skin.getX()) : ((float) haxe.lang.Runtime.toDouble(pListCoordX.__get(i)))) - ((float[]) __hx_this.mListFromX )[iCheck] );
					((float[]) __hx_this.mListFromY )[iCheck] = pCard.skin.getY();
					((float[]) __hx_this.mListWayY )[iCheck] = ( (((( ((float) haxe.lang.Runtime.toDouble(pListCoordY.__get(i)) == 0.0F) )) ? (pCard.skin.getY()) : ((float) haxe.lang.Runtime.toDouble(pListCoordY.__get(i)))) - 10.0F) - ((float[]) __hx_this.mListFromY )[iCheck] );
					((float[]) __hx_this.mListFromScale )[iCheck] = 1.0F;
					((float[]) __hx_this.mListToScale )[iCheck] = -1.0F;
					((float[]) __hx_this.mListDelays )[( iCheck + 1 )] = (float) ( ((float[]) __hx_this.mListDelays )[iCheck] + 0.25 );
					((int[]) __hx_this.mListStates )[( iCheck + 1 )] = 0;
					((Card[]) __hx_this.mListItems )[( iCheck + 1 )] = pCard;
					((float[]) __hx_this.mListFromX )[( iCheck + 1 )] = ( ((( ((float) haxe.lang.Runtime.toDouble(pListCoordX.__get(i)) == 0.0F) )) ? (pCard.skin.getX()) : ((float) haxe.lang.Runtime.toDouble(pListCoordX.__get(i)))) );
					((float[]) __hx_this.mListWayX )[( iCheck + 1 )] = 0.0F;
					((float[]) __hx_this.mListFromY )[( iCheck + 1 )] = ( ((float[]) __hx_this.mListFromY )[iCheck] + ((float[]) __hx_this.mListWayY )[iCheck] );
					((float[]) __hx_this.mListWayY )[( iCheck + 1 )] = ( ( ((( ((float) haxe.lang.Runtime.toDouble(pListCoordY.__get(i)) == 0.0F) )) ? (pCard.skin.getY()) : ((float) haxe.lang.Runtime.toDouble(pListCoordY.__get(i)))) - ((float[]) __hx_this.mListFromY )[( iCheck + 1 )] ) );
					((float[]) __hx_this.mListFromScale )[( iCheck + 1 )] = 0.0F;
					((float[]) __hx_this.mListToScale )[( iCheck + 1 )] = 1.0F;
				}
			}
			// The last card starts its lift at (n-1)*frequency and finishes landing 0.5 later, so
			// this duration covers it. With frequency 0.1 and 3 cards, the delays are 0, 0.1 and
			// 0.2, the last landing ends at 0.7, and the tween lasts 0.8.
			Tween pTween = new Tween( (float) ( frequency * pListCards.length + 0.5 ), 0, null, true, null );
			// The closure is resolved by name through __hx_invokeField on every tween update.
			pTween.clbUpdate = new haxe.lang.Closure( __hx_this, "_duringTween_flipCard" );
			pTween.start();
		}
		else
		{
			if ( pCallback != null )
			{
				pCallback.__hx_invoke0_o();
			}
		}
	}
	
	
	/**
	 * Per-entry progress: 0 means not yet handled, 1 means inside its 0.25 window with its
	 * one-time action done, and 4 means snapped to its end values.
	 */
	public int[] mListStates;
	
	/**
	 * Start time of each entry, measured on the same scale as pTween.getTime().
	 */
	public float[] mListDelays;
	
	/**
	 * Added to fromScale after being multiplied by progress, so it is a change in scale rather
	 * than a final scale.
	 */
	public float[] mListToScale;
	
	public float[] mListFromScale;
	
	/**
	 * Like mListWayX, a distance added to the start value in proportion to progress.
	 */
	public float[] mListWayY;
	
	public float[] mListFromY;
	
	public float[] mListWayX;
	
	public float[] mListFromX;
	
	/**
	 * Each card appears twice, at index 2i (lift) and at index 2i+1 (landing).
	 */
	public Card[] mListItems;
	
	public GameScr mGameScr;
	
	public haxe.lang.Function mCallback;
	
	public String mAction;
	
	/**
	 * Drops every array and reference except mAction, so _duringTween_flipCard must not run again
	 * after this.
	 */
	public void destroy()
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
	
	
	public void _duringTween_flipCard( Tween pTween )
	{
		float time = pTween.getTime();
		int next = 0;
		int itemCount = this.mListItems.length;
		while ( next < itemCount )
		{
			next = ( next + 1 );
			int i = ( next - 1 );
			// Entries whose delay has not been reached are left untouched and keep state 0.
			if ( ((float[]) this.mListDelays )[i] <= time )
			{
				float prevTime = ( time - ((float[]) this.mListDelays )[i] );
				Card pCard = this.mListItems[i];
				// While inside its 0.25 window, an entry is placed at progress prevTime/0.25.
				if ( prevTime < 0.25F )
				{
					int iCheck = ( i % 2 );
					if ( iCheck == 0 )
					{
						// The state guard makes the flip sound and liftUp happen once per entry
						// rather than on every frame.
						if ( ((int[]) this.mListStates )[i] != 1 )
						{
							((int[]) this.mListStates )[i] = 1;
							Audios.playSound("flip");
							this.mGameScr.liftUp(pCard.skin);
						}
					}
					if ( i % 2 != 0 )
					{
						if ( ((int[]) this.mListStates )[i] != 1 )
						{
							((int[]) this.mListStates )[i] = 1;
							// The face is switched as the landing begins, while the card's scale
							// is 0.
							if ( haxe.lang.Runtime.valEq(this.mAction, "open") )
							{
								pCard.switchOpened();
							}
							else
							{
								pCard.switchClosed();
							}
						}
					}
					// At prevTime 0.125 the progress is 0.5. A lift is then halfway along its path
					// with scale 1-0.5=0.5, and a landing has scale 0.5.
					pCard.skin.setPosition(( ((float[]) this.mListWayX )[i] * (( haxe.lang.Runtime.refEq(prevTime, null) ) ? (pTween.getTime()) : (prevTime)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromX )[i] ), ( ((float[]) this.mListWayY )[i] * (( haxe.lang.Runtime.refEq(prevTime, null) ) ? (pTween.getTime()) : (prevTime)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromY )[i] ));
					pCard.skin.setScaleX(( ((float[]) this.mListToScale )[i] * (( haxe.lang.Runtime.refEq(prevTime, null) ) ? (pTween.getTime()) : (prevTime)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromScale )[i] ));
				}
				else
				{
					// Once past its window, an entry snaps to progress 1 once. Because the lift's
					// index is below the landing's, the landing's values overwrite the lift's snap
					// in the same frame. An entry first reached after its window goes straight
					// from 0 to 4 and skips its sound, liftUp or face switch.
					if ( ((int[]) this.mListStates )[i] != 4 )
					{
						((int[]) this.mListStates )[i] = 4;
						pCard.skin.setPosition(( ((float[]) this.mListWayX )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromX )[i] ), ( ((float[]) this.mListWayY )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromY )[i] ));
						pCard.skin.setScaleX(( ((float[]) this.mListToScale )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromScale )[i] ));
					}
				}
			}
		}
		// When the tween reports state 4, every card is settled, whatever point each entry had
		// reached.
		if ( pTween.getState() == 4 )
		{
			int nextEntry = 0;
			int entryCount = this.mListItems.length;
			while ( nextEntry < entryCount )
			{
				nextEntry = ( nextEntry + 1 );
				int i = ( nextEntry - 1 );
				// Only landing entries are snapped, because they hold each card's final position
				// and full scale.
				if ( i % 2 != 0 )
				{
					if ( ((int[]) this.mListStates )[i] != 4 )
					{
						Card pCard = this.mListItems[i];
						((int[]) this.mListStates )[i] = 4;
						pCard.skin.setPosition(( ((float[]) this.mListWayX )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromX )[i] ), ( ((float[]) this.mListWayY )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromY )[i] ));
						pCard.skin.setScaleX(( ((float[]) this.mListToScale )[i] * (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getTime()) : (0.25F)) / (( haxe.lang.Runtime.refEq(0.25F, null) ) ? (pTween.getDuration()) : (0.25F)) + ((float[]) this.mListFromScale )[i] ));
					}
				}
				// Brings each card's face in line with mAction, which covers any landing whose
				// switch was skipped by a late first update.
				if ( i % 2 != 0 )
				{
					Card pCard = this.mListItems[i];
					if ( haxe.lang.Runtime.valEq(this.mAction, "open") && pCard.getIsClosed() )
					{
						pCard.switchOpened();
					}
					else
					{
						if ( !haxe.lang.Runtime.valEq(this.mAction, "open") && !pCard.getIsClosed() )
						{
							pCard.switchClosed();
						}
					}
				}
			}
			// The callback runs before destroy, so the fields are still set while it executes.
			if ( this.mCallback != null )
			{
				this.mCallback.__hx_invoke0_o();
			}
			this.destroy();
		}
	}
	
	
	/**
	 * Assigns a field named at runtime, casting value to the field's type; mAction goes through
	 * Runtime.toString, and unknown names fall through to HxObject.
	 */
	@Override public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch (field)
		{
			case "mGameScr":
			{
				this.mGameScr = ((GameScr) (value) );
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
				this.mListItems = ((Card[]) (value) );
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
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns a field by name, or a new Closure bound to this object for the two method names.
	 */
	@Override public Object __hx_getField( String field, boolean throwErrors, boolean handleProperties, boolean isCheck )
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
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
			}
			
		}
		
	}
	
	
	/**
	 * Calls one of the two methods by name, passing the first dynamic argument as the Tween, and
	 * returns null for both.
	 */
	@Override public Object __hx_invokeField( String field, haxe.root.Array dynargs )
	{
		switch (field)
		{
			case "_duringTween_flipCard":
			{
				this._duringTween_flipCard(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "destroy":
			{
				this.destroy();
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
	 * Adds this class's field names to baseArr, then lets HxObject add its own.
	 */
	@Override public void __hx_getFields( haxe.root.Array<String> baseArr )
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
