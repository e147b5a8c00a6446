package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.productdef.InstallFileSet;

import java.util.Locale;
import java.util.jar.Manifest;

/**
 * Bean data for a specific locale
 *
 */
public class LanguageData {
   /**
    *  The copyright notice.
    */
   private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. ";
   private Locale locale = null;
   private InstallFileSet installFileSet = null;
   private Manifest manifest = null;
   private InstallFileSet userProgramsInstallFileSet = null;
   private Manifest userProgramsManifest = null;
   /**
    * These flags become true only when setManifest or setUserProgramsManifest is called, even when
    * null is passed. The lazy getters never set them, so hasMediaFiles and hasUserPrograms report
    * a setter call, not a non-empty manifest.
    */
   private boolean userPrograms=false;
   private boolean mediaFiles=false;
   
   /**
    * LanguageData constructor
    *
    * @param 	locale locale for Language Data object
    */
   
   public LanguageData(Locale locale) {
      setLocale(locale);
   }

   /**
    * Set locale
    * 
    * @param 	locale locale to be set
    */
 
   public void setLocale(Locale locale) {
      this.locale = locale;
   }
  
   /**
    * Set install file set 
    * 
    * @param  installFileSet install file set
    */

   public void setInstallFileSet(InstallFileSet installFileSet) {
      this.installFileSet = installFileSet;
   }
   
   /**
    * Get locale
    * 
    * @return java.util.Locale
    */

   public Locale getLocale() {
      return locale;
   }

   /**
    * Return manifest; if it doesn't exist, create a new one
    * 
    * @return java.util.jar.Manifest
    */
 
   public Manifest getManifest() {
      // Creates an empty Manifest on first use, so this never returns null. Creating it here does
      // not mark mediaFiles.
      if (manifest == null) {
         manifest= new Manifest();
      }
      return manifest;
   }
 
   /**
    * Set manifest
    * 
    * @param manifest manifest to be set
    */
    
   public void setManifest(Manifest manifest) {
      this.manifest = manifest;
      mediaFiles=true;
   }

   /**
    * Return install file set
    * 
    * @return com.ibm.jsdt.productdef.InstallFileSet
    */

   public InstallFileSet getInstallFileSet() {
      return installFileSet;
   }

   public void setUserProgramsInstallFileSet(InstallFileSet userProgramsInstallFileSet) {
   	this.userProgramsInstallFileSet=userProgramsInstallFileSet;
   }
   
   /**
    * Unlike the manifest getters, this returns null until a file set has been set.
    */
   public InstallFileSet getUserProgramsInstallFileSet() {
   	return userProgramsInstallFileSet;
   }

   public void setUserProgramsManifest(Manifest manifest) {
      this.userProgramsManifest = manifest;
      userPrograms=true;
   }
 
   public Manifest getUserProgramsManifest() {
      // Same lazy creation as getManifest. It never returns null and does not set userPrograms.
      if (userProgramsManifest == null) {
         userProgramsManifest= new Manifest();
      }
      return userProgramsManifest;
   }

   public boolean hasUserPrograms(){
   	return userPrograms;
   }
   
   public boolean hasMediaFiles(){
   	return mediaFiles;
   }
      
}
