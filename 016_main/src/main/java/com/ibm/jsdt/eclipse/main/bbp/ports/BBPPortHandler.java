package com.ibm.jsdt.eclipse.main.bbp.ports;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a simple data holder used to specify variable port handlers.
 */
public class BBPPortHandler {
    private static final String copyright = 
        "(C) Copyright Example Vendor 2008."; 
    
    private HandlerType handlerType;
    
	// handler type definitions
	public static final String VARIABLE_PORT_HANDLER_TYPE = "variablePortHandler";
	
	public static final String TASK_ID = "taskId";
	public static final String COMPONENT_ID = "componentId";
	public static final String VARIABLE_ID = "variableId";
	public static final String TASK_NUMBER = "taskNumber";
	
    /**
     * Each type carries its type string and an ordered list of attribute keys.
     * VARIABLE_PORT_HANDLER lists taskId, componentId, variableId and taskNumber.
     */
    public enum HandlerType {
        VARIABLE_PORT_HANDLER(BBPPortHandler.VARIABLE_PORT_HANDLER_TYPE, 
        		BBPPortHandler.TASK_ID, BBPPortHandler.COMPONENT_ID, 
        		BBPPortHandler.VARIABLE_ID, BBPPortHandler.TASK_NUMBER);

        private List<String> attributeList;
        private String       type;

        private HandlerType(String type, String... attributeArray) {
            attributeList = new ArrayList<String>();
            setType(type);

            for (final String attribute : attributeArray) {
                attributeList.add(attribute);
            }
        }

        /**
         * Method getAttributeList.
         * 
         * @return List<String>
         */
        public List<String> getAttributeList() {
            // This returns the enum constant's own mutable list, which every handler of this type
            // shares. Changing it changes it for all of them.
            return attributeList;
        }

        private void setType(String type) {
            this.type = type;
        }

        /**
         * Method getType.
         * 
         * @return String
         */
        public String getType() {
            return type;
        }

    }
    
    /**
     * Key/value data held by this handler.
     */
    private Map<String, String> dataMap;
    
    /**
     * Constructor for BBPPortHandler.
     * 
     * @param handType HandlerType
     */
    public BBPPortHandler(final HandlerType handType) {
        setHandlerType(handType);
    }

    /**
     * Method getHandlerType.
     * 
     * @return HandlerType
     */
    public HandlerType getHandlerType() {
        return handlerType;
    }

    /**
     * Method setHandlerType.
     * 
     * @param handlerType HandlerType
     */
    public void setHandlerType(final HandlerType handlerType) {
        this.handlerType = handlerType;
    }

    /**
     * Method getDataMap.
     * 
     * @return Map<String,String>
     */
    public Map<String, String> getDataMap() {
        if (dataMap == null) {
            dataMap = new HashMap<String, String>();
        }

        return dataMap;
    }
    
    /**
     * Method put.
     * 
     * @param key key input parameter
     * @param value value input parameter
     * @return this <code>BBPPortHandler</code>
     */
    public BBPPortHandler put(String key, String value) {
        // The key is not checked against the handler type's attribute list. A repeated key
        // replaces the earlier value.
        getDataMap().put(key, value);
    	
        // Returning this allows chained calls, for example put(TASK_ID, a).put(VARIABLE_ID, b).
        return this;
    }
}
