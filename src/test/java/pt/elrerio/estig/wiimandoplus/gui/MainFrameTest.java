/*
 * Drives MainFrame end to end: each test opens a fresh visible frame, clicks buttons and menu
 * items on the event thread, appends remote reports through an EventsFile and waits for the
 * message area, the three lists or the real mouse pointer to follow. The Bluetooth stack is
 * BlueCove's in-process emulator, set up once before any frame is built. Helpers find components
 * by walking the content pane recursively, so layout order decides which text area is the log and
 * which list index means which setting. Robot moves the pointer and MouseInfo reads it back, so
 * the tests need a real display.
 */
package pt.elrerio.estig.wiimandoplus.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pt.elrerio.estig.wiimandoplus.EventsFile.await;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.intel.bluetooth.EmulatorTestsHelper;

import pt.elrerio.estig.wiimandoplus.EventsFile;

/**
 * MainFrame on BlueCove's emulator, connected to the stand-in remote on "Ligar a Wiimote".
 */
public class MainFrameTest {

	/**
	 * Report lines in wiigee's button numbering; the tests below expect Plus and Minus to step the
	 * method, Up and Down the movement sensitivity, Left and Right the click sensitivity.
	 */
	private static final String PLUS = "press 0x1000", MINUS = "press 0x0010", UP = "press 0x0800",
			DOWN = "press 0x0400", LEFT = "press 0x0100", RIGHT = "press 0x0200";

	private MainFrame frame;
	private EventsFile remote;
	private Robot robot;

	/**
	 * The emulator must be running and selected before open() builds MainFrame, whose first
	 * message names the stack in use.
	 */
	@BeforeClass
	public static void emulator() throws Exception {
		EmulatorTestsHelper.startInProcessServer();
		System.setProperty("bluecove.stack", "emulator");
	}

