/*
 * Undoes a move that used a joker by comparing a saved snapshot with the live table and flying the
 * cards that differ back to their places. setOwner must supply the game screen and setData the
 * snapshot under "shot" before enter runs. enter sorts the snapshot cards by location in
 * preparation. searchChange then collects the cards that must return and, when needed, first flips
 * desk cards closed. returnMatchCard relinks the cards and starts a half-second tween.
 * _duringTween moves the cards on each update; when the tween reports it is finished,
 * undo_complete restores score and combo and hands control back to the game state. The per-card
 * lists are shared by index across these steps and cleared in exit.
 */
package ru.dalrenix.egypt.statesInGame;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.FlipListCards;
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 *	Состояние: отмена хода с джокером — возвращает карты на стол и в стопки по снимку
 */
public class SUndo_MatchWithJoker extends HxObject implements IState
{
	/** ссылка на владельца */
	public GameScr mOwner;
	
	/** снимок, к которому выполняется откат */
	public Shot mData;
	
	/** карты снимка, лежащие на столе */
	public Array<CardData> mListCardsForDesk;
	/** карты снимка в стопке 0 */
	public Array<CardData> mListCardsForStack_0;
	/** карты снимка в стопке 1 */
	public Array<CardData> mListCardsForStack_1;
	/** карты снимка в стопке 2 */
	public Array<CardData> mListCardsForStack_2;
	
	/** карты, которые нужно вернуть на свои места */
	public Array<CardData> mListAddDataCards;
	
	
	/** возвращаемые карты */
	public Array<Card> mListItems;
	/** стартовые x */
	public Array<Object> mListFromX;
	/** стартовые y */
	public Array<Object> mListFromY;
	/** стартовые r */
	public Array<Object> mListFromR;

	/** путь к назначению x */
	public Array<Object> mListWayX;
	/** путь к назначению y */
	public Array<Object> mListWayY;
	/** путь к назначению r */
	public Array<Object> mListWayR;

	/**
	 * Constructor used by the Haxe runtime to create an instance without running the init body.
	 */
	public SUndo_MatchWithJoker(EmptyObject empty) {}

	public SUndo_MatchWithJoker() {
		// The static init does nothing, so all state comes from setOwner, setData and enter.
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MatchWithJoker(this);
	}

	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SUndo_MatchWithJoker(SUndo_MatchWithJoker state) {}

	@Override
	public void setOwner(Object param0) {
		mOwner = (GameScr) param0;
	}

	@Override
	public void setData(StringMap param0) {
		// Only the "shot" entry is read; enter dereferences mData, so this must run first with a
		// non-null snapshot.
		mData = (Shot) param0.get("shot");
	}

	@Override
	public void enter() {
		preparation(mData.listCards);
	}
	
	/** раскладывает карты снимка по месту: стол, стопки 0, 1 и 2 */
	public void preparation(Array<CardData> param0)
	{
		/** подготовка листов для дальнейшей манипуляции */
		mListCardsForDesk = new Array<CardData>(new CardData[0]);
		mListCardsForStack_0 = new Array<CardData>(new CardData[0]);
		mListCardsForStack_1 = new Array<CardData>(new CardData[0]);
		mListCardsForStack_2 = new Array<CardData>(new CardData[0]);
	
		//* цикл по всем картам снимка: каждая попадает в лист по своему положению (поле s).
		{
			int next = 0;
			int count = param0.length;
			while((next < count))
			{
				int i = next++;
				CardData data = param0.__get(i);
				// Only the four location codes d, s0, s1 and s2 are recognised; a card with any
				// other s ends up in no list and is never restored.
				if(haxe.lang.Runtime.valEq(data.s, "d"))
				{
					mListCardsForDesk.push(data);
				}
				else
				{
					if(haxe.lang.Runtime.valEq(data.s, "s0"))
					{
						mListCardsForStack_0.push(data);
					}
					else
					{
						if(haxe.lang.Runtime.valEq(data.s, "s1"))
						{
							mListCardsForStack_1.push(data);
						}
						else
						{
							if(haxe.lang.Runtime.valEq(data.s, "s2"))
							{
								mListCardsForStack_2.push(data);
							}
						}
					}
				}
			}
		}
	
		// searchChange reads all four lists, so it must run after the sorting.
		searchChange();
	}
	
