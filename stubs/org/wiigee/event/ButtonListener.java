/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public interface ButtonListener {

	void buttonPressReceived(ButtonPressedEvent event);

	void buttonReleaseReceived(ButtonReleasedEvent event);
}
