package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.common.UserProgramsFileSetFilter;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractGUIProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.NullProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.visitors.JarFileVisitor;
import com.ibm.jsdt.main.MainManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Builds the jars of deployment packages, either by copying already built jars found in the search paths
 * or by building them from source. Many helpers used here live in JSDTPackageBuilderUtils.
 **/
public class JSDTPackageBuilder {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "(C) Copyright Sample Co. 2007, 2010.";

	/**
	 * Status when we need to restart
	 */
	public static final int STATUS_RESTART = -2;

	/**
	 * Status when we are building (this is the default)
	 */
	public static final int STATUS_WORKING = -1;

	/**
	 * Status when the build was succcessful
	 */
	public static final int STATUS_SUCCESS = 0;

	/**
	 * Unknown failure status
	 */
	public static final int STATUS_FAILURE = 2;

	/**
	 * Status when the build was cancelled by the user
	 */
	public static final int STATUS_CANCELLED = 3;
	
	/**
	 * Source failure status
	 */
	public static final int STATUS_SOURCE_FAILURE = 4;

	/**
	 * Target failure status
	 */
	public static final int STATUS_TARGET_FAILURE = 5;

	/**
	 * The key for the temp dpp path
	 */
	public static final String PATH_KEY_TEMP_DEPLOYMENT_PACKAGE_PATH = "tempDeploymentPackagePath"; //NON-NLS-1$

	/**
	 * The key for the real dpp path
	 */
	public static final String PATH_KEY_DEPLOYMENT_PACKAGE_PATH = "deploymentPackagePath"; //NON-NLS-1$

	/**
	 * The key for the upp path
	 */
	public static final String PATH_KEY_USER_PROGRAM_PATH = "userProgramPath"; //NON-NLS-1$

    /**
     * The key for the webserver root
     */
    public static final String PATH_KEY_WEBSERVER_ROOT = "webserverRoot"; //NON-NLS-1$

	/**
	 * The key for the list of alternate dpp paths to search.
	 */
	public static final String PATH_KEY_DEPLOYMENT_PACKAGE_SEARCH_PATHS = "deploymentPackageSearchPaths"; //NON-NLS-1$

    /**
     * The key for the last directory
     */
    public static final String PATH_KEY_LAST_DIRECTORY = "lastDirectory"; //NON-NLS-1$

    /**
     * The key for the software image root
     */
    public static final String PATH_KEY_SOFTWARE_IMAGE_ROOT = "softwareImageRoot"; //NON-NLS-1$

    /**
     * The key for the user programs root
     */
    public static final String PATH_KEY_USER_PROGRAM_ROOT = "userProgramRoot"; //NON-NLS-1$

    /**
     * The key for the ant location.
     */
    public static final String PATH_KEY_ANT_PATH = "iru_ant"; //NON-NLS-1$

    /**
	 * The key for the solution launcher CD's disk layout directory.
	 */
	private static final String PATH_KEY_SOLUTION_LAUNCHER_CD_LAYOUT_DIR = "CDLocation"; //NON-NLS-1$

	/**
	 * The key for solution launcher layout directory to use.
	 */
	private static final String PATH_KEY_SOLUTION_LAUNCHER_LAUNCH_LOCATION = "LaunchLocation"; //NON-NLS-1$

	/**
	 * All errors should use this title
	 */
	private static String ERROR_TITLE = null;

	/**
	 * Keeps a history of paths we've seen.
	 * IT IS A STATIC FIELD!
	 */
	private static ListSet<Object> pathHistory = new ListSet<Object>();

	/**
	 * The last path used.
	 * IT IS A STATIC FIELD!
	 */
	private static String lastPath = null;

	/**
	 * Holds binary search paths in search order.
	 */
	private ListSet<Object> binarySearchPaths;

	/**
	 * Holds source search paths in search order.
	 */
	private ListSet<Object> sourceSearchPaths;

	/**
	 * Deployment Package objects
	 */
	private SortedSet<JSDTPackage> deploymentPackages;

	/**
	 * The temp dpp path: target of temp builds
	 */
	private String tempDeploymentPackagePath;

	/**
	 * The real dpp path: found jars are copied here and non-temp builds are written here
	 */
	private String deploymentPackagePath;

    /**
     * The webserver root, searched for built jars
     */
    private String webserverRoot;

	/**
	 * The upp path: user program jars are built here
	 */
	private String userProgramPath;
	/**
	 * More dpp paths to search for built jars.
	 */
	private List<String> deploymentPackageSearchPaths;

	/**
	 * The latest CD or DVD path
	 */
	private String cdPath;

	/**
     * The ant location
     */	
	private String antPath;

    /**
     * The user programs root
     */
    private String userProgramsRoot;

	/**
	 * Which distribution is the enforced one, or null
	 */
	private String distributionID;

	/**
	 * Whether we are in replace mode
	 */
	private boolean replace;

	/**
	 * If true, builds are placed in the temp dpp; if false, builds are placed in the regular dpp.
	 */
	private boolean tempBuild;

    /**
     * If true, jars are only built from source; built jars are not copied.
     */
    private boolean sourceBuildOnly;

	/**
	 * The solution launcher layout, or null when not in solution launcher mode.
	 */
	private SolutionLauncherLayout solutionLauncherLayout;

    /**
     * Whether we have prompted for a search path.
     * If this is true and we are doing a temp build, the build is restarted instead of prompting again.
     */
	private boolean searchPathPrompted;

    /**
	 * The current build status
	 */
	private int status;


	/**
	 * Creates a JSDTPackageBuilder.
	 * 
	 * @param deploymentPackagesList the packages we wish to deploy
	 * @param distributionID the distribution to use, or null
	 * @param solutionLauncherLayout the solution launcher layout properties, or null
	 * @param sourceBuildOnly iff true, jars are only built from source
     * @param replace iff true, existing builds shall be replaced
     * @param paths name,path pair definitions: see PATH_KEY_*
	 */
	public JSDTPackageBuilder(List<JSDTPackage> deploymentPackagesList, String distributionID, Properties solutionLauncherLayout, boolean sourceBuildOnly, boolean replace, Map<String, Object> paths) {
        super();
		binarySearchPaths = new ListSet<Object>();
		sourceSearchPaths = new ListSet<Object>();
		deploymentPackages = null;
		// tempDeploymentPackagePath; leave unset.
		// deploymentPackagePath; leave unset.
		// webserverRoot; leave unset.
		// userProgramPath; leave unset.
		// deploymentPackageSearchPaths; leave unset.
		cdPath = null;
		antPath = null;
		this.replace = false;
		tempBuild = false;
		this.sourceBuildOnly = false;
		this.solutionLauncherLayout = null;
		searchPathPrompted = false;
		// STATUS_SUCCESS is only the idle value. buildJar sets STATUS_WORKING at the start of each
		// package.
		status = STATUS_SUCCESS;

        // ERROR_TITLE is static and loaded once, by the first builder created.
        if (ERROR_TITLE == null) {
            ERROR_TITLE = JSDTPackageBuilderUtils.getResourceString("Error"); //NON-NLS-1$
        }

		// Replace and source-only are set before the packages. The layout is set before both
		// setDeploymentPackages and setPaths, which read it.
		setReplace(replace);
		setSourceBuildOnly(sourceBuildOnly);
        setDistributionID(distributionID);
		setSolutionLauncherLayout(solutionLauncherLayout);
		setDeploymentPackages(deploymentPackagesList, solutionLauncherLayout);
		setPaths(paths, solutionLauncherLayout); //uses solutionLauncherLayout
	}

