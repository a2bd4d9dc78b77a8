/*
 * Keeps a static list of image records, sends a message carrying a record's id when one is added,
 * and finds records by id with linear scans.
 */
package unnamed;

public final class ImageRegistry {

	public int id;

	public String name;

	public short[] data;

	public int width;

	public int height;

	public static MyVector clanImages = new MyVector("vClanImage");

	public static Registry idImages = new Registry("h id images");

	public static void addImage(ImageRegistry image) {
		Service service = Service.getInstance();
		Message stream = null;
		try {
			stream = new Message((byte) -62);
			stream.writer.writeByte(image.id);

			service.session.sendMessage(stream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			stream.cleanup();
		}

		// The record is added even when sending fails, because the catch only logs.
		clanImages.addElement(image);
	}

	/**
	 * The byte argument widens to int, so only ids from -128 to 127 can match.
	 */
	public static ImageRegistry findImage(byte id) {
		for (int index = 0; index < clanImages.size(); index++) {
			ImageRegistry found;
			if ((found = (ImageRegistry) clanImages.elementAt(index)).id == id) {
				return found;
			}
		}

		return null;
	}

	/**
	 * Uses the same scan as findImage but takes an int id.
	 */
	public static boolean hasImage(int id) {
		for (int index = 0; index < clanImages.size(); index++) {
			if (((ImageRegistry) clanImages.elementAt(index)).id == id) {
				return true;
			}
		}

		return false;
	}
}
