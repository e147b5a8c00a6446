package com.ibm.jsdt.task;

import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.DeploymentPackageSet;
import com.ibm.jsdt.productdef.DeploymentPackageSetListener;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.File;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * This class is responsible for executing the necessary actions around application builds. Run
 * this command before invoking the installer to install the application.
 */
public class BuildTask extends JsdtTask implements DeploymentPackageSetListener {

	private static final String copyright = "(C) Copyright Example Vendor 2002, 2005. ";

	private String appId;

	private String locale;

	private String buildRoot;

	private String userProgramsRoot;

	private String buildImagesPath;

	private String solutionFileName;

	private String iniFileName;

	private boolean replace;

	/**
	 * Fields with initializers are assigned after the superclass constructor returns. Any value
	 * super() stored in them would be overwritten.
	 */
	private boolean buildFinished = false;

	private boolean noUserPrograms = false;

	private ProductModel pm;

	/**
	 * The highest percent seen so far. It is set to -1 before a build starts.
	 */
	private int percentDone;

	/**
	 * One flag per 20% band, so each milestone is logged at most once. They are only ever set to
	 * true, so a second build on the same instance logs no milestones.
	 */
	private boolean is0Percent = false;
	private boolean is20Percent = false;
	private boolean is40Percent = false;
	private boolean is60Percent = false;
	private boolean is80Percent = false;
	private boolean is100Percent = false;

	/**
	 * Formats fractions as percentages in the JVM default locale, not in the build language; for
	 * example 0.4 gives "40%" in an English locale.
	 */
	private NumberFormat fmt = NumberFormat.getPercentInstance();

	/** Indicates if an internal package is built instead of a third party one (default). */
	private boolean ibmPackage;

	/** Track the last install file not found. */
	private String lastInstallFileNotFound;

	/**
	 * Constructor for BuildTask.
	 * 
	 * @param taskManager
	 * @param invocationArguments
	 */
	public BuildTask(TaskManager taskManager, String[] invocationArguments) {
		super(taskManager, invocationArguments);

		// Set the locale to default if missing from user.
		if (locale == null) {
			// locale has no initializer, so a value set during super() is kept; only null becomes
			// "default".
			locale = "default";
		}

	}

	protected int execute() {
		try {
			// make sure that we are running under the right conditions
			if (!isEnvironmentValid()) {
				setTaskFailed();
			}
			else {
				// execute the build process.
				if (!(buildApplication(getAppId(), getLocale(getUserLocale()), getBuildRoot()))) {
					// A failed build does not skip the wait below. isTaskCompleted reports
					// buildFinished, which is set by the early exits in buildApplication or by the
					// package-set callbacks.
					setTaskFailed();
				}

				// wait until the build has finished
				waitForCompletion();

				// Completion messages are shown only when the return code is not -1.
				if (getReturnCode() != -1) {

					JSDTMessage md = null;

					// give the users proper info about what it created
					if (getNoUserPrograms() == false) {

						if (getUserProgramsRoot() != null) {
							// One message per requested output: the user-programs jar when
							// userProgramsRoot was given, and the image jar when softwareImageRoot
							// was given.
							md = messageDisplay(getProductModel().getJarName(getLocale(getUserLocale()), true, false, true));
							MessageDisplayer.displayMessage(md);
						}

						if (getBuildRoot() != null) {
							md = messageDisplay(getProductModel().getJarName(getLocale(getUserLocale()), false, false, true));
							MessageDisplayer.displayMessage(md);
						}

					}

				}
			}

		}
		catch (Exception e) {
			// Any exception, including an IllegalArgumentException rethrown by buildApplication,
			// fails the task but still reaches the log-file display and the return below.
			setTaskFailed();
			JSDTMessageLogger
			        .logMessage("", e);
		}

		// Display log file name to user.
		JSDTMessageLogger.displayLogFileName("BuildTask");

		TraceLogger.getInstance().trace("Return code = " + getReturnCode());
		return getReturnCode();
	}

