// Stand-in for AndroidX WebKit BoundaryInterfaceReflectionUtil and AndroidX core bundleOf (unreachable here).
package support;

import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import tuples.KeyValue;

/** Boundary-proxy and bundle helpers. */
public final class Logger {
    /** Wraps the handler in a proxy implementing the given interface. */
    public static Object castTo(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    /** Builds a Bundle from key/value pairs (Bundle values as bundles, others as strings). */
    public static Bundle toBundle(KeyValue[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValue pair : pairs) {
            if (pair.value == null || pair.value instanceof String) {
                bundle.putString(pair.key, (String) pair.value);
            } else if (pair.value instanceof Bundle) {
                bundle.putBundle(pair.key, (Bundle) pair.value);
            } else {
                bundle.putString(pair.key, String.valueOf(pair.value));
            }
        }
        return bundle;
    }
}
