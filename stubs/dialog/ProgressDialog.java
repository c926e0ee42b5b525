// Stand-in for AppCompat's AppCompatDialog as the note and contact dialogs use it (not served by
// Maven Central).
package dialog;

import android.content.Context;

import app.base.AppDialog;

/** An AppDialog with the default theme. */
public class ProgressDialog extends AppDialog {

    public ProgressDialog(Context context) {
        super(context, 0);
    }
}
