/*
 * Wraps analog pin 40 behind InputInterface: initialize opens it, getValue reads it and closePins
 * releases it. getValue needs initialize to have run first.
 */
package PelraVex.IOIOAI.VT;

import ioio.lib.api.AnalogInput;
import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/**
 * Reads the line follower on analog pin 40 as a value from 0 to 1.
 */
public class InputLineFollower implements InputInterface{
IOIO _ioio;
	
	private AnalogInput _pin;
	
	public void initialize(IOIO instance) throws ConnectionLostException
	{
		_ioio = instance;
		_pin = _ioio.openAnalogInput(40);
	}
	
	public double getValue() throws InterruptedException, ConnectionLostException
	{
		return _pin.read();
	}
	
	public String getPinDescription()
	{
		return "Pin #40";
	}
	
	public void closePins()
	{
		// Clearing the field makes a second call, or one before initialize, do nothing.
		if (_pin != null)
		{
			_pin.close();
			_pin = null;
		}
	}
}
