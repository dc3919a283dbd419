/*
 * Reads analog pin 41 through InputInterface and turns its voltage into degrees. initialize must
 * open the pin before getValue, and closePins releases it.
 */
package PelraVex.IOIOAI.VT;

import ioio.lib.api.AnalogInput;
import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/**
 * Reads the temperature sensor on analog pin 41 in degrees Celsius (10 mV per degree).
 */
public class InputTemperature implements InputInterface{

	private AnalogInput _pin;

	@Override
	public void closePins() {
		if (_pin != null) {
			_pin.close();
			_pin = null;
		}
	}

	@Override
	public double getValue() throws InterruptedException,
			ConnectionLostException {
		// Multiplies by 100, so 0.25 V reads as 25.
		return _pin.getVoltage() * 100;
	}

	@Override
	public String getPinDescription() {
		return "Pin #41";
	}

	@Override
	public void initialize(IOIO instance) throws ConnectionLostException {
		_pin = instance.openAnalogInput(41);
	}

}
