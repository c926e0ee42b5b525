package app.tasks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;

import app.files.FileImporter;

import obvevio.apps.calculatoractions.StorageActivity;

import java.io.File;
import java.util.LinkedList;

/**
 * Kind 1: imports picked documents into a storage folder. Each URI is copied under its display
 * name, unless that name is taken in the folder; the importer then gets true if every copy worked.
 */
public final class FileCopyTask implements Runnable {
    public final int kind;
    public final FileImporter importer;
    public final LinkedList<Uri> uris;
    public final StorageActivity activity;
    public final File destination;
    public final Handler handler;

    public FileCopyTask(FileImporter importer, LinkedList<Uri> uris, StorageActivity activity, File destination, Handler handler, int kind) {
        this.kind = kind;
        this.importer = importer;
        this.uris = uris;
        this.activity = activity;
        this.destination = destination;
        this.handler = handler;
    }

    @Override
    public void run() {
        final ContentResolver resolver = activity.getContentResolver();
        boolean ok = true;
        for (Uri uri : uris) {
            try {
                FileImporter.copyToNewFile(resolver.openInputStream(uri), new File(destination, displayName(resolver, uri)));
            } catch (Exception e) {
                ok = false;
            }
        }
        importer.report(handler, ok);
    }

    /**
     * The document's DISPLAY_NAME, else the last segment of the URI.
     */
    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }
}
