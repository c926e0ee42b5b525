// Stand-in for Glide Engine.EngineJobFactory parts (unreachable here).
package wiring;

/** Executors, listeners and pool for new jobs. */
public class EngineParts {
    public Object firstExecutor;
    public Object secondExecutor;
    public Object thirdExecutor;
    public Object fourthExecutor;
    public Object firstListener;
    public Object secondListener;
    public Object pool;
}
