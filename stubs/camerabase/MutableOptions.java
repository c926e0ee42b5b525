// Stand-in for CameraX MutableOptionsBundle (unreachable here): options in a map.
package camerabase;

import java.util.HashMap;
import java.util.Map;

/** Options that can be added to. */
public class MutableOptions implements OptionSource {
    public final Map<ConfigOption, Object> options = new HashMap<>();

    /** A copy of the source's options (only another MutableOptions has options to copy). */
    public static MutableOptions from(OptionSource source) {
        MutableOptions copy = new MutableOptions();
        if (source instanceof MutableOptions) {
            copy.options.putAll(((MutableOptions) source).options);
        }
        return copy;
    }

    public void insert(ConfigOption option, Object value) {
        options.put(option, value);
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }

    @Override
    public Object retrieveOrDefault(ConfigOption option, Object fallback) {
        return options.containsKey(option) ? options.get(option) : fallback;
    }
}
