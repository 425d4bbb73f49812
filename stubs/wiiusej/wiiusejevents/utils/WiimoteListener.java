/*
 * Stand-in for the wiiusej library, which no registry serves: only what Wiimote_wiiusej uses.
 */
package wiiusej.wiiusejevents.utils;

import wiiusej.wiiusejevents.physicalevents.ExpansionEvent;
import wiiusej.wiiusejevents.physicalevents.IREvent;
import wiiusej.wiiusejevents.physicalevents.MotionSensingEvent;
import wiiusej.wiiusejevents.physicalevents.WiimoteButtonsEvent;
import wiiusej.wiiusejevents.wiiuseapievents.ClassicControllerInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.ClassicControllerRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.DisconnectionEvent;
import wiiusej.wiiusejevents.wiiuseapievents.GuitarHeroInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.GuitarHeroRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.NunchukInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.NunchukRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.StatusEvent;

/**
 * The stand-in calls onButtonsEvent, onMotionSensingEvent and onIrEvent only.
 */
public interface WiimoteListener {

	void onButtonsEvent(WiimoteButtonsEvent event);

	void onIrEvent(IREvent event);

	void onMotionSensingEvent(MotionSensingEvent event);

	void onExpansionEvent(ExpansionEvent event);

	void onStatusEvent(StatusEvent event);

	void onDisconnectionEvent(DisconnectionEvent event);

	void onNunchukInsertedEvent(NunchukInsertedEvent event);

	void onNunchukRemovedEvent(NunchukRemovedEvent event);

	void onGuitarHeroInsertedEvent(GuitarHeroInsertedEvent event);

	void onGuitarHeroRemovedEvent(GuitarHeroRemovedEvent event);

	void onClassicControllerInsertedEvent(ClassicControllerInsertedEvent event);

	void onClassicControllerRemovedEvent(ClassicControllerRemovedEvent event);
}
