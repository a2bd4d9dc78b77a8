/*
 * Shared connection status, written by Session and polled by ClientTest.
 */
package unnamed;

public final class monitor {
	// 0 idle, 1 connected, 2 lost
	public static int state;
}
