/*
 * Screen for a private in-app WebView browser. It wires up the toolbar, the URL field and
 * downloads, and wipes web storage at start and on close. onCreate sets up views and listeners,
 * then either starts Safe Browsing through SafeBrowsingStarter or, when that is unsupported, warns
 * the user and loads a default page. startDownload reads downloadUrl, fileName and userAgent, so
 * these must be filled before it runs. clearSession and navigateTo are the shared entry points for
 * resetting and loading pages.
 */
package obvevio.apps.calculatoractions;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.listeners.BrowserClickListener;
import app.ui.listeners.BrowserDownloadListener;
import app.ui.listeners.BrowserMenuHandler;
import app.ui.listeners.BrowserWebClient;
import app.ui.listeners.FocusChangeDispatcher;
import app.ui.listeners.ListenerHolder;
import app.ui.listeners.SafeBrowsingCallback;
import app.ui.listeners.SecureActivity;
import app.ui.listeners.UrlEditorActionListener;

import app.ui2.DelegatingHolder;

import app.webview.compat.CompatProvider;
import app.webview.compat.SafeBrowsingStarter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import config.Flags;

import contracts.ResultContract;

import app.confirm.ConfirmDialog;

import features.WebFeatures;

import java.io.File;

import navigation.BackDispatcher;

import permissions.Permissions;

import results.ResultLauncher;

public class BrowserActivity extends SecureActivity {
    public AppCompatImageView backButton;
    public LinearProgressIndicator progressBar;
    public AppCompatImageView moreButton;
    public WebView webView;
    public AppCompatImageView loadButton;
    public TextInputEditText urlField;
    public String fileName;
    public String downloadUrl;
    public String userAgent;
    public DelegatingHolder safeBrowsing;
    /**
     * Created during construction, before onCreate runs; the result of the permission request goes
     * to a BrowserMenuHandler.
     */
    public final ResultLauncher permissionLauncher = registerForResult(new ResultContract(1), new BrowserMenuHandler(this));
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        setAndAttachInsetsListener(findViewById(R.id.main));
        // Shown below while Safe Browsing starts; this method dismisses it only on the path where
        // Safe Browsing is unsupported.
        safeBrowsing = new DelegatingHolder(this);
        backButton = (AppCompatImageView) findViewById(R.id.backImageView);
        moreButton = (AppCompatImageView) findViewById(R.id.moreImageView);
        progressBar = (LinearProgressIndicator) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        loadButton = (AppCompatImageView) findViewById(R.id.loadImageView);
        urlField = (TextInputEditText) findViewById(R.id.urlEditText);
        // One listener class serves the back, load and more buttons, and the integer 0, 1 or 2
        // selects which action it performs.
        backButton.setOnClickListener(new BrowserClickListener(this, 0));

        BackDispatcher dispatcher = this.getBackDispatcher();
        ListenerHolder listener = new ListenerHolder(this, 0);
        // getClass() only makes a null dispatcher fail here with a NullPointerException.
        dispatcher.getClass();
        dispatcher.addCallback(listener);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on, the cache is bypassed and file access is off. Initial
        // scale 1 with overview mode and a wide viewport fits pages to the screen width, and zoom
        // works by gesture with no on-screen buttons.
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setInitialScale(1);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webView.setWebViewClient(new BrowserWebClient(this));
        urlField.setOnFocusChangeListener(new FocusChangeDispatcher(0, this));
        urlField.setOnEditorActionListener(new UrlEditorActionListener(this));
        loadButton.setOnClickListener(new BrowserClickListener(this, 1));
        moreButton.setOnClickListener(new BrowserClickListener(this, 2));

        webView.setDownloadListener(new BrowserDownloadListener(this));

        // Starting from a blank page and wiping WebStorage clears DOM storage left by earlier
        // sessions.
        webView.loadUrl("about:blank");
        WebStorage.getInstance().deleteAllData();
        safeBrowsing.show();

        if (WebFeatures.isSupported("START_SAFE_BROWSING")) {
            SafeBrowsingCallback callback = new SafeBrowsingCallback(this);
            final int NO_FLAGS_DEFAULT = Flags.defaultFlags;
            CompatProvider compat = CompatProvider.instance;
            compat.getClass();
            // Returns without loading a page, so what follows Safe Browsing startup is left to
            // SafeBrowsingCallback.
            SafeBrowsingStarter.start(this, callback);
            return;
        }
        // Fallback when the feature is missing: hide the holder, warn the user and load the
        // default page directly.
        safeBrowsing.dismiss();
        Toast.makeText(this, "Safe Web Browsing is not supported. Visit websites with caution.", Toast.LENGTH_SHORT).show();
        navigateTo("https://google.com");
    }

    @Override
    public final void onDestroy() {
        // With false, clearSession stops loading, blanks the page, wipes storage and calls
        // finish() before teardown continues.
        clearSession(false);
        super.onDestroy();
    }

    public final void startDownload() {
        // up to Android 9 writing into external storage needs the runtime permission
        if (Build.VERSION.SDK_INT <= 28 && Permissions.checkSelf(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Asks for the permission and returns; nothing is queued in this call.
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.downloadUrl));
        // Creates the Downloads folder in the app-specific external files directory when it is
        // absent, to match the destination below; for example, fileName report.pdf lands at
        // Downloads/report.pdf.
        File file = new File(getExternalFilesDir(null), "Downloads");
        if (!file.exists()) {
            file.mkdirs();
        }
        request.setDestinationInExternalFilesDir(this, null, "Downloads" + File.separator + this.fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Sends the stored userAgent as the request's User-Agent header.
        request.addRequestHeader("User-Agent", userAgent);
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, getString(R.string.download_started), 0).show();
    }

    /**
     * When z is true the activity stays open and a dialog confirms the wipe; when false the
     * activity closes after the wipe.
     */
    public final void clearSession(boolean z) {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        WebStorage.getInstance().deleteAllData();
        if (z) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.incognito_browser), getString(R.string.incognito_browser_history_cleared), null, getString(R.string.ok), true);
            confirmDialog.listener = new BrowserMenuHandler(this);
            confirmDialog.show();
        } else {
            finish();
        }
    }

    public final void navigateTo(String str) {
        // The progress bar appears first; the field is disabled while its text is replaced and the
        // load starts, then enabled again.
        progressBar.setVisibility(View.VISIBLE);
        urlField.setEnabled(false);
        urlField.setText(str);
        // stopLoading cancels any page still in flight before the new URL loads.
        webView.stopLoading();
        webView.loadUrl(str);
        urlField.setEnabled(true);
    }
}
