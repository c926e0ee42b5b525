// Stand-in for the Play Billing client (not served by Maven Central): no Play Store here, so every purchase flow ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;

/** The billing connection. */
public final class BillingClient {
    /** launchBillingFlow: answers whether the product was bought; here never. */
    public boolean launchBillingFlow(Activity activity, String productId) {
        return false;
    }
}
