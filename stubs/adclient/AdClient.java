// Stand-in for a Google Mobile Ads internal type (unreachable here): a type only.
package adclient;

/** Ad client. */
public class AdClient {
}
