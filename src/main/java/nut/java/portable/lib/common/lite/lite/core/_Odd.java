package nut.java.portable.lib.common.lite.lite.core;

import nut.java.portable.lib.common.lite.lite.function.core._IFunction;

/**
 * An {@code Odd} is the base of every class of this library.
 */
public class _Odd implements _L_L_I {

    private static final ExceptionFactory EXCEPTION_FACTORY = new ExceptionFactory();

    /**
     * Does nothing.
     */
    public static void idle() {
    }

    protected static ExceptionFactory exceptionFactory() {
        return EXCEPTION_FACTORY;
    }

    @SuppressWarnings("unchecked")
    public <T> T init() {
        return (T) this;
    }

    /**
     * Builds exceptions from their message constructor.
     */
    public static class ExceptionFactory {
        public <E extends RuntimeException> E newInstance(_IFunction<String, E> constructor) {
            return constructor.exec(null);
        }
    }
}
