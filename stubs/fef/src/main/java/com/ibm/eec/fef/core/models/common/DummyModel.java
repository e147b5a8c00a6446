/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model whose value is held in
 * memory instead of the DOM.
 */
package com.ibm.eec.fef.core.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;

public class DummyModel extends AbstractModel {
    private Object value;

    public DummyModel() {
        this(""); //$NON-NLS-1$
    }

    public DummyModel(Object value) {
        this.value = value;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    protected Object doGetValue() {
        return value;
    }

    @Override
    protected void doSetValue(Object value) {
        this.value = value;
    }
}
