/*
 * Static helpers that build maps through a shared map factory. Empty maps come from shared
 * instances looked up under the key "empty". Singleton maps wrap one entry. The asMap and
 * asOrderedMap overloads fill a freshly supplied map with entries or with another map, then pass
 * it to the factory to get an unmodifiable result. The overloads without a supplier pass the
 * factory's own hash or linked-hash constructor as the supplier, and every supplier is
 * null-checked before its single call.
 */
package nut.java.portable.lib.common.util.map.handler;

import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._ISupplier;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.util.map._L_HandlerMap;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.map.core.SingletonMap;
import nut.java.portable.lib.common.util.map.core.SingletonOrderedMap;
import nut.java.portable.lib.common.util.map.core._IMap;
import nut.java.portable.lib.common.util.map.core._IMapFactory;
import nut.java.portable.lib.common.util.map.core._IOrderedMap;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerMap extends _L_HandlerMap {
   /**
    * Protected, so the class is used through its static members; subclasses can still extend it.
    */
   protected _HandlerMap() {
   }

   public static _IMapFactory factory() {
      // Looked up through instanceFactory() on every call rather than held in a field.
      return instanceFactory().sharedInstance(_IMapFactory.class);
   }

   public static <T, A> _IMap<T, A> emptyMap() {
      // The key "empty" is paired with the requested interface type; the cast only adapts the raw
      // shared instance to the caller's type parameters.
      return _HandlerObject.cast(instanceFactory().sharedInstance("empty", _IMap.class));
   }

   public static <T, A> _IOrderedMap<T, A> emptyOrderedMap() {
      return _HandlerObject.cast(instanceFactory().sharedInstance("empty", _IOrderedMap.class));
   }

   public static <T, A> _IMap<T, A> singletonMap(_IEntry<T, A> entry) {
      // The single entry is wrapped before newUnmodifiableMap sees it, so the result holds exactly
      // that entry.
      return factory().newUnmodifiableMap(new SingletonMap<>(entry));
   }

   public static <T, A> _IOrderedMap<T, A> singletonOrderedMap(_IEntry<T, A> entry) {
      return factory().newUnmodifiableOrderedMap(new SingletonOrderedMap<>(entry));
   }

   @SafeVarargs
   public static <T, A> _IMap<T, A> asMap(_IEntry<T, A>... entries) {
      // Passes the factory's newHashMap as the supplier, so each call fills a new map.
      return asMap(factory()::newHashMap, entries);
   }

   @SafeVarargs
   public static <T, A> _IMap<T, A> asMap(_ISupplier<_IMap<T, A>> mapSupplier, _IEntry<T, A>... entries) {
      // Steps run in this order: null-check the supplier, call it once for a new map, fill that
      // map with the entries, then wrap it. A null supplier fails before any entry is read.
      return factory().newUnmodifiableMap(fill(_L_HandlerObject.requireNonNull(mapSupplier).doProcess(), entries));
   }

   @SafeVarargs
   public static <T, A> _IMap<T, A> asOrderedMap(_IEntry<T, A>... entries) {
      return asOrderedMap(factory()::newLinkedHashMap, entries);
   }

   @SafeVarargs
   public static <T, A> _IMap<T, A> asOrderedMap(_ISupplier<_IOrderedMap<T, A>> mapSupplier, _IEntry<T, A>... entries) {
      return factory().newUnmodifiableMap(fill(_L_HandlerObject.requireNonNull(mapSupplier).doProcess(), entries));
   }

   public static <T, A> _IMap<T, A> asMap(_IMap<T, A> elements) {
      return asMap(factory()::newHashMap, elements);
   }

   public static <T, A> _IMap<T, A> asMap(_ISupplier<_IMap<T, A>> mapSupplier, _IMap<T, A> elements) {
      // Same steps as the entry-array overload, but fill receives a whole source map instead of an
      // entry array.
      return factory().newUnmodifiableMap(fill(_L_HandlerObject.requireNonNull(mapSupplier).doProcess(), elements));
   }

   public static <T, A> _IMap<T, A> asOrderedMap(_IMap<T, A> elements) {
      return asOrderedMap(factory()::newLinkedHashMap, elements);
   }

   public static <T, A> _IMap<T, A> asOrderedMap(_ISupplier<_IOrderedMap<T, A>> mapSupplier, _IMap<T, A> elements) {
      return factory().newUnmodifiableOrderedMap(fill(_L_HandlerObject.requireNonNull(mapSupplier).doProcess(), elements));
   }
}
