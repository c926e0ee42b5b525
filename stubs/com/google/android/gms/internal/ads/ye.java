// Stand-in for a Google Mobile Ads internal page-load future (unreachable here): holds its web view.
package com.google.android.gms.internal.ads;

import result.PendingResult;

/** Future completed by the web view's page load. */
public class ye implements PendingResult {
    public final vv webView;

    public ye(vv webView) {
        this.webView = webView;
    }
}
