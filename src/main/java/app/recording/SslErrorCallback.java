package app.recording;

import android.webkit.SslErrorHandler;

import app.dialog.ChoiceListener;

/**
 * Choice listener of the browser's SSL warning (kind 22). The dialog only informs, so every choice,
 * cancel (-1) included, refuses the insecure page; otherwise its load would hang.
 */
public final class SslErrorCallback implements ChoiceListener {
    public final int kind;
    public final SslErrorHandler handler;

    public SslErrorCallback(int kind, SslErrorHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onChoice(int choice) {
        handler.cancel();
    }
}
