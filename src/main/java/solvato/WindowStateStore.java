/*
 * Singleton that keeps Swing window geometry, frame state and table column layouts in a JDOM
 * document with one section element per component kind, saved as guiproperties.xml in a data
 * directory. Each register method looks for a child named after the component's getName(); if none
 * exists it creates one, otherwise it applies the stored values to the component. Every registered
 * component joins a list that saveAll later walks to copy current state back into the elements
 * before the inherited save. Matching goes by name only, so names must be set before registering
 * and be unique within a section.
 */
package solvato;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;
import org.jdesktop.swingx.table.TableColumnModelExt;
import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;

public final class WindowStateStore extends PropertiesFile {

    /**
     * Created lazily by whichever getInstance overload runs first; that call fixes the data
     * directory, and a later getInstance(File) ignores its argument.
     */
    private static WindowStateStore instance = null;
    /**
     * Registered components in registration order; registerFrame, registerTable and registerWindow
     * append to it and saveAll reads it, so a component never registered is never saved.
     */
    private ArrayList components;
    /**
     * Cached section elements under rootElement, filled by init; the lookups and writes for each
     * component kind go through these.
     */
    private Element frameElement;
    private Element dialogElement;
    private Element checkBoxElement;
    private Element tableElement;
    private Element scrollPaneElement;
    private Element windowElement;
    /**
     * Directory that getDefaultFile resolves guiproperties.xml against.
     */
    private File dataDir;
    private Logger logger = Logger.getLogger(getClass().getName());

    public static synchronized WindowStateStore getInstance() {
        if (instance == null)
            instance = new WindowStateStore();
        return instance;
    }

    /**
     * The file is used only if no instance exists yet; otherwise the existing store, with its
     * original directory, is returned.
     */
    public static synchronized WindowStateStore getInstance(File file)
    {
        if (instance == null)
            instance = new WindowStateStore(file);
        return instance;
    }

    /**
     * Resolves data/ under the classpath root, URL-decoding it so escapes such as %20 become
     * spaces; if the root resource is missing or decoding fails, a data directory relative to the
     * working directory is used.
     */
    private WindowStateStore()
    {
        String url;
        try {
            url = URLDecoder.decode(getClass().getResource("/").getFile().concat("data/"), "UTF-8");
        } catch(Exception e) {
            File file = new File("data");
            if(!file.exists())
                file.mkdirs();
            url = file.getAbsolutePath();
        }
        System.out.println("url = " + url);
        File file = new File(url);
        if(!file.exists())
            file.mkdirs();
        dataDir = file;
        init();
    }

    private WindowStateStore(File file)
    {
        dataDir = file;
        init();
    }

    /**
     * Loads the document into rootElement first, then caches each section; getChild returns null
     * rather than throwing when a section is absent, and only the window section is created on
     * demand.
     */
    private void init()
    {
        super.loadProperties();
        try {
            components = new ArrayList();
            frameElement = rootElement.getChild("jframe");
            dialogElement = rootElement.getChild("jdialog");
            rootElement.getChild("jinternalframe");
            checkBoxElement = rootElement.getChild("jcheckbox");
            tableElement = rootElement.getChild("jtable");
            scrollPaneElement = rootElement.getChild("jscrollpane");
            windowElement = getOrCreateSection("window");
        }
        catch (Exception ex)
        {
            // Recovery appends a fresh empty element for every section and repeats the lookups;
            // getChild returns the first child of a name, so a section that already existed keeps
            // its old content.
            rootElement.addContent(new Element("jframe"));
            rootElement.addContent(new Element("jdialog"));
            rootElement.addContent(new Element("jinternalframe"));
            rootElement.addContent(new Element("jcheckbox"));
            rootElement.addContent(new Element("jtable"));
            rootElement.addContent(new Element("jscrollpane"));
            rootElement.addContent(new Element("window"));
            components = new ArrayList();
            frameElement = rootElement.getChild("jframe");
            dialogElement = rootElement.getChild("jdialog");
            rootElement.getChild("jinternalframe");
            checkBoxElement = rootElement.getChild("jcheckbox");
            tableElement = rootElement.getChild("jtable");
            scrollPaneElement = rootElement.getChild("jscrollpane");
            windowElement = getOrCreateSection("window");
        }
    }

