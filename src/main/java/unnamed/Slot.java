/*
 * One bag slot: template, quantity and id; template starts null.
 */
package unnamed;

public final class Slot {
	public Template template;

	public int quantity;

	// Index in the bag, sent by MenuPackets.sendGuiIds.
	public int id;
}
