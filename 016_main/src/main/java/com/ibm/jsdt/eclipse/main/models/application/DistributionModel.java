package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.common.DummyModel;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;

import java.util.Iterator;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class is used to model a distribution (i.e. CD) found within a fileList.xml file used within the
 * Response File Application.
 * 
 * 
 */

public class DistributionModel extends AbstractListModel implements ITreeItem {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2007.";

    private String distribution;

    /**
     * Stores the distribution name (or an empty string if none is given) and, when the workbench is running, adds an
     * editable "distributionID" child model with its property descriptor.
     */

    public DistributionModel(String aText) {
        // A null or empty name is stored as "", so the duplicate check and the file-list
        // propagation compare against "" rather than null.
        if (aText != null && !(aText.length() == 0) && !aText.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
            setDistribution(aText);
        } else {
            setDistribution(""); //$NON-NLS-1$
        }

        // The editable "distributionID" child and its property descriptor exist only inside a
        // running workbench; without one, the model holds just the distribution string.
        if (PlatformUI.isWorkbenchRunning()) {
            final AbstractModel distributionID = new DummyModel() {

                public Object doGetValue() {
                    return getDistribution();
                }

                public void doSetValue(Object aValue) {

                    // getText() shows this default label when the name is empty, so entering the
                    // label back is mapped to "" instead of being stored as a real name.
                    if (aValue.equals(MainPlugin.getDefault().getResourceString("model_application_distribution_default"))) { //$NON-NLS-1$
                        aValue = ""; //$NON-NLS-1$
                    }

                    // Setting the current value again does nothing, so no file lists are
                    // rewritten.
                    if (!aValue.equals(getDistribution())) {

                        // Check for duplicate names
                        boolean dupFlag = true;

                        // The parent's "list" children must all be DistributionModels. The scan
                        // stops at the first sibling already using the new name, and a rename to a
                        // taken name is then silently dropped.
                        for (Iterator distIt = DistributionModel.this.getParentModel().getChildren("list").iterator(); dupFlag && distIt.hasNext();) {
                            if ( ( (DistributionModel) (distIt.next())).getDistribution().equals(aValue)) {
                                dupFlag = false;
                            }
                        }

                        if (dupFlag) {

                            setDistribution(aValue.toString());

                            // Proliferate the change down the model
                            for (Iterator listIt = DistributionModel.this.getChildren("list").iterator(); listIt.hasNext();) {

                                // Every "list" child must be a FileListModel with a
                                // "distributionID" child. The new name is pushed to each one so
                                // all file lists of this distribution stay in step.
                                FileListModel next = (FileListModel) listIt.next();
                                next.getChild("distributionID").setValue(aValue);

                            }
                        }
                    }

                }

            };

            addChild("distributionID", distributionID);

            TextPropertyDescriptor descriptor = new TextPropertyDescriptor("distributionID", "distributionID");

            LabelWrapper labelWrapper = new LabelWrapper(getChild("distributionID"));

            descriptor.setLabelProvider(labelWrapper);

            setPropertyDescriptors(new IPropertyDescriptor[] { descriptor, });
        }
    }

    /**
     * {@inheritDoc}
     */
    public void handleRemove(AbstractModel aModel) {
        // The file list is detached from its XML node before it leaves the list.
        aModel.detachNode();
        removeChild("list", aModel);

        // Removing the last file list removes this distribution from its parent FileListsModel, so
        // no empty distribution remains.
        if (getChildren("list").size() == 0) {
            ( (FileListsModel) (getParentModel())).handleRemove(this);
        } else {
            // notify that the list and its content changed
            handleListChange(null);
            handleContentChange(null);
        }
    }

    /**
     * Setup the model
     */
    public void setupModel() {
        // nothing to do
    }

    /**
     * Return the distribution text of this model. If there is no actual text configured then return some default text.
     * 
     * @return String the distribution text
     */
    public String getText() {
        // An empty name is shown as the default resource text, which doSetValue turns back into
        // "".
        if (getDistribution() == null || getDistribution().length() == 0 || getDistribution().equals("")) { //$NON-NLS-1$
            return MainPlugin.getDefault().getResourceString("model_application_distribution_default"); //$NON-NLS-1$
        } else {
            return getDistribution();
        }
    }

    /**
     * Return the icon associated with this distribution model, based on the disk type of its file list
     * 
     * @return Image the image
     */
    public Image getIcon() {
        Image image = ImageManager.getImage("distribution.gif");

        // The generic distribution image is kept when there is no "list" child, or when its
        // diskType is neither "DVD" nor "CD".
        FileListModel fileList = (FileListModel) getChild("list");
        if (fileList != null) {
            String diskType = fileList.getChild("diskType").getValue().toString();
            if (diskType.equals("DVD")) {
                image = ImageManager.getImage("distribution_dvd.gif");
            } else if (diskType.equals("CD")) {
                image = ImageManager.getImage("distribution_cd.gif");
            }
        }

        return image;
    }

    /**
     * A distribution is its own list model, so its file lists are its tree children.
     */
    public AbstractListModel getChildListModel() {
        return this;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getDistribution() {
        return distribution;
    }
}
