/*
 * Drives the robot along a line: a background thread reads the line follower every 100 ms and
 * steers whenever the reading crosses the threshold. Run opens the sensor on the board held in
 * IOIORoboticsActivity.IOIOInstance_ and starts the thread. stopPollingThread interrupts the
 * thread and closes the motor and sensor pins, and each Run is paired with one such call. Motor
 * output goes through a MotorControl that shares the activity.
 */
package PelraVex.IOIOAI.VT;

import ioio.lib.api.exception.ConnectionLostException;

/*
** Follows a line: steers the robot by the reading of the line follower
*/ 
public class AICode {
	
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////// Properties and constants ////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	// Readings at or above this value are over the line
	private static final double LINE_THRESHOLD = 0.5;
	
	// Over the line the robot turns one way, off the line the other
	private static final double SLOW_SPEED = 0.2;
	private static final double FAST_SPEED = 0.5;
	
	// How often the line follower is read
	private static final int _pollingInterval = 100;
	
	private IOIORoboticsActivity _activity;
	
	private InputLineFollower _lineFollower = new InputLineFollower();
	
	private MotorControl _motorControl;
	
	private Thread _pollingThread;
	
	public AICode(IOIORoboticsActivity activity)
	{
		this._activity = activity;
		this._motorControl = new MotorControl(activity);
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// Polling functions ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Opens the line follower on the current board and starts following the line
	public void Run()
	{
		try
		{
			_lineFollower.initialize(IOIORoboticsActivity.IOIOInstance_);
		}
		catch (ConnectionLostException ex)
		{
			// The connection monitor reports the loss and runs the AI again
			return;
		}
		_pollingThread = new Thread(new Runnable()
		{
			public void run()
			{
				// Unknown until the first reading
				Boolean onLine = null;
				try
				{
					while (true)
					{
						boolean overLine = _lineFollower.getValue() >= LINE_THRESHOLD;
						// Motors are set on the first reading and then only when the state
						// changes. Example: a reading of 0.6 is over the line and gives left 0.2
						// and right 0.5, which MotorControl sends as 1600 and 1750 us pulses.
						if (onLine == null || onLine != overLine)
						{
							onLine = overLine;
							if (overLine)
							{
								_activity.logMessage("On the line: turning left");
								_motorControl.setLeftSpeed(SLOW_SPEED);
								_motorControl.setRightSpeed(FAST_SPEED);
							}
							else
							{
								_activity.logMessage("Off the line: turning right");
								_motorControl.setLeftSpeed(FAST_SPEED);
								_motorControl.setRightSpeed(SLOW_SPEED);
							}
						}
						Thread.sleep(_pollingInterval);
					}
				}
				catch (InterruptedException ex)
				{
				}
				catch (ConnectionLostException ex)
				{
				}
			}
		});
		_pollingThread.start();
	}
	
	// Stops following the line, the motors and the pins
	public void stopPollingThread()
	{
		if (_pollingThread != null)
		{
			// Interrupting ends the loop at its next sleep, or at once if it is sleeping; a lost
			// connection also ends it, without a message.
			_pollingThread.interrupt();
			_pollingThread = null;
		}
		_motorControl.disconnect();
		_lineFollower.closePins();
	}
}
