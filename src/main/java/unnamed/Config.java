/*
 * Two state values that ClientTest passes to Worker as current and target states.
 */
package unnamed;

public final class Config {
	public static final int PRIMARY = 1;
	public static final int SECONDARY = 2;
}
