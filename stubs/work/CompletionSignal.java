// Stand-in for a library completion signal (unreachable here).
package work;

/** Signalled when work completes. */
public class CompletionSignal {
    public boolean signalled;

    public void signal() {
        signalled = true;
    }
}
