package imports;

import app.files.FileImporter;

/**
 * Posted to the main thread after a background file job. Kind 7 (TaskRunner's folder delete):
 * reports success to the importer's callback.
 */
public final class ImportCallback implements Runnable {
    public final int kind;
    public final FileImporter importer;

    public ImportCallback(FileImporter importer, int kind) {
        this.kind = kind;
        this.importer = importer;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                importer.callback.onResult(true);
        }
    }
}
