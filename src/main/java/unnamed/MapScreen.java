/*
 * Static gem list that ItemCalc.findGem searches, and the notifier window that Launcher.init sets.
 */
package unnamed;

public final class MapScreen {
	public static MyVector gems = new MyVector();

	public static Window notifier;
}
