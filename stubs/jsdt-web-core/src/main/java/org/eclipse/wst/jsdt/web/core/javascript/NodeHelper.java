// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.NodeHelper (Eclipse JSDT web core, not served by any
// registry): the members the project calls, over the tag regions of a structured document.
package org.eclipse.wst.jsdt.web.core.javascript;

import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionList;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;

/**
 * Reads the name and attributes of one tag. Names compare without case, as HTML does.
 */
public class NodeHelper {

	protected IStructuredDocumentRegion region;

	public NodeHelper(IStructuredDocumentRegion region) {
		this.region = region;
	}

	public static boolean isInArray(String[] array, String value) {
		if (value == null || array == null)
			return false;
		for (int i = 0; i < array.length; i++)
			if (value.trim().equalsIgnoreCase(array[i]))
				return true;
		return false;
	}

	static String stripQuotes(String value) {
		value = value.trim();
		if (value.length() >= 2 && (value.charAt(0) == '"' || value.charAt(0) == '\'') && value.charAt(value.length() - 1) == value.charAt(0))
			return value.substring(1, value.length() - 1);
		return value;
	}

	public String stripEndQuotes(String value) {
		return value == null ? null : stripQuotes(value);
	}

	public String getTagName() {
		ITextRegionList regions = region.getRegions();
		for (int i = 0; i < regions.size(); i++) {
			if (regions.get(i).getType() == DOMRegionContext.XML_TAG_NAME)
				return region.getText(regions.get(i));
		}
		return null;
	}

	public boolean nameEquals(String name) {
		String tagName = getTagName();
		return tagName != null && tagName.equalsIgnoreCase(name);
	}

	public boolean isEndTag() {
		return region.getRegions().size() > 0 && region.getRegions().get(0).getType() == DOMRegionContext.XML_END_TAG_OPEN;
	}

	/** The unquoted value of the attribute, null when the tag has no such attribute or no value. */
	public String getAttributeValue(String name) {
		ITextRegionList regions = region.getRegions();
		for (int i = 0; i < regions.size(); i++) {
			ITextRegion r = regions.get(i);
			if (r.getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_NAME && region.getText(r).equalsIgnoreCase(name)) {
				for (int j = i + 1; j < regions.size() && regions.get(j).getType() != DOMRegionContext.XML_TAG_ATTRIBUTE_NAME; j++) {
					if (regions.get(j).getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_VALUE)
						return stripQuotes(region.getText(regions.get(j)));
				}
				return null;
			}
		}
		return null;
	}

	public boolean attrEquals(String name, String value) {
		String attrValue = getAttributeValue(name);
		return attrValue != null && attrValue.equalsIgnoreCase(value);
	}

	public boolean containsAttribute(String[] names) {
		ITextRegionList regions = region.getRegions();
		for (int i = 0; i < regions.size(); i++) {
			if (regions.get(i).getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_NAME && isInArray(names, region.getText(regions.get(i))))
				return true;
		}
		return false;
	}
}
