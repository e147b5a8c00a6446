package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.factory.base.LanguageTagMap;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Vector;
import java.util.jar.JarEntry;

/**
 * Creates, initializes and caches the partitioned class loaders by key.
 */
public class PartitionedClassLoaderManager
{
   private static final String copyright    ="(C) Copyright Acme Software Ltd. 2005. ";

   /**
    * Returns the single instance, creating it on first use.
    * <p>
    * @return the single, unique instance of PartitionedClassLoaderManager
    */
   public static PartitionedClassLoaderManager getInstance()
   {
      // Created on the first call and reused afterwards.
      if (instance == null)
      {
         instance = new PartitionedClassLoaderManager();
      }
      return instance;
   }

   private static PartitionedClassLoaderManager instance;

   /**
    * Keys are strings or the three level objects from PartitionedClassLoader. Those objects
    * override only toString, so they match by identity.
    */
   private HashMap classLoaders = new HashMap();

   /**
    * Accepts directories and names ending in .jar, case-sensitive.
    */
   private FileFilter filter = new FileFilter()
   {
      public boolean accept(File f)
      {
         return f.isDirectory() || f.getName().endsWith(".jar");
      }
   };

   private PartitionedClassLoaderManager()
   {
      // do nothing
   }

   /**
    * Clears the cached class loaders.
    */
   public void resetCachedClassLoaders()
   {
      // Cleared loaders are built anew on the next request. Loaders already handed out keep their
      // class paths.
      classLoaders.clear();
   }

   /**
    * Handles an extracted archive entry under externalSupportJars. The key of the
    * class loader is the name of the directory directly below externalSupportJars.
    * For a class file the loader is created; a jar file is added to the loader.
    * <p>
    * @param archiveEntry
    * the archive entry
    * @param docEntry
    * the file the entry was extracted to
    */
   public void addClasspathEntry(JarEntry archiveEntry, File docEntry)
   {
      // determine the name of the class loader
      if (archiveEntry.getName().startsWith("externalSupportJars/"))
      {
         // Walks up until the parent is named externalSupportJars; the key becomes the name of the
         // folder directly below it. For example, externalSupportJars/abc/lib/x.jar gives the key
         // abc. For a file directly in externalSupportJars, the key stays null.
         File jarParent = docEntry;
         String classLoaderKey = null;
         while (jarParent.getParentFile() != null
            && !jarParent.getParentFile().getName().equals("externalSupportJars"))
         {
            jarParent = jarParent.getParentFile();
            classLoaderKey = jarParent.getName();
         }

         // A class file only makes sure the loader exists, because creating it adds the key's
         // whole directory. Files of other types are skipped.
         if (docEntry.getName().endsWith(".class"))
         {
            initializeClassLoader(classLoaderKey);
         }
         else if (docEntry.getName().endsWith(".jar"))
         {
            addClasspathEntry(classLoaderKey, docEntry);
         }
      }
   }

   /**
    * Creates the class loader for the given key, if not yet created.
    * <p>
    * @param fileString
    * key of the class loader
    */
   public void initializeClassLoader(String fileString)
   {
      // invoking a get will cause the creation of the class loader.
      getClassLoader(fileString);
   }

   /**
    * Adds a file to the class loader for the given key and to the global class loader.
    * <p>
    * @param dataString
    * key of the class loader
    * @param dataFile
    * jar file or directory to add
    */
   public void addClasspathEntry(String dataString, File dataFile)
   {
      // add it to the global and local
      getClassLoader(dataString).add(dataFile);
      // Every local file also goes to the global loader. A class missing from one partition can
      // then be found, through the global loader, in the files of another.
      getClassLoader(PartitionedClassLoader.GLOBAL_LOADER).add(dataFile);
   }

   /**
    * Adds a secondary file to the class loader for the given key and to the global class loader.
    * <p>
    * @param dataString
    * <code>String</code> used to determine which class loader to use
    * @param dataFile
    * file to queue as secondary
    */
   public void addSecondary(String dataString, File dataFile)
   {
      // Secondary files are likewise queued in both the local and the global loader.
      getClassLoader(dataString).addSecondary(dataFile);
      getClassLoader(PartitionedClassLoader.GLOBAL_LOADER).addSecondary(dataFile);
   }

   /**
    * Returns the class loader for the given key, creating it if needed.
    * <p>
    * @param key
    * a <code>String</code> or one of the three constants in <code>PartitionedClassLoader</code>
    * @return the class loader
    */
   public PartitionedClassLoader getClassLoader(Object key)
   {
      // One loader per key, created on first request and cached until resetCachedClassLoaders.
      PartitionedClassLoader result = (PartitionedClassLoader) classLoaders.get(key);
      if (result == null)
      {
         result = new PartitionedClassLoader(key);
         classLoaders.put(key, result);
         if (key instanceof String)
         {
            String classLoaderKey = (String) key;

            // Add the key's directory under externalSupportJars, if any
            File workspace = new File(BeanUtils.getJsdtParentDir() + "externalSupportJars", classLoaderKey);
            // The key's directory under externalSupportJars is added, when it exists, to this
            // loader and to the global one.
            if (workspace.isDirectory())
            {
               addClasspathEntry(classLoaderKey, workspace);
            }

            // Add the key's user programs jar, if any
            File changes = new File(BeanUtils.getUserProgramsDir(), classLoaderKey.toLowerCase() + "."
               + LanguageTagMap.getLocale("default") + ".userPrograms.jar");
            
            // The name is the lower-cased key, the default locale tag and a fixed suffix. Key Abc
            // with tag en gives abc.en.userPrograms.jar.
            if (changes.isFile())
            {
               // Queued, so it is searched only when a class isn't found otherwise.
               addSecondary(classLoaderKey, changes);
            }
         }
         else if (PartitionedClassLoader.GLOBAL_LOADER.equals(key))
         {
            // Add nothing by default
         }
         else if (PartitionedClassLoader.UNIVERSAL_LOADER.equals(key))
         {
            // Add the directories currently under externalSupportJars
            Vector workspaces = new Vector();
            // listFiles gives null when the folder is missing, and the loops then skip. Jars lying
            // directly in externalSupportJars are listed but not added.
            File[] trees = new File(BeanUtils.getJsdtParentDir(), "externalSupportJars").listFiles(filter);

            for (int i = 0; trees != null && i < trees.length; i++)
            {
               if (trees[i].isDirectory())
               {
                  workspaces.add(trees[i]);
                  result.add(trees[i]);
               }
            }

            // Queue the jars below them by a breadth-first search
            for (int i = 0; i < workspaces.size(); i++)
            {
               // The list grows while it is walked, so subfolders at every depth are visited
               // breadth-first. Only the jars found are queued, in listing order.
               trees = ((File) workspaces.elementAt(i)).listFiles(filter);
               for (int j = 0; trees != null && j < trees.length; j++)
               {
                  if (trees[j].isDirectory())
                  {
                     workspaces.add(trees[j]);
                  }
                  else
                  {
                     result.addSecondary(trees[j]);
                  }
               }
            }

            // Add user program files found currently
            trees = new File(BeanUtils.getUserProgramsDir()).listFiles(filter);
            // Only jar files directly in the user programs directory are queued.
            for (int i = 0; trees != null && i < trees.length; i++)
            {
               if (trees[i].isFile())
               {
                  result.addSecondary(trees[i]);
               }
            }
         }
      }
      return result;
   }
}
