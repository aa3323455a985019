/*
 * Generates a sequence from a seed. While hasNext accepts the current value, that value goes to
 * the consumer and is then replaced by the result of next applied to it. The length is unknown, so
 * the size estimate starts at Long.MAX_VALUE and halves on each split. Splitting takes up to
 * DEFAULT_THRESHOLD values off the front into an array and returns them as an ArraySpliterator.
 * This spliterator then continues after those values.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.lite.function.core._IPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IUnaryOperator;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.reflect.common.API;

@API
public class SeedSpliterator<T> extends _Object implements _ISpliterator<T> {
   private long estimatedSize;
   /**
    * The current value, not yet handed out; it is replaced only after the consumer has run.
    */
   private T growth;
   private final _IPredicate<T> hasNext;
   private final _IUnaryOperator<T> next;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public SeedSpliterator(T seed, _IPredicate<T> hasNext, _IUnaryOperator<T> next) {
      this.growth = seed;
      this.estimatedSize = Long.MAX_VALUE;
      this.hasNext = hasNext;
      this.next = next;
      this.lock = new NutLock();
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      if (this.hasNext.test(this.growth)) {
         action.perform(this.growth);
         this.growth = this.next.exec(this.growth);
         return true;
      } else {
         return false;
      }
   }

   public _ISpliterator<T> trySplit() {
      SeedBox<T> box = new SeedBox<>();
      // The first advance decides whether a split is possible: if hasNext rejects the current
      // value, nothing is buffered and null is returned.
      if (this.tryAdvanceNut(box)) {
         Object[] table = new Object[DEFAULT_THRESHOLD];

         int i = 0;

         // Each advance overwrites box.value, so the value is copied into the table before the
         // next advance. The bound is tested before advancing, so no value is drawn that the table
         // cannot hold, and i ends as the count of values taken.
         do {
            table[i] = box.value;
         } while(++i < DEFAULT_THRESHOLD && this.tryAdvanceNut(box));

         // An unsigned shift halves the estimate; after one split Long.MAX_VALUE becomes
         // 4611686018427387903.
         this.estimatedSize >>>= 1;
         return new ArraySpliterator<>(table, 0, i);
      } else {
         return null;
      }
   }

   public int characteristics() {
      // SIZED is not reported, because the estimate is a guess.
      return ORDERED | IMMUTABLE;
   }

   public long estimateSize() {
      return this.estimatedSize;
   }

   // Keeps the last element handed to it.
   protected static class SeedBox<A> extends _Object implements _IConsumer<A> {
      public A value;

      public void perform(A input) {
         this.value = input;
      }
   }
}
