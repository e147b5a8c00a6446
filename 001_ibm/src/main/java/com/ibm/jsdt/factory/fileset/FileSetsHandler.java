package com.ibm.jsdt.factory.fileset;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * SAX handler that handles the element fileSets.
 */
public class FileSetsHandler extends BeanFactoryHandler {

   private static final String copyright =
      "(C) Copyright Example Vendor 2001, 2005. "; //$NON-NLS-1$

   /** The locale of the first install locale in the beanfactory */
   private String firstInstallLocale = null;
   /**
    * The locale of the current install locale in the beanfactory
    */
   private String thisInstallLocale = null;

   /**
    * Constructor.
    * @param newController the build controller
    * @param newFactory the factory bean
    */
   public FileSetsHandler(BuildController newController, Factory newFactory) {
      super(newController, newFactory);
   }

   /**
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getAttributesMethodMap()
    */
   public Map getAttributesMethodMap() {
      // Keys are XML attribute names, and the values name methods of this class. Renaming a method
      // means changing its string here too.
      HashMap map = new HashMap();
      map.put("language", "setInstallLocale"); //$NON-NLS-1$ //$NON-NLS-2$
      return map;
   }
   /**
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getElementEndMethodMap()
    */
   public Map getElementEndMethodMap() {
      HashMap map = new HashMap();
      map.put("fileSet", "addInstallLocale"); //$NON-NLS-1$ //$NON-NLS-2$
      return map;
   }
   /**
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getElementDataMethodMap()
    */
   public Map getElementDataMethodMap() {
      HashMap map = new HashMap();
      map.put("deploymentPackagePrompt", "setBuildPrompt"); //$NON-NLS-1$ //$NON-NLS-2$
      map.put("helpText", "setHelpText"); //$NON-NLS-1$ //$NON-NLS-2$
      return map;
   }
   /**
    * Adds an install locale. Multiple install locales are not supported, so GUI should never allow this to occur.
    * This method will just make sure that nothing is wonky.
    * @param locale the locale to install in
    */
   public void addInstallLocale(String locale) {
	  // The locale argument is ignored. The value compared is the one setInstallLocale stored for
	  // this fileSet.
	  Factory.logDeprecatedElement("fileSet");
      // thisInstallLocale is never reset between fileSet elements. A fileSet without a language
      // attribute therefore takes the previous fileSet's language, or "default" if there was none.
      if (thisInstallLocale == null) {
         thisInstallLocale = "default";
      }
      // The first fileSet fixes the locale for the build. For example, fileSets "en" then "de"
      // make the second one raise the message below.
      if (firstInstallLocale == null) {
         firstInstallLocale = thisInstallLocale;
      } else {
         if (!firstInstallLocale.equals(thisInstallLocale)) {
            // multiple installation languages are not supported
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "Multiple language filesets",
                  "FileSetsHandler",
                  1);
            // Unlike the unknown-locale message in setInstallLocale, this one carries the exit
            // flag.
            jmo.setExitFlag(true);
            jmo.setPresentation(MessageAbstraction.LOG | MessageAbstraction.STDOUT);
            MessageDisplayer.displayMessage(jmo);
         }
      }
   }
   /**
    * Sets the locale to install in.
    * @param newinstallLocale A string representation of an installLocales.
    */
   public void setInstallLocale(String newinstallLocale) {
	  Factory.logDeprecatedAttribute("language");
      TraceLogger.getInstance().trace(new Object[] { newinstallLocale });
      // An unknown locale is only reported, and the value is still stored. The lookup and the
      // stored value are both lowercased, so "EN_US" and "en_us" are treated alike.
      if (LocaleTagMap.getLocale(newinstallLocale.toLowerCase()) == null) {
         MessageDisplayer.displayMessage(
            MessageManager.getPopulatedJMO(
               MessageAbstraction.RB_NAMES[0],
               "logMessage23", //$NON-NLS-1$
               "FileSetsHandler", //$NON-NLS-1$
               0,
               new String[] { newinstallLocale }));
      }
      thisInstallLocale = newinstallLocale.toLowerCase();
   }
   /**
    * Logs that the deploymentPackagePrompt element is deprecated.
    * 
    * @param newPrompt String to display.
    */
   public void setBuildPrompt(String newPrompt) {
	  // The prompt text is discarded; only the deprecation is logged.
	  Factory.logDeprecatedElement("deploymentPackagePrompt");
   }
   /**
    * Logs that the helpText element is deprecated.
    * 
    * @param newText String to set.
    */
   public void setHelpText(String newText) {
	  // The help text is discarded; only the deprecation is logged.
	  Factory.logDeprecatedElement("helpText");
   }
   /**
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getWorker()
    */
   public FileSetsWorker getWorker() {
      // The worker is created once and reused. The cast requires getNewWorker to produce a
      // FileSetsWorker for this handler.
      if (worker == null) {
         worker = getNewWorker();
      }
      return (FileSetsWorker) worker;
   }
   public Map getBundleKeyMap() {
      // The keys are built on the first call using the bean id at that time. For example, bean id
      // "app1" gives "files_app1_prompt_string" and "files_app1_help_text".
      if (bundleKeyMap == null) {
         bundleKeyMap = new HashMap();
         bundleKeyMap.put("deploymentPackagePrompt", "files_" + getFactory().getBeanId() + "_prompt_string");
         bundleKeyMap.put("helpText", "files_" + getFactory().getBeanId() + "_help_text");

      }
      return bundleKeyMap;
   }
}
