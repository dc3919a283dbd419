package PelraVex.IOIOAI.VT;

import ioio.lib.api.IOIO;
import ioio.lib.api.exception.ConnectionLostException;

/*
** Interface for the inputs read from the IOIO board
*/ 
public interface InputInterface {

	// Initializes all of the input pins
	void initialize(IOIO instance) throws ConnectionLostException;

	// Returns the current value of the pins
	double getValue() throws InterruptedException, ConnectionLostException;

	// Returns the description of the pins IE "pins 1, 2 and 3"
	String getPinDescription();
	
	// Closes all open pins
	void closePins();
	
}
