// Stand-in for CameraX MutableOptionsBundle under an R8 name (unreachable here): options in a map.
package e0;

import java.util.HashMap;
import java.util.Map;

/** Options that can be read and set. */
public class e1_2 implements d1_2 {
    public final Map<c_2, Object> options = new HashMap<>();

    /** An empty bundle. */
    public static e1_2 d() {
        return new e1_2();
    }

    /** The option's value; throws IllegalArgumentException when it is absent. */
    public Object i(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    public void n(c_2 option, Object value) {
        options.put(option, value);
    }
}
