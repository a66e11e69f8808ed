/*
 * Saves and restores which rows of a JTree are expanded, as a comma-separated list of row indices.
 * getExpandedRows builds the list from the expanded descendants of the root, and setExpandedRows
 * expands each listed row in the order given.
 */
package solvato;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TreeExpansionUtil
{
	/** Utility logger instance. */
	private static Logger logger = Logger.getLogger(TreeExpansionUtil.class.getName());
	
	public static String getExpandedRows(JTree tree)
	{
		if ((tree == null) ||
			(tree.getModel() == null) ||
			(tree.getModel().getRoot() == null))
		{
			return "";
		}
		
		String result = "";
		
		// JTree returns null here when the root path is not expanded; that case gives the empty
		// string below.
		Enumeration tePaths = tree.getExpandedDescendants(new TreePath(tree.getModel().getRoot()));
		
		if (tePaths == null)
		{
			return "";
		}
		
		ArrayList<Integer> tePathsList = new ArrayList<Integer>();
		
		while (tePaths.hasMoreElements())
		{
			tePathsList.add(tree.getRowForPath((TreePath)tePaths.nextElement()));
		}

		// The ascending order matters because each expansion inserts rows below it, so a later
		// recorded index only matches once every earlier row is expanded again.
		Collections.sort(tePathsList);
		
		for (Integer row : tePathsList)
		{			
			// A path that is not shown, such as one under a collapsed parent, maps to -1 and is
			// dropped; rows 0, 3 and 7 give "0,3,7".
			if (row >= 0)
			{
				result += row +",";
			}
		}		
		
		if (result.endsWith(","))
		{
			result = result.substring(0, result.length() - 1);
		}		
		
		return result;
	}
	
	public static void setExpandedRows(JTree tree, String paths)
	{
		if ((tree == null) ||
			(paths == null))
		{
			return;
		}
		
		// StringTokenizer skips empty tokens, so "1,,4" expands rows 1 and 4.
		StringTokenizer st = new StringTokenizer(paths, ",");

		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			
			int row = 0;
			
			try
			{
				row = Integer.parseInt(token);
				tree.expandRow(row);
			}
			catch (NumberFormatException e)
			{
				// A token that is not a number is logged and skipped, and the remaining tokens are
				// still applied.
				logger.log(Level.WARNING, "", e);
			}
		}
	}	
}
