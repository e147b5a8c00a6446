/*
 * Edits one application prerequisite: a checkbox attaches or detaches the whole prerequisites
 * node, a combo picks a product, and two radio buttons choose between a typed install location and
 * a file-path variable. At construction setProductsToDisplay fills two maps between product
 * display names and product keys, so the combo lists sorted names but stores keys in the model.
 * The checkbox and both radio buttons are bound to the PrerequisitesModel itself. The radio
 * buttons attach or detach the "installLocation" or "installLocationVariableName" child of the
 * "prerequisite" child, and each one shows selected exactly when its child is attached. Field
 * models are rebound inside these check handlers, so the location fields can be unbound while the
 * part still has a model.
 */
package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.RadioField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.itasca.ItascaMain;
import com.ibm.eec.itasca.xmlhelper.InputBuilder;
import com.ibm.eec.itasca.xmlhelper.KBProduct;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.PrerequisiteModel;
import com.ibm.jsdt.eclipse.main.models.application.PrerequisitesModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Application Prerequisites page part implementation for the Application editor.
 * @see com.ibm.eec.fef.ui.parts.AbstractPart AbstractPart
 */
public class ApplicationPrerequisitesPart extends AbstractPart {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	private BooleanField enablePrereqCheck;

	private ComboField applicationName;
	
	private RadioField staticLocButton;

	private RadioField variableLocButton;

	private TextField staticLocationField;

	private ComboField variableLocationField;

	PrerequisiteModel prerequisite;
	
	/**
	 * Display name to product key, used when storing a combo choice; filled once by
	 * setProductsToDisplay.
	 */
	HashMap <String, String> productNameToKey;
	
	/**
	 * Product key to display name, used when showing a stored key; its values also feed the
	 * combo's item list.
	 */
	HashMap <String, String> keyToProductName;
	
	/**
	 * File-path variables read when the checkbox is turned on; an empty or null array selects the
	 * static-location mode.
	 */
	String[] variables;

