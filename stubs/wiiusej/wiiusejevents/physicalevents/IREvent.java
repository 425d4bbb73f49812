/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.wiiusejevents.physicalevents;

import wiiusej.values.IRSource;

public class IREvent {

	private final IRSource[] points;

	public IREvent(IRSource[] points) {
		this.points = points;
	}

	public IRSource[] getIRPoints() {
		return points;
	}
}
