/*
 * Callback interface that receives each rotation speed event sent to it.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventListener;

public interface RotationSpeedListener extends EventListener {

	public void rotationSpeedReceived(RotationSpeedEvent event);
}
