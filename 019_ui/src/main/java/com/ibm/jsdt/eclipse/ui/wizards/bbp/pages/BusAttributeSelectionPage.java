/*
 * Shows a component integration bus as a tree and records the bus address of the attribute the
 * user picks. The page counts as complete only while that address is non-blank, which a click
 * produces only for a leaf attribute (one with no child attributes). The chain of constructors
 * fills in defaults (no filter, no hidden elements, no initial selection, no context) and ends in
 * the full constructor, which stores everything through setters. doCreateControl builds the viewer
 * from that stored state, so the filter, comparator, expand-all flag and context must be set
 * before the control is created. Callers read the result through getSelectedAddress.
 */
package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusViewer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page that lets the user select a leaf attribute of a component integration bus.
 */
public class BusAttributeSelectionPage extends EasyWizardScrollPage {
    @SuppressWarnings( { "unused", "hiding" })
    private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009.";
    
    /**
     * Bus shown in the tree; its own availability context is used whenever no explicit context was
     * given.
     */
    private ComponentIntegrationBus bus;
    private ViewerFilter filter;
    private ViewerComparator comparator;
    /**
     * Stays null until a selection or initial selection sets it, and becomes "" when a non-leaf or
     * non-attribute item is clicked, so doIsPageComplete treats both null and blank as incomplete.
     */
    private String selectedAddress;
    private boolean showHiddenElements = false;
    private boolean expandAll = false;
    /**
     * Optional override; null makes doCreateControl fall back to the bus's availability context.
     */
    private AvailabilityContext context = null;
    /**
     * Preselected attribute; its address seeds selectedAddress when the control is created, so the
     * page can be complete before any click.
     */
    private BusMemberAttribute initialSelection;
    
    /**
     * @param pageName
     * @param helpID
     * @param title
     * @param description
     * @param bus
     */
    public BusAttributeSelectionPage( String pageName, String helpID, String title, String description, ComponentIntegrationBus bus ) {
        // Each shorter constructor delegates with one more default until the full constructor
        // runs, so all state is set in one place.
        this(pageName, helpID, title, description, bus, null);
    }
    
    /**
     * @param pageName
     * @param helpID
     * @param title
     * @param description
     * @param bus
     * @param filter
     */
    public BusAttributeSelectionPage( String pageName, String helpID, String title, String description, ComponentIntegrationBus bus,
            ViewerFilter filter ) {
        this(pageName, helpID, title, description, bus, filter, null);
    }
    
    /**
     * @param pageName
     * @param helpID
     * @param title
     * @param description
     * @param bus
     * @param filter
     * @param initialSelection
     */
    public BusAttributeSelectionPage( String pageName, String helpID, String title, String description, ComponentIntegrationBus bus,
            ViewerFilter filter, BusMemberAttribute initialSelection ) {
        // Hidden elements default to not shown here.
        this(pageName, helpID, title, description, bus, filter, false, initialSelection);
    }
    
    /**
     * @param pageName
     * @param helpID
     * @param title
     * @param description
     * @param bus
     * @param filter
     * @param showHiddenElements
     * @param initialSelection
     */
    public BusAttributeSelectionPage( String pageName, String helpID, String title, String description, ComponentIntegrationBus bus,
            ViewerFilter filter, boolean showHiddenElements, BusMemberAttribute initialSelection ) {
        this(pageName, helpID, title, description, bus, filter, showHiddenElements, initialSelection, null);
    }
    
