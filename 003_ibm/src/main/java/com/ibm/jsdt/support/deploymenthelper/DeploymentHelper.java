package com.ibm.jsdt.support.deploymenthelper;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.common.Base;
import java.util.Properties;
import java.util.logging.Logger;

public class DeploymentHelper extends Base {
	public final static String copyright = "(C) Copyright IBM Corporation 2008, 2010.";
	private final static String className = DeploymentHelper.class.getName();
	private static final Logger logger = Logger.getLogger(className);
	public final static int VPD_INSTALL_LOCATION_PIPE = 12;
	public final static int VPD_VERSION_PIPE = 5;
	public static final String DEPLOYER_SPECIFICATION_VERSION_KEY = "deploymentWizard.specification-version";
	public static final String SELECTED_TASK_NAMES_KEY = "selectedTaskNames";
	public  static final String resourceBundle = "com.ibm.jsdt.support.CBN_SupportMessagesNls";
	/**
	 * Stage values skip 2, so they do not form a contiguous range.
	 */
	protected static final int VERSIONCHECKER_STAGE = 1;
	protected static final int ENTRY_STAGE = 3;
	protected static final int MAIN_STAGE = 4;
	protected static final int EXIT_STAGE = 5;
	public static final int SUCCESS = 0;
	public static final int FAILURE = -1;
	/**
	 * PDC_DO_NOT_INSTALL and PDC_EXISTS are both 1, and PDC_CANCEL_INSTALL equals FAILURE at -1,
	 * so a returned int means something only alongside the call that produced it.
	 */
	public static final int PDC_DO_NOT_INSTALL = 1;
	public static final int PDC_CANCEL_INSTALL = -1;
	public static final int PDC_EXISTS = 1;
	public static final int PDC_DOES_NOT_EXIST = 0;
	public final static String sNEWLN = com.ibm.cftk.shared.util.platform.PlatformBase.NEW_LINE;
	public final static String ISMP_GLOBAL_PROPERTY = "global";
	public final static String ISMP_WIZARD_PROPERTY = "wizard";
	public final static String ISMP_PRODUCT_PROPERTY = "product";
	/**
	 * These fields are static, so every user of the class shares one value of each.
	 */
	private static Properties ibmnsiProperties;
	private static String agentRelease;
	private static String ibmnsiPropertyKeyPrefix;
	private static String deploymentPackageJarName;
	private static String propertyLogFileName;
	private static String logFileName;
	private static int messageFileNameId;
	private static AuthenticationCipher authenticationCipher;
}