	/**
	 * Search ** изменения на столе. **
	 * ищет карты, которые нужно вернуть: из стопок 1 и 2,
	 * а также со стола.
	 */
	public void searchChange()
	{
		// Rebuilt on each pass; it ends up holding at most one card from each of stacks 1 and 2,
		// plus every snapshot desk card missing from the table.
		mListAddDataCards = new Array<CardData>(new CardData[0]);

		// -- проверка стопок 1 и 2
		if(((mListCardsForStack_1.length != mOwner.cardsInStack_1.size()) ? true : false))
		{
			mListAddDataCards.push(mListCardsForStack_1.pop());
		}
		if(((mListCardsForStack_2.length != mOwner.cardsInStack_2.size()) ? true : false))
		{
			mListAddDataCards.push(mListCardsForStack_2.pop());
		}

		/**
		 * если найдено меньше двух карт, проверяем и стол.
		 */
		if((mListAddDataCards.length < 2))
		{
			/** карты на столе, которые нужно перевернуть обратно, и их смещения */
			Array temp_list_cards = new Array(new Card[0]);
			Array<Object> temp_list_x = new Array<Object>();
			Array<Object> temp_list_y = new Array<Object>();

			Array<CardData> _hx_tmp = mListCardsForDesk;
			// пробежка по картам стола из снимка
			{
				int nextSaved = 0;
				int savedCount = _hx_tmp.length;
				while((nextSaved < savedCount))
				{
					int k = nextSaved++;
					CardData data = _hx_tmp.__get(k);
					// nn: 0 — карта на месте, 1 — на месте, но другой стороной, -1 — на столе нет
					int nn = -1;
					// пробежка по картам на столе
					{
						int nextOnDesk = 0;
						int deskCount = mOwner.cardsOnDesk.size();
						while((nextOnDesk < deskCount))
						{
							int t = nextOnDesk++;
							Card card = mOwner.cardsOnDesk.getItem(t);
							// The scan stops at the first desk card that matches in value and
							// position. nn keeps the last result, so after the loop it is -1 only
							// if no desk card matched, including when the desk is empty.
							nn = compareWithDesk(data,card);
							if((nn <= -1))
							{
								continue;
							}
							if((nn == 1))
							{
								// A card that is in place but has the wrong closed state is queued
								// for a flip in place; zero offsets are passed to FlipListCards
								// alongside it.
								temp_list_cards.push(card);
								temp_list_x.push(0);
								temp_list_y.push(0);
							}
							break;
						}
					}
					/** карты нет на столе — её нужно вернуть. */
					if((nn == -1))
					{
						mListAddDataCards.push(data);
					}
				}
			}

			// The flip runs first and takes returnMatchCard as its callback, so cards fly back
			// only after it ends; with nothing to flip, returnMatchCard is called directly.
			if((temp_list_cards.length > 0))
			{
				new FlipListCards(temp_list_cards,temp_list_x,temp_list_y,"close",Double.valueOf(0.1),mOwner,new Closure(this,"returnMatchCard"));
			}
			else
			{
				returnMatchCard();
			}
		}
		else
		{
			// Two stack cards were already found, so the desk scan and any flip are skipped.
			returnMatchCard();
		}
	}
	
