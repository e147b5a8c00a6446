/*
 * Models the application-information part of an application XML document: the constructor
 * registers one child model per attribute or element, with its optional flag and validator, and
 * setupModel binds each child to DOM nodes when the model is active or unbinds them all otherwise.
 * The id, responseFileTemplate, deploymentPackageName and deploymentPackageProtected attributes
 * are bound on the node this model is given, while the rest are bound under an
 * applicationInformation element looked up beneath it. A legacy installTime attribute is parsed
 * into oldInstallTime and then detached; ApplicationModel reads that value, spreads it across the
 * programs' install times and clears it again.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class represents applicationInformation in the UI model. It contains
 * the attributes and elements maintained in the <code>applicationInformation<code>
 * element node.  The node structure is as follows:
 * <br> -- applicationInformation
 *
 */
public class ApplicationInformationModel extends AbstractModel {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";

    public final static String ID = "id"; //$NON-NLS-1$

    public final static String RESPONSE_FILE_TEMPLATE = "responseFileTemplate"; //$NON-NLS-1$

    public final static String DEPLOYMENT_PACKAGE_NAME = "deploymentPackageName"; //$NON-NLS-1$

    public final static String DEBUG = "debug"; //$NON-NLS-1$

    public final static String VERSION = "version"; //$NON-NLS-1$

    /**
     * Unlike the other keys this one is private, because it is only used inside setupModel to read
     * and drop the legacy attribute.
     */
    private final static String INSTALL_TIME = "installTime"; //$NON-NLS-1$

    public final static String NAME = "name"; //$NON-NLS-1$

    public final static String OPERATING_SYSTEMS = "operatingSystems"; //$NON-NLS-1$

    public final static String CONFIGURATION_INSTRUCTIONS = "configurationInstructions"; //$NON-NLS-1$

    public final static String LICENSE = "license"; //$NON-NLS-1$

    public final static String PROVIDER_NAME = "providerName"; //$NON-NLS-1$

    public final static String DEPLOYMENT_PACKAGE_PROTECTED = "deploymentPackageProtected";
    
    private final static String INSTALL_TIME_DEFAULT = "15"; //$NON-NLS-1$

    /**
     * Stays null unless setupModel parsed a numeric installTime, and keeps that value only until a
     * caller resets it through setOldInstallTime.
     */
    private Integer oldInstallTime;
    
    /**
     * This is the constructor for <code>ApplicationInformationModel</code>.  An
     * <code>AbstractModel</code> is added for each entity maintained for
     * <code>ApplicationInformationModel</code>.
     */
    public ApplicationInformationModel() {
        AbstractModel myModel = new AttributeModel();
        myModel.setValidator(new Validator());
        // The id must be 1 to 255 characters, each drawn from ConstantStrings.ALPHANUMERIC_.
        myModel.getValidator().setMinimumLength(1);
        myModel.getValidator().setMaximumLength(255);
        myModel.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
        addChild(ID, myModel);

        myModel = new AttributeModel();
        myModel.setOptional(true);
        myModel.setValidator(new Validator());
        // Same character set as id plus a period, but with no length limits, unlike the package
        // name below.
        myModel.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_ + "."); //$NON-NLS-1$
        addChild(RESPONSE_FILE_TEMPLATE, myModel);

