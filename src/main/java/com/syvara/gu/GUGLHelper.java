/*
 * Holds the OpenGL ES client version, 2 unless reassigned, read by GUSurfaceView.
 */
package com.syvara.gu;

public class GUGLHelper {
    public static int mEGLContextClientVersion=2;
}
