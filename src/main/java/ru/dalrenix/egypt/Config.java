/*
 * Holds the game's shared static state: settings received from the server, the player's per-level
 * results, friends' progress and tournament ratings. setSettings overwrites only the fields whose
 * keys are present in the incoming object. The level and tournament ratings are built lazily into
 * cached fields and are rebuilt after a reset method nulls the cache. Tournament data is refreshed
 * by a polling Timer: setTimer schedules _timer, which asks the server for the rating, and
 * clb_getRating stores the reply, drops the cached rating and re-arms the timer. destroy clears
 * the per-session fields and stops the timer.
 */
package ru.dalrenix.egypt;

import haxe.Timer;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Reflect;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.structures.SaleData;

public class Config extends HxObject
{
	public Config(EmptyObject empty)
	{
	}
	
	public Config()
	{
		ru.dalrenix.egypt.Config.__hx_ctor_ru_dalrenix_egypt_Config(this);
	}
	
	public static boolean CONTINUE_GAME;
	
	public static int game_id;
	public static boolean enterTheGame = true;
	public static float DRLAR = 300.0F;
	public static int INVITATION_BONUS = 0;
	public static int SHOW_INVITATION_DIALOG = 0;
	/**
	 * Cache built by friendsOnLevels: an object whose field names are level strings and whose
	 * values are arrays of friend uids.
	 */
	public static Object mFriendsOnLevels;
	
	public static int TASK_BONUS;
	
	public static int BONUS_CHEST;
	
	public static int TASK_COMPLETED;
	
	/**
	 * Object with fields "rating" and "time". Element 0 of "rating" lists players with "uid" and
	 * "score", and element 1 holds the user's own entry. clb_getRating replaces it after each
	 * server poll.
	 */
	public static Object TOURNAMENT_RATING_DATA;
	
	/**
	 * Строка с результатами юзера по уровням: "очки:звёзды" через запятую
	 */
	public static String userLogData = "";
	
	public static int DELAY_DISPLAY_TIPS = 1000;
	public static int DISPLAY_TIME_TIPS = 3000;
	
	/**
	 * Цены монет: [{"bonus", "coins", "money", "sms"}, ...]
	 */
	public static Array COINS_PRICE = new Array(( new Object[]{new DynamicObject(new String[]{}, new Object[]{}, new String[]{"bonus", "coins", "money", "sms"}, new double[]{0.0, 125.0, 20.0, 0.0}), new DynamicObject(new String[]{}, new Object[]{}, new String[]{"bonus", "coins", "money", "sms"}, new double[]{50.0, 350.0, 50.0, 0.0}), new DynamicObject(new String[]{}, new Object[]{}, new String[]{"bonus", "coins", "money", "sms"}, new double[]{125.0, 725.0, 100.0, 0.0}), new DynamicObject(new String[]{}, new Object[]{}, new String[]{"bonus", "coins", "money", "sms"}, new double[]{200.0, 1700.0, 240.0, 0.0}), new DynamicObject(new String[]{}, new Object[]{}, new String[]{"bonus", "coins", "money", "sms"}, new double[]{72.0, 500.0, 49.0, 0.0})}));
	
	/**
	 * Призы в турнирах, первое число - для первого места, второе для второго и т.д.
	 */
	public static Array<Object> TOURNAMENT_PRIZE_COINS = new Array<Object>(new Object[]{25, 10, 5});
	
	/**
	 * Данные для отправления приглашений
	 */
	public static Object REQUEST = null;
	
	/**
	 * Цены на предметы.
	 */
	public static Object PRICE_ITEMS = null;
	
	/**
	 * Цены на товары
	 */
	public static Object PRICE_SHOP = null;
	
	public static int FINAL_SALE_TIME = 0;
	public static Array<SaleData> SALE_COINS = null;
	public static int COST_WHEEL_FORTUNE = 100;
	public static int COST_TOURNAMENT = 1;
	public static int PERIOD_UPDATE_LIVES = 1800;
	public static boolean TOURNAMENT_ON;
	public static int SERVER_DETA = 0;
	public static Array ADS = null;
	public static Object LOTTERY = null;
	public static String ver_ = "";
	public static String BUILD_VERSION = Constants.NAME + "  v1.4_21.12.2017";
	public static int day = 0;
	public static Object addCoins = null;
	public static Array<Array> gifts = null;
	
