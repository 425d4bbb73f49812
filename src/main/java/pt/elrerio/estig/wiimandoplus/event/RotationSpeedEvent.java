package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventObject;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

/**
 * Holds three rotation speed values; units are whatever the sender supplies.
 */
public class RotationSpeedEvent extends EventObject{

	private static final long serialVersionUID = -7245641792237758668L;
	public double getPsi() {
		return ps;
	}

	public double getTheta() {
		return th;
	}

	public double getPhi() {
		return ph;
	}

	double ps, th, ph;

	/**
	 * Argument order is psi, theta, phi.
	 */
	public RotationSpeedEvent(Wiimote source, double psi, double theta, double phi) {
		super(source);
		this.ps = psi;this.th = theta; this.ph = phi;
	}
}
