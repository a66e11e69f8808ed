/*
 * Builds the key bindings setup tab: a collapsible pane holding the shortcut table and two rows of
 * buttons to learn, clear, reset, import and export shortcuts. Each button is wired to a listener
 * that keeps a back reference to this panel. The package-visible table, key listener and learn
 * button are the shared state those listeners act on. Saving pushes the table's keymap into the
 * shortcut manager, stores the library's preview keystroke in the preferences and refreshes the
 * shortcut overlay. Cancelling only leaves learn mode.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.util.logging.Logger;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Setup Tab for key bindings.
 */
public
final
class KeymapPanel
	extends SetupPanelBase
{

	/**
	 * Package-visible so the listener classes can reach them; they are assigned only in
	 * loadContent and are null before it runs.
	 */
	ItemTable table; KeyAdapter keyListener; ShortcutToggleButton learnButton;
	private Localizer translator; private ShortcutButton noShortcutButton;

	public
	KeymapPanel()
	  {
	    Logger.getLogger(this.getClass().getName());

	    startLoading();
	  }

	@Override
	protected
	final
	void loadContent()
	  {
    	// Any Throwable thrown while building is printed and swallowed, and components added
    	// before it stay in place.
    	try
	      {
	        translator = Localizer.getInstance();
	        setLayout(new BorderLayout());
	        {
	          TaskPaneGroup taskPaneGroup;
	          CollapsiblePanel taskPane;
	
	          taskPaneGroup = new TaskPaneGroup();
	          taskPane = new CollapsiblePanel(taskPaneGroup);
	          taskPane.setTitle(translator.getString("setup/keymap/l_keymapping"));
	          // When a feature check fails, an edition suffix is appended to the label. For the
	          // buttons below, a failed check on feature 10 also disables the button.
	          if(!AudioPlayer.isFeatureAvailable(4))
	            {
	              taskPane.setTitle(taskPane.getTitle()+" ("+"SolvaTo Professional".toUpperCase()+")");
	            }// if
	            {
	              CollapsiblePanel taskPanel;
	              KeymapPanel setup;
	
	              taskPanel = taskPane;
	              setup = this;
	
	              // TableLayout sizes: one column fills the width. Row 0 (the table) fills the
	              // remaining height, and rows 1 and 2 (the button rows) take their preferred
	              // height.
	              taskPanel.setLayout(new TableLayout(
	                new double[][]{
	                  new double[]{-1, },
	                  new double[]{-1, -2, -2, },
	              }));
	
	              {
	                setup.table = new ItemTable();
	                taskPanel.add(new DropScrollPane(setup.table), "0,0");
	              }
	              {
	                JPanel buttonPanel;
	
	                buttonPanel = new JPanel();
	                buttonPanel.setLayout(new GridLayout(1,2));
	                // The key listener is created here but is attached to components only while
	                // the learn button is selected.
	                setup.keyListener = new KeyCaptureListener(setup);
	                setup.learnButton = new ShortcutToggleButton();
	                setup.translator.localize(setup.learnButton, "setup/keymap/jbutton[@id='learn']");
	                setup.learnButton.addItemListener(new LearnToggleListener(setup));
	                if(!AudioPlayer.isFeatureAvailable(10))
	                  {
	                    setup.learnButton.setText(setup.learnButton.getText()+" ("+"SolvaTo Professional"+")");
	                    setup.learnButton.setEnabled(false);
	                  }// if
	                buttonPanel.add(setup.learnButton);
	                {
	                  {
	                    setup.noShortcutButton = new ShortcutButton("No Shortcut");
	                    setup.translator.localize(setup.noShortcutButton, "setup/keymap/jbutton[@id='no_shortcut']");
	                    if(!AudioPlayer.isFeatureAvailable(10))
	                      {
	                        setup.noShortcutButton.setText(setup.noShortcutButton.getText()+" ("+"SolvaTo Professional"+")");
	                        setup.noShortcutButton.setEnabled(false);
	                      }// if
	                    setup.noShortcutButton.addActionListener(new NoShortcutListener(setup));
	                    buttonPanel.add(setup.noShortcutButton);
	                  }
	                }
	                taskPanel.add(buttonPanel,"0,1");
	              }
	              {
	                JPanel buttonPanel;
	
	                buttonPanel = new JPanel();
	                // The second button row places reset, import and export side by side in a
	                // three-column grid.
	                buttonPanel.setLayout(new GridLayout(1,3));
	                {
	                  ShortcutButton button;
	
	                  button = new ShortcutButton();
	                  setup.translator.localize(button, "setup/keymap/jbutton[@id='reset']");
	                  button.addActionListener(new ResetShortcutsListener(setup));
	                  if(!AudioPlayer.isFeatureAvailable(10))
	                    {
	                      button.setText(button.getText()+" ("+"SolvaTo Professional"+")");
	                      button.setEnabled(false);
	                    }// if
	                  buttonPanel.add(button);
	                }
	                {
	                  ShortcutButton button;
	
	                  button = new ShortcutButton();
	                  setup.translator.localize(button, "setup/keymap/jbutton[@id='import']");
	                  button.addActionListener(new ImportKeymapListener(setup));
	                  if(!AudioPlayer.isFeatureAvailable(10))
	                    {
	                      button.setText(button.getText()+" ("+"SolvaTo Professional"+")");
	                      button.setEnabled(false);
	                    }// if
	                  buttonPanel.add(button);
	                }
	                {
	                  ShortcutButton button;
	
	                  button = new ShortcutButton();
	                  setup.translator.localize(button, "setup/keymap/jbutton[@id='export']");
	                  button.addActionListener(new SaveKeyMappingListener(setup));
	                  if(!AudioPlayer.isFeatureAvailable(10))
	                    {
	                      button.setText(button.getText()+" ("+"SolvaTo Professional"+")");
	                      button.setEnabled(false);
	                    }// if
	                  buttonPanel.add(button);
	                }
	                taskPanel.add(buttonPanel,"0,2");
	              }
	              taskPanel.setCollapsed(false);
	            }
	          taskPaneGroup.add(taskPane);
	          add(taskPaneGroup,BorderLayout.CENTER);
	        }
	      }
	    catch (Throwable e)
	      {
	        e.printStackTrace();
	      }
	  }

	@Override
	public
	final
	void hideSettings()
	  {

	  }

	@Override
	public
	final
	void saveSettings()
	  {
		// Deselecting the learn button fires its item listener, which detaches the key capture
		// listener before the keymap is applied.
		if(this.learnButton != null)
		  {
		    this.learnButton.setSelected(false);
		  }// if
	    if (this.table!=null)
		  {
		  	// The table model's keymap becomes the shortcut manager's active input map.
		  	ShortcutManager.getInstance().setupInputMap(this.table.model.keymap);
		  }// if

	    {
	      FileArchiveTable libraryTable = LibraryPanel.getInstance().table;
	      SystemPreferences preferences = SystemPreferences.getInstance();
	      InputMap map = libraryTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	      KeyStroke previewStroke = null;

	      // find the key bound to the library's preview action
	      if(map != null)
	        {
	          // Only the first keystroke whose action key equals previewTrack is kept. If none
	          // matches or the map is null, null is stored.
	          for(KeyStroke stroke : map.allKeys())
	            {
	              // Each bound value is cast to String, so every action key in this map is
	              // expected to be a string.
	              if(((String)map.get(stroke)).equals("previewTrack"))
	                {
	                  previewStroke = stroke;
	                  break;
	                }// if
	            }// for stroke
	        }// if
	      preferences.fa_setPreviewPlayerKeyStroke(previewStroke);
	    }

	    // The refresh flag is true only for the duration of the glass pane repaint and is cleared
	    // right after it.
	    SystemPreferences.refreshShortcuts(true);
	    MainWindow.getInstance().getGlassPaneOrNull().repaintShortcuts();
	    SystemPreferences.refreshShortcuts(false);
	  }

	  @Override
	  public
	  final
	  void cancelSettings()
	    {
	        // Only learn mode is ended here; edits already made in the table model are not
	        // reverted.
	        this.learnButton.setSelected(false);
	    }

	  /**
	   * @return the model of the key mapping table
	   */
	  public final KeymapTableModel getTableModel()
	    {
	      // The cast relies on the table's model being a KeymapTableModel.
	      return((KeymapTableModel)this.table.getModel());
	    }

}