	/**
	 * Return Match Card ** возвращает карты из mListAddDataCards на их места по снимку. **
	 */
	public void returnMatchCard()
	{

		// All seven lists are rebuilt here and indexed by the position i in mListAddDataCards, so
		// entry i of each list belongs to the same card.
		mListItems = new Array();
		mListFromX = new Array();
		mListFromY = new Array();
		mListFromR = new Array();

		mListWayX = new Array();
		mListWayY = new Array();
		mListWayR = new Array();
		
		// Level layout entries, used to find the cards a returned desk card lies on through their
		// b index lists.
		Array copyCards = LevelsInfo.getInfoLevelExt().getCopyCards();
		{
			int next = 0;
			int count = mListAddDataCards.length;
			while((next < count))
			{
				int i = next++;
				CardData data = mListAddDataCards.__get(i);

					Card temp_card = null;
					/** true — карта летит из архива вышедших из игры */
					boolean flag = true;

				// Only the low two bits of d are compared with the joker type. A joker is taken
				// from the out-of-game pile; any other card is searched for in stack 0.
				if((data.d & 3) != Card.TYPE_JOKER) //-- если Джокер, то берётся из архива.
				{
					flag = false;
					// ищем карту в стопке 0, сверяя и её соседей со снимком
					int nextInStack = 0;
					int stackSize = mOwner.cardsInStack_0.size();
					while((nextInStack < stackSize))
					{
						int t = nextInStack++;
						Card card = mOwner.cardsInStack_0.getItem(t);
						Card prevCard = mOwner.cardsInStack_0.getItem(t - 1);
						Card nextCard = mOwner.cardsInStack_0.getItem(t + 1);
						// Neighbours are matched against snapshot stack 0 shifted by one: table
						// card t+1 is compared with snapshot entry t, which lines up when the
						// snapshot stack does not contain the card being searched for. A missing
						// neighbour on the table accepts any snapshot entry.
						CardData prevData = mListCardsForStack_0.__get(t - 1);
						CardData nextData = mListCardsForStack_0.__get(t);
						if(data.d == card.getData()
								&& (prevCard == null || prevData != null && prevCard.getData() == prevData.d)
								&& (nextCard == null || nextData != null && nextCard.getData() == nextData.d))
						{
							// The loop stops right after removing, so the bound stackSize and the
							// indexes are never used on the shortened stack.
							mOwner.cardsInStack_0.removeItem(card);
							temp_card = card;
							break;
						}
					}
				}
				else
				{
					// Takes the last card put out of the game; flag stays true, so its flight
					// starts from that pile.
					temp_card = (Card) (mOwner.cardsOutTheGame.pop());
				}

				// Links are reset so that only those rebuilt below remain; cards going to a stack
				// keep both lists empty.
				temp_card.listOfTopCards = new Array<Card>(new Card[0]);
				temp_card.listOfBottomCards = new Array<Card>(new Card[0]);

				/** выбирается, куда вернуть. */
				if(String.valueOf((data.s)).equals(("d")))
				{
					{
						int nextLevelCard = 0;
						int levelCardCount = copyCards.length;
						while((nextLevelCard < levelCardCount))
						{
							int n = nextLevelCard++;
							CardData item = (CardData) (copyCards.__get(n));
							// A level entry matches on x, y and r only, and the b indexes of every
							// matching entry are followed, not just the first.
							if(compareWithLevelData(data,item))
							{
								Card topCard;
								CardData cd;
								if(!((item.b == null)))
								{
									{
										Array bottomIndexes = item.b;
										int nextBottom = 0;

										int bottomCount = bottomIndexes.length;
										while((nextBottom < bottomCount))
										{
											int q = nextBottom++;
											// b holds indexes into copyCards. Each indexed card is
											// looked up on the table by position and, when
											// present, linked with the returned card in both
											// directions.
											cd = (CardData) (copyCards.__get(haxe.lang.Runtime.toInt(bottomIndexes.__get(q))));
											topCard = searchCardOnDesk(cd);
											if((topCard != null))
											{
												//* сначала найденной карте прописываем верхнюю.
												Array<Card> array = topCard.listOfTopCards;
												array.push(temp_card);
												//* а потом возвращаемой карте — нижнюю.
												Array<Card> array1 = temp_card.listOfBottomCards;
												array1.push(topCard);
											}
										}
									}
								}
							}
						}
					}

					mOwner.cardsOnDesk.push(temp_card);
				}
				else
				{
					if((String.valueOf((data.s)).equals(("s1"))))
					{
						mOwner.cardsInStack_1.push(temp_card);
					}
					else
					{
						if((String.valueOf((data.s)).equals(("s2"))))
						{
							mOwner.cardsInStack_2.push(temp_card);
						}
					}
				}

				/** переключение карты в необходимое положение */

				temp_card.skin.setRotation(((float) ((float) 180.0) ));
				if(flag) temp_card.skin.setPosition(((float) (mOwner.cardsOutTheGame.getPosition().x) ),((float) (mOwner.cardsOutTheGame.getPosition().y) ));
				temp_card.setData(data.d);
				temp_card.switchOpened();

				/** переносим в контейнер полёта */
				mOwner.flyContainer.addChild(temp_card.skin);

				/** запоминаем, что будем обрабатывать. */
				mListItems.__set(i, temp_card);
				mListFromX.__set(i, temp_card.skin.getX());
				mListFromY.__set(i, temp_card.skin.getY());
				mListFromR.__set(i, temp_card.skin.getRotation());

				// Way is the distance from the start to the target centre, which is snapshot x
				// plus half a card width. For example, x 100, a width of 80 and a start of 300
				// give 100 + 40 - 300 = -160.
				mListWayX.__set(i, (((data.x + (((double) (0.5) ) * (double) Constants.CARD_WIDTH)) - haxe.lang.Runtime.toDouble(mListFromX.__get(i))) ));
				mListWayY.__set(i, (((data.y + (((double) (0.5) ) * (double) Constants.CARD_HEIGHT)) - haxe.lang.Runtime.toDouble(mListFromY.__get(i))) ));
				// The start rotation was just set to 180, so a snapshot r of 0 gives a way of
				// -180.
				mListWayR.__set(i, ((((float) data.r) - ((float) (haxe.lang.Runtime.toDouble(mListFromR.__get(i))) ))) );
			}
		}

		/** анимация возврата */
		Tween temp_tween = new Tween(((float) ((float) 0.5) ),(Object)(((int) (0) )),null,true,null);
		// The update callback is what drives the flight and, through it, the final undo_complete.
		temp_tween.clbUpdate = new Closure(this,"_duringTween");
		temp_tween.start();
	}

