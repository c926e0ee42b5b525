// Stand-in for a UMP internal form loader (unreachable here): a type only.
package consent;

/** Loads consent forms. */
public class ConsentLoader {
}
