package nut.java.portable.lib.common.lite.outer.core;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.lite.core._Odd;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;

/**
 * A {@code L Helper} is a base for utility types
 * that are not meant to be used as instances.
 *
 * @see _Odd
 */
public class _L_Helper extends _Odd implements _L_I {

    /**
     * Protected, so only subclasses can be created.
     */
    protected _L_Helper() { }

    /**
     * @throws NutUnsupportedOperationException always.
     */
    @Override public <T> T init() {
        // Instances are not meant to be used, so initialization is refused instead of being given
        // a default meaning.
        throw exceptionFactory().newInstance(NutUnsupportedOperationException::new);
    }

    /**
     * @throws NutUnsupportedOperationException always.
     */
    @Override public boolean equals(Object obj) {
        // Equality is refused for the same reason, so instances cannot be compared or used as map
        // keys.
        throw exceptionFactory().newInstance(NutUnsupportedOperationException::new);
    }
}
