package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.java.net.IAdView;
import ru.dalrenix.basis.java.util.ICallback;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.controls.addedCoinsLst.ItemForAchievementsLst;
import ru.dalrenix.egypt.ui.dialogs.BuyCoinsDlg;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * Coins, lives, the shop, purchases, the rewarded video and achievements, each played from the
 * start: level 1 opens first, and leaving it (one life spent) shows the level map with 150 coins.
 */
@RunWith(AppRunner.class)
public class ShopJobsTest {

    /** Lives, with the offline lives rules it rests on (ServerExt.change_lives). */
    @Test
    public void livesComeBackAndAreBoughtForCoins() {
        // 4 lives stored, the last taken 3525 s ago: the next comes back 15 s from now.
        Harness h = toMap(g -> PrefsExt.gInst().setLives("" + (now() - 3525) + "4"));
        assertTrue(h.runUntil(() -> label(h, "UserLifeBtn").startsWith("3/5 00:"), 3000));
        assertTrue("a life comes back", h.runUntil(() -> label(h, "UserLifeBtn").startsWith("4/5 59:"), 60000));

        h.tap(named(h, "UserLifeBtn"));
        h.tap(h.waitFor("button", "BuyLifeBtn_0", "Buy 100", 5000));
        assertTrue(h.runUntil(() -> label(h, "UserLifeBtn").equals("5/5 Full"), 5000));
        assertEquals(50, coins());

        DB.gInst().setAttribute("lives", "number", 4);
        h.tap(named(h, "UserLifeBtn"));
        h.tap(h.waitFor("button", "BuyLifeBtn_0", "Buy 100", 5000));
        assertTrue("too few coins: the coin shop instead", h.runUntil(() -> h.dialogs().contains("BuyCoinsDlg"), 5000));
        assertEquals(50, coins());
        assertEquals(4, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "number")));

        // One life per 3540 s elapsed, the rest of the time kept; never above 5.
        int t = now() - 2 * 3540 - 100;
        PrefsExt.gInst().setLives("" + t + "2");
        Object lives = ServerExt.gInst().change_lives(0);
        assertEquals(4, haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(lives, "number", true)));
        assertEquals(t + 2 * 3540, haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(lives, "last_update", true)));
        PrefsExt.gInst().setLives("" + (now() - 9 * 3540) + "1");
        assertEquals(5, haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(ServerExt.gInst().change_lives(0), "number", true)));
        h.stop();
    }

    /** Prices from the billing products; an unpaid or refused purchase leaves the coins. */
    @Test
    public void coinsAreCreditedOnlyForAPaidPurchase() {
        Harness h = toMap(null);
        h.tap(named(h, "PlusBtn"));
        Harness.Shown pack0 = h.waitFor("button", "BuyCoinsBtn_1[0]", "125 coins for 29 RUB", 5000);
        assertNotNull(pack0);
        assertNotNull(h.find("button", "BuyCoinsBtn_1[3]", "1500 coins + 200 bonus for 229 RUB"));

        h.tap(pack0);
        settle(h, 1000);
        assertTrue(h.dialogs().contains("BuyCoinsDlg"));
        assertEquals(150, coins());

        // Two taps within one frame: the second finds the first purchase still open ("busy").
        BuyCoinsDlg dlg = actors(h, BuyCoinsDlg.class).get(0);
        dlg._clickBuyCoinsBtn(dlg.mListBuyCoinsBtn.__get(0));
        dlg._clickBuyCoinsBtn(dlg.mListBuyCoinsBtn.__get(0));
        settle(h, 1000);
        assertTrue(h.dialogs().contains("BuyCoinsDlg"));
        assertEquals(150, coins());

        BillingClient.paid = true;
        try {
            h.tap(named(h, "BuyCoinsBtn_1[3]"));
            h.tap(h.waitFor("button", "DialogBtn", "OK", 8000));
        } finally {
            BillingClient.paid = false;
        }
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));
        assertEquals(150 + 1700, coins());
        assertEquals(1, PrefsExt.gInst().getUser().getNumPurchases());
        assertEquals("1850", named(h, "UserCoinsBtn").text);
        h.stop();
    }

    /** For a VK player: a pack shows the price of, and buys, the pack's own Play product. */
    @Test
    public void vkPackShowsAndBuysItsOwnProduct() {
        Harness h = toVkMap();
        List<String> bought = new ArrayList<String>();
        AndroidLauncher app = (AndroidLauncher) Gdx.app;
        app.payments = new Payments(app, h.kernel()) {
            @Override public void buyItem(int i, ICallback c) { bought.add(Constants.LIST_SKU_NAMES[i]); super.buyItem(i, c); }
        };
        h.tap(named(h, "PlusBtn"));
        BillingClient.paid = true;
        try {
            h.tap(h.waitFor("button", "BuyCoinsBtn_1[4]", "1500 coins + 200 bonus for 229 RUB", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "OK", 8000));
        } finally {
            BillingClient.paid = false;
        }
        assertEquals("[coins_1500]", bought.toString());
        assertEquals(300 + 1700, coins());
        h.stop();
    }

    /** The sale the game keeps in Config.FINAL_SALE_TIME (here 15 minutes, as its random sale). */
    @Test
    public void salePackCountsDownAndIsCreditedWhenPaid() {
        Config.FINAL_SALE_TIME = now() + 900;
        try {
            Harness h = toMap(null);
            assertTrue(named(h, "SaleBtn").text.startsWith("Sale! Ends in 00:14:"));
            h.tap(named(h, "SaleBtn"));
            Harness.Shown buy = h.waitFor("button", "DialogBtn", "Buy", 5000);
            assertNotNull(h.find("text", null, "500 coins at a special price!"));
            assertNotNull(h.find("text", null, "49 dollars"));
            assertNotNull(h.find("text", null, "72 dollars"));
            String left = timerText(h);
            assertTrue(left, left.startsWith("Ends in 00:14:"));
            assertTrue("counts down", h.runUntil(() -> !timerText(h).equals(left), 3000));

            h.tap(buy);
            settle(h, 1000);
            assertTrue(h.dialogs().contains("SaleDlg"));
            assertEquals(150, coins());

            BillingClient.paid = true;
            try {
                h.tap(buy);
                h.tap(h.waitFor("button", "DialogBtn", "OK", 8000));
            } finally {
                BillingClient.paid = false;
            }
            assertFalse(h.dialogs().contains("SaleDlg"));
            assertEquals(150 + 500, coins());
            h.stop();
        } finally {
            Config.FINAL_SALE_TIME = 0;
        }
    }

    /** The sale for a VK player: Buy asks for the offline sale's product; unpaid, the coins stay. */
    @Test
    public void vkSaleBuyUnpaidLeavesTheCoins() {
        Config.FINAL_SALE_TIME = now() + 900;
        Harness h = toVkMap();
        h.tap(named(h, "SaleBtn"));
        h.tap(h.waitFor("button", "DialogBtn", "Buy", 5000));
        settle(h, 1000);
        assertTrue(h.dialogs().contains("SaleDlg"));
        assertEquals(300, coins());
        h.stop();
    }

    /** A bundle costs its coins and adds both its boosters; too few coins opens the coin shop. */
    @Test
    public void shopBundleAddsBothItemsForItsCost() {
        Harness h = toMap(null);
        h.tap(named(h, "ShopBtn"));
        assertNotNull(h.waitFor("text", null, "Shop", 5000));
        Harness.Shown bundle = named(h, "ShopBtn_1[1]");
        h.tap(bundle);
        assertTrue(h.runUntil(() -> h.dialogs().contains("BuyCoinsDlg"), 5000));
        assertEquals(150, coins());
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue(h.runUntil(() -> !h.dialogs().contains("BuyCoinsDlg"), 5000));

        Profile user = PrefsExt.gInst().getUser();
        user.setCoins(1000);
        PrefsExt.gInst().persist(user);
        DB.gInst().setAttribute("userInfo", "coins", 1000);
        int num = user.getBTNum(), mix = user.getBFMix();

        h.tap(bundle);
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertFalse(h.dialogs().contains("ShopDlg"));
        assertEquals(300, coins());
        assertEquals(num + 7, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "btNum")));
        assertEquals(mix + 7, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "bfMix")));
        assertEquals(num + 7, PrefsExt.gInst().getUser().getBTNum());
        h.stop();
    }

    /**
     * A player installed 22 days ago who never paid, and the interstitial after the
     * stars info.
     */
    @Test
    public void rewardedVideoPaysOnceInItsWaitAndStarsInfoShowsAnInterstitial() {
        Harness h = toMap(g -> {
            Profile user = PrefsExt.gInst().getUser();
            // As the game stores a first start: installed and "last paid" at once.
            user.setInstallDate(now() - 22 * 86400);
            user.setLastPayment(now() - 22 * 86400);
            PrefsExt.gInst().persist(user);
        });
        int[] interstitials = { 0 };
        IAdView ad = h.kernel().adFullBannerView;
        h.kernel().adFullBannerView = new IAdView() {
            public void show() { interstitials[0]++; ad.show(); }
            public void hide() { ad.hide(); }
            public boolean isLoaded() { return ad.isLoaded(); }
            public void setClb(ICallback value) { ad.setClb(value); }
        };

        h.tap(named(h, "UserStarsBtn"));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));
        assertEquals(1, interstitials[0]);

        h.tap(named(h, "RewardedVideoBtn"));
        assertNotNull(h.waitFor("text", null, "Thanks for watching! You get 10 coins.", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Take", 5000));
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));
        assertEquals(150 + 10, coins());
        assertEquals(150 + 10, PrefsExt.gInst().getUser().getCoins());

        h.tap(named(h, "RewardedVideoBtn"));
        assertNotNull(h.waitFor("text", null, "No connection", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        settle(h, 1000);
        assertEquals(150 + 10, coins());
        h.stop();
    }

    /** The booster used in level 1 finishes "First Step" (row 7, reached by the arrows); its coins are claimed once. */
    @Test
    public void achievementIsClaimedOnceForItsCoins() {
        Harness h = toMap(g -> g.tap(named(g, "MixBtn")));
        assertEquals("Achievements", named(h, "AchievementsBtn").text);
        h.tap(named(h, "AchievementsBtn"));
        assertNotNull(h.waitFor("text", null, "Completed: 1/19", 5000));

        // The max arrow moves a tenth of the list a tap: ten bring the last row in, seven back "First Step".
        for (int i = 0; i < 10; i++) h.tap(named(h, "MaxBtn"));
        List<ItemForAchievementsLst> rows = actors(h, ItemForAchievementsLst.class);
        assertTrue(rows.get(18).isVisible());
        for (int i = 0; i < 7; i++) h.tap(named(h, "MinBtn"));
        ItemForAchievementsLst step = rows.get(6);
        assertTrue(step.isVisible());
        assertEquals("100", String.valueOf(step.mProgress.getText()));
        Vector2 icon = h.kernel().mCurrentScr.getStage().stageToScreenCoordinates(step.mStatus.localToStageCoordinates(new Vector2(step.mStatus.getWidth() / 2, step.mStatus.getHeight() / 2)));
        h.tap((int) icon.x, (int) icon.y);
        h.tap((int) icon.x, (int) icon.y);
        settle(h, 500);
        assertEquals(150 + 10, coins());
        assertEquals(150 + 10, PrefsExt.gInst().getUser().getCoins());
        assertEquals(1 << 6, PrefsExt.gInst().getUser().getStatus());
        h.tap(h.find("button", "DialogBtn", "Close"));
        assertTrue("no reward left to claim", h.runUntil(() -> label(h, "AchievementsBtn").isEmpty() && h.dialogs().isEmpty(), 5000));
        h.stop();
    }

    // --- helpers -------------------------------------------------------------------------------

    /** From the start to the level map: level 1, whatever inLevel does there, then Leave. */
    static Harness toMap(Consumer<Harness> inLevel) {
        Harness h = Harness.start();
        assertTrue("level 1 opens", h.runUntil(() -> exitOn(h), 30000));
        if (inLevel != null) inLevel.accept(h);
        assertTrue("level playable", h.runUntil(() -> exitOn(h), 15000));
        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue("level map", h.runUntil(() -> h.screenName().equals("MainScr"), 10000));
        assertNotNull(h.waitFor("button", "LevelBtn", "1", 5000));
        return h;
    }

    /** From the start to the map of a player just signed in with VK, the device's progress linked. */
    private static Harness toVkMap() {
        Harness h = toMap(null);
        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "300"));
        return h;
    }

    private static boolean exitOn(Harness h) {
        Harness.Shown exit = h.find("button", "ExitGameBtn", "");
        return h.screenName().equals("GameScr") && exit != null && exit.enabled;
    }

    static void settle(Harness h, long ms) {
        long end = System.currentTimeMillis() + ms;
        h.runUntil(() -> System.currentTimeMillis() >= end, ms + 1000);
    }

    /** The first button shown whose name starts with name, whatever its text. */
    static Harness.Shown named(Harness h, String name) {
        for (Harness.Shown s : h.shown()) {
            if ("button".equals(s.kind) && s.name.startsWith(name)) return s;
        }
        throw new AssertionError(name + " not shown:\n" + h.screen());
    }

    /** The text of the button named so, or "" while it is not shown. */
    static String label(Harness h, String name) {
        for (Harness.Shown s : h.shown()) {
            if ("button".equals(s.kind) && s.name.startsWith(name)) return s.text;
        }
        return "";
    }

    private static String timerText(Harness h) {
        for (Harness.Shown s : h.shown()) {
            if (s.text.startsWith("Ends in")) return s.text;
        }
        return "";
    }

    static int coins() {
        return haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static <T extends Actor> List<T> actors(Harness h, Class<T> type) {
        List<T> out = new ArrayList<T>();
        collect(h.kernel().mCurrentScr.getStage().getRoot(), type, out);
        return out;
    }

    private static <T extends Actor> void collect(Actor a, Class<T> type, List<T> out) {
        if (type.isInstance(a)) out.add(type.cast(a));
        if (a instanceof Group) {
            for (Actor c : ((Group) a).getChildren()) collect(c, type, out);
        }
    }
}
