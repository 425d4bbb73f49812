package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventObject;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

/**
 * Holds one acceleration reading; units are whatever the sender supplies.
 */
public class AccelerationEvent extends EventObject{

	private static final long serialVersionUID = 5092717416583301246L;
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	double x, y, z;

	/**
	 * Argument order is x, y, z.
	 */
	public AccelerationEvent(Wiimote source, double x, double y, double z) {
		// EventObject rejects a null source, so a reading always names the remote that sent it.
		super(source);
		this.x = x;this.y = y; this.z = z;
	}
}
