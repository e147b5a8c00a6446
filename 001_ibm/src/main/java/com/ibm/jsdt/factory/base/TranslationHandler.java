package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.BuilderTask;

import java.io.File;
import java.io.UTFDataFormatException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The Class TranslationHandler. <p>A <CODE>DefaultHandler</CODE> to process translation tables.
 */
public class TranslationHandler extends DefaultHandler {
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2006. ";
	/**
	 * Parse state: isTargetKey and currentLookupKey mark an element whose name is one of the
	 * lookup keys, until its data is stored.
	 */
	private boolean isTargetKey = false;
	private Hashtable bundleKeysToLookupKeys = null;
	private Hashtable lookupKeysToTranslatedStrings = null;
	private Hashtable bundleKeysToTranslatedStrings = null;
	private String currentLookupKey = null;
	private boolean debugFlag;
	private boolean exitOnMissingValue = false;
	private String xmlFile;
	private String elementData = "";
	private String currentElement = null;
/**
 * Instantiates a new <CODE>TranslationHandler</CODE>.
 *
 * @param debugFlag the debug flag.
 */
public TranslationHandler(boolean debugFlag) {
	super();
	
	this.debugFlag = debugFlag;
}
/**
 * Process a Translation table.
 *
 * @param xmlFile the xml file to process.
 * @param bundleKeys a <CODE>Hashtable</CODE> containing Translation keys.
 * 
 * @return the values
 */
public Hashtable getValues(String xmlFile, Hashtable bundleKeys) {
	TraceLogger.getInstance().trace(new Object[] {xmlFile, bundleKeys});
    	
	// Kept for the UTF and missing-value messages, which name the file.
	this.xmlFile = xmlFile;
	setBundleKeysToLookupKeys(bundleKeys);

	SAXParser parser = new SAXParser();
	parser.setContentHandler(this);
	parser.setErrorHandler(new SAXErrorHandler());

	try {
		File resourceFile = new File(xmlFile);
		// The parser takes a URL string, so the path is turned into a file URL first.
		parser.parse(resourceFile.toURL().toExternalForm());
	} catch (SAXException e) {
		Exception exception = e.getException();
		JSDTMessage message = MessageManager.getPopulatedJMO("logMessage3",
                					          "TranslationHandler",
                					           1);
		message.setDetails(e);
		// The first message exits only when the SAXException wraps nothing. The second message
		// always exits and carries the wrapped exception, which may be null.
		message.setExitFlag(exception == null);
                MessageDisplayer.displayMessage(message);

		message = MessageManager.getPopulatedJMO("logMessage2",
                					           "TranslationHandler",
                					            1);
		message.setDetails(exception);
		message.setExitFlag(true);
                MessageDisplayer.displayMessage(message);
        } catch (UTFDataFormatException e) { 
        	JSDTMessage message = null;
        	// currentElement is set only between a start tag and its end tag. The position is one
        	// past the trimmed data read so far: after "abc" it reports 4.
        	if (currentElement != null) {
                message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                					          "Invalid UTF Data In Element",
                					           "TranslationHandler",
                					           0,
                					           new String[] {currentElement, xmlFile, Integer.toString((getElementData().length() + 1))});
        	} else {
                message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                					          "Invalid UTF Data In File",
                					           "TranslationHandler",
                					           0,
                					           new String[] {xmlFile});	
        	}
			message.setDetails(e);
			message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        } catch (Exception e) {
            JSDTMessage message = MessageManager.getPopulatedJMO("logMessage2",
                    "TranslationHandler",
                    1);
            message.setDetails(e);
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        }

	// This runs even after a parse error, so keys stored before the failure still match and the
	// rest are reported missing.
	return matchBundleKeysToStrings();
}
/**
 * Called for each xml start element.
 *
 * @param uri the uri
 * @param elementName the name of the element.
 * @param qName the qualified name of the element.
 * @param attributes the <CODE>Attributes</CODE> of the element.
 */
public void startElement(String uri, String elementName, String qName, Attributes attributes) {
	TraceLogger.getInstance().trace(new Object[] {uri, elementName, qName, attributes});
    currentElement = elementName;
	// Element names are matched against the values of the bundle key map, which are the lookup
	// keys, not against its keys.
	if (getBundleKeysToLookupKeys().containsValue(elementName)) {
      isTargetKey = true;
      currentLookupKey = elementName;
	}
    // Every start tag clears the buffer. With nested markup, the data seen at an end tag is only
    // the text since the most recent start tag.
    clearElementData();
}
/**
 * Called for the PCDATA of an xml element.
 *
 * @param chars the char array containing the data.
 * @param start the index of the first char of data for the element.
 * @param length the length of the PCDATA.
 */
public void characters(char[] chars, int start, int length) {
	TraceLogger.getInstance().trace(new Object[] {chars, new Integer(start), new Integer(length)});
	// SAX may deliver one element's text in several chunks, so each chunk is appended.
	appendElementData(new String(chars, start, length));
}
/**
 * Called for the end of an xml element.
 *
 * @param uri the uri
 * @param localName the local name
 * @param qName the qualified name of the element.
 */
