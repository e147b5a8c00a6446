package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.JsdtTask;

import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Builds one deployment package.
 */
public class DeploymentPackageBuilder {
  private static final String copyright =
    "(C) Copyright Sample Vendor 2005. ";

  private DeploymentPackageSet dps;
  private ProductModel pm;
  private Locale loc;
  private String targetDir;
  private String sourceDir;
  private String userSourceDir;
  private String jarName;
  private String ordinal;
  private int index = 0;
  private int rc = DeploymentPackageSet.SUCCESS;
  private FileArray fa;
  private FileArray userFa;
  private InstallFileSet ifs;
  private InstallFileSet userIfs;
  private boolean replace = false;
  private boolean split = false;
  private String lastInstallFileNotFound = null;
  /*
   * Variables for progress
   */
  private int totalFiles;
  private int filesDone;
  private int percent;
  private int percentPerFile;
  private long fileSize;
  private long bytesDone;

  /**
   * Constructor
   * @param dpSet
   * @param dpName
   * @param pm
   * @param loc
   * @param sourcePath - may be null
   * @param targetDir
   */
  public DeploymentPackageBuilder(DeploymentPackageSet dpSet,
                                  String dpName,
                                  ProductModel pm,
                                  Locale loc,
                                  String sourcePath,
                                  String targetDir) {
    this.dps = dpSet;
    this.jarName = dpName;
    this.pm = pm;
    this.loc = loc;
    this.targetDir = targetDir;

    this.userFa = null;
    this.fa = null;
    this.userIfs = null;
    this.ifs = null;

    pm.setBuildLocation(new File(targetDir));
    MainManager.getMainManager().getBuildInformationManager().addToProductImagePath(targetDir);

    if (dpSet.getLayout() != null) {
      String defaultKey = dpName.toLowerCase();
      String key = defaultKey;
      for (Enumeration e = dpSet.getLayout().keys(); e.hasMoreElements(); ) {
       String candidate = (String)e.nextElement();
       // The layout key is the lowercased package name, either exactly or as part 1 of a split jar
       // (prefix "name.1."). The first matching key wins.
       if (defaultKey.equals(candidate) || candidate.startsWith(defaultKey + ".1.")) {
         if (candidate.startsWith(defaultKey + ".1.")) {
           this.setSplit(true);
         }
         key = candidate;
         break;
       }
      }
      this.ordinal = dpSet.getLayout().getProperty(key);

      // see if this product is in the layout file, but the jar is not really on the CD.
      if (this.ordinal == null) {
        // only report the missing jar when there is no prompt string
        if (pm.getPromptString(loc) == null) {
          this.displayMissingJarFileError(dpName, pm);
        }
        this.ordinal = null;
      }
    }
    else
      ordinal = dpName;

    // A null sourcePath leaves every source unset, so build() has to find or ask for one.
    if (sourcePath != null) {
      // will set fa or ifs if found at sourcePath
      setSourceDir(sourcePath, false);
    }
  }

  /**
   * Create error message dialog for case where jar is not present in the image.
   * @param jar the jar file name
   * @param pm the product model
   */
  private void displayMissingJarFileError (String jar, ProductModel pm) {
    // The whole set is cancelled before the dialog is shown.
    dps.cancel();
    String arg[] = {jar, pm.getDescription().getName()};
    String message = MainManager.getMainManager().getResourceString ("Jar file Missing from CD", arg);
    Dimension size = new Dimension(450, 200);
    MultiLineLabel errMsg = new MultiLineLabel(message);
    errMsg.setPreferredWidth(size.width - 20 - 50);
    errMsg.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    JScrollPane errPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    errPane.setViewportView(errMsg);
    errPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
    errPane.setBorder(new EmptyBorder(0, 0, 0, 0));
    JSDTOptionPane.showMessageDialog(MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog(),
                                     errPane,
                                     MainManager.getMainManager().getResourceString("Jar not found title"),
                                     size,
                                     JOptionPane.ERROR_MESSAGE);
    JSDTMessageLogger.logMessage(message);
  }

