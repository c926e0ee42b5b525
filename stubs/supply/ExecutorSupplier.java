// Stand-in for a UMP executor provider (unreachable here).
package supply;

/** Executor provider by kind. */
public class ExecutorSupplier {
    public final int kind;

    public ExecutorSupplier(int kind) {
        this.kind = kind;
    }
}
