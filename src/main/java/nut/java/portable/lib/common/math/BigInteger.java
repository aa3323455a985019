/*
 * Immutable wrapper over java.math.BigInteger: each arithmetic method returns a new instance built
 * from the wrapped result, and compareTo compares the wrapped values.
 */
package nut.java.portable.lib.common.math;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.reflect.common.API;

/**
 * An integer of any size.
 */
@API
public class BigInteger extends _Object implements Comparable<BigInteger>, _ISerializable {

    public static final BigInteger TWO = valueOf(2);

    private final java.math.BigInteger value;

    protected BigInteger(java.math.BigInteger value) {
        this.value = value;
    }

    public static BigInteger valueOf(long value) {
        return new BigInteger(java.math.BigInteger.valueOf(value));
    }

    public BigInteger add(BigInteger other) {
        return new BigInteger(value.add(other.value));
    }

    public BigInteger subtract(BigInteger other) {
        return new BigInteger(value.subtract(other.value));
    }

    /**
     * Division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3; a zero divisor throws
     * ArithmeticException.
     */
    public BigInteger divide(BigInteger other) {
        return new BigInteger(value.divide(other.value));
    }

    public BigInteger addOne() {
        return new BigInteger(value.add(java.math.BigInteger.ONE));
    }

    /**
     * Only the low 64 bits are kept, so values outside the long range wrap around.
     */
    public long longValue() {
        return value.longValue();
    }

    @Override
    public int compareTo(BigInteger other) {
        return value.compareTo(other.value);
    }
}
