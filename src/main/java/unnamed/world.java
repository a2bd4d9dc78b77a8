/*
 * Static counters; ClientTest sets width to bound which blips count.
 */
package unnamed;

public final class world {
	public static int pending, width;
}
