package u4;

import pb.u_2;

/**
 * One hidden module: name is its PIN key ("gallery", "notes", ...), position holds its icon
 * resource, activityClass is the screen it opens.
 */
public final class b_2 {
    public final String name;
    public final String title;
    public final String subtitle;
    public final int position;
    public final Class<?> activityClass;
    public final u_2 type;

    public b_2(String name, String title, String subtitle, int iconRes, Class<?> activityClass, u_2 type) {
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.position = iconRes;
        this.activityClass = activityClass;
        this.type = type;
    }
}