    /**
     * Returns the first child with the given name or appends an empty one, so repeated calls never
     * add duplicates.
     */
    private Element getOrCreateSection(String name)
    {
        Element element = rootElement.getChild(name);
        if(element == null)
        {
            element = new Element(name);
            rootElement.addContent(element);
        }
        return element;
    }

    /**
     * Known name: the stored x, y, width, height, state and ext_state are applied. Unknown name:
     * an element is created and the frame's current geometry recorded, so a later session can
     * restore it.
     */
    public final void registerFrame(JFrame frame)
    {
        Element element;
        if ((element = frameElement.getChild(frame.getName())) == null)
        {
            element = new Element(frame.getName());
            frameElement.addContent(element);
            storeFrame(frame);
        } else
        {
            Element child = frameElement.getChild(frame.getName());
            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            int state = 0;
            int xState = 0;
            // A value that fails to parse stops the reads there and the rest stay 0, e.g. a bad
            // width leaves width, height, state and ext_state at 0; finally still applies whatever
            // was read.
            try
            {
                x = child.getAttribute("x").getIntValue();
                y = child.getAttribute("y").getIntValue();
                width = child.getAttribute("width").getIntValue();
                height = child.getAttribute("height").getIntValue();
                state = child.getAttribute("state").getIntValue();
                xState = child.getAttribute("ext_state").getIntValue();
            }
            catch(DataConversionException e)
            {
                logger.log(Level.WARNING, "", e);
            }
            finally
            {
                // Only negative values are replaced: width -1 becomes 640 and x -30 becomes 0,
                // while a width of 0 stays 0.
                if (width < 0)
                    width = 640;
                if (height < 0)
                    height = 480;
                if (x < 0)
                    x = 0;
                if (y < 0)
                    y = 0;
                // The maximum window bounds leave out areas such as taskbars; if the stored
                // top-left corner falls outside them, say x 3000 on a 1920-pixel-wide area, the
                // frame is centered on screen instead.
                Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                frame.setBounds(x, y, width, height);
                if (!rectangle.contains(x, y))
                    frame.setLocationRelativeTo(null);
                frame.setState(state);
                frame.setExtendedState(xState);
            }
        }
        // Added in both branches; registering the same frame twice adds it twice, and saveAll then
        // writes its element twice.
        components.add(frame);
    }

    /**
     * Writes only into an existing element, as decimal strings that registerFrame later parses
     * with getIntValue.
     */
    private void storeFrame(JFrame frame)
    {
        Element element;
        if ((element = frameElement.getChild(frame.getName())) != null)
        {
            element.setAttribute("width", String.valueOf(frame.getWidth()));
            element.setAttribute("height", String.valueOf(frame.getHeight()));
            element.setAttribute("x", String.valueOf(frame.getX()));
            element.setAttribute("y", String.valueOf(frame.getY()));
            element.setAttribute("state", String.valueOf(frame.getState()));
            element.setAttribute("ext_state", String.valueOf(frame.getExtendedState()));
        }
    }

    /**
     * An unknown table gets an element, has the listed columns hidden and, for a JXTable, is
     * packed to content; a known table has its stored layout applied. Either way it joins the save
     * list.
     */
    public final void registerTable(JTable table, int hiddenColIndecies[])
    {
        Element element;
        if ((element = tableElement.getChild(table.getName())) == null)
        {
            // A nameless table is logged and gets no element, yet still falls through to the
            // hiding, packing and registration below.
            if (table.getName() == null)
                logger.info("Can't add table " + table + " - no name!");
            else
            {
                element = new Element(table.getName());
                tableElement.addContent(element);
            }
            // Hidden indices are positions in getColumns(true), which includes hidden columns; an
            // index past the end is ignored, e.g. {2, 5} on a four-column table hides only
            // position 2.
            if (hiddenColIndecies != null && (table instanceof JXTable))
            {
                int indices[] = hiddenColIndecies;
                int count = hiddenColIndecies.length;
                for (int idx = 0; idx < count; idx++)
                {
                    int hiddenIndex = indices[idx];
                    TableColumnExt tablecolumnext = null;
                    JXTable jxtable = (JXTable)table;
                    int i = hiddenIndex;
                    List list = jxtable.getColumns(true);
                    if (i < list.size())
                        tablecolumnext = (TableColumnExt)list.get(i);
                    if (tablecolumnext != null)
                        tablecolumnext.setVisible(false);
                }

            }
            // Packing happens only on first registration; a restored table keeps its stored widths
            // instead.
            if(table instanceof JXTable)
                ((JXTable)table).packAll();
        } 
        else 
        {
            // The cast picks the JXTable overload, which also restores visibility, order by
            // identifier and sort.
            if (table instanceof JXTable)
                restoreTable((JXTable)table);
            else
                restoreTable(table);
        }
        components.add(table);
    }

