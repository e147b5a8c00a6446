package com.ibm.jsdt.ismp.utils;

/**
 * Constants shared by the InstallShield wizard beans.
 */
public class CommonConstants
{
	/** Values of the String flags the beans hand to the installer (e.g. migrateProduct). */
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	/** The middleware runtime features an installer registers: WebSphere, IHS and the database (see IRConsoleData). */
	public static final int NUM_OF_MMR_FEATURES = 3;
}
