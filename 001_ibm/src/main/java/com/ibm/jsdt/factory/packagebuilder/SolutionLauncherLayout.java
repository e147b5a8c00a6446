package com.ibm.jsdt.factory.packagebuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class encapsulates the logic for tracking the split status and disk
 * number of files as they are read out by the SolutionLauncherLayoutReader
 * class. It also provides an interface to query the layout after it has
 * been read.
 */
 public class SolutionLauncherLayout
 {

     private static final String copyright =
       "(C) Copyright IBM Corporation 2007.";
     
     /**
      * The cache of jar file names to disk numbers.
      */
     private HashMap diskNumberCache;
     
     /**
      * The cache of jar file names to split indicators.
      */
     private HashMap splitCache;
     
     /**
      * Creates a solution launcher layout based on the specified
      * Properties file.
      * 
      * @param solutionLauncherLayout (i.e. layout file read in SolutionLauncherLayoutReader)
      */
     public SolutionLauncherLayout(Properties solutionLauncherLayout)
     {
         
         diskNumberCache = null;
         splitCache = null; 
         
         diskNumberCache = new HashMap();
         splitCache = new HashMap();
         
         // A null layout leaves both caches empty, so every lookup returns null.
         if (solutionLauncherLayout != null)
         {
        	 
	         // Matches only the first chunk of a split jar. For example, "app.jar.1.3" yields the
	         // root "app.jar", while "app.jar" or "app.jar.2.3" do not match.
	         Pattern firstJarPattern = Pattern.compile("^(.*\\.jar)\\.1\\.[0-9]+$");
	         Matcher firstJarMatcher = null;
	         
	         Integer diskNumber = null;
	         String jarName = null;
	         String rootJarName = null;
	         
	         Iterator i = solutionLauncherLayout.keySet().iterator();
	         
	         // initialize our disk number cache with everything in the layout
	         // this will include the full name of each non-split jar file and
	         // the root name of each split jar file. 
	         while(i.hasNext())
	         {
	             jarName = i.next().toString();
	             
	             // Continue processing even if an exception occurs.
	             try 
	             {
	                 // A missing or non-numeric value is swallowed and cached as null, so
	                 // getDiskNumber returns the same null as for an unknown name.
	                 diskNumber = new Integer(solutionLauncherLayout.getProperty(jarName).toString());
	             }
	             catch(Exception e)
	             {
	                 // Swallow this.
	                 diskNumber = null;
	             }
	             
	             diskNumberCache.put(jarName, diskNumber);

	             // deal with split jar file...
	             firstJarMatcher = firstJarPattern.matcher(jarName);

	             // special handling for the first member of a split jar... 
	             // add the root jar name and register it as split.
	             if (firstJarMatcher.matches())
	             {
	                 rootJarName = firstJarMatcher.group(1);
	                 // The root name takes the disk number of chunk 1. If the layout also lists
	                 // the root name as its own key, the entry written last wins, and keySet order
	                 // is unspecified.
	                 diskNumberCache.put(rootJarName, diskNumber);
	                 splitCache.put(rootJarName, Boolean.TRUE);
	                 splitCache.put(jarName, Boolean.TRUE);
	             }
	             else
	             {
	                 // register a non-split file as not split
	                 splitCache.put(jarName, Boolean.FALSE);
	             }
	         }
         }
     }
     
     /**
      * Returns the disk number for the given jar file name.
      * 
      * @param jarName the jar file name
      * @return the disk number, or null if unknown
      */
     public Integer getDiskNumber(String jarName)
     {
         return (jarName == null) ? null : (Integer)diskNumberCache.get(jarName);
     }

     /**
     * Returns true if the given jar file name (or startChunk file name)
     * is a split jar file.
     * 
     * @param jarName the jar file name
     * @return the split indicator, or null if unknown
     */
     public Boolean getSplit(String jarName)
     {
         // null means the name was never registered. Boolean.FALSE means it appeared as a key that
         // did not match the first-chunk pattern.
         return (jarName == null) ? null : (Boolean)splitCache.get(jarName);
     }

 }
