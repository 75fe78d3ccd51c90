// Stands in for the B4J runtime: a window over a JavaFX stage.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/**
 * initWithStage must run first: it keeps the stage and gives it a Scene over a new plain Pane.
 */
public class Form {
	private Stage stage;
	private final PaneWrapper rootPane = new PaneWrapper.ConcretePaneWrapper();

	public void initWithStage(BA ba, Stage stage, int width, int height) {
		this.stage = stage;
		rootPane.setObject(new Pane());
		stage.setScene(new Scene(rootPane.getObject(), width, height));
	}

	public void setResizable(boolean resizable) {
		stage.setResizable(resizable);
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void setIcon(Image icon) {
		stage.getIcons().setAll(icon);
	}

	public PaneWrapper getRootPane() {
		return rootPane;
	}

	public void Show() {
		stage.show();
	}
}
