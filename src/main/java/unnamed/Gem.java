/*
 * Holds a template, a position and an owner id; ClientTest sets ownerId to -1.
 */
package unnamed;

public final class Gem {
	public Template template;

	public int x, y, ownerId;
}
