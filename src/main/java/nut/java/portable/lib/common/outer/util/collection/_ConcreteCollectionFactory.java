/*
 * Implements the collection factory contract by building library collections with the equality and
 * hashing each kind needs. Hash sets get value, identity or class equality, chosen by the pair of
 * functions handed to their constructors. Unmodifiable variants change the state of the given
 * collection, and synchronized variants wrap it in a dynamic proxy that runs each interface call
 * under its lock. The builders whose names end in Of and From route through
 * _L_HandlerCollection.ofThreshold, which passes the element count as the initial capacity.
 */
package nut.java.portable.lib.common.outer.util.collection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IToIntFunction;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.*;

public class _ConcreteCollectionFactory extends _Object implements _ICollectionFactory {

	/**
	 * Under this predicate 1 and 2 are equal because both are Integer, while 1 and 1L are not; two
	 * nulls are equal through classOf.
	 */
	private static final _IBiPredicate<Object, Object> CLASS_EQUALS = (a, b) -> classOf(a) == classOf(b);
	/**
	 * Hashes the class rather than the value, consistent with CLASS_EQUALS, so all elements of one
	 * class share a hash; null hashes to 0 through Objects.hashCode.
	 */
	private static final _IToIntFunction<Object> CLASS_HASH_CODE = element -> _L_HandlerObject.hashCode(classOf(element));

	public _ConcreteCollectionFactory() {
		super();
	}

	/**
	 * Mapping null to null lets both class functions accept null elements without a
	 * NullPointerException.
	 */
	private static Class<?> classOf(Object element) {
		return element == null ? null : element.getClass();
	}

	/**
	 * Refuses the changes of the collection from now on.
	 */
	private static <C extends _ICollection<?>> C unmodifiable(C collection) {
		// The argument itself is returned after its state changes, with no copy or wrapper, so
		// every other reference to that collection sees the new state too.
		collection.setState(State.IMMUTABLE);
		return collection;
	}

