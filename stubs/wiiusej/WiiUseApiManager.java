/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej;

import java.io.IOException;

import standin.StandInRemote;

public class WiiUseApiManager {

	public static final int WIIUSE_STACK_MS = 1;

	/**
	 * @return the stand-in remote, following its file, when one is found and asked for; else none
	 */
	public static Wiimote[] getWiimotes(int nb, boolean rumble, int stackType) throws IOException {
		// Returns one remote at most, whatever nb is, and ignores rumble and stackType; wiiusej
		// connects up to nb remotes.
		if (nb < 1 || !StandInRemote.found()) {
			return new Wiimote[0];
		}
		Wiimote wiimote = new Wiimote();
		wiimote.start();
		return new Wiimote[] { wiimote };
	}
}
