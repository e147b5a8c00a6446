/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): an in-memory bus on which
 * components (bus member providers) create members of the bus types and provide or consume their
 * attributes. Each time a component's participants are set, the attribute trees are rebuilt from all
 * participants, and every component's consumed attributes are checked: the component's bus status says
 * whether each has a provider in the consumer's availability context.
 */
package com.ibm.eec.integrationbus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ComponentIntegrationBus {
    private static final String PLUGIN_ID = "com.ibm.eec.integrationbus"; //$NON-NLS-1$

    private final AvailabilityContext availabilityContext = new AvailabilityContext();
    private final Map<String, IBusMemberProvider> providers = new LinkedHashMap<String, IBusMemberProvider>();
    private final Map<IBusMemberProvider, List<AttributeParticipant>> participants = new LinkedHashMap<IBusMemberProvider, List<AttributeParticipant>>();
    private final Map<String, Map<String, BusMember>> members = new LinkedHashMap<String, Map<String, BusMember>>();
    private IBusErrorHandler errorHandler;

    public void setErrorHandler(IBusErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** The contexts this bus (the solution being put together) is deployed in. */
    public AvailabilityContext getAvailabilityContext() {
        return availabilityContext;
    }

    public void addBusMemberProvider(String id, IBusMemberProvider provider) {
        providers.put(id, provider);
    }

    public Map<String, IBusMemberProvider> getBusMemberProviderMap() {
        return providers;
    }

    /** Makes a member of the type; returns its instance id. */
    public String createBusMember(String busType, String instanceId, String description, Map<String, String> properties) {
        Map<String, BusMember> ofType = members.get(busType);
        if (ofType == null) {
            members.put(busType, ofType = new LinkedHashMap<String, BusMember>());
        }
        ofType.put(instanceId, new BusMember(busType, instanceId, description));
        return instanceId;
    }

    public boolean doesBusMemberExist(String busType, String instanceId) {
        return getBusMember(busType, instanceId) != null;
    }

    public BusMember getBusMember(String busType, String instanceId) {
        Map<String, BusMember> ofType = members.get(busType);
        return ofType == null ? null : ofType.get(instanceId);
    }

    public String getBusMemberDescription(String busType, String instanceId) {
        BusMember member = getBusMember(busType, instanceId);
        return member == null ? null : member.getDescription();
    }

    /**
     * The instance ids of the type's members that hold each of the given attributes, other than the
     * excluded one, and that provide attributes in the context (all members for a null context).
     */
    public List<String> getInstanceIds(String busType, String[] attributeIds, String excludedInstanceId, AvailabilityContext context) {
        List<String> ids = new ArrayList<String>();
        Map<String, BusMember> ofType = members.get(busType);
        if (ofType != null) {
            for (BusMember member : ofType.values()) {
                boolean wanted = !member.getInstanceId().equals(excludedInstanceId)
                    && (context == null || doesBusMemberHaveProviderAttributes(busType, member.getInstanceId(), context));
                for (int i = 0; wanted && attributeIds != null && i < attributeIds.length; i++) {
                    wanted = member.getBusMemberAttributeById(attributeIds[i]) != null;
                }
                if (wanted) {
                    ids.add(member.getInstanceId());
                }
            }
        }
        return ids;
    }

    /** The member's leaf attributes that have a provider in the context. */
    public List<BusMemberAttribute> getProvidedAttributesForBusMember(String busType, String instanceId, AvailabilityContext context) {
        List<BusMemberAttribute> provided = new ArrayList<BusMemberAttribute>();
        BusMember member = getBusMember(busType, instanceId);
        if (member != null) {
            List<BusMemberAttribute> stack = new ArrayList<BusMemberAttribute>(member.getAttributes());
            while (!stack.isEmpty()) {
                BusMemberAttribute attribute = stack.remove(0);
                if (attribute.isLeaf() && attribute.hasProviders(context)) {
                    provided.add(attribute);
                }
                stack.addAll(attribute.getChildAttributes());
            }
        }
        return provided;
    }

    public boolean doesBusMemberHaveProviderAttributes(String busType, String instanceId, AvailabilityContext context) {
        return !getProvidedAttributesForBusMember(busType, instanceId, context).isEmpty();
    }

    public boolean doesTypeHaveProviderAttributes(String busType, AvailabilityContext context) {
        return !getInstanceIds(busType, null, null, context).isEmpty();
    }

    public boolean doesBusHaveAnyProviderAttributes(AvailabilityContext context) {
        for (String busType : members.keySet()) {
            if (doesTypeHaveProviderAttributes(busType, context)) {
                return true;
            }
        }
        return false;
    }

    /** True when the address names an attribute that has a provider. */
    public boolean isValidBusAddress(String address) {
        BusMemberAttribute attribute = getAttribute(address);
        return attribute != null && !attribute.getProviders().isEmpty();
    }

    /** Replaces the participants of a component (null: it takes no part any more). */
    public void setAttributeParticipants(IBusMemberProvider provider, AttributeParticipant[] participantArray) {
        if (participantArray == null) {
            participants.remove(provider);
        } else {
            participants.put(provider, new ArrayList<AttributeParticipant>(Arrays.asList(participantArray)));
        }
        if (provider != null && !providers.containsValue(provider)) {
            providers.put(provider.getId(), provider);
        }
        rebuildAttributes();
        for (IBusMemberProvider each : participants.keySet()) {
            if (each != null) {
                each.setBusStatus(checkConsumers(each));
            }
        }
    }

    private void rebuildAttributes() {
        for (Map<String, BusMember> ofType : members.values()) {
            for (BusMember member : ofType.values()) {
                member.getAttributes().clear();
            }
        }
        // a consumed attribute is on the bus too, with no provider of its own
        for (List<AttributeParticipant> list : participants.values()) {
            for (AttributeParticipant participant : list) {
                String[] address = BusAddress.splitAddressString(participant.getBusAddress());
                BusMember member = getBusMember(address[0], address[1]);
                if (member == null) {
                    createBusMember(address[0], address[1], null, null);
                    member = getBusMember(address[0], address[1]);
                }
                BusMemberAttribute attribute = member.getOrCreateAttribute(address[2]);
                if (participant.getParticipantType() == AttributeParticipant.ParticipantType.PROVIDER) {
                    attribute.getTopLevelProviders().add(participant);
                }
            }
        }
    }

    private IStatus checkConsumers(IBusMemberProvider provider) {
        for (AttributeParticipant consumer : participants.get(provider)) {
            if (consumer.getParticipantType() != AttributeParticipant.ParticipantType.CONSUMER) {
                continue;
            }
            BusMemberAttribute attribute = getAttribute(consumer.getBusAddress());
            String message = null;
            if (attribute == null || attribute.getProviders().isEmpty()) {
                message = errorHandler == null ? null : errorHandler.getMissingProviderMessage(attribute, provider, consumer);
                if (message == null) {
                    message = "No provider for " + consumer.getBusAddress().replace(BusAddress.SEPARATOR, "|"); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else if (!attribute.hasProviders(consumer.getAvailabilityContext())) {
                message = errorHandler == null ? null : errorHandler.getOutOfContextProviderMessage(attribute, provider, consumer);
                if (message == null) {
                    message = "No provider in context for " + attribute.getCompositeAttributeId(); //$NON-NLS-1$
                }
            }
            if (message != null) {
                return new Status(IStatus.ERROR, PLUGIN_ID, message);
            }
        }
        return Status.OK_STATUS;
    }

    private BusMemberAttribute getAttribute(String address) {
        String[] parts = BusAddress.splitAddressString(address);
        BusMember member = parts.length == 3 ? getBusMember(parts[0], parts[1]) : null;
        return member == null ? null : member.getBusMemberAttributeById(parts[2]);
    }
}
