/*
 * Extends VariableModel for a solution-level shared variable. It limits names to ASCII letters
 * plus ConstantStrings.NUMERIC and adds an optional boolean makeEditableOnce attribute. It also
 * keeps the set of OverriddenVariableModels linked to it, which
 * OverriddenVariableModel.updateSharedVariable fills, drains and counts to decide when to delete
 * or rename the shared variable.
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class SharedVariableModel extends VariableModel {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    public static final String MAKE_EDITABLE_ONCE = "makeEditableOnce";
    /**
     * Users linked through sharedAs; a size of one tells updateSharedVariable that a single model
     * owns this variable.
     */
    private HashSet<OverriddenVariableModel> applicationVariables = new HashSet<OverriddenVariableModel>();
    
    public SharedVariableModel() {
        getChild("name").getValidator().setValidCharacters(new StringBuilder(
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz").append(ConstantStrings.NUMERIC).toString());
        
        AbstractModel model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(MAKE_EDITABLE_ONCE, model);
    }
    
    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        super.setupModel();
        if (isActive()) {
            // The first call only looks the attribute up. If it is missing, the second call is
            // used to create it with the value "false", so after setup an active model always has
            // the attribute in its DOM.
            Attr attr = DOMHelper.getAttr((Element)getNode(), MAKE_EDITABLE_ONCE, false, false);
            if (attr == null)
            {
                attr = DOMHelper.getAttr((Element)getNode(), MAKE_EDITABLE_ONCE, true, true);
                attr.setNodeValue(Boolean.FALSE.toString());
            }
            getChild(MAKE_EDITABLE_ONCE).setNodes(getNode(), attr);
        }
        else {
            getChild(MAKE_EDITABLE_ONCE).setNodes(null, null);
        }
    }
    /**
     * Returns the applicationVariables.
     * 
     * @return Returns the applicationVariables.
     */
    public Set<OverriddenVariableModel> getApplicationVariables() {
        // Returns the live set rather than a copy; OverriddenVariableModel adds and removes
        // entries through it.
        return applicationVariables;
    }

}
