/*
 * Intercepts downloads started by the web view, derives a file name from the URL and asks the user
 * through a confirm dialog. The answer goes to a SessionCallbacks built from the activity, URL,
 * user agent and chosen name. On choice 1, that callback copies these values onto the activity and
 * calls startDownload.
 */
package app.ui.listeners;

import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.R;

import app.confirm.ConfirmDialog;
import app.text.TextUtil;

public final class BrowserDownloadListener implements DownloadListener {

    public final BrowserActivity host;

    public BrowserDownloadListener(final BrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(final String s, final String s2, String s3, final String s4, final long contentLength) {
        final BrowserActivity host = this.host;
        final int no_FLAGS = BrowserActivity.NO_FLAGS;
        try {
            final String[] split = Uri.parse(s).getPath().split("/");
            s3 = split[split.length - 1];
        } catch (final Exception ex) {
            s3 = ("download_" + System.currentTimeMillis());
        }
        String appendExtension = s3;
        // A name with no dot gets the extension MimeTypeMap returns for the MIME type, when it
        // knows one; else the name stays as it is.
        if (!s3.contains(".") && MimeTypeMap.getSingleton().hasMimeType(s4)) {
            appendExtension = TextUtil.builderOf(appendExtension)
                    .append(MimeTypeMap.getSingleton().getExtensionFromMimeType(s4)).toString();
        }
        // The derived name is shown in the dialog's message through the download_file_hint format
        // string.
        final ConfirmDialog confirmDialog = new ConfirmDialog(host, host.getString(R.string.download_file),
                host.getString(R.string.download_file_hint, new Object[]{appendExtension}),
                host.getString(R.string.no), host.getString(R.string.yes), true);
        confirmDialog.listener = new SessionCallbacks(host, s, s2, appendExtension);
        confirmDialog.show();
    }
}
