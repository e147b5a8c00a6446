package com.ibm.jsdt.eclipse.webapp.resources;

/**
 * An intermediary resource used to read the queue localization point of a WebSphere MQ server bus
 * member (mqQueueName, enableRFH2Header, reliabilities) that an SIBDestination refers to. Read like
 * the bus member itself, from the attributes of its localizationPoints element; never contributed.
 */
public class SIBMQQueueLocalizationPointProxy extends SIBMQServerBusMember {
}
