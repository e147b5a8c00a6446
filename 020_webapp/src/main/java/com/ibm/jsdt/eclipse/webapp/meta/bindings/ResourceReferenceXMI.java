package com.ibm.jsdt.eclipse.webapp.meta.bindings;

/**
 * Initialize a Resource Reference, setting the XMI value.
 */
public class ResourceReferenceXMI extends ResourceReference {

    private static final String copyright =
        "(C) Copyright IBM Corporation 2007.";

    /**
     * Constructor
     */
    public ResourceReferenceXMI() {
        super();
    }

    /**
     * Constructor
     * @param type The type of resource being referred to
     */
    public ResourceReferenceXMI(String type) {
        super(type);
    }
    
    /**
     * Constructor
     * @param type The type of resource being referred to
     * @param id The id of the resource being referred to
     * @param callback The property used to tell the resource where to set its reference
     */
    public ResourceReferenceXMI(String type, String id, String callback) {
        // The id is left null and the value is kept as the XMI id. The definition lookup gets it
        // through getXmi, and equality sees an empty id until one is set.
        super(type,null,callback);
        setXmi(id);
    }
    
    /**
     * set the resolved value
     * 
     * @param value the resolved value
     */
    @Override
    public void setResolvedValue(String value) {
        // The resolved value goes to the XMI id. The id stays unchanged.
        setXmi(value);
    }

}
