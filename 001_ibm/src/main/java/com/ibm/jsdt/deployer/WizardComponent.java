package com.ibm.jsdt.deployer;

/**
 * A component of the deployer wizard that can be found by its name in the wizard component registry.
 */
public interface WizardComponent {

    String getName();
}