    /**
     * Each stored col element with both index attributes sets its column's preferred width,
     * records its identifier at the stored view slot and sets visibility; setColumnSequence then
     * reorders by those identifiers, and the sort is reapplied last. The element lookup is
     * non-null because registerTable calls this only for known names.
     */
    private void restoreTable(JXTable jxtable)
    {
        if(jxtable.getName() == null)
            return;
        Element element = tableElement.getChild(jxtable.getName());
        ListIterator listiterator = element.getChildren().listIterator();
        TableColumnModelExt tablecolumnmodelext = (TableColumnModelExt)jxtable.getColumnModel();
        TableColumn tablecolumn = null;
        List list = tablecolumnmodelext.getColumns(true);
        String s[] = new String[list.size()];
        do 
        {
            if (!listiterator.hasNext())
                break;
            Element element1 = (Element)listiterator.next();
            try
            {
                Attribute attribute;
                Attribute attribute1;
                if ((attribute = element1.getAttribute("model_index")) == null || (attribute1 = element1.getAttribute("view_index")) == null)
                    continue;
                int modelindex = attribute.getIntValue();
                int viewindex = attribute1.getIntValue();
                int viewindex_frommodel = -1;
                // A model index past the list leaves -1; so does a column that is currently
                // hidden, since it has no view position, so it gets no width or sequence slot in
                // this pass even if its stored flag makes it visible.
                if(modelindex < list.size())
                    viewindex_frommodel = jxtable.convertColumnIndexToView(modelindex);
                if(viewindex_frommodel >= 0 && viewindex_frommodel < tablecolumnmodelext.getColumnCount())
                {
                    tablecolumn = tablecolumnmodelext.getColumn(viewindex_frommodel);
                    // Example: col3 stored with view_index 0 puts the identifier of the column
                    // with model index 3 into s[0], making it first after setColumnSequence. A
                    // non-String identifier throws here, and that column is logged and skipped.
                    if(viewindex >= 0 && viewindex < list.size())
                        s[viewindex] = (String)tablecolumn.getIdentifier();
                    // A missing pref_width throws before the visibility step below, so that
                    // column's visible flag is not restored either.
                    if(tablecolumn != null)
                        tablecolumn.setPreferredWidth(element1.getAttribute("pref_width").getIntValue());
                }
                if(modelindex < list.size())
                {
                    TableColumnExt tablecolumnext = (TableColumnExt)list.get(modelindex);
                    Attribute attribute2;
                    if((attribute2 = element1.getAttribute("visible")) != null)
                        tablecolumnext.setVisible(attribute2.getBooleanValue());
                }
            }
            catch(Exception exception)
            {
                logger.log(Level.WARNING, "", exception);
            }
        } while(true);
        jxtable.setColumnSequence(s);
        Attribute attribute3 = null;
        Attribute attribute5 = null;
        // Sort is restored only when both sort_column and sort_asc exist and the column is
        // visible; getColumnCount(false) counts visible columns only.
        if((attribute3 = element.getAttribute("sort_column")) != null)
        {
            try
            {
                attribute5 = element.getAttribute("sort_asc");
                int modelindex1 = attribute3.getIntValue();
                int viewindex1 = jxtable.convertColumnIndexToView(modelindex1);
                if(attribute5 != null && viewindex1 >= 0 && viewindex1 < jxtable.getColumnCount(false))
                {
                    if(attribute5.getBooleanValue())
                        jxtable.setSortOrder(viewindex1, SortOrder.ASCENDING);
                    else
                        jxtable.setSortOrder(viewindex1, SortOrder.DESCENDING);
                }
            }
            catch (Exception exception1)
            {
                logger.log(Level.WARNING, "", exception1);
            }
        }
    }

