package ru.dalrenix.egypt;

import static org.robolectric.Shadows.shadowOf;

import android.app.QueuedWork;
import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.Device;
import server.GameServer;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.ui.dialogs.JavaDlg;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;
import ru.dalrenix.egypt.ui.screens.GameScr;

/**
 * AndroidLauncher on the device stand-in, under Robolectric (call it from a Robolectric test): the
 * test thread does the GL thread's part, one frame at a time in real time, and taps and presses
 * keys as a user would. What the game shows is read from its own actors.
 */
public class Harness {

    /** About 60 frames a second. */
    public static final long FRAME_MS = 16;
    /** How long a thing shown keeps still before it counts as in place. */
    public static final long SETTLE_MS = 250;

    /**
     * Something shown: kind is "text", "button", "card" or "reserve"; x, y are screen pixels to
     * look or tap at. A card's name is its pile ("desk", or "s1"/"s2" for the top of a waste pile),
     * its text rank and suit ("10h", "Qs", "joker1"; "" face down), its state "open" (a tap takes
     * it), "up" (face up, not takeable now) or "down". The reserve's text is its card count.
     */
    public static class Shown {
        public String kind;
        public String name;
        public String text;
        public int x;
        public int y;
        public boolean enabled = true;
        /** The dialog it is in, or null. */
        public String dialog;
        /** A card's state, or null. */
        public String state;

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder(kind);
            if (name != null) s.append(' ').append(name);
            if (!text.isEmpty()) s.append(" \"").append(text.replace("\n", "\\n")).append('"');
            s.append(" @").append(x).append(',').append(y);
            if (!enabled) s.append(" (disabled)");
            if (state != null) s.append(" (").append(state).append(')');
            return s.toString();
        }
    }

    private static final Shown UNREACHABLE = new Shown();

    private final ActivityController<AndroidLauncher> controller;
    private final AndroidLauncher activity;
    private final Device device;
    private long lastFrame;
    private boolean stopped;

    private Harness(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        activity = controller.get();
        device = new Device(activity);
        lastFrame = System.currentTimeMillis();
    }

    /**
     * The app is launched: created, started, resumed and shown; then its surface comes up. In a
     * TwoProcesses test, with the data the first process kept.
     */
    public static Harness start() {
        return start(AppRunner.keptData);
    }

    /**
     * The app is launched in a process started after an earlier one was gone, with the data
     * (preferences, files) that one left in keptData by keepData. The game server stand-in keeps
     * its players beside it, in keptData's path + "-server".
     */
    public static Harness start(File keptData) {
        if (keptData != null && keptData.isDirectory()) copy(keptData, RuntimeEnvironment.getApplication().getDataDir());
        RuntimeEnvironment.setQualifiers(Device.QUALIFIERS);
        // The game server stand-in, new for each start, and ConnectionScr pointed at it.
        try {
            System.setProperty("egypt.server", GameServer.start(keptData == null ? null : new File(keptData.getPath() + "-server")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The speaker: every sound file plays, for an hour (with a second, the looping music
        // kept ShadowMediaPlayer's events running and frame() hung after some 10 s of play).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        Harness h = new Harness(Robolectric.buildActivity(AndroidLauncher.class).setup());
        h.device.createSurface();
        h.frame();
        return h;
    }

    /**
     * One frame, FRAME_MS after the last: Android's clock and main looper go on by the real time
     * since then, and the game draws.
     */
    public void frame() {
        long wait = lastFrame + FRAME_MS - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
        lastFrame = now;
        device.drawFrame();
    }

    /** Frames until the condition holds (true) or ms of real time have passed (false). */
    public boolean runUntil(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            frame();
        }
        return true;
    }

    /** A finger down and up at screen pixel (x, y), a frame apart. */
    public void tap(int x, int y) {
        device.touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        device.touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A finger down at (x0, y0), moved to (x1, y1) over steps frames, and up there. */
    public void drag(int x0, int y0, int x1, int y1, int steps) {
        device.touch(MotionEvent.ACTION_DOWN, x0, y0);
        frame();
        for (int i = 1; i <= steps; i++) {
            device.touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
            frame();
        }
        device.touch(MotionEvent.ACTION_UP, x1, y1);
        frame();
    }

    /** The user leaves the app (Home): it is paused and stopped. */
    public void leave() {
        device.drawWhile(() -> controller.pause().stop());
    }

    /**
     * The app's data (preferences, files) copied to dir, as the device keeps it when the process
     * of an app left by leave() is gone.
     */
    public void keepData(File dir) {
        QueuedWork.waitToFinish();
        copy(activity.getDataDir(), dir);
    }

    private static void copy(File from, File to) {
        try (Stream<Path> files = Files.walk(from.toPath())) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.toPath().relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The user comes back to the app left by leave(). */
    public void comeBack() {
        controller.restart().resume();
        frame();
    }

    public void tap(Shown shown) {
        if (shown == null) throw new AssertionError("nothing shown there to tap");
        tap(shown.x, shown.y);
    }

    /** A key such as KeyEvent.KEYCODE_BACK, pressed and let go. */
    public void key(int keyCode) {
        device.key(keyCode);
        frame();
    }

    /** The app closes, as after the game's exit. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        device.drawWhile(() -> {
            activity.finish();
            controller.pause().stop().destroy();
        });
    }

    /** The game asked to close (Gdx.app.exit finishes the activity). */
    public boolean isFinishing() {
        return activity.isFinishing();
    }

    public Kernel kernel() {
        return (Kernel) activity.getApplicationListener();
    }

    /** The current screen's class name, e.g. "MainScr", or "" before the first. */
    public String screenName() {
        JavaBaseScreen scr = kernel().mCurrentScr;
        return scr == null ? "" : scr.getClass().getSimpleName();
    }

    /** The open dialogs' class names, in drawing order. */
    public List<String> dialogs() {
        List<String> names = new ArrayList<String>();
        JavaBaseScreen scr = kernel().mCurrentScr;
        if (scr != null && scr.getStage() != null) findDialogs(scr.getStage().getRoot(), names);
        return names;
    }

    private static void findDialogs(Actor actor, List<String> names) {
        if (!actor.isVisible()) return;
        if (actor instanceof JavaDlg) names.add(actor.getClass().getSimpleName());
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) findDialogs(child, names);
        }
    }

    /** The visible texts and buttons of the current screen and its dialogs, on the screen. */
    public List<Shown> shown() {
        List<Shown> all = new ArrayList<Shown>();
        JavaBaseScreen scr = kernel().mCurrentScr;
        Stage stage = scr == null ? null : scr.getStage();
        if (stage == null) return all;
        Map<Actor, JavaControl> controls = new IdentityHashMap<Actor, JavaControl>();
        findControls(stage.getRoot(), controls);
        collect(stage, stage.getRoot(), 1, null, null, controls, all);
        if (scr instanceof GameScr) cards((GameScr) scr, stage, all);
        return all;
    }

    private static final String[] RANKS = { "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K" };

    /** A card's rank and suit as shown on its face, e.g. "10h", "Qs"; "joker1" or "joker2". */
    public static String cardName(Card card) {
        if (card.getType() == Card.TYPE_JOKER) return "joker" + (card.getValue() + 1);
        return RANKS[card.getValue()] + "hdcs".charAt(card.getSuit());
    }

    /** The game's cards: those on the desk, the top of each waste pile, and the reserve. */
    private static void cards(GameScr game, Stage stage, List<Shown> all) {
        if (game.cardsOnDesk == null || game.reserveBkg_0 == null) return;
        for (int i = 0; i < game.cardsOnDesk.size(); i++) all.add(card(stage, "desk", game.cardsOnDesk.getItem(i)));
        for (Stack pile : new Stack[] { game.cardsInStack_1, game.cardsInStack_2 }) {
            if (pile.size() > 0) all.add(card(stage, pile.getName(), pile.getLastItem()));
        }
        Shown reserve = new Shown();
        reserve.kind = "reserve";
        reserve.name = game.cardsInStack_0.getName();
        reserve.text = "" + game.cardsInStack_0.size();
        Vector2 at = onScreen(stage, game.reserveBkg_0, game.reserveBkg_0.getWidth() / 2, game.reserveBkg_0.getHeight() / 2);
        reserve.x = Math.round(at.x);
        reserve.y = Math.round(at.y);
        all.add(reserve);
    }

    private static Shown card(Stage stage, String pile, Card card) {
        Shown s = new Shown();
        s.kind = "card";
        s.name = pile;
        s.text = card.getIsClosed() ? "" : cardName(card);
        s.state = card.getIsClosed() ? "down" : "up";
        JavaSpriteExt image = card.mImage;
        float w = image.getWidth(), h = image.getHeight();
        Vector2 at = onScreen(stage, image, w / 2, h / 2);
        if (card.mEnable && card.mClb_click != null) {
            // The middle first, then a grid over the card: the first point a tap reaches.
            for (int step = 0; step <= 64; step++) {
                float fx = step == 0 ? 0.5f : ((step - 1) % 8 + 0.5f) / 8;
                float fy = step == 0 ? 0.5f : ((step - 1) / 8 + 0.5f) / 8;
                Vector2 p = onScreen(stage, image, w * fx, h * fy);
                if (!inside(p)) continue;
                Vector2 q = stage.screenToStageCoordinates(new Vector2(Math.round(p.x), Math.round(p.y)));
                Actor hit = stage.hit(q.x, q.y, true);
                if (hit != null && hit.isDescendantOf(image)) {
                    at = p;
                    s.state = "open";
                    break;
                }
            }
        }
        s.x = Math.round(at.x);
        s.y = Math.round(at.y);
        return s;
    }

    /** The first shown item of this kind whose name starts with name (null: any) and whose text is text. */
    public Shown find(String kind, String name, String text) {
        for (Shown s : shown()) {
            if (s.kind.equals(kind) && (name == null || s.name != null && s.name.startsWith(name)) && s.text.equals(text)) return s;
        }
        return null;
    }

    /**
     * Frames until find(kind, name, text) gives an item that has kept its place for SETTLE_MS
     * (a dialog flies in, for one), which it returns; null after ms of real time.
     */
    public Shown waitFor(String kind, String name, String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        Shown last = null;
        long since = 0;
        while (true) {
            Shown s = find(kind, name, text);
            long now = System.currentTimeMillis();
            if (s == null || last == null || s.x != last.x || s.y != last.y) since = now;
            else if (now - since >= SETTLE_MS) return s;
            last = s;
            if (now >= end) return null;
            frame();
        }
    }

    /** What is shown, one line each: the screen, its texts and buttons, then each dialog's. */
    public String screen() {
        StringBuilder out = new StringBuilder("screen ").append(screenName()).append('\n');
        List<Shown> all = shown();
        for (Shown s : all) {
            if (s.dialog == null) out.append("  ").append(s).append('\n');
        }
        for (String dialog : dialogs()) {
            out.append("dialog ").append(dialog).append('\n');
            for (Shown s : all) {
                if (dialog.equals(s.dialog)) out.append("  ").append(s).append('\n');
            }
        }
        return out.toString();
    }

    /** A control's skin, found through the handlers its hit area calls (closures bound to it). */
    private static void findControls(Actor actor, Map<Actor, JavaControl> controls) {
        if (actor instanceof JavaSpriteExt) {
            JavaSpriteExt sprite = (JavaSpriteExt) actor;
            for (Object handler : new Object[] { sprite.mHandler_down, sprite.mHandler_up, sprite.mHandler_click }) {
                Object target = boundTo(handler);
                if (target instanceof JavaControl && ((JavaControl) target).getHitArea() == sprite) {
                    controls.put(((JavaControl) target).getSkin(), (JavaControl) target);
                }
            }
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) findControls(child, controls);
        }
    }

    private static Object boundTo(Object closure) {
        if (closure == null) return null;
        for (Class<?> c = closure.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive() || f.getType() == String.class) continue;
                try {
                    f.setAccessible(true);
                    Object value = f.get(closure);
                    if (value instanceof JavaControl) return value;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private void collect(Stage stage, Actor actor, float alpha, String dialog, Shown button,
                         Map<Actor, JavaControl> controls, List<Shown> all) {
        if (!actor.isVisible()) return;
        alpha *= actor.getColor().a;
        if (actor instanceof JavaDlg) dialog = actor.getClass().getSimpleName();
        JavaControl control = controls.get(actor);
        if (control != null) {
            // A button off screen or covered is left out, with its texts.
            button = alpha > 0 ? buttonOf(stage, control, dialog) : null;
            if (button != null) all.add(button);
            else button = UNREACHABLE;
        }
        if (actor instanceof JavaTextExt && alpha > 0 && button != UNREACHABLE) {
            String text = String.valueOf(((JavaTextExt) actor).getText()).trim();
            if (button != null) {
                button.text = button.text.isEmpty() ? text : button.text + " " + text;
            } else if (!text.isEmpty()) {
                Vector2 at = onScreen(stage, actor, textX((JavaTextExt) actor), textY((JavaTextExt) actor));
                if (inside(at)) {
                    Shown s = new Shown();
                    s.kind = "text";
                    s.text = text;
                    s.x = Math.round(at.x);
                    s.y = Math.round(at.y);
                    s.dialog = dialog;
                    all.add(s);
                }
            }
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) collect(stage, child, alpha, dialog, button, controls, all);
        }
    }

    /** The middle of a label's text, as Label.layout places it (the game's fonts are flipped, y down). */
    private static float textX(JavaTextExt label) {
        label.validate();
        float w = label.getGlyphLayout().width;
        int align = label.getLabelAlign();
        if ((align & Align.left) != 0) return w / 2;
        if ((align & Align.right) != 0) return label.getWidth() - w / 2;
        return label.getWidth() / 2;
    }

    private static float textY(JavaTextExt label) {
        float h = label.getGlyphLayout().height;
        int align = label.getLabelAlign();
        if ((align & Align.top) != 0) return h / 2;
        if ((align & Align.bottom) != 0) return label.getHeight() - h / 2;
        return label.getHeight() / 2;
    }

    /** The button, at a point of its hit area that a tap reaches; null if off screen or covered. */
    private static Shown buttonOf(Stage stage, JavaControl control, String dialog) {
        JavaSpriteExt hitArea = control.getHitArea();
        if (hitArea == null || !hitArea.isVisible()) return null;
        float w = hitArea.getWidth(), h = hitArea.getHeight();
        // The centre first, then a grid over the area.
        for (int step = 0; step <= 64; step++) {
            float fx = step == 0 ? 0.5f : ((step - 1) % 8 + 0.5f) / 8;
            float fy = step == 0 ? 0.5f : ((step - 1) / 8 + 0.5f) / 8;
            Vector2 at = onScreen(stage, hitArea, w * fx, h * fy);
            if (!inside(at)) continue;
            Vector2 s = stage.screenToStageCoordinates(new Vector2(Math.round(at.x), Math.round(at.y)));
            Actor hit = stage.hit(s.x, s.y, true);
            if (hit != null && hit.isDescendantOf(hitArea)) {
                Shown b = new Shown();
                b.kind = "button";
                String key = control.getKey();
                b.name = control.getClass().getSimpleName() + (key == null || key.isEmpty() ? "" : "[" + key + "]");
                b.text = "";
                b.x = Math.round(at.x);
                b.y = Math.round(at.y);
                b.enabled = control.isEnabled() && !control.isLock();
                b.dialog = dialog;
                return b;
            }
        }
        return null;
    }

    private static Vector2 onScreen(Stage stage, Actor actor, float x, float y) {
        return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
    }

    private static boolean inside(Vector2 at) {
        return at.x >= 0 && at.x < Device.WIDTH && at.y >= 0 && at.y < Device.HEIGHT;
    }
}
