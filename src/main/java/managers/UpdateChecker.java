package managers;

/**
 * The update state: the SharedPreferences "cfy-app-updates" with the remote minimum and maximum
 * version codes ("min", "max", ints) and the time of the last successful check ("time", ms).
 * "url", when present, replaces the update address (R.string.update_url). MainActivity builds
 * the one instance; lastCheckTime throttles its check to once a minute.
 */
public final class UpdateChecker {
    public static UpdateChecker instance;

    /** The application Context. */
    public Object context;
    /** SharedPreferences of "cfy-app-updates". */
    public Object preferences;
    /** Its SharedPreferences.Editor. */
    public Object editor;
    public long lastCheckTime;
}
