package app.model;

import java.io.File;

/**
 * One row of a file list (notes, storage, recordings): icon, shown name, "date • size" details and
 * the file behind it. video marks camera recordings.
 */
public final class FileItem {
    public final int icon;
    public final String name;
    public final String details;
    public final File file;
    public final boolean video;

    public FileItem(int icon, String name, String details, File file) {
        this(icon, name, details, file, false);
    }

    public FileItem(int icon, String name, String details, File file, boolean video) {
        this.icon = icon;
        this.name = name;
        this.details = details;
        this.file = file;
        this.video = video;
    }
}
