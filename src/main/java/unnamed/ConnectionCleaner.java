/*
 * Holds static flags, a label and a timestamp, plus per-instance short grids, code arrays and
 * buffers, and removes entries from the shared sessions vector by key.
 */
package unnamed;

public class ConnectionCleaner {
	public static boolean stopped;

	public static String label;

	public short[][] grid;
	public short[][] grid2;

	public short[] codes;
	public short[] codes2;

	public short[] buffer;
	public short[] buffer2;

	public short pulse, offset;
	public int counter;
	public static boolean ready;
	public static long timestamp;

	// Removes every registered session entry whose key matches.
	public static void removeMatching(int key) {
		SessionEntry s;
		for (int i = 0; i < connections.sessions.size(); i++) {
			s = (SessionEntry) connections.sessions.elementAt(i);
			if (s != null) {
				if (s.details.key == key) {
					connections.sessions.removeElementAt(i);
					// Stepping back makes the next pass check the element that shifted into slot
					// i, so it isn't skipped.
					i--;
				}
			}
		}
	}

}
