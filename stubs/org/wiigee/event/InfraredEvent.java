/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

/**
 * The camera's four slots: whether each is valid, its x and y, and its size.
 */
public class InfraredEvent {

	private final boolean[] valids;
	private final int[][] coordinates;
	private final int[] sizes;

	public InfraredEvent(boolean[] valids, int[][] coordinates, int[] sizes) {
		this.valids = valids;
		this.coordinates = coordinates;
		this.sizes = sizes;
	}

	public boolean[] getValids() {
		return valids;
	}

	public int[][] getCoordinates() {
		return coordinates;
	}

	public int[] getSize() {
		return sizes;
	}

	public boolean isValid(int slot) {
		return valids[slot];
	}
}
