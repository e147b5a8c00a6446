package com.ibm.jsdt.main;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.productdef.Suite;

import java.applet.Applet;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;


/**
 * Contains the resource manager deisgned to allow loading of resources
 * from the deployable jar file.
 */
public class ResourceManager extends Base {

  private static final String copyright = "(C) Copyright Example Vendor 2001, 2004. ";

  private MainManager mgr;
  private String seperator = System.getProperty("file.separator");
  private String suite_home_root = System.getProperty("user.dir") + "/" + "suite_home/";

  /**
   * Cached values; null means not loaded yet. reset() clears them all.
   */
  private URL suiteIcon = null;
  private URL aboutScreen = null;
  private URL splashScreen = null;
  private String suiteTitle = null;
  private String aboutHelpText = null;
  private String prereqPrompt = null;
  private String softPrereqPrompt = null;
  private String capabilityPrompt = null;
  private String softCapabilityPrompt = null;
  private String conflictPrompt = null;

  /**
   * Create a new instance of this class
   * @param mgr The MainManager
   */
  public ResourceManager(MainManager mgr)
  {
    this.mgr = mgr;
  }

  /**
   * Get an ImageIcon from a URL
   * @param location The URL of the image
   * @return The new ImageIcon
   */
  public ImageIcon getImageIcon(URL location)
  {
    return getImageIcon(location, null, null);
  }

  /**
   * Get an image icon from a URL with accessible name and description
   * @param location The location of the image
   * @param accessibleName The accessible name
   * @param accessibleDescription The accessibel description
   * @return The new image icon
   */
  public ImageIcon getImageIcon(URL location, String accessibleName, String accessibleDescription)
  {
    // ImageIcon(URL) throws NullPointerException on a null location, so a name that getImagePath
    // cannot find fails here.
    ImageIcon newIcon = new ImageIcon(location);
    if (accessibleName != null)
      newIcon.getAccessibleContext().setAccessibleName(accessibleName);
    if (accessibleDescription != null)
    {
      newIcon.getAccessibleContext().setAccessibleDescription(accessibleDescription);
      // The description is also stored on the icon itself, not only in its accessible context.
      newIcon.setDescription(accessibleDescription);
    }

    return newIcon;
  }

  /**
   * Method getImageIcon.
   * @param imageName for image file in images/ dir.
   * @return ImageIcon
   */
  public ImageIcon getImageIcon(String imageName)
  {
    return getImageIcon(getImagePath(imageName), null, null);
  }

  /**
   * Method getImageIcon.
   * @param imageName for image file in images/ dir.
   * @param accessibleName for image
   * @param accessibleDescription for image
   * @return ImageIcon
   */
  public ImageIcon getImageIcon(String imageName, String accessibleName, String accessibleDescription)
  {
    return getImageIcon(getImagePath(imageName), accessibleName, accessibleDescription);
  }

  /**
   * Get a URL using a resource bundle key
   * @param key The key to look up in the resource bundle
   * @return The URL form the key
   */
  public URL getResource(String key)
  {
    URL newurl = null;
    // The bundle value is a resource name resolved by getClass().getResource, relative to this
    // class's package unless it starts with "/".
    String url = getResourceString(key);
    if (url != null)
      newurl = getClass().getResource(url);
    return newurl;

  }

  /**
   * Get a URL using a relative path
   * @param relativePath A relative path that can be prepended with the root path
   * @return The URL
   */
  public URL getURL(String relativePath)
  {
    URL aURL = null;
    String prefix = "file:///";
    String urlString = prefix + System.getProperty("user.dir") + "/" + relativePath;
    try
    {
      aURL = new URL(urlString);
    }
    catch (MalformedURLException e)
    {
      System.out.println(e);
    }

    return aURL;

  }

  /**
   * Get the suite icon from the resource bundle
   * @return The suite icon.
   */
  public URL getSuiteIcon()
  {
    // Not cached: recomputed on every call. An empty suite icon falls back to the "suite_icon"
    // bundle key. getIcon() must not return null.
    String suiteIconURL = getSuite().getIcon();
    if (suiteIconURL.length() != 0)
      suiteIcon = getURL(suiteIconURL);
    else
      suiteIcon = getResource("suite_icon");
    return suiteIcon;
  }

  /**
   * Get the suite about screen
   * @return The about screen URL or null if none exists
   */
  public URL getAboutScreen()
  {
    // Only a non-null result is cached, so a suite without an about screen repeats the lookup on
    // each call and returns null.
    if (aboutScreen == null)
    {
      String aboutScreenURL = getSuite().getAboutScreen();
      if (aboutScreenURL.length() != 0)
        aboutScreen = getURL(aboutScreenURL);
    }
      return aboutScreen;
    }

  /**
   * Get the about help text
   * @return a String containing the about help text
   */
  public String getAboutHelpText ()  {
        if (aboutHelpText == null)
            aboutHelpText = getSuite().getAboutHelpText();
        return aboutHelpText;
    }

  /**
   * Get the suite splash screen
   * @return The splash screen URL or null if none exists
   */
  public URL getSplashScreen()
  {
    if (splashScreen == null)
    {
      String splashScreenURL = getSuite().getSplashScreen();
      if (splashScreenURL.length() != 0)
        splashScreen = getURL(splashScreenURL);
    }
    return splashScreen;
  }

