package com.ibm.jsdt.eclipse.main;

/**
 * Interface for transforming and restoring files used by the IRU plugin.
 */
public interface ITransformable {
	static final String copyright = "(C) Copyright Acme Software 2009.";
	
	/**
	 * The version a file should be transformed for.
	 */
	public enum SatVersion {
		/**
		 * Currently the only version that transform can target.
		 */
		SAT_311
	}

	/**
	 * Transforms the file for the given version.
	 * 
	 * @param version 
	 *            The version that the file should be transformed for.
	 */
	public abstract void transform(SatVersion version);
	
	/**
	 * Restores the file to the state it was in prior to transformation.
	 */
	public abstract void restore();}
