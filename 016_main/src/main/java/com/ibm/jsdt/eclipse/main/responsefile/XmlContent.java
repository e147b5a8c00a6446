/*
 * Holds the rendered view of an XML response file: an insertion-ordered map from integer index to
 * node, and an HTML buffer that callers append to. The buffer is created lazily with a head, a
 * style block, an optional script and an open pre element. Links in the markup start with
 * XmlDataLoader.URL_PREFIX followed by a node index, and getNodeFromUrl maps such a link back to
 * its node. The generated script reports scroll offsets and the focused link through
 * window.status.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.LinkedHashMap;

/**
 * An Xml content is a Map of <code>XmlNodes</code> and a markup StringBuilder that describes the nodes to the end user.
 * 
 */
public class XmlContent
{
	/** Copyright notice. */
	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright Example Vendor 2008.";

	/**
	 * These names match the keys in the "scroll_x=...,scroll_y=...,link=..." status string the
	 * script writes.
	 */
	private static final String PROPERTY_SCROLL_X = "scroll_x";
	private static final String PROPERTY_SCROLL_Y = "scroll_y";
	private static final String PROPERTY_LINK_INDEX = "link";

	/**
	 * The keys are the indexes parsed from link URLs in getNodeFromUrl.
	 */
	private LinkedHashMap<Integer, XmlNode> nodeMap;

	private StringBuilder markupContent;

	private String javascript;

	public XmlContent()
	{
		nodeMap = new LinkedHashMap<Integer, XmlNode>();
	}

	/**
	 * if the markup or node list is empty return true
	 * @return true if the markup or the node map is empty
	 */
	public boolean isEmpty()
	{
		// Calling getMarkupContent here creates the header if the buffer is null, so a fresh
		// object is empty only when its map is empty; after clearMarkupContent the length is 0, so
		// this returns true.
		if((getMarkupContent().length() == 0) || (getNodeMap().isEmpty()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * return the html content
	 * @return the html Content
	 */
	public StringBuilder getMarkupContent()
	{
		// The header is built only while the buffer is null.
		if(markupContent == null)
		{
			markupContent = new StringBuilder();
			markupContent.append("<html>\n");
			markupContent.append("\t<head>\n");

			// This checks the field, not getJavascript, so the script is embedded only if
			// getJavascript ran before the buffer was first created.
			if(javascript != null)
			{
				markupContent.append("\t\t<script>\n");
				markupContent.append("\t\t\t");
				// Each newline gets three tabs after it, so every script line is indented inside
				// the script tag.
				markupContent.append(getJavascript().replaceAll("\n", "\n\t\t\t"));
				markupContent.append("\n");
				markupContent.append("\t\t</script>\n");
			}

			markupContent.append("\t\t<style>\n");
			markupContent.append("\t\t\ta, a:link, a:visited, a:active { color: #0000ff; }\n");
			markupContent.append("\t\t\tpre { white-space: pre; font-size: 11px; font-family: monospace; }\n");
			markupContent.append("\t\t</style>\n");
			markupContent.append("\t</head>\n");
			markupContent.append("\t<body>\n");
			// The buffer ends inside an open pre element, so text appended later renders
			// preformatted; this method never closes it.
			markupContent.append("\t\t<pre>");
		}
		return markupContent;
	}

	public String getJavascript()
	{
		// The script is built once and then cached in the field.
		if(javascript == null)
		{
			StringBuffer js = new StringBuffer();
			js.append("function getProperties()\n");
			js.append("{\n");
			js.append("\tvar scroll_x = 0;\n");
			js.append("\tvar scroll_y = 0;\n");
			js.append("\tvar link = 0;\n");
			js.append("\n");
			js.append("\ttry\n");
			js.append("\t{\n");
			js.append("\t\tvar left1 = window.pageXOffset || 0;\n");
			js.append("\t\tvar left2 = (document.documentElement ? document.documentElement.scrollLeft : 0) || 0;\n");
			js.append("\t\tvar left3 = (document.body ? document.body.scrollLeft : 0) || 0;\n");
			js.append("\t\tscroll_x = Math.max(left1, left2, left3);\n");
			js.append("\t} catch(e) {}\n");
			js.append("\n");
			js.append("\ttry\n");
			js.append("\t{\n");
			js.append("\t\tvar top1 = window.pageYOffset || 0;\n");
			js.append("\t\tvar top2 = (document.documentElement ? document.documentElement.scrollTop : 0) || 0;\n");
			js.append("\t\tvar top3 = (document.body ? document.body.scrollTop : 0) || 0;\n");
			js.append("\t\tscroll_y = Math.max(top1, top2, top3);\n");
			js.append("\t} catch(e) {}\n");
			js.append("\n");
			js.append("\ttry\n");
			js.append("\t{\n");
			js.append("\t\tfor(var i=0; i < document.links.length; i++)\n");
			js.append("\t\t{\n");
			js.append("\t\t\tif(document.links[i] === document.activeElement)\n");
			js.append("\t\t\t{\n");
			js.append("\t\t\t\tlink = i;\n");
			js.append("\t\t\t\tbreak;\n");
			js.append("\t\t\t}\n");
			js.append("\t\t}\n");
			js.append("\t} catch(e) {}\n");
			js.append("\n");
			js.append("\ttry\n");
			js.append("\t{\n");
			// The status string looks like "scroll_x=0,scroll_y=120,link=3".
			js.append("\t\twindow.status = 'scroll_x=' + scroll_x + ',scroll_y=' + scroll_y + ',link=' + link;\n");
			js.append("\t} catch(e) {}\n");
			js.append("}\n");
			js.append("\n");
			js.append("\n");
			// Records the focused anchor as activeElement, so the link loop above can find its
			// index.
			js.append("document.onfocus = function(e)\n");
			js.append("{\n");
			js.append("\te = e || window.event;\n");
			js.append("\tif(e && e.target && e.target.tagName && e.target.tagName === \"A\")\n");
			js.append("\t{\n");
			js.append("\t\tdocument.activeElement = e.target;\n");
			js.append("\t}\n");
			js.append("};\n");

			javascript = js.toString();
		}

		return javascript;
	}

	/**
	 * @param url from the user interface
	 * @return the node whose properties are displayed
	 */
	public XmlNode getNodeFromUrl(String url)
	{
		XmlNode node = null;
		// A URL without the prefix returns null without logging anything.
		if(url.startsWith(XmlDataLoader.URL_PREFIX))
		{
			try
			{
				// For prefix + "12/x", the text before the first "/" is "12", which becomes the
				// map key; non-numeric text throws NumberFormatException, which is logged, and
				// null is returned.
				int nodeIndex = Integer.parseInt(url.substring(XmlDataLoader.URL_PREFIX.length()).split("/")[0]);
				node = getNodeMap().get(nodeIndex);
			}
			catch(Exception e)
			{
				MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
			}
		}

		return node;
	}

	/**
	 * @return the nodeMap
	 */
	public LinkedHashMap<Integer, XmlNode> getNodeMap()
	{
		return nodeMap;
	}

	/**
	 * Resets the markup content to an empty buffer.
	 */
	public void clearMarkupContent()
	{
		// The new buffer is non-null, so getMarkupContent will not rebuild the header.
		this.markupContent = new StringBuilder();
	}
}
