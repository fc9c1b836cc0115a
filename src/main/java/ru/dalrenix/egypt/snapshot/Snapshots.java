/*
 * Keeps an undo history of Shot records for one GameScr, oldest first. make captures the cards of
 * four stacks plus the owner's score values into a new Shot and appends it, and getLast pops the
 * newest one, so shots come back in reverse order. mListShots stays null after construction until
 * clear or restoreListShots assigns an array, so one of them must run before make, getIsEmpty or
 * getLast. make and clear call the owner's changeEnableForUndoButton after changing the list;
 * getLast and restoreListShots do not.
 */
package ru.dalrenix.egypt.snapshot;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class Snapshots extends haxe.lang.HxObject {
	
	public Snapshots(haxe.lang.EmptyObject empty) {
	}
	
	
	public Snapshots(ru.dalrenix.egypt.ui.screens.GameScr gameScr) {
		ru.dalrenix.egypt.snapshot.Snapshots.__hx_ctor_ru_dalrenix_egypt_snapshot_Snapshots(this, gameScr);
	}
	
	
	// Only records the owner; the shot list is left null here.
	public static void __hx_ctor_ru_dalrenix_egypt_snapshot_Snapshots(ru.dalrenix.egypt.snapshot.Snapshots __hx_this, ru.dalrenix.egypt.ui.screens.GameScr gameScr) {
		__hx_this.mOwner = gameScr;
	}
	
	
	public ru.dalrenix.egypt.ui.screens.GameScr mOwner;
	
	// make appends at the end and getLast removes from the end, so the last element is the newest
	// shot.
	public haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot> mListShots;
	
	
	public  boolean getIsEmpty() {
		return this.mListShots.length == 0;
	}
	
	
	// Swaps in a new empty array instead of emptying the old one, so an array obtained earlier
	// from getListShots keeps its shots. The owner is notified afterwards, so it sees the empty
	// list.
	public  void clear() {
		this.mListShots = new haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot>();
		this.mOwner.changeEnableForUndoButton();
	}
	
	
	// Records from the desk come first, then cardsInStack_0, _1 and _2, each tagged with its
	// stack's name; with three desk cards and two in cardsInStack_0, the first three records are
	// the desk's. The owner is notified only after the push, so it sees the new shot.
	public  void make(java.lang.String pTriggerByAction) {
		haxe.root.Array<ru.dalrenix.egypt.structures.CardData> arrCardData = new haxe.root.Array<ru.dalrenix.egypt.structures.CardData>();
		this.getCardsDataFromStack(this.mOwner.cardsOnDesk, arrCardData);
		this.getCardsDataFromStack(this.mOwner.cardsInStack_0, arrCardData);
		this.getCardsDataFromStack(this.mOwner.cardsInStack_1, arrCardData);
		this.getCardsDataFromStack(this.mOwner.cardsInStack_2, arrCardData);
		ru.dalrenix.egypt.snapshot.Shot newShot = new ru.dalrenix.egypt.snapshot.Shot();
		newShot.create(pTriggerByAction, arrCardData, this.mOwner.getScore(), this.mOwner.getCombo(), this.mOwner.getComboColor(), this.mOwner.getCoupDeck());
		this.mListShots.push(newShot);
		this.mOwner.changeEnableForUndoButton();
	}
	
	
	// Removes the newest shot as it returns it, so each call goes one step further back; an empty
	// list gives null.
	public  ru.dalrenix.egypt.snapshot.Shot getLast() {
		if (! (this.getIsEmpty()) ) {
			return this.mListShots.pop();
		}
		else {
			return null;
		}
		
	}
	
	
	// Appends one record per non-null card, in index order. The loop index itself is stored, so
	// null slots leave gaps: a stack of size 3 with nothing at index 1 gives records for indices 0
	// and 2 only.
	public  void getCardsDataFromStack(ru.dalrenix.egypt.Stack pStack, haxe.root.Array<ru.dalrenix.egypt.structures.CardData> pResultsArray) {
		int cardsCount = pStack.size();
		java.lang.String stackName = pStack.getName();
		{
			int nextIndex = 0;
			while (nextIndex < cardsCount) {
				int i = nextIndex++;
				ru.dalrenix.egypt.Card lItem = pStack.getItem(i);
				if (lItem != null) {
					ru.dalrenix.egypt.structures.CardData newData = new ru.dalrenix.egypt.structures.CardData();
					newData.i = i;
					newData.c = ( lItem.getIsClosed() ? 1 : 0 );
					newData.d = lItem.getData();
					// Positions are the skin's coordinates minus half the card size, rounded: x
					// 150.4 with CARD_WIDTH 100 gives round(100.4) = 100.
					newData.x = ((int) (java.lang.Math.round(( lItem.skin.getX() - (ru.dalrenix.egypt.Constants.CARD_WIDTH * 0.5) ))) );
					newData.y = ((int) (java.lang.Math.round(( lItem.skin.getY() - (ru.dalrenix.egypt.Constants.CARD_HEIGHT * 0.5) ))) );
					// Rotation is rounded to a whole number, so 16.6 is kept as 17.
					newData.r = ((int) (java.lang.Math.round(((double) (lItem.skin.getRotation()) ))) );
					newData.s = stackName;
					pResultsArray.push(newData);
				}
				
			}
			
		}
		
	}
	
	
	// Returns the live array, so changes made through it affect the history.
	public  haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot> getListShots() {
		return this.mListShots;
	}
	
	
	// Adopts the given array itself as the history and leaves the undo button alone.
	public  void restoreListShots(haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot> pListShots) {
		this.mListShots = pListShots;
	}
	
	
	// Lets the runtime replace mListShots or mOwner by name with an unchecked cast.
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "mListShots":
			{
				this.mListShots = ( (haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot>) (value) );
				return value;
			}
			
			
			case "mOwner":
			{
				this.mOwner = ((ru.dalrenix.egypt.ui.screens.GameScr) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		switch (field) {
			case "mListShots":
			{
				return this.mListShots;
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "getListShots":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("getListShots") ))) );
			}
			
			
			case "getIsEmpty":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("getIsEmpty") ))) );
			}
			
			
			case "getLast":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("getLast") ))) );
			}
			
			
			case "make":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("make") ))) );
			}
			
			
			case "clear":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("clear") ))) );
			}
			
			
			case "restoreListShots":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("restoreListShots") ))) );
			}
			
			
			case "getCardsDataFromStack":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(((haxe.lang.HxObject) (this) ), ((java.lang.String) ("getCardsDataFromStack") ))) );
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
			}
			
		}
		
	}
	
	
	// getListShots, getIsEmpty and getLast return their results, while the void methods end in
	// null; make takes its trigger string from dynargs[0].
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "getListShots":
			{
				return this.getListShots();
			}
			
			
			case "getIsEmpty":
			{
				return this.getIsEmpty();
			}
			
			
			case "getLast":
			{
				return this.getLast();
			}
			
			
			case "make":
			{
				this.make(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "clear":
			{
				this.clear();
				break;
			}
			
			
			case "restoreListShots":
			{
				this.restoreListShots(( (haxe.root.Array<ru.dalrenix.egypt.snapshot.Shot>) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "getCardsDataFromStack":
			{
				this.getCardsDataFromStack(( (ru.dalrenix.egypt.Stack) (dynargs.__get(0)) ), ( (haxe.root.Array<ru.dalrenix.egypt.structures.CardData>) (dynargs.__get(1)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mListShots");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
