/*
 * Reads widget geometry, fonts, colours and backgrounds from skin XML elements and applies them to
 * Swing components. Geometry comes from a settings child whose integer attributes fill a Dimension
 * or Point. Absent or malformed numbers are logged and leave zero in place, so the read methods
 * return zero values rather than failing. Styling methods start from SkinManager's toggle
 * defaults, or from fixed black and white, and override them with attributes from font and colors
 * children or from the element itself. Each log message carries the element's path from the
 * document root.
 */
package solvato;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * Liest das Layout für verschiedene Komponenten aus den XML-Skins aus und wendet
 * es an.
 */
public class SkinLayout {
	private static Logger log = Logger.getLogger(SkinLayout.class.getName());

	/**
	 * Overwrites both size and location of the descriptor; each is read separately, so a missing
	 * settings child is logged twice.
	 */
	public static void loadBounds(Element parentTagNode, WidgetDescriptor widget) {
		widget.size = SkinLayout.readSize(parentTagNode);
		widget.location = SkinLayout.readLocation(parentTagNode);		
	}

	/**
	 * Erzeugt ein Dimension aus den Attributes width, height im Child <setting>
	 * Beispiel:
	 * Dimension d = readSize(node.getChild("mywidget"));
	 */
	public static Dimension readSize(Element parentTagNode) {
		// The zero size is returned when settings is missing, and each dimension stays 0 if its
		// attribute is absent or not an integer, e.g. width="200" height="abc" gives 200 by 0.
		Dimension d = new Dimension(0,0);
		Element child = parentTagNode.getChild("settings");
		if (child == null) {
			log.info("Skin-Error: missing <setting> tag - XML-Path:"+xmlPath(parentTagNode));
			return d;
		}
		Attribute w,h;
		w = child.getAttribute("width");
		h = child.getAttribute("height");
		if (w != null) {
			try {
				d.width = w.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skinning: Wrong format of 'width' value: "+w.getValue()+" - XML-Path:"+xmlPath(child));				
			}
		} else {
			log.info("Skin-Error: Missing <settings> 'width' attribute - XML-Path:"+xmlPath(child));
		}
		if (h != null) {
			try {
				d.height = h.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skinning: Wrong format of 'height' value: "+h.getValue()+" - XML-Path:"+xmlPath(child));				
			}
		} else {
			log.info("Skin-Error: Missing <settings> 'height' attribute. - XML-Path:"+xmlPath(child));
		}
		return d;
	}

	/**
	 * Erzeugt Point aus den Attributes x,y im Child <setting>
	 * Beispiel:
	 * Point d = readLocation(node.getChild("mywidget"));
	 */		
	public static Point readLocation(Element parentTagNode) {
		// Same scheme as readSize: a missing settings child gives (0,0), and x="5" with no y gives
		// (5,0).
		Point d = new Point(0,0);
		Element child = parentTagNode.getChild("settings");
		if (child == null) {
			log.info("Skin-Error: missing <setting> tag - XML-Path:"+xmlPath(parentTagNode));
			return d;
		}
		Attribute x,y;
		x = child.getAttribute("x");
		y = child.getAttribute("y");
		if (x != null) {
			try {
				d.x = x.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skinning: Wrong format of 'x' value: "+x.getValue()+" - XML-Path:"+xmlPath(child));				
			}
		} else {
			log.info("Skin-Error: Missing <settings> 'x' attribute - XML-Path:"+xmlPath(child));
		}
		if (y != null) {
			try {
				d.y = y.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skinning: Wrong format of 'y' value: "+y.getValue()+" - XML-Path:"+xmlPath(child));				
			}
		} else {
			log.info("Skin-Error: Missing <settings> 'y' attribute - XML-Path:"+xmlPath(child));
		}
		return d;
	}

	/**
	 * Erzeugt ein WidgetDescriptor aus x,y,width,height Attributen.
	 */
	public static WidgetDescriptor readBounds(Element node, String suffix) {
		// Starts from a fresh descriptor, and only its location and size are filled.
		WidgetDescriptor w = new WidgetDescriptor();
		return readBoundsInto(node, suffix, w);
	}

