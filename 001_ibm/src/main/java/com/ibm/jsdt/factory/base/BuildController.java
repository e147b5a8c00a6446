package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.TraceLogger;

import java.util.Vector;

import javax.swing.JProgressBar;

/**
 * Notifies registered listeners when a build completes.
 */
public class BuildController implements FactoryEventListener {

	//Copyrights:
	private static final String copyright1 = 
		"Licensed Materials - Property of Acme Widgets. 5697-G21, 5724-A57 5724-J10";

	private static final String copyright2 = 
		"(C) Copyright Acme Widgets 2001, 2004. All Rights Reserved.";
		
	private static final String copyright3 = 
		"US Government Users Restricted Rights - "+
		"Use, duplication or disclosure restricted "+
		"by GSA ADP Schedule Contract with Acme Widgets.";
//End Copyrights.

	private Vector listenerVector = new Vector();

    /**
	 * Creates a build controller.
	 * @param String[] The arguments specified by the invoking method; not used.
	 */
	public BuildController(String[] args) {
    }

	/**
	 * The main program for the BuildController class.
	 * @param String[] The command line arguments.
	 */
	public static void main(String[] args) {
		new BuildController(args);
	}

	/**
	 * NOT USED
	 */
    public void factoryComplete(FactoryEvent evt){
    }

	/**
	 * Notifies anyone who is listening when the build completes
	 * so they can take appropriate action (like exit the com.ibm.jsdt.factory.base.Factory).
	 */
	public void buildComplete(boolean success, int factoryRC) {
		TraceLogger.getInstance().trace(new Object[] { new Boolean(success), new Integer(factoryRC)});

		// create BuildEvent and notify all listeners
		com.ibm.jsdt.factory.base.BuildEvent thePEvent = 
		    new BuildEvent(this, this.hashCode(), success, factoryRC, new JProgressBar());
		for ( int i = 0; i < listenerVector.size(); i++ )
			((BuildEventListener)listenerVector.elementAt(i)).buildComplete(thePEvent);
	}

/*** REGISTRY METHODS ***/

	/**
	 * Adds a listener to the list that's notified each time a change to the data occurs.
	 * @param Object The listener. 
	 */
	public synchronized void addBuildListener(Object o) {
		listenerVector.addElement(o);
	}

	/**
	 * Removes a listener from the list that's notified each time a change to the data occurs.
	 * @param Object The listener to remove.
	 */
	public synchronized void removeBuildListener(Object o) {
		for ( int i = 0; i < listenerVector.size(); i++ ){
			if ( listenerVector.elementAt(i)==o ) {
				listenerVector.removeElementAt(i);
				return;
			}
		} // end for
	}

}
