package nut.java.portable.lib.common.thread.handler;

import nut.java.portable.lib.common.lite.outer.thread._L_HandlerNutThread;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerNutThread extends _L_HandlerNutThread {

    /**
     * The name of the setting that overrides the number of available processors.
     */
    public static final String AVAILABLE_PROCESSORS = "nut.thread.availableProcessors";

    protected _HandlerNutThread() { }

    public static int systemAvailableProcessors() {
        return lService().systemAvailableProcessors();
    }
}
