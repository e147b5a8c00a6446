/*
 * Builds a list of OverrideModel children from an overrides element whose defaultDataOverrides,
 * hidden, readonly and required sections each hold named condition elements. setupModel walks each
 * section and gets one OverrideModel per condition name through getOverrideModelObject. It
 * attaches a ConditionModel for that section and records the model in the matching per-section
 * map; because the lookup searches all four maps, a name found in several sections shares one
 * OverrideModel. Unnamed conditions get generated fillerCond labels that are unique across those
 * maps. After the walk, deprecated operating system identifiers in operatingSystemCondition
 * elements are rewritten through XPath, and an inactive model instead has its list, maps and DOM
 * sections removed.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.jsdt.eclipse.main.models.application.ConditionModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model that represents the overrides nodes in an application.xml or module.xml.
 * 
 */
public class OverridesModel extends AbstractListModel {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";
    
    /**
     * A single XPath instance is shared by every OverridesModel and is used only by
     * migrateOperatingSystemCondition.
     */
    private static XPath xpath = XPathFactory.newInstance().newXPath();
    
    private Map<String, OverrideModel> osModelMap = new LinkedHashMap<String, OverrideModel>();
    
    private Map<Object, Element> valueModelMap = new HashMap<Object, Element>();
    /**
     * Per-section lookups from condition name to OverrideModel. setupModel clears all four before
     * rebuilding, and getOverrideModelObject and doesOverrideModelExist search them together, so
     * these maps decide whether a name already has a model.
     */
    private HashMap<String,OverrideModel> hiddenOverrideModels = new HashMap<String,OverrideModel>();
    private HashMap<String,OverrideModel> readonlyOverrideModels = new HashMap<String,OverrideModel>();
    private HashMap<String,OverrideModel> requiredOverrideModels = new HashMap<String,OverrideModel>();
    private HashMap<String,OverrideModel> defaultDataOverrideModels = new HashMap<String,OverrideModel>();
    /**
     * Held DOM nodes with plain accessors; of the shown methods only removeAllChildNodes writes
     * one (defaultDataOverrides, set to null), and setupModel does not fill them.
     */
    private Node defaultDataOverrides = null;
    private Node requiredNode = null;
    private Node readOnlyNode = null;
    private Node hiddenNode = null;
    
    public Node getReadOnlyNode() {
        return readOnlyNode;
    }
    
    public void setReadOnlyNode(Node readOnlyNode) {
        this.readOnlyNode = readOnlyNode;
    }
    
    public Node getHiddenNode() {
        return hiddenNode;
    }
    
    public void setHiddenNode(Node hiddenNode) {
        this.hiddenNode = hiddenNode;
    }

    public Node getRequiredNode() {
        return requiredNode;
    }

    public void setRequiredNode(Node requiredNode) {
        this.requiredNode = requiredNode;
    }

    public Node getDefaultDataOverrides() {
        return defaultDataOverrides;
    }

    public void setDefaultDataOverrides(Node defaultDataOverrides) {
        this.defaultDataOverrides = defaultDataOverrides;
    }

    public OverrideModel getOverrideModel(String os) {
        return osModelMap.get(os);
    }
    
    /**
     * Override doAdd(), don't do anything, we will add the actual child nodes.
     */
    public boolean doAdd() {
        return false;
    }
    
