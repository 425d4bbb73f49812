/*
 * Checked IOException subtype named for when no Wiimote is available; it carries only a message.
 */
package pt.elrerio.estig.wiimandoplus.exceptions;

import java.io.IOException;

public class NoWiimoteAvailable extends IOException{

	private static final long serialVersionUID = -4194970751230710143L;

	public NoWiimoteAvailable(String message) {
		super(message);
	}

}
