package com.ibm.jsdt.factory.packagebuilder;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.visitors.ValidVisitor;
import com.ibm.jsdt.main.MainManager;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * <p>Utility methods used by the package builder.</p>
 */
public class JSDTPackageBuilderUtils {
   private static final String RB_PREFIX = "DPB "; //$NON-NLS-1$
   private static final String DISK_STEM = "/disk"; //$NON-NLS-1$
   private static final String SOLUTION_LAUNCHER_STEM = "/bin/com/ibm/jsdt/webserver/tree"; //$NON-NLS-1$

   private static Vector<Exception> lastErrorVector = new Vector<Exception>();
   private static HashMap<String, String[]> binaryPathBranchesCache = new HashMap<String, String[]>();
   private static HashMap<String, String[]> sourcePathBranchesCache = new HashMap<String, String[]>();

   /**
    * Each accepted entry deletes its own children first through listFiles(this), so the tree is
    * emptied bottom-up. Symbolic links are not descended into; only the link itself is deleted.
    * The return value marks entries that could not be deleted, but callers ignore the array.
    */
   private static FileFilter delTreeFilter = new FileFilter() {
      public boolean accept(File file) {
         if (!BeanUtils.isSymbolicLink(file)) {
            file.listFiles(this);
         }
         return !file.delete();
      }
   };
   
   private static Properties solutionLauncherLayout = null;
   private static final String LAYOUT_FILE = "IRU_layout.properties"; //$NON-NLS-1$  
   private static boolean solutionLauncherLayoutErrorDisplayed = false;
   
   /**
    * <p>Default constructor.</p>
    */
   public JSDTPackageBuilderUtils() {
   }

