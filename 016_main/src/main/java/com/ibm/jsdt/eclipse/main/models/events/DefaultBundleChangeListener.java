/*
 * Callback interface with a single no-argument notification, handleDefaultBundleChange, which
 * carries no data.
 */
package com.ibm.jsdt.eclipse.main.models.events;

public interface DefaultBundleChangeListener {
    public static final String copyright = "(C) Copyright IBM Corporation 2005.";
    public void handleDefaultBundleChange();
}
