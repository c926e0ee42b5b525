// Stand-in for the UMP ConsentForm implementation (unreachable here): its state fields.
package app.consent;

import android.app.Application;
import android.app.Dialog;

import consent.ConsentStore;

import java.util.concurrent.atomic.AtomicReference;

/** State of one consent form. */
public class ConsentState {
    public final Application application;
    public final AtomicReference loadListener = new AtomicReference();
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public final AtomicReference dismissListener = new AtomicReference();
    public final FormReference formReference = new FormReference();
    public Dialog dialog;
    public ConsentStore consentStore;

    public ConsentState(Application application) {
        this.application = application;
    }

    /** Reference to the shown form. */
    public static class FormReference {
        public Object target;
    }
}
