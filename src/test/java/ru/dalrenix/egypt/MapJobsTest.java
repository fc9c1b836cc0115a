package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.controls.LevelBtn;
import ru.dalrenix.egypt.ui.screens.MainScr;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * The level map and the way into a level, each played from the start: level 1 opens first, and
 * leaving it (one life spent) shows the map with 150 coins.
 */
@RunWith(AppRunner.class)
public class MapJobsTest {

    /**
     * J7, J8, J9 for a player who reached level 22 with two stars on each level before it (42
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

        // J7: the map dragged to its end, the slider's thumb back to its start.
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

        // J8: 42 stars open the first chest (30); the second (60) tells what it needs.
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

        // J9
        h.tap(named(h, "UserStarsBtn"));
        assertNotNull(h.waitFor("text", null, "Earn up to 3 stars on each level. Stars open new episodes.", 5000));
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

    static Harness.Shown named(Harness h, String name) {
        return ShopJobsTest.named(h, name);
    }

    static MapLevels map(Harness h) {
        return ((MainScr) h.kernel().mCurrentScr).mMapLevels;
    }
}
