/*
 * Wraps an Entry whose key ConnectionCleaner.removeMatching compares, as ClientTest shows.
 */
package unnamed;

public final class SessionEntry {
	public Entry details;
}
