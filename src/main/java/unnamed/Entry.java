/*
 * Holds a short key; ClientTest matches skills and session entries by it.
 */
package unnamed;

public final class Entry {
	public short key;
}
