/*
 * Base activity that fills its window with a GUSurfaceView and then asks the subclass to set up
 * billing through initIAB. It forwards onResume and onPause to the view so GL rendering pauses and
 * resumes with the activity.
 */
package com.syvara.gu;

import android.app.Activity;
import android.os.Bundle;

public abstract class MainGUActivity extends Activity {

    protected GUSurfaceView guSurfaceView;
    protected InAppBilling iab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guSurfaceView=new GUSurfaceView(this);
        setContentView(guSurfaceView);
        // Runs after setContentView, so subclasses can use guSurfaceView here; the iab field is
        // never assigned in this class.
        initIAB();
    }

    public abstract boolean useAppRate();

    public abstract void initIAB();

    @Override
    protected void onResume() {
        super.onResume();
        guSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        guSurfaceView.onPause();
    }
}
