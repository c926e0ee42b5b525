/*
 * Holds one object whose role depends on an integer kind: kind 19 wraps a full-width,
 * non-cancelable progress dialog, and kind 16 wraps a list of six hidden-feature modules. The
 * context constructor builds the dialog, and show and dismiss then drive it through the delegate.
 * createHiddenFeatures fills the module list, and getInstance keeps the first such holder in a
 * static field so later callers share it.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;
import obvevio.apps.calculatoractions.VoiceActivity;

import com.google.android.material.textview.MaterialTextView;

import app.ui.listeners.ThemedActivity;

import java.util.LinkedList;
import java.util.List;

public class DelegatingHolder {
    // Selects which behaviour the shared callback methods use.
    public final int kind;

    /**
     * An AppDialog when kind is 19, a List of models.Module when kind is 16, otherwise whatever
     * the two-argument constructor received.
     */
    public Object delegate;

    // The six-module holder shared through getInstance.
    public static DelegatingHolder instance;

    public DelegatingHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The boolean is ignored, and delegate stays null until the caller assigns it, as
     * createHiddenFeatures does.
     */
    public DelegatingHolder(int kind, boolean dummy) {
        this.kind = kind;
    }

    public DelegatingHolder(Context context) {
        this.kind = 19;
        app.base.AppDialog dialog = new app.base.AppDialog(context, 0);
        this.delegate = dialog;
        Window window = dialog.getWindow();
        window.setDimAmount(0.8F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // match the parent's width and clear the dim-behind flag
        attributes.width = -1;
        attributes.flags &= ~2;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_progress);
        // Because the dialog is non-cancelable, back presses and outside touches leave it open, so
        // only dismiss closes it.
        dialog.setCancelable(false);
        MaterialTextView textView = (MaterialTextView) dialog.findViewById(R.id.textView);
    }

    public static DelegatingHolder createHiddenFeatures(ThemedActivity activity) {
        DelegatingHolder features = new DelegatingHolder(16, false);
        // A LinkedList keeps insertion order, so the modules come out as gallery, notes, camera,
        // voice recorder, phone calls, browser.
        List<models.Module> result = new LinkedList<>();
        features.delegate = result;
        result.add(new models.Module("gallery", activity.getString(R.string.hidden_gallery), activity.getString(R.string.hidden_gallery_hint), R.drawable.ic_gallery, StorageActivity.class, new models.ModuleType(8)));
        result.add(new models.Module("notes", activity.getString(R.string.hidden_notes), activity.getString(R.string.hidden_notes_hint), R.drawable.ic_note, NotesActivity.class, new models.ModuleType(8)));
        result.add(new models.Module("camera", activity.getString(R.string.hidden_camera), activity.getString(R.string.hidden_camera_hint), R.drawable.ic_camera, CameraActivity.class, new models.ModuleType(9)));
        result.add(new models.Module("voice_recorder", activity.getString(R.string.voice_recorder), activity.getString(R.string.voice_recorder_hint), R.drawable.ic_mic, VoiceActivity.class, new models.ModuleType(10)));
        result.add(new models.Module("phone_calls", activity.getString(R.string.private_calls), activity.getString(R.string.private_calls_hint), R.drawable.ic_phone_lock, PrivateCallsActivity.class, new models.ModuleType(8)));
        result.add(new models.Module("browser", activity.getString(R.string.incognito_browser), activity.getString(R.string.incognito_browser_hint), R.drawable.ic_browser, BrowserActivity.class, new models.ModuleType(8)));
        return features;
    }

    /**
     * The same six-module holder as createHiddenFeatures, built once on the first call. The
     * context must be a ThemedActivity (MainActivity passes itself).
     */
    public static DelegatingHolder getInstance(Context context) {
        // Only the first call uses its context, so titles and hints stay those resolved from the
        // first activity.
        if (instance == null) {
            instance = createHiddenFeatures((ThemedActivity) context);
        }
        return instance;
    }

    public void dismiss() {
        // Failures are swallowed, including a ClassCastException when delegate is not a dialog, so
        // dismiss never throws.
        try {
            ((app.base.AppDialog) this.delegate).dismiss();
        } catch (Exception exc) {}
    }

    public void show() {
        // This cast sits outside the try, so show throws ClassCastException when delegate is not
        // an AppDialog.
        Dialog dialog = (app.base.AppDialog) this.delegate;
        dialog.getWindow().setDimAmount(0.8f);
        // If the dialog fails to show, the exception is swallowed and the dialog simply stays
        // hidden.
        try {
            dialog.show();
        } catch (Exception exc) {}
    }
}
