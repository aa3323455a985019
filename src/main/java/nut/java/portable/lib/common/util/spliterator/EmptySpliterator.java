/*
 * A spliterator with no elements: it never advances or splits, and it reports a size of zero. It
 * carries its own lock so that getLock() has something to return.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;

public class EmptySpliterator<T> extends _Object implements _ISpliterator<T> {
   @Override
   public NutLock getLock() {
      return this.lock;
   }

   private final NutLock lock = new NutLock();

   public _ISpliterator<T> trySplit() {
      return null;
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      return false;
   }

   public int characteristics() {
      // The zero size is exact, so SIZED and SUBSIZED hold, and NONNULL holds because no element
      // is ever passed.
      return SIZED | NONNULL | SUBSIZED;
   }

   public long estimateSize() {
      return 0L;
   }
}
