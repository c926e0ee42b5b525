// Stand-in for a UMP internal environment (unreachable here): a type only.
package consent;

/** Consent environment. */
public class ConsentEnvironment {
}
