/*
 * Tests that MatcherIterator splits text at comma matches exactly as String.split does for the
 * same limit. It also checks that repeated hasNext calls neither skip nor repeat a piece.
 */
package nut.java.portable.lib.common.util.regex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class MatcherIteratorTest {
	/**
	 * Each piece is the text between comma matches, with the limit passed through as in
	 * String.split.
	 */
	static MatcherIterator of(String input, int limit) {
		return new MatcherIterator(input, new Matcher(Pattern.compile(",").matcher(input)), limit);
	}

	static List<String> pieces(String input, int limit) {
		List<String> out = new ArrayList<>();
		of(input, limit).forEachRemaining(out::add);
		return out;
	}

	@Test
	void splitsAsStringSplit() {
		// With limit 0, trailing empty pieces are dropped but inner ones stay, so "a,b,,c,," gives
		// a, b, "", c.
		assertEquals(List.of("a", "b"), pieces("a,b", 0));
		assertEquals(List.of("a"), pieces("a", 0));
		assertEquals(List.of("a", "", "b"), pieces("a,,b", 0));
		assertEquals(List.of("a", "b", "", "c"), pieces("a,b,,c,,", 0));
		// Limits -1 and 2 are checked directly against String.split, including a leading comma and
		// input with no comma.
		for (String s : new String[] {"a,b,,c,,", ",a,", "a"})
			for (int limit : new int[] {-1, 2})
				assertEquals(Arrays.asList(s.split(",", limit)), pieces(s, limit), s + " " + limit);
	}

	@Test
	void hasNextAskedTwiceKeepsItsAnswer() {
		for (String s : new String[] {"a,b", "a,,b", "a", "a,b,,c,,", ",a,"})
			for (int limit : new int[] {0, -1, 2}) {
				MatcherIterator it = of(s, limit);
				List<String> out = new ArrayList<>();
				// Calling hasNext twice per step must not consume or lose a piece.
				while (it.hasNext() && it.hasNext())
					out.add(it.next());
				assertEquals(pieces(s, limit), out, s + " " + limit);
			}
	}
}
