// Stands in for the B4J runtime: a pane that loads a layout.
package anywheresoftware.b4j.objects;

import java.lang.reflect.Field;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;

public class PaneWrapper extends ObjectWrapper<Pane> {
	/**
	 * Adds the views of the layout <name>.fxml, which lies beside the module of ba, to this pane. Each
	 * view goes into the module's static field _<view name>, and a button's action raises
	 * <view name>_click.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(BA ba, String name) throws Exception {
		Class<?> module = Class.forName(ba.className);
		FXMLLoader loader = new FXMLLoader(module.getResource(name + ".fxml"));
		getObject().getChildren().add(loader.load());
		for (Map.Entry<String, Object> view : loader.getNamespace().entrySet()) {
			Field field;
			try {
				field = module.getField("_" + view.getKey());
			} catch (NoSuchFieldException e) {
				continue;
			}
			ObjectWrapper<Object> wrapper = (ObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(view.getValue());
			field.set(null, wrapper);
			if (view.getValue() instanceof Button button) {
				button.setOnAction(e -> ba.raiseEvent(wrapper, view.getKey() + "_click"));
			}
		}
	}

	public static class ConcretePaneWrapper extends PaneWrapper {
	}
}
