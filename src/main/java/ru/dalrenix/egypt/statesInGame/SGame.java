/*
 * Runs the main play state of the card-matching screen. enter() makes the field background, the
 * reserve pile and every card respond to clicks and unlocks the buttons, and exit() undoes all of
 * that. Card clicks build pairs through mSelectedCard and then hand the chosen cards to the
 * owner's fly, joker or single-card states. A reserve click first checks whether any pair is still
 * possible; if one is, a bobbing arrow and a 0.75-second timer delay opening the next card.
 * setOwner must run before enter, and update only works between enter and exit, because that is
 * when mTimer exists.
 */
package ru.dalrenix.egypt.statesInGame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.fsm.IState;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.egypt.Card;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.ui.screens.GameScr;

public class SGame extends HxObject implements IState
{
	public StringMap mData;
	/**
	 * Owner screen, cast in setOwner; every handler reaches the board, the buttons and the state
	 * machine through it.
	 */
	public GameScr mOwner;
	
	/**
	 * Phase of the arrow bob, in radians, advanced by update while the arrow exists.
	 */
	public float mT;
	/**
	 * Created in enter and destroyed and nulled in exit; update dereferences it without a check.
	 */
	public TimerExt mTimer;
	/**
	 * Non-null only between a reserve click that found pairs and the moment _stopTimer removes the
	 * arrow.
	 */
	public JavaSpriteExt mArrow;

	/**
	 * First card of a pair in progress; its backlight stays on for as long as this field holds it.
	 */
	public Card mSelectedCard;
	
	/**
	 * Надпись при попытке удалить карты неправильно. Летит вверх, становясь прозрачнее со временем.
	 * Затем исчезает с экрана
	 */
	public JavaTextExt mTips_Text;
	/**
	 * WayA and WayY are the total change over the tip flight, and FromA and FromY are the starting
	 * values; duringTween_tips interpolates between them.
	 */
	public float mTips_WayA;
	public float mTips_WayY;
	public float mTips_FromA;
	public float mTips_FromY;
	/**
	 * Non-null while a tip is flying; flightTips_completed clears it together with mTips_Text.
	 */
	public Tween mTips_Tween;
	
	
	/**
	 * Leaves every field at its Java default; the no-argument constructor runs the shared
	 * initializer instead.
	 */
	public SGame( EmptyObject empty )
	{
	}
	
	public SGame()
	{
		__hx_ctor_ru_dalrenix_egypt_statesInGame_SGame(this);
	}
	
	/**
	 * Shared initializer; it only resets the arrow phase.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_statesInGame_SGame( SGame state )
	{
		state.mT = 0.0F;
	}
	
	
	/**
	 * Передача ссылки на владельца состояния
	 * @param something 
	 */
	@Override
	public void setOwner( Object something )
	{
		// Throws ClassCastException if the owner is not a GameScr.
		mOwner = (GameScr) something;
	}
	
	/**
	 * Передача в переменную ассоц. массива значений
	 * @param list  
	 */
	@Override
	public void setData( StringMap list )
	{
		mData = list;
	}
	
