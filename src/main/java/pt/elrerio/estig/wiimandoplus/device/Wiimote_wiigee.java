package pt.elrerio.estig.wiimandoplus.device;

import java.io.IOException;

import org.wiigee.control.WiimoteWiigee;
import org.wiigee.event.AccelerationListener;
import org.wiigee.event.ButtonListener;
import org.wiigee.event.InfraredListener;
import org.wiigee.event.RotationListener;

import pt.elrerio.estig.wiimandoplus.exceptions.NoWiimoteAvailable;

/**
 * <p>Title: Wiimote_wiigee</p>
 * <p>Description: Abstraction of WiiMote for the wiigee library.
 * It passes the events thrown by the remote on to the registered listeners.</p>
 */
public class Wiimote_wiigee extends Wiimote implements
    AccelerationListener,
    ButtonListener,
    InfraredListener,
    RotationListener
{
  /**
   * Null until connect succeeds; events arrive only after connect registers this object with it.
   */
  org.wiigee.device.Wiimote wiigee;

  /**
   * Connects to the WiiMote
   * @throws IOException is case of an error caused by the WiiMote library
   * @throws NoWiimoteAvailable in case no WiiMote is available yet
   */
  @Override
  public void connect() throws IOException
  {
    wiigee = new WiimoteWiigee().getDevice();
    // A null device means no remote was found, reported as NoWiimoteAvailable so callers can tell
    // it apart from other IO errors.
    if (wiigee == null)
    {
      throw new NoWiimoteAvailable("wiigee");
    }
    wiigee.setInfraredCameraEnabled(true, (byte) 1);
    wiigee.setWiiMotionPlusEnabled(true);
    // Gesture buttons are set to 0 so that wiigee's recognition, training and close-gesture
    // features are not bound to a real button and every press reaches the button listeners.
    wiigee.setRecognitionButton(0);
    wiigee.setCloseGestureButton(0);
    wiigee.setTrainButton(0);

    // Listeners are registered only after the device is configured, so no event is delivered
    // before infrared and motion plus are enabled.
    wiigee.addAccelerationListener(this);
    wiigee.addButtonListener(this);
    wiigee.addInfraredListener(this);
    wiigee.addRotationListener(this);
    // Set last, so a failure in any earlier step leaves the remote reported as not connected.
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
  public void accelerationReceived(org.wiigee.event.AccelerationEvent event)
  {
    pt.elrerio.estig.wiimandoplus.event.AccelerationEvent accelEvent =
        new pt.elrerio.estig.wiimandoplus.event.AccelerationEvent(this,
            event.getX(), event.getY(), event.getZ());

    // Listeners are called on the library's event thread in registration order; an exception from
    // one stops delivery to the rest.
    for (pt.elrerio.estig.wiimandoplus.event.AccelerationListener listener :
        accelerationlistener.toArray(new pt.elrerio.estig.wiimandoplus.event.AccelerationListener[0]))
      listener.accelerationReceived(accelEvent);
  }

  /**
   * Ignores motion start events.
   *
   * @param event   A MotionStartEvent.
   */
  public void motionStartReceived(org.wiigee.event.MotionStartEvent event)
  {}

  /**
   * Ignores motion stop events.
   *
   * @param event   A MotionStopEvent.
   */
  public void motionStopReceived(org.wiigee.event.MotionStopEvent event)
  {}

  /*******************************/
  /** ButtonListener methods    **/
  /*******************************/

  /**
   * Broadcast a ButtonPressedEvent to notify all attached <code>ButtonListener</code>.
   *
   * @param event   A ButtonPressedEvent holding the button information.
   */
  public void buttonPressReceived(org.wiigee.event.ButtonPressedEvent event)
  {
    pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent butPressEvent =
        new pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent(this,event.getButton());

    // The wiigee button code is passed through unchanged, so listeners receive wiigee's own button
    // numbering.
    for (pt.elrerio.estig.wiimandoplus.event.ButtonListener listener :
        buttonlistener.toArray(new pt.elrerio.estig.wiimandoplus.event.ButtonListener[0]))
      listener.buttonPressed(butPressEvent);
  }

  /**
   * Broadcast a ButtonReleasedEvent to notify all attached <code>ButtonListener</code>.
   *
   * @param event   A ButtonReleasedEvent holding the button information.
   */
  public void buttonReleaseReceived(org.wiigee.event.ButtonReleasedEvent event)
  {
    pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent butReleaseEvent =
        new pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent(this,event.getButton());

    for (pt.elrerio.estig.wiimandoplus.event.ButtonListener listener :
        buttonlistener.toArray(new pt.elrerio.estig.wiimandoplus.event.ButtonListener[0]))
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
  public void infraredReceived(org.wiigee.event.InfraredEvent event)
  {
    boolean[] valids = event.getValids();
    int[][] coordinates = event.getCoordinates();
    int[] sizes = event.getSize();

    // Get Number of Valid Points
    int countValids = 0;
    // Counts valid slots first so the array passed on is sized exactly; for example valids
    // {true,false,true,false} gives two rows.
    for (int i=0; i<valids.length; i++)
    {
      if (valids[i])
      {
        countValids++;
      }
    }

    // When no point is valid no event is sent at all, so listeners never see an empty infrared
    // array.
    if (countValids>0)
    {
      // Creates no empty array pontos
      int[][] pontos = new int[countValids][3];

      // Fill array
      int stepper = 0;
      for (int i=0; i<valids.length; i++)
      {
        // Uses isValid here but the valids array for counting; both must agree, or stepper would
        // run past or short of countValids.
        if (event.isValid(i))
        {
          // Each row is x, y, size, and rows are packed with no gaps, so row indexes do not match
          // the camera slot numbers.
          pontos[stepper][0] = coordinates[i][0];
          pontos[stepper][1] = coordinates[i][1];
          pontos[stepper][2] = sizes[i];
          stepper++;
        }
      }

      // Propagate the event
      pt.elrerio.estig.wiimandoplus.event.InfraredEvent irEvent =
          new pt.elrerio.estig.wiimandoplus.event.InfraredEvent(this, pontos);
      for (pt.elrerio.estig.wiimandoplus.event.InfraredListener listener :
          infraredlistener.toArray(new pt.elrerio.estig.wiimandoplus.event.InfraredListener[0]))
        listener.infraredReceived(irEvent);
    }
  }

  /**************************************/
  /** RotationListener methods         **/
  /**************************************/

  @Override
  public void rotationReceived(org.wiigee.event.RotationEvent event)
  {
    // Ignores this type of event
  }

  /**
   * Only rotation speed is forwarded, as psi, theta and phi; absolute rotation events are dropped
   * above.
   */
  @Override
  public void rotationSpeedReceived(org.wiigee.event.RotationSpeedEvent event)
  {
    pt.elrerio.estig.wiimandoplus.event.RotationSpeedEvent rse =
        new pt.elrerio.estig.wiimandoplus.event.RotationSpeedEvent(this,
            event.getPsi(), event.getTheta(), event.getPhi());

    // Iterates over a copy of the Vector, so a listener removed during delivery changes only the
    // next event.
    for (pt.elrerio.estig.wiimandoplus.event.RotationSpeedListener listener :
        rotationspeedlistener.toArray(new pt.elrerio.estig.wiimandoplus.event.RotationSpeedListener[0]))
      listener.rotationSpeedReceived(rse);
  }


}
