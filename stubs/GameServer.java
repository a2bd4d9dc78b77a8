// Stand-in for the game's server, not the server itself: it accepts the client's connections on
// the port (default 14445), prints each message it reads (the command byte, then the payload bytes
// in hex) and "disconnected" when a connection ends. It answers nothing.
// Run: java stubs/GameServer.java [port]
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 14445;
		try (ServerSocket server = new ServerSocket(port)) {
			System.out.println("listening on " + port);
			while (true) {
				Socket client = server.accept();
				System.out.println("connected " + client.getRemoteSocketAddress());
				new Thread(() -> read(client)).start();
			}
		}
	}

	static void read(Socket client) {
		try (DataInputStream input = new DataInputStream(client.getInputStream())) {
			while (true) {
				byte command = input.readByte();
				byte[] payload = new byte[input.readUnsignedShort()];
				input.readFully(payload);
				StringBuilder line = new StringBuilder("command " + command + ":");
				for (byte b : payload) {
					line.append(String.format(" %02x", b));
				}
				System.out.println(line);
			}
		} catch (IOException e) {
			System.out.println("disconnected");
		}
	}
}