	protected boolean isEnvironmentValid() {
		// Side effect: an unknown language is replaced by "default". The environment is then valid
		// only if "default" maps to one of the suite's locales.
		boolean environmentIsValid = false;
		int mId = 0;

		// check if the locale specified by the user is valid.
		if (!isLocaleValid()) {

			// report the invalid locale
			JSDTMessageLogger
			        .logMessage(137, getTaskManager().displayOutput(), false, getSolutionFileName() + ","
			                + getUserLocale());

			// set the user locale to default and try it
			setUserLocale(new String[] { "default" });
			environmentIsValid = isLocaleValid();
		}
		else {
			// locale is ok, return true.
			environmentIsValid = true;
		}

		return environmentIsValid;
	}

	protected void createManagers() {
		// Create the Managers required.
		getMainManager().createBuildManagers();
	}

	/**
	 * Returns the buildFinished.
	 * 
	 * @return boolean
	 */
	private boolean isBuildFinished() {
		return buildFinished;
	}

	/**
	 * Sets the buildFinished.
	 * 
	 * @param buildFinished The buildFinished to set
	 */
	public void setBuildFinished(boolean buildFinished) {
		this.buildFinished = buildFinished;
	}

	/**
	 * Sets whether the build has no user programs.
	 * 
	 * @param noUserPrograms
	 */
	public void setNoUserPrograms(boolean noUserPrograms) {
		this.noUserPrograms = noUserPrograms;
	}

	/**
	 * Gets whether the build has no user programs; if so, no jar names are reported.
	 * 
	 * @return boolean indicating whether the build has no user programs.
	 */
	private boolean getNoUserPrograms() {
		return this.noUserPrograms;
	}

	protected boolean isTaskCompleted() {
		return isBuildFinished();
	}

