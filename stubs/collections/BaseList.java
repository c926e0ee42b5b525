// Stand-in for Kotlin AbstractList (unreachable here): a read-only list over getSize()/get().
package collections;

import java.util.AbstractList;

/** Read-only list whose size comes from getSize(). */
public abstract class BaseList extends AbstractList {
    public BaseList(int unused) {
    }

    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }
}
