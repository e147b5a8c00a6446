/*
 * Supplies completion proposals for paths typed relative to a base folder, listing subfolders and
 * .php, .php3, .php4, .php5, .htm and .html files. Typed text naming a folder lists its contents;
 * text naming nothing existing is taken as a name prefix in its parent folder; an existing file
 * yields none.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;

public class PHPProposalProvider implements IContentProposalProvider {
private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
  /**
   * Null or a non-folder disables proposals.
   */
  File baseDir;
  
  public void setBaseDir( File dir ){
    this.baseDir = dir; 
  }
  
  public IContentProposal[] getProposals(String contents, int position) {
    // A TreeSet orders proposals with PHPFileProposal.compareTo and drops equal paths.
    Set<IContentProposal> proposals = new TreeSet<IContentProposal>();
    if ( baseDir != null && baseDir.isDirectory() ) {
      try {
        File current = contents.length() > 0 ? new File( baseDir, contents) : baseDir;
        // an existing file offers no proposals
        if ( current.isDirectory() ) {
          for ( File child:current.listFiles( new FileFilter() { 
            public boolean accept( File child ) {
              return child.isDirectory() || child.getName().toLowerCase().matches( ".*\\.(php[345]?|html?)" ); 
            }
          } ) ) {
            proposals.add( new PHPFileProposal( baseDir, child ) );
          }
        } else if ( !current.isFile() ) {
          File parent = current.getParentFile();
          final String name = current.getName().toLowerCase();
          if ( parent.isDirectory() ) {
            for ( File child : parent.listFiles( new FileFilter() {
              public boolean accept( File child ) {
                return child.getName().toLowerCase().startsWith( name ) && ( child.isDirectory() || child.getName().toLowerCase().matches( ".*\\.(php[345]?|html?)" ) ); 
              }
            } ) ){
              // Paths are made relative to baseDir, not to the parent, so accepting replaces the
              // whole field.
              proposals.add( new PHPFileProposal( baseDir, child ) );
            }
          }
        }
        
      } catch ( Exception e ) {
        //ignore
      }
    }
    return proposals.toArray( new IContentProposal[0] );
  }
}
