/**
 * The English resource strings initially used by the installer UI to render
 * the interface.
 */
public class RuntimeInstallerResourcesNLS_en extends RuntimeInstallerResourcesNLS {

	private static final String copyright0 = "Licensed Materials - Property of Examplesoft";
	private static final String copyright1 = "5724-F71 5724-J10";
	private static final String copyright2 = "(C) Copyright Examplesoft 2004 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

}
