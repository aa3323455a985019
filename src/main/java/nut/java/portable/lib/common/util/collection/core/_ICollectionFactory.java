/*
 * Declares a factory contract for the library's collection types. It covers empty hash sets with a
 * chosen capacity and load factor, and two-way wrappers between java.util collections and the
 * library's _ICollection, _ISet and _IList types. It also covers unmodifiable and synchronized
 * wrappers for each library collection kind, and builders that fill lists, sets, stacks and
 * dequeues from an array or an _L_ICollection. Only signatures are declared, so all behavior comes
 * from the implementing class. The trailing overrides redeclare no-argument creators inherited
 * from _L_ICollectionFactory with the concrete return types named here.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import nut.java.portable.lib.common.core._IFactory;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.lite.util.collection._L_ICollectionFactory;
import nut.java.portable.reflect.common.API;

/**
 * This interface adds no default methods, so an implementing class must provide every creator
 * below as well as whatever _IFactory and _L_ICollectionFactory require.
 */
@API
public interface _ICollectionFactory
		extends _IFactory, _L_ICollectionFactory {
	<T> HashSet<T> newHashSet (int initialCapacity);

	<T> HashSet<T> newHashSet (int initialCapacity, float loadFactor);

	<T> LinkedHashSet<T> newLinkedHashSet (int initialCapacity);

	<T> LinkedHashSet<T> newLinkedHashSet (int initialCapacity, float loadFactor);

	<T> _ICollection<T> newJavaCollection (Collection<T> collection);

	<T> _ISet<T> newJavaSet (Set<T> set);

	<T> _IList<T> newJavaList (List<T> list);

	<T> Collection<T> newApiCollection (_ICollection<T> collection);

	<T> Set<T> newApiSet (_ISet<T> set);

	<T> List<T> newApiList (_IList<T> list);

	<T> _ICollection<T> newUnmodifiableCollection (_ICollection<T> collection);

	<T> _ISet<T> newUnmodifiableSet (_ISet<T> set);

	<T> _IOrderedSet<T> newUnmodifiableOrderedSet (_IOrderedSet<T> orderedSet);

	<T> _IList<T> newUnmodifiableList (_IList<T> list);

	<T> _IQueue<T> newUnmodifiableQueue (_IQueue<T> queue);

	<T> _IDequeue<T> newUnmodifiableDequeue (_IDequeue<T> dequeue);

	<T> _IStack<T> newUnmodifiableStack (_IStack<T> stack);

	<T> _IDistinctList<T> newUnmodifiableDistinctList (_IDistinctList<T> distinctList);

	<T> _ICollection<T> newSynchronizedCollection (_ICollection<T> collection);

	<T> _ISet<T> newSynchronizedSet (_ISet<T> set);

	<T> _IOrderedSet<T> newSynchronizedOrderedSet (_IOrderedSet<T> orderedSet);

	<T> _IList<T> newSynchronizedList (_IList<T> list);

	<T> _IQueue<T> newSynchronizedQueue (_IQueue<T> queue);

	<T> _IDequeue<T> newSynchronizedDequeue (_IDequeue<T> dequeue);

	<T> _IStack<T> newSynchronizedStack (_IStack<T> stack);

	<T> _IDistinctList<T> newSynchronizedDistinctList (_IDistinctList<T> distinctList);

	<T> ArrayList<T> arrayListOf (T[] elements);

	<T> ArrayList<T> arrayListFrom (_L_ICollection<T> collection);

	<T> LinkedList<T> linkedListOf (T[] elements);

	<T> LinkedList<T> linkedListFrom (_L_ICollection<T> collection);

	<T> HashSet<T> hashSetOf (T[] elements);

	<T> HashSet<T> hashSetFrom (_L_ICollection<T> collection);

	<T> HashSet<T> hashSetOfIdentity (int initialCapacity);

	<T> HashSet<T> hashSetOfIdentity (int initialCapacity, float loadFactor);

	<T> HashSet<T> hashSetOfIdentity (T[] elements);

	<T> HashSet<T> hashSetFromIdentity (_L_ICollection<T> collection);

	<T> LinkedHashSet<T> linkedHashSetOf (T[] elements);

	<T> LinkedHashSet<T> linkedHashSetFrom (_L_ICollection<T> collection);

	<T> LinkedHashSet<T> linkedHashSetOfIdentity (int initialCapacity);

	<T> LinkedHashSet<T> linkedHashSetOfIdentity (int initialCapacity, float loadFactor);

	<T> LinkedHashSet<T> linkedHashSetOfIdentity (T[] elements);

	<T> LinkedHashSet<T> linkedHashSetFromIdentity (_L_ICollection<T> collection);

	<T> ArrayListStack<T> arrayListStackOf (T[] elements);

	<T> ArrayListStack<T> arrayListStackFrom (_L_ICollection<T> collection);

	<T> ArrayListDequeue<T> arrayListDequeueOf (T[] elements);

	<T> ArrayListDequeue<T> arrayListDequeueFrom (_L_ICollection<T> collection);

	<T> LinkedListDequeue<T> linkedListDequeueOf (T[] elements);

	<T> LinkedListDequeue<T> linkedListDequeueFrom (_L_ICollection<T> collection);

	/**
	 * From here on each method overrides one from a parent interface. Redeclaring it with
	 * ArrayList, LinkedList, HashSet and the other concrete types lets callers holding an
	 * _ICollectionFactory use the result without a cast. An implementation's return type must
	 * match or be a subtype of the type declared here.
	 */
	@Override
	<T> ArrayList<T> newArrayList ();

	@Override
	<T> LinkedList<T> newLinkedList ();

	@Override
	<T> HashSet<T> newHashSet ();

	@Override
	<T> HashSet<T> newClassHashSet ();

	@Override
	<T> LinkedHashSet<T> newClassLinkedHashSet ();

	@Override
	<T> LinkedHashSet<T> newLinkedHashSet ();

	@Override
	<T> ArrayListStack<T> newArrayListStack ();

	@Override
	<T> LinkedListDequeue<T> newLinkedListDequeue ();

	@Override
	<T> ArrayListDequeue<T> newArrayListDequeue ();

	/**
	 * These no-argument identity variants sit beside the sized and array-based hashSetOfIdentity
	 * and linkedHashSetOfIdentity overloads declared above.
	 */
	@Override
	<T> HashSet<T> hashSetOfIdentity ();

	@Override
	<T> LinkedHashSet<T> linkedHashSetOfIdentity ();
}
