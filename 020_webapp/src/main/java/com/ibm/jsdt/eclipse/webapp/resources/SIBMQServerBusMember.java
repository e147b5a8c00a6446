package com.ibm.jsdt.eclipse.webapp.resources;

/**
 * An intermediary resource used to read the WebSphere MQ server bus member (host, port, channel,
 * ...) that an SIBusMember refers to. It is read as the messaging engine is, from the attributes of
 * its definition (getAttributes()), and never contributed.
 */
public class SIBMQServerBusMember extends SIBMessagingEngine {
}
