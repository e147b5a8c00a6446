/*
 * Builds the table that pairs each bean factory handler class with the worker class that does its
 * work. getClassMap fills it once, starting from the superclass's map and adding twelve pairs. Ten
 * pairs are looked up by name through loadClass, and the two classes of each pair are kept in
 * static fields so a lookup runs once per class. The other two pairs use class literals. A class
 * that cannot be found stops the build of the map with a NoClassDefFoundError.
 */
package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.WorkerMap;
import com.ibm.jsdt.factory.variable.XMLLinkageHandler;
import com.ibm.jsdt.factory.variable.XMLLinkageWorker;

import java.util.Map;

/**
 * This class maps the appropriate Bean Factory Worker classes to their respective Factory
 * Handler classes.
 *
 */
public class BeanWorkerMap extends WorkerMap {
   /**
    *  The copyright notice.
    */
   private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";
   /**
    * Cached handler and worker classes, shared by every instance and null until loadClass first
    * fills them; a non-null value is reused without a new lookup.
    */
   static Class productDescriptionHandlerClass;
   static Class productDescriptionWorkerClass;
   static Class fileSetsHandlerClass;
   static Class fileSetsWorkerClass;
   static Class entryCommandLineHandlerClass;
   static Class commandLineWorkerClass;
   static Class mainCommandLineHandlerClass;
   static Class exitCommandLineHandlerClass;
   static Class versionCommandLineHandlerClass;
   static Class cidLinkageHandlerClass;
   static Class cidLinkageWorkerClass;
   static Class propertiesLinkageHandlerClass;
   static Class propertiesLinkageWorkerClass;
   static Class winIniLinkageHandlerClass;
   static Class winIniLinkageWorkerClass;
   static Class ismpLinkageHandlerClass;
   static Class ismpLinkageWorkerClass;
   static Class buttonLinkageHandlerClass;
   static Class buttonLinkageWorkerClass;

