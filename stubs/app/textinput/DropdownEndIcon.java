// Stand-in for Material DropdownMenuEndIconDelegate (unreachable here).
package app.textinput;

/** Dropdown end icon. */
public class DropdownEndIcon {
    public boolean focused;
    public boolean popupDismissed;
    public boolean popupShowing;

    /** Updates the icon from the focus state; nothing is drawn here. */
    public void updateState() {
    }

    public void setPopupShowing(boolean showing) {
        popupShowing = showing;
    }
}
