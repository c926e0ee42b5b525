// Stand-in for AndroidX Core's FileProvider (not served by Maven Central): shares files under the
// app's external files folder as content://<authority>/files/<relative path> uris.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

    /** The uri of a file inside getExternalFilesDir(null). */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // The stub shares only the app's external files folder, matched by absolute path; the
        // AndroidX class reads its roots from the provider's paths meta-data and compares
        // canonical paths.
        String root = context.getExternalFilesDir(null).getAbsolutePath();
        String path = file.getAbsolutePath();
        if (!path.startsWith(root + "/")) {
            throw new IllegalArgumentException("Outside the shared folder: " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .path("files/" + path.substring(root.length() + 1)).build();
    }

    private File fileOf(Uri uri) {
        return new File(getContext().getExternalFilesDir(null), uri.getPath().substring("/files/".length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file = fileOf(uri);
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The stub throws here, unlike AndroidX FileProvider, which deletes the file and returns 1
        // or 0.
        throw new UnsupportedOperationException();
    }
}
