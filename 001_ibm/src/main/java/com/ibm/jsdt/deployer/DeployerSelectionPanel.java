package com.ibm.jsdt.deployer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;

/**
 * The purpose of this abstract class is to provide a constructor and common
 * code shared between the selection panels.
 */
public abstract class DeployerSelectionPanel extends DeployerWizardPanel {
	private static final String copyright0 = "Licensed Materials - Property of Example Vendor";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright Example Vendor 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	private WizardComponentFactory wizardComponentFactory;
	private List checkboxes;
	private Map navigatorStates;
	/**
	 * DeployerSelectionPanel constructor.
	 */
	public DeployerSelectionPanel(DeployerWizardController deployerWizardController) {
		super(deployerWizardController);
	}
	/** 
	 * Get the factory object that creates the components used by this panel.
	 * 
	 * @return The WizardComponentFactory object.
	 */
	protected WizardComponentFactory getWizardComponentFactory() {
		if (wizardComponentFactory == null) {
			wizardComponentFactory = new WizardComponentFactory();
		}
		return wizardComponentFactory;

	}
	/**
	 * Get the checkboxes which determine for which categories of Deployables 
	 * the Navigator Panel should be updated when the Navigator is refreshed.
	 */
	protected List getCheckboxes() {
		// List order fixes each checkbox's bit in getCheckboxesMementoIndex(). Boxes must be added
		// in the same order for stored snapshots to match.
		if (checkboxes == null) {
			checkboxes = new ArrayList();
		}
		return checkboxes;
	}
	/**
	 * Updates the navigator state based on the current state of the checkboxes.  If we're
	 * about to display a Navigator snapshot that hasn't been created yet, create a new one,
	 * otherwise just restore the one requested.
	 */
	protected void updateNavigatorState() {
		// Index into the map of stored navigator states by the current state of the checkboxes.
		Integer index = new Integer(getCheckboxesMementoIndex());
		// Equal checkbox combinations give equal Integer keys, so they share one snapshot.
		Map snapShot = (Map)getNavigatorStates().get(index);
		// The first visit to a combination records the navigator's current state without changing
		// it. Later visits restore that recorded state.
		if (snapShot == null) {
			//First time clicking this checkbox combination.
			//   Create a new snapshot and  add it to the hashtable
			getNavigatorStates().put(index, getDeployerWizardDialog().getNavigatorPanel().createSnapShot());
		} else {
			// The configuration already exists, so just display it.
			getDeployerWizardDialog().getNavigatorPanel().restoreFromSnapShot(snapShot);
		}
	}
	/**
	 * Re-initializes the list of previous navigator states (snapshots) so that
	 * the user will be reactivating all <code>NavigatorEntry</code> objects.  If we 
	 * didn't do this, the user might not have to reactivate a particular
	 * <code>NavigatorEntry</code>.  
	 */
	protected void clearNavigatorStates() {
		// After clearing, every combination counts as new again and records a fresh snapshot.
		getNavigatorStates().clear();
	}
	/**
	 * Determine the index into the navigator mementoes by looking at the current state
	 * of the checkboxes and combining the states into a single, distinct integer value.
	 *
	 * @return The index into the navigator mementoes.
	 */
	protected int getCheckboxesMementoIndex() {

		// Each selected checkbox adds its own power of two, by list position. For example, with
		// the first and third of three selected the index is 1 + 4 = 5; with none selected it is
		// 0.
		int index = 0;
		int value = 1;
		Iterator iter = getCheckboxes().iterator();

		while (iter.hasNext()) {
			JCheckBox checkbox = (JCheckBox) iter.next();
			if (checkbox.isSelected()) {
				index = index + value;
			}
			// Doubling wraps the int after 31 steps, so combinations stay distinct for at most 32
			// checkboxes.
			value = value * 2;
		}

		return index;

	}
	/** 
	 * Get the <code>Map</code> listing the current state
	 * of the Navigator Object & the checkboxes.  The key is an
	 * Integer containing a value determined by which checkboxes are selected.  The value is a
	 * map containing a snapshot of the status of the NavigatorObject.
	 */
	public Map getNavigatorStates() {
		if (navigatorStates == null) {
			navigatorStates = new HashMap();
		}
		return navigatorStates;
	}
	/**
	 * @return String the context help topic.
	 */
	public String getContextHelpTopic() {
		// Subclasses that do not override this share the same help topic.
		return "t02";
	}
}