	/**
	 * Ежекадровое обновление
	 * @param dt
	 */
	@Override
	public void update( float dt )
	{
		// The timer must be advanced every frame, or its 0.75-second callback never fires.
		mTimer.update(dt);
		if ( mArrow != null )
		{
			// Each frame adds 0.25 rad, so the arrow swings between y 468 and 472 and one full
			// cycle takes about 25 frames (2π / 0.25 ≈ 25.1).
			mT += 0.25F;
			mArrow.setY( (float) ((Math.sin(mT) * 2) + 470) );
		}
	}
	
	
	/**
	 * Войти в состояние
	 */
	@Override
	public void enter()
	{
		// A fresh timer is made on every entry, because exit destroys the previous one.
		mTimer = new TimerExt(0.75F, new Closure(this, "_timer"));
		
	 	mOwner.startAllTimers();
		
		mOwner.fieldBkg.setInteractive(true);
		mOwner.fieldBkg.on( "click", new Closure(this, "_clickFieldBkg") );
		
		mOwner.reserveBkg_0.setInteractive(true);
		mOwner.reserveBkg_0.on( "click", new Closure(this, "_clickReserveBkg") );
		
		// An empty desk sends the game straight to the completion state, before any card receives
		// a click callback or any button is unlocked.
		if ( mOwner.cardsOnDesk.size() == 0 )
		{
			mOwner.f_s_m.changeState( mOwner.state_Complete );
			return;
		}
		
		// Every card gets _clickCard as its callback, and exit clears it again with init(null).
		int length = mOwner.listAllCards.length;
		for (int i = 0; i < length; i++)
		{
			Card ii = mOwner.listAllCards.__get(i);
			ii.init( new Closure(this, "_clickCard") );
			ii.setEnable();
		}
		
		mOwner.reserveBkg_0.setInteractive(true);
		mOwner.buyCoinsBtn.setLock( false );
		mOwner.mixBtn.setLock( false );
		mOwner.addJokerBtn.setLock( false );
		// The undo button's enabled state is recomputed before the button is unlocked.
		mOwner.changeEnableForUndoButton();
		mOwner.undoBtn.setLock( false );
		mOwner.exitToMainBtn.setLock( false );
		mOwner.settingsBtn.setLock( false );

		mOwner.numCardsInReserve();
	}
	
	
	/**
	 * Выйти из состояния
	 */
	@Override
	public void exit()
	{
		mOwner.fieldBkg.off( "click", new Closure(this, "_clickFieldBkg") );
		mOwner.fieldBkg.setInteractive(false);
		
		mOwner.reserveBkg_0.off( "click", new Closure(this, "_clickReserveBkg") );
		mOwner.reserveBkg_0.setInteractive(false);
		
		// _stopTimer runs first so that any pending arrow is removed before the timer is
		// destroyed.
		_stopTimer();
		mTimer.destroy();
		mTimer = null;
		mOwner.stopHelpTimer();
		
		if ( mOwner.tweenForScore != null )
			mOwner.flightScore_stop();	// Если летали очки, остановить движение
		
		mOwner.buyCoinsBtn.setLock( true );
		mOwner.mixBtn.setLock( true );
		mOwner.addJokerBtn.setLock( true );
		mOwner.undoBtn.setLock( true );
		mOwner.exitToMainBtn.setLock( true );
		mOwner.settingsBtn.setLock( true );
		
		// Callbacks are cleared, so cards ignore clicks while other states run.
		int length = mOwner.listAllCards.length;
		for (int i = 0; i < length; i++)
		{
			Card ii = mOwner.listAllCards.__get(i);
			ii.init(null);
			ii.setDisable();
		}
	}
	
	/**
	 * Fires when the delay started by a reserve click runs out; reserve clicks are allowed again
	 * and the reserve then advances as though no pair had been found.
	 */
	public void _timer()
	{
		mOwner.reserveBkg_0.setInteractive(true);
		viewReserveStack();
	}
	
	
	/**
	 * Обработка выбора следующей карты из резервной стопки
	 */
	public void viewReserveStack()
	{
		// Открывается очередная карта из стека, если там что-то еще лежит
		if ( mOwner.cardsInStack_0.size() > 0 )
		{
			// A snapshot tagged with the move is taken before the state switch, so it records the
			// board as it was before the move.
			mOwner.snapshots.make( "OpenNextCard" );
			mOwner.f_s_m.changeState( mOwner.state_OpenNextCard );
		}
		
		// Если стек пуст, то с учетом нал. колоды осуществл. логика возврата карт
		else if ( mOwner.hasCoupDeck() )
		{
			// Reached only when the reserve stack is empty and the owner reports a deck to turn
			// over.
			mOwner.snapshots.make( "ReturnsCards" );
			mOwner.f_s_m.changeState( mOwner.state_ReturnsCards );
		}
		
		// Если и колоды нет, то конец игры
		else {
			// With no stack and no deck left, play ends through the owner's exit-game handler,
			// called with a null event.
			mOwner.clickExitGameBtn( null );
		}
	}
	
	
	/**
	 * While the help overlay is shown, the click only dismisses it. Otherwise, if
	 * searchPairs(true) finds a possible pair, the reserve is disabled for 0.75 s with an arrow
	 * shown, and _timer then opens the next card anyway.
	 */
	public void _clickReserveBkg( InputEvent e )
	{
		if ( mOwner.helpClip != null )
		{
			removeHelp();
			return;
		}
		
		mOwner.startAllTimers();
		
		if ( mOwner.tweenForScore != null )
			mOwner.flightScore_stop();	// Если летали очки, остановить движение
		
		// ВАЖНО: при клике на стопку сброса убрать выделение со всех карт
		if ( mSelectedCard != null )
		{
			mSelectedCard.turnBacklight_off();
			mSelectedCard = null;
		}
			
		// Проверка возможных пар
		if ( mOwner.searchPairs(true) )
		{
			// Отключение интерактива у резервной стопки
			mOwner.reserveBkg_0.setInteractive(false);
			// Clears any arrow still on screen and stops the timer, so the new start begins a full
			// 0.75-second delay.
			_stopTimer();
			mTimer.start();
			mArrow = new JavaSpriteExt( mOwner.getResources().getTextureRegionFromAtlas("arrow") );
			// The arrow's base y of 470 matches the centre of the bob in update.
			mArrow.setPosition(760.0F, 470.0F);
			mArrow.setAnchor(0.5F, 0.5F);
			mOwner.flyContainer.addChild(mArrow);
			return;
		}
		
		viewReserveStack();
	}
	
	
	/**
	 * Clicking empty field only dismisses help, restarts the owner's timers and ends any score
	 * flight.
	 */
	public void _clickFieldBkg( InputEvent e )
	{
		if ( mOwner.helpClip != null )
		{
			removeHelp();
			return;
		}
		
		mOwner.startAllTimers();
		if ( mOwner.tweenForScore != null )
			mOwner.flightScore_stop();	// Если летали очки, остановить движение
	}
	
	
	
