/*
 * Setup panel that shows a log view inside a collapsible SUPPORT section and has no settings of
 * its own, so its hide, save and cancel hooks do nothing. The constructor starts the base class's
 * loading worker and attaches a listener to it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

public final class SupportPanel extends SetupPanelBase implements ActionListener 
{
	@Override
	public final void hideSettings()
	{
		//nothing to hide
	}

	@Override
	protected final void loadContent() 
	{
		setLayout(new BorderLayout());
				
		TaskPaneGroup supportContainer = new TaskPaneGroup();
						
		//support logs	
		final CollapsiblePanel supportPanel = new CollapsiblePanel(supportContainer);
		supportPanel.setTitle("SUPPORT");				
		// Zero insets and a single column that fills and grows let the log panel take up the whole
		// section.
		supportPanel.setLayout(new MigLayout("insets 0 0 0 0, fill",  		//layout constraints
											 "fill,grow", 				   	//column constraints
											 ""));
						
		final LogPanel logPanel = new LogPanel();
		logPanel.setOpaque(false);
		supportPanel.add(logPanel);

		// The section starts expanded, so the log is visible without a click.
		supportPanel.setCollapsed(false);

		supportContainer.add(supportPanel);
								
		add(supportContainer, BorderLayout.CENTER);
	}
	
	@Override
    public final void saveSettings() 
	{
		//no settings to save
	}
	
	@Override
    public final void cancelSettings() 
	{		
		//no settings to cancel
	}

	public SupportPanel() 
	{
		PanelFactory.getInstance();
		
		SystemPreferences.getInstance();
		
		SwingWorker task = startLoading();
		
		// The listener is given the worker's property changes, including any "task_done" change.
		task.addPropertyChangeListener(new TaskDoneListener2(this));
	}

	@Override
	public final void actionPerformed(ActionEvent e) 
	{
	}
}
