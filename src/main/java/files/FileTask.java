package files;

import android.os.Handler;

import app.camera.TaskRunnable;
import app.files.FileImporter;
import app.model.FileItem;

import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.LinkedList;

import util.Utils;

/**
 * Background work of the storage screen, by kind.
 * 2: (StorageActivity, root, LinkedList, Handler) lists activity.currentFolder into the list and
 * posts TaskRunnable 9 to show it.
 * 6: (FileImporter, destination, source, Handler) recovers a file from Trash: copies source to
 * destination, deletes source once the copy is complete, and posts the outcome to the importer.
 * A destination that is already taken fails, and both files stay.
 */
public final class FileTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FileTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                final StorageActivity activity = (StorageActivity) first;
                final LinkedList items = (LinkedList) third;
                final Handler handler = (Handler) fourth;
                final File[] files = activity.currentFolder.listFiles();
                if (files != null) {
                    // Folders first, then files; each group by name, ignoring case.
                    Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                            ? (a.isDirectory() ? -1 : 1)
                            : a.getName().compareToIgnoreCase(b.getName()));
                    for (File file : files) {
                        if (file.isDirectory()) {
                            items.add(new FileItem(R.drawable.ic_folder, file.getName(), Utils.formatDate(file), file));
                        } else {
                            items.add(new FileItem(R.drawable.ic_file, file.getName(),
                                    Utils.formatDate(file) + " \u2022 " + Utils.formatSize(file), file));
                        }
                    }
                }
                handler.post(new TaskRunnable(9, activity, items));
                return;
            }
            default: {
                final FileImporter importer = (FileImporter) first;
                final File destination = (File) second;
                final File source = (File) third;
                boolean ok;
                try {
                    FileImporter.copyToNewFile(new FileInputStream(source), destination);
                    source.delete();
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                importer.report((Handler) fourth, ok);
            }
        }
    }
}
