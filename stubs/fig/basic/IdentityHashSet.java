/*
 * Stand-in for fig.basic.IdentityHashSet, which no registry serves: a Set comparing its elements
 * by identity.
 */
package fig.basic;

import java.util.AbstractSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class IdentityHashSet<T> extends AbstractSet<T> {
	private final Map<T, Boolean> map = new IdentityHashMap<T, Boolean>();

	public boolean add(T t) {
		return map.put(t, Boolean.TRUE) == null;
	}

	public boolean contains(Object o) {
		return map.containsKey(o);
	}

	public Iterator<T> iterator() {
		return map.keySet().iterator();
	}

	public int size() {
		return map.size();
	}
}