	/**
	 * Build the application specified.
	 * 
	 * @param productName
	 * @param locale
	 * @param imagesPath
	 * @return boolean
	 * @throws IllegalArgumentException
	 */
	private boolean buildApplication(String productName, Locale locale, String imagesPath) throws IllegalArgumentException {
		TraceLogger.getInstance().trace(new Object[] { productName, locale, imagesPath });

		// Default build successful flag to true.
		boolean buildSuccessful = true;

		// deploymentPackagePath only applies together with softwareImageRoot. This is a warning
		// only, and the path is still resolved and created below.
		if (getBuildRoot() == null && getBuildImagesPath() != null) {
			MessageDisplayer
			        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
			                "optionIgnored", BuildTask.class.getSimpleName(),
			                0, new String[] { "deploymentPackagePath" }));
		}

		try {
			MainManager mm = getMainManager();

			// get the default build images path.
			buildImagesPath = (buildImagesPath == null) ? getMainManager().getBuildImagesPath() : buildImagesPath;

			// Create the buildImages path if it doesn't exist.
			File buildImagesDirectory = new File(buildImagesPath);
			if (!buildImagesDirectory.exists()) {
				buildImagesDirectory.mkdirs();
			}

			// create the product model and populate it
			setProductModel(mm.getSuite().getProductModel(productName, locale));

			// Pass the package type on to the product model.
			getProductModel().setIbmPackage(isIbmPackage());

			// if they do not have an image and a program image to build to then show error
			if (getBuildRoot() == null && getUserProgramsRoot() == null) {
				// one out of 2 options is required
				MessageDisplayer
				        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
				                "oneOrTwoOptionsRequired", BuildTask.class.getSimpleName(),
				                1, new String[] { "softwareImageRoot",
				                        "userProgramsRoot", "createDeploymentPackage" }));
				// Every early exit sets buildFinished, so isTaskCompleted turns true even though
				// no build was started.
				setBuildFinished(true);
				buildSuccessful = false;

			}
			// Unless replacing, stop when every requested part is already built
			else if (isReplace() == false
			        && ((getBuildRoot() == null || getProductModel().isSoftwareImageBuilt(locale)) && (getUserProgramsRoot() == null || (getProductModel()
			                .doUserProgramsExist(locale) && getProductModel().isUserBuilt(locale))))) {

				// the build files already exist and the user does not want to replace them
				// so inform the user and exit this task
				MessageDisplayer
				        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
				                "builderFilesExist", BuildTask.class.getSimpleName(),
				                0));

				// Example: with only softwareImageRoot given and the image already built, nothing
				// is rebuilt. The user-programs part counts as built only if user programs exist
				// and are built.
				setBuildFinished(true);
				buildSuccessful = false;

			}
			else {
				// check to ensure all of the path's provided are valid and exist
				if (getBuildRoot() != null) {
					// These checks do not return early. Every problem gets its own message, and
					// buildSuccessful stays false once any check fails.
					File f = new File(getBuildRoot());
					if (!(f.exists()) || !(f.isDirectory())) {

						MessageDisplayer
						        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
						                "logMessage166", BuildTask.class.getSimpleName(), 159,
						                new String[] { getBuildRoot() }));

						setBuildFinished(true);
						buildSuccessful = false;
					}
				}

				if (getUserProgramsRoot() != null) {
					File f = new File(getUserProgramsRoot());
					if (!(f.exists()) || !(f.isDirectory())) {

						MessageDisplayer
						        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
						                "logMessage172", BuildTask.class.getSimpleName(), 159,
						                new String[] { getUserProgramsRoot() }));

						setBuildFinished(true);
						buildSuccessful = false;
					}
					// Runs even when the directory check above failed, so both messages can
					// appear.
					if (!getProductModel().doUserProgramsExist(locale)) {

						MessageDisplayer
						        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
						                "builderNoUserPrograms", BuildTask.class.getSimpleName(),
						                0));

						setBuildFinished(true);
						buildSuccessful = false;
					}

				}

				if (buildSuccessful) {
					// get the DeploymentPackageSet
					DeploymentPackageSet dps = new DeploymentPackageSet();

					dps.add(this);
					// ~0 is -1, which is below any percent. The first report, even 0, therefore
					// passes the percentDone < percent test and logs the 0% milestone.
					percentDone = ~0;

					// A nonzero result means failure. The set's own error message takes precedence
					// over the last missing install file.
					if (dps.build(this) != 0) {

						buildSuccessful = false;

						if (dps.getErrorMessage() != null) {
							MessageDisplayer.displayMessage(dps.getErrorMessage());
						}
						else if (getLastInstallFileNotFound() != null) {
							MessageDisplayer
							        .displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
							                "logMessage49", DeploymentPackageSet.class.getSimpleName(),
							                0, new String[] { getLastInstallFileNotFound() }));
						}
					}
				}
			}
		}
		// if the appid or locale is invalid, then show an error
		catch (IllegalArgumentException iae) {
			setBuildFinished(true);
			buildSuccessful = false;
			// Only the messages "InvalidID" and "InvalidLocale" are reported here. Any other
			// message is rethrown after buildFinished is set, and is caught in execute.
			String errorMsg = iae.getMessage();
			if (errorMsg.equals("InvalidID")) {
				JSDTMessageLogger.logMessage(74, getTaskManager().displayOutput(), false, getAppId()
				        + "," + getSolutionFileName());
			}
			else if (errorMsg.equals("InvalidLocale")) {
				JSDTMessageLogger.logMessage(138, getTaskManager().displayOutput(), false, getAppId()
				        + "," + getUserLocale());
			}
			else {
				throw iae;
			}

		}
		TraceLogger.getInstance().trace("Build successful = " + buildSuccessful);
		return buildSuccessful;

	}

	/**
	 * Method setProductModel.
	 * 
	 * @param pm
	 */
	private void setProductModel(ProductModel pm) {
		this.pm = pm;
	}

	/**
	 * Method getProductModel.
	 * 
	 * @return ProductModel
	 */
	public ProductModel getProductModel() {
		return this.pm;
	}

	/**
	 * Method isLocaleValid.
	 * 
	 * @return boolean
	 */
	private boolean isLocaleValid() {
		// since user can make up 'es-ES' for a locale we need to verify that
		// it is valid

		boolean valid = false;
		// A name missing from the locale tag map gives null, which equals no suite locale, so
		// valid stays false.
		Locale local = getLocale(getUserLocale());

		Iterator allLocales = getMainManager().getSuite().getLocales().iterator();
		// Stops at the first matching suite locale.
		while (allLocales.hasNext() && !valid) {
			Locale l = (Locale) allLocales.next();
			if (l.equals(local)) {
				valid = true;
			}
		}

		return valid;
	}

	/**
	 * Method messageDisplay.
	 * 
	 * @return JSDTMessage
	 */
	protected JSDTMessage messageDisplay(String jarLocation) {
		return MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
		        "JAR BuildComplete", BuildTask.class.getSimpleName(), 0,
		        new String[] { jarLocation });
	}

	public String getTaskType() {
		return "createDeploymentPackage";
	}

	/**
	 * Returns the localeMap.
	 * 
	 * @return HashMap
	 */
	public HashMap getLocaleMap() {
		return LocaleTagMap.getLocaleTagMap();
	}

	/**
	 * Returns the handler for this task's invocation options.
	 * 
	 * @return BuildTaskInvocationOptionsHandler
	 */
	protected InvocationOptionsHandler getInvocationOptionsHandler() {
		return new BuildTaskInvocationOptionsHandler(this);
	}

	/**
	 * Gets the appId.
	 * 
	 * @return String
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * Sets the appId.
	 * 
	 * @param params The appId to set
	 */
	public void setAppId(String[] params) {
		// Option setters read only params[0]; extra values are ignored.
		appId = params[0];
	}

	/**
	 * Gets the Locale mapped to the given name.
	 * 
	 * @return Locale
	 */
	public Locale getLocale(String localeName) {
		return (Locale) getLocaleMap().get(localeName);
	}

	/**
	 * Gets the locale.
	 * 
	 * @return String
	 */
	public String getUserLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param params The locale to set
	 */
	public void setUserLocale(String[] params) {
		locale = params[0];
	}

	/**
	 * Gets the buildRoot.
	 * 
	 * @return String
	 */
	public String getBuildRoot() {
		return buildRoot;
	}

	/**
	 * Sets the buildRoot.
	 * 
	 * @param params The buildRoot to set
	 */
	public void setBuildRoot(String[] params) {
		buildRoot = params[0];
	}

	/**
	 * Returns the userProgramsRoot.
	 * 
	 * @return String
	 */
	public String getUserProgramsRoot() {
		return userProgramsRoot;
	}

	/**
	 * Sets the userProgramsRoot.
	 * 
	 * @param params The userProgramsRoot to set
	 */
	public void setUserProgramsRoot(String[] params) {
		userProgramsRoot = params[0];
	}

	/**
	 * Gets the replace.
	 * 
	 * @return boolean
	 */
	public boolean isReplace() {
		return replace;
	}

	/**
	 * Sets the replace.
	 * 
	 * @param params ignored; replace is set to true
	 */
	public void setReplace(String[] params) {
		// Flag option: the argument is ignored, and nothing here clears the flag once set.
		replace = true;
	}

	/**
	 * Sets the buildImagesPath.
	 * 
	 * @param imagesPath
	 */
	public void setBuildImagesPath(String[] imagesPath) {
		this.buildImagesPath = imagesPath[0];
	}

	/**
	 * Returns the buildImagesPath.
	 * 
	 * @return String
	 */
	public String getBuildImagesPath() {
		return buildImagesPath;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.productdef.DeploymentPackageSetListener#getSourcePath(com.ibm.jsdt.productdef.DeploymentPackageSet,
	 *      com.ibm.jsdt.productdef.ProductModel, Locale, int, int, boolean)
	 */
	public String getSourcePath(DeploymentPackageSet dps, ProductModel pm, java.util.Locale locale, int index, int deploymentPackageBuildStatus,
	        boolean userPrograms) {

		// This task supplies no source path. It shows the product with softwareImageRoot, or
		// userProgramsRoot when there is no image root, then marks the task finished and failed,
		// cancels the set and returns null.
		MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
		        "Build Task GetSourcePath", BuildTask.class.getSimpleName(), 0,
		        new String[] { pm.getDescription().getName(), getBuildRoot() == null ? getUserProgramsRoot() : getBuildRoot() }));
		setBuildFinished(true);
		setTaskFailed();
		dps.cancel();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.productdef.DeploymentPackageSetListener#inputNeeded(com.ibm.jsdt.productdef.DeploymentPackageSet, int, int)
	 */
	public void inputNeeded(DeploymentPackageSet dps, int completedCount, int operationStatus) {

		MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
		        "Build Task InputNeeded", BuildTask.class.getSimpleName(), 0,
		        new String[] { getBuildRoot() }));
		// Same handling as getSourcePath: the task is marked finished and failed and the set is
		// cancelled.
		setBuildFinished(true);
		setTaskFailed();
		dps.cancel();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.productdef.DeploymentPackageSetListener#getSourcePath(com.ibm.jsdt.productdef.DeploymentPackageSet,
	 *      com.ibm.jsdt.productdef.ProductModel, Locale, int, int, FileArray, int, int, boolean)
	 */
	public String getSourcePath(DeploymentPackageSet dps, ProductModel pm, java.util.Locale locale, int index,
	        int deploymentPackageBuildStatus, FileArray errFiles, int errType, int totalDiskspace, boolean userPrograms) {

		// errFiles, errType and totalDiskspace are dropped; handling is identical to the shorter
		// overload.
		return getSourcePath(dps, pm, locale, index, deploymentPackageBuildStatus, userPrograms);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.productdef.DeploymentPackageSetListener#percentChanged(com.ibm.jsdt.productdef.DeploymentPackageSet,
	 *      com.ibm.jsdt.productdef.ProductModel, Locale, int, int, int)
	 */
	public void percentChanged(DeploymentPackageSet dps, ProductModel pm, Locale locale, int i, int deploymentPackageBuildStatus,
	        int percent) {

		// Only increasing values count. Bands are percent / 20: 35 logs 20%, 15 logs nothing, and
		// 100 (100 / 20 == 5) reaches only the 100 branch. A jump from 10 to 45 logs 40% and never
		// 20%.
		if (percentDone < percent) {
			percentDone = percent;
			// -1 means no new milestone on this report.
			double done = -1;
			if (percent == 0 && !is0Percent) {
				is0Percent = true;
				done = 0;
			}
			else if (percent / 20 == 1 && !is20Percent) {
				is20Percent = true;
				done = .2;
			}
			else if (percent / 20 == 2 && !is40Percent) {
				is40Percent = true;
				done = .4;
			}
			else if (percent / 20 == 3 && !is60Percent) {
				is60Percent = true;
				done = .6;
			}
			else if (percent / 20 == 4 && !is80Percent) {
				is80Percent = true;
				done = .8;
			}
			else if (percent == 100 && !is100Percent) {
				is100Percent = true;
				done = 1;
			}

			if (done != -1) {

				// format with locale
				String[] msgTokens = new String[2];

				msgTokens[0] = "" + pm.getBeanId() + ":" + locale + ":" + pm.getDescription().getOs();
				msgTokens[1] = fmt.format(done);

				JSDTMessageLogger.logMessage(126, getTaskManager().displayOutput(), false, msgTokens);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.productdef.DeploymentPackageSetListener#operationComplete(com.ibm.jsdt.productdef.DeploymentPackageSet, int)
	 */
	public void operationComplete(DeploymentPackageSet dps, int operationStatus) {
		// Any status counts as finished. Success is judged from the return value of build().
		setBuildFinished(true);
	}

	/**
	 * Sets the ibmPackage flag to true.
	 */
	public void setIbmPackage(String[] emptyArgs) {
		// buildApplication passes this flag on to the product model.
		ibmPackage = true;
	}

	/**
	 * Returns ibmPackage setting, default is false.
	 * 
	 * @return ibmPackage.
	 */
	public boolean isIbmPackage() {
		return ibmPackage;
	}

	/**
	 * Track the last install file not found.
	 */
	public String getLastInstallFileNotFound() {
		return lastInstallFileNotFound;
	}

	/**
	 * Track the last install file not found.
	 */
	public void setLastInstallFileNotFound(String string) {
		lastInstallFileNotFound = string;
	}

}
