package nut.java.portable.lib.common.function;

import nut.java.portable.lib.common.core._Helper;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.reflect.common.API;

@API
public class BinaryOperatorBuilder extends _Helper {

    protected BinaryOperatorBuilder() { }

    /**
     * Returns an operator that runs the consumer on both operands
     * and returns the first one.
     */
    public static <T> _IBinaryOperator<T> returnFirst(_IBiConsumer<T, T> consumer) {
        return (first, second) -> {
            consumer.perform(first, second);
            return first;
        };
    }
}
