// Stand-in for the UMP form's host activity (unreachable here).
package app.consent;

/** Activity showing the consent form. */
public class HostActivity extends android.app.Activity {
}
