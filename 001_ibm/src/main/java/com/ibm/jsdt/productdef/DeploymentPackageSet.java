/*
 * Gathers deployment package builders, one per jar-name key, from product models, deployables and
 * build tasks, and runs their builds in a fixed order. The add methods fill the builder map.
 * build() first walks a sorted snapshot of the map to number each builder and count those needing
 * a rebuild, and may ask the listener for input. It then builds each one in turn until a failure
 * or cancel ends the run. While a build runs, FileArray callbacks reach currBuilder and the
 * listener through this object, so those callbacks rely on build() having set both. In one-click
 * mode the constructor loads layout properties that steer where source jars are looked for.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.FileArrayListener;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.BuildTask;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Acts as its own Comparator over DeploymentPackageBuilder objects for getTreeSet, and as a
 * FileArrayListener whose callbacks are forwarded to the current builder and the build listener.
 */
public class DeploymentPackageSet implements java.util.Comparator, FileArrayListener {

   private static final String copyright = "(C) Copyright Example Holdings 2005. "; //$NON-NLS-1$
   /**
    * A relative name, so the constructor opens it from the process working directory. Besides the
    * two keys below, build() treats entries whose key starts with a lowercase jar name as
    * jar-to-disk-number mappings.
    */
   private final static String LAYOUT_PROPERTIES_FILE = "IRU_layout.properties";  //$NON-NLS-1$
   private final static String CD_LAYOUT_PROPERTY_KEY = "CDLocation";  //$NON-NLS-1$
   private final static String LAUNCH_LOCATION_PROPERTY_KEY = "LaunchLocation";

   /**
    * Result codes. IN_PROGRESS is the only negative value and marks a running build;
    * shouldContinue and fail both test for it.
    */
   public final static int IN_PROGRESS = -1;
   public final static int SUCCESS = 0;
   public final static int CANCELLED = 1;
   public final static int SOURCE_NOT_FOUND = 2;
   public final static int SOURCE_IO_ERROR = 3;
   public final static int TARGET_NOT_FOUND = 4;
   public final static int TARGET_IO_ERROR = 5;
   public final static int INVALID_STATE = 6;

   /**
    * Keyed by the jar name from ProductModel.getJarName, so adding the same model and locale twice
    * reuses one builder; size() counts this map.
    */
   private HashMap map;
   /**
    * Created lazily, and it only receives deployables whose group has at least one software item;
    * cancel() marks each of them as build-cancelled.
    */
   private Vector deployables;
   /**
    * Stays null unless the constructor ran in one-click mode; it is non-null even when loading
    * failed, just empty.
    */
   Properties layout = null;
   /**
    * Number of builders the last build() counted as unbuilt or marked replace, not the map size.
    */
   private int dpBuildTotal;
   /**
    * Set only while build() runs and reset to null at its end; operationComplete, percentChanged
    * and getSourcePath dereference it.
    */
   private DeploymentPackageBuilder currBuilder;
   private DeploymentPackageSetListener listener = null;
   /**
    * Cleared when the layout file fails to load or a builder has neither ordinal nor prompt
    * string; once false, every build() call returns INVALID_STATE.
    */
   private boolean canRun = true;
   private boolean cancelled = false;
   /**
    * Accumulated with OR across add(Deployable) calls, so once true it stays true.
    */
   private boolean hasRemote = false;
   private int result = SUCCESS;
   /**
    * First directory build() probes for sources; one-click mode swaps in the build images path
    * after a successful layout load.
    */
   private String currentSourcePath = BeanUtils.getSuitesDir();
   private JSDTMessage errorMsg = null;
   private IOException ioe = null;
   private Thread myThread;
   /**
    * Starts at 0, so a first getSourcePath call with lastPartNum 0 reports no change;
    * resetPrevPartNum sets -1 to force the next call to report one.
    */
   private int prevPartNum;

   /**
    * Both values are resolved lazily from the layout; a null means not yet resolved, so a result
    * that stays null is looked up again on every call.
    */
   private String cdLayoutValue;
   private String launchValue;

   /** This is a relative path *Below* the root for the individual tool splits. */
   public final static String DP_DIRECTORY = ("bin" + File.separator + "com" + File.separator + "ibm" + File.separator + "jsdt" + File.separator + "webserver" + File.separator + "tree"); //$NON-NLS-1$

