package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.MainManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class HyperlinkCellRenderer extends DefaultTableCellRenderer {

	private MouseListener mouseListener;
	private MouseMotionListener mouseMotionListener;
	private KeyListener keyListener;

	private int column = -1;

	/**
	 * Keyed by view row index. Only rows whose rendered text had an href and produced an
	 * HTMLDocument are kept.
	 */
	private Map<Integer,HTMLCell> cells = new HashMap<Integer,HTMLCell>();

	private JTable innerTable;

	public HyperlinkCellRenderer(JTable table) {
		this.innerTable = table;
		//temporarily borrow the table's keyboard listener to trap the keyTyped event when navigating the table with
		//the keyboard.  If the space key was typed, and the selection is in the URL-rendered column, open the links
		//of the selected cell in a browser window.
		keyListener  = new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e){
				//if the space key was used to navigate...
				if(e.getKeyChar() == ' '){
					//...and the selection now resides the column we render urls in, then open the selected link...
					if(innerTable.getSelectedColumn() == column && column != -1){
						int selectedRow = innerTable.getSelectedRow();
						HTMLCell cell = cells.get(selectedRow);

						if(null != cell){
							//find the a element and construct the URL
							HTML.Tag aTag = HTML.Tag.A;
							HTMLDocument.Iterator it = cell.document.getIterator(aTag);
							while(it.isValid()){
								AttributeSet anchor = it.getAttributes();
								URL url = getURL(anchor);
								if(url != null) {
									//launch if we have a URL
									// ignore the virtual space key so it doesn't bubble up to the dialog
									e.consume();
									// Links keep launching until one fails. Stopping there limits
									// the user to a single error dialog.
									if (!launchURL(url)) {
										// no need to check the rest of the links
										break;
									}
								}
								it.next();
							}
						}
					}
				}
			}
		};
		//temporarily borrow the table's mouse listener to trap clicks in the table.  Only care
		// when clicks are registered over the cell we renderering urls in.
		mouseListener  = new MouseAdapter() {
			@Override
			public void mouseExited(MouseEvent e) {
				innerTable.setCursor(Cursor.getDefaultCursor());
			}
			URL mouseDownURL;
			@Override
			public void mousePressed(MouseEvent e) {
				mouseDownURL = getURL(e);
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				URL mouseUpURL = getURL(e);
				if(mouseUpURL != null) {
					//we clicked on a URL
					if(mouseUpURL.equals(mouseDownURL)) {
						//and we clicked and released over the same url, so launch it
						launchURL(mouseUpURL);
					}
				}
				// Cleared so a later release over a link only launches when the press was over
				// that same link.
				mouseDownURL = null;
			}
		};
		//temporarily borrow the table's mouse listener to trap hover events over links in the 
		//rendered cells.  Change the cursor to a hand if the user hovers over a link.
		mouseMotionListener = new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				if(getURL(e) == null){
					innerTable.setCursor(Cursor.getDefaultCursor());
				}else{
					innerTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
			
			}
		};
		//add all our listeners
		table.addKeyListener(keyListener);
		table.addMouseListener(mouseListener);
		table.addMouseMotionListener(mouseMotionListener);
	}

	//parse the URL from the appropriate anchor (a) tag in the document, if one exists
	protected URL getURL(MouseEvent e) {
		URL u = null;
		//only in an actual cell of interest to us...
		if(column != -1){
			//go through the cells we have saved and see which of
			//these cells contain the mouse event's x and y.
			//if the cell's document's view contains the x and y, then return the url located at x y 
			Set<Entry<Integer,HTMLCell>> entries = cells.entrySet();
			for(Entry<Integer,HTMLCell> entry : entries){
				Rectangle cellRect = innerTable.getCellRect(entry.getKey(), column, true);
				if(e.getX() >= cellRect.x && e.getX() <= cellRect.x+cellRect.width
						&& e.getY() >= cellRect.y && e.getY() <= cellRect.y + cellRect.height){
					//found it
					HTMLCell cell = entry.getValue();
					
					FontMetrics fm = innerTable.getFontMetrics(innerTable.getFont());
					//vertical offset of the centred text line within the row
					int h = fm.getHeight() + 1;
					int rowHeight = innerTable.getRowHeight();
					// Vertical offset of the single text line centred in the row, so the mouse
					// point lines up with the HTML view's own coordinates. For example, a row
					// height of 16 with a font height of 13 gives h = 14 and start = 1. In rows
					// shorter than h the offset is clamped to 0.
					int start = Math.max((rowHeight - h)/2, 0);
					Point mouseInCell = new Point(e.getX() - cellRect.x, e.getY() - (cellRect.y + start));
					// The allocation rectangle only has to contain the point. The one-element Bias
					// array receives the bias that viewToModel hands back.
					int modelPosition = cell.view.viewToModel(mouseInCell.x, mouseInCell.y,
							new Rectangle(0, 0, mouseInCell.x+1, mouseInCell.y+1),
									new Position.Bias[1]);
					// check cell...
					if (modelPosition > 0) {
						Element characterElement = cell.document.getCharacterElement(modelPosition);
						if (characterElement != null) {
			
							AttributeSet attributes = characterElement.getAttributes();
							if (attributes != null) {
								//get the URL of the anchor
								u  = getURL((AttributeSet) attributes.getAttribute(HTML.Tag.A));
								if(u != null) break;
							}
						}
					}
				}
			}
		}
		return u;
	}

	public static URL getURL(AttributeSet anchor) {
		URL url = null;
		if (anchor != null) {
			//get href attribute key
			HTML.Attribute attribute = HTML.getAttributeKey("href");

			//make sure attribute exists and isa URL string
			Object attr = anchor.getAttribute(attribute);
			// Only String hrefs are used. A malformed URL is swallowed and gives null.
			if (attr != null && attr instanceof String) {
				try {
					url = new URL((String)attr);
				}
				catch (Exception e) {
					// not a valid URL
				}
			}
		}
		return url;
	}

	/**
	 * prepare a  url to be placed inside an href attribute of an HTML-formatted label
	 *
	 */
	public static String linkify(String text) {
		if(null != text && text.length() > 0){

			//replace <a href='foo'> with <a href="foo">
			text = text.replaceAll("<a" + " href='(.*?)'", "<a" + " href=\"$1\"");

			//put http:// in front of any href URL that ISN'T ftp://, file://, http(s)://, or mailto:
			text = text.replaceAll("<a" + " href=\"(?!(?:https?|ftp|file|mailto))(.*?)\"","<a" + " href=\"http://$1\"");
			
			//put hrefs around any URL that ISN'T already linkified
			text = text.replaceAll("(?<!href=['\"])((ftp|file|https?)://[^\\s\"'<>]*[^\\s\"'<>\\.])","<a" + " href=\"$1\">$1</a>");
			
			//put hrefs around stand-alone mailto URL strings
			text = text.replaceAll("(?<!href=['\"])(mailto:([^\\s\"'<>]*[^\\s\"'<>\\.]))","<a" + " href=\"$1\">$2</a>");

			//if there is at least one URL
			if(text.indexOf("href=") != -1 && !text.startsWith("<html>")){
				StringBuffer buf = new StringBuffer();
				// The nowrap span keeps the cell on one line, which the hit test in
				// getURL(MouseEvent) relies on when it computes the offset.
				buf.append("<html><span style=\"white-space: nowrap;\">");
				buf.append(text);
				buf.append("</span></html>");
				text = buf.toString();
			}
		}
		return text;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		//save the location of the column were in at the moment with the hopes that this column will be
		//a column that we need to render urls in (and not one of the other clients' columns)
		this.column = column;

		Component comp = null;
		//if there is nothing to render, use the default rendering
		if(value == null){
			return super.getTableCellRendererComponent(table, value, isSelected,hasFocus, row, column);
		}

		String attNaturalText = value.toString();
		//if the attribute is a url prep it accordingly for the label
		attNaturalText = linkify(attNaturalText);

		//construct a label which contains the url in hmtl format.
		Object obj = super.getTableCellRendererComponent(table, attNaturalText, isSelected, hasFocus, row, column);
		
		//if there is at least one URL..., then we have saved a reference to a HTMLDocument which we will
		//use in the mouse motion listener to determine if the user is hovering over a link
		boolean stored = false;
		Integer row2 = Integer.valueOf(row);
		if(attNaturalText.toString().indexOf("href=") != -1 && obj instanceof JComponent){
			JComponent component =(JComponent) obj;
			// For a label with HTML text, Swing stores the root View of the rendered HTML under
			// the "html" client property.
			Object doc = component.getClientProperty("html");
			if(doc != null && doc instanceof View){
				View view = (View)doc;

				Document document = view.getDocument();
				if(document instanceof HTMLDocument){
					cells.put(row2, new HTMLCell(view,(HTMLDocument) document));
					stored = true;
				}
			}
		}
		//the cells map stores all the html cells that contain a url at the moment
			//if this existing row currently contains a url, make sure it doesn't right now
		if(!stored && cells.containsKey(row2)){
			//so remove
			cells.remove(row2);
		}
		comp = (Component)obj;
		return comp;
	}

	//helper class holding a cell's view and document
	public class HTMLCell{
		public HTMLCell(View view, HTMLDocument document){
			this.view = view;
			this.document = document;
		}

		public View view;
		public HTMLDocument document;

	}

	//show the help using DeployerHelpLauncher and display an error dialog if exception thrown
	private boolean launchURL(URL url) {
		boolean success = false;
		try {
			// Returns false after logging and showing the error dialog on any exception.
			DeployerHelpLauncher.showURL(url);
			success = true;
		}
		catch (Exception e) {
			String temptitle = MainManager.getMainManager().getResourceString("Error");
			String temptext = MainManager.getMainManager().getResourceString("Error Performing Action");

			JSDTMessageLogger.logMessage(temptext,e);
			JOptionPane.showMessageDialog(innerTable.getRootPane(),
					temptext,
					temptitle,
					JOptionPane.ERROR_MESSAGE);
		}
		return success;
	}
}
