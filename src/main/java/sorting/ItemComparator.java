package sorting;

import app.model.ContactEntry;
import app.model.FileItem;

import java.util.Comparator;

/**
 * List order by kind: 4 videos, 5 notes, 8 audio recordings (FileItems, newest file first); 6
 * contacts (ContactEntries, by name, ignoring case).
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 6:
                return ((ContactEntry) first).name.compareToIgnoreCase(((ContactEntry) second).name);
            default:
                return Long.compare(((FileItem) second).file.lastModified(), ((FileItem) first).file.lastModified());
        }
    }
}
