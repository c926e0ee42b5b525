// Stand-in for AndroidX ComponentActivity (unreachable here): holds its result registry.
package activity;

/** Activity with an activity-result registry. */
public class HostActivity extends android.app.Activity {
    public ResultRegistry resultRegistry = new ResultRegistry();
}
