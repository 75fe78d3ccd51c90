// Stands in for the B4J runtime: only the XUI object that main declares.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
	public static class XUI {
	}
}
