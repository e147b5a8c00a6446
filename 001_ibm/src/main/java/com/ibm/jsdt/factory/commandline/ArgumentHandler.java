/*
 * Handles an argument element inside a command-line definition, turning its attributes and
 * character data into argument tokens and environment settings on the parent CommandLineHandler.
 * The three lazily built maps pair attribute and element names with the names of methods here that
 * handle them. The two-argument handle records which attributes were switched on before
 * delegating, and both exclusivity checks read that record, so it must be filled first. JAVA_HOME
 * settings are normalised to an uppercase key and also stop the worker adding its own JAVA_HOME.
 */
package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public class ArgumentHandler extends ProgramSubElementHandler {
	private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. ";
	private String variableName;
	private ArrayList specifiedAttributes;
	private ArrayList exclusiveAttributesSpecified;
	private ArrayList exclusiveAttributes;

	public ArgumentHandler(BuildController buildController, Factory factory) {
		super(buildController, factory);
		// An argument may carry at most one of these; responseFileName and argumentKey are not in
		// the list, so they are never counted by the exclusivity checks.
		exclusiveAttributes = new ArrayList(Arrays.asList(new String[]{"responseFile", "logFile", "variableName", "translatedKey"}));
		keySpecifier = "arguments";
	}

	public void handle(String localName, Attributes atts) {
		TraceLogger.getInstance().trace(new Object[]{localName, atts});
		AttributesImpl attributesImpl = new AttributesImpl(atts);
		for (int i = 0; i < attributesImpl.getLength(); i++) {
			// Records attributes whose value counts as true, plus variableName whatever its value,
			// since it holds a name rather than a flag; for example responseFile="false" is not
			// recorded.
			if (attributeIsTrue(attributesImpl.getValue(i)) || attributesImpl.getLocalName(i).equals("variableName")) {
				getSpecifiedAttributes().add(attributesImpl.getLocalName(i));
			}
		}
		super.handle(localName, atts);
	}

	public void handle(String localName) {
		TraceLogger.getInstance().trace(new Object[]{localName});
		// Any recorded exclusive attribute raises a fatal message naming the current element and
		// the first such attribute.
		if (getExclusiveAttributesSpecified().size() > 0) {
			JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage170", "ArgumentHandler", 1, new String[]{getCurrentElement(), (String)getExclusiveAttributesSpecified().get(0)});
			jsdtMessage.setExitFlag(true);
			MessageDisplayer.displayMessage(jsdtMessage);
		}
		super.handle(localName);
	}

	@Override
	public Map getAttributesMethodMap() {
		if (attributeMethodMap == null) {
			attributeMethodMap = new HashMap();
			// Each attribute name maps to the name of the method that receives its value.
			attributeMethodMap.put("concatenateWithNextArgument", "setConcatenateWithNextArgument");
			attributeMethodMap.put("responseFile", "setRspFileArg");		
			attributeMethodMap.put("responseFileName", "setRspFileNameArg");
			attributeMethodMap.put("logFile", "setLogFileArg");				
			attributeMethodMap.put("argumentKey", "addArgumentKey");	
			attributeMethodMap.put("variableName", "processVariableName");	
		}
		return attributeMethodMap;
	}

	public Map getElementStartMethodMap() {
		if (elementStartMethodMap == null) {
			// Copies the parent's start map into a new HashMap, so later changes to this handler's
			// map leave the parent's map as it was.
			elementStartMethodMap = new HashMap(super.getElementStartMethodMap());
		}
		return elementStartMethodMap;
	}

	@Override
	public Map getElementDataMethodMap() {
		if (elementDataMethodMap == null) {
			elementDataMethodMap = new HashMap();
			elementDataMethodMap.put("argument", "addArgument");
			elementDataMethodMap.put("Setting", "addEnvSetting");
			elementDataMethodMap.put("setting", "addEnvSetting");
		}
		return elementDataMethodMap;
	}

	@Override
	public Map getElementEndMethodMap() {
		if (elementEndMethodMap == null) {
			elementEndMethodMap = new HashMap(super.getElementEndMethodMap());
			// The end key is whichever element is current when this map is first built; later
			// calls reuse the cached map.
			elementEndMethodMap.put(getCurrentElement(), "validateAttributes");
		}
		return elementEndMethodMap;
	}

	/**
	 * Assumes the parent handler is a CommandLineHandler; any other parent makes the cast throw
	 * ClassCastException.
	 */
	private int getEnvNum() {
		return ((CommandLineHandler)getParentHandler()).getEnvNum();
	}

	public void addEnvSetting(String setting) {
		TraceLogger.getInstance().trace(new Object[]{setting});
		String settingString = evaluateJavaHome(setting);
		StringBuffer prefixX = new StringBuffer("install_").append(getStage()).append("_");
		// With getEnvNum() returning 2 the key is install_<stage>_environment2, where <stage> is
		// the value of getStage().
		setProperty(prefixX.toString() + "environment" + getEnvNum(), settingString);
	}

	private String evaluateJavaHome(String setting) {
		// The prefix test ignores case, so java_home=/opt/j matches and is rewritten to
		// JAVA_HOME=/opt/j after a non-fatal warning.
		if (setting.toUpperCase().startsWith("JAVA_HOME=")) {
			int indexOfEquals = setting.indexOf("=");
			String settingKey = setting.substring(0, indexOfEquals);
			String settingValue = setting.substring(indexOfEquals + 1);
			if (!settingKey.equals("JAVA_HOME")) {
				JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "keyMustBeUppercase", "ArgumentHandler", 1, new String[]{settingKey});
				jsdtMessage.setExitFlag(false);
				MessageDisplayer.displayMessage(jsdtMessage);
				setting = "JAVA_HOME=" + settingValue;
			}
			// Any JAVA_HOME setting, corrected or not, stops the worker adding its own JAVA_HOME.
			getParentWorker().setAddJavaHomeToEnvironment(false);
		}
		return setting;
	}

	public void validateElement(String elementName) {
		if (elementName.equals("argument")) {
			// An argument element under a command whose type is rpm is refused with a fatal
			// message.
			if (((CommandLineHandler)getParentHandler()).getCommandType().equals("rpm")) {
				JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO("logMessage88", "ArgumentHandler", 1);
				jsdtMessage.setExitFlag(true);
				MessageDisplayer.displayMessage(jsdtMessage);
			}
		}
	}

	public void addArgument(String text) {
		// The concatenate flag is read at the moment each argument is added and passed along with
		// the text.
		TraceLogger.getInstance().trace(new Object[]{text});
		((CommandLineHandler)getParentHandler()).addArgument(text, shouldConcatenateWithNextArgument());
	}

	public void validateAttributes(String localName) {
		TraceLogger.getInstance().trace(new Object[]{localName});
		// Two or more exclusive attributes together is fatal; the message names the first two in
		// recorded order.
		if (getExclusiveAttributesSpecified().size() > 1) {
			JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage114", "ArgumentHandler", 1, new String[]{(String)getExclusiveAttributesSpecified().get(0),(String)getExclusiveAttributesSpecified().get(1)});
			jsdtMessage.setExitFlag(true);
			MessageDisplayer.displayMessage(jsdtMessage);
		}		
	}
	
	public void setRspFileArg(String attValue) {
		if (attValue.equalsIgnoreCase("true")) {
			addArgument("<rsp>");
		}
	}

	/**
	 * The workbench names the response file an argument stands for (responseFileName="x.properties"); the argument
	 * is the program's response file, as responseFile="true" gives: given both, it is still one argument.
	 */
	public void setRspFileNameArg(String attValue) {
		// specifiedAttributes holds responseFile only when its value was true, so
		// responseFile="false" with a non-empty name still adds one <rsp> token.
		if (attValue.length() > 0 && !getSpecifiedAttributes().contains("responseFile")) {
			addArgument("<rsp>");
		}
	}

	public void setLogFileArg(String attValue) {
		if (attValue.equalsIgnoreCase("true")) {
			addArgument("<log>");
		}
	}	
	
	public void processVariableName(String attValue) {
		TraceLogger.getInstance().trace(new Object[]{attValue});
		// With prefix P and value x this adds the argument <Px>, and the bare name x is also
		// registered with the worker.
		addArgument("<" + getFactory().getVariablePrefix() + attValue + ">");
		((CommandLineHandler)getParentHandler()).getWorker().addProgramArgumentVariableName(attValue);
	}

	protected ArrayList getSpecifiedAttributes() {
		if (specifiedAttributes == null) {
			specifiedAttributes = new ArrayList();
		}
		return specifiedAttributes;
	}	

	protected ArrayList getExclusiveAttributes() {
		return exclusiveAttributes;
	}

	protected ArrayList getExclusiveAttributesSpecified() {
		// Built once from specifiedAttributes and then cached, so attributes recorded after the
		// first call are not seen; entries keep specifiedAttributes order.
		if (exclusiveAttributesSpecified == null) {
			TraceLogger.getInstance().trace();
			exclusiveAttributesSpecified = new ArrayList();
			Object temp = null;
			ArrayList theSpecifiedAttributes = getSpecifiedAttributes();
			Iterator i = theSpecifiedAttributes.iterator();
			while (i.hasNext()) {
				temp = i.next();
				if (getExclusiveAttributes().contains(temp)) {
					exclusiveAttributesSpecified.add(temp);
				}
			}
		}
		return exclusiveAttributesSpecified;		
	}

	protected CommandLineWorker getParentWorker() {
		return ((CommandLineHandler)getParentHandler()).getWorker();		
	}
}
