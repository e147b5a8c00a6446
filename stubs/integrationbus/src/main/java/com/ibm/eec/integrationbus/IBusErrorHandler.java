/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): the texts of the bus's
 * complaints about a consumed attribute; null leaves the bus's own text.
 */
package com.ibm.eec.integrationbus;

public interface IBusErrorHandler {
    String getInsufficientPrivilegeMessage(BusMemberAttribute attribute, IBusMemberProvider provider, AttributeParticipant consumer);

    String getMissingProviderMessage(BusMemberAttribute attribute, IBusMemberProvider provider, AttributeParticipant consumer);

    String getOutOfContextProviderMessage(BusMemberAttribute attribute, IBusMemberProvider provider, AttributeParticipant consumer);
}
