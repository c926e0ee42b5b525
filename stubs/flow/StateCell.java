// Stand-in for kotlinx.coroutines StateFlowImpl (unreachable here): holds one value.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** State flow holding one value, read through VALUE. */
public class StateCell implements MutableFlow {
    public volatile Object value;

    public static final AtomicReferenceFieldUpdater VALUE = AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "value");
}
