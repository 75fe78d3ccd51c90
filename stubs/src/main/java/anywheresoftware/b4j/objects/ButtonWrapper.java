// Stands in for the B4J runtime: a button.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.control.Button;

public class ButtonWrapper extends ObjectWrapper<Button> {
	public void setEnabled(boolean enabled) {
		getObject().setDisable(!enabled);
	}

	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}
}