	/**
	 * Compare Cards
	 * 0 — карта на месте, 1 — на месте, но другой стороной, -1 — не совпадает
	 */
	public int compareWithDesk(CardData ref_card, Card cd)
	{

		// Value, position and rotation must all be exactly equal before the closed flag decides
		// between 0 and 1. Snapshot x and y are top-left corners while skin positions are centres,
		// so half a card size is subtracted.
		if((ref_card.d == cd.getData()))
		{
		if((ref_card.x == (cd.skin.getX() - (((double) (0.5) ) * (double) Constants.CARD_WIDTH))))
		{
		if((ref_card.y == (cd.skin.getY() - (((double) (0.5) ) * (double) Constants.CARD_HEIGHT))))
		{
		if((ref_card.r == cd.skin.getRotation()))
		{
		// c is 1 for a closed card and 0 for an open one.
		if((ref_card.c == (cd.getIsClosed()?1:0)))
		{
			return 0;
		}
		else
		{
			return 1;
		}
		}
		}
		}
		}

		return -1;
	}
	
	/** Compare Cards With LevelsData */
	public boolean compareWithLevelData(CardData ref_card, CardData cd)
	{
		// Uses exact equality only; value and closed state are ignored.
		return (ref_card.x == cd.x && ref_card.y == cd.y && ref_card.r == cd.r);
	}
	
