package PelraVex.IOIOAI.VT;

import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/**
 * Keeps the board instance; getValue always returns 0.0 and no pins are opened.
 */
public class InputLineFollower implements InputInterface{
IOIO _ioio;
	
	public void initialize(IOIO instance) throws ConnectionLostException
	{
		_ioio = instance;
	}
	
	public double getValue()
	{
		return 0.0;
	}
	
	public String getPinDescription()
	{
		return "Pin #0";
	}
	
	public void closePins()
	{
	
	}
}
