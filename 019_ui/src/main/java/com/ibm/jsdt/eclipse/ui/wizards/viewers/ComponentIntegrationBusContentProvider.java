package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeExtensionProcessor;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Bus Event Viewer Content Provider
 * 
 * 
 */
@SuppressWarnings("unused")
public class ComponentIntegrationBusContentProvider implements ITreeContentProvider {
    /** copyright */
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
    /** iBus */
    private ComponentIntegrationBus bus;
    /** The context for the availability of the Bus Members/Attributes being displayed. */
    private AvailabilityContext availabilityContext;
    /** The bus member to hide from the Bus Viewer. */
    private String busMemberToHide = null;

    /**
     * Name of the Bus Member Attribute property.
     */
    public static final String BUS_MEMBER_ATTRIBUTE = "BusMemberAttribute"; //$NON-NLS-1$

    /**
     * Name of the child attributes property.
     */
    public static final String CHILD_ATTRIBUTES = "ChildAttributes"; //$NON-NLS-1$

    /**
     * Constructor
     * 
     * @param availabilityContext the availability context for displaying members and attributes
     * @param busMemberToHide the bus member id that you do not want to display, null for all
     * 
     * @see AvailabilityContext
     */
    public ComponentIntegrationBusContentProvider(AvailabilityContext availabilityContext, String busMemberToHide) {
        // The tree levels are: bus, then bus types (BusTypeInfo), then bus members, then root
        // attributes, then child attributes. The bus itself is not set here; it comes from
        // inputChanged.
        setAvailabilityContext(availabilityContext);
        setBusMemberToHide(busMemberToHide);
    }

    /**
     * @param parentElement
     * @return the children of the parent
     */
    public Object[] getChildren(Object parentElement) {
        // Children are found by the same lookup as top-level elements, because each tree level is
        // chosen by the class of the element.
        return getElements(parentElement);
    }

    /**
     * @param element
     * @return the parent of the given element
     */
    public Object getParent(Object element) {
        Object parent = null;

        // Elements of any other class, such as a BusTypeInfo, have no parent and give null.
        if (element instanceof BusMember) {
            parent = getBusMemberParent((BusMember) element);
        } else if (element instanceof BusMemberAttribute) {
            parent = getBusMemberAttributeParent((BusMemberAttribute) element);
        }
        return parent;
    }

    private Object getBusMemberAttributeParent(BusMemberAttribute bma) {
        Object parent;
        // A nested attribute's parent is its parent attribute. A root attribute's parent is its
        // bus member.
        if (bma.getParent() != null) {
            parent = bma.getParent();
        } else {
            parent = bma.getBusMember();
            // The "defaultInstance" member may not appear as a node (see getBusMemberList), so its
            // attributes report the bus type as their parent.
            if (((BusMember) parent).getInstanceId().equals("defaultInstance")) { //$NON-NLS-1$
                parent = getBusMemberParent((BusMember) parent);
            }
        }
        return parent;
    }

    private Object getBusMemberParent(BusMember bm) {
        Object parent = null;
        // Returns the first registered BusTypeInfo whose name equals the member's bus type, or
        // null if none matches.
        List<BusTypeInfo> infoList = BusTypeExtensionProcessor.getInstance().getBusTypeInfoList();
        for (BusTypeInfo bti : infoList) {
            if (bm.getBusType().equals(bti.getName())) {
                parent = bti;
                break;
            }
        }
        return parent;
    }

    /**
     * @param element
     * @return true if the given element has children
     */
    public boolean hasChildren(Object element) {
        // A leaf is detected by getChildren returning null. Child attribute lists turn an empty
        // result into null for this reason. Bus types and bus members give an empty array instead,
        // so they still report children.
        if (getChildren(element) != null) {
            return true;
        }
        return false;
    }

    /**
     * @param inputElement
     * @return the elements
     */
    public Object[] getElements(Object inputElement) {

        Object[] elements = (Object[]) null;
        // Any input of another class gives null, so it has no elements and no children.
        if (inputElement instanceof ComponentIntegrationBus) {
            // return the list of all [available] bus types
            elements = getTypeList();
        } else if (inputElement instanceof BusTypeInfo) {
            // return the list of all [available] bus members for [type]
            elements = getBusMemberList((BusTypeInfo) inputElement);
        } else if (inputElement instanceof BusMember) {
            // return the list of all [available] attributes for [busmember]
            elements = getRootAttributeList((BusMember) inputElement);
        } else if (inputElement instanceof BusMemberAttribute) {
            // return the list of all [available] child attributes for [busmemberattribute]
            elements = getChildAttributeList((BusMemberAttribute) inputElement);
        }
        return elements;
    }

    /**
     * @return the list of all [available] bus types
     */
    private Object[] getTypeList() {
        return BusTypeExtensionProcessor.getInstance().getBusTypeInfoList().toArray();
    }

    /**
     * @param busTypeInfo
     * @return the list of all [available] bus members for [type]
     */
    private Object[] getBusMemberList(BusTypeInfo busTypeInfo) {
        // The bus set by inputChanged must be present before this runs. The availability context
        // from the constructor limits which instance ids are returned.
        List<String> instanceList = getBus().getInstanceIds(busTypeInfo.getName(), null, null, getAvailabilityContext());
        List busMemberList = new ArrayList();

        for (String instanceId : instanceList) {

            // Special code to add singleton instance bus members attribute ONLY (so that
            // the singleton members node is not shown at all)
            if (instanceList.size() == 1 && instanceId.equals("defaultInstance")) { //$NON-NLS-1$
                Object[] elements = getRootAttributeList(getBus().getBusMember(busTypeInfo.getName(), instanceId));
                if (elements != null) {
                    for (int i = 0; i < elements.length; i++) {
                        busMemberList.add(elements[i]);
                    }
                }
                continue;
            }

            // Only add if the bus member is not going to be hidden
            BusMember busMember = getBus().getBusMember(busTypeInfo.getName(), instanceId);
            // A member is hidden by matching its instance id. When the value to hide is null,
            // every member is shown.
            if (getBusMemberToHide() != null && busMember.getInstanceId().equals(getBusMemberToHide())) {
                continue;
            }
            // Add this bus member to the list and proceed to more bus members
            busMemberList.add(busMember);
        }
        return busMemberList.toArray();
    }

    /**
     * @param member
     * @return the list of all [available] attributes for [busmember]
     */
    private Object[] getRootAttributeList(BusMember member) {
        return member.getAttributes().toArray();
    }

    /**
     * @param attribute
     * @return the list of all [available] child attributes for [busmemberattribute]
     */
    private Object[] getChildAttributeList(BusMemberAttribute attribute) {
        // An empty child list becomes null so that hasChildren treats the attribute as a leaf.
        Object[] result = attribute.getChildAttributes().toArray();
        if (result.length == 0) {
            result = (Object[]) null;
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Only a bus input is stored. Any other input leaves the previous bus in place.
        if (newInput instanceof ComponentIntegrationBus) {
            this.setBus((ComponentIntegrationBus) newInput);
        }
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

    private AvailabilityContext getAvailabilityContext() {
        return availabilityContext;
    }

    private void setAvailabilityContext(AvailabilityContext availabilityContext) {
        this.availabilityContext = availabilityContext;
    }

    private String getBusMemberToHide() {
        return busMemberToHide;
    }

    private void setBusMemberToHide(String busMemberToHide) {
        this.busMemberToHide = busMemberToHide;
    }

}
