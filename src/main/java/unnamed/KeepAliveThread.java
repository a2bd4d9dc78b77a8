/*
 * Background loop that, while running stays true, watches for the idle state. Inside it, monitor
 * state 0 refreshes the idle view each second, and state 2 counts down before resetting and
 * disconnecting the session.
 */
package unnamed;

import main.AppState;

public final class KeepAliveThread extends Thread {
	public static volatile boolean running;

	public final void run() {
		try {
			while (running) {
				if (AppState.currentState == AppState.idleState) {
					// Starts at 26 so the first logged countdown value is 25.
					int i = 26;
					sleep(1000);
					while (running && AppState.currentState == AppState.idleState) {
						if (monitor.state == 0) {
							AppState.idleState.refresh();
						}
						// Count down before resetting the session.
						if (monitor.state == 2) {
							i--;
							AppState.log("Kết nối lại sau: " + i + "s");
							if (i == 0) {
								if (AppState.session == null)
									AppState.session = new Session();
								AppState.session.reset();
								AppState.session.disconnect();
								// Leaves the inner loop so the outer loop waits for idle again.
								break;
							}
						}
						sleep(1000);
					}
				} else {
					sleep(500);
				}
			}
		} catch (Exception e) {
		}
	}
}
