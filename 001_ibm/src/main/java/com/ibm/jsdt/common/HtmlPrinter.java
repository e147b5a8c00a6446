package com.ibm.jsdt.common;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JEditorPane;
import javax.swing.text.View;
import javax.swing.text.html.ListView;

/**
 * HtmlPrinter.java
 * 
 * This class is used by JSDT components that contain HTML text to provide the ability to print the HTML text.
 */
public class HtmlPrinter implements java.awt.print.Printable {

	private static final String copyright = "(C) Copyright Sample Vendor 2003, 2006. ";

	// These variables are used to keep track of the pages that have already been printed
	private int currentPage = -1;

	private JEditorPane jeditorPane;
	private double pageEndY = 0.0;
	private double pageStartY = 0.0;

	/**
	 * Prints the content of the given editor pane.
	 * @param jepane
	 */
	public HtmlPrinter(JEditorPane jepane) {
		setJEditorPane(jepane);
	}
	
	/**
	 * Build a JEditorPane using the supplied HTML and font size.
	 * @param html   The HTML text to use.
	 * @param fontSizeInPoints   The font size, in points, to display the text at.
	 */
	public HtmlPrinter(String html, int fontSizeInPoints) {
		// The supplied text is inserted as markup inside the body, so it may carry its own tags;
		// the font size applies as an inline style on the body.
		JEditorPane jep = new JEditorPane("text/html", "<html><body style=\"font-size: " + fontSizeInPoints + "pt;\">" + html +
		                                               "</body></html>" );
		setJEditorPane(jep);
	}

	private int getCurrentPage() {
		return currentPage;
	}

	private void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	private JEditorPane getJEditorPane() {
		return jeditorPane;
	}

	private void setJEditorPane(JEditorPane aJEditorPane) {
		this.jeditorPane = aJEditorPane;
	}

	private double getPageEndY() {
		return pageEndY;
	}

	private void setPageEndY(double pageEndY) {
		this.pageEndY = pageEndY;
	}

	private double getPageStartY() {
		return pageStartY;
	}

	private void setPageStartY(double pageStartY) {
		this.pageStartY = pageStartY;
	}

	/**
	 * The print method launches the printDialog from the printerJob and if OK is pressed, it gets 
	 * the content of the jeditorPane and sends it to the printer.
	 */
	public void print() {
		PrinterJob printerJob = PrinterJob.getPrinterJob();
		// Nothing is printed when there is no pane or the dialog is cancelled.
		if (getJEditorPane() != null && printerJob.printDialog()) {
			printerJob.setPrintable(this, new PageFormat());
			try {
				printerJob.print();
			} catch (Exception exception) {
				// Print failures are logged and not rethrown to the caller.
				JSDTMessageLogger.logMessage("", exception);
			}
		}
	}

