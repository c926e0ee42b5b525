/*
 * Read-only list view over a fixed enum array, taking its size and elements straight from that
 * array. Membership and index lookups treat a constant's ordinal as its position, so they run in
 * constant time and rely on each entry sitting at the index equal to its ordinal.
 */
package collections.enums;

import app.recording.Strings;

import collections.ArrayUtils;
import collections.BaseList;

import java.io.Serializable;

public final class EnumEntries extends BaseList implements EnumEntryList, Serializable {
    public final Enum[] entries;

    public EnumEntries(Enum[] entries) {
        super(0);
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum[] values = this.entries;
        // The identity check rejects a constant of another enum that shares the ordinal, and
        // getOrNull gives null when the ordinal is past the end; for example, ordinal 5 in a
        // 3-entry array gives false.
        return (Enum) ArrayUtils.getOrNull(ordinal, values) == element;
    }

    @Override
    public final Object get(int index) {
        int size = this.entries.length;
        if (index < 0 || index >= size) {
            // An out-of-range index, such as 4 with a size of 3, throws with both values in the
            // message.
            throw new IndexOutOfBoundsException(Strings.join(index, size, "index: ", ", size: "));
        }
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum[] values = this.entries;
        if ((Enum) ArrayUtils.getOrNull(ordinal, values) == element) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Gives the same answer as indexOf, because each constant is only looked for at its ordinal.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum[] values = this.entries;
        if ((Enum) ArrayUtils.getOrNull(ordinal, values) == element) {
            return ordinal;
        }
        return -1;
    }
}
