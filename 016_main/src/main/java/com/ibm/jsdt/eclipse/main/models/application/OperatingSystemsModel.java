package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One child is made for each name in ConstantStrings.getSortedOsSchemaNames(), in that order.
 * setupModel pairs child i with the i-th sorted name, so the children must keep that order.
 */
public class OperatingSystemsModel extends AbstractListModel {
  private static final String copyright = "(C) Copyright Example Vendor 2005, 2009."; //$NON-NLS-1$

  private static final String OPERATING_SYSTEM = "operatingSystem";
  
  private List<String> sortedOsSchemaNames;
  
  /**
   * Create the operating systems model. It contains a child for each
   * operating system in the sorted schema name list.
   *
   */
  public OperatingSystemsModel() {
    // construct a model for each of the operating systems
    for (String os : ConstantStrings.getSortedOsSchemaNames()) {
      OperatingSystemModel operatingSystem = new OperatingSystemModel();

      // each operating system is optional until the user selects it
      operatingSystem.setOptional(true);

      operatingSystem.setOperatingSystem(os, ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(os));

      addChild("list", operatingSystem);
    }
  }

  /**
   * This no-argument form adds nothing and reports false. Children come only from the constructor
   * or from doAdd(OperatingSystemModel).
   */
  public boolean doAdd() {
    return false;
  }

  /**
   * The child is appended after the schema children. In setupModel any child at an index of
   * ConstantStrings.OPERATING_SYSTEMS.length or more is unbound.
   */
  public void doAdd(OperatingSystemModel operatingSystemModel) {
      addChild("list", operatingSystemModel);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
   */
  protected void setupModel() {
    if (isActive()) {
      Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

      XPath xpath = XPathFactory.newInstance().newXPath();

      // Handle the removal of any deprecated OS, by replacing the old one
      // with the new ones, if any.
      for (Map.Entry<String, Set<String>> entry : OperatingSystemIdentifier
          .getDeprecatedOsMap().entrySet()) {
        // A failure is caught per map entry, so one deprecated name that cannot be rewritten does
        // not stop the others.
        try {
        // The deprecated name is put inside single quotes in the expression. XPathConstants.NODE
        // returns only the first matching operatingSystem child, so only one element per
        // deprecated name is replaced.
        Node node = (Node) xpath.evaluate(OPERATING_SYSTEM + "[text()="
            + "'" + entry.getKey() + "'" + "]", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            (Element) getNode(),
            XPathConstants.NODE);
        
        // This replacement runs before the elements are collected below, so the new names are
        // matched to their models in the same pass.
        if (node != null) {
          node.getParentNode().removeChild(node);
          
          for (String newOS : entry.getValue()) {
            DOMHelper.setElementText(DOMHelper.createElement((Element) getNode(),
                OPERATING_SYSTEM, true), newOS);
          }
        }
        } catch (Exception e) {}
      }

      // get the existing operating systems out of the configuration
      NodeList list = ((Element) getNode()).getElementsByTagName(OPERATING_SYSTEM);

      // put in a map for faster reference
      HashMap operatingSystemsMap = new HashMap();
      // Elements are keyed by their text. If two elements have the same text, the later one
      // overwrites the earlier and is the one bound.
      for (int i = 0; i < list.getLength(); i++) {
        operatingSystemsMap.put(DOMHelper.getElementText((Element) list.item(i)), list.item(i));
      }

      // now go through the schema list of allowed values and see
      // if they exist in the map, if not create them now
      Vector children = getChildren("list");
      for (int i = 0; i < children.size(); i++) {
        // Only indexes that have a known operating system are bound to the document.
        if (i < ConstantStrings.OPERATING_SYSTEMS.length) {
          // if the operating system is in the configuration
          // set it up with the model, otherwise create its element
          if (operatingSystemsMap.containsKey(ConstantStrings.getSortedOsSchemaNames().get(i))) {
            ((AbstractModel) children.elementAt(i)).setNodes(getNode(),
                (Element) operatingSystemsMap.get(ConstantStrings.getSortedOsSchemaNames().get(i)));
          } else {
            // create an element that is not attached yet
            Node node = DOMHelper.createElement((Element) getNode(), OPERATING_SYSTEM, false);
            // The name is set now, so the element already carries its operating system if it is
            // attached later.
            DOMHelper.setElementText((Element) node, ConstantStrings.getSortedOsSchemaNames().get(i));
            ((AbstractModel) children.elementAt(i)).setNodes(getNode(), node);
          }
        } else {
          // no known operating system for this child, so clear it
          ((AbstractModel) children.elementAt(i)).setNodes(null, null);
        }
      }
    } else {
      // the model is being turned off, so be sure and clean up all
      // of the lower level model settings
      Vector children = getChildren("list");
      for (int i = 0; i < children.size(); i++) {
        ((AbstractModel) children.elementAt(i)).setNodes(null, null);
      }
    }
  }
}
