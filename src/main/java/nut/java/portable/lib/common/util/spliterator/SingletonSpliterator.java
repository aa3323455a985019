/*
 * Yields one element exactly once. remaining starts at 1, the first advance drops it to 0 and
 * passes the element, and later advances return false. It never splits, and its size estimate is
 * the remaining count.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;

public class SingletonSpliterator<T> extends _Object implements _ISpliterator<T> {
   private int remaining;
   private final T element;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public SingletonSpliterator(T element) {
      this.remaining = 1;
      this.element = element;
      this.lock = new NutLock();
   }

   public _ISpliterator<T> trySplit() {
      return null;
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      if (this.remaining > 0) {
         // Decremented before the consumer runs, so the element counts as taken even if the
         // consumer throws.
         --this.remaining;
         action.perform(this.element);
         return true;
      } else {
         return false;
      }
   }

   public int characteristics() {
      // NONNULL is added only when the element is not null; the other flags hold for any single
      // element.
      return (this.element != null ? NONNULL : 0) | SIZED | SUBSIZED | IMMUTABLE | DISTINCT | ORDERED;
   }

   public long estimateSize() {
      return this.remaining;
   }
}
