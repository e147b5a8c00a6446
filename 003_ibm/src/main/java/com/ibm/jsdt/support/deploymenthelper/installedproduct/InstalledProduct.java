package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.deploymenthelper.AixDeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.HPUXDeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.LinuxDeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.OS400DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.SolarisDeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A base class define things common to all Installed Products
 *
 */
public abstract class InstalledProduct {

	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-N15";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2006 2008 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/** The location of this Product  - may be a partial or fully qualified path, or in some cases, just a Registry Key.*/
	private String installedLocation;
	/** The version of the installed product. */
	private String installedVersion;
	/** The OperSys DeploymentHelper to perform OS specific commands. */
	protected static DeploymentHelper helper;

	// aspect fields.
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;

	static {
		// Each ajc$tjp_ part describes the signature of one member and is used only by the trace
		// calls inside that member. A new traced member needs its own part here.
		Factory factory = new Factory("InstalledProduct.java", InstalledProduct.class);
		ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("4", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "java.lang.String:java.lang.String:", "version:location:", ""), 60);
		ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getInstalledLocation", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "", "", "", "java.lang.String"), 85);
		ajc$tjp_10 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getDeploymentHelper", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "", "", "", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper"), 205);
		ajc$tjp_11 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("c", "grepRPM", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "java.lang.String:com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "rpmToGrep:helper:", "", "java.lang.String"), 217);
		ajc$tjp_12 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("c", "getOSDeploymentHelper", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "", "", "", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper"), 230);
		ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getInstalledVersion", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "", "", "", "java.lang.String"), 95);
		ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "compareVersion", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "java.lang.String:", "versionToInstall:", "", "int"), 111);
		ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "trimVersionToNVersionPlaces", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "int:java.lang.String:", "versionPlaces:fullVersion:", "", "java.lang.String"), 125);
		ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "setInstalledLocation", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "java.lang.String:", "location:", "", "void"), 148);
		ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "setInstalledVersion", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "java.lang.String:", "version:", "", "void"), 158);
		ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "setDeploymentHelper", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "theHelper:", "", "void"), 168);
		ajc$tjp_8 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getInstalledProduct", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ProductDetector:java.lang.String:", "productDetector:location:", "", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct"), 181);
		ajc$tjp_9 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "getInstalledProducts", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ProductDetector:", "productDetector:", "", "[Lcom.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct;"), 194);
		// helper starts null, and getOSDeploymentHelper fills it on first use.
		helper = null;
	}



	/**
	 * A protected constructor for use by subclasses. Sets
	 * The installed version
	 * The installed location
	 * Sets the deployment helper to null, WHICH SUBCLASSES MUST OVERRIDE!
	 *
	 * @param theVersion A String defining the version of this product
	 * @param theLocation A String defining the location of this product.
	 */
	protected InstalledProduct(String theVersion, String theLocation) {

		// Every traced member follows this pattern: build a JoinPoint, call the before advice,
		// then call afterReturning with the result (null for void methods). An exception thrown in
		// between skips the afterReturning call.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, theVersion, theLocation);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);

		// The fields are cleared and then set through the setters, so the setters' trace calls
		// also record the constructor's values, version first, then location.
		installedLocation = null;
		installedVersion = null;
		setInstalledVersion(theVersion);
		setInstalledLocation(theLocation);
		// helper is static, so this clears the helper for every InstalledProduct, not just this
		// one. Until setDeploymentHelper or getOSDeploymentHelper assigns it again, compareVersion
		// on any instance throws NullPointerException.
		helper = null;
	}



	/**
	 * Accessor for this product's install location.
	 * @return A String representing the location of this Install Product.
	 */
	public String getInstalledLocation(){

		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, point);

		String location = installedLocation;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(location, ajc$tjp_1);
		return location;
	}

	/**
	 * Accessor for this product's installed version.
	 * @return A String representing the version of this Install Product.
	 */
	public String getInstalledVersion(){

		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, point);

		String version = installedVersion;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(version, ajc$tjp_2);
		return version;
	}


	/**
	 * Compare the two versions of the product.
	 * The installed version is considered the "old" version, and is compared against the "new"
	 * to be installed.
	 * Hence, when installing a new version, this will return a pos. # if the version to install is newer.
	 * 0 if they are the same (i.e. the same version bug fix level), and an unexpected value if the installed
	 * version is newer than the one to be installed (a negative value will be returned). Invalid strings
	 * may cause unexpected behavior.
	 *
	 * @param versionToInstall A String representing the version to test for against the installed version
	 * @return an int whose magnitude represents the relative old or newness of the installed version
	 */
	public int compareVersion(String versionToInstall){

		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, versionToInstall);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, point);

		// Both strings pass through removeAlphaCharsFromString before the comparison, which needs
		// a non-null helper.
		versionToInstall = helper.removeAlphaCharsFromString(versionToInstall);
		String ourVersion = helper.removeAlphaCharsFromString(getInstalledVersion());

		// The installed version goes first and the version to install second, and the documented
		// sign of the result depends on this order.
		int comparison = helper.compareVersions(ourVersion, versionToInstall);

		// The int result is boxed through Conversions.intObject only for the trace call.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(comparison), ajc$tjp_3);
		return comparison;
	}


	/**
	 * Trim the provided version to a certain
	 * number of places.
	 *
	 * @param numVersionPlaces An <code>int</code> specifying the number of version places to which to trim.
	 * @param version A <code>String</code> define the version to trim to n places.
	 * @return A <code>String</code> trimmed to the desired number of places of precision. Short strings are returned unaltered.
	 */
	public String trimVersionToNVersionPlaces(int numVersionPlaces, String version){

		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(numVersionPlaces), version);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, point);


		int cursor = 0;
		String trimmed = null;
		for(int i=0; i< numVersionPlaces; i++){

			// Searching from cursor+1 skips the dot the cursor already sits on. On the first pass
			// it also skips a dot at index 0, so ".5.6" trimmed to 1 place gives ".5".
			int dotIndex = version.indexOf(".", cursor+1);
			// With fewer than N dots the input comes back whole. For example, "1.2" with 2 places
			// finds no second dot and returns "1.2".
			if(dotIndex == -1){
				//There aren't enough dots, just return the string
				trimmed = version;
				break;
			} else {
				//Found one more dot!
				cursor = dotIndex;
			}
		}

		// With numVersionPlaces of 0 or less the loop never runs, cursor stays 0 and the result is
		// the empty string. A null version throws NullPointerException.
		if(trimmed == null){
			trimmed = version.substring(0, cursor);
		}

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(trimmed, ajc$tjp_4);
		return trimmed;

	}

	/**
	 * Sets the installed location.
	 * @param location A String representing the full path and install name of this product
	 */
	protected void setInstalledLocation(String location){

		JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, location);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_5, point);

		installedLocation = location;

		// A void method has no result, so null is passed to afterReturning.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_5);

	}

	/**
	 * Sets the installed version.
	 * @param version the version
	 */
	protected void setInstalledVersion(String version){

		JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, version);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_6, point);

		installedVersion = version;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_6);

	}

	/**
	 * Set the OS specific DeploymentHelper for this Product.
	 * @param theHelper A DeploymentHelper with platform specific methods to gather this product's data
	 */
	protected void setDeploymentHelper(DeploymentHelper theHelper){

		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, theHelper);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, point);

		helper = theHelper;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_7);

	}

	/**
	 * Accessor for the single requested product.
	 *
	 * @param productDetector the product detector
	 * @param theLocation A location to test for in order to detect the existence of a product.
	 * @return an InstalledProduct representing the product, or null if that specific product was not detected at theLocation
	 */
	public static InstalledProduct getInstalledProduct(ProductDetector productDetector, String theLocation){

		JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, productDetector, theLocation);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, point);

		// getOSDeploymentHelper also fills the shared static helper when it is null, so this call
		// changes what every instance's compareVersion uses. A null productDetector throws
		// NullPointerException.
		InstalledProduct product = productDetector.getInstalledProduct(theLocation, getOSDeploymentHelper());

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(product, ajc$tjp_8);
		return product;

	}

	/**
	 * Accessor to the list of all the requested products found on this path
	 *
	 * @param productDetector the product detector
	 * @return an array of InstalledProducts, one for each product detected.
	 */
	public static InstalledProduct[] getInstalledProducts(ProductDetector productDetector){


		JoinPoint point = Factory.makeJP(ajc$tjp_9, null, null, productDetector);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, point);

		// Like getInstalledProduct, this may fill the shared static helper as a side effect.
		InstalledProduct[] products = productDetector.getInstalledProducts(getOSDeploymentHelper());

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(products, ajc$tjp_9);
		return products;

	}

	/**
	 * Get the DeploymentHelper specific to the product we are investigating
	 *
	 * @return the deployment helper
	 */
	public DeploymentHelper getDeploymentHelper(){

		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_10, point);

		DeploymentHelper currentHelper = helper;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(currentHelper, ajc$tjp_10);
		return currentHelper;

	}

	/**
	 * Query the OperSys Database to find if a particular RPM is present.
	 *
	 * @param rpmToGrep the rpm to grep
	 * @param helper the helper
	 * @return A String representing the grep command output
	 */
	protected static String grepRPM(String rpmToGrep, DeploymentHelper helper) {

		JoinPoint point = Factory.makeJP(ajc$tjp_11, null, null, rpmToGrep, helper);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_11, point);


		// rpmToGrep is used as a grep pattern over the whole rpm -qa listing. It matches anywhere
		// in a package name, so one name can match several packages and the returned text can hold
		// several lines.
		String command = "rpm -qa | grep " + rpmToGrep;

		ProgramOutput output = new ProgramOutput();
		// This uses the helper parameter, which hides the static field of the same name.
		output = helper.executeCommand(null, null, false, true, null, command);

		String stdOut = output.getStdOut();

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(stdOut, ajc$tjp_11);
		return stdOut;
	}

	/**
	 * Get the DeploymentHelper specific to the current OS
	 *
	 * @return The OS specific DeploymentHelper
	 */
	protected static DeploymentHelper getOSDeploymentHelper() {

		JoinPoint point = Factory.makeJP(ajc$tjp_12, null, null);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_12, point);

		// The helper is created once and kept in the static field, and later calls reuse it, as
		// they do any helper set through setDeploymentHelper. The platforms are checked in this
		// order and the first match wins.
		if(helper == null) {
			if ( BeanUtils.isWindows() ) {
				helper = new WindowsDeploymentHelper();
			} else if ( BeanUtils.isLinux() ) {
				helper = new LinuxDeploymentHelper();
			} else if ( BeanUtils.isOS400() ) {
				helper = new OS400DeploymentHelper();
			} else if ( BeanUtils.isAix() ) {
				helper = new AixDeploymentHelper();
			} else if( BeanUtils.isSunOs()) {
				helper = new SolarisDeploymentHelper();
			} else if( BeanUtils.isHPUX()) {
				helper = new HPUXDeploymentHelper();
			}
		}

		// If no platform matches, helper stays null and null is returned. getInstalledProduct and
		// getInstalledProducts then pass that null on to the detector.
		if(helper != null){
			// This runs on every call, including when the helper already existed or came from
			// setDeploymentHelper.
			helper.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
		}

		DeploymentHelper osHelper = helper;

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(osHelper, ajc$tjp_12);
		return osHelper;

	}

}
