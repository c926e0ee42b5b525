// Stand-in for Glide Options (unreachable here): a parameter type only.
package d5;

/** Options of a load request. */
public class h_2 {
}
