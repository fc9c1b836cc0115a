package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;

import haxe.lang.DynamicObject;
import ru.dalrenix.basis.java.net.JavaServer;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * The social mode from the start, with the VK stand-in's user 100001 and the game server
 * stand-in: signing in from the map's social button, the merge or restore of progress, and
 * signing out.
 */
@RunWith(AppRunner.class)
public class SocialJobsTest {

    static final String VK_USER = "100001";

    /**
     * "No" to linking keeps the device's profile offline, with no free coins, and VK
     * asks again as at first. A new VK player links the device's progress (the server's 150 coins
     * plus the device's 150) and gets the synchronized map with its tournament button; signing out
     * goes back to the device's own profile; signing in again restores the linked account.
     */
    @Test
    public void signingInWithVkSynchronizesTheProfile() {
        Harness h = ShopJobsTest.toMap(null);
        connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "No", 10000));
        assertNotNull(h.screen(), waitMap(h, "150"));
        h.tap(ShopJobsTest.named(h, "PlusBtn"));
        Harness.Shown close = h.waitFor("button", "CloseBtn", "", 5000);
        assertNull(h.screen(), h.find("button", "DialogBtn", "Free coins"));
        assertNotNull(h.screen(), h.find("button", "BuyCoinsBtn_1[1]", "300 coins + 50 bonus for 59 RUB"));
        h.tap(close);
        waitMap(h, "150");
        connectVk(h);
        assertNotNull(h.waitFor("text", null, "Link your progress on this device to your account?", 10000));
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 5000));
        assertNotNull(h.screen(), waitMap(h, "300"));
        assertNotNull(h.waitFor("button", "LeadersNowBtn", "Tournament 1st", 5000));
        assertTrue(PrefsExt.gInst().isSynchronized());
        assertEquals(VK_USER, PrefsExt.gInst().getUser().getUid());

        h.tap(ShopJobsTest.named(h, "SocialBtn"));
        h.tap(h.waitFor("button", "ApiVkCbx", "Подключиться к «vk.com»", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 5000));
        assertNotNull(h.screen(), waitMap(h, "150"));
        assertNull(h.find("button", "LeadersNowBtn", "Tournament 1st"));
        assertEquals("none", PrefsExt.gInst().getUser().getSocium());

        // The account was linked: now it is restored as the server keeps it.
        connectVk(h);
        assertNotNull(h.waitFor("text", null, "We found your saved progress. Restore it?", 10000));
        h.tap(h.waitFor("button", "DialogBtn", "Restore", 5000));
        assertNotNull(h.screen(), waitMap(h, "300"));
        assertEquals(VK_USER, PrefsExt.gInst().getUser().getUid());
    }

    /**
     * The web game left level 1 at 120 points and 2 stars on the server; the device has
     * reached level 3 with 150:1 and 60:3. Merged, each level keeps its higher score and its
     * higher stars, and the higher level wins.
     */
    @Test
    public void mergeKeepsTheBetterScoreAndStarsOfEachLevel() throws IOException {
        Harness h = ShopJobsTest.toMap(g -> {
            Profile user = PrefsExt.gInst().getUser();
            user.setLevel(3);
            user.setLog("150:1,60:3,0:0");
            PrefsExt.gInst().persist(user);
        });
        request("ctrl", "user", "act", "init", "friends", "", "data", "69", "invite_uid", "0");
        request("ctrl", "game", "act", "get", "lvl", "1", "dat", "0");
        String won = request("ctrl", "game", "act", "comple", "status", "compl", "level", "1", "last", "40",
                "score", "120", "data", "" + (120 << 15 | 80 << 2 | 2));
        assertTrue(won, won.contains("\"data\":\"120:2,0:0\""));

        connectVk(h);
        assertNotNull(h.waitFor("text", null, "Link your progress on this device to your account?", 10000));
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 5000));
        assertNotNull(h.screen(), waitMap(h, "300"));
        assertEquals("150:2,60:3,0:0", Config.userLogData);
        assertNotNull(h.waitFor("button", "UserStarsBtn", "5", 5000));
        assertTrue(h.find("button", "LevelBtn", "3").enabled);
        assertTrue(request("ctrl", "user", "act", "init", "friends", "", "data", "69", "invite_uid", "0")
                .contains("\"data\":\"150:2,60:3,0:0\""));
    }

    /** The map's social button, then VK in SocialConnectionDlg: the VK stand-in signs in at once. */
    static void connectVk(Harness h) {
        h.tap(ShopJobsTest.named(h, "SocialBtn"));
        h.tap(h.waitFor("button", "ApiVkCbx", "Подключиться к «vk.com»", 5000));
    }

    /** The map shown again, with these coins. */
    static Harness.Shown waitMap(Harness h, String coins) {
        h.runUntil(() -> h.screenName().equals("MainScr") && h.dialogs().isEmpty(), 20000);
        return h.waitFor("button", "UserCoinsBtn", coins, 10000);
    }

    /**
     * A request to the game server stand-in as another client of VK_USER (the web game) sends it,
     * signed as ServerExt signs; the answer's text.
     */
    static String request(String... pairs) throws IOException {
        DynamicObject params = new DynamicObject(new String[] { }, new Object[] { }, new String[] { }, new double[] { });
        haxe.lang.Runtime.setField(params, "sn", "vk");
        haxe.lang.Runtime.setField(params, "uid", VK_USER);
        haxe.lang.Runtime.setField(params, "app", Constants.NAME);
        haxe.lang.Runtime.setField(params, "timestamp", "" + ShopJobsTest.now());
        for (int i = 0; i < pairs.length; i += 2) haxe.lang.Runtime.setField(params, pairs[i], pairs[i + 1]);
        StringBuilder query = new StringBuilder("sig=" + new JavaServer("4jBqiYxcEdra4Abbdh63evWtvtqnPE").getSessionID(params));
        haxe.root.Array<String> names = haxe.root.Reflect.fields(params);
        for (int i = 0; i < names.length; i++) {
            query.append('&').append(names.__get(i)).append('=').append(haxe.root.Reflect.field(params, names.__get(i)));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("egypt.server") + "?" + query).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
