/*
 * Yields each BigInteger from an inclusive start to an exclusive end in ascending order, using
 * BigInteger arithmetic for the bounds. Advancing passes the current value and then steps it up by
 * one. Splitting gives the lower half to a new spliterator and moves this one's start to the
 * midpoint.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.math.BigInteger;

public class BigIntegerSpliterator extends _Object implements _ISpliterator<BigInteger> {
   private BigInteger runningIndex;
   private final BigInteger endIndex;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public BigIntegerSpliterator(BigInteger startInclusive, BigInteger endExclusive) {
      this.runningIndex = startInclusive;
      this.endIndex = endExclusive;
      this.lock = new NutLock();
   }

   public int characteristics() {
      return ORDERED | SIZED | NONNULL | SUBSIZED;
   }

   public long estimateSize() {
      // End minus the current value; tryAdvanceNut stops when this reaches exactly zero.
      return this.endIndex.subtract(this.runningIndex).longValue();
   }

   public boolean tryAdvanceNut(_IConsumer<BigInteger> action) {
      if (this.estimateSize() == 0L) {
         return false;
      } else {
         action.perform(this.runningIndex);
         this.runningIndex = this.runningIndex.addOne();
         return true;
      }
   }

   public _ISpliterator<BigInteger> trySplit() {
      BigInteger startIndex = this.runningIndex;
      // With start 0 and end 8 the midpoint is 4, so the new spliterator covers [0,4) and this one
      // keeps [4,8).
      BigInteger middleIndex = startIndex.add(this.endIndex).divide(BigInteger.TWO);
      if (startIndex.compareTo(middleIndex) < 0) {
         this.runningIndex = middleIndex;
         return new BigIntegerSpliterator(startIndex, middleIndex);
      } else {
         return null;
      }
   }
}
