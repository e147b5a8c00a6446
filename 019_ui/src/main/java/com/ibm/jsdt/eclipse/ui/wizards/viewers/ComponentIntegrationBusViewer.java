/*
 * Shows a component integration bus as a tree and keeps the backing configurable value in step
 * with the user's choice. The constructor stores its arguments and then builds the tree: content
 * and label providers, workbench sorting, a provider-attribute filter, the bus as input, a
 * selection listener, and the first selection. Selecting a leaf attribute writes its label, bus
 * address and variable type (string or password) into the configurable value's data map. Any other
 * selection removes the label and address, and subclasses then react through doSelectionChanged. A
 * second filter hides elements marked HIDDEN, and a static helper prepares original, share and
 * create snapshots of a configurable value.
 */
package com.ibm.jsdt.eclipse.ui.wizards.viewers;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.model.WorkbenchViewerComparator;

/**
 * Abstract tree viewer that presents the members and attributes of a component integration bus.
 */
public abstract class ComponentIntegrationBusViewer extends TreeViewer{
    
    /**
     * Tree input, passed to the label provider and filters and queried by the hidden-element
     * filter and initial selection.
     */
    private ComponentIntegrationBus bus;
    private AbstractVariable variable;
    /**
     * Used only when the configurable value holds no stored bus address.
     */
    private BusMemberAttribute initialSelection;
    private AvailabilityContext availabilityContext;
	/**
	 * Created on first use by getHiddenElementFilter and reused afterwards.
	 */
	private ViewerFilter hiddenElementFilter;

    /**
     * Instance id of a bus member to leave out of the tree; null leaves none out.
     */
    private String busMemberToHide = null;

	/**
	 * Delegates with no initial selection, so only a stored bus address can preselect an
	 * attribute.
	 */
	public ComponentIntegrationBusViewer(Composite parent, ComponentIntegrationBus bus, AbstractVariable variable, AvailabilityContext availabilityContext, String busMemberToHide ) {
        this(parent, bus, variable, availabilityContext, busMemberToHide, null);
    }
    
    /**
     * Delegates with showHiddenElements false, so the HIDDEN filter is applied.
     */
    public ComponentIntegrationBusViewer(Composite parent, ComponentIntegrationBus bus, AbstractVariable variable, AvailabilityContext availabilityContext, String busMemberToHide, BusMemberAttribute initialSelection) {
        this(parent, bus, variable, availabilityContext, busMemberToHide, false, initialSelection);
    }
    
    /**
     * The setters must run before createTree, which reads every field. The hidden-element filter
     * is added only after createTree, so the initial selection is made while that filter is not
     * yet installed.
     */
    public ComponentIntegrationBusViewer(Composite parent, ComponentIntegrationBus bus, AbstractVariable variable, AvailabilityContext availabilityContext, String busMemberToHide, boolean showHiddenElements, BusMemberAttribute initialSelection) {
        super(parent);
        
        setBus(bus);
        setVariable(variable);
        setAvailabilityContext(availabilityContext);
        setBusMemberToHide(busMemberToHide);
        setInitialSelection(initialSelection);
        
        createTree();
        
        // Only add the filter if we don't want to show hidden Elements
        if(!showHiddenElements) {        
	        addFilter(getHiddenElementFilter());
        }
    }
    
    /**
     * Called after every tree selection, once the configurable value's data has been updated.
     */
    public abstract void doSelectionChanged(SelectionEvent e);
    
    /**
     * Input is set only after the providers, comparator and filter are in place. Selection comes
     * last because the tree must already hold the bus elements for setSelection to find them.
     */
    private void createTree() {
        ComponentIntegrationBusContentProvider contentProvider = new ComponentIntegrationBusContentProvider(getAvailabilityContext(), getBusMemberToHide());
        setContentProvider(contentProvider);
        
        ComponentIntegrationBusLabelProvider labelProvider = new ComponentIntegrationBusLabelProvider(getBus());
        setLabelProvider(labelProvider);
        
        ViewerComparator comparator = new WorkbenchViewerComparator();
        setComparator(comparator);
        
        // Built with the same context and member to hide as the content provider, so both agree on
        // what is excluded.
        addFilter(new ComponentIntegrationBusViewerFilter(getBus(), getAvailabilityContext(), getBusMemberToHide()));
        
        setInput(getBus());        
        
        createSelectionListener();

        //With the tree created and input set, make the initial selection.
        initializeTreeSelection(); 
     }
    
