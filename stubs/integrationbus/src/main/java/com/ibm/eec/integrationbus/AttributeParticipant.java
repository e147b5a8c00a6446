/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): a participant that
 * provides or consumes one attribute of a bus member.
 */
package com.ibm.eec.integrationbus;

import java.util.Map;

public class AttributeParticipant {
    public static enum ParticipantType {
        PROVIDER, CONSUMER
    }

    private final String busType;
    private final String instanceId;
    private final String attributeId;
    private final String participantId;
    private final Map<String, String> dataMap;
    private final ParticipantType type;
    private final AvailabilityContext availabilityContext;

    public AttributeParticipant(String busType, String instanceId, String attributeId, String participantId,
        Map<String, String> dataMap, ParticipantType type, AvailabilityContext availabilityContext) {
        this.busType = busType;
        this.instanceId = instanceId;
        this.attributeId = attributeId;
        this.participantId = participantId;
        this.dataMap = dataMap;
        this.type = type;
        // no context given: an empty one (asks for none; as a provider, serves where none is asked for)
        this.availabilityContext = availabilityContext == null ? new AvailabilityContext() : availabilityContext;
    }

    public String getBusAddress() {
        return BusAddress.createAddressString(busType, instanceId, attributeId);
    }

    public String getParticipantId() {
        return participantId;
    }

    public ParticipantType getParticipantType() {
        return type;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public AvailabilityContext getAvailabilityContext() {
        return availabilityContext;
    }
}
