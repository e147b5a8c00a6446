package com.ibm.jsdt.productdef;

import java.util.EventListener;

/**
  * A "lightweight" listener that provides installBegun, installComplete, and
  * uninstallComplete events.
  *
  */
public interface ProductInstallListener extends EventListener {

    /**
     * Interface fields are implicitly public static final, so every implementing class inherits
     * this constant.
     */
    @SuppressWarnings("unused")
	public static final String copyright =
        "(C) Copyright Example Vendor 1999, 2003.";

    /**
      * Notifies the listener that an install has been initiated.
      */
    public void installBegun();

    /**
      * Notifies the listener that an uninstall is complete.
      * @param e {@link ProductInstallEvent} object.
      */
    public void uninstallComplete(ProductInstallEvent e);

    /**
      * Notifies the listener that an install is complete.
      * @param e {@link ProductInstallEvent} object.
      */
    public void installComplete(ProductInstallEvent e);
}
