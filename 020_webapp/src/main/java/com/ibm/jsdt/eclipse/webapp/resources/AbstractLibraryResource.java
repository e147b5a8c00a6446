/*
 * Keeps a library's classpath and native path entries, read from an XML definition through XPath
 * expressions the subclass supplies, and expands ${...} variables in them from a configuration. It
 * also mirrors the library's files between two maps and a directory under an output root.
 * extractInfo fills the entry lists; resolvePaths then rewrites each list in place with expanded,
 * split, deduplicated entries. store writes the classpath map into <root>/<name> and native files
 * into lib/<os>/<arch>, pruning what the maps lack, and load refills the maps by scanning that
 * same layout. resolvePaths does not touch the file maps.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NodeList;

public abstract class AbstractLibraryResource extends AbstractResource {

	private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

	/**
	 * Classpath files keyed by file name and kept sorted; load fills this map and store copies
	 * from it.
	 */
	private TreeMap<String, File> classpathFiles = new TreeMap<String, File>();
    // Maps OS -> architecture -> file name -> file, creating missing levels on lookup
    private Map<String,Map<String,SortedMap<String,File>>> nativepathFiles = new TreeMap<String,Map<String,SortedMap<String,File>>>() {
        // get creates and stores an empty inner map for an unknown key, so chained lookups like
        // get(os).get(arch).put(...) never return null; even a read therefore adds entries, which
        // store will later visit, and a non-String key throws ClassCastException.
        @Override public Map<String,SortedMap<String,File>> get( final Object key ) {
            Map<String,SortedMap<String,File>> retval = super.get( key );
            if( retval == null ){
                this.put( (String) key, retval = new TreeMap<String, SortedMap<String,File>>() {
                   @Override public SortedMap<String,File> get( final Object key ) {
                       SortedMap<String,File> retval = super.get( key );
                       if ( retval == null ){
                           put( (String) key, retval = new TreeMap<String,File>() );
                       }
                       return retval;
                   }
                });
            }
            return retval;
        }
    };

	/**
	 * XPath evaluated against the definition; the node value of each matched node is taken as one
	 * classpath entry.
	 */
	protected abstract String getClassPathXPath ();
	protected abstract String getNativePathXPath ();

	@Override
	public void extractInfo (NodeList definition) {
		// Both lists are cleared first, so re-extracting replaces entries rather than appending; a
		// failing expression leaves its list empty and prints the trace only in debug mode.
		this.getClasspaths().clear();
		this.getNativepaths().clear();

		try {
			NodeList paths = (NodeList) Utils.getXpath().evaluate(getClassPathXPath(), definition, XPathConstants.NODESET);
			for (int i = 0; i < paths.getLength(); i++) {
				// getNodeValue can return null, for example for element nodes; such entries stay
				// in the list until resolvePaths skips them.
				getClasspaths().add(paths.item(i).getNodeValue());
			}
		}
        catch( XPathExpressionException e ) {
            if( WebAppPlugin.DEBUG ) {
                e.printStackTrace();
            }
        }
		try {
			NodeList paths = (NodeList) Utils.getXpath().evaluate(getNativePathXPath(), definition, XPathConstants.NODESET);
			for (int i = 0; i < paths.getLength(); i++) {
				getNativepaths().add(paths.item(i).getNodeValue());
			}
		}
        catch( XPathExpressionException e ) {
            if( WebAppPlugin.DEBUG ) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Expands both lists in place, the classpath list first and then the native path list.
	 */
	public void resolvePaths (Configuration configuration, IPMWrapper monitor) {
		resolvePaths(configuration, getClasspaths(), monitor);
		resolvePaths(configuration, getNativepaths(), monitor);
	}

	private void resolvePaths (Configuration configuration, Collection<String> paths, IPMWrapper monitor) {
		
		
		// A LinkedHashSet keeps first-seen order while dropping duplicates across all entries of
		// the list.
		if( paths != null ) {
			Set<String> resolvedPaths = new LinkedHashSet<String>();
			for( String orignalPath : paths ) {
				String path = orignalPath;
				// Blank entries are skipped both before and after expansion, so an entry whose
				// variables loop, and so resolve to empty, is dropped.
				if (path != null && path.trim().length() > 0) {
				    path = resolvePath (configuration, path, monitor);
					if( path != null && path.trim().length() > 0 ) {
						// Entries starting with / are split on both : and ;, others only on ;, so
						// a colon as in C:\x is not split; e.g. "/a:/b;/c" gives /a, /b and /c,
						// while "C:\x;D:\y" gives C:\x and D:\y.
						if (path.startsWith("/")) { //$NON-NLS-1$
							resolvedPaths.addAll(Arrays.asList(path.split("[:;]", -1))); //$NON-NLS-1$
						} else {
							resolvedPaths.addAll(Arrays.asList(path.split(";", -1))); //$NON-NLS-1$
						}
					}
				}
			}

			// split with limit -1 keeps empty pieces, as from "a;;b" or a trailing separator;
			// removing "" here discards them.
			resolvedPaths.remove(null);
			resolvedPaths.remove(""); //$NON-NLS-1$

			// The caller's collection is rewritten in place, so it must be mutable.
			paths.clear();
			paths.addAll(resolvedPaths);
		}
	}
	
	/**
	 * A variable cycle is logged with the looping name, the unexpanded path and the display name;
	 * the path then becomes empty, so the entry is dropped.
	 */
	private String resolvePath(Configuration configuration, String path, IPMWrapper monitor) {
	    try {
	    	path = resolve(configuration, null, null, path);
		} catch(LoopException e) {
				monitor.log(WebAppPlugin.format("variable_recursively_defined", new String[] { e.name, path, this.getDisplayName()}), null, 1); //$NON-NLS-1$
				path = ""; //$NON-NLS-1$
		}
		return path;
	}

	/**
	 * Expands variables in variableValue recursively; parent chains the names currently being
	 * expanded, so meeting a name already on that chain throws LoopException. The top-level call
	 * passes a null name, so only nested names are tracked.
	 */
	private String resolve(Configuration configuration, VariableNode parent, String variableName, String variableValue) throws LoopException {
		
		 VariableNode me = null;
		 if (variableName != null) {
		     me = new VariableNode(variableName, parent);
		     // Example: with A=${B} and B=${A}, expanding ${A} makes node A, then node B with
		     // parent A; expanding A again walks B, then A, and throws.
		     while(parent != null) {
		         if (parent.name.equals(variableName)) {
		             throw new LoopException(variableName);                    
				}
                parent = parent.parent;
		     }
		 }

		// The matcher is rebuilt from the updated string after each replacement, so the loop ends
		// only when no variable token remains; each pass replaces every occurrence of the found
		// name.
		for( Matcher m = ArgumentValue.VARIABLE_PATTERN.matcher(variableValue); m.find(); m = ArgumentValue.VARIABLE_PATTERN.matcher(variableValue)) {
			String childName = m.group(1);
			String childValue = configuration.getVariables().get(childName);

			// An undefined name expands to empty text.
			if( childValue == null ) {
				childValue = "";				 //$NON-NLS-1$
			} else {
			    childValue = resolve(configuration, me, childName, childValue);
			}
			        
			        // Pattern.quote and quoteReplacement make braces, dollar signs and backslashes
			        // literal, so backslashes in a value survive the replacement.
			        variableValue = variableValue.replaceAll( Pattern.quote( "${" + childName + "}" ), Matcher.quoteReplacement( childValue ) ); //$NON-NLS-1$ //$NON-NLS-2$
	    	}
		return variableValue;		
	}
	/**
	 * Link in the chain of names being expanded, running from the innermost name back to the
	 * outermost one.
	 */
	private class VariableNode {
	    public String name;
	    public VariableNode parent;
	    public VariableNode(String name, VariableNode parent) {
	        this.name = name;
	        this.parent = parent;
        }
	}
	
	/**
	 * Carries the name found twice in the chain so that the log message can report it.
	 */
	private class LoopException extends Exception {
	    public String name;
	    public LoopException(String name) {
	        this.name = name;
        }
	}
	
	/**
	 * Copies into <outputRoot>/<name>; a null root, or one that is an existing file, makes this do
	 * nothing. Any exception stops the remaining work and is logged once with the display name.
	 */
	public void store (File outputRoot, IPMWrapper monitor) {
		try {
			if( outputRoot != null && !outputRoot.isFile() ) {
				File myRoot = new File( outputRoot, this.getName() );
	
				// Create the directory if it doesn't exist
				if( !myRoot.exists() ) {
					myRoot.mkdirs();
				}
	
				// Sources that no longer exist are skipped rather than failing the copy.
				for( File src : this.getClasspathFiles().values() ) {
					if( src.exists() ) {
						File dest = new File( myRoot, src.getName() );
						Utils.copy( src, dest );
					}
				}
	
				// Delete any files that aren't in the map
				File[] children = myRoot.listFiles();
				if( children != null ) {
					for( File child : children ) {
						// lib holds native files and is handled below, so it is exempt from
						// pruning; map keys must equal the source file names, since copies are
						// named after the file but pruning checks the keys.
						if( !child.getName().equals( "lib" ) ) {
	                        if( !this.getClasspathFiles().containsKey( child.getName() ) ) {
	                            if( child.isDirectory() ) {
	                                // Utils.DELETE_FILTER is applied to the directory's children
	                                // before delete, because File.delete removes a directory only
	                                // when it is empty.
	                                child.listFiles( Utils.DELETE_FILTER );
	                            }
	                            child.delete();
	                        }
						}
					}
				}
	
				File lib = new File( myRoot, "lib" ); //$NON-NLS-1$
	
				for( Map.Entry<String,Map<String,SortedMap<String,File>>> os : this.getNativepathFiles().entrySet() ) {
					for( Map.Entry<String,SortedMap<String,File>> arch : os.getValue().entrySet() ) {
						File dest = new File( lib, os.getKey() + File.separator + arch.getKey() );
						for( File src : arch.getValue().values() ) {
							if( src.exists() ) {
								File _dest = new File( dest, src.getName() );
								Utils.copy( src, _dest );
							}
						}
	
						// Delete any files that aren't in the map
						if( dest.isDirectory() ) {
							for( File child : dest.listFiles() ) {
								if( !arch.getValue().containsKey( child.getName() ) ) {
									if( child.isDirectory() ) {
										child.listFiles( Utils.DELETE_FILTER );
									}
									child.delete();
								}
							}
						}
					}
				}
			}
		}
        catch( Exception e ) {
            monitor.log( WebAppPlugin.format( "library_copy_error", new String[] {this.getDisplayName()} ), e, 1 );
		}
	}
	
	public void load (File outputRoot) {
		this.getClasspathFiles().clear();
		this.getNativepathFiles().clear();

		if (outputRoot != null && outputRoot.isDirectory()) {
			File myRoot = new File(outputRoot, this.getName());
			if (myRoot.isDirectory()) {
				for (File topFile : myRoot.listFiles()) {
					// A plain file named lib falls to the else branch and is treated as a
					// classpath file.
					if (topFile.getName().equals("lib") && topFile.isDirectory()) { //$NON-NLS-1$
						for (File os : topFile.listFiles()) {
							if (os.isDirectory()) {
								for (File arch : os.listFiles()) {
									for (File file : arch.listFiles()) {
										// The auto-creating get builds the os and arch maps on
										// first use.
										this.getNativepathFiles().get(os.getName()).get(arch.getName()).put(file.getName(), file);
									}
								}
							}
						}
					} else {
						this.getClasspathFiles().put(topFile.getName(), topFile);
					}
				}
			}
		}
	}

	/**
	 * Returns the live field, so changes made by callers change what store writes.
	 */
	public TreeMap<String, File> getClasspathFiles () {
		return classpathFiles;
	}

	public Map<String,Map<String,SortedMap<String,File>>> getNativepathFiles () {
		return nativepathFiles;
	}

	/**
	 * Holds the raw entries after extractInfo; resolvePaths replaces them with expanded entries in
	 * place.
	 */
	private List<String> classpaths = new Vector<String>();

	/**
	 * @return the classpaths
	 */
	public List<String> getClasspaths () {
		return classpaths;
	}

	/**
	 * @param classpaths
	 *            the classpaths to set
	 */
	public void setClasspaths (List<String> classpaths) {
		this.classpaths = classpaths;
	}

	private List<String> nativepaths = new Vector<String>();

	/**
	 * @return the nativepaths
	 */
	public List<String> getNativepaths () {
		return nativepaths;
	}

	/**
	 * @param nativepaths
	 *            the nativepaths to set
	 */
	public void setNativepaths (List<String> nativepaths) {
		this.nativepaths = nativepaths;
	}

	private boolean autofound = false;

	/**
	 * @return the autofound
	 */
	public boolean getAutofound () {
		return autofound;
	}

	/**
	 * @param autofound
	 *            the autofound to set
	 */
	public void setAutofound (boolean autofound) {
		this.autofound = autofound;
	}

}
