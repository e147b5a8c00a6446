package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.StreamConsumer;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Support helper with lookups for resource strings, locales, versions and VPD data,
 * and with the running of external commands.
 */
public class SupportHelper
{


   /**
    * Holds the last process command ouput
    */
   private String processOutput;
   /**
    * Overwritten by every executeCommand call with that run's stdout followed by its stderr, so it
    * reflects only the most recent command.
    */
   protected SupportBase theSupportBase;

   /**
    * Looks up the message for the key, path and locale in supportBase, substituting values only
    * when a substitution array is set. A missing resource is not thrown: the exception text
    * becomes the returned message.
    */
   public String getTranslatedMessage(SupportBase supportBase)
   {

      String message = null;

      try
      {
         if (supportBase.getMessageSubstitutionStringArray() == null)
         {
            message = ResourceStringManager.getResourceString(supportBase.getKey(), supportBase.getMessageResourcePath(), supportBase.getLocale());
         }
         else
         {
            message = ResourceStringManager.getResourceString(supportBase.getKey(), supportBase.getMessageResourcePath(), supportBase.getLocale(), supportBase.getMessageSubstitutionStringArray());
         }
      }
      catch (MissingResourceException mre)
      {
         message = mre.toString();
      }
      supportBase.trace("ResourceString=" + message + BeanUtils.NEWLN + "ResoucePath=" + supportBase.getMessageResourcePath() + BeanUtils.NEWLN + "Locale=" + supportBase.getLocale());
      return message;
   }

   public Locale getDeployerLocale(SupportBase supportBase)
   {
      supportBase.trace("Server Locale=" + BeanUtils.getServerLocale());
      return BeanUtils.getServerLocale();
   }

   public boolean isApplicationVersionEqual(SupportBase supportBase)
   {
      supportBase.trace("Comparison application version = " + supportBase.getApplicationVersion());
      // The match is an exact string comparison with the version read from the ibmnsi properties.
      return getProductInstallingVersion(supportBase).equals(supportBase.getApplicationVersion());
   }

   /**
    * Gets the product version for the current installing product.
    * 
    * The product version is read from the ibmnsi properties.
    * 
    * @param supportBase called from
    * @return the product version
    */
   public String getProductInstallingVersion(SupportBase supportBase)
   {
      String productId = BeanUtils.getProductInstallingId();
      // The key is the lower-cased product id plus ".product.version". It yields null when the
      // property is absent.
      String productVersion = supportBase.getIbmNsiProperties().getProperty(productId.toLowerCase() + ".product.version");
      supportBase.trace(productId + " application version = " + productVersion);
      return productVersion;
   }

   /**
    * Converts the command array into a single command string.
    * 
    * @param supportBase
    * @return the result
    */
   public String getStringFromCommandArray(SupportBase supportBase)
   {
      String command = "";

      String[] localCommandArray = supportBase.getCommandArray();
      if (localCommandArray != null)
      {
         StringBuffer fullCommand = new StringBuffer();

         for (int i = 0; i < localCommandArray.length; i++)
         {
            fullCommand.append(localCommandArray[i] + " ");
         }
         command = fullCommand.toString().trim();
      }
      supportBase.trace("Command=" + command);
      return command;
   }

   /**
    * Returns the ibmnsi properties collection
    * @param supportBase
    * @return the ibmnsi properties
    */
   public Properties getIbmNsiProperties(SupportBase supportBase)
   {
      supportBase.trace("Properties= " + supportBase.getIbmNsiProperties());
      return supportBase.getIbmNsiProperties();
   }


   /**
    * Returns the location for vpd.properties based on platform
    * 
    * @param supportBase base class to fetch tracing preferences
    * @return vpdResource directory holding vpd.properties
    */
   private String getVpdPropertiesDirectory(SupportBase supportBase)
   {
      String vpdResource = BeanUtils.ensureTrailingSlash(System.getProperty("user.home"));
      if (BeanUtils.isAix())
      {
         vpdResource = "/user/lib/objrepos/";
      }
      else if (BeanUtils.isOS400())
      {
         vpdResource = "/InstallShield/VitalProductData/";
      }
      else if (BeanUtils.isWindows())
      {
         String winDir = BeanUtils.getWinDir();
         File tmpFile = new File(winDir, "vpd.properties");
         if (tmpFile.exists())
         {
            vpdResource = BeanUtils.ensureTrailingSlash(winDir);
         }
      }

      supportBase.trace("vpd.properties location = " + vpdResource);

      return vpdResource;
   }

