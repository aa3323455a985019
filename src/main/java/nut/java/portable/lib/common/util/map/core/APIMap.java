/*
 * Exposes a library _IMap through java.util.Map. Lookups and updates forward to the wrapped map,
 * with untyped Object arguments cast to the key or value type, and keySet, values and entrySet
 * return new Java views built around the library's own collections. The nested EntrySet converts
 * between Java Map.Entry and library _IEntry in both directions on each call. Locking, equality
 * and hashing all defer to the wrapped map, and equals compares entry sets against any Java Map
 * wrapped in JavaMap.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.lock._ILockAble;
import nut.java.portable.lib.common.util.array.handler._HandlerArray;
import nut.java.portable.lib.common.util.collection.core.APICollection;
import nut.java.portable.lib.common.util.collection.core.APISet;
import nut.java.portable.lib.common.util.collection.core.JavaEntryCollection;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

/**
 * This class provides an adapter that implements the Java Map interface 
 * by delegating to a nut Map. 
 * <p>To use nut's Map implementation with other api's that need the Java Map interface, 
 * wrap the nut Map implementation into APIMap.
 * 
 * @param <T> represent the key type of Map
 * @param <A> represent the value type of Map
 * @param <B> represent the type of internal Map
 */
@API
public class APIMap<T, A, B extends _IMap<T, A>> extends _Object implements Map<T, A> , _ILockAble {
	private final B internalMap;

	/**
	 * This class wraps the _IEntry set and provides it as Java Entry set.   
	 * 
	 * @param <T> represent the key type of Entry
	 * @param <A> represent the value type of Entry
	 */
	@SuppressWarnings("unchecked")
	protected static class EntrySet<T, A> extends _Object implements Set<Entry<T, A>> , _ILockAble {
		private final _ISet<_IEntry<T, A>> internalEntrySet;
		
		@Override
		public NutLock getLock() {
			// Shares the wrapped set's lock instead of holding one.
			return internalEntrySet.getLock();
		}
		
		public EntrySet(_ISet<_IEntry<T, A>> internalEntrySet) {
			this.internalEntrySet = _HandlerObject.requireNonNull(internalEntrySet);
		}
		
		
		@Override
		public int size() {
			return internalEntrySet.size();
		}

		
		@Override
		public boolean isEmpty() {
			return internalEntrySet.isEmpty();
		}

		
		@Override
		public boolean contains(Object o) {
			// The argument is cast and converted with Entry.ofApi, so the lookup compares library
			// entries in the same way add and remove convert theirs.
			return internalEntrySet.contains(nut.java.portable.lib.common.util.entry.core.Entry.ofApi(_HandlerObject.cast(o)));
		}

		
		@Override
		public Iterator<Entry<T, A>> iterator() {
			// The library iterator is obtained once and captured, so the returned Java iterator
			// shares its position, and remove follows the rules of that iterator.
			_IIterator<_IEntry<T, A>> iterator = internalEntrySet.iterator();
			
			return new Iterator<Entry<T, A>>() {
				@Override
				public boolean hasNext() {
					return iterator.hasNext();
				}

				@Override
				public Entry<T, A> next() {
					// Each library entry is converted back to a Java entry through api() on every
					// call.
					return iterator.next().api();
				}

				@Override
				public void remove() {
					iterator.remove();
				}
			
			};
		}

		
		@Override
		public Object[] toArray() {
			// The array is sized once from size(), and each element's Java form is then stored at
			// the index that forEachIndexNut passes, so those indices are expected to stay below
			// that size.
			Object[] a = new Object[size()];
			
			internalEntrySet.forEachIndexNut((index, element) -> a[index] = element.api());
			return a;
		}

		
		@Override
		public <C> C[] toArray(C[] a) {
			int size = size();
			
			// A short array is replaced by a copy of the same component type with length size, and
			// this method recurses on the copy, which now passes this check; for example, a
			// length-1 array with 3 entries becomes a length-3 copy.
			if (_HandlerArray.length(a) < size) {
				return toArray(Arrays.copyOf(a, size));
			}
			
			internalEntrySet.forEachIndexNut((index, element) -> a[index] = _HandlerObject.cast(element.api()));
			
			// A larger array gets null right after the last entry: with size 2 and length 5, slot
			// 2 is nulled and slots 3 and 4 keep their old contents.
			if (_HandlerArray.length(a) > size) {
				a[size] = null;
			}
			
			return a;
		}

		
		@Override
		public boolean add(Entry<T, A> b) {
			return internalEntrySet.add(nut.java.portable.lib.common.util.entry.core.Entry.ofApi(b));
		}

		
		@Override
		public boolean remove(Object o) {
			return internalEntrySet.remove(nut.java.portable.lib.common.util.entry.core.Entry.ofApi(_HandlerObject.cast(o)));
		}

		
		@Override
		public boolean containsAll(Collection<?> c) {
			// The Java collection is cast and wrapped in JavaEntryCollection so the bulk operation
			// receives library entries; addAll, retainAll and removeAll use the same wrapping.
			return internalEntrySet.containsAll(new JavaEntryCollection<>(_HandlerObject.cast(c)));
		}

		
		@Override
		public boolean addAll(Collection<? extends Entry<T, A>> c) {
			return internalEntrySet.addAll(new JavaEntryCollection<>(_HandlerObject.cast(c)));
		}

		
		@Override
		public boolean retainAll(Collection<?> c) {
			return internalEntrySet.retainAll(new JavaEntryCollection<>(_HandlerObject.cast(c)));
		}

		
		@Override
		public boolean removeAll(Collection<?> c) {
			return internalEntrySet.removeAll(new JavaEntryCollection<>(_HandlerObject.cast(c)));
		}

		
		@Override
		public void clear() {
			internalEntrySet.clear();
		}
		
	}
	
	
	@Override
	public NutLock getLock() {
		// Returns the wrapped map's lock instead of holding one, so locking through the adapter
		// uses the same lock as direct users of the map.
		return internalMap.getLock();
	}
	
