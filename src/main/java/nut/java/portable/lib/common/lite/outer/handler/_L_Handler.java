package nut.java.portable.lib.common.lite.outer.handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import nut.java.portable.lib.common.lite.lite.core._Odd;
import nut.java.portable.lib.common.lite.lite.exception.NutIllegalStateException;
import nut.java.portable.lib.common.lite.outer.core._L_Helper;

/**
 * A {@code L Handler} is the base of the static handlers.
 * Its {@link #instanceFactory()} hands out the shared instances, which the
 * bindings of {@code instances.properties} (beside this class) name:
 * a type, or a type and a name as {@code type@name}, to its implementation class.
 */
public class _L_Handler extends _L_Helper {

    private static final InstanceFactory INSTANCE_FACTORY = new InstanceFactory();

    protected _L_Handler() { }

    public static InstanceFactory instanceFactory() {
        return INSTANCE_FACTORY;
    }

    /**
     * Holds one shared instance per name and type.
     */
    public static class InstanceFactory extends _Odd {
        private final Properties bindings = new Properties();
        private final Map<String, Object> instances = new HashMap<>();

        protected InstanceFactory() {
            try (InputStream input = _L_Handler.class.getResourceAsStream("instances.properties")) {
                bindings.load(input);
            } catch (IOException e) {
                throw (NutIllegalStateException) exceptionFactory().newInstance(NutIllegalStateException::new).initCause(e);
            }
        }

        public <T> T sharedInstance(Class<T> type) {
            return sharedInstance(null, type);
        }

        public synchronized <T> T sharedInstance(String name, Class<T> type) {
            String key = name == null ? type.getName() : type.getName() + "@" + name;
            Object instance = instances.get(key);
            if (instance == null) {
                try {
                    instance = Class.forName(bindings.getProperty(key)).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw (NutIllegalStateException) exceptionFactory().newInstance(NutIllegalStateException::new).initCause(e);
                }
                instances.put(key, instance);
            }
            return type.cast(instance);
        }
    }
}
