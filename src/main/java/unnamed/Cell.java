/*
 * Holds one int type; ClientTest builds blips whose cells have type 77 or 76.
 */
package unnamed;

public final class Cell {
	public int type;
}
