/*
 * Keeps the main screen's life button in step with the stored "lives" record and sells lives for
 * coins. The constructor subscribes _updateLives to changes of that record; _updateLives shows
 * "n/5" and, below five, starts a one-second TimerExt. Its _timer callback counts down to the next
 * life against an estimate of server time and asks the server for fresh lives when that time is
 * reached. Server replies land in clb_updateLives and clb_changeItemsFromServer, which write back
 * to the DB. The owner must call update every frame to drive both timers, and destroy when done.
 */
package ru.dalrenix.egypt;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.database.EventDB;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.Shelter;
import ru.dalrenix.egypt.ui.controls.UserLifeBtn;
import ru.dalrenix.egypt.ui.dialogs.BuyLifeDlg;
import ru.dalrenix.egypt.ui.screens.MainScr;

public class MonitorLives extends HxObject
{
	public MonitorLives(EmptyObject empty)
	{
	}

	public MonitorLives(MainScr mainScr)
	{
		__hx_ctor_ru_dalrenix_egypt_MonitorLives(this, mainScr);
	}

	/**
	 * Shared constructor body. _updateLives(null) runs before the click handler is attached, so
	 * the button shows the stored count and timer state at once rather than after the first DB
	 * change.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_MonitorLives(MonitorLives self, MainScr mainScr)
	{
		self.mMainScreen = mainScr;
		self.mUserLifeBtn = mainScr.userLifeBtn;
		self.mRequestProcessing = false;
		self.mTimerCount = 0;
		self.mTimer = new TimerExt(1.0F, new Closure(self, "_timer"));
		DB.gInst().getItem("lives").addListener(EventDB.CHANGED, new Closure(self, "_updateLives"));

		self._updateLives(null);
		self.mUserLifeBtn.clb_click(new Closure(self, "clickUserLifeBtn"));
	}

	public void clickUserLifeBtn(JavaControl e)
	{
		Audios.playSound("click");
		BuyLifeDlg.open(mMainScreen.getResources(), null, new Closure(this, "clb_BuyLifeDlg"), null);
	}

	/**
	 * Handles the dialog result. "close" shows the full-screen ad only when one is loaded. Buying
	 * is considered only while fewer than five lives are stored; a null result or "buy_from_money"
	 * changes nothing here.
	 */
	public void clb_BuyLifeDlg(StringMap retDlg)
	{
		if (retDlg != null && haxe.lang.Runtime.eq(retDlg.get("button"), "close"))
		{
			if (mMainScreen.getKernel().adFullBannerView.isLoaded())
				mMainScreen.getKernel().adFullBannerView.show();

			return;
		}

		if (haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "number")) < 5)
		{
			if (retDlg != null && haxe.lang.Runtime.eq(retDlg.get("button"), "buy_from_coins"))
			{
				int userCoins = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
				// When the lives price in Config.PRICE_ITEMS exceeds the user's coins, the
				// buy-coins flow opens instead. For example, a price of 100 with 80 coins opens
				// it, and 80 with 80 buys.
				if (haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(Config.PRICE_ITEMS, "lives", true)) > userCoins)
				{
					mMainScreen.clickBuyCoinsBtn(null);
				}
				else
				{
					// The shelter blocks the UI until clb_changeItemsFromServer hides it; the
					// request asks for 5 lives and sends the current coin count.
					Shelter.gInst().show(LocaleData.getLoc("shelter.msg"));
					ServerExt.gInst().buyItems(0, "lives", 5, userCoins, new Closure(this, "clb_changeItemsFromServer"));// покупаем жизни
				}
			}
			else if (retDlg != null && haxe.lang.Runtime.eq(retDlg.get("button"), "buy_from_money"))
			{
				// покупка за реальные деньги здесь не обрабатывается
			}
		}
	}

	/**
	 * "ok" waits two seconds on mPurchaseTimer, after which _completePurchaseTimer hides the
	 * shelter and refetches lives; any other id hides the shelter at once.
	 */
	public void continue_buylife(String buttonId)
	{
		if (haxe.lang.Runtime.valEq(buttonId, "ok"))
		{
			mPurchaseTimer = new TimerExt(2.0F, new Closure(this, "_completePurchaseTimer"));
			mPurchaseTimer.start();
		}
		else
		{
			Shelter.gInst().hide();
		}
	}

	public void _completePurchaseTimer()
	{
		Shelter.gInst().hide();
		mPurchaseTimer = null;
		ServerExt.gInst().getLives(new Closure(this, "clb_updateLives"));
	}

	/**
	 * A negative coin value in the reply marks a failed purchase and changes nothing, and a reply
	 * for another item is ignored. On success the DB gets the new coin balance and life count, and
	 * lastTimeUpdate "0" makes _timer stop the countdown until a server reply stores a real time.
	 */
	public void clb_changeItemsFromServer(Object data)
	{
		Shelter.gInst().hide();

		if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(data, "coins", true), 0) >= 0)	//ПОКУПКА УСПЕШНА
		{
			if (!haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(data, "item", true), "lives"))
				return;
			DB.gInst().setAttribute("userInfo", "coins", haxe.lang.Runtime.getField(data, "coins", true));
			DB.gInst().setAttribute("lives", "number", haxe.lang.Runtime.getField(data, "amount", true));
			DB.gInst().setAttribute("lives", "lastTimeUpdate", "0");
		}
	}

	/**
	 * Applies a getLives reply. timeDiff is server stamp minus local seconds: a stamp of 1010 with
	 * a local 1000 gives 10, which _timer adds to local time to estimate server time. Clearing
	 * mRequestProcessing lets _timer send the next due request.
	 */
	public void clb_updateLives(Object data)
	{
		DB.gInst().setAttribute("lives", "number", haxe.lang.Runtime.getField(data, "lives", true));
		DB.gInst().setAttribute("lives", "lastTimeUpdate", Std.string(haxe.lang.Runtime.getField(data, "time", true)));
		int timeDiff = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "stamp", true), null) - getNow();
		DB.gInst().setAttribute("lives", "timeDiff", timeDiff);
		mRequestProcessing = false;
	}

	/**
	 * Undoes the constructor's wiring and drops references; update must not run afterwards,
	 * because mTimer is then null.
	 */
	public void destroy()
	{
		if (DB.gInst().exists("lives"))
			DB.gInst().getItem("lives").removeListener(EventDB.CHANGED, new Closure(this, "_updateLives"));
		mUserLifeBtn.clb_click(null);
		mUserLifeBtn = null;
		mTimer.destroy();
		mTimer = null;

		if (mPurchaseTimer != null)
		{
			mPurchaseTimer.destroy();
			mPurchaseTimer = null;
		}

		mMainScreen = null;
	}

	/**
	 * Forwards the frame delta to both timers; mPurchaseTimer is ticked only while a purchase wait
	 * is running.
	 */
	public void update(float delta)
	{
		mTimer.update(delta);
		if (mPurchaseTimer != null)
			mPurchaseTimer.update(delta);
	}

	/**
	 * Puts the localized label in the timer slot; hideTimer uses it when lives are full.
	 */
	public void changeLanguage()
	{
		mUserLifeBtn.setTimer(LocaleData.getLoc("main_scr.user_life_btn"));
	}

	/**
	 * Runs on each DB change of "lives" and once from the constructor, when e is null; e is not
	 * read. Below five lives it restarts the countdown and calls _timer right away, so the time
	 * appears without waiting a tick.
	 */
	public void _updateLives(EventDB e)
	{
		int val = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "number"));
		mUserLifeBtn.setText(val + "/5");
		if (val < 5)
		{
			showTimer();
			_timer();
		}
		else
			hideTimer();
	}

	public void hideTimer()
	{
		changeLanguage();
		killTimer();
	}

	/**
	 * Resetting mTimerCount here makes the 600-tick refresh in _timer count from each restart.
	 */
	public void killTimer()
	{
		mTimerCount = 0;
		mTimer.stop();
	}

	public void showTimer()
	{
		killTimer();
		mTimer.start();
	}

	/**
	 * One countdown tick. Remaining seconds are lastTimeUpdate plus Config.PERIOD_UPDATE_LIVES
	 * minus estimated server time (timeDiff + local now). For example, last 1000, period 300,
	 * timeDiff 10 and local 1200 give 1300 - 1210 = 90, shown as 01:30.
	 */
	public void _timer()
	{
		int lastTime = StdExt.string_2_int(DB.gInst().getAttribute("lives", "lastTimeUpdate"), null);

		if (lastTime == 0)//кто-то другой ещё обновляет информацию с сервера
		{
			killTimer();
			return;
		}

		mTimerCount++;

		lastTime += Config.PERIOD_UPDATE_LIVES;
		int timeDiff = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "timeDiff"));
		int now = getNow();
		int cumTime = lastTime - (timeDiff + now);
		// A due life with no pending request goes to the server; every other case shows the
		// remaining time.
		if (cumTime <= 0 && !mRequestProcessing)
		{
			// запрашиваем данные с сервера не чаще раза в 30 секунд
			// mLastRequestSec starts at 0, so the first due request always passes. Returning here
			// re-arms the timer first, so ticking goes on and the request is retried later.
			if (now - mLastRequestSec <= 30)
			{
				mTimer.start();
				return;
			}
			mLastRequestSec = now;
			// mTimeLastRequest is written only here and is read only through the dynamic field
			// accessors.
			mTimeLastRequest = now;
			mRequestProcessing = true;
			// mRequestProcessing stays true until clb_updateLives runs, so later due ticks take
			// the display branch and show 00:00.
			ServerExt.gInst().getLives(new Closure(this, "clb_updateLives"));
		}
		else
		{
			// Every 600th tick since the last restart refreshes lives without setting
			// mRequestProcessing, so this refresh is not held back by the 30-second limit.
			if (mTimerCount % 600 == 0)
				ServerExt.gInst().getLives(new Closure(this, "clb_updateLives"));

			// cumTime is negative only when the life is due while a request is pending; clamping
			// makes the label read 00:00.
			if (cumTime < 0)
				cumTime = 0;

			// Hours are dropped: 3725 seconds gives 62 minutes, reduced to 2, and 5 seconds, shown
			// as 02:05.
			int min = (int) Math.floor(cumTime / 60.0);
			int sec = cumTime % 60;
			min %= 60;
			String sMinutes;
			String sSeconds;

			sMinutes = min < 10 ? "0"   + min : ""   + min;
			sSeconds = sec < 10 ? "0"   + sec : ""   + sec;

			mUserLifeBtn.setTimer(sMinutes + ":" + sSeconds);
		}
		// Each tick re-arms the timer, so the early return for an unknown update time leaves it stopped.
		mTimer.start();
	}

	/**
	 * Local time in whole seconds since the epoch, floored from the Date.now milliseconds and
	 * narrowed to int.
	 */
	public int getNow()
	{
		double millis = Date.now().date.getTime();
		return (int) Math.floor(millis / 1000.0);
	}

	/**
	 * These Haxe dynamic-access overrides (float and object setters, getters, method invocation
	 * and the field list) map names to members and pass unknown names to HxObject. mLastRequestSec
	 * appears in none of them.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mTimerCount":
				mTimerCount = (int) value;
				return value;
			case "mTimeLastRequest":
				mTimeLastRequest = (float) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mUserLifeBtn":
				mUserLifeBtn = (UserLifeBtn) value;
				return value;
			case "mTimer":
				mTimer = (TimerExt) value;
				return value;
			case "mTimeLastRequest":
				mTimeLastRequest = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mMainScreen":
				mMainScreen = (MainScr) value;
				return value;
			case "mRequestProcessing":
				mRequestProcessing = haxe.lang.Runtime.toBool(value);
				return value;
			case "mPurchaseTimer":
				mPurchaseTimer = (TimerExt) value;
				return value;
			case "mTimerCount":
				mTimerCount = haxe.lang.Runtime.toInt(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "_completePurchaseTimer":
				return new Closure(this, "_completePurchaseTimer");
			case "showTimer":
				return new Closure(this, "showTimer");
			case "changeLanguage":
				return new Closure(this, "changeLanguage");
			case "clickUserLifeBtn":
				return new Closure(this, "clickUserLifeBtn");
			case "mUserLifeBtn":
				return mUserLifeBtn;
			case "killTimer":
				return new Closure(this, "killTimer");
			case "_timer":
				return new Closure(this, "_timer");
			case "getNow":
				return new Closure(this, "getNow");
			case "_updateLives":
				return new Closure(this, "_updateLives");
			case "mTimer":
				return mTimer;
			case "clb_changeItemsFromServer":
				return new Closure(this, "clb_changeItemsFromServer");
			case "update":
				return new Closure(this, "update");
			case "mTimeLastRequest":
				return mTimeLastRequest;
			case "mMainScreen":
				return mMainScreen;
			case "mRequestProcessing":
				return mRequestProcessing;
			case "mPurchaseTimer":
				return mPurchaseTimer;
			case "clb_updateLives":
				return new Closure(this, "clb_updateLives");
			case "hideTimer":
				return new Closure(this, "hideTimer");
			case "continue_buylife":
				return new Closure(this, "continue_buylife");
			case "mTimerCount":
				return mTimerCount;
			case "destroy":
				return new Closure(this, "destroy");
			case "clb_BuyLifeDlg":
				return new Closure(this, "clb_BuyLifeDlg");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mTimerCount":
				return mTimerCount;
			case "mTimeLastRequest":
				return mTimeLastRequest;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Calls a method by name with its arguments taken from args; only getNow returns a value, the
	 * others return null.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		boolean unknown = false;
		switch (field)
		{
			case "_completePurchaseTimer":
				_completePurchaseTimer();
				break;
			case "showTimer":
				showTimer();
				break;
			case "changeLanguage":
				changeLanguage();
				break;
			case "clickUserLifeBtn":
				clickUserLifeBtn((JavaControl) args.__get(0));
				break;
			case "killTimer":
				killTimer();
				break;
			case "_timer":
				_timer();
				break;
			case "getNow":
				return getNow();
			case "_updateLives":
				_updateLives((EventDB) args.__get(0));
				break;
			case "clb_changeItemsFromServer":
				clb_changeItemsFromServer(args.__get(0));
				break;
			case "update":
				update((float) haxe.lang.Runtime.toDouble(args.__get(0)));
				break;
			case "clb_updateLives":
				clb_updateLives(args.__get(0));
				break;
			case "hideTimer":
				hideTimer();
				break;
			case "continue_buylife":
				continue_buylife(haxe.lang.Runtime.toString(args.__get(0)));
				break;
			case "destroy":
				destroy();
				break;
			case "clb_BuyLifeDlg":
				clb_BuyLifeDlg((StringMap) args.__get(0));
				break;
			default:
				unknown = true;
				break;
		}
		if (unknown)
			return super.__hx_invokeField(field, args);
		return null;
	}

	@Override
	public void __hx_getFields(Array<String> fields)
	{
		fields.push("mPurchaseTimer");
		fields.push("mRequestProcessing");
		fields.push("mTimeLastRequest");
		fields.push("mTimerCount");
		fields.push("mTimer");
		fields.push("mUserLifeBtn");
		fields.push("mMainScreen");
		super.__hx_getFields(fields);
	}

	/**
	 * True from a due request in _timer until clb_updateLives answers it.
	 */
	public boolean mRequestProcessing;
	public float mTimeLastRequest;
	/**
	 * Local second of the last due request, starting at 0; _timer compares it with now for the
	 * 30-second limit.
	 */
	private int mLastRequestSec;
	public TimerExt mTimer;
	public TimerExt mPurchaseTimer;
	public MainScr mMainScreen;
	public UserLifeBtn mUserLifeBtn;
	/**
	 * Ticks since the last killTimer; drives the periodic refresh.
	 */
	public int mTimerCount;
}
