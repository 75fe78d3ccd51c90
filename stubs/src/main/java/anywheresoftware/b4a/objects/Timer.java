// Stands in for the B4J runtime: raises <name>_tick on the JavaFX thread every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	/** Counts enablings, so a tick of an earlier enabling is dropped. */
	private int run;

	public void Initialize(BA ba, String name, long interval) {
		this.ba = ba;
		this.event = name + "_tick";
		this.interval = interval;
	}

	/** Enabling an enabled timer changes nothing; enabling a disabled one starts a full interval. */
	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled) {
			return;
		}
		this.enabled = enabled;
		run++;
		if (enabled) {
			schedule(run);
		}
	}

	private void schedule(int thisRun) {
		BA.runLater(interval, () -> {
			if (enabled && thisRun == run) {
				schedule(thisRun);
				ba.raiseEvent(this, event);
			}
		});
	}
}
