// Stand-in for an R8 merge of a UMP provider and UMP AppInfo (unreachable here).
package source;

/** Provider by kind; as app info it holds package name, publisher name and version. */
public class ProfileSource {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object packageName;
    public Object publisherDisplayName;
    public Object version;

    public ProfileSource(Object first, Object second, Object third, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
