package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import device.Device;
import ru.dalrenix.basis.base.util.Audios;

/**
 * The settings, language, "more apps", exit and lifecycle jobs, from the start, by taps and keys.
 */
@RunWith(AppRunner.class)
public class AppJobsTest {

    /**
     * A Russian device's first start stores "ru"; the level's and the map's settings
     * turn music and sound off and on, obeyed at once and stored, and switch the language: the
     * texts on screen and getLocString's answers change, and the choice is stored.
     */
    @Test
    public void languageComesFromTheDeviceAndTheSettingsSwitchMusicSoundAndLanguage() {
        Harness h = Harness.start();
        // The device speaks Russian before the splash screen has loaded and looked.
        RuntimeEnvironment.setQualifiers("+ru");
        assertTrue("Russian loader", h.runUntil(() -> h.find("text", null, "Загрузка") != null, 20000));
        assertNotNull("version", h.find("text", null, "Egypt  v1.4_21.12.2017"));
        assertEquals("ru", prefs().getString("_lng", null));
        AndroidLauncher app = (AndroidLauncher) Gdx.app;

        // Level 1's settings: music off; English.
        assertTrue("level 1", h.runUntil(() -> enabled(h, "ExitGameBtn"), 30000));
        assertNotNull(h.find("text", null, "Уровень 1"));
        assertTrue(musicPlays());
        h.tap(button(h, "SettingsBtn"));
        h.tap(h.waitFor("button", "DialogCbx", "Музыка", 5000));
        assertFalse(musicPlays());
        assertFalse(prefs().getBoolean("_msc", true));
        h.tap(h.find("button", "DialogCbx", "Язык"));
        assertNotNull(h.waitFor("button", "DialogCbx", "Language", 5000));
        assertNotNull(h.find("text", null, "Settings"));
        assertEquals("en", prefs().getString("_lng", null));
        assertEquals("Loading", app.getLocString("loader_scr.msg"));
        h.tap(h.find("button", "DialogBtn", "Close"));
        assertNotNull(h.waitFor("text", null, "Level 1", 5000));

        // To the map: the music stays off.
        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue("map", h.runUntil(() -> h.screenName().equals("MainScr") && enabled(h, "SettingsBtn"), 10000));
        assertFalse(musicPlays());

        // The map's settings: sound off silences the clicks; music on plays at once; Russian.
        h.tap(button(h, "SettingsBtn"));
        h.tap(h.waitFor("button", "DialogCbx", "Sound", 5000));
        assertFalse(prefs().getBoolean("_snd", true));
        int sounds = soundsPlayed();
        h.tap(h.find("button", "DialogCbx", "Music"));
        assertTrue(musicPlays());
        assertTrue(prefs().getBoolean("_msc", false));
        assertEquals(sounds, soundsPlayed());
        h.tap(h.find("button", "DialogCbx", "Sound"));
        assertTrue(prefs().getBoolean("_snd", false));
        assertTrue(soundsPlayed() > sounds);
        h.tap(h.find("button", "DialogCbx", "Language"));
        assertNotNull(h.waitFor("button", "DialogBtn", "Закрыть", 5000));
        assertEquals("ru", prefs().getString("_lng", null));
        assertEquals("Загрузка", app.getLocString("loader_scr.msg"));
        h.stop();
    }

