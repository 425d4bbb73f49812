/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public interface RotationListener {

	void rotationReceived(RotationEvent event);

	void rotationSpeedReceived(RotationSpeedEvent event);
}
