// Stand-in for Play services Metadata (unreachable here): no Play services here.
package gmsinfo;

/** Play services version info. */
public class GmsMetadata {
    public int versionCode() {
        return 0;
    }

    public int iidImplementation() {
        return 0;
    }
}
