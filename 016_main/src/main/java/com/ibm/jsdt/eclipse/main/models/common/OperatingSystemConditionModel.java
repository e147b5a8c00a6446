package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.common.ElementModel;

import org.w3c.dom.Node;

/**
 * Model for an operatingSystemCondition element. 
 *
 */
public class OperatingSystemConditionModel extends ElementModel {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";
	public static final String OPERATING_SYSTEM_CONDITION = "operatingSystemCondition";
	public static final String CONDITION = "condition";
	public static final String OPERATING_SYSTEMS_CONDITION = "operatingSystemsCondition";
	private String operatingSystem = null;
	private Node parentNode = null;
	private Node node = null;

	
	/**
	 * New OperatingSystemConditionModels need to be created by the parent model. The parent model manages how
	 * the operatingSystemCondition elements are created and maintained.
	 * @param operatingSystem The String representation of the operating system this applies to.
	 */
	public OperatingSystemConditionModel(String operatingSystem){
		// The operating system string serves as both the display text and the value read back.
		this.operatingSystem = operatingSystem;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#getText()
	 */
	public String getText() {
		return operatingSystem;
	}
	
	

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#attachNode()
	 */
	public void attachNode() {
		DOMHelper.attachNode(parentNode, node);
		super.attachNode();
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#detachNode()
	 */
	public void detachNode() {
		super.detachNode();
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#doGetValue()
	 */
	protected Object doGetValue() {
		return getText();
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#doSetValue()
	 */
	public void doSetValue(Object value) {
		// Any casing of "true" stores the operating system name as element text. Anything else,
		// including null, "" or "yes", stores empty text.
		if(value != null && !value.equals("") && Boolean.parseBoolean(value.toString())){
			super.doSetValue(operatingSystem);
		}else{
			super.doSetValue("");
		}
		
	
	}
	

}
