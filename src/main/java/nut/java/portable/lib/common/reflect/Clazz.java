package nut.java.portable.lib.common.reflect;

import nut.java.portable.lib.common.core._I;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.reflect.common.API;

/**
 * A {@code Clazz} wraps a {@link Class} typed for its caller.
 */
@API
public class Clazz<T> extends _Object {

    private final Class<?> type;

    public Clazz(Class<?> type) {
        this.type = _HandlerObject.requireNonNull(type);
    }

    public boolean isInstance(Object object) {
        return type.isInstance(object);
    }

    public T cast(Object object) {
        return _HandlerObject.cast(type.cast(object));
    }

    public interface _IService extends _I {

        /**
         * The parameters that a service is called with.
         */
        class Parameters extends _Object {
        }
    }

    /**
     * A {@code CommonService} collects elements of type {@code E}
     * into a common instance of type {@code C}.
     */
    public abstract static class CommonService<C, E> extends _Object implements _IService {

        protected final Clazz<?> commonClass;

        public CommonService(Clazz<?> commonClass) {
            this.commonClass = commonClass;
        }

        public abstract C newCommonInstance(Parameters parameters);

        public abstract _IBiConsumer<C, E> accumulator(Parameters parameters);

        public abstract _IBinaryOperator<C> combiner(Parameters parameters);
    }
}
