/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model bound to an element; its value is the element's text.
 */
package com.ibm.eec.fef.core.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;

public class ElementModel extends AbstractModel {
}
