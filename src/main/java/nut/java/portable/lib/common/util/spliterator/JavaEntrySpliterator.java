/*
 * Adapts a java.util Spliterator of Map.Entry values into this library's spliterator of _IEntry
 * values. Each entry is converted with Entry.ofApi at the moment it is handed to the consumer.
 * Size, characteristics and splitting are delegated, and any split half is wrapped in the same
 * way.
 */
package nut.java.portable.lib.common.util.spliterator;

import java.util.Map;
import java.util.Spliterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

@API
public class JavaEntrySpliterator<T, A> extends _Object implements _ISpliterator<_IEntry<T, A>> {
   private final Spliterator<Map.Entry<T, A>> internalSpliterator;
   private final NutLock lock = new NutLock();

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public JavaEntrySpliterator(Spliterator<Map.Entry<T, A>> internalSpliterator) {
      // Null is rejected here, so every later delegation can rely on a wrapped spliterator being
      // present.
      this.internalSpliterator = _HandlerObject.requireNonNull(internalSpliterator);
   }

   public JavaEntrySpliterator<T, A> trySplit() {
      Spliterator<Map.Entry<T, A>> spliterator = this.internalSpliterator.trySplit();
      // A null from the wrapped spliterator means it declined to split, and that null is passed
      // through unchanged.
      return spliterator == null ? null : new JavaEntrySpliterator<>(spliterator);
   }

   public boolean tryAdvanceNut(_IConsumer<_IEntry<T, A>> action) {
      // Conversion happens inside the lambda, so only entries actually advanced over are
      // converted.
      return this.internalSpliterator.tryAdvance(element -> action.perform(Entry.ofApi(element)));
   }

   public int characteristics() {
      // Characteristics and size are reported exactly as the wrapped spliterator gives them.
      return this.internalSpliterator.characteristics();
   }

   public long estimateSize() {
      return this.internalSpliterator.estimateSize();
   }
}