	@Override
	public A get(Object key) {
		// The key is cast unchecked to T before the lookup goes to find.
		return internalMap.find(_HandlerObject.cast(key));
	}
	
	public APIMap(B internalMap) {
		this.internalMap = _HandlerObject.requireNonNull(internalMap);
	}
	
	@Override
	public boolean equals(Object o) {
		// The maps are equal when o is this same object, or when o is any java.util.Map whose
		// entry set, seen through a JavaMap wrapper, matches the wrapped map's entry set under
		// _L_HandlerCollection.equals; null and non-maps leave the Optional empty and give false.
		return this == o || Optional
				.ofNullable(o)
				.filterInstanceCast(_L_HandlerClazz.ofGeneric(Map.class))
				.filter(other -> _L_HandlerCollection.equals(internalMap.entrySet(), new JavaMap<>(other).entrySet()))
				.isPresent();
	}
	
	@Override
	public int hashCode() {
		// The hash comes from the wrapped map's entry set, the same set that equals compares.
		return _L_HandlerCollection.hashCode(internalMap.entrySet());
	}
	
	@Override
	public int size() {
		return internalMap.size();
	}

	
	@Override
	public boolean isEmpty() {
		return internalMap.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		return internalMap.containsKey(_HandlerObject.cast(key));
	}

	@Override
	public boolean containsValue(Object value) {
		return internalMap.containsValue(_HandlerObject.cast(value));
	}

	@Override
	public A put(T key, A value) {
		return internalMap.put(key, value);
	}

	@Override
	public A remove(Object key) {
		return internalMap.remove(_HandlerObject.cast(key));
	}

	@Override
	public void putAll(Map<? extends T, ? extends A> m) {
		// The Java map is cast with widened wildcard types and wrapped as a library map through
		// JavaMap before the bulk insertion.
		internalMap.putAll(new JavaMap<>(_HandlerObject.<Map<T, A>>cast(m)));
	}

	
	@Override
	public void clear() {
		internalMap.clear();
	}

	
	@Override
	public Set<T> keySet() {
		// Each call builds a new APISet view over the wrapped map's key set; values and entrySet
		// likewise build new wrappers on every call.
		return new APISet<>(internalMap.keySet());
	}

	@Override
	public Collection<A> values() {
		return new APICollection<>(internalMap.values());
	}

	@Override
	public Set<Entry<T, A>> entrySet() {
		return new EntrySet<>(internalMap.entrySet());
	}
}
