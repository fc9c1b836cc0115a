package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.controls.BoosterBtn;
import ru.dalrenix.egypt.ui.controls.LevelBtn;
import ru.dalrenix.egypt.ui.dialogs.LevelInfoDlg;
import ru.dalrenix.egypt.ui.screens.GameScr;
import ru.dalrenix.egypt.ui.screens.MainScr;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * The level map and the way into a level, each played from the start: level 1 opens first, and
 * leaving it (one life spent) shows the map with 150 coins.
 */
@RunWith(AppRunner.class)
public class MapJobsTest {

    /**
     * A player who reached level 22 with two stars on each level before it (42
     * stars). Episode 1 shows levels 1-20 open with their stars; the next episode shows 21 and 22
     * open, 23 on closed (the map dragged, its slider, the episode buttons). Of the first two
     * chests (30 and 60 stars) the first pays its coins and is marked, the second only tells what
     * it needs. The stars info tells what stars are for.
     */
    @Test
    public void mapShowsTheLevelsReachedAndChestsPayForStars() {
        Harness h = ShopJobsTest.toMap(g -> progress(22, "100:2"));
        assertEquals("42", named(h, "UserStarsBtn").text);
        for (int l = 1; l <= 9; l++) assertTrue(h.find("button", "LevelBtn", "" + l).enabled);
        LevelBtn one = map(h).mListLevelBtns.__get(0);
        assertTrue("stars shown", one.mStars.__get(0).isVisible() && one.mStars.__get(2).isVisible());

        // The map dragged to its end, the slider's thumb back to its start.
        h.drag(800, 300, 200, 300, 10);
        assertNotNull(h.waitFor("button", "LevelBtn", "20", 3000));
        assertTrue(h.find("button", "LevelBtn", "20").enabled);
        Harness.Shown next = h.waitFor("button", "NextEpisodeBtn", "Need 50 stars", 3000);
        assertNotNull(h.screen(), next);
        Harness.Shown thumb = named(h, "MapThumbBtn");
        h.drag(thumb.x, thumb.y, 0, thumb.y, 10);
        assertNotNull(h.waitFor("button", "LevelBtn", "1", 3000));
        h.drag(800, 300, 200, 300, 10);

        // The next episode (its lock is only shown): open up to the player's level 22.
        h.tap(h.waitFor("button", "NextEpisodeBtn", "Need 50 stars", 3000));
        assertTrue(h.runUntil(() -> map(h).currentEpisode == 1, 3000));
        assertNotNull(h.screen(), h.waitFor("button", "LevelBtn", "21", 3000));
        assertTrue(h.find("button", "LevelBtn", "21").enabled && h.find("button", "LevelBtn", "22").enabled);
        assertFalse(h.find("button", "LevelBtn", "23").enabled);
        h.tap(named(h, "PrevEpisodeBtn"));
        assertTrue(h.runUntil(() -> map(h).currentEpisode == 0, 3000));
        assertNotNull(h.waitFor("button", "LevelBtn", "20", 3000));
        thumb = named(h, "MapThumbBtn");
        h.drag(thumb.x, thumb.y, 0, thumb.y, 10);

        // 42 stars open the first chest (30); the second (60) tells what it needs.
        h.tap(h.waitFor("button", "ChestCbx", "Chest 42/30", 3000));
        assertNotNull(h.waitFor("text", null, "You found 25 coins.", 5000));
        assertEquals(175, ShopJobsTest.coins());
        assertEquals(175, PrefsExt.gInst().getUser().getCoins());
        assertEquals(2, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "chests")));
        assertTrue(map(h).mListChestCbxs.__get(0).isChecked());
        h.tap(h.waitFor("button", "DialogBtn", "Take", 5000));
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));
        h.drag(800, 300, 200, 300, 10);
        h.tap(h.waitFor("button", "ChestCbx", "42/60", 3000));
        assertNotNull(h.waitFor("text", null, "Collect enough stars in this episode to open the chest.", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));
        assertEquals(175, ShopJobsTest.coins());

        // The stars info.
        h.tap(named(h, "UserStarsBtn"));
        assertNotNull(h.waitFor("text", null, "Earn up to 3 stars on each level. Stars open new episodes.", 5000));
        h.stop();
    }

    /**
     * One played path. Level 1 chosen on the map with all four pre-game
     * boosters ticked: each stock drops to 0, and the level plays with them (level 1's 28-card
     * layout, a deal more, two jokers more, the reserve counted, two cards a reserve tap). Mix
     * from stock, then bought for its 55 coins once the stock is out: the same cards, re-dealt.
     * Tried again, the boosters show stock 0; one is bought for its 55 coins and ticked, a dearer
     * one with too few coins opens the coin shop. With no lives, Play opens the lives dialog.
     */
    @Test
    public void levelStartsWithBoostersBoughtAndUsed() {
        Harness h = ShopJobsTest.toMap(null);
        h.tap(h.find("button", "LevelBtn", "1"));
        for (String b : BOOSTERS) h.tap(h.waitFor("button", "BoosterBtn[" + b + "]", "", 5000));
        for (BoosterBtn b : boosters(h)) assertTrue(b.isChecked());
        h.tap(h.find("button", "DialogBtn", "Play"));
        PlayJobsTest.waitForPlay(h);
        Profile user = PrefsExt.gInst().getUser();
        assertEquals(0, user.getBTExtra() + user.getBTJoker() + user.getBTCoup() + user.getBTNum());
        for (String b : BOOSTERS) assertEquals(b, 0, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", b)));
        GameScr g = PlayJobsTest.game(h);
        assertEquals(28, g.cardsOnDesk.size());
        assertEquals("level 1's two deals and one more", 3, g.getCoupDeck());
        assertEquals(56, cards(g).size());
        assertEquals("two jokers and two more", 4, cards(g).stream().filter(c -> (c & 3) == 1).count());
        assertNotNull("the reserve counted", h.find("text", null, "28"));
        h.tap(h.find("text", null, "Got it"));
        h.tap(h.find("reserve", "s0", "28"));
        assertTrue("two cards a tap", h.runUntil(() -> g.cardsInStack_1.size() == 1 && g.cardsInStack_2.size() == 1 && PlayJobsTest.inPlay(h), 5000));

        // Mix from stock, then bought with coins.
        List<Integer> all = cards(g);
        h.tap(PlayJobsTest.button(h, "MixBtn"));
        assertTrue(h.runUntil(() -> !PlayJobsTest.inPlay(h), 2000) && h.runUntil(() -> PlayJobsTest.inPlay(h), 10000));
        assertEquals("55", PlayJobsTest.button(h, "MixBtn").text);
        assertEquals(0, PrefsExt.gInst().getUser().getBFMix());
        assertEquals(150, ShopJobsTest.coins());
        assertEquals("the same cards", all, cards(g));
        assertEquals(28, g.cardsOnDesk.size());
        assertTrue(g.cardsInStack_1.size() == 1 && g.cardsInStack_2.size() == 1);
        h.tap(PlayJobsTest.button(h, "MixBtn"));
        assertTrue(h.runUntil(() -> !PlayJobsTest.inPlay(h), 2000) && h.runUntil(() -> PlayJobsTest.inPlay(h), 10000));
        assertEquals(95, ShopJobsTest.coins());
        assertEquals(95, PrefsExt.gInst().getUser().getCoins());
        assertEquals(0, PrefsExt.gInst().getUser().getBFMix());
        assertEquals("95", PlayJobsTest.button(h, "BuyCoinsBtn").text);
        assertEquals(all, cards(g));

        // Again after a fail: the stock is out; buying adds one and ticks it.
        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Try again", 5000));
        assertNotNull(h.waitFor("button", "DialogBtn", "Play", 10000));
        for (BoosterBtn b : boosters(h)) assertEquals(0, b.getValue());
        h.tap(named(h, "BoosterBtn[btExtra]"));
        assertNotNull(h.waitFor("text", null, "Price: 55 coins", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Buy", 5000));
        assertTrue(h.runUntil(() -> !h.dialogs().contains("BuyItemsDlg"), 5000));
        assertEquals(40, ShopJobsTest.coins());
        assertEquals(1, PrefsExt.gInst().getUser().getBTExtra());
        BoosterBtn extra = booster(h, "btExtra");
        assertTrue(extra.getValue() == 1 && extra.isChecked());

        h.tap(named(h, "BoosterBtn[btCoup]"));
        assertNotNull(h.waitFor("text", null, "Price: 249 coins", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Buy", 5000));
        assertNotNull("the coin shop, built", h.waitFor("button", "BuyCoinsBtn_1[0]", "125 coins for 29 RUB", 5000));
        assertEquals(40, ShopJobsTest.coins());
        assertEquals(0, PrefsExt.gInst().getUser().getBTCoup());
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue(h.runUntil(() -> !h.dialogs().contains("BuyCoinsDlg"), 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue(h.runUntil(() -> !h.dialogs().contains("BuyItemsDlg"), 5000));

        // No lives left: Play opens the lives dialog and takes no booster.
        PrefsExt.gInst().setLives("" + ShopJobsTest.now() + "0");
        DB.gInst().setAttribute("lives", "number", 0);
        h.tap(h.waitFor("button", "DialogBtn", "Play", 5000));
        assertNotNull(h.waitFor("button", "BuyLifeBtn_0", "Buy 100", 5000));
        assertTrue(h.dialogs().contains("BuyLifeDlg"));
        assertEquals("MainScr", h.screenName());
        assertEquals(1, PrefsExt.gInst().getUser().getBTExtra());
        h.stop();
    }

    // --- helpers -------------------------------------------------------------------------------

    /**
     * The player's progress as the game keeps it: the stored profile (level and the log,
     * "score:stars" a level), and what ConnectionScr loads from it at the start.
     */
    static void progress(int level, String entry) {
        StringBuilder log = new StringBuilder();
        for (int i = 1; i < level; i++) log.append(entry).append(',');
        log.append("0:0");
        Profile user = PrefsExt.gInst().getUser();
        user.setLevel(level);
        user.setLog(log.toString());
        PrefsExt.gInst().persist(user);
        DB.gInst().setAttribute("userInfo", "level", level);
        Config.userLogData = log.toString();
        Config.updateUserStars();
    }

    static final String[] BOOSTERS = { "btCoup", "btJoker", "btNum", "btExtra" };

    static List<BoosterBtn> boosters(Harness h) {
        haxe.root.Array<BoosterBtn> list = ShopJobsTest.actors(h, LevelInfoDlg.class).get(0).mListBoosterBtn;
        List<BoosterBtn> out = new ArrayList<BoosterBtn>();
        for (int i = 0; i < list.length; i++) out.add(list.__get(i));
        return out;
    }

    static BoosterBtn booster(Harness h, String key) {
        for (BoosterBtn b : boosters(h)) if (b.getKey().equals(key)) return b;
        return null;
    }

    /** Every card in the game, desk and piles, sorted. */
    static List<Integer> cards(GameScr g) {
        List<Integer> all = new ArrayList<Integer>();
        for (Stack pile : new Stack[] { g.cardsOnDesk, g.cardsInStack_0, g.cardsInStack_1, g.cardsInStack_2 }) {
            for (int i = 0; i < pile.size(); i++) all.add(pile.getItem(i).getData());
        }
        Collections.sort(all);
        return all;
    }

    static Harness.Shown named(Harness h, String name) {
        return ShopJobsTest.named(h, name);
    }

    static MapLevels map(Harness h) {
        return ((MainScr) h.kernel().mCurrentScr).mMapLevels;
    }
}
