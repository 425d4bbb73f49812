/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public class AccelerationEvent {

	private final double x, y, z;

	public AccelerationEvent(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
