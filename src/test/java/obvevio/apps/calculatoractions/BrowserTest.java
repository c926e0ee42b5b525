/*
 * Robolectric tests drive BrowserActivity through its address bar, buttons, popup menu and WebView
 * callbacks, then check the last loaded URL, the dialogs, the toasts and the download requests.
 * Before each test the static WebView factory provider in ShadowWebView is replaced by dynamic
 * proxies, so the Safe Browsing start-up callback is captured instead of answered. open() answers
 * it so the start page loads. Tests that fake an older SDK_INT rely on realSdk writing back the
 * value saved in the @Before method. The helpers go, menu and download stand in for user actions,
 * and dialog() reads whatever ShadowDialog saw last.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import app.confirm.ConfirmDialog;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

public class BrowserTest extends AppTest {

    /** The answer Safe Browsing start-up is waiting for; Robolectric's WebView never gives one. */
    ValueCallback<Boolean> safeBrowsingCallback;
    /**
     * SDK_INT as the runner set it, saved before each test so realSdk can restore it even after a
     * test lowered it.
     */
    int sdk;

    /** Tests that play an older Android put the real version back. */
    @After
    public void realSdk() {
        // Runs after every test, including those that never touched SDK_INT, where writing back
        // the saved value changes nothing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Robolectric's WebView factory, with Safe Browsing start-up keeping its callback for the test. */
    @Before
    public void webViewFactoryKeepsTheSafeBrowsingCallback() throws Exception {
        // Saved before anything else, so the value restored later is the runner's own.
        sdk = Build.VERSION.SDK_INT;
        // WebViewFactoryProvider and its nested Statics are hidden platform interfaces, so they
        // are loaded by name and implemented with proxies rather than subclasses.
        Class<?> statics = Class.forName("android.webkit.WebViewFactoryProvider$Statics");
        Object staticsProxy = Proxy.newProxyInstance(statics.getClassLoader(), new Class<?>[] {statics}, (p, m, a) -> {
            // Only initSafeBrowsing is noticed; its second argument, the callback, is kept
            // unanswered so each test decides when and how Safe Browsing start-up ends.
            if (m.getName().equals("initSafeBrowsing")) {
                safeBrowsingCallback = (ValueCallback<Boolean>) a[1];
            }
            return null;
        });
        Class<?> factory = Class.forName("android.webkit.WebViewFactoryProvider");
        // The factory proxy hands out the Statics proxy for getStatics and null for every other
        // method.
        Object factoryProxy = Proxy.newProxyInstance(factory.getClassLoader(), new Class<?>[] {factory},
                (p, m, a) -> m.getName().equals("getStatics") ? staticsProxy : null);
        // Stored as ShadowWebView's static provider, so static WebView calls that go through the
        // provider reach these proxies.
        ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider", factoryProxy);
    }

    /** The browser with Safe Browsing started and the start page asked for. */
    BrowserActivity open() {
        // Needs an SDK_INT at which the activity starts Safe Browsing, or the callback is still
        // null; the SDK 26 test builds the activity itself for that reason.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        safeBrowsingCallback.onReceiveValue(true);
        return browser;
    }

    static String loaded(BrowserActivity browser) {
        // In these tests about:blank is what shows before the start page is allowed and after the
        // session is wiped.
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    static ConfirmDialog dialog() {
        // The cast holds only because every caller runs it right after an action that opens a
        // ConfirmDialog.
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    String go(BrowserActivity browser, String typed) {
        // When the activity refuses the input, nothing new is loaded, so the returned URL is still
        // the previous one.
        browser.urlField.setText(typed);
        browser.loadButton.performClick();
        return loaded(browser);
    }

    @Test
    public void startWaitsForSafeBrowsingThenLoadsTheStartPage() {
        // Built without open() so the state before the callback is answered can be checked: only
        // about:blank is loaded, and a dialog shows while Safe Browsing starts.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertEquals("about:blank", loaded(browser));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Even a false answer dismisses the dialog and loads the start page, with a warning toast
        // instead of a refusal.
        safeBrowsingCallback.onReceiveValue(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Safe Web Browsing cannot be activated. Visit websites with caution.", ShadowToast.getTextOfLatestToast());
        assertEquals("https://google.com", loaded(browser));
        assertEquals("https://google.com", browser.urlField.getText().toString());
    }

    @Test
    public void withoutSafeBrowsingTheStartPageLoadsAfterAWarning() {
        // At SDK 26 the activity does not call initSafeBrowsing, so the callback stays null and
        // the start page loads right after the not-supported toast.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        assertNull(safeBrowsingCallback);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Safe Web Browsing is not supported. Visit websites with caution.", ShadowToast.getTextOfLatestToast());
        assertEquals("https://google.com", loaded(browser));
    }

    @Test
    public void typedAddressLoadsFromTheKeyboardAndTheBarFollowsThePage() {
        BrowserActivity browser = open();
        // A focused bar swaps the more button for the load button.
        browser.urlField.requestFocus();
        assertEquals(View.VISIBLE, browser.loadButton.getVisibility());
        assertEquals(View.GONE, browser.moreButton.getVisibility());

        browser.urlField.setText("example.com/a");
        browser.urlField.onEditorAction(6);
        assertEquals("https://example.com/a", loaded(browser));
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // The client callbacks are called directly, as the WebView would call them. A finished
        // page hides the progress bar and copies its own URL into the bar, even a URL other than
        // the typed one. A started page shows the progress bar again.
        client.onPageFinished(browser.webView, "https://example.com/b");
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        assertEquals("https://example.com/b", browser.urlField.getText().toString());
        client.onPageStarted(browser.webView, "https://example.com/c", null);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
    }

    @Test
    public void schemeIsAddedOnlyWhenMissing() {
        BrowserActivity browser = open();
        assertEquals("https://example.com", go(browser, "example.com"));
        assertEquals("http://example.org", go(browser, "http://example.org"));
        assertEquals("https://example.net", go(browser, "https://example.net"));
    }

    @Test
    public void emptyAddressIsRefused() {
        BrowserActivity browser = open();
        // The start page stays the last load, and the field keeps focus so the url_empty error can
        // be seen.
        assertEquals("https://google.com", go(browser, ""));
        assertEquals(browser.getString(R.string.url_empty), browser.urlField.getError().toString());
        assertTrue(browser.urlField.hasFocus());
    }

    @Test
    public void backGoesBackInHistoryThenClearsAndCloses() {
        BrowserActivity browser = open();
        ShadowWebView web = shadowOf(browser.webView);
        // Two entries give the WebView exactly one step back.
        web.pushEntryToHistory("https://a.org");
        web.pushEntryToHistory("https://b.org");

        // With history left, system back calls goBack once and the activity stays open.
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals("https://a.org", browser.webView.getOriginalUrl());

        // At the first entry the back button no longer goes back: it loads about:blank and asks,
        // and only that dialog's button1 finishes the activity.
        browser.backButton.performClick();
        assertEquals("about:blank", loaded(browser));
        assertEquals(browser.getString(R.string.incognito_browser_history_cleared), dialog().messageView.getText().toString());
        assertFalse(browser.isFinishing());
        dialog().button1.performClick();
        assertTrue(browser.isFinishing());
    }

    /** Opens the options menu and picks an item, as a tap on it does. */
    static void menu(BrowserActivity browser, int item) {
        browser.moreButton.performClick();
        // The popup is built on the tap; its click listener is then called with the real item, as
        // a tap on the item would do.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void menuOpensDownloadsShowsPrivacyInfoAndClearsAndExits() {
        BrowserActivity browser = open();
        menu(browser, R.id.downloadsItem);
        // Downloads opens StorageActivity on the Downloads folder under the app's external files
        // dir, and the folder exists afterwards even though the test never made it.
        Intent started = shadowOf(browser).getNextStartedActivity();
        File downloads = new File(browser.getExternalFilesDir(null), "Downloads");
        assertEquals(StorageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(downloads, started.getSerializableExtra("currentFolder"));
        assertTrue(downloads.isDirectory());

        // The privacy info dialog's button1 only closes it, unlike the clear-and-exit dialog
        // below.
        menu(browser, R.id.privacyInfoItem);
        assertEquals(browser.getString(R.string.privacy_info_incognito_browser), dialog().messageView.getText().toString());
        dialog().button1.performClick();
        assertFalse(browser.isFinishing());

        // Clear and exit wipes the page first, then finishes on the dialog's button1.
        menu(browser, R.id.clearAndExitItem);
        assertEquals("about:blank", loaded(browser));
        dialog().button1.performClick();
        assertTrue(browser.isFinishing());
    }

    /** The WebView hands a download to the screen; the confirmation dialog it opens. */
    static ConfirmDialog download(BrowserActivity browser, String url, String mime) {
        // The content disposition is null and the length is 10, so the file name can come only
        // from the URL or the MIME type.
        shadowOf(browser.webView).getDownloadListener().onDownloadStart(url, "TestAgent/1", null, mime, 10);
        return dialog();
    }

    static DownloadManager.Request lastRequest(BrowserActivity browser) {
        DownloadManager manager = (DownloadManager) browser.getSystemService(BrowserActivity.DOWNLOAD_SERVICE);
        // The shadow's static queueCounter is taken as the id of the latest enqueued request; zero
        // requests in this test means null.
        long last = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
        return shadowOf(manager).getRequestCount() == 0 ? null : shadowOf(manager).getRequest(last);
    }

    @Test
    public void confirmedDownloadIsEnqueuedIntoDownloadsWithTheUserAgent() {
        BrowserActivity browser = open();
        // button0 declines, so nothing is enqueued.
        download(browser, "https://example.com/files/report.pdf", "application/pdf").button0.performClick();
        assertNull(lastRequest(browser));

        ConfirmDialog confirm = download(browser, "https://example.com/files/report.pdf", "application/pdf");
        // The message names report.pdf, the last segment of the URL.
        assertEquals(browser.getString(R.string.download_file_hint, "report.pdf"), confirm.messageView.getText().toString());
        confirm.button1.performClick();
        DownloadManager.Request request = lastRequest(browser);
        assertEquals("https://example.com/files/report.pdf", shadowOf(request).getUri().toString());
        // Both sides are compared as URI paths, so the destination is Downloads/report.pdf under
        // the app's external files dir.
        assertEquals(new File(browser.getExternalFilesDir(null), "Downloads/report.pdf").toURI().getPath(),
                shadowOf(request).getDestination().getPath());
        // The first request header carries the user agent given to onDownloadStart.
        assertEquals("TestAgent/1", shadowOf(request).getRequestHeaders().get(0).second);
        assertEquals(browser.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameWithoutExtensionTakesItFromTheMimeType() {
        BrowserActivity browser = open();
        // The URL names report with no extension; application/pdf adds .pdf.
        download(browser, "https://example.com/get/report", "application/pdf").button1.performClick();
        assertTrue(shadowOf(lastRequest(browser)).getDestination().getPath().endsWith("/Downloads/report.pdf"));

        // No name in the address: a timed name, still with the extension.
        download(browser, "https://example.com/", "image/png").button1.performClick();
        assertTrue(shadowOf(lastRequest(browser)).getDestination().getLastPathSegment().matches("download_\\d+\\.png"));

        // A MIME type with no known extension leaves the name as it is.
        download(browser, "https://example.com/get/report", "application/x-unknown").button1.performClick();
        assertTrue(shadowOf(lastRequest(browser)).getDestination().getPath().endsWith("/Downloads/report"));
    }

    @Test
    public void upToAndroid9TheDownloadWaitsForTheStoragePermission() {
        BrowserActivity browser = open();
        // Lowered only after open(), so Safe Browsing start-up ran at the real SDK; at 28 the
        // download first asks for the storage permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        download(browser, "https://example.com/a.zip", "application/zip").button1.performClick();
        assertNull(lastRequest(browser));
        int code = shadowOf(browser).getLastRequestedPermission().requestCode;
        String[] write = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // -1, PackageManager's denied value, leads to the missing-permission dialog and still no
        // request.
        browser.onRequestPermissionsResult(code, write, new int[] {-1});
        assertEquals(browser.getString(R.string.storage_permission_missing_hint), dialog().messageView.getText().toString());

        // Granting before the dialog's button1 lets that tap enqueue the pending download.
        shadowOf(application).grantPermissions(write);
        dialog().button1.performClick();
        assertTrue(shadowOf(lastRequest(browser)).getDestination().getPath().endsWith("/Downloads/a.zip"));
    }

    @Test
    public void sslErrorWarnsAndItsAnswerCancelsTheLoad() {
        BrowserActivity browser = open();
        boolean[] cancelled = {false};
        // Only cancel is overridden, so the test can see whether the activity cancels; the
        // SslError argument passed is null.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        shadowOf(browser.webView).getWebViewClient().onReceivedSslError(browser.webView, handler, null);
        // The load is not cancelled while the warning is open; its button1 cancels it.
        assertEquals(browser.getString(R.string.website_ssl_error), dialog().messageView.getText().toString());
        assertFalse(cancelled[0]);
        dialog().button1.performClick();
        assertTrue(cancelled[0]);
    }

    @Test
    public void leavingWipesTheSession() {
        // The controller is kept to drive the later lifecycle steps; Safe Browsing is answered
        // before the activity is taken from it.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        safeBrowsingCallback.onReceiveValue(true);
        BrowserActivity browser = controller.get();
        // After pause, stop and destroy, the last load is about:blank, so leaving the screen wipes
        // the page.
        controller.pause().stop().destroy();
        assertEquals("about:blank", loaded(browser));
    }
}
