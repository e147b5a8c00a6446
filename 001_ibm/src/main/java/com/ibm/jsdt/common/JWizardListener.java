package com.ibm.jsdt.common;

import java.util.EventListener;

/**
 * Provides an interface for handling JWizardEvents
 *
 */
public interface JWizardListener extends EventListener
{
  /**
   * Implementers get each wizard event and can read its command and modifier keys.
   */
  String copyright = "(C) Copyright Sample Vendor 1999, 2003.";

  /**
   * Called when a JWizardEvent occurs
   */

  public void wizardPerformed(JWizardEvent evt);
}
