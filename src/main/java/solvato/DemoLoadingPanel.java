package solvato;

import java.net.URL;

/**
 * Extended Loading panel for the demo version.
 */
final class DemoLoadingPanel extends LoadingPanel
{
  final ActivationDialog2 activationDialog;

  /**
   * Constructs the panel for the dialog.
   * 
   * @param dialog the dialog for which we create the panel
   */
  DemoLoadingPanel(ActivationDialog2 dialog)
  {
    super();

    activationDialog = dialog;
  }

  /**
   * ${@inheritDoc}
   *
   */
  @Override
  protected final void loadContent()
  {
    //
    // Initialize panel for content
    BackgroundPanelUI bgUI1 = new BackgroundPanelUI();
    // The background is picked per language: language "en" gives /res/pics/main/demo1_bg_en.png.
    // getResource returns null if no such resource exists.
    URL backgroundUrl = getClass().getResource("/res/pics/main/demo1_bg_"
                                               + activationDialog.language + ".png");
    bgUI1.backgroundUrl = backgroundUrl;
    activationDialog.demoPanel.setUI(bgUI1);
    // With a null layout the panel positions nothing, so each added button must carry its own
    // bounds.
    activationDialog.demoPanel.setLayout(null);

    //
    // Add the first button to the demo panel ...
    IconButton bNext = activationDialog.createStartButton();
    activationDialog.demoPanel.add(bNext);

    //
    // Add the second button to the demo panel ...
    IconButton bBuy = activationDialog.createActivateButton();
    activationDialog.demoPanel.add(bBuy);

    //
    // Add the third button to the demo panel ...
    IconButton bQuit = activationDialog.createBuyButton();
    activationDialog.demoPanel.add(bQuit);

    //
    // Add the fourth button to the demo panel ...
    IconButton bPurchase = activationDialog.createFreeButton();
    activationDialog.demoPanel.add(bPurchase);

    //
    // Create close button
    ShortcutButton bClose;
    // The close label is looked up by its key in the dialog's messages.
    bClose = new ShortcutButton(activationDialog.messages.getString("registration/card[@id='card1']/button[@id='close']/text"));
    bClose.addActionListener(new CloseListener(this));

    SeparatorPanel panel = new SeparatorPanel();
    panel.add(bClose);
  }

}
