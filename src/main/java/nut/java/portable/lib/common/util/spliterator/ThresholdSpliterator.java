/*
 * Wraps an iterator of unknown length as a spliterator that splits by copying up to a threshold
 * count of the next elements into an ArraySpliterator. Traversal and splitting both consume the
 * same shared iterator, so elements handed to a split are no longer seen by this spliterator.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.iterator._IIterator;

public class ThresholdSpliterator<T> extends _Object implements _ISpliterator<T> {

    private final _IIterator<T> iterator;
    /**
     * Maximum elements per split and the length of the array each trySplit allocates; a negative
     * value makes trySplit throw NegativeArraySizeException.
     */
    private final int threshold;
    private final int characteristics;
    private final NutLock lock;

    @Override
    public NutLock getLock() {
        return lock;
    }

    public ThresholdSpliterator(_IIterator<T> iterator, int threshold, int characteristics) {
        this.iterator = iterator;
        this.threshold = threshold;
        this.characteristics = characteristics;

        lock = new NutLock();
    }

    public ThresholdSpliterator(_IIterator<T> iterator) {
        this(iterator, DEFAULT_THRESHOLD, 0);
    }

    /**
     * Returns a factory that wraps any given iterator with the default threshold and these
     * characteristics.
     */
    public static <T, A extends _IIterator<T>> _IFunction<A, ThresholdSpliterator<T>> ofCharacteristics(int characteristics) {
        return (iterator) -> new ThresholdSpliterator<>(iterator, DEFAULT_THRESHOLD, characteristics);
    }

    @Override
    public int characteristics() {
        // SUBSIZED is always reported in addition to the given characteristics
        return this.characteristics | SUBSIZED;
    }

    @Override
    public long estimateSize() {
        // The remaining count is unknown, so any remaining element reports Long.MAX_VALUE and only
        // an exhausted iterator reports zero.
        if (iterator.hasNext()) {
            return Long.MAX_VALUE;
        } else {
            return 0L;
        }
    }

    @Override
    public boolean tryAdvanceNut(_IConsumer<T> action) {
        if (iterator.hasNext()) {
            action.perform(iterator.next());
            return true;
        }
        return false;
    }

    @Override
    public _ISpliterator<T> trySplit() {
        if (iterator.hasNext()) {
            Object[] table = new Object[this.threshold];
            int i;
            // Stops at the threshold or at exhaustion; for example, a threshold of 4096 with 10
            // elements left ends with i = 10, so the split covers table[0..10).
            for (i = 0; iterator.hasNext() && i < this.threshold; i++) {
                table[i] = iterator.next();
            }
            return new ArraySpliterator<>(table, 0, i);
        }
        // Returning null signals that no elements remain to split off.
        return null;
    }
}
