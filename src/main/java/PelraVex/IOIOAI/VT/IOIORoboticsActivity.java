package PelraVex.IOIOAI.VT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.viewpagerindicator.TitlePageIndicator;

import ioio.lib.api.IOIO;
import ioio.lib.api.IOIOFactory;
import ioio.lib.api.exception.ConnectionLostException;
import ioio.lib.api.exception.IncompatibilityException;
import ioio.lib.util.IOIOConnectionRegistry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/*
** Class is designed to interface between an IOIO board and an android app. 
*/ 
public class IOIORoboticsActivity extends Activity {
	
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////// Properties and constants ////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	private ViewPagerAdapter _pageAdapter;
	
	private ViewPager _pager;
	
	private TitlePageIndicator _pageIndicator;
	
	private Boolean _debugMode;

	private DebugCode _debuggingCode;
	
	private AICode _AICode;
	
	private MotorControl _motorControl;
	
	public static Context context_;
	
	public static IOIO IOIOInstance_;
	
	private Thread _connectionMonitor;
	
	/**
	 * Starts true so the first pass of the monitor thread creates the IOIO instance.
	 */
	private Boolean _connectionReset = true;
	
	private TextView _statusText;
	
	private ProgressBar _statusProgressBar;
	
	public static List<String> subTitles_ = new LinkedList<String>();
	
	public static List<View> subViews_ = new LinkedList<View>();
	
	private LinearLayout _logLayout;
	
    // Menu items   
	private static int menuToggleDebugMonitoring = Menu.FIRST;
	private static int menuOpenSettings = Menu.FIRST + 1;
	private static int menuReset = Menu.FIRST + 2;
	private static int menuClearLog = Menu.FIRST + 3;
	
	// Tells the UI thread whether the device is still connected or not
	private static Boolean _connected = false;
	/**
	 * Handler() binds to the looper of the thread that loads this class, so every post from the
	 * monitor thread runs there and may touch views.
	 */
	private static Handler _handler = new Handler();
	
	// How often the activity checks for connection changes
	private static int _connectionCheckInterval = 500;
	
