/*
 * A progress monitor dialog whose message label stretches to fill any extra vertical space in its
 * area.
 */
package com.ibm.jsdt.eclipse.main;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class JSDTProgressMonitorDialog extends ProgressMonitorDialog {

	private final static String
		 copyright0 = "Licensed Materials - Property of Acme Software",
       	 copyright1 = "5724-J10",
     	 copyright2 = "(C) Copyright Acme Software 2005 All Rights Reserved.",
		 copyright3 = "US Government Users Restricted Rights - Use, " +
						"duplication or disclosure restricted by GSA ADP " +
						"Schedule Contract with Acme Software.";
	
	
	public JSDTProgressMonitorDialog(Shell parent) {
		super(parent);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IconAndMessageDialog#createMessageArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createMessageArea(Composite composite) {
		Control area = super.createMessageArea(composite);
		
		// messageLabel exists only after the superclass call, which is why this lookup comes after
		// it; the cast relies on the parent giving the label GridData.
		GridData data = (GridData) messageLabel.getLayoutData();
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		
		return area;
	}

	
}
