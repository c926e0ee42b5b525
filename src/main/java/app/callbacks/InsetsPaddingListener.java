package app.callbacks;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets listener, by kind. Kind 2 (the only one created) pads the view by the status,
 * navigation and caption bars and the display cutout.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (kind) {
            default:
                Insets bars = insets.getInsets(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                        | WindowInsets.Type.captionBar() | WindowInsets.Type.displayCutout());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
        }
    }
}