    /**
     * @param pageName
     * @param helpID
     * @param title
     * @param description
     * @param bus
     * @param filter
     * @param showHiddenElements
     * @param initialSelection
     * @param context
     */
    public BusAttributeSelectionPage( String pageName, String helpID, String title, String description, ComponentIntegrationBus bus,
            ViewerFilter filter, boolean showHiddenElements, BusMemberAttribute initialSelection, AvailabilityContext context ) {
        super(pageName, helpID);
        setTitle(title);
        setDescription(description);
        setFilter(filter);
        setBus(bus);
        setInitialSelection(initialSelection);
        setShowHiddenElements(showHiddenElements);
        setContext(context);
    }
    
    
    /**
     * Populates the page's composites with controls.
     */
    public void doCreateControl( Composite parent ){
        // First configure the layout of our 'parent' composite, handed to
        // us by EasyWizard.
        parent.setLayout(GridLayoutFactory.fillDefaults().create());
        
        // An explicit context wins; otherwise the bus's own context is used.
        AvailabilityContext availabilityContext = getContext();
        if( availabilityContext == null ){ availabilityContext = getBus().getAvailabilityContext(); }
        ComponentIntegrationBusViewer viewer = new ComponentIntegrationBusViewer(parent, getBus(), null, availabilityContext, "", showHiddenElements(), getInitialSelection() ) {
            @Override
            public void doSelectionChanged( SelectionEvent e ){
                // Only a leaf attribute yields an address; for example, clicking an attribute with
                // two child attributes sets "" and keeps the page incomplete until a leaf is
                // picked.
                if( e.item.getData() instanceof BusMemberAttribute ) {
                    BusMemberAttribute attribute = (BusMemberAttribute)e.item.getData();
                    if( attribute.getChildAttributes().size() == 0 ){
                        setSelectedAddress(attribute.getBusAddress());
                    } else {
                        setSelectedAddress("");
                    }
                } else {
                    setSelectedAddress("");
                }
                // Re-runs doIsPageComplete so the wizard's next/finish buttons follow the new
                // selection.
                updateButtons();
            }
        };
        // Expansion, filter and comparator are applied once, here; changing them through their
        // setters after creation does not reach this viewer.
        if( getExpandAll() ){ viewer.expandAll(); }
        if( getFilter() != null ){ viewer.addFilter(getFilter()); }
        if (getComparator() != null) { viewer.setComparator(getComparator()); }
        viewer.getTree().setLayoutData(GridDataFactory.fillDefaults().grab(true, true).hint(400, SWT.DEFAULT).create());
        
        // The address is taken straight from the initial selection, before any click, and buttons
        // are refreshed so the page can start complete.
        if( getInitialSelection() != null ){ setSelectedAddress(initialSelection.getBusAddress()); }
        updateButtons();
        
    }
    
    public boolean doIsPageComplete(){
        // A whitespace-only address counts as no selection: "  " trims to "" and the page reports
        // incomplete.
        if( getSelectedAddress() != null && !(getSelectedAddress().trim().equals("")) ){
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Always return true.
     * 
     * @return boolean
     */
    @Override
    public boolean performFinish() {

        // Nothing to commit on finish; the chosen address is read from getSelectedAddress.
        return true;
    }
    
    private ComponentIntegrationBus getBus(){ return bus; }
    private void setBus( ComponentIntegrationBus bus ){ this.bus = bus; }
    public String getSelectedAddress(){ return selectedAddress; }
    private void setSelectedAddress( String selectedAddress ){ this.selectedAddress = selectedAddress; }
    private ViewerFilter getFilter(){ return filter; }
    private void setFilter( ViewerFilter filter ){ this.filter = filter; }
    private BusMemberAttribute getInitialSelection(){ return initialSelection; }
    private void setInitialSelection( BusMemberAttribute initialSelection ){ this.initialSelection = initialSelection; }
    private boolean showHiddenElements(){ return showHiddenElements; }
    private void setShowHiddenElements( boolean showHiddenElements ){ this.showHiddenElements = showHiddenElements; }
    public ViewerComparator getComparator() { return comparator; }
    public void setComparator( ViewerComparator comparator ) { this.comparator = comparator; }
    public boolean getExpandAll(){ return expandAll; }
    public void setExpandAll( boolean expand ){ expandAll = expand; }
    public AvailabilityContext getContext() { return context; }
    public void setContext( AvailabilityContext context ) { this.context = context; }
    
}
