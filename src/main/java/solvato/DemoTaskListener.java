/*
 * Reacts to the demo page's loading task finishing by showing its card and fitting the dialog
 * height to the background image.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DemoTaskListener implements PropertyChangeListener 
{
	  private DemoDialog demoDialog;
	  
	DemoTaskListener(DemoDialog pDemoDialog)
	{
		demoDialog = pDemoDialog;
	}



	public void propertyChange(PropertyChangeEvent evt) 		
		{
		    String propertyName = evt.getPropertyName();
		    if (propertyName.equals("task_done")) 
		    {
		    	demoDialog.cardLayout.show(demoDialog.cardPanel, "card1");
			      try {
			        BackgroundPanelUI backgroundUi = (BackgroundPanelUI)demoDialog.demoPage.getUI();
			        // The new height is the image height plus 47 and the width is unchanged, so a
			        // 380-pixel image gives 427. Any exception, such as a missing background icon,
			        // leaves the size as it was.
			        int iconHeight = backgroundUi.background.getIconHeight();
			        demoDialog.
			            setDialogSize(demoDialog.dialog.getWidth(), 
			            iconHeight + 47);
			      } catch (Exception e) {
			        // do nothing
			      }
			  }
	}
}
