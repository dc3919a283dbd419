/*
 * Checks the app end to end under Robolectric: each test starts the main activity, and the board
 * tests also run stubs/IOIOBoard.java as a separate Java process that the app connects to. Pin
 * voltages are written to that process's input as lines, and its output is gathered into a buffer.
 * The tests compare the status text, tab titles, tab texts and board output. Work on the app's
 * background threads reaches the views through the main looper, so waitFor runs the looper while
 * it polls a condition. tearDown destroys the activity and kills the process so that each test
 * starts from nothing.
 */
package PelraVex.IOIOAI.VT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/*
** The app's jobs, run as a user runs them, with the board stand-in of stubs/ as the board
*/ 
@RunWith(RobolectricTestRunner.class)
public class IOIORoboticsActivityTest {
	
	private ActivityController<IOIORoboticsActivity> _controller;
	
	private IOIORoboticsActivity _activity;
	
	private Process _board;
	
	// What the board has printed
	private final StringBuffer _boardOutput = new StringBuffer();
	
	@After
	public void tearDown() throws Exception
	{
		// The closing test destroys the activity itself, and a second destroy is skipped.
		if (_controller != null && !_activity.isDestroyed())
		{
			_controller.pause().stop().destroy();
		}
		stopBoard();
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////// Without a board ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	@Test
	public void startsWaitingForTheBoardWithTheLogger()
	{
		startApp();
		// With no board process running, the app stays waiting, with its progress bar shown and
		// only the Logger tab.
		waitFor(() -> status().equals("Status: Waiting to connect to the IOIO board..."));
		assertEquals(Arrays.asList("Logger"), IOIORoboticsActivity.subTitles_);
		assertTrue(log().contains("Debug mode is currently on"));
		assertEquals(View.VISIBLE, _activity.findViewById(R.id.progressBar).getVisibility());
	}
	
	@Test
	public void settingsChooseTheModeAtStart()
	{
		// commit writes at once, so the activity's onCreate reads the setting; false starts AI
		// mode, and the menu offers to turn debug mode on.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_StartInDebug", false).commit();
		startApp();
		assertTrue(log().contains("Debug mode is currently off"));
		assertTrue(Launcher.screenText(_activity).contains("Menu: Turn On Debug Mode | Remove Debug Tabs | Clear Logs | Settings"));
		
		assertTrue(Launcher.selectMenuItem(_activity, "Settings"));
		// The Settings item only starts an intent; the test builds the named activity itself from
		// that intent.
		Intent started = shadowOf(_activity).getNextStartedActivity();
		assertEquals(GlobalPreferenceActivity.class.getName(), started.getComponent().getClassName());
		GlobalPreferenceActivity settings = Robolectric.buildActivity(GlobalPreferenceActivity.class, started).setup().get();
		idle();
		assertTrue(Launcher.screenText(settings).contains("Start in debug mode"));
		// The preference row sits in a list, so press clicks it as a list item, which flips the
		// stored false to true.
		assertTrue(Launcher.press(settings.getWindow().getDecorView(), "Start in debug mode"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("pref_StartInDebug", false));
	}
	
	@Test
	public void clearLogsEmptiesTheLog()
	{
		startApp();
		assertFalse(log().isEmpty());
		Launcher.selectMenuItem(_activity, "Clear Logs");
		assertEquals("", log());
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////// With the board ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	@Test
	public void debugModeShowsTheInputsUntilTheBoardIsLost() throws Exception
	{
		startBoard();
		// Voltages go to pins 40, 41 and 42, and the Graphs tab shows them as 0.50, 25.16 and
		// 1.20.
		setVoltage(40, 1.65);
		setVoltage(41, 0.25);
		setVoltage(42, 1.2);
		startApp();
		waitFor(() -> status().equals("Status: Connected to the IOIO board"));
		waitFor(() -> _activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertTrue(log().contains("Executing Debug Mode"));
		assertEquals(Arrays.asList("Logger", "Graphs", "Motor"), IOIORoboticsActivity.subTitles_);
		waitFor(() -> tab("Graphs").contains("Line follower (Pin #40): 0.50"));
		assertTrue(tab("Graphs").contains("Temperature (Pin #41): 25.16"));
		assertTrue(tab("Graphs").contains("Waveform (Pin #42): 1.20"));
		
		// Killing the process loses the connection; the app logs the loss and goes back to
		// waiting.
		stopBoard();
		waitFor(() -> log().contains("Connection to the IOIO board has be lost"));
		waitFor(() -> status().equals("Status: Waiting to connect to the IOIO board..."));
		
		// A new board is read on reconnection
		startBoard();
		// 3.3 V must show as 1.00, so the value comes from the new connection and not from the one
		// before.
		setVoltage(40, 3.3);
		waitFor(() -> tab("Graphs").contains("Line follower (Pin #40): 1.00"));
		stopBoard();
		waitFor(() -> status().equals("Status: Waiting to connect to the IOIO board..."));
		assertTrue(Launcher.selectMenuItem(_activity, "Remove Debug Tabs"));
		assertEquals(Arrays.asList("Logger"), IOIORoboticsActivity.subTitles_);
	}
	
	@Test
	public void anIncompatibleBoardIsReported() throws Exception
	{
		startBoard("--incompatible");
		startApp();
		// Refusals are then counted with split and limit -1, which gives one more part than there
		// are occurrences: three parts mean two refusals.
		waitFor(() -> log().contains("Connected IOIO board is incompatible"));
		// The app frees the board, which connects again and is refused again
		waitFor(() -> _boardOutput.toString().split("Interface IOIO0005 refused", -1).length > 2);
		// An incompatible board must not be reported as a lost connection.
		assertFalse(log().contains("Connection to the IOIO board has be lost"));
	}
	
	@Test
	public void resetReconnectsTheBoard() throws Exception
	{
		startBoard();
		startApp();
		waitFor(() -> log().contains("Executing Debug Mode"));
		// The menu item makes the board print Hard reset, after which the app sees the connection
		// drop and connects again.
		assertTrue(Launcher.selectMenuItem(_activity, "Reset IOIO Board"));
		waitFor(() -> _boardOutput.toString().contains("Hard reset"));
		waitFor(() -> log().contains("Connection to the IOIO board has be lost"));
		waitFor(() -> status().equals("Status: Connected to the IOIO board"));
	}
	
	@Test
	public void motorTabDrivesTheServos() throws Exception
	{
		startBoard();
		startApp();
		// Waiting for getConnected matters because the seek bar listener skips the motors when
		// there is no board.
		waitFor(() -> IOIORoboticsActivity.subTitles_.contains("Motor") && _activity.getConnected());
		// The Motor view's children are, in order, left label, left bar, right label and right
		// bar, as addSeekBar adds them.
		ViewGroup motorView = (ViewGroup) IOIORoboticsActivity.subViews_.get(IOIORoboticsActivity.subTitles_.indexOf("Motor"));
		((SeekBar) motorView.getChildAt(1)).setProgress(200);
		((SeekBar) motorView.getChildAt(3)).setProgress(50);
		// setProgress from code runs the change listener: 200 gives speed 1.00, a 2000 us pulse on
		// pin 3, and 50 gives -0.50, a 1250 us pulse on pin 4.
		assertEquals("Left motor speed: 1.00", ((TextView) motorView.getChildAt(0)).getText().toString());
		waitFor(() -> _boardOutput.toString().contains("PWM pin 3: pulse 2000 us"));
		waitFor(() -> _boardOutput.toString().contains("PWM pin 4: pulse 1250 us"));
	}
	
	@Test
	public void aiModeFollowsTheLine() throws Exception
	{
		// Starts in AI mode. 3.0 V on pin 40 is over the line, so left 0.2 and right 0.5 are sent
		// as 1600 and 1750 us.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_StartInDebug", false).commit();
		startBoard();
		setVoltage(40, 3.0);
		startApp();
		waitFor(() -> log().contains("On the line: turning left"));
		assertTrue(log().contains("Executing AI Mode"));
		waitFor(() -> _boardOutput.toString().contains("PWM pin 3: pulse 1600 us"));
		waitFor(() -> _boardOutput.toString().contains("PWM pin 4: pulse 1750 us"));
		// 0.5 V is off the line, and the two speeds swap.
		setVoltage(40, 0.5);
		waitFor(() -> log().contains("Off the line: turning right"));
		waitFor(() -> _boardOutput.toString().contains("PWM pin 3: pulse 1750 us"));
		waitFor(() -> _boardOutput.toString().contains("PWM pin 4: pulse 1600 us"));
	}
	
	@Test
	public void switchingModeResetsTheBoard() throws Exception
	{
		startBoard();
		startApp();
		waitFor(() -> log().contains("Executing Debug Mode"));
		// Changing mode hard-resets the board, as its output shows, and leaves only the Logger tab
		// in AI mode.
		assertTrue(Launcher.selectMenuItem(_activity, "Turn On Robotics AI"));
		waitFor(() -> log().contains("Executing AI Mode"));
		assertTrue(_boardOutput.toString().contains("Hard reset"));
		assertEquals(Arrays.asList("Logger"), IOIORoboticsActivity.subTitles_);
		assertTrue(Launcher.selectMenuItem(_activity, "Turn On Debug Mode"));
		// Back in debug mode, the Graphs and Motor tabs return once the board connects again.
		waitFor(() -> IOIORoboticsActivity.subTitles_.equals(Arrays.asList("Logger", "Graphs", "Motor")));
	}
	
	@Test
	public void closingRemovesTheDebugTabsAndDisconnects() throws Exception
	{
		startBoard();
		startApp();
		waitFor(() -> IOIORoboticsActivity.subTitles_.contains("Motor") && _activity.getConnected());
		ViewGroup motorView = (ViewGroup) IOIORoboticsActivity.subViews_.get(IOIORoboticsActivity.subTitles_.indexOf("Motor"));
		((SeekBar) motorView.getChildAt(1)).setProgress(150);
		// Progress 150 is speed 0.5, a 1750 us pulse, so a motor pin is open when the activity
		// closes.
		waitFor(() -> _boardOutput.toString().contains("PWM pin 3: pulse 1750 us"));
		// Destroying the activity removes the debug tabs, and idle runs what the shutdown posted.
		_controller.pause().stop().destroy();
		idle();
		assertEquals(Arrays.asList("Logger"), IOIORoboticsActivity.subTitles_);
		waitFor(() -> _boardOutput.toString().contains("Connection closed"));
		// The motors and inputs are closed before the board is let go
		String closing = _boardOutput.substring(0, _boardOutput.indexOf("Connection closed"));
		// Only output from before the connection closed is checked, so this tests the order of
		// shutdown.
		assertTrue(closing.contains("PWM pin 3: off"));
		assertTrue(closing.contains("Pin 40: input"));
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////// Helpers ////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	private void startApp()
	{
		// setup runs the activity through create, start and resume; idle then runs what it posted.
		_controller = Robolectric.buildActivity(IOIORoboticsActivity.class).setup();
		_activity = _controller.get();
		idle();
	}
	
	// Starts the stand-in as its README command does
	private void startBoard(String... args) throws Exception
	{
		// Launches the current JVM's java on the source file, which compiles and runs it; extra
		// arguments come after the file so they reach the program.
		String[] command = { new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/IOIOBoard.java" };
		// Error output is merged, so the process's failures also land in the buffer.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.command().addAll(Arrays.asList(args));
		_board = builder.start();
		final BufferedReader output = new BufferedReader(new InputStreamReader(_board.getInputStream()));
		// A daemon thread copies each output line into the buffer until the process ends.
		Thread reader = new Thread(() -> output.lines().forEach(line -> _boardOutput.append(line).append('\n')));
		reader.setDaemon(true);
		reader.start();
	}
	
	private void stopBoard() throws Exception
	{
		if (_board != null)
		{
			// Waiting for the process to end makes sure it is gone before another starts; the null
			// check lets tearDown call this after a test has already stopped the board.
			_board.destroyForcibly().waitFor();
			_board = null;
		}
	}
	
	private void setVoltage(int pin, double volts) throws Exception
	{
		OutputStream input = _board.getOutputStream();
		// One line per change, e.g. 40 1.65, flushed so the process sees it at once.
		input.write((pin + " " + volts + "\n").getBytes());
		input.flush();
	}
	
	private static void idle()
	{
		// Runs the main looper's tasks that are due now.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	// Runs the main looper until the condition holds, for 20 seconds at most
	private static void waitFor(BooleanSupplier condition)
	{
		// Each pass idles the looper, since results from background threads arrive as posted
		// tasks, and then checks the condition; after 20 s the assertion fails with timed out.
		long end = System.currentTimeMillis() + 20000;
		while (true)
		{
			idle();
			if (condition.getAsBoolean())
			{
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException ex)
			{
				throw new AssertionError(ex);
			}
		}
	}
	
	private String status()
	{
		return ((TextView) _activity.findViewById(R.id.statusText)).getText().toString();
	}
	
	private String tab(String title)
	{
		StringBuilder text = new StringBuilder();
		// Text of one tab's view as Launcher prints it; the title must be in the tab list.
		Launcher.appendTexts(IOIORoboticsActivity.subViews_.get(IOIORoboticsActivity.subTitles_.indexOf(title)), text);
		return text.toString();
	}
	
	private String log()
	{
		return tab("Logger");
	}
}
