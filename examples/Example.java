/*
 * Exercises several library areas in one pass and prints each result: sorting and streaming a
 * list, replacing a map value, splitting a string through a regex-backed iterator, incrementing a
 * bounded counter, taking a lock, and starting and joining a thread.
 */
import nut.java.portable.lib.common.lite.outer.thread._L_HandlerNutThread;
import nut.java.portable.lib.common.lite.thread._L_INutThread;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.lock.NutLockInstructions;
import nut.java.portable.lib.common.util.atomic.Limit;
import nut.java.portable.lib.common.util.atomic.NutAtomicLong;
import nut.java.portable.lib.common.util.collection.core.ArrayList;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.map.core.HashMap;
import nut.java.portable.lib.common.util.outer.collector.Collectors;
import nut.java.portable.lib.common.util.regex.Matcher;
import nut.java.portable.lib.common.util.regex.MatcherIterator;

/**
 * Calls a few jobs of the library and prints what they return.
 */
public class Example {
	public static void main(String[] args) {
		ArrayList<Integer> list = ArrayList.of(5, 3, 9, 3, 1);
		list.sort(Integer::compare);
		System.out.println("sorted list: " + list);
		// Sorting has already put the list in the order 1, 3, 3, 5, 9; distinct drops the second 3
		// and the comparator b - a reverses the rest to 9, 5, 3, 1.
		System.out.println("distinct, reversed: " + list.stream().distinct().sorted((a, b) -> b - a).collect(Collectors.toList()));

		HashMap<String, Integer> map = HashMap.of(Entry.of("one", 1), Entry.of("two", 2));
		System.out.println("put returns the old value: " + map.put("one", 11) + ", map: " + map);

		String input = "a,b,,c,,";
		MatcherIterator pieces = new MatcherIterator(input, new Matcher(java.util.regex.Pattern.compile(",").matcher(input)), 0);
		StringBuilder split = new StringBuilder();
		pieces.forEachRemainingNut(piece -> split.append('[').append(piece).append(']'));
		System.out.println("split of \"" + input + "\": " + split);

		NutAtomicLong counter = new NutAtomicLong(0, new Limit(0, 2));
		counter.incrementAndGet();
		counter.incrementAndGet();
		System.out.println("counter stays within its limit: " + counter.incrementAndGet());

		NutLock lock = new NutLock();
		// try-with-resources closes held when the block ends, whether it ends normally or by an
		// exception.
		try (NutLock held = lock.lock(NutLockInstructions.nonBlocking())) {
			System.out.println("lock held " + held.holdCount() + " time(s)");
		}

		_L_INutThread thread = _L_HandlerNutThread.lFactory().newThread(() -> System.out.println("hello from a nut thread"));
		thread.start();
		// join comes before the final print so that isTerminated and parent are read after the
		// thread's run.
		thread.join();
		System.out.println("thread terminated: " + thread.isTerminated() + ", parent: " + thread.parent().getName());
	}
}
