// Stands in for the B4J runtime: a spinner of whole numbers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.control.Spinner;

public class SpinnerWrapper extends ObjectWrapper<Spinner<Integer>> {
	public int getValue() {
		return getObject().getValue();
	}

	public void setValue(int value) {
		getObject().getValueFactory().setValue(value);
	}
}
