package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;

/**
 * The state of a collection or map: a {@code MUTABLE} one accepts changes,
 * an {@code IMMUTABLE} one refuses them.
 */
public enum State implements _I {
    MUTABLE,
    IMMUTABLE;

    public boolean isMutable() {
        return this == MUTABLE;
    }

    /**
     * @throws NutUnsupportedOperationException if this state is immutable.
     */
    public State throwIfImmutable() {
        if (!isMutable())
            throw _HandlerException.newInstance(NutUnsupportedOperationException::new);
        return this;
    }
}