    /**
     * Plain-table variant: for each stored col element it moves the column from its current view
     * position to the stored one and sets its preferred width, with no visibility or sort
     * handling.
     */
    private void restoreTable(JTable table)
    {
        if(table.getName() == null)
            return;
        Element element = tableElement.getChild(table.getName());
        ListIterator listiterator = element.getChildren().listIterator();
        TableColumnModel tablecolumnmodel = table.getColumnModel();
        TableColumn tablecolumn = null;
        do
        {
            if(!listiterator.hasNext())
                break;
            Element element1 = (Element)listiterator.next();
            // Any failure for a column, such as a missing pref_width or a view_index out of range
            // for moveColumn, is dropped silently, and the next element is tried.
            try
            {
                Attribute attribute;
                Attribute attribute1;
                if ((attribute = element1.getAttribute("model_index")) != null && (attribute1 = element1.getAttribute("view_index")) != null)
                {
                    int modelindex = attribute.getIntValue();
                    int viewindex = attribute1.getIntValue();
                    int viewindex_frommodel = -1;
                    // The model index is compared against the visible column count, so indices at
                    // or past it are skipped.
                    if(modelindex < table.getColumnCount())
                        viewindex_frommodel = table.convertColumnIndexToView(modelindex);
                    if(viewindex_frommodel >= 0 && viewindex_frommodel < tablecolumnmodel.getColumnCount())
                    {
                        // The column is fetched before moveColumn, so the width lands on the right
                        // column. Each move shifts the columns between the two positions, so the
                        // final order depends on the order of the stored elements.
                        tablecolumn = tablecolumnmodel.getColumn(viewindex_frommodel);
                        if(viewindex_frommodel != viewindex)
                            table.moveColumn(viewindex_frommodel, viewindex);
                        if(tablecolumn != null)
                            tablecolumn.setPreferredWidth(element1.getAttribute("pref_width").getIntValue());
                    }
                }
            }
            catch(Exception exception) { }
        } while(true);
    }

    /**
     * Same pattern as registerFrame for plain windows, but with no state, no clamping of negative
     * values and no check against the screen area.
     */
    public final void registerWindow(Window window)
    {
        Element element;
        if ((element = windowElement.getChild(window.getName())) == null)
        {
            element = new Element(window.getName());
            windowElement.addContent(element);
            storeWindow(window);
        } else
        {
            Element child = windowElement.getChild(window.getName());
            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            // A value that fails to parse leaves it and the rest at 0, and finally still applies
            // them, e.g. a bad width gives zero width and height at the stored position.
            try
            {
                x = child.getAttribute("x").getIntValue();
                y = child.getAttribute("y").getIntValue();
                width = child.getAttribute("width").getIntValue();
                height = child.getAttribute("height").getIntValue();
            }
            catch(DataConversionException e)
            {
                logger.log(Level.WARNING, "", e);
            }
            finally
            {
                window.setBounds(x, y, width, height);
            }
        }
        components.add(window);
    }

    /**
     * Writes only into an existing element in the window section; saveAll also reaches this for
     * frames, which are written only if the window section has a same-named element.
     */
    private void storeWindow(Window window)
    {
        Element element;
        if ((element = windowElement.getChild(window.getName())) != null)
        {
            element.setAttribute("width", String.valueOf(window.getWidth()));
            element.setAttribute("height", String.valueOf(window.getHeight()));
            element.setAttribute("x", String.valueOf(window.getX()));
            element.setAttribute("y", String.valueOf(window.getY()));
        }
    }

