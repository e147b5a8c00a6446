package com.ibm.jsdt.productdef;

/**
 * A class derived from CommandLineModel to support AIX-specific syntax.
 * 
 */
public class AixCommandLine extends CommandLineModel {

	private static final String copyright = "(C) Copyright Example Software 1999, 2003. ";

	/**
	 * Constructor
	 * @param sCommandLine A possible command line definition for AIX.
	 */
	public AixCommandLine(String sCommandLine) {
		super(sCommandLine);
	}
		// end AixCommandLine(String sCommandLine)


	protected String[] getArguments(int mode){
		// Always null, whatever mode is, so callers get no argument array for AIX.
		return null;
	}

}
