/*
 * Reverses a move recorded in a Shot snapshot by comparing the snapshot with the live board, then
 * flying the cards that left play back from the out-of-game pile and restoring score and combo.
 * The owner and snapshot arrive through setOwner and setData before enter runs. enter calls
 * preparation, which calls searchChange; that either starts a FlipListCards animation whose
 * callback is returnMatchCard, or calls returnMatchCard directly. returnMatchCard fills the
 * parallel mList* arrays that _duringTween reads on each tween update, and undo_complete moves the
 * cards into place and hands control back to state_Game.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 * Implements IState so the owner's state machine drives it; all working data lives in fields from
 * enter until exit.
 */
public class SUndo_MatchCards extends HxObject implements IState
{
	/**
	 * Skips the static constructor body, so every field stays null.
	 */
	public SUndo_MatchCards(EmptyObject empty)
	{
	}
	
	
	public SUndo_MatchCards()
	{
		// The static constructor is empty; fields stay null until setOwner, setData and enter fill
		// them.
		SUndo_MatchCards.__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MatchCards(this);
	}
	
	
	public static   void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MatchCards(SUndo_MatchCards self)
	{
		
	}
	
	
	/**
	 * Game screen whose desk, stacks, out-of-game pile, containers, score, combo and state machine
	 * are read and changed here.
	 */
	public  GameScr mOwner;
	
	/**
	 * Snapshot being restored; listCards, score, combo and comboColor are read from it.
	 */
	public  Shot mData;
	
	/**
	 * Snapshot entries split by their s field; the two stack lists lose their last entry in
	 * searchChange when it is judged missing.
	 */
	public  Array<CardData> mListCardsForDesk;
	
	public  Array<CardData> mListCardsForStack_1;
	
	public  Array<CardData> mListCardsForStack_2;
	
	/**
	 * Snapshot entries for cards that must come back; returnMatchCard pops one card from the
	 * out-of-game pile per entry.
	 */
	public  Array<CardData> mListAddDataCards;
	
	/**
	 * Parallel arrays indexed like mListAddDataCards: From holds each card's start x, y and
	 * rotation, and Way holds the offset to its target.
	 */
	public  Array<Card> mListItems;
	
	public  Array<java.lang.Object> mListFromX;
	
	public  Array<java.lang.Object> mListFromY;
	
	public  Array<java.lang.Object> mListFromR;
	
	public  Array<java.lang.Object> mListWayX;
	
	public  Array<java.lang.Object> mListWayY;
	
	public  Array<java.lang.Object> mListWayR;
	
