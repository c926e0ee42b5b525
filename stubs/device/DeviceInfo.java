// Stand-in for the UMP device info (unreachable here).
package device;

/** Device part of a consent request. */
public class DeviceInfo {
    public int osType;
    public Object model;
    public Object apiLevel;
}
