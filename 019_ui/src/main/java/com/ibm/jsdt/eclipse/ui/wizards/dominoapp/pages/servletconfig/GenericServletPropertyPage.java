/*
 * Provides an abstract wizard page that edits one servlet property. A combo holds the servlet
 * alias or class name, and an editable list holds strings. doCreateControl builds the combo and
 * then createViewer, which calls the subclass's fillViewerItems to seed viewerItems before that
 * list becomes the viewer input. The Add, Modify and Remove buttons and the Delete key all change
 * viewerItems in place and then refresh the viewer; Add and Modify get their text from the
 * subclass's doAddOrModify. Subclasses read the result through getCombo and getViewerItems, as
 * InitArgsServletPropertyPage does in performFinish.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.IServletProperty;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class GenericServletPropertyPage extends EasyWizardPage{
    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
    
    private DominoConfiguration configuration;
    private DecoratedComboField combo;
    private ListViewer viewer;
    private List<String> comboItems;
    /**
     * Backing list of the viewer. It is passed as the viewer input, so every edit lands here and
     * needs viewer.refresh to show. Subclasses fill it in fillViewerItems and read it through
     * getViewerItems.
     */
    private List<String> viewerItems = new ArrayList<String> ();
    /**
     * Null when the page creates a new property; otherwise the existing property being edited,
     * which locks the combo and enables Add from the start.
     */
    private IServletProperty servletPropertyToModify;
    /**
     * Assigned in createViewer, after the combo listeners that use it have been attached in
     * doCreateControl.
     */
    private Button add;
    private String viewerLabel;

    /**
     * helpId is appended to the help namespace prefix. comboItems may be null, in which case the
     * combo starts with no entries.
     */
    public GenericServletPropertyPage(String pageName, String helpId, DominoConfiguration configuration, List<String> comboItems, IServletProperty servletPropertyToModify, String viewerLabel) {
        super(pageName, "com.ibm.jsdt.eclipse.help." + helpId); //$NON-NLS-1$
        this.setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
        this.configuration = configuration;
        this.comboItems = comboItems;
        this.servletPropertyToModify = servletPropertyToModify;
        this.viewerLabel=viewerLabel;
    }

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        // Two columns: labels on the left, the combo and the viewer area on the right.
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        Label aliasLabel = new Label(parent,SWT.NONE);
        aliasLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_servlet_alias_or_class_name")); //$NON-NLS-1$
        combo = new DecoratedComboField(parent,SWT.BORDER);
        combo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
        if( comboItems != null ){
            for( String item : comboItems ){
                combo.getCombo().add(item);
            }
        }
        // The prefill runs before the listeners below are attached. Those listeners dereference
        // add, which stays null until createViewer runs.
        if( getServletToModify() != null ){
            combo.setText(getServletToModify());
        }
        // When editing an existing property the servlet is fixed, so the combo is disabled; for a
        // new property it stays editable.
        combo.setEnabled(getServletToModify()==null);
        // Typing enables Add only for non-empty text, and calls updateButtons after each change.
        combo.getCombo().addModifyListener(new ModifyListener(){
            public void modifyText(ModifyEvent e) {
                add.setEnabled(!combo.getText().equals("")); //$NON-NLS-1$
                updateButtons();
            }
        });
        // Picking an entry from the drop-down gets the same handling as typing.
        combo.getCombo().addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                add.setEnabled(!combo.getText().equals("")); //$NON-NLS-1$
                updateButtons();
            }
        });
        Label viewerLabelWidget = new Label(parent,SWT.NONE);
        // Top-aligned with a small vertical indent, so the label sits beside the first row of the
        // list rather than its middle.
        viewerLabelWidget.setLayoutData(GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).indent(0, 3).create());
        viewerLabelWidget.setText(viewerLabel);
        // The list and buttons are built before updateButtons, so the first check sees the filled
        // page.
        createViewer(parent);
        updateButtons();
    }
    protected void createViewer(Composite parent){
        Composite body = new Composite(parent,SWT.NONE);
        body.setLayout(new GridLayout(2,false));
        body.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(2, 0).create());
        
        // Fills both ways with a floor of 100 by 40 pixels, so the list stays usable on a small
        // page.
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 100;
        data.minimumWidth = 100;
        data.heightHint = 40;
        data.minimumHeight = 40;
        
        viewer = new ListViewer(body,SWT.BORDER|SWT.V_SCROLL|SWT.MULTI);
        viewer.getList().setLayoutData(data);
        viewer.setContentProvider(new IStructuredContentProvider(){
            public void dispose() {
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }

            // The input is always viewerItems, so the cast holds. With no label provider set, each
            // string is shown through its toString.
            public Object[] getElements(Object inputElement) {
                return ((List<?>)inputElement).toArray();
            }

        });
        
      // Seeding must come before setInput so the first render shows the existing entries.
      fillViewerItems();
        viewer.setInput(viewerItems);
        GridLayout layout = new GridLayout(1,false);
        layout.marginWidth=0;
        layout.marginHeight=0;
        Composite buttonBar = new Composite(body,SWT.NONE);
        
        buttonBar.setLayoutData(new GridData(SWT.NONE|GridData.VERTICAL_ALIGN_BEGINNING|GridData.HORIZONTAL_ALIGN_FILL));
        buttonBar.setLayout(layout);
        add = new Button(buttonBar, SWT.NONE);
        add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
        // Enabled at start only when editing; for a new property it waits until the combo holds
        // text.
        add.setEnabled(this.getServletPropertyToModify()!=null);
        add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        add.addSelectionListener(new SelectionAdapter(){

            @Override
            public void widgetSelected(SelectionEvent e) {
              // A null result means the dialog was cancelled and nothing changes. Accepted text is
              // trimmed before storing, so "  a  " becomes "a".
              String itemToAdd = doAddOrModify(null);
              if( itemToAdd != null ){
                viewerItems.add(itemToAdd.trim());
                viewer.refresh();
              }
              updateButtons();
            }
            
        });
        
        final Button modify = new Button(buttonBar, SWT.NONE);
        modify.setText(UiPlugin.getResourceString("dominoapp_wizard_modify_group")); //$NON-NLS-1$
        modify.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        modify.setEnabled(false);
        modify.addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Modify is enabled only with exactly one selection, so this index is valid.
                // Viewer order matches viewerItems order because the content provider returns the
                // list as is.
                int selectionIndex = viewer.getList().getSelectionIndex();
                String defaultText = viewer.getList().getItem(selectionIndex);
                String itemToModify = doAddOrModify(defaultText);
                if( itemToModify != null ){
                    // Removing and then inserting at the same index keeps the item's position. For
                    // example, replacing "b" in [a, b, c] with "x" gives [a, x, c].
                    viewerItems.remove(selectionIndex);
                    viewerItems.add(selectionIndex, itemToModify.trim());
                    viewer.refresh();
                }
                updateButtons();
              }
              
        });
        
        final Button remove = new Button(buttonBar,SWT.NONE);
        remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
        remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        remove.setEnabled(false);
        remove.addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The selection vanishes with the removed items, so Remove is disabled here at
                // once.
                remove.setEnabled(false);
                // Removal goes by text, not by index.
                doRemove(Arrays.asList(viewer.getList().getSelection()));
                viewer.refresh(true);
                updateButtons();
            }
        });
        
        viewer.addSelectionChangedListener(new ISelectionChangedListener(){

            public void selectionChanged(SelectionChangedEvent event) {
                // The disposed checks skip buttons that no longer exist when a selection event
                // arrives.
                if( !remove.isDisposed() ){
                    remove.setEnabled(!event.getSelection().isEmpty());
                }
                if( !modify.isDisposed() ){
                  // Modify needs exactly one item; with two or more selected, only Remove stays
                  // enabled.
                  modify.setEnabled(!event.getSelection().isEmpty() && viewer.getList().getSelectionCount() == 1 );
                }
            }
            
        });
        viewer.getList().addKeyListener(new KeyAdapter(){
            @Override
            public void keyPressed(KeyEvent e) {
                int index = viewer.getList().getSelectionIndex();
                // Delete with nothing selected (index -1) does nothing.
                if( e.keyCode==SWT.DEL && index != -1){
                    remove.setEnabled(false);
                    doRemove(Arrays.asList(viewer.getList().getSelection()));
                    viewer.refresh(true);
                    updateButtons();
                }
            }
        });
    }
    /**
     * @param itemsToRemove the items to take out of the viewer
     */
    private void doRemove(List<String> itemsToRemove) {
        // removeAll drops every equal string, so if the list holds "a" twice and one copy is
        // selected, both go.
        viewerItems.removeAll(itemsToRemove);
    }

    /**
     * @return the configuration
     */
    public DominoConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * @return the viewerItems
     */
    public List<String> getViewerItems() {
        return viewerItems;
    }

    /**
     * @return the servletPropertyToModify
     */
    public IServletProperty getServletPropertyToModify() {
        return servletPropertyToModify;
    }

    /**
     * @return the combo
     */
    public DecoratedComboField getCombo() {
        return combo;
    }

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    @Override
    public boolean doIsPageComplete() {
      String message = null;
      String error = null;
      // Only an empty combo blocks the page here. It is reported as an informational message
      // rather than an error, so error is always null at this level.
      if( combo.getText().equals("") ){ //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_generic_provide_alias_or_class_name"); //$NON-NLS-1$
      }
      setMessage(message);
      setErrorMessage(error);
      // Complete exactly when neither text was set.
      return !( message != null || error != null );
    }
    
    /**
     * Asks the user for a viewer item.
     * @param defaultText the text to start with, or null when adding
     * @return the entered item, or null if cancelled
     */
    public abstract String doAddOrModify(String defaultText);
    /**
     * 
     * The servlet this page is dealing with. 
     * @return
     */
    public abstract String getServletToModify();
    /**
     * Fills the viewer items. Called while the viewer is created.
     */
    public abstract void fillViewerItems();
}
