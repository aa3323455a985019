package nut.java.portable.lib.common.global;

import nut.java.portable.lib.common.core._IFactory;
import nut.java.portable.lib.common.util.optional.Optional;

/**
 * The shared settings of the library.
 */
public interface _IGlobalService extends _IFactory {
    /**
     * @return the value set for that name, or nothing.
     */
    <T> Optional<T> findProperty(String name);

    /**
     * Sets the value of that name; {@code null} unsets it.
     */
    void setProperty(String name, Object value);
}
