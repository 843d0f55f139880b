// Stand-in for the in-app billing helper example.android.trivialdrivesample.util.IabHelper.
// There is no billing service here, so it answers "unpaid": setup succeeds, the inventory holds no
// purchase, and every purchase flow fails. Callbacks are posted on the main thread, as the real
// helper answers asynchronously.
package example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {

    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int IABHELPER_UNKNOWN_ERROR = -1008;

    private static final String TAG = "IabHelper";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLog;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        logDebug("Querying owned items.");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                        new Inventory());
            }
        });
    }

    public void flagEndAsync() {
    }

    /** No purchase can be made: the listener is told the purchase failed. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        logDebug("Purchase of " + sku + " is not available.");
        if (listener != null) {
            listener.onIabPurchaseFinished(
                    new IabResult(IABHELPER_UNKNOWN_ERROR, "Billing is not available."), null);
        }
    }

    /** No purchase activity is ever started, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        logDebug("Disposing.");
    }

    private void logDebug(String msg) {
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