    /**
     * Root named properties with the seven sections init looks up, so a new document yields
     * non-null section elements without the recovery path.
     */
    @Override
    protected final Document createBlankDocument()
    {
        Document document = newDocument();
        Element element = new Element("properties");
        document.addContent(element);
        element.addContent(new Element("jframe"));
        element.addContent(new Element("jdialog"));
        element.addContent(new Element("jinternalframe"));
        element.addContent(new Element("jcheckbox"));
        element.addContent(new Element("jtable"));
        element.addContent(new Element("jscrollpane"));
        element.addContent(new Element("window"));
        return document;
    }

    @Override
    protected final File getFallbackFile()
    {
        return null;
    }

    @Override
    public final File getDefaultFile()
    {
        return new File(dataDir.getAbsolutePath().concat("/guiproperties.xml"));
    }

    /**
     * Copies each registered component's current state into its element, for most kinds only where
     * a named element already exists, creating table column elements as needed, then runs the
     * inherited save once.
     */
    public final void saveAll()
    {
        ListIterator listiterator = components.listIterator();
        Object obj = null;
        do
        {
            if(!listiterator.hasNext())
                break;
            Object obj1 = listiterator.next();
            // The frame branch has no continue, so a frame also falls through to the final Window
            // check and storeWindow.
            if(obj1 instanceof JFrame)
            {
                JFrame jframe = (JFrame)obj1;
                Element element;
                if((element = frameElement.getChild(jframe.getName())) != null)
                {
                    element.setAttribute("width", String.valueOf(jframe.getWidth()));
                    element.setAttribute("height", String.valueOf(jframe.getHeight()));
                    element.setAttribute("x", String.valueOf(jframe.getX()));
                    element.setAttribute("y", String.valueOf(jframe.getY()));
                    element.setAttribute("state", String.valueOf(jframe.getState()));
                    element.setAttribute("ext_state", String.valueOf(jframe.getExtendedState()));
                }
            }
            if(obj1 instanceof JDialog)
            {
                JDialog jdialog = (JDialog)obj1;
                Element element1;
                if((element1 = dialogElement.getChild(jdialog.getName())) != null)
                {
                    element1.setAttribute("width", String.valueOf(jdialog.getWidth()));
                    element1.setAttribute("height", String.valueOf(jdialog.getHeight()));
                    element1.setAttribute("x", String.valueOf(jdialog.getX()));
                    element1.setAttribute("y", String.valueOf(jdialog.getY()));
                    element1.setAttribute("modal", String.valueOf(jdialog.isModal()));
                }
                continue;
            }
            if(obj1 instanceof JInternalFrame)
            {
                JInternalFrame jinternalframe = (JInternalFrame)obj1;
                Element element2;
                if((element2 = frameElement.getChild(jinternalframe.getName())) != null)
                {
                    element2.setAttribute("width", String.valueOf(jinternalframe.getWidth()));
                    element2.setAttribute("height", String.valueOf(jinternalframe.getHeight()));
                    element2.setAttribute("x", String.valueOf(jinternalframe.getX()));
                    element2.setAttribute("y", String.valueOf(jinternalframe.getY()));
                }
                continue;
            }
            if(obj1 instanceof JCheckBox)
            {
                JCheckBox jcheckbox = (JCheckBox)obj1;
                Element element3;
                if((element3 = checkBoxElement.getChild(jcheckbox.getName())) != null)
                    element3.setAttribute("selected", String.valueOf(jcheckbox.isSelected()));
                continue;
            }
            // JXTable is tested before JTable because every JXTable is a JTable; Window is tested
            // last because frames and dialogs are windows too.
            if(obj1 instanceof JXTable)
            {
                JXTable jxtable = (JXTable)obj1;
                Element element4;
                if((element4 = tableElement.getChild(jxtable.getName())) != null)
                {
                    TableColumnModelExt tablecolumnmodelext;
                    // getColumns(true) includes hidden columns, so every column, shown or not,
                    // gets a col element keyed by model index; a hidden one gets view_index -1.
                    Iterator iterator = (tablecolumnmodelext = (TableColumnModelExt)jxtable.getColumnModel()).getColumns(true).iterator();
                    Element element5 = null;
                    do
                    {
                        if (!iterator.hasNext())
                            break;
                        TableColumnExt tablecolumnext = null;
                        TableColumn tablecolumn = (TableColumn)iterator.next();
                        tablecolumnext = (TableColumnExt)tablecolumn;
                        int i = tablecolumn.getModelIndex();
                        String s = "col" + i;
                        if((element5 = element4.getChild(s)) == null)
                        {
                            element5 = new Element(s);
                            element4.addContent(element5);
                        }
                        // Example: the column with model index 3, shown second, is written as col3
                        // with view_index 1 and model_index 3; pref_width holds the current width,
                        // not the preferred width.
                        element5.setAttribute("view_index", String.valueOf(jxtable.convertColumnIndexToView(i)));
                        element5.setAttribute("model_index", String.valueOf(i));
                        element5.setAttribute("pref_width", String.valueOf(tablecolumnext.getWidth()));
                        element5.setAttribute("id", String.valueOf(tablecolumnext.getIdentifier()));
                        element5.setAttribute("visible", String.valueOf(tablecolumnext.isVisible()));
                    } while(true);
                    TableColumnExt tablecolumnext1;
                    // When no column is sorted, sort attributes from an earlier save are left as
                    // they were.
                    if ((tablecolumnext1 = (TableColumnExt)jxtable.getSortedColumn()) != null)
                    {
                        element4.setAttribute("sort_column", String.valueOf(tablecolumnext1.getModelIndex()));
                        int viewindex = jxtable.convertColumnIndexToView(tablecolumnext1.getModelIndex());
                        SortOrder sortorder;
                        if((sortorder = jxtable.getSortOrder(viewindex)) != null)
                            element4.setAttribute("sort_asc", String.valueOf(sortorder.isAscending()));
                    }
                }
                continue;
            }
            if(obj1 instanceof JTable)
            {
                JTable jtable = (JTable)obj1;
                storeTable(jtable);
                continue;
            }
            if(obj1 instanceof JScrollPane)
            {
                JScrollPane jscrollpane = (JScrollPane)obj1;
                Element element6 = scrollPaneElement.getChild(jscrollpane.getName());
                element6.setAttribute("hsb_value", String.valueOf(jscrollpane.getHorizontalScrollBar().getValue()));
                element6.setAttribute("vsb_value", String.valueOf(jscrollpane.getVerticalScrollBar().getValue()));
                continue;
            }
            if(obj1 instanceof Window)
                storeWindow((Window)obj1);
        } while(true);
        super.saveProperties();
    }