	public static WidgetDescriptor readBoundsInto(Element node, String suffix, WidgetDescriptor widget) {
		// Both fields are reset before any check, so a null node or a missing settings child still
		// yields a zero location and size and discards whatever the descriptor held.
		widget.location = new Point(0,0);
		widget.size = new Dimension(0,0);
		if (node == null)
			return widget;
		Element child = node.getChild("settings");
		if (child == null) {
			log.info("Skin-Error: Missing <setting> tag. XML-Path:"+xmlPath(node));
			return widget;
		}
		Attribute x,y,w,h;
		// Coordinates are looked up under the suffixed name first and fall back to the plain name,
		// e.g. suffix "1" reads x1, then x. Width and height ignore the suffix.
		x = child.getAttribute("x"+suffix);
		y = child.getAttribute("y"+suffix);
		w = child.getAttribute("width");
		h = child.getAttribute("height");
		if (x != null) {
			try {
				widget.location.x = x.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skin-Error: Wrong format of 'x"+suffix+"' value: "+x.getValue()+" - XML-Path:"+xmlPath(node));				
			}
		} else {
			x = child.getAttribute("x");
			if (x != null) {
				try {
					widget.location.x = x.getIntValue();
				} catch (DataConversionException ex) {
					log.warning("Skin-Error: Wrong format of 'x' value: "+x.getValue()+" - XML-Path:"+xmlPath(node));				
				}
			} else {
				log.info("Skin-Error: Missing <settings> 'x' or 'x1' value. - XML-Path:"+xmlPath(node));
			}
		}
		if (y != null) {
			try {
				widget.location.y = y.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skin-Error: Wrong format of 'y"+suffix+"' value: "+y.getValue()+" - XML-Path:"+xmlPath(node));				
			}
		} else {
			y = child.getAttribute("y");
			if (y != null) {
				try {
					widget.location.y = y.getIntValue();
				} catch (DataConversionException ex) {
					log.warning("Skin-Error: Wrong format of 'y' value: "+y.getValue()+" - XML-Path:"+xmlPath(node));				
				}
			} else {
				log.info("Skin-Error: Missing <settings> 'y' oder 'y1' value - XML-Path:"+xmlPath(node));
			}
		}
		// A missing width or height is not logged, unlike missing coordinates, and leaves 0.
		if (w != null) {
			try {
				widget.size.width = w.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skin-Error: Wrong format of 'width"+suffix+"' value: "+w.getValue()+" - XML-Path:"+xmlPath(node));				
			}
		}
		if (h != null) {
			try {
				widget.size.height = h.getIntValue();
			} catch (DataConversionException ex) {
				log.warning("Skin-Error: Wrong format of 'height"+suffix+"' value: "+h.getValue()+" - XML-Path:"+xmlPath(node));				
			}
		}
		return widget;
	}

	/**
	 * Builds a slash-separated path by prepending each ancestor's qualified name, e.g.
	 * skin/player/settings. A null element yields the text null.
	 */
	private static String xmlPath(Element node) {
		if (node == null)
			return "null";
		Element parent = node;
		String s = node.getQualifiedName();
		while ((parent = parent.getParentElement())!=null) {
			s = parent.getQualifiedName()+"/"+s;
		}
		return s;
	}


	/**
	 * Wendet das Layout für Label, Toggle an
	 */
	public static void applyTextStyle(Element parentTagNode, ShortcutToggleButton widget) {
		if (parentTagNode == null)
			return;
		// Defaults come from SkinManager's shared toggle values and are replaced only by
		// attributes present in the skin.
		Color bg = SkinManager.toggleBackground; 
		Color fg = SkinManager.toggleForeground;
		Color fgfocus = SkinManager.toggleFocus;
		Color fgw = SkinManager.toggleForegroundOn;
		Color bgw = SkinManager.toggleBackgroundOn;
		Font f = SkinManager.toggleFont;
		
		Element child1 = parentTagNode.getChild("font");
		if (child1 != null) {
			String size = child1.getAttributeValue("size");
			if (size!=null) {
				try {
					// The size is parsed as a float point size and the style as an integer style
					// constant. A value that fails to parse is ignored and the previous font kept,
					// so size="12" style="x" changes only the size.
					f = f.deriveFont(Float.valueOf(size).floatValue());
				} catch (NumberFormatException x) {}
			}
			String style = child1.getAttributeValue("style");
			if (style!=null) {
				try {
					f = f.deriveFont(Integer.valueOf(style).intValue());
				} catch (NumberFormatException x) {}
			}
		}
		Element child = parentTagNode.getChild("colors");
		if (child != null) {
			String xbg = child.getAttributeValue("bgcolor"); 
			String xfg = child.getAttributeValue("fgcolor");
			String xfgf = child.getAttributeValue("focus");
			String xfgw = child.getAttributeValue("fgcolor_on");
			String xbgw = child.getAttributeValue("bgcolor_on");
			// Color.decode accepts forms such as #RRGGBB or 0xRRGGBB; unlike the font values, a
			// malformed colour throws NumberFormatException out of this method.
			if (xbg!=null)
				bg = Color.decode(xbg);
			if (xfg!=null)
				fg = Color.decode(xfg);
			if (xfgf!=null)
				fgfocus = Color.decode(xfgf);		
			if (xfgw!=null)
				fgw = Color.decode(xfgw);
			if (xbgw!=null)
				bgw = Color.decode(xbgw);
		}
	
		// The unchecked colours also become the component's plain foreground and background, and
		// the font is applied last.
		widget.setCheckForeground(fg);
		widget.setCheckBackground(bg);
		widget.setOnForeground(fgw);
		widget.setOnBackground(bgw);
		widget.setFocusForeground(fgfocus);
		widget.setForeground(fg);
		widget.setBackground(bg);
		widget.setFont(f);
	}
	
