/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInRemote;
import wiiusej.values.GForce;
import wiiusej.values.IRSource;
import wiiusej.wiiusejevents.physicalevents.IREvent;
import wiiusej.wiiusejevents.physicalevents.MotionSensingEvent;
import wiiusej.wiiusejevents.physicalevents.WiimoteButtonsEvent;
import wiiusej.wiiusejevents.utils.WiimoteListener;

/**
 * The remote, on the stand-in remote's reports. Acceleration and IR reports are handed on only
 * once motion sensing and IR tracking are activated; MotionPlus reports never are.
 */
public class Wiimote extends StandInRemote {

	private boolean motionSensing, irTracking;
	private final List<WiimoteListener> listeners = new CopyOnWriteArrayList<>();

	Wiimote() throws IOException {
		super();
	}

	/**
	 * Only sets a flag that acceleration checks, whereas wiiusej asks its native library to turn
	 * motion sensing on in the remote.
	 */
	public void activateMotionSensing() {
		motionSensing = true;
	}

	/**
	 * Likewise only a flag, checked by infrared, rather than a command to the remote.
	 */
	public void activateIRTRacking() {
		irTracking = true;
	}

	public void addWiiMoteEventListeners(WiimoteListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void pressed(int buttons) {
		for (WiimoteListener listener : listeners) {
			listener.onButtonsEvent(new WiimoteButtonsEvent(buttons, 0));
		}
	}

	@Override
	protected void released(int buttons) {
		for (WiimoteListener listener : listeners) {
			listener.onButtonsEvent(new WiimoteButtonsEvent(0, buttons));
		}
	}

	@Override
	protected void acceleration(double x, double y, double z) {
		if (!motionSensing) {
			return;
		}
		for (WiimoteListener listener : listeners) {
			listener.onMotionSensingEvent(new MotionSensingEvent(new GForce((float) x, (float) y, (float) z)));
		}
	}

	@Override
	protected void infrared(int[][] points) {
		if (!irTracking) {
			return;
		}
		IRSource[] sources = new IRSource[points.length];
		for (int i = 0; i < points.length; i++) {
			sources[i] = new IRSource(points[i][0], points[i][1], points[i][2]);
		}
		for (WiimoteListener listener : listeners) {
			listener.onIrEvent(new IREvent(sources));
		}
	}

	@Override
	protected void rotationSpeed(double psi, double theta, double phi) {
	}
}
