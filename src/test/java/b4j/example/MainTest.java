/*
 * Drives the JavaFX program end to end against a Python process, stubs/board.py, that serves the
 * free tty path. Each line that board.py prints after its greeting goes into received, one per
 * command the program sent. Text written to its stdin reaches the program as a reply from the
 * board. Every test touches the program only on the JavaFX thread through fx, which posts a task
 * and waits for its result; press, waitFor and closeBox are built on fx. State passes between
 * tests through main's static fields and the open port. SIGSTOP and SIGCONT pause and resume
 * board.py to make a silent board.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import anywheresoftware.b4j.objects.ButtonWrapper;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * The program started as a user starts it, its buttons pressed, and the board stand-in of stubs/ on a
 * free /dev/ttyUSB<n> (which needs root). The tests run in order: each job leaves the state that the next
 * one starts from.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainTest {
	/**
	 * The first /dev/ttyUSB<n> path that did not exist when the tests started, handed to board.py
	 * to serve.
	 */
	static String port;
	/**
	 * board.py's stdout fills received, and toBoard writes to its stdin.
	 */
	static Process board;
	/**
	 * Filled by a daemon reader thread and emptied before each test.
	 */
	static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

	@BeforeAll
	static void startBoardAndProgram() throws Exception {
		int n = 0;
		// Counts up from /dev/ttyUSB0 to the first free name; for example, with ttyUSB0 and
		// ttyUSB1 present, port becomes /dev/ttyUSB2.
		while (Files.exists(Path.of("/dev/ttyUSB" + n))) {
			n++;
		}
		port = "/dev/ttyUSB" + n;
		// stderr is merged into stdout, so the board's error output also arrives in received.
		board = new ProcessBuilder("python3", "stubs/board.py", port).redirectErrorStream(true).start();
		// Kills board.py when the test JVM exits, whatever the tests' outcome.
		Runtime.getRuntime().addShutdownHook(new Thread(board::destroy));
		BufferedReader out = new BufferedReader(new InputStreamReader(board.getInputStream()));
		// Blocks until board.py announces its port, so the program is not started before the board
		// is ready.
		assertEquals("board on " + port, out.readLine());
		// From here on, every further line goes to received without holding up the test thread.
		Thread reader = new Thread(() -> out.lines().forEach(received::add));
		reader.setDaemon(true);
		reader.start();
		// The program runs on a daemon thread, so a main.main that blocks neither holds up the
		// tests nor keeps the JVM alive after them.
		Thread program = new Thread(() -> main.main(new String[0]));
		program.setDaemon(true);
		program.start();
	}

	@BeforeEach
	void forgetReceived() {
		// Drops lines left over from the previous test, so receive sees only this test's commands.
		received.clear();
	}

	@Test
	@Order(1)
	void startShowsTheWindowThenTheLayoutAfterASecond() throws Exception {
		// The scene or window is null until the form is set up; the exception that causes counts
		// as not yet in waitFor.
		waitFor(() -> main._mainform.getRootPane().getObject().getScene().getWindow().isShowing(), "the window");
		Stage stage = fx(() -> (Stage) main._mainform.getRootPane().getObject().getScene().getWindow());
		assertTrue(stage.getTitle().endsWith("tokens/cards setup"));
		assertFalse(stage.isResizable());
		assertEquals(1, stage.getIcons().size());
		// The order is read, write, connect, search, as in enabled(), so only search is enabled at
		// start.
		assertEquals(List.of(false, false, false, true), enabled());
		assertEquals("Serial port connect", main._button_serial_port_connect.getText());
	}

	@Test
	@Order(2)
	void searchListsThePortsAndSelectsTheLast() throws Exception {
		press(main._button_serial_port_search);
		List<Object> items = fx(() -> new ArrayList<>(main._combo_serial_port.getItems().getObject()));
		assertTrue(items.contains(port), items.toString());
		assertEquals(items.size() - 1, (int) fx(() -> main._combo_serial_port.getSelectedIndex()));
		// After a search only connect is enabled, until a port is open.
		assertEquals(List.of(false, false, true, false), enabled());
	}

	@Test
	@Order(3)
	void connectOpensTheChosenPort() throws Exception {
		// Selects the board's port by value, because other real ports may sort after it.
		fx(() -> main._combo_serial_port.getObject().getSelectionModel().select(port));
		press(main._button_serial_port_connect);
		assertEquals("Serial port disconnect", main._button_serial_port_connect.getText());
		assertEquals(List.of(true, true, true, false), enabled());
		// The program runs in this JVM, so its open tty shows among this process's file
		// descriptors.
		assertTrue(portOpen());
	}

	@Test
	@Order(4)
	void writeSendsEachSettingInOrderAndSucceedsOnce() throws Exception {
		fx(() -> {
			main._text_current_password.setText("abc123");
			main._checkbox_change_password.setChecked(false);
			main._checkbox_flag_abonament.setChecked(false);
			main._spinner_value_to_load.setValue(5);
		});
		press(main._button_write_settings);
		assertEquals("Writing configuration succesfully", closeBox("Success"));
		// With change password unchecked, no CUSTOMPASSWORD is sent, and the unchecked flag is
		// sent as ABONAMENT(0).
		assertEquals(List.of("DEFAULTPASSWORD(abc123)", "ABONAMENT(0)", "VALUETOLOAD(5)"), receive(3));
		fx(() -> {
			main._text_new_password.setText("xyz789");
			main._checkbox_change_password.setChecked(true);
			main._checkbox_flag_abonament.setChecked(true);
			main._spinner_value_to_load.setValue(42);
		});
		press(main._button_write_settings);
		assertEquals("Writing configuration succesfully", closeBox("Success"));
		assertEquals(List.of("DEFAULTPASSWORD(abc123)", "CUSTOMPASSWORD(xyz789)", "ABONAMENT(1)", "VALUETOLOAD(42)"),
				receive(4));
		// Waits 2.5 s to check that no second box follows the success box.
		Thread.sleep(2500);
		assertNull(fx(MainTest::openBox));
	}

	@Test
	@Order(5)
	void readFillsEverySetting() throws Exception {
		fx(() -> {
			// Fields are cleared first, so the values asserted after the read can only come from
			// the board's replies.
			main._text_current_password.setText("");
			main._text_new_password.setText("");
			main._checkbox_flag_abonament.setChecked(false);
			main._spinner_value_to_load.setValue(0);
		});
		press(main._button_read_settings);
		assertEquals("Reading configuration succesfully", closeBox("Success"));
		assertEquals(List.of("DEFAULTPASSWORD?", "CUSTOMPASSWORD?", "ABONAMENT?", "VALUETOLOAD?"), receive(4));
		// The expected values are the ones the fourth test wrote, so this test depends on that one
		// having run.
		assertEquals(List.of("abc123", "xyz789", true, 42), fx(() -> List.of(main._text_current_password.getText(),
				main._text_new_password.getText(), main._checkbox_flag_abonament.getChecked(),
				main._spinner_value_to_load.getValue())));
	}

	@Test
	@Order(6)
	void statusShowsTheCreditAndTheCardState() throws Exception {
		// Text written to board.py's stdin arrives at the program as if the board had sent it.
		toBoard("CURRENTCREDIT(12)\n");
		waitFor(() -> main._label_status.getObject().getText().equals("Credit: 12"), "the credit");
		toBoard("CREDITLOADEDOK\n");
		// The card states differ only in the label's style, not in its text.
		waitFor(() -> main._label_status.getObject().getStyle().contains("green"), "the green label");
		toBoard("WAITINGFORCARD\n");
		waitFor(() -> main._label_status.getObject().getStyle().contains("transparent"), "the cleared label");
		assertEquals("", fx(() -> main._label_status.getObject().getText()));
	}

	@Test
	@Order(7)
	void aPasswordOfAnotherLengthIsRefusedBeforeAnythingIsSent() throws Exception {
		// Five characters, one short of the six that the program demands.
		fx(() -> main._text_current_password.setText("abc12"));
		press(main._button_write_settings);
		assertEquals("Current password should be empty or exactly 6 characters long", closeBox("Error"));
		fx(() -> {
			main._text_current_password.setText("");
			main._text_new_password.setText("abcdefg");
		});
		press(main._button_write_settings);
		assertEquals("New password should be empty or exactly 6 characters long", closeBox("Error"));
		// Neither refused write may send anything; the 1 s poll gives a late command time to show
		// up.
		assertNull(received.poll(1, TimeUnit.SECONDS));
	}

	@Test
	@Order(8)
	void aReplyWithoutItsBracketOrNumberIsAParseError() throws Exception {
		// One reply lacks the closing bracket, and the other has no number between the brackets.
		for (String reply : List.of("VALUETOLOADGET(5\n", "VALUETOLOADGET()\n")) {
			// Stage 3 makes the program treat the reply as the VALUETOLOADGET answer, the last of
			// the four reads.
			fx(() -> main._read_stage = 3);
			toBoard(reply);
			assertEquals("Error parsing credit to load", closeBox("Error"));
			// A parse error ends the read, and read_stage goes back to -1.
			assertEquals(-1, (int) fx(() -> main._read_stage));
		}
	}

	@Test
	@Order(9)
	void aReplySplitOverTwoReadsIsParsedOnce() throws Exception {
		// Both halves are handled in one JavaFX task, so the program must join the chunks itself
		// before it parses; the reply is parsed only once.
		fx(() -> {
			main._read_stage = 0;
			main._aser_newdata("DEFAULTPASSWORDGET(qw".getBytes(StandardCharsets.UTF_8));
			main._aser_newdata("e456)\n".getBytes(StandardCharsets.UTF_8));
		});
		assertEquals("Reading configuration succesfully", closeBox("Success"));
		// From stage 0, one complete first answer makes the read go on with the other three
		// queries.
		assertEquals(List.of("CUSTOMPASSWORD?", "ABONAMENT?", "VALUETOLOAD?"), receive(3));
		assertEquals("qwe456", fx(() -> main._text_current_password.getText()));
	}

	@Test
	@Order(10)
	void aReadWithNoAnswerIsSentAgainThenFails() throws Exception {
		noAnswerFrom(main._button_read_settings, "DEFAULTPASSWORD?");
	}

	@Test
	@Order(11)
	void aWriteWithNoAnswerIsSentAgainThenFails() throws Exception {
		noAnswerFrom(main._button_write_settings, "DEFAULTPASSWORD(qwe456)");
	}

	@Test
	@Order(12)
	void disconnectClosesThePortAndGivesSearchBackAfterASecond() throws Exception {
		press(main._button_serial_port_connect);
		assertEquals("Serial port connect", main._button_serial_port_connect.getText());
		assertEquals(List.of(false, false, true, false), enabled());
		waitFor(() -> main._button_serial_port_search.getObject().isDisabled() == false, "search enabled");
		assertFalse(portOpen());
	}

	/** With the board stopped, the command is sent four times, then two error boxes end the job. */
	static void noAnswerFrom(ButtonWrapper button, String command) throws Exception {
		// A stopped board.py neither prints commands nor answers them; the finally resumes it even
		// if an assertion fails, so later tests get a working board.
		signalBoard("-STOP");
		try {
			press(button);
			assertEquals("Error reading configuration", closeBox("Error reading configuration"));
			assertEquals("Error reading configuration. Click 'Read", closeBox("Error"));
		} finally {
			signalBoard("-CONT");
		}
		// board.py prints the four sends only after SIGCONT, so they are checked after the
		// finally.
		assertEquals(List.of(command, command, command, command), receive(4));
		// A fifth send within a second would fail here.
		assertNull(received.poll(1, TimeUnit.SECONDS));
		// Both stages are -1 after the failure, so no retry is left pending.
		assertEquals(List.of(-1, -1), fx(() -> List.of(main._read_stage, main._write_stage)));
	}

	static <T> T fx(Callable<T> task) throws Exception {
		// Runs the task on the JavaFX thread and waits at most 10 s; an exception in the task
		// comes back wrapped in ExecutionException, and a timeout throws TimeoutException.
		FutureTask<T> future = new FutureTask<>(task);
		Platform.runLater(future);
		return future.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Like Runnable but may throw, so test code that throws can be handed to fx.
	 */
	interface Action {
		void run() throws Exception;
	}

	static void fx(Action task) throws Exception {
		fx(() -> {
			task.run();
			return null;
		});
	}

	static void waitFor(Callable<Boolean> condition, String what) throws Exception {
		// Polls every 20 ms for up to 20 s, checking the condition on the JavaFX thread each time.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			try {
				if (fx(condition)) {
					return;
				}
			} catch (Exception e) {
				// not there yet
			}
		}
		throw new AssertionError("waited in vain for " + what);
	}

	/** Presses the button, and returns once its sub has ended or waits in a message box or a Sleep. */
	static void press(ButtonWrapper button) throws Exception {
		Platform.runLater(() -> button.getObject().fire());
		// The empty task is queued behind fire, so it returns only once the JavaFX thread is free
		// to take queued tasks again.
		fx(() -> null);
	}

	/** Read, write, connect and search enabled or not. */
	static List<Boolean> enabled() throws Exception {
		return fx(() -> Stream.of(main._button_read_settings, main._button_write_settings,
				main._button_serial_port_connect, main._button_serial_port_search)
				.map(b -> !b.getObject().isDisabled()).toList());
	}

	/** The message box on screen, or null; called on the JavaFX thread. */
	static DialogPane openBox() {
		// Alert boxes have a DialogPane as root, while the main window's root is a Pane and is
		// skipped.
		return Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
				.filter(DialogPane.class::isInstance).map(DialogPane.class::cast).findFirst().orElse(null);
	}

	/** Waits for the message box with this title, presses OK and returns its text. */
	static String closeBox(String title) throws Exception {
		waitFor(() -> openBox() != null, "a box titled " + title);
		return fx(() -> {
			DialogPane box = openBox();
			assertEquals(title, ((Stage) box.getScene().getWindow()).getTitle());
			((Button) box.lookupButton(ButtonType.OK)).fire();
			return box.getContentText();
		});
	}

	static List<String> receive(int count) throws InterruptedException {
		List<String> commands = new ArrayList<>();
		// Stops after count lines, or after 5 s with no line; a shorter list then makes the
		// caller's assertEquals fail and show what did arrive.
		for (String c; commands.size() < count && (c = received.poll(5, TimeUnit.SECONDS)) != null;) {
			commands.add(c);
		}
		return commands;
	}

	static void toBoard(String text) throws IOException {
		OutputStream in = board.getOutputStream();
		in.write(text.getBytes(StandardCharsets.UTF_8));
		// Flushes so the bytes reach board.py at once instead of waiting in the pipe's buffer.
		in.flush();
	}

	static void signalBoard(String signal) throws Exception {
		// waitFor makes sure kill has delivered the signal before the test goes on.
		new ProcessBuilder("kill", signal, String.valueOf(board.pid())).start().waitFor();
	}

	static boolean portOpen() throws IOException {
		// Resolves a port that is a symbolic link to the device it names, which is what the fd
		// links point to.
		Path pty = Path.of(port).toRealPath();
		try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
			return fds.anyMatch(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(pty);
				} catch (IOException e) {
					// An fd that closes during the listing cannot be read, and counts as no match.
					return false;
				}
			});
		}
	}
}
