/*
 * Lazily created singleton that owns the one Session; process writes a state as a big-endian int
 * under command 0, sends it and prints any failure.
 */
package unnamed;

public final class Service {

	private static Service instance;

	public Session session = new Session();

	public static Service getInstance() {
		if (instance == null) {
			instance = new Service();
		}
		return instance;
	}

	// Sends the state forwarded by Worker as an int.
	public void process(int state) {
		Message stream = null;
		try {
			stream = new Message((byte) 0);
			// State 5 becomes payload 0, 0, 0, 5, so the frame reads 0, 0, 4, 0, 0, 0, 5.
			stream.writer.writeInt(state);
			session.sendMessage(stream);
		} catch (Exception error) {
			error.printStackTrace();
		} finally {
			stream.cleanup();
		}
	}
}
