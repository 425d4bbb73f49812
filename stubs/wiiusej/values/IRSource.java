/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.values;

public class IRSource {

	private final int x, y, size;

	public IRSource(int x, int y, int size) {
		this.x = x;
		this.y = y;
		this.size = size;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getSize() {
		return size;
	}
}
