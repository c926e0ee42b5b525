/*
 * Produces a saved-state Bundle whose contents depend on the kind chosen at construction, with the
 * payload cast to the type that kind expects. Kind 0 writes a keyed store's tracked flow values
 * and nested providers into its value map, then packs that map into a Bundle. Kind 1 records an
 * activity result registry's request codes, keys, launched keys and pending results. Kind 2 drains
 * fragment state and moves the lifecycle to stopped, and any other kind delegates to a fragment
 * registry. Callers must pair each kind with the matching payload, or the cast throws
 * ClassCastException.
 */
package app.bridge.state;

import activity.HostActivity;
import activity.ResultRegistry;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import collect.MapUtils;

import flow.MutableFlow;
import flow.StateCell;

import flowcore.Symbols;

import fragment.FragmentHostRef;
import fragment.FragmentRegistry;

import host.HostFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import registry.StateProvider;

import store.KeyedStore;

import support.Logger;

import tuples.KeyValue;

/**
 * Both fields are final, so one instance always saves the same way, and kind alone decides how
 * payload is cast in saveState.
 */
public final class SavedStateSaver implements StateProvider {
    public final int kind;
    public final Object payload;

    public SavedStateSaver(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                KeyedStore store = (KeyedStore) this.payload;
                // The loop reads the map returned by MapUtils.copy, not the live tracked map. Each
                // tracked flow's current value is written into the store under its key before the
                // values are packed.
                Iterator it = MapUtils.copy((LinkedHashMap) store.tracked).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    StateCell cell = (StateCell) ((MutableFlow) entry.getValue());
                    Object value = StateCell.VALUE.get(cell);
                    // The cell marks an absent value with the Symbols.NULL sentinel, so the
                    // sentinel is turned back into a real null before it is stored.
                    if (value == Symbols.NULL) {
                        value = null;
                    }
                    store.put(value, key);
                }
                // Nested providers run after the tracked values, and each provider's own Bundle is
                // stored under its key. A provider whose key matches a tracked key is written
                // after that tracked value.
                Iterator it2 = MapUtils.copy((LinkedHashMap) store.providers).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    String key2 = (String) entry2.getKey();
                    store.put(((StateProvider) entry2.getValue()).saveState(), key2);
                }
                LinkedHashMap map = (LinkedHashMap) store.values;
                KeyValue[] keyValues;
                // An empty map gives a zero-length array, so toBundle receives no pairs instead of
                // the code failing on an empty list.
                if (map.isEmpty()) {
                    keyValues = new KeyValue[0];
                } else {
                    ArrayList list = new ArrayList(map.size());
                    Iterator it3 = map.entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it3.next();
                        list.add(new KeyValue((String) entry3.getKey(), entry3.getValue()));
                    }
                    // The pairs keep insertion order because a LinkedHashMap iterates in that
                    // order; for the map {a=1, b=2} the array is [(a,1), (b,2)].
                    keyValues = (KeyValue[]) list.toArray(new KeyValue[0]);
                }
                return Logger.toBundle((KeyValue[]) Arrays.copyOf(keyValues, keyValues.length));
            case 1:
                HostActivity owner = (HostActivity) this.payload;
                Bundle bundle = new Bundle();
                ResultRegistry registry = owner.resultRegistry;
                LinkedHashMap linkedHashMap = registry.keyToRequestCode;
                // Request codes and keys are copied from the same LinkedHashMap, so index i of the
                // RCS list belongs to index i of the KEYS list, and a restore must pair them by
                // position.
                ArrayList arrayList = new ArrayList(linkedHashMap.values());
                ArrayList arrayList2 = new ArrayList(linkedHashMap.keySet());
                ArrayList arrayList3 = new ArrayList(registry.launchedKeys);
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", arrayList);
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", arrayList2);
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", arrayList3);
                // The pending results are stored as a new Bundle built from the registry's pending
                // results, not as the registry's own object.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            case 2:
                HostFragmentActivity fragmentActivity = (HostFragmentActivity) this.payload;
                // The empty loop body repeats drainState until it returns false, so the fragment
                // manager is fully drained before ON_STOP is sent to the lifecycle.
                do {
                } while (HostFragmentActivity.drainState(((FragmentHostRef) fragmentActivity.fragments.host).manager));
                fragmentActivity.lifecycle.handleEvent(Lifecycle.Event.ON_STOP);
                // For this kind the returned Bundle is always empty; only the calls above have an
                // effect.
                return new Bundle();
            default:
                // Every kind other than 0, 1 and 2 lands here, so any unexpected kind is treated
                // as a fragment registry.
                return ((FragmentRegistry) this.payload).saveAllState();
        }
    }
}
