/*
 * Yields each int from an inclusive start to an exclusive end in ascending order, boxed to Integer
 * for the consumer. Advancing hands over the current value and then increments it. Splitting gives
 * the lower half to a new spliterator and keeps the upper half.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;

public class IntSpliterator extends _Object implements _ISpliterator<Integer> {
   private int runningIndex;
   private final int endIndex;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public IntSpliterator(int startInclusive, int endExclusive) {
      this.runningIndex = startInclusive;
      this.endIndex = endExclusive;
      this.lock = new NutLock();
   }

   public int characteristics() {
      return ORDERED | SIZED | NONNULL | SUBSIZED;
   }

   public long estimateSize() {
      // The int difference is widened to long after the subtraction; tryAdvanceNut stops when it
      // reaches zero.
      return this.endIndex - this.runningIndex;
   }

   public boolean tryAdvanceNut(_IConsumer<Integer> action) {
      if (this.estimateSize() == 0L) {
         return false;
      } else {
         action.perform(this.runningIndex++);
         return true;
      }
   }

   public _ISpliterator<Integer> trySplit() {
      int startIndex = this.runningIndex;
      // This is (start + end) >> 1, since + binds first. With start 0 and end 10 the middle is 5,
      // so [0,5) goes to the new spliterator and [5,10) stays here.
      int middleIndex = startIndex + this.endIndex >> 1;
      if (startIndex < middleIndex) {
         this.runningIndex = middleIndex;
         return new IntSpliterator(startIndex, middleIndex);
      } else {
         return null;
      }
   }
}
