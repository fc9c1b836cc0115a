package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.controls.LeaderBtn;
import ru.dalrenix.egypt.ui.dialogs.TournamentInfoDlg;
import ru.dalrenix.egypt.ui.screens.GameScr;
import ru.dalrenix.egypt.ui.screens.MainScr;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * The daily tournament, in the social mode with the game server stand-in: from the map's
 * tournament button through its rounds to the results and the polled rating.
 */
@RunWith(AppRunner.class)
public class TournamentJobsTest {

    /**
     * The tournament button opens round 1 (the entry costs a coin); the round, cleared by play,
     * is won and round 2's dialog follows. Closing it asks first: "Play on" comes back to it,
     * "Leave" gives up and shows the results with the score, which the server keeps for the day.
     * A later poll of the rating brings another player's better score.
     */
    @Test
    public void aRoundIsWonThenTheTournamentIsGivenUpAndTheRatingPolled() throws IOException {
        Harness h = toSyncedMap();
        h.tap(h.waitFor("button", "LeadersNowBtn", "Tournament 1st", 5000));
        Harness.Shown play = h.waitFor("button", "DialogBtn", "Play", 5000);
        assertNotNull(h.find("text", null, "Tournament"));
        // A deal more and two jokers more, so that the round clears.
        h.tap(ShopJobsTest.named(h, "BoosterBtn[btCoup]"));
        h.tap(ShopJobsTest.named(h, "BoosterBtn[btJoker]"));
        h.tap(play);
        h.tap(h.waitFor("button", "DialogBtn", "OK", 20000));
        assertEquals("the entry", 299, ShopJobsTest.coins());
        int score = clearRound(h);

        assertNotNull(h.waitFor("text", null, "Your score: " + score, 20000));
        h.tap(h.waitFor("button", "DialogBtn", "Next", 5000));
        assertNotNull(h.waitFor("text", null, "Round 2", 20000));
        assertEquals(2, LevelsInfo.roundInTournament);
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Play on", 5000));
        assertNotNull(h.waitFor("text", null, "Round 2", 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        assertNotNull(h.waitFor("text", null, "Your score: " + score, 20000));
        assertTrue(h.dialogs().contains("TournamentCompleteDlg"));
        assertEquals(SocialJobsTest.VK_USER, Config.tournamentRating().__get(0).getUid());
        assertTrue(SocialJobsTest.request("ctrl", "rating", "act", "tournament_daily")
                .contains("{\"uid\":\"" + SocialJobsTest.VK_USER + "\",\"score\":" + score + ","));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertNotNull(SocialJobsTest.waitMap(h, "299"));

        // Another player's better score of the day, then the poll the rating timer runs.
        giveUp("100002", score + 100);
        int updates = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("rating", "update"));
        Config._timer();
        assertTrue(h.runUntil(() -> haxe.lang.Runtime.toInt(DB.gInst().getAttribute("rating", "update")) == updates + 1, 10000));
        assertEquals("100002", Config.tournamentRating().__get(0).getUid());
        assertEquals(score + 100, Config.tournamentRating().__get(0).getScore());
        h.stop();
    }

    /**
     * The map's leaders button pulses for the day's new leader. A round left on pause and its
     * process gone: the next start brings the map back with that round's dialog, whose leader
     * 100006 (no friend) shows his first name, and Play takes up the saved desk. The thresholds are the day's three best scores. Leaving the round from the game
     * ends the tournament with the results and the round's score.
     */
    @Test
    @AppRunner.TwoProcesses
    public void aRoundSavedOnPauseIsTakenUpAgainAndLeftFromTheGame() throws IOException {
        File saved = new File(AppRunner.keptData, "reserve.txt");
        if (AppRunner.process == 1) {
            Harness h = ShopJobsTest.toMap(null);
            giveUp("100006", 300);
            giveUp("100003", 200);
            SocialJobsTest.connectVk(h);
            h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
            assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "300"));
            // The leader 100006 is no friend: his photo pulses once his data has come.
            MainScr map = (MainScr) h.kernel().mCurrentScr;
            assertTrue(h.runUntil(() -> map.mLeadersNowBtn.mHasNews, 5000));
            h.tap(h.waitFor("button", "LeadersNowBtn", "Tournament 1st", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "Play", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "OK", 20000));
            Harness.Shown gotIt = h.waitFor("text", null, "Got it", 5000);
            if (gotIt != null) h.tap(gotIt);
            PlayJobsTest.waitForPlay(h);
            GameScr g = PlayJobsTest.game(h);
            assertEquals(15, g.scorePrb.mScore_0);
            assertEquals(200, g.scorePrb.mScore_1);
            assertEquals(300, g.scorePrb.mScore_2);
            h.tap(h.find("reserve", "s0", "" + g.cardsInStack_0.size()));
            PlayJobsTest.waitForPlay(h);
            String reserve = "" + g.cardsInStack_0.size();
            // Home, and the process is gone: the pause saved the round.
            h.leave();
            h.keepData(AppRunner.keptData);
            Files.write(saved.toPath(), reserve.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Harness h = Harness.start();
        Harness.Shown play = h.waitFor("button", "DialogBtn", "Play", 40000);
        assertNotNull(h.screen(), play);
        assertTrue(h.dialogs().contains("TournamentInfoDlg"));
        LeaderBtn leader = ShopJobsTest.actors(h, TournamentInfoDlg.class).get(0).mListLeaderBtn.__get(0);
        assertTrue(h.runUntil(() -> String.valueOf(leader.mLabel.getText()).equals("Егор"), 5000));
        assertTrue("the map shows", h.runUntil(() -> h.kernel().mCurrentScr.getSkin().getAlpha() == 1, 5000));
        h.tap(play);
        PlayJobsTest.waitForPlay(h);
        assertNull("the saved round is used up", PrefsExt.gInst().getGame());
        assertEquals(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8), "" + PlayJobsTest.game(h).cardsInStack_0.size());

        int score = PlayJobsTest.game(h).getScore();
        h.key(KeyEvent.KEYCODE_BACK);
        assertNotNull(h.waitFor("text", null, "Leave the tournament?", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        assertNotNull(h.waitFor("text", null, "Tournament over", 20000));
        assertNotNull(h.screen(), h.find("text", null, "Your score: " + score));
        assertEquals("100006", Config.tournamentRating().__get(0).getUid());
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertTrue(h.runUntil(() -> h.screenName().equals("MainScr") && h.dialogs().isEmpty(), 20000));
        h.stop();
    }

    /** The offline map, then VK signed in and the device's progress linked. */
    private static Harness toSyncedMap() {
        Harness h = ShopJobsTest.toMap(null);
        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "300"));
        return h;
    }

