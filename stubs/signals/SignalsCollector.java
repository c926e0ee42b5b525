// Stand-in for a UMP signals collector (unreachable here): stores its inputs.
package signals;

import app.consent.Providers;
import app.consent.ScopedFactory;

import source.ProfileSource;

/** Collects device signals for a consent request. */
public class SignalsCollector {
    public final Object[] inputs;
    public final int kind;

    public SignalsCollector(Object application, Object executor, Object handler, Object client, ScopedFactory factory, ProfileSource profile, Providers executorProvider, int kind) {
        this.inputs = new Object[]{application, executor, handler, client, factory, profile, executorProvider};
        this.kind = kind;
    }
}
