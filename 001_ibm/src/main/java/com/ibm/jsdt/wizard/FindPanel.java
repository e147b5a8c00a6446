/*
 * Lays out the seek wizard's page: a localized instruction label above the owner's machine tree,
 * with 5-pixel gaps and a fixed 5-pixel border inset.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.MultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

class FindPanel extends JPanel {
	private final SeekWizard owner;

	FindPanel(SeekWizard owner) {
		this.owner = owner;
		setLayout(new BorderLayout(5, 5));
	 	add(new MultiLineLabel(owner.mgr.getResourceString("FindInstruction")), BorderLayout.NORTH);
		add(owner.tree, BorderLayout.CENTER);

	}

	public Insets getInsets() {
		return new Insets(5, 5, 5, 5);
	}

}
