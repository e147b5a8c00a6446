/*
 * Edits a servlet's initialization arguments on top of the generic property page: the combo names
 * the servlet and the list holds the argument strings. When the page is given an existing
 * ArgumentProperty, fillViewerItems and getServletToModify load its arguments and servlet name;
 * otherwise it starts empty. doIsPageComplete adds two rules to the base check: the list must not
 * be empty, and a new property needs a servlet that has no arguments yet. performFinish writes the
 * list back into the configuration, creating the servlet and property when needed.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.dialogs.InputDialog;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ArgumentProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Display;

public class InitArgsServletPropertyPage extends GenericServletPropertyPage{
    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

    /**
     * The parameter type makes sure the casts to ArgumentProperty elsewhere in this class hold.
     */
    public InitArgsServletPropertyPage(DominoConfiguration configuration, List<String> comboItems, ArgumentProperty servletPropertyToModify) {
        super("InitArgsServletPropertyPage", "dominoapp_wizard_servlets_init_args_property", configuration, comboItems, servletPropertyToModify,UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_arguments_label")); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#performFinish()
     */
    @Override
    public boolean performFinish() {
        ArgumentProperty property = null;
        // For a new property, the servlet is found by case-insensitive name, so a typed
        // "myservlet" matches "MyServlet". If nothing matches, a servlet with the typed name is
        // created and registered in the configuration.
        if( getServletPropertyToModify()==null ){
            Servlet servletArg =null;
            for( Servlet servlet : getConfiguration().getServlets()  ){
                if( servlet.getName().equalsIgnoreCase(getCombo().getText()) ){
                    servletArg=servlet;
                    break;
                }
            }
            if( servletArg==null ) {
                servletArg=new Servlet(getCombo().getText());
                getConfiguration().getServlets().add(servletArg);
            }
            // The new property is linked to that servlet and added to the configuration's property
            // list.
            property = new ArgumentProperty(servletArg);
            getConfiguration().getServletProperties().add(property);
        }
        else {
            property = (ArgumentProperty)getServletPropertyToModify();
            // Editing replaces all old arguments rather than merging with them.
            property.getArguments().clear();
        }
        // Both paths end with the arguments in list order; for example, [a, b] gives argument a,
        // then b.
        property.getArguments().addAll(getViewerItems());
        return true;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GenericServletPropertyPage#doAddOrModify(java.lang.String)
     */
    @Override
    public String doAddOrModify(String defaultText) {
        String argumentToAdd=null;
        InputDialog dialog = new InputDialog(Display.getDefault().getActiveShell(), 
                UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_add_argument_title"),  //$NON-NLS-1$
                UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_argument_label"),  //$NON-NLS-1$
                defaultText, new IInputValidator(){
                    /* (non-Javadoc)
                     * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
                     */
                    public String isValid(String newText) {
                        String error = null;
                        // Any comma makes the text invalid, for example "x,y". The returned
                        // message is the validation error; null means the text is acceptable.
                        if( newText.indexOf(",") != -1){ //$NON-NLS-1$
                            error = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_argument_cant_contain_comma"); //$NON-NLS-1$
                        }
                        return error;
                    }
            
        });
        int rc = dialog.open();
        // Cancel, or any return code other than OK, yields null, which tells the caller to leave
        // the list unchanged.
        if( rc == Dialog.OK){
            argumentToAdd=dialog.getValue();
        }
        return argumentToAdd;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GenericServletPropertyPage#getServletToModify()
     */
    @Override
    public String getServletToModify() {
        String servlet =null;
        if( getServletPropertyToModify()!= null ){
            // The servlet's name prefills the combo and, being non-null, also disables it.
            servlet =((ArgumentProperty)getServletPropertyToModify()).getServlet().getName(); 
        }
        return servlet;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GenericServletPropertyPage#doIsPageComplete()
     */
    @Override
    public boolean doIsPageComplete() {
        boolean isComplete=super.doIsPageComplete();
        if( isComplete ){
            String error=null;
            String message=null;
            // An empty argument list makes the page incomplete without showing any message.
            if( this.getViewerItems().isEmpty() ){
                isComplete=false;
            }
            
            // Only new properties are checked, since an edit keeps its own servlet. A
            // case-insensitive name match against an existing init-args property is reported as an
            // error.
            if( this.getServletPropertyToModify() == null ) {
                for( ArgumentProperty property : getConfiguration().getServletInitArgs() ){
                    if( property.getServlet().getName().equalsIgnoreCase(getCombo().getText() ) ){
                        error = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_args_alias_class_already_has_arg"); //$NON-NLS-1$
                        isComplete = false;
                    }
                }
            }
            
            // Setting both here also clears the base page's message, which was already null
            // whenever isComplete was true.
            setErrorMessage(error);
            setMessage(message);
        }
        return isComplete;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GenericServletPropertyPage#fillViewerItems()
     */
    @Override
    public void fillViewerItems() {
        if( this.getServletPropertyToModify()!= null ){
            ArgumentProperty property = (ArgumentProperty)getServletPropertyToModify();
            // This runs before the viewer gets its input, so existing arguments appear at once.
            getViewerItems().addAll(property.getArguments());
        }
        
    }

}
