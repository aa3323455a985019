/*
 * Makes the maps handed out through the map factory interface: plain hash maps, ordered linked
 * maps, and unmodifiable maps that are the same map objects switched to the immutable state.
 */
package nut.java.portable.lib.common.outer.util.map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.util.map.core.HashMap;
import nut.java.portable.lib.common.util.map.core.LinkedHashMap;
import nut.java.portable.lib.common.util.map.core._IMap;
import nut.java.portable.lib.common.util.map.core._IMapFactory;
import nut.java.portable.lib.common.util.map.core._IOrderedMap;

public class _ConcreteMapFactory extends _Object implements _IMapFactory {

	public _ConcreteMapFactory() {
		super();
	}

	@Override
	public <T, A> _IMap<T, A> newHashMap() {
		return new HashMap<>();
	}

	@Override
	public <T, A> _IOrderedMap<T, A> newLinkedHashMap() {
		return new LinkedHashMap<>();
	}

	/**
	 * Refuses the changes of the map from now on.
	 */
	@Override
	public <T, A> _IMap<T, A> newUnmodifiableMap(_IMap<T, A> map) {
		// No copy is made. The caller's map is itself switched to the immutable state and
		// returned, so every holder of that map sees the change.
		map.setState(State.IMMUTABLE);
		return map;
	}

	@Override
	public <T, A> _IOrderedMap<T, A> newUnmodifiableOrderedMap(_IOrderedMap<T, A> orderedMap) {
		// As for plain maps, the ordered map is switched in place and returned rather than
		// wrapped.
		orderedMap.setState(State.IMMUTABLE);
		return orderedMap;
	}
}