	/**
	 * Search Card On Desk
	 * ищет карту на столе по позиции, начиная с конца (с верхних карт).
	 */
	public Card searchCardOnDesk(CardData param0)
	{
		Card answer = null;
		// пробежка по картам на столе
		{
			int next = 0;
			// Index deskCount-1-t walks from the last added card backwards, so the latest card at
			// a position wins; the result is null when none matches.
			int deskCount = mOwner.cardsOnDesk.size();
			while((next < deskCount))
			{
				int t = next++;
				Card data = mOwner.cardsOnDesk.getItem((deskCount - 1) - t);
				if((param0.x == (data.skin.getX() - (((double) (0.5) ) * (double) Constants.CARD_WIDTH))))
				{
				if((param0.y == (data.skin.getY() - (((double) (0.5) ) * (double) Constants.CARD_HEIGHT))))
				{
				if((param0.r == data.skin.getRotation()))
				{
					answer = data;
					break;
				}
				}
				}
			}
		}
		return answer;
	}

	
	/**
	 * During Tween
	 */
	public void _duringTween(Tween tw)
	{
		// Each value is from + way * time / 0.5. For example, a way of -160 at time 0.25 puts x 80
		// before its start.
		float time = tw.getTime();
		{
			int next = 0;
			int count = mListItems.length;
			while((next < count))
			{
				int i = next++;
				Card card = mListItems.__get(i);
				card.skin.setPosition((((float) haxe.lang.Runtime.toDouble(mListWayX.__get(i))) * (haxe.lang.Runtime.refEq(time, null) ? tw.getTime() : time) / (haxe.lang.Runtime.refEq(0.5F, null) ? tw.getDuration() : 0.5F) + ((float) haxe.lang.Runtime.toDouble(mListFromX.__get(i)))),(((float) haxe.lang.Runtime.toDouble(mListWayY.__get(i))) * (haxe.lang.Runtime.refEq(time, null) ? tw.getTime() : time) / (haxe.lang.Runtime.refEq(0.5F, null) ? tw.getDuration() : 0.5F) + ((float) haxe.lang.Runtime.toDouble(mListFromY.__get(i)))));

				card.skin.setRotation((((float) haxe.lang.Runtime.toDouble(mListWayR.__get(i))) * (haxe.lang.Runtime.refEq(time, null) ? tw.getTime() : time) / (haxe.lang.Runtime.refEq(0.5F, null) ? tw.getDuration() : 0.5F) + ((float) haxe.lang.Runtime.toDouble(mListFromR.__get(i)))));
			}
		}

		// State 4 is taken as the end of the tween; completion runs inside this same callback,
		// after the final positions are set.
		if((tw.getState() == 4))
		{
			undo_complete();
		}
	}

	/**
	 * завершение отмены: карты возвращаются в контейнер,
	 * восстанавливаются счёт и комбо
	 */
	public void undo_complete()
	{
		{
			int next = 0;
			int count = mListItems.length;
			while((next < count))
			{
				int i = next++;
				Card card = mListItems.__get(i);

				//* возвращаем в контейнер карт
				mOwner.cardContainer.addChild(card.skin);
			}
		}
		
		//------- возвращаем счёт
		mOwner.setScore(mData.score);
		mOwner.updateScore();
		
		//------- возвращаем комбо
		mOwner.setCombo(mData.combo);
		mOwner.setComboColor(mData.comboColor);
		// -1 means no combo colour. Black and red each pass their own fixed value to updateCombo,
		// and any other colour leaves the combo display untouched.
		if(((mData.comboColor == -1) ? true : false))
		{
			mOwner.combo.updateCombo(-1);
		}
		else
		{
			if(((mData.comboColor == Card.SUIT_COLOR_BLACK) ? true : false))
			{
				mOwner.combo.updateCombo(65535);
			}
			else
			{
				if(((mData.comboColor == Card.SUIT_COLOR_RED) ? true : false))
				{
					mOwner.combo.updateCombo(-16776961);
				}
			}
		}
		
		//---------- завершение
		mOwner.f_s_m.changeState((IState)(mOwner.state_Game));
	}
	
	@Override
	public void update(float param0) {

	}

	@Override
	public void exit() {
		// Drops all per-undo data so that a later enter starts from a new snapshot; the owner
		// reference is kept.
		mData = null;
		mListCardsForDesk = null;
		mListCardsForStack_0 = null;
		mListCardsForStack_1 = null;
		mListCardsForStack_2 = null;
		mListAddDataCards = null;
		mListItems = null;
		mListFromX = null;
		mListFromY = null;
		mListFromR = null;
		mListWayX = null;
		mListWayY = null;
		mListWayR = null;
	}

	@Override
	public Object __hx_setField(String field,Object value,boolean handleProperties)
	{
		switch (field)
		{
		case "mListAddDataCards":
			this.mListAddDataCards = ((Array<CardData>) value);
			return value;
		case "mListCardsForDesk":
			this.mListCardsForDesk = ((Array<CardData>) value);
			return value;
		case "mOwner":
			this.mOwner = ((GameScr) value);
			return value;
		case "mData":
			this.mData = ((Shot) value);
			return value;
		case "mListFromR":
			this.mListFromR = ((Array<Object>) value);
			return value;
		case "mListFromX":
			this.mListFromX = ((Array<Object>) value);
			return value;
		case "mListFromY":
			this.mListFromY = ((Array<Object>) value);
			return value;
		case "mListItems":
			this.mListItems = ((Array<Card>) value);
			return value;
		case "mListCardsForStack_0":
			this.mListCardsForStack_0 = ((Array<CardData>) value);
			return value;
		case "mListCardsForStack_1":
			this.mListCardsForStack_1 = ((Array<CardData>) value);
			return value;
		case "mListCardsForStack_2":
			this.mListCardsForStack_2 = ((Array<CardData>) value);
			return value;
		case "mListWayR":
			this.mListWayR = ((Array<Object>) value);
			return value;
		case "mListWayX":
			this.mListWayX = ((Array<Object>) value);
			return value;
		case "mListWayY":
			this.mListWayY = ((Array<Object>) value);
			return value;
		default:
			return super.__hx_setField(field,value,handleProperties);
		}
	}

