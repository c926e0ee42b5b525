package models;

/**
 * One hidden module: name is its PIN key ("gallery", "notes", ...), icon is its icon
 * resource, activityClass is the screen it opens.
 */
public final class Module {
    public final String name;
    public final String title;
    public final String subtitle;
    public final int icon;
    public final Class<?> activityClass;
    public final ModuleType type;

    public Module(String name, String title, String subtitle, int iconRes, Class<?> activityClass, ModuleType type) {
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = iconRes;
        this.activityClass = activityClass;
        this.type = type;
    }
}
