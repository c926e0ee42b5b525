// Stand-in for the Google Mobile Ads banner view (not served by Maven Central): an empty frame, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adrequest.RequestSpec;

/**
 * The banner slot. A load request is only kept (nothing is fetched or drawn).
 */
public class AdView extends FrameLayout {
    /** The last request passed to b(RequestSpec); null until the app asks for a banner. */
    public RequestSpec request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** loadAd: remembers the request. */
    public void b(RequestSpec request) {
        this.request = request;
    }

    /** pause: nothing runs, so nothing to pause. */
    public void c() {
    }

    /** destroy: nothing was loaded, so nothing to free. */
    public void a() {
    }
}
