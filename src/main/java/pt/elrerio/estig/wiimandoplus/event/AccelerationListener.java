/*
 * Callback interface that receives each acceleration event sent to it.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventListener;

public interface AccelerationListener extends EventListener{

	public void accelerationReceived(AccelerationEvent event);
}
