/*
** Stand-in for the IOIO board (a device), not the board's firmware: it plays the board's side of
** the IOIO protocol over TCP so the app can run without one.
**
** Usage: java stubs/IOIOBoard.java [--incompatible] [PORT]
** Connects to the app on this machine (port 4545 unless given), retrying until the app listens,
** as a SPRK0016 board; with --incompatible it refuses the interface that the app asks for.
** Type "PIN VOLTS" to set the voltage that an analog pin reads (3.3 V full scale).
** Prints each PWM and digital output command; after a hard reset or a closed connection it
** connects again, as a board that stays powered.
*/

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the board's side with a fresh object per connection, so PWM and sampling settings start
 * empty after each reconnect while typed pin voltages persist; unlike a real board, it drives no
 * pins and only logs output commands.
 */
public class IOIOBoard {

	// Commands of the IOIO protocol, app to board
	private static final int HARD_RESET = 0x00;
	private static final int CHECK_INTERFACE = 0x02;
	private static final int SET_PIN_DIGITAL_OUT = 0x03;
	private static final int SET_DIGITAL_OUT_LEVEL = 0x04;
	private static final int SET_PIN_DIGITAL_IN = 0x05;
	private static final int SET_PIN_PWM = 0x08;
	private static final int SET_PWM_DUTY_CYCLE = 0x09;
	private static final int SET_PWM_PERIOD = 0x0A;
	private static final int SET_PIN_ANALOG_IN = 0x0B;
	private static final int SET_ANALOG_IN_SAMPLING = 0x0C;
	private static final int SOFT_CLOSE = 0x1D;
	private static final int SYNC = 0x23;

	// Messages of the IOIO protocol, board to app
	private static final int ESTABLISH_CONNECTION = 0x00;
	private static final int CHECK_INTERFACE_RESPONSE = 0x02;
	private static final int REPORT_ANALOG_IN_STATUS = 0x0B;
	private static final int REPORT_ANALOG_IN_FORMAT = 0x0C;

	// Clock divisors of the PWM modules by their scale encoding
	private static final int[] PWM_SCALES = { 1, 256, 64, 8 };

	private static final Map<Integer, Double> _voltages = new ConcurrentHashMap<>();

	private static boolean _compatible = true;

	private final InputStream _in;
	private final OutputStream _out;
	// Analog pins being sampled, in the order they are reported
	private final List<Integer> _sampledPins = new ArrayList<>();
	private final Map<Integer, Integer> _pwmPins = new HashMap<>();
	private final Map<Integer, Integer> _pwmScales = new HashMap<>();

	private IOIOBoard(Socket socket) throws IOException {
		_in = new BufferedInputStream(socket.getInputStream());
		_out = new BufferedOutputStream(socket.getOutputStream());
	}

	public static void main(String[] args) throws Exception {
		int port = 4545;
		for (String arg : args) {
			if (arg.equals("--incompatible")) {
				_compatible = false;
			} else {
				port = Integer.parseInt(arg);
			}
		}
		Thread console = new Thread(IOIOBoard::readVoltages);
		console.setDaemon(true);
		console.start();
		while (true) {
			try (Socket socket = connect(port)) {
				System.out.println("Connected to the app on port " + port);
				new IOIOBoard(socket).serve();
			} catch (IOException ex) {
				// The app closed the connection
			}
			System.out.println("Connection closed");
			// Gives the app time to see the close before the board comes back
			Thread.sleep(500);
		}
	}

