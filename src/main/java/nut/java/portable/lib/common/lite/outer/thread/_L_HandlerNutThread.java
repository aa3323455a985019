/*
 * Provides static shortcuts for thread work. Every call fetches the thread service or thread
 * factory from instanceFactory().sharedInstance and delegates to it, so sleeping and looking up
 * the current or main thread all go through the returned service.
 */
package nut.java.portable.lib.common.lite.outer.thread;

import nut.java.portable.lib.common.lite.outer.handler._L_Handler;
import nut.java.portable.lib.common.lite.thread._L_INutThread;
import nut.java.portable.lib.common.lite.thread._L_INutThreadFactory;
import nut.java.portable.lib.common.lite.thread._L_INutThreadService;
import nut.java.portable.reflect.common.API;

/**
 * A {@code L HandlerNutThread} is a {@link _L_Handler} for
 * {@link _L_INutThread}'s and their specific actions.
 *
 * @see _L_Handler
 * @see _L_INutThread
 */
@API
public class _L_HandlerNutThread extends _L_Handler {

    /**
     * Equals 32767, the largest short value.
     */
    public static final int MAX_THREADS = Short.MAX_VALUE;

    protected _L_HandlerNutThread() { }

    public static _L_INutThreadService lService() {
        return instanceFactory().sharedInstance(_L_INutThreadService.class);
    }

    public static _L_INutThreadFactory lFactory() {
        return instanceFactory().sharedInstance(_L_INutThreadFactory.class);
    }

    /**
     * Takes milliseconds. The two-argument form adds extra nanoseconds, and both values are passed
     * to the service unchanged.
     */
    public static void sleep(long millis) {
        lService().sleep(millis);
    }

    public static void sleep(long millis, int nanos) {
        lService().sleep(millis, nanos);
    }

    public static _L_INutThread current() {
        return lService().current();
    }

    public static _L_INutThread main() {
        return lService().main();
    }
}
