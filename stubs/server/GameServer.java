// Stand-in for the game's server (ServerExt's ctrl/act GET requests): a plain HTTP server on 127.0.0.1 that checks each request's sig and answers from players kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import haxe.lang.DynamicObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.java.net.JavaServer;
import ru.dalrenix.egypt.data.Levels;
import ru.dalrenix.egypt.data.Settings;

/**
 * Each answer is computed from the request and the sender's player, by the rules of ServerExt's
 * offline branches where they exist. Prices, bonuses and the lives period come from data.Settings,
 * level layouts and score thresholds from data.Levels. Players are keyed by sn and uid; the day is
 * the server's UTC day. A wrong sig gets status 403, an unknown ctrl/act 404: the client shows
 * its retry dialog for both.
 */
public class GameServer
{
	/** The key ServerExt signs with; the server keeps its own copy. */
	private static final String KEY = "4jBqiYxcEdra4Abbdh63evWtvtqnPE";
	private static final String[] ITEMS = {"btCoup", "btExtra", "btJoker", "btNum", "bfMix", "bfJoker", "bfUndo"};
	/** Boosters by their bit in the dat mask of game/get and tournament/get. */
	private static final String[] DAT_ITEMS = {"btExtra", "btJoker", "btCoup", "btNum"};
	/** Wheel segments 0..8: one booster, as WheelFortuneDlg adds locally, or coins on 1, 4 and 7. */
	private static final String[] WHEEL_ITEMS = {"bfUndo", null, "btExtra", "bfJoker", null, "bfMix", "btNum", null, "btJoker"};
	private static final int[] WHEEL_COINS = {0, 50, 0, 0, 100, 0, 0, 150, 0};
	/** The coins of the birthday gift (nothing in the client or Settings names an amount). */
	private static final int BIRTHDAY_GIFT = 100;
	private static final int ROUNDS = 3;
	private static final int RATING_ROWS = 10;

	private static HttpServer sServer;

	private File mStore;

	private final Settings mSettings = new Settings();
	private final Levels mLevels = new Levels();
	private final JavaServer mSigner = new JavaServer(KEY);
	private final Random mRandom = new Random();
	private final Map<String, Player> mPlayers = new HashMap<String, Player>();
	/** Best tournament score of each uid, by day. */
	private final Map<Integer, Map<String, Integer>> mTournaments = new HashMap<Integer, Map<String, Integer>>();

	private static class Player implements Serializable
	{
		/** As computed before birthYear came, so that stores kept earlier still load. */
		private static final long serialVersionUID = 1391638833940276076L;
		final String uid;
		int coins;
		int level = 1;
		int chests;
		String log = "0:0";
		final Map<String, Integer> items = new HashMap<String, Integer>();
		int lives = 5;
		int livesTime;
		int task;
		/** Day of the last user/init, 0 before the first. */
		int visitDay;
		int dayRun;
		int freeSpinDay = -1;
		boolean merged;
		List<String> friends = new ArrayList<String>();
		/** Friends who answered this player's request, each with whether its bonus was taken. */
		final Map<String, Boolean> fromFriends = new LinkedHashMap<String, Boolean>();
		/** Year of the last birthday gift, 0 before the first. */
		int birthYear;

		Player(String uid, int coins)
		{
			this.uid = uid;
			this.coins = coins;
			for (String item : ITEMS)
				items.put(item, 1);
		}
	}

	/**
	 * Stops the server an earlier call started and starts a new one with no players, on a free
	 * port. Returns its URL, "http://127.0.0.1:PORT/".
	 */
	public static synchronized String start() throws IOException
	{
		return start(null);
	}

