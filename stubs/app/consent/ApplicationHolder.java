// Stand-in for a UMP dagger module holding the Application (unreachable here).
package app.consent;

import android.app.Application;

/** Holds the application. */
public class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
