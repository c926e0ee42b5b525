// Stand-in for a Google Mobile Ads internal type (unreachable here): a type only.
package client;

/** Client information. */
public class ClientInfo {
}