	@Override
	public Object __hx_getField(String field,boolean throwErrors,boolean isCheck,boolean handleProperties)
	{
		// Methods are returned as new Closure objects bound to this instance, and fields as their
		// current values.
		switch (field)
		{
		case "returnMatchCard":
			return new Closure(this,"returnMatchCard");
		case "mListAddDataCards":
			return this.mListAddDataCards;
		case "searchCardOnDesk":
			return new Closure(this,"searchCardOnDesk");
		case "preparation":
			return new Closure(this,"preparation");
		case "mListCardsForDesk":
			return this.mListCardsForDesk;
		case "_duringTween":
			return new Closure(this,"_duringTween");
		case "mOwner":
			return this.mOwner;
		case "update":
			return new Closure(this,"update");
		case "searchChange":
			return new Closure(this,"searchChange");
		case "exit":
			return new Closure(this,"exit");
		case "enter":
			return new Closure(this,"enter");
		case "mData":
			return this.mData;
		case "compareWithDesk":
			return new Closure(this,"compareWithDesk");
		case "mListFromR":
			return this.mListFromR;
		case "mListFromX":
			return this.mListFromX;
		case "mListFromY":
			return this.mListFromY;
		case "mListItems":
			return this.mListItems;
		case "mListCardsForStack_0":
			return this.mListCardsForStack_0;
		case "mListCardsForStack_1":
			return this.mListCardsForStack_1;
		case "mListCardsForStack_2":
			return this.mListCardsForStack_2;
		case "undo_complete":
			return new Closure(this,"undo_complete");
		case "setOwner":
			return new Closure(this,"setOwner");
		case "compareWithLevelData":
			return new Closure(this,"compareWithLevelData");
		case "mListWayR":
			return this.mListWayR;
		case "mListWayX":
			return this.mListWayX;
		case "mListWayY":
			return this.mListWayY;
		case "setData":
			return new Closure(this,"setData");
		default:
			return super.__hx_getField(field,throwErrors,isCheck,handleProperties);
		}
	}

	@Override
	public Object __hx_invokeField(String field,Array dynargs)
	{
		switch (field)
		{
		case "returnMatchCard":
			this.returnMatchCard();
			break;
		case "searchCardOnDesk":
			return this.searchCardOnDesk(((CardData) (dynargs.__get(0)) ));
		case "preparation":
			this.preparation(((Array<CardData>) (dynargs.__get(0)) ));
			break;
		case "_duringTween":
			this._duringTween(((Tween) (dynargs.__get(0)) ));
			break;
		case "update":
			this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
			break;
		case "searchChange":
			this.searchChange();
			break;
		case "exit":
			this.exit();
			break;
		case "enter":
			this.enter();
			break;
		case "compareWithDesk":
			return this.compareWithDesk(((CardData) (dynargs.__get(0)) ),((Card) (dynargs.__get(1)) ));
		case "undo_complete":
			this.undo_complete();
			break;
		case "setOwner":
			this.setOwner(((Object) (dynargs.__get(0)) ));
			break;
		case "compareWithLevelData":
			return this.compareWithLevelData(((CardData) (dynargs.__get(0)) ),((CardData) (dynargs.__get(1)) ));
		case "setData":
			this.setData(((StringMap) (dynargs.__get(0)) ));
			break;
		default:
			return super.__hx_invokeField(field,dynargs);
		}
		return null;
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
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
		baseArr.push("mListCardsForStack_0");
		baseArr.push("mListCardsForDesk");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
}
