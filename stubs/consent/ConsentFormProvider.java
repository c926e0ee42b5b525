// Stand-in for the UMP consent-form provider (unreachable here): stores its parts.
package consent;

import android.app.Application;

/** Provides consent forms. */
public class ConsentFormProvider {
    public final Application application;
    public final ConsentLoader loader;
    public final ConsentStore store;
    public final ConsentForms forms;
    public final Object handle;

    public ConsentFormProvider(Application application, ConsentLoader loader, ConsentStore store, ConsentForms forms, Object handle) {
        this.application = application;
        this.loader = loader;
        this.store = store;
        this.forms = forms;
        this.handle = handle;
    }
}
