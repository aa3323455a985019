/*
 * Minimal map contract: put stores a pair and returns a value, and entrySet exposes the entries as
 * a library collection.
 */
package nut.java.portable.lib.common.lite.util.map;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.lite.util.entry._L_IEntry;

public interface _L_IMap<T, A> extends _L_I {
    A put(T key, A value);

    _L_ICollection<? extends _L_IEntry<T, A>> entrySet();
}