   public DeploymentPackageSet() {
      map = new HashMap();

      if (MainManager.getMainManager().isOneClick()) {

         //check to see if I need to load the layout info for oneclick builds
         layout = new Properties();
         FileInputStream in = null;

         // If opening or loading fails, the message is shown and canRun is cleared.
         // currentSourcePath is only replaced after load succeeds.
         try {

            in = new FileInputStream(LAYOUT_PROPERTIES_FILE);
            layout.load(in);
            //If we have one click, point it to the right root directory
            currentSourcePath = MainManager.getMainManager().getBuildImagesPath();

         } catch (IOException ioe1) {

            errorMsg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                      "One Click Layout Properties Error",
                                                      "DeploymentPackageSet",
                                                      0,
                                                      new String[] {LAYOUT_PROPERTIES_FILE});

            MessageDisplayer.displayMessage(errorMsg);
            canRun = false;
         } finally {
            // Closes the stream whether loading succeeded or not; an exception from close is
            // ignored.
            if (in != null) {
               try {
                  in.close();
               } catch (IOException ioe2) {
               }
            }
         }
      }
   }

   public Properties getLayout() {

      return layout;
   }

   public synchronized DeploymentPackageBuilder add(ProductModel model, Locale locale, String srcDir) {

      String key = model.getJarName(locale, false, false, false);
      DeploymentPackageBuilder builder = (DeploymentPackageBuilder) map.get(key);

      // An existing builder is returned as is, so a different srcDir on a repeat call has no
      // effect.
      if (builder == null) {

         builder = new DeploymentPackageBuilder(this, key, model, locale, null, srcDir);

         // A builder with no ordinal and no prompt string is treated as missing from the media. It
         // is returned with RC SOURCE_NOT_FOUND but not stored in the map, so it takes no part in
         // later builds.
         if ((builder.getOrdinal() == null) &&
             (model.getPromptString(locale) == null)) {

            fail(SOURCE_NOT_FOUND, MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                  "Jar file Missing from CD",
                                                                  "DeploymentPackageSet",
                                                                  0));

            builder.setRC(SOURCE_NOT_FOUND);
            canRun = false;
         } else {

            map.put(key, builder);
         }
      }

      return (builder);
   }

   /**
    * Every list element must be a Deployable or the cast throws ClassCastException.
    */
   public synchronized void addAll(List dList) {

      Deployable deploy;
      for (Iterator it = dList.iterator(); it.hasNext(); ) {

         deploy = (Deployable) it.next();
         add(deploy);
      }
   }

   public synchronized void add(Deployable deploy) {
      Vector softwareItems = deploy.getGroup().getSoftware();
      Locale locale = deploy.getGroup().getLocale();

      // Groups with no software are neither recorded nor scanned, since the loop below runs zero
      // times.
      if (softwareItems.size() > 0) {

         if (deployables == null) {

            deployables = new Vector();
         }
         deployables.add(deploy);
      }

      for (int size = 0; size < softwareItems.size(); size++) {
         ProductModel p = (ProductModel) softwareItems.elementAt(size);

         String jarname;
         if (p.getDeploymentPackageName() != null) {
            jarname = p.getDeploymentPackageName();
         } else {
            jarname = p.getDescription().getResourceString("jar_name"); //$NON-NLS-1$
         }

         // Scans the file sets only until the first one that is not a user program. For example,
         // sets of [user, user] leave the flag false, while [user, non-user] set it on the second.
         Collection fileSets = p.getFileSets(locale);

         // Check to see if this is an IBM utilities package
         Iterator fileSetIterator = fileSets.iterator();
         boolean hasIBMUtilsPkg = false;
         while (fileSetIterator.hasNext() && !hasIBMUtilsPkg) {
            boolean userProgram = ((InstallFileSet) fileSetIterator.next()).isUserProgram();
            hasIBMUtilsPkg = !userProgram;
         }

         // Only these models get a builder, sourced from the build images path; a deployable's
         // remote-target flag is folded in only when one of its models qualifies.
         if (hasIBMUtilsPkg) {
            // Only add the DP to the list if it contains IBM Utils software
            add(p, locale, MainManager.getMainManager().getBuildImagesPath());
            hasRemote = hasRemote | deploy.hasRemoteTargets();
         }

      }
   }

   /**
    * The builder may be the unstored failure one from add(), in which case the settings below
    * never reach a build.
    */
   public void add(BuildTask t) {

      DeploymentPackageBuilder builder = add(t.getProductModel(),
                                             t.getLocale(t.getUserLocale()),
                                             t.getBuildImagesPath());
      builder.setSourceDir(t.getBuildRoot(), true);
      builder.setUserSourceDir(t.getUserProgramsRoot(), true);
      builder.setReplace(t.isReplace());
   }

   /**
    * Orders by ordinal, then unsplit before split, then jar name. A zero result makes a TreeSet
    * keep only one of the two builders.
    */
   public int compare(Object o1, Object o2) {

      int z = 0;
      DeploymentPackageBuilder builder1 = (DeploymentPackageBuilder) o1;
      DeploymentPackageBuilder builder2 = (DeploymentPackageBuilder) o2;

      String str1 = builder1.getOrdinal();
      String str2 = builder2.getOrdinal();

      // A null ordinal sorts before a non-null one; two null ordinals fall through to the tiebreak.
      if (str1 == null || str2 == null) {
         z = (str1 == null) ? ((str2 == null) ? 0 : -1) : 1;
      } else {
         try {
            // Numeric comparison puts "2" before "10", where plain string order would not. Any
            // non-integer, such as "1a", falls back to string order for that pair.
            z = new Integer(str1).compareTo(new Integer(str2));
         } catch (NumberFormatException nfe) {
            /* a number format exception is thrown when comparing two non integer ordinal values ex 2) ISS and 1a) W2K */
            z = str1.compareTo(str2);
         }
      }

      if (z == 0) {

         if (!builder1.isSplit() && builder2.isSplit()) {

            z = -1;

         } else if (builder1.isSplit() && !builder2.isSplit()) {

            z = 1;

         } else {

            z = builder1.getJarName().compareTo(builder2.getJarName());
         }
      }

      return z;
   }

   /**
    * Returns a fresh snapshot each call, so adding builders later does not change a set already
    * handed out.
    */
   public TreeSet getTreeSet() {

      TreeSet tree = new TreeSet(this);
      tree.addAll(map.values());

      return tree;
   }

   DeploymentPackageSetListener getListener() {

      return listener;
   }

   /**
    * Synchronized and guarded by the listener field, so a second call, including a reentrant one
    * from a listener callback, gets INVALID_STATE until this run clears the field.
    */
   public synchronized int build(DeploymentPackageSetListener listener) {

      if (canRun && this.listener == null) {

         // Resets per-run state; a cancel or failure from an earlier run would otherwise stop the
         // loop below at once.
         this.listener = listener;
         currBuilder = null;

         cancelled = false;
         result = IN_PROGRESS;
         ioe = null;
         errorMsg = null;

         TreeSet tree = getTreeSet();

         Iterator it = tree.iterator();
         DeploymentPackageBuilder builder;
         int totalCount = 0, index = 0, totalSources = 0;
         int rt = 0;
         boolean localeSearch;

         // Count how many deployment packages need to be built from the input source
         // and whether any input is required to build the deployment packages
         index = 1;
         // Numbers builders 1, 2, 3 in sorted order; percentChanged and getSourcePath report these
         // indexes.
         while (it.hasNext()) {
            builder = (DeploymentPackageBuilder) it.next();
            currBuilder = builder;
            builder.setIndex(index++);

            if (!builder.isBuilt() || builder.isReplace()) {
               // Need to rebuild the Deployment packages
               totalCount++;

               if (this.listener != null)
                  this.listener.setLastInstallFileNotFound(builder.getLastInstallFileNotFound());

               /* We only want to calculate the needInput parameter if we're on the Gui. If we're on the CLI, then
                * let's move forward without checking everything. */
               if (this.listener instanceof DeploymentPackageSetGui) {

                  // Probes for sources in order: current source path, the CD layout value, the
                  // CD's DP_DIRECTORY, then the peer disks named in the one-click layout. Each
                  // setSourceDir call returns whether that location was accepted.
                  if (!builder.setSourceDir(getCurrentSourcePath(), false)) {
                  
                     boolean foundCDorJar = false;

                     if (builder.setSourceDir(getCDLayoutValue(), false)) {

                        foundCDorJar = true;

                     } else if (builder.setSourceDir(getCDLayoutValue() + File.separator + DP_DIRECTORY, false)) {

                        foundCDorJar = true;

                     } else if (MainManager.getMainManager().isOneClick() && getLayout() != null && getLaunchLocationLayoutValue() != null) {

                        // Layout keys are matched against the lowercase jar name by prefix, so one
                        // jar name can match several keys.
                        String jarname = builder.getJarName().toLowerCase();
                        localeSearch = false;
                        File matchingJar = null;

                        File f[] = retrievePeerDiskDirectories(getLaunchLocationLayoutValue());

                        Properties layout = getLayout();
                        Enumeration propertiesKeys = layout.keys();

                        while (f != null && propertiesKeys.hasMoreElements() && !localeSearch) {

                           String key = (String) propertiesKeys.nextElement();

                           if (key.equals(jarname) || key.startsWith(jarname)) {

                              int disk;
                              try {
                                 // The value is taken as a 1-based disk number; non-numeric values
                                 // skip the key.
                                 disk = Integer.parseInt(layout.getProperty(key));
                              } catch (NumberFormatException nfe) {
                                 continue;
                              }

                              //Jars can sit in either the next disk, or the bin location, so go through both.
                              if (disk <= f.length) {
                                 // For disk 2 with sorted peers [disk1, disk2, disk3], this looks
                                 // in disk2's DP_DIRECTORY first, then in disk2 itself.
                                 matchingJar = new File((f[disk - 1].toString() + File.separator + DP_DIRECTORY + File.separator + key));
                              }

                              if (matchingJar == null || !matchingJar.exists()) {
                                 if (disk <= f.length) {
                                    matchingJar = new File((f[disk - 1].toString() + File.separator + key));
                                    if (matchingJar != null && matchingJar.exists()) {
                                       foundCDorJar = true;
                                    } else {
                                       // The scan stops at the first matching key whose jar is not
                                       // found, leaving foundCDorJar false. Hits keep the scan
                                       // going, so a later miss still overrides an earlier hit.
                                       localeSearch = true;
                                       foundCDorJar = false;
                                    }
                                 } else {
                                    localeSearch = true;
                                    foundCDorJar = false;
                                 }
                              } else {
                                 foundCDorJar = true;
                                 matchingJar = null;
                              }
                           }
                        }

                        //If we only have one disk, or the disks are named customly,
                        //we need to locale search.
                        if (f == null || f.length == 1 && !foundCDorJar) {

                           propertiesKeys = layout.keys();
                           localeSearch = false;

                           while (propertiesKeys.hasMoreElements() && !localeSearch) {

                              String key = (String) propertiesKeys.nextElement();

                              if (key.indexOf(".jar") != -1) {//prevents me from searching for version numbers in the layout.

                                 if (key.equals(jarname) || key.startsWith(jarname)) {
                                    // The fallback looks only under the launch location's
                                    // DP_DIRECTORY, not on the disks.
                                    matchingJar = new File((getLaunchLocationLayoutValue() +
                                                            File.separator +
                                                            DP_DIRECTORY +
                                                            File.separator +
                                                            key));

                                    if (matchingJar != null && matchingJar.exists()) {
                                       foundCDorJar = true;
                                    } else {
                                       foundCDorJar = false;
                                       localeSearch = true;
                                    }
                                 }
                              }
                           }
                        }
                     }

                  //If we didn't find the CD, or the jar, then the user needs to give input for this package
                  if (!foundCDorJar)
                     totalSources++;
                  }
               }
            }
         }

         // Kept for getDpBuildTotal so listeners can report progress against the rebuild count.
         dpBuildTotal = totalCount;

         // Only ask for input if more than one deployment package needs
         // building and at least one source could not be found.
         if (totalSources > 0 && totalCount > 1) {

            // The listener may call cancel() here, which the check below honors before any builder
            // runs.
            this.listener.inputNeeded(this,
                                      totalCount,
                                      totalSources);
         }

         // If the builds were not canceled by the previous
         // listener interaction continue with the builds.
         if (!isCancelled()) {

            it = tree.iterator();
            // Stops as soon as the run is cancelled or any non-success code or fail() call has
            // moved result off IN_PROGRESS, so the first failure ends the run.
            while (it.hasNext() && shouldContinue()) {

               // Build the current deployment package.
               currBuilder = (DeploymentPackageBuilder) it.next();

               // A builder's CANCELLED code also goes through cancel() so the deployables get
               // marked.
               if ((rt = currBuilder.build()) != SUCCESS) {

                  result = rt;

                  if (rt == CANCELLED)

                     cancel();
               }
            }
         }

         // If successful, then no error or warning occurred
         if (result == IN_PROGRESS)
            result = SUCCESS;

         if (this.listener != null)
            this.listener.operationComplete(this, result);

         // Clearing both lets the next build() pass its guard and makes getDpNumber and
         // getCurrentDpName report 0 and "".
         currBuilder = null;
         this.listener = null;

      } else {

         result = INVALID_STATE;
         // Uses the parameter, not the field, so the caller that was refused is the one notified.
         listener.operationComplete(this, result);
      }

      return (result);
   }

   /**
    * Only valid during build(): a CANCELLED code stops the whole set, and any other code is
    * recorded on the current builder.
    */
   public void operationComplete(FileArray fileArray, int rc) {

      if (rc == CANCELLED)

         cancel();
      else

         currBuilder.setRC(rc);
   }

   public void percentChanged(FileArray fileArray, int percent) {

      // The total passed is the map size, including builders that needed no rebuild, not
      // dpBuildTotal.
      listener.percentChanged(this,
                              currBuilder.getProductModel(),
                              currBuilder.getLocale(),
                              currBuilder.getIndex(),
                              size(),
                              percent);
   }

   public String getSourcePath(FileArray fileArray, int lastPartNum, int partNum) {

      // True when the part number differs from the previous call. For example, prev 1 then calls
      // with 1, 1, 2 give false, false, true.
      boolean changed = prevPartNum != lastPartNum;

      prevPartNum = lastPartNum;


      return listener.getSourcePath(this,
                                    currBuilder.getProductModel(),
                                    currBuilder.getLocale(),
                                    currBuilder.getIndex(),
                                    size(),
                                    fileArray,
                                    lastPartNum,
                                    partNum,
                                    changed);
   }

   public int size() {

      return map.size();
   }

   /**
    * Counts builders across the whole map, whether or not the last build() touched them.
    */
   public int getBuiltCount() {
      int count = 0;

      Collection col = map.values();
      DeploymentPackageBuilder b;

      for (Iterator it = col.iterator(); it.hasNext(); ) {

         b = (DeploymentPackageBuilder) it.next();
         if (b.isBuilt())
            count++;
      }

      return count;
   }

   public int getDpNumber() {

      // Index is the 1-based position assigned in build(), or 0 when no build is running.
      return currBuilder == null ? 0 : currBuilder.getIndex();
   }

   public String getCurrentDpName() {

      return currBuilder == null ? "" : currBuilder.getTitle();
   }

   public int getDpBuildTotal() {

      return dpBuildTotal;
   }

   public DeploymentPackageBuilder getCurrentBuilder() {

      return currBuilder;
   }

   public String getCDLayoutValue() {

      // Resolved once and cached unless it ends up null.
      if (cdLayoutValue == null) {

         Properties layoutProps;
         // See if we can get the property from the layout properties file
         layoutProps = getLayout();
         if (layoutProps != null)

            cdLayoutValue = layoutProps.getProperty(CD_LAYOUT_PROPERTY_KEY);
         else

            cdLayoutValue = null;


         // If there is no CDLocation property in the layout properties file
         // or the cdLocationValue property is not actually the correct drive
         if (!BeanUtils.isCdOrDvdDrive(cdLayoutValue)) {

            // Find the CD/DVD drive and update IRU_layout.properties with it.
            ArrayList drives = BeanUtils.getCdAndDvdDrives();
            // If the layout value is missing or not a CD/DVD drive, the first detected drive
            // replaces it and is written to the layout file under the JSDT root directory. With no
            // drives found, the old value is kept as is.
            if (!drives.isEmpty()) {

               // Take the 0th drive we found, since there should only be one
               cdLayoutValue = (String) drives.get(0);
               File file = new File(BeanUtils.getJsdtRootDirectory(), LAYOUT_PROPERTIES_FILE);
               BeanUtils.setProperty(file, CD_LAYOUT_PROPERTY_KEY, cdLayoutValue);

            }
         }


      }
      return cdLayoutValue;
   }

   public String getLaunchLocationLayoutValue() {

      // Null when there is no layout or no LaunchLocation key; build() then skips the peer-disk
      // search.
      if (launchValue == null) {

         Properties layoutProps;
         // See if we can get the property from the layout properties file
         layoutProps = getLayout();
         if (layoutProps != null)

            launchValue = layoutProps.getProperty(LAUNCH_LOCATION_PROPERTY_KEY);
         else

            launchValue = null;
      }
      return launchValue;
   }

   public boolean isBuilt() {

      // An empty map counts as built; the loop stops at the first unbuilt builder.
      boolean built = true;
      DeploymentPackageBuilder b;

      for (Iterator it = map.values().iterator(); it.hasNext(); ) {

         b = (DeploymentPackageBuilder) it.next();
         built &= b.isBuilt();
         if (!built) {

            break;
         }
      }

      return built;
   }

   public IOException getException() {

      return ioe;
   }

   public JSDTMessage getErrorMessage() {

      return errorMsg;
   }

   public void cancel() {

      // Sets both flags even when idle; a later build() resets them at its start.
      cancelled = true;
      result = CANCELLED;

      // Only with a builder running is it cancelled and every recorded deployable marked
      // BUILD_CANCELLED.
      if (currBuilder != null) {
         currBuilder.cancel();
         Vector devices = getDeployables();
         for (Iterator i = devices.iterator(); i.hasNext(); ) {
            Deployable device = (Deployable) i.next();
            device.setStatus(Deployable.BUILD_CANCELLED);
         }
      }
   }

   public void fail(int failRC, JSDTMessage msg) {

      // The first failure wins. For example, fail(SOURCE_NOT_FOUND) then fail(TARGET_IO_ERROR)
      // leaves result at 2, and once result is CANCELLED no failure replaces it.
      if (result == IN_PROGRESS || result == SUCCESS) {

         result = failRC;
         errorMsg = msg;
      }
   }

   public boolean isCancelled() {

      return cancelled;
   }

   public File[] retrievePeerDiskDirectories(String cdPath) {

      File[] f = null;
      File[] fs = null;

      try {

         File xf = new File(cdPath);
         File root = xf.getParentFile();
         // Siblings are listed only when cdPath itself names a "disk..." directory with an
         // existing parent; otherwise the result is null.
         if (xf.getName().startsWith("disk") && root != null && root.exists())
            f = root.listFiles(new FileFilter() {

               public boolean accept(File pathname) {

                  return pathname.getName().startsWith("disk") && pathname.isDirectory() ? true : false;
               }

            });

         // Sort the disk directories by their numeric suffix
         if (f != null) {

            ArrayList fList = new ArrayList(Arrays.asList(f));

            final int len = "disk".length();

            // Sorts by the numeric suffix, so disk10, disk2, disk1 become disk1, disk2, disk10. A
            // non-numeric suffix such as diskA throws inside the sort; the exception is logged and
            // null is returned.
            java.util.Collections.sort(fList, new Comparator() {

               public int compare(Object o1, Object o2) {
                  return (new Integer(Integer.parseInt(((File) o1).getName().substring(len))).compareTo(new Integer(Integer.parseInt(((File) o2).getName().substring(len)))));
               }

            });

            fs = (File[]) fList.toArray(new File[fList.size()]);
         }
      }

      catch (Exception e) {
         JSDTMessageLogger.logMessage("", e);
      }

      return (fs);
   }

   public int getResult() {

      return result;
   }

   public boolean shouldContinue() {

      // True only during an active, uncancelled run whose result has not been set by a failure.
      return !isCancelled() && getResult() == IN_PROGRESS;
   }

   public void resetPrevPartNum() {

      // -1 is never a real part number here, so the next getSourcePath call sees a change.
      prevPartNum = -1;
   }

   public String getCurrentSourcePath() {

      return currentSourcePath;
   }

   /**
    * Takes effect on the next build(), which probes this path first for each builder needing a
    * rebuild.
    */
   public void setCurrentSourcePath(String currentSourcePath) {

      this.currentSourcePath = currentSourcePath;
   }

   public Vector getDeployables() {

      // Never returns null, so cancel() can iterate even when no deployable was added.
      if (deployables == null) {
         deployables = new Vector();
      }
      return deployables;
   }

   /**
    * @return op - true if any of the Deployables have remote targets, else false.
    */
   public boolean hasRemoteTargets() {

      return hasRemote;
   }


}
