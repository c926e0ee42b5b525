/*
 * Routes focus changes to one of three hosts chosen by mode and casts the stored host to the type
 * that mode expects. The mode and the host type must therefore be passed together: 0 with a
 * BrowserActivity, 1 with a ClearTextEndIcon, and any other value with a DropdownEndIcon.
 */
package app.ui.listeners;

import android.view.View;

import obvevio.apps.calculatoractions.BrowserActivity;

import app.textinput.ClearTextEndIcon;
import app.textinput.DropdownEndIcon;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int mode;
    public final Object _host;

    public FocusChangeDispatcher(final int mode, final Object host) {
        this.mode = mode;
        this._host = host;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        switch (mode) {
            case 0: {
                final BrowserActivity browserActivity = (BrowserActivity) this._host;
                // Gaining focus swaps which of the more and load buttons is visible, and losing
                // focus swaps them back.
                if (b) {
                    browserActivity.moreButton.setVisibility(8);
                    browserActivity.loadButton.setVisibility(0);
                } else {
                    browserActivity.moreButton.setVisibility(0);
                    browserActivity.loadButton.setVisibility(8);
                }
                return;
            }
            case 1: {
                final ClearTextEndIcon clearTextEndIcon = (ClearTextEndIcon) this._host;
                // The clear icon's visibility is recomputed from its own rule on every focus
                // change, whichever direction.
                clearTextEndIcon.setIconVisible(clearTextEndIcon.shouldShowIcon());
                return;
            }
            default: {
                final DropdownEndIcon dropdownEndIcon = (DropdownEndIcon) this._host;
                dropdownEndIcon.focused = b;
                dropdownEndIcon.updateState();
                // On focus loss the dropdown popup is closed and its dismissed flag reset, so the
                // next focus does not see an old dismissal.
                if (!b) {
                    dropdownEndIcon.setPopupShowing(false);
                    dropdownEndIcon.popupDismissed = false;
                }
                return;
            }
        }
    }
}
