/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.wiiusejevents.physicalevents;

/**
 * The buttons just pressed and just released, as bit masks: Two 0x0001, One 0x0002, B 0x0004,
 * A 0x0008, Minus 0x0010, Home 0x0080, Left 0x0100, Right 0x0200, Down 0x0400, Up 0x0800,
 * Plus 0x1000.
 */
public class WiimoteButtonsEvent {

	private final int justPressed, justReleased;

	/**
	 * Holds only the buttons pressed and released. Wiiusej's event also holds the buttons held
	 * down, with methods such as isButtonAHeld.
	 */
	public WiimoteButtonsEvent(int justPressed, int justReleased) {
		this.justPressed = justPressed;
		this.justReleased = justReleased;
	}

	public boolean isButtonTwoJustPressed() { return (justPressed & 0x0001) != 0; }
	public boolean isButtonOneJustPressed() { return (justPressed & 0x0002) != 0; }
	public boolean isButtonBJustPressed() { return (justPressed & 0x0004) != 0; }
	public boolean isButtonAJustPressed() { return (justPressed & 0x0008) != 0; }
	public boolean isButtonMinusJustPressed() { return (justPressed & 0x0010) != 0; }
	public boolean isButtonHomeJustPressed() { return (justPressed & 0x0080) != 0; }
	public boolean isButtonLeftJustPressed() { return (justPressed & 0x0100) != 0; }
	public boolean isButtonRightJustPressed() { return (justPressed & 0x0200) != 0; }
	public boolean isButtonDownJustPressed() { return (justPressed & 0x0400) != 0; }
	public boolean isButtonUpJustPressed() { return (justPressed & 0x0800) != 0; }
	public boolean isButtonPlusJustPressed() { return (justPressed & 0x1000) != 0; }

	public boolean isButtonTwoJustReleased() { return (justReleased & 0x0001) != 0; }
	public boolean isButtonOneJustReleased() { return (justReleased & 0x0002) != 0; }
	public boolean isButtonBJustReleased() { return (justReleased & 0x0004) != 0; }
	public boolean isButtonAJustReleased() { return (justReleased & 0x0008) != 0; }
	public boolean isButtonMinusJustReleased() { return (justReleased & 0x0010) != 0; }
	public boolean isButtonHomeJustReleased() { return (justReleased & 0x0080) != 0; }
	public boolean isButtonLeftJustReleased() { return (justReleased & 0x0100) != 0; }
	public boolean isButtonRightJustReleased() { return (justReleased & 0x0200) != 0; }
	public boolean isButtonDownJustReleased() { return (justReleased & 0x0400) != 0; }
	public boolean isButtonUpJustReleased() { return (justReleased & 0x0800) != 0; }
	public boolean isButtonPlusJustReleased() { return (justReleased & 0x1000) != 0; }
}
