/*
 * Event that carries a Wiimote as its source and an int button code. The press and release
 * subclasses share this code and its mask constants.
 */
package pt.elrerio.estig.wiimandoplus.event;

import java.util.EventObject;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;

public class ButtonEvent extends EventObject {

	public static final long serialVersionUID = -472427584881422262L;
	
	/**
	 * Each constant is a distinct single bit, so codes can be combined with | and tested with &.
	 */
	public static final short WIIMOTE_BUTTON_TWO       = 0x0001;	
	public static final short WIIMOTE_BUTTON_ONE       = 0x0002;
	public static final short WIIMOTE_BUTTON_B         = 0x0004;
	public static final short WIIMOTE_BUTTON_A         = 0x0008;
	public static final short WIIMOTE_BUTTON_MINUS     = 0x0010;
	public static final short WIIMOTE_BUTTON_ZACCEL_BIT6 = 0x0020;
	public static final short WIIMOTE_BUTTON_ZACCEL_BIT7 = 0x0040;
	public static final short WIIMOTE_BUTTON_HOME       = 0x0080;
	public static final short WIIMOTE_BUTTON_LEFT   = 0x0100;
	public static final short WIIMOTE_BUTTON_RIGHT  = 0x0200;
	public static final short WIIMOTE_BUTTON_DOWN   = 0x0400;
	public static final short WIIMOTE_BUTTON_UP     = 0x0800;
	public static final short WIIMOTE_BUTTON_PLUS = 0x1000;
	public static final short WIIMOTE_BUTTON_ZACCEL_BIT4 = 0x2000;
	public static final short WIIMOTE_BUTTON_ZACCEL_BIT5 = 0x4000;
	/**
	 * Declared int because 0x8000 is 32768, above the short maximum of 32767.
	 */
	public static final int WIIMOTE_BUTTON_UNKNOWN = 0x8000;	
	/**
	 * Union of the eleven button bits: 0x001F plus HOME 0x0080, the four arrows 0x0F00 and PLUS
	 * 0x1000. The ZACCEL bits and UNKNOWN are left out.
	 */
	public static final short WIIMOTE_BUTTON_ALL		= 0x1f9f;

	/**
	 * Stored as given; the constructor does not check it against the masks above.
	 */
	int button;
	
	public ButtonEvent(Wiimote source, int button) {
		super(source);		
		this.button = button;		
	}

	 
	public int getButton() {
		return button;
	}
}
