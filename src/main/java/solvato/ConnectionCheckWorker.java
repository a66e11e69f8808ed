package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Waits for MADRIX response and informs panel afterwards.
 */
final class ConnectionCheckWorker extends SwingWorker {
    
    //-------------------
    // private attribute
    //-------------------
  /** Assigned light panel */
  private LightControllerPanel panel;
  
  /** Name of detected product */
  private String product = "";
  
  /** Found version of detected product */
  private String version = "";

    //-------------
    // constructor
    //-------------
  
  /**
   * Constructor.
   */
  ConnectionCheckWorker(LightControllerPanel pan) {
    super();
    panel = pan;
  }
  
    //-----------------------------------
    // methods of abstract SwingWorker
    //-----------------------------------
  
  /**
   * Extracts the response from MADRIX software.
   */
  @Override
  protected final Object doInBackground() throws Exception {
    // emit directly to access result synchronously
    SwingWorker sw1 = RemoteControl.getInstance().sendCommandAsync("GetProduct");
    // Both requests are created and started before either result is awaited, so they can run at
    // the same time. get() blocks this background thread, not the event thread.
    SwingWorker sw2 = RemoteControl.getInstance().sendCommandAsync("GetVersion");
    
    // start worker
    sw1.execute();
    sw2.execute();
    
    // get product & version
    product = (String) sw1.get();
    // If either get() throws, this method ends with that exception and the unread field stays "",
    // so done() reports no connection.
    version = (String) sw2.get();
        
    return null;
  }

  /**
   * Updates the status text after initialization.
   */
  @Override
  protected final void done() {
    // on half-success or failure inform user -- but otherwise (successful)
    // show product description
    if (product.equals("") || version.equals("")) {
      // An empty product or an empty version counts as failure, so a half answer shows the same
      // text as none.
      panel.statusArea.setText(panel.translator.getString("setup/lightcontroller/label[@id='no_connection']/text"));
    }
    else {
      panel.statusArea.setText(panel.translator.getString("setup/lightcontroller/label[@id='connected']/text") + 
                               " " + product + " " + version);
    }
  }
}
