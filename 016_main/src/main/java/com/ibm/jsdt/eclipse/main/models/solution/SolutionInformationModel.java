/*
 * Builds a tree of validated child models for a solution's settings and binds each child to a node
 * of an XML DOM. The constructor registers every child under a name constant, with a validator
 * where the value has rules. setupModel then either binds each child to an attribute of the
 * model's own node, an attribute of the nested solutionInformation element, or a child element of
 * it, or detaches them all when the model is inactive. Four numeric elements are created with
 * default text when they are absent, so the DOM may be changed just by binding.
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The 22 children registered in the constructor are the same 22 bound in each branch of
 * setupModel, so a new child has to be added in all three places or it is left unbound.
 */
public class SolutionInformationModel extends AbstractModel {
	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";

	/*
	 * Constants
	 */
	public static final String SOLUTION_INFORMATION = "solutionInformation";
	/**
	 * These constants serve twice: as the key passed to addChild and getChild, and as the
	 * attribute or element name looked up in the DOM.
	 */
	public static final String ID = "id";
	public static final String VERSION = "version";
	public static final String TITLE = "title";
	public static final String LICENSE = "license";
	public static final String LICENSE_PROMPT = "licensePrompt";
	public static final String ABOUT_SCREEN = "aboutScreen";
	public static final String ABOUT_SCREEN_TEXT = "aboutScreenText";
	public static final String SPLASH_SCREEN = "splashScreen";
	public static final String ICON = "icon";
	public static final String WELCOME_SCREEN_TITLE = "welcomeScreenTitle";
	public static final String WELCOME_SCREEN_TEXT = "welcomeScreenText";
	public static final String WELCOME_SCREEN_IMAGE = "welcomeScreenImage";
	public static final String TASK_GROUP_SELECTION_PROMPT = "taskGroupSelectionPrompt";
	public static final String DEPLOYMENT_PACKAGE_PATH = "deploymentPackagePath";
	public static final String MAX_TARGETS = "maximumNumberOfActiveTargets";
	public static final String MAX_CONNECTIONS = "maximumNumberOfDataConnections";
	public static final String DATA_PORT = "dataPortNumber";
	public static final String COMMUNICATION_PORT = "communicationPortNumber";
	public static final String LOCALHOST_ONLY = "localhostOnly";
	public static final String DISABLE_INDIVIDUAL_TASK_DEPLOYMENT = "disableIndividualTaskDeployment";
	public static final String STARTUP_CHECKPOINT = "startupCheckpoint";

	/*
	 * Constant default values
	 */
	public static final String MAX_TARGETS_DEFAULT = "25";
	public static final String MAX_CONNECTIONS_DEFAULT = "5";
	public static final String DATA_PORT_DEFAULT = "0";
	public static final String COMMUNICATION_PORT_DEFAULT = "0";

	// Attributes:
	public static final String ONE_TASK_GROUP_SELECTABLE = "onlyOneTaskGroupSelectable";

