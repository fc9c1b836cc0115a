package ru.dalrenix.egypt;

import android.view.KeyEvent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: AndroidLauncher on the device stand-in, run until asked to stop. Not part of
 * the test run; start it with
 *
 *     mvn -q test -Dtest=Play [-Dplay.script=FILE] [-Dplay.commands="CMD;CMD;..."]
 *
 * Commands, one a line in FILE (which is followed as it grows) or ';'-separated: "X,Y" taps screen
 * pixel X,Y (the screen is 1024x640, the game's world size); "wait MS" lets MS milliseconds pass;
 * "back" and "menu" press those keys; "quit" closes the app and ends. Each time what is shown
 * changes, it is printed: the screen, its texts and buttons, and each open dialog's, with the
 * screen pixels to tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        long start = System.currentTimeMillis();
        Harness h = Harness.start();
        Script script = new Script(System.getProperty("play.script"), System.getProperty("play.commands"));
        String shown = "";
        long waitUntil = 0;
        try {
            while (!h.isFinishing()) {
                h.frame();
                String now = h.screen();
                if (!now.equals(shown)) {
                    System.out.printf("--- %.1f s%n%s", (System.currentTimeMillis() - start) / 1000.0, now);
                    shown = now;
                }
                if (System.currentTimeMillis() < waitUntil) continue;
                String command = script.next();
                if (command == null) continue;
                System.out.println("> " + command);
                if (command.equals("quit")) break;
                else if (command.equals("back")) h.key(KeyEvent.KEYCODE_BACK);
                else if (command.equals("menu")) h.key(KeyEvent.KEYCODE_MENU);
                else if (command.startsWith("wait ")) waitUntil = System.currentTimeMillis() + Long.parseLong(command.substring(5).trim());
                else if (command.matches("\\d+\\s*,\\s*\\d+")) {
                    String[] xy = command.split(",");
                    h.tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
                } else System.out.println("? unknown command");
            }
        } catch (Throwable e) {
            e.printStackTrace(System.out);
            throw e;
        }
        h.stop();
        System.out.println("--- stopped");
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
