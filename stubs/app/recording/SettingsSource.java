// Stand-in for Firebase Crashlytics SettingsProvider (unreachable here): a type only.
package app.recording;

/** Source of settings. */
public class SettingsSource {
}
