package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.egypt.ui.screens.GameScr;
import ru.dalrenix.egypt.util.PrefsExt;

@RunWith(AppRunner.class)
public class PlayJobsTest {

    /**
     * The first level, played by taps from the first start: the deal is random, so each move is
     * found from the cards the game holds. Kings leave alone, pairs summing to 13 leave, a joker
     * takes a card, a wrong pair is refused; every removal scores as the rules say (combo
     * included); the reserve deals and redeals one deal less each time. A deal that does not clear
     * is left (a life) and the level tried again. Cleared, the level is won with the stars its
     * thresholds give, and level 2 opens on the map.
     */
    @Test
    public void levelOneIsPlayedAndWon() {
        Harness h = Harness.start();
        waitForPlay(h);
        GameScr g = game(h);
        h.tap(h.find("text", null, "Got it"));

        // A wrong pair: two open desk cards whose ranks do not sum to 13, neither a king.
        int[] wrong = wrongPair(g);
        if (wrong != null) {
            List<Harness.Shown> desk = desk(h);
            int before = g.cardsOnDesk.size();
            h.tap(desk.get(wrong[0]));
            h.tap(desk.get(wrong[1]));
            assertTrue("the refusal is shown", h.runUntil(() -> h.shown().stream().anyMatch(s -> s.text.startsWith("Неверная пара")), 2000));
            assertEquals(before, g.cardsOnDesk.size());
        }

        int[] combo = { 0, -1 };
        int total = 0;
        int deals = 1;
        while (g.cardsOnDesk.size() > 0) {
            List<Move> plan = solve(Deal.of(g));
            if (plan == null && button(h, "JokerBtn").text.equals("1")) {
                // No way without help: the Joker booster from stock lays a joker on the waste.
                h.tap(button(h, "JokerBtn"));
                assertTrue(h.runUntil(() -> !inPlay(h), 2000) && h.runUntil(() -> inPlay(h), 10000));
                assertTrue(Harness.cardName(g.cardsInStack_1.getLastItem()).startsWith("joker"));
                continue;
            }
            if (plan == null) {
                // Not every deal clears: the player leaves (a life) and tries the level again on a
                // new deal, at most once per life.
                assertTrue("a deal that clears, in five lives", deals++ < 5);
                h.key(KeyEvent.KEYCODE_BACK);
                h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
                h.tap(h.waitFor("button", "DialogBtn", "Try again", 5000));
                h.tap(h.waitFor("button", "DialogBtn", "Play", 10000));
                waitForPlay(h);
                // Level 1 shows its help each time; a first tap takes it away.
                h.tap(h.find("text", null, "Got it"));
                g = game(h);
                combo = new int[] { 0, -1 };
                total = 0;
                continue;
            }
            Move m = plan.get(0);
            int coups = g.getCoupDeck();
            total += m.kind == 'D' ? 0 : points(m.cards, combo);
            play(h, m);
            if (g.cardsOnDesk.size() > 0) assertEquals("score after " + Arrays.toString(m.cards), total, g.getScore());
            if (m.redeal) assertEquals("a deal less", coups - 1, g.getCoupDeck());
        }
        int left = g.cardsInStack_0.size();
        assertTrue("level complete", h.runUntil(() -> h.dialogs().contains("LevelCompleteDlg"), 20000));
        assertEquals("each reserve card left adds 4", total + 4 * left, g.getScore());
        // Level 1's thresholds "8.20": one star from 80, two from 140, three from 200.
        int stars = total >= 200 ? 3 : total >= 140 ? 2 : 1;
        assertTrue(Config.userLogData, Config.userLogData.split(",")[0].endsWith(":" + stars));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue(h.runUntil(() -> h.screenName().equals("MainScr"), 10000));
        assertTrue(h.waitFor("button", "LevelBtn", "2", 5000).enabled);
        h.stop();
    }

