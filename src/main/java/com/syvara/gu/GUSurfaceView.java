// Stand-in: the drawing engine is not part of this project; this renderer only clears the frame.
package com.syvara.gu;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GUSurfaceView extends GLSurfaceView {

    public static Class<?> resourcesClass;

    public GUSurfaceView(Context context) {
        super(context);
        setEGLContextClientVersion(GUGLHelper.mEGLContextClientVersion);
        setRenderer(new Renderer() {
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            public void onDrawFrame(GL10 gl) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        });
    }
}
