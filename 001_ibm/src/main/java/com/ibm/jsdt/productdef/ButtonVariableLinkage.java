package com.ibm.jsdt.productdef;

import java.util.List;

/**
 * VariableLinkage for button variables. Button variables are never written
 * and have no parse states.
 * 
 *  
 */
public class ButtonVariableLinkage extends VariableLinkage {

	private static final String copyright = "(C) Copyright Example Software 2000, 2003. ";

	private static final long serialVersionUID = -7326070326371331702L;

	/**
	 * Constructs a new ButtonVariableLinkage with the specified values.
	 * 
	 * @param v
	 *            the current variable to generate values for
	 * @param s
	 *            passed on to VariableLinkage
	 * @param filename
	 *            passed on to VariableLinkage
	 * 
	 */
	public ButtonVariableLinkage(String v, String s, String filename) {
		super(v, s, filename);
	} // end ButtonVariableLinkage

	/**
	 * This ButtonVariable is never written.
	 *  
	 */
	public boolean shouldWriteVariable(List values, String str) {
		// Button variables are never written, whatever values or string are given.
		return false;
	} // shouldWriteVariable

	public VariableLinkage.ParseState[] getParseStates() {
		// Returns null, not an empty array, so callers must check for null before iterating.
		return null;
	} // end getParseStates

} // end ButtonVariableLinkage
