// Stands in for the B4J runtime: a label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.control.Label;

public class LabelWrapper extends ObjectWrapper<Label> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public void setStyle(String style) {
		getObject().setStyle(style);
	}
}
