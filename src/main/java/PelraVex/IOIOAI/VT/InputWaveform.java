package PelraVex.IOIOAI.VT;

import ioio.lib.api.IOIO;

/**
 * No pins are opened and getValue always returns 0.
 */
public class InputWaveform implements InputInterface{

	@Override
	public void closePins() {

	}

	@Override
	public double getValue() {
		return 0;
	}

	@Override
	public String getPinDescription() {
		return "Pin #0";
	}

	@Override
	public void initialize(IOIO instance) {

	}

}
