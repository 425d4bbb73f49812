package standin;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the Wii Remote itself, a device this machine doesn't have; the wiigee and wiiusej
 * stand-ins build their remotes on it.
 * <p>
 * The system property wiimote.events names a text file. From its end as it is at the connection,
 * the remote follows it like tail -f, and each line appended is one report, handed on in order on
 * the remote's own daemon thread:
 * <pre>
 * press N | release N        button N (WIIMOTE_BUTTON_* numbering, decimal or 0x hex)
 * accel X Y Z                one acceleration reading
 * ir X Y SIZE [X Y SIZE ...] up to four IR points
 * gyro PSI THETA PHI         one MotionPlus rotation speed reading
 * </pre>
 * A line it can't read is reported on standard error and skipped.
 */
public abstract class StandInRemote implements Runnable {

	private static final String EVENTS = "wiimote.events";

	private final RandomAccessFile in;

	/**
	 * True when the file named by wiimote.events exists, that is when a remote is found.
	 */
	public static boolean found() {
		String name = System.getProperty(EVENTS);
		return name != null && new File(name).isFile();
	}

	protected StandInRemote() throws IOException {
		in = new RandomAccessFile(System.getProperty(EVENTS), "r");
		in.seek(in.length());
	}

	/**
	 * Starts following the file on a daemon thread.
	 */
	public void start() {
		Thread thread = new Thread(this, "stand-in remote");
		thread.setDaemon(true);
		thread.start();
	}

	protected abstract void pressed(int button);

	protected abstract void released(int button);

	protected abstract void acceleration(double x, double y, double z);

	/**
	 * @param points one row per point: x, y, size
	 */
	protected abstract void infrared(int[][] points);

	protected abstract void rotationSpeed(double psi, double theta, double phi);

	@Override
	public void run() {
		StringBuilder line = new StringBuilder();
		try {
			while (true) {
				int c = in.read();
				if (c < 0) {
					Thread.sleep(10);
				} else if (c == '\n') {
					report(line.toString().trim());
					line.setLength(0);
				} else {
					line.append((char) c);
				}
			}
		} catch (IOException | InterruptedException e) {
			System.err.println("stand-in remote stopped: " + e);
		}
	}

	private void report(String line) {
		String[] w = line.split("\\s+");
		double[] v = new double[w.length - 1];
		try {
			for (int i = 1; i < w.length; i++) {
				v[i - 1] = w[i].startsWith("0x") ? Integer.parseInt(w[i].substring(2), 16)
						: Double.parseDouble(w[i]);
			}
		} catch (NumberFormatException e) {
			v = new double[0];
		}
		if ((w[0].equals("press") || w[0].equals("release")) && v.length == 1 && v[0] == (int) v[0]) {
			if (w[0].equals("press")) {
				pressed((int) v[0]);
			} else {
				released((int) v[0]);
			}
		} else if (w[0].equals("accel") && v.length == 3) {
			acceleration(v[0], v[1], v[2]);
		} else if (w[0].equals("gyro") && v.length == 3) {
			rotationSpeed(v[0], v[1], v[2]);
		} else if (w[0].equals("ir") && v.length > 0 && v.length <= 12 && v.length % 3 == 0) {
			int[][] points = new int[v.length / 3][3];
			for (int i = 0; i < v.length; i++) {
				points[i / 3][i % 3] = (int) v[i];
			}
			infrared(points);
		} else {
			System.err.println("stand-in remote: can't read \"" + line + "\"");
		}
	}
}
