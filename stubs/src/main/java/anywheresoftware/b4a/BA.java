// Stands in for the B4J runtime: the module's event dispatcher, written from the generated code's calls.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

public class BA {
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "BA scheduler");
		t.setDaemon(true);
		return t;
	});
	/** The module (class name) whose subs this BA calls and whose views it holds. */
	public final String className;
	private final Map<String, Method> subs = new HashMap<>();
	private Exception lastException;

	public BA(String className) {
		this.className = className;
	}

	/** Registers each static method named _xxx of the module under xxx. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
				subs.put(m.getName().substring(1).toLowerCase(), m);
			}
		}
	}

	/** Calls the sub named as the event, in lower case; does nothing when there is none. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method sub = subs.get(event.toLowerCase());
		if (sub == null) {
			return null;
		}
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		return raiseEvent(sender, event, params);
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** Runs the task on the JavaFX thread after the given milliseconds. */
	public static void runLater(long ms, Runnable task) {
		scheduler.schedule(() -> Platform.runLater(task), ms, TimeUnit.MILLISECONDS);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}

	public static void printException(Throwable t, boolean fullTrace) {
		t.printStackTrace();
	}

	/** A sub that pauses: resume runs the code of the current state until the next pause or the end. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
