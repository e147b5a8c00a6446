package com.ibm.jsdt.productdef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A SharedVariableModel represents a Variable which has Variable definitions in multiple Products.
 * It allows all shared Variables
 * to be treated as a single Variable in terms of data entry, comparison, and serialization.<br>
 * There are certain pieces of data, such as passwords, which reside in different Products, but when
 * running a Solution, the user is only required to enter the value for that variable only once.
 */
public class SharedVariableModel extends StringVariableModel {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005. ";

    private static final long serialVersionUID = 175904342210241272L;

    /**
     * Created lazily; always read through getSharedVariables().
     */
    private Vector sharedVariables;

    private VariableModel uneditableVariableModel = null;

    private ProductModel editableProductModel = null;

    private boolean makeEditableOnce = false;



    public SharedVariableModel(String productModelName, String varname) {
        super(productModelName, varname);
    }


    /**
     * Add a sharedVariable to the list of Variables to be shared.
     * @param var VariableModel to be shared.
     */
    public void addSharedVariable(VariableModel var) {
        // Duplicates are not checked, so a variable added twice is notified twice. Only the first
        // hidden or read-only variable is recorded, because the setter ignores later ones.
        getSharedVariables().add(var);
        if (var.isHidden() || var.isReadonly()) {
            setUneditableVariableModel(var);
        }
    }



    /**
     * <code>getSharedVariables</code> returns a Vector of VariableModels which represent the same Variable
     * across multiple Products.
     * @return sharedVariables Vector of Shared Variables associated with the same Variable Identifier.
     */
    public Vector getSharedVariables() {
        if (sharedVariables == null) {
            sharedVariables = new Vector();
        }
        return sharedVariables;
    }


    /**
     * @return the linkages of all shared variables
     */
    public List<VariableLinkage> getLinkages() {
        List<VariableLinkage> linkages = new ArrayList<VariableLinkage>();
        Iterator vars = getSharedVariables().iterator();
        while (vars.hasNext()) {
            linkages.addAll(((VariableModel) vars.next()).getLinkages());
        }
        return linkages;
    }

    /**
     * Updates all Shared Variable Models.
     * @param ev VariableChangedEvent that changed.
     * @see VariableChangedEvent
     */
    public void valueChanged(VariableChangedEvent ev) {

        // Own listeners are notified first. The same event then goes to each shared variable in
        // insertion order.
        super.valueChanged(ev);
        Iterator vars = getSharedVariables().iterator();
        while (vars.hasNext()) {
            ((VariableModel)vars.next()).valueChanged(ev);
        }
    } //valueChanged


    /**
     * Commit all shared Variables' values.
     */
    public void valueCommitted() {
        // The commit is forwarded to each shared variable in the same order as value changes.
        super.valueCommitted();
        Iterator vars = getSharedVariables().iterator();
        while (vars.hasNext()) {
            ((VariableModel)vars.next()).valueCommitted();
        }
    } //valueCommitted


    /**
     * Returns the password match error when no value is given, otherwise
     * validates the value as a string variable.
     * @param prospectiveValue An arbitrary object of the given type
     * @param ev VariableChangedEvent with prospectiveValue being the value to validate.
     * @return the error string
     * @see VariableModel
     * @see VariableChangedEvent
     */
    protected String doValidate(Object prospectiveValue, VariableChangedEvent ev) {
        // A null value yields the password match error without further checks. Any non-null value
        // gets the string length and case rules instead.
        String s = getErrorResource("PasswordMatchError");

        if (prospectiveValue != null)
        {
            // some validation checks...
            s = super.doValidate(prospectiveValue, ev);
        }

        return s;
    } // end doValidate

    /**
     * Sets the editableProductModel property.
     * @param editableProductModel the editableProductModel to set
     */
    public void setEditableProductModel(ProductModel editableProductModel)
    {
               // The first non-null value wins and later calls are ignored. A null passed first
               // leaves the field open for a later call.
               if (this.editableProductModel == null){
                this.editableProductModel = editableProductModel;
               }
    }

    /**
     * Returns the editableProductModel property.
     * @return the editableProductModel
     */
    public ProductModel getEditableProductModel()
    {
        return editableProductModel;
    }

    /**
     * Sets the uneditableVariableModel property.
     * @param uneditableVariableModel the uneditableVariableModel to set
     */
    public void setUneditableVariableModel(VariableModel uneditableVariableModel)
    {
               // The first non-null value wins, so the first hidden or read-only variable added
               // stays recorded.
               if ( this.uneditableVariableModel == null){
            this.uneditableVariableModel = uneditableVariableModel;
        }
    }

    /**
     * Returns the uneditableVariableModel property.
     * @return the uneditableVariableModel
     */
    public VariableModel getUneditableVariableModel()
    {
        return uneditableVariableModel;
    }

    /**
     * The flag is only stored here; nothing in this class reads it.
     */
    public boolean isMakeEditableOnce()
    {
        return makeEditableOnce;
    }

    public void setMakeEditableOnce(boolean makeEditableOnce)
    {
        this.makeEditableOnce = makeEditableOnce;
    }
}
