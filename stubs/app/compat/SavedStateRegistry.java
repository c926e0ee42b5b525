// Stand-in for AndroidX SavedStateRegistry (not served by Maven Central).
package app.compat;

import java.util.HashMap;

/** Keeps the registered providers by key; the stand-in saves no state with them. */
public final class SavedStateRegistry {
    public final HashMap<String, CompatStateProvider> providers = new HashMap<>();

    public void registerSavedStateProvider(String key, CompatStateProvider provider) {
        providers.put(key, provider);
    }
}
