package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.egypt.ui.controls.FriendsBtn;
import ru.dalrenix.egypt.ui.controls.LeaderBtn;
import ru.dalrenix.egypt.ui.controls.LevelBtn;
import ru.dalrenix.egypt.ui.dialogs.LevelInfoDlg;
import ru.dalrenix.egypt.ui.screens.MainScr;

/**
 * The free-coins task and the friends on the map, in social mode with the VK stand-in: its user
 * 100001 has two friends in the game (100002, 100003) and is in no group; 100003 has three
 * (100001, 100002, 100006) and is a member.
 */
@RunWith(AppRunner.class)
public class FriendsJobsTest {

    /**
     * Offline the buy-coins dialog offers no free coins; signed in as 100003, the task shows
     * 3/3 friends, "Take" adds the task's 100 coins, and the offer is gone after it. The server
     * pays the task once.
     */
    @Test
    public void freeCoinsTaskPaysItsBonusOnce() throws IOException {
        System.setProperty("vk.user", "100003");
        try {
            Harness h = ShopJobsTest.toMap(null);
            h.tap(ShopJobsTest.named(h, "PlusBtn"));
            assertNotNull(h.waitFor("button", "BuyCoinsBtn_1[0]", "125 coins for 29 RUB", 5000));
            assertNull(h.screen(), h.find("button", "DialogBtn", "Free coins"));
            h.tap(h.waitFor("button", "CloseBtn", "", 5000));
            SocialJobsTest.waitMap(h, "150");

            SocialJobsTest.connectVk(h);
            h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
            SocialJobsTest.waitMap(h, "300");
            h.tap(ShopJobsTest.named(h, "PlusBtn"));
            h.tap(h.waitFor("button", "DialogBtn", "Free coins", 5000));
            assertNotNull(h.waitFor("button", "DialogCbx", "Friends in the game: 3/3", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "Take", 5000));
            h.tap(h.waitFor("button", "DialogBtn", "OK", 10000));
            assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "400"));
            assertEquals(1, Config.TASK_COMPLETED);