	/**
	 * Creates an instance of this ApplicationPrerequisitesPart.
	 * @param page The page on which to put this part
	 * @param parent The parent widget
	 */
	public ApplicationPrerequisitesPart(AbstractPage page, Composite parent) {
		super(page, parent, Section.TITLE_BAR
				| Section.DESCRIPTION | Section.TWISTIE);

		setGrabVertical( true );
		
		
		getSection().setText(EditorPlugin.getResourceString("application_general_prerequisites_part_title")); //$NON-NLS-1$
		getSection().setDescription(EditorPlugin.getResourceString("application_general_prerequisites_part_description")); //$NON-NLS-1$
		
		// Must run before the combo is built below, because the item list is taken from
		// keyToProductName, which stays null until this call.
		setProductsToDisplay();
		
		enablePrereqCheck = new BooleanField( this, EditorPlugin.getResourceString("application_general_prerequisites_part_enable_prereq_label"), null ) {  //$NON-NLS-1$
				public boolean doCheck(boolean newState) {
					// On uncheck, the whole prerequisites node is detached, notified and
					// revalidated, then each child field's model is detached and unbound. The
					// radio buttons share the part's own model, so detaching them detaches that
					// same node.
					boolean retval = super.doCheck(newState);
					if (retval == false) {
						ApplicationPrerequisitesPart.this.getModel().detachNode();
						ApplicationPrerequisitesPart.this.getModel().handleContentChange(null);
						ApplicationPrerequisitesPart.this.getModel().validate();
						if(applicationName.getModel() != null){
							applicationName.getModel().detachNode();
						}
						applicationName.setModel(null);
						staticLocButton.getModel().detachNode();
						if(staticLocationField.getModel() != null){
							staticLocationField.getModel().detachNode();
						}
						staticLocationField.setModel(null);
						staticLocButton.setModel(null);
						variableLocButton.getModel().detachNode();
						if(variableLocationField.getModel() != null){
							variableLocationField.getModel().detachNode();
						}
						variableLocationField.setModel(null);
						variableLocButton.setModel(null);
			    	} else {
			    		// On check, the node is reattached and any field left unbound by an
			    		// earlier uncheck is rebound to its child model.
			    		ApplicationPrerequisitesPart.this.getModel().attachNode();
						ApplicationPrerequisitesPart.this.getModel().handleContentChange(null);
						ApplicationPrerequisitesPart.this.getModel().validate();
						if(applicationName.getModel() == null){
			    			applicationName.setModel(((PrerequisitesModel)getModel()).getPrerequisiteModel().getChild("key")); //$NON-NLS-1$
				    		applicationName.getModel().attachNode();
			    		}
			    		if(staticLocationField.getModel() == null){
			    			staticLocationField.setModel(getModel().getChild("prerequisite").getChild("installLocation")); //$NON-NLS-1$ //$NON-NLS-2$
			    		}
			    		if(variableLocationField.getModel() == null){
			    			variableLocationField.setModel(getModel().getChild("prerequisite").getChild("installLocationVariableName")); //$NON-NLS-1$ //$NON-NLS-2$
			    		}
			    		staticLocButton.setModel(ApplicationPrerequisitesPart.this.getModel());
			    		variableLocButton.setModel(ApplicationPrerequisitesPart.this.getModel());
			    		variables = ((PrerequisitesModel)getModel()).getFilePathVariables();
			    		// Picks the default location mode. With no file-path variables, the static
			    		// radio is selected and only installLocation stays attached. Otherwise the
			    		// variable combo gets the current variables, its child is attached and the
			    		// static field is unbound.
			    		if(variables == null || variables.length == 0){
			    			staticLocButton.getButton().setSelection(true); 
			    			variableLocButton.getButton().setSelection(false);
							variableLocationField.setModel(null);
							staticLocationField.getModel().attachNode();
			    		} else {
			    			variableLocationField.updateComboOptions(((PrerequisitesModel)getModel()).getFilePathVariables());
							variableLocationField.getModel().attachNode();
				    		variableLocButton.getButton().setSelection(true);
				    		staticLocButton.getButton().setSelection(false);
					    	staticLocationField.setModel(null);
		
			    		}
			    	}
					return retval;
				}
				// The box shows checked exactly when a model is set and its node is attached, so
				// the stored attachment state drives the display.
				public boolean shouldShowChecked() {
					if(getModel()== null || !getModel().isAttached()){
						return false;
					} else {
						return true;
					}
				}
		};
		
		// Sorted display names become the combo items. If two keys share a display name, the name
		// appears twice, but productNameToKey holds only the key put last for it.
		ArrayList<String> items = new ArrayList<String>( keyToProductName.values() );
		
		Collections.sort(items);
		
		applicationName = new ComboField( this, EditorPlugin.getResourceString("application_general_prerequisites_part_application_name_label") , null, true, items.toArray(new String[0])) { //$NON-NLS-1$
			// Maps a stored key to its display name; a key not known to the product list is shown
			// as-is.
			public String doGetValueToDisplay(String str){
				String retval = str;
				if ( keyToProductName.containsKey(str) ) {
						retval = keyToProductName.get(str); 
				}
				return retval;
			}

			// Maps a chosen display name back to its key; the index argument is ignored, and free
			// text that matches no product is stored unchanged.
			public String doGetValueToStore(int istr,String str){
				String retval = str;
				if ( productNameToKey.containsKey(str) ) {
					retval = productNameToKey.get( str );
				}
				return retval;
			}
			
		};
		
		
		staticLocButton = new RadioField( this, EditorPlugin.getResourceString("application_general_prerequisites_part_install_location_label") , null) { //$NON-NLS-1$
			// Selecting binds and attaches the installLocation child; deselecting detaches it and
			// unbinds the field, so only the chosen mode's child stays in the model.
			public boolean doCheck(boolean newState) {
				if (newState) {
					staticLocationField.setModel(ApplicationPrerequisitesPart.this.getModel().getChild("prerequisite").getChild("installLocation")); //$NON-NLS-1$ //$NON-NLS-2$
					staticLocationField.getModel().attachNode();
				} else {
					staticLocationField.getModel().detachNode();
					staticLocationField.setModel(null);
				}
				return newState;
			} 
			// Shows selected only while installLocation is attached.
			public boolean shouldShowSelected() {
				if((getModel() == null) || ((getModel() != null) && !getModel().getChild("prerequisite").getChild("installLocation").isAttached())){ //$NON-NLS-1$ //$NON-NLS-2$
					return false;
				} else {
					return true;
				}
			}
		};
		
		
		// No label: this text field sits under the static-location radio button and holds that
		// button's value.
		staticLocationField = new TextField( this, null, null);
		
		variableLocButton = new RadioField( this, EditorPlugin.getResourceString("application_general_prerequisites_part_variable_location_label") , null) { //$NON-NLS-1$
			public boolean doCheck(boolean newState) {
				if (!newState) {
					variableLocationField.getModel().detachNode(); 
					variableLocationField.setModel(null);
				} else {
					// Selecting the variable mode also refreshes the combo options from the
					// model's current file-path variables.
					variableLocationField.setModel(ApplicationPrerequisitesPart.this.getModel().getChild("prerequisite").getChild("installLocationVariableName")); //$NON-NLS-1$ //$NON-NLS-2$
					variableLocationField.getModel().attachNode();
					variableLocationField.updateComboOptions(((PrerequisitesModel)getModel()).getFilePathVariables());
				}
				return newState;
			} 
			public boolean shouldShowSelected() {
				if((getModel() == null) || ((getModel() != null) && !getModel().getChild("prerequisite").getChild("installLocationVariableName").isAttached())){ //$NON-NLS-1$ //$NON-NLS-2$
					return false;
				} else {
					return true;
				}
			}
		};
		
		// Created with no options; its options arrive later through updateComboOptions in the
		// check handlers.
		variableLocationField = new ComboField ( this, null, null, true);
	}

