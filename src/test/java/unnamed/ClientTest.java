/*
 * Drives the client against a real local ServerSocket on a free port: setUp points the port
 * property at it, captures standard output in UTF-8 and runs Launcher.init; each test connects,
 * triggers a send and reads the frame back, or checks the logged text. tearDown restores output,
 * closes both ends and resets the shared statics, which otherwise carry over between tests.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import main.AppState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClientTest {
	private ServerSocket server;
	private DataInputStream peer;
	private PrintStream console = System.out;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick any free port, so a server already listening on 14445 does
		// not interfere.
		server = new ServerSocket(0);
		// Session.connect reads the port property on every call, so setting it here is enough.
		System.setProperty("port", "" + server.getLocalPort());
		// Autoflush and UTF-8 let log() see Vietnamese messages as soon as they are printed.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Each test gets a fresh window and idle state, but session comes from the Service
		// singleton and is the same object every time.
		Launcher.create().init();
	}

	@After
	public void tearDown() throws Exception {
		System.setOut(console);
		// Closes the client socket if one was opened, before the server goes.
		AppState.session.disconnect();
		server.close();
		System.clearProperty("mode");
		// Every static a test may change is put back to its default, since statics outlive each
		// test.
		monitor.state = Settings.mode = Worker.currentState = world.width = 0;
		AppState.ready = AppState.alt = false;
		Player.current().x = Player.current().y = 0;
		Player.current().bag = new Slot[0];
	}

	private void accept() throws Exception {
		Socket socket = server.accept();
		// A five-second read timeout turns a missing frame into a failure instead of a hang.
		socket.setSoTimeout(5000);
		peer = new DataInputStream(socket.getInputStream());
	}

	private void connect() throws Exception {
		// The connection waits in the server's backlog, so accept afterwards still finds it.
		assertTrue(AppState.session.connect());
		accept();
	}

	// The next message as it was framed: command byte, payload length as a short, payload.
	private byte[] read() throws Exception {
		byte command = peer.readByte();
		short length = peer.readShort();
		// The header bytes are rebuilt so tests compare whole frames; command 32 with length 3
		// gives 32, 0, 3.
		byte[] frame = new byte[3 + length];
		frame[0] = command;
		frame[1] = (byte) (length >> 8);
		frame[2] = (byte) length;
		peer.readFully(frame, 3, length);
		return frame;
	}

	// A send that nothing else makes; reading it next shows that nothing was sent before it.
	private void assertNothingSent() throws Exception {
		MenuPackets.sendMenu((short) 9, (byte) 9);
		// Header 32, 0, 3, then NPC 9 as a big-endian short and menu 9.
		assertArrayEquals(new byte[] {32, 0, 3, 0, 9, 9}, read());
	}

	private String log() throws Exception {
		// Returns everything printed since setUp, so contains checks see earlier lines too.
		return out.toString("UTF-8");
	}

	@Test
	public void startConnectsAndBuildsReadyMenu() throws Exception {
		// With mode 1 and ready set, the table holds only second and eighth.
		System.setProperty("mode", "1");
		AppState.loader.load();
		AppState.idleState.refresh();
		assertTrue(AppState.ready);
		// Accepted after refresh; the connection made inside it waits in the backlog.
		accept();
		assertArrayEquals(new String[] {Strings.second, Strings.eighth}, Registry.table);
		assertTrue(log().contains("2. " + Strings.eighth));
	}

	@Test(timeout = 45000)
	public void keepAliveCountsDownThenLogsInAgain() throws Exception {
		int port = server.getLocalPort();
		// With the server closed the first login fails, so the thread sees state 2 and starts
		// counting down.
		server.close();
		KeepAliveThread.running = true;
		KeepAliveThread thread = new KeepAliveThread();
		thread.start();
		// Polls until the link is marked lost; the 45 s timeout leaves room for the 25 s
		// countdown.
		while (monitor.state != 2) {
			Thread.sleep(50);
		}
		// Reopening on the same port lets the thread's next login succeed.
		server = new ServerSocket(port);
		accept();
		// Connected now; clearing running alone stops the thread.
		KeepAliveThread.running = false;
		thread.join();
		assertTrue(log().contains("Kết nối lại sau: 25s"));
		assertTrue(log().contains("Kết nối lại sau: 0s"));
		assertTrue(AppState.ready);
	}

	@Test
	public void menuTableFollowsReadyAltAndMode() {
		// With ready and alt both false, the four start entries appear in order.
		Bootstrap.initTables();
		assertArrayEquals(new String[] {Strings.first, Strings.second, Strings.third, Strings.fourth}, Registry.table);
		// alt gives a different two-entry table from the mode-based one in the first test.
		AppState.ready = AppState.alt = true;
		Bootstrap.initTables();
		assertArrayEquals(new String[] {Strings.first, Strings.seventh}, Registry.table);
	}

	@Test
	public void sendMenuWritesNpcThenMenu() throws Exception {
		connect();
		MenuPackets.sendMenu((short) 0x0102, (byte) 3);
		// 0x0102 is written as 1, 2, then menu byte 3.
		assertArrayEquals(new byte[] {32, 0, 3, 1, 2, 3}, read());
	}

	@Test
	public void sendGuiIdsWritesCountThenIds() throws Exception {
		connect();
		MyVector items = new MyVector();
		items.addElement(slot(0, 4, 1));
		items.addElement(slot(0, 7, 1));
		MenuPackets.sendGuiIds(items);
		// Command -81 is 0xAF as a signed byte; the payload is a leading 1, count 2, then ids 4
		// and 7, one byte each.
		assertArrayEquals(new byte[] {-81, 0, 4, 1, 2, 4, 7}, read());
	}

	private static Slot slot(int templateId, int id, int quantity) {
		Slot slot = new Slot();
		slot.template = new Template();
		slot.template.id = (short) templateId;
		slot.id = id;
		slot.quantity = quantity;
		return slot;
	}

	// Selects template 15 from bag slot 0; its target is template 14 in slot 1.
	private static ItemCalc combine(int selected, int target) {
		// Slot ids equal their bag indexes, so id 0 is the selected slot.
		Player.current().bag = new Slot[] {slot(15, 0, selected), slot(14, 1, target)};
		// Cleared first because combinePanel is shared by all tests.
		AppState.combinePanel.items.removeAllElements();
		AppState.combinePanel.items.addElement(Player.current().bag[0]);
		ItemCalc calc = ItemCalc.getInstance();
		calc.active = true;
		calc.check();
		return calc;
	}

	@Test
	public void combineSendsItemsThenConfirmAfterLock() throws Exception {
		connect();
		// Seven selected and ten in the target are enough to combine.
		ItemCalc calc = combine(7, 10);
		// The first check sends selected slot id 0 with the same leading 1 and count 1.
		assertArrayEquals(new byte[] {-81, 0, 3, 1, 1, 0}, read());
		Thread.sleep(100);
		calc.check();
		// At 100 ms after the first send the lock still holds, so check sent nothing.
		assertNothingSent();
		Thread.sleep(250);
		calc.check();
		// About 350 ms after the first send the lock is over and check sends confirm: command 32,
		// NPC 0, menu 21.
		assertArrayEquals(new byte[] {32, 0, 3, 0, 21, 0}, read());
	}

	@Test
	public void combineStopsAtFullTargetAndBelowSeven() throws Exception {
		connect();
		// Sleeps longer than the lock took in the previous test, so only the stop rules decide
		// what is sent.
		Thread.sleep(350);
		// A target of 99 counts as full: active is cleared and a message is logged.
		assertFalse(combine(7, 99).active);
		assertTrue(log().contains("Đủ x99 rồi"));
		// Six selected is one below the seven needed.
		assertFalse(combine(6, 10).active);
		assertTrue(log().contains("Không đủ ngọc rồng"));
		// Neither stopped case sent a frame before this probe.
		assertNothingSent();
	}

	private static Gem gem(int templateId, int x, int y) {
		Gem gem = new Gem();
		gem.template = new Template();
		gem.template.id = (short) templateId;
		gem.x = x;
		gem.y = y;
		gem.ownerId = -1;
		return gem;
	}

	@Test
	public void findGemTakesNearestPastTheFirstSkipping342To345() {
		MapScreen.gems.removeAllElements();
		// An empty list gives null.
		assertNull(ItemCalc.findGem());
		Gem nearest = gem(346, 20, 20);
		// The first gem is skipped however near it is, and templates 342 to 345 are skipped though
		// closer; 346 at (20, 20) beats 341 at (30, 30).
		MapScreen.gems.addElement(gem(1, 90, 90));
		MapScreen.gems.addElement(gem(342, 5, 5));
		MapScreen.gems.addElement(gem(345, 6, 6));
		MapScreen.gems.addElement(nearest);
		MapScreen.gems.addElement(gem(341, 30, 30));
		assertSame(nearest, ItemCalc.findGem());
		// Euclidean distance: legs 3 and 4 give 5.
		assertEquals(5.0, ItemCalc.distance(0, 0, 3, 4), 0);
		MapScreen.gems.removeAllElements();
	}

	private static Blip blip(int type, int kind, int x, int y) {
		Blip blip = new Blip();
		blip.cell = new Cell();
		blip.cell.type = type;
		blip.kind = kind;
		blip.x = x;
		blip.y = y;
		return blip;
	}

	@Test(timeout = 5000)
	public void scannerTracksNearestType77BlipInsideMap() throws Exception {
		// Width 40 rules out the blip at x 41, which would otherwise be nearest at 41.
		world.width = 40;
		// Kind 2 and type 76 are passed over; of the rest, (30, 40) at 50 beats (35, 60) at about
		// 69.5.
		scene.items.addElement(blip(77, 2, 1, 1));
		scene.items.addElement(blip(76, 0, 1, 2));
		scene.items.addElement(blip(77, 0, 41, 0));
		scene.items.addElement(blip(77, 0, 35, 60));
		scene.items.addElement(blip(77, 0, 30, 40));
		PointScanner.running = true;
		PointScanner scanner = new PointScanner();
		scanner.start();
		// x leaves 0 only once the scanner has tracked a blip.
		while (Player.current().x == 0) {
			Thread.sleep(10);
		}
		PointScanner.running = false;
		// Clearing running and interrupting together let join return.
		scanner.interrupt();
		scanner.join();
		scene.items.removeAllElements();
		assertEquals(30, Player.current().x);
		assertEquals(40, Player.current().y);
	}

	private static void runWorker(int current, int target) throws Exception {
		Worker.currentState = current;
		Worker.targetState = target;
		Worker.running = true;
		Worker worker = new Worker();
		worker.start();
		// The worker has 200 ms to act before it is stopped.
		Thread.sleep(200);
		Worker.running = false;
		worker.interrupt();
		worker.join();
	}

	@Test
	public void workerForwardsTargetStateInPrimary() throws Exception {
		connect();
		runWorker(Config.PRIMARY, 5);
		// Command 0 with state 5 as a four-byte int, the layout of Service.process.
		assertArrayEquals(new byte[] {0, 0, 4, 0, 0, 0, 5}, read());
	}

	@Test
	public void workerSendsNothingForSecondaryOrOutsidePrimary() throws Exception {
		connect();
		// Target SECONDARY, then current SECONDARY, each produce no frame.
		runWorker(Config.PRIMARY, Config.SECONDARY);
		runWorker(Config.SECONDARY, 5);
		assertNothingSent();
	}

	@Test
	public void addImageSendsIdAndListsIt() throws Exception {
		connect();
		ImageRegistry image = new ImageRegistry();
		image.id = 7;
		ImageRegistry.addImage(image);
		// Command -62 with the id as a single byte.
		assertArrayEquals(new byte[] {-62, 0, 1, 7}, read());
		assertSame(image, ImageRegistry.findImage((byte) 7));
		assertTrue(ImageRegistry.hasImage(7));
		assertFalse(ImageRegistry.hasImage(8));
		// Cleared because clanImages is static and would leak into other tests.
		ImageRegistry.clanImages.removeAllElements();
	}

	@Test
	public void registeredSkillIsFoundByKey() {
		Entry skill = new Entry();
		skill.key = 3;
		Skills.register(skill);
		assertSame(skill, Skills.lookup((short) 3));
		// Cleared because the skill table is static and outlives the test.
		Skills.skills.clear();
	}

	@Test
	public void removeMatchingDropsConsecutiveMatchesAndIgnoresAbsentKey() {
		for (int key : new int[] {1, 1, 2, 1}) {
			SessionEntry entry = new SessionEntry();
			entry.details = new Entry();
			entry.details.key = (short) key;
			connections.sessions.addElement(entry);
		}
		// Removes all three entries with key 1, the two adjacent ones included, leaving the key 2
		// entry; key 5 matches nothing and changes nothing.
		ConnectionCleaner.removeMatching(1);
		ConnectionCleaner.removeMatching(5);
		assertEquals(1, connections.sessions.size());
		assertEquals(2, ((SessionEntry) connections.sessions.elementAt(0)).details.key);
		connections.sessions.removeAllElements();
	}
}
