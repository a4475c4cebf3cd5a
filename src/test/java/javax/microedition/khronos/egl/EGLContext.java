package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * Robolectric has no EGL: the framework's EGLContext.getEGL() loads the native EGLImpl, which fails
 * to link, so the photo cropper's question for the largest texture size crashes. This copy, first on
 * the test class path, hands out an EGL that answers as a device's GPU does: one config, whose largest
 * pbuffer is 4096 pixels wide; every other call succeeds and does nothing.
 */
public abstract class EGLContext {
  /**
   * Any EGL10 call lands here. The three calls the texture-size query reads are answered; any
   * other call succeeds without effect.
   */
  private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          // args[3] is the config-count array, so exactly one config is reported.
          case "eglGetConfigs": ((int[]) args[3])[0] = 1; return true;
          // args[2] is the attribute asked for. Only the largest pbuffer width gets 4096; every
          // other attribute reads 0.
          case "eglGetConfigAttrib": ((int[]) args[3])[0] = (int) args[2] == EGL10.EGL_MAX_PBUFFER_WIDTH ? 4096 : 0; return true;
          case "eglGetError": return EGL10.EGL_SUCCESS;
          // A call returning boolean reports success, and any other call gets null.
          default: return method.getReturnType() == boolean.class ? true : null;
        }
      });

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract GL getGL();
}
