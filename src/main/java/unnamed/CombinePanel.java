/*
 * Holds the items list that ClientTest fills with the selected bag slot.
 */
package unnamed;

public final class CombinePanel {
	public MyVector items = new MyVector();
}
