package solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * The focus cycle of the main window: the playlist of deck 1, the playlist of deck 2, the file
 * archive tree and the file archive table. It remembers which of them holds the focus, so that
 * renderers can paint the focused selection. Components outside the cycle are handled by the
 * default Swing policy.
 */
public final class FocusOrderPolicy extends FocusTraversalPolicy implements PropertyChangeListener {

  private static FocusOrderPolicy instance = null;

  /** The component of the cycle that holds or last held the focus. */
  private Component focused;

  private FocusTraversalPolicy defaultPolicy = new LayoutFocusTraversalPolicy();

  public static synchronized FocusOrderPolicy getInstance() {
    if (FocusOrderPolicy.instance == null) {
      FocusOrderPolicy.instance = new FocusOrderPolicy();
    }
    return FocusOrderPolicy.instance;
  }

  public static boolean isInstantiated() {
    return FocusOrderPolicy.instance != null;
  }

  private FocusOrderPolicy() {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", this);
  }

  /**
   * @return the components of the cycle in their order
   */
  private Component[] getCycle() {
    DualSoundPlayerPanel decks = DualSoundPlayerPanel.getInstance();
    LibraryPanel library = LibraryPanel.getInstance();
    return new Component[] { decks.firstPlayer.playlist.table, decks.secondPlayer.playlist.table, library.tree,
        library.table };
  }

  private int indexOf(Component component) {
    Component[] cycle = getCycle();
    for (int i = 0; i < cycle.length; i++) {
      if (cycle[i] == component) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the next showing component of the cycle, going from the given index in the given direction.
   */
  private Component step(int index, int direction) {
    Component[] cycle = getCycle();
    for (int i = 1; i <= cycle.length; i++) {
      Component next = cycle[(index + i * direction + cycle.length) % cycle.length];
      if (next.isShowing()) {
        return next;
      }
    }
    return null;
  }

  /**
   * Gives the focus to the given component and makes it the focused one of the cycle.
   */
  public final void focusComponent(Component component) {
    setFocused(component);
    component.requestFocusInWindow();
  }

  /**
   * @return true if the given component is the focused one of the cycle
   */
  public final boolean isFocused(Component component) {
    return component != null && component == this.focused;
  }

  private void setFocused(Component component) {
    Component old = this.focused;
    this.focused = component;
    if (old != null && old != component) {
      old.repaint();
    }
    component.repaint();
  }

  /**
   * Tracks the focus owner: a component of the cycle that gets the focus becomes the focused one.
   */
  public final void propertyChange(PropertyChangeEvent event) {
    Component owner = (Component) event.getNewValue();
    if (owner != null && owner != this.focused && indexOf(owner) != -1) {
      setFocused(owner);
    }
  }

  @Override
  public final Component getComponentAfter(Container container, Component component) {
    int index = indexOf(component);
    if (index == -1) {
      return this.defaultPolicy.getComponentAfter(container, component);
    }
    return step(index, 1);
  }

  @Override
  public final Component getComponentBefore(Container container, Component component) {
    int index = indexOf(component);
    if (index == -1) {
      return this.defaultPolicy.getComponentBefore(container, component);
    }
    return step(index, -1);
  }

  @Override
  public final Component getFirstComponent(Container container) {
    if (!container.isAncestorOf(getCycle()[0])) {
      return this.defaultPolicy.getFirstComponent(container);
    }
    return getCycle()[0];
  }

  @Override
  public final Component getLastComponent(Container container) {
    Component[] cycle = getCycle();
    if (!container.isAncestorOf(cycle[0])) {
      return this.defaultPolicy.getLastComponent(container);
    }
    return cycle[cycle.length - 1];
  }

  @Override
  public final Component getDefaultComponent(Container container) {
    if (!container.isAncestorOf(getCycle()[0])) {
      return this.defaultPolicy.getDefaultComponent(container);
    }
    return getCycle()[0];
  }
}
