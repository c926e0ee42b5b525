// Stand-in for Guava FutureCallback (unreachable here).
package futures;

/** Told when a future succeeds or fails. */
public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
