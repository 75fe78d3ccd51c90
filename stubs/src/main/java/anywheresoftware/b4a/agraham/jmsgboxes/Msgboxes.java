// Stands in for the B4J message box library: a modal box with a title, a text and OK.
package anywheresoftware.b4a.agraham.jmsgboxes;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

public class Msgboxes {
	public void Show(String message, String title) {
		Alert box = new Alert(Alert.AlertType.NONE, message, ButtonType.OK);
		box.setTitle(title);
		box.showAndWait();
	}
}
