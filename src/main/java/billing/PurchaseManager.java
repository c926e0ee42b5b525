package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

import app.ui.listeners.MainActionCallback;

/**
 * The "pro" purchase (no ads). The purchased state is the key "purchased" of
 * "purchase_preferences". startPurchase runs the billing flow (its stand-in never sells, so
 * nothing here writes the key); purchaseListener (MainActionCallback kind 0) applies the state.
 */
public final class PurchaseManager {
    public static PurchaseManager instance;

    public Object purchaseListener;
    /**
     * SharedPreferences of "purchase_preferences".
     */
    public Object preferences;

    public static PurchaseManager getInstance(Context context) {
        if (instance == null) {
            PurchaseManager manager = new PurchaseManager();
            manager.preferences = context.getApplicationContext().getSharedPreferences("purchase_preferences", Context.MODE_PRIVATE);
            instance = manager;
        }
        return instance;
    }

    public boolean isPurchased() {
        return ((SharedPreferences) preferences).getBoolean("purchased", false);
    }

    /** Runs the billing flow for "pro"; once bought, stores "purchased" and hides the ads. */
    public void startPurchase(Activity activity) {
        if (new BillingClient().launchBillingFlow(activity, "pro")) {
            ((SharedPreferences) preferences).edit().putBoolean("purchased", true).apply();
            if (purchaseListener != null) {
                ((MainActionCallback) purchaseListener).checkLockAuth();
            }
        }
    }
}
