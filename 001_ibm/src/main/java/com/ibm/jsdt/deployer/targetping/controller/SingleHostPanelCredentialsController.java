package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.deployer.targetping.view.CredentialsView;
import com.ibm.jsdt.deployer.targetping.view.SingleHostCredentialsView;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.util.Vector;

/**
 * This is an MVC controller class that deals with a view created by the
 * deployer so that a user can provide userids and passwords to be used
 * in the ping operation.
 *
 */
public class SingleHostPanelCredentialsController extends CredentialsController {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2009. ";
	
	private SingleHostCredentialsView singleHostCredentialsView;

	/**
	 * Instantiates the controller.
	 * @param targetable The targetable containing information about the target environment.
	 */
	public SingleHostPanelCredentialsController(ITargetable targetable) {
		super();

		// The targetable is stored first so that getTargetable() can hand it to the model below.
		setTargetable(targetable);

		String hostId = "";
		// Only the first registered host is used; an empty registry leaves hostId empty, and a
		// model is still built.
		Vector tmpVector = targetable.getTargetHostRegistry().toVector();
		if (!tmpVector.isEmpty() ) {
			// there should only be one item
			hostId = (String)tmpVector.elementAt(0);
		}
		
		CredentialsTargetModel tmpCtm = null;
		RxaCredentials rxa = getDeployerAuthenticationBroker().getRxaCredentialsForAlias(hostId,false);
		if (rxa == null){
			// User has not entered credentials
			tmpCtm = new CredentialsTargetModel(hostId, this.getOperatingSystem(hostId));
		} else {
			// User entered credentials
			tmpCtm = new CredentialsTargetModel(rxa, this.getOperatingSystem(hostId));
		}		
  		tmpCtm.setTargetable(getTargetable());
  		// The model must be set here because the view is built lazily from
  		// getCredentialsTargetModel(); any call to getCredentialsView() must come after the
  		// constructor has run.
  		setCredentialsTargetModel(tmpCtm);
	}

	
		
	/**
	 * Handles the operation called from the view. Does nothing for the single host panel.
	 * @param   	testConnection indicates if this is a test connection call
	 */
	 @Override
	 public void doAction(boolean testConnection) {
	}
	
	/**
	 * Handles the completion of all target machines in the working collection.
	 */
	@Override
	protected void allComplete() {
		endSession();
	}
	

	/**
	 * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsController#isTestConnectionSession()
	 */
	@Override
	public boolean isTestConnectionSession() {
		// The single host panel never runs test-connection sessions, which matches the empty
		// doAction.
		return false;
	}	
	

	/**
	 * Gets the credentials view.
	 * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsController#getCredentialsView()
	 */
	@Override
	public CredentialsView getCredentialsView() {
		return getSingleHostCredentialsView();
	}
	
	/**
	 * Gets the SingleHostCredentialsView, creating it on first use.
	 * @return	The SingleHostCredentialsView.
	 */
	public SingleHostCredentialsView getSingleHostCredentialsView(){
		if (singleHostCredentialsView == null){
			// The view is created once and reused, and it keeps the model it was given on the
			// first call.
			singleHostCredentialsView = new SingleHostCredentialsView(getCredentialsTargetModel(), this);
		}
		return singleHostCredentialsView;
	}
	
}
