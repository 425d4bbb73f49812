/*
 * Adapts a remote driven by the wiiusej library to the Wiimote base class. After connect requests
 * the remote, switches on motion sensing and infrared tracking and registers this object as its
 * listener, the library calls the on*Event methods. These turn motion, button and infrared data
 * into the program's own event types and hand each one to every listener in the matching Vector
 * inherited from Wiimote. The connected flag is set at the end of a successful connect and cleared
 * by onDisconnectionEvent; every other expansion and status event is ignored.
 */
package pt.elrerio.estig.wiimandoplus.device;

import java.io.IOException;

import pt.elrerio.estig.wiimandoplus.event.AccelerationEvent;
import pt.elrerio.estig.wiimandoplus.event.AccelerationListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent;
import pt.elrerio.estig.wiimandoplus.event.InfraredEvent;
import pt.elrerio.estig.wiimandoplus.event.InfraredListener;
import pt.elrerio.estig.wiimandoplus.exceptions.NoWiimoteAvailable;

import wiiusej.WiiUseApiManager;
import wiiusej.values.IRSource;
import wiiusej.wiiusejevents.physicalevents.ExpansionEvent;
import wiiusej.wiiusejevents.physicalevents.IREvent;
import wiiusej.wiiusejevents.physicalevents.MotionSensingEvent;
import wiiusej.wiiusejevents.physicalevents.WiimoteButtonsEvent;
import wiiusej.wiiusejevents.utils.WiimoteListener;
import wiiusej.wiiusejevents.wiiuseapievents.ClassicControllerInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.ClassicControllerRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.DisconnectionEvent;
import wiiusej.wiiusejevents.wiiuseapievents.GuitarHeroInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.GuitarHeroRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.NunchukInsertedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.NunchukRemovedEvent;
import wiiusej.wiiusejevents.wiiuseapievents.StatusEvent;

/**
 * <p>Title: Wiimote_wiiusej</p>
 * <p>Description: This class is the abstraction of WiiMote for WiiUseJ.
 * It manages the events thrown by the remote and passes them on as expected by WiiMando+</p>
 */
public class Wiimote_wiiusej extends Wiimote implements
    WiimoteListener
{
  /**
   * Remotes returned by the library on the last connect; left unset until connect runs.
   */
  wiiusej.Wiimote[] wiimotes;

  /**
   * Connects to the WiiMote
   * @throws IOException is case of an error caused by the WiiMote library
   * @throws NoWiimoteAvailable in case no WiiMote is available yet
   */
  @Override
  public void connect() throws IOException
  {
    // Asks the library for one remote; the returned array can be empty when none answers.
    wiimotes = WiiUseApiManager.getWiimotes(1, true, WiiUseApiManager.WIIUSE_STACK_MS);
    // An empty result throws before any setup, so the connected flag keeps its previous value and
    // no listener is registered.
    if (wiimotes.length == 0)
    {
      throw new NoWiimoteAvailable("wiiusej");
    }

    // Motion sensing and infrared tracking are switched on before this object registers, so that
    // acceleration and infrared events reach onMotionSensingEvent and onIrEvent.
    for (int i = 0; i < wiimotes.length; i++)
    {
      wiimotes[i].activateMotionSensing();
      wiimotes[i].activateIRTRacking();
      wiimotes[i].addWiiMoteEventListeners(this);
    }

    // Reached only once every remote is set up, so a failure above leaves isConnected unchanged.
    connected = true;

  }

  /**********************************/
  /** AccelerationListener methods **/
  /**********************************/

  /**
   * Broadcast a AccelerationEvent to notify all attached <code>AccelerationListeners</code>.
   *
   * @param event   A AccelerationEvent holding the acceleration information.
   */
  public void onMotionSensingEvent(MotionSensingEvent event)
  {
    // Uses the remote's gforce readings, so listeners get x, y and z acceleration in the library's
    // gforce units.
    AccelerationEvent accelEvent =
        new AccelerationEvent(this,
            event.getGforce().getX(), event.getGforce().getY(), event.getGforce().getZ());

    // Loops over an array copy of the Vector, so a listener added or removed during delivery takes
    // effect from the next event.
    for (AccelerationListener listener : accelerationlistener.toArray(new AccelerationListener[0]))
      listener.accelerationReceived(accelEvent);
  }

  /*******************************/
  /** ButtonListener methods    **/
  /*******************************/

  /**
   * Broadcast button pressed and released events to notify all attached <code>ButtonListener</code>.
   *
   * @param event   A WiimoteButtonsEvent holding the button information.
   */
    @Override
    public void onButtonsEvent(WiimoteButtonsEvent event) {

       // The codes are ButtonEvent's WIIMOTE_BUTTON_ bits, the numbers the wiigee library
       // reports, so listeners see the same code from either library.
       if(event.isButtonAJustPressed())
        triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_A);
       // Each button is checked on its own, so one library event can raise several presses, sent
       // in this fixed order, A, B, Down and so on.
       if(event.isButtonBJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_B);
       if(event.isButtonDownJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_DOWN);
       if(event.isButtonHomeJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_HOME);
       if(event.isButtonLeftJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_LEFT);
       if(event.isButtonMinusJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_MINUS);
       if(event.isButtonOneJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_ONE);
       if(event.isButtonPlusJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_PLUS);
       if(event.isButtonRightJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_RIGHT);
       if(event.isButtonTwoJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_TWO);
       if(event.isButtonUpJustPressed())
            triggerButtonPressed(ButtonEvent.WIIMOTE_BUTTON_UP);

       // Releases are raised only after all presses in the same library event, so a press and
       // release of different buttons arrive press first.
       if(event.isButtonAJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_A);
       if(event.isButtonBJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_B);
       if(event.isButtonDownJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_DOWN);
       if(event.isButtonHomeJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_HOME);
       if(event.isButtonLeftJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_LEFT);
       if(event.isButtonMinusJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_MINUS);
       if(event.isButtonOneJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_ONE);
       if(event.isButtonPlusJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_PLUS);
       if(event.isButtonRightJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_RIGHT);
       if(event.isButtonTwoJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_TWO);
       if(event.isButtonUpJustReleased())
            triggerButtonReleased(ButtonEvent.WIIMOTE_BUTTON_UP);
    }

    /**
     * Builds one ButtonPressedEvent with this remote as source and passes the same object to every
     * registered button listener.
     */
    public void triggerButtonPressed(int butCode){

        ButtonPressedEvent butPressEvent =
        new ButtonPressedEvent(this,butCode);

        for (ButtonListener listener : buttonlistener.toArray(new ButtonListener[0]))
          listener.buttonPressed(butPressEvent);
    }

    /**
     * Like triggerButtonPressed, but for releases; one ButtonReleasedEvent is shared by all
     * listeners.
     */
    public void triggerButtonReleased(int butCode){

        ButtonReleasedEvent butReleaseEvent =
        new ButtonReleasedEvent(this,butCode);

        // Writes every release to standard output before the listeners run.
        System.out.println("Button release (treated): "+ butReleaseEvent.getButton());
        for (ButtonListener listener : buttonlistener.toArray(new ButtonListener[0]))
             listener.buttonReleased(butReleaseEvent);
    }


  /**************************************/
  /** InfraredListener methods         **/
  /**************************************/

  /**
   * Broadcast a InfraredEvent to notify all attached <code>InfraredListener</code>.
   *
   * @param event   A InfraredEvent holding the infrared information.
   */
    @Override