public void endElement(String uri, String localName, String qName) {
	
	TraceLogger.getInstance().trace(new Object[] {uri, localName, qName});
	currentElement = null;	
	if (isTargetKey) {
		boolean elementDataValid = true;
		boolean found = false;
		// Data is checked only while a BuilderTask is running. Otherwise it is stored without
		// checks.
		if (MainManager.getMainManager().getCurrentTask() instanceof BuilderTask) {
					BuilderTask currentTask = (BuilderTask)MainManager.getMainManager().getCurrentTask();
					Factory factory = (currentTask.getBuilder()).getFactory();
					Enumeration fileExistsKeys = factory.getFileExistsProperties().keys();
					// Only the first file-exists property whose translatable string key equals the
					// lookup key is checked. Its data must name an existing file.
					while (fileExistsKeys.hasMoreElements() && !found) {
						String fileExistsKey = ((String)fileExistsKeys.nextElement());
						String messageKey = (String) factory.getTranslatableStringsTable().get(fileExistsKey);
						if (messageKey != null && messageKey.equals(currentLookupKey)) {
							File elementDataValue = new File(getElementData());
							if (!elementDataValue.exists()) {
								elementDataValid = false;
								JSDTMessage message = null;
								// Blank data gets a message naming the element. Any other missing
								// path gets logMessage49 naming that path.
								if (getElementData() == null || getElementData().trim().equals("")) {
									message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
																						 "Invalid Element Data",
																						 "TranslationHandler",
																						 1,
																						 new String[] {qName});
									
								} else {
									message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
												 								"logMessage49",
												 								"TranslationHandler",
												 								 1,
												 								 new String[] {getElementData()});
								}
								message.setExitFlag(true);
								MessageDisplayer.displayMessage(message);
							} 
							found = true;
						}
					}
					Enumeration translatedMessages = factory.getTranslatedMessagesToBeValidated().keys();
					while (translatedMessages.hasMoreElements()) {
						String messageKey = ((String)translatedMessages.nextElement());
						if (messageKey.equals(currentLookupKey)) {
							String content = getElementData();
							try {
								// Formatting with no arguments checks only the pattern syntax. A
								// malformed pattern such as "Total {0" throws
								// IllegalArgumentException.
								MessageFormat.format(content,new String[0]);
							} catch (IllegalArgumentException e) {
								// The message id is the value stored for this key, and the key
								// itself is passed as the source.
								JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
									(String)factory.getTranslatedMessagesToBeValidated().get(messageKey),
                                    messageKey,
                                    1,
                                    new String[]{content});
								message.setExitFlag(true);
								message.setDetails(e);
								MessageDisplayer.displayMessage(message);
							}
						}
					}
			}
			// Only data that passed the checks is stored, and only then is the target state reset.
			if (elementDataValid == true) {
				// The value is stored trimmed. A later element with the same lookup key overwrites
				// it.
				getLookupKeysToTranslatedStrings().put(currentLookupKey, getElementData());
				isTargetKey = false;
				currentLookupKey = null;
			}
		}
}
/**
 * Match the bundle keys to the strings.
 */
private Hashtable matchBundleKeysToStrings() {
      Hashtable bundleKeysToLookupKeys = getBundleKeysToLookupKeys();
      Hashtable lookupKeysToTranslatedStrings = getLookupKeysToTranslatedStrings();
      Hashtable bundleKeysToTranslatedStrings = new Hashtable();

      Enumeration keys = bundleKeysToLookupKeys.keys();

      while (keys.hasMoreElements()) {
        String key = (String)keys.nextElement();
        String lookupKey = (String)bundleKeysToLookupKeys.get(key);
        String translatedString = (String)lookupKeysToTranslatedStrings.get(lookupKey);
        // A lookup key that never appeared gives logMessage31, which exits only if
        // exitOnMissingValue is set. An empty translation is skipped silently, so its bundle key
        // is left out of the result.
        if (translatedString == null) {
        	JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
										 "logMessage31",
										 "TranslationHandler",
										  1,
										  ResourceStringManager.buildParmsArray(lookupKey, xmlFile));
           	message.setExitFlag(getExitOnMissingValue());
        	MessageDisplayer.displayMessage(message);
           	
        } else if (translatedString.length() == 0) {
          continue;
        } else {
          bundleKeysToTranslatedStrings.put(key, translatedString);
        }
      }
      return bundleKeysToTranslatedStrings;
}
/**
 * Gets the bundle keys to look up keys.
 */
private Hashtable getBundleKeysToLookupKeys() {
        return bundleKeysToLookupKeys;
}
/**
 * Sets the bundle keys to look up keys.
 *
 * @param bundleKeysToLookupKeys the <CODE>Hashtable</CODE> to set.
 */
private void setBundleKeysToLookupKeys(Hashtable bundleKeysToLookupKeys) {
        this.bundleKeysToLookupKeys = bundleKeysToLookupKeys;
}
/**
 * Gets the look up keys to translated strings.
 */
private Hashtable getLookupKeysToTranslatedStrings() {
    	// Created on first use and never cleared, so values persist across getValues calls on one
    	// instance.
    	if (lookupKeysToTranslatedStrings == null) {
            lookupKeysToTranslatedStrings = new Hashtable();
    	}
        return lookupKeysToTranslatedStrings;
}
/**
 * Gets the debug flag.
 */
private boolean getDebugFlag() {
	return debugFlag;
}
/**
 * Gets the trimmed element data.
 */
private String getElementData() {
	// Every reader sees trimmed text, so leading and trailing whitespace never reaches the tables.
	return elementData.trim();
}
/**
 * Append element data.
 *
 * @param string the data to append.
 */
private void appendElementData(String string) {
	elementData = elementData + string;
}
/**
 * Clear element data.
 */
private void clearElementData() {
	elementData = "";
}
/**
 * Sets the exit on missing value flag.
 *
 * @param exitOnMissingValue the flag to set.
 */
protected void setExitOnMissingValue(boolean exitOnMissingValue) {
    this.exitOnMissingValue = exitOnMissingValue;
}
/**
 * Gets the exit on missing value flag.
 */
protected boolean getExitOnMissingValue() {
    return exitOnMissingValue;
}
}
