// Stand-in for Play Billing ProxyBillingActivityV2 (unreachable here): holds its result receiver.
package com.android.billingclient.api;

import android.os.ResultReceiver;

/** Billing proxy activity. */
public class ProxyBillingActivityV2 extends android.app.Activity {
    public ResultReceiver C0;
}