	/**
	 * Returns a view of the collection of the given type whose calls run under the collection's lock.
	 */
	private static <C extends _ICollection<?>> C synchronize(Class<?> type, C collection) {
		// The proxy implements only the given interface, so it can be cast to that interface but
		// not to the concrete class; the interface's class loader defines the proxy class.
		return _HandlerObject.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, arguments) -> {
			// Every call, reads and Object methods such as toString included, takes the
			// collection's own lock and closes it through try-with-resources once the reflective
			// invoke returns or throws.
			try (NutLock ignored = collection.lock()) {
				return method.invoke(collection, arguments);
			} catch (InvocationTargetException e) {
				// Unwrapping InvocationTargetException rethrows the collection's own exception to
				// the caller instead of the reflective wrapper.
				throw e.getCause();
			}
		}));
	}

	@Override
	public <T> HashSet<T> newHashSet(int initialCapacity) {
		// The load factor 0.0f is handed through unchanged; the HashSet constructor decides what
		// it means.
		return newHashSet(initialCapacity, 0.0f);
	}

	@Override
	public <T> HashSet<T> newHashSet(int initialCapacity, float loadFactor) {
		// Value semantics: elements are matched with Objects.equals and hashed with
		// Objects.hashCode, and both accept null.
		return new HashSet<>(initialCapacity, loadFactor, _L_HandlerObject::equals, _L_HandlerObject::hashCode);
	}

	@Override
	public <T> LinkedHashSet<T> newLinkedHashSet(int initialCapacity) {
		return newLinkedHashSet(initialCapacity, 0.0f);
	}

	@Override
	public <T> LinkedHashSet<T> newLinkedHashSet(int initialCapacity, float loadFactor) {
		// Same equality and hashing as newHashSet(int, float).
		return new LinkedHashSet<>(initialCapacity, loadFactor, _L_HandlerObject::equals, _L_HandlerObject::hashCode);
	}

	@Override
	public <T> _ICollection<T> newJavaCollection(Collection<T> collection) {
		// The newJava methods adapt a java.util collection to the library interfaces and the
		// newApi methods do the reverse, each by passing its argument to the adapter's
		// constructor.
		return new JavaCollection<>(collection);
	}

	@Override
	public <T> _ISet<T> newJavaSet(Set<T> set) {
		return new JavaSet<>(set);
	}

	@Override
	public <T> _IList<T> newJavaList(List<T> list) {
		return new JavaList<>(list);
	}

	@Override
	public <T> Collection<T> newApiCollection(_ICollection<T> collection) {
		return new APICollection<>(collection);
	}

	@Override
	public <T> Set<T> newApiSet(_ISet<T> set) {
		return new APISet<>(set);
	}

	@Override
	public <T> List<T> newApiList(_IList<T> list) {
		return new APIList<>(list);
	}

	@Override
	public <T> _ICollection<T> newUnmodifiableCollection(_ICollection<T> collection) {
		// Like the other newUnmodifiable methods, this one returns the very object it was given,
		// so the returned value and the argument are the same reference.
		return unmodifiable(collection);
	}

	@Override
	public <T> _ISet<T> newUnmodifiableSet(_ISet<T> set) {
		return unmodifiable(set);
	}

	@Override
	public <T> _IOrderedSet<T> newUnmodifiableOrderedSet(_IOrderedSet<T> orderedSet) {
		return unmodifiable(orderedSet);
	}

	@Override
	public <T> _IList<T> newUnmodifiableList(_IList<T> list) {
		return unmodifiable(list);
	}

	@Override
	public <T> _IQueue<T> newUnmodifiableQueue(_IQueue<T> queue) {
		return unmodifiable(queue);
	}

	@Override
	public <T> _IDequeue<T> newUnmodifiableDequeue(_IDequeue<T> dequeue) {
		return unmodifiable(dequeue);
	}

	@Override
	public <T> _IStack<T> newUnmodifiableStack(_IStack<T> stack) {
		return unmodifiable(stack);
	}

	@Override
	public <T> _IDistinctList<T> newUnmodifiableDistinctList(_IDistinctList<T> distinctList) {
		return unmodifiable(distinctList);
	}

	@Override
	public <T> _ICollection<T> newSynchronizedCollection(_ICollection<T> collection) {
		// Each newSynchronized method passes its own interface class, so a list from
		// newSynchronizedList works as an _IList but cannot be cast to ArrayList.
		return synchronize(_ICollection.class, collection);
	}

	@Override
	public <T> _ISet<T> newSynchronizedSet(_ISet<T> set) {
		return synchronize(_ISet.class, set);
	}

	@Override
	public <T> _IOrderedSet<T> newSynchronizedOrderedSet(_IOrderedSet<T> orderedSet) {
		return synchronize(_IOrderedSet.class, orderedSet);
	}

	@Override
	public <T> _IList<T> newSynchronizedList(_IList<T> list) {
		return synchronize(_IList.class, list);
	}

	@Override
	public <T> _IQueue<T> newSynchronizedQueue(_IQueue<T> queue) {
		return synchronize(_IQueue.class, queue);
	}

	@Override
	public <T> _IDequeue<T> newSynchronizedDequeue(_IDequeue<T> dequeue) {
		return synchronize(_IDequeue.class, dequeue);
	}

	@Override
	public <T> _IStack<T> newSynchronizedStack(_IStack<T> stack) {
		return synchronize(_IStack.class, stack);
	}

	@Override
	public <T> _IDistinctList<T> newSynchronizedDistinctList(_IDistinctList<T> distinctList) {
		return synchronize(_IDistinctList.class, distinctList);
	}

	@Override
	public <T> ArrayList<T> arrayListOf(T[] elements) {
		// arrayListOf and arrayListFrom delegate to the ArrayList factories instead of
		// ofThreshold.
		return ArrayList.of(elements);
	}

	@Override
	public <T> ArrayList<T> arrayListFrom(_L_ICollection<T> collection) {
		return ArrayList.from(collection);
	}

	@Override
	public <T> LinkedList<T> linkedListOf(T[] elements) {
		// LinkedList takes no capacity, so the lambda ignores the threshold and creates an empty
		// list, then ofThreshold adds the elements in order.
		return _L_HandlerCollection.ofThreshold(threshold -> newLinkedList(), elements);
	}

	@Override
	public <T> LinkedList<T> linkedListFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(threshold -> newLinkedList(), collection);
	}

	@Override
	public <T> HashSet<T> hashSetOf(T[] elements) {
		// this::newHashSet resolves to the int overload, so a three-element array leads to
		// newHashSet(3) followed by three adds.
		return _L_HandlerCollection.ofThreshold(this::newHashSet, elements);
	}

	@Override
	public <T> HashSet<T> hashSetFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(this::newHashSet, collection);
	}

	@Override
	public <T> HashSet<T> hashSetOfIdentity(int initialCapacity) {
		return hashSetOfIdentity(initialCapacity, 0.0f);
	}

	@Override
	public <T> HashSet<T> hashSetOfIdentity(int initialCapacity, float loadFactor) {
		// Identity semantics: two separately created equal strings are both kept as distinct
		// elements, since only references are compared.
		return new HashSet<>(initialCapacity, loadFactor, _L_HandlerObject::identityEquals, _L_HandlerObject::identityHashCode);
	}

	@Override
	public <T> HashSet<T> hashSetOfIdentity(T[] elements) {
		// Resolves to the int overload of hashSetOfIdentity, sized by the element count.
		return _L_HandlerCollection.ofThreshold(this::hashSetOfIdentity, elements);
	}

	@Override
	public <T> HashSet<T> hashSetFromIdentity(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(this::hashSetOfIdentity, collection);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetOf(T[] elements) {
		return _L_HandlerCollection.ofThreshold(this::newLinkedHashSet, elements);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(this::newLinkedHashSet, collection);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetOfIdentity(int initialCapacity) {
		return linkedHashSetOfIdentity(initialCapacity, 0.0f);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetOfIdentity(int initialCapacity, float loadFactor) {
		return new LinkedHashSet<>(initialCapacity, loadFactor, _L_HandlerObject::identityEquals, _L_HandlerObject::identityHashCode);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetOfIdentity(T[] elements) {
		return _L_HandlerCollection.ofThreshold(this::linkedHashSetOfIdentity, elements);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetFromIdentity(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(this::linkedHashSetOfIdentity, collection);
	}

	@Override
	public <T> ArrayListStack<T> arrayListStackOf(T[] elements) {
		// ArrayListStack::new receives the element count as its int argument, as
		// ArrayListDequeue::new does below.
		return _L_HandlerCollection.ofThreshold(ArrayListStack::new, elements);
	}

	@Override
	public <T> ArrayListStack<T> arrayListStackFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(ArrayListStack::new, collection);
	}

	@Override
	public <T> ArrayListDequeue<T> arrayListDequeueOf(T[] elements) {
		return _L_HandlerCollection.ofThreshold(ArrayListDequeue::new, elements);
	}

	@Override
	public <T> ArrayListDequeue<T> arrayListDequeueFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(ArrayListDequeue::new, collection);
	}

	@Override
	public <T> LinkedListDequeue<T> linkedListDequeueOf(T[] elements) {
		// As in linkedListOf, the count is ignored because LinkedListDequeue is built with no
		// arguments.
		return _L_HandlerCollection.ofThreshold(threshold -> newLinkedListDequeue(), elements);
	}

	@Override
	public <T> LinkedListDequeue<T> linkedListDequeueFrom(_L_ICollection<T> collection) {
		return _L_HandlerCollection.ofThreshold(threshold -> newLinkedListDequeue(), collection);
	}

	@Override
	public <T> ArrayList<T> newArrayList() {
		return new ArrayList<>();
	}

	@Override
	public <T> LinkedList<T> newLinkedList() {
		return new LinkedList<>();
	}

	@Override
	public <T> HashSet<T> newHashSet() {
		// Goes through the two overloads above, ending at capacity 0 and load factor 0.0f.
		return newHashSet(0);
	}

	@Override
	public <T> HashSet<T> newClassHashSet() {
		// The casts only retype the Object-typed class functions to the element type, since they
		// use nothing but getClass; the set then treats all elements of one runtime class as
		// equal.
		return new HashSet<>(0, 0.0f, _HandlerObject.cast(CLASS_EQUALS), _HandlerObject.cast(CLASS_HASH_CODE));
	}

	@Override
	public <T> LinkedHashSet<T> newClassLinkedHashSet() {
		return new LinkedHashSet<>(0, 0.0f, _HandlerObject.cast(CLASS_EQUALS), _HandlerObject.cast(CLASS_HASH_CODE));
	}

	@Override
	public <T> LinkedHashSet<T> newLinkedHashSet() {
		return newLinkedHashSet(0);
	}

	@Override
	public <T> ArrayListStack<T> newArrayListStack() {
		// Stacks and dequeues created empty here start at capacity 0 through their int
		// constructors.
		return new ArrayListStack<>(0);
	}

	@Override
	public <T> LinkedListDequeue<T> newLinkedListDequeue() {
		return new LinkedListDequeue<>();
	}

	@Override
	public <T> ArrayListDequeue<T> newArrayListDequeue() {
		return new ArrayListDequeue<>(0);
	}

	@Override
	public <T> HashSet<T> hashSetOfIdentity() {
		return hashSetOfIdentity(0);
	}

	@Override
	public <T> LinkedHashSet<T> linkedHashSetOfIdentity() {
		return linkedHashSetOfIdentity(0);
	}
}
