/*
 * Prints the menu and hosts the main loop: show rebuilds Registry.table, then prints each label
 * numbered from 1, such as "2. " followed by Strings.eighth; start blocks its caller until the
 * thread is interrupted; showMessage ignores type and only logs the text.
 */
package unnamed;

import main.AppState;

public final class Window {
	public void show() {
		Bootstrap.initTables();
		// Numbering starts at 1, so index 0 is printed as "1. ".
		for (int i = 0; i < Registry.table.length; i++) {
			AppState.log((i + 1) + ". " + Registry.table[i]);
		}
	}

	// Starts the three workers, then runs the combine check every 100 ms for ever.
	public void start() {
		KeepAliveThread.running = PointScanner.running = Worker.running = true;
		new KeepAliveThread().start();
		new PointScanner().start();
		new Worker().start();
		try {
			while (true) {
				// ItemCalc.getInstance gives the same object each pass, so its state carries from
				// one check to the next.
				ItemCalc.getInstance().check();
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
		}
	}

	public void showMessage(String text, int type) {
		AppState.log(text);
	}
}
