/*
 * Callback interface: handleBundleChange hands an implementer the new LanguageBundleModel after a
 * bundle change.
 */
package com.ibm.jsdt.eclipse.main.models.events;

import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;

public interface BundleChangeListener {
    public static final String copyright = "(C) Copyright IBM Corporation 2005.";
    public void handleBundleChange(LanguageBundleModel newBundle);
}
