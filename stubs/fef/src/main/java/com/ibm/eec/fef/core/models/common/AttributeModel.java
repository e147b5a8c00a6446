/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model bound to an attribute; its value is the attribute's value.
 */
package com.ibm.eec.fef.core.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;

public class AttributeModel extends AbstractModel {
}