   /**
    * <p>Find the entry for the specified key in the default resource
    * bundle and apply the arguments to the string.</p>
    * 
    * @param key  key to display the value of
    * @param args arguments
    * @return     formatted resource bundle string for the key
    */
   public static String format(String key, String[] args) {
      // Every single quote in the resource string becomes a literal quote for MessageFormat.
      // Quotes that are already doubled are first collapsed so they are not doubled twice: "it''s"
      // becomes "it's" and then "it''s". As a result, quoting cannot be used to escape braces in
      // these strings.
      return MessageFormat.format(getResourceString(key).replaceAll("''", "'").replaceAll("'", "''"), (Object[]) args); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * <p>Search through the resource bundles for a matching string entry.</p>
    * 
    * @param key the key to find
    * @return the resource value corresponding to <var>key</var>
    */
   public static String getResourceString(String key) {
      return ResourceStringManager.getUnformattedResourceString(key);
   }

   /**
    * <p>Get an array of the different tree branch extensions to search for
    * binaries. Results are cached per disk number and mode.</p>
    * 
    * @param diskNumber The disk number to search.
    * @param solutionLauncherMode Map solution launcher directories.
    * @return Array of branches to use for binaries.
    * @see #getSourcePathBranches
    */
   public static String[] getBinaryPathBranches(Integer diskNumber, boolean solutionLauncherMode) {
      // The key combines both inputs, for example "2_true". A null disk number gives "null_false".
      String key = diskNumber + "_" + solutionLauncherMode; //$NON-NLS-1$

      // The cached array itself is returned on every call, so callers must not modify it.
      String[] retval = binaryPathBranchesCache.get(key);
      if (retval == null) {
         Vector<String> diskPaths = new Vector<String>();
         diskPaths.add(""); //$NON-NLS-1$
         if (solutionLauncherMode) {
            diskPaths.add(SOLUTION_LAUNCHER_STEM);
         }
         if (diskNumber != null) {
            // Branch order sets search priority, because findFileArray stops at the first
            // directory that yields a match. For example, disk 2 in launcher mode gives "", the
            // launcher stem, "/../disk2", "/../disk2" plus the stem, "/disk2", and "/disk2" plus
            // the stem.
            diskPaths.add("/.." + DISK_STEM + diskNumber); //$NON-NLS-1$
            if (solutionLauncherMode) {
               diskPaths.add("/.." + DISK_STEM + diskNumber + SOLUTION_LAUNCHER_STEM); //$NON-NLS-1$
            }
            diskPaths.add(DISK_STEM + diskNumber);
            if (solutionLauncherMode) {
               diskPaths.add(DISK_STEM + diskNumber + SOLUTION_LAUNCHER_STEM);
            }
         }
         retval = diskPaths.toArray(new String[0]);
         binaryPathBranchesCache.put(key, retval);
      }
      return retval;
   }

   /**
    * <p>Get an array of the different tree branch extensions to search for
    * source files.</p>
    * 
    * @param appid The appid.
    * @param diskPrefix The disk prefix.
    * @param diskIndex The disk index.
    * @param actualIndex The index.
    * @return Array of branches to use for source.
    * @see #getBinaryPathBranches
    */
   public static String[] getSourcePathBranches(
         String appid, String diskPrefix,
         String diskIndex, int actualIndex) {
      String key = appid + "_" + diskPrefix //$NON-NLS-1$
                + "_" + diskIndex //$NON-NLS-1$
                + "_" + actualIndex; //$NON-NLS-1$

      String[] retval = sourcePathBranchesCache.get(key);
      if (retval == null) {
         ListSet<String> diskPaths = new ListSet<String>();
         diskPaths.add(""); //$NON-NLS-1$
         diskPaths.add("/" + appid); //$NON-NLS-1$
         if (diskPrefix != null) {
            diskPaths.add("/" + diskPrefix); //$NON-NLS-1$
            // Parent-relative branches are added only for disks after the first, whose search path
            // may point at a sibling disk directory.
            if (actualIndex > 0) {
               diskPaths.add("/../" + diskPrefix); //$NON-NLS-1$
            }
         }
         if (diskIndex != null) {
            diskPaths.add(DISK_STEM + diskIndex);
            if (actualIndex > 0) {
               diskPaths.add("/.." + DISK_STEM + diskIndex); //$NON-NLS-1$
            }
         }
         // The zero-based index is turned into a one-based disk number. With diskIndex "2" and
         // actualIndex 1, both this line and the diskIndex branch produce "/disk2".
         diskPaths.add(DISK_STEM + (actualIndex + 1));
         if (actualIndex > 0) {
            diskPaths.add("/.." + DISK_STEM + (actualIndex + 1)); //$NON-NLS-1$
         }
         retval = diskPaths.toArray(new String[0]);
         sourcePathBranchesCache.put(key, retval);
      }
      return retval;
   }

   /**
    * <p>Retrieve the file list description.</p>
    * 
    * @param pkg The software package with name and product specific data
    * @param list The file list to describe
    * @param index The zero-based index of the file list
    * @return The file list description.
    */
   public static String getFileListDescription(JSDTPackage pkg, FileList list, int index) {
      String description = list.getDescription();

      if (description == null) {
         // Disk types other than "CD" and "DVD" are treated as generic.
         int diskType = 0; // Generic
         if (list.getDiskType() != null) {
            if (list.getDiskType().equals("CD")) { //$NON-NLS-1$
               diskType = 1;
            } else if (list.getDiskType().equals("DVD")) { //$NON-NLS-1$
               diskType = 2;
            }
         }

         String diskIndex = null;
         if (list.getDiskIndex() != null) {
            diskIndex = list.getDiskIndex();
         } else {
            // Falls back to the one-based position: index 0 shows as disk "1".
            diskIndex = Integer.toString(index + 1);
         }

         String label = list.getDiskLabel(pkg.getOwningProduct());
         // The format is chosen before the label falls back to the application name, so the
         // fallback uses the prompt without a label.
         int formatIndex = label == null ? 0 : 1;
         if (label == null) {
            label = pkg.getAppName();
         }

         String[] diskTypes = {
            "Disk Type Generic", //$NON-NLS-1$
            "Disk Type CD", //$NON-NLS-1$
            "Disk Type DVD" //$NON-NLS-1$
         };

         String[] formats = {
            "Disk Prompt Without Label", //$NON-NLS-1$
            "Disk Prompt With Label" //$NON-NLS-1$
         };

         description = format(RB_PREFIX + formats[formatIndex],
             new String[] {
                getResourceString(RB_PREFIX + diskTypes[diskType]),
                diskIndex,
                label
             }
         );
         // The description is stored on the list, so later calls return it without rebuilding it.
         list.setDescription(description);
      }
      return description;
   }

   /**
    * <p>Determine if a package has any files from one or more distributions.</p>
    * 
    * @param pkg The software package with name and product specific data
    * @return Whether a software package is empty.
    */
   public static boolean isEmpty(JSDTPackage pkg) {
      boolean isEmpty = true;
      Iterator distributions = pkg.getDistributions().values().iterator();
      // Stops at the first list that has files. A package with no distributions or no lists counts
      // as empty.
      while (isEmpty && distributions.hasNext()) {
         Iterator lists = ((List) distributions.next()).iterator();
         while (isEmpty && lists.hasNext()) {
            isEmpty = ((FileList) lists.next()).getSize() == 0;
         }
      }
      return isEmpty;
   }

   /**
    * <p>Return information about a located file.</p>
    * 
    * @param gui The reference to our AbstractProgressInterface object.
    * @param jarPath The path to the jar file.
    * @param jarName The name of the jar file.
    * @param diskNumber The disk number to search.
    * @param solutionLauncherMode Map solution launcher directories.
    * @return The located file.
    */
   public static FileArray findFileArray(AbstractProgressInterface gui, String jarPath,
                                         String jarName, Integer diskNumber, boolean solutionLauncherMode) {
      FileArray fileArray = null;
      // A fresh vector is set for every search, so errors from earlier searches are not carried
      // over.
      setLastErrorVector(new Vector<Exception>());
      gui.updateDetails(jarPath);
      String[] diskPaths = getBinaryPathBranches(diskNumber, solutionLauncherMode);
      for (int i = 0; !gui.isCancelled() && (fileArray == null) && (i < diskPaths.length); i++) {
         String searchPath = jarPath + diskPaths[i];
         // Branches that are not directories are skipped without recording an error. Only searched
         // directories without a match add a FileNotFoundException.
         if (new File(searchPath).isDirectory()) {
            gui.updateDetails(searchPath);
            fileArray = FileArray.findFileArray(searchPath, jarName);
            if (fileArray == null) {
               getLastErrorVector().add(new FileNotFoundException(new File(searchPath, jarName).getAbsolutePath()));
            }
         }
      }
      if (fileArray == null) {
         // Resets the detail text when nothing is found. The result is also null if the search was
         // cancelled.
         gui.updateDetails(jarPath);
      }
      return fileArray;
   }

   /**
    * <p>Calculate the various match tokens for the location of a file list
    * under a specific directory.</p>
    * 
    * @param path The path to the file list.
    * @param distributions Maps collections of file lists to distribution IDs.
    * @param pkg The software package with name and product specific data
    * @param gui The AbstractProgressInterface object.
    * @param acceptRootWithoutValidation Whether to accept a root-only disk
    * without validating the checksum.
    * @param index The index.
    * @return The match tokens for the file list.
    */
   public static Set<MatchToken> getMatchTokens(String path,
                                      Map<String, List<FileList>> distributions,
                                      JSDTPackage pkg,
                                      AbstractProgressInterface gui,
                                      boolean acceptRootWithoutValidation,
                                      int index) {
      // The TreeSet orders tokens by MatchToken.compareTo. Two tokens with the same match,
      // distribution and directory count as one entry.
      Set<MatchToken> tokens = new TreeSet<MatchToken>();
      if (new File(path).isDirectory()) {
         Iterator distributionsIt = distributions.entrySet().iterator();
         while (!gui.isCancelled() && distributionsIt.hasNext()) {
            Map.Entry distribution = (Map.Entry) distributionsIt.next();
            // The index selects the same position in every distribution. Distributions with fewer
            // lists than index + 1 are skipped.
            if (((List) distribution.getValue()).size() > index) {
               FileList list = (FileList) ((List) distribution.getValue()).get(index);
               // A root-only list is searched only when its contents can be checked against a
               // checksum, file count or file size, or when the caller accepts it unchecked, or
               // when the interface is not interactive. Empty lists are never searched.
               if ((!list.isEmpty())
                && ((!list.isRootOnly())
                 || (acceptRootWithoutValidation)
                 || (!gui.isInteractive())
                 || (list.getDiskChecksum() != null)
                 || (list.getDiskFileCount() != null)
                 || (list.getDiskFileSize() != null)
                   )
                ) {
                  // Only the non-interactive mode wraps the whole disk search in an outer task.
                  // The matching endTask follows the loop.
                  if (!gui.isInteractive()) {
                     gui.startTask(format(RB_PREFIX + "Searching Disk Task", //$NON-NLS-1$
                                   new String[]{getFileListDescription(pkg, list, index)}),
                                   null, 0, true);
                  }

                  String[] paths = getSourcePathBranches(pkg.getAppID(),
                                                         list.getDiskPrefix(),
                                                         list.getDiskIndex(),
                                                         index);
                  for (int pathIndex = 0; !gui.isCancelled() && (pathIndex < paths.length); pathIndex++) {
                     File searchDir = new File(path + paths[pathIndex]).getAbsoluteFile();
                     if (searchDir.isDirectory()) {
                        ValidVisitor visitor = new ValidVisitor(gui);
                        gui.startTask(format(RB_PREFIX + "Search In String", //$NON-NLS-1$
                                     new String[] {searchDir.getAbsolutePath()}),
                                     null, 0, true);
                        list.accept(searchDir, visitor, true);
                        gui.endTask(visitor.isValid()
                                 ? format(RB_PREFIX + "Searching Disk Task Success", //$NON-NLS-1$
                                   new String[]{searchDir.getAbsolutePath()}) : null);
                        // This replaces the error vector for each searched directory, so after the
                        // call it holds only the errors from the last directory visited.
                        setLastErrorVector(visitor.getErrors());
                        if (!gui.isCancelled() && visitor.isValid()) {
                           tokens.add(new MatchToken(
                              visitor.getPercentMatch(),
                              visitor.getActualCount(),
                              visitor.getActualSize(),
                              distribution.getKey().toString(),
                              searchDir));
                        }
                     }
                  }
                  if (!gui.isInteractive()) {
                     gui.endTask(null);
                  }
               }
            }
         }
      }
      return tokens;
   }

   /**
    * <p>Delete a file or directory tree recursively.</p>
    * @param file The file to delete the tree of.
    * @return Whether the deltree was successful.
    */
   public static boolean deltree(File file) {
      // A null file reports failure, and a file that does not exist counts as already deleted.
      if (file == null) {
         return false;
      } else if (!file.exists()) {
         return true;
      }
      // Failures below this point are not reported directly. They surface when the directory still
      // has children and this delete fails.
      file.listFiles(delTreeFilter);
      return file.delete();
   }

   /**
    * <p>Create a JarOutputStream given a JSDTPackage object and a match token.</p>
    *
    * @param outputFile The location of the output jar
    * @param pkg The JSDTPackage used to construct the JarOutputStream
    * @param token Reference to the matchToken
    * @param tempBuild If this is a temporary build
    * @return The JarOutputStream based on the JSDTPackage and match token
    * @exception IOException if could not initialize the OutputStream.
    */
   public static JarOutputStream createJarOutputStream(
         File outputFile,
         JSDTPackage pkg,
         MatchToken token,
         boolean tempBuild) throws IOException {
      HashMap<String, String> addedProperties = new HashMap<String, String>();
      Manifest mf = null;
      if (pkg.isIBMJar()) {
            addedProperties.put("originator", "IBM"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      // The distribution attribute is written only for a non-empty ID.
      if ((token != null) && (token.distributionID != null) && !(token.distributionID.equals(""))) { //$NON-NLS-1$
          addedProperties.put("distribution", token.distributionID); //$NON-NLS-1$
      }
      String title = pkg.getAppID() + " " + (pkg.isUserProgramJar() ? "User Programs Deployment Package" : "Software Deployment Package"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      mf = (new BuildPropertiesAccessor()).getPopulatedManifestObject(title, addedProperties);
      if ((token != null) && (token.directory != null) && tempBuild) {
         // A trailing slash is appended so the stored value always names a directory.
         mf.getMainAttributes().put(new Attributes.Name("tempBuildSource"), BeanUtils.ensureTrailingSlash(token.directory.getAbsolutePath())); //$NON-NLS-1$
      }
      // The caller owns the returned stream and must close it.
      return new JarOutputStream(new FileOutputStream(outputFile), mf);
   }

   
   /**
    * Returns a Properties object containing the layout for the One Click.  
    * If the layout file is not found, this method may return null.
    * @return Properties object containing the layout for the one click, or null if not found.
    */
   public static Properties getSolutionLauncherLayout() {
      // The layout is read only in one-click mode. LAYOUT_FILE is a relative name, so it is
      // resolved against the working directory.
      if (solutionLauncherLayout == null && MainManager.getMainManager() != null && MainManager.getMainManager().isOneClick()) {
         FileInputStream layoutIn = null;
         try {
            solutionLauncherLayout = new Properties();
            layoutIn = new FileInputStream(LAYOUT_FILE);
            solutionLauncherLayout.load(layoutIn);
         } catch (IOException ioe) {
            // Resetting to null makes the next call try the load again. The flag below keeps the
            // error message to one display per run.
            solutionLauncherLayout = null; //failed to read the file
            if(!solutionLauncherLayoutErrorDisplayed) {
               solutionLauncherLayoutErrorDisplayed = true;
               JSDTMessage errorMsg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "One Click Layout Properties Error", "PackageBuilderUtils", 0, new String[]{LAYOUT_FILE}); //$NON-NLS-1$ //$NON-NLS-2$
               MessageDisplayer.displayMessage(errorMsg);
            }
         } finally {
            if (layoutIn != null) {
               try {
                  layoutIn.close();
               } catch (IOException closeEx) {
                  // nothing more can be done here
               }
            }
         }
      }
      return solutionLauncherLayout;
   }
   
   /**
    * @param lastErrorVector the lastErrorVector to set
    */
   public static void setLastErrorVector(Vector<Exception> lastErrorVector) {
      // The vector is replaced rather than cleared, so a vector obtained earlier keeps its
      // contents.
      JSDTPackageBuilderUtils.lastErrorVector = lastErrorVector;
   }

   /**
    * @return the lastErrorVector
    */
   public static Vector<Exception> getLastErrorVector() {
      return lastErrorVector;
   }

   /**
    * <p>Token of a matching distribution.</p>
    */
   public static class MatchToken implements Comparable<Object> {
      public double match;
      public String distributionID;
      public File directory;
      public long size;
      public long count;

      /**
       * <p>Prepare a match token.</p>
       * 
       * @param match The comparison match percentage.
       * @param count The actual Jar entry count.
       * @param size The actual Jar size.
       * @param distributionID The distribution string.
       * @param directory The path to the match.
       */
      public MatchToken(double match, long count, long size, String distributionID, File directory) {
         this.match = match;
         this.distributionID = distributionID;
         this.directory = directory;
         this.size = size;
         this.count = count;
      }

      /**
       * <p>Compare if instance of <code>MatchToken</code>, else compare
       *  the hash codes.</p>
       *
       * @param o The input MatchToken
       * @return int less than, greater than, or equal
       */
      public int compareTo(Object o) {
         int retval = 0;
         if (o instanceof MatchToken) {
            MatchToken m = (MatchToken) o; 
            // Tokens with a higher match sort first, so the first element of a TreeSet of tokens
            // is the best match. Equal matches fall back to the distribution ID and then the
            // directory, and a null in either field throws here.
            if (m.match - this.match < 0) {
               retval = -1;
            } else if (m.match - this.match > 0) {
               retval = 1;
            } else {
               int dist = this.distributionID.compareTo(m.distributionID);
               if (dist != 0) {
                  retval = dist;
               } else {
                  retval = this.directory.compareTo(m.directory);
               }
            }
         } else {
            retval = this.hashCode() - o.hashCode();
         }
         return retval;
      }
   }
}
