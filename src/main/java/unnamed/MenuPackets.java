package unnamed;

public final class MenuPackets {

	private static MenuPackets instance;

	public static MenuPackets getInstance() {
		if (instance == null) {
			instance = new MenuPackets();
		}
		return instance;
	}

	/**
	 * Writes npcId as a short, then menuId as a byte; this field order is the message layout.
	 */
	public static void sendMenu(short npcId, byte menuId) {
		Service service = Service.getInstance();
		// debug text, built but never printed
		new StringBuffer("confirme menu=").append(menuId).append(" npc= ").append(npcId);
		Message stream = null;
		try {
			stream = new Message((byte) 32);
			stream.writer.writeShort(npcId);
			stream.writer.writeByte(menuId);
			service.session.sendMessage(stream);
		} catch (Exception error) {
			// Errors are only printed, so callers get no sign that the send failed.
			error.printStackTrace();
		} finally {
			stream.cleanup();
		}
	}

	public static void sendGuiIds(MyVector guiIds) {
		Service service = Service.getInstance();
		Message stream = null;
		try {
			(stream = new Message((byte) -81)).writer.writeByte(1);
			stream.writer.writeByte(guiIds.size());
			// Count first, then one byte per id in vector order; a non-Slot element throws
			// before anything is sent.
			for (int i = 0; i < guiIds.size(); i++) {
				stream.writer.writeByte(((Slot) guiIds.elementAt(i)).id);
				// debug text, built but never printed
				new StringBuffer("gui id ").append(((Slot) guiIds.elementAt(i)).id);
			}
			service.session.sendMessage(stream);
		} catch (Exception error) {
			error.printStackTrace();
		} finally {
			stream.cleanup();
		}
	}
}
