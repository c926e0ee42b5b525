// Stand-in for a library configuration holder (unreachable here).
package config;

/** Supplies a configuration. */
public interface ConfigHolder {
    Config getConfig();
}
