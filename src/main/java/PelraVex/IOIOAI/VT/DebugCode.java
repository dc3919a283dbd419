/*
 * Reads three board inputs in the background and shows each as a text value and a scrolling graph.
 * The constructor builds a vertical layout with a label and a 100 px graph for each input. Run
 * opens all input pins on IOIORoboticsActivity.IOIOInstance_ and starts a thread that reads every
 * input each 100 ms and posts the values to the UI thread. stopPollingThread interrupts that
 * thread and closes the pins, and each Run is paired with one such call. The input, name, label
 * and graph arrays are indexed together and must keep the same order and length.
 */
package PelraVex.IOIOAI.VT;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ioio.lib.api.exception.ConnectionLostException;

import java.util.LinkedList;

/*
** Polls the inputs of the IOIO board and shows their values and graphs
*/ 
public class DebugCode {
	
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////// Properties and constants ////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	private InputInterface[] _inputs = { new InputLineFollower(), new InputTemperature(), new InputWaveform() };
	
	private static final String[] _inputNames = { "Line follower", "Temperature", "Waveform" };
	
	private TextView[] _valueTexts = new TextView[_inputs.length];
	
	private GraphView[] _graphs = new GraphView[_inputs.length];
	
	private IOIORoboticsActivity _activity;
	
	private LinearLayout _view;
	
	private Thread _pollingThread;
	
	// Height of each graph in pixels
	private static final int _graphHeight = 100;
	
	// How often the inputs are read
	private static final int _pollingInterval = 100;
	
	public DebugCode(IOIORoboticsActivity activity)
	{
		this._activity = activity;
		_view = new LinearLayout(activity);
		_view.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < _inputs.length; i++)
		{
			_valueTexts[i] = new TextView(activity);
			_graphs[i] = new GraphView(activity);
			_view.addView(_valueTexts[i]);
			_view.addView(_graphs[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, _graphHeight));
			// Each label shows its pin and a placeholder until the first reading, e.g. Line
			// follower (Pin #40): no reading yet.
			showValue(i, "no reading yet");
		}
	}
	
	// Returns the view with the values and graphs of the inputs
	public View getView()
	{
		return _view;
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// Polling functions ////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Opens the input pins on the current board and starts polling them
	public void Run()
	{
		try
		{
			for (InputInterface input : _inputs)
			{
				// One failing input stops the loop; the catch then closes every input, opened or
				// not, and no thread starts.
				input.initialize(IOIORoboticsActivity.IOIOInstance_);
			}
		}
		catch (ConnectionLostException ex)
		{
			// The connection monitor reports the loss and runs the debug code again
			closePins();
			return;
		}
		_pollingThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					while (true)
					{
						// A new array on each pass gives the posted task its own values, so the
						// next reading cannot change them before the UI thread shows them.
						final double[] values = new double[_inputs.length];
						for (int i = 0; i < _inputs.length; i++)
						{
							values[i] = _inputs[i].getValue();
						}
						// Views may only change on the UI thread, so labels and graphs are updated
						// through runOnUiThread.
						_activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								for (int i = 0; i < values.length; i++)
								{
									// Two decimals, e.g. 0.5 shows as 0.50.
									showValue(i, String.format("%.2f", values[i]));
									_graphs[i].addValue(values[i]);
								}
							}
						});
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
	
	// Stops the polling and closes the input pins
	public void stopPollingThread()
	{
		if (_pollingThread != null)
		{
			_pollingThread.interrupt();
			_pollingThread = null;
		}
		closePins();
	}
	
	private void closePins()
	{
		for (InputInterface input : _inputs)
		{
			input.closePins();
		}
	}
	
	private void showValue(int index, String value)
	{
		_valueTexts[index].setText(_inputNames[index] + " (" + _inputs[index].getPinDescription() + "): " + value);
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////// Graph //////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	
	// Draws the recent values of one input as a line
	private static class GraphView extends View
	{
		/**
		 * Keeps the last 50 values; the oldest is dropped when a new one arrives.
		 */
		private static final int _maxValues = 50;
		
		private LinkedList<Double> _values = new LinkedList<Double>();
		
		private Paint _paint = new Paint();
		
		public GraphView(Context context)
		{
			super(context);
			_paint.setColor(Color.GREEN);
			_paint.setStrokeWidth(2);
		}
		
		public void addValue(double value)
		{
			_values.add(value);
			if (_values.size() > _maxValues)
			{
				_values.removeFirst();
			}
			// invalidate asks for a redraw; addValue is only called on the UI thread.
			invalidate();
		}
		
		@Override
		protected void onDraw(Canvas canvas)
		{
			// Scales the y axis to the range of the stored values, with the largest at the top.
			// With no values, nothing is drawn.
			double min = Double.MAX_VALUE;
			double max = -Double.MAX_VALUE;
			for (double value : _values)
			{
				min = Math.min(min, value);
				max = Math.max(max, value);
			}
			// A flat line is drawn in the middle
			if (max == min)
			{
				// Example: if every value is 1.2, the range becomes 0.7 to 1.7, so each y is
				// halfway down.
				min -= 0.5;
				max += 0.5;
			}
			// 50 slots span the width, so the line reaches the right edge only once the list is
			// full.
			float step = getWidth() / (float) (_maxValues - 1);
			float lastX = 0;
			float lastY = 0;
			int i = 0;
			for (double value : _values)
			{
				float x = i * step;
				// Example: with a range of 0 to 1 and a height of 101, value 1 gives y 0 and value
				// 0 gives y 100.
				float y = (float) ((max - value) / (max - min) * (getHeight() - 1));
				if (i > 0)
				{
					canvas.drawLine(lastX, lastY, x, y, _paint);
				}
				lastX = x;
				lastY = y;
				i++;
			}
		}
	}
}
