/*
 * Main activity that configures shared library settings before the base activity starts, then
 * handles in-app purchase results, product queries, an image picker and analytics events. The
 * static theInstance points at the most recently created activity. The billing object is built by
 * initIAB and closed in onDestroy; product queries and purchase handling only proceed while it or
 * the returned data is present.
 */
package com.syvara.videopaint;

import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvara.gu.AppInfo;
import com.syvara.gu.GUGLHelper;
import com.syvara.gu.GUSurfaceView;
import com.syvara.gu.InAppBilling;
import com.syvara.gu.MainGUActivity;

import java.util.ArrayList;

public class MainActivity extends MainGUActivity {

    static MainActivity theInstance;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set back to true at the end of onActivityResult, except when the purchase response carries
     * no data.
     */
    static boolean exitOnDestroy=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        theInstance=this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // These static settings are assigned before super.onCreate, so anything the base class
        // does during creation already sees them.
        GUGLHelper.mEGLContextClientVersion =3;
        AppInfo.AppName="VidMix";
        GUSurfaceView.resourcesClass=R.raw.class;
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useAppRate() {
        return true;
    }

    public void initIAB() {
        InAppBilling.productSKUs=new ArrayList<>();
        iab=new InAppBilling(this);
    }

    @Override
    // On Activity Result
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("glsupport", "onactivityresult: "+Integer.toString(requestCode)+" "+Integer.toString(resultCode));
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled here; every result, including the image picker's
        // 94125, still goes to the base class first.
        if (requestCode == 1001) {
            if (data == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Error: Empty response from Play Store.")
                        .setCancelable(false)
                        .setPositiveButton("OK",null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning early also skips resetting exitOnDestroy below.
                return;
            }

            // A missing extra defaults to 0, so it takes the same path as a zero response code.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);

            if (responseCode == 0) {
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                // The purchase is forwarded only when both the response code is 0 and the activity
                // result is RESULT_OK.
                if (resultCode == RESULT_OK) {
                    InAppBilling.piap(purchaseData, dataSignature);
                    guSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                }
            }
        }

        exitOnDestroy=true;
    }


    @Override
    public void onDestroy() {
        Log.d("actv", "onDestroy");
        super.onDestroy();
        // Closed after the base teardown; the null check covers the case where initIAB was never
        // called.
        if (iab != null)
            iab.close();
    }
    @Override
    public void onStop() {
        Log.d("actv", "onStop");
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    // Get in-app purchase data of these SKUs
    public void getIAPData(final String skus) {
        // The query runs on a new thread so the caller is not blocked; iab is checked when the
        // thread runs, not when this method is called.
        Runnable r = new Runnable() {
            public void run() {
                // The comma-separated string is split into separate IDs, so "a,b" becomes two
                // entries: "a" and "b".
                if (iab != null)
                    iab.getProducts(skus.split(","));
            }
        };
        new Thread(r).start();
    }

    public void showImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picked image comes back to onActivityResult with request code 94125.
        startActivityForResult(Intent.createChooser(intent,
                "Select Picture"), 94125);
    }

    public void logFirebaseEvent(String title) {
        Bundle bundle = new Bundle();
        // The bundle is empty, so only the event name is recorded.
        mFirebaseAnalytics.logEvent(title, bundle);
    }
}
