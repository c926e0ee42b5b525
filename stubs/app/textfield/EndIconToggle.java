// Stand-in for a Material text-field end-icon delegate (unreachable here).
package app.textfield;

/** End icon with a checked state. */
public class EndIconToggle {
    public boolean checked;

    public void setEndIconChecked(boolean checked) {
        this.checked = checked;
    }
}
