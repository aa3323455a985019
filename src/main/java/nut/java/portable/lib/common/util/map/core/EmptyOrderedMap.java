/*
 * Represents an ordered map with no entries by holding an EmptyOrderedSet as its entry set. Lock
 * and state are read from and written to that set, so the map keeps no state of its own. api()
 * wraps this map in an APIMap for use as a java.util.Map.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.EmptyOrderedSet;
import nut.java.portable.lib.common.util.collection.core._IOrderedSet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

@API
public class EmptyOrderedMap<T, A> extends _Object implements _IOrderedMap<T, A> {
    @Override
    public NutLock getLock() {
        return entrySet.getLock();
    }

    @Override
    public State getState() {
        return entrySet.getState();
    }

    @Override
    public void setState(State state) {
        entrySet.setState(state);
    }

    private final _IOrderedSet<_IEntry<T, A>> entrySet;

    public EmptyOrderedMap() {
        // Each map creates its own EmptyOrderedSet instead of sharing one between maps.
        entrySet = new EmptyOrderedSet<>();
    }

    @Override
    public Map<T, A> api() {
        return new APIMap<>(this);
    }

    @Override
    public _IOrderedSet<_IEntry<T, A>> entrySet() {
        // The held set itself is returned, so state set through it is the state the map reports.
        return entrySet;
    }
}
