/*
 * Static helpers for the webapp tooling: file copying through a replaceable FileCreator, Jython
 * string escaping, a shared XML parser and XPath, bean-XML save and load of configuration objects,
 * and manifest, state-file and temp-path lookups. createFile(), deleteFile() and the file writes
 * in copy() go through getFileCreator(), so setFileCreator() redirects them; the deletes in
 * DELETE_FILTER and copy() call File.delete() directly. The parser, XPath and default file creator
 * are static instances built on first use and shared by all callers.
 */
package com.ibm.jsdt.eclipse.webapp.util;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFunctionResolver;
import javax.xml.xpath.XPathVariableResolver;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Utils {
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2010.";

	public static final String UTF_8 = "UTF-8";
	/**
	 * File name that getStateFile() places under a project's .settings directory.
	 */
	public static final String STATE_FILE_NAME = "com.ibm.jsdt.eclipse.ui.DeployWebApplications.preferences";
	
	/**
	 * Strategy for the file writes and deletes routed through Utils; install one with
	 * setFileCreator().
	 */
	public static interface FileCreator {	
		public boolean deleteFile(File file);
		public boolean createFile(File outputFile, InputStream src, String outputEncoding) throws IOException;
	}
	
	/**
	 * Null until getFileCreator() first runs or setFileCreator() is called; setting it to null
	 * brings back the default on the next get.
	 */
	private static FileCreator fileCreator = null;
	
	public static FileCreator getFileCreator() {
		if(fileCreator == null) {
			fileCreator = new FileCreator() {

				@Override
				public boolean deleteFile(File file) {
					return file.delete();
				}

				// Copies src into outputFile, creating missing parent directories, and closes src
				// when done. It returns true whenever it returns normally; on any IOException,
				// including one from closing either stream, the partly written file is deleted and
				// the last such exception is rethrown.
				@Override
				public boolean createFile(File outputFile, InputStream src, String outputEncoding) throws IOException {
					boolean success = false;
					IOException ioe = null;
					InputStream in = null;
					OutputStream out = null;
					try {
						outputFile.getParentFile().mkdirs();
						in = new BufferedInputStream(src);
						out = new BufferedOutputStream(
								new FileOutputStream(outputFile));
						byte[] buff = new byte[4096];
						int read = 0;
						while ((read = in.read(buff)) != -1) {
							if (outputEncoding == null)
								out.write(buff, 0, read);
							else {
								String encodedString = new String( buff );
								byte[] encodedBuffer = encodedString.getBytes( outputEncoding );
								out.write(encodedBuffer, 0, read);
							}
						}
						// Closed and nulled here so the finally block does not close it a second
						// time, while a failure of this close still reaches the catch.
						out.close();
						out = null;
						success = true;
					} catch (IOException e) {
						ioe = e;
					} finally {
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
								ioe = e;
							}
						}
						if (out != null) {
							try {
								out.close();
							} catch (IOException e) {
								ioe = e;
							}
						}
						if (ioe != null) {
							outputFile.delete();
							throw ioe;
						}
					}
					return success;
				}
			};
		}
		return fileCreator;
	}
	
	public static void setFileCreator(FileCreator creator) {
		fileCreator = creator;
	}
	
	public static boolean createFile(File outputFile, InputStream src, String outputEncoding) throws IOException {
		return getFileCreator().createFile(outputFile, src, outputEncoding);
	}

	public static boolean createFile(File outputFile, InputStream src) throws IOException {
		return createFile(outputFile, src, null );
	}

	public static boolean deleteFile(File file) {
		return getFileCreator().deleteFile(file);
	}

	/**
	 * Translates a string into a state that is escaped for Jython.
	 * @param value
	 * @return
	 */
	public static String escape(String value) {
		// Puts a backslash before each backslash, single quote and double quote, so it's becomes
		// it\'s and the value can sit inside a quoted Jython string.
		return value.replaceAll("([\\\\'\"])", "\\\\$1");
	}

	/**
	 * Escape the Java pattern strings
	 * @param value
	 * @return
	 */
	public static String escapePattern(String value) {
		// Replaces each of ( ) [ ] { } * + $ ^ with the wildcard '.', so "a(b)" becomes "a.b." and
		// still matches the original text; '.', '?', '|' and backslash pass through unchanged, and
		// null is returned as is.
		return value == null ? value : value.replaceAll("[\\(\\)\\[\\]\\{\\}\\*\\+\\$\\^]", ".");
	}

	// Some static structures for performance
	private static DocumentBuilder parser = null;
	/**
	 * Builds one non-validating DocumentBuilder on the first call and returns the same instance
	 * afterwards; if building fails it returns null and the next call tries again.
	 */
	public static DocumentBuilder getParser() {
		if(parser == null) {
			try {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				builderFactory.setValidating(false);
				parser = builderFactory.newDocumentBuilder();
				parser.setEntityResolver(new DefaultHandler() {
					public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
						// Every external entity, such as a DTD named in a DOCTYPE, is answered
						// with this bare XML declaration, so the parser reads that instead of the
						// referenced system id.
						return new InputSource(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes("UTF-8")));
					}
				});
			} catch(Exception e) {
				if ( WebAppPlugin.DEBUG ) {
					e.printStackTrace();
				}
				parser = null;
			}
		}
		return parser;
	}
	
	private static XPath xpath = null;
	/**
	 * The callers evaluate expressions relative to a definition, which is a NodeList. The JDK's XPath
	 * takes only a Node as context item, so a list that is not a Node itself stands for its first
	 * node (no context when it is empty).
	 */
	public static XPath getXpath() {
		if(xpath == null) {
			final XPath jdkXpath = XPathFactory.newInstance().newXPath();
			// Only the two evaluate overloads that take an Object item apply the NodeList mapping;
			// expressions from compile() and the InputSource overloads go straight to the JDK
			// object.
			xpath = new XPath() {
				private Object context(Object item) {
					if ((item instanceof NodeList) && !(item instanceof Node)) {
						return (((NodeList) item).getLength() > 0) ? ((NodeList) item).item(0) : null;
					}
					return item;
				}
				public Object evaluate(String expression, Object item, QName returnType) throws XPathExpressionException {
					return jdkXpath.evaluate(expression, context(item), returnType);
				}
				public String evaluate(String expression, Object item) throws XPathExpressionException {
					return jdkXpath.evaluate(expression, context(item));
				}
				public Object evaluate(String expression, InputSource source, QName returnType) throws XPathExpressionException {
					return jdkXpath.evaluate(expression, source, returnType);
				}
				public String evaluate(String expression, InputSource source) throws XPathExpressionException {
					return jdkXpath.evaluate(expression, source);
				}
				public XPathExpression compile(String expression) throws XPathExpressionException {
					return jdkXpath.compile(expression);
				}
				public void reset() {
					jdkXpath.reset();
				}
				public void setXPathVariableResolver(XPathVariableResolver resolver) {
					jdkXpath.setXPathVariableResolver(resolver);
				}
				public XPathVariableResolver getXPathVariableResolver() {
					return jdkXpath.getXPathVariableResolver();
				}
				public void setXPathFunctionResolver(XPathFunctionResolver resolver) {
					jdkXpath.setXPathFunctionResolver(resolver);
				}
				public XPathFunctionResolver getXPathFunctionResolver() {
					return jdkXpath.getXPathFunctionResolver();
				}
				public void setNamespaceContext(NamespaceContext nsContext) {
					jdkXpath.setNamespaceContext(nsContext);
				}
				public NamespaceContext getNamespaceContext() {
					return jdkXpath.getNamespaceContext();
				}
			};
		}
		return xpath;
	}

	/* Returns a filter that removes a node from a file tree */

	public final static FileFilter DELETE_FILTER = new FileFilter() {
		// Used only for its side effect: it recurses into directories first, so children are
		// deleted before their parent, and returning false keeps listFiles from collecting
		// anything.
		public boolean accept(File pathname) {
			if (pathname.isDirectory())
				pathname.listFiles(this);

			pathname.delete();
			return false;
		}
	};

	/**
	 * The encoder reports failures to its listener instead of throwing, so they are gathered and
	 * the first is rethrown wrapped with a localized message.
	 */
	public static String store(Object o) throws IOException {
		final Vector<Exception> exceptions = new Vector<Exception>();

		ByteArrayOutputStream os = new ByteArrayOutputStream();

		XMLEncoder e = new XMLEncoder(os);

		e.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception e) {
				exceptions.add(e);
			}
		});

		e.writeObject(o);
		// Closing the encoder writes the closing tags and flushes, so the text is complete only
		// after this; toString() then decodes it with the platform default charset.
		e.close();
		os.close();

		if (!exceptions.isEmpty()) {
			throw new RuntimeException(WebAppPlugin.getResourceString("error_writing_configuration_file"), exceptions
					.firstElement());
		}

		return os.toString();
	}

	public static Object load(String input) {
		// Encodes with the platform default charset, the same one store() uses to turn its bytes
		// into text.
		return load(new ByteArrayInputStream(input.getBytes()));
	}

	/**
	 * Reads only the first object in the stream; any exception, whether reported to the listener
	 * or thrown by readObject, makes the whole load fail with a localized RuntimeException
	 * carrying the first one.
	 */
	public static Object load(InputStream input) {
		final Vector<Exception> exceptions = new Vector<Exception>();

		XMLDecoder decoder = new XMLDecoder(input);

		decoder.setExceptionListener(new ExceptionListener() {
			public void exceptionThrown(Exception e) {
				exceptions.add(e);
			}
		});

		Object retval = null;
		try {
			retval = decoder.readObject();
		} catch (Exception e) {
			exceptions.add(e);
		}

		if (!exceptions.isEmpty()) {
			throw new RuntimeException(WebAppPlugin.getResourceString("incompatible_configuration_file"), exceptions
					.firstElement());
		}

		return retval;
	}
	
	/**
	 * Copy a directory with all children to a destination.
	 * @param src
	 * @param target
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void copy(File src, File target) throws FileNotFoundException, IOException {
	
		// Nothing happens when src is missing or names the same path as target.
		if (src.exists() && !src.equals(target)) {
	
			if (target.exists()) {
				// An existing target is deleted with its whole tree unless both are directories;
				// when both are, src is merged into target and files found only in target remain.
				if (!(target.isDirectory() && src.isDirectory())) {
					target.listFiles(DELETE_FILTER);
					target.delete();
				}
			}
	
			if (src.isDirectory()) {
	
				target.mkdirs();
				for (File child : src.listFiles()) {
					copy(child, new File(target, child.getName()));
				}
	
			} else {
				target.getParentFile().mkdirs();
				// The FileInputStream is closed by createFile, which also goes through any
				// FileCreator set with setFileCreator().
				Utils.createFile(target, new FileInputStream(src));
			}
	
		}
	
	}
	
	/**
	 * Get the state file for an eclipse project directory
	 * @param directory
	 * @return
	 */
	public static File getStateFile(File directory) {
		// Creates the .settings directory as a side effect; the returned state file itself is not
		// created.
		directory = new File(directory, ".settings");
		directory.mkdirs();
		return new File(directory, Utils.STATE_FILE_NAME);
	}
	
	public static Set<String> getManifestJars(InputStream is) throws IOException {
		Set<String> jars = new HashSet<String>();
		Manifest mf = new Manifest(is);
		String cp = mf.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
		if(cp == null || cp.equals("")) {
			return jars;
		}
		// Class-Path entries are split on single spaces into a HashSet, so order is lost and a
		// repeated jar appears once; a missing or empty attribute gives an empty set.
		for(String jar : cp.split(" ")) {
			jars.add(jar);
		}
		return jars;
	}
	
	public static String getUniqueTempDir() {
		// Builds tmpdir/WASTemp/<millis>/; while that path exists a 0 is appended, so for time
		// 1000 the next tries are .../WASTemp/1000/0 and then .../WASTemp/1000/00. Only the path
		// is returned; no directory is created.
		String targetDir = System.getProperty( "java.io.tmpdir" ) + "/" + "WASTemp/" + System.currentTimeMillis() + "/";
		while ( new File( targetDir ).exists() ) {
			targetDir += "0";
		}
		return targetDir;
	}
}