  /**
   * Specify the number of FileArray or InstallFile objects
   * in this deployment package.
   * Used to compute percent complete.
   * @param count
   */
  public void setTotalFiles(int count) {
    totalFiles = count;
    // This uses integer division. Three files give 33 per file, and 150 files give 0, which is why
    // updateProgress switches formula for large counts.
    if (count != 0)
      percentPerFile = (100 / count);
  }

  /**
   * @return true if image has been built
   */
  public boolean isBuilt() {

    // When the deployer is running only the software image matters
    if ( MainManager.getMainManager().isDeployerRunning() )
    {
      // Return true if image has been built
      return ( pm.isSoftwareImageBuilt( loc ) );
    }


    // Otherwise every source that is set must have been built
    if ((sourceDir == null || pm.isSoftwareImageBuilt(loc)) &&
        (userSourceDir == null || pm.isUserBuilt(loc))
       ) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * @return true if source dir is set
   */
  public boolean hasSource() {
    // A source counts if either a cached file array or a validated install file set is held.
    return this.fa != null || this.ifs != null;
  }

  /**
   * @return true if user source dir is set
   */
  public boolean hasUserSource() {
    return this.userFa != null || this.userIfs != null;
  }

  /**
   * Saves dir as the sourceDir; if it is an existing directory,
   * looks there for a cached FileArray or else a valid InstallFileSet.
   * @param dir
   * @param strict - passed on to the source validation
   * @return true if a source was found
   */
  boolean setSourceDir(String dir, boolean strict) {

    // ifs is always cleared, so a stale install file set never survives a new directory.
    this.sourceDir = dir;
    ifs = null;
    if (dir != null) {
      File fdir = new File(dir);
      if (fdir.exists() && fdir.isDirectory()) {
        // look for a cached FileArray for this directory
        fa = FileArray.findFileArray(targetDir, jarName, dir);

        // but first check to make sure it isn't invalid.
        if ((fa != null) && !fa.isSourceValid(dir)) {
          fa = null;
        }

        if (fa == null) {
          // we didn't find a cached FileArray, so treat this like a never-before-seen cd
          ifs = pm.getInstallFileSet(loc, false);
          // check that all required files are present
          if (!ifs.validateSource(new File(dir), loc, strict)) {
          setLastInstallFileNotFound(ifs.getLastFileNotFound());
            ifs = null;
          }
        }
      } else {
        fa = null;
      }
    } else {
      fa = null;
    }
    return hasSource();
  }

  /**
   * @return the last install file that was not found, if any
   */
  public String getLastInstallFileNotFound() {
    return lastInstallFileNotFound;
  }

  protected void setLastInstallFileNotFound(String lastFailError) {
    lastInstallFileNotFound = lastFailError;
  }

  /**
   * If user programs exist, saves dir as the userSourceDir; if it is an
   * existing directory, looks there for a cached FileArray or else a
   * valid InstallFileSet.
   * @param dir
   * @param strict - passed on to the source validation
   * @return true if a user source was found
   */
  boolean setUserSourceDir(String dir, boolean strict) {
    // Without user programs, all user sources are cleared so hasUserSource returns false.
    if (pm.doUserProgramsExist(loc)) {
      this.userSourceDir = dir;
      userIfs = null;
      if (dir != null) {
        File fdir = new File(dir);
        if (fdir.exists() && fdir.isDirectory()) {
          // look for a cached FileArray for the user jar
          userFa = FileArray.findFileArray(targetDir, pm.getJarName(loc, true, false, false));

          // make sure the source isn't invalid.
          if ((userFa != null) && !userFa.isSourceValid(dir)) {
            userFa = null;
          }

          if (userFa == null) {
          // we didn't find a cached FileArray, so treat this like a never-before-seen cd
            // check that all required files are present
            userIfs = pm.getInstallFileSet(loc, true);
            // A valid user set is kept. On failure, the missing file is recorded and the set is
            // dropped.
            if (userIfs.validateSource(new File(dir), loc, strict)) {
          } else {
              setLastInstallFileNotFound(userIfs.getLastFileNotFound());
            userIfs = null;
          }
          }
        } else
          userFa = null;
      } else
        userFa = null;
    } else {
      this.userSourceDir = null;
      userIfs = null;
      userFa = null;
    }
    return hasUserSource();
  }

  /**
   * @return the locale
   */
  public Locale getLocale() {
    return this.loc;
  }

  /**
   * @return the product model
   */
  public ProductModel getProductModel() {
    return this.pm;
  }

  /**
   * @return the index
   */
  public int getIndex() {
    return this.index;
  }

  /**
   * Set the index
   * @param i
   */
  public void setIndex(int i) {
    index = i;
  }

  /**
   * @return the return code
   */
  public int getRC() {
    return this.rc;
  }

  /**
   * Stops this build.
   */
  public void cancel() {
    // rc 1 is what build() returns after a cancel. Only the main file array copy is told to stop.
    this.setRC(DeploymentPackageSet.CANCELLED);
    if (this.fa != null)
      this.fa.cancel();
  }

  /**
   * Set the return code
   * @param rc
   */
  public void setRC(int rc) {
    this.rc = rc;
  }

  /**
   * @return the title; pm desc followed by locale desc
   */
  public String getTitle() {
    StringBuffer sb = new StringBuffer().append(pm.getDescription().getName());
    // The locale name is given in the default locale's language, e.g. "Name - English (United
    // States)".
    sb.append(" - ").append(this.loc.getDisplayName());
    return sb.toString();
  }

  /**
   * @return the jar name
   */
  public String getJarName() {
    return jarName;
  }

  /**
   * @return the ordinal
   */
  public String getOrdinal() {
    return this.ordinal;
  }

  /**
   * @param rep - true if replacing an existing build
   */
  public void setReplace(boolean rep) {
    this.replace = rep;
  }

  /**
   * @return true if replacing an existing build
   */
  public boolean isReplace() {
    return replace;
  }

  /**
   * Builds the package, asking for a source path when none is usable.
   * @return the return code
   */
  protected int build() {

    this.rc = DeploymentPackageSet.SUCCESS;
    String newSourceDir = null;

    // A package already built and not being replaced only reports 100% to the listener; nothing is
    // copied.
    if (isBuilt() && !isReplace()) {
      dps.getListener().percentChanged(dps, pm, loc, this.index, dps.size(), 100);
    } else {
      boolean firstTime = true;
      boolean built = false;
      String currCDPath = this.dps.getCurrentDpName();
      int stuck = 0;
      int numRetries = 0;
      // The loop ends when the set stops or the image is built. In replace mode it also needs one
      // copy or build in this run, because isBuilt is already true from the earlier build.
      while (dps.shouldContinue() &&
              (!isBuilt() || (built == false && isReplace()))) {

        /* Give up after three passes on the same deployment package */
        if (this.dps.getCurrentDpName().equals(currCDPath)) {
          // stuck counts passes while the current package name is unchanged. Because asking the
          // user for a path resets it to 0, failure only follows three passes in a row with no
          // prompt.
          if (++stuck > 2) {
            doDeploymentPackageBuildFailed();
            built = false;
            break;
          }
        } else {
          stuck = 0;
        }

        // The previous part number is reset before each copy or build so part numbering restarts
        // for every source. The sources are handled in this order: cached package files, cached
        // user files, then install file sets.
        if (fa != null) {
          // reset the previous part number
          dps.resetPrevPartNum();
          dps.getListener().percentChanged(dps, pm, loc, this.index, dps.size(), 0);
          // Falls back to the set's current source path when no sourceDir has been saved.
          fa.copyAllFiles(dps, (sourceDir != null ? sourceDir : this.dps.getCurrentSourcePath()));

          built = true;
        }

        if (userFa != null) {
          // reset the previous part number
          dps.resetPrevPartNum();
          dps.getListener().percentChanged(dps, pm, loc, this.index, dps.size(), 0);
          userFa.copyAllFiles(dps, this.dps.getCurrentSourcePath());

          built = true;
        }

        if (ifs != null || userIfs != null) {
          File fdir = null;
          File udir = null;
          if (sourceDir != null)
            fdir = new File(sourceDir);
          if (userSourceDir != null)
            udir = new File(userSourceDir);

          // reset the previous part number
          dps.resetPrevPartNum();
          this.pm.build(fdir, udir, isReplace(), loc, this);
          built = true;
        }

        // true while no usable source has been found in this pass
        boolean needSource = true;
        // Automatic probes use non-strict validation and run in this order: the current path,
        // then, in one-click mode only, its DP_DIRECTORY, the CD layout value, the CD layout value
        // plus DP_DIRECTORY, the peer disk directories, and finally the launch location plus
        // DP_DIRECTORY.
        if (!built) {
          if (dps.getCurrentSourcePath() != null)
          {
            if (setSourceDir(dps.getCurrentSourcePath(), false)) {
              needSource = false;
            }
            else if (MainManager.getMainManager().isOneClick()) {
              newSourceDir = dps.getCurrentSourcePath() + File.separator + dps.DP_DIRECTORY;
              if (setSourceDir(newSourceDir, false)) {
                dps.setCurrentSourcePath(dps.getCurrentSourcePath() + File.separator + dps.DP_DIRECTORY);
                needSource = false;
              }
              else {
                newSourceDir = dps.getCDLayoutValue() + File.separator;

                if (setSourceDir(newSourceDir, false)) {
                  dps.setCurrentSourcePath(dps.getCDLayoutValue() + File.separator);
                  needSource = false;
                }
                else
                {
                  newSourceDir = dps.getCDLayoutValue() + File.separator + dps.DP_DIRECTORY;

                  if (setSourceDir(newSourceDir, false)) {
                    dps.setCurrentSourcePath(dps.getCDLayoutValue() + File.separator + dps.DP_DIRECTORY);
                    needSource = false;
                  }
                  // Look for the package in the peer disk directories named in the layout
                  else if (dps.getLaunchLocationLayoutValue() != null)
                  {
                    String path = null;
                    String partJar = null;
                    String partialJar = dps.getLaunchLocationLayoutValue();
                    boolean searching = true;
                    File[] dirs = dps.retrievePeerDiskDirectories(partialJar);
                    if (dirs != null) {
                      // need to determine what jar this is part of
                      // look in the layout file and get the subdirectory
                      // that contains the first part of the split jar
                      // ie 'wps.1.5'
                      String prop = null;
                      int propval = 0;
                      Properties layout = dps.getLayout();
                      File checkFile = null;
                      for (Enumeration e = layout.keys(); e.hasMoreElements() && searching;) {
                        prop = (String)e.nextElement();
                        String defaultKey = getJarName().toLowerCase();

                        if (prop.equals(defaultKey) || prop.startsWith(defaultKey + ".")) {
                          // a dot after "jar" marks one part of a split jar
                          int pos = prop.indexOf(".", prop.indexOf("jar"));
                          if (pos == -1) {
                            // The layout value is a 1-based disk number: 2 selects dirs[1]. The
                            // DP_DIRECTORY under that disk is checked first, then the disk root.
                            propval = Integer.parseInt(layout.getProperty(prop));
                            if (propval <= dirs.length) {
                              path = dirs[propval - 1].toString() + File.separator + dps.DP_DIRECTORY;
                              checkFile = new File(path + File.separator + prop);
                              if (checkFile == null || !checkFile.exists()) {
                                path = dirs[propval - 1].toString();
                                checkFile = new File (path + File.separator + prop);
                              }
                              if ((checkFile != null) && (checkFile.exists())) {
                                if (setSourceDir(path, false)) {
                                  // Set the currentSourcePath to the file directory
                                  // that corresponds to the part that was entered
                                  dps.setCurrentSourcePath(path);
                                  needSource = false;
                                  searching = false;
                                }
                              }
                            }
                          } else {
                            // We have a split field
                            // need to search for the remaining part keys in the layout file
                            String base = defaultKey;
                            String [] partArray = null;
                            boolean failedToFind = false;

                            // each key contains the part number, ie wps.2.5,
                            // the last value is the number of parts in the split field.
                            // the value associated with the key is the number
                            // of the disk directory holding that part.
                            propval = Integer.parseInt(layout.getProperty(prop));

                            // build up an array of the part names
                            // so we can check for each file
                            try {
                              // Only the last character is read as the part count. "wps.2.5" gives
                              // 5 parts, named wps.1.5 through wps.5.5. If that character is not a
                              // digit, the whole layout scan stops.
                              int last = Integer.parseInt(prop.substring(prop.length() -1));
                              partArray = new String[last];
                              for (int i = 1; i <= last; i++) {
                                String build = base +"." + i + "." + last;
                                partArray[i - 1] = build;
                              }

                            } catch (NumberFormatException nfe) {
                              failedToFind = true;
                              break;
                            }

                            // search the partArray contents for the partial filename
                            for (int i = 0; i < partArray.length && !failedToFind; i++) {
                              try {
                                // Every part must be listed in the layout and present in its
                                // disk's DP_DIRECTORY. The first missing part ends the search with
                                // a source still needed.
                                propval = Integer.parseInt(layout.getProperty(partArray[i]));
                              } catch (NumberFormatException nfe) {
                                // we can't find the file in the layout file, so we
                                // have failed to find the right part number file
                                failedToFind = true;
                                continue;
                              }

                              // try to check for the part file at the specified location
                              if (propval <= dirs.length) {
                                path = dirs[propval - 1].toString() + File.separator + dps.DP_DIRECTORY;
                                checkFile = new File(path + File.separator + partArray[i]);
                              }

                              if ((checkFile != null) && (checkFile.exists())) {
                                // we found the file in the specified location
                                failedToFind = false;
                                // The directory holding part 1 becomes the source directory for
                                // the whole split jar.
                                if (checkFile.getName().indexOf(".1.") != -1)
                                  partJar = path;
                                // Cleared so that a later part whose disk number is out of range
                                // cannot pass on the previous part's file.
                                checkFile = null;
                              } else {
                                failedToFind = true;
                                needSource = true;
                                searching = false;
                                continue;
                              }
                            }

                            if (!failedToFind) {
                              setSourceDir(partJar, false);
                              dps.setCurrentSourcePath(partJar);
                              needSource = false;
                              searching = false;
                            }
                          }
                        }
                      }
                    }
                    // otherwise try the deployment package directory under the launch location
                    newSourceDir = dps.getLaunchLocationLayoutValue() + File.separator + dps.DP_DIRECTORY;

                    // The launch location is only tried if the peer disk search found nothing.
                    if (needSource && setSourceDir(newSourceDir, false)) {
                      dps.setCurrentSourcePath(newSourceDir);
                      needSource = false;
                    }
                  }
                }
              }
            }
          }

          if (needSource) {
            // firstTime is true only for the first prompt of this build. A null or empty answer
            // changes nothing, so the loop asks again while the set continues.
            newSourceDir = dps.getListener().getSourcePath(dps, pm, loc, this.index, dps.size(), firstTime);
            firstTime = false;
            numRetries++;
            stuck = 0;

            if (newSourceDir != null && newSourceDir.length() != 0) {
              this.dps.setCurrentSourcePath(newSourceDir);
              // A path the user enters is validated strictly, unlike the automatic probes.
              if (!setSourceDir(newSourceDir, true)) {
                // in one-click mode also try the deployment package directory below it
                if (MainManager.getMainManager().isOneClick())
                {
                  // In one-click mode a failed entry is retried one level down, at its
                  // DP_DIRECTORY.
                  if (newSourceDir != null)
                    newSourceDir = newSourceDir + File.separator + dps.DP_DIRECTORY;

                  dps.setCurrentSourcePath(newSourceDir);

                  setSourceDir(newSourceDir, true);
                }
              }
            }
          }
        }
      }
    }

    return rc;
  }

  /**
   * @return true if build is cancelled
   */
  public boolean isBuildCancelled() {
    return this.dps.isCancelled();
  }

  /**
   * Called when a build starts
   */
  public void buildStarted(ProductModel pm, Locale loc, int totalFiles) {
    // Progress counters are not reset when the set has been cancelled.
    if (!isBuildCancelled()) {
      percent = 0;
      filesDone = 0;
      bytesDone = fileSize = 0;
      setTotalFiles(totalFiles);
      dps.getListener().percentChanged(dps, pm, loc, this.index, dps.size(), 0);
    }
  }

  /**
   * Set the fileSize for the next file.
   */
  public void setFileSize(ProductModel pm, Locale loc, boolean firstBuild, long sizeInBytes) {
    fileSize = sizeInBytes;
  }

  /**
   * Updates percent complete if necessary
   */
  private void updateProgress() {
    if (totalFiles != 0) {
      int newpercent;
      // if huge number of files, rely solely on filesDone and totalFiles for percent
      if (totalFiles > 100)
        newpercent = 100 * filesDone / totalFiles;
      else {
        newpercent = percentPerFile * filesDone;
        if (fileSize != 0)
          newpercent += (int) (percentPerFile * bytesDone / fileSize);
      }
      // Percent only ever rises, and an unchanged value is not reported again.
      if (percent < newpercent) {
        percent = newpercent;
        dps.getListener().percentChanged(dps, pm, loc, this.index, dps.size(), percent);
      }
    }
  }

  /**
   * Progress: bytes copied
   */
  public void updateByteCount(ProductModel pm, Locale loc, boolean fullBuild, int byteCount) {
    // Byte counts are ignored once there are 100 or more files.
    if (!isBuildCancelled() && totalFiles < 100) {
      bytesDone += byteCount;
      updateProgress();
    }
  }

  /**
   * Progress: files copied
   */
  public void updateFileCount(ProductModel pm, Locale loc, boolean fullBuild, int fileCount) {
    if (!isBuildCancelled()) {
      filesDone += fileCount;
      // totalFiles grows to match filesDone so the file-ratio formula never goes past 100%.
      // bytesDone restarts because a new file begins.
      if (filesDone > totalFiles)
        totalFiles = filesDone;
      bytesDone = 0L;
      updateProgress();
    }
  }

  /**
   * Called when a build completes
   */
  public void buildCompleted(ProductModel pm, Locale loc) {
    /* Add the ProductImagePath to our Product Image List, as necessary */
    MainManager.getMainManager().getBuildInformationManager().addToProductImagePath(pm.getBuildLocation().getPath());
  }

  /**
   * Called when a build fails
   */
  public void buildError(ProductModel pm, Locale loc,
                            JSDTMessage jsdtMsg,
                            Exception exception) {
    // A message takes precedence and fails the set with code 3. An exception alone is only logged.
    // In every case the current task is marked finished and failed.
    if (jsdtMsg != null)
      dps.fail(3, jsdtMsg);
    else if (exception != null)
    {
      JSDTMessageLogger.logMessage(125,
              MainManager.getMainManager().getTaskManager().displayOutput(),
              false,
              pm.getBeanId() + ":" + loc + ":" + pm.getDescription().getOs() + "\n" +
               exception.getMessage());
    }

    JsdtTask jutil = MainManager.getMainManager().getCurrentTask();
    jutil.setBuildFinished( true );
    jutil.setTaskFailed();
  }

  /**
   * Wrapper method for DeploymentPackageSet.fail(int, JSDTMessage)
   */
  private void doDeploymentPackageBuildFailed()
  {
    JSDTMessage jsdtMsg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                         "genericFileCopyError",
                                                         "DeploymentPackageBuilder",
                                                         49,
                                                         new String[]{"IRU_DeploymentWizard.log"} );
    // This uses the same failure code 3 as buildError.
    dps.fail(3, jsdtMsg);
  }
  
  /**
   * Method isSplit returns the split.
   * @return boolean
   */
  public boolean isSplit() {
    return split;
  }

  /**
   * Sets the split.
   * @param split The split to set
   */
  private void setSplit(boolean split) {
    this.split = split;
  }

}
