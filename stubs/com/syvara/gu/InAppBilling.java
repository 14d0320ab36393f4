// Stand-in for Play Store billing: every product is unpaid and nothing is granted.
package com.syvara.gu;

import android.app.Activity;
import android.util.Log;

import java.util.List;

public class InAppBilling {

    public static List<String> productSKUs;

    public InAppBilling(Activity activity) {
    }

    public void getProducts(String[] skus) {
        for (String sku : skus)
            Log.d("iab", sku+" unpaid");
    }

    public static void piap(String purchaseData, String dataSignature) {
        Log.d("iab", "not granted: "+purchaseData);
    }

    public void close() {
        Log.d("iab", "close");
    }
}