  /**
   * Method getImagePath.
   * @param imageName for the image in the images/ dir
   * @return URL to images
   */
  public URL getImagePath(String imageName)
  {
    String sep = "/";
    // Looked up in the images subdirectory of this class's package.
    return getClass().getResource("images" + sep + imageName);
  }

  /**
   * Get the URL for a sound given the name of the sound and the extention
   * @param file The name of the sound
   * @param extension The extension of the sound file
   * @return the URL of the sound
   */
  public URL getSoundPath(String file, String extension)
  {
    // Resolved against the manager's runtime class, not this class. The extension must include its
    // dot, e.g. "error" + ".wav".
    return mgr.getClass().getResource("sounds/" + file + extension);
  }

  /**
   * Plays the install successful sound if audio is enabled
   */
  public void playInstallSuccesfulSound()
  {
    if (getAudioInfo())
    {
      Applet.newAudioClip(getSoundPath("i_success", ".wav")).play();
    }
  }

  /**
   * Plays the computer successful sound if audio is enabled
   */
  public void playComputerSuccessfulSound()
  {
    if (getAudioInfo())
    {
      Applet.newAudioClip(getSoundPath("c_success", ".wav")).play();
    }
  }

  /**
   * Plays the computer unsuccessful sound if audio is enabled
   */
  public void playComputerUnsuccessfulSound()
  {
    if (getAudioInfo())
    {
      Applet.newAudioClip(getSoundPath("c_unsuccess", ".wav")).play();
    }
  }

  /**
   * Plays the error sound if audio is enabled
   */
  public void playErrorSound()
  {
    if (getAudioInfo())
    {
      Applet.newAudioClip(getSoundPath("error", ".wav")).play();
    }
  }

  /**
   * Get the suite title
   * @return The suite title
   */
  public String getTitle()
  {
    if (suiteTitle == null)
      suiteTitle = getSuite().getTitle();
    return suiteTitle;
  }

  /**
   * Get the Hard prerequisite prompt
   * @return The prompt
   */
  public String getHardPrerequisitePrompt()
  {
    if (prereqPrompt == null)
    {
      prereqPrompt = getSuite().getHardPrerequisitePrompt();
      // An empty suite prompt falls back to the bundle text, and that fallback is what gets
      // cached.
      if (prereqPrompt.length() == 0)
        prereqPrompt = getResourceString("suite_hard_prerequisite_prompt");
    }
    return prereqPrompt;
  }

  /**
   * Get the soft prerequisite prompt
   * @return The prompt
   */
  public String getSoftPrerequisitePrompt()
  {
    if (softPrereqPrompt == null)
    {
      softPrereqPrompt = getSuite().getSoftPrerequisitePrompt();
      if (softPrereqPrompt.length() == 0)
        softPrereqPrompt = getResourceString("suite_soft_prerequisite_prompt");
    }
    return softPrereqPrompt;
  }

  /**
   * Get the Hard capability prompt
   * @return The prompt
   */
  public String getHardCapabilityPrompt()
  {
    if (capabilityPrompt == null)
    {
      capabilityPrompt = getSuite().getHardCapabilityPrompt();
      if (capabilityPrompt.length() == 0)
        capabilityPrompt = getResourceString("suite_hard_capability_prompt");
    }
    return capabilityPrompt;
  }

  /**
   * Get the Soft capability prompt
   * @return The prompt
   */
  public String getSoftCapabilityPrompt()
  {
    if (softCapabilityPrompt == null)
    {
      softCapabilityPrompt = getSuite().getSoftCapabilityPrompt();
      if (softCapabilityPrompt.length() == 0)
        softCapabilityPrompt = getResourceString("suite_soft_capability_prompt");
    }
    return softCapabilityPrompt;
  }

  /**
   * Get the conflict prompt
   * @return The prompt
   */
  public String getConflictPrompt()
  {
    if (conflictPrompt == null)
    {
      conflictPrompt = getSuite().getConflictPrompt();
      if (conflictPrompt.length() == 0)
        conflictPrompt = getResourceString("suite_selection_conflict_prompt");
    }
    return conflictPrompt;
  }

  /**
   * Get the audio info flag from the INI file
   * @return The audio flag form the INI file
   */
  public boolean getAudioInfo()
  {

    return mgr.getConfigurationManager().getAudioInfo();
  }

  /**
   * Get the Suite object
   * @return The suite object
   */
  private Suite getSuite()
  {
    return mgr.getSuite();
  }

  /**
   * Reset our cached URLs
   */
  protected void reset()
  {
    //Clear the ResourceBundle cache so that resources are reloaded
    ResourceBundle.clearCache();

    // Forces every getter to re-read from the current suite on its next call.
    this.suiteIcon = null;
    this.aboutScreen = null;
    this.splashScreen = null;
    this.suiteTitle = null;
    this.aboutHelpText = null;
    this.prereqPrompt = null;
    this.softPrereqPrompt = null;
    this.capabilityPrompt = null;
    this.softCapabilityPrompt = null;
    this.conflictPrompt = null;
  }

}//ResourceManager