   /**
    * Returns all of the classes/mappings that are to be used with this mapping.
    *
    * @return Map the class for this Map.
    */
   public Map getClassMap() {
      // The map is built only while the inherited classMap is null; once set, later calls return
      // that same map without reloading or re-adding entries.
      if (classMap == null) {

         // The superclass's entries come first, so a pair added below with the same handler key
         // replaces the inherited worker, since Map.put keeps the last value for a key.
         classMap = super.getClassMap();

         // Each ternary loads a class only when its cache field is null and stores the result in
         // the same expression. On the first build both fields here are null, so two Class.forName
         // lookups run; on a later build both cached classes are reused.
         classMap.put((productDescriptionHandlerClass == null ? productDescriptionHandlerClass= loadClass("com.ibm.jsdt.factory.bean.ProductDescriptionHandler") : productDescriptionHandlerClass), (productDescriptionWorkerClass == null ? productDescriptionWorkerClass = loadClass("com.ibm.jsdt.factory.bean.ProductDescriptionWorker") : productDescriptionWorkerClass));

         classMap.put((fileSetsHandlerClass == null ? fileSetsHandlerClass = loadClass("com.ibm.jsdt.factory.fileset.FileSetsHandler") : fileSetsHandlerClass), (fileSetsWorkerClass == null ? fileSetsWorkerClass = loadClass("com.ibm.jsdt.factory.fileset.FileSetsWorker") : fileSetsWorkerClass));

         classMap.put((entryCommandLineHandlerClass == null ? entryCommandLineHandlerClass = loadClass("com.ibm.jsdt.factory.commandline.EntryCommandLineHandler") : entryCommandLineHandlerClass), (commandLineWorkerClass == null ? commandLineWorkerClass = loadClass("com.ibm.jsdt.factory.commandline.CommandLineWorker") : commandLineWorkerClass));

         // commandLineWorkerClass was already filled by the entry above, so this ternary returns
         // the cached class; the entry, main, exit and version handlers all map to that one
         // CommandLineWorker class.
         classMap.put((mainCommandLineHandlerClass == null ? mainCommandLineHandlerClass = loadClass("com.ibm.jsdt.factory.commandline.MainCommandLineHandler") : mainCommandLineHandlerClass), (commandLineWorkerClass == null ? commandLineWorkerClass = loadClass("com.ibm.jsdt.factory.commandline.CommandLineWorker") : commandLineWorkerClass));

         classMap.put((exitCommandLineHandlerClass == null ? exitCommandLineHandlerClass = loadClass("com.ibm.jsdt.factory.commandline.ExitCommandLineHandler") : exitCommandLineHandlerClass), (commandLineWorkerClass == null ? commandLineWorkerClass = loadClass("com.ibm.jsdt.factory.commandline.CommandLineWorker") : commandLineWorkerClass));

         classMap.put((versionCommandLineHandlerClass == null ? versionCommandLineHandlerClass = loadClass("com.ibm.jsdt.factory.commandline.VersionCommandLineHandler") : versionCommandLineHandlerClass), (commandLineWorkerClass == null ? commandLineWorkerClass = loadClass("com.ibm.jsdt.factory.commandline.CommandLineWorker") : commandLineWorkerClass));

         classMap.put((cidLinkageHandlerClass == null ? cidLinkageHandlerClass = loadClass("com.ibm.jsdt.factory.variable.CidLinkageHandler") : cidLinkageHandlerClass), (cidLinkageWorkerClass == null ? cidLinkageWorkerClass = loadClass("com.ibm.jsdt.factory.variable.CidLinkageWorker") : cidLinkageWorkerClass));

         classMap.put((propertiesLinkageHandlerClass == null ? propertiesLinkageHandlerClass = loadClass("com.ibm.jsdt.factory.variable.PropertiesLinkageHandler") : propertiesLinkageHandlerClass), (propertiesLinkageWorkerClass == null ? propertiesLinkageWorkerClass = loadClass("com.ibm.jsdt.factory.variable.PropertiesLinkageWorker") : propertiesLinkageWorkerClass));

         classMap.put((winIniLinkageHandlerClass == null ? winIniLinkageHandlerClass = loadClass("com.ibm.jsdt.factory.variable.WinIniLinkageHandler") : winIniLinkageHandlerClass), (winIniLinkageWorkerClass == null ? winIniLinkageWorkerClass = loadClass("com.ibm.jsdt.factory.variable.WinIniLinkageWorker") : winIniLinkageWorkerClass));

         classMap.put((ismpLinkageHandlerClass == null ? ismpLinkageHandlerClass = loadClass("com.ibm.jsdt.factory.variable.ISMPLinkageHandler") : ismpLinkageHandlerClass), (ismpLinkageWorkerClass == null ? ismpLinkageWorkerClass = loadClass("com.ibm.jsdt.factory.variable.ISMPLinkageWorker") : ismpLinkageWorkerClass));

         classMap.put((buttonLinkageHandlerClass == null ? buttonLinkageHandlerClass = loadClass("com.ibm.jsdt.factory.variable.ButtonLinkageHandler") : buttonLinkageHandlerClass), (buttonLinkageWorkerClass == null ? buttonLinkageWorkerClass = loadClass("com.ibm.jsdt.factory.variable.ButtonLinkageWorker") : buttonLinkageWorkerClass));

         // These two pairs use class literals, so they need neither a name lookup nor a cache
         // field.
         classMap.put(XMLLinkageHandler.class, XMLLinkageWorker.class);

         classMap.put(RequiredUserIdHandler.class, RequiredUserIdWorker.class);
      }

      return classMap;
   }
   
   /**
    * Resolves a fully qualified class name with Class.forName and returns the Class object. The
    * caller stores the result in its cache field.
    */
   static Class loadClass(String className) {
   	try {
   		return Class.forName(className);
   	} catch (ClassNotFoundException e){
   		// The checked ClassNotFoundException is rethrown as an unchecked error that keeps only its
   		// message, so getClassMap needs no throws clause and a missing class ends the call instead
   		// of leaving a null in the map.
   		throw new NoClassDefFoundError(e.getMessage());
   	}
   }

}
