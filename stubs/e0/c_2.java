// Stand-in for CameraX Config.Option under an R8 name (unreachable here).
package e0;

/** An option key: id and value type. */
public final class c_2 {
    public final String id;
    public final Class valueClass;

    public c_2(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}
