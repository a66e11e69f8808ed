/*
 * Maps button mode changes to calls on its MainController. Mode 1 calls sendMidiOut with
 * pitchUpPlayer1Off and true, mode 2 makes the same call with false, and mode 3 calls ledsOn with
 * pitchDownPlayer1Off. Other modes do nothing, and target must be set first.
 */
package solvato;

public class MidiModeListener implements ButtonModeListener
{
  public MainController target;

  public MidiModeListener()
  {
  }

  public static String generateId()
  {
    return new IdGenerator(true).toString().substring(0,32);
  }

  public MidiModeListener(MainController mainController)
  {
    target = mainController;
  }

  public void buttonModeChanged(int mode)
  {
    if (mode == 1)
    {
      target.sendMidiOut(target.pitchUpPlayer1Off, true);
      return;
    }
    if (mode == 2)
    {
      target.sendMidiOut(target.pitchUpPlayer1Off, false);
      return;
    }
    if (mode == 3)
    {
      MainController.ledsOn(target, target.pitchDownPlayer1Off);
    }
  }
}
