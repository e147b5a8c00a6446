package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IFilter;

/**
 * The ComponentIntegrationBusLabelProviderRegistry class is a class used to initialize the label providers which allow other plug-ins to customize which images/text are displayed in the
 * Bus viewer.
 * 
 * 
 */
public class ComponentIntegrationBusLabelProviderRegistry implements IExtensionChangeHandler {

    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

    /** Bus Viewer Label Provider extension point name */
    public static final String BUS_VIEWER_LABEL_PROVIDER = "busViewerLabelProvider"; //$NON-NLS-1$

    /** Name of the labelProvider element */
    private static final String LABEL_PROVIDER_ELEMENT = "labelProvider";

    /** ComponentIntegrationBus Label Provider extension point attribute class */
    public final static String CLASS_ATTRIBUTE = "class";

    /** the lists of label providers */
    private List<AbstractBusLabelProvider> labelProviderList;

    /**
     * Constructor.
     */
    public ComponentIntegrationBusLabelProviderRegistry() {
        // get the registry and extension point
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        // The extension point id is the plug-in id, a dot, and "busViewerLabelProvider". For
        // example, "p.q" gives "p.q.busViewerLabelProvider".
        IExtensionPoint ep = reg.getExtensionPoint(UiPlugin.getDefault().getPluginId() + "." + BUS_VIEWER_LABEL_PROVIDER); //$NON-NLS-1$

        // track changes to the extension point
        IExtensionTracker tracker = new ExtensionTracker(reg);
        // register this handler for the extension point
        IFilter filter = ExtensionTracker.createExtensionPointFilter(ep);
        // The handler is registered so that extensions added later reach addExtension through the
        // tracker.
        tracker.registerHandler(this, filter);
        // add provider
        for (IExtension ext : ep.getExtensions()) {
            // Extensions that already exist are loaded here, because the tracker only reports
            // changes that happen after registration.
            addExtension(tracker, ext);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler#addExtension(org.eclipse.core.runtime.dynamichelpers.IExtensionTracker, org.eclipse.core.runtime.IExtension)
     */
    public void addExtension(IExtensionTracker tracker, IExtension extension) {
        for (IConfigurationElement ce : extension.getConfigurationElements()) {
            // Only labelProvider elements are read; other elements in the extension are ignored.
            if (ce.getName().equals(LABEL_PROVIDER_ELEMENT)) {
                try {
                    // The class attribute must name a subclass of AbstractBusLabelProvider. If
                    // creating or casting the class fails, the error is logged, that provider is
                    // skipped, and the rest still load.
                    AbstractBusLabelProvider provider = (AbstractBusLabelProvider) ce.createExecutableExtension(CLASS_ATTRIBUTE);
                    // Providers are appended in load order, and this order is the order in which
                    // the label provider asks them.
                    getMutableLabelProviderList().add(provider);
                } catch (Exception e) {
                    // Log that we could not instantiate the label provider
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler#removeExtension(org.eclipse.core.runtime.IExtension, java.lang.Object[])
     */
    public void removeExtension(IExtension extension, Object[] objects) {
    }

    /**
     * @return the mutableLabelProviderList
     */
    private List<AbstractBusLabelProvider> getMutableLabelProviderList() {
        // The list is created lazily, so it exists even when the first add comes through the
        // tracker.
        if (labelProviderList == null) {
            labelProviderList = new ArrayList<AbstractBusLabelProvider>();
        }
        return labelProviderList;
    }

    /**
     * @return the unmodifiable labelProviderList
     */
    public List<AbstractBusLabelProvider> getLabelProviderList() {
        // This is a read-only view. Providers added later through the tracker still show up in it.
        return Collections.unmodifiableList(getMutableLabelProviderList());
    }

}
