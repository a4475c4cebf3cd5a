package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * The framework's EGLContextImpl makes a native GL, which Robolectric can't link, and EGL10's
 * constants make one. This copy, first on the test class path, holds no GL: there is no GPU here
 * but the EGL answers of the test copy of javax.microedition.khronos.egl.EGLContext.
 */
public class EGLContextImpl extends EGLContext {
  /**
   * The handle is kept as given and is not read in this class.
   */
  long mEGLContext;

  public EGLContextImpl(long context) {
    mEGLContext = context;
  }

  @Override
  public GL getGL() {
    // No GL object exists here; callers get null.
    return null;
  }
}