	// Sets pin voltages from lines "PIN VOLTS" on standard input
	private static void readVoltages() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] words = line.trim().split("\\s+");
				try {
					_voltages.put(Integer.parseInt(words[0]), Double.parseDouble(words[1]));
					System.out.println("Pin " + words[0] + " reads " + words[1] + " V");
				} catch (RuntimeException ex) {
					System.out.println("Type PIN VOLTS, e.g. 40 1.65");
				}
			}
		} catch (IOException ex) {
		}
	}

	private static Socket connect(int port) throws InterruptedException {
		while (true) {
			try {
				return new Socket(InetAddress.getLoopbackAddress(), port);
			} catch (IOException ex) {
				Thread.sleep(500);
			}
		}
	}

	// Answers the app's commands until the connection ends
	private void serve() throws IOException {
		synchronized (_out) {
			_out.write(ESTABLISH_CONNECTION);
			// The hardware, bootloader and firmware IDs are fixed here, whereas a real board sends
			// the IDs of its own hardware and firmware.
			_out.write("IOIOSPRK0016IOIO0311IOIO0500".getBytes());
			_out.flush();
		}
		Thread reporter = new Thread(this::reportSamples);
		reporter.setDaemon(true);
		reporter.start();
		try {
			while (true) {
				int command = read();
				synchronized (_out) {
					if (!execute(command)) {
						return;
					}
					_out.flush();
				}
			}
		} finally {
			reporter.interrupt();
		}
	}

	// Carries out one command; false when the connection is to close
	private boolean execute(int command) throws IOException {
		int arg;
		switch (command) {
		case HARD_RESET:
			// A real board reboots on a hard reset; here the four following bytes are only
			// consumed and the connection ends, with main reconnecting after half a second.
			_in.readNBytes(4);
			System.out.println("Hard reset");
			return false;
		case CHECK_INTERFACE:
			String interfaceId = new String(_in.readNBytes(8));
			System.out.println("Interface " + interfaceId + (_compatible ? " supported" : " refused"));
			_out.write(CHECK_INTERFACE_RESPONSE);
			_out.write(_compatible ? 1 : 0);
			return true;
		case SET_PIN_DIGITAL_OUT:
			arg = read();
			System.out.println("Pin " + (arg >> 2) + ": digital output, level " + ((arg >> 1) & 1));
			return true;
		case SET_DIGITAL_OUT_LEVEL:
			arg = read();
			System.out.println("Pin " + (arg >> 2) + ": level " + (arg & 1));
			return true;
		case SET_PIN_DIGITAL_IN:
			System.out.println("Pin " + (read() >> 2) + ": input");
			return true;
		case SET_PIN_PWM:
			int pin = read() & 0x3F;
			_pwmPins.put(read() & 0x0F, pin);
			return true;
		case SET_PWM_DUTY_CYCLE:
			arg = read();
			int width = read() | read() << 8;
			// The module counts one clock more than it is given, in quarters
			double clocks = width == 0 && (arg & 3) == 0 ? 0 : width + 1 + (arg & 3) / 4.0;
			System.out.printf("PWM pin %d: pulse %.0f us%n", _pwmPins.get(arg >> 2), clocks * microseconds(arg >> 2));
			return true;
		case SET_PWM_PERIOD:
			arg = read();
			int module = (arg & 0x7E) >> 1;
			_pwmScales.put(module, PWM_SCALES[(arg >> 6 & 2) | (arg & 1)]);
			int period = read() | read() << 8;
			if (period == 0) {
				System.out.printf("PWM pin %d: off%n", _pwmPins.get(module));
			} else {
				System.out.printf("PWM pin %d: period %.0f us%n", _pwmPins.get(module), (period + 1) * microseconds(module));
			}
			return true;
		case SET_PIN_ANALOG_IN:
			// The pin byte is consumed and dropped, and no analog mode is recorded, so sampling
			// works for any pin the app enables later, whether or not it was set to analog input.
			read();
			return true;
		case SET_ANALOG_IN_SAMPLING:
			arg = read();
			synchronized (_sampledPins) {
				_sampledPins.remove(Integer.valueOf(arg & 0x3F));
				if ((arg & 0x80) != 0) {
					_sampledPins.add(arg & 0x3F);
				}
				_out.write(REPORT_ANALOG_IN_FORMAT);
				_out.write(_sampledPins.size());
				for (int sampled : _sampledPins) {
					_out.write(sampled);
				}
			}
			return true;
		case SOFT_CLOSE:
			System.out.println("Soft close");
			return false;
		case SYNC:
			_out.write(SYNC);
			return true;
		default:
			System.out.println("Unsupported command 0x" + Integer.toHexString(command));
			return false;
		}
	}

	// Length of one clock of a PWM module
	private double microseconds(int module) {
		return _pwmScales.getOrDefault(module, 1) / 16.0;
	}

	// Sends the sampled pins' readings every 10 ms: per four pins a byte of their low bits,
	// then each pin's high eight bits
	private void reportSamples() {
		try {
			while (true) {
				Thread.sleep(10);
				synchronized (_out) {
					synchronized (_sampledPins) {
						if (_sampledPins.isEmpty()) {
							continue;
						}
						_out.write(REPORT_ANALOG_IN_STATUS);
						for (int i = 0; i < _sampledPins.size(); i += 4) {
							int[] values = new int[Math.min(4, _sampledPins.size() - i)];
							int lowBits = 0;
							for (int j = 0; j < values.length; j++) {
								double volts = _voltages.getOrDefault(_sampledPins.get(i + j), 0.0);
								values[j] = (int) Math.max(0, Math.min(1023, Math.round(volts / 3.3 * 1023)));
								lowBits |= (values[j] & 3) << (2 * j);
							}
							_out.write(lowBits);
							for (int value : values) {
								_out.write(value >> 2);
							}
						}
					}
					_out.flush();
				}
			}
		} catch (InterruptedException | IOException ex) {
			// The connection ended
		}
	}

	private int read() throws IOException {
		int b = _in.read();
		if (b < 0) {
			throw new IOException("Connection closed");
		}
		return b;
	}
}
