// Stands in for the B4J serial library: hands on to jSSC.
package anywheresoftware.b4j.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import anywheresoftware.b4a.objects.collections.List;
import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

/**
 * Hands each call to a jSSC SerialPort, and Open must come before the other port calls. The
 * streams keep the port that was open when they were made, and a read polls every 10 ms until
 * bytes arrive.
 */
public class Serial {
	public static final int PARITY_NONE = SerialPort.PARITY_NONE;
	private SerialPort port;

	public void Initialize(String eventName) {
	}

	public List ListPorts() {
		List ports = new List();
		ports.Initialize();
		for (String name : SerialPortList.getPortNames()) {
			ports.Add(name);
		}
		return ports;
	}

	public void Open(String name) throws SerialPortException {
		port = new SerialPort(name);
		port.openPort();
	}

	public void SetParams(int baudRate, int dataBits, int stopBits, int parity) throws SerialPortException {
		port.setParams(baudRate, dataBits, stopBits, parity);
	}

	/** A read waits until bytes come, and fails once the port is closed. */
	public InputStream GetInputStream() {
		SerialPort p = port;
		return new InputStream() {
			@Override
			public int read() throws IOException {
				byte[] one = new byte[1];
				read(one, 0, 1);
				return one[0] & 0xff;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				try {
					int n;
					while ((n = Math.min(len, p.getInputBufferBytesCount())) <= 0) {
						Thread.sleep(10);
					}
					System.arraycopy(p.readBytes(n), 0, b, off, n);
					return n;
				} catch (SerialPortException | InterruptedException e) {
					throw new IOException(e);
				}
			}
		};
	}

	public OutputStream GetOutputStream() {
		SerialPort p = port;
		return new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] {(byte) b}, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				try {
					if (!p.writeBytes(Arrays.copyOfRange(b, off, off + len))) {
						throw new IOException("Write to " + p.getPortName() + " failed");
					}
				} catch (SerialPortException e) {
					throw new IOException(e);
				}
			}
		};
	}

	public void Close() throws SerialPortException {
		port.closePort();
	}
}
