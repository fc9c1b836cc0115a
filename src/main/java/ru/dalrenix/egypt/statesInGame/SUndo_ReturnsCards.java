/*
 * Undoes a move on the game screen in a chain of steps. enter calls returnsCards_preparation,
 * which gathers the cards of stacks 1 and 2 onto stack 0 and plays a "close" flip. preparation
 * sorts the snapshot's entries by target stack. fill_stacks deals cards from stack 0 back onto
 * stacks 1 and 2 with the snapshot's data and plays an "open" flip. undo_complete raises the
 * coup-deck counter and returns to state_Game. Each flip step hands FlipListCards the next step as
 * a Closure naming the method, or calls it directly when no card moved. setOwner and setData must
 * run before enter.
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
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SUndo_ReturnsCards extends HxObject implements IState
{
	/**
	 * Game screen whose stacks, coup-deck counter and state machine each step reads or changes;
	 * assigned through setOwner or reflection.
	 */
	public GameScr mOwner;
	
	/**
	 * Snapshot being restored: preparation reads its listCards and undo_complete its coupDeck, so
	 * it must be set before enter; exit clears it again.
	 */
	public Shot mData;
	
	/**
	 * Snapshot entries whose s is "s1" or "s2", rebuilt by each preparation call in snapshot order
	 * and consumed by fill_stacks.
	 */
	public Array<CardData> mListCardsForStack_1;
	public Array<CardData> mListCardsForStack_2;
	
	public int mCount;
	public int mNumCardsInStack_1;
	public int mNumCardsInStack_2;
	
	/**
	 * Runtime constructor that runs no initialization, leaving every field at its Java default.
	 */
	public SUndo_ReturnsCards( EmptyObject empty )
	{
	}
	
	public SUndo_ReturnsCards()
	{
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_ReturnsCards( this );
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_ReturnsCards( SUndo_ReturnsCards state )
	{
	}
	
	@Override
	public void setOwner( Object owner )
	{
		// The cast throws ClassCastException when the owner is not a GameScr.
		mOwner = (GameScr) owner;
	}
	
	@Override
	public void setData( StringMap value )
	{
		// Only the "shot" entry of the map is used.
		mData = (Shot) value.get( "shot" );
	}
	
	@Override
	public void enter()
	{
		// Starts the undo chain; every later step runs from a flip callback, or directly when
		// there is nothing to animate.
		returnsCards_preparation();
	}
	
	@Override
	public void exit()
	{
		// mOwner is kept, so the same instance can enter again after a new setData.
		mData = null;
		
		mListCardsForStack_1 = null;
		mListCardsForStack_2 = null;
	}
	
	@Override
	public void update( float dt )
	{
	}
	
	// Moves the cards of stacks 2 and 1 back onto stack 0, alternating between them, until both are empty.
	public void returnsCards_preparation()
	{
		// Parallel lists: the card at index k is animated to (listPositionX[k], listPositionY[k]).
		Array listCardsView = new Array<>();
		Array<Object> listPositionX = new Array<>();
		Array<Object> listPositionY = new Array<>();
		
		int globalIndex = 0;
		
		// Starts true so the loop runs at least once, even when both stacks are already empty.
		boolean changesHappened = true;
		
		while ( changesHappened )
		{
			// Two passes per round. The flag left after a round comes from its last pass and is
			// false only when that pass popped null from both stacks, so the loop stops once both
			// are empty.
			for ( int i = 0; i < 2; i++ )
			{
				Card card = mOwner.cardsInStack_2.pop();
				if ( card != null )
				{
					changesHappened = true;
					
					mOwner.cardsInStack_0.push( card );
					
					listCardsView.push( card );
					
					// Cards fan out in the order they were moved: the third card (globalIndex 2)
					// is placed 0.2 off stack 0's position on both axes.
					double offset = globalIndex * 0.1;
					listPositionX.push( mOwner.cardsInStack_0.getPosition().x + offset );
					listPositionY.push( mOwner.cardsInStack_0.getPosition().y + offset );
					
					globalIndex++;
				}
				else
				{
					// Stack 1 is still popped below, and a card from it sets the flag back to
					// true.
					changesHappened = false;
				}
				
				card = mOwner.cardsInStack_1.pop();
				if ( card != null )
				{
					changesHappened = true;
					
					mOwner.cardsInStack_0.push( card );
					
					listCardsView.push( card );
					
					double offset = globalIndex * 0.1;
					listPositionX.push( mOwner.cardsInStack_0.getPosition().x + offset );
					listPositionY.push( mOwner.cardsInStack_0.getPosition().y + offset );
					
					globalIndex++;
				}
			}
		}
		
		// With no moved cards there is nothing to flip, so preparation runs synchronously;
		// otherwise FlipListCards receives it as the callback of the "close" animation.
		if ( listCardsView.length > 0 )
			new FlipListCards( listCardsView, listPositionX, listPositionY, "close", Double.valueOf( 0.1 ), mOwner, new Closure( this, "preparation" ) );
		else
			preparation();
	}
	
	public void preparation()
	{
		// Entries whose s is neither "s1" nor "s2" are skipped.
		Array listCards = mData.listCards;
		
		mListCardsForStack_1 = new Array<>();
		mListCardsForStack_2 = new Array<>();
		
		int length = listCards.length;
		for ( int i = 0; i < length; i++ )
		{
			CardData d = (CardData) listCards.__get( i );
			
			// valEq compares the strings by value, not by reference.
			if ( haxe.lang.Runtime.valEq( d.s, "s1" ) )
				mListCardsForStack_1.push( d );
			else if ( haxe.lang.Runtime.valEq( d.s, "s2" ) )
				mListCardsForStack_2.push( d );
		}
		
		fill_stacks();
	}
	
	public void fill_stacks()
	{
		Array listCardsView = new Array<>();
		Array<Object> listPositionX = new Array<>();
		Array<Object> listPositionY = new Array<>();
		
		// Each entry pops one card from stack 0, so stack 0 must hold at least as many cards as
		// both lists together. Stack 1 is dealt first, so it takes the topmost cards.
		int length1 = mListCardsForStack_1.length;
		for ( int i = 0; i < length1; i++ )
		{
			CardData d = mListCardsForStack_1.__get( i );
			
			Card card = mOwner.cardsInStack_0.pop();
			// The card's data is replaced with the entry's d before the card is moved.
			card.setData( d.d );
			mOwner.cardsInStack_1.push( card );
			
			listCardsView.push( card );
			// No offset is added here, unlike the gathering step: every card of a stack targets
			// that stack's position.
			listPositionX.push( mOwner.cardsInStack_1.getPosition().x );
			listPositionY.push( mOwner.cardsInStack_1.getPosition().y );
		}
		
		int length2 = mListCardsForStack_2.length;
		for ( int i = 0; i < length2; i++ )
		{
			CardData d = mListCardsForStack_2.__get( i );
			
			Card card = mOwner.cardsInStack_0.pop();
			card.setData( d.d );
			mOwner.cardsInStack_2.push( card );
			
			listCardsView.push( card );
			listPositionX.push( mOwner.cardsInStack_2.getPosition().x );
			listPositionY.push( mOwner.cardsInStack_2.getPosition().y );
		}
		
		// Same pattern as the gathering step: undo_complete runs directly when no card was dealt,
		// otherwise as the callback of the "open" animation.
		if ( listCardsView.length > 0 )
			new FlipListCards( listCardsView, listPositionX, listPositionY, "open", Double.valueOf( 0.1 ), mOwner, new Closure( this, "undo_complete" ) );
		else
			undo_complete();
	}
	
	public void undo_complete()
	{
		// The counter becomes one more than the snapshot's value, e.g. a coupDeck of 2 gives 3.
		// The view is refreshed before control returns to the game state.
		mOwner.setCoupDeck( mData.coupDeck + 1 );
		mOwner.updateViewCoupDeck();
		
		mOwner.f_s_m.changeState( mOwner.state_Game );
	}
	
	/**
	 * Reflective setter for numeric fields. The int cast truncates the double, e.g. 2.9 stores 2,
	 * and names not listed fall through to HxObject.
	 */
	@Override
	public double __hx_setField_f( String field, double value, boolean handleProperties )
	{
		switch ( field )
		{
			case "mCount":
				mCount = (int) value;
				return value;
			case "mNumCardsInStack_1":
				mNumCardsInStack_1 = (int) value;
				return value;
			case "mNumCardsInStack_2":
				mNumCardsInStack_2 = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f( field, value, handleProperties );
	}
	
	/**
	 * Reflective setter by field name: numbers pass through Runtime.toInt, objects are cast, and
	 * the value passed in is returned.
	 */
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch ( field )
		{
			case "mCount":
				mCount = haxe.lang.Runtime.toInt( value );
				return value;
			case "mOwner":
				mOwner = (GameScr) value;
				return value;
			case "mData":
				mData = (Shot) value;
				return value;
			case "mListCardsForStack_1":
				mListCardsForStack_1 = (Array) value;
				return value;
			case "mListCardsForStack_2":
				mListCardsForStack_2 = (Array) value;
				return value;
			case "mNumCardsInStack_1":
				mNumCardsInStack_1 = haxe.lang.Runtime.toInt( value );
				return value;
			case "mNumCardsInStack_2":
				mNumCardsInStack_2 = haxe.lang.Runtime.toInt( value );
				return value;
			default:
				break;
		}
		return super.__hx_setField( field, value, handleProperties );
	}
	
	/**
	 * Method names return a new Closure bound to this instance; field names return the field's
	 * current value.
	 */
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties )
	{
		switch ( field )
		{
			case "returnsCards_preparation":
				return new Closure( this, "returnsCards_preparation" );
			case "preparation":
				return new Closure( this, "preparation" );
			case "mCount":
				return mCount;
			case "mOwner":
				return mOwner;
			case "update":
				return new Closure( this, "update" );
			case "exit":
				return new Closure( this, "exit" );
			case "enter":
				return new Closure( this, "enter" );
			case "mData":
				return mData;
			case "mListCardsForStack_1":
				return mListCardsForStack_1;
			case "mListCardsForStack_2":
				return mListCardsForStack_2;
			case "undo_complete":
				return new Closure( this, "undo_complete" );
			case "mNumCardsInStack_1":
				return mNumCardsInStack_1;
			case "mNumCardsInStack_2":
				return mNumCardsInStack_2;
			case "fill_stacks":
				return new Closure( this, "fill_stacks" );
			case "setOwner":
				return new Closure( this, "setOwner" );
			case "setData":
				return new Closure( this, "setData" );
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}
	
	@Override
	public double __hx_getField_f( String field, boolean throwErrors, boolean handleProperties )
	{
		switch ( field )
		{
			case "mCount":
				return mCount;
			case "mNumCardsInStack_1":
				return mNumCardsInStack_1;
			case "mNumCardsInStack_2":
				return mNumCardsInStack_2;
			default:
				break;
		}
		return super.__hx_getField_f( field, throwErrors, handleProperties );
	}
	
	/**
	 * Runs a method by name with arguments taken from dynamicArgs by position. Every handled
	 * method returns null here, and unknown names go to HxObject.
	 */
	@Override
	public Object __hx_invokeField( String field, Array dynamicArgs )
	{
		boolean notFound = false;
		switch ( field )
		{
			case "returnsCards_preparation":
				returnsCards_preparation();
				break;
			case "preparation":
				preparation();
				break;
			case "update":
				// The argument arrives untyped and is converted through a double to the float that
				// update expects.
				update( (float) haxe.lang.Runtime.toDouble( dynamicArgs.__get( 0 ) ) );
				break;
			case "exit":
				exit();
				break;
			case "enter":
				enter();
				break;
			case "undo_complete":
				undo_complete();
				break;
			case "fill_stacks":
				fill_stacks();
				break;
			case "setOwner":
				setOwner( dynamicArgs.__get( 0 ) );
				break;
			case "setData":
				setData( (StringMap) dynamicArgs.__get( 0 ) );
				break;
			default:
				notFound = true;
				break;
		}
		if ( notFound )
			return super.__hx_invokeField( field, dynamicArgs );
		return null;
	}
	
	/**
	 * Lists only data fields, not methods, before the inherited ones.
	 */
	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		baseArr.push( "mNumCardsInStack_2" );
		baseArr.push( "mNumCardsInStack_1" );
		baseArr.push( "mCount" );
		baseArr.push( "mListCardsForStack_2" );
		baseArr.push( "mListCardsForStack_1" );
		baseArr.push( "mData" );
		baseArr.push( "mOwner" );
		super.__hx_getFields( baseArr );
	}
}
