// Stand-in for AndroidX SavedStateRegistryController (not served by Maven Central).
package app.compat;

/** Holds the saved-state registry of a CompatActivity. */
public final class StateController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
