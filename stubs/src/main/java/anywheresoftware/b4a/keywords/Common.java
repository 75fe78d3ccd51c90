// Stands in for the B4J runtime: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import java.nio.file.Files;
import java.nio.file.Path;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Folders File = new Folders();

	/** Returns at once; the sub resumes on the JavaFX thread after ms milliseconds. */
	public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
		BA.runLater(ms, () -> {
			try {
				rsub.resume(ba, null);
			} catch (Exception e) {
				BA.printException(e, true);
			}
		});
	}

	public static void LogImpl(String id, String message, int color) {
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	/** Views are laid out in pixels here, so the screen density is not needed. */
	public static void setDensity(double dpi) {
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Len(String s) {
		return s.length();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static class Folders {
		/** The folder that the program's classes or jar are loaded from. */
		public String getDirApp() throws Exception {
			Path p = Path.of(Common.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return (Files.isDirectory(p) ? p : p.getParent()).toString();
		}
	}
}
