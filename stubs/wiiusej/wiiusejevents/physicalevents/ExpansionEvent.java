/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.wiiusejevents.physicalevents;

/**
 * A bare type: the stand-in sends none.
 */
public class ExpansionEvent {
}
