package PelraVex.IOIOAI.VT;

import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/**
 * Every method is empty; getValue always returns 0 and initialize keeps no board instance.
 */
public class InputTemperature implements InputInterface{

	@Override
	public void closePins() {

	}

	@Override
	public double getValue() throws InterruptedException,
			ConnectionLostException {
		return 0;
	}

	@Override
	public String getPinDescription() {
		return "Pin #0";
	}

	@Override
	public void initialize(IOIO instance) throws ConnectionLostException {

	}

}