    /**
     * Plain-table save: writes view_index, model_index and current width for each column in the
     * column model under col plus its model index, the attributes restoreTable(JTable) reads back.
     */
    private void storeTable(JTable jtable)
    {
        Element element;
        if ((element = tableElement.getChild(jtable.getName())) != null)
        {
            TableColumnModel tablecolumnmodel;
            Enumeration enumeration = (tablecolumnmodel = jtable.getColumnModel()).getColumns();
            Element element1 = null;
            TableColumn tablecolumn = null;
            while(enumeration.hasMoreElements()) 
            {
                tablecolumn = (TableColumn)enumeration.nextElement();
                int i = tablecolumn.getModelIndex();
                String s = "col" + i;
                if((element1 = element.getChild(s)) == null)
                {
                    element1 = new Element(s);
                    element.addContent(element1);
                }
                element1.setAttribute("view_index", String.valueOf(jtable.convertColumnIndexToView(i)));
                element1.setAttribute("model_index", String.valueOf(i));
                element1.setAttribute("pref_width", String.valueOf(tablecolumn.getWidth()));
            }
            TableColumnExt tablecolumnext1;
            if((jtable instanceof JXTable) && (tablecolumnext1 = (TableColumnExt)((JXTable)jtable).getSortedColumn()) != null)
            {
                element.setAttribute("sort_column", String.valueOf(tablecolumnext1.getModelIndex()));
                int viewindex = jtable.convertColumnIndexToView(tablecolumnext1.getModelIndex());
                SortOrder sortorder;
                if((sortorder = ((JXTable)jtable).getSortOrder(viewindex)) != null)
                    element.setAttribute("sort_asc", String.valueOf(sortorder.isAscending()));
            }
        }
    }
}
