/*
 * Static helpers that build and fill library maps: ofThreshold asks the constructor for a map
 * sized to the entry count, then fill puts each entry in array or iteration order and returns the
 * same map.
 */
package nut.java.portable.lib.common.lite.outer.util.map;

import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.lib.common.lite.outer.handler._L_Handler;
import nut.java.portable.lib.common.lite.util.entry._L_IEntry;
import nut.java.portable.lib.common.lite.util.map._L_IMap;
import nut.java.portable.reflect.common.API;

/**
 * A {@code L HandlerMap} is a {@link _L_Handler} for {@link _L_IMap}'s.
 */
@API
public class _L_HandlerMap extends _L_Handler {

    protected _L_HandlerMap() { }

    @SafeVarargs
    public static <T, A, M extends _L_IMap<T, A>> M ofThreshold(_IFunction<Integer, M> constructor, _L_IEntry<T, A>... entries) {
        return fill(constructor.exec(entries.length), entries);
    }

    public static <T, A, M extends _L_IMap<T, A>> M ofThreshold(_IFunction<Integer, M> constructor, _L_IMap<T, A> elements) {
        // The count comes from entrySet().size() because _L_IMap declares no size method.
        return fill(constructor.exec(elements.entrySet().size()), elements);
    }

    /**
     * Puts the entries into the map and returns the map.
     */
    @SafeVarargs
    public static <T, A, M extends _L_IMap<T, A>> M fill(M map, _L_IEntry<T, A>... entries) {
        for (_L_IEntry<T, A> entry : entries) {
            // Each key is read with key() and each value with getValue(); the value returned by
            // put is discarded.
            map.put(entry.key(), entry.getValue());
        }
        return map;
    }

    public static <T, A, M extends _L_IMap<T, A>> M fill(M map, _L_IMap<T, A> elements) {
        for (_L_IEntry<T, A> entry : elements.entrySet()) {
            map.put(entry.key(), entry.getValue());
        }
        return map;
    }
}
