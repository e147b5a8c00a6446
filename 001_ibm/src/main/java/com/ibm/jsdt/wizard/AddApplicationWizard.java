package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductCategory;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VersionModel;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Groups;
import com.ibm.jsdt.splitpane.SoftwareObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * <p>This class is the controller for the Add Application Wizard. Methods in this
 *    class are used to create and control the wizard interface.</p>
 */
public class AddApplicationWizard extends JComponent implements JWizardListener
   {
   private static final String STEP1_HELP = "steps_step_3_add_app1_htm";
   private static final String STEP2_HELP = "steps_step_3_add_app2_htm";
   private static final String STEP3_HELP = "steps_step_3_add_app3_htm";
   private static final String STEP4_HELP = "steps_step_3_add_app4_htm";
   private static final String STEP5_HELP = "steps_step_3_add_app5_htm";
   private JWizard wizard;
   private MainManager mgr;
   private ProductModel pm;
   private Properties properties;
   private VersionModel vm;
   private long size = 1;
   private ProductDescription description;
   private Group group;
   /**
    * Tag that stands in for line separators in the properties files while they are jarred.
    */
   private static final String sReplaceTag = "JSDT_NEWLN"; //$NON-NLS-1$
   /**
    * Directory holding the locally added applications.
    */
   private static File fAddAppDir = new File(BeanUtils.getJsdtParentDir() + "localApps"); //$NON-NLS-1$

   /**
    * Creates a new AddApplicationWizard object which when made visible, will display
    *   the wizard.
    *
    * @param m The program's single instance of the MainManager class.
    */
   public AddApplicationWizard(MainManager m)
      {
      this(m, null, null);
      }

   /**
    * Creates a new AddApplicationWizard object which when made visible, will display
    *   the wizard. Allows the application to be from a specific group.
    *
    * @param m The program's single instance of the MainManager class.
    * @param group The group the application belongs to.
    */
   public AddApplicationWizard(MainManager m, Group group)
      {
      this(m, null, group);
      }

   /**
    * Creates a new AddApplicationWizard object which when made visible, will display
    *   the wizard. Allows an application to be edited instead of added.
    *
    * @param m The program's single instance of the MainManager class.
    * @param description The description of the application to be edited.
    */
   public AddApplicationWizard(MainManager m, ProductDescription description)
      {
      this(m, description, null);
      }

   /**
    * Creates a new AddApplicationWizard object which when made visible, will display
    *   the wizard. Allows an application to be edited instead of added.
    *
    * @param m The program's single instance of the MainManager class.
    * @param descriptionIn The description of the application to be edited.
    * @param groupIn The group the application belongs to.
    */
   public AddApplicationWizard(MainManager m, ProductDescription descriptionIn, Group groupIn)
      {
      mgr = m;
      description = descriptionIn;
      group = groupIn;

      // The panel arrays are initialised before getWizard builds the first page from them.
      Panels.initializeArrays(false);
      getWizard().setVisible(true);
      }

   /**
    * Returns the JWizard in use by this object for displaying the Add Application Wizard.
    * If one doesn't exist, it creates one and stores the reference.
    *
    * @return JWizard The wizard used to display the Add Application Wizard.
    */
   public JWizard getWizard()
      {
      if (wizard == null)
         {
         // The wizard icon is shown only when the wizard is opened for a group.
         if (group == null)
            wizard = new JWizard(mgr.getFrame());
         else
            wizard = new JWizard(mgr.getFrame(), mgr.getImageIcon("AddApplicationsOver.gif", mgr.getResourceString("button3"), mgr.getResourceString("acc8")));

         wizard.getButton1().setText(mgr.getResourceString("< Back"));
         wizard.getButton2().setText(mgr.getResourceString("Next >"));
         wizard.getButton3().setText(mgr.getResourceString("Cancel"));
         wizard.getButton4().setText(mgr.getResourceString("Help"));
         wizard.showHelpButton(true);

         wizard.setTitle(mgr.getResourceString("Add Application"));
         wizard.setHeader(mgr.getResourceString("Step 1 of 5"));
         wizard.getContentPane().add(Panels.getAddAppPanelOne());
         // A new application starts with empty fields and an editable name. An edited one is
         // prefilled and its name is locked, and isNewApp relies on this.
         if (description == null)
            {
            Panels.emptyAddAppFields();
            Panels.enableAppNameField();
            }
         else
            {
            Panels.fillInAddAppFields(description);
            Panels.disableAppNameField();
            }
         if (group == null)
            {
            Panels.enableComboBoxes(true);
            }
         else
            {
            // A group fixes the OS and language, so the combo boxes are filled from it and
            // disabled.
            Panels.setApplicationOS(group.getOS());
            Panels.setApplicationLanguage(group.getLocale());
            Panels.enableComboBoxes(false);
            }
         wizard.setStep(1);
         // Back is disabled on step 1. Each later step enables it again.
         wizard.getButton1().setEnabled(false);
         wizard.addJWizardListener(this);

         wizard.setHelp(STEP1_HELP); //$NON-NLS-1$

         }

      return wizard;
      }

   /**
    * Performs the necessary processing when a navigational button is clicked. Executes
    *   validation when moving to the next step.
    *
    * @param evt The source and ID of the event received.
    */
   public void wizardPerformed(JWizardEvent evt)
      {
      Object obj = evt.getSource();
      if (obj == getWizard().getButton1())
         {
         // Back button
         if (getWizard().getStep() != 1)
            {
            if (getWizard().getStep() == 2)
               {
               wizard.setTitle(mgr.getResourceString("Add Application"));
               wizard.setHeader(mgr.getResourceString("Step 1 of 5"));
               wizard.getContentPane().add(Panels.getAddAppPanelOne());
               wizard.setStep(1);
               // The Next text is reset on every Back step because step 5 changes it to "Finish".
               wizard.getButton2().setText(mgr.getResourceString("Next >"));
               wizard.getButton1().setEnabled(false);

               wizard.setHelp(STEP1_HELP); //$NON-NLS-1$

               }
            else if (getWizard().getStep() == 3)
               {
               wizard.setHeader(mgr.getResourceString("Step 2 of 5"));
               wizard.getContentPane().add(Panels.getAddAppPanelTwo());
               wizard.setStep(2);
               wizard.getButton2().setText(mgr.getResourceString("Next >"));

               wizard.setHelp(STEP2_HELP); //$NON-NLS-1$

               }
            else if (getWizard().getStep() == 4)
               {
               wizard.setHeader(mgr.getResourceString("Step 3 of 5"));
               wizard.getContentPane().add(Panels.getAddAppPanelThree(this.wizard));
               wizard.setStep(3);

               wizard.getButton2().setText(mgr.getResourceString("Next >"));

               wizard.setHelp(STEP3_HELP); //$NON-NLS-1$

               }
            else if (getWizard().getStep() == 5)
               {
               wizard.setHeader(mgr.getResourceString("Step 4 of 5"));
               wizard.getContentPane().add(Panels.getAddAppPanelFour(this.wizard));
               wizard.setStep(4);
               wizard.getButton2().setText(mgr.getResourceString("Next >"));

               wizard.setHelp(STEP4_HELP); //$NON-NLS-1$

               }
            }
         }
      else if (obj == getWizard().getButton2())
         {
         // Next button
         if (getWizard().getStep() == 1)
            {
            // check for empty fields
            if (Panels.getApplicationName() == null)
               showErrorPrompt("All fields required");
            else if (isAppNameUsed(Panels.getApplicationName()) && isNewApp())
               showErrorPrompt("Same_Name", Panels.getApplicationName());
            else
               {
               wizard.setTitle(mgr.getResourceString("Add Application with name", Panels.getApplicationName()));
               wizard.setHeader(mgr.getResourceString("Step 2 of 5"));
               wizard.setStep(2);
               wizard.getContentPane().add(Panels.getAddAppPanelTwo());
               wizard.getButton1().setEnabled(true);

               wizard.setHelp(STEP2_HELP); //$NON-NLS-1$

               }
            }
         else if (getWizard().getStep() == 2)
            {
            if (Panels.getApplicationSize() != null)
               {
               try
                  {
                  // Non-numeric or out-of-range input throws and is reported like a non-positive
                  // size. When the size field is null, the earlier size is kept, initially 1.
                  size = Long.valueOf(Panels.getApplicationSize()).longValue();
                  if (size <= 0)
                     {
                     showErrorPrompt("Invalid Size #");
                     return;
                     }
                  }
               catch (Exception e)
                  {
                  showErrorPrompt("Invalid Size #");
                  return;
                  }
               }

            vm = new VersionModel(Panels.getApplicationVersion());
            wizard.setHeader(mgr.getResourceString("Step 3 of 5"));
            wizard.setStep(3);

            // Defaults are filled in only for a new application. An edited one keeps its stored
            // jar name and prompt. For example, the name "MyApp" gives the jar name "myapp".
            if (description == null)
               {
               Panels.setApplicationJar(Panels.getApplicationName().toLowerCase());
               Panels.setApplicationPrompt(mgr.getResourceString("Default Prompt"));
               }

            wizard.getContentPane().add(Panels.getAddAppPanelThree(this.wizard));
            wizard.getButton1().setEnabled(true);

            wizard.setHelp(STEP3_HELP); //$NON-NLS-1$

            }
         else if (getWizard().getStep() == 3)
            {
              if (Panels.getApplicationRoot() == null || Panels.getApplicationJar() == null || Panels.getApplicationPrompt() == null)
                  {
                  showErrorPrompt( "All fields required" );
                  return;
                  }
               else if (!(new File(Panels.getApplicationRoot())).exists())
                  {
                  showErrorPrompt("Directory doesn't exist");
                  return;
                  }
            else if (getAppUsingJarName(Panels.getApplicationJar())!=null && !getAppUsingJarName(Panels.getApplicationJar()).equals(Panels.getApplicationName()))
                  {
                  showErrorPrompt("File_Name_Used",getAppUsingJarName(Panels.getApplicationJar()));
                  return;
                  }

               wizard.setHeader(mgr.getResourceString("Step 4 of 5"));
               wizard.setStep(4);
               wizard.getContentPane().add(Panels.getAddAppPanelFour(this.wizard));
               wizard.getButton1().setEnabled(true);

               wizard.setHelp(STEP4_HELP); //$NON-NLS-1$

            }
         else if (getWizard().getStep() == 4)
            {
            if (Panels.getApplicationArguments() == null || Panels.getApplicationCommand() == null)
               {
               showErrorPrompt("All fields required" );
               return;
               }

               // The response file is optional, but if one is given it must be an existing regular
               // file.
               if ( Panels.getApplicationResponseFile() != null )
                  {
                  File file = new File(Panels.getApplicationResponseFile());
                  if ( !file.exists() || file.isDirectory() )
                     {
                     showErrorPrompt("Invalid_File", file.toString());
                     return;
                     }
                  }

               wizard.setHeader(mgr.getResourceString("Step 5 of 5"));
               wizard.setStep(5);
               wizard.getContentPane().add(Panels.getAddAppPanelFive());
               wizard.getButton1().setEnabled(true);
            wizard.getButton2().setText(mgr.getResourceString("Finish"));

            wizard.setHelp(STEP5_HELP); //$NON-NLS-1$

            }
         else if (getWizard().getStep() == 5)
            {
            // In log file mode, the log file name and both the success and failure strings are
            // required. The same test decides in storeProperties whether the success0 and error0
            // keys are written.
            if ( Panels.getResponseMethodComboBox().getSelectedItem().compareTo(mgr.getResourceString("Log File")) == 0 )
               {
               if ( Panels.getApplicationLogFile() == null ||
                  Panels.getApplicationLogSuccess() == null ||
                  Panels.getApplicationLogFailure() == null )
                  {
                  showErrorPrompt("Log file requirements" );
                  return;
                  }
               }

            try
               {
               // When editing, the old application's files are cleared before the new ones are
               // written. Non-properties files are deleted. Properties files are kept because the
               // new one is written over the same name, and they are read by removeOrphanJars
               // first.
               if (description != null)
                  {
                  File dir = new File(fAddAppDir, description.getName());
                  try
                     {
                     File files[] = dir.listFiles();
                     // If the directory is missing, listFiles returns null and the resulting
                     // exception is swallowed, so saving still goes ahead.
                     for (int j = 0 ; j < files.length ; j++)
                        {
                        if (!files[j].getName().endsWith(".properties"))
                           files[j].delete(); //$NON-NLS-1$
                        else
                           {
                           removeOrphanJars(files[j]);
                           }
                        }
                     }
                  catch (Exception e) {} //$NON-NLS-1$

                  // The old product is taken out of the suite and every group before the
                  // regenerated one is added. Otherwise the application would appear twice.
                  MainManager.getMainManager().getSuite().removeProduct(description);
                  removeAppFromGroups();
                  }
               }
            catch (Exception e) {} //$NON-NLS-1$

            try
               {
               // Properties are built before the directory and file are created, because the file
               // is written from this Properties object.
               storeProperties();
               AddApplication addapp = new AddApplication();
               File directory = createAppDirectory();

               FileOutputStream outStream = new FileOutputStream(new File(directory, Panels.getApplicationName() + ".properties")); //$NON-NLS-1$
               try
                  {
                  properties.store(outStream, Panels.getApplicationDescription());
                  }
               finally
                  {
                  outStream.close();
                  }

               // The manifest lists every file below the application root and is written into the
               // application directory before the product is generated.
               makeManifest(directory);
               pm = addapp.generateProduct(vm, size, Panels.getAppendCommandNameValue());
               new File(directory, "MANIFEST.MF").delete(); //$NON-NLS-1$

               // The add-app category is created on first use. Every added application is filed
               // under it.
               if (MainManager.getMainManager().getSuite().getCategory("AddAppCategory") == null) //$NON-NLS-1$
                  {
                  ProductCategory productcategory = new ProductCategory("com.ibm.jsdt.main.MainManagerNLS", "AddAppCategory"); //$NON-NLS-1$ //$NON-NLS-2$
                  MainManager.getMainManager().getSuite().addCategory(productcategory);
                  }

               MainManager.getMainManager().getSuite().addProduct(pm);
               MainManager.getMainManager().getSuite().addToCategory(MainManager.getMainManager().getSuite().getCategory("AddAppCategory"), pm.getDescription()); //$NON-NLS-1$

                if (group != null)
                   {
                   // The split pane tree is refreshed only when the wizard was opened from a
                   // group.
                   Panels.getSuiteCheckTree().updateTree(); // Insert new SWobj into Split pane
                   }

               pm.reloadResources();
               // The product is serialised into its own directory, and then the properties jar is
               // rebuilt so it includes the new or changed application.
               pm.serialize(new File(directory, pm.getDescription().getName() + ".ser")); //$NON-NLS-1$
               makeAppPropJar();
               }
            catch (OutOfMemoryError e)
               {
               showErrorPrompt("AddAppGeneralException");
               }
            catch (Exception e)
               {
               showErrorPrompt("AddAppGeneralException");
               }

            // The wizard is hidden whether or not saving succeeded. Failures are reported only
            // through the error prompt.
            wizard.setVisible(false);
            }
         }
      else if (obj == getWizard().getButton3())
         {
         // Cancel button
         wizard.setVisible(false);
         }
      }

   /**
    * Replaces the line separators in every local application's properties file with
    * sReplaceTag <tt>JSDT_NEWLN</tt>, jars these files into the build images directory
    * and then restores them. Deletes the jar when there is nothing to package.
    *
    * @return boolean whether the jar was made
    */
   protected static boolean makeAppPropJar() throws IOException
      {
      boolean successful = false;
      String sSystemNewLine = new String(System.getProperty("line.separator"));
      String sServerAddAppDir = fAddAppDir.toString();
      String sAddAppPropertiesFile = null;
      String sFile = null;

      ConfigurationManager cm = MainManager.getMainManager().getConfigurationManager();
      String sAddAppJarName = cm.getAddAppJarName();

      if (fAddAppDir.exists()) // only jar up if there are files
         {
         Vector vPropertiesToJar = new Vector();
         File files[] = fAddAppDir.listFiles();
         for (int i = 0; i < files.length; i++)
            {
            if (files[i].isDirectory())
               {
               sAddAppPropertiesFile = null;

               File files2[] = files[i].listFiles();
               for (int j = 0; j < files2.length; j++)
                  {
                  if (files2[j].getName().endsWith(".properties"))
                     {
                     sFile = BeanUtils.ReadFile(files2[j].getAbsolutePath());
                     // The properties file is rewritten in place with sReplaceTag in place of each
                     // line separator before it is jarred. reWriteAppPropFiles must run afterwards
                     // to put the separators back on disk.
                     sFile = BeanUtils.replaceSubStr(sFile, sSystemNewLine, sReplaceTag);
                     BeanUtils.WriteFile(files2[j].getAbsolutePath(), sFile, false);
                     vPropertiesToJar.addElement(files2[j].getAbsolutePath());
                     }
                  }

               sFile = null;
               }
            }

         if (vPropertiesToJar.size() > 0)
            {
            // Jar up the collected properties files, relative to the local apps directory
            String sFilesToJar[] = new String[vPropertiesToJar.size()];
            for (int i = 0; i < vPropertiesToJar.size(); i++)
               {
               sFile = (String) vPropertiesToJar.elementAt(i);
               // Strips the local apps directory prefix so jar entries are relative to it. For
               // example, "/opt/localApps/Foo/Foo.properties" with prefix "/opt/localApps" gives
               // "/Foo/Foo.properties", which keeps its leading separator.
               sFilesToJar[i] = sFile.substring(sFile.indexOf(sServerAddAppDir) + sServerAddAppDir.length());
               }

            successful = BeanUtils.makeJarFile(sServerAddAppDir, sFilesToJar, MainManager.getMainManager().getBuildImagesPath() + "/" + sAddAppJarName);

            // Restores the line separators in every properties file just jarred. It runs after
            // makeJarFile so the jar holds the tagged text while the files on disk go back to
            // normal.
            reWriteAppPropFiles();
            }
         else // nothing to jar, so delete any existing jar
            {
            // With no properties files to package, any existing jar is removed so applications
            // that have been deleted are not shipped.
            File fJar = new File(MainManager.getMainManager().getBuildImagesPath(), sAddAppJarName);
            if (fJar.exists())
               fJar.delete();
            }
         }
      else // no local apps directory, so delete any existing jar
         {
         // Returns false here and in the branch above. It is true only when makeJarFile reports
         // success.
         File fJar = new File(MainManager.getMainManager().getBuildImagesPath(), sAddAppJarName);
         if (fJar.exists())
            fJar.delete();
         }

      return successful;
      }
   /**
    * Restores the line separators in every local application's properties file
    * that makeAppPropJar replaced with sReplaceTag.
    */
   public static void reWriteAppPropFiles()
      {
      String sSystemNewLine = new String(System.getProperty("line.separator"));
      String sAddAppPropertiesFile = null;
      String sFile = null;

      if (fAddAppDir.exists())
         {
         File files[] = fAddAppDir.listFiles();
         for (int i = 0; i < files.length; i++)
            {
            if (files[i].isDirectory())
               {
               sAddAppPropertiesFile = null;

               File files2[] = files[i].listFiles();
               for (int j = 0; j < files2.length; j++)
                  {
                  if (files2[j].getName().endsWith(".properties"))
                     {
                     // Errors are caught per file so one unreadable file does not stop the
                     // remaining files from being restored.
                     try
                        {
                        sFile = BeanUtils.ReadFile(files2[j].getAbsolutePath());
                        sFile = BeanUtils.replaceSubStr(sFile, sReplaceTag, sSystemNewLine);
                        BeanUtils.WriteFile(files2[j].getAbsolutePath(), sFile, false);
                        }
                     catch (Exception e)
                        {
                        }
                     }
                  }

               sFile = null;
               }
            }
         }
      }

   /**
    * Writes a MANIFEST.MF into the given directory that lists an entry for each file
    * below the application's root directory.
    *
    * @param dir The directory the manifest is written to
    * @return boolean always true
    */
   private boolean makeManifest(File dir) throws IOException, OutOfMemoryError
   {
      Manifest manifest = new Manifest();
      // Manifest-Version is the only main attribute, so the main section holds that single line.
      manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, new String("1.0")); //$NON-NLS-1$

      String rootDir = Panels.getApplicationRoot();
      collectFiles(manifest, new File(rootDir));
      File f = new File(dir, "MANIFEST.MF");
      FileWriter fOut = new FileWriter(f);
      try
      {
      for (Iterator i = manifest.getMainAttributes().keySet().iterator(); i.hasNext();)
      {
         Attributes.Name attributeName = (Attributes.Name) i.next();
         String attributeValue = (String) manifest.getMainAttributes().get(attributeName);
         fOut.write(attributeName.toString() + ": " + attributeValue + System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
      }
      // The blank line ends the main section, and each "name:" entry is followed by its own blank
      // line.
      fOut.write(System.getProperty("line.separator")); //$NON-NLS-1$
      for (Iterator i = (manifest.getEntries().keySet().iterator()); i.hasNext();)
      {           String entryName = (String) i.next();
         // Use forward slashes as directory separators
         entryName = entryName.replace('\\', '/');
         fOut.write("name: " + entryName + System.getProperty("line.separator") + System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
      }
      fOut.flush();
      }
      finally
      {
         fOut.close();
      }
      return true;
   }

   /**
    * Collects the names of all files below the given directory, relative to the
    * application's root directory, as entries of the manifest.
    * @param jar Manifest that receives the entries
    * @param directory Directory whose files are collected
    */
   private void collectFiles(Manifest jar, File directory)
   {
      String[] fileNames = directory.list();

      int l = fileNames.length;

      for (int i = 0; i < l; i++)
      {
         File file = new File(directory, fileNames[i]);
         if (file.isDirectory())
         {
            collectFiles(jar, file);
         }
         else
         {
            String name = Panels.getApplicationRoot();
            // The +1 skips the separator after the root. For example, root "C:\app" (length 6) and
            // file "C:\app\bin\a.exe" give the entry "bin\a.exe".
            int rootDirectoryLength = name.length()+1;  // Index after rootDirectory
            name = file.toString().substring(rootDirectoryLength);

            jar.getEntries().put(name, new Attributes());
         }
      }
   }

   /////////////////////////////////////////////////////////////////////////////////////////

   /**
    * Displays an error pop-up message. Uses the resource bundles to put the string in
    *   the appropriate language.
    *
    * @param error The error to be displayed
    */
   private void showErrorPrompt(String error)
      {
      mgr.beep();
      JOptionPane.showConfirmDialog(
         MainManager.getMainManager().getFrame(),
         MainManager.getMainManager().getResourceString(error),
         MainManager.getMainManager().getResourceString("Error in Configuration"),
         JOptionPane.DEFAULT_OPTION,
         JOptionPane.ERROR_MESSAGE );
      }

   /**
    * Displays an error pop-up message. Uses the resource bundles to put the string in
    *   the appropriate language. It dynamically adds one data value to the error string.
    *
    * @param error The error to be displayed
    * @param value The new data value to be placed in the string
    */
   private void showErrorPrompt(String error, String value)
      {
      mgr.beep();
      JOptionPane.showConfirmDialog(
         MainManager.getMainManager().getFrame(),
         MainManager.getMainManager().getResourceString(error, value),
         MainManager.getMainManager().getResourceString("Error in Configuration"),
         JOptionPane.DEFAULT_OPTION,
         JOptionPane.ERROR_MESSAGE );
      }

   /**
    *  Store the values entered within the wizard for the new application.
    */
   private void storeProperties()
      {
      properties = new Properties();
      properties.setProperty("product_name", Panels.getApplicationName()); //$NON-NLS-1$ //$NON-NLS-2$
      properties.setProperty("product_locale", Panels.getApplicationLanguage().toString()); //$NON-NLS-1$ //$NON-NLS-2$
      properties.setProperty("product_os", Panels.getApplicationOS().toString()); //$NON-NLS-1$ //$NON-NLS-2$
      // Vendor and description are always written, as empty strings when not given.
      if (Panels.getApplicationVendor() != null)
         properties.setProperty("product_vendor", Panels.getApplicationVendor()); //$NON-NLS-1$ //$NON-NLS-2$
      else
         properties.setProperty("product_vendor", ""); //$NON-NLS-1$ //$NON-NLS-2$
      if (Panels.getApplicationDescription() != null)
         properties.setProperty("product_description", Panels.getApplicationDescription()); //$NON-NLS-1$ //$NON-NLS-2$
      else
         properties.setProperty("product_description", ""); //$NON-NLS-1$ //$NON-NLS-2$
      properties.setProperty("root_directory", Panels.getApplicationRoot()); //$NON-NLS-1$ //$NON-NLS-2$
      properties.setProperty("jar_name", Panels.getApplicationJar()); //$NON-NLS-1$ //$NON-NLS-2$
      properties.setProperty("files_main_prompt_string", Panels.getApplicationPrompt()); //$NON-NLS-1$ //$NON-NLS-2$

      if (Panels.getApplicationResponseFile() != null)
         properties.setProperty("response_file", Panels.getApplicationResponseFile()); //$NON-NLS-1$ //$NON-NLS-2$

      if (Panels.getApplicationCommand() != null)
         properties.setProperty("install_main_command_name", Panels.getApplicationCommand()); //$NON-NLS-1$ //$NON-NLS-2$

      if (Panels.getApplicationArguments() != null)
      {
      ArgumentsTokenizer tok = new ArgumentsTokenizer(Panels.getApplicationArguments());
      int i = 0;

      while (tok.hasMoreTokens())
         {
         // Arguments are stored under numbered keys starting at 0 in token order, such as
         // install_main_arguments0 and install_main_arguments1.
         properties.setProperty("install_main_arguments" + i, tok.nextToken()); //$NON-NLS-1$ //$NON-NLS-2$
         ++i;
         }
      }

      if (Panels.getApplicationLogFile() != null)
         properties.setProperty("install_main_logfile_name", Panels.getApplicationLogFile()); //$NON-NLS-1$ //$NON-NLS-2$

      // The success and failure keys carry a 0 suffix and are written only in log file mode.
      if (Panels.getResponseMethodComboBox().getSelectedItem().compareTo(mgr.getResourceString("Log File")) == 0)
         {
         properties.setProperty("install_main_logfile_success0", Panels.getApplicationLogSuccess()); //$NON-NLS-1$ //$NON-NLS-2$
         properties.setProperty("install_main_logfile_error0", Panels.getApplicationLogFailure()); //$NON-NLS-1$ //$NON-NLS-2$
         }

   }

   /////////////////////////////////////////////////////////////////////////////////////////

   /**
    *  Creates an directory on the local system to store files. Places all necessary files
    *   within that directory.
    *
    * @return File The directory created.
    */
   private File createAppDirectory()
      {
      // The parent directory is created first because mkdir makes only one level. An existing
      // application directory is reused.
      if (!fAddAppDir.exists()) // Make local dir if not already there.
         fAddAppDir.mkdir();

      File dir = new File(BeanUtils.getJsdtParentDir() + "localApps/" + Panels.getApplicationName());
      dir.mkdir();
      return dir;
      }

   /////////////////////////////////////////////////////////////////////////////////////////

   /**
    *  Removes the product files associated with an application.
    */
   private void removeProductFiles()
      {
      if (fAddAppDir.exists())
         {
         String[] list = fAddAppDir.list();
         for (int i = 0; i < list.length; i++)
            {
            // Find the application's directory to be deleted.
            if (list[i].compareTo(description.getName()) == 0)
               {
               File deleteDirectory = new File("localApps/" + list[i]);

               if (deleteDirectory.exists())
                  {
                  // Delete all directory contents, then delete the directory itself.
                  String[] fileList = deleteDirectory.list();
                  for (int j = 0; j < fileList.length; j++)
                     {
                     try
                        {
                        (new File(deleteDirectory, fileList[j])).delete();
                        }
                     catch (Exception ex)
                        {
                        System.out.println(ex.toString());
                        }
                     }

                  // Only plain files were deleted above. File.delete fails on a directory that
                  // still has contents.
                  deleteDirectory.delete();
                  }
               }
            }

         // Update this purged local dir as jar file.
         try
            {
            // The properties jar is rebuilt so it no longer contains the removed application.
            this.makeAppPropJar();
            }
         catch (IOException ex)
            {
            }
         }
      }

   /////////////////////////////////////////////////////////////////////////////////////////

   /**
    *  Removes an application from any group with which it is associated.
    */
   private void removeAppFromGroups()
      {
      Groups groups = MainManager.getMainManager().getMainInterface().getGroups();

      // Iterate over the groups
      for (int i = 0; i < groups.getNumGroups(); i++)
         {
         Group group = groups.getGroup(i);

         // Find items in group's clone of suite and then delete the item.
         for (int j = 0; j < group.getSoftwareSize(); j++)
            {
            if ( ((SoftwareObject)group.getSoftwareClone().elementAt(j)).getProduct().getDescription().getName().compareTo(description.getName()) == 0) //$NON-NLS-1$
               {
               // The same index is removed from each machine so machine software lists stay
               // aligned with the group's list.
               group.removeSoftware(j);

               // Each machine in the group drops the entry at index j.
               for (int k = 0; k < group.getNumMachines(); k++)
                  group.getMachine(k).removeSoftware(j);
               }
            }
         }
      }

   /////////////////////////////////////////////////////////////////////////////////////////

   /**
    * Returns the name of the local application whose jar_name property matches
    * the given jar name, or null if none does.
    */
   private String getAppUsingJarName(String jarName)
      {
      if(jarName==null)return null;
      if (fAddAppDir.exists())
         {
         String sAddAppPropertiesFile = null;

         Vector vPropertiesToJar = new Vector();
         File files[] = fAddAppDir.listFiles();

         for (int i = 0; i < files.length; i++)
            {
            if (files[i].isDirectory())
               {
               File files2[] = files[i].listFiles();
               for (int j = 0; j < files2.length; j++)
                  {
                  if (files2[j].getName().endsWith(".properties"))
                     {
                     // The comparison ignores case and the first matching properties file wins. A
                     // null jar name returns null before any files are read.
                     if (jarName.equalsIgnoreCase(Panels.getProperty(files2[j],"jar_name")))
                        {
                        return Panels.getProperty(files2[j],"product_name");
                        }
                     }
                  }

               sAddAppPropertiesFile = null;
               }
         }

      }

      return null;
      }

   /**
    * Check whether an app name has been used.
    */
   private boolean isAppNameUsed(String appName)
      {
      if(appName==null)return false;
      if (fAddAppDir.exists())
         {
         String sAddAppPropertiesFile = null;

         Vector vPropertiesToJar = new Vector();
         File files[] = fAddAppDir.listFiles();

         for (int i = 0; i < files.length; i++)
            {
            if (files[i].isDirectory())
               {
               File files2[] = files[i].listFiles();
               for (int j = 0; j < files2.length; j++)
                  {
                  if (files2[j].getName().endsWith(".properties"))
                     {
                     // Names are compared ignoring case, so "App" and "app" count as the same
                     // application.
                     if (appName.equalsIgnoreCase(Panels.getProperty(files2[j],"product_name")))
                        {
                        return true;
                        }
                     }
                  }

               sAddAppPropertiesFile = null;
               }
         }

      }

      return false;
      }

   /**
    * Check whether we are creating a new app.
    */
   private boolean isNewApp()
      {
      // Whether the application is new depends on whether the name field can be edited, as set in
      // getWizard.
      return Panels.isAppNameEditable();
      }

   /**
    * Deletes a built jar of the edited application when its jar name has changed.
    */
   private void removeOrphanJars(File properties)
      {
      File jars[] = (new File(MainManager.getMainManager().getBuildImagesPath())).listFiles();
      // The empty key matches the plain jar name, and the other keys match OS-specific variants.
      String keys[] = { "", "nt", "95", "98", "2k" };
      String localeString = null;
      String oldJarName = null;
      String oldProductLocale = null;
      oldJarName = Panels.getProperty(properties, "jar_name");
      try
         {
         // Old jars are only deleted when the jar name was changed in this edit. An unchanged name
         // means the rebuilt jar replaces the old one.
         if (!Panels.getApplicationJar().equals(oldJarName))
            {
            oldProductLocale = Panels.getProperty(properties, "product_locale");
            // Only the first two characters of the old locale are used. For example, "en_US" gives
            // ".en", so "myapp" is matched against prefixes "myapp.en", "myappnt.en", "myapp95.en"
            // and so on. A locale shorter than two characters throws, and the empty catch below
            // swallows it.
            localeString = "." + oldProductLocale.substring(0,2);
            for (int i = 0; i < keys.length; i++)
               for (int j = 0; j < jars.length; j++)
                  if (jars[j].getName().startsWith(oldJarName + keys[i] + localeString) && jars[j].getName().endsWith(".jar"))
                     {
                     jars[j].delete();
                     // Setting i past the end and breaking ends both loops, so at most one jar is
                     // deleted per call, the first match found.
                     i = keys.length;
                     break;
                     }
            }
         }
      catch (Exception e11)
         {
         }

      }

   //////////////////////////////////////////////////////////////////////////////////
   }
