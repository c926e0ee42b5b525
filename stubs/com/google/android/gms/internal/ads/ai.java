// Stand-in for a Google Mobile Ads internal ad-WebView factory (unreachable here): no ad web view is made.
package com.google.android.gms.internal.ads;

import adclient.AdClient;

import android.content.Context;

import client.ClientInfo;

import sizing.WebViewSize;

/** Ad web-view factory. */
public class ai {
    /** Creates an ad web view; there is none here, so null. */
    public static vv f(Context context, WebViewSize size, String a, boolean b, boolean c, vb_2 adUnit, Object d, AdClient client, Object e, ClientInfo info, cf f, Object g, Object h, qc0 scripts, vk0 cookies, g90 node) {
        return null;
    }
}
