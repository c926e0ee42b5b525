package app.confirm;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.AppDialog;
import app.dialog.ChoiceListener;

/**
 * Message dialog with a title, a message and up to two buttons, built from framework views. A
 * button click dismisses the dialog, then calls listener.onChoice(0) for button0 or (1) for
 * button1; cancelling (back, or a touch outside) calls onChoice(-1). A null button0 text hides
 * that button. The dialog can be shown again after a choice.
 */
public final class ConfirmDialog extends AppDialog {
    public ChoiceListener listener;
    public final TextView titleView;
    public final TextView messageView;
    public final Button button0;
    public final Button button1;

    public ConfirmDialog(Context context, String title, String message, String button0Text, String button1Text, boolean cancelable) {
        super(context, 0);
        Context themed = getContext();
        int dp = Math.round(themed.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24 * dp, 20 * dp, 24 * dp, 8 * dp);

        titleView = new TextView(themed);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);

        messageView = new TextView(themed);
        messageView.setText(message);
        messageView.setTextSize(16);
        messageView.setPadding(0, 12 * dp, 0, 0);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(themed);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, 16 * dp, 0, 0);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        button0 = new Button(themed, null, android.R.attr.borderlessButtonStyle);
        button0.setText(button0Text);
        button0.setVisibility(button0Text == null ? View.GONE : View.VISIBLE);
        button0.setOnClickListener(v -> choose(0));
        buttons.addView(button0);

        button1 = new Button(themed, null, android.R.attr.borderlessButtonStyle);
        button1.setText(button1Text);
        button1.setOnClickListener(v -> choose(1));
        buttons.addView(button1);

        setContentView(root);
        setCancelable(cancelable);
        setOnCancelListener(d -> listener.onChoice(-1));
    }

    /** Dismisses first, so that a listener may show this dialog again. */
    public void choose(int choice) {
        dismiss();
        listener.onChoice(choice);
    }
}
