/*
 * Checks time unit conversions on both the lite and the full system handler, and checks that a
 * helper instance refuses both init and equality checks.
 */
package nut.java.portable.lib.common.lite.outer.handler;

import static org.junit.jupiter.api.Assertions.*;

import nut.java.portable.lib.common.handler._HandlerSystem;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lite.outer.core._L_Helper;
import org.junit.jupiter.api.Test;

class HandlerSystemTest {
	@Test
	void convertsTime() {
		assertEquals(3_000_000L, _L_HandlerSystem.millisToNanos(3));
		assertEquals(3_000_000_000L, _L_HandlerSystem.secondsToNanos(3));
		assertEquals(180_000_000_000L, _L_HandlerSystem.minutesToNanos(3));
		// Converting to a coarser unit truncates rather than rounds: 3,999,999 ns is just under 4
		// ms, yet yields 3.
		assertEquals(3, _L_HandlerSystem.nanosToMillis(3_999_999L));
		assertEquals(3, _L_HandlerSystem.nanosToSeconds(3_999_999_999L));
		assertEquals(3, _L_HandlerSystem.nanosToMinutes(239_999_999_999L));
		// A round trip through the full handler must give back the same whole count.
		assertEquals(7, _HandlerSystem.nanosToMillis(_HandlerSystem.millisToNanos(7)));
		assertEquals(7, _HandlerSystem.nanosToSeconds(_HandlerSystem.secondsToNanos(7)));
		assertEquals(7, _HandlerSystem.nanosToMinutes(_HandlerSystem.minutesToNanos(7)));
	}

	@Test
	void helperIsNoInstance() {
		_L_Helper helper = new _L_Helper() {};
		assertThrows(NutUnsupportedOperationException.class, () -> helper.init());
		// Even comparing the helper with itself throws instead of returning true.
		assertThrows(NutUnsupportedOperationException.class, () -> helper.equals(helper));
	}
}
