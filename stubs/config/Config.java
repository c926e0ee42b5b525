// Stand-in for a library configuration object (unreachable here): a type only.
package config;

/** A configuration. */
public class Config {
}