public void onIrEvent(IREvent event)
    {
      // Points are taken as the library gives them, with no validity filter as in the wiigee
      // adapter, so pontos can have zero rows.
      IRSource[] irPoints = event.getIRPoints();

      // Creates array pontos, one entry per infrared point
      int[][] pontos = new int[irPoints.length][3];

      // Fill array
      for (int i=0; i<irPoints.length; i++)
      {
        // Writes each point's position and size to standard output.
        System.out.println("IR Event - " + irPoints[i].getX() + "," + irPoints[i].getY() + "," + irPoints[i].getSize());
        // Each row holds x, y and size, the same layout the wiigee adapter builds, so listeners
        // read both alike.
        pontos[i][0] = irPoints[i].getX();
        pontos[i][1] = irPoints[i].getY();
        pontos[i][2] = irPoints[i].getSize();
      }

      // Propagate the event
      InfraredEvent irEvent = new InfraredEvent(this, pontos);
      // Sent even when there are no points; listeners then get an event whose point array is
      // empty.
      for (InfraredListener listener : infraredlistener.toArray(new InfraredListener[0]))
        listener.infraredReceived(irEvent);

    }

  /**************************************/
  /** Other listener methods           **/
  /**************************************/

    @Override
    public void onClassicControllerInsertedEvent(ClassicControllerInsertedEvent event) {}

    /**
     * This handler and the empty ones below it discard expansion, accessory and status events;
     * none reaches any listener.
     */
    @Override
    public void onClassicControllerRemovedEvent(ClassicControllerRemovedEvent event) {}

    /**
     * A disconnection clears the connected flag, so isConnected returns false after the remote drops.
     */
    @Override
    public void onDisconnectionEvent(DisconnectionEvent event) {
        // The only place that clears the flag; a later connect sets it true again.
        connected = false;
    }

    @Override
    public void onExpansionEvent(ExpansionEvent event) {}

    @Override
    public void onGuitarHeroInsertedEvent(GuitarHeroInsertedEvent event) {}

    @Override
    public void onGuitarHeroRemovedEvent(GuitarHeroRemovedEvent event) {}

    @Override
    public void onNunchukInsertedEvent(NunchukInsertedEvent event) {}

    @Override
    public void onNunchukRemovedEvent(NunchukRemovedEvent event) {}

    @Override
    public void onStatusEvent(StatusEvent event) {}

}
