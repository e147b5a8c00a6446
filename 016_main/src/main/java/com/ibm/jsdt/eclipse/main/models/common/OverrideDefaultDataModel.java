/*
 * Binds one operating system's translated default data to a defaultDataOverride element, where
 * systems with the same value share a single override whose condition lists each system by name.
 * setNodes finds this system's override under the overrides element, or reuses or creates one.
 * setupNode then ensures the override's condition entry for this system and binds the model to its
 * defaultData child. valueModelMap, given at construction, maps values to override elements.
 * doSetValue uses that map to move this system to the override holding the new value, splitting or
 * deleting overrides as needed.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;

import java.text.MessageFormat;
import java.util.Map;
import java.util.Vector;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model for the defaultDataOverride element that applies to one operating system. 
 *
 */
public class OverrideDefaultDataModel extends TranslatedKeyModel{
	
	private static final String copyright = "(C) Copyright Example Vendor 2007.";
	
	public static final String DEFAULT_DATA_OVERRIDE = "defaultDataOverride";
	public static final String DEFAULT_DATA = "defaultData";
	public static final String CONDITION = "condition";
	/**
	 * One XPath instance serves every instance of this class.
	 */
	private static XPath xpath = XPathFactory.newInstance().newXPath();
	private String operatingSystem = null;
	private Map<Object, Element> valueModelMap = null;
	private Element variableNode = null;
	private Element overridesNode = null;
	private Element overrideNode = null;
	private Element operatingSystemsCondition = null;
	private Element operatingSystemCondition = null;
	
	public OverrideDefaultDataModel(String operatingSystem, Map<Object, Element> valueModelMap){
		this.operatingSystem = operatingSystem;
		this.valueModelMap = valueModelMap;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#doSetValue(java.lang.Object)
	 */
	protected void doSetValue(Object value) {
		// Nothing moves when the new value already maps to the current override.
		if(valueModelMap.get(value) != overrideNode){
			Element newElement = valueModelMap.get(value);
			if(newElement == null){
				// More than one child node means other systems share this override, so this system
				// leaves it for a new element of its own. For example, if Windows and Linux share
				// value "a" and Windows is set to "b", Windows gets a new override mapped to "b".
				if(operatingSystemsCondition.getChildNodes().getLength() > 1){
					//remove this operating system from the shared override before creating its own override element.
					operatingSystemsCondition.removeChild(operatingSystemCondition);
					newElement = DOMHelper.createElement(overridesNode, DEFAULT_DATA_OVERRIDE, true);
					valueModelMap.put(value, newElement);
					setupNode(newElement);
				}else{
					// This system alone owns the override, so the element stays and is only
					// re-keyed from the old value to the new one.
					valueModelMap.remove(getValue());
					valueModelMap.put(value, overrideNode);
				}
			}else{
				// Another override already holds the value. This system leaves the current
				// override, which is deleted if now empty, and joins the other one, where
				// setupNode adds its condition entry.
				operatingSystemsCondition.removeChild(operatingSystemCondition);
				if(!operatingSystemsCondition.hasChildNodes()){
					valueModelMap.remove(getValue());
					overridesNode.removeChild(overrideNode);
				}
				setupNode(newElement);
			}
		}
		super.doSetValue(value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#attachNode()
	 */
	public void attachNode() {
		// Attaches the overrides element under the variable and this override under it before the
		// base attaches the defaultData node.
		DOMHelper.attachNode(variableNode, overridesNode);
		DOMHelper.attachNode(overridesNode, overrideNode);
		super.attachNode();
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#detachNode()
	 */
	public void detachNode() {
		super.detachNode();
		DOMHelper.detachNode(overridesNode, overrideNode);
		// The overrides element stays attached while other systems' overrides remain in it.
		if(!overridesNode.hasChildNodes()){
			DOMHelper.detachNode(variableNode, overridesNode);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setNodes(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public void setNodes(Node parentNode, Node node) {
		variableNode = (Element) parentNode;
		operatingSystemsCondition = null;
		operatingSystemCondition = null;
		
		overridesNode = (Element)node;
		overrideNode = null;
		// Without both nodes the model is left unbound.
		if(variableNode != null && overridesNode != null){
			try{
				//find the overrideNode for the current operating system.
				String searchString = MessageFormat.format("{0}[{1}/{2}/{3}/text()=''{4}'']", DEFAULT_DATA_OVERRIDE, CONDITION, OperatingSystemConditionModel.OPERATING_SYSTEMS_CONDITION, OperatingSystemConditionModel.OPERATING_SYSTEM_CONDITION, operatingSystem);
				overrideNode = ((Element) xpath.evaluate(searchString, overridesNode, XPathConstants.NODE));
			}catch(XPathExpressionException xpe){
				//we will check overrideNode in a few lines for null, so don't worry about a thrown exception.
			}
			
			// When no override names this system, the one mapped to the empty value is reused;
			// otherwise a new element is created.
			if(overrideNode == null){
				overrideNode = valueModelMap.get("");
				if(overrideNode == null){
					overrideNode = DOMHelper.createElement(overridesNode, DEFAULT_DATA_OVERRIDE, false);
				}
			}

			setupNode(overrideNode);
			valueModelMap.put(getValue(), (Element)this.getParent());
		}else{
			super.setNodes(null,null);
		}

	}
	
	/**
	 * Helper method to setup the new node with the same value.
	 * @param newOverrideNode The overrideNode to setup
	 */
	private void setupNode(Element newOverrideNode){
		overrideNode = newOverrideNode;
		// The formatter hint is set once per element and orders defaultData before condition.
		if(overrideNode != null && (DOMHandler.getUserData(overrideNode, "user_formatter") == null)){
			
			DOMHandler.setUserData(overrideNode, "user_formatter", getPrinterHinter());
		}
		operatingSystemsCondition = DOMHelper.getElement(DOMHelper.getElement(overrideNode, CONDITION, true, true), OperatingSystemConditionModel.OPERATING_SYSTEMS_CONDITION, true, true);
		try{
			String searchString = MessageFormat.format("{0}[text()=''{1}'']", OperatingSystemConditionModel.OPERATING_SYSTEM_CONDITION, operatingSystem);
			operatingSystemCondition = null;
			// Reset first so a failed evaluation leaves null and the entry is created below.
			operatingSystemCondition = (Element) xpath.evaluate(searchString, operatingSystemsCondition, XPathConstants.NODE);
		}catch(XPathExpressionException xpe){
			//we will check operatingSystemCondition in a few lines for null, so don't worry about a thrown exception.
		}
		if(operatingSystemCondition == null){
			operatingSystemCondition = DOMHelper.createElement(operatingSystemsCondition, OperatingSystemConditionModel.OPERATING_SYSTEM_CONDITION, true);
			DOMHelper.setElementText(operatingSystemCondition, operatingSystem);
		}
		
		// The model's own value lives in the override's defaultData child, so getValue and
		// doSetValue act on that element.
		super.setNodes(overrideNode, DOMHelper.getElement(overrideNode, DEFAULT_DATA, true, true));		
	}

	protected PrinterHinter getPrinterHinter() {
		PrinterHinter hinter = new PrinterHinter(); 
		hinter.elementOrder = new Vector();
		hinter.elementOrder.add(DEFAULT_DATA);
		hinter.elementOrder.add(CONDITION);
		return hinter;
	}

}