	/**
	 * Обработчик событий при клике на карту
	 * @param	carta
	 */
	public void _clickCard( Card carta )
	{
		if ( mOwner.helpClip != null )
		{
			removeHelp();
			return;
		}
		
		mOwner.startAllTimers();
		
		if ( mOwner.tweenForScore != null )
			mOwner.flightScore_stop();	// Если летали очки, остановить движение
		
		// Если была уже выбрана карта
		if ( mSelectedCard != null )
		{
			// The backlight goes off before any branch, so every outcome below leaves both cards
			// unlit.
			mSelectedCard.turnBacklight_off();
			
			if ( mSelectedCard != carta )
			{
				// Если тыкнули на простую карту, а был также выбран простая
				if ( mSelectedCard.getType() == Card.TYPE_SIMPLE && carta.getType() == Card.TYPE_SIMPLE )
				{
					// Сумма значений этих двух карт равна значению короля
					if ( (mSelectedCard.getValue() + 1) + (carta.getValue() + 1) == (Card.VALUE_KING + 1) )
					{
						StringMap<Object> d = new StringMap<>();
						d.set("active", carta);
						d.set("selected", mSelectedCard);
						
						mOwner.state_FlyTwoCards.setData(d);
						mOwner.f_s_m.changeState(mOwner.state_FlyTwoCards);
					}
					else
					{
						// A tip still in flight is stopped and removed, so only one tip is on
						// screen at a time.
						if ( mTips_Tween != null )
						{
							mTips_Tween.stop();
							flightTips_completed();
						}
						
						String str = null;
						
						// Если тыкнули на короля
						if ( carta.getValue() == Card.VALUE_KING )
							str = "Королю пара не нужна";
						
						// Иначе вывод подсказки, какая пара нужна для текущей карты
						else {
							str = "Неверная пара\n" +
								"Выбирайте: " +
								Card.nameByValue(carta.getValue()) +
								" + " +
								Card.nameByValue(Card.VALUE_KING - carta.getValue() - 1);
						}
						
						mTips_Text = new JavaTextExt(str, Constants.gFont(Constants.FONT_MEDIUM, 0xFF0000FF, "center", null, null));
						mTips_Text.setInteractive( false );
						mTips_Text.setAnchor(1, 1);
						mTips_Text.setPosition(carta.skin.getX(), carta.skin.getY(), 1);
						mOwner.flyContainer.addChild(mTips_Text);
							
						// Over 2 seconds the tip rises 100 units and fades from opaque to
						// transparent; at 1 second it sits 50 units above the card at alpha 0.5.
						mTips_FromY = carta.skin.getY();
						mTips_WayY = -100.0F;
						mTips_FromA = 1.0F;
						mTips_WayA = 0 - mTips_FromA;
						// clbUpdate is attached before start(), so duringTween_tips receives the
						// first update.
						mTips_Tween = new Tween(2.0F, 0, null, true, null);
						mTips_Tween.clbUpdate = new Closure(this, "duringTween_tips");
						mTips_Tween.start();
					}
				}
				// Если обе карты - Джокеры
				else if ( mSelectedCard.getType() == Card.TYPE_JOKER && carta.getType() == Card.TYPE_JOKER )
				{
					StringMap<Object> d = new StringMap<>();
					d.set("active", carta);
					d.set("selected", mSelectedCard);
					
					mOwner.state_FlyTwoCards.setData(d);
					mOwner.f_s_m.changeState(mOwner.state_FlyTwoCards);
				}
				// Если одна из двух карт уже Джокер
				else if ( mSelectedCard.getType() == Card.TYPE_JOKER || carta.getType() == Card.TYPE_JOKER )
				{
					StringMap<Object> d = new StringMap<>();
					d.set("active", carta);
					d.set("selected", mSelectedCard);
					
					mOwner.state_JokerJob.setData(d);
					mOwner.f_s_m.changeState(mOwner.state_JokerJob);
				}
				
				
				// The selection is cleared after any attempt, matched or not; a type combination
				// with no branch above just deselects.
				mSelectedCard = null;
			}
			else
				mSelectedCard = null;
		}
		// Иначе если выбран король, то убрать его (FlyOneCard)
		else if ( carta.getType() == Card.TYPE_SIMPLE && carta.getValue() == Card.VALUE_KING )
		{
			StringMap<Object> d = new StringMap<>();
			d.set("active", carta);
			
			mOwner.state_FlyOneCard.setData(d);
			mOwner.f_s_m.changeState(mOwner.state_FlyOneCard);
		}
		// Иначе карта запоминается как выбранная
		else {
			// Если была обычная простая или значок Джокера определенного цвета
			mSelectedCard = carta;
			carta.turnBacklight_on();
		}
	}
	
	
	public void removeHelp()
	{
		// The first-game flag is cleared even if the overlay has already gone.
		Config.FIRST_GAME = false;
		if ( mOwner.helpClip == null )
			return;
		mOwner.flyContainer.removeChild(mOwner.helpClip);
		mOwner.helpClip = null;
	}
	
	
	
