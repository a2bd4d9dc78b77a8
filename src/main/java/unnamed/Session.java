/*
 * Owns the client socket and its output stream and records connection health in monitor.state:
 * connect sets 1 or 2, a failed send sets 2, reset sets 0. output is assigned only in connect, so
 * a send needs a successful connect first.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public final class Session {
	private Socket socket;

	private DataOutputStream output;

	// Opens a socket to the host and port of the system properties host and port.
	public boolean connect() {
		try {
			socket = new Socket(System.getProperty("host", "localhost"), Integer.getInteger("port", 14445));
			output = new DataOutputStream(socket.getOutputStream());
			monitor.state = 1;
			return true;
		} catch (IOException e) {
			monitor.state = 2;
			return false;
		}
	}

	// Frames the message as its command byte, the payload length as a short, then the payload.
	public void sendMessage(Message message) throws IOException {
		byte[] data = message.getData();
		try {
			output.writeByte(message.command);
			// writeShort keeps the low 16 bits of the length in big-endian order; a 3-byte payload
			// gives 0, 3.
			output.writeShort(data.length);
			output.write(data);
			output.flush();
		} catch (IOException e) {
			monitor.state = 2;
			// Rethrown after marking the link lost, so callers such as Service.process still see
			// the failure.
			throw e;
		}
	}

	public void reset() {
		monitor.state = 0;
	}

	public void disconnect() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
	}
}
