/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): one instance of a bus type
 * with its tree of attributes (composite attribute ids "A/B" name child B of attribute A).
 */
package com.ibm.eec.integrationbus;

import java.util.ArrayList;
import java.util.List;

public class BusMember {
    static final String ATTRIBUTE_SEPARATOR = "/"; //$NON-NLS-1$

    private final String busType;
    private final String instanceId;
    private String description;
    private final List<BusMemberAttribute> attributes = new ArrayList<BusMemberAttribute>();

    BusMember(String busType, String instanceId, String description) {
        this.busType = busType;
        this.instanceId = instanceId;
        this.description = description;
    }

    public String getBusType() {
        return busType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The top-level attributes. */
    public List<BusMemberAttribute> getAttributes() {
        return attributes;
    }

    /** The attribute with the given composite id, or null. */
    public BusMemberAttribute getBusMemberAttributeById(String compositeId) {
        List<BusMemberAttribute> level = attributes;
        BusMemberAttribute found = null;
        for (String id : compositeId.split(ATTRIBUTE_SEPARATOR)) {
            found = BusMemberAttribute.find(level, id);
            if (found == null) {
                return null;
            }
            level = found.getChildAttributes();
        }
        return found;
    }

    /** The attribute with the given composite id, made with its parents where missing. */
    BusMemberAttribute getOrCreateAttribute(String compositeId) {
        List<BusMemberAttribute> level = attributes;
        BusMemberAttribute parent = null;
        for (String id : compositeId.split(ATTRIBUTE_SEPARATOR)) {
            BusMemberAttribute found = BusMemberAttribute.find(level, id);
            if (found == null) {
                found = new BusMemberAttribute(this, parent, id);
                level.add(found);
            }
            parent = found;
            level = found.getChildAttributes();
        }
        return parent;
    }
}