	@Before
	public void open() throws Exception {
		// A new file per test, made before the frame, so that wiimote.events names it when "Ligar
		// a Wiimote" is clicked.
		remote = new EventsFile();
		robot = new Robot();
		// Built and shown on the event thread; invokeAndWait returns only once frame is assigned
		// and visible.
		SwingUtilities.invokeAndWait(() -> {
			frame = new MainFrame();
			frame.setVisible(true);
		});
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	/**
	 * Depth-first over nested containers; a match that is itself a container is searched as well,
	 * so nested matches also appear.
	 */
	private <T extends Component> List<T> all(Class<T> type, Container in) {
		List<T> found = new ArrayList<T>();
		for (Component c : in.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all(type, (Container) c));
			}
		}
		return found;
	}

	/**
	 * First button in layout order whose text matches exactly; the test fails if there is none.
	 */
	private AbstractButton button(String text) {
		for (AbstractButton b : all(AbstractButton.class, frame.getContentPane())) {
			if (b.getText().equals(text)) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private void click(String text) throws Exception {
		SwingUtilities.invokeAndWait(button(text)::doClick);
	}

	/**
	 * Clicks the menu item at the end of the path of menu texts, as "Métodos", "Rato".
	 */
	private void menu(String... path) throws Exception {
		// Each step of the path searches the current level, keeping the last item whose text
		// matches; a JMenu hands its children to the next step, and the item of the final step is
		// the one clicked.
		Component[] items = frame.getJMenuBar().getComponents();
		JMenuItem item = null;
		for (String text : path) {
			item = null;
			for (Component c : items) {
				if (((JMenuItem) c).getText().equals(text)) {
					item = (JMenuItem) c;
				}
			}
			assertNotNull("no menu " + text, item);
			if (item instanceof JMenu) {
				items = ((JMenu) item).getMenuComponents();
			}
		}
		SwingUtilities.invokeAndWait(item::doClick);
	}

	private String messages() {
		// The first text area in layout order is taken as the message log.
		return all(JTextArea.class, frame.getContentPane()).get(0).getText();
	}

	/**
	 * The selected rows of the method, movement sensitivity and click sensitivity lists.
	 */
	private List<Integer> selected() {
		List<Integer> rows = new ArrayList<Integer>();
		// Index 0 is the method list, 1 movement and 2 click sensitivity by layout order; a list
		// with nothing selected gives -1.
		for (JList<?> list : all(JList.class, frame.getContentPane())) {
			rows.add(list.getSelectedIndex());
		}
		return rows;
	}

	/**
	 * Waits for the row to be selected in the list, which follows the message.
	 */
	private void selects(int list, int row) throws Exception {
		// The selection can lag the message, so it is polled first; await's result is ignored so
		// that the assert reports the failure.
		await(() -> selected().get(list) == row);
		assertEquals(row, (int) selected().get(list));
	}

	private void connect() throws Exception {
		click("Ligar a Wiimote");
		// No waiting here: the closing message is expected to be in the log as soon as the click
		// returns.
		assertTrue(messages().endsWith("Fim do procedimento de ligação ao Wiimote!\n"));
	}

	/**
	 * Feeds the remote and waits for the message that its last line brings.
	 */
	private void feed(String message, String... lines) throws Exception {
		// Only text added after this point counts, so an identical earlier message cannot satisfy
		// the wait.
		int before = messages().length();
		remote.append(lines);
		assertTrue(message, await(() -> messages().substring(before).contains(message)));
	}

	private Point pointer() {
		return MouseInfo.getPointerInfo().getLocation();
	}

	private void pointerMovesTo(int x, int y, String... lines) throws Exception {
		remote.append(lines);
		await(() -> pointer().equals(new Point(x, y)));
		assertEquals(new Point(x, y), pointer());
	}

	@Test
	public void startsOnTheEmulatorWithWiigee() throws Exception {
		// The log opens with the emulator stack's name and its L2CAP support.
		assertTrue(messages().startsWith("Stack de Bluetooth: emulator\n"
				+ "L2CAP suportado pela stack de Bluetooth: true\n"));
		List<String> menus = new ArrayList<String>();
		for (Component m : frame.getJMenuBar().getComponents()) {
			menus.add(((JMenu) m).getText());
		}
		assertEquals(List.of("Ficheiro", "Métodos", "Preferências"), menus);
		// Defaults: the first method, and the middle entry of both sensitivity lists (Média).
		assertEquals(List.of(0, 1, 1), selected());
		assertEquals(4, all(JList.class, frame.getContentPane()).get(0).getModel().getSize());
		assertTrue(frame.isShowing());
	}

	@Test
	public void connectsOnceARemoteIsThere() throws Exception {
		// A missing path, so the first connect finds no remote and leaves the button enabled for
		// another try.
		System.setProperty("wiimote.events", "/nonexistent/wiimote.txt");
		connect();
		assertTrue(messages().contains("Não foi detectado nenhum Wiimote!\n"));
		assertTrue(button("Ligar a Wiimote").isEnabled());

		// A new file sets the property again, so the second connect finds a remote and disables
		// the button.
		remote = new EventsFile();
		connect();
		assertFalse(button("Ligar a Wiimote").isEnabled());
		// The method starts at Rato, so one Plus must bring Acelerómetro, proving reports flow
		// after the retry.
		feed("Método mudado para: Acelerómetro", PLUS);
	}

	@Test
	public void controlMethodFromMenuAndRemote() throws Exception {
		connect();
		menu("Métodos", "Giroscópio");
		assertTrue(messages().endsWith("Método mudado para: Giroscópio\n"));
		selects(0, 3);
		// Choosing the method already in use is expected to add no message.
		String before = messages();
		menu("Métodos", "Giroscópio");
		assertEquals(before, messages());

		// Plus from the last method wraps to the first; Minus from the first wraps back to the
		// last.
		feed("Método mudado para: Rato", PLUS);
		selects(0, 0);
		feed("Método mudado para: Giroscópio", MINUS);
		selects(0, 3);
	}

	@Test
	public void movementSensitivityFromMenuAndRemote() throws Exception {
		connect();
		menu("Preferências", "Sensibilidade do movimento", "Alta (Rato Rápido)");
		assertTrue(messages().endsWith("Sensibilidade de Movimento mudada para: Alta\n"));
		selects(1, 2);
		// Up steps movement sensitivity down from Alta to Média; Down steps it back up.
		feed("Sensibilidade de Movimento mudada para: Média", UP);
		selects(1, 1);
		feed("Sensibilidade de Movimento mudada para: Alta", DOWN);
		selects(1, 2);
	}

	@Test
	public void clickSensitivityFromMenuAndRemote() throws Exception {
		connect();
		menu("Preferências", "Sensibilidade do clique", "Rápida (Clique rápido)");
		assertTrue(messages().endsWith("Sensibilidade de Clique mudada para: Rápida\n"));
		selects(2, 0);
		// Right steps click sensitivity from Rápida to Média; Left steps it back.
		feed("Sensibilidade de Clique mudada para: Média", RIGHT);
		selects(2, 1);
		feed("Sensibilidade de Clique mudada para: Rápida", LEFT);
		selects(2, 0);
	}

	/**
	 * Presses the button once for each row and checks that the list and the message follow.
	 */
	private void ring(String button, int list, String message, String[] names, int... rows) throws Exception {
		for (int row : rows) {
			// The trailing newline makes the name match whole, so a name that only starts the
			// logged one cannot pass.
			feed(message + names[row] + "\n", button);
			selects(list, row);
		}
	}

	@Test
	public void remoteButtonsWalkEachRingBothWays() throws Exception {
		connect();
		String[] methods = { "Rato", "Acelerómetro", "Infravermelhos", "Giroscópio" };
		// From the default Rato, Plus walks 1, 2, 3 and wraps to 0; Minus walks 3, 2, 1, 0.
		ring(PLUS, 0, "Método mudado para: ", methods, 1, 2, 3, 0);
		ring(MINUS, 0, "Método mudado para: ", methods, 3, 2, 1, 0);
		String[] movement = { "Baixa", "Média", "Alta" };
		// Starting at 1, Down goes to 2, wraps to 0, then 1; Up goes to 0, wraps to 2, then 1,
		// ending where it began. Click sensitivity below follows the same pattern.
		ring(DOWN, 1, "Sensibilidade de Movimento mudada para: ", movement, 2, 0, 1);
		ring(UP, 1, "Sensibilidade de Movimento mudada para: ", movement, 0, 2, 1);
		String[] clickSpeed = { "Rápida", "Média", "Lenta" };
		ring(RIGHT, 2, "Sensibilidade de Clique mudada para: ", clickSpeed, 2, 0, 1);
		ring(LEFT, 2, "Sensibilidade de Clique mudada para: ", clickSpeed, 0, 2, 1);
	}

	@Test
	public void aAndBClickTheLeftAndRightButtons() throws Exception {
		JFrame target = new JFrame();
		List<String> clicks = new CopyOnWriteArrayList<String>();
		JPanel panel = new JPanel();
		panel.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				clicks.add("press " + e.getButton());
			}

			public void mouseReleased(MouseEvent e) {
				clicks.add("release " + e.getButton());
			}
		});
		SwingUtilities.invokeAndWait(() -> {
			target.add(panel);
			// A window under the pointer receives the clicks; 800,600 below is its centre, 700 +
			// 200 / 2 and 500 + 200 / 2.
			target.setBounds(700, 500, 200, 200);
			target.setVisible(true);
		});
		robot.waitForIdle();
		robot.mouseMove(800, 600);
		connect();
		// 8 is A and 4 is B in this numbering; A is expected to press and release mouse button 1,
		// B button 3.
		remote.append("press 8", "release 8", "press 4", "release 4");
		// All four events must arrive before the window is disposed.
		await(() -> clicks.size() == 4);
		SwingUtilities.invokeAndWait(target::dispose);
		assertEquals(List.of("press 1", "release 1", "press 3", "release 3"), clicks);
	}

	@Test
	public void thePointerHoldsStillForTheClickTimeAfterAGoesDownAndUp() throws Exception {
		JFrame target = new JFrame();
		SwingUtilities.invokeAndWait(() -> {
			target.setBounds(700, 500, 200, 200);
			target.setVisible(true);
		});
		robot.waitForIdle();
		robot.mouseMove(800, 600);
		connect();
		menu("Métodos", "Acelerómetro");
		// Accelerometer control with the slow click setting, whose hold the timings below measure.
		menu("Preferências", "Sensibilidade do clique", "Lenta (Clique lento)");
		long start = System.currentTimeMillis();
		// A goes down; the reading that follows is expected to be held back.
		remote.append("press 8", "accel 3 3 0");
		Thread.sleep(300);
		assertEquals(new Point(800, 600), pointer());
		// Sleeps until 700 ms after the press, taken as past the slow hold; a new reading then
		// moves the pointer 15 pixels per axis for a reading of 3 at the middle movement
		// sensitivity.
		Thread.sleep(Math.max(0, start + 700 - System.currentTimeMillis()));
		pointerMovesTo(815, 615, "accel 3 3 0");

		start = System.currentTimeMillis();
		// Releasing A is expected to start the same hold again.
		remote.append("release 8", "accel 3 3 0");
		Thread.sleep(300);
		assertEquals(new Point(815, 615), pointer());
		Thread.sleep(Math.max(0, start + 700 - System.currentTimeMillis()));
		pointerMovesTo(830, 630, "accel 3 3 0");
		SwingUtilities.invokeAndWait(target::dispose);
	}

	@Test
	public void accelerometerMovesThePointerByTheScaledReading() throws Exception {
		connect();
		menu("Métodos", "Acelerómetro");
		menu("Preferências", "Sensibilidade do movimento", "Alta (Rato Rápido)");
		// Worked: x 3 gives 3 * 25 / 3 = 25 and y -2 gives -50 / 3 = -16.67, truncated toward zero
		// to -16, so 400,300 ends at 425,284; z 9 does not show in the result.
		robot.mouseMove(400, 300);
		// 5 * sensitivity 5 / 3 per unit, truncated
		pointerMovesTo(425, 284, "accel 3 -2 9");
	}

	@Test
	public void infraredPutsThePointerOnTheMeanOfThePointsMirrored() throws Exception {
		connect();
		menu("Métodos", "Infravermelhos");
		// Placed far from the expected spot so the wait passes only once the IR report is applied.
		robot.mouseMove(10, 10);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// each point shifted by twice its size; x mirrored, y not
		double x1 = screen.width - (212 - 6) / 1024.0 * screen.width;
		double x2 = screen.width - (400 - 0) / 1024.0 * screen.width;
		double y1 = (390 - 6) / 768.0 * screen.height;
		double y2 = 576 / 768.0 * screen.height;
		// Each coordinate is truncated before the two are summed and halved with integer division,
		// e.g. (1533 + 1170) / 2 = 1351.
		pointerMovesTo((int) (((int) x1 + (int) x2) / 2), (int) (((int) y1 + (int) y2) / 2),
				"ir 212 390 3 400 576 0");
	}

	@Test
	public void gyroscopeMovesThePointerByTheRotationSpeed() throws Exception {
		connect();
		menu("Métodos", "Giroscópio");
		// psi 12 / 3 gives +4 on x; phi -6 / 3 gives -2, applied to y as +2; theta is 0 here, so
		// it adds nothing.
		robot.mouseMove(400, 300);
		// reading / 3 at the middle sensitivity; y grows downward
		pointerMovesTo(404, 302, "gyro 12 0 -6");
	}

	@Test
	public void calibrationTakesTheMeanOfTheGyroscopeReadings() throws Exception {
		connect();
		// Calibrating just after connecting, before any gyroscope report, is expected to fail with
		// this message.
		click("Calibrar Giroscópio");
		assertTrue(messages().endsWith("Giroscópio não foi calibrado!\nJá efectuou a ligação ao Wiimote "
				+ "ou tem o WiiMotionPlus ligado?\n"));

		// psi 10, 12, 14 and phi 4, 6, 8 have means 12 and 6; Plus is appended last only so its
		// message marks that all three readings were taken.
		feed("Método mudado para: Acelerómetro", "gyro 10 0 4", "gyro 12 0 6", "gyro 14 0 8", PLUS);
		menu("Preferências", "Calibrar Giroscópio");
		assertTrue(messages().endsWith("Giroscópio calibrado!\n"));

		menu("Métodos", "Giroscópio");
		// (21 - 12) / 3 = 3 on x and (3 - 6) / 3 = -1 on phi, applied as +1 on y: 400,300 moves to
		// 403,301.
		robot.mouseMove(400, 300);
		// (reading - offset) / 3, offsets 12 and 6
		pointerMovesTo(403, 301, "gyro 21 0 3");
	}

	@Test
	public void theVirtualKeyboardIsMadeOnceAndShownAgain() throws Exception {
		// The new keyboard is found as the only window that appears between this list and the one
		// after the click.
		List<Window> before = Arrays.asList(Window.getWindows());
		click("Mostrar Teclado Virtual");
		List<Window> made = new ArrayList<Window>(Arrays.asList(Window.getWindows()));
		made.removeAll(before);
		assertEquals(1, made.size());
		VirtualKeyboard vk = (VirtualKeyboard) made.get(0);
		assertTrue(vk.isShowing());

		// A window-closing event is expected to hide the keyboard; the menu item then shows the
		// same instance, and the window count proves none was made.
		SwingUtilities.invokeAndWait(() -> vk.dispatchEvent(new WindowEvent(vk, WindowEvent.WINDOW_CLOSING)));
		assertFalse(vk.isShowing());
		menu("Ficheiro", "Mostrar Teclado Virtual");
		assertTrue(vk.isShowing());
		assertEquals(before.size() + 1, Window.getWindows().length);
		SwingUtilities.invokeAndWait(vk::dispose);
	}
}
