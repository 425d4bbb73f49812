package pt.elrerio.estig.wiimandoplus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

/**
 * The stand-in remote's file, named by the system property wiimote.events, for the tests to feed.
 */
public class EventsFile {

	private final File file;

	public EventsFile() throws IOException {
		file = File.createTempFile("wiimote", ".txt");
		file.deleteOnExit();
		// The property is global, so any later connect follows the file of the most recent
		// EventsFile.
		System.setProperty("wiimote.events", file.getPath());
	}

	public void append(String... lines) throws IOException {
		Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
	}

	/**
	 * Waits up to five seconds for the condition; false if it never held.
	 */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		// 500 tries of 10 ms give the five seconds; the condition is checked once more after the
		// last sleep.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		return condition.getAsBoolean();
	}
}