	// The board connects over TCP, so IOIOFactory.create() needs the socket connection registered
	static
	{
		IOIOConnectionRegistry.addBootstraps(new String[] { "ioio.lib.impl.SocketIOIOConnectionBootstrap" });
	}


	
	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// Menu functions ///////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	// Adds items to the menu
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) 
    {
        menu.clear();
        // The label names the mode the toggle switches to, not the current one.
        if (_debugMode)
        {
	        menu.add(0,menuToggleDebugMonitoring,0,"Turn On Robotics AI"); 
        }
        else
        {	
	        menu.add(0,menuToggleDebugMonitoring,0,"Turn On Debug Mode"); 
        
        }
        // The same menu id resets the board while connected and removes the debug tabs otherwise.
        if (_connected)
        {
        	menu.add(0,menuReset,0,"Reset IOIO Board");
        }
        else
        {
        	menu.add(0,menuReset,0,"Remove Debug Tabs");
        }
        menu.add(0,menuClearLog,0,"Clear Logs");
        menu.add(0,menuOpenSettings,0,"Settings");

        return super.onPrepareOptionsMenu(menu);
    }
	
	// handles all menu item click events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	if (item.getItemId() == menuToggleDebugMonitoring)
    	{
    		if (_debugMode)
			{
				_debugMode = false;
				logMessage("Operating mode changed to AI");
				// A mode change only takes effect through a board reset; when disconnected it
				// applies on the next connection.
				if (_connected)
				{
					this.hardReset();
				}
			}
			else
			{
				_debugMode = true;
				logMessage("Operating mode changed to Debug");
				if (_connected)
				{
					this.hardReset();
				}
			}
    		return true;
    	}
    	else if(item.getItemId() == menuOpenSettings)
    	{
    		this.startActivity(new Intent(this, GlobalPreferenceActivity.class));
    		return true;
    	}
    	else if (item.getItemId() == menuReset)
    	{
    		if (_connected)
    		{
    			this.hardReset();
    		}
    		else if (_debuggingCode != null)
    		{
    			removeDebugView();
    		}
    		return true;
    	}
    	else if (item.getItemId() == menuClearLog)
    	{
    		_logLayout.removeAllViews();
    		return true;
    	}
    	return super.onOptionsItemSelected(item);
    }
	
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////// Initialize functions /////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////


	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Static so logMessage can build views without holding this activity.
        IOIORoboticsActivity.context_ = getApplicationContext();

        _pageAdapter = new ViewPagerAdapter(this);
        this._pager = findViewById( R.id.viewpager );
        this._pageIndicator = findViewById( R.id.indicator );
        this._statusText = this.findViewById(R.id.statusText);
        this._statusProgressBar = this.findViewById(R.id.progressBar);

		this._pager.setAdapter( _pageAdapter );
		this._pageIndicator.setViewPager( _pager );
		
		createLogView();
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// An unset preference means starting in debug mode.
		if (preferences.getBoolean("pref_StartInDebug", true))
		{
			_debugMode = true;
		}
		else
		{
			_debugMode = false;
		}
		
		if (_debugMode)
    	{
			logMessage("Debug mode is currently on");
    	}
    	else
    	{
    		logMessage("Debug mode is currently off");
    	}
		connectToIOIOBoard();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Posts the stop calls; they run only after this method returns.
		connectionReset();
		if (_debuggingCode!= null)
		{
			removeDebugView();
		}
		// Interrupt before disconnect: once waitForConnect fails, the next pass sees the interrupt
		// flag and returns.
		_connectionMonitor.interrupt();
		IOIOInstance_.disconnect();
		_connected = false;
	}
	
	// Tries to connect to the IOIO board, it will wait as long as it takes to connect.
	private void connectToIOIOBoard()
	{
		// Monitor thread: a reset builds a new IOIO instance, waitForConnect blocks until the
		// board is linked, then the loop re-checks every interval.
		_connectionMonitor = new Thread(new Runnable()
		{
			public void run()
			{
				while (true)
				{
					try
					{
						// Checked before a new instance replaces the shared one and before
						// waitForConnect blocks; an interrupt during sleep exits through
						// InterruptedException instead.
						if (Thread.currentThread().isInterrupted())
						{
							return;
						}
						// Only after a loss or at start; otherwise the existing instance is
						// reused.
						if (_connectionReset)
						{
							updateStatus("Waiting to connect to the IOIO board...");
							toggleProgressOn();
							IOIOInstance_ = IOIOFactory.create();
							_connectionReset = false;
						}
						IOIOInstance_.waitForConnect();
						// _connected is set after this block, so mode startup runs once per
						// connection, not on every pass.
						if (!_connected)
						{
							updateStatus("Connected to the IOIO board");
							Thread.sleep(200);
							connectionSuccess();
						}
						_connected = true;
						toggleProgressOff();
						Thread.sleep(_connectionCheckInterval);
					}
					
					catch (ConnectionLostException ex)
					{
						// The reset flag makes the next pass create a fresh IOIO instance.
						_connected = false;
						_connectionReset = true;
						connectionReset();
						updateStatus("Connection to the IOIO board has be lost");
					}
					
					catch (IncompatibilityException ex)
					{
						// Frees the connection so the next instance can take the board
						IOIOInstance_.disconnect();
						_connected = false;
						_connectionReset = true;
						connectionReset();
						updateStatus("Connected IOIO board is incompatible");
					}
					
					catch (java.lang.InterruptedException ex)
					{
						return;
					}
				}
			} 				
		});	
		_connectionMonitor.start();
	}
	
	// When connection to the IOIO board is made it is time the run the specific startup code
	// based on if we are in a specific operating mode.
	private void connectionSuccess()
	{
		// Posted so mode startup, which adds views, runs on the handler's thread.
		_handler.post(new Runnable()
		{
			public void run()
			{
				if (_debugMode)
				{
					startDebugMode();
				}
				else
				{
					startAIMode();
				}
			}
		});
	}
	
	// Close the polling threads on connection failure or other connection process failures
	private void connectionReset()
	{
		// Stops the polling threads and motor control on the handler's thread; null objects are
		// skipped.
		_handler.post(new Runnable()
		{
			public void run()
			{
				if (_debuggingCode != null)
				{
					_debuggingCode.stopPollingThread();
				}
				if (_AICode != null)
				{
					_AICode.stopPollingThread();
				}
				if (_motorControl != null)
				{
					_motorControl.disconnect();
				}
			}
		});
	}


	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////// Tab control functions ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Adds the log to a tab
	private void createLogView()
	{
		// subTitles_ and subViews_ are static and outlive the activity, so a recreated activity
		// must drop its old Logger tab first.
		if (subTitles_.contains("Logger"))
		{
			removeView(subViews_.get(subTitles_.indexOf("Logger")));
			subTitles_.remove("Logger");
		}
		this._logLayout = new LinearLayout(this);
		_logLayout.setOrientation(LinearLayout.VERTICAL);
		_logLayout.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
		
		ScrollView scroller = new ScrollView(this);
		scroller.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
		scroller.addView(this._logLayout);
		addView("Logger", scroller);
	}
	
	// Adds a new view to the tab control
	private void addView(String name, View view)
	{
		// subTitles_ and subViews_ are parallel: index i of one belongs to index i of the other.
		subTitles_.add(subTitles_.size(), name);
		subViews_.add(subViews_.size(), view);
		_pageAdapter.notifyDataSetChanged();
		_pageIndicator.notifyDataSetChanged();
	}
	
	// Removes a view from the tab control
	private void removeView(View view)
	{
		if (subViews_.contains(view))
		{
			// Return to page 0 before shrinking the lists so the pager's current index stays in
			// range.
			this._pager.setCurrentItem(0);
			// The title is removed by the view's index, which needs the view still in subViews_.
			subTitles_.remove(subViews_.indexOf(view));
			subViews_.remove(view);
			_pageAdapter.notifyDataSetChanged();
			_pageIndicator.notifyDataSetChanged();
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////// Context control functions //////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Inits and runs debug code context
	private void startDebugMode()
	{
		logMessage("Executing Debug Mode");
		if (_debuggingCode == null)
		{
			this._debuggingCode = new DebugCode(this);
			addView("Graphs", _debuggingCode.getView());
		}
		if (_motorControl == null)
		{
			this._motorControl = new MotorControl(this);
			addView("Motor", _motorControl.getDebugView());
		}
		_debuggingCode.Run();
	}
	
	// Stops the debug objects, removes their views from the tab control and drops them
	private void removeDebugView()
	{
		// Precondition: both debug objects are non-null.
		// Stopped here, as a stop call posted before this one finds them dropped
		_debuggingCode.stopPollingThread();
		_motorControl.disconnect();
		removeView(this._debuggingCode.getView());
		removeView(this._motorControl.getDebugView());
		if (_debuggingCode!= null)
		{
			_debuggingCode = null;
		}
		if (_motorControl!= null)
		{
			_motorControl = null;
		}
	}
	
	// Inits and runs AI code context
	private void startAIMode()
	{
		// AI mode never shows the debug tabs.
		if (_debuggingCode != null)
		{
			removeDebugView();
		}
		logMessage("Executing AI Mode");
		this._AICode = new AICode(this);
		_AICode.Run();
	}
	
	// Hard resets the IOIO board; a lost connection marks the connection for a reset
	private void hardReset()
	{
		try
		{
			IOIOInstance_.hardReset();
		}
		catch (ConnectionLostException ex)
		{
			// A lost connection during the reset is handled like any other loss.
			_connected = false;
			_connectionReset = true;
			connectionReset();
			updateStatus("Hard reset executed on the IOIO board");
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////// Utility functions /////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	private void updateStatus(final String message)
	{
		_handler.post(new Runnable()
		{
			public void run()
			{
				logMessage(message);
				_statusText.setText("Status: " + message);
			}
		});
	}
	
	public void logMessage(final String message)
	{
		_handler.post(new Runnable()
		{
			public void run()
			{
				// Each entry gets an "[HH:mm:ss]" prefix.
				SimpleDateFormat dateFormat = new SimpleDateFormat("[HH:mm:ss]");
	
				Date now = new Date();
				String currentTime = dateFormat.format(now);
				String msg = currentTime + " " + message;
				
				TextView tv = new TextView(context_);
				tv.setText(msg);
				// Index 0 puts the newest entry at the top.
				_logLayout.addView(tv, 0);
			}
		});
	}
	
	/**
	 * @return the connected
	 */
	public Boolean getConnected()
	{
		return _connected;
	}

	private void toggleProgressOn()
	{
		_handler.post(new Runnable()
		{
			public void run()
			{
				_statusProgressBar.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void toggleProgressOff()
	{
		_handler.post(new Runnable()
		{
			public void run()
			{
				_statusProgressBar.setVisibility(View.GONE);
			}
		});
	}
}
