/*
 * Plain holder of a cell, a position and a kind; every field starts at zero or null.
 */
package unnamed;

public final class Blip {
	public Cell cell;

	public int x, y, kind;
}
