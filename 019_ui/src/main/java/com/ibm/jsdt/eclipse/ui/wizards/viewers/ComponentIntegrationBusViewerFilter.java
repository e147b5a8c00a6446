/*
 * Decides which bus elements appear in the tree, and rejects anything that is not a bus type,
 * member or attribute. A type is kept when it has provider attributes in the filter's context.
 * When a member to hide is set, the type also needs another instance with provider attributes. A
 * member is kept when it has provider attributes and is not the hidden instance. An attribute is
 * kept when it has providers in the context and one of them is available in a superset of the
 * bus's own context.
 */
package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ComponentIntegrationBusViewerFilter extends ViewerFilter {
    
    private ComponentIntegrationBus bus;
    private AvailabilityContext context;
    /**
     * Null means no member is left out.
     */
    private String busMemberToHide = null;

    public ComponentIntegrationBusViewerFilter(ComponentIntegrationBus bus, AvailabilityContext context, String busMemberToHide) {
        setBus(bus);
        setContext(context);
        setBusMemberToHide(busMemberToHide);
    }
    
    
    
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {

        if (element instanceof BusTypeInfo) {
            String type = ((BusTypeInfo)element).getName();
            boolean select = getBus().doesTypeHaveProviderAttributes(type, getContext());
            // For example, with instances "a" and "b" and "a" to hide, the type is shown only if
            // "b" has provider attributes. A type whose only instance is the hidden one is
            // dropped.
            if (select && getBusMemberToHide() != null) {
                select = false;
                List<String> instanceIds = getBus().getInstanceIds(type, null, null, getContext());
                for (String id : instanceIds) {
                    // Combined with |=, so a single qualifying instance is enough to show the
                    // type.
                    select |= (getBus().doesBusMemberHaveProviderAttributes(type, id, getContext()) && !id.equals(getBusMemberToHide())) ;
                }
            }
            
            return select;
        }
        // A member is shown only if it has provider attributes and is not the member to hide.
        if (element instanceof BusMember) {
            return getBus().doesBusMemberHaveProviderAttributes(((BusMember) element).getBusType(), ((BusMember) element).getInstanceId(), getContext())
                    && (getBusMemberToHide() == null || !getBusMemberToHide().equals(((BusMember) element).getInstanceId()));
        } 
        if (element instanceof BusMemberAttribute) {
            // Providers are checked against the filter's context first, then each provider's own
            // context is compared with the bus's context, and the first superset match returns
            // true.
            if (((BusMemberAttribute)element).hasProviders(getContext())) {
                List<AttributeParticipant> providers = ((BusMemberAttribute) element).getProviders();
                for(AttributeParticipant provider : providers) {
                   if (provider.getAvailabilityContext().isSupersetOf(getBus().getAvailabilityContext())) {
                       return true;
                   }
                }
            }
            return false;  
        }

        // Elements of any other kind are never shown.
        return false;
    }
    
    /**
     * Get the Bus for this component integration bus filter.  
     */
    private ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * Set the Bus for this component integration bus filter.  
     */
    private void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    private AvailabilityContext getContext() {
        return context;
    }


    private void setContext(AvailabilityContext context) {
        this.context = context;
    }


    private String getBusMemberToHide() {
        return busMemberToHide;
    }


    private void setBusMemberToHide(String busMemberToHide) {
        this.busMemberToHide = busMemberToHide;
    }
}