    protected void setupModel() {
    
        // Drops every previously built OverrideModel and all name mappings first, so a repeated
        // setup rebuilds from the current DOM instead of adding to the old list.
        removeChildren("list");
        clearOverrideModelToHiddenOverrideMap();
        clearOverrideModelToRequiredOverrideMap();
        clearOverrideModelToDefaultDataOverrideMap();
        clearOverrideModelToReadOnlyOverrideMap();
        
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            OverrideModel model = new OverrideModel();
            Node curElement = null;
            String valueString = null;
            Node defaultData = null;
            
            // This local shadows the field of the same name, which setupModel leaves unchanged.
            Node defaultDataOverrides = DOMHelper.getElement((Element)getNode(), "defaultDataOverrides", false, false);
            Node n = DOMHelper.getElement((Element)defaultDataOverrides, "defaultDataOverride", false, false);
            defaultData = DOMHelper.getElement((Element)n, "defaultData", false, false);
            valueString = null;
            // Value of the first defaultDataOverride: null when it has no defaultData element, an
            // empty string when defaultData has no child node, otherwise the first child's node
            // value.
            if (defaultData != null) {
                if (defaultData.getFirstChild() == null) {
                    valueString = "";
                } else {
                    valueString = defaultData.getFirstChild().getNodeValue();
                }
            }
            curElement = DOMHelper.getElement((Element)n, "condition", false, false);
            // Only the first condition of each defaultDataOverride is read. The walk then moves to
            // the next element sibling of the defaultDataOverride, so it goes on only while each
            // visited entry yields a condition.
            while (curElement != null) {
                String key = null;
                Node keyAttr = DOMHelper.getAttr((Element) curElement, "name", false, false);
                if(keyAttr != null) {
                    key = keyAttr.getNodeValue();
                }
                // A missing or empty name attribute gets a generated label such as fillerCond0, so
                // every condition has a key for the maps.
                if(key == null || key.equals("")) {
                    key = createConditionLabel();
                }
                // Reuses the OverrideModel already registered under this name in any of the four
                // maps, or creates one and adds it under list.
                model = getOverrideModelObject(key);
                model.addConditionName(key);
                ConditionModel conditionModel = new ConditionModel();
                conditionModel.setDisplayText(valueString);
                model.addChild("defaultData", conditionModel);
                // Passes the overrides node, this defaultDataOverride entry and its condition to
                // the model, tagged with the default-data action.
                model.setNodes (getParent(), getNode(), n, curElement, OverrideModel.DEFAULTDATA_ACTION);
                conditionModel.getChild("name").setValue(key);
                addOverrideModelToDefaultDataOverrideMap(model);
                // Skips non-element siblings such as whitespace text between entries, so only
                // elements are examined.
                n = n.getNextSibling();
                while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
                    n = n.getNextSibling();
                }
                // Same value extraction as above, for the entry just reached.
                defaultData = DOMHelper.getElement((Element)n, "defaultData", false, false);
                valueString = null;
                if (defaultData != null) {
                    if (defaultData.getFirstChild() == null) {
                        valueString = "";
                    } else {
                        valueString = defaultData.getFirstChild().getNodeValue();
                    }
                }
                curElement = DOMHelper.getElement((Element)n, "condition", false, false);
            }
            
            curElement = null;
            model = null;
            // Each condition under hidden is recorded with display text true. Unlike the
            // default-data walk, this one moves across the element siblings of the condition
            // itself, so every element after the first condition is treated as another condition.
            n = DOMHelper.getElement((Element)getNode(), "hidden", false, false);
            curElement = DOMHelper.getElement((Element)n, "condition", false, false);
            while (curElement != null) {
                String key = null;
                Node keyAttr = DOMHelper.getAttr((Element) curElement, "name", false, false);
                if(keyAttr != null) {
                    key = keyAttr.getNodeValue();
                }
                if(key == null || key.equals("")) {
                    key = createConditionLabel();
                }
                model = getOverrideModelObject(key);
                model.addConditionName(key);
                ConditionModel conditionModel = new ConditionModel();
                conditionModel.setDisplayText("true");
                addOverrideModelToHiddenOverrideMap(model);
                model.addChild("hidden", conditionModel);
                model.setNodes (getParent(), getNode(), n, curElement, OverrideModel.HIDDEN_ACTION);
                conditionModel.getChild("name").setValue(key);
                curElement = curElement.getNextSibling();
                while (curElement != null && curElement.getNodeType() != Node.ELEMENT_NODE) {
                    curElement = curElement.getNextSibling();
                }
            }
            
            curElement = null;
            model = null;
            // Same walk as for hidden, using the readonly section and action.
            n = DOMHelper.getElement((Element)getNode(), "readonly", false, false);
            curElement = DOMHelper.getElement((Element)n, "condition", false, false);
            while (curElement != null) {
                String key = null;
                Node keyAttr = DOMHelper.getAttr((Element) curElement, "name", false, false);
                if(keyAttr != null) {
                    key = keyAttr.getNodeValue();
                }
                if(key == null || key.equals("")) {
                    key = createConditionLabel();
                }
                model = getOverrideModelObject(key);
                model.addConditionName(key);
                ConditionModel conditionModel = new ConditionModel();
                conditionModel.setDisplayText("true");
                addOverrideModelToReadOnlyOverrideMap(model);
                model.addChild("readonly", conditionModel);
                model.setNodes (getParent(), getNode(), n, curElement, OverrideModel.READONLY_ACTION);
                conditionModel.getChild("name").setValue(key);
                curElement = curElement.getNextSibling();
                while (curElement != null && curElement.getNodeType() != Node.ELEMENT_NODE) {
                    curElement = curElement.getNextSibling();
                }
            }
            
