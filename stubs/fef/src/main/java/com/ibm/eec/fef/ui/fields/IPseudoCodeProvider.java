/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the pseudo code a condition table shows for a model.
 */
package com.ibm.eec.fef.ui.fields;

public interface IPseudoCodeProvider {
    String getPseudoCode();
}
