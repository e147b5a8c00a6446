package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.eec.fef.ui.UiPlugin;
import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeExtensionProcessor;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * BusViewerLabelProvider
 * 
 * 
 */
@SuppressWarnings("unused")
public class ComponentIntegrationBusLabelProvider implements ILabelProvider {
    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    /**
     * The registry is static and shared by every instance. It is created lazily on the default
     * display.
     */
    private static ImageRegistry imageRegistry;
    private static int instanceCount;
    private boolean disposed;
    private ComponentIntegrationBus bus;

    /**
     * Constructor
     * 
     * @param bus
     */
    public ComponentIntegrationBusLabelProvider(ComponentIntegrationBus bus) {
        // This bus is passed to the custom label providers and is used for bus member
        // descriptions.
        setBus(bus);
        instanceCount++;
    }

    /**
     * Images are cached in a registry shared by all instances.
     * 
     * @param element
     * @return Image to display
     */
    public Image getImage(Object element) {

        Image image = null;

        try {

            // BusTypeInfo
            if (element instanceof BusTypeInfo) {
                BusTypeInfo busTypeInfo = (BusTypeInfo) element;

                // A blank image path is treated like a missing one, so the custom providers are
                // asked instead.
                if (busTypeInfo.getImage() != null && !busTypeInfo.getImage().trim().equals("")) { //$NON-NLS-1$
                    // get image key for unique image
                    String imageName = busTypeInfo.getBundle().getSymbolicName() + busTypeInfo.getImage();
                    // check for image in registry
                    image = getImageRegistry().get(imageName);

                    // Image not in registry
                    if (image == null) {
                        // create the SWT Image from the bundle resource
                        URL imageUrl = busTypeInfo.getBundle().getResource(busTypeInfo.getImage());
                        // If the resource is missing, the image stays null and the custom
                        // providers below are asked.
                        if (imageUrl != null) {
                            // Once the image is put into the registry, the registry owns it and
                            // disposes it when the registry is disposed.
                            InputStream in = imageUrl.openStream();
                            try {
                                image = new Image(Display.getDefault(), in);
                                getImageRegistry().put(imageName, image);
                            } finally {
                                in.close();
                            }
                        }
                    }
                }
                // BusMember
            } else if (element instanceof BusMember) {
                BusMember busMember = (BusMember) element;
                // image is used from type
                List<BusTypeInfo> listBusTypeInfo = BusTypeExtensionProcessor.getInstance().getBusTypeInfoList();
                for (BusTypeInfo busTypeInfo : listBusTypeInfo) {
                    if (busTypeInfo.getName().equals(busMember.getBusType())) {
                        // A bus member reuses its type's image through a recursive call, including
                        // that call's fallbacks.
                        image = getImage(busTypeInfo);
                        break;
                    }
                }

                // BusMemberAttribute
            } else if (element instanceof BusMemberAttribute) {
                BusMemberAttribute attribute = (BusMemberAttribute) element;
                String busType = attribute.getBusMember().getBusType();
                String attributeID = attribute.getAttributeId();

                Bundle bundle = BusTypeExtensionProcessor.getInstance().getAttributeBundle(busType, attributeID);
                String attributeIcon = BusTypeExtensionProcessor.getInstance().getAttributeIcon(busType, attributeID);

                // An attribute icon is loaded only when both the contributing bundle and a
                // non-blank icon path are known.
                if (bundle != null && attributeIcon != null && !attributeIcon.trim().equals("")) { //$NON-NLS-1$
                    // get image key for unique image
                    String imageName = bundle.getSymbolicName() + attributeIcon;

                    // check for image in registry
                    image = getImageRegistry().get(imageName);

                    // Image not in registry
                    if (image == null) {

                        // create the SWT Image from the bundle resource
                        InputStream in = bundle.getResource(attributeIcon).openStream();
                        try {
                            image = new Image(Display.getDefault(), in);
                            getImageRegistry().put(imageName, image);
                        } finally {
                            in.close();
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any failure while loading is logged and treated as no image, so the fallbacks below
            // still run.
            UiPlugin.log(e);
        }

        // Image not yet found, query other [custom] label providers
        if (image == null) {
            List<AbstractBusLabelProvider> providers = getLabelProviderList();
            // Providers are asked in registration order, and the first non-null image wins.
            for (AbstractBusLabelProvider prov : providers) {
                Image tempImage = prov.getImage(element, this.bus);
                if (tempImage != null) {
                    image = tempImage;
                    break;
                }
            }
        }

        // Attribute did not return an image, try to get the parent's image (BusMember/Type)
        if (image == null && element instanceof BusMemberAttribute) {
            BusMemberAttribute attribute = (BusMemberAttribute) element;
            // An attribute without its own image takes its parent attribute's image, recursing
            // upward. A root attribute gets no image here.
            if (attribute.getParent() != null) {
                image = getImage(attribute.getParent());
            }
        }

        return image;
    }

    /**
     * Text comes from the custom label providers, then the descriptions, then the names.
     * 
     * @param element
     * @return Text to display
     */
    public String getText(Object element) {
        // The text starts as an empty string, not null, so the checks below compare against "".
        String text = ""; //$NON-NLS-1$

        // Defer to other [custom] label providers first
        List<AbstractBusLabelProvider> providers = getLabelProviderList();
        // Custom providers come first. The first text that is not blank wins, and blank text
        // counts as no answer.
        for (AbstractBusLabelProvider prov : providers) {
            String tempText = prov.getText(element, this.bus);
            if (tempText != null && !tempText.trim().equals("")) { //$NON-NLS-1$
                text = tempText;
                break;
            }
        }

        // Try description fields first
        if (text == null || text.equals("")) { //$NON-NLS-1$
            if (element instanceof BusTypeInfo) {
                BusTypeInfo busTypeInfo = (BusTypeInfo) element;
                text = busTypeInfo.getDescription();
            } else if (element instanceof BusMember) {
                BusMember busMember = (BusMember) element;
                text = getBus().getBusMemberDescription(busMember.getBusType(), busMember.getInstanceId());
            } else if (element instanceof BusMemberAttribute) {
                BusMemberAttribute busMemberAttribute = (BusMemberAttribute) element;

                List<AttributeParticipant> providerList = busMemberAttribute.getTopLevelProviders();
                // There is no break, so when several top-level providers supply DISPLAY_NAME, the
                // last one wins. The value is assumed to be a String.
                for (AttributeParticipant ap : providerList) {
                    // If the AttributeProvider has a DISPLAY_NAME data element, use that for the text for this bus member attribute node.
                    if (ap.getDataMap().containsKey("DISPLAY_NAME")) { //$NON-NLS-1$
                        text = ap.getDataMap().get("DISPLAY_NAME"); //$NON-NLS-1$
                    }
                }

                // If no attribute provider provided a value for text, look up the bus type's XML to see if there's a description.
                if (text == null || text.trim().equals("")) { //$NON-NLS-1$
                    // The description is looked up only when no provider gave a DISPLAY_NAME that
                    // is not blank.
                    text = BusTypeExtensionProcessor.getInstance().getAttributeDescription(busMemberAttribute.getBusMember().getBusType(), busMemberAttribute.getAttributeId());
                }
            }
        }

        // Text still not set, set it to the name field
        if (text == null || text.trim().equals("")) { //$NON-NLS-1$
            if (element instanceof BusTypeInfo) {
                BusTypeInfo busTypeInfo = (BusTypeInfo) element;
                text = busTypeInfo.getName();
            } else if (element instanceof BusMember) {
                BusMember busMember = (BusMember) element;
                text = busMember.getInstanceId();
            } else if (element instanceof BusMemberAttribute) {
                BusMemberAttribute busMemberAttribute = (BusMemberAttribute) element;
                if (text == null || text.equals("")) { //$NON-NLS-1$
                    text = busMemberAttribute.getAttributeId();
                }
            }
        }
        return text;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // Disposing the registry disposes every image put into it. Because the registry is static,
        // it is disposed only when the last instance is disposed.
        if (!disposed) {
            disposed = true;
            if (--instanceCount == 0) {
                getImageRegistry().dispose();
                imageRegistry = null;
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // Returns false, so a property change never causes a label to be refreshed.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) {
    }

    /**
     * @return ImageRegistry
     */
    private ImageRegistry getImageRegistry() {
        if (imageRegistry == null) {
            imageRegistry = new ImageRegistry(Display.getDefault());
        }
        return imageRegistry;
    }

    /**
     * @return the bus
     */
    private ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * @param bus the bus to set
     */
    private void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    /**
     * Return the array of label providers that provide customized images/text for communicated on the Integration Bus.
     * 
     * @return the labelProviderList
     */
    private List<AbstractBusLabelProvider> getLabelProviderList() {
        // The providers come from the plug-in's single registry as a read-only list, in load
        // order.
        return com.ibm.jsdt.eclipse.ui.UiPlugin.getDefault().getBusLabelProviderRegistry().getLabelProviderList();
    }
}
