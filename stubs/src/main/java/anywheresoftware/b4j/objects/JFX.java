// Stands in for the B4J runtime: the JavaFX helper, here only for loading an image.
package anywheresoftware.b4j.objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.ObjectWrapper;
import javafx.scene.image.Image;

public class JFX {
	public ObjectWrapper<Image> LoadImage(String dir, String fileName) throws IOException {
		try (InputStream in = new FileInputStream(new File(dir, fileName))) {
			ObjectWrapper<Image> image = new ObjectWrapper<>();
			image.setObject(new Image(in));
			return image;
		}
	}
}