   // returns a list of the specified vpd property
   public ArrayList getVpdPropertyList(SupportBase supportBase)
   {
      final String PIPE = "|";

      ArrayList values = new ArrayList();
      StringBuffer valueBuffer = null;
      String tmpLine = "";
      String tmp = "";
      int startPipe = supportBase.getVpdStartPipe();
      int endPipe = supportBase.getVpdEndPipe();

      try
      {
         String fileContent = BeanUtils.ReadFile(getVpdPropertiesDirectory(supportBase) + "vpd.properties");
         StringTokenizer tokie = new StringTokenizer(fileContent, BeanUtils.NEWLN);
         while (tokie.hasMoreTokens())
         {
            tmpLine = tokie.nextToken();
            // Requiring the pipe after the uid keeps a uid from matching a longer uid that starts
            // with it.
            if (tmpLine.startsWith(supportBase.getVpdUid() + PIPE))
            {
               valueBuffer = new StringBuffer();
               tmp = "";
               // StringTokenizer skips empty fields, so pipeCtr counts only non-empty fields
               // between pipes.
               StringTokenizer st = new StringTokenizer(tmpLine, PIPE);
               int pipeCtr = 0;
               while (st.hasMoreTokens())
               {
                  tmp = st.nextToken();
                  if (pipeCtr >= startPipe)
                  {
                     if (pipeCtr <= endPipe)
                     {
                        valueBuffer.append(tmp);
                     }
                  }
                  pipeCtr++;
               }
               values.add(valueBuffer.toString());
            }

         }
      }
      catch (Exception ex)
      {
         JSDTMessageLogger.logMessage("", ex);
      }

      supportBase.trace("vpd start pipe = " + startPipe + " vpd end pipe = " + endPipe);

      return values;
   }

   /**
    * Temporarily narrows the range to field 12 and then restores the caller's range. Returns null,
    * not an empty array, when no line matches.
    */
   public String[] getVpdInstallLocationArray(SupportBase supportBase)
   {
      int oldStartPipe = supportBase.getVpdStartPipe();
      int oldEndPipe = supportBase.getVpdEndPipe();
      String[] installLocationArray = null;
      supportBase.setVpdStartPipe(12);
      supportBase.setVpdEndPipe(12);

      ArrayList vpdPropertyList = getVpdPropertyList(supportBase);
      if (!vpdPropertyList.isEmpty())
      {
         installLocationArray = (String[]) vpdPropertyList.toArray(new String[vpdPropertyList.size()]);
      }
      supportBase.setVpdStartPipe(oldStartPipe);
      supportBase.setVpdEndPipe(oldEndPipe);

      return installLocationArray;
   }

   /**
    * Same approach as the install location lookup, using field 5. Returns null when nothing
    * matches.
    */
   public String[] getVpdVersionArray(SupportBase supportBase)
   {
      int oldStartPipe = supportBase.getVpdStartPipe();
      int oldEndPipe = supportBase.getVpdEndPipe();
      String[] VersionArray = null;
      supportBase.setVpdStartPipe(5);
      supportBase.setVpdEndPipe(5);

      ArrayList vpdPropertyList = getVpdPropertyList(supportBase);
      if (!vpdPropertyList.isEmpty())
      {
         VersionArray = (String[]) vpdPropertyList.toArray(new String[vpdPropertyList.size()]);
      }
      supportBase.setVpdStartPipe(oldStartPipe);
      supportBase.setVpdEndPipe(oldEndPipe);

      return VersionArray;
   }

   /**
    * Translates the return code - if the return code is greater than 127 and it comes from
    * a Unix platform (or OS400), it is treated as a signed value and 256 is subtracted
    * from it to get the true return code.
    * 
    * For example, if the return code is 255 then the true return code is 255-256 = -1
    * 
    * @param returnCode
    * @return the translated return code
    */
   private int translateReturnCode(int returnCode)
   {
      // Example: 255 becomes -1 and 128 becomes -128, while 127 and below are unchanged.
      if (returnCode > 127 && (BeanUtils.isUnix() || BeanUtils.isOS400()))
      {
         returnCode = returnCode - 256;
      }
      return returnCode;
   }

   // versions are dotted numbers like 5.1.2.9, so convert the
   // number sets to Integers one at a time until difference found
   // result set to 0 if the version and compared version are equal
   // result set to -1 if version is lower and 1 if version is greater
   // result set to Integer.MIN_VALUE if a number set cannot be parsed
   public int compareVersions(SupportBase supportBase)
   {
      StringTokenizer thisTokenizer = new StringTokenizer(supportBase.getVersion() == null ? "null" : supportBase.getVersion(), ".");
      StringTokenizer thatTokenizer = new StringTokenizer(supportBase.getCompareVersion() == null ? "null" : supportBase.getCompareVersion(), ".");
      int longest = Math.max(thisTokenizer.countTokens(), thatTokenizer.countTokens());
      int token = 0;
      int compValue = 0;
      String thisToken = "";
      String thatToken = "";

      if (longest != 0)
      {
         // Once compValue is nonzero, later passes skip comparing, so the first differing part
         // decides the result.
         while (token++ <= longest)
         {
            // if current compvalue is still 0, continue comparing token
            // by token
            if (compValue == 0)
            {
               if (thisTokenizer.hasMoreTokens())
               {
                  thisToken = thisTokenizer.nextToken();
               }
               else
                  thisToken = "0";

               if (thatTokenizer.hasMoreTokens())
               {
                  thatToken = thatTokenizer.nextToken();
               }
               else
                  thatToken = "0";
               try
               {
                  compValue = ((new Integer(thisToken)).compareTo((new Integer(thatToken))));
               }
               catch (Exception ex)
               {
                  JSDTMessageLogger.logMessage("", ex);
                  compValue = Integer.MIN_VALUE;
               }
            }
         }
      }
      if (compValue != 0 && compValue != Integer.MIN_VALUE)
      {
         // Integer.compareTo only guarantees a sign, so the result is normalized to exactly +1 or
         // -1.
         compValue = compValue > 0 ? +1 : -1;
      }
      return compValue;
   }