	public SolutionInformationModel() {
		// One variable is reused: each new model is configured fully before addChild, then
		// replaced by the next.
		AbstractModel model;

		// ID is the one attribute left non-optional and must be 1 to 255 characters drawn from
		// ConstantStrings.ALPHANUMERIC_.
		model = new AttributeModel();
		model.setValidator(new Validator());
		model.getValidator().setMinimumLength(1);
		model.getValidator().setMaximumLength(255);
		model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
		addChild(ID, model);
		model = new AttributeModel();
		model.setOptional(true);
		addChild(VERSION, model);
		// LOCALHOST_ONLY and DISABLE_INDIVIDUAL_TASK_DEPLOYMENT accept only the values listed in
		// ConstantStrings.BOOLEAN, and may be absent.
		model = new AttributeModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		addChild(LOCALHOST_ONLY, model);
		model = new AttributeModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		addChild(DISABLE_INDIVIDUAL_TASK_DEPLOYMENT, model);

		// TITLE is the only translated key that is not optional, and its validator needs at least
		// one character.
		model = new TranslatedKeyModel();
		model.setValidator(new Validator());
		model.getValidator().setMinimumLength(1);
		addChild(TITLE, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(LICENSE, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(LICENSE_PROMPT, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		// For children that name a file, both the literal text and the translated key subchildren
		// get an existence check, passing this translated key model as owner and no custom
		// message.
		model.getChild("text").getValidator().setCheckFileExistance(true, model, null);
		model.getChild("translatedKey").getValidator().setCheckFileExistance(true, model, null);
		addChild(ABOUT_SCREEN, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(ABOUT_SCREEN_TEXT, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		model.getChild("text").getValidator().setCheckFileExistance(true, model, null);
		model.getChild("translatedKey").getValidator().setCheckFileExistance(true, model, null);
		addChild(SPLASH_SCREEN, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		model.getChild("text").getValidator().setCheckFileExistance(true, model, null);
		model.getChild("translatedKey").getValidator().setCheckFileExistance(true, model, null);
		addChild(ICON, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(WELCOME_SCREEN_TITLE, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(WELCOME_SCREEN_TEXT, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		model.getChild("text").getValidator().setCheckFileExistance(true, model, null);
		model.getChild("translatedKey").getValidator().setCheckFileExistance(true, model, null);
		addChild(WELCOME_SCREEN_IMAGE, model);
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(TASK_GROUP_SELECTION_PROMPT, model);

		// This attribute is created without a validator, so any value is accepted for it.
		model = new AttributeModel();
		model.setOptional(true);
		addChild(ONE_TASK_GROUP_SELECTABLE, model);

		model = new ElementModel();
		model.setOptional(true);
		addChild(DEPLOYMENT_PACKAGE_PATH, model);
		model = new ElementModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		// Digits only, then a numeric range of 1 to 100: "25" passes, while "0" or "150" fall
		// outside it.
		model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
		model.getValidator().setMinimumValue(1);
		model.getValidator().setMaximumValue(100);
		addChild(MAX_TARGETS, model);
		model = new ElementModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
		model.getValidator().setMinimumValue(1);
		model.getValidator().setMaximumValue(100);
		addChild(MAX_CONNECTIONS, model);
		model = new ElementModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
		// Port numbers may be 0, which is also the default written in setupModel, up to
		// ConstantStrings.PORT_MAX.
		model.getValidator().setMinimumValue(0);
		model.getValidator().setMaximumValue(ConstantStrings.PORT_MAX);
		addChild(DATA_PORT, model);
		model = new ElementModel();
		model.setOptional(true);
		model.setValidator(new Validator());
		model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
		model.getValidator().setMinimumValue(0);
		model.getValidator().setMaximumValue(ConstantStrings.PORT_MAX);
		addChild(COMMUNICATION_PORT, model);
		model = new ElementModel();
		model.setOptional(true);
		// getFiles is overridden so that the existence check looks for a compiled class instead of
		// a path taken as written.
		model.setValidator(new Validator() {
			// Maps the checkpoint class name to its compiled class file in the project's bin folder
			protected File[] getFiles(IFile baseFile, String value) {
				File[] files = new File[1];
				// For the value a.b.Start and a project whose bin folder sits at /ws/p/bin, the
				// single file checked is /ws/p/bin/a/b/Start.class; only the bin folder of the
				// base file's project is searched.
				files[0] = new File(baseFile.getProject().getFolder("bin").getRawLocation().toOSString(), value.replace('.', '/') + ".class");
				return files;
			}
		});
		model.getValidator().setMinimumLength(1);
		// Unlike the screen image children, a missing class file reports the plugin's
		// startup_checkpoint_class_file_does_not_exist resource string.
		model.getValidator().setCheckFileExistance(true, model, MainPlugin.getDefault().getResourceString("startup_checkpoint_class_file_does_not_exist"));
		// Class names beginning with com.ibm.jsdt. are rejected by the invalid prefix rule.
		model.getValidator().setInvalidPrefixes(new String[] { "com.ibm.jsdt." });
		addChild(STARTUP_CHECKPOINT, model);
	}

	/**
	 * Rebinds every child to the current DOM, so it has to run again whenever the node or the
	 * active state changes.
	 */
	protected void setupModel() {
		if (isActive()) {
			// The casts to Element below depend on this, and Assert.isTrue throws rather than
			// letting a non-element node through.
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
			// Every child except ID and VERSION hangs off this element, so it is fetched before
			// any of them are bound.
			Element solInfo = DOMHelper.getElement((Element) getNode(), SOLUTION_INFORMATION, true, true);

			// ID and VERSION are attributes of the model's own node, not of solutionInformation;
			// ID is looked up with both flags true, VERSION with the second flag false.
			getChild(ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ID, true, true));
			getChild(VERSION).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VERSION, true, false));

			// Each translated key child gets solInfo as parent plus its own element, looked up
			// with the flags true and false.
			getChild(TITLE).setNodes(solInfo, DOMHelper.getElement(solInfo, TITLE, true, false));
			getChild(LICENSE).setNodes(solInfo, DOMHelper.getElement(solInfo, LICENSE, true, false));
			getChild(LICENSE_PROMPT).setNodes(solInfo, DOMHelper.getElement(solInfo, LICENSE_PROMPT, true, false));
			getChild(ABOUT_SCREEN).setNodes(solInfo, DOMHelper.getElement(solInfo, ABOUT_SCREEN, true, false));
			getChild(ABOUT_SCREEN_TEXT).setNodes(solInfo, DOMHelper.getElement(solInfo, ABOUT_SCREEN_TEXT, true, false));
			getChild(SPLASH_SCREEN).setNodes(solInfo, DOMHelper.getElement(solInfo, SPLASH_SCREEN, true, false));
			getChild(ICON).setNodes(solInfo, DOMHelper.getElement(solInfo, ICON, true, false));
			getChild(WELCOME_SCREEN_TITLE).setNodes(solInfo, DOMHelper.getElement(solInfo, WELCOME_SCREEN_TITLE, true, false));
			getChild(WELCOME_SCREEN_TEXT).setNodes(solInfo, DOMHelper.getElement(solInfo, WELCOME_SCREEN_TEXT, true, false));
			getChild(WELCOME_SCREEN_IMAGE).setNodes(solInfo, DOMHelper.getElement(solInfo, WELCOME_SCREEN_IMAGE, true, false));
			getChild(TASK_GROUP_SELECTION_PROMPT).setNodes(solInfo, DOMHelper.getElement(solInfo, TASK_GROUP_SELECTION_PROMPT, true, false));

			// Here the lookup passes both flags false and the result is checked for null, so a
			// missing element is created and given the default text before binding; an element
			// that exists keeps its text.
			Element element = DOMHelper.getElement(solInfo, MAX_TARGETS, false, false);
			if (element == null) {
				element = DOMHelper.createElement(solInfo, MAX_TARGETS, true);
				DOMHelper.setElementText(element, MAX_TARGETS_DEFAULT);
			}
			getChild(MAX_TARGETS).setNodes(solInfo, element);

			element = DOMHelper.getElement(solInfo, MAX_CONNECTIONS, false, false);
			if (element == null) {
				element = DOMHelper.createElement(solInfo, MAX_CONNECTIONS, true);
				DOMHelper.setElementText(element, MAX_CONNECTIONS_DEFAULT);
			}
			getChild(MAX_CONNECTIONS).setNodes(solInfo, element);

			// Unlike the numeric elements around it, this one gets no default text.
			getChild(DEPLOYMENT_PACKAGE_PATH).setNodes(solInfo, DOMHelper.getElement(solInfo, DEPLOYMENT_PACKAGE_PATH, true, false));

			// The two port elements follow the same find-or-create pattern, each defaulting to
			// "0".
			element = DOMHelper.getElement(solInfo, DATA_PORT, false, false);
			if (element == null) {
				element = DOMHelper.createElement(solInfo, DATA_PORT, true);
				DOMHelper.setElementText(element, DATA_PORT_DEFAULT);
			}
			getChild(DATA_PORT).setNodes(solInfo, element);
			element = DOMHelper.getElement(solInfo, COMMUNICATION_PORT, false, false);
			if (element == null) {
				element = DOMHelper.createElement(solInfo, COMMUNICATION_PORT, true);
				DOMHelper.setElementText(element, COMMUNICATION_PORT_DEFAULT);
			}
			getChild(COMMUNICATION_PORT).setNodes(solInfo, element);

			// These three attributes sit on solInfo, not on the outer node that carries ID and
			// VERSION.
			getChild(ONE_TASK_GROUP_SELECTABLE).setNodes(solInfo, DOMHelper.getAttr(solInfo, ONE_TASK_GROUP_SELECTABLE, true, false));
			getChild(LOCALHOST_ONLY).setNodes(solInfo, DOMHelper.getAttr(solInfo, LOCALHOST_ONLY, true, false));
			getChild(DISABLE_INDIVIDUAL_TASK_DEPLOYMENT).setNodes(solInfo, DOMHelper.getAttr(solInfo, DISABLE_INDIVIDUAL_TASK_DEPLOYMENT, true, false));
			// The checkpoint is an element whose text is the class name that the validator checks
			// against the bin folder.
			getChild(STARTUP_CHECKPOINT).setNodes(solInfo, DOMHelper.getElement(solInfo, STARTUP_CHECKPOINT, true, false));
		} else {
			// An inactive model passes null for both parent and node to every child.
			getChild(ID).setNodes(null, null);
			getChild(VERSION).setNodes(null, null);
			getChild(TITLE).setNodes(null, null);
			getChild(LICENSE).setNodes(null, null);
			getChild(LICENSE_PROMPT).setNodes(null, null);
			getChild(ABOUT_SCREEN).setNodes(null, null);
			getChild(ABOUT_SCREEN_TEXT).setNodes(null, null);
			getChild(SPLASH_SCREEN).setNodes(null, null);
			getChild(ICON).setNodes(null, null);
			getChild(WELCOME_SCREEN_TITLE).setNodes(null, null);
			getChild(WELCOME_SCREEN_TEXT).setNodes(null, null);
			getChild(WELCOME_SCREEN_IMAGE).setNodes(null, null);
			getChild(TASK_GROUP_SELECTION_PROMPT).setNodes(null, null);
			getChild(ONE_TASK_GROUP_SELECTABLE).setNodes(null, null);
			getChild(MAX_TARGETS).setNodes(null, null);
			getChild(MAX_CONNECTIONS).setNodes(null, null);
			getChild(DEPLOYMENT_PACKAGE_PATH).setNodes(null, null);
			getChild(DATA_PORT).setNodes(null, null);
			getChild(COMMUNICATION_PORT).setNodes(null, null);
			getChild(LOCALHOST_ONLY).setNodes(null, null);
			getChild(DISABLE_INDIVIDUAL_TASK_DEPLOYMENT).setNodes(null, null);
			getChild(STARTUP_CHECKPOINT).setNodes(null, null);
		}
	}
}