	/**
	 * Set the associated model for this part
	 */
	protected void doSetModel() {
		if (getModel() != null) {
			Assert.isTrue(getModel() instanceof PrerequisitesModel);
			
			enablePrereqCheck.setModel( getModel());
			
			// The product combo binds to the "key" child of the prerequisite model, so the model
			// stores product keys, not display names.
			applicationName.setModel(((PrerequisitesModel)getModel()).getPrerequisiteModel().getChild("key")); //$NON-NLS-1$
			// Both radio buttons get the PrerequisitesModel itself; their shouldShowSelected
			// checks reach down to the location children from it.
			staticLocButton.setModel(getModel());
			staticLocationField.setModel(getModel().getChild("prerequisite").getChild("installLocation")); //$NON-NLS-1$ //$NON-NLS-2$
			variableLocButton.setModel(getModel());
			variableLocationField.setModel(getModel().getChild("prerequisite").getChild("installLocationVariableName")); //$NON-NLS-1$ //$NON-NLS-2$
	    		
		} else {
			
			enablePrereqCheck.setModel( null );
			
			applicationName.setModel(null);
			staticLocButton.setModel(null);
			variableLocButton.setModel(null);
			staticLocationField.setModel(null);
			variableLocationField.setModel(null);
		}
	}

	private void setProductsToDisplay(){
    	// The null check lets a repeat call reuse the maps already built instead of querying the
    	// product list again.
    	if( productNameToKey == null ){
    		// The Itasca home is set to the "Itasca" folder under the install directory before the
    		// available products are listed.
    		ItascaMain.setItascaHome(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "Itasca"); //$NON-NLS-1$
    		Set<KBProduct> productsList = InputBuilder.getAvailableProducts();
    		Iterator<KBProduct> prodIterator = productsList.iterator();
    		productNameToKey = new HashMap<String, String>();
    		keyToProductName = new HashMap<String, String>();
    		while( prodIterator.hasNext() ){
    			KBProduct prod = prodIterator.next();
    			String chKey = prod.getProductKey();
    			String prodDisplayName = prod.getProductNameVersion(); 
    			// Each product goes into both maps. With duplicate display names, the later
    			// product's key replaces the earlier one in productNameToKey, while
    			// keyToProductName keeps every key.
    			productNameToKey.put(prodDisplayName, chKey);
    			keyToProductName.put(chKey, prodDisplayName);
    		}
    	}
    	return;
	}
		
}
