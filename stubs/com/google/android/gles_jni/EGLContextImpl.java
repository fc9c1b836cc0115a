package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for Android's EGL context handle (com.google.android.gles_jni.EGLContextImpl), ahead of
 * android-all on the class path: the real one hands out the native GLImpl. This device has no GL
 * bound to the context; device.Device gives libGDX its GL.
 */
public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
