/*
 * Tests the library's maps and entries: basic HashMap operations and its views, equality across
 * map kinds, and the java.util.Map view returned by api(). It also covers the read-only maps built
 * by _HandlerMap and how full entries and key-only entries compare.
 */
package nut.java.portable.lib.common.util.map.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.entry.core._IKeyEntry;
import nut.java.portable.lib.common.util.map.handler._HandlerMap;

class MapTest {
	@Test
	void hashMap() {
		HashMap<String, Integer> m = new HashMap<>();
		// put returns the previous value, or null when the key was new, so the second put on "a"
		// yields 1.
		assertNull(m.put("a", 1));
		assertEquals(1, m.put("a", 2));
		m.put("b", 3);
		assertEquals(2, m.size());
		assertEquals(2, m.find("a"));
		assertNull(m.find("z"));
		assertTrue(m.containsKey("b") && !m.containsKey("z"));
		assertTrue(m.containsValue(3) && !m.containsValue(1));
		// computeIfAbsent keeps the existing 3 for "b" and only calls the function for the missing
		// key "c".
		assertEquals(3, m.computeIfAbsent("b", k -> 9));
		assertEquals(9, m.computeIfAbsent("c", k -> 9));
		assertEquals(9, m.remove("c"));
		assertNull(m.remove("c"));
		assertTrue(m.keySet().contains("a") && !m.keySet().contains("c"));
		assertTrue(m.values().contains(2) && m.values().contains(3) && m.values().size() == 2);
		assertTrue(m.entrySet().contains(Entry.of("a", 2)) && !m.entrySet().contains(Entry.of("a", 1)));
		// The copy must not share storage: adding "d" to c grows it to 3 while m stays at 2.
		HashMap<String, Integer> c = HashMap.of(m);
		c.putAll(HashMap.of(Entry.of("d", 4)));
		assertEquals(3, c.size());
		assertEquals(2, m.size());
		// Removing through the key set view writes through to the map.
		assertTrue(m.keySet().remove("a"));
		assertFalse(m.containsKey("a"));
		m.clear();
		assertTrue(m.isEmpty());
	}

	@Test
	void equalityAndIdentity() {
		HashMap<String, Integer> a = HashMap.of(Entry.of("x", 1), Entry.of("y", 2));
		HashMap<String, Integer> b = HashMap.of(Entry.of("y", 2), Entry.of("x", 1));
		// Equality and hash code ignore insertion order, and a changed value for "y" breaks
		// equality.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.put("y", 3);
		assertNotEquals(a, b);
		String k1 = new String("k"), k2 = new String("k");
		// An identity map compares keys by reference, so two distinct "k" strings are two keys,
		// and the literal "k" matches neither.
		HashMap<String, Integer> id = HashMap.ofIdentity(Entry.of(k1, 1), Entry.of(k2, 2));
		assertEquals(2, id.size());
		assertEquals(2, id.find(k2));
		assertNull(id.find("k"));
		_IMap<String, Integer> o = _HandlerMap.asOrderedMap(Entry.of("y", 2), Entry.of("x", 1));
		// An ordered handler map with the same entries must equal the HashMap in both directions
		// and share its hash code.
		assertEquals(a, o);
		assertEquals(o, a);
		assertEquals(a.hashCode(), o.hashCode());
	}

	@Test
	void apiMap() {
		HashMap<String, Integer> m = new HashMap<>();
		// The api() view writes through: puts, removes and entry setValue calls on it change m
		// itself.
		Map<String, Integer> api = m.api();
		assertNull(api.put("a", 1));
		api.putAll(Map.of("b", 2, "c", 3));
		assertEquals(1, api.get("a"));
		assertNull(api.get("z"));
		assertEquals(3, api.remove("c"));
		assertTrue(api.containsKey("b") && !api.containsKey("c"));
		assertEquals(java.util.Set.of("a", "b"), api.keySet());
		assertTrue(api.values().containsAll(List.of(1, 2)));
		for (Map.Entry<String, Integer> e : api.entrySet())
			e.setValue(e.getValue() * 10);
		assertEquals(10, m.find("a"));
		Map.Entry<?, ?>[] entries = api.entrySet().toArray(new Map.Entry<?, ?>[0]);
		assertEquals(2, entries.length);
		Map<String, Integer> j = new java.util.HashMap<>(Map.of("a", 10, "b", 20));
		// Equality with a java.util.HashMap must hold both ways for the view to be usable as a
		// plain Map.
		assertEquals(j, api);
		assertEquals(api, j);
	}

	@Test
	void handlerMaps() {
		_IEntry<String, Integer> x = Entry.of("x", 1), y = Entry.of("y", 2);
		_IMap<String, Integer> e = _HandlerMap.emptyMap(), eo = _HandlerMap.emptyOrderedMap();
		_IMap<String, Integer> s = _HandlerMap.singletonMap(x), so = _HandlerMap.singletonOrderedMap(x);
		_IMap<String, Integer> m = _HandlerMap.asMap(y, x), o = _HandlerMap.asOrderedMap(y, x);
		_IMap<String, Integer> mm = _HandlerMap.asMap(m), om = _HandlerMap.asOrderedMap(o);
		assertTrue(e.isEmpty() && eo.isEmpty() && !e.containsKey("x"));
		assertEquals(1, s.find("x"));
		assertEquals(1, so.find("x"));
		assertTrue(s.size() == 1 && so.size() == 1);
		assertEquals(HashMap.of(x, y), m);
		assertEquals(HashMap.of(x, y), mm);
		// The ordered variants keep the argument order y, x rather than any hash order.
		assertArrayEquals(new Object[] {"y", "x"}, o.keySet().toArray());
		assertArrayEquals(new Object[] {"y", "x"}, om.keySet().toArray());
		// All eight maps are read-only, so put and clear must throw on each of them.
		for (_IMap<String, Integer> r : List.of(e, eo, s, so, m, o, mm, om)) {
			assertThrows(NutUnsupportedOperationException.class, () -> r.put("x", 5));
			assertThrows(NutUnsupportedOperationException.class, r::clear);
		}
		assertThrows(NutUnsupportedOperationException.class, () -> m.remove("x"));
	}

	@Test
	void entries() {
		_IEntry<String, Integer> e = Entry.of("a", 1);
		// A key-only entry equals a full entry with the same key in both directions and shares its
		// hash, while two full entries also compare their values.
		assertEquals(e, Entry.ofKey("a"));
		assertEquals(Entry.ofKey("a"), e);
		assertEquals(e, _IKeyEntry.of("a"));
		assertEquals(_IKeyEntry.of("a"), e);
		assertEquals(e.hashCode(), _IKeyEntry.of("a").hashCode());
		assertNotEquals(e, Entry.of("a", 2));
		assertNotEquals(e, Entry.ofKey("b"));
		assertThrows(NutUnsupportedOperationException.class, () -> _IKeyEntry.of("a").getValue());
		Map<String, Integer> j = new java.util.HashMap<>(Map.of("a", 1));
		// ofApi wraps a java.util entry, and its setValue must write through to the backing map.
		Entry.ofApi(j.entrySet().iterator().next()).setValue(5);
		assertEquals(5, j.get("a"));
		// setValue on the api() view returns the old value 1 and updates e itself.
		assertEquals(1, e.api().setValue(7));
		assertEquals(7, e.getValue());
		assertEquals(Map.entry("a", 7), e.api());
	}
}
