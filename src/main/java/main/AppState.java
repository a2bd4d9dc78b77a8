/*
 * Shared static state that Launcher.init fills in; log writes one line to standard output, which
 * ClientTest captures and searches.
 */
package main;

import unnamed.CombinePanel;
import unnamed.IdleState;
import unnamed.Launcher;
import unnamed.Session;
import unnamed.Window;

public final class AppState {
	public static boolean ready, alt;

	public static Launcher loader;

	public static Window window;

	public static IdleState currentState, idleState;

	public static Session session;

	public static CombinePanel combinePanel = new CombinePanel();

	public static void log(String line) {
		System.out.println(line);
	}
}
