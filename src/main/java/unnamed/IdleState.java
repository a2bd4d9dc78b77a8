/*
 * Sets the ready flag and prints the menu only when the shared session connects; a failed connect
 * changes nothing here.
 */
package unnamed;

import main.AppState;

public final class IdleState {
	// Logs in again; once connected, the menu of the ready state appears.
	public void refresh() {
		if (AppState.session.connect()) {
			AppState.ready = true;
			AppState.window.show();
		}
	}
}
