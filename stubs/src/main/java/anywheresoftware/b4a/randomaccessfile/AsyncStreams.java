// Stands in for the B4J runtime: reads a stream in the background and raises <name>_newdata with each
// chunk, or <name>_error when a read fails, on the JavaFX thread; nothing after Close.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import javafx.application.Platform;

public class AsyncStreams {
	private BA ba;
	private String name;
	private OutputStream out;
	/** The reading started by the latest Initialize; null once closed. */
	private volatile Object reading;

	public void Initialize(BA ba, InputStream in, OutputStream out, String name) {
		this.ba = ba;
		this.out = out;
		this.name = name;
		Object thisReading = reading = new Object();
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[4096];
			try {
				for (int n; reading == thisReading && (n = in.read(buffer)) != -1;) {
					raise(thisReading, "_newdata", Arrays.copyOf(buffer, n));
				}
			} catch (IOException e) {
				raise(thisReading, "_error");
			}
		}, "AsyncStreams " + name);
		reader.setDaemon(true);
		reader.start();
	}

	private void raise(Object thisReading, String event, Object... params) {
		Platform.runLater(() -> {
			if (reading == thisReading) {
				ba.raiseEvent(this, name + event, params);
			}
		});
	}

	public void Write(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}

	public void Close() {
		reading = null;
	}
}
