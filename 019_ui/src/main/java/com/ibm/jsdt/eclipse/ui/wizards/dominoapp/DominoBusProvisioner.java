/*
 * Ties the Domino configuration to the integration bus through the shared AbstractBusProvisioner
 * base, which takes the bus, member provider, configuration and availability context.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp;

import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.ui.wizards.AbstractBusProvisioner;

/**
 * Provision this component to the integration bus
 * 
 */
public class DominoBusProvisioner extends AbstractBusProvisioner<DominoConfiguration> {

    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    /**
     * All four arguments pass unchanged to the superclass, and this class keeps no state of its
     * own.
     */
    public DominoBusProvisioner(final ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, final DominoConfiguration configuration, final AvailabilityContext availabilityContext) {
        super(bus, busMemberProvider, configuration, availabilityContext);
    }

    /**
     * The override has an empty body.
     */
    @Override
    public void doProvision() {
    }
}