    /** Another player's tournament of today, given up with this score (as that player's client). */
    private static void giveUp(String uid, int score) throws IOException {
        SocialJobsTest.request("uid", uid, "ctrl", "tournament", "act", "comple", "status", "fail", "level", "1", "score", "" + score);
    }

    /** The round played to its end as PlayJobsTest plays a level, the Joker booster when stuck; its score. */
    private static int clearRound(Harness h) {
        Harness.Shown gotIt = h.waitFor("text", null, "Got it", 5000);
        if (gotIt != null) h.tap(gotIt);
        PlayJobsTest.waitForPlay(h);
        GameScr g = PlayJobsTest.game(h);
        while (g.cardsOnDesk.size() > 0) {
            List<PlayJobsTest.Move> plan = PlayJobsTest.solve(PlayJobsTest.Deal.of(g));
            if (plan == null) {
                assertTrue("a joker in stock", haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "bfJoker")) > 0);
                h.tap(PlayJobsTest.button(h, "JokerBtn"));
                assertTrue(h.runUntil(() -> !PlayJobsTest.inPlay(h), 2000) && h.runUntil(() -> PlayJobsTest.inPlay(h), 10000));
                continue;
            }
            PlayJobsTest.play(h, plan.get(0));
        }
        assertTrue(h.runUntil(() -> h.dialogs().contains("InformationDlg"), 20000));
        return g.getScore();
    }
}
