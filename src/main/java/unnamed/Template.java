/*
 * Holds a short id that ClientTest uses to tell gems and slots apart.
 */
package unnamed;

public final class Template {
	public short id;
}
