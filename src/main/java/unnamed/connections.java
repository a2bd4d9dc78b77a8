/*
 * Static list of SessionEntry objects that ConnectionCleaner.removeMatching prunes, as ClientTest
 * shows.
 */
package unnamed;

public final class connections {
	public static MyVector sessions = new MyVector();
}
