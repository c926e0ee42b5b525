// Stand-in for the UMP SDK info (unreachable here): a type only.
package sdk;

/** SDK part of a consent request. */
public class SdkInfo {
}
