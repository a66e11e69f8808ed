/*
 * Makes the toggle of the mid-section fading panel follow the control: it is selected while the
 * data byte is above jogwheelCenter and deselected otherwise, instead of flipping on each press.
 */
package solvato;

final class SetSelectedByThresholdAction extends OverridableAction {
  private HerculesConsoleMixer owner;

  SetSelectedByThresholdAction(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    AppContext manager;
    FadingCardPanel panel;
    (panel = (manager = AppContext.getInstance()).midSection)
        .fadingPanel
        .getToggle()
        .setSelected(value > this.owner.jogwheelCenter);
  }
}
