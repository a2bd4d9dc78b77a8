/*
 * Static blip list that the scanner searches; refresh prints the player's position as "x, y".
 */
package unnamed;

import main.AppState;

public final class scene {
	public static MyVector items = new MyVector();

	public static void refresh() {
		AppState.log(Player.current().x + ", " + Player.current().y);
	}
}
