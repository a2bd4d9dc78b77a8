/*
 * create and init put one shared Window, one IdleState and the Service singleton's session into
 * AppState, so later code reaches them statically; load reads the mode property into
 * Settings.mode, with 0 when unset.
 */
package unnamed;

import main.AppState;

public final class Launcher {
	public static Launcher create() {
		return new Launcher();
	}

	public void init() {
		AppState.loader = this;
		AppState.window = MapScreen.notifier = new Window();
		AppState.currentState = AppState.idleState = new IdleState();
		AppState.session = Service.getInstance().session;
	}

	public void load() {
		Settings.mode = Integer.getInteger("mode", 0);
	}
}
