// Stand-in for CameraX SessionConfigurationCompat (unreachable here): only passed along.
package app.session;

/** A session configuration. */
public class SessionSetup {
}
