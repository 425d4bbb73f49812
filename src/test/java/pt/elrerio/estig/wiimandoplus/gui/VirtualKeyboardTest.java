/*
 * Checks that VirtualKeyboard's keys type into a field in another frame while the keyboard window
 * itself never takes focus. The field records each key press except Shift's own as its key text,
 * prefixed with "Shift+" when Shift is held; keyboard keys are clicked on the event thread and the
 * record is compared with the expected sequence.
 */
package pt.elrerio.estig.wiimandoplus.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Robot;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pt.elrerio.estig.wiimandoplus.EventsFile;

public class VirtualKeyboardTest {

	private VirtualKeyboard vk;

	private JButton key(String label) {
		// Searches only the direct children of the content pane, by exact label; the empty label
		// is the key expected to send Space.
		for (Component c : vk.getContentPane().getComponents()) {
			if (c instanceof JButton && ((JButton) c).getText().equals(label)) {
				return (JButton) c;
			}
		}
		throw new AssertionError("no key " + label);
	}

	private void press(String... labels) throws Exception {
		for (String label : labels) {
			SwingUtilities.invokeAndWait(() -> key(label).doClick());
		}
	}

	@Test
	public void typesIntoTheFocusedWindowWithoutTakingTheFocus() throws Exception {
		JFrame target = new JFrame();
		JTextField field = new JTextField();
		List<String> keys = new CopyOnWriteArrayList<String>();
		field.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Shift's own presses are skipped, so only its state on other keys shows.
				if (e.getKeyCode() != KeyEvent.VK_SHIFT) {
					keys.add((e.isShiftDown() ? "Shift+" : "") + KeyEvent.getKeyText(e.getKeyCode()));
				}
			}
		});
		SwingUtilities.invokeAndWait(() -> {
			target.add(field);
			target.setBounds(300, 500, 300, 80);
			target.setVisible(true);
			vk = new VirtualKeyboard();
			vk.setLocation(0, 0);
			vk.setVisible(true);
		});
		Robot robot = new Robot();
		// The pointer goes over the field, inside the frame at 300 to 600 by 500 to 580.
		robot.mouseMove(450, 540);
		robot.waitForIdle();
		field.requestFocus();
		assertTrue(EventsFile.await(field::isFocusOwner));

		press("h", "i", "Caps Lock");
		// Caps Lock on turns its label red and makes the A key send a shifted A.
		assertEquals(Color.RED, key("Caps Lock").getForeground());
		press("A");
		EventsFile.await(() -> field.getText().equals("hiA"));
		assertEquals("hiA", field.getText());
		// The '=' key is expected to send Shift with the 0 key.
		press("=");
		press("Caps Lock", "a", "", "Back", "http://", "www.", ".com", ".pt");
		assertTrue(EventsFile.await(() -> keys.size() == 25));
		assertEquals(List.of("H", "I", "Shift+A", "Shift+0", "A", "Space", "Backspace", "H", "T", "T",
				"P", "Shift+Period", "Shift+7", "Shift+7", "W", "W", "W", "Period", "Period", "C", "O",
				"M", "Period", "P", "T"), keys);
		// Focus stays with the field throughout; the keyboard window never gets it.
		assertTrue(field.isFocusOwner());
		assertFalse(vk.isFocused());
		SwingUtilities.invokeAndWait(() -> {
			vk.dispose();
			target.dispose();
		});
	}
}
