/*
 * Base activity that applies the saved app theme before creation and can pad a view by its window
 * insets. The constructor registers a saved-state provider under androidx:appcompat and an init
 * listener. onCreate sets the default night mode from app_theme before calling the superclass, so
 * that mode is in effect for everything the superclass creates.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import app.callbacks.InsetsPaddingListener;
import app.compat.CompatActivity;
import app.compat.CompatInitListener;
import app.compat.CompatStateProvider;
import app.compat.NightModeDelegate;
import app.compat.SavedStateRegistry;
import app.graphics.InsetValues;
import app.insets.InsetsCompat;
import app.insets.InsetsSnapshot;
import app.insets.RootInsets;
import app.insets.ViewRegistry;

public abstract class ThemedActivity extends CompatActivity {

    public ThemedActivity() {
        ((SavedStateRegistry) stateController.registry).registerSavedStateProvider("androidx:appcompat", new CompatStateProvider(this));
        this.addInitListener(new CompatInitListener(this));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // An unset app_theme reads as 2, which falls to the last branch and sets mode -1, the same
        // as any value other than 0 or 1.
        final int int1 = this.getSharedPreferences("app_settings", 0).getInt("app_theme", 2);
        if (int1 != 0) {
            if (int1 != 1) {
                NightModeDelegate.setDefaultMode(-1);
            } else {
                NightModeDelegate.setDefaultMode(2);
            }
        } else {
            NightModeDelegate.setDefaultMode(1);
        }
        super.onCreate(bundle);
    }

    public void setAndAttachInsetsListener(final View view) {
        // The view is first padded with the root insets read for 135. Any exception there is
        // ignored and leaves the padding as it was. An InsetsPaddingListener is then set on the
        // view whether or not that first step worked.
        try {
            final WeakHashMap views = ViewRegistry.views;
            final InsetsSnapshot insets = RootInsets.get(view);
            if (insets != null) {
                final InsetValues values = insets.impl.getInsets(135);
                view.setPadding(values.left, values.top, values.right, values.bottom);
            }
        } catch (final Exception ex) {}
        final InsetsPaddingListener delegate = new InsetsPaddingListener(2);
        final WeakHashMap viewMap = ViewRegistry.views;
        InsetsCompat.setListener(view, delegate);
    }
}
