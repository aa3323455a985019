/*
 * Gives static access to the system clocks and to process exit, and converts between nanoseconds
 * and milliseconds, seconds or minutes using fixed factors of 1,000,000, 1,000,000,000 and
 * 60,000,000,000.
 */
package nut.java.portable.lib.common.lite.outer.handler;

import nut.java.portable.reflect.common.API;
import nut.java.portable.reflect.common.AccessPoint;
import nut.java.portable.reflect.common.IncompleteCoverage;

/**
 * A {@code L HandlerSystem} is a {@link _L_Handler} for
 * {@link System} specific actions.
 *
 * @see _L_Handler
 */
@API
public class _L_HandlerSystem extends _L_Handler {

    protected _L_HandlerSystem() { }

    public static long nanoTime() {
        return System.nanoTime();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    
    /**
     * This is plain long multiplication, so 3 ms gives 3,000,000 ns, and a result beyond
     * Long.MAX_VALUE wraps around without raising an error.
     */
    public static long millisToNanos(long millis) {
        return millis * 1000000L;
    }

    public static long secondsToNanos(long seconds) {
        return seconds *  1000000000L;
    }

    public static long minutesToNanos(long minutes) {
        return minutes *  60000000000L;
    }

    /**
     * Integer division truncates toward zero, so 1,999,999 ns gives 1 ms and -1,500,000 ns gives
     * -1 ms.
     */
    public static long nanosToMillis(long nanos) {
        return nanos  / 1000000L;
    }

    public static long nanosToSeconds(long nanos) {
        return nanos  / 1000000000L;
    }

    public static long nanosToMinutes(long nanos) {
        return nanos  / 60000000000L;
    }

    @IncompleteCoverage
    @AccessPoint public static void exit(int status) {
        System.exit(status);
    }
}
