package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.XmlContent;
import com.ibm.jsdt.eclipse.main.responsefile.XmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.browser.StatusTextEvent;
import org.eclipse.swt.browser.StatusTextListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * Shows the markup of an XmlContent in an SWT Browser below a label and reports clicks on node
 * links to listeners. It can keep the scroll position and focused link across reloads.
 */
public class XmlContentViewer {

    private static final String copyright = "(C) Copyright Example Vendor 2008.";
    
    private Browser browser;
    
    private XmlContent xmlContent;

    private List<NodeHyperLinkSelectionListener> linkSelectionListeners;
    
    /**
     * readProperties gathers values the page reports through its status text. loadProperties is
     * the copy applied once the next page has finished loading.
     */
    private Map<String, Integer> loadProperties;
    private Map<String, Integer> readProperties;
    
    /** The name of the JavaScript property used to save the X scroll coordinate of the browser. */
    private static final String PROPERTY_SCROLL_X = "scroll_x";
    
    /** The name of the JavaScript property used to save the Y scroll coordinate of the browser. */
    private static final String PROPERTY_SCROLL_Y = "scroll_y";
    
    /** The name of the JavaScript property used to save the focused link index. */
    private static final String PROPERTY_LINK_INDEX = "link";
    
    /**
     * Primary constructor.
     *
     * @param parent The parent composite of this XML content.
     * @param xContent The XmlContent content representation.
     * @param numColumn The number of layout columns the viewer spans.
     * @param labelText The text of the label shown above the browser.
     */
    public XmlContentViewer(Composite parent, XmlContent xContent, int numColumn, String labelText) {
        this.linkSelectionListeners = new ArrayList<NodeHyperLinkSelectionListener>();
        this.loadProperties = new HashMap<String, Integer>();
        this.readProperties = new HashMap<String, Integer>();
        setXmlContent(xContent);
        init(parent, numColumn, labelText);
    }

    /**
     * Initializes this XML output viewer.
     *
     * @param parent The parent of this viewer.
     * @param numColumn The number of layout columns the viewer spans.
     * @param labelText The text of the label shown above the browser.
     */
    private void init(Composite parent, int numColumn, String labelText) {
        
        // This replaces the parent's layout. The label and the browser each span all numColumn
        // columns.
        parent.setLayout(new GridLayout(numColumn, false));
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.horizontalSpan = numColumn;
        Label l = new Label(parent, SWT.WRAP);
        l.setLayoutData(data);
        l.setText(labelText);

        browser = new Browser(parent, SWT.BORDER);

        // restore the saved focus and scroll position once the page is loaded
        browser.addProgressListener(new ProgressListener() {

            public void changed(ProgressEvent event) {
            }

            public void completed(ProgressEvent event) {
                Integer link = loadProperties.get(PROPERTY_LINK_INDEX);
                if (link != null) {
                    // The index can only hold digits because the status parser accepts [0-9]+
                    // alone. The script's try ignores an index past the last link.
                    browser.execute("try { document.links[" + link + "].focus(); } catch(e) {}");
                }
                Integer x = loadProperties.get(PROPERTY_SCROLL_X);
                if (x == null) {
                    x = 0;
                }
                Integer y = loadProperties.get(PROPERTY_SCROLL_Y);
                if (y == null) {
                    y = 0;
                }
                // A missing coordinate counts as 0, and 0,0 is skipped because a freshly loaded
                // page already starts there.
                if (x != 0 || y != 0) {
                    browser.execute("try { window.scrollTo(" + x + ", " + y + "); } catch(e) {}");
                }
            }

        });

        // the page reports its properties as "name=value" pairs through the status text
        browser.addStatusTextListener(new StatusTextListener() {

            public void changed(StatusTextEvent event) {
                // Status text is split on commas, so "scroll_x=0,scroll_y=240,link=3" gives three
                // entries. Pieces that do not match name=digits are skipped, and a number too
                // large for int is dropped by the catch.
                for (String prop : event.text.split(",")) {
                    try {
                        Matcher matcher = Pattern.compile("([A-Za-z_]+)=([0-9]+)").matcher(prop);
                        if (matcher.matches()) {
                            readProperties.remove(matcher.group(1));
                            readProperties.put(matcher.group(1), Integer.parseInt(matcher.group(2)));
                        }
                    } catch (Exception ex) {
                    }
                }
            }

        });

        browser.addLocationListener(new LocationListener() {

            public void changed(LocationEvent event) {
                XmlNode node = getXmlContent().getNodeFromUrl(event.location);
                if (node != null) {
                    event.doit = false;
                }
            }

            public void changing(LocationEvent event) {
                XmlNode node = getXmlContent().getNodeFromUrl(event.location);
                if (node != null) {
                    // Cancelling keeps the browser on the current page for links that map to a
                    // node. All other URLs load normally.
                    event.doit = false;
                    fireNodeSelected(node);
                }
            }

        });

        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = numColumn;
        data.heightHint = 200;
        data.widthHint = 100;

        browser.setLayoutData(data);

        updateBrowser(false);
    }

    /**
     * Notifies all listeners waiting for a page hyperlink link to be selected so that the link's representative
     * node can be changed as necessary and any input fields associated with the newly selected
     * node can be underline.
     *
     * @param node The XML node whose link was just selected.
     */
    private void fireNodeSelected(XmlNode node) {
        // A null node notifies no one, and each listener gets its own event object.
        if (node != null) {
            for (NodeHyperLinkSelectionListener listener : getLinkSelectionListeners()) {
                listener.nodeLinkSelected(new NodeHyperLinkSelectionEvent(node));
            }
        }
    }

    public void updateBrowser(boolean preservePosition) {

        updateBrowser(getXmlContent().getMarkupContent().toString(), preservePosition);

    }

    public void updateBrowser(final String text, final boolean preservePosition) {

        // syncExec makes the caller wait until the page text is set, whichever thread it calls
        // from.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                try {
                    // Order matters: clear both maps, let the page report its state while execute
                    // runs, copy it, and only then replace the page. Without preservePosition
                    // loadProperties stays empty, so the new page opens at the top with no link
                    // focused.
                    loadProperties.clear();
                    readProperties.clear();
                    if (preservePosition) {
                        browser.execute("try { getProperties(); } catch(e) {}");
                        loadProperties.putAll(readProperties);
                    }
                    browser.setText(text);
                } catch (Exception ex) {
                }
            }
        });

    }

    /**
     * Returns the XmlContent xmlContent.
     * 
     * @return the xmlContent
     */
    public XmlContent getXmlContent() {
        return xmlContent;
    }
    
    /**
     * Sets/Changes the XmlContent xmlContent.
     * 
     * @param xmlContent the xmlContent to set
     */
    public void setXmlContent(XmlContent xmlContent) {
        this.xmlContent = xmlContent;
    }

    public void addLinkSelectionListener(NodeHyperLinkSelectionListener listener) {
        getLinkSelectionListeners().add(listener);
    }

    public void removeLinkSelectionListeners() {
        getLinkSelectionListeners().clear();
    }
    
    public List<NodeHyperLinkSelectionListener> getLinkSelectionListeners() {
        return linkSelectionListeners;
    }
    
}
