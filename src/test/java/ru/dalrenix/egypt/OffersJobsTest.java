package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import haxe.root.Array;
import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.java.ui.dialogs.JavaDlg;
import ru.dalrenix.egypt.structures.SaleData;
import ru.dalrenix.egypt.ui.dialogs.WheelFortuneDlg;
import ru.dalrenix.egypt.ui.screens.ConnectionScr;
import ru.dalrenix.egypt.ui.screens.MainScr;
import server.GameServer;

/**
 * The offers of a synchronized session (VK user 100001 on the game server stand-in): the chain of
 * dialogs at the session's start, and the wheel of fortune.
 */
@RunWith(AppRunner.class)
public class OffersJobsTest {

    /**
     * The player last came yesterday, the second day in a row, and won
     * yesterday's tournament; today is its birthday. Its next session opens the daily bonus for
     * day 2, the tournament prize credited while away (200), the wheel, yesterday's winners, the
     * birthday gift (100) and the sale, one after the other as each closes, and ends on the map
     * with the server's balance. The map's inactivity popup shows those winners.
     */
    @Test
    public void aNewSessionOpensItsOffersOneAfterTheOther() throws Exception {
        Harness h = ShopJobsTest.toMap(null);
        GameServer game = ownServer();
        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        SocialJobsTest.waitMap(h, "300");

        int today = ShopJobsTest.now() / 86400;
        Object player = field(game, "mPlayers", Map.class).get("vk:" + SocialJobsTest.VK_USER);
        set(player, "visitDay", today - 1);
        set(player, "dayRun", 1);
        Map<String, Integer> yesterday = new HashMap<String, Integer>();
        yesterday.put(SocialJobsTest.VK_USER, 900);
        yesterday.put("100002", 700);
        yesterday.put("100003", 500);
        field(game, "mTournaments", Map.class).put(today - 1, yesterday);

        // The VK user's birthday is today (the server's UTC day).
        File vk = File.createTempFile("vk-data", ".json");
        LocalDate date = LocalDate.now(ZoneOffset.UTC);
        Files.writeString(vk.toPath(), Files.readString(Paths.get("stubs/vk/vk-data.json"))
                .replace("30.2.1991", date.getDayOfMonth() + "." + date.getMonthValue() + ".1991"));
        vk.deleteOnExit();
        System.setProperty("vk.data", vk.getPath());

        // The app's next start (its map reloaded through ConnectionScr, with enterTheGame as a new
        // process has it); the sale as data/get gives it.
        h.runUntil(() -> false, 2000);
        Config.enterTheGame = true;
        int now = ShopJobsTest.now();
        Config.SALE_COINS = new Array<SaleData>(new SaleData[] { new SaleData(now - 60, now + 3600) });
        h.kernel().getLoaderScr().setTarget(new ConnectionScr());
        h.kernel().changeScreen(h.kernel().getLoaderScr());

        assertNotNull(h.screen(), h.waitFor("text", null, "Day 2", 20000));
        assertEquals(403, coins());
        close(h, "DailyBonusDlg");
        close(h, "AddedCoinsDlg");
        assertEquals(603, coins());
        close(h, "WheelFortuneDlg");
        assertNotNull(h.screen(), h.waitFor("text", null, "900 points", 5000));
        close(h, "TournamentWinnersDlg");
        assertNotNull(h.screen(), h.waitFor("text", null, "You got 100 coins.", 5000));
        close(h, "GiftDlg");
        close(h, "SaleDlg");
        assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "603"));

        // Minutes without a touch: the winners popup (a 70 % chance each).
        assertTrue(inactive(h, 20));
        close(h, "TournamentWinnersDlg");
        h.stop();
    }

    @After
    public void defaultVkData() {
        System.clearProperty("vk.data");
    }

    /**
     * The day's first spin is free; the wheel stops on the segment the server chose and the
     * balance and boosters are the server's. The next spin costs 80 coins. When the web game has
     * spent the coins meanwhile, the server refuses the spin: the wheel stays and the coin shop
     * opens. Without tournament winners the map's inactivity timer opens no popup.
     */
    @Test
    public void theWheelStopsOnTheServersPrizeAndTheNextSpinCosts() throws Exception {
        Harness h = ShopJobsTest.toMap(null);
        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        SocialJobsTest.waitMap(h, "300");
        assertFalse(inactive(h, 20));

        h.tap(ShopJobsTest.named(h, "FortuneBtn"));
        assertNotNull(h.screen(), h.waitFor("text", null, "Free", 5000));
        int boosters = boosters();
        int fortune = spin(h, "Spin");
        assertEquals(serverCoins(), coins());
        assertEquals(boosters + (isCoins(fortune) ? 0 : 1), boosters());
        assertTrue("free: " + coins(), isCoins(fortune) ? coins() > 300 : coins() == 300);

        assertNotNull(h.screen(), h.waitFor("text", null, "Cost: 80 coins", 5000));
        int before = coins();
        fortune = spin(h, "Spin again");
        assertEquals(serverCoins(), coins());
        int prize = coins() - (before - 80);
        assertTrue("prize " + prize + " on " + fortune, isCoins(fortune) ? prize > 0 : prize == 0);

        while (serverCoins() >= 80) {
            SocialJobsTest.request("ctrl", "paidoperations", "act", "buy", "item", "bfMix", "idx", "1", "game_id", "0", "coins", "0");
        }
        WheelFortuneDlg wheel = wheel();
        float rotation = wheel.mWheel.getRotation();
        h.tap(button(h, "WheelFortuneDlg", "DialogBtn"));
        assertTrue(h.screen(), h.runUntil(() -> h.dialogs().contains("BuyCoinsDlg"), 5000));
        assertEquals(rotation, wheel.mWheel.getRotation(), 0f);
        h.stop();
    }

    /**
     * The wheel dialog's spin button (with this label), until the prize dialog is taken; the
     * segment the server chose, on which the wheel stopped.
     */
    static int spin(Harness h, String label) {
        h.tap(h.waitFor("button", "DialogBtn", label, 5000));
        assertNotNull(h.screen(), h.waitFor("button", "DialogBtn", "Take", 15000));
        WheelFortuneDlg wheel = wheel();
        assertEquals(wheel.mFortune * 40 + 5, wheel.mWheel.getRotation() % 360, 0.01f);
        h.tap(h.find("button", "DialogBtn", "Take"));
        assertTrue(h.screen(), h.runUntil(() -> !h.dialogs().contains("BonusFortuneDlg"), 5000));
        return wheel.mFortune;
    }

    static WheelFortuneDlg wheel() {
        if (Dialogs.gInst().getActiveDialog() instanceof WheelFortuneDlg) return (WheelFortuneDlg) Dialogs.gInst().getActiveDialog();
        Array<JavaDlg> open = Dialogs.gInst().mDisplayListOfDialogs;
        for (int i = 0; i < open.length; i++) {
            if (open.__get(i) instanceof WheelFortuneDlg) return (WheelFortuneDlg) open.__get(i);
        }
        throw new AssertionError("no wheel");
    }

    /** Segments 1, 4 and 7 pay coins, the others a booster. */
    static boolean isCoins(int fortune) {
        return fortune == 1 || fortune == 4 || fortune == 7;
    }

    static int boosters() {
        int sum = 0;
        for (String item : new String[] { "bfUndo", "btExtra", "bfJoker", "bfMix", "btNum", "btJoker" }) {
            sum += haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", item));
        }
        return sum;
    }

    static int serverCoins() throws IOException {
        String answer = SocialJobsTest.request("ctrl", "user", "act", "coins", "idx", "0", "dif", "0", "stm", "0");
        return Integer.parseInt(answer.replaceAll(".*\"coins\":(-?\\d+).*", "$1"));
    }

    static Harness.Shown button(Harness h, String dialog, String name) {
        for (Harness.Shown s : h.shown()) {
            if (dialog.equals(s.dialog) && "button".equals(s.kind) && s.name.startsWith(name)) return s;
        }
        return null;
    }

    /** This dialog opens, and its close button closes it (so the next may follow). */
    static void close(Harness h, String dialog) {
        assertTrue(h.screen(), h.runUntil(() -> button(h, dialog, "CloseBtn") != null, 10000));
        h.runUntil(() -> false, Harness.SETTLE_MS * 2);
        h.tap(button(h, dialog, "CloseBtn"));
        assertTrue(h.screen(), h.runUntil(() -> !h.dialogs().contains(dialog), 5000));
    }

    /**
     * The map's inactivity timer fires up to times times, each after its popup (if any) was
     * closed; whether a dialog opened.
     */
    static boolean inactive(Harness h, int times) {
        for (int i = 0; i < times; i++) {
            ((MainScr) h.kernel().mCurrentScr)._inactivityTimer();
            h.frame();
            if (!h.dialogs().isEmpty()) return true;
        }
        return false;
    }

    static int coins() {
        return haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
    }

    /**
     * A game server stand-in of this test's own in place of the one Harness started (before any
     * request reached it), so that its players can be read and set.
     */
    static GameServer ownServer() throws ReflectiveOperationException {
        GameServer game = new GameServer();
        Field server = GameServer.class.getDeclaredField("sServer");
        server.setAccessible(true);
        HttpServer http = (HttpServer) server.get(null);
        Method handle = GameServer.class.getDeclaredMethod("handle", HttpExchange.class);
        handle.setAccessible(true);
        http.removeContext("/");
        http.createContext("/", exchange -> {
            try {
                handle.invoke(game, exchange);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        });
        return game;
    }

    static <T> T field(Object o, String name, Class<T> type) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(o));
    }

    static void set(Object o, String name, int value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(o, value);
    }
}
