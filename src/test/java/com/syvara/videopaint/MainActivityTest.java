/*
 * Robolectric tests that drive MainActivity and check the results through its view hierarchy, its
 * alert dialogs, started intents and the "iab" and "FirebaseAnalytics" log tags. They cover
 * purchase results, product queries, the image picker, analytics events and closing billing on
 * destroy.
 */
package com.syvara.videopaint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.syvara.gu.GUSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity that has
     * already been created, started and resumed.
     */
    MainActivity activity=Robolectric.setupActivity(MainActivity.class);

    GLSurfaceView view() {
        // The first child of the content frame is the view that MainGUActivity passes to
        // setContentView.
        return (GLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    String log(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void start() {
        assertTrue(view() instanceof GUSurfaceView);
    }

    @Test
    public void purchaseResult() {
        // An OK result with null data must show an error alert and must not throw.
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals("Error: Empty response from Play Store.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Setting WHEN_DIRTY here shows whether a later result switches the view back to
        // CONTINUOUSLY. A cancelled result, and an OK result that has a response code but no
        // purchase data, must keep this mode and log nothing.
        view().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        Intent data=new Intent().putExtra("INAPP_PURCHASE_DATA", "p1");
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, data);
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view().getRenderMode());
        assertEquals("[]", log("iab"));

        // Only an OK result that carries purchase data reaches the billing call, which logs "not
        // granted: p1" and restores continuous rendering.
        activity.onActivityResult(1001, Activity.RESULT_OK, data);
        assertTrue(log("iab").contains("not granted: p1"));
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, view().getRenderMode());
    }

    @Test
    public void productQuery() throws InterruptedException {
        activity.getIAPData("a,b");
        // Polls up to 50 times, 100 ms apart, for at most about 5 seconds, until both SKUs have
        // logged.
        for (int i=0; i<50 && ShadowLog.getLogsForTag("iab").size()<2; i++)
            Thread.sleep(100);
        assertTrue(log("iab").contains("'a unpaid") && log("iab").contains("'b unpaid"));
    }

    @Test
    public void imagePicker() {
        activity.showImagePicker();
        IntentForResult started=shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(94125, started.requestCode);
        Intent picked=started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", picked.getType());
    }

    @Test
    public void analytics() {
        activity.logFirebaseEvent("paint");
        assertTrue(log("FirebaseAnalytics").contains("paint"));
    }

    @Test
    public void close() {
        // Uses a separate activity, so destroying it must close that activity's billing, which
        // logs "close".
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertTrue(log("iab").contains("close"));
    }
}
