/*
 * Represents one variable of an application within the surrogate tree, joining its variable model,
 * an application reference model and its parent application surrogate. Name, id, both models and
 * the parent are fixed by the constructor through private setters. An overridden variable model
 * may be attached afterward and is null until then, so callers reading it must handle its absence.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution.surrogate;

import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;

public class VariableSurrogate {

    private static final String copyright = "(C) Copyright Sample Vendor 2009.";

    private String name;
    private String id;
    private ApplicationSurrogate parent;

    /**
     * Passed in separately from the parent, so nothing here checks that it matches the parent's
     * own application reference model.
     */
    private ApplicationReferenceModel appRefModel;
    private VariableModel varModel;
    /**
     * The only field that can change after construction, and passing null to its setter clears it.
     */
    private OverriddenVariableModel overriddenVariable;

    public VariableSurrogate(String name, String id, ApplicationReferenceModel applicationRef, ApplicationSurrogate parent, VariableModel var) {

        this.setName(name);
        this.setId(id);
        this.setApplicationReferenceModel(applicationRef);
        this.setParent(parent);
        this.setVariableModel(var);

    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private void setApplicationReferenceModel(ApplicationReferenceModel applicationRef) {
        this.appRefModel = applicationRef;
    }

    public ApplicationReferenceModel getApplicationReferenceModel() {
        return appRefModel;
    }

    private void setParent(ApplicationSurrogate parent) {
        this.parent = parent;
    }

    public ApplicationSurrogate getParent() {
        return parent;
    }

    private void setVariableModel(VariableModel var) {
        this.varModel = var;
    }

    public VariableModel getVariableModel() {
        return varModel;
    }

    public void setOverriddenVariableModel(OverriddenVariableModel oVar) {
        overriddenVariable = oVar;
    }

    public OverriddenVariableModel getOverriddenVariableModel() {
        return overriddenVariable;
    }

}
