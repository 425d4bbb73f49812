/*
 * Checks that Wiimote_wiiusej hands button, acceleration and infrared reports to the program's
 * listeners using wiigee's button numbers, and that connect throws NoWiimoteAvailable when no
 * remote file exists. The listeners run on the remote's thread, so they record into copy-on-write
 * lists that the test thread reads.
 */
package pt.elrerio.estig.wiimandoplus.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import pt.elrerio.estig.wiimandoplus.EventsFile;
import pt.elrerio.estig.wiimandoplus.event.ButtonListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent;
import pt.elrerio.estig.wiimandoplus.exceptions.NoWiimoteAvailable;

public class Wiimote_wiiusejTest {

	/**
	 * Written on the remote's thread and read on the test thread.
	 */
	private final List<String> events = new CopyOnWriteArrayList<String>();

	@Test
	public void handsOnButtonsAccelerationAndInfraredUnderWiigeesCodes() throws Exception {
		EventsFile file = new EventsFile();
		Wiimote_wiiusej wiimote = new Wiimote_wiiusej();
		wiimote.addAccelerationListener(e -> events.add("accel " + e.getX() + " " + e.getY()));
		wiimote.addButtonListener(new ButtonListener() {
			public void buttonPressed(ButtonPressedEvent bp) {
				events.add("press " + bp.getButton());
			}

			public void buttonReleased(ButtonReleasedEvent br) {
				events.add("release " + br.getButton());
			}
		});
		List<int[][]> infrared = new CopyOnWriteArrayList<int[][]>();
		wiimote.addInfraredListener(e -> infrared.add(e.getIrPoints()));
		wiimote.connect();
		assertTrue(wiimote.isConnected());

		// A and Minus at once, then Plus, Up and Right
		file.append("press 0x0018", "release 0x0018", "press 0x1a00", "accel 0.5 -1 2",
				"ir 10 20 3 30 40 5");
		// The IR line is the last one appended, so once its points arrive every earlier report has
		// been recorded.
		assertTrue(EventsFile.await(() -> infrared.size() == 1));
		// Each set bit of a mask becomes its own event: 0x0018 gives 8 then 16, and 0x1a00 gives
		// 4096, 512, 2048 in that order; -1 prints as -1.0 because the getter returns a double.
		assertEquals(List.of("press 8", "press 16", "release 8", "release 16", "press 4096",
				"press 512", "press 2048", "accel 0.5 -1.0"), events);
		assertArrayEquals(new int[][] { { 10, 20, 3 }, { 30, 40, 5 } }, infrared.get(0));
	}

	@Test(expected = NoWiimoteAvailable.class)
	public void withoutARemoteConnectFails() throws Exception {
		// A path that is not a file, so no remote is found and connect throws.
		System.setProperty("wiimote.events", "/nonexistent/wiimote.txt");
		new Wiimote_wiiusej().connect();
	}
}
