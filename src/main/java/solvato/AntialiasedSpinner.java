package solvato;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.UIManager;

/**
 * The <code>AntialiasedSpinner</code> is a JSpinner that adds antialiasing rendering hints when they are enabled
 * in the UI defaults, and updates its value while the user types into its editor.
 */
public final class AntialiasedSpinner extends JSpinner
{
	public AntialiasedSpinner(SpinnerModel model)
	{
		super(model);
		// The key listener is what makes typed text update the spinner value before the editor
		// commits it.
		attachEditorKeyListener();
	}
	
	/**
	 * This method attaches a custom <code>SpinnerKeyListener</code> to the spinner editor.
	 */
	private void attachEditorKeyListener()
	{
		JFormattedTextField textField = null;
		JComponent tf = getEditor();
		
		// The spinner default editor text field is a JFormattedTextField
		if (tf instanceof JSpinner.DefaultEditor)
		{
		    textField = ((JSpinner.DefaultEditor)tf).getTextField();
		}
		else
		{
		    textField = null;
		}
		    
		textField.addKeyListener(new SpinnerKeyListener(this, textField));
	}
	
	public AntialiasedSpinner()
	{
		attachEditorKeyListener();
	}

	/* (non-Javadoc)
	 * @see javax.swing.JSpinner#setModel(javax.swing.SpinnerModel)
	 */
	@Override
	public final void setModel(SpinnerModel model)
	{
		super.setModel(model);
		// JSpinner.setModel can install a new editor for the new model, so the key listener is
		// attached again to the current text field.
		attachEditorKeyListener();
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected final void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		// UIManager.getBoolean yields false when the key is absent or not a Boolean, so hints are
		// off by default.
		if (UIManager.getBoolean("um.antialiased"))
		{
			g2.addRenderingHints(RenderHints.renderingHints);
		}
		
		super.paintComponent(g2);
	}
	
	/**
	 * An Integer value is widened to Double. Any other value type gives null.
	 */
	public final Double getDoubleValue()
	{
		Object o = getValue();
		if (o instanceof Double)
		{
			return (Double)o;
		}
		else if (o instanceof Integer)
		{
			try
			{
				return ((Integer)o).doubleValue();
			}
			catch (Exception e)
			{
				return null;
			}
		}
		else return null;
	}
	
	/**
	 * A Double value is truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2. Other types
	 * give null.
	 */
	public final Integer getIntValue()
	{
		Object o = getValue();
		if (o instanceof Double)
		{
			try
			{
				return ((Double)o).intValue();
			}
			catch (Exception e)
			{
				return null;
			}
		}
		else if (o instanceof Integer)
		{
			return (Integer)o;
		}
		else return null;
	}
}
