/*
 * Stand-in for the wiigee library, which no registry serves: only what Wiimote_wiigee uses.
 */
package org.wiigee.event;

/**
 * A bare type: the stand-in sends none.
 */
public class RotationEvent {
}
