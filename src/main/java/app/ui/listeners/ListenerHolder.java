package app.ui.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

import app.events.EventHandle;
import app.sources.EventSource;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.StorageActivity;

/**
 * An instance built for a ThemedActivity starts enabled with the caller's code. One built for an
 * EventSource starts disabled with code 10.
 */
public final class ListenerHolder {
    public EventHandle handle;
    public int code;
    public Object owner;
    public boolean enabled;
    /**
     * Copy-on-write lets the list be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(ThemedActivity themedActivity, int i) {
        this(true);
        this.code = i;
        this.owner = themedActivity;
    }

    public ListenerHolder(EventSource eventSource) {
        this(false);
        this.code = 10;
        this.owner = eventSource;
    }

    public ListenerHolder(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * System back, called by BackDispatcher; code is the screen. The browser (0) steps back through
     * its history and, with none left, wipes the session and confirms it. Storage (8) climbs to the
     * parent folder until it is back at the folder it opened with. Every other screen closes.
     */
    public void handleOnBackPressed() {
        switch (code) {
            case 0: {
                BrowserActivity browserActivity = (BrowserActivity) owner;
                if (browserActivity.webView.canGoBack()) {
                    browserActivity.webView.goBack();
                } else {
                    browserActivity.clearSession(true);
                }
                return;
            }
            case 8: {
                StorageActivity storageActivity = (StorageActivity) owner;
                if (!storageActivity.currentFolder.equals(storageActivity.rootFolder)) {
                    storageActivity.currentFolder = storageActivity.currentFolder.getParentFile();
                    storageActivity.loadFiles();
                } else {
                    storageActivity.finish();
                }
                return;
            }
            default:
                ((ThemedActivity) owner).finish();
                return;
        }
    }
}
