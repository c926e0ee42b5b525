// Stand-in for AndroidX Pools.Pool (unreachable here): a type only.
package pools;

/** An object pool. */
public class ObjectPool {
}
