package app.result;

/**
 * One boolean outcome: a file operation of FileImporter (copy, export, trash, rename, delete)
 * reported on the main thread, or a note save.
 */
public interface PermissionResultListener {
    void onResult(boolean success);
}
