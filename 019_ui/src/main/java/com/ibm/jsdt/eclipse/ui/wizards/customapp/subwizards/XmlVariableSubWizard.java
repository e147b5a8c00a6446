package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the sub wizard handling the creation/editing of variables for XML files.
 */
public class XmlVariableSubWizard extends VariableSubWizard{

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Sample Vendor 2008.";

    /**
     * XmlVariableSubWizard constructor method.
     */
    public XmlVariableSubWizard(VariableSubPage page, String title, ImageDescriptor image, CustomAppInfo customAppInfo, CustomAppWizard mainWizard, boolean edit) {
        // Wraps the given page in a single-entry list. This replaces any page list, so this sub
        // wizard always starts with exactly that one page.
        super(page, title, image, customAppInfo, mainWizard, edit);

        List<VariableSubPage> tmpList = new ArrayList<VariableSubPage>();
        tmpList.add(page);

        setVariablePages(tmpList);
    }

    /**
     * Sets the variable pages.
     * @param variableDummyPages The list of pages to set.
     */
    @Override
    public void setVariablePages(List<VariableSubPage> variableDummyPages) {
        // Only delegates; behaviour is identical to the superclass.
        super.setVariablePages(variableDummyPages);
    }
}