    /**
     * Builds the jar of each deployment package.
     * 
     * @param gui
     * @return the final status
     */
    public int buildJars(AbstractProgressInterface gui) {
		int retval = STATUS_WORKING;
		
		if(gui == null) {
			gui = new NullProgressInterface();
		}

		boolean autoDestroy = true;
		AbstractGUIProgressInterface guigui = null;

		if (gui instanceof AbstractGUIProgressInterface) {
			guigui = (AbstractGUIProgressInterface) gui;
			// Auto-destroy is switched off so the dialog lasts across the per-package tasks. The
			// caller's setting is put back after the final destroyDialog.
			autoDestroy = guigui.shouldAutomaticallyDestroy();
			guigui.setAutomaticallyDestroy(false);
		}

        if (deploymentPackages == null) {
			retval=STATUS_SUCCESS; // we don't need to do anything
		} else {
			// With no MainManager, temp builds are never tried.
			boolean tryTempBuilds = MainManager.getMainManager() != null ? !MainManager.getMainManager().isNoTempBuilds() : false;
			int currentIndex = 0;
			int totalSize = deploymentPackages.size();
			Iterator it = deploymentPackages.iterator();
			while (retval == STATUS_WORKING && it.hasNext()) {
				JSDTPackage pkg = (JSDTPackage) it.next();

				// set the tempBuild flag for this jar based on user preference
				// and whether or not this package is a user programs jar.
				this.tempBuild = tryTempBuilds;
				// User program jars are never temp built. They always go to the upp.
				this.tempBuild = this.tempBuild && !pkg.isUserProgramJar();

				gui.startTask(JSDTPackageBuilderUtils.format("DPB Assembling Jar Task", new String[] { pkg.getJarName()}), null, 1, true);
				// increment current index
                if (guigui != null) {
                    currentIndex++;
                    guigui.setText(JSDTPackageBuilderUtils.format("Deployment Package Build Progress Msg", new String[] { Integer.toString(currentIndex), Integer.toString(totalSize)}));
                }
				int jarResult = buildJar(gui, pkg);
				// A cancel overrides whatever buildJar returned, so a step that finished after the
				// cancel is not reported as a success.
				if (gui.isCancelled()) {
					jarResult = STATUS_CANCELLED; // make sure we output this properly
				}

				switch (jarResult) {
					// STATUS_WORKING here means no step claimed the package, neither a copy nor a
					// build, so it counts as a failure.
					case STATUS_WORKING:
						gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}));
						retval = STATUS_FAILURE;
						break;
					// A restart leaves retval at STATUS_WORKING, so the loop goes on from the
					// first package with temp builds off. Packages already handled in this run are
					// handled again, now against the real dpp.
					case STATUS_RESTART:
						// drop the temp dpp and start again from the first package without temp builds
						binarySearchPaths.remove(tempDeploymentPackagePath);
						pathHistory.remove(tempDeploymentPackagePath);
						// The temp dpp is removed from the search paths and the shared history
						// before its directory is deleted, so later searches and prompts never
						// offer a path that no longer exists.
						BeanUtils.removeDir(new File(tempDeploymentPackagePath));
						tempDeploymentPackagePath = null;
						tryTempBuilds = false;
						currentIndex = 0;
						it = deploymentPackages.iterator();		
						break;
					case STATUS_SUCCESS:
						break;
					// Any failure or cancel code ends the loop, because retval is no longer
					// STATUS_WORKING.
					default:
						retval = jarResult;
						break;
				}

