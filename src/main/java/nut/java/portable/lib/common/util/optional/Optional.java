/*
 * Holds one value, where null means empty, so a present null cannot be held. Each step returns
 * this Optional or a new one, so calls chain: a caller can test type, then a condition, then read
 * isPresent, as the list and map equals methods do.
 */
package nut.java.portable.lib.common.util.optional;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.lib.common.lite.lite.function.core._IPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._ISupplier;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.reflect.common.API;

/**
 * An {@code Optional} holds a value or nothing.
 */
@API
public class Optional<T> extends _Object {
	private final T value;

	protected Optional(final T value) {
		this.value = value;
	}

	public static <T> Optional<T> ofNullable(final T value) {
		return new Optional<>(value);
	}

	/**
	 * Keeps the value, cast, if it is an instance of the given class.
	 */
	public <B> Optional<B> filterInstanceCast(final Clazz<B> clazz) {
		return new Optional<>(clazz.isInstance(value) ? clazz.cast(value) : null);
	}

	public Optional<T> filter(final _IPredicate<? extends T> predicate) {
		// The predicate runs only on a present value; the unchecked cast lets a predicate typed on
		// a narrower type, such as the result of filterInstanceCast, be applied.
		return isPresent() && _HandlerObject.<_IPredicate<T>>cast(predicate).test(value) ? this : new Optional<>(null);
	}

	public <B> Optional<B> map(final _IFunction<? super T, ? extends B> mapper) {
		// A mapper that returns null yields an empty Optional.
		return new Optional<>(isPresent() ? mapper.exec(value) : null);
	}

	public boolean isPresent() {
		return value != null;
	}

	public T orElseNull() {
		return value;
	}

	public T orElseGet(final _ISupplier<? extends T> supplier) {
		// The supplier is called only when empty.
		return isPresent() ? value : supplier.doProcess();
	}
}
