/*
 * Button event subtype for a press; it adds nothing to ButtonEvent beyond its type.
 */
package pt.elrerio.estig.wiimandoplus.event;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

public class ButtonPressedEvent extends ButtonEvent {

	private static final long serialVersionUID = -7546336495866501801L;

	public ButtonPressedEvent(Wiimote source, int button) {
		super(source, button);
	}

}