	// цена зависит от соцсети
	public static int COST_FULL_LIFE_BY_MONEY()
	{
		return (( haxe.lang.Runtime.valEq(JavaSocialObject.type, "vk") ) ? 2 : 15 );
	}

	
	/**
	 * Cached result of tournamentRating; null means it will be rebuilt on the next call.
	 */
	public static Array<RatingData> mTournamentRating;
	public static boolean hasWinnerTournamentData;
	public static Object winnerTournament;
	public static Array friendsLogData;
	public static Array<String> coins_from;
	public static Array<String> fromFriends;
	/**
	 * The single polling timer; setTimer stops any previous instance before creating a new one.
	 */
	public static Timer mTimer;
	public static String uid;
	public static boolean FIRST_GAME;
	public static boolean FORTUNE = true;
	
	/**
	 * Resets session state so a new session starts clean; DEFAULT_RATING and the caches are nulled
	 * so the next access rebuilds them. Prices such as COINS_PRICE and SALE_COINS are left as they
	 * are.
	 */
	public static void destroy()
	{
		ru.dalrenix.egypt.Config.enterTheGame = true;
		Config.winnerTournament = null;
		Config.hasWinnerTournamentData = false;
		Config.game_id = 0;
		Config.userLogData = "";
		Config.coins_from = null;
		Config.fromFriends = null;
		Config.friendsLogData = null;
		Config.uid = "";
		Config.FIRST_GAME = false;
		Config.FORTUNE = true;
		Config.CONTINUE_GAME = false;
		Config.day = 0;
		Config.addCoins = null;
		Config.gifts = null;
		Config.REQUEST = null;
		Config.PRICE_ITEMS = null;
		Config.PRICE_SHOP = null;
		Config.LOTTERY = null;
		ru.dalrenix.egypt.Config.mFriendsOnLevels = null;
		ru.dalrenix.egypt.Config.DEFAULT_RATING = null;
		// The timer is stopped before being dropped; otherwise it would keep calling _timer after
		// the session ends.
		if (ru.dalrenix.egypt.Config.mTimer != null)
		{
			ru.dalrenix.egypt.Config.mTimer.stop();
		}
		ru.dalrenix.egypt.Config.mTimer = null;
		ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA = null;
		ru.dalrenix.egypt.Config.mTournamentRating = null;
	}


