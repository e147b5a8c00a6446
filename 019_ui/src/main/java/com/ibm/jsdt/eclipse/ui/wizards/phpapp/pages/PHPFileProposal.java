/*
 * Content-assist entry for one file or folder, holding its path relative to a base folder with "/"
 * separators and a trailing "/" for folders. Its ordering puts folders before files, then sorts by
 * name.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.fieldassist.IContentProposal;

public class PHPFileProposal implements IContentProposal, Comparable<PHPFileProposal> {
private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
  boolean isDirectory=false;

  String content;

  public PHPFileProposal(File base, File file) {
    String basePath = base.getAbsolutePath();
    String filePath = file.getAbsolutePath();
    
    // The file must lie under base; for base "/w" and file "/w/a/b.php" this gives "a/b.php".
    String relativePath = filePath.substring(basePath.length()+1); // +1 to skip over the folder separator on the base dir
    // The separator is quoted so a backslash is matched literally, not as a regex escape.
    content = relativePath.replaceAll(Pattern.quote(File.separator), Matcher.quoteReplacement( "/" ));
    
    if (file.isDirectory()) {
      isDirectory = true;
      // The trailing "/" lets an accepted folder be completed further.
      content = content+"/";
    }
  }
  
  public String getContent() {
    return content;
  }
  public int getCursorPosition() {
    return getContent().length();
  }
  public String getDescription() {
    return null;
  }
  public String getLabel() {
    return null;
  }

  public int compareTo( PHPFileProposal arg ) {
    // Folders score 0 and files 1, so a folder against a file gives -1.
    int retval = (isDirectory ? 0 : 1) - (arg.isDirectory ? 0 : 1);
    if ( retval == 0 ) {
      retval = getContent().compareToIgnoreCase( arg.getContent() );
    }
    if ( retval == 0 ) {
      // Case-sensitive tie-break keeps "A.php" and "a.php" apart in a sorted set.
      retval = getContent().compareTo( arg.getContent() );
    }
    return retval;
  }
  

  
  
}
