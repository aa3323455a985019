/*
 * Turns an iterator of known size into a spliterator. runningIndex counts the elements taken,
 * endIndex is the size given at construction, and the size estimate is their difference. Advancing
 * takes the iterator's next element. Splitting copies the next half of the remaining elements into
 * an array and returns them as an ArraySpliterator, while this spliterator carries on with the
 * iterator past them. The given characteristics always gain SIZED and SUBSIZED.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.array.handler._HandlerArray;
import nut.java.portable.lib.common.util.iterator._IIterator;

public class SizedSpliterator<T> extends _Object implements _ISpliterator<T> {
   private int runningIndex;
   private final int endIndex;
   private final int characteristics;
   private final _IIterator<T> iterator;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public SizedSpliterator(_IIterator<T> iterator, int size, int characteristics) {
      // The size is not compared with the iterator; tryAdvanceNut stops on hasNext() alone, while
      // estimateSize uses the count.
      this.iterator = _HandlerObject.requireNonNull(iterator);
      this.runningIndex = 0;
      this.endIndex = size;
      this.characteristics = characteristics;
      this.lock = new NutLock();
   }

   public int characteristics() {
      return this.characteristics | SUBSIZED | SIZED;
   }

   public long estimateSize() {
      return this.endIndex - this.runningIndex;
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      if (this.iterator.hasNext()) {
         ++this.runningIndex;
         action.perform(this.iterator.next());
         return true;
      } else {
         return false;
      }
   }

   public _ISpliterator<T> trySplit() {
      int startIndex = this.runningIndex;
      // This is (start + end) >> 1. With size 10 and nothing taken the middle is 5, so the first
      // five elements are copied out and runningIndex moves to 5.
      int middleIndex = startIndex + this.endIndex >> 1;
      if (this.iterator.hasNext() && startIndex < middleIndex) {
         Object[] table = new Object[middleIndex - startIndex];

         int i;
         // The loop also stops if the iterator runs out early, so i may be below the table length;
         // the returned ArraySpliterator then covers only the filled slots.
         for(i = 0; this.iterator.hasNext() && i < _HandlerArray.length(table); ++i) {
            table[i] = this.iterator.next();
         }

         this.runningIndex = middleIndex;
         return new ArraySpliterator<>(table, 0, i);
      } else {
         return null;
      }
   }
}
