/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model shown as a tree node.
 */
package com.ibm.eec.fef.core.models;

import org.eclipse.swt.graphics.Image;

public interface ITreeItem {
    AbstractListModel getChildListModel();

    Image getIcon();
}
