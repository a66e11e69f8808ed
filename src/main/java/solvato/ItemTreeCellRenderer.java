/*
 * Paints the file-archive tree's rows in skin colours. Folder rows get group-specific colours, a
 * highlight, a tooltip and optional uppercasing; session rows show the session name. The uppercase
 * flag and locale come from system preferences. They are loaded in the constructor and reloaded
 * with a tree repaint whenever the uppercase key changes.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Locale;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public final class ItemTreeCellRenderer extends AntialiasedTreeCellRenderer
  implements PreferenceChangeListener
{
  /**
   * Repainted after preferences are reloaded; when null, the reload skips the repaint.
   */
  private FileArchiveTree tree;
  private boolean uppercaseFont;
  private Locale locale;

  public ItemTreeCellRenderer(FileArchiveTree tree1)
  {
    this.tree = tree1;
    SystemPreferences.getInstance().addPreferencesChangeListener(this);
    loadPreferences();
    setClosedIcon(null);
    setOpenIcon(null);
    setLeafIcon(null);

    setBackgroundSelectionColor(SkinManager.focusSelectionBackground);

    Localizer.getInstance().getString("filearchive,tree,header");
  }

  @Override
  public final void updateUI()
  {
    super.updateUI();
    // Look-and-feel changes reset the renderer's colours, so the skin colours are applied again
    // here.
    setTextNonSelectionColor(SkinManager.tableForeground);
    setTextSelectionColor(SkinManager.focusSelectionForeground);
    setBackgroundNonSelectionColor(SkinManager.tableBackground);
    setBackgroundSelectionColor(SkinManager.focusSelectionBackground);
  }

  @Override
  public final Component getTreeCellRendererComponent(JTree tree1, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
    // hasFocus is passed as false, so DefaultTreeCellRenderer draws no focus border around the
    // cell.
    JLabel renderer = (JLabel)super.getTreeCellRendererComponent(tree1, value, selected, expanded, leaf, row, false);
    if (selected)
    {
      // The selection background follows the tree's focus as reported by FocusOrderPolicy; if none
      // exists yet, the unfocused selection colours are used.
      if ((FocusOrderPolicy.isInstantiated()) && (FocusOrderPolicy.getInstance().isFocused(tree1)))
      {
        setBackgroundSelectionColor(SkinManager.focusSelectionBackground);
        setForeground(SkinManager.focusSelectionForeground);
      }
      else
      {
        setBackgroundSelectionColor(SkinManager.selectionBackground);
        setForeground(SkinManager.selectionForeground);
      }
    }
    Object userObj = node.getUserObject();
    if ((userObj instanceof FolderNode))
    {
      // The helper returns the label it was given, after changing it.
      renderer = doTreeCellInit(expanded, tree1, node, renderer, this);
    }
    else if ((userObj instanceof MixingSession))
    {
      MixingSession session = (MixingSession)node.getUserObject();
      renderer.setText(session.getName2());
      return renderer;
    }
    return renderer;
  }

  /**
   * For DefaultTreeCellRenderer, label is the renderer itself, so text and colours set through
   * either reference change the same component.
   */
  private static JLabel doTreeCellInit(boolean expanded, JTree tree1, DefaultMutableTreeNode node, JLabel label, ItemTreeCellRenderer renderer)
  {
    FolderNode folder = (FolderNode)node.getUserObject();
    renderer.setBorder(null);
    if (node.isRoot())
    {
      label.setOpaque(false);
      // The root always shows FolderNode.rootName, whatever text the superclass set.
      label.setText(FolderNode.rootName);
    }
    else
    {
      // groups "0" and "1" keep their own colors
      if (!folder.getId().equals("0") && !folder.getId().equals("1"))
      {
        // One renderer paints every row, so ordinary groups reset font and colours on each call;
        // otherwise a colour set for a previous row would carry over.
        renderer.setBackgroundNonSelectionColor(SkinManager.tableBackground);
        renderer.setFont(SkinManager.getInstance().labelFont);
        renderer.setTextNonSelectionColor(SkinManager.tableForeground);
        renderer.setTextSelectionColor(SkinManager.focusSelectionForeground);
        Color color = folder.getColor();
        if (color != null)
        {
          renderer.setForeground(color);
        }
      }
      else
      {
        Color color = folder.getColor();
        if (color != null)
        {
          renderer.setForeground(color);
        }
        else
        {
          // Special groups without their own colour fall back to the skin's special-group colour.
          renderer.setForeground(SkinManager.specialGroupsForeground);
        }
      }
      DefaultMutableTreeNode highlighted = ((FileArchiveTree)tree1).selectedNode;
      if (highlighted != null && highlighted.equals(node))
      {
        // The tree's highlighted node overrides any group colour set above.
        renderer.setForeground(SkinManager.highlightForeground);
      }
      if (renderer.selected)
      {
        label.setOpaque(false);
      }
      else
      {
        label.setOpaque(true);
      }
      // The tooltip keeps the unpadded text, while the label gets a leading space: "Techno" shows
      // as " Techno".
      label.setToolTipText(renderer.getText());
      label.setHorizontalAlignment(JLabel.LEFT);
      label.setText(" " + renderer.getText());
    }
    if (renderer.uppercaseFont)
    {
      // Uppercasing uses the preferred locale, so letters whose capitals differ by language follow
      // that language; this also applies to the root name.
      label.setText(label.getText().toUpperCase(renderer.locale));
    }
    return label;
  }

  public final void preferenceChange(PreferenceChangeEvent event)
  {
    String key = event.getKey();
    // Other keys are ignored, so unrelated preference changes trigger no repaint.
    if (key.equals("fa.use_uppercase_font"))
      loadPreferences();
  }

  @Override
  protected final void paintComponent(Graphics g)
  {
    Graphics2D g2 = (Graphics2D)g;
    // The skin's hints are added before the superclass paints, so the text is drawn with them.
    g2.addRenderingHints(SkinManager.getInstance().renderingHints);
    super.paintComponent(g2);
  }

  private void loadPreferences()
  {
    this.uppercaseFont = SystemPreferences.getInstance().fa_useUpperCaseFontInTable();
    this.locale = SystemPreferences.getInstance().getLocale();

    if (this.tree != null)
      this.tree.repaint();
  }
}
