/*
 * Checks that Wiimote_wiigee turns the remote's reports into the program's own events. One test
 * connects through the file named by wiimote.events, appends one line of each kind and takes the
 * events back from a shared queue; the other calls infraredReceived directly with a wiigee
 * infrared event to check how the slots are packed. All the listeners that listened() registers
 * push into the same queue, so the queue's order is the order in which events were handed on.
 */
package pt.elrerio.estig.wiimandoplus.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import pt.elrerio.estig.wiimandoplus.EventsFile;
import pt.elrerio.estig.wiimandoplus.event.AccelerationEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent;
import pt.elrerio.estig.wiimandoplus.event.InfraredEvent;
import pt.elrerio.estig.wiimandoplus.event.RotationSpeedEvent;

public class Wiimote_wiigeeTest {

	/**
	 * Unbounded and thread-safe: listeners add to it from the remote's daemon thread while the
	 * test thread takes from it with a timeout.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

	/**
	 * Builds an unconnected Wiimote_wiigee whose four kinds of listener all feed the queue; each
	 * test decides whether to connect.
	 */
	private Wiimote_wiigee listened() {
		Wiimote_wiigee wiimote = new Wiimote_wiigee();
		wiimote.addAccelerationListener(events::add);
		wiimote.addInfraredListener(events::add);
		wiimote.addRotationSpeedListener(events::add);
		wiimote.addButtonListener(new ButtonListener() {
			public void buttonPressed(ButtonPressedEvent bp) {
				events.add(bp);
			}

			public void buttonReleased(ButtonReleasedEvent br) {
				events.add(br);
			}
		});
		return wiimote;
	}

	/**
	 * Gives null after five seconds with no event, so a missing event ends the test with a
	 * NullPointerException on the getter instead of hanging.
	 */
	private Object next() throws InterruptedException {
		return events.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void handsOnEveryReportOfTheRemote() throws Exception {
		EventsFile file = new EventsFile();
		// Appended before connect, so it lies before the point the remote starts reading from; the
		// first event taken below is expected to be the 1.5 reading, not this one.
		file.append("accel 9 9 9");
		Wiimote_wiigee wiimote = listened();
		wiimote.connect();
		assertTrue(wiimote.isConnected());
		// One line of each kind; the asserts below take them in this same order because the lines
		// are handed on one by one on a single thread.
		file.append("accel 1.5 -2 3", "press 0x1000", "release 8", "ir 100 200 3 300 400 5",
				"gyro 1 2 3");

		AccelerationEvent accel = (AccelerationEvent) next();
		assertEquals(1.5, accel.getX(), 0);
		assertEquals(-2, accel.getY(), 0);
		// The source is expected to be the Wiimote_wiigee wrapper itself.
		assertEquals(wiimote, accel.getSource());
		assertEquals(0x1000, ((ButtonPressedEvent) next()).getButton());
		assertEquals(8, ((ButtonReleasedEvent) next()).getButton());
		// Each row is x, y, size, in the order written on the line.
		assertArrayEquals(new int[][] { { 100, 200, 3 }, { 300, 400, 5 } },
				((InfraredEvent) next()).getIrPoints());
		RotationSpeedEvent rotation = (RotationSpeedEvent) next();
		assertEquals(1, rotation.getPsi(), 0);
		assertEquals(2, rotation.getTheta(), 0);
		assertEquals(3, rotation.getPhi(), 0);
	}

	@Test
	public void packsTheValidInfraredSlotsAndSendsNothingWhenNoneIs() throws Exception {
		Wiimote_wiigee wiimote = listened();
		int[][] coordinates = { { 1, 2 }, { 3, 4 }, { 5, 6 }, { 7, 8 } };
		int[] sizes = { 1, 2, 3, 4 };
		// Only slots 1 and 3 are valid; each expected row is that slot's coordinates with its size
		// appended, packed from index 0, e.g. slot 1 gives {3, 4, 2}.
		wiimote.infraredReceived(new org.wiigee.event.InfraredEvent(
				new boolean[] { false, true, false, true }, coordinates, sizes));
		assertArrayEquals(new int[][] { { 3, 4, 2 }, { 7, 8, 4 } },
				((InfraredEvent) events.poll()).getIrPoints());

		// new boolean[4] is all false: with no valid slot, no event at all is expected, not an
		// empty one.
		wiimote.infraredReceived(new org.wiigee.event.InfraredEvent(new boolean[4], coordinates, sizes));
		assertNull(events.poll());
	}
}