	/** 
	 * Применение пришедших настроек
	 * 
	 * @param settings
	 */
	public static void setSettings(Object settings)
	{
		// Each key is optional, and a missing key keeps the current value. The "invitation" value
		// is stored in LOTTERY.
		if (Reflect.hasField(settings, "invitation"))
		{
			ru.dalrenix.egypt.Config.LOTTERY = haxe.lang.Runtime.getField(settings, "invitation", true);
		}
		
		if (Reflect.hasField(settings, "invitation_bonus"))
		{
			// Read with StdExt.string_2_int rather than Runtime.toInt, so the value may arrive as
			// a string.
			ru.dalrenix.egypt.Config.INVITATION_BONUS = StdExt.string_2_int(haxe.lang.Runtime.getField(settings, "invitation_bonus", true), null);
		}
		
		if (Reflect.hasField(settings, "show_invitation_dialog"))
		{
			ru.dalrenix.egypt.Config.SHOW_INVITATION_DIALOG = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "show_invitation_dialog", true));
		}
		
		if (Reflect.hasField(settings, "tournament_winner_bonus"))
		{
			ru.dalrenix.egypt.Config.TOURNAMENT_PRIZE_COINS = ((Array<Object>) haxe.lang.Runtime.getField(settings, "tournament_winner_bonus", true) );
		}
		
		if (Reflect.hasField(settings, "delay_display_tips"))
		{
			ru.dalrenix.egypt.Config.DELAY_DISPLAY_TIPS = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "delay_display_tips", true));
		}
		
		if (Reflect.hasField(settings, "display_time_tips"))
		{
			ru.dalrenix.egypt.Config.DISPLAY_TIME_TIPS = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "display_time_tips", true));
		}
		
		if (Reflect.hasField(settings, "request"))
		{
			ru.dalrenix.egypt.Config.REQUEST = haxe.lang.Runtime.getField(settings, "request", true);
		}
		
		if (Reflect.hasField(settings, "task_bonus"))
		{
			ru.dalrenix.egypt.Config.TASK_BONUS = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "task_bonus", true));
		}
		
		if (Reflect.hasField(settings, "bonus_chest"))
		{
			ru.dalrenix.egypt.Config.BONUS_CHEST = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "bonus_chest", true));
		}
		
		if (Reflect.hasField(settings, "d_r_l_a_r"))
		{
			// The value is converted to its string form and then parsed with Std.parseFloat before
			// narrowing to float.
			ru.dalrenix.egypt.Config.DRLAR = (float) Std.parseFloat(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(settings, "d_r_l_a_r", true)));
		}
		
		if (Reflect.hasField(settings, "pul"))
		{
			ru.dalrenix.egypt.Config.PERIOD_UPDATE_LIVES = StdExt.string_2_int(haxe.lang.Runtime.getField(settings, "pul", true), null);
		}
		
		if (Reflect.hasField(settings, "price_items"))
		{
			ru.dalrenix.egypt.Config.PRICE_ITEMS = haxe.lang.Runtime.getField(settings, "price_items", true);
		}
		
		if (Reflect.hasField(settings, "price_shop"))
		{
			ru.dalrenix.egypt.Config.PRICE_SHOP = haxe.lang.Runtime.getField(settings, "price_shop", true);
		}
		
		if (Reflect.hasField(settings, "cost_wheel_fortune"))
		{
			ru.dalrenix.egypt.Config.COST_WHEEL_FORTUNE = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "cost_wheel_fortune", true));
		}
		
		if (Reflect.hasField(settings, "cost_tournament"))
		{
			ru.dalrenix.egypt.Config.COST_TOURNAMENT = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(settings, "cost_tournament", true));
		}
		
		if (Reflect.hasField(settings, "ads"))
		{
			ru.dalrenix.egypt.Config.ADS = ((Array) haxe.lang.Runtime.getField(settings, "ads", true) );
		}
		
		if (Reflect.hasField(settings, "tournamentOn"))
		{
			ru.dalrenix.egypt.Config.TOURNAMENT_ON = haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(settings, "tournamentOn", true));
		}
		
		if (Reflect.hasField(settings, "ver_"))
		{
			ru.dalrenix.egypt.Config.ver_ = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(settings, "ver_", true));
		}
		
		if (Reflect.hasField(settings, "sale_coins"))
		{
			// SALE_COINS is replaced with a new list only when "sale_coins" is present, so older
			// sale periods are discarded.
			ru.dalrenix.egypt.Config.SALE_COINS = new haxe.root.Array<SaleData>(new SaleData[]{});
			String data = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(settings, "sale_coins", true));
			// формат: "начало-конец" или "начало" (тогда распродажа длится сутки), несколько через запятую
			if (haxe.lang.StringExt.indexOf(data, ",", null) > -1)
			{
				Array<String> times = haxe.lang.StringExt.split(data, ",");
				for (int i = 0, length = times.length; i < length; i++)
				{
					String timeStr = times.__get(i);
					SaleData saleData = null;
					if (haxe.lang.StringExt.indexOf(timeStr, "-", null) > - 1){
						Array<String> temp = haxe.lang.StringExt.split(timeStr, "-");
						saleData = new SaleData(StdExt.string_2_int(temp.__get(0), null),StdExt.string_2_int(temp.__get(1), null));
					}else{
						int startTime = StdExt.string_2_int(timeStr, null);
						saleData = new SaleData(startTime, startTime+86400);
					}
					Config.SALE_COINS.push(saleData);
				}
			}else{
				// With no comma the whole string is a single period, parsed the same way as one
				// list item.
				SaleData saleData = null;
				if (haxe.lang.StringExt.indexOf(data, "-", null) > - 1){
					Array<String> temp = haxe.lang.StringExt.split(data, "-");
					saleData = new SaleData(StdExt.string_2_int(temp.__get(0), null),StdExt.string_2_int(temp.__get(1), null));
				}else{
					int startTime = StdExt.string_2_int(data, null);
					saleData = new SaleData(startTime, startTime+86400);
				}
				Config.SALE_COINS.push(saleData);
			}
		}
	}


	/**
	 * Returns [points, stars] for a 1-based level from userLogData, or [0, 0] by default. The data
	 * is only parsed when it contains a comma, so a single entry without a comma also yields [0,
	 * 0]. Example: "120:3,80:2" gives [80, 2] for level 2, and also for level 5, because the last
	 * entry is used.
	 */
	public static Array<Object> getHistoryLevel(int level)
	{
		Array<Object> history = new Array<java.lang.Object>(new java.lang.Object[]{0, 0});
		
		if (haxe.lang.StringExt.indexOf(ru.dalrenix.egypt.Config.userLogData, ",", null) != - 1)
		{
			Array<String> historyLevels = haxe.lang.StringExt.split(ru.dalrenix.egypt.Config.userLogData, ",");
			int len = historyLevels.length;
			if (len > 0)
			{
				// запись нужного уровня, либо последняя из имеющихся
				Array<String> res = haxe.lang.StringExt.split(((level < len)?historyLevels.__get(level - 1):historyLevels.__get(len - 1)), ":");
				history.__set(0, StdExt.string_2_int(res.__get(0), null));
				history.__set(1, StdExt.string_2_int(res.__get(1), null));
			}
		}
		
		return history;
	}

	/**
	 * Получение данных о друзьях играющих на уровнях
	 */
	public static Object friendsOnLevels()
	{
		// The result is cached even when friendsLogData is null, so data arriving later needs
		// resetFriendsOnLevels to show up.
		if (ru.dalrenix.egypt.Config.mFriendsOnLevels == null)
		{
			ru.dalrenix.egypt.Config.mFriendsOnLevels = new DynamicObject(new String[]{}, new Object[]{}, new String[]{}, new double[]{});
			
			if (ru.dalrenix.egypt.Config.friendsLogData != null)
			{
				for (int i = 0, length = ru.dalrenix.egypt.Config.friendsLogData.length; i < length; i++)
				{
					Object player = ru.dalrenix.egypt.Config.friendsLogData.__get(i);
					
					String level = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(player, "level", true));
					
					// Entries are grouped by level, so two friends on level "4" end up in one uid
					// array under field "4".
					Array levelPlayers = ((Array) haxe.root.Reflect.field(ru.dalrenix.egypt.Config.mFriendsOnLevels, level));
					if (levelPlayers == null)
					{
						levelPlayers = new Array(new String[]{});
					}
					
					levelPlayers.push(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(player, "uid", true)));
					
					haxe.root.Reflect.setField(ru.dalrenix.egypt.Config.mFriendsOnLevels, level, levelPlayers);
				}
			}
		}
		
		return ru.dalrenix.egypt.Config.mFriendsOnLevels;
	}

	/**
	 * Drops the cache and rebuilds it at once from the current friendsLogData.
	 */
	public static void resetFriendsOnLevels()
	{
		ru.dalrenix.egypt.Config.mFriendsOnLevels = null;
		ru.dalrenix.egypt.Config.friendsOnLevels();
	}

	/**
	 * Builds a rating for one level from three sources: friends past it, the user's own points and
	 * the three default entries. The merged list is sorted by descending score.
	 */
	public static Array<RatingData> ratingLevel(int level)
	{
		Array<RatingData> rating = new Array<RatingData>();
		if (ru.dalrenix.egypt.Config.friendsLogData != null)
		{
			for (int i = 0, length = ru.dalrenix.egypt.Config.friendsLogData.length; i < length; i++)
			{
				Object player = ru.dalrenix.egypt.Config.friendsLogData.__get(i);
				
				// Only friends whose current level is above the requested one are taken, since
				// only they have a record for it.
				if (StdExt.string_2_int(haxe.lang.Runtime.getField(player, "level", true), null) > level)
				{
					// из всех уровней друга берём нужный
					Object levelData = ((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(player, "data", true), "split", new Array(new java.lang.Object[]{","})) ).__get(level - 1);
					
					int points = StdExt.string_2_int(haxe.lang.StringExt.split((String) levelData, ":").__get(0), null);
					
					// Friends with zero points are left out; the user is filtered the same way
					// below.
					if (points > 0)
					{
						rating.push(new RatingData(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(player, "uid", true)), points, ""));
					}
				}
			}
		}
		
		Array<Object> historyLevel = getHistoryLevel(level);
		
		int userPoints = haxe.lang.Runtime.toInt(historyLevel.__get(0));
		if (userPoints > 0)
		{
			rating.push(new RatingData(ru.dalrenix.egypt.Config.uid, userPoints, ""));
		}
		
		// The three shared default entries are appended by reference, so the same RatingData
		// objects appear in every rating built here.
		Array<RatingData> defaultRating = ru.dalrenix.egypt.Config.GET_DEFAULT_RATING();
		for (int i = 0, length = defaultRating.length; i < length; i++)
		{
			rating.push(defaultRating.__get(i));
		}
		
		rating.sort(new Closure(Config.class, "ratingSort"));
		
		return rating;
	}

	/**
	 * Рейтинг по умолчанию из трёх игроков
	 */
	public static Array<RatingData> DEFAULT_RATING;

	/**
	 * Creates the three fixed entries with scores 15, 10 and 5 on first use and returns the same
	 * array afterwards until destroy nulls it.
	 */
	public static Array<RatingData> GET_DEFAULT_RATING()
	{
		if (ru.dalrenix.egypt.Config.DEFAULT_RATING == null)
		{
			ru.dalrenix.egypt.Config.DEFAULT_RATING = new Array<RatingData>();
			ru.dalrenix.egypt.Config.DEFAULT_RATING.push(new RatingData("0", 15, "Король"));
			ru.dalrenix.egypt.Config.DEFAULT_RATING.push(new RatingData("1", 10, "Дама"));
			ru.dalrenix.egypt.Config.DEFAULT_RATING.push(new RatingData("2", 5, "Валет"));
		}
		return ru.dalrenix.egypt.Config.DEFAULT_RATING;
	}

	/**
	 * The next tournamentRating call rebuilds the list and restarts the polling timer.
	 */
	public static void resetTournamentRating()
	{
		ru.dalrenix.egypt.Config.mTournamentRating = null;
	}

	/**
	 * Builds the tournament list from the players in element 0 of TOURNAMENT_RATING_DATA.rating
	 * plus the default entries, sorted by descending score. TOURNAMENT_RATING_DATA must already be
	 * set. Every rebuild also calls setTimer, which restarts polling.
	 */
	public static Array<RatingData> tournamentRating()
	{
		if (ru.dalrenix.egypt.Config.mTournamentRating == null)
		{
			ru.dalrenix.egypt.Config.mTournamentRating = new Array<RatingData>();
			
			for (int i = 0, length = (int) haxe.lang.Runtime.getField_f(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA, "rating", true), "__get", new haxe.root.Array<Object>(new Object[]{0})), "length", true); i < length; i++)
			{
				Object player = ((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA, "rating", true), "__get", new haxe.root.Array<Object>(new Object[]{0})) ).__get(i);
				ru.dalrenix.egypt.Config.mTournamentRating.push(new RatingData(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(player, "uid", true)), StdExt.string_2_int(haxe.lang.Runtime.getField(player, "score", true), null), ""));
			}
			
			Array<RatingData> defaultRating = ru.dalrenix.egypt.Config.GET_DEFAULT_RATING();
			for (int i = 0, length = defaultRating.length; i < length; i++)
			{
				ru.dalrenix.egypt.Config.mTournamentRating.push(defaultRating.__get(i));
			}
			
			ru.dalrenix.egypt.Config.mTournamentRating.sort(new Closure(Config.class, "ratingSort"));
			
			ru.dalrenix.egypt.Config.setTimer();
		}
		
		return ru.dalrenix.egypt.Config.mTournamentRating;
	}

	/**
	 * Returns the first item of element 1 of the rating data (the user's own entry) when that
	 * array is non-empty, else null.
	 */
	public static Object userInTournamentRating()
	{
		if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField_f(haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA, "rating", true), "__get", new Array(new java.lang.Object[]{1})), "length", true), 0) > 0)
		{
			return ((Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA, "rating", true), "__get", new Array(new java.lang.Object[]{1})) ).__get(0);
		}
		return null;
	}


	/**
	 * Сумма звёзд по всем уровням записывается в БД
	 */
	public static void updateUserStars()
	{
		int stars = 0;
		if (haxe.lang.StringExt.indexOf(ru.dalrenix.egypt.Config.userLogData, ",", null) != - 1)
		{
			Array<String> historyLevels = haxe.lang.StringExt.split(ru.dalrenix.egypt.Config.userLogData, ",");
			for (int i = 0, length = historyLevels.length; i < length; i++)
			{
				Array<String> res = haxe.lang.StringExt.split(historyLevels.__get(i), ":");
				stars += StdExt.string_2_int(res.__get(1), null);
			}
		}
		
		DB.gInst().setAttribute("userInfo", "stars", stars);
	}

	/**
	 * Chooses the polling interval from the local hour plus the server time offset taken from
	 * TOURNAMENT_RATING_DATA.time. That data must be present before the call.
	 */
	public static void setTimer()
	{
		if (ru.dalrenix.egypt.Config.mTimer != null)
		{
			ru.dalrenix.egypt.Config.mTimer.stop();
			ru.dalrenix.egypt.Config.mTimer = null;
		}
		
		Date now = Date.now();
		double serverTime = haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA, "time", true));
		// The float division is floored, so a server clock 90 seconds ahead gives 1 minute and
		// then 0 hours.
		int minutes = ((int)(java.lang.Math.floor((float) (serverTime - now.date.getTime()) / 60000.0F)) );
		int nextDayServer = ((int)(java.lang.Math.floor(minutes / 60.0)) );
		// The server time offset is converted from milliseconds to hours and added to the local hour. If the sum is
		// below 23, polling runs every 30 minutes, otherwise every 5 minutes. For example, with a
		// zero offset, local hour 22 gives 30 minutes and hour 23 gives 5 minutes.
		if ((now.date.getHours() + nextDayServer) < 23)
		{
			// раз в 30 минут
			ru.dalrenix.egypt.Config.mTimer = new Timer(30 * 60 * 1000);
			// Each tick calls _timer, which starts a server request; the Timer itself keeps
			// repeating until setTimer or destroy stops it.
			ru.dalrenix.egypt.Config.mTimer.run = new Closure(Config.class, "_timer");
		}
		else
		{
			// раз в 5 минут
			ru.dalrenix.egypt.Config.mTimer = new Timer(5 * 60 * 1000);
			ru.dalrenix.egypt.Config.mTimer.run = new Closure(Config.class, "_timer");
		}
		
		
	}

	public static void _timer()
	{
		// The server reply arrives asynchronously in clb_getRating.
		ServerExt.gInst().getRating(new Closure(Config.class, "clb_getRating"));
	}


	public static void clb_getRating(Object response)
	{
		// The reply's "now" becomes the new "time" field that setTimer uses to compute the server
		// offset.
		Object time = haxe.lang.Runtime.getField(response, "now", true);
		Object rating = haxe.lang.Runtime.getField(response, "rating", true);
		
		ru.dalrenix.egypt.Config.TOURNAMENT_RATING_DATA = new DynamicObject(new String[]{"rating", "time"}, new Object[]{rating, time}, new String[]{}, new double[]{});
		// Nulls the cached list so the next tournamentRating call rebuilds it from the new data.
		ru.dalrenix.egypt.Config.resetTournamentRating();
		
		// Adds 1 to the stored "rating"/"update" counter through Runtime.plus and writes it back,
		// counting completed polls.
		int updates = haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(DB.gInst().getAttribute("rating", "update"), 1));
		DB.gInst().setAttribute("rating", "update", updates);
		
		// Re-arms the timer so the interval is recomputed from the fresh server time.
		ru.dalrenix.egypt.Config.setTimer();
	}

	// ------------------------------------------------------------------------ //
	// Сортировка
	// ------------------------------------------------------------------------ //
	public static int ratingSort(RatingData a, RatingData b)
	{
		if (a.getScore() > b.getScore()) return - 1;
		if (a.getScore() < b.getScore()) return 1;
		return 0;
	}

	
	public static void __hx_ctor_ru_dalrenix_egypt_Config(Config me)
	{
	}
}
