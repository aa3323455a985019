/*
 * Adapts a java collection of map entries to the nut set of entries, so that a map's entry set can
 * be walked and changed through nut types. Size, add, remove and clear go straight to the wrapped
 * collection. Iteration and splitting wrap the java iterator and spliterator in nut entry
 * adapters. Each change first asks the state held by this wrapper to refuse it when immutable. The
 * lock and state are the wrapper's own and are separate from the collection under it.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Collection;
import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.iterator.JavaEntryIterator;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator.JavaEntrySpliterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

/**
 * A nut set of {@link _IEntry}'s over a java collection of {@link Map.Entry}'s.
 */
@API
public class JavaEntryCollection<T, A>
		extends _Object
		implements _ISet<_IEntry<T, A>>
{
	private final Collection<Map.Entry<T, A>> internalCollection;
	private final NutLock lock = new NutLock();
	private State state = State.MUTABLE;
	
	@Override
	public NutLock getLock() {
		return lock;
	}
	
	@Override
	public State getState() {
		return state;
	}
	
	@Override
	public void setState(final State state) {
		this.state = _HandlerObject.requireNonNull(state);
	}
	
	public JavaEntryCollection(final Collection<Map.Entry<T, A>> internalCollection) {
		this.internalCollection =
				_HandlerObject.requireNonNull(
						internalCollection);
	}
	
	@Override
	public int size() {
		return internalCollection.size();
	}
	@Override
	public boolean add(final _IEntry<T, A> element) {
		getState().throwIfImmutable();
		// The java collection holds java entries, so it gets the entry's api() form rather than
		// the nut entry itself; remove below matches the same way.
		return internalCollection.add(element.api());
	}
	@Override
	public boolean remove(final _IEntry<T, A> element) {
		getState().throwIfImmutable();
		return internalCollection.remove(element.api());
	}
	@Override
	public void clear() {
		getState().throwIfImmutable();
		internalCollection.clear();
	}
	@Override
	public boolean isOrdered() {
		// Reports no order whatever the wrapped collection keeps.
		return false;
	}
	@Override
	public _IIterator<_IEntry<T, A>> iterator() {
		return new JavaEntryIterator<>(internalCollection.iterator());
	}
	@Override
	public _ISpliterator<_IEntry<T, A>> spliterator() {
		return new JavaEntrySpliterator<>(internalCollection.spliterator());
	}
}
