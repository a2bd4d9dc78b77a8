/*
 * One shared player; track copies a blip's position into x and y, and bag starts empty.
 */
package unnamed;

public final class Player {
	private static Player current = new Player();

	public int id, x, y;

	public Slot[] bag = new Slot[0];

	public static Player current() {
		return current;
	}

	public void track(Blip target) {
		x = target.x;
		y = target.y;
	}
}