        myModel = new AttributeModel();
        myModel.setOptional(true);
        myModel.setValidator(new Validator());
        myModel.getValidator().setMaximumLength(255);
        myModel.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_ + "."); //$NON-NLS-1$
        addChild(DEPLOYMENT_PACKAGE_NAME, myModel);
        
        myModel = new AttributeModel();
        myModel.setOptional(true);
        myModel.setValidator(new Validator());
        // Only the values listed in ConstantStrings.BOOLEAN are accepted.
        myModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(DEPLOYMENT_PACKAGE_PROTECTED, myModel);

        myModel = new AttributeModel();
        myModel.setValidator(new Validator());
        myModel.getValidator().setMinimumLength(1);
        addChild(VERSION, myModel);

        // Gets no validator, since setupModel detaches this attribute as soon as its value has
        // been read.
        myModel = new AttributeModel();
        myModel.setOptional(true);
        addChild(INSTALL_TIME, myModel);

        myModel = new TranslatedKeyModel();
        myModel.setValidator(new Validator());
        myModel.getValidator().setMinimumLength(1);
        addChild(NAME, myModel);

        myModel = new OperatingSystemsModel();
        addChild(OPERATING_SYSTEMS, myModel);

        myModel = new TranslatedKeyModel();
        myModel.setOptional(true);
        addChild(CONFIGURATION_INSTRUCTIONS, myModel);

        myModel = new TranslatedKeyModel();
        myModel.setOptional(true);
        addChild(LICENSE, myModel);

        myModel = new TranslatedKeyModel();
        myModel.setOptional(true);
        addChild(PROVIDER_NAME, myModel);
    }

    /**
     * This method creates and populates the attributes and elements maintained for <code>ApplicationInformationModel</code>.
     */
    protected void setupModel() {
        if (isActive()) {
            // The model's node must be an element; every (Element) cast below depends on this.
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            Element appInfo = DOMHelper.getElement((Element) getNode(), "applicationInformation", true, true); //$NON-NLS-1$
            getChild(ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ID, true, true));
            getChild(RESPONSE_FILE_TEMPLATE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE_TEMPLATE, true, false));
            // The ID child is already bound at this point, so its value can seed a missing package
            // name.
            Attr attr = DOMHelper.getAttr((Element) getNode(), DEPLOYMENT_PACKAGE_NAME, false, false);
            if (attr == null) {
                String id = getChild(ID).getValue().toString();
                // When no package name exists, one is created and set to the lower-cased id, e.g.
                // id "MyApp" gives "myapp"; an empty id leaves the value unset.
                attr = DOMHelper.createAttr((Element) getNode(), DEPLOYMENT_PACKAGE_NAME, id.length() > 0);
                if (id.length() > 0) {
                    attr.setValue(id.toLowerCase());
                }
            }
            getChild(DEPLOYMENT_PACKAGE_NAME).setNodes(getNode(), attr);
            getChild(DEPLOYMENT_PACKAGE_PROTECTED).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), DEPLOYMENT_PACKAGE_PROTECTED, true, false));
            // From here on the children are bound to appInfo rather than to this model's own node.
            getChild(VERSION).setNodes(appInfo, DOMHelper.getAttr(appInfo, VERSION, true, true));
            
            getChild(INSTALL_TIME).setNodes(appInfo, DOMHelper.getAttr(appInfo, INSTALL_TIME, false, false));
            // A non-numeric value is swallowed and leaves oldInstallTime as it was; the attribute
            // is detached either way, so the legacy value is not written back.
            if (getChild(INSTALL_TIME).isAttached()) {
            	try {
            		oldInstallTime = new Integer(getChild(INSTALL_TIME).getValue().toString());
            	} catch (Exception e) {
            		// ignore - assume invalid old time
            	}
            	getChild(INSTALL_TIME).detachNode();
            }
            
            getChild(NAME).setNodes(appInfo, DOMHelper.getElement(appInfo, NAME, true, true));
            getChild(OPERATING_SYSTEMS).setNodes(appInfo, DOMHelper.getElement(appInfo, OPERATING_SYSTEMS, true, true));
            getChild(CONFIGURATION_INSTRUCTIONS).setNodes(appInfo, DOMHelper.getElement(appInfo, CONFIGURATION_INSTRUCTIONS, true, false));
            getChild(LICENSE).setNodes(appInfo, DOMHelper.getElement(appInfo, LICENSE, true, false));
            getChild(PROVIDER_NAME).setNodes(appInfo, DOMHelper.getElement(appInfo, PROVIDER_NAME, true, false));
        } else {
            // When inactive, every child is unbound with a null parent and a null node.
            getChild(ID).setNodes(null, null);
            getChild(RESPONSE_FILE_TEMPLATE).setNodes(null, null);
            getChild(DEPLOYMENT_PACKAGE_NAME).setNodes(null, null);
            getChild(DEPLOYMENT_PACKAGE_PROTECTED).setNodes(null, null);
            getChild(VERSION).setNodes(null, null);
            getChild(INSTALL_TIME).setNodes(null, null);
            getChild(NAME).setNodes(null, null);
            getChild(OPERATING_SYSTEMS).setNodes(null, null);
            getChild(CONFIGURATION_INSTRUCTIONS).setNodes(null, null);
            getChild(LICENSE).setNodes(null, null);
            getChild(PROVIDER_NAME).setNodes(null, null);
        }
    }

	/**
	 * ApplicationModel reads this after setupModel and scales the value by each attached program's
	 * share of the total timeout.
	 */
	protected Integer getOldInstallTime() {
		return oldInstallTime;
	}

	/**
	 * ApplicationModel passes null once it has spread the time, so a later setupModel does not
	 * apply it twice.
	 */
	protected void setOldInstallTime(Integer install) {
		this.oldInstallTime = install;
	}
}