   /**
    * Loads the bundle properties for the current installing product.
    * 
    * The properties are read from the product's properties file under com/ibm/cbf/Nls.
    * 
    * @param supportBase called from
    * @return the loaded properties, empty if the file does not exist
    */
   public Properties getProductInstallingBundleProperties(SupportBase supportBase)
   {
      // If the file is missing or cannot be read, an empty or partly loaded Properties is returned
      // instead of an exception.
      File f = new File(BeanUtils.getJsdtParentDir() + "com/ibm/cbf/Nls", BeanUtils.getProductInstallingId() + ".properties");
      Properties p = new Properties();
      if (f.exists())
      {
         try
         {
            FileInputStream fi = new FileInputStream(f);
            p.load(fi); // load properties
            fi.close(); // close inStream
         }
         catch (Exception ex)
         {
            JSDTMessageLogger.logMessage("", ex);
         }
      }
      return p;
   }

   /**
    * Utility method to execute command.
    * 
    */
   public void executeCommand(SupportBase supportBase)
   {
      // Stays -99 when starting the process or waiting for it throws.
      int processRC = -99;
      File commandDir = null;
      String command = supportBase.getCommand();
      String[] commandArray = supportBase.getCommandArray();
      String[] commandEnvArray = supportBase.getCommandEnvironmentArray();
      if (supportBase.getCommandLaunchDirectory() != null)
      {
         commandDir = new File(supportBase.getCommandLaunchDirectory());
      }

      StringBuffer fullOutput = new StringBuffer();
      StringBuffer stdOutputBuff = new StringBuffer();
      StringBuffer stdErrOutputBuff = new StringBuffer();

      try
      {
         Process child = null;
         // When a single command string is set it takes precedence and the command array is
         // ignored.
         if (command == null)
         {
            child = Runtime.getRuntime().exec(commandArray, commandEnvArray, commandDir);

            // make the command string for tracing later
            command = getStringFromCommandArray(supportBase);
         }
         else
            child = Runtime.getRuntime().exec(command, commandEnvArray, commandDir);

         // In interactive mode the streams are not read, the method does not wait for the process,
         // and the return code is reported as 0.
         if (!supportBase.isLocalInteractive())
         {
            // Any error or output will be forwarded to a thread for processing.
            StreamConsumer stderr = new StreamConsumer(child.getErrorStream());
            // Both streams are drained on their own threads so the child cannot block on a full
            // pipe buffer before waitFor returns.
            StreamConsumer output = new StreamConsumer(child.getInputStream());
            stderr.start();
            output.start();

            processRC = child.waitFor();

            // Only stdout is joined. Without that join, output still arriving after the process
            // exits may be missing.
            if (supportBase.shouldWaitForOutput())
               output.join();

            // The combined output is always stdout followed by stderr, never interleaved.
            fullOutput.append(output.getOutput());
            fullOutput.append(stderr.getOutput());

            stdOutputBuff.append(output.getOutput());
            stdErrOutputBuff.append(stderr.getOutput());
         }
         else
            processRC = 0;

         if (BeanUtils.isUnix() || BeanUtils.isOS400())
         {
            // convert the processRC if greater than
            // standard exit values
            processRC = translateReturnCode(processRC);
         }

      }
      catch (Exception ex)
      {
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         ex.printStackTrace(pw);
         // The stack trace is placed in both the combined output and stderr, so callers still get
         // text explaining the failure.
         fullOutput.append(sw.toString());

         stdErrOutputBuff.append(sw.toString());
      }
      setCommandReturnCode(processRC);

      setCommandOutput(fullOutput.toString());

      setCommandStdOut(stdOutputBuff.toString());
      setCommandStdError(stdErrOutputBuff.toString());

      if (supportBase.shouldLogCommand())
         supportBase.trace("command = " + command + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + processRC);
   }

   public String getLastCommandOutput(SupportBase supportBase)
   {
      supportBase.trace("last command output = " + processOutput);
      return processOutput;
   }

   private void setCommandOutput(String _processOutput)
   {
      processOutput = _processOutput;
   }

}