	/**
	 * As start(), with the players and tournaments kept in the file store (when not null): read
	 * from it if it exists, written to it after each answer, so they outlive the process.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized String start(File store) throws IOException
	{
		if (sServer != null)
			sServer.stop(0);
		final GameServer game = new GameServer();
		game.mStore = store;
		if (store != null && store.exists())
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store)))
			{
				game.mPlayers.putAll((Map<String, Player>) in.readObject());
				game.mTournaments.putAll((Map<Integer, Map<String, Integer>>) in.readObject());
			}
			catch (ClassNotFoundException e)
			{
				throw new IOException(e);
			}
		sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		sServer.createContext("/", game::handle);
		sServer.start();
		return "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		int code = 200;
		String body;
		try
		{
			final Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			final boolean signed = signed(q);
			final Object answer = signed ? answer(q) : null;
			if (answer != null)
			{
				body = json(answer);
				if (mStore != null)
					try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mStore)))
					{
						out.writeObject(mPlayers);
						out.writeObject(mTournaments);
					}
			}
			else
			{
				code = signed ? 404 : 403;
				System.err.println("GameServer: " + code + " for " + exchange.getRequestURI());
				body = "{\"error\":\"" + (signed ? "ctrl/act" : "sig") + "\"}";
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			code = 500;
			body = "{\"error\":\"server\"}";
		}
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	/**
	 * The client encodes nothing, so pairs are split as sent and values are kept raw: the sig was
	 * computed over exactly these texts.
	 */
	private static Map<String, String> query(String raw)
	{
		final Map<String, String> q = new LinkedHashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&"))
			{
				final int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		return q;
	}

	/** The hash JavaServer.getSessionID makes of every field but sig. */
	private boolean signed(Map<String, String> q)
	{
		final DynamicObject fields = new DynamicObject(new String[] { }, new Object[] { }, new String[] { }, new double[] { });
		for (Map.Entry<String, String> e : q.entrySet())
			if (!e.getKey().equals("sig"))
				Runtime.setField(fields, e.getKey(), e.getValue());
		return mSigner.getSessionID(fields).equals(q.get("sig"));
	}

	private Object answer(Map<String, String> q)
	{
		final int now = (int) (System.currentTimeMillis() / 1000);
		final int today = now / 86400;
		final String sn = q.get("sn");
		final String uid = q.get("uid");
		final Player p = mPlayers.computeIfAbsent(sn + ":" + uid, k -> new Player(uid, mSettings.register_bonus));
		final Map<String, Object> a = new LinkedHashMap<String, Object>();

		switch (q.get("ctrl") + "/" + q.get("act"))
		{
			case "user/init":
			{
				// A player whose progress no device has merged yet (sync "0") may merge the
				// device's; a merged one (sync "1") is recovered. The daily bonus is paid on the
				// first visit of a later day.
				final boolean found = p.visitDay > 0;
				Map<String, Object> addCoins = null;
				p.friends = Arrays.asList(q.get("friends").split(","));
				if (!found)
				{
					p.visitDay = today;
					a.put("first_game", 1);
				}
				else if (p.visitDay < today)
				{
					// The prizes of the tournaments of the days since the last visit: w0..w2 for
					// places 1..3, credited here and listed in add_coins.
					int prizes = 0;
					final List<String> won = new ArrayList<String>();
					for (int d = p.visitDay; d < today; d++)
					{
						final List<Map.Entry<String, Integer>> rows = ranked(d);
						for (int i = 0; i < Math.min(3, rows.size()); i++)
							if (rows.get(i).getKey().equals(uid))
							{
								prizes += Runtime.toInt(mSettings.tournament_winner_bonus.__get(i));
								won.add("w" + i);
							}
					}
					if (prizes > 0)
					{
						p.coins += prizes;
						addCoins = row("val", prizes, "list", String.join(",", won));
					}
					p.dayRun = (p.visitDay == today - 1) ? p.dayRun + 1 : 1;
					p.visitDay = today;
					p.coins += Runtime.toInt(mSettings.daily_bonus.__get(Math.min(p.dayRun, mSettings.daily_bonus.length) - 1));
					a.put("day", p.dayRun);
				}
				// The birthday gift, once a year, when data (sex | month << 2 | day << 6, month
				// from 1) holds today's day and month; 69 is the client's placeholder, no birthday.
				final int birth = num(q, "data");
				final LocalDate date = LocalDate.now(ZoneOffset.UTC);
				if (birth != 69 && (birth >> 2 & 15) == date.getMonthValue() && birth >> 6 == date.getDayOfMonth()
					&& p.birthYear < date.getYear())
				{
					p.birthYear = date.getYear();
					p.coins += BIRTHDAY_GIFT;
					a.put("gifts", Arrays.asList(Arrays.asList("birth", BIRTHDAY_GIFT)));
				}
				lives(p, false, now);
				final Map<String, Object> user = new LinkedHashMap<String, Object>();
				user.put("sync", p.merged ? "1" : "0");
				user.put("coins", p.coins);
				user.put("data", p.log);
				user.put("level", p.level);
				user.put("chests", p.chests);
				user.putAll(p.items);
				user.put("lives", p.lives);
				user.put("time", p.livesTime);
				user.put("stamp", now);
				user.put("task", p.task);
				if (addCoins != null)
					user.put("add_coins", addCoins);
				a.put("user", user);
				a.put("stamp", now);
				final List<Object> friends = new ArrayList<Object>();
				for (String friendUid : p.friends)
				{
					final Player friend = mPlayers.get(sn + ":" + friendUid);
					if (friend != null && friend != p)
						friends.add(row("uid", friend.uid, "level", friend.level, "data", friend.log));
				}
				a.put("friends", friends);
				if (!p.fromFriends.isEmpty())
				{
					final List<String> taken = new ArrayList<String>();
					for (boolean t : p.fromFriends.values())
						taken.add(t ? "1" : "0");
					a.put("from_friends", String.join(",", p.fromFriends.keySet()));
					a.put("coins_from", String.join(",", taken));
				}
				if (p.freeSpinDay < today)
					a.put("fortune", 1);
				return a;
			}
			case "data/get":
			{
				// The offline answer's settings, plus tournamentOn and the tournament rating.
				final Map<String, Object> s = new LinkedHashMap<String, Object>();
				s.put("cost_wheel_fortune", mSettings.cost_wheel_fortune);
				s.put("cost_tournament", mSettings.cost_tournament);
				s.put("has_sale_coins", mSettings.has_sale_coins);
				s.put("tournament_winner_bonus", mSettings.tournament_winner_bonus);
				s.put("delay_display_tips", mSettings.delay_display_tips);
				s.put("display_time_tips", mSettings.display_time_tips);
				s.put("register_bonus", mSettings.register_bonus);
				s.put("invitation_bonus", mSettings.invitation_bonus);
				s.put("d_r_l_a_r", mSettings.d_r_l_a_r);
				s.put("pul", mSettings.pul);
				s.put("request", mSettings.request);
				s.put("invitation", mSettings.invitation);
				s.put("price_items", mSettings.price_items);
				s.put("price_shop", mSettings.price_shop);
				s.put("daily_bonus", mSettings.daily_bonus);
				s.put("task_bonus", mSettings.task_bonus);
				s.put("bonus_chest", mSettings.bonus_chest);
				s.put("tournamentOn", true);
				a.put("settings", s);
				a.put("levels", mLevels.listLevelInfo);
				a.put("price_coins", prices(sn));
				a.put("now", System.currentTimeMillis());
				a.put("rating", rating(today, uid));
				// Yesterday's three best: "uid_score_date_uid2_uid3", date in seconds.
				final List<Map.Entry<String, Integer>> wins = ranked(today - 1);
				if (wins.size() >= 3)
					a.put("wins", wins.get(0).getKey() + "_" + wins.get(0).getValue() + "_" + ((today - 1) * 86400)
						+ "_" + wins.get(1).getKey() + "_" + wins.get(2).getKey());
				return a;
			}
			case "data/merge":
			{
				// Taken once per player: the merged progress replaces the server's, the device's
				// coins are added to it.
				int add = -1;
				if (!p.merged)
				{
					p.merged = true;
					p.level = num(q, "lvl");
					p.log = q.get("log");
					p.chests = num(q, "chst");
					p.items.put("btCoup", num(q, "btcp"));
					p.items.put("btExtra", num(q, "btxtr"));
					p.items.put("btJoker", num(q, "btjkr"));
					p.items.put("btNum", num(q, "btnm"));
					p.items.put("bfMix", num(q, "bfmx"));
					p.items.put("bfJoker", num(q, "bfjkr"));
					p.items.put("bfUndo", num(q, "bfnd"));
					add = num(q, "cns");
					p.coins += add;
				}
				a.put("add", add);
				a.put("coins", p.coins);
				return a;
			}
			case "user/coins":
			{
				// idx k > 0: price pack k - 1 was bought.
				final int idx = num(q, "idx");
				if (idx > 0 && idx <= prices(sn).size())
					p.coins += Runtime.toInt(Reflect.field(prices(sn).get(idx - 1), "coins"));
				a.put("coins", p.coins);
				return a;
			}
			case "purchase/status":
			{
				// Sent only by a device without a social network: its coins are kept there, so
				// this reports the balance the purchase gives.
				a.put("order", q.get("order"));
				a.put("coins", num(q, "coins") + ("success".equals(q.get("status")) ? num(q, "amount") : 0));
				return a;
			}
			case "lives/get":
			{
				lives(p, false, now);
				a.put("lives", p.lives);
				a.put("time", p.livesTime);
				a.put("stamp", now);
				return a;
			}
			case "paidoperations/shop":
			{
				// Pack idx of price_shop adds its amount to each of its two items; coins -1: too
				// poor.
				final int idx = num(q, "idx");
				final Object pack = (idx >= 0 && idx < mSettings.price_shop.length) ? mSettings.price_shop.__get(idx) : null;
				int coins = -1;
				int amount0 = 0;
				int amount1 = 0;
				if (pack != null && p.coins >= Runtime.toInt(Reflect.field(pack, "cost")))
				{
					final Array items = (Array) Reflect.field(pack, "items");
					final int amount = Runtime.toInt(Reflect.field(pack, "amount"));
					amount0 = p.items.merge((String) items.__get(0), amount, Integer::sum);
					amount1 = p.items.merge((String) items.__get(1), amount, Integer::sum);
					p.coins -= Runtime.toInt(Reflect.field(pack, "cost"));
					coins = p.coins;
				}
				a.put("amount0", amount0);
				a.put("amount1", amount1);
				a.put("coins", coins);
				a.put("idx", idx);
				return a;
			}
			case "paidoperations/buy":
			{
				// One booster, or a full stock of lives, at its price_items price; coins -1: too
				// poor.
				final String item = q.get("item");
				final boolean lives = "lives".equals(item);
				int amount = lives ? 0 : p.items.getOrDefault(item, 0);
				int coins = -1;
				if ((lives || p.items.containsKey(item)) && p.coins >= Runtime.toInt(Reflect.field(mSettings.price_items, item)))
				{
					p.coins -= Runtime.toInt(Reflect.field(mSettings.price_items, item));
					coins = p.coins;
					if (lives)
					{
						p.lives = 5;
						p.livesTime = 0;
						amount = 5;
					}
					else
						p.items.put(item, ++amount);
				}
				a.put("item", item);
				a.put("amount", amount);
				a.put("coins", coins);
				return a;
			}
			case "paidoperations/use":
			case "paidoperations/buyAndUse":
			{
				// buyAndUse first buys one if the coins allow; then one is spent, never below 0.
				final String item = q.get("item");
				int amount = 0;
				if (p.items.containsKey(item))
				{
					final int cost = Runtime.toInt(Reflect.field(mSettings.price_items, item));
					if ("buyAndUse".equals(q.get("act")) && p.coins >= cost)
					{
						p.coins -= cost;
						p.items.merge(item, 1, Integer::sum);
					}
					amount = Math.max(0, p.items.get(item) - 1);
					p.items.put(item, amount);
				}
				a.put("item", item);
				a.put("amount", amount);
				a.put("coins", p.coins);
				return a;
			}
			case "chests/get":
			{
				// Chest idx opens once the log's stars reach idx * 30 and pays bonus_chest;
				// chests -1: refused.
				final int idx = num(q, "item");
				int stars = 0;
				for (String entry : p.log.split(","))
					stars += Integer.parseInt(entry.split(":")[1]);
				int chests = -1;
				if (stars >= idx * 30 && (p.chests & (1 << idx)) == 0)
				{
					p.chests |= 1 << idx;
					p.coins += mSettings.bonus_chest;
					chests = p.chests;
				}
				a.put("chests", chests);
				a.put("coins", p.coins);
				return a;
			}
			case "coins/friend":
			{
				// The bonus of a friend who answered this player's request, once.
				final String friend = q.get("friend");
				int add = 0;
				if (Boolean.FALSE.equals(p.fromFriends.get(friend)))
				{
					p.fromFriends.put(friend, true);
					add = Runtime.toInt(Reflect.field(mSettings.request, "amount"));
					p.coins += add;
				}
				a.put("add", add);
				a.put("friend", friend);
				a.put("coins", p.coins);
				return a;
			}
			case "requests/go":
			{
				// This player answered request_uid's request: request_uid may take a bonus for it.
				final Player requester = mPlayers.get(sn + ":" + q.get("request_uid"));
				final boolean added = requester != null && requester != p && !requester.fromFriends.containsKey(uid);
				if (added)
					requester.fromFriends.put(uid, false);
				a.put("add", added ? 1 : 0);
				return a;
			}
			case "game/get":
			{
				// sts -1: a level not open to the player or a chosen booster out of stock; 0: no
				// booster; 1: each chosen booster spent once.
				final int lvl = num(q, "lvl");
				final boolean open = lvl >= 1 && lvl <= Math.min(p.level, mLevels.listLevelInfo.length);
				final int sts = open ? spendBoosters(p, num(q, "dat")) : -1;
				if (open)
					a.put("data", mLevels.get_levelExtInfo(lvl));
				putBoosters(a, p);
				a.put("game_id", sts > -1 ? 2 + mRandom.nextInt(9999998) : 0);
				a.put("sts", sts);
				return a;
			}
			case "game/comple":
			{
				completeGame(a, p, q, now);
				return a;
			}
			case "tournament/get":
			{
				// Round 1 costs cost_tournament coins. Each round of the day plays a level of
				// Levels picked by day and round.
				final int rnd = num(q, "rnd");
				final int cost = (rnd == 1) ? mSettings.cost_tournament : 0;
				int sts = -1;
				if (rnd >= 1 && rnd <= ROUNDS && p.coins >= cost)
				{
					sts = spendBoosters(p, num(q, "dat"));
					if (sts > -1)
					{
						p.coins -= cost;
						if (cost > 0)
							sts = 1;
						a.put("data", mLevels.get_levelExtInfo((today * ROUNDS + rnd - 1) % mLevels.listLevelInfo.length + 1));
					}
				}
				putBoosters(a, p);
				a.put("game_id", sts > -1 ? 2 + mRandom.nextInt(9999998) : 0);
				a.put("sts", sts);
				return a;
			}
			case "tournament/comple":
			{
				// status 1: round done, the next follows; 2: the tournament is over (last round
				// or a "fail") and its score counts for the day's rating.
				final boolean over = !"compl".equals(q.get("status")) || num(q, "level") >= ROUNDS;
				if (over)
					day(today).merge(uid, num(q, "score"), Math::max);
				a.put("status", over ? 2 : 1);
				a.put("rating", rating(today, uid));
				a.put("now", System.currentTimeMillis());
				return a;
			}
			case "fortune/wheel":
			{
				// The day's first spin is free, later ones cost cost_wheel_fortune; fortune -1:
				// too poor.
				final boolean free = p.freeSpinDay < today;
				int fortune = -1;
				if (free || p.coins >= mSettings.cost_wheel_fortune)
				{
					if (free)
						p.freeSpinDay = today;
					else
						p.coins -= mSettings.cost_wheel_fortune;
					fortune = mRandom.nextInt(9);
					p.coins += WHEEL_COINS[fortune];
					if (WHEEL_ITEMS[fortune] != null)
						p.items.merge(WHEEL_ITEMS[fortune], 1, Integer::sum);
				}
				a.put("fortune", fortune);
				a.put("coins", p.coins);
				return a;
			}
			case "rating/tournament_daily":
			{
				a.put("now", System.currentTimeMillis());
				a.put("rating", rating(today, uid));
				return a;
			}
			case "task/check":
			{
				// 3 friends in the game and group membership pay task_bonus once; coins -1: not
				// done.
				if (p.task == 0 && num(q, "frnds") >= 3 && num(q, "mmbr") == 1)
				{
					p.task = 1;
					p.coins += mSettings.task_bonus;
				}
				a.put("coins", p.task == 1 ? p.coins : -1);
				a.put("task", p.task);
				return a;
			}
			case "user/sda":
			{
				// No reward size is known here: the balance is reported unchanged.
				a.put("coins", p.coins);
				return a;
			}
			default:
				return null;
		}
	}

	/**
	 * ServerExt's offline game/comple: "compl" with the score packed in data (bits 15+) not below
	 * the minimum packed with it (bits 2-14) is a win that keeps the best score and the sent stars
	 * (bits 0-1) in the log and may open the next level (past every 20th level only with 50 stars
	 * per block of 20); anything else costs a life and gives status 2. Status 0 answers a level
	 * not open to the player.
	 */
	private void completeGame(Map<String, Object> a, Player p, Map<String, String> q, int now)
	{
		final int level = num(q, "level");
		final int dat = num(q, "data");
		final int score = (dat >> 15) & 0x3FFF;
		int status = 0;
		int stars = 0;
		int lastLevel = 0;
		int needStars = 0;
		String data = "";
		if (level >= 1 && level <= p.level)
		{
			if ("compl".equals(q.get("status")) && score >= ((dat >> 2) & 0x1FFF))
			{
				status = 1;
				stars = dat & 3;
				final List<String> log = new ArrayList<String>(Arrays.asList(p.log.split(",")));
				final String[] entry = log.get(level - 1).split(":");
				log.set(level - 1, Math.max(Integer.parseInt(entry[0]), score) + ":" + Math.max(Integer.parseInt(entry[1]), stars));
				final boolean milestone = p.level % 20 == 0;
				if (level == p.level || (level < p.level && milestone))
				{
					if (num(q, "last") > p.level)
					{
						final int block = (p.level + 19) / 20;
						int sum = 0;
						for (String e : log)
							sum += Integer.parseInt(e.split(":")[1]);
						final int blockEnd = (block * 20 <= log.size()) ? Integer.parseInt(log.get(block * 20 - 1).split(":")[1]) : 0;
						if (milestone && (50 * block > sum || blockEnd <= 0))
							needStars = (level == p.level) ? 1 : 0;
						else
						{
							if (log.size() > p.level)
								log.set(p.level, "0:0");
							else
								log.add("0:0");
							p.level++;
						}
					}
					else
						lastLevel = 1;
				}
				data = p.log = String.join(",", log);
				lives(p, false, now);
			}
			else
			{
				status = 2;
				lives(p, true, now);
			}
		}
		a.put("data", data);
		a.put("coins", p.coins);
		a.put("last_level", lastLevel);
		a.put("level", p.level);
		a.put("lives", p.lives);
		a.put("need_stars", needStars);
		a.put("stamp", now);
		a.put("stars", stars);
		a.put("status", status);
		a.put("time", p.livesTime);
	}

	/**
	 * ServerExt.change_lives on the player: a life comes back every pul seconds up to 5, counted
	 * from livesTime (0 while the stock is full); spending from a full stock starts the clock.
	 */
	private void lives(Player p, boolean spend, int now)
	{
		if (spend && p.lives >= 5)
			p.livesTime = now;
		else if (p.lives < 5 && now - p.livesTime >= mSettings.pul)
		{
			final int back = (now - p.livesTime) / mSettings.pul;
			p.lives += back;
			p.livesTime += back * mSettings.pul;
		}
		if (spend)
			p.lives = Math.max(0, p.lives - 1);
		if (p.lives >= 5)
		{
			p.lives = 5;
			p.livesTime = 0;
		}
	}

	/**
	 * The coin packs of data/get. On vk the client reads them from row 1 (BuyCoinsDlg rows 1-4,
	 * SaleDlg row 5): the list has one row more in front, the first pack again.
	 */
	private List<Object> prices(String sn)
	{
		final List<Object> prices = new ArrayList<Object>(Arrays.asList(items(mSettings.price_coins)));
		if ("vk".equals(sn))
			prices.add(0, prices.get(0));
		return prices;
	}

	/** -1 when a chosen booster is out of stock (nothing spent), 0 when none is chosen, else 1. */
	private static int spendBoosters(Player p, int dat)
	{
		for (int i = 0; i < DAT_ITEMS.length; i++)
			if ((dat >> i & 1) != 0 && p.items.get(DAT_ITEMS[i]) <= 0)
				return -1;
		for (int i = 0; i < DAT_ITEMS.length; i++)
			if ((dat >> i & 1) != 0)
				p.items.merge(DAT_ITEMS[i], -1, Integer::sum);
		return (dat & 15) != 0 ? 1 : 0;
	}

	private static void putBoosters(Map<String, Object> a, Player p)
	{
		a.put("coins", p.coins);
		a.put("cop", p.items.get("btCoup"));
		a.put("ext", p.items.get("btExtra"));
		a.put("jkr", p.items.get("btJoker"));
		a.put("num", p.items.get("btNum"));
	}

	private Map<String, Integer> day(int day)
	{
		return mTournaments.computeIfAbsent(day, d -> new HashMap<String, Integer>());
	}

	private List<Map.Entry<String, Integer>> ranked(int day)
	{
		final List<Map.Entry<String, Integer>> rows = new ArrayList<Map.Entry<String, Integer>>(day(day).entrySet());
		rows.sort((x, y) -> y.getValue() - x.getValue());
		return rows;
	}

	/** [the day's best rows {uid, score, place}, [the player's own row] or []]; place counts from 1. */
	private List<Object> rating(int day, String uid)
	{
		final List<Object> top = new ArrayList<Object>();
		final List<Object> own = new ArrayList<Object>();
		final List<Map.Entry<String, Integer>> rows = ranked(day);
		for (int i = 0; i < rows.size(); i++)
		{
			final Map<String, Object> r = row("uid", rows.get(i).getKey(), "score", rows.get(i).getValue(), "place", i + 1);
			if (i < RATING_ROWS)
				top.add(r);
			if (rows.get(i).getKey().equals(uid))
				own.add(r);
		}
		return Arrays.asList(top, own);
	}

	private static Map<String, Object> row(Object... pairs)
	{
		final Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2)
			r.put((String) pairs[i], pairs[i + 1]);
		return r;
	}