	/** 
	 * @see java.awt.print.Printable #print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
		int returnValue = Printable.NO_SUCH_PAGE;
		Graphics2D graphic2d = (Graphics2D)graphics;
		double scale = 1;
		
		// Since we need to know the size of the imageable area for
		// the current page to be printed, we need to set the size of the
		// JEditorPane to the width of the page.  Additionally, we need to set the
		// height to Integer.MAX_VALUE to ensure that the editor pane has
		// all of it's content available for printing.
		getJEditorPane().setSize((int)pageFormat.getImageableWidth(), Integer.MAX_VALUE);
		// Lay out at the new size before the minimum and preferred sizes are read below.
		getJEditorPane().validate();
		
		//Get the root View from the UI for the Jeditorpane
		View rootView = jeditorPane.getUI().getRootView(jeditorPane);
		if (getJEditorPane().getMinimumSize().getWidth() > pageFormat.getImageableWidth()) {
			// Shrink content wider than the page to fit it, e.g. a minimum width of 936 on a
			// 468-wide imageable area gives a scale of 0.5.
			scale = pageFormat.getImageableWidth() / getJEditorPane().getMinimumSize().getWidth();
			graphic2d.scale(scale, scale);
		}
		// The clip is divided by the scale so that, once scaled, it still covers the imageable
		// area; at scale 0.5 an imageable X of 72 becomes 144.
		graphic2d.setClip((int) (pageFormat.getImageableX() / scale), (int) (pageFormat.getImageableY() / scale), (int) (pageFormat.getImageableWidth() / scale), (int) (pageFormat.getImageableHeight() / scale));
		
		// Print only one page at a time. If pageIndex is > currentPage, then a new page
		// is being printed, so we need to move down the document past 
		// what was previously printed.
		// Initially, currentPage is set to -1 and pageIndex starts at 0
		if (pageIndex > getCurrentPage()) {
			// The print job may call this more than once for the same page index, so the start
			// offset advances only when a higher index arrives.
			setCurrentPage(pageIndex);
			// pageEndY is measured from the top of the previous page, so adding it gives the next
			// page's document offset. For example, a clip height of 648 lowered to 600 by a shape
			// crossing the bottom starts the next page at 600.
			setPageStartY(getPageStartY() + getPageEndY());
			setPageEndY(graphic2d.getClipBounds().getHeight());
		}
				
		// Shift Graphic to Line Up with Beginning of Print-Imageable Region
		graphic2d.translate(graphic2d.getClipBounds().getX(), graphic2d.getClipBounds().getY());

		// The negative y shifts the document up so the part at pageStartY lands at the top of the
		// page.
		Rectangle area = new Rectangle(0, (int) -getPageStartY(), (int) getJEditorPane().getMinimumSize().getWidth(), (int) getJEditorPane().getPreferredSize().getHeight());
		if (printView(graphic2d, area, rootView))
			returnValue = Printable.PAGE_EXISTS;
		else {
			// No content at or below this page means the document is exhausted.
			returnValue = Printable.NO_SUCH_PAGE;
			// If there is nothing more to print, reset the document back to the
			// beginning.
			setPageStartY(0.0);
			setPageEndY(0.0);
			setCurrentPage(-1);
		}
		return returnValue;
	}

	/**
	 * printView method prints the contents of the lowest level root views recursively
	 * @param graphics2d
	 * @param shape
	 * @param view
	 * @return boolean
	 */
	private boolean printView(Graphics2D graphics2d, Shape shape, View view) {
		// Returns true if any part of this view lies at or below the top of the current page. It
		// may lower pageEndY so that a shape crossing the bottom moves to the next page.
		boolean returnValue = false;
		// Get the current page mapping
		Rectangle clipBounds2d = graphics2d.getClipBounds();
		// List views are painted as a whole.
		if (view instanceof ListView && shape.getBounds().getMaxY() >= clipBounds2d.getY()) {
			// A list is never split: it is painted whole on each page its bottom reaches, and the
			// clip limits what shows.
			view.paint(graphics2d, shape);
			returnValue = true;
		} else if (view.getViewCount() > 0) {
			// If there are child views, recurse into their
			// trees until you finally come to one that doesn't
			// have child views.
			for (int ii = 0; ii < view.getViewCount(); ii++) {
				Shape rect = view.getChildAllocation(ii, shape);
				// Children with no allocation are skipped.
				if (rect != null) {
					if (printView(graphics2d, rect, view.getView(ii)))
						returnValue = true;
				}
			}
		} else if (shape.getBounds().getMaxY() >= clipBounds2d.getY()) {
			// Set the return value to true, since some part of the
			// document is at or below the current page
			returnValue = true;
			// If the shape is taller than the page, draw the part that
			// intersects the page.
			// Otherwise only shapes starting on this page are considered.
			if (shape.getBounds().getHeight() > clipBounds2d.getHeight() && shape.intersects(clipBounds2d))
				view.paint(graphics2d, shape);
			else if (shape.getBounds().getY() >= clipBounds2d.getY()) {
				// A leaf that fits on the page is painted. One that crosses the bottom ends the
				// page at its top, and the earliest such top wins. Leaves taller than a page are
				// drawn in slices above.
				if (shape.getBounds().getMaxY() <= clipBounds2d.getMaxY())
					// If the bottom of the shape is within the bottom of the bounds
					// then just paint.
					view.paint(graphics2d, shape);
				else {
					// Else, the shape crosses the bottom of the page, so end the
					// page at the top of the shape and print it on the next page.
					if (shape.getBounds().getY() < pageEndY)
						pageEndY = shape.getBounds().getY();
				}			
			}
		}
		return returnValue;
	}

}