            curElement = null;
            model = null;
            // Same walk as for hidden, using the required section and action.
            n = DOMHelper.getElement((Element)getNode(), "required", false, false);
            curElement = DOMHelper.getElement((Element)n, "condition", false, false);
            while (curElement != null) {
                String key = null;
                Node keyAttr = DOMHelper.getAttr((Element) curElement, "name", false, false);
                if(keyAttr != null) {
                    key = keyAttr.getNodeValue();
                }
                if(key == null || key.equals("")) {
                    key = createConditionLabel();
                }
                model = getOverrideModelObject(key);
                model.addConditionName(key);
                ConditionModel conditionModel = new ConditionModel();
                conditionModel.setDisplayText("true");
                addOverrideModelToRequiredOverrideMap(model);
                model.addChild("required", conditionModel);
                model.setNodes (getParent(), getNode(), n, curElement, OverrideModel.REQUIRED_ACTION);
                conditionModel.getChild("name").setValue(key);
                curElement = curElement.getNextSibling();
                while (curElement != null && curElement.getNodeType() != Node.ELEMENT_NODE) {
                    curElement = curElement.getNextSibling();
                }
            }
            
            // Runs after all sections are modelled. Each entry maps a deprecated identifier to the
            // set of identifiers that replace it, and the migration edits the DOM in place.
            Iterator<Map.Entry<String, Set<String>>> it = OperatingSystemIdentifier.getDeprecatedOsMap().entrySet().iterator();
            