	/**
	 * Остановка таймера и удаление стрелки
	 */
	public void _stopTimer()
	{
		// Also used by the reserve click to restart the delay, and by exit before the timer is
		// destroyed.
		mTimer.stop();
		if ( mArrow != null )
		{
			mOwner.flyContainer.removeChild(mArrow);
			mArrow = null;
		}
	}
	
	
	
	/**
	 * В процессе Tween
	 * @param	src
	 */
	public void duringTween_tips( Tween src )
	{
		// Сдвиг по координате Y
		mTips_Text.setY( mTips_FromY + (mTips_WayY * src.getTime() / src.getDuration()) );
		
		// Прозрачность
		mTips_Text.setAlpha( mTips_FromA + (mTips_WayA * src.getTime() / src.getDuration()) );
		
		// Если полет окончен, то убрать клип с полетной сцены
		if ( src.getState() == 4 ) {
			flightTips_completed();
		}
	}
	
	/**
	 * по окончании Tween удалить клип Tips с полетной сцены
	 */
	public void flightTips_completed()
	{
		// Both the tween's end and the early stop in _clickCard call this, and the null check
		// makes any later call return at once.
		if ( mTips_Text == null )
			return;
		
		mOwner.flyContainer.removeChild(mTips_Text);
		
		mTips_Text = null;
		mTips_Tween = null;
	}
	
	
	/**
	 * Sets float fields by name for dynamic access; unknown names go to the superclass.
	 */
	@Override
	public double __hx_setField_f( String field, double value, boolean handleProperties )
	{
		switch (field)
		{
			case "mT":
				mT = (float) value;
				return value;
			case "mTips_WayA":
				mTips_WayA = (float) value;
				return value;
			case "mTips_WayY":
				mTips_WayY = (float) value;
				return value;
			case "mTips_FromA":
				mTips_FromA = (float) value;
				return value;
			case "mTips_FromY":
				mTips_FromY = (float) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch (field)
		{
			case "mArrow":
				mArrow = (JavaSpriteExt) value;
				return value;
			case "mOwner":
				mOwner = (GameScr) value;
				return value;
			case "mTimer":
				mTimer = (TimerExt) value;
				return value;
			case "mT":
				mT = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mData":
				mData = (StringMap) value;
				return value;
			case "mSelectedCard":
				mSelectedCard = (Card) value;
				return value;
			case "mTips_Text":
				mTips_Text = (JavaTextExt) value;
				return value;
			case "mTips_WayA":
				mTips_WayA = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTips_WayY":
				mTips_WayY = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTips_FromA":
				mTips_FromA = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTips_FromY":
				mTips_FromY = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTips_Tween":
				mTips_Tween = (Tween) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	/**
	 * Reads fields by name; method names return a new Closure bound to this instance, and field
	 * names return the current value.
	 */
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties )
	{
		switch (field)
		{
			case "viewReserveStack":
				return new Closure(this, "viewReserveStack");
			case "_clickFieldBkg":
				return new Closure(this, "_clickFieldBkg");
			case "_timer":
				return new Closure(this, "_timer");
			case "mArrow":
				return mArrow;
			case "mOwner":
				return mOwner;
			case "mTimer":
				return mTimer;
			case "update":
				return new Closure(this, "update");
			case "_clickReserveBkg":
				return new Closure(this, "_clickReserveBkg");
			case "mT":
				return mT;
			case "exit":
				return new Closure(this, "exit");
			case "flightTips_completed":
				return new Closure(this, "flightTips_completed");
			case "enter":
				return new Closure(this, "enter");
			case "mData":
				return mData;
			case "_stopTimer":
				return new Closure(this, "_stopTimer");
			case "mSelectedCard":
				return mSelectedCard;
			case "_clickCard":
				return new Closure(this, "_clickCard");
			case "mTips_Text":
				return mTips_Text;
			case "mTips_WayA":
				return mTips_WayA;
			case "mTips_WayY":
				return mTips_WayY;
			case "mTips_FromA":
				return mTips_FromA;
			case "mTips_FromY":
				return mTips_FromY;
			case "mTips_Tween":
				return mTips_Tween;
			case "removeHelp":
				return new Closure(this, "removeHelp");
			case "setOwner":
				return new Closure(this, "setOwner");
			case "setData":
				return new Closure(this, "setData");
			case "duringTween_tips":
				return new Closure(this, "duringTween_tips");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	/**
	 * Float-typed read used by dynamic access; covers the same five float fields as
	 * __hx_setField_f.
	 */
	@Override
	public double __hx_getField_f( String field, boolean throwErrors, boolean handleProperties )
	{
		switch (field)
		{
			case "mT":
				return mT;
			case "mTips_WayA":
				return mTips_WayA;
			case "mTips_WayY":
				return mTips_WayY;
			case "mTips_FromA":
				return mTips_FromA;
			case "mTips_FromY":
				return mTips_FromY;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	/**
	 * Calls a method by name, casting arguments from dynargs by position; known methods return
	 * null and unknown names go to the superclass.
	 */
	@Override
	public Object __hx_invokeField( String field, Array dynargs )
	{
		switch (field)
		{
			case "viewReserveStack":
				viewReserveStack();
				break;
			case "_clickFieldBkg":
				_clickFieldBkg((InputEvent) dynargs.__get(0));
				break;
			case "_timer":
				_timer();
				break;
			case "update":
				update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "_clickReserveBkg":
				_clickReserveBkg((InputEvent) dynargs.__get(0));
				break;
			case "exit":
				exit();
				break;
			case "flightTips_completed":
				flightTips_completed();
				break;
			case "enter":
				enter();
				break;
			case "_stopTimer":
				_stopTimer();
				break;
			case "_clickCard":
				_clickCard((Card) dynargs.__get(0));
				break;
			case "removeHelp":
				removeHelp();
				break;
			case "setOwner":
				setOwner(dynargs.__get(0));
				break;
			case "setData":
				setData((StringMap) dynargs.__get(0));
				break;
			case "duringTween_tips":
				duringTween_tips((Tween) dynargs.__get(0));
				break;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		return null;
	}
	
	/**
	 * Adds this class's field names to baseArr, then lets the superclass add its own.
	 */
	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		baseArr.push("mTips_WayA");
		baseArr.push("mTips_WayY");
		baseArr.push("mTips_FromA");
		baseArr.push("mTips_FromY");
		baseArr.push("mTips_Text");
		baseArr.push("mTips_Tween");
		baseArr.push("mSelectedCard");
		baseArr.push("mT");
		baseArr.push("mArrow");
		baseArr.push("mTimer");
		baseArr.push("mData");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}
}
