/*
 * Wraps another library spliterator so that each operation runs while a lock is held. getLock()
 * returns the wrapped spliterator's own lock rather than a separate one, so the wrapper keeps no
 * lock field of its own. Each method takes the lock with lock() in try-with-resources, which
 * closes it when the call returns or throws, and then forwards to the matching method on the
 * wrapped spliterator.
 */
package nut.java.portable.lib.common.util.spliterator;

import java.util.function.Consumer;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.reflect.common.API;

@API
public class SynchronizedSpliterator<T, A extends _ISpliterator<T>> extends _Object implements _ISpliterator<T> {
   /**
    * Protected so subclasses can reach the wrapped spliterator; calls made on it directly skip the
    * locking in this class.
    */
   protected final A internalSpliterator;

   @Override
   public NutLock getLock() {
      return this.internalSpliterator.getLock();
   }

   @Override
   public long getExactSizeIfKnown() {
      // The whole size query on the wrapped spliterator runs under a single hold of the lock.
      try (NutLock ignored = this.lock()) {
         return this.internalSpliterator.getExactSizeIfKnown();
      }
   }

   public SynchronizedSpliterator(A internalSpliterator) {
      this.internalSpliterator = _HandlerObject.requireNonNull(internalSpliterator);
   }

   public boolean tryAdvanceNut(_IConsumer<T> action) {
      try (NutLock ignored = this.lock()) {
         return this.internalSpliterator.tryAdvanceNut(action);
      }
   }

   public int characteristics() {
      try (NutLock ignored = this.lock()) {
         return this.internalSpliterator.characteristics();
      }
   }

   public long estimateSize() {
      try (NutLock ignored = this.lock()) {
         return this.internalSpliterator.estimateSize();
      }
   }

   public _ISpliterator<T> trySplit() {
      try (NutLock ignored = this.lock()) {
         // The returned half is not wrapped, so calls on it are not guarded by this lock.
         return this.internalSpliterator.trySplit();
      }
   }

   public void forEachRemaining(Consumer<? super T> action) {
      try (NutLock ignored = this.lock()) {
         // The whole traversal runs under one hold of the lock, so no other locked call through
         // this wrapper can interleave between elements.
         this.internalSpliterator.forEachRemaining(action);
      }
   }

   public boolean hasCharacteristics(int characteristics) {
      try (NutLock ignored = this.lock()) {
         return this.internalSpliterator.hasCharacteristics(characteristics);
      }
   }

   public void forEachRemainingNut(_IConsumer<T> action) {
      try (NutLock ignored = this.lock()) {
         this.internalSpliterator.forEachRemainingNut(action);
      }
   }

   public boolean tryAdvance(Consumer<? super T> action) {
      try (NutLock ignored = this.lock()) {
         // Both the java.util Consumer entry points and the _IConsumer entry points are forwarded
         // under the lock, so callers of either API get the same guarding.
         return this.internalSpliterator.tryAdvance(action);
      }
   }
}
