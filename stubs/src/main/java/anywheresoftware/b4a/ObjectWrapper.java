// Stands in for the B4J runtime: holds the JavaFX or Java object that a wrapper acts on.
package anywheresoftware.b4a;

public class ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
