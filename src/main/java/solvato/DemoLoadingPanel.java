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
    URL backgroundUrl = getClass().getResource("/res/pics/main/demo1_bg_"
                                               + activationDialog.language + ".png");
    bgUI1.backgroundUrl = backgroundUrl;
    activationDialog.demoPanel.setUI(bgUI1);
    activationDialog.demoPanel.setLayout(null);

    //
    // Add the first button to the demo panel ...
    IconButton bNext = ActivationDialog2.getFirstButton(activationDialog);
    activationDialog.demoPanel.add(bNext);

    //
    // Add the second button to the demo panel ...
    IconButton bBuy = ActivationDialog2.getSecondButton(activationDialog);
    activationDialog.demoPanel.add(bBuy);

    //
    // Add the third button to the demo panel ...
    IconButton bQuit = ActivationDialog2.getThirdButton(activationDialog);
    activationDialog.demoPanel.add(bQuit);

    //
    // Add the fourth button to the demo panel ...
    IconButton bPurchase = ActivationDialog2.getFourthButton(activationDialog);
    activationDialog.demoPanel.add(bPurchase);

    //
    // Create close button
    ShortcutButton bClose;
    bClose = new ShortcutButton(activationDialog.messages.getString("registration/card[@id='card1']/button[@id='close']/text"));
    bClose.addActionListener(new CloseListener(this));

    StyledPanel panel = new StyledPanel();
    panel.add(bClose);
  }

}
