/*
 * Stores named global properties in a ConcurrentHashMap, so concurrent calls need no extra
 * locking; findProperty casts the stored value to the caller's type without a check.
 */
package nut.java.portable.lib.common.outer.global;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.global._IGlobalService;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.util.optional.Optional;

public class _ConcreteGlobalService extends _Object implements _IGlobalService {

	private final Map<String, Object> properties = new ConcurrentHashMap<>();

	public _ConcreteGlobalService() {
		super();
	}

	@Override
	public <T> Optional<T> findProperty(String name) {
		return Optional.ofNullable(_HandlerObject.cast(properties.get(name)));
	}

	@Override
	public void setProperty(String name, Object value) {
		// ConcurrentHashMap rejects null values, so a null value removes the name instead; a later
		// findProperty then hands null to Optional.ofNullable.
		if (value == null)
			properties.remove(name);
		else
			properties.put(name, value);
	}
}
