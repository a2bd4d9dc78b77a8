/*
 * Raw Hashtable subclass whose constructor ignores its name argument.
 */
package unnamed;

import java.util.Hashtable;

public class Registry extends Hashtable {
	// The menu table, built by Bootstrap.initTables.
	public static String[] table;

	public Registry(String name) {
	}
}
