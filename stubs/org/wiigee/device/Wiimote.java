/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.device;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.wiigee.event.AccelerationEvent;
import org.wiigee.event.AccelerationListener;
import org.wiigee.event.ButtonListener;
import org.wiigee.event.ButtonPressedEvent;
import org.wiigee.event.ButtonReleasedEvent;
import org.wiigee.event.InfraredEvent;
import org.wiigee.event.InfraredListener;
import org.wiigee.event.RotationListener;
import org.wiigee.event.RotationSpeedEvent;

import standin.StandInRemote;

/**
 * The remote, on the stand-in remote's reports. IR and MotionPlus reports are handed on only once
 * the camera and the MotionPlus are enabled.
 */
public class Wiimote extends StandInRemote {

	private boolean infraredCamera, wiiMotionPlus;
	private final List<AccelerationListener> accelerationListeners = new CopyOnWriteArrayList<>();
	private final List<ButtonListener> buttonListeners = new CopyOnWriteArrayList<>();
	private final List<InfraredListener> infraredListeners = new CopyOnWriteArrayList<>();
	private final List<RotationListener> rotationListeners = new CopyOnWriteArrayList<>();

	public Wiimote() throws IOException {
		super();
	}

	public void setInfraredCameraEnabled(boolean enabled, byte mode) {
		infraredCamera = enabled;
	}

	public void setWiiMotionPlusEnabled(boolean enabled) {
		wiiMotionPlus = enabled;
	}

	// The stand-in has no gesture recognition, so the gesture buttons are taken and ignored.
	public void setRecognitionButton(int button) {
	}

	public void setCloseGestureButton(int button) {
	}

	public void setTrainButton(int button) {
	}

	public void addAccelerationListener(AccelerationListener listener) {
		accelerationListeners.add(listener);
	}

	public void addButtonListener(ButtonListener listener) {
		buttonListeners.add(listener);
	}

	public void addInfraredListener(InfraredListener listener) {
		infraredListeners.add(listener);
	}

	public void addRotationListener(RotationListener listener) {
		rotationListeners.add(listener);
	}

	@Override
	protected void pressed(int button) {
		for (ButtonListener listener : buttonListeners) {
			listener.buttonPressReceived(new ButtonPressedEvent(button));
		}
	}

	@Override
	protected void released(int button) {
		for (ButtonListener listener : buttonListeners) {
			listener.buttonReleaseReceived(new ButtonReleasedEvent(button));
		}
	}

	@Override
	protected void acceleration(double x, double y, double z) {
		for (AccelerationListener listener : accelerationListeners) {
			listener.accelerationReceived(new AccelerationEvent(x, y, z));
		}
	}

	/**
	 * The points fill the camera's four slots from the first; the slots after them are not valid.
	 */
	@Override
	protected void infrared(int[][] points) {
		if (!infraredCamera) {
			return;
		}
		boolean[] valids = new boolean[4];
		int[][] coordinates = new int[4][2];
		int[] sizes = new int[4];
		for (int i = 0; i < points.length; i++) {
			valids[i] = true;
			coordinates[i][0] = points[i][0];
			coordinates[i][1] = points[i][1];
			sizes[i] = points[i][2];
		}
		for (InfraredListener listener : infraredListeners) {
			listener.infraredReceived(new InfraredEvent(valids, coordinates, sizes));
		}
	}

	@Override
	protected void rotationSpeed(double psi, double theta, double phi) {
		if (!wiiMotionPlus) {
			return;
		}
		for (RotationListener listener : rotationListeners) {
			listener.rotationSpeedReceived(new RotationSpeedEvent(psi, theta, phi));
		}
	}
}
