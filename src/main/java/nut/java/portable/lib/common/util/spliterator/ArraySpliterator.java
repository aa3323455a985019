/*
 * Walks a slice of an Object array, from an inclusive start to an exclusive end, handing each slot
 * to the consumer cast to T. runningIndex is the only mutable state: advancing moves it up by one,
 * and splitting moves it to the midpoint after giving the lower half to a new spliterator. Both
 * halves keep the same array reference; splitting copies nothing.
 */
package nut.java.portable.lib.common.util.spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.array.handler._HandlerArray;

public class ArraySpliterator<T> extends _Object implements _ISpliterator<T> {
   private int runningIndex;
   private final int endIndex;
   private final Object[] elements;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public ArraySpliterator(Object[] elements, int from, int to) {
      this.elements = elements;
      this.runningIndex = from;
      this.endIndex = to;
      this.lock = new NutLock();
   }

   public ArraySpliterator(Object[] elements) {
      this(elements, 0, _HandlerArray.length(elements));
   }

   public int characteristics() {
      return ORDERED | SIZED | SUBSIZED;
   }

   public long estimateSize() {
      // The remaining count stays exact after splits, because each half keeps its own bounds.
      return this.endIndex - this.runningIndex;
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      if (this.estimateSize() == 0L) {
         return false;
      } else {
         action.perform(_HandlerObject.cast(this.elements[this.runningIndex++]));
         return true;
      }
   }

   public _ISpliterator<T> trySplit() {
      int startIndex = this.runningIndex;
      // Addition binds tighter than the shift, so this is (start + end) / 2. With start 2 and end
      // 9 the middle is 5: the new spliterator takes [2,5) and this one keeps [5,9). A one-element
      // range such as [4,5) gives a middle equal to start, so it does not split.
      int middleIndex = startIndex + this.endIndex >> 1;
      if (startIndex < middleIndex) {
         this.runningIndex = middleIndex;
         return new ArraySpliterator<>(this.elements, startIndex, middleIndex);
      } else {
         return null;
      }
   }
}
