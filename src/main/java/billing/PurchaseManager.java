package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "pro" purchase (no ads). The purchased state is the key "purchased" of
 * "purchase_preferences". No billing service is reachable here, so startPurchase never completes a
 * purchase and nothing in the app writes the key; purchaseListener (MainActionCallback kind 0)
 * applies the state when it is present.
 */
public final class PurchaseManager {
    public static PurchaseManager instance;
    /**
     * The application context instance was built on; a new application (as in each test run)
     * gets a new instance.
     */
    public static Context instanceContext;

    public Object purchaseListener;
    /**
     * SharedPreferences of "purchase_preferences".
     */
    public Object preferences;

    public static PurchaseManager getInstance(Context context) {
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            PurchaseManager manager = new PurchaseManager();
            manager.preferences = context.getApplicationContext().getSharedPreferences("purchase_preferences", Context.MODE_PRIVATE);
            instance = manager;
        }
        return instance;
    }

    public boolean isPurchased() {
        return ((SharedPreferences) preferences).getBoolean("purchased", false);
    }

    /**
     * Would start the Play Billing flow; without a billing service there is no flow, so nothing
     * is bought and nothing changes.
     */
    public void startPurchase(Activity activity) {
    }
}
