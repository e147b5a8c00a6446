package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedList;

/**
 * Class loader for one partition of loaded code. Starts with the Java class path,
 * can be given further files, and queues secondary files that are added only when a
 * class can't be found. A class not found by a local loader is looked up in the global
 * loader, and one not found by the global loader in the universal loader.
 */
public class PartitionedClassLoader extends URLClassLoader
{
   private static final String copyright = "(C) Copyright Acme Software Ltd. 2005. ";

   /**
    * Level of a loader created for a string key.
    * Classes it doesn't find are looked up in the global loader.
    */
   public static final Object LOCAL_LOADER = new Object()
   {
      public String toString()
      {
         return "Local";
      }
   };

   /**
    * Level of the loader that receives the files of all local loaders.
    * Classes it doesn't find are looked up in the universal loader.
    */
   public static final Object GLOBAL_LOADER = new Object()
   {
      public String toString()
      {
         return "Global";
      }
   };
   /**
    * Level of the last loader in the chain.
    * Classes it doesn't find cause a <code>ClassNotFoundException</code>.
    */
   public static final Object UNIVERSAL_LOADER = new Object()
   {
      public String toString()
      {
         return "Universal";
      }
   };
   /**
    ** Level of this loader and, for local loaders, its key.
    **/
   private Object TYPE;

   /**
    * Set only for local loaders; null for the other levels, and shown that way in traces.
    */
   private Object ID;

   /**
    * A queue of secondary files to add to the class path.
    */
   private LinkedList secondaryFiles = new LinkedList();

   /**
    * Constructs a new partitioned class loader on the Java class path.
    * <p>
    * @param key
    * A string key for a local loader, or one of LOCAL_LOADER, GLOBAL_LOADER or UNIVERSAL_LOADER.
    */
   public PartitionedClassLoader(Object key)
   {
      // Starts with no URLs, then adds each java.class.path entry. A failure while reading the
      // class path is ignored, leaving only the entries added so far.
      super(new URL[] {});
      try
      {
         String[] classes = System.getProperty("java.class.path").split(File.pathSeparator);
         for (int i = 0; i < classes.length; i++)
         {
            addURL(new File(classes[i]).toURI().toURL());
         }
      }
      catch (Exception e)
      {
      }

      // Any String key makes a local loader. Any other key is kept as the level; one that isn't
      // GLOBAL_LOADER or LOCAL_LOADER ends lookups with ClassNotFoundException, like
      // UNIVERSAL_LOADER.
      if (key instanceof String)
      {
         TYPE = LOCAL_LOADER;
         ID = (String) key;
      }
      else
      {
         TYPE = key;
      }
   }

   /**
    * Adds a jar file or directory to the class path of this loader.
    * <p>
    * @param file
    * File to add
    */
   public void add(File file)
   {
      try
      {
         addURL(file.toURI().toURL());
      }
      catch (Exception e)
      {
         JSDTMessageLogger.logMessage("", e);
      }
   }

   /**
    * Queues a file to be added to the class path when a class can't be found.
    * <p>
    * @param file
    * File to queue
    */
   public void addSecondary(File file)
   {
      synchronized (secondaryFiles)
      {
         secondaryFiles.addLast(file);
      }
   }

   /**
    * Loads the given class.
    * <p>
    * @param name
    * Fully qualified class name
    * @param b
    * Value to determine if class is to be resolved
    * @return
    * <code>Class</code> matching request
    * @throws ClassNotFoundException
    * indicates that the class wasn't found
    */
   public Class loadClass(String name, boolean b) throws ClassNotFoundException
   {
      // The normal delegation is tried first, then this loader's own URLs. While the class is
      // still missing, one secondary file at a time is added, and it stays on the class path. Only
      // after the queue is empty does the lookup cascade.
      Class result = null;

      boolean done = false;
      while (result == null && done == false)
      {
         try
         {
            try
            {
               result = super.loadClass(name, b);
            }
            catch (Throwable t)
            {
               result = findClass(name);
            }

            TraceLogger.getInstance().trace(
               "PartitionedClassLoader loaded class " + name + "; level=" + TYPE + "; id=" + ID);

         }
         catch (Throwable t)
         {
            // not found: add the next secondary file and try again
            synchronized (secondaryFiles)
            {
               if (secondaryFiles.isEmpty())
               {
                  done = true;
               }
               else
               {
                  add((File) secondaryFiles.removeFirst());
               }
            }
         }
      }

      if (result == null)
      {
         // The next loader comes from the manager and is created there if needed; its
         // ClassNotFoundException reaches the caller.
         if (TYPE.equals(LOCAL_LOADER))
         {
            TraceLogger.getInstance().trace("PartitionedClassLoader cascading to global for class " + name);
            return PartitionedClassLoaderManager.getInstance().getClassLoader(GLOBAL_LOADER).loadClass(name, b);
         }
         else if (TYPE.equals(GLOBAL_LOADER))
         {
            TraceLogger.getInstance().trace("PartitionedClassLoader cascading to universal for class " + name);
            return PartitionedClassLoaderManager.getInstance().getClassLoader(UNIVERSAL_LOADER).loadClass(name, b);
         }
         else
         {
            throw new ClassNotFoundException(name);
         }
      }

      return result;
   }
}
