package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * This part holds the tab folder of the tasks page of the solution editor.
 */
public class SolutionTasksPart extends AbstractPart {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

	/**
	 * Creates a new instance of this part.
	 *
	 * @param page
	 * @param parent
	 */
	public SolutionTasksPart(AbstractPage page, Composite parent) {
		super(page, parent, SWT.NONE);

		setGrabVertical(true);
		setErrorColumn(false);
		setHelpId("ApplicationEditor_UserPrograms_UserPrograms_context"); //$NON-NLS-1$

		// The tab field fills the part and receives the whole solution model. It reads the
		// "tasks", "solutionInformation", "targetGroups" and "variables" children from it.
		tabs = new SolutionTabField(this, null, GridData.FILL_BOTH);
	}

	/**
	 * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
	 */
	protected void doSetModel() {
		// Null is passed through so the tab field can leave its tabs unbuilt.
		if (getModel() != null) {
			tabs.setModel(getModel());
		} else {
			tabs.setModel(null);
		}
	}

	private SolutionTabField tabs;
}