            h.tap(ShopJobsTest.named(h, "PlusBtn"));
            assertNotNull(h.waitFor("button", "CloseBtn", "", 5000));
            assertNull(h.find("button", "DialogBtn", "Free coins"));
            String again = request("100003", "ctrl", "task", "act", "check", "data", "0", "frnds", "3", "mmbr", "1");
            assertTrue(again, again.contains("\"coins\":400"));
        } finally {
            System.clearProperty("vk.user");
        }
    }

    /**
     * The task's rule: it is done only with three friends in the game and group membership;
     * either alone leaves "Close", which only closes the dialog.
     */
    @Test
    public void freeCoinsTaskNeedsThreeFriendsAndTheGroup() {
        Harness h = ShopJobsTest.toMap(null);
        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        SocialJobsTest.waitMap(h, "300");

        assertEquals("Friends in the game: 2/3", openTask(h, false));
        JavaSocialObject.isMember = true;
        assertEquals("Friends in the game: 2/3", openTask(h, false));
        JavaSocialObject.get_data().getUserUIDList().push("100006");
        JavaSocialObject.isMember = false;
        assertEquals("Friends in the game: 3/3", openTask(h, false));
        JavaSocialObject.isMember = true;
        assertEquals("Friends in the game: 3/3", openTask(h, true));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 10000));
        assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "400"));
    }

    /**
     * Friends: 100002 has reached level 3 with 120 points on level 1 and answered 100001's
     * request. On the map level 3 carries a friend and level 1's rating lists him; the friends
     * panel shows him with coins to take: taking them sends him a request and adds the request's
     * 5 coins once, then he only explains the bonus. An empty slot opens the invitation, which
     * posts its text on the wall.
     */
    @Test
    public void friendsOnTheMapGiveCoinsAndInvite() throws IOException {
        Harness h = ShopJobsTest.toMap(null);
        request(SocialJobsTest.VK_USER, "ctrl", "user", "act", "init", "friends", "100002,100003", "data", "69", "invite_uid", "0");
        request("100002", "ctrl", "user", "act", "init", "friends", "100001,100003", "data", "69", "invite_uid", "0");
        for (String level : new String[] { "1", "2" }) {
            request("100002", "ctrl", "game", "act", "get", "lvl", level, "dat", "0");
            request("100002", "ctrl", "game", "act", "comple", "status", "compl", "level", level, "last", "40",
                    "score", "120", "data", "" + (120 << 15 | 80 << 2 | 2));
        }
        request("100002", "ctrl", "requests", "act", "go", "request_uid", SocialJobsTest.VK_USER, "request_id", "1");

        SocialJobsTest.connectVk(h);
        h.tap(h.waitFor("button", "DialogBtn", "Yes", 10000));
        SocialJobsTest.waitMap(h, "300");
        MainScr map = (MainScr) h.kernel().mCurrentScr;
        LevelBtn level3 = map.mMapLevels.mListLevelBtns.__get(2);
        assertTrue(level3.mFriends.__get(0).isVisible());
        assertFalse(map.mMapLevels.mListLevelBtns.__get(1).mFriends.__get(0).isVisible());

        h.tap(h.waitFor("button", "LevelBtn", "1", 5000));
        assertNotNull(h.waitFor("text", null, "Best players", 5000));
        LeaderBtn first = ShopJobsTest.actors(h, LevelInfoDlg.class).get(0).mListLeaderBtn.__get(0);
        assertEquals("Борис 120", first.mLabel.getText() + " " + first.mScore.getText());
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        SocialJobsTest.waitMap(h, "300");

        FriendsBtn friend = map.mInviteBtn.mListFriendsBtn.__get(0);
        assertEquals("100002", friend.getFriendUid());
        h.tap(ShopJobsTest.named(h, "InviteBtn"));
        h.tap(h.waitFor("button", "FriendsBtn", "3", 5000));
        assertNotNull(h.waitFor("text", null, "Your friend has sent you coins!", 10000));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        assertNotNull(h.screen(), SocialJobsTest.waitMap(h, "305"));
        assertTrue(friend.hasCoinsFromFriend());

        h.tap(ShopJobsTest.named(h, "InviteBtn"));
        h.tap(h.waitFor("button", "FriendsBtn", "3", 5000));
        assertNotNull(h.waitFor("text", null, "Ask your friends for coins. When they answer, the coins come to you.", 10000));
        h.tap(h.waitFor("button", "DialogBtn", "OK", 5000));
        SocialJobsTest.waitMap(h, "305");

        int posts = (Integer) wall("sPostCount");
        h.tap(ShopJobsTest.named(h, "InviteBtn"));
        h.tap(h.waitFor("button", "FriendsBtn", "", 5000));
        h.tap(h.waitFor("button", "DialogBtn", "Invite", 10000));
        SocialJobsTest.waitMap(h, "305");
        assertEquals(posts + 1, wall("sPostCount"));
        assertEquals("Join me in Egypt, the pyramid card game!", wall("sLastPost"));
    }

    /** TaskDlg from the buy-coins dialog: its friends line; "Take" when done, else "OK" closes it. */
    private static String openTask(Harness h, boolean done) {
        h.tap(ShopJobsTest.named(h, "PlusBtn"));
        h.tap(h.waitFor("button", "DialogBtn", "Free coins", 5000));
        assertNotNull(h.waitFor("button", "DialogCbx", "Join our group", 5000));
        String friends = "";
        for (Harness.Shown s : h.shown()) {
            if (s.text.startsWith("Friends in the game")) friends = s.text;
        }
        h.tap(h.waitFor("button", "DialogBtn", done ? "Take" : "Close", 5000));
        if (!done) SocialJobsTest.waitMap(h, "300");
        return friends;
    }

    /** The VK stand-in's count of wall posts (sPostCount) or the last one's text (sLastPost). */
    private static Object wall(String field) {
        try {
            java.lang.reflect.Field f = com.vk.sdk.api.VKLocalData.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** SocialJobsTest.request sent by the player uid. */
    private static String request(String uid, String... pairs) throws IOException {
        String[] all = new String[pairs.length + 2];
        all[0] = "uid";
        all[1] = uid;
        System.arraycopy(pairs, 0, all, 2, pairs.length);
        return SocialJobsTest.request(all);
    }
}
