/*
 * Covers ordering through ArrayList.sort and CountingSort, stream stages collected into lists,
 * iteration and splitting of streams, collecting entries into maps, and Optional chains. Streams
 * are built from ArrayList, passed through sorted or distinct, and ended by collect, iterator or
 * spliterator. For maps, the clazz services are used both through collect and by calling their
 * instance, accumulator and combiner steps by hand.
 */
package nut.java.portable.lib.common.outer.util.stream;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.outer.util.array.CountingSort;
import nut.java.portable.lib.common.outer.util.map.APIMapClazzService;
import nut.java.portable.lib.common.outer.util.map.MapClazzService;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.collection.core.ArrayList;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.map.core.HashMap;
import nut.java.portable.lib.common.util.map.core._IMap;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.lib.common.util.outer.collector.Collectors;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;

class StreamTest {
	@Test
	void sort() {
		ArrayList<Integer> l = ArrayList.of(3, 1, 3, 2);
		l.sort(Integer::compare);
		assertEquals(ArrayList.of(1, 2, 3, 3), l);
		// The comparator b - a reverses the order, giving a descending list.
		l.sort((a, b) -> b - a);
		assertEquals(ArrayList.of(3, 3, 2, 1), l);
		Integer[] a = {5, 4, 4, 2, 1};
		// The range is start-inclusive and end-exclusive: in {5, 4, 4, 2, 1} only indices 1 to 3,
		// holding 4, 4, 2, become 2, 4, 4, and the 5 and the 1 stay put.
		new CountingSort<Integer>().sort(a, Integer::compare, 1, 4);
		assertArrayEquals(new Integer[] {5, 2, 4, 4, 1}, a);
	}

	@Test
	void stream() {
		ArrayList<Integer> l = ArrayList.of(3, 1, 3, 2, 1);
		assertEquals(ArrayList.of(1, 1, 2, 3, 3), l.stream().sorted(Integer::compare).collect(Collectors.toList()));
		// Distinct keeps each value's first occurrence in its original place: 3, 1, 3, 2, 1 gives
		// 3, 1, 2.
		assertEquals(ArrayList.of(3, 1, 2), l.stream().distinct().collect(Collectors.toList()));
		_IIterator<Integer> it = l.stream().distinct().iterator();
		ArrayList<Integer> out = new ArrayList<>();
		while (it.hasNext())
			out.add(it.next());
		assertEquals(ArrayList.of(3, 1, 2), out);
		// Once the iterator is exhausted, next throws rather than returning null.
		assertThrows(NutNoSuchElementException.class, it::next);
	}

	@Test
	void spliterator() {
		ArrayList<Integer> l = ArrayList.of(3, 1, 3, 2, 1);
		// Splitting five elements hands the first two, 3 and 1, to p while s keeps the rest, so
		// draining p then s restores the list order.
		_ISpliterator<Integer> s = l.stream().spliterator(), p = s.trySplit();
		ArrayList<Integer> out = new ArrayList<>();
		p.forEachRemainingNut(out::add);
		assertEquals(ArrayList.of(3, 1), out);
		s.forEachRemainingNut(out::add);
		assertEquals(l, out);
		s = l.stream().distinct().spliterator();
		// After splitting a distinct stream, values already passed by the split-off part are still
		// dropped from the remainder, so the combined output is only 3, 1, 2.
		p = s.trySplit();
		out.clear();
		p.forEachRemainingNut(out::add);
		s.forEachRemainingNut(out::add);
		assertEquals(ArrayList.of(3, 1, 2), out);
		// A sorted stage refuses to split, so trySplit returns null.
		assertNull(l.stream().sorted(Integer::compare).spliterator().trySplit());
	}

	@Test
	void collectMaps() {
		HashMap<String, Integer> m = HashMap.of(Entry.of("a", 1), Entry.of("b", 2));
		_IMap<String, Integer> c = m.entrySet().stream().collect(new MapClazzService<>(_L_HandlerClazz.ofGeneric(_IMap.class)));
		assertEquals(m, c);
		Map<String, Integer> j = m.entrySet().stream().collect(new APIMapClazzService<>(_L_HandlerClazz.ofGeneric(Map.class)));
		assertEquals(Map.of("a", 1, "b", 2), j);
		Clazz._IService.Parameters p = new Clazz._IService.Parameters();
		MapClazzService<String, Integer> ms = new MapClazzService<>(_L_HandlerClazz.ofGeneric(_IMap.class));
		// Each newCommonInstance call gives a separate map; the accumulator puts one entry into
		// its map.
		_IMap<String, Integer> x = ms.newCommonInstance(p), y = ms.newCommonInstance(p);
		ms.accumulator(p).perform(x, Entry.of("a", 1));
		ms.accumulator(p).perform(y, Entry.of("b", 2));
		// The combiner merges y into x and returns x itself, which now holds both entries.
		assertSame(x, ms.combiner(p).apply(x, y));
		assertEquals(m, x);
		APIMapClazzService<String, Integer> as = new APIMapClazzService<>(_L_HandlerClazz.ofGeneric(Map.class));
		Map<String, Integer> u = as.newCommonInstance(p), v = as.newCommonInstance(p);
		as.accumulator(p).perform(u, Entry.of("a", 1));
		as.accumulator(p).perform(v, Entry.of("b", 2));
		assertSame(u, as.combiner(p).apply(u, v));
		assertEquals(j, u);
	}

	@Test
	void optional() {
		Object o = "abc";
		// "abc" passes the String cast and the filter, so map yields its length, 3.
		assertEquals(3, Optional.ofNullable(o).filterInstanceCast(_L_HandlerClazz.<String>ofGeneric(String.class))
				.filter(s -> s.startsWith("a")).map(String::length).orElseNull());
		assertFalse(Optional.ofNullable(o).filterInstanceCast(_L_HandlerClazz.<Integer>ofGeneric(Integer.class)).isPresent());
		assertNull(Optional.ofNullable("b").filter(s -> s.startsWith("a")).orElseNull());
		// On an empty Optional, filter and map never call their functions (fail would throw), and
		// orElseGet supplies "z".
		assertEquals("z", Optional.<String>ofNullable(null).filter(s -> fail()).map(s -> fail()).orElseGet(() -> "z"));
		assertEquals("b", Optional.ofNullable("b").orElseGet(() -> fail()));
		// Mapping to null turns the Optional empty.
		assertFalse(Optional.ofNullable("b").map(s -> null).isPresent());
	}
}
