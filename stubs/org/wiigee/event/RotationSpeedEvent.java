/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

public class RotationSpeedEvent {

	private final double psi, theta, phi;

	public RotationSpeedEvent(double psi, double theta, double phi) {
		this.psi = psi;
		this.theta = theta;
		this.phi = phi;
	}

	public double getPsi() {
		return psi;
	}

	public double getTheta() {
		return theta;
	}

	public double getPhi() {
		return phi;
	}
}
