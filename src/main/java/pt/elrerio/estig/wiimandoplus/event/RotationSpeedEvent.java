/*
 * Event that carries three rotation-speed values from a Wiimote, psi, theta and phi, which the
 * constructor sets.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventObject;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

public class RotationSpeedEvent extends EventObject{

	private static final long serialVersionUID = -7245641792237758668L;
	public double getPsi() {
		return psi;
	}

	public double getTheta() {
		return theta;
	}

	public double getPhi() {
		return phi;
	}

	/**
	 * Package-private and not final, so classes in this package can change them after
	 * construction.
	 */
	double psi, theta, phi;

	public RotationSpeedEvent(Wiimote source, double psi, double theta, double phi) {
		super(source);
		this.psi = psi;this.theta = theta; this.phi = phi;
	}
}
