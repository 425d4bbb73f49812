/*
 * Button event subtype for a release; only its type tells it apart from a press.
 */
package pt.elrerio.estig.wiimandoplus.event;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

public class ButtonReleasedEvent extends ButtonEvent {

	private static final long serialVersionUID = 3979792807255144672L;

	public ButtonReleasedEvent(Wiimote source, int button) {
		super(source, button);
	}

}
