// Stand-in for Material ClearTextEndIconDelegate (unreachable here).
package app.textinput;

/** Clear-text end icon. */
public class ClearTextEndIcon {
    public boolean visible;

    /** Whether the icon should show; nothing to clear here. */
    public boolean shouldShowIcon() {
        return false;
    }

    public void setIconVisible(boolean visible) {
        this.visible = visible;
    }
}
