/*
 * Wizard page that maps file extensions to a servlet. The generic servlet property base class
 * supplies the servlet name combo and the list of extensions (the viewer items). In edit mode
 * fillViewerItems seeds that list from the existing property, and doAddOrModify asks for one
 * extension at a time through a dialog. doIsPageComplete adds rules on top of the base check.
 * performFinish either builds a new ExtensionMappingProperty for the chosen servlet or rewrites
 * the edited one from the list.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.dialogs.InputDialog;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ExtensionMappingProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Display;

public class ExtensionMappingServletPropertyPage extends GenericServletPropertyPage {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

    public ExtensionMappingServletPropertyPage(DominoConfiguration configuration, List<String> comboItems, 
            ExtensionMappingProperty property) {
        super("ExtensionMappingServletPropertyPage", "dominoapp_wizard_servlets_extension_mapping_property", //$NON-NLS-1$  //$NON-NLS-2$
                configuration, comboItems, property, UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_extensions_label"));  //$NON-NLS-1$
        
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
    }

    public boolean performFinish() {
        ExtensionMappingProperty property = null;
        // A null property to modify means a new mapping is being created.
        if (getServletPropertyToModify() == null) {
            Servlet servletExtension = null;
            // Finds the servlet by case-insensitive name, stopping at the first match; if none is
            // found, a new servlet is created and registered.
            for (Servlet servlet : getConfiguration().getServlets()) {
                if (servlet.getName().equalsIgnoreCase(getCombo().getText())) {
                    servletExtension = servlet;
                    break;
                }
            }
            
            if (servletExtension == null) {
                servletExtension = new Servlet(getCombo().getText());
                getConfiguration().getServlets().add(servletExtension);
            }

            property = new ExtensionMappingProperty(servletExtension);
            getConfiguration().getServletProperties().add(property);
        } else {
            property = (ExtensionMappingProperty)getServletPropertyToModify();
            // When editing, the old extensions are cleared and then refilled from the list, so
            // removals made in the list take effect.
            property.getExtensions().clear();
        }
        
        property.getExtensions().addAll(getViewerItems());
        
        return true;
    }
    
    /**
     * Shows an input dialog prefilled with defaultText and returns the entered extension on OK, or
     * null if the dialog is cancelled. The validator rejects any text containing a space, so "htm
     * l" cannot be confirmed.
     */
    public String doAddOrModify(String defaultText) {
        String extensionToAdd = null;
        InputDialog dialog = new InputDialog(Display.getDefault().getActiveShell(), 
                UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_add_extension_title"), //$NON-NLS-1$
                UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_extension_label"), //$NON-NLS-1$
                defaultText, 
                new IInputValidator() {
                    public String isValid(String newText) {
                        String error = null;
                        if (newText.indexOf(" ") != -1) { //$NON-NLS-1$
                            error =  UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_extension_cant_contain_space"); //$NON-NLS-1$
                        }
                        return error;
                    }});
        int rc = dialog.open();
        if (rc == Dialog.OK) {
            extensionToAdd = dialog.getValue();
        }
        
        return extensionToAdd;
    }

    /**
     * Returns the name of the servlet being edited, or null when a new mapping is being created.
     */
    public String getServletToModify() {
        String servlet = null;
        if (getServletPropertyToModify() != null) {
            servlet = ((ExtensionMappingProperty)getServletPropertyToModify()).getServlet().getName();
        }
        return servlet;
    }
    
    /**
     * Adds rules only when the base check passes. An empty extension list blocks completion
     * without any message. For a new mapping, a servlet that already has an extension mapping,
     * matched case-insensitively, is an error.
     */
    public boolean doIsPageComplete() {
        boolean isComplete = super.doIsPageComplete();
        
        if (isComplete) {
            String error = null;
            String message = null;
            
            if (getViewerItems().isEmpty()) {
                isComplete = false;
            }
            
            if (getServletPropertyToModify() == null) {
                for (ExtensionMappingProperty property : getConfiguration().getServletExtensionMappings()) {
                    if (property.getServlet().getName().equalsIgnoreCase(getCombo().getText())) {
                        error =  UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_extension_alias_class_already_has_extension"); //$NON-NLS-1$
                        isComplete = false;
                    }
                }
            }
            
            // Set on every pass so stale text is cleared; the message is always null here.
            setErrorMessage(error);
            setMessage(message);
        }
        
        return isComplete;
    }

    /**
     * Seeds the list only in edit mode, appending the edited property's current extensions.
     */
    public void fillViewerItems() {
        if (getServletPropertyToModify() != null) {
            ExtensionMappingProperty property = (ExtensionMappingProperty)getServletPropertyToModify();
            getViewerItems().addAll(property.getExtensions());
        }
    }

}
