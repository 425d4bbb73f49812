/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.values;

public class GForce {

	private final float x, y, z;

	public GForce(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}
}
