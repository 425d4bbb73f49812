/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public class ButtonReleasedEvent {

	private final int button;

	public ButtonReleasedEvent(int button) {
		this.button = button;
	}

	public int getButton() {
		return button;
	}
}
