package com.ibm.jsdt.factory.fileset;

import java.util.jar.Manifest;

/**
 * <P>Encapsulates the files and directories that will be included in a
 * File Set.</P>
 * <P>One File List can be referenced by many File Sets.</P>
 */
public class FileListData {

   private static final String copyright =
      "(C) Copyright Example Vendor 2000, 2003. ";

   //Manifest
   /** The Manifest object */
   private Manifest mf = null;

   //User program
   /** Is this a user program or a component file list? */
   private boolean userProgram = false;

   //Constructor-----------------------------------------------------------------
   /**
    * Builds a new File List Data object.
    * 
    * @param newMf The Manifest object for this File List
    */
   public FileListData(Manifest newMf) {
      // The constructor goes through setManifest, so a null Manifest is accepted here just as
      // through the setter.
      setManifest(newMf);
   }
   //mutators-------------------------------------------------------------------
   /**
    * Sets the Manifest which contains the details of the files and directories
    * to be included in the component File List.
    * 
    * @param newMf The Manifest object to set.
    */
   public void setManifest(Manifest newMf) {
      // Only the reference is stored. Changes made later to the passed Manifest show up in this
      // File List.
      mf = newMf;
   }
   /**
    * Get the Manifest which contains the directories and files for this File
    * List.
    * 
    * @return Manifest The Manifest object for this File List.
    */
   public Manifest getManifest() {
      return mf;
   }
   /**
    * Set if these files and directories are to be installed as a user program.
    * 
    * @param up <TT>true</TT> if this belongs to a user program,
    *           <TT>false</TT> otherwise.
    */
   public void setUserProgram(boolean up) {
      // The flag starts false, so a File List counts as a component list until this is called with
      // true.
      userProgram = up;
   }
   /**
    * Accessor method for the user program flag.
    * 
    * @return boolean <TT>true</TT> if this File List is used for a user
    *         program, <TT>false</TT> otherwise.
    */
   public boolean isUserProgram() {
      return userProgram;
   }
}
