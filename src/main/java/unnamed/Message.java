/*
 * Collects a payload through writer into an in-memory buffer; getData copies out every byte
 * written so far, which Session.sendMessage frames behind command, and cleanup closes the writer
 * afterwards.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Message {
	public byte command;

	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public DataOutputStream writer = new DataOutputStream(buffer);

	public Message(byte command) {
		this.command = command;
	}

	public byte[] getData() {
		return buffer.toByteArray();
	}

	public void cleanup() {
		try {
			writer.close();
		} catch (IOException e) {
		}
	}
}
