/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the text a condition table shows for a model.
 */
package com.ibm.eec.fef.ui.fields;

public interface IOverrideTableDisplayProvider {
    String getDisplayText();
}
