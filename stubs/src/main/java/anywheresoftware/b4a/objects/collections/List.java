// Stands in for the B4J runtime: a list over a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.ObjectWrapper;

/**
 * Every method acts on the wrapped java.util.List, so Initialize or setObject must come first.
 */
public class List extends ObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}

	public void Clear() {
		getObject().clear();
	}
}
