/*
 * Receives button events through separate callbacks for presses and releases.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventListener;

public interface ButtonListener extends EventListener {

	public void buttonPressed(ButtonPressedEvent bp);
	public void buttonReleased(ButtonReleasedEvent br);
}
