package ru.dalrenix.egypt;

import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: AndroidLauncher on the device stand-in, run until asked to stop. Not part of
 * the test run; start it with
 *
 *     mvn -q test -Dtest=Play [-Dplay.script=FILE] [-Dplay.commands="CMD;CMD;..."] [-Dplay.data=DIR]
 *
 * Commands, one a line in FILE (which is followed as it grows) or ';'-separated: "X,Y" taps screen
 * pixel X,Y (the screen is 1024x640, the game's world size); "wait MS" lets MS milliseconds pass;
 * "back" and "menu" press those keys; "quit" closes the app and ends. With -Dplay.data=DIR, the
 * app starts with the data (preferences, files) kept in DIR, and "kill" leaves the app (Home),
 * keeps its data in DIR and ends, as when a process in the background is gone. Each time what is shown
 * changes, it is printed: the screen, its texts and buttons, and each open dialog's, with the
 * screen pixels to tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        long start = System.currentTimeMillis();
        File data = System.getProperty("play.data") == null ? null : new File(System.getProperty("play.data"));
        Harness h = Harness.start(data);
        Script script = new Script(System.getProperty("play.script"), System.getProperty("play.commands"));
        String shown = "";
        String seen = "";
        long seenSince = 0;
        long changedSince = 0;
        long waitUntil = 0;
        try {
            while (!h.isFinishing()) {
                h.frame();
                // A change is printed once it has held for SETTLE_MS, so a moving text prints where
                // it stops; while it keeps moving, every SETTLE_MS * 8.
                String now = h.screen();
                long time = System.currentTimeMillis();
                if (!now.equals(seen)) {
                    if (seen.equals(shown)) changedSince = time;
                    seen = now;
                    seenSince = time;
                }
                if (!seen.equals(shown) && (time - seenSince >= Harness.SETTLE_MS || time - changedSince >= Harness.SETTLE_MS * 8)) {
                    System.out.printf("--- %.1f s%n%s", (time - start) / 1000.0, changes(shown, seen));
                    shown = seen;
                }
                if (System.currentTimeMillis() < waitUntil) continue;
                String command = script.next();
                if (command == null) continue;
                System.out.println("> " + command);
                if (command.equals("quit")) break;
                if (command.equals("kill") && data != null) {
                    h.leave();
                    h.keepData(data);
                    System.out.println("--- left, and its process gone; its data kept in " + data);
                    return;
                }
                else if (command.equals("back")) h.key(KeyEvent.KEYCODE_BACK);
                else if (command.equals("menu")) h.key(KeyEvent.KEYCODE_MENU);
                else if (command.startsWith("wait ")) waitUntil = System.currentTimeMillis() + Long.parseLong(command.substring(5).trim());
                else if (command.matches("\\d+\\s*,\\s*\\d+")) {
                    String[] xy = command.split(",");
                    h.tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
                } else System.out.println("? unknown command");
            }
            if (!h.screen().equals(shown)) System.out.printf("--- %.1f s%n%s", (System.currentTimeMillis() - start) / 1000.0, changes(shown, h.screen()));
        } catch (Throwable e) {
            e.printStackTrace(System.out);
            throw e;
        }
        h.stop();
        System.out.println("--- stopped");
    }

    /**
     * All that is shown when the screen or its dialogs changed; otherwise only the lines that
     * went ("-") and came ("+").
     */
    private static String changes(String before, String after) {
        List<String> old = Arrays.asList(before.split("\n"));
        List<String> now = Arrays.asList(after.split("\n"));
        if (!heads(old).equals(heads(now))) return after;
        StringBuilder out = new StringBuilder();
        for (String line : old) if (!now.contains(line)) out.append('-').append(line.substring(1)).append('\n');
        for (String line : now) if (!old.contains(line)) out.append('+').append(line.substring(1)).append('\n');
        return out.toString();
    }

    /** The screen's and dialogs' lines. */
    private static List<String> heads(List<String> lines) {
        List<String> heads = new ArrayList<String>();
        for (String line : lines) if (!line.startsWith(" ")) heads.add(line);
        return heads;
    }

    /** The commands: from the command line, or the lines of a file as they are written. */
    private static class Script {
        private final Deque<String> pending = new ArrayDeque<String>();
        private final Path file;
        private int linesRead;

        Script(String fileName, String commands) {
            file = fileName == null || fileName.isEmpty() ? null : Paths.get(fileName);
            if (commands != null) pending.addAll(Arrays.asList(commands.split(";")));
        }

        /** The next command, or null if none has come yet. */
        String next() throws IOException {
            if (pending.isEmpty() && file != null && Files.exists(file)) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                // Only whole lines: one being written waits for its end.
                String whole = text.substring(0, text.lastIndexOf('\n') + 1);
                String[] lines = whole.isEmpty() ? new String[0] : whole.split("\n");
                for (int i = linesRead; i < lines.length; i++) pending.add(lines[i]);
                linesRead = Math.max(linesRead, lines.length);
            }
            while (!pending.isEmpty()) {
                String command = pending.poll().trim();
                if (!command.isEmpty() && !command.startsWith("#")) return command;
            }
            return null;
        }
    }
}
