/*
 * Keeps the browser screen in step with its WebView. When a page starts loading, its URL goes into
 * the address field and the progress bar is shown. When it finishes, the final URL replaces it and
 * the bar is hidden. SSL errors raise a warning dialog.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import app.confirm.ConfirmDialog;
import app.recording.SslErrorCallback;
import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.R;

public final class BrowserWebClient extends WebViewClientCompat {
    public final BrowserActivity activity;

    public BrowserWebClient(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String str) {
        BrowserActivity browserActivity = this.activity;
        browserActivity.urlField.setText(str);
        // 8 is View.GONE, so the hidden bar also takes no layout space.
        browserActivity.progressBar.setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String str, Bitmap favicon) {
        super.onPageStarted(view, str, favicon);
        BrowserActivity browserActivity = this.activity;
        browserActivity.urlField.setText(str);
        browserActivity.progressBar.setVisibility(0);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        BrowserActivity browserActivity = this.activity;
        // The base class is not called and nothing proceeds or cancels here. The SslErrorHandler
        // is passed to SslErrorCallback with the dialog, so what happens to the request is left to
        // that listener when the dialog is answered.
        ConfirmDialog confirmDialog = new ConfirmDialog(browserActivity, browserActivity.getString(R.string.warning), browserActivity.getString(R.string.website_ssl_error), null, browserActivity.getString(R.string.ok), true);
        confirmDialog.listener = new SslErrorCallback(22, handler);
        confirmDialog.show();
    }
}
