/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model bound to a text node.
 */
package com.ibm.eec.fef.core.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;

public class TextModel extends AbstractModel {
}
