/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public interface AccelerationListener {

	void accelerationReceived(AccelerationEvent event);

	void motionStartReceived(MotionStartEvent event);

	void motionStopReceived(MotionStopEvent event);
}