    private void createSelectionListener() {
        getTree().addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // With no variable the data map is left alone, but doSelectionChanged still runs.
                if (getConfigurable() != null) {
                    // Default type, replaced only when a selected leaf attribute has a password
                    // provider.
                    String type = "stringVariable";
                    if(e.item.getData() instanceof BusMemberAttribute){
                        BusMemberAttribute bma = (BusMemberAttribute)e.item.getData();
                        if(bma != null){
                            if(bma.isLeaf()){
                                // Depends on createTree having installed a
                                // ComponentIntegrationBusLabelProvider.
                                String labelText = ((ComponentIntegrationBusLabelProvider)getLabelProvider()).getText(bma);
                                getConfigurable().getData().put("variable_label", labelText);
                                getConfigurable().getData().put("busAddress", bma.getBusAddress());
                                Iterator<AttributeParticipant> iterator = bma.getProviders().iterator();
                                while(iterator.hasNext()){
                                    AttributeParticipant provider = iterator.next();
                                    // Boolean.parseBoolean returns false for a missing key or any
                                    // text other than "true" (case ignored). The first provider
                                    // that passes ends the search.
                                    if(Boolean.parseBoolean(provider.getDataMap().get("PASSWORD_TYPE"))){
                                        type = "passwordVariable";
                                        break;
                                    }
                                }
                            } else {
                                // Clears the values left by an earlier leaf selection, so a
                                // non-leaf selection carries no address.
                                getConfigurable().getData().remove("busAddress");
                                getConfigurable().getData().remove("variable_label");
                            }
                        }
                    } else {
                        getConfigurable().getData().remove("busAddress");
                        getConfigurable().getData().remove("variable_label");
                    }
                    // Written on every selection while a configurable value exists, so choosing a
                    // non-leaf element resets the type to stringVariable.
                    getConfigurable().getData().put("variable_type", type);
                }

                doSelectionChanged(e);
            }
        });
    }
    
    /**
     * Select the attribute stored at the configurable value's bus address, if any;
     * otherwise select the initial selection, if one was given.
     */
    private void initializeTreeSelection() {
        // The stored address is split into bus type, instance id and attribute id, used in that
        // order to find the member and then the attribute.
        if(getConfigurable() != null && getConfigurable().getData().containsKey("busAddress")){
           String[] busAddress = BusAddress.splitAddressString(variable.getConfigurableValue().getData().get("busAddress").toString());
           BusMember member = getBus().getBusMember(busAddress[0], busAddress[1]);
           BusMemberAttribute attribute = member.getBusMemberAttributeById( busAddress[2] );
           
           setSelection(new StructuredSelection(attribute));

        } else if (getInitialSelection() != null) {
            setSelection(new StructuredSelection(getInitialSelection()));
        }
    }

    /**
     * Get the Bus for this component integration bus viewer.  
     */
    private ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * Set the Bus for this component integration bus viewer.  
     */
    private void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }
    
    /**
     * Get the backing configurable value for presentation by this viewer.  If no 
     * variable has been set, return null.
     */
    private IConfigurableValue getConfigurable() {
        // A null return makes the selection listener and initial selection skip the data map
        // entirely.
        if (this.variable != null) {
            return this.variable.getConfigurableValue();
        } else {
            return null;
        }
    }
    
    /**
     * Set the variable for this component integration bus viewer.  
     */
    private void setVariable(AbstractVariable variable) {
        this.variable = variable;
    }
    
    private BusMemberAttribute getInitialSelection() {
		return initialSelection;
	}
    
    private void setInitialSelection(BusMemberAttribute initialSelection) {
		this.initialSelection = initialSelection;
	}
    
    /**
     * Lazy, private initializer for the hidden element filter.
     */
	private ViewerFilter getHiddenElementFilter() {
		if(hiddenElementFilter == null) {
			hiddenElementFilter = new ViewerFilter() {
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					// Starts false, so any element that is not a bus type, member or attribute is
					// filtered out.
					boolean showItem = false;

					// A type stays visible if at least one provided attribute of any of its
					// instances is not hidden. For example, with two instances, one whose
					// attributes are all hidden and one with a visible attribute, the type is
					// shown.
					if(element instanceof BusTypeInfo) {
						BusTypeInfo info = (BusTypeInfo) element;
						List<String> instanceIds = getBus().getInstanceIds(info.getName(), new String[0], null, null);
						for(String instanceId : instanceIds) {
					        	BusMember member = getBus().getBusMember(info.getName(), instanceId);
					        	List<BusMemberAttribute> attributeList = getBus().getProvidedAttributesForBusMember(member.getBusType(),
					        			member.getInstanceId(), bus.getAvailabilityContext());
					        	for(BusMemberAttribute attribute : attributeList) {
					        		showItem |= !isHiddenAttribute(attribute);
					        	}
						}
					}
					// A member is shown when any of its provided attributes is not hidden.
					if (element instanceof BusMember){
						BusMember member = (BusMember)element;
						List<BusMemberAttribute> attributeList = getBus().getProvidedAttributesForBusMember(member.getBusType(), member.getInstanceId(), bus.getAvailabilityContext());
		        		for(BusMemberAttribute attribute : attributeList) {
		        			showItem |= !isHiddenAttribute(attribute);
		        		}
					}
					
					// An attribute is shown only when neither it nor any of its descendants is
					// hidden.
					if(element instanceof BusMemberAttribute) {
						showItem |= !isHiddenAttribute((BusMemberAttribute) element);
					}
					
					return showItem;
				}
				
				// Recurses depth first and stops at the first hidden descendant. For example, a
				// parent with children A (visible) and B (first provider has HIDDEN) counts as
				// hidden, so the parent is filtered, and so is a member whose only attribute is
				// that parent.
				private boolean isHiddenAttribute(BusMemberAttribute attribute) {
					boolean isHidden = false;
					List<BusMemberAttribute> attributes = attribute.getChildAttributes();

					// Only the first provider is checked, and only for the presence of the HIDDEN
					// key, whatever its value. An attribute with no providers is not hidden on its
					// own account.
					if(attribute.getProviders().size() > 0) {
						isHidden = attribute.getProviders().get(0).getDataMap().containsKey("HIDDEN");
					}
					
					if (!isHidden){
						Iterator<BusMemberAttribute> iterator = attributes.iterator();
						while(iterator.hasNext()){
							BusMemberAttribute child = iterator.next();
							isHidden |= isHiddenAttribute(child);
							if(isHidden) break;
						}
					}
					
					return isHidden;
				}
				
			};
		}
		return hiddenElementFilter;
	}
    
    /**
     * Snapshot names are prefixed with the class name so they stay distinct from other backups on
     * the same configurable value.
     */
    public static final String SNAPSHOT_ORIGINAL_KEY = ComponentIntegrationBusViewer.class.getName()+"_ORIGINAL";
    public static final String SNAPSHOT_CREATE_KEY = ComponentIntegrationBusViewer.class.getName()+"_CREATE";
    public static final String SNAPSHOT_SHARE_KEY = ComponentIntegrationBusViewer.class.getName()+"_SHARE";
    	
	/**
	 * Create the backup snapshots necessary for this viewer.
	 */
	public static void setupConfigurableSnapshots(ConfigurableValueImpl config) {
        // Taken before any change, so the value can be restored once the other snapshots are
        // recorded.
        config.backup(ComponentIntegrationBusViewer.SNAPSHOT_ORIGINAL_KEY);
        
        // Initially, we do not require any initialization value in the blueprint
        // designer.
        config.setDefer(true);
        config.setRequired(false);
        
        
        /*
         * If the variable type has not been previously set or it had been
         * set to anything other than a password then we will set the variable type to string.
         * This means that if the variable type is already a password then we
         * will not override to string so that when sharing variables if the variable
         * is created to be a password we must share it as such.
         */
        if(config.getData().get("variable_type") == null || !config.getData().get("variable_type").equals("passwordVariable")){
           // An existing passwordVariable type is kept; any other or missing type becomes
           // stringVariable.
           config.getData().put("variable_type", "stringVariable");
        }
        // Removes attribute, hidden, readonly, override and port settings so the shared variable
        // carries none of them.
        config.getData().remove("variable_attributes");
        config.getData().remove("variable_hidden_set");
        config.getData().remove("variable_readonly_set");
        config.getData().remove("variable_overridden_map");
        config.getData().remove("port_bound");
        
        // Drops a key for every validator rule name, removing any validation rules stored on the
        // value.
        for (Validator.ValidatorRule rule : Validator.ValidatorRule.values()) {
        	config.getData().remove(rule.toString());
        }        
                
        // This is the configuration for sharing
        config.backup(ComponentIntegrationBusViewer.SNAPSHOT_SHARE_KEY);
        
        // This is the configuration for creating
        config.restore(ComponentIntegrationBusViewer.SNAPSHOT_ORIGINAL_KEY);

        // If the original value had a bus address we want to remove that for the create duplicate case.
        if (config.getData().containsKey("busAddress")) {
            // Only the address link is removed for creation, so a duplicate is not tied to the
            // original attribute.
            config.getData().remove("variable_label");
            config.getData().remove("busAddress");
        }
        config.backup(ComponentIntegrationBusViewer.SNAPSHOT_CREATE_KEY);
        // Restores the original state for the caller, leaving only the three snapshots as side
        // effects.
        config.restore(ComponentIntegrationBusViewer.SNAPSHOT_ORIGINAL_KEY);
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