    /**
     * The lifecycle on an English device whose player chose Russian before: the
     * stored language wins; a pause in a level saves the game and pauses the music, the resume
     * drops the save and the level is as it was; "more apps" asks Android for the store page, or
     * says there is no connection; Back on the map exits, the activity finishes, and its destroy
     * lets go of the ads and payments.
     */
    @Test
    public void pauseAndResumeMoreAppsAndExit() throws InterruptedException {
        prefs().edit().putString("_lng", "ru").commit();
        Harness h = Harness.start();
        assertTrue("Russian loader", h.runUntil(() -> h.find("text", null, "Загрузка") != null, 20000));
        assertTrue("level 1", h.runUntil(() -> enabled(h, "ExitGameBtn"), 30000));
        String level = h.screen();

        lifecycle(h, c -> c.pause());
        assertTrue("saved, music paused", idle(() -> Gdx.files.local("data/Egypt_b.json").exists() && !musicPlays(), 5000));
        lifecycle(h, c -> c.resume());
        h.frame();
        assertFalse("dropped", Gdx.files.local("data/Egypt_b.json").exists());
        assertTrue(musicPlays());
        assertEquals(level, h.screen());

        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Выйти", 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue("map", h.runUntil(() -> h.screenName().equals("MainScr") && enabled(h, "MoreBtn"), 10000));

        AndroidLauncher app = (AndroidLauncher) Gdx.app;
        h.tap(button(h, "MoreBtn"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull("store page asked", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        h.tap(button(h, "MoreBtn"));
        Harness.Shown ok = h.waitFor("button", "DialogBtn", app.getLocString("info_dlg.no_connection.btn"), 5000);
        assertNotNull(h.find("text", null, app.getLocString("info_dlg.no_connection.ttl")));
        assertNull(shadowOf(app).getNextStartedActivity());
        h.tap(ok);
        assertTrue(h.runUntil(() -> h.dialogs().isEmpty(), 5000));

        h.key(KeyEvent.KEYCODE_BACK);
        assertTrue("exit", h.runUntil(h::isFinishing, 10000));
        assertEquals("ExitScr", h.screenName());
        h.stop();
        assertNull(app.adBannerView);
        assertNull(app.payments);
    }

    /**
     * A device in neither language starts in English; Menu on the connection screen,
     * waiting on its "no connection" question after a VK sign-in, exits.
     */
    @Test
    public void otherDeviceLanguageGivesEnglishAndMenuOnTheConnectionScreenExits() {
        Harness h = Harness.start();
        RuntimeEnvironment.setQualifiers("+de");
        assertTrue("English loader", h.runUntil(() -> h.find("text", null, "Loading") != null, 20000));
        assertEquals("en", prefs().getString("_lng", null));
        assertTrue("level 1", h.runUntil(() -> enabled(h, "ExitGameBtn"), 30000));
        h.key(KeyEvent.KEYCODE_BACK);
        h.tap(h.waitFor("button", "DialogBtn", "Leave", 5000));
        h.tap(h.waitFor("button", "CloseBtn", "", 5000));
        assertTrue("map", h.runUntil(() -> h.screenName().equals("MainScr") && enabled(h, "SocialBtn"), 10000));

        // Signed in to VK, the network goes before the connection screen looks for it.
        h.tap(button(h, "SocialBtn"));
        h.tap(h.waitFor("button", "ApiVkCbx", "Подключиться к «vk.com»", 5000));
        assertTrue("loader", h.runUntil(() -> h.screenName().equals("LoaderScr"), 10000));
        AndroidLauncher app = (AndroidLauncher) Gdx.app;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNotNull("no connection", h.waitFor("button", "DialogBtn", app.getLocString("confirm_dlg.no_connection.r_btn"), 10000));
        assertEquals("ConnectionScr", h.screenName());
        h.key(KeyEvent.KEYCODE_MENU);
        assertTrue("exit", h.runUntil(h::isFinishing, 10000));
        assertEquals("ExitScr", h.screenName());
        h.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Egypt", Context.MODE_PRIVATE);
    }

    private static boolean musicPlays() {
        return Audios.mMscResources.getMusic("music").mAudio.isPlaying();
    }

    /** How many sounds the speaker has played. */
    private static int soundsPlayed() {
        SoundPool pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
        List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        return played.size();
    }

    /** The first shown button whose name starts with name, whatever its text. */
    private static Harness.Shown button(Harness h, String name) {
        for (Harness.Shown s : h.shown()) {
            if (s.kind.equals("button") && s.name.startsWith(name)) return s;
        }
        return null;
    }

    private static boolean enabled(Harness h, String name) {
        Harness.Shown b = button(h, name);
        return b != null && b.enabled;
    }

    /**
     * Waits, drawing nothing, until the condition holds (true) or ms have passed (false): the
     * frame of a pause may be drawn on GLSurfaceView's own thread, which goes on after the
     * activity's onPause has returned.
     */
    private static boolean idle(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            Thread.sleep(10);
        }
        return true;
    }

    /** A step of the activity's lifecycle, while the device's GL side goes on drawing. */
    private static void lifecycle(Harness h, Consumer<ActivityController<AndroidLauncher>> step) {
        ActivityController<AndroidLauncher> controller = ReflectionHelpers.getField(h, "controller");
        Device device = ReflectionHelpers.getField(h, "device");
        device.drawWhile(() -> step.accept(controller));
    }
}
