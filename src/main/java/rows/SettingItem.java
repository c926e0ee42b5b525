package rows;

/**
 * A row of the settings list; type selects what a tap does (see ItemAdapter kind 2).
 */
public final class SettingItem {
    public final int icon;
    public final int type;
    public final String title;
    public String summary;

    public SettingItem(int icon, int type, String title, String summary) {
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.summary = summary;
    }
}
