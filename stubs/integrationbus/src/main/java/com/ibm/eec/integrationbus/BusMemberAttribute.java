/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): an attribute of a bus
 * member, with the participants that provide it.
 */
package com.ibm.eec.integrationbus;

import java.util.ArrayList;
import java.util.List;

public class BusMemberAttribute {
    private final BusMember busMember;
    private final BusMemberAttribute parent;
    private final String attributeId;
    private final List<BusMemberAttribute> childAttributes = new ArrayList<BusMemberAttribute>();
    private final List<AttributeParticipant> topLevelProviders = new ArrayList<AttributeParticipant>();

    BusMemberAttribute(BusMember busMember, BusMemberAttribute parent, String attributeId) {
        this.busMember = busMember;
        this.parent = parent;
        this.attributeId = attributeId;
    }

    static BusMemberAttribute find(List<BusMemberAttribute> attributes, String id) {
        for (BusMemberAttribute attribute : attributes) {
            if (attribute.getAttributeId().equals(id)) {
                return attribute;
            }
        }
        return null;
    }

    public BusMember getBusMember() {
        return busMember;
    }

    public BusMemberAttribute getParent() {
        return parent;
    }

    /** The id of this attribute within its parent. */
    public String getAttributeId() {
        return attributeId;
    }

    /** The ids from the top-level attribute down to this one, "A/B". */
    public String getCompositeAttributeId() {
        return parent == null ? attributeId : parent.getCompositeAttributeId() + BusMember.ATTRIBUTE_SEPARATOR + attributeId;
    }

    public String getBusAddress() {
        return BusAddress.createAddressString(busMember.getBusType(), busMember.getInstanceId(), getCompositeAttributeId());
    }

    public List<BusMemberAttribute> getChildAttributes() {
        return childAttributes;
    }

    public boolean isLeaf() {
        return childAttributes.isEmpty();
    }

    /** The providers of this attribute itself. */
    public List<AttributeParticipant> getTopLevelProviders() {
        return topLevelProviders;
    }

    /** The providers of this attribute and of the attributes below it. */
    public List<AttributeParticipant> getProviders() {
        List<AttributeParticipant> providers = new ArrayList<AttributeParticipant>(topLevelProviders);
        for (BusMemberAttribute child : childAttributes) {
            providers.addAll(child.getProviders());
        }
        return providers;
    }

    /** True when a provider serves the given context (any provider for a null context). */
    public boolean hasProviders(AvailabilityContext context) {
        for (AttributeParticipant provider : getProviders()) {
            if (context == null || provider.getAvailabilityContext().isSupersetOf(context)) {
                return true;
            }
        }
        return false;
    }
}