	/** A number field as the client writes it: an int, or a Double's text for the odd large value. */
	private static int num(Map<String, String> q, String key)
	{
		return (int) Double.parseDouble(q.get(key));
	}

	/** JSON of Java maps and lists and of the Haxe objects and arrays that Settings and Levels hold. */
	private static String json(Object value)
	{
		final StringBuilder out = new StringBuilder();
		json(out, value);
		return out.toString();
	}

	private static void json(StringBuilder out, Object value)
	{
		if (value == null || value instanceof Boolean)
			out.append(value);
		else if (value instanceof Number)
		{
			final double d = ((Number) value).doubleValue();
			out.append(d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d));
		}
		else if (value instanceof String)
		{
			out.append('"');
			for (char c : ((String) value).toCharArray())
			{
				if (c == '"' || c == '\\')
					out.append('\\').append(c);
				else if (c < ' ')
					out.append(String.format("\\u%04x", (int) c));
				else
					out.append(c);
			}
			out.append('"');
		}
		else if (value instanceof Map || value instanceof List || value instanceof Array)
		{
			final boolean map = value instanceof Map;
			final List<?> list = map ? new ArrayList<Object>(((Map<?, ?>) value).entrySet())
				: (value instanceof List) ? (List<?>) value : Arrays.asList(items((Array) value));
			out.append(map ? '{' : '[');
			for (int i = 0; i < list.size(); i++)
			{
				if (i > 0)
					out.append(',');
				if (map)
				{
					final Map.Entry<?, ?> e = (Map.Entry<?, ?>) list.get(i);
					json(out, e.getKey());
					out.append(':');
					json(out, e.getValue());
				}
				else
					json(out, list.get(i));
			}
			out.append(map ? '}' : ']');
		}
		else
		{
			// A Haxe object: its fields by name.
			final Map<String, Object> fields = new LinkedHashMap<String, Object>();
			final Array<String> names = Reflect.fields(value);
			for (int i = 0; i < names.length; i++)
				fields.put(names.__get(i), Reflect.field(value, names.__get(i)));
			json(out, fields);
		}
	}

	private static Object[] items(Array array)
	{
		final Object[] items = new Object[array.length];
		for (int i = 0; i < array.length; i++)
			items[i] = array.__get(i);
		return items;
	}
}
