/*
 * Drives two servos from PWM pins 3 and 4, mapping a speed from -1 to 1 onto a pulse width around
 * 1500 us. The pins open on the first speed set, on the board then held in
 * IOIORoboticsActivity.IOIOInstance_. disconnect closes them, so the next speed opens them on a
 * newer board. The speed and disconnect methods are synchronized because both the AI thread and
 * the UI thread's seek bars call them. The debug view adds a seek bar for each motor, and each bar
 * sets speeds while a board is connected.
 */
package PelraVex.IOIOAI.VT;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ioio.lib.api.PwmOutput;
import ioio.lib.api.exception.ConnectionLostException;

/*
** Drives the two continuous rotation servos that move the robot
*/ 
public class MotorControl {
	
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////// Properties and constants ////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	private static final int LEFT_MOTOR_PIN = 3;
	
	private static final int RIGHT_MOTOR_PIN = 4;
	
	// Servo pulses: 50 Hz, 1500 us at rest, 500 us more or less at full speed
	private static final int PWM_FREQUENCY = 50;
	private static final int REST_PULSE_WIDTH = 1500;
	private static final int FULL_SPEED_PULSE_DELTA = 500;
	
	// The seek bars run from full reverse at 0 to full forward at twice this value
	private static final int SEEK_BAR_CENTER = 100;
	
	private IOIORoboticsActivity _activity;
	
	private PwmOutput _leftMotor;
	
	private PwmOutput _rightMotor;
	
	private LinearLayout _debugView;
	
	public MotorControl(IOIORoboticsActivity activity)
	{
		this._activity = activity;
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////// Motor functions ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Sets the left motor speed, from -1 (full reverse) to 1 (full forward)
	public synchronized void setLeftSpeed(double speed) throws ConnectionLostException
	{
		openPins();
		_leftMotor.setPulseWidth(pulseWidth(speed));
	}
	
	// Sets the right motor speed, from -1 (full reverse) to 1 (full forward)
	public synchronized void setRightSpeed(double speed) throws ConnectionLostException
	{
		openPins();
		_rightMotor.setPulseWidth(pulseWidth(speed));
	}
	
	// Closes the motor pins; the next speed opens them on the board connected then
	public synchronized void disconnect()
	{
		if (_leftMotor != null)
		{
			_leftMotor.close();
			_rightMotor.close();
			_leftMotor = null;
			_rightMotor = null;
		}
	}
	
	private void openPins() throws ConnectionLostException
	{
		if (_leftMotor == null)
		{
			// The left output is stored last, so a non-null left motor means both pins are open;
			// this check and disconnect rely on that.
			PwmOutput left = IOIORoboticsActivity.IOIOInstance_.openPwmOutput(LEFT_MOTOR_PIN, PWM_FREQUENCY);
			_rightMotor = IOIORoboticsActivity.IOIOInstance_.openPwmOutput(RIGHT_MOTOR_PIN, PWM_FREQUENCY);
			_leftMotor = left;
		}
	}
	
	private static float pulseWidth(double speed)
	{
		// Examples: 1 gives 2000 us, 0 gives 1500, -0.5 gives 1250 and 0.2 gives 1600.
		return (float) (REST_PULSE_WIDTH + FULL_SPEED_PULSE_DELTA * speed);
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////// Debug view ///////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Returns the view with a seek bar for each motor
	public View getDebugView()
	{
		// Built once and reused, so repeated calls return the same seek bars.
		if (_debugView == null)
		{
			_debugView = new LinearLayout(_activity);
			_debugView.setOrientation(LinearLayout.VERTICAL);
			addSeekBar("Left motor speed", true);
			addSeekBar("Right motor speed", false);
		}
		return _debugView;
	}
	
	private void addSeekBar(final String name, final boolean left)
	{
		final TextView label = new TextView(_activity);
		label.setText(name + ": 0.00");
		SeekBar seekBar = new SeekBar(_activity);
		// A range of 0..200 with progress 100 starts each motor bar at speed 0.
		seekBar.setMax(2 * SEEK_BAR_CENTER);
		seekBar.setProgress(SEEK_BAR_CENTER);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
			{
				// Example: progress 150 gives (150 - 100) / 100 = 0.50, and 50 gives -0.50. The
				// listener ignores fromUser, so progress set in code also drives the motors.
				double speed = (progress - SEEK_BAR_CENTER) / (double) SEEK_BAR_CENTER;
				label.setText(name + ": " + String.format("%.2f", speed));
				// Without a board the bar only moves
				if (!_activity.getConnected())
				{
					return;
				}
				try
				{
					if (left)
					{
						setLeftSpeed(speed);
					}
					else
					{
						setRightSpeed(speed);
					}
				}
				catch (ConnectionLostException ex)
				{
					// The connection monitor reports the loss
				}
			}
			
			public void onStartTrackingTouch(SeekBar bar)
			{
			}
			
			public void onStopTrackingTouch(SeekBar bar)
			{
			}
		});
		_debugView.addView(label);
		_debugView.addView(seekBar);
	}
}
