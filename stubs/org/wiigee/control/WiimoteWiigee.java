/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.control;

import java.io.IOException;

import org.wiigee.device.Wiimote;

import standin.StandInRemote;

public class WiimoteWiigee {

	/**
	 * @return the stand-in remote, following its file, or null when none is found
	 */
	public Wiimote getDevice() throws IOException {
		if (!StandInRemote.found()) {
			return null;
		}
		Wiimote device = new Wiimote();
		device.start();
		return device;
	}
}