				gui.endTask(null);
			}
		}

		if (guigui != null) {
			guigui.destroyDialog();
			guigui.setAutomaticallyDestroy(autoDestroy);
		}
		
		// An empty package set also ends here. The loop never runs and the result is
		// STATUS_SUCCESS.
		if (retval == STATUS_WORKING) { //none failed and none were cancelled
			retval = STATUS_SUCCESS;
		}

		return retval;
	}

	/**
	 * Builds the jar of one package:
	 * 1-look for a built jar in the search paths,
	 * 2-in solution launcher mode, prompt for the launcher disk,
	 * 3-build an empty jar if the package has no content,
	 * 4-build from source found in the search paths,
	 * 5-prompt the user for a jar or source location.
	 */
	private synchronized int buildJar(AbstractProgressInterface gui, JSDTPackage pkg) {
		// Each step below runs only while the status is still STATUS_WORKING. A step that
		// completes sets STATUS_SUCCESS, and that skips all later steps.
		setStatus(STATUS_WORKING);

        if(!sourceBuildOnly() && !pkg.isUserProgramJar()) {
			if(getStatus() == STATUS_WORKING) {
				// 1-
				tryAutomaticJarCopy (gui, pkg);
			}

			if(getStatus() == STATUS_WORKING && gui.isInteractive()) {
				// 2-
				tryInteractiveSolutionLauncherJarCopy(gui, pkg);
			}
		}
		
		// 3-
		if(getStatus() == STATUS_WORKING) {
			tryAutomaticEmptyBuild(gui, pkg);
		}

		// Set up distributions
        Map distributions = null;
		if(getStatus() == STATUS_WORKING) {
			distributions = getViableDistributions(gui, pkg);
		}

		// 4-
		if(getStatus() == STATUS_WORKING) {
			tryAutomaticSourceBuild (gui, pkg, distributions);
		}

		// 5-
		if(getStatus() == STATUS_WORKING) {
            // User program jars and non-interactive runs never prompt. Reaching this point is a
            // source failure.
            if (pkg.isUserProgramJar() || !gui.isInteractive()) {
                doErrorLog(gui, pkg, JSDTPackageBuilderUtils.getLastErrorVector(), STATUS_SOURCE_FAILURE);
            } else {
				// Don't prompt for extra disks in temp build mode after we've been prompted once already.
				if (tempBuild && searchPathPrompted) {
					// In temp build mode a second prompt is replaced by a restart, and buildJars
					// then redoes everything without temp builds.
					setStatus(STATUS_RESTART);
				} else {
					tryInteractiveBuild(gui, pkg, distributions);
					if (getStatus() == STATUS_WORKING) {
						doErrorLog(gui, pkg, JSDTPackageBuilderUtils.getLastErrorVector(), STATUS_SOURCE_FAILURE);
					}
				}
			}
		}

		return getStatus();
	}

	/**
	 * Attempts to find a built jar in the binary search paths and copy it.
	 */
	private void tryAutomaticJarCopy(AbstractProgressInterface gui, JSDTPackage pkg) {
		gui.startTask(JSDTPackageBuilderUtils.format("DPB Searching Jar Task", new String[] { pkg.getJarName()}), null, 0, true);
		FileArray builtJarPartArray = null;

		// make sure we don't mod the binary search path
		ArrayList thisBinarySearchPath = new ArrayList(binarySearchPaths.size() + 1);
		thisBinarySearchPath.addAll(binarySearchPaths);
		// lastPath is static, so a location picked for one package is also searched for later
		// packages and later builders.
		if (lastPath != null) {
			thisBinarySearchPath.add(lastPath);
		}
		Vector pathErrors = new Vector();
        Iterator it = thisBinarySearchPath.iterator();
        while (getStatus() == STATUS_WORKING && builtJarPartArray == null && it.hasNext()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
			} else {
				builtJarPartArray = JSDTPackageBuilderUtils.findFileArray(gui, it.next().toString(), pkg.getJarName(), getDiskNumber(pkg.getJarName()), isSolutionLauncherMode());
				pathErrors.addAll(JSDTPackageBuilderUtils.getLastErrorVector());
			}
		}
		gui.endTask(null);

		if (gui.isCancelled()) {
			setStatus(STATUS_CANCELLED);
        } else if (getStatus() == STATUS_WORKING && builtJarPartArray != null) {
			doJarCopy(gui, pkg, builtJarPartArray);
		} else if (!gui.isInteractive() && isSolutionLauncherMode() && getDiskNumber(pkg.getJarName()) != null) {
			doErrorLog(gui, pkg, pathErrors, STATUS_SOURCE_FAILURE);
		}
	}

	/**
     * Prompts for the solution launcher disk holding the jar and copies the jar from it.
     * @param gui
	 * @param pkg
	 */
	private void tryInteractiveSolutionLauncherJarCopy(AbstractProgressInterface gui, JSDTPackage pkg) {
		Integer firstDisk = getDiskNumber(pkg.getJarName());
		if (isSolutionLauncherMode() && firstDisk != null) {
			gui.startTask(JSDTPackageBuilderUtils.format("DPB Searching Launcher Disk Task", new String[] { firstDisk.toString()}), null, 0, true);
			FileArray builtJarPartArray = null;
			// The user is prompted again after every miss, until the jar is found or the prompt is
			// cancelled. A null path counts as a cancel.
			while (getStatus() == STATUS_WORKING && builtJarPartArray == null) {
				if (gui.isCancelled()) {
					setStatus(STATUS_CANCELLED);
				} else {
					lastPath = promptForLauncherDisk(gui, firstDisk);
					if (lastPath == null || gui.isCancelled()) {
						setStatus(STATUS_CANCELLED);
					} else {
						builtJarPartArray = JSDTPackageBuilderUtils.findFileArray(gui, lastPath, pkg.getJarName(), firstDisk, isSolutionLauncherMode());
						if (builtJarPartArray == null) {
							gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DBP Location Jar Error", new String[] { pkg.getJarName()}));
						}
					}
				}
			}
			gui.endTask(null);

			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
                } else if (getStatus() == STATUS_WORKING && builtJarPartArray != null) {
				doJarCopy(gui, pkg, builtJarPartArray);
			}
		}
	}

	/**
	 * Attempts to create an empty jar for packages that have no content.
	 */
	private void tryAutomaticEmptyBuild(AbstractProgressInterface gui, JSDTPackage pkg) {
		if (JSDTPackageBuilderUtils.isEmpty(pkg)) {
			// Empty packages are always written to the real dpp, never to the temp dpp. The
			// caller's tempBuild value is restored afterwards.
			boolean save = tempBuild;
			tempBuild = false;
			// With no file lists and a null token, only the user programs step can add content,
			// and that step builds its own token.
			doSourceBuild(gui, pkg, new Vector(), null);
			tempBuild = save;
		}
	}

	/**
	 * Tries to find sources in the source search paths and build from them.
	 */
	private void tryAutomaticSourceBuild(AbstractProgressInterface gui, JSDTPackage pkg, Map<String, List<FileList>> distributions) {
		gui.startTask(JSDTPackageBuilderUtils.getResourceString("DPB Source Search Task"), null, 0, true); //NON-NLS-1$

		ArrayList thisSourceSearchPath = new ArrayList(sourceSearchPaths.size() + 1); //the last is lastPath

		// User program jars are searched for only under the user programs root, never in the
		// source search paths or lastPath.
		if (pkg.isUserProgramJar()) {
			if (userProgramsRoot != null) {
                thisSourceSearchPath.add(userProgramsRoot);
            }
		} else {
			// make sure we don't mod the source search path
            thisSourceSearchPath.addAll(sourceSearchPaths);
			if (lastPath != null) {
				thisSourceSearchPath.add(lastPath);
			}
		}
		TreeSet matchTokens = new TreeSet();
		Iterator it = thisSourceSearchPath.iterator();
		while (getStatus() == STATUS_WORKING && it.hasNext()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
			} else {
				// Tokens from all paths are pooled, and getBestMatch picks among them, so a better
				// match in a later path wins over an earlier one.
				matchTokens.addAll(JSDTPackageBuilderUtils.getMatchTokens(it.next().toString(), distributions, pkg, gui, false, 0));
			}
		}
		gui.endTask(null);

		if (gui.isCancelled()) {
			setStatus(STATUS_CANCELLED);
        } else if (!matchTokens.isEmpty()) {
            JSDTPackageBuilderUtils.MatchToken best = getBestMatch(gui, pkg, matchTokens, lastPath);
            // getBestMatch returns a token only while the status is still STATUS_WORKING, so best
            // is non-null inside this check.
            if (getStatus() == STATUS_WORKING) {
                doSourceBuild(gui, pkg, pkg.getDistribution(best.distributionID), best);
            }
		}
	}

	/**
	 * Prompts the user for the location of a built jar or of sources, and copies or builds the jar.
	 */
	private void tryInteractiveBuild(AbstractProgressInterface gui, JSDTPackage pkg, Map<String, List<FileList>> distributions) {
		String[] diskChoices = getDiskChoices(pkg, distributions);
		String promptMessage = getDiskPromptMessage(pkg, diskChoices);

        FileArray builtJarPartArray = null;
		TreeSet matchTokens = new TreeSet();

		while (getStatus() == STATUS_WORKING && builtJarPartArray == null && matchTokens.isEmpty()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
			} else {
				// The first prompt opens at the CD path when one is known, and otherwise at the
				// file system root.
				if (lastPath == null) {
					if (cdPath != null) {
						lastPath = cdPath;
					} else {
						lastPath = "/";
					}
				}
				lastPath = gui.getPath(JSDTPackageBuilderUtils.getResourceString("DPB Locate Title"), promptMessage, diskChoices, lastPath, pathHistory);
				
				// This is set even when the prompt is then cancelled. Any later need to prompt
				// during a temp build turns into a restart.
				searchPathPrompted = true;
				if (lastPath == null || gui.isCancelled()) {
					setStatus(STATUS_CANCELLED);
				} else {
                    if (!sourceBuildOnly())
                        builtJarPartArray = JSDTPackageBuilderUtils.findFileArray(gui, lastPath, pkg.getJarName(), getDiskNumber(pkg.getJarName()), isSolutionLauncherMode());
					matchTokens.addAll(JSDTPackageBuilderUtils.getMatchTokens(lastPath, distributions, pkg, gui, true, 0));
					if (gui.isCancelled()) {
						setStatus(STATUS_CANCELLED);
                    } else if (builtJarPartArray == null && matchTokens.isEmpty()) {
                        if (sourceBuildOnly()) {
                            gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DBP Location Source Error", new String[] { pkg.getJarName() }));
                        } else {
                            gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DBP Location Jar And Source Error", new String[] { pkg.getJarName() }));
                        }
                    }
				}
			}
		}
		if (gui.isCancelled()) {
			setStatus(STATUS_CANCELLED);
        } else if (getStatus() == STATUS_WORKING) {
			// When one location holds both a built jar and sources, the built jar is copied rather
			// than rebuilt.
			if (!sourceBuildOnly() && builtJarPartArray != null) {
                doJarCopy(gui, pkg, builtJarPartArray);
			} else if (!matchTokens.isEmpty()) {
                JSDTPackageBuilderUtils.MatchToken best = getBestMatch(gui, pkg, matchTokens, lastPath);
                if (getStatus() == STATUS_WORKING) {
                    doSourceBuild(gui, pkg, pkg.getDistribution(best.distributionID), best);
                }
			}
        }
	}

    /**
	 * Copies all parts of a built jar into the deployment package path.
	 */
    private void doJarCopy(AbstractProgressInterface gui, JSDTPackage pkg, FileArray fileArray) {
        File[] files = fileArray.getList();
        if (deploymentPackagePath == null) {
            setStatus(STATUS_TARGET_FAILURE);
            gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No Dpp Error")); //NON-NLS-1$
        } else {
            gui.startTask(JSDTPackageBuilderUtils.format("DPB Copying Jar Task", new String[] { pkg.getJarName()}), null, files.length, true);
            // Parts are copied in order. The next part is located only after the current one is
            // copied, because finding it may need another disk.
            for (int i = 0; getStatus() == STATUS_WORKING && i < files.length; i++) {
                if (gui.isCancelled()) {
                    setStatus(STATUS_CANCELLED);
                } else {
                    File targetFile = new File(deploymentPackagePath, files[i].getName());
                    gui.startTask(null, JSDTPackageBuilderUtils.format("DPB Copying Jar Part", new String[] { Integer.toString(i + 1), Integer.toString(files.length)}), files[i].length(), true);
                    doFileCopy(gui, pkg, files[i], targetFile);
                    gui.endTask(null);

                    if (gui.isCancelled()) {
                        setStatus(STATUS_CANCELLED);
                    } else if (getStatus() == STATUS_WORKING && i < files.length - 1) { // locate the next part
                        getNextJarPath(gui, pkg, fileArray, i);
                    }
                }
            }
            gui.endTask(null);

            if (gui.isCancelled()) {
                setStatus(STATUS_CANCELLED);
            } else if (getStatus() == STATUS_WORKING) {
                // Success depends on the target holding a complete part set, not only on each copy
                // succeeding. Parts kept because replace is off still count.
                FileArray fileArray2 = FileArray.findFileArray(deploymentPackagePath, pkg.getJarName());
                if (fileArray2 == null || !fileArray2.isComplete()) {
                    setStatus(STATUS_FAILURE);
                    gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Copying Jar Task Failed", new String[] { pkg.getJarName()}));
                } else {
                    setStatus(STATUS_SUCCESS);
                }
            }
        }
	}

	/**
	 * Locates the part following part i of the jar, first in the search paths and then by prompting the user.
	 */
	private void getNextJarPath(AbstractProgressInterface gui, JSDTPackage pkg, FileArray fileArray, int i) {
        File[] files = fileArray.getList();

		// lastPath becomes the directory of the current part. Both the search and the prompt for
		// the next part start there.
		lastPath = files[i].getParent();

		// Search order is the current part's directory, then lastPath, then the binary search
		// paths. The linked set drops a repeat of the same path string.
		LinkedHashSet thisBinarySearchPath = new LinkedHashSet(binarySearchPaths.size() + 1);
		thisBinarySearchPath.add(files[i].getParentFile().getAbsolutePath());
		if (lastPath != null) {
			thisBinarySearchPath.add(lastPath);
		}
		thisBinarySearchPath.addAll(binarySearchPaths);

		// we know i+1 < files.length
		Integer thisDisk = getDiskNumber(files[i + 1].getName());
		String[] paths = JSDTPackageBuilderUtils.getBinaryPathBranches(thisDisk, isSolutionLauncherMode());

		Vector locationErrors = new Vector();
		// look for the jar
		Iterator it = thisBinarySearchPath.iterator();
		while (getStatus() == STATUS_WORKING && !files[i + 1].isFile() && it.hasNext()) {

			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
			} else {
				String path = it.next().toString();
				gui.updateDetails(JSDTPackageBuilderUtils.format("DPB Search In String", new String[] { path}));
                for (int j = 0; !files[i + 1].isFile() && j < paths.length; j++) {
					// One FileNotFoundException is recorded per attempt. They are logged only if a
					// non-interactive run gives up.
					locationErrors.add(new FileNotFoundException(files[i + 1].getAbsolutePath()));
					fileArray.setParent(path + paths[j]);
				}
			}
		}
		gui.updateDetails(null);

        // An interactive run keeps prompting until the part is present or the prompt is cancelled.
        // A non-interactive run stops at the first pass, because doErrorLog changes the status.
        while (getStatus() == STATUS_WORKING && !files[i + 1].isFile()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
            } else if (!gui.isInteractive()) {
                doErrorLog(gui, pkg, locationErrors, STATUS_SOURCE_FAILURE);
			} else {
				// Only a part that the layout assigns to a disk gets the launcher disk prompt. Any
				// other part gets the generic prompt, opened at the previous part's directory.
				if (isSolutionLauncherMode() && thisDisk != null) {
					lastPath = promptForLauncherDisk(gui, thisDisk);
				} else {
					if (lastPath == null) {
						lastPath = files[i].getParentFile().getAbsolutePath();
					}
					lastPath = gui.getPath(JSDTPackageBuilderUtils.getResourceString("DPB Locate Title"), JSDTPackageBuilderUtils.format("DPB Locate Package Part", new String[] { files[i + 1].getName()}), null, lastPath,
                            pathHistory);
				}

				if (lastPath == null || gui.isCancelled()) {
					setStatus(STATUS_CANCELLED);
				} else {
					gui.updateDetails(lastPath);
                    for (int j = 0; !files[i + 1].isFile() && j < paths.length; j++) {
						fileArray.setParent(lastPath + paths[j]);
					}
					if (!files[i + 1].isFile()) {
						gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DBP Location Jar Part Error", new String[] { files[i + 1].getName()}));
					}
				}
			}
          }
	}

	/**
	 * Performs a file copy through a temp file, reporting to the progress bar.
	 */
    private void doFileCopy(AbstractProgressInterface gui, JSDTPackage pkg, File sourceFile, File outFile) {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;

		// A target directory that cannot be created sets STATUS_TARGET_FAILURE, and the copy below
		// is skipped.
		ensureDirectoryExists(gui, outFile.getParentFile());

		if (gui.isCancelled()) {
			setStatus(STATUS_CANCELLED);
		} else if (getStatus() == STATUS_WORKING) {
			// A directory occupying the target name is deleted so a file can take its place.
			if (outFile.isDirectory() && !JSDTPackageBuilderUtils.deltree(outFile)) {
				setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Target File Not File", new String[] { outFile.getAbsolutePath()}));
			} else if (outFile.isFile() && !shouldReplace()) {
				// an existing file is kept when not replacing
            } else {
				// When replacing, the old file is deleted early only if space is short. Otherwise
				// it stays until the rename, so a failed copy leaves it in place.
				if (outFile.isFile() && shouldReplace()) {
					doDeleteIfNeeded(gui, outFile);
				}

				if (getStatus() == STATUS_WORKING) {
					try {
						in = new BufferedInputStream(new FileInputStream(sourceFile), 4096);

						// copy to a temp file, then rename it to the output file
						File tempFile = new File(outFile.getParentFile(), outFile.getName() + ".tmp"); //NON-NLS-1$
						// Any earlier name.tmp is removed first. The copy always starts into an
						// empty temp file.
						if (!JSDTPackageBuilderUtils.deltree(tempFile)) {
							setStatus(STATUS_TARGET_FAILURE);
							gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Temp File Delete Error", new String[] { tempFile.getName()}));
						} else {

                            try {
								out = new BufferedOutputStream(new FileOutputStream(tempFile), 4096);
								byte[] buf = new byte[4096];
								// numRead starts at 1 only to enter the loop. read returns -1 at
								// the end of the input, and that ends the loop.
								int numRead = 1;
								while (getStatus() == STATUS_WORKING && numRead > 0) {
									if (gui.isCancelled()) {
										setStatus(STATUS_CANCELLED);
									} else {
										try {
											numRead = in.read(buf, 0, buf.length);
											if (numRead > 0) {
												try {
													out.write(buf, 0, numRead);
													gui.worked(numRead);
												} catch (IOException e) {
													gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB File Write Error", new String[] { tempFile.getName()}), e);
													setStatus(STATUS_TARGET_FAILURE);
                                                }
                                            }
										} catch (IOException e) {
											gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB File Read Error", new String[] { sourceFile.getName()}), e);
											setStatus(STATUS_SOURCE_FAILURE);
                                        }
									}
								}
								try {
									out.close();
									// out is cleared so the finally block does not close it a
									// second time.
									out = null;
								} catch (IOException e) {
									if (getStatus() == STATUS_WORKING) {
										setStatus(STATUS_TARGET_FAILURE);
										gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB Output Stream Close Error"), e);
									}
								} catch (Exception e) {
									if (getStatus() == STATUS_WORKING) {
										setStatus(STATUS_FAILURE);
										gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}), e);
									}
								}

								if (getStatus() == STATUS_WORKING) {
									// The old output is removed just before the rename. A
									// File.renameTo onto an existing file is not relied on.
									if (outFile.exists() && !JSDTPackageBuilderUtils.deltree(outFile)) {
										setStatus(STATUS_TARGET_FAILURE);
										gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Jar File Replace Error", new String[] { outFile.getName()}));
									} else if (!tempFile.renameTo(outFile)) {
										setStatus(STATUS_TARGET_FAILURE);
										gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Temp File Rename Error", new String[] { tempFile.getName(), outFile.getName()}));
									}
								}

								// don't try to remove it if it is now the output file.
								if (getStatus() != STATUS_WORKING && tempFile != null) {
									JSDTPackageBuilderUtils.deltree(tempFile);
                                }
							} catch (IOException e) {
								gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB File Write Error", new String[] { tempFile.getName()}), e);
								setStatus(STATUS_TARGET_FAILURE);
                            }
						}
					} catch (IOException e) {
						setStatus(STATUS_SOURCE_FAILURE);
						gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB File Read Error", new String[] { sourceFile.getName()}), e);
					} catch (Exception e) {
						setStatus(STATUS_SOURCE_FAILURE);
						gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}), e);
					} finally {
						// close the files
						if (in != null) {
							try {
								in.close();
							} catch (Exception e) {
								gui.log(sourceFile.getAbsolutePath(), e);
							}
						}
						if (out != null) {
							try {
                            out.close();
							} catch (Exception e) {
								gui.log("", e); //NON-NLS-1$
							}
						}
					}
				}
			}
		}

		// This is reached with STATUS_WORKING also when an existing file was kept, and then
		// outFile is a file and the check passes.
		if (getStatus() == STATUS_WORKING && !outFile.isFile()) {
			setStatus(STATUS_FAILURE);
			gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Copying File Failed", new String[] { sourceFile.getAbsolutePath(), outFile.getAbsolutePath()}), new FileNotFoundException(outFile
                    .getAbsolutePath()));
		}
	}

	/**
	 * Builds the jar from the given file lists, writing to a temp file that is renamed to the jar when done.
	 */
	private void doSourceBuild(AbstractProgressInterface gui, JSDTPackage pkg, List <FileList>fileLists, JSDTPackageBuilderUtils.MatchToken token) {
		gui.startTask(JSDTPackageBuilderUtils.format("DPB Source Build Task", new String[] { pkg.getJarName()}), null, fileLists.size(), true);
		// A null target directory means the needed path was not configured. The status is already
		// STATUS_TARGET_FAILURE, and nothing is written.
		File targetDirectory = doSourceBuildGetTargetDirectory(gui, pkg);
		if (targetDirectory != null) {
			ensureDirectoryExists(gui, targetDirectory);

			if (getStatus() == STATUS_WORKING) {
				// The jar file is resolved before the temp file, so an existing jar fails fast
				// when replace is off.
				File jarFile = doSourceBuildGetJarFile(gui, pkg, targetDirectory);
				File tmpFile = doSourceBuildGetTmpFile(gui, pkg, targetDirectory);

				if (getStatus() == STATUS_WORKING) {
					// construct the output stream
					JarOutputStream jos = null;
					try {
						// The jar is written to the .tmp file and renamed only after every list
						// was added, so an interrupted build never leaves a partial jar under the
						// real name.
						jos = JSDTPackageBuilderUtils.createJarOutputStream(tmpFile, pkg, token, tempBuild);
					} catch (IOException e) {
						gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB Output Stream Create Error"), e);
						setStatus(STATUS_TARGET_FAILURE);
					}

                    Map distribution = null;
                    if (jos != null && getStatus() == STATUS_WORKING) {
						JarFileVisitor jarVisitor = new JarFileVisitor(gui, jos, tempBuild);

                        for (int i = 0; getStatus() == STATUS_WORKING && i < fileLists.size(); i++) {

							if (gui.isCancelled()) {
								setStatus(STATUS_CANCELLED);
							} else {
                                FileList list1 = fileLists.get(i);
                                if (!list1.isEmpty()) {
									// A non-interactive run with several lists gets an extra outer
									// task per list. It is closed by the matching second endTask
									// below.
									if (!gui.isInteractive() && fileLists.size() > 1) {
                                        gui.startTask(JSDTPackageBuilderUtils.getFileListDescription(pkg, list1, i), null, 1, true);
									}

									// token is dereferenced only for a non-empty list, so the
									// empty build's null token is never read here.
									gui.startTask(null, null, token.size, true);

                                    list1.accept(token.directory, jarVisitor, true);

									if (gui.isCancelled()) {
										setStatus(STATUS_CANCELLED);
                                    } else if (!jarVisitor.isValid()) {
										gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}), jarVisitor
                                                .getLastError());
										setStatus(STATUS_TARGET_FAILURE);
									}
									gui.endTask(null);

									if (!gui.isInteractive() && fileLists.size() > 1) {
										gui.endTask(null); // two of them because of above
									}
								}

                                // The sources of list i+1 are located only after list i is done,
                                // because they may lie on another disk that the user must insert.
                                if (getStatus() == STATUS_WORKING && i < fileLists.size() - 1) {
                                    FileList nextList = fileLists.get(i + 1);
                                    if (!nextList.isEmpty()) {
										// The single-entry map holds just the distribution in use,
										// so locating later lists never switches distributions.
										if (distribution == null) {
											distribution = new HashMap();
                                            distribution.put(token.distributionID, fileLists);
                                        }
										token = doSourceBuildGetNextPath(gui, pkg, distribution, token, i);
                                    }
								}
							}
						}

						if (gui.isCancelled()) {
							setStatus(STATUS_CANCELLED);
                        } else if (getStatus() == STATUS_WORKING && pkg.isUserProgramJar()) {
							// only the first file list is used for the automatic user programs files
							FileList list1 = null;
							if (fileLists.size() > 0) {
                                list1 = fileLists.get(0);
							} else {
								list1 = new FileList();
							}
							doSourceBuildUserProgramsAutoBuild(gui, pkg, jarVisitor, token, list1);
						}

						try {
							jos.close();
						} catch (IOException e) {
							if (getStatus() == STATUS_WORKING) {
								gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB Output Stream Close Error"), e);
								setStatus(STATUS_TARGET_FAILURE);
							}
						}
					}

					if (getStatus() == STATUS_WORKING) {
						// The jar is checked again here, because doSourceBuildGetJarFile may have
						// left an existing jar in place when space allowed.
						if (jarFile.exists() && !shouldReplace()) {
							setStatus(STATUS_TARGET_FAILURE);
							gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Jar File Exists Error", new String[] { jarFile.toString()}));
						} else if (jarFile.exists() && !JSDTPackageBuilderUtils.deltree(jarFile)) {
							setStatus(STATUS_TARGET_FAILURE);
							gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Jar File Replace Error", new String[] { jarFile.getName()}));
						} else if (!tmpFile.renameTo(jarFile)) {
							gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Temp File Rename Error", new String[] { tmpFile.getName(), jarFile.getName()}));
							setStatus(STATUS_TARGET_FAILURE);
						} else {
							// STATUS_SUCCESS set here is what ends the buildJar pipeline for this
							// package.
							setStatus(STATUS_SUCCESS);
						}
					}

					// The temp file is removed on every outcome except success, where it has
					// already become the jar.
					if (getStatus() != STATUS_SUCCESS) {
						JSDTPackageBuilderUtils.deltree(tmpFile);
					}
				}
			}
		}
		gui.endTask(null);
	}

	/**
	 * Retrieves the target directory a jar should be placed in.
	 */
    private File doSourceBuildGetTargetDirectory(AbstractProgressInterface gui, JSDTPackage pkg) {
		File targetDirectory = null;
		// Target choice order: the upp for user program jars, the temp dpp in temp build mode, and
		// otherwise the real dpp.
		if (pkg.isUserProgramJar()) {
			if (userProgramPath == null) {
                setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No Upp Error")); //NON-NLS-1$
			} else {
				targetDirectory = new File(userProgramPath);
			}
		} else if (tempBuild) {
			if (tempDeploymentPackagePath == null) {
                setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No TDP Error")); //NON-NLS-1$
			} else {
				targetDirectory = new File(tempDeploymentPackagePath);
			}
		} else {
			if (deploymentPackagePath == null) {
				setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No Dpp Error")); //NON-NLS-1$
			} else {
				targetDirectory = new File(deploymentPackagePath);
			}
		}
		return targetDirectory;
    }

	/**
	 * Retrieves the jar file we will build to in the target directory.
	 */
	private File doSourceBuildGetJarFile(AbstractProgressInterface gui, JSDTPackage pkg, File targetDirectory) {
		File jarFile = null; 
		if (getStatus() == STATUS_WORKING) {
			jarFile = new File(targetDirectory, pkg.getJarName());
			if (jarFile.exists()) {
				if (shouldReplace()) {
					// When replacing, the existing jar is deleted now only if free space is short.
					// Otherwise the final rename step replaces it.
					doDeleteIfNeeded(gui, jarFile);
				} else {
					setStatus(STATUS_TARGET_FAILURE);
					gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Jar File Exists Error", new String[] { jarFile.getName()}));
				} 
			}
		}
		return jarFile;
	}

	/**
	 * Retrieves the temp file we will build with.
	 */
	private File doSourceBuildGetTmpFile(AbstractProgressInterface gui, JSDTPackage pkg, File targetDirectory) {
		File tmpFile = null;
		if (getStatus() == STATUS_WORKING) {
			tmpFile = new File(targetDirectory, pkg.getJarName() + ".tmp"); //NON-NLS-1$

            // An earlier .tmp is removed, and createNewFile then claims the name. If creation
            // fails, it is a target failure.
            if (!JSDTPackageBuilderUtils.deltree(tmpFile)) {
				setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Temp File Delete Error", new String[] { tmpFile.getName()}));
			}	
		}

        if (getStatus() == STATUS_WORKING && tmpFile != null) {
			boolean createdTempFile = false;
			try {
                createdTempFile = tmpFile.createNewFile();
            } catch (IOException e) {
                gui.log(tmpFile.getAbsolutePath(), e);
            }
            if (!createdTempFile) {
                JSDTPackageBuilderUtils.deltree(tmpFile);
                gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Temp File Creation Error", new String[] { tmpFile.getName()}));
				setStatus(STATUS_TARGET_FAILURE);
			}
        }
		return tmpFile;
	}

	/**
	 * Locates the sources of the next file list during a source build, prompting the user if needed.
	 */
    private JSDTPackageBuilderUtils.MatchToken doSourceBuildGetNextPath(AbstractProgressInterface gui, JSDTPackage pkg, Map <String, List<FileList>>distribution,
            JSDTPackageBuilderUtils.MatchToken token, int i) {
		TreeSet matchTokens = new TreeSet();

        LinkedHashSet thisSourceSearchPath = new LinkedHashSet(sourceSearchPaths.size() + 2);
        // Search order is the directory that held the previous list, then lastPath, then the
        // source search paths. Index i+1 asks getMatchTokens for the next list.
        thisSourceSearchPath.add(token.directory.getPath());
		if (lastPath != null) {
			thisSourceSearchPath.add(lastPath);
        }
        thisSourceSearchPath.addAll(sourceSearchPaths);

		Iterator it = thisSourceSearchPath.iterator();
		while (getStatus() == STATUS_WORKING && it.hasNext()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
			} else {
				matchTokens.addAll(JSDTPackageBuilderUtils.getMatchTokens(it.next().toString(), distribution, pkg, gui, false,
                        i + 1));
			}
		}

		// The prompt opens at the directory of the list just built, not at any path searched
		// above.
		lastPath = token.directory.getAbsolutePath();
			
		while (getStatus() == STATUS_WORKING && matchTokens.isEmpty()) {
			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
            } else if (!gui.isInteractive()) {
                doErrorLog(gui, pkg, JSDTPackageBuilderUtils.getLastErrorVector(), STATUS_SOURCE_FAILURE);
			} else if (tempBuild && searchPathPrompted) {
				// As in buildJar, a temp build already prompted once restarts instead of prompting
				// again.
				setStatus(STATUS_RESTART);
			} else {
				// The map holds one distribution, so its first entry is the one being built.
				List<FileList> list1 = distribution.entrySet().iterator().next().getValue();
				String diskDescription = JSDTPackageBuilderUtils.getFileListDescription(pkg, list1.get(i + 1), i + 1);
                lastPath = gui.getPath(JSDTPackageBuilderUtils.getResourceString("DPB Locate Title"), JSDTPackageBuilderUtils.getResourceString("DPB Locate Disk"), new String[] { diskDescription}, lastPath, pathHistory);

				searchPathPrompted = true;
				if (lastPath == null || gui.isCancelled()) {
					setStatus(STATUS_CANCELLED);
                } else if (lastPath != null) {
					matchTokens.addAll(JSDTPackageBuilderUtils.getMatchTokens(lastPath, distribution, pkg, gui, true, i + 1));

                    if (matchTokens.isEmpty()) {
                        gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DBP Location Disk Error", new String[] { diskDescription, lastPath}));
                    }
				}
			}
		}

		if (getStatus() == STATUS_WORKING && !matchTokens.isEmpty()) {
            token = getBestMatch(gui, pkg, matchTokens, lastPath);
		}
        // When nothing was found, the previous token is returned unchanged and the status tells
        // the caller why.
        return token;
	}

	/**
	 * Adds the automatic user programs files and, if needed, the ant files to a user programs jar.
	 */
    private void doSourceBuildUserProgramsAutoBuild(AbstractProgressInterface gui, JSDTPackage pkg, JarFileVisitor jarVisitor,
            JSDTPackageBuilderUtils.MatchToken token, FileList list) {
		// A null token comes from an empty build or a build with no file lists. The user programs
		// root then serves as the source directory, with zero match values.
		if (token == null) {
			if (userProgramsRoot == null) {
                gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No Upr Error")); //NON-NLS-1$
				setStatus(STATUS_SOURCE_FAILURE);
			} else if (!new File(userProgramsRoot).isDirectory()) {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB Invalid Upr Error")); //NON-NLS-1$
				setStatus(STATUS_SOURCE_FAILURE);
			} else {
				token = new JSDTPackageBuilderUtils.MatchToken(0, 0, 0, null, new File(userProgramsRoot));
			}
		}

		if (getStatus() == STATUS_WORKING) {
			list = UserProgramsFileSetFilter.getAutoFileList(token.directory, list);
			list.accept(token.directory, jarVisitor, true);

			if (gui.isCancelled()) {
				setStatus(STATUS_CANCELLED);
            } else if (!jarVisitor.isValid()) {
                gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}), jarVisitor
                        .getLastError());
				setStatus(STATUS_TARGET_FAILURE);
			}
		}

		if (gui.isCancelled()) {
			setStatus(STATUS_CANCELLED);
		} else if (new File("externalSupportJars" + BeanUtils.SLASH + "com.ibm.bbp.util.jar").exists() && getStatus() == STATUS_WORKING && pkg.shouldAddAnt()) {
			if (antPath == null) {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB No Ant Error"));
				setStatus(STATUS_SOURCE_FAILURE);
            } else if (!(new File(antPath, PATH_KEY_ANT_PATH)).isDirectory()) {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.getResourceString("DPB Invalid Ant Error"));
				setStatus(STATUS_SOURCE_FAILURE);
			} else {
                FileList list1 = new FileList();
                list1.addFile(PATH_KEY_ANT_PATH);
                list1.addFile("DJT_ant.bat");
                list1.addFile("DJT_ant");
                list1.accept(new File(antPath), jarVisitor, true);

				if (gui.isCancelled()) {
					setStatus(STATUS_CANCELLED);
				} else if (!jarVisitor.isValid()) {
					gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}), jarVisitor.getLastError());
					setStatus(STATUS_TARGET_FAILURE);
				}
			}
		}
	}

	/**
	 * Gets the string for each disk choice.
	 */
	private String[] getDiskChoices(JSDTPackage pkg, Map<String, List<FileList>> distributions) {
        Vector diskDescriptions = new Vector();
		for (Iterator i = distributions.values().iterator(); i.hasNext();) {
			List<FileList> distList = (List<FileList>) i.next();
            if (!distList.isEmpty()) {
                // Each non-empty distribution contributes the description of its first file list.
                // Empty distributions are not offered.
                diskDescriptions.add(JSDTPackageBuilderUtils.getFileListDescription(pkg, distList.get(0), 0));
            }
		}
		String[] resultCopy = (String[]) diskDescriptions.toArray(new String[0]);
		return resultCopy;
	}

	/**
	 * Gets the string for the prompt message.
	 */
	private String getDiskPromptMessage(JSDTPackage pkg, String[] diskChoices) {
		String message = null;
        if (diskChoices.length == 0) {
            message = JSDTPackageBuilderUtils.format("DPB Locate Package", new String[] { pkg.getJarName()});
        } else if (diskChoices.length == 1) {
            if (sourceBuildOnly()) {
                message = JSDTPackageBuilderUtils.getResourceString("DPB Locate Disk");
            } else {
                message = JSDTPackageBuilderUtils.format("DPB Locate Package or Disk", new String[] { pkg.getJarName()});
            }
		} else {
            if (sourceBuildOnly()) {
                message = JSDTPackageBuilderUtils.getResourceString("DPB Locate Disks");
            } else {
                message = JSDTPackageBuilderUtils.format("DPB Locate Package or Disks", new String[] { pkg.getJarName()});
            }
		}
		return message;
    }

    /**
     * Prompts the user for a solution launcher disk; remembers the path if it is a CD or DVD drive.
     */
	private String promptForLauncherDisk(AbstractProgressInterface gui, Integer thisDisk) {
		String title = JSDTPackageBuilderUtils.format("DBP Browse Launcher Disk Title", new String[] { thisDisk.toString()}); //NON-NLS-1$
		String message = null;

		if (cdPath != null) {
			lastPath = cdPath;
            message = JSDTPackageBuilderUtils.format("DBP Browse Launcher Disk CD Msg", new String[] { thisDisk.toString(), cdPath}); //NON-NLS-1$
		} else {
            message = JSDTPackageBuilderUtils.format("DBP Browse Launcher Disk NO CD Msg", new String[] { thisDisk.toString()}); //NON-NLS-1$
		}

		lastPath = gui.getPath(title, message, null, lastPath, pathHistory);

		// A path the user picks is kept as cdPath only when it is a CD or DVD drive, and it then
		// seeds later disk prompts.
		if (lastPath != null && BeanUtils.isCdOrDvdDrive(lastPath)) {
			cdPath = lastPath;
		}

        return lastPath;
	}

	/**
	 * Logs the given errors, sets the status and reports the failure of the package.
	 */
	private void doErrorLog(AbstractProgressInterface gui, JSDTPackage pkg, Vector<Exception> errorVector, int status) {
		if (errorVector != null) {
			for (Iterator iterator = errorVector.iterator(); iterator.hasNext();) {
				Exception pathFileError = (Exception) iterator.next();
				gui.log(pathFileError.toString(), null);
			}
		}
		// The caller's status code is set before the message is shown. Every error is logged
		// first, and the user sees one failure message.
		setStatus(status);
		gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Assembling Jar Task Failed", new String[] { pkg.getJarName()}));
	}

	/**
	 * Deletes the file beforehand if there is not enough free space to hold it twice.
	 */
	private void doDeleteIfNeeded(AbstractProgressInterface gui, File outFile) {
		// Size is in units of 1024 bytes, with a minimum of 1024. For example, a 300 KB file
		// counts as 1024 and needs 2048 free, and a 5120 KB file needs 10240 free.
		long currentSize = outFile.length() / 1024;
		if (currentSize < 1024) {
			currentSize = 1024;
		}

		long free = 0;
        try {
			free = BeanUtils.getTargetFreeSpaceAvailable(outFile.getParentFile().getCanonicalPath());
        } catch (Exception e) {
			free = 0;
		}

		if (free < currentSize * 2) {
			if (!JSDTPackageBuilderUtils.deltree(outFile)) {
				setStatus(STATUS_TARGET_FAILURE);
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Jar File Replace Error", new String[] { outFile.getName()}));
			}
		}
	}

	/**
	 * Ensures there is a directory here.
	 */
	private void ensureDirectoryExists(AbstractProgressInterface gui, File dir) {
		if (!dir.isDirectory() && !dir.mkdirs()) {
			setStatus(STATUS_TARGET_FAILURE);
			// If the path exists but is neither a file nor a directory, the status is set without
			// any message.
			if (dir.isFile()) {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Target Directory Not Directory", new String[] { dir.getAbsolutePath()}));
			} else if (!dir.exists()) {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Target Directory Creation Error", new String[] { dir.getAbsolutePath()}));
			}
		}
	}

	/**
	 * This method returns the token with the highest match, asking the user to choose a distribution if several match.
	 */
    private JSDTPackageBuilderUtils.MatchToken getBestMatch(AbstractProgressInterface gui, JSDTPackage pkg,
            TreeSet<JSDTPackageBuilderUtils.MatchToken> matchTokens, String chosenDirectoryPath) {
        // Tokens are expected in descending match order, so first() is the best. The set must not
        // be empty, because first() throws on an empty set.
        final double bestMatch = matchTokens.first().match;
        final double MINIMUM_DIFFERENCE = 0.1;
        JSDTPackageBuilderUtils.MatchToken best = null;
        Vector distributions = new Vector();
        for (JSDTPackageBuilderUtils.MatchToken next : matchTokens) {
            double difference = next.match;
            // Only distributions within 0.1 of the best match are candidates. With a best of 0.95,
            // 0.86 is included and 0.84 stops the scan.
            if (difference + MINIMUM_DIFFERENCE < bestMatch) {
                break;
            }

            String distribution = next.distributionID;
            if (!distributions.contains(distribution)) {
                distributions.add(distribution);
            }
        }

        String distributionID = null;
        if (gui.isCancelled()) {
            setStatus(STATUS_CANCELLED);
        } else if (distributions.size() > 1) {
            Vector descriptions = new Vector();
            for (int i = 0; i < distributions.size(); i++) {
                List<FileList> distribution = (List<FileList>) pkg.getDistribution((String) distributions.get(i));
                descriptions.add(JSDTPackageBuilderUtils.getFileListDescription(pkg, distribution.get(0), 0));
            }
            // When several distributions tie, a non-interactive run takes the one whose ID is the
            // empty string if it is a candidate. Otherwise the user must pick.
            if (!gui.isInteractive() && distributions.contains("")) {
                distributionID = "";
            } else {
				Integer retval = gui.selectDisk(JSDTPackageBuilderUtils.getResourceString("DPB Select Disk Title"),
					JSDTPackageBuilderUtils.getResourceString("DPB Select Disk Message"),
                    (String[]) descriptions.toArray(new String[0]));

                if (retval == null || gui.isCancelled()) {
                    setStatus(STATUS_CANCELLED);
                } else {
                    distributionID = (String) distributions.get(retval.intValue());
                }
            }
        } else {
            distributionID = (String) distributions.get(0);
        }

        if (gui.isCancelled()) {
            setStatus(STATUS_CANCELLED);
        } else if (getStatus() == STATUS_WORKING) {
            File chosenDirectory = chosenDirectoryPath == null ? null : new File(chosenDirectoryPath).getAbsoluteFile();
            // take the first token of the distribution, unless one is in the chosen directory
            for (JSDTPackageBuilderUtils.MatchToken next : matchTokens) {
                if (next.distributionID.equals(distributionID)) {
                    if (best == null) {
                        best = next;
                    } else if (chosenDirectory != null && next.directory.equals(chosenDirectory)) {
                        best = next;
                        break;
                    }
                }
            }

        }
        return best;
    }

    /**
	 * Gets the distributions from which we may build.
	 */
    private Map<String, List<FileList>> getViableDistributions(AbstractProgressInterface gui, JSDTPackage pkg) {
		Map distributions = null;
		// An enforced distribution must exist in the package and have file lists. Otherwise the
		// result is null and the status is STATUS_FAILURE.
		if (getDistributionID() != null) {
			if (pkg.isDistribution(getDistributionID())) {
				if (!pkg.getDistribution(getDistributionID()).isEmpty()) {
                    distributions = new HashMap();
                    distributions.put(getDistributionID(), pkg.getDistribution(getDistributionID()));
				} else {
					gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Distribution Invalid", new String[] { getDistributionID()}));
					setStatus(STATUS_FAILURE);
				}
			} else {
				gui.displayError(ERROR_TITLE, JSDTPackageBuilderUtils.format("DPB Distribution Does Not Exist", new String[] { getDistributionID()}));
				setStatus(STATUS_FAILURE);
			}
		} else {
			distributions = pkg.getDistributions();
		}
		return distributions;
	}

	/**
	 * Copies the packages into a sorted set, adding their solution launcher disk and split.
	 */
	private void setDeploymentPackages(List<JSDTPackage> originalList, Properties solutionLauncherLayout) {
		setSolutionLauncherLayout(solutionLauncherLayout);
		// A null list leaves deploymentPackages null, and buildJars then has nothing to do.
		if (originalList != null) {
			deploymentPackages = new TreeSet<JSDTPackage>();
			for (int i = 0; i < originalList.size(); i++) {
				// Packages are cloned before their index and launcher disk are set. The sorted set
				// orders them, and the original position is kept as the index.
				JSDTPackage pkg = (JSDTPackage)originalList.get(i).clone();
				pkg.setOriginalIndex(new Integer(i));
				
				if (getSolutionLauncherLayout() != null) {
					pkg.setSolutionLauncherDisk(getSolutionLauncherLayout().getDiskNumber(pkg.getJarName()));
					pkg.setSolutionLauncherSplit(getSolutionLauncherLayout().getSplit(pkg.getJarName()));
				}
				
				deploymentPackages.add(pkg);
			}
		}
	}

	/**
	 * Sets all the paths in which we search or build in.
	 */
	private void setPaths(Map<String, Object> paths, Properties solutionLauncherLayout) {
		if (paths != null) {
			// Binary search order comes from insertion: temp dpp, dpp, webserver root, extra dpp
			// search paths, then launcher locations and the CD.
			if (paths.get(PATH_KEY_TEMP_DEPLOYMENT_PACKAGE_PATH) != null) {
				tempDeploymentPackagePath = (String) paths.get(PATH_KEY_TEMP_DEPLOYMENT_PACKAGE_PATH);
				binarySearchPaths.add(tempDeploymentPackagePath);
			}
			if (paths.get(PATH_KEY_DEPLOYMENT_PACKAGE_PATH) != null) {
				deploymentPackagePath = (String) paths.get(PATH_KEY_DEPLOYMENT_PACKAGE_PATH);
				binarySearchPaths.add(deploymentPackagePath);
				sourceSearchPaths.add(deploymentPackagePath);
			}
			if (paths.get(PATH_KEY_WEBSERVER_ROOT) != null) {
				webserverRoot = (String) paths.get(PATH_KEY_WEBSERVER_ROOT);
				binarySearchPaths.add(webserverRoot);
			}
			if (paths.get(PATH_KEY_DEPLOYMENT_PACKAGE_SEARCH_PATHS) != null) {
				deploymentPackageSearchPaths = (List) paths.get(PATH_KEY_DEPLOYMENT_PACKAGE_SEARCH_PATHS);
				binarySearchPaths.addAll(deploymentPackageSearchPaths);
			}
            if (paths.get(PATH_KEY_SOFTWARE_IMAGE_ROOT) != null) {
                sourceSearchPaths.add((String) paths.get(PATH_KEY_SOFTWARE_IMAGE_ROOT));
            }
            if (paths.get(PATH_KEY_USER_PROGRAM_ROOT) != null) {
                userProgramsRoot = (String) paths.get(PATH_KEY_USER_PROGRAM_ROOT);
            }
			if (paths.get(PATH_KEY_USER_PROGRAM_PATH) != null) {
				userProgramPath = (String) paths.get(PATH_KEY_USER_PROGRAM_PATH);
			}
            // antPath is overwritten even when the key is absent, so it can become null.
            antPath = (String) paths.get(PATH_KEY_ANT_PATH);
			
		}
		setSolutionLauncherLayout(solutionLauncherLayout);
		if (isSolutionLauncherMode()) {
			String launchLocation = (String) solutionLauncherLayout.get(PATH_KEY_SOLUTION_LAUNCHER_LAUNCH_LOCATION);
			// The layout's own launch location wins when it is a directory. Otherwise the paths
			// map value is tried.
			if (launchLocation == null || !(new File(launchLocation)).isDirectory()) {
				launchLocation = paths != null ? (String) paths.get(PATH_KEY_SOLUTION_LAUNCHER_LAUNCH_LOCATION) : null;
			}
			if (launchLocation != null && (new File(launchLocation)).isDirectory()) {
				binarySearchPaths.add(launchLocation);
			}
			
			String cdLayoutDir = (String) solutionLauncherLayout.get(PATH_KEY_SOLUTION_LAUNCHER_CD_LAYOUT_DIR);
			// The CD layout directory is used only if it is a CD or DVD drive. A value in the
			// layout takes precedence over one in the paths map.
			if (cdLayoutDir == null || !(BeanUtils.isCdOrDvdDrive(cdLayoutDir))) {
				cdLayoutDir = paths != null ? (String) paths.get(PATH_KEY_SOLUTION_LAUNCHER_CD_LAYOUT_DIR) : null;
			}
			if (cdLayoutDir != null && BeanUtils.isCdOrDvdDrive(cdLayoutDir)) {
				cdPath = cdLayoutDir;
				binarySearchPaths.add(cdLayoutDir);
				sourceSearchPaths.add(cdLayoutDir);
			}
		}

		// Without a layout CD, the first detected CD or DVD drive is used. On Linux, two fixed
		// device paths are tried when detection finds none.
		if (cdPath == null) { //get _any_ CD-DVD on any OS
			ArrayList cdDrives = BeanUtils.getCdAndDvdDrives();
			if (cdDrives.size() > 0) {
				cdPath = (String)cdDrives.get(0);
			} else if (BeanUtils.isLinux()) {
				String[] drivesToTry = {"/dev/cdrom", "/mnt/cdrom"};
				for(String drive : drivesToTry) {
					if((new File(drive)).exists()) {
						cdPath = drive;
						break;
					}
				}
			}
			
			if(cdPath != null) {
				binarySearchPaths.add(cdPath);
				sourceSearchPaths.add(cdPath);
			}
		}
		// pathHistory is static, so the paths of every builder built in this JVM stay offered in
		// later prompts.
		pathHistory.addAll(binarySearchPaths);
		pathHistory.addAll(sourceSearchPaths);
	}

	/**
	 * Sets the ID of the distribution to use.
	 */
	private void setDistributionID(String distributionID) {
		this.distributionID = distributionID;
	}

	/**
	 * Gets the ID of the distribution to use.
	 */
	private String getDistributionID() {
		return distributionID;
	}

	/**
	 * Sets whether we replace existing jars.
	 */
	private void setReplace(boolean replace) {
		this.replace = replace;
	}

	/**
	 * Gets whether we replace existing jars.
	 */
	private boolean shouldReplace() {
		return replace;
	}

    /**
     * Sets whether jars are only built from source.
     */
    private void setSourceBuildOnly(boolean sourceBuildOnly) {
        this.sourceBuildOnly = sourceBuildOnly;
    }

    /**
     * Gets whether jars are only built from source.
     */
    private boolean sourceBuildOnly() {
        return sourceBuildOnly;
    }

	/**
	 * Gets the status.
	 */
	private int getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 */
	private void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Sets solution launcher layout.
	 * @param solutionLauncherProperties
	 */
	private void setSolutionLauncherLayout(Properties solutionLauncherProperties) {
		// A null argument leaves any earlier layout in place. The constructor passes the same
		// properties several times.
		if (solutionLauncherProperties != null) {
			solutionLauncherLayout = new SolutionLauncherLayout(solutionLauncherProperties);
		}
	}

	/**
	 * @return Returns the solutionLauncherLayout.
	 */
	private SolutionLauncherLayout getSolutionLauncherLayout() {
		return solutionLauncherLayout;
	}
	
	/**
	 * If returns true, we have a non-null solution launcher layout
	 */
	private boolean isSolutionLauncherMode() {
		return solutionLauncherLayout != null;	
	}

	/**
	 * @param jarName
	 * @return null if there is no solution launcher layout, otherwise the layout's disk number for the jar
	 */
	private Integer getDiskNumber(String jarName) {
		Integer retval = null;
		if (getSolutionLauncherLayout() != null) {
			retval = getSolutionLauncherLayout().getDiskNumber(jarName);
		}
		return retval;
	}
}