    /**
     * Leaving mid-level (Home) and coming back keeps the game, and the pause adds nothing to
     * Undo: one move made, one move undone, then Undo is off. Quitting asks first, takes a life
     * and shows the fail dialog.
     */
    @Test
    public void aLevelLeftMidwayGoesOnAndQuittingCostsALife() {
        Harness h = Harness.start();
        waitForPlay(h);
        h.tap(h.find("text", null, "Got it"));
        h.tap(h.find("reserve", "s0", "26"));
        h.runUntil(() -> game(h).cardsInStack_1.size() == 1 && inPlay(h), 5000);

        h.leave();
        h.comeBack();
        waitForPlay(h);
        assertTrue("undo on after one move", button(h, "UndoBtn").enabled);
        h.tap(button(h, "UndoBtn"));
        assertTrue("the card goes back", h.runUntil(() -> game(h).cardsInStack_1.size() == 0 && inPlay(h), 5000));
        assertFalse("nothing more to undo", button(h, "UndoBtn").enabled);

        Object lives = DB.gInst().getAttribute("lives", "number");
        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        assertNotNull(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue(h.dialogs().contains("LevelFailsDlg"));
        assertEquals(haxe.lang.Runtime.toInt(lives) - 1, haxe.lang.Runtime.toInt(DB.gInst().getAttribute("lives", "number")));
        h.stop();
    }

    /**
     * A level left midway (Home) after cards were dealt and taken, whose process is then
     * gone, comes back on the next start: the same desk, reserve, waste and redeals (what had left
     * the game stays out), and Undo takes back the last move; the saved game is read once.
     */
    @Test
    @AppRunner.TwoProcesses
    public void aLevelLeftWhenItsProcessIsGoneIsRestored() throws Exception {
        File kept = new File(AppRunner.keptData, "desk.txt");
        if (AppRunner.process == 1) {
            Harness h = Harness.start();
            waitForPlay(h);
            h.tap(h.find("text", null, "Got it"));
            GameScr g = game(h);
            String before;
            Move m;
            do {
                before = state(h);
                m = Deal.of(g).moves().get(0);
                play(h, m);
            } while (m.kind == 'D' || g.cardsInStack_1.size() == 0);
            String shown = before + "\n" + state(h);
            h.leave();
            h.keepData(AppRunner.keptData);
            Files.write(kept.toPath(), shown.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Harness h = Harness.start();
        waitForPlay(h);
        String[] states = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).split("\n");
        assertEquals(states[1], state(h));
        assertNull(PrefsExt.gInst().getGame());
        h.tap(button(h, "UndoBtn"));
        h.runUntil(() -> inPlay(h) && state(h).equals(states[0]), 5000);
        assertEquals("the last move taken back", states[0], state(h));
        h.stop();
    }

    /** A joker takes the last card over another, Undo, the same again: the card opens. */
    @Test
    public void undoOfAJokerMatchThenTheSameMoveOpensTheCardBelow() {
        Harness h = Harness.start();
        waitForPlay(h);
        h.tap(h.find("text", null, "Got it"));
        GameScr g = game(h);
        int[] last;
        while ((last = lastCover(Deal.of(g))) == null) play(h, Deal.of(g).moves().get(0));
        Card below = g.cardsOnDesk.getItem(last[0]), cover = g.cardsOnDesk.getItem(last[1]);
        h.tap(button(h, "JokerBtn"));
        assertTrue(h.runUntil(() -> !inPlay(h), 2000) && h.runUntil(() -> inPlay(h), 10000));
        play(h, Deal.of(g).move('P', -1, last[1]));
        assertFalse(below.getIsClosed());
        h.tap(button(h, "UndoBtn"));
        assertTrue(h.runUntil(() -> !inPlay(h), 2000) && h.runUntil(() -> inPlay(h), 10000));
        assertTrue(below.getIsClosed());
        play(h, Deal.of(g).move('P', -1, g.cardsOnDesk.indexOf(cover)));
        assertFalse("opens again", below.getIsClosed());
        h.stop();
    }

    /** Undo of a redeal deals the waste back as it was, so its cards can be played again. */
    @Test
    public void undoOfARedealDealsTheWasteBack() {
        Harness h = Harness.start();
        waitForPlay(h);
        h.tap(h.find("text", null, "Got it"));
        GameScr g = game(h);
        while (g.cardsInStack_0.size() > 0) play(h, Deal.of(g).move('D', -2, -2));
        Deal before = Deal.of(g);
        play(h, before.move('D', -2, -2));
        assertEquals("a deal less", before.coups - 1, g.getCoupDeck());
        h.tap(button(h, "UndoBtn"));
        assertTrue(h.runUntil(() -> !inPlay(h), 2000) && h.runUntil(() -> inPlay(h), 10000));
        assertEquals("the waste", before.waste, Deal.of(g).waste);
        assertEquals("the reserve", before.stock, Deal.of(g).stock);
        h.stop();
    }

    /** A desk card covered by one open card alone: {below, cover}, or null. */
    static int[] lastCover(Deal d) {
        for (int i = 0; i < d.desk.length; i++) {
            int cover = -1, covers = 0;
            for (int k : d.over[i]) if (k >= 0) { covers++; cover = k; }
            if (covers == 1 && d.open(cover) && simple(d.desk[cover])) return new int[] { i, cover };
        }
        return null;
    }

    /** What the level shows: the desk (in any order), the reserve and the waste (values), the redeals. */
    static String state(Harness h) {
        Deal d = Deal.of(game(h));
        return desk(h).stream().map(Object::toString).sorted().collect(Collectors.toList()) + " " + h.find("reserve", "s0", "" + d.stock.size()) + " " + d.stock + d.waste + d.coups;
    }

    /**
     * A player at level 7 who was never asked wins a level (level 2 again) and is asked for a
     * rating. "Rate" opens the store page and stops the asking (the counter at 3, level 7 kept).
     */
    @Test
    public void aWonLevelAsksForARating() {
        Harness h = ShopJobsTest.toMap(x -> MapJobsTest.progress(7, "100:2"));
        h.tap(h.waitFor("button", "LevelBtn", "2", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Play", 5000));
        waitForPlay(h);
        GameScr g = game(h);
        int deals = 1;
        while (g.cardsOnDesk.size() > 0) {
            List<Move> plan = solve(Deal.of(g));
            if (plan != null) {
                play(h, plan.get(0));
                continue;
            }
            assertTrue("a deal that clears, in four lives", deals++ < 4);
            h.key(KeyEvent.KEYCODE_BACK);
            h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "Try again", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "Play", 10000));
            waitForPlay(h);
            g = game(h);
        }
        assertNotNull("asked", h.waitFor("text", null, "Like the game?", 20000));
        assertTrue(h.dialogs().contains("LevelCompleteDlg"));
        h.tap(h.waitFor("button", "DialogBtn", "Rate", 5000));
        assertTrue(h.runUntil(() -> !h.dialogs().contains("ConfirmationDlg"), 5000));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=ru.dalrenix.egypt", store.getDataString());
        assertEquals(6 | 7 << 3, PrefsExt.gInst().getRate());
        h.stop();
    }

    // ---- playing by taps

    static GameScr game(Harness h) {
        return h.kernel().mCurrentScr instanceof GameScr ? (GameScr) h.kernel().mCurrentScr : null;
    }

    /** The player's turn: the game waits for a tap and no score is in flight. */
    static boolean inPlay(Harness h) {
        GameScr g = game(h);
        return g != null && g.f_s_m != null && g.f_s_m.getState() == g.state_Game && g.tweenForScore == null;
    }

    static void waitForPlay(Harness h) {
        assertTrue("a level in play", h.runUntil(() -> {
            Harness.Shown exit = h.find("button", "ExitGameBtn", "");
            return inPlay(h) && exit != null && exit.enabled;
        }, 40000));
    }

    static Harness.Shown button(Harness h, String name) {
        for (Harness.Shown s : h.shown()) if (s.kind.equals("button") && s.name.equals(name)) return s;
        return null;
    }

    static List<Harness.Shown> desk(Harness h) {
        List<Harness.Shown> desk = new ArrayList<Harness.Shown>();
        for (Harness.Shown s : h.shown()) if (s.kind.equals("card") && s.name.equals("desk")) desk.add(s);
        return desk;
    }

    /** Taps the move and waits for its end (the next turn, or the level's end). */
    static void play(Harness h, Move m) {
        GameScr g = game(h);
        List<Harness.Shown> desk = desk(h);
        if (m.kind == 'D') {
            h.tap(h.find("reserve", "s0", "" + g.cardsInStack_0.size()));
        } else {
            for (int i : new int[] { m.a, m.b }) {
                if (i == -2) continue;
                Harness.Shown s = i == -1 ? h.find("card", "s1", Harness.cardName(g.cardsInStack_1.getLastItem())) : desk.get(i);
                assertEquals("open: " + s, "open", s.state);
                h.tap(s);
            }
        }
        h.runUntil(() -> !inPlay(h), 2000);
        if (g.cardsOnDesk.size() > 0) assertTrue("next turn", h.runUntil(() -> inPlay(h), 10000));
    }

    static int[] wrongPair(GameScr g) {
        Deal d = Deal.of(g);
        for (int i = 0; i < d.desk.length; i++) {
            for (int j = i + 1; j < d.desk.length; j++) {
                if (d.open(i) && d.open(j) && simple(d.desk[i]) && simple(d.desk[j]) && value(d.desk[i]) != 12 && value(d.desk[j]) != 12
                    && value(d.desk[i]) + value(d.desk[j]) + 2 != 13) return new int[] { i, j };
            }
        }
        return null;
    }

    // ---- the rules, as the player counts them

    static boolean simple(int c) { return (c & 3) == 0; }
    static int value(int c) { return (c >> 4) & 15; }
    static boolean red(int c) { return ((c >> 2) & 3) < 2; }

    /**
     * Points for removing these cards (one king, or a pair) in base units, and the combo after it:
     * a king 50, two jokers 50, a joker and a card 20, a same-colour pair 20, a mixed pair 10;
     * same-colour removals in a row count up the combo, which multiplies from 2; a mixed pair ends it.
     */
    static int points(int[] cards, int[] combo) {
        int a = cards[0], b = cards.length > 1 ? cards[1] : cards[0];
        int base;
        int colour;
        if (simple(a) && simple(b)) {
            base = value(a) == 12 ? 50 : red(a) == red(b) ? 20 : 10;
            colour = red(a) == red(b) ? (red(a) ? 0 : 1) : -1;
        } else {
            base = !simple(a) && !simple(b) ? 50 : 20;
            colour = red(simple(a) ? a : b) ? 0 : 1;
        }
        if (colour == -1) { combo[0] = 0; combo[1] = -1; }
        else if (colour == combo[1]) combo[0]++;
        else { combo[0] = 1; combo[1] = colour; }
        return combo[0] > 1 ? base * combo[0] : base;
    }

    /** A move: 'K' a king alone (a), 'P' a pair (a, b), 'D' the reserve; -1 is the waste top. */
    static final class Move {
        char kind;
        int a = -2, b = -2;
        int[] cards;
        boolean redeal;
    }

    /** The cards as the game holds them: the desk by slot (-1 gone), the reserve and the waste. */
    static final class Deal {
        int[] desk;
        int[][] over;
        List<Integer> stock = new ArrayList<Integer>();
        List<Integer> waste = new ArrayList<Integer>();
        int coups;

        static Deal of(GameScr g) {
            Deal d = new Deal();
            int n = g.cardsOnDesk.size();
            d.desk = new int[n];
            d.over = new int[n][];
            for (int i = 0; i < n; i++) {
                Card c = g.cardsOnDesk.getItem(i);
                d.desk[i] = c.getData();
                d.over[i] = new int[c.listOfTopCards.length];
                for (int k = 0; k < c.listOfTopCards.length; k++) d.over[i][k] = g.cardsOnDesk.indexOf(c.listOfTopCards.__get(k));
            }
            for (int i = 0; i < g.cardsInStack_0.size(); i++) d.stock.add(g.cardsInStack_0.getItem(i).getData());
            for (int i = 0; i < g.cardsInStack_1.size(); i++) d.waste.add(g.cardsInStack_1.getItem(i).getData());
            d.coups = g.getCoupDeck();
            return d;
        }

        boolean open(int i) {
            if (desk[i] < 0) return false;
            for (int k : over[i]) if (k >= 0 && desk[k] >= 0) return false;
            return true;
        }

        int card(int i) { return i == -1 ? waste.get(waste.size() - 1) : desk[i]; }

        Deal copy() {
            Deal d = new Deal();
            d.desk = desk.clone();
            d.over = over;
            d.stock.addAll(stock);
            d.waste.addAll(waste);
            d.coups = coups;
            return d;
        }

        List<Move> moves() {
            List<Move> moves = new ArrayList<Move>();
            List<Integer> open = new ArrayList<Integer>();
            for (int i = 0; i < desk.length; i++) if (open(i)) open.add(i);
            if (!waste.isEmpty()) open.add(-1);
            for (int i : open) {
                if (simple(card(i)) && value(card(i)) == 12) moves.add(move('K', i, -2));
            }
            for (int x = 0; x < open.size(); x++) {
                for (int y = x + 1; y < open.size(); y++) {
                    int a = card(open.get(x)), b = card(open.get(y));
                    // A joker takes any card.
                    if (!simple(a) || !simple(b) || value(a) + value(b) + 2 == 13) moves.add(move('P', open.get(x), open.get(y)));
                }
            }
            if (!stock.isEmpty() || coups > 0 && !waste.isEmpty()) moves.add(move('D', -2, -2));
            return moves;
        }

        Move move(char kind, int a, int b) {
            Move m = new Move();
            m.kind = kind;
            m.a = a;
            m.b = b;
            m.cards = kind == 'K' ? new int[] { card(a) } : kind == 'P' ? new int[] { card(a), card(b) } : null;
            m.redeal = kind == 'D' && stock.isEmpty();
            return m;
        }

        /** The deal after the move; a card a joker takes goes back under the reserve. */
        Deal after(Move m) {
            Deal d = copy();
            if (m.kind == 'D') {
                if (d.stock.isEmpty()) {
                    for (int i = d.waste.size() - 1; i >= 0; i--) d.stock.add(d.waste.get(i));
                    d.waste.clear();
                    d.coups--;
                }
                d.waste.add(d.stock.remove(d.stock.size() - 1));
                return d;
            }
            int back = m.kind == 'P' && simple(m.cards[0]) != simple(m.cards[1]) ? (simple(m.cards[0]) ? m.cards[0] : m.cards[1]) : -1;
            // The waste top first, so desk indices stay right.
            for (int i : new int[] { m.a, m.b }) if (i >= 0) d.desk[i] = -1;
            if (m.a == -1 || m.b == -1) d.waste.remove(d.waste.size() - 1);
            if (back >= 0) d.stock.add(0, back);
            return d;
        }

        boolean cleared() {
            for (int c : desk) if (c >= 0) return false;
            return true;
        }

        String key() {
            return Arrays.toString(desk) + stock + waste + coups;
        }
    }

    /** The moves that clear the desk from this deal (a depth-first search), or null. */
    static List<Move> solve(Deal deal) {
        List<Move> path = new ArrayList<Move>();
        return search(deal, new HashSet<String>(), path) ? path : null;
    }

    private static boolean search(Deal d, Set<String> seen, List<Move> path) {
        if (d.cleared()) return true;
        if (seen.size() > 400000 || !seen.add(d.key())) return false;
        for (Move m : d.moves()) {
            path.add(m);
            if (search(d.after(m), seen, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }
}