	/**
	 * Wendet Schrift und Vorder-/Hintergrundfarbe auf eine Checkbox an
	 */
	public static void applyLabelStyle(Element parentTagNode, LabeledCheckBox widget) {
		// Same font and colour parsing as applyTextStyle, but only the plain foreground,
		// background and font reach the checkbox.
		if (parentTagNode == null)
			return;
		Color bg = SkinManager.toggleBackground; 
		Color fg = SkinManager.toggleForeground;
		Font f = SkinManager.toggleFont;
		
		Element child1 = parentTagNode.getChild("font");
		if (child1 != null) {
			String size = child1.getAttributeValue("size");
			if (size!=null) {
				try {
					f = f.deriveFont(Float.valueOf(size).floatValue());
				} catch (NumberFormatException x) {}
			}
			String style = child1.getAttributeValue("style");
			if (style!=null) {
				try {
					f = f.deriveFont(Integer.valueOf(style).intValue());
				} catch (NumberFormatException x) {}
			}
		}
		Element child = parentTagNode.getChild("colors");
		if (child != null) {
			String xbg = child.getAttributeValue("bgcolor"); 
			String xfg = child.getAttributeValue("fgcolor");
			String xfgf = child.getAttributeValue("focus");
			String xfgw = child.getAttributeValue("fgcolor_on");
			String xbgw = child.getAttributeValue("bgcolor_on");
			if (xbg!=null)
				bg = Color.decode(xbg);
			if (xfg!=null)
				fg = Color.decode(xfg);
			if (xfgf!=null)
				Color.decode(xfgf);
			if (xfgw!=null)
				Color.decode(xfgw);
			if (xbgw!=null)
				Color.decode(xbgw);
		}
		widget.setForeground(fg);
		widget.setBackground(bg);
		widget.setFont(f);
	}	

	/**
	 * Reads colours straight from the element's own attributes rather than from a child,
	 * defaulting to black text and caret on white. A one-pixel empty border then replaces the
	 * field's border.
	 */
	public static void applyFieldStyle(Element node, ContextMenuTextField w) {
		if (node == null)
			return;
		Color fg = new Color(0x000000);
		String xfg = node.getAttributeValue("fgcolor");
		if (xfg != null) {
			fg = Color.decode(xfg);
		}
		
		Color bg = new Color(0xFFFFFF);
		String xbg = node.getAttributeValue("bgcolor");
		if (xbg != null) {
			bg = Color.decode(xbg);
		}
		
		Color caret = new Color(0x000000);
		String xcaret = node.getAttributeValue("caretcolor");
		if (xcaret != null) {
			caret = Color.decode(xcaret);
		}
		
		w.setForeground(fg);
		w.setBackground(bg);
		w.setCaretColor(caret);
		
		w.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
	}


	/**
	 * One AltDragMover is registered as both mouse and motion listener, so it sees the press and
	 * the drags that follow it.
	 */
	public static void addAltDragMover(JComponent cont) {
		AltDragMover dmouser = new AltDragMover(cont);
		cont.addMouseListener(dmouser);
		cont.addMouseMotionListener(dmouser);			
	}

	/**
	 * Size is applied only when both dimensions are positive, and location only when both
	 * coordinates are non-negative. A 0 by 0 size from an incomplete skin therefore keeps the
	 * panel's current size.
	 */
	public static void applyPanelLayout(JPanel w, WidgetDescriptor widget) {
		if (w == null)
			return;
		if (widget.size.width>0 && widget.size.height>0)
			w.setSize(widget.size);
		if (widget.location.x>=0 && widget.location.y>=0)
			w.setLocation(widget.location);
		// A non-null text is used as a background image name, resolved to a resource URL and
		// painted by BackgroundPanelUI, with the panel made non-opaque.
		if (widget.text != null) {
			BackgroundPanelUI back = new BackgroundPanelUI();
			back.backgroundUrl = Skin2.getInstance().buildResourceUrl(widget.text);
			w.setUI(back);
			w.setOpaque(false);
		}
		// Runs after the image step, so a background colour makes the panel opaque again; without
		// a colour the background is cleared and the panel is left non-opaque.
		if (widget.backgroundColor != null) {
			w.setBackground(widget.backgroundColor);
			w.setOpaque(true);
		} else {
			w.setBackground(null);
			w.setOpaque(false);
		}			
	}

	/**
	 * Reads the <background> tag
	 * @param node
	 * @param widget
	 */
	public static void readBackground(Element node, WidgetDescriptor widget) {
		// Only attributes that are present are copied, so existing text and colour survive a
		// background tag that lacks them. The node must not be null, since getChild is called on
		// it directly.
		Element child = node.getChild("background");
		if (child != null) {
			String img = child.getAttributeValue("img");
			if (img != null) {
				widget.text = img;
			}
			String color = child.getAttributeValue("color");
			if (color != null) {
				widget.backgroundColor = Color.decode(color);
			}
		}
	}
}
