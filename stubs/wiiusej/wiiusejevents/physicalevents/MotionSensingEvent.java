/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.wiiusejevents.physicalevents;

import wiiusej.values.GForce;

/**
 * Carries only the gforce, while wiiusej's event also gives orientation and raw acceleration.
 */
public class MotionSensingEvent {

	private final GForce gforce;

	public MotionSensingEvent(GForce gforce) {
		this.gforce = gforce;
	}

	public GForce getGforce() {
		return gforce;
	}
}
