/*
 * Event that carries a Wiimote's infrared points as an int array of arrays.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventObject;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

public class InfraredEvent extends EventObject{
	
	private static final long serialVersionUID = -5474156975442110587L;
	public int[][] getIrPoints() {
		return irPoints;
	}

	/**
	 * The same array reference is stored and returned by the getter; it is not copied.
	 */
	int[][] irPoints;

	public InfraredEvent(Wiimote source, int[][] pontos) {
		super(source);
		this.irPoints = pontos;
	}

}
