/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a hyperlink control (the Forms
 * Hyperlink) that can stand on any composite.
 */
package com.ibm.eec.fef.ui.widgets;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class CHyperlink extends Hyperlink {
    public CHyperlink(Composite parent, int style) {
        super(parent, style);
    }
}
