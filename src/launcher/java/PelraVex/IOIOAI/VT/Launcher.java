/*
 * Runs the app's main activity under Robolectric as a JUnit test and drives it with text commands
 * from standard input. A daemon thread turns input lines into a queue. The test's loop on the main
 * thread then handles one command at a time, advances the main looper by 50 ms and pushes any
 * activity the app started onto a stack of screens. It prints the front screen's text whenever
 * that text differs from the last print. Screen text and clicks come from walking the view tree,
 * and IOIORoboticsActivityTest uses the same static helpers. The loop ends once the stack of
 * screens is empty.
 */
package PelraVex.IOIOAI.VT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/*
** Runs the app in Robolectric, its host here, and operates it from standard input.
** Usage, after the build: java -cp "$(cat target/classpath.txt)" PelraVex.IOIOAI.VT.Launcher
** Commands: a menu item's title, press TEXT, motor LEFT RIGHT (speeds from -1 to 1), back,
** restart, screenshot FILE, quit. The front screen is printed whenever it changes.
*/ 
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	
	// Open screens, the front one first
	private final Deque<ActivityController<? extends Activity>> _screens = new ArrayDeque<ActivityController<? extends Activity>>();
	
	/**
	 * Runs the test class through JUnit so the launcher starts like a plain program. Each
	 * failure's stack trace goes to standard error, and the exit code is 0 only when the run
	 * succeeded.
	 */
	public static void main(String[] args)
	{
		// Set before JUnit creates the Robolectric runner, so the runner sees it when it starts.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures())
		{
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
	
	@Test
	public void run() throws Exception
	{
		// Commands cross from the reader thread to the test thread through this queue, so views
		// and the looper are only touched on the test thread.
		final BlockingQueue<String> commands = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for (String line = in.readLine(); line != null; line = in.readLine())
					{
						commands.add(line.trim());
					}
				}
				catch (java.io.IOException ex)
				{
				}
				// End of input, or a read error, leaves the loop and queues quit, so closing
				// standard input shuts the app down.
				commands.add("quit");
			}
		});
		// As a daemon, the thread does not keep the JVM alive while it blocks in readLine after
		// the test ends.
		reader.setDaemon(true);
		reader.start();
		open(IOIORoboticsActivity.class, null);
		String shown = "";
		while (!_screens.isEmpty())
		{
			// Waiting at most 50 ms keeps the app's looper running when no command arrives.
			String command = commands.poll(50, TimeUnit.MILLISECONDS);
			if (command != null)
			{
				try
				{
					// A bad command, such as motor with a missing or non-numeric speed, throws and
					// is reported below without ending the session.
					execute(command);
				}
				catch (RuntimeException ex)
				{
					System.out.println("Command failed: " + ex);
				}
			}
			// Advances the main looper so the app's posted UI updates and delayed tasks run,
			// including those posted from its background threads.
			idle(50);
			// quit, or back on the last screen, can empty the stack, and front needs a non-empty
			// stack.
			if (!_screens.isEmpty())
			{
				// The app may have started a screen of its own
				Intent started = shadowOf(front()).getNextStartedActivity();
				if (started != null)
				{
					// Each pass takes one recorded start intent and opens the named class with
					// that intent, so the new activity becomes the front screen.
					open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
				}
				String screen = screenText(front());
				// Comparing with the last print keeps an unchanged screen from being printed every
				// 50 ms.
				if (!screen.equals(shown))
				{
					System.out.println("========================================\n" + screen);
					shown = screen;
				}
			}
		}
	}
	
	/**
	 * Built-in words are tested first, and anything else that is not empty is tried as a menu
	 * title, so a menu item titled back or quit could not be chosen this way.
	 */
	private void execute(String command) throws Exception
	{
		// Splitting into at most two words keeps the argument whole, so press Start in debug mode
		// searches for the full text.
		String[] words = command.split("\\s+", 2);
		if (command.equals("quit") || command.equals("restart"))
		{
			// Closing every screen in turn ends the run loop for quit; restart then opens a fresh
			// main activity.
			while (!_screens.isEmpty())
			{
				close();
			}
			if (command.equals("restart"))
			{
				open(IOIORoboticsActivity.class, null);
			}
		}
		else if (command.equals("back"))
		{
			close();
		}
		else if (words[0].equals("press") && words.length > 1)
		{
			if (!press(front().getWindow().getDecorView(), words[1]))
			{
				System.out.println("Nothing shows \"" + words[1] + "\"");
			}
		}
		else if (words[0].equals("motor") && words.length > 1 && front() instanceof IOIORoboticsActivity)
		{
			// The motor command applies only while the main activity is in front; otherwise it
			// falls through to the menu lookup at the end.
			String[] speeds = words[1].split("\\s+");
			moveMotors(Double.parseDouble(speeds[0]), Double.parseDouble(speeds[1]));
		}
		else if (words[0].equals("screenshot") && words.length > 1)
		{
			View root = front().getWindow().getDecorView();
			// The bitmap takes the decor view's laid-out size and the view draws itself into it;
			// the native graphics mode set on the class gives real pixels.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(words[1]);
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("Wrote " + words[1]);
		}
		else if (!command.isEmpty() && !selectMenuItem(front(), command))
		{
			System.out.println("Unknown command: " + command);
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////// Screen functions ///////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	private Activity front()
	{
		// The stack's head is the newest screen; callers make sure the stack is not empty.
		return _screens.peek().get();
	}
	
	private void open(Class<? extends Activity> activityClass, Intent intent)
	{
		// setup takes the activity through create, start and resume and makes it visible; pushing
		// puts it at the head, in front.
		_screens.push(Robolectric.buildActivity(activityClass, intent).setup());
	}
	
	private void close()
	{
		// Pop removes the front screen and takes it down in lifecycle order; the screen below
		// becomes front again without being resumed here.
		_screens.pop().pause().stop().destroy();
	}
	
	// Runs the main looper for the given time
	private static void idle(long milliseconds)
	{
		// idleFor moves the looper's clock forward and runs the tasks that fall due within that
		// time, so the app's delayed posts fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}
	
	// Moves the Motor tab's seek bars as a finger would, from -1 at the left to 1 at the right
	private void moveMotors(double left, double right)
	{
		// Tab titles and tab views are parallel static lists on the activity, so the title's index
		// also picks the view.
		int index = IOIORoboticsActivity.subTitles_.indexOf("Motor");
		if (index < 0)
		{
			System.out.println("There is no Motor tab");
			return;
		}
		// Shows the tab so its seek bars are laid out
		((ViewPager) front().findViewById(R.id.viewpager)).setCurrentItem(index, false);
		// Idling lets the page be laid out, so the seek bars have a width for touch to aim at.
		idle(100);
		List<SeekBar> seekBars = new ArrayList<SeekBar>();
		// Depth-first order finds the left motor's bar before the right one, matching the order
		// they were added; fewer than two bars throws, and the run loop reports it.
		findSeekBars(IOIORoboticsActivity.subViews_.get(index), seekBars);
		touch(seekBars.get(0), left);
		touch(seekBars.get(1), right);
	}
	
	/**
	 * Collects SeekBars in depth-first order; a SeekBar's own children are not searched.
	 */
	private static void findSeekBars(View view, List<SeekBar> seekBars)
	{
		if (view instanceof SeekBar)
		{
			seekBars.add((SeekBar) view);
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				findSeekBars(((ViewGroup) view).getChildAt(i), seekBars);
			}
		}
	}
	
	private static void touch(SeekBar seekBar, double position)
	{
		// Maps -1..1 across the track inside the padding. Example: a width of 232 with padding 16
		// on each side gives a track of 200, and position 0.5 gives x = 16 + 1.5 / 2 * 200 = 166.
		int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
		float x = seekBar.getPaddingLeft() + (float) (position + 1) / 2 * width;
		float y = seekBar.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Down then up at the same point is a tap, which moves the progress to that point and
		// fires the change listener as a user touch would.
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
	
	// Clicks the view that shows the text, or the list row that holds it
	static boolean press(View view, String text)
	{
		// Only an exact match of the whole text counts.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
		{
			// Walks up from the matched view. A row inside an AdapterView, such as a preference
			// list, is clicked as a list item; otherwise the nearest clickable view gets the
			// click, the match itself included.
			for (View clicked = view; clicked != null; clicked = (View) clicked.getParent())
			{
				if (clicked.getParent() instanceof AdapterView)
				{
					AdapterView<?> list = (AdapterView<?>) clicked.getParent();
					int position = list.getPositionForView(clicked);
					return list.performItemClick(clicked, position, list.getItemIdAtPosition(position));
				}
				if (clicked.isClickable())
				{
					return clicked.performClick();
				}
			}
		}
		// When nothing matched here, the search goes on into the children, depth-first, and stops
		// at the first click made.
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				if (press(((ViewGroup) view).getChildAt(i), text))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	// The options menu as the activity shows it now
	private static RoboMenu menu(Activity activity)
	{
		// A fresh menu is built on each call and only onPrepareOptionsMenu fills it, so the titles
		// follow the activity's current state, such as the mode item the tests see change.
		RoboMenu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}
	
	// Selects the options menu item with the title, as the menu shows it now
	static boolean selectMenuItem(Activity activity, String title)
	{
		RoboMenu menu = menu(activity);
		for (int i = 0; i < menu.size(); i++)
		{
			if (menu.getItem(i).getTitle().toString().equals(title))
			{
				// Returns what the activity's handler returns for that item; a title not in the
				// menu gives false.
				return activity.onOptionsItemSelected(menu.getItem(i));
			}
		}
		return false;
	}
	
	// The screen as text: its views, then each tab of the main screen and the menu
	static String screenText(Activity activity)
	{
		StringBuilder text = new StringBuilder();
		appendTexts(activity.getWindow().getDecorView(), text);
		if (activity instanceof IOIORoboticsActivity)
		{
			// Tabs are read from the activity's static lists rather than through the ViewPager, so
			// pages that are not on screen are listed too.
			for (int i = 0; i < IOIORoboticsActivity.subTitles_.size(); i++)
			{
				text.append("---- Tab: ").append(IOIORoboticsActivity.subTitles_.get(i)).append(" ----\n");
				appendTexts(IOIORoboticsActivity.subViews_.get(i), text);
			}
			RoboMenu menu = menu(activity);
			text.append("Menu:");
			for (int i = 0; i < menu.size(); i++)
			{
				// Titles are joined with a bar, e.g. Menu: Turn On Debug Mode | Remove Debug Tabs
				// | Clear Logs | Settings.
				text.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle());
			}
			text.append('\n');
		}
		return text.toString();
	}
	
	/**
	 * Appends the text of a view and then, depth-first, of its children; a hidden view or a
	 * ViewPager stops the walk for its whole subtree.
	 */
	static void appendTexts(View view, StringBuilder text)
	{
		// The tabs are listed on their own
		if (view.getVisibility() != View.VISIBLE || view instanceof ViewPager)
		{
			return;
		}
		// SeekBar is itself a ProgressBar, so it is tested first; an example line is [seek bar at
		// 100 of 200].
		if (view instanceof SeekBar)
		{
			text.append("[seek bar at ").append(((SeekBar) view).getProgress()).append(" of ").append(((SeekBar) view).getMax()).append("]\n");
		}
		else if (view instanceof ProgressBar)
		{
			// No newline follows, so the marker prefixes the next text printed.
			text.append("(busy) ");
		}
		// CompoundButton is a TextView, so it is tested first and prints only its check state, not
		// its text.
		if (view instanceof CompoundButton)
		{
			text.append(((CompoundButton) view).isChecked() ? "[x]\n" : "[ ]\n");
		}
		else if (view instanceof TextView)
		{
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				appendTexts(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
