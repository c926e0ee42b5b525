// Stand-in for Material DropdownMenuEndIconDelegate (unreachable here).
package app.textfield;

import android.widget.AutoCompleteTextView;

/** Dropdown end icon of a text field. */
public class DropdownIconController {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public boolean checked;

    public void setEndIconChecked(boolean checked) {
        this.checked = checked;
    }
}
