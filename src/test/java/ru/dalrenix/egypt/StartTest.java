package ru.dalrenix.egypt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class StartTest {

    /**
     * A first start, offline, opens level 1 at once; leaving it shows the level map, where level 1
     * can be played and level 2 not yet.
     */
    @Test
    public void firstStartEndsOnTheLevelMap() {
        Harness h = Harness.start();
        // Keys count once the cards are dealt, when the exit button is on.
        assertTrue("level 1 opens", h.runUntil(() -> {
            Harness.Shown exit = h.find("button", "ExitGameBtn", "");
            return h.screenName().equals("GameScr") && h.find("text", null, "Level 1") != null && exit != null && exit.enabled;
        }, 30000));

        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        Harness.Shown close = h.waitFor("button", "CloseBtn", "", 5000);
        assertTrue(h.dialogs().contains("LevelFailsDlg"));
        h.tap(close);

        assertTrue("level map", h.runUntil(() -> h.screenName().equals("MainScr"), 10000));
        Harness.Shown level1 = h.waitFor("button", "LevelBtn", "1", 5000);
        assertNotNull(level1);
        assertTrue(level1.enabled);
        assertFalse(h.find("button", "LevelBtn", "2").enabled);
        h.stop();
    }
}
