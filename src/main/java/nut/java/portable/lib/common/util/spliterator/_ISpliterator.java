package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.util.spliterator._L_ISpliterator;
import nut.java.portable.lib.common.lock._ILockAble;

/**
 * An object for traversing and partitioning elements of a source.
 *
 * <p>A Spliterator may traverse elements individually ({@link
 * #tryAdvanceNut tryAdvanceNut()}) or sequentially in bulk
 * ({@link #forEachRemainingNut forEachRemainingNut()}).
 *
 * <p>A Spliterator may also partition off some of its elements (using
 * {@link #trySplit trySplit()}) as another Spliterator.
 *
 * <p>A Spliterator also reports a set of {@link #characteristics() characteristics}
 * and an estimate of the number of remaining elements via the
 * {@link #estimateSize} method.
 */
public interface _ISpliterator<T> extends _ILockAble, _L_ISpliterator<T> {

    /**
     * Default threshold.
     */
    int DEFAULT_THRESHOLD = 1 << 12;

    @Override
    _ISpliterator<T> trySplit();

    /**
     * Returns {@code true} if the spliterator has all of the
     * given characteristics.
     *
     * @param characteristics the characteristics to check for
     * @return {@code true} if all the specified characteristics are present,
     * else {@code false}
     */
    @Override
    default boolean hasCharacteristics(int characteristics) {
        // Every requested bit must be present, so asking for SIZED | SUBSIZED when only SIZED is
        // set gives false, and asking for 0 always gives true.
        return (characteristics() & characteristics) == characteristics;
    }

    /**
     * Performs the given action for each remaining element by repeatedly
     * invoking {@link #tryAdvanceNut tryAdvanceNut} until it returns
     * {@code false}, idling the handler after each element.
     *
     * @param action The action
     */
    @Override
    default void forEachRemainingNut(_IConsumer<T> action) {
        // Checked before the loop so a null action fails even when no elements remain.
        _HandlerObject.requireNonNull(action);
        while (tryAdvanceNut(action)) {
            // Idles once after each element that was handled, but not after the final call that
            // returns false.
            _Handler.idle();
        }
    }

    /**
     * If this spliterator has the characteristic {@link #SIZED} (i.e.,
     * {@link #hasCharacteristics hasCharacteristics()} returns {@code true} for
     * it), returns {@code estimateSize()}, else {@code -1}.
     *
     * @return the exact size, if known, else -1
     */
    @Override
    default long getExactSizeIfKnown() {
        // Without SIZED the estimate may be only an approximation, so -1 is returned instead of
        // it.
        return hasCharacteristics(SIZED)
                ? estimateSize()
                : -1L;
    }
}
