package device;

import android.app.Activity;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone the game runs on: a landscape touch screen of 1024x640 pixels at 160 dpi
 * (the game's 1024x640 world fills it, one world unit a pixel) and the GL thread of the libGDX
 * view. The GL thread's part (surface created and changed, one onDrawFrame per frame) is done by
 * whoever calls this class, on the calling thread; the GL is a device.Gpu, which draws nothing.
 * Touches and keys go to the activity as the MotionEvents and KeyEvents Android would send.
 */
public class Device {

    public static final int WIDTH = 1024;
    public static final int HEIGHT = 640;
    /** Robolectric qualifiers for this screen. */
    public static final String QUALIFIERS = "w" + WIDTH + "dp-h" + HEIGHT + "dp-land-mdpi";

    private final Activity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10;
    private final Field pausing;
    private final Field destroying;
    private long downTime;

    /** Gives the application's graphics the GL before its surface is created. */
    public Device(AndroidApplication app) {
        activity = app;
        graphics = (AndroidGraphics) app.getGraphics();
        final Gpu gpu = new Gpu();
        graphics.setGL20(gpu);
        // The GL10 that GLSurfaceView.Renderer calls get: what GL20 also has goes to the Gpu.
        gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return Gpu.class.getMethod(method.getName(), method.getParameterTypes()).invoke(gpu, args);
                } catch (NoSuchMethodException e) {
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
                }
            }
        });
        try {
            pausing = AndroidGraphics.class.getDeclaredField("pause");
            destroying = AndroidGraphics.class.getDeclaredField("destroy");
            pausing.setAccessible(true);
            destroying.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The surface comes up at full screen; the first time, the application is created. */
    public void createSurface() {
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /** One frame, timed by the real time since the last one. */
    public void drawFrame() {
        graphics.onDrawFrame(gl10);
    }

    /**
     * Runs a lifecycle step (the activity's pause, or its end) on this thread while a GL thread
     * draws the frame that AndroidGraphics waits for there.
     */
    public void drawWhile(Runnable step) {
        final boolean[] done = { false };
        Thread glThread = new Thread("GLThread") {
            @Override
            public void run() {
                while (!isDone(done)) {
                    if (flag(pausing) || flag(destroying)) drawFrame();
                    else SystemClock.sleep(1);
                }
            }
        };
        glThread.start();
        try {
            step.run();
        } finally {
            synchronized (done) {
                done[0] = true;
            }
            try {
                glThread.join();
                // The view's own GL thread may have drawn that frame instead: it is waited for.
                while (drawingElsewhere()) Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean drawingElsewhere() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(AndroidGraphics.class.getName()) && frame.getMethodName().equals("onDrawFrame")) return true;
            }
        }
        return false;
    }

    private static boolean isDone(boolean[] done) {
        synchronized (done) {
            return done[0];
        }
    }

    private boolean flag(Field field) {
        try {
            return field.getBoolean(graphics);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger at screen pixel (x, y): action is MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A key pressed and let go, e.g. KeyEvent.KEYCODE_BACK. */
    public void key(int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
