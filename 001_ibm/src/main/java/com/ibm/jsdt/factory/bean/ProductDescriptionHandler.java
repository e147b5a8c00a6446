package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * This Factory Handler class handles the product description for the
 * product that is to be built.
 *
 */
public class ProductDescriptionHandler extends BeanFactoryHandler {
   /**
    * The copyright notice.
    */
   private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. ";

   /**
    * The constructor.
    *
    * @param        controller BuildController that controls all the build process for the installer.
    * @param        factory Factory that holds the detailed information of what it takes to build
    * the installer.
    */
   public ProductDescriptionHandler(BuildController controller, Factory factory) {
      super(controller, factory);
   }

   /**
    * Gets a mapping of methods that represent attributes for this Factory Handler.
    *
    * @return Map holds the method mappings for the Factory Worker
    */
   public Map getAttributesMethodMap() {
      // Keys are attribute names and values name one-String methods of this handler.
      Map map = new HashMap();

      map.put("installSize", "setInstallSize");
      map.put("installTime", "setInstallTime");
      map.put("version", "setVersion");

      return map;
   }

   /**
    * Gets a Map of methods that represents the start elements that are performed
    * on this Factory Handler.
    *
    * @return Map object holds a mapping of methods for the ProductDescriptionHandler object.
    */
   public Map getElementStartMethodMap() {
      Map map = new HashMap();

      // "icon" is in both the start map and the data map. addFileExistsCheck runs at element
      // start, and the element text then goes to setIcon.
      map.put("icon", "addFileExistsCheck");

      return map;
   }

   /**
    * Gets a mapping of methods that sets the element data for this Factory Handler.
    *
    * @return Map holds the method mappings for the Factory Worker
    */
   public Map getElementDataMethodMap() {
      Map map = new HashMap();

      // Tag names differ from method names here: configurationInstructions goes to setDescription
      // and providerName to setVendor. Each tag needs a matching entry in getBundleKeyMap.
      map.put("configurationInstructions", "setDescription");
      map.put("icon", "setIcon");
      map.put("license", "setLicense");
      map.put("name", "setName");
      map.put("providerName", "setVendor");

      return map;
   }

   /**
    * Sets the description of the product to be installed by the installer.
    *
    * @param        description the short description of the product to be installed by the installer.
    */
   public void setDescription(String description) {
      // Like setIcon, setLicense, setName and setVendor, this only stores the text as a bundle
      // property and never passes it to the worker.
      setProperty(getBundleKey(), description);
   }

   /**
    * Sets the location of icon for the image(s) to be included in the installer.
    *
    * @param        location of the icon for the image(s) to be included in the installer.
    */
   public void setIcon(String location) {
      setProperty(getBundleKey(), location);
   }

   /**
    * Sets the size of the product to be installed by the installer.
    *
    * @param        size of the product to be installed.
    */
   public void setInstallSize(String size) {
      TraceLogger.getInstance().trace(new Object[] { size });

      try {
         // Parsed before anything is stored, so the property and the worker are set only for a
         // valid long. For example, "2048" passes and "2k" fails. Zero and negative values are
         // accepted, unlike install time.
         long value = Long.parseLong(size);

         setProperty(getBundleKey("installSize"), size);

         getWorker().setInstallSize(value);
      } catch (Exception e) {
         // Any exception, including one from setProperty or getWorker, gives the same message with
         // the exit flag set.
         JSDTMessage message = MessageManager.getPopulatedJMO("logMessage12", "ProductDescriptionHandler", 1);

         message.setExitFlag(true);
         message.setDetails(e);
         MessageDisplayer.displayMessage(message);
      }
   }

   /**
    * Sets the length of time it takes to install the product.
    *
    * @param        time length of time it takes to install the product.
    */
   public void setInstallTime(String time) {
      boolean error = false;
      Exception failure = null;

      TraceLogger.getInstance().trace(new Object[] { time });

      try {
         // The value must parse as an int and be greater than 0. "0" and "-5" produce the message
         // without details, and "abc" produces it with the parse exception attached.
         int value = Integer.parseInt(time);

         if (value > 0) {
            setProperty(getBundleKey("installTime"), time);

            getWorker().setInstallTime(value);
         }

         else {
            error = true;
         }
      } catch (Exception e) {
         error = true;
         failure = e;
      }

      if (error) {
         JSDTMessage message = MessageManager.getPopulatedJMO("Invalid Install Time", "ProductDescriptionHandler", 1);

         message.setExitFlag(true);

         if (!(failure == null)) {
            // If we have an Exception coming into this block of code,
            // set the Details message member of the JMO.
            message.setDetails(failure);
         }

         MessageDisplayer.displayMessage(message);
      }
   }

   /**
    * Sets the text of the license agreement associated with the product to be installed by the installer.
    *
    * @param        text of the associated license agreement.
    */
   public void setLicense(String text) {
      setProperty(getBundleKey(), text);
   }

   /**
    * Sets the name of the product to be installed by the installer.
    *
    * @param        name of the product to be installed by the installer.
    */
   public void setName(String name) {
      setProperty(getBundleKey(), name);
   }

   /**
    * Sets the provider of the product to be installed by the installer.
    *
    * @param        vendor provider of the product to be installed by the installer.
    */
   public void setVendor(String vendor) {
      setProperty(getBundleKey(), vendor);
   }

   /**
    * Sets the version of the product to be installed by the installer.
    *
    * @param        version for the product to be installed by the installer.
    */
   public void setVersion(String version) {
      // A null version throws NullPointerException at trim. A blank version shows the message, and
      // if displayMessage returns, the blank value still reaches the worker.
      if (version.trim().length() == 0) {
         // The version must be at least one non-blank character.
         JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage149","ProductDescriptionHandler", 1, new String[] { "version" });

         message.setExitFlag(true);

         MessageDisplayer.displayMessage(message);
      }

      getWorker().setVersion(version);
   }

   /**
    * Gets the ProductDescriptionWorker associated with this Handler. If none exists, then
    * it is created.
    *
    * @return ProductDescriptionWorker assigned to this Factory Handler. If one does not exist,
    * then one is created.
    */
   private ProductDescriptionWorker getWorker() {
      // The cast requires that BeanWorkerMap maps this handler to ProductDescriptionWorker.
      if (worker == null) {
         worker = getNewWorker();
      }

      return (ProductDescriptionWorker) worker;
   }

   /**
    * Gets the Map that holds the list of Elements associated with this Factory Handler that have
    * a display name associated with it.
    *
    * @return Map holding list of all the Elements (attributes) associated with this FactoryHandler
    * interface.
    */
   public Map getBundleKeyMap() {
      // Built once and then cached. version has no bundle key, and setVersion never stores a
      // property, while installSize and installTime look up their keys by explicit name.
      if (bundleKeyMap == null) {
         bundleKeyMap = new HashMap();

         // Put the tags and their associated bundle keys into the map.

         bundleKeyMap.put("configurationInstructions", "product_description");
         bundleKeyMap.put("icon", "product_icon");
         bundleKeyMap.put("installSize", "install_size");
         bundleKeyMap.put("installTime", "install_time");
         bundleKeyMap.put("license", "product_license");
         bundleKeyMap.put("name", "product_name");
         bundleKeyMap.put("providerName", "product_vendor");
      }

      return bundleKeyMap;
   }
}
