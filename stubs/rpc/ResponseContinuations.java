// Stand-in for the Play services Rpc response continuation (unreachable here).
package rpc;

/** Continuation that extracts the response bundle. */
public final class ResponseContinuations {
    public static final ResponseContinuations EXTRACT = new ResponseContinuations();
}
