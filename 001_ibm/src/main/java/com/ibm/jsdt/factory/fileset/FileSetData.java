package com.ibm.jsdt.factory.fileset;

/**
 * Pairs the language of a component File Set with the id of its File List.
 */
public class FileSetData {

   private static final String copyright = "(C) Copyright Example Vendor 2001, 2003. "; //$NON-NLS-1$

   /**
    * FileSetsWorker uses this value both as the key into the language data table and as the name
    * of a directory relative to the working directory.
    */
   private String language = null;

   private String fileListId = null;
   /**
    * Constructor.
    * @param newLanguage A string that represents the human language for this File Set
    * @param newFileListId The id of the File List for this File Set
    */
   public FileSetData(String newLanguage, String newFileListId) {
      // Both values are stored as given, and null is accepted for either.
      setLanguage(newLanguage);
      setFileListId(newFileListId);
   }
   /**
    * Sets the language String.
    * @param newLanguage The String to set that represents the human language
    */
   public void setLanguage(String newLanguage) {
      language = newLanguage;
   }
   /**
    * Sets the id of the File List.
    * @param newFileListId The String to set that represents the id of the File List
    */
   public void setFileListId(String newFileListId) {
      fileListId = newFileListId;
   }
   /**
    * Gets the language String.
    * @return String The String that represent the human language
    */
   public String getLanguage() {
      return language;
   }
   /**
    * Gets the id of the FileList
    * @return String The String that is the id of the File List
    */
   public String getFileListId() {
      return fileListId;
   }
}
