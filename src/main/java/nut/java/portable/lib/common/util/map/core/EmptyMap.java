/*
 * Represents a map with no entries by holding an EmptySet as its entry set. Lock and state are
 * read from and written to that set, so the map keeps no state of its own. api() wraps this map in
 * an APIMap so it can be used as a java.util.Map.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.EmptySet;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

@API
public class EmptyMap<T, A> extends _Object implements _IMap<T, A> {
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

    private final _ISet<_IEntry<T, A>> entrySet;

    public EmptyMap() {
        // Each map creates its own EmptySet instead of sharing one between maps.
        entrySet = new EmptySet<>();
    }

    @Override
    public Map<T, A> api() {
        return new APIMap<>(this);
    }

    @Override
    public _ISet<_IEntry<T, A>> entrySet() {
        // The held set itself is returned, not a new wrapper.
        return entrySet;
    }
}
