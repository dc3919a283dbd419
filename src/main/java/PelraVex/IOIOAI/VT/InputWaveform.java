/*
 * Reads analog pin 42 through InputInterface as a raw voltage. initialize must open the pin before
 * getValue, and closePins releases it.
 */
package PelraVex.IOIOAI.VT;

import ioio.lib.api.AnalogInput;
import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/**
 * Reads the waveform on analog pin 42 in volts.
 */
public class InputWaveform implements InputInterface{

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
		// getVoltage gives volts, not the 0..1 fraction that read() returns.
		return _pin.getVoltage();
	}

	@Override
	public String getPinDescription() {
		return "Pin #42";
	}

	@Override
	public void initialize(IOIO instance) throws ConnectionLostException {
		_pin = instance.openAnalogInput(42);
	}

}
