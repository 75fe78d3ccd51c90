// Stands in for the B4J runtime: a text field.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.control.TextField;

public class TextInputControlWrapper {
	public static class TextFieldWrapper extends ObjectWrapper<TextField> {
		public String getText() {
			return getObject().getText();
		}

		public void setText(String text) {
			getObject().setText(text);
		}
	}
}
