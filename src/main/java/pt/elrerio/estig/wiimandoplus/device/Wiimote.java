package pt.elrerio.estig.wiimandoplus.device;

import java.io.IOException;
import java.util.Vector;

import pt.elrerio.estig.wiimandoplus.event.AccelerationListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonListener;
import pt.elrerio.estig.wiimandoplus.event.InfraredListener;
import pt.elrerio.estig.wiimandoplus.event.RotationSpeedListener;

/**
 * <p>Title: Wiimote</p>
 * <p>Description: This class is an abstraction allowing development to occur
 * regardless of the WiiMote Library used. Currently accommodates wiiusej and wiigee</p>
 */
public abstract class Wiimote
{
  /**
   * Indicates if the WiiMote is connected or not
   */
  protected boolean connected = false;

  /**
   * Connects to the WiiMote
   * @throws IOException is case of an error caused by the WiiMote library
   * @throws NoWiimoteAvailable in case no WiiMote is available yet
   */
  public abstract void connect() throws IOException;

  /**
   * List that stores registered acceleration listeners.
   */
  protected Vector<AccelerationListener> accelerationlistener = new Vector<AccelerationListener>();
  
  /**
   * Adds a listener to be informed of any acceleration event.
   * @param accelListener listener to be added
   */
  public void addAccelerationListener(AccelerationListener accelListener) {
    // Vector does not reject duplicates, so a listener added twice is notified twice per event.
    accelerationlistener.add(accelListener);
  }

  /**
   * Removes a listener so it is no longer informed of any acceleration event.
   * @param accelListener listener to be removed
   */
  public void removeAccelerationListener(AccelerationListener accelListener) {
    // Removes only the first matching entry; a listener added twice stays registered once.
    accelerationlistener.remove(accelListener);
  }

  /**
   * List that stores registered button listeners.
   */
  protected Vector<ButtonListener> buttonlistener = new Vector<ButtonListener>();

  /**
   * Adds a listener to be informed of any button event.
   * @param buttonListener listener to be added
   */
  public void addButtonListener(ButtonListener buttonListener) {
    // Duplicates are kept, so the same listener added twice gets each button event twice.
    buttonlistener.add(buttonListener);
  }

  /**
   * Removes a listener so it is no longer informed of any button event.
   * @param buttonListener listener to be removed
   */
  public void removeButtonListener(ButtonListener buttonListener) {
    // Only the first occurrence is removed.
    buttonlistener.remove(buttonListener);
  }

  /**
   * List that stores registered infrared listeners.
   */
  protected Vector<InfraredListener> infraredlistener = new Vector<InfraredListener>();
  
  /**
   * Adds a listener to be informed of any infrared event.
   * @param irListener listener to be added
   */
  public void addInfraredListener(InfraredListener irListener) {
    // Duplicates are kept, so the same listener added twice gets each infrared event twice.
    infraredlistener.add(irListener);
  }

  /**
   * Removes a listener so it is no longer informed of any infrared event.
   * @param irListener listener to be removed
   */
  public void removeInfraredListener(InfraredListener irListener) {
    infraredlistener.remove(irListener);
  }

  /**
   * List that stores registered rotation speed listeners.
   */
  protected Vector<RotationSpeedListener> rotationspeedlistener = new Vector<RotationSpeedListener>();
  
  /**
   * Adds a listener to be informed of any rotation event.
   * @param rotSpeedListener listener to be added
   */
  public void addRotationSpeedListener(RotationSpeedListener rotSpeedListener) {
    // Duplicates are kept, so the same listener added twice gets each rotation speed event twice.
    rotationspeedlistener.add(rotSpeedListener);
  }
  
  /**
   * Removes a listener so it is no longer informed of any rotation event.
   * @param rotSpeedListener listener to be removed
   */  
  public void removeRotationSpeedListener(RotationSpeedListener rotSpeedListener) {
    rotationspeedlistener.remove(rotSpeedListener);
  }
  
  /**
   * Indicates if the WiiMote is connected or not
   * @return true if connected, false otherwise
   */
  public boolean isConnected()
  {
    // Set to true only by a successful connect in a subclass, and back to false by a subclass
    // that is told of a disconnection.
    return connected;
  }

}
