/*
 * Wraps a java.util Spliterator so it can be used as this library's spliterator, delegating size,
 * characteristics, advancing and splitting. The consumer goes straight to tryAdvance. A
 * ConcurrentModificationException raised there is rethrown as a
 * NutConcurrentModificationException, created from the original through
 * _HandlerException.newInstance. Split halves are wrapped in new JavaSpliterator instances.
 */
package nut.java.portable.lib.common.util.spliterator;

import java.util.ConcurrentModificationException;
import java.util.Spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.reflect.common.API;

@API
public class JavaSpliterator<T, A extends Spliterator<T>> extends _Object implements _ISpliterator<T> {
   private final A internalSpliterator;
   private final NutLock lock = new NutLock();

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public JavaSpliterator(A internalSpliterator) {
      this.internalSpliterator = _HandlerObject.requireNonNull(internalSpliterator);
   }

   public int characteristics() {
      return this.internalSpliterator.characteristics();
   }

   public long estimateSize() {
      return this.internalSpliterator.estimateSize();
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      try {
         // The _IConsumer is passed where a java.util Consumer is expected, which the compiler
         // allows only because _IConsumer is compatible with that type.
         return this.internalSpliterator.tryAdvance(action);
      } catch (ConcurrentModificationException e) {
         throw _HandlerException.newInstance(NutConcurrentModificationException::new, e);
      }
   }

   public _ISpliterator<T> trySplit() {
      Spliterator<T> spliterator = this.internalSpliterator.trySplit();
      // A null means the wrapped spliterator did not split and is returned as is; otherwise the
      // prefix half it returned is wrapped.
      return spliterator == null ? null : new JavaSpliterator<>(spliterator);
   }
}
