package util;

import android.os.Looper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers for the file lists.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Last-modified time as "dd/MM/yyyy HH:mm".
     */
    public static String formatDate(File file) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /**
     * File length in B, KB, MB or GB (powers of 1024), one decimal above bytes, e.g. "1.5 KB".
     */
    public static String formatSize(File file) {
        double size = file.length();
        if (size < 1024) {
            return (long) size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        do {
            size /= 1024;
            unit++;
        } while (size >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /**
     * The recording counter as it ends a recording's file name (plain decimal), so the lists can
     * leave out the file still being recorded.
     */
    public static String formatCount(long count) {
        return String.valueOf(count);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
