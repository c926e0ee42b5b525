package app.dialog;

/** Receives the text entered in a PIN dialog, or null when the dialog was cancelled. */
public interface StringResultListener {
    void onResult(String value);
}