	public  void setOwner(java.lang.Object param)
	{
		// A value that is not a GameScr throws ClassCastException here.
		this.mOwner = ((GameScr) (param) );
	}
	
	
	public  void setData(StringMap param)
	{
		// Needs the key "shot"; without it mData is null and enter fails on listCards.
		this.mData = ((Shot) (param.get("shot")) );
	}
	
	
	public  void update(float dt)
	{
	}
	
	
	public  void enter()
	{
		// setOwner and setData must have run first, since searchChange reads mOwner and this reads
		// mData.
		this.preparation(this.mData.listCards);
	}
	
	
	public  void exit()
	{
		// Drops every reference so the next undo starts from fresh lists.
		this.mData = null;
		this.mListCardsForDesk = null;
		this.mListCardsForStack_1 = null;
		this.mListCardsForStack_2 = null;
		this.mListAddDataCards = null;
		this.mListItems = null;
		this.mListFromX = null;
		this.mListFromY = null;
		this.mListFromR = null;
		this.mListWayX = null;
		this.mListWayY = null;
		this.mListWayR = null;
	}
	
	
	public  void preparation(Array<CardData> arr)
	{
		this.mListCardsForDesk = new Array<CardData>(new CardData[]{});
		this.mListCardsForStack_1 = new Array<CardData>(new CardData[]{});
		this.mListCardsForStack_2 = new Array<CardData>(new CardData[]{});
		{
			int index = 0;
			// Entries whose s is not "d", "s1" or "s2" are dropped.
			while (( index < arr.length ))
			{
				CardData data = arr.__get(index);
				++ index;
				if (haxe.lang.Runtime.valEq(data.s, "d"))
				{
					this.mListCardsForDesk.push(data);
				}
				else if (haxe.lang.Runtime.valEq(data.s, "s1"))
				{
					this.mListCardsForStack_1.push(data);
				}
				else if (haxe.lang.Runtime.valEq(data.s, "s2"))
				{
					this.mListCardsForStack_2.push(data);
				}
				
			}
			
		}
		
		this.searchChange();
	}
	
	
	public  void searchChange()
	{
		this.mListAddDataCards = new Array<CardData>(new CardData[]{});
		// When the snapshot count differs from the live stack, the snapshot's last entry for that
		// stack is taken as the card to return, at most one per stack.
		if (( this.mListCardsForStack_1.length != this.mOwner.cardsInStack_1.size() ))
		{
			this.mListAddDataCards.push(this.mListCardsForStack_1.pop());
		}
		
		if (( this.mListCardsForStack_2.length != this.mOwner.cardsInStack_2.size() ))
		{
			this.mListAddDataCards.push(this.mListCardsForStack_2.pop());
		}
		
		// If both stacks already yielded a card, the desk is not scanned at all.
		if (( this.mListAddDataCards.length < 2 ))
		{
			Array<Card> listCards = new Array<Card>(new Card[]{});
			Array<java.lang.Object> listFrom = new Array<java.lang.Object>();
			Array<java.lang.Object> startLayers = new Array<java.lang.Object>();
			{
				int index = 0;
				while (( index < this.mListCardsForDesk.length ))
				{
					CardData data = this.mListCardsForDesk.__get(index);
					++ index;
					// Starts at -1, so with an empty desk every snapshot desk entry counts as
					// missing.
					int result = -1;
					{
						int deskIndex = 0;
						int deskSize = this.mOwner.cardsOnDesk.size();
						while (( deskIndex < deskSize ))
						{
							Card card = this.mOwner.cardsOnDesk.getItem(deskIndex);
							++ deskIndex;
							result = this.compareWithDesk(data, card);
							// A -1 means keep looking; 0 or 1 stops at the first matching card,
							// and 1 also queues that card to be closed.
							if (( result <= -1 ))
							{
								continue;
							}
							
							if (( result == 1 ))
							{
								listCards.push(card);
								listFrom.push(0);
								startLayers.push(0);
							}
							
							break;
						}
						
					}
					
					// Still -1 only when no desk card matched this entry, so it left the desk and
					// must be brought back.
					if (( result == -1 ))
					{
						this.mListAddDataCards.push(data);
					}
					
				}
				
			}
			
			// returnMatchCard runs only after the close animation finishes, or at once when
			// nothing needs closing.
			if (( listCards.length > 0 ))
			{
				new FlipListCards(listCards, listFrom, startLayers, "close", 0.1, this.mOwner, new Closure(this, "returnMatchCard"));
			}
			else
			{
				this.returnMatchCard();
			}
			
		}
		else
		{
			this.returnMatchCard();
		}
		
	}
	
	
	public  void returnMatchCard()
	{
		this.mListItems = new Array<Card>();
		this.mListFromX = new Array<java.lang.Object>();
		this.mListFromY = new Array<java.lang.Object>();
		this.mListFromR = new Array<java.lang.Object>();
		this.mListWayX = new Array<java.lang.Object>();
		this.mListWayY = new Array<java.lang.Object>();
		this.mListWayR = new Array<java.lang.Object>();
		// A copy of the level layout, used only to rebuild which desk cards lie under each
		// returned card.
		Array<CardData> arrCards = LevelsInfo.getInfoLevelExt().getCopyCards();
		{
			int index = 0;
			int count = this.mListAddDataCards.length;
			while (( index < count ))
			{
				int i = index++;
				// Takes one card per entry, so cardsOutTheGame must hold at least count cards.
				Card card = this.mOwner.cardsOutTheGame.pop();
				// Fresh link lists, so links the card had before it left play don't carry over.
				card.listOfTopCards = new Array<Card>();
				card.listOfBottomCards = new Array<Card>();
				CardData data = this.mListAddDataCards.__get(i);
				if (haxe.lang.Runtime.valEq(data.s, "d"))
				{
					{
						int levelIndex = 0;
						int levelCount = arrCards.length;
						while (( levelIndex < levelCount ))
						{
							CardData levelData = arrCards.__get(levelIndex);
							++ levelIndex;
							// The level entry at the same x, y and rotation gives, in b, indices
							// into arrCards of the cards beneath; each is resolved to a live desk
							// card and linked both ways.
							if (this.compareWithLevelData(data, levelData))
							{
								if (( levelData.b != null ))
								{
									Array<java.lang.Object> arrBottoms = levelData.b;
									{
										int bottomIndex = 0;
										int bottomCount = arrBottoms.length;
										while (( bottomIndex < bottomCount ))
										{
											int t = bottomIndex++;
											Card c = this.searchCardOnDesk(arrCards.__get(((int) (haxe.lang.Runtime.toInt(arrBottoms.__get(t))) )));
											if (( c != null ))
											{
												c.listOfTopCards.push(card);
												card.listOfBottomCards.push(c);
											}
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
					// Pushed only after linking, so searchCardOnDesk cannot find this card under
					// itself.
					this.mOwner.cardsOnDesk.push(card);
				}
				else if (haxe.lang.Runtime.valEq(data.s, "s1"))
				{
					this.mOwner.cardsInStack_1.push(card);
				}
				else if (haxe.lang.Runtime.valEq(data.s, "s2"))
				{
					this.mOwner.cardsInStack_2.push(card);
				}
				
				// Each card starts upside down at the pile's position and flies from there.
				card.skin.setRotation(180.0f);
				card.skin.setPosition(this.mOwner.cardsOutTheGame.getPosition().x, this.mOwner.cardsOutTheGame.getPosition().y);
				card.setData(data.d);
				card.switchOpened();
				this.mOwner.flyContainer.addChild(card.skin);
				// Haxe Array __set grows the array, so slot i lines up with entry i of
				// mListAddDataCards.
				this.mListItems.__set(i, card);
				this.mListFromX.__set(i, card.skin.getX());
				this.mListFromY.__set(i, card.skin.getY());
				this.mListFromR.__set(i, card.skin.getRotation());
				// The snapshot x is the skin x minus half the card width, so the target is data.x
				// plus half the width; Way is target minus start, e.g. start 40 and target 300
				// give 260.
				this.mListWayX.__set(i, ( ( (( ( ((double) (data.x) ) + ((double) (Constants.CARD_WIDTH) *0.5) )) - ((double) ((( (float) (haxe.lang.Runtime.toDouble(this.mListFromX.__get(i))) ))) )) )));
				this.mListWayY.__set(i, ( ( (( ( ((double) (data.y) ) + ((double) (Constants.CARD_HEIGHT) *0.5) )) - ((double) ((( (float) (haxe.lang.Runtime.toDouble(this.mListFromY.__get(i))) ))) )) )));
				// Rotation goes from 180 to data.r; with data.r 0 the offset is -180, turning the
				// card upright.
				this.mListWayR.__set(i, ( ( ((float) (data.r) ) - ((float) (((double) ((( (float) (haxe.lang.Runtime.toDouble(this.mListFromR.__get(i))) ))) )) ) )));
			}
			
		}
		
		// The 0.5 here is the same 0.5 that _duringTween divides by, so the two must change
		// together.
		Tween tween = new Tween(0.5f, Integer.valueOf(0), null, Boolean.valueOf(true), null);
		tween.clbUpdate = new Closure(this, "_duringTween");
		tween.start();
	}
	
	
	public  void _duringTween(Tween t)
	{
		float time = t.getTime();
		{
			int index = 0;
			int count = this.mListItems.length;
			while (( index < count ))
			{
				int i = index++;
				JavaSpriteExt spr = this.mListItems.__get(i).skin;
				// The boxed values are never null, so elapsed is always time and duration is
				// always 0.5.
				float elapsed = ( haxe.lang.Runtime.refEq(Float.valueOf(time), null) ? t.getTime() : time );
				float duration = ( haxe.lang.Runtime.refEq(Float.valueOf(0.5f), null) ? t.getDuration() : 0.5f );
				// Linear interpolation from start by Way times elapsed over duration; with fromX
				// 40, wayX 260 and elapsed 0.25 the card sits at 170.
				spr.setPosition(( ( (float) (haxe.lang.Runtime.toDouble(this.mListWayX.__get(i))) ) * elapsed / duration + ( (float) (haxe.lang.Runtime.toDouble(this.mListFromX.__get(i))) ) ), ( ( (float) (haxe.lang.Runtime.toDouble(this.mListWayY.__get(i))) ) * elapsed / duration + ( (float) (haxe.lang.Runtime.toDouble(this.mListFromY.__get(i))) ) ));
				spr.setRotation(( ( (float) (haxe.lang.Runtime.toDouble(this.mListWayR.__get(i))) ) * elapsed / duration + ( (float) (haxe.lang.Runtime.toDouble(this.mListFromR.__get(i))) ) ));
			}
			
		}
		
		// Only state 4 ends the flight and triggers undo_complete.
		if (( t.getState() == 4 ))
		{
			this.undo_complete();
		}
		
	}
	
	
	public  void undo_complete()
	{
		{
			int index = 0;
			int count = this.mListItems.length;
			while (( index < count ))
			{
				Card card = this.mListItems.__get(index++);
				// Moves each skin from flyContainer into cardContainer now that it has landed.
				this.mOwner.cardContainer.addChild(card.skin);
			}
			
		}
		
		// Score, combo and combo color come back from the snapshot.
		this.mOwner.setScore(this.mData.score);
		this.mOwner.updateScore();
		this.mOwner.setCombo(this.mData.combo);
		this.mOwner.setComboColor(this.mData.comboColor);
		// Only -1, black and red map to fixed values for updateCombo; any other color leaves the
		// combo display unchanged.
		if (( this.mData.comboColor == -1 ))
		{
			this.mOwner.combo.updateCombo(-1);
		}
		else if (( this.mData.comboColor == Card.SUIT_COLOR_BLACK ))
		{
			this.mOwner.combo.updateCombo(65535);
		}
		else if (( this.mData.comboColor == Card.SUIT_COLOR_RED ))
		{
			this.mOwner.combo.updateCombo(-16776961);
		}
		
		// Hands control back to the game state.
		this.mOwner.f_s_m.changeState(this.mOwner.state_Game);
	}
	
	
	// -1: no match on the desk, 0: same card in the same state, 1: same place but flipped
	public  int compareWithDesk(CardData data, Card card)
	{
		// Position is matched after subtracting half the card size from the skin position and
		// rounding, the reverse of the offset returnMatchCard adds.
		if (( data.d == card.getData() ))
		{
			if (( data.x == ((int) (java.lang.Math.round(( card.skin.getX() -( ((double) (Constants.CARD_WIDTH) *0.5) ))))) ))
			{
				if (( data.y == ((int) (java.lang.Math.round(( card.skin.getY() -( ((double) (Constants.CARD_HEIGHT) *0.5) ))))) ))
				{
					if (( data.r == ((int) (java.lang.Math.round(( (double) (card.skin.getRotation()) ))) ) ))
					{
						// data.c is 1 for closed and 0 for open; equal states give 0, otherwise
						// the card is in the same place but flipped, giving 1.
						if (( data.c == (( ((int) ((card.getIsClosed() ? 1 : 0)) ) )) ))
						{
							return 0;
						}
						
						return 1;
					}
					
				}
				
			}
			
		}
		
		return -1;
	}
	
	
	public  boolean compareWithLevelData(CardData card, CardData levelData)
	{
		// Card face d is ignored, so any entry at the same x, y and rotation matches.
		if (( card.x == levelData.x ))
		{
			if (( card.y == levelData.y ))
			{
				return ( card.r == levelData.r );
			}
			
		}
		
		return false;
	}
	
	
	public  Card searchCardOnDesk(CardData data)
	{
		{
			int index = 0;
			int size = this.mOwner.cardsOnDesk.size();
			while (( index < size ))
			{
				// Walks from the last desk card to the first; unlike compareWithDesk, the
				// comparisons are exact with no rounding.
				Card card = this.mOwner.cardsOnDesk.getItem(((size - 1) - ( index++ )));
				if (( data.x == ( card.skin.getX() -( ((double) (Constants.CARD_WIDTH) *0.5) ) ) ))
				{
					if (( data.y == ( card.skin.getY() -( ((double) (Constants.CARD_HEIGHT) *0.5) ) ) ))
					{
						if (( data.r == card.skin.getRotation() ))
						{
							return card;
						}
						
					}
					
				}
				
			}
			
		}
		
		return null;
	}
	
	
	@Override public  java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
	{
		// Reflective setter for the listed fields; other names go to HxObject.
		switch (field)
		{
			case "mListAddDataCards":
			{
				this.mListAddDataCards = ((Array<CardData>) (value) );
				return value;
			}
			
			
			case "mListCardsForDesk":
			{
				this.mListCardsForDesk = ((Array<CardData>) (value) );
				return value;
			}
			
			
			case "mOwner":
			{
				this.mOwner = ((GameScr) (value) );
				return value;
			}
			
			
			case "mData":
			{
				this.mData = ((Shot) (value) );
				return value;
			}
			
			
			case "mListFromR":
			{
				this.mListFromR = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mListFromX":
			{
				this.mListFromX = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mListFromY":
			{
				this.mListFromY = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mListItems":
			{
				this.mListItems = ((Array<Card>) (value) );
				return value;
			}
			
			
			case "mListCardsForStack_1":
			{
				this.mListCardsForStack_1 = ((Array<CardData>) (value) );
				return value;
			}
			
			
			case "mListCardsForStack_2":
			{
				this.mListCardsForStack_2 = ((Array<CardData>) (value) );
				return value;
			}
			
			
			case "mListWayR":
			{
				this.mListWayR = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mListWayX":
			{
				this.mListWayX = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "mListWayY":
			{
				this.mListWayY = ((Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Method names yield a new Closure bound to this, field names yield the field's value, and
		// anything else goes to HxObject.
		switch (field)
		{
			case "returnMatchCard":
			{
				return new Closure(this, "returnMatchCard");
			}
			
			
			case "mListAddDataCards":
			{
				return this.mListAddDataCards;
			}
			
			
			case "searchCardOnDesk":
			{
				return new Closure(this, "searchCardOnDesk");
			}
			
			
			case "preparation":
			{
				return new Closure(this, "preparation");
			}
			
			
			case "mListCardsForDesk":
			{
				return this.mListCardsForDesk;
			}
			
			
			case "_duringTween":
			{
				return new Closure(this, "_duringTween");
			}
			
			
			case "mOwner":
			{
				return this.mOwner;
			}
			
			
			case "update":
			{
				return new Closure(this, "update");
			}
			
			
			case "searchChange":
			{
				return new Closure(this, "searchChange");
			}
			
			
			case "exit":
			{
				return new Closure(this, "exit");
			}
			
			
			case "enter":
			{
				return new Closure(this, "enter");
			}
			
			
			case "mData":
			{
				return this.mData;
			}
			
			
			case "compareWithDesk":
			{
				return new Closure(this, "compareWithDesk");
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
			
			
			case "mListCardsForStack_1":
			{
				return this.mListCardsForStack_1;
			}
			
			
			case "mListCardsForStack_2":
			{
				return this.mListCardsForStack_2;
			}
			
			
			case "undo_complete":
			{
				return new Closure(this, "undo_complete");
			}
			
			
			case "setOwner":
			{
				return new Closure(this, "setOwner");
			}
			
			
			case "compareWithLevelData":
			{
				return new Closure(this, "compareWithLevelData");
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
				return new Closure(this, "setData");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(String field, Array dynargs)
	{
		// Methods with a result return it; void methods break and the call returns null.
		switch (field)
		{
			case "returnMatchCard":
			{
				this.returnMatchCard();
				break;
			}
			
			
			case "searchCardOnDesk":
			{
				return this.searchCardOnDesk(((CardData) (dynargs.__get(0)) ));
			}
			
			
			case "preparation":
			{
				this.preparation(((Array<CardData>) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "_duringTween":
			{
				this._duringTween(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case "searchChange":
			{
				this.searchChange();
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
			
			
			case "compareWithDesk":
			{
				return this.compareWithDesk(((CardData) (dynargs.__get(0)) ), ((Card) (dynargs.__get(1)) ));
			}
			
			
			case "undo_complete":
			{
				this.undo_complete();
				break;
			}
			
			
			case "setOwner":
			{
				this.setOwner(dynargs.__get(0));
				break;
			}
			
			
			case "compareWithLevelData":
			{
				return this.compareWithLevelData(((CardData) (dynargs.__get(0)) ), ((CardData) (dynargs.__get(1)) ));
			}
			
			
			case "setData":
			{
				this.setData(((StringMap) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	@Override public  void __hx_getFields(Array<String> baseArr)
	{
		// Lists field names only, not methods, before adding the parent's.
		baseArr.push("mListWayR");
		baseArr.push("mListFromR");
		baseArr.push("mListWayY");
		baseArr.push("mListFromY");
		baseArr.push("mListWayX");
		baseArr.push("mListFromX");
		baseArr.push("mListItems");
		baseArr.push("mListAddDataCards");
		baseArr.push("mListCardsForStack_2");
		baseArr.push("mListCardsForStack_1");
		baseArr.push("mListCardsForDesk");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
	
	
}
