package app.files;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.result.PermissionResultListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * The file operations of Notes and Storage. Each runs on its own thread and reports its outcome
 * once, as callback.onResult(ok), on the main thread; a thrown exception counts as failure.
 * FileTask, FileCopyTask and ImportCallback report through the same callback.
 */
public final class FileImporter {
    public final PermissionResultListener callback;

    public FileImporter(PermissionResultListener callback) {
        this.callback = callback;
    }

    /**
     * Writes source into the document the user picked (a CREATE_DOCUMENT result).
     */
    public void exportToUri(Context context, File source, Uri target) {
        final ContentResolver resolver = context.getContentResolver();
        runInBackground(() -> {
            try {
                copy(new FileInputStream(source), resolver.openOutputStream(target));
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Copies file to <external files>/Trash/<name> and records, under that name in
     * "trash_preferences", the file's path below the external files directory ("/Docs/a.jpg"),
     * which StorageActivity.copyFile appends to that directory to recover it. The caller deletes
     * the original on success. Fails when Trash already holds that name.
     */
    public void copyToTrash(Context context, File file) {
        final File root = context.getExternalFilesDir(null);
        final SharedPreferences records = context.getSharedPreferences("trash_preferences", Context.MODE_PRIVATE);
        runInBackground(() -> {
            try {
                final String rootPath = root.getAbsolutePath();
                final String path = file.getAbsolutePath();
                final String relative = path.startsWith(rootPath + File.separator)
                        ? path.substring(rootPath.length())
                        : File.separator + file.getName();
                final File trash = new File(root, "Trash");
                trash.mkdirs();
                copyToNewFile(new FileInputStream(file), new File(trash, file.getName()));
                records.edit().putString(file.getName(), relative).commit();
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Rename step one: a file is copied to newName in the same folder (the caller deletes the
     * original on success); a folder is renamed in place, as a copy could not be deleted after.
     * Fails when newName is already taken, which also keeps a file from being copied onto itself.
     */
    public void copyWithName(File file, String newName) {
        runInBackground(() -> {
            try {
                final File target = new File(file.getParentFile(), newName);
                if (target.exists()) {
                    return false;
                }
                if (file.isDirectory()) {
                    return file.renameTo(target);
                }
                copy(new FileInputStream(file), new FileOutputStream(target));
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Deletes file, or a folder with everything in it (TaskRunner's folder delete).
     */
    public static void deleteRecursively(File file) {
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Copies in to out and closes both. A null stream (no such document) throws.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            if (output == null) {
                throw new IOException("no output stream");
            }
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Copies in to target, which must not exist yet, and closes in. A taken target throws and is
     * left as it is, so that trash, recover and add files never overwrite a file.
     */
    public static void copyToNewFile(InputStream in, File target) throws IOException {
        if (target.exists()) {
            in.close();
            throw new IOException(target + " already exists");
        }
        copy(in, new FileOutputStream(target));
    }

    /**
     * Posts callback.onResult(ok) to handler's thread.
     */
    public void report(Handler handler, boolean ok) {
        handler.post(() -> callback.onResult(ok));
    }

    private void runInBackground(BooleanSupplier work) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> report(main, work.getAsBoolean())).start();
    }
}