            while (it.hasNext()) {
                Map.Entry<String, Set<String>> entry = it.next();
                migrateOperatingSystemCondition(entry.getKey(), entry.getValue(), getNode());
            }
        } else {
            // Inactive branch: clear the value map, then remove the DOM sections, the name
            // mappings and the list entries.
            valueModelMap.clear();
            removeAllChildNodes();
            removeChildren("list");
        }
    }
    
    /**
     * Given an OS identifier it will replace all occurances of that identifier in the document with a new identifier(s).
     * It will replace ALL identifiers of the given type within the dom.
     *
     * @param currentOS OS identifier to replace
     * @param newOSList the list of new Identifier(s)
     * @param parent parent DOM Node to be searched.
     */
    private void migrateOperatingSystemCondition (String currentOS, Set<String> newOSList, Node parent){
        
        try {
            // Get the nodes to migrate.
            final String expression = MessageFormat.format("//{0}/{1}[text()=''{2}'']", "operatingSystemsCondition", "operatingSystemCondition", currentOS);
            NodeList nodes = (NodeList) xpath.evaluate(expression, parent, XPathConstants.NODESET);
            
            // Migrate the old node to the new ones.
            if (nodes != null){
                for (int index = 0; index < nodes.getLength(); index++){
                    Node node = nodes.item(index);

                    // One new operatingSystemCondition is created under the same parent for each
                    // replacement, and then the old element is removed; a set of two replacements
                    // turns one element into two.
                    for (String os: newOSList) {
                        Element element = DOMHelper.createElement((Element) node.getParentNode(), "operatingSystemCondition", true);
                        DOMHelper.setElementText(element, os);
                    }

                    node.getParentNode().removeChild(node);
                }
            }
        }
        catch (Exception exception){
            // Migration failures are ignored.
        }
    }
    
    /**
     * The maps are checked in a fixed order, and a later hit replaces an earlier one. A new
     * OverrideModel is created and added under list only when no map holds the key, so the caller
     * must register it in a map before the same name is looked up again, as setupModel does.
     */
    private OverrideModel getOverrideModelObject(String key) {
        OverrideModel overrideModel = null;
        if(hiddenOverrideModels.containsKey(key)) {
            overrideModel = hiddenOverrideModels.get(key);
        }
        if(readonlyOverrideModels.containsKey(key)) {
            overrideModel = readonlyOverrideModels.get(key);
        }
        if(requiredOverrideModels.containsKey(key)) {
            overrideModel = requiredOverrideModels.get(key);
        }
        if(defaultDataOverrideModels.containsKey(key)) {
            overrideModel = defaultDataOverrideModels.get(key);
        }
        if(overrideModel == null) {
            overrideModel = new OverrideModel();
            addChild("list", overrideModel);
        }
        return overrideModel;
    }
    
    /**
     * Same search as getOverrideModelObject, but it creates nothing; createConditionLabel uses it
     * to keep generated labels unique.
     */
    private boolean doesOverrideModelExist(String key) {
        OverrideModel overrideModel = null;
        if(hiddenOverrideModels.containsKey(key)) {
            overrideModel = hiddenOverrideModels.get(key);
        }
        if(readonlyOverrideModels.containsKey(key)) {
            overrideModel = readonlyOverrideModels.get(key);
        }
        if(requiredOverrideModels.containsKey(key)) {
            overrideModel = requiredOverrideModels.get(key);
        }
        if(defaultDataOverrideModels.containsKey(key)) {
            overrideModel = defaultDataOverrideModels.get(key);
        }
        if(overrideModel == null) {
            return false;
        }
        return true;
    }
    
    // Removes all readonly, required, hidden and defaultDataOverrides child nodes.
    private void ensureAllNodesCleared() {
        // When no node is bound, nothing is removed.
        Node curNode = getNode();
        if(curNode!=null) {
            NodeList nodeList = curNode.getChildNodes();
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node nextNode = nodeList.item(i);
                if (nextNode.getNodeName().equals("readonly") || nextNode.getNodeName().equals("required") || nextNode.getNodeName().equals("hidden") || nextNode.getNodeName().equals("defaultDataOverrides")) {
                    curNode.removeChild(nextNode);
                    // the node list is live, so the next child now sits at index i
                    i--;
                }
            }
        }
    }
    
    /**
     * Tries fillerCond0, fillerCond1 and so on, and returns the first label that none of the four
     * maps holds; with fillerCond0 and fillerCond1 taken, it returns fillerCond2.
     */
    public String createConditionLabel() {
        String name = "fillerCond";
        int conditionNameCtr = 0;
        // Append a counter until the label is unique.
        name = name + (new Integer(conditionNameCtr)).toString();
        while(doesOverrideModelExist(name) == true) {
            name = "fillerCond";
            conditionNameCtr++;
            name = name + (new Integer(conditionNameCtr)).toString();
        }
        return name;
    }
    
    /**
     * Clears the list models and the maps and deletes the readonly, required, hidden and
     * defaultDataOverrides elements from the bound node; setupModel calls this when the model is
     * inactive.
     */
    public void removeAllChildNodes() {
        removeChildren("list");
        this.setDefaultDataOverrides(null);
        ensureAllNodesCleared();
        clearOverrideModelToHiddenOverrideMap();
        clearOverrideModelToRequiredOverrideMap();
        clearOverrideModelToDefaultDataOverrideMap();
        clearOverrideModelToReadOnlyOverrideMap();
    }
    
    /**
     * Each of the four add methods stores the model under its getConditionName() value, so a later
     * model with the same name replaces the earlier entry in that map.
     */
    public void addOverrideModelToHiddenOverrideMap(OverrideModel overrideModel) {
        hiddenOverrideModels.put(overrideModel.getConditionName(), overrideModel);
    }
    
    public void addOverrideModelToRequiredOverrideMap(OverrideModel overrideModel) {
        requiredOverrideModels.put(overrideModel.getConditionName(), overrideModel);
    }
    
    public void addOverrideModelToDefaultDataOverrideMap(OverrideModel overrideModel) {
        defaultDataOverrideModels.put(overrideModel.getConditionName(), overrideModel);
    }
    
    public void addOverrideModelToReadOnlyOverrideMap(OverrideModel overrideModel) {
        readonlyOverrideModels.put(overrideModel.getConditionName(), overrideModel);
    }
    
    private void clearOverrideModelToHiddenOverrideMap() {
        hiddenOverrideModels.clear();
    }
    
    private void clearOverrideModelToRequiredOverrideMap() {
        requiredOverrideModels.clear();
    }
    
    private void clearOverrideModelToDefaultDataOverrideMap() {
        defaultDataOverrideModels.clear();
    }
    
    private void clearOverrideModelToReadOnlyOverrideMap() {
        readonlyOverrideModels.clear();
    }
    
}
