package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

/**
 * Sub handler whose element text is a response file name. Its parent must be a CommandLineHandler,
 * since handle casts to it.
 */
public class ResponseFileElementHandler extends BeanFactoryHandler {


	
	private final static String copyright = "(C) Copyright Acme Ltd 2008. "; //$NON-NLS-1$

	/**
	 * The Constructor
	 * 
	 * @param myBuildController
	 * @param myFactory
	 */
	public ResponseFileElementHandler(BuildController myBuildController, Factory myFactory) {
		super(myBuildController, myFactory);
	}

	public boolean isSubHandler() {
		return true;
	}
	
	/**
	 * Passes the xml data directly to the parent handler as a response file name,
	 * so the response files are kept in the order they are read.
	 */
	
	public void handle(String xmlData) {
		((CommandLineHandler)getParentHandler()).addRspFileName(xmlData);
	}
	
	
	/**
	 * @param isMajorElement
	 * @param elementName
	 * 
	 * handle start of an element
	 */
	public void handle(boolean isMajorElement, String elementName) {
		// Start tags get only the base handling; the file name comes later from the element text.
		super.handle(isMajorElement, elementName);	
	}
	
}
