/*
 * Callback interface that receives each infrared event with its point array.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventListener;

public interface InfraredListener extends EventListener {

	public void infraredReceived(InfraredEvent event);
	
}
