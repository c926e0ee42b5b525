// Stand-in for a UMP (dagger) Provider (unreachable here).
package app.consent;

/** Provides a value. */
public interface ConsentSupplier {
    Object provide();
}
