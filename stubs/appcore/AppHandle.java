// Stand-in for FirebaseApp (unreachable here): name and options.
package appcore;

/** A Firebase app. */
public class AppHandle {
    public String name;
    public Options options = new Options();

    /** Throws if the app was deleted; it never is here. */
    public void checkNotDeleted() {
    }

    /** The app's options. */
    public static class Options {
        public String applicationId;
    }
}
