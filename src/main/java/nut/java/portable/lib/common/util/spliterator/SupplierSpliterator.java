/*
 * An endless spliterator that passes a fresh value from the supplier to the consumer on every
 * advance, so tryAdvanceNut always returns true. Its size is only an estimate set at construction
 * and halved by each split, and both halves share one supplier.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.lite.function.core._ISupplier;
import nut.java.portable.lib.common.lock.NutLock;

public class SupplierSpliterator<T> extends _Object implements _ISpliterator<T> {
   private long estimatedSize;
   private final _ISupplier<T> supplier;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public SupplierSpliterator(_ISupplier<T> supplier, long estimatedSize) {
      this.supplier = _HandlerObject.requireNonNull(supplier);
      this.estimatedSize = estimatedSize;
      this.lock = new NutLock();
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      // The receiver is evaluated before the argument, so a null action fails before the supplier
      // is called and no value is consumed.
      _HandlerObject.requireNonNull(action).perform(this.supplier.doProcess());
      return true;
   }

   public _ISpliterator<T> trySplit() {
      // The compound shift halves this spliterator's estimate first, and the new one receives the
      // halved value; starting from 100, both end up at 50.
      return new SupplierSpliterator<>(this.supplier, this.estimatedSize >>>= 1);
   }

   public int characteristics() {
      // Only IMMUTABLE is reported, because there is no fixed size for SIZED to describe.
      return IMMUTABLE;
   }

   public long estimateSize() {
      return this.estimatedSize;
   }
}
