package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.phpapp.LiteralToken;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.browser.StatusTextEvent;
import org.eclipse.swt.browser.StatusTextListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Allow the user to view and edit the config file.
 *
 */
public class ConfigFileDisplayPage extends EasyWizardPage implements IWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    private ConfigFileBrowsePage fileConfigPage;
    private Browser browser;
    private String javascript;
    private Map<String, Integer> loadProperties = new HashMap<String, Integer>();
    private Map<String, Integer> readProperties = new HashMap<String, Integer>();
    private static final String PROPERTY_SCROLL_X = "scroll_x"; //$NON-NLS-1$
    private static final String PROPERTY_SCROLL_Y = "scroll_y"; //$NON-NLS-1$
    private static final String PROPERTY_LINK_INDEX = "link"; //$NON-NLS-1$

    private EasyWizardPage nextPage = null;
    private Map wrapperMapper = null;

    private boolean isFoundations = false;
    private ComponentIntegrationBus bus;

    /**
     * @param fileConfigPage
     * @param bus
     * @param isFoundations
     */
    public ConfigFileDisplayPage(ConfigFileBrowsePage fileConfigPage, ComponentIntegrationBus bus,
            boolean isFoundations) {
        // The help context ID depends on isFoundations, which must already be known when the super
        // constructor runs.
        super("DisplayPage", "com.ibm.jsdt.eclipse.help." //$NON-NLS-1$ //$NON-NLS-2$
                + (isFoundations ? "phpapp_wizard_config_file_display_page_foundations" //$NON-NLS-1$
                        : "phpapp_wizard_config_file_display_page")); //$NON-NLS-1$


        setTitle(UiPlugin.getResourceString("phpapp_display_file_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("phpapp_display_file_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("php/config_file.gif")); //$NON-NLS-1$

        this.isFoundations = isFoundations;
        this.fileConfigPage = fileConfigPage;
        setBus(bus);

    }

    /**
     * Retrieve the current wizard's php app config object
     * @return
     */
    private Configuration getConfig() {
        // Precondition: the page belongs to a PHPApplicationProjectWizard. Otherwise this cast
        // throws ClassCastException, and the same holds for the other casts of getWizard().
        return ((PHPApplicationProjectWizard) getWizard()).getOutputConfiguration();
    }

    /**
     * Retrieve the current wizard's original config object if user selected an existing .con file
     *
     * @return
     */
    private Configuration getOrigConfig() {
        return ((PHPApplicationProjectWizard) getWizard()).getOriginalConfiguration();
    }

    /**
     * Called before the page is entered. Loads the selected file or redraws the one already loaded.
     */
    public void doPreEnterPanelActions() {
        //Check to see the file requested is already loaded
        if (fileConfigPage != null) {
            // The file is reloaded only when none is loaded or a different file was chosen.
            // Otherwise the existing object, with the user's edits, is just redrawn.
            if (getConfig().getConfigFileObject() == null
                    || getConfig().getConfigFileObject().getFile() == null
                    || !getConfig().getConfigFileObject().getFile().equals(fileConfigPage.getFile())) {
                //Load file
                load(fileConfigPage.getFile());
            } else {
                //Wizard was cycled through
                if (getConfig().getConfigFileObject().getFile() != null) {
                    updateBrowser(false);
                }
            }
        } else {
            if (getConfig().getConfigFileObject().getFile() != null) {
                updateBrowser(false);
            }
        }

        //Update buttons
        updateButtons();
    }

    /**
     * Load the config file object and redraw browser
     *
     * @param file
     */
    private void load(final File file) {

        //Instantiating a progress dialog to ensure we don't lock up the entire UI while this completes.
        IRunnableWithProgress op = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

                Exception error = null;
                try {
                    //Load the file
                    getConfig().getConfigFileObject().load(file);

                    //If the original configuration is defined and the files are the same, migrate settings that may be defined in the original file
                    String newPath = getConfig().getConfigFileRelativePath();
                    String originalPath = getOrigConfig().getConfigFileRelativePath();

                    //If we have an original path defined and paths are equal, migrate
                    if ((originalPath != null)
                            && (Platform.getOS().equals("win32") //$NON-NLS-1$
                            ? newPath.equalsIgnoreCase(originalPath)
                            : newPath.equals(originalPath))) {
                        //Copy the variable values of the original file into the current one
                        getOrigConfig().getConfigFileObject().mergeInto(getConfig().getConfigFileObject());
                    }
                } catch (Exception e) {
                    error = e;
                }

                if (error == null) {
                    updateBrowser(false);
                } else {
                    // A failed load replaces the browser content with the exception text in red,
                    // rather than leaving the previous file displayed.
                    updateBrowser("<html><body><p style=\"color: red;\">" + error.toString() + "</p></body></html>", false); //$NON-NLS-1$ //$NON-NLS-2$
                }

            }
        };

        //Run operation
        try {
            // fork=true runs the load off the UI thread, which is why updateBrowser uses syncExec.
            // The operation cannot be cancelled. Exceptions from the container are swallowed, and
            // load failures show up as the error page instead.
            getContainer().run(true, false, op);
        } catch (Exception e) {
        }


    }

    /**
     * This javascript is inserted into the html of the document. Its getProperties() function reports
     * the scroll position and focused link index through the status text.
     *
     * @return
     */
    public String getJavascript() {

        // The script is built once and cached, so every redraw injects the same text.
        if(javascript == null) {
            StringBuffer js = new StringBuffer();

            js.append("function getProperties()\n"); //$NON-NLS-1$
            js.append("{\n"); //$NON-NLS-1$
            js.append("	var scroll_x = 0;\n"); //$NON-NLS-1$
            js.append("	var scroll_y = 0;\n"); //$NON-NLS-1$
            // When no link has focus, link stays 0. Restoring position then focuses the first
            // link, if there is one.
            js.append("	var link = 0;\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            js.append("	try\n"); //$NON-NLS-1$
            js.append("	{\n"); //$NON-NLS-1$
            // Different browser engines report scrolling on window, documentElement or body.
            // Taking the maximum picks whichever one is live, and "|| 0" turns undefined into 0.
            js.append("		var left1 = window.pageXOffset || 0;\n"); //$NON-NLS-1$
            js.append("		var left2 = (document.documentElement ? document.documentElement.scrollLeft : 0) || 0;\n"); //$NON-NLS-1$
            js.append("		var left3 = (document.body ? document.body.scrollLeft : 0) || 0;\n"); //$NON-NLS-1$
            js.append("		scroll_x = Math.max(left1, left2, left3);\n"); //$NON-NLS-1$
            js.append("	} catch(e) {}\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            js.append("	try\n"); //$NON-NLS-1$
            js.append("	{\n"); //$NON-NLS-1$
            js.append("		var top1 = window.pageYOffset || 0;\n"); //$NON-NLS-1$
            js.append("		var top2 = (document.documentElement ? document.documentElement.scrollTop : 0) || 0;\n"); //$NON-NLS-1$
            js.append("		var top3 = (document.body ? document.body.scrollTop : 0) || 0;\n"); //$NON-NLS-1$
            js.append("		scroll_y = Math.max(top1, top2, top3);\n"); //$NON-NLS-1$
            js.append("	} catch(e) {}\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            js.append("	try\n"); //$NON-NLS-1$
            js.append("	{\n"); //$NON-NLS-1$
            js.append("		for(var i=0; i < document.links.length; i++)\n"); //$NON-NLS-1$
            js.append("		{\n"); //$NON-NLS-1$
            js.append("			if(document.links[i] === document.activeElement)\n"); //$NON-NLS-1$
            js.append("			{\n"); //$NON-NLS-1$
            js.append("				link = i;\n"); //$NON-NLS-1$
            js.append("				break;\n"); //$NON-NLS-1$
            js.append("			}\n"); //$NON-NLS-1$
            js.append("		}\n"); //$NON-NLS-1$
            js.append("	} catch(e) {}\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            js.append("	try\n"); //$NON-NLS-1$
            js.append("	{\n"); //$NON-NLS-1$
            js.append("		window.status = 'scroll_x=' + scroll_x + ',scroll_y=' + scroll_y + ',link=' + link;\n"); //$NON-NLS-1$
            js.append("	} catch(e) {}\n"); //$NON-NLS-1$
            js.append("}\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            js.append("\n"); //$NON-NLS-1$
            // Records the focused anchor as document.activeElement so the loop in getProperties()
            // can find it in engines that do not set it themselves.
            js.append("document.onfocus = function(e)\n"); //$NON-NLS-1$
            js.append("{\n"); //$NON-NLS-1$
            js.append("	e = e || window.event;\n"); //$NON-NLS-1$
            js.append("	if(e && e.target && e.target.tagName && e.target.tagName === \"A\")\n"); //$NON-NLS-1$
            js.append("	{\n"); //$NON-NLS-1$
            js.append("		document.activeElement = e.target;\n"); //$NON-NLS-1$
            js.append("	}\n"); //$NON-NLS-1$
            js.append("};\n"); //$NON-NLS-1$

            javascript = js.toString();
        }

        return javascript;

    }

    /**
     * Redraw the browser.
     *
     * @param preservePosition
     */
    protected void updateBrowser(final boolean preservePosition) {

        updateBrowser(getConfig().getConfigFileObject().toHTML(getJavascript(), isFoundations()), preservePosition);

    }

    /**
     * Put given HTML into the browser
     */
    protected void updateBrowser(final String text, final boolean preservePosition) {

        //syncExec because we use this method in some of the run() calls above - and the UI thread could be waiting on those
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                try {
                    // Both maps are cleared first. A redraw without preservePosition therefore
                    // leaves loadProperties empty, and completed() then neither focuses a link nor
                    // scrolls.
                    loadProperties.clear();
                    readProperties.clear();

                    if (preservePosition) {
                        // getProperties() reports through window.status rather than a return
                        // value. The StatusTextListener turns that text back into readProperties.
                        browser.execute("try { getProperties(); } catch(e) {}"); //$NON-NLS-1$

                        // This copy relies on the status-text listener having filled
                        // readProperties while execute ran getProperties(). If no status text
                        // arrived, loadProperties stays empty, and the reloaded page opens at the
                        // top with no link focused.
                        loadProperties.putAll(readProperties);
                    }

                    //Update brower
                    browser.setText(text);


                } catch (Exception e) {
                }
            }
        });


    }


    /**
     * Create the controls on the page.
     */
    public void doCreateControl(Composite parent) {

        // Cached when controls are created and passed to every variable dialog.
        wrapperMapper = ((PHPApplicationProjectWizard) getWizard()).getWrapperMapper();

        //Layout information for the composite.
        parent.setLayout(new GridLayout(1, false));
        GridData data;

        data = new GridData(GridData.FILL_HORIZONTAL);
        // Wrapped Text needs a small width hint, or its preferred width is the unwrapped line
        // length and widens the page. FILL_HORIZONTAL still stretches it to the available width.
        data.widthHint = 100;

        //Create the instructional label at the top.
        Text label = new Text(parent, SWT.WRAP | SWT.READ_ONLY);
        label.setLayoutData(data);
        label.setText(UiPlugin.getResourceString(isFoundations() ? "phpapp_display_file_label_foundations" : "phpapp_display_file_label")); //$NON-NLS-1$ //$NON-NLS-2$


        //Create the browser widget
        browser = new Browser(parent, SWT.BORDER);

        //Allow for resuming scroll positions after rendering
        browser.addProgressListener(new ProgressListener() {

            public void changed(ProgressEvent event) {

            }

            public void completed(ProgressEvent event) {

                //Focus
                Integer link = loadProperties.get(ConfigFileDisplayPage.PROPERTY_LINK_INDEX);
                if(link != null) {
                    browser.execute("try { document.links[" + link + "].focus(); } catch(e) {}"); //$NON-NLS-1$ //$NON-NLS-2$
                }

                //Scroll
                Integer x = loadProperties.get(ConfigFileDisplayPage.PROPERTY_SCROLL_X);
                if(x == null) {
                    x = 0;
                }
                Integer y = loadProperties.get(ConfigFileDisplayPage.PROPERTY_SCROLL_Y);
                if(y == null) {
                    y = 0;
                }
                // A saved position of 0,0 is skipped because a freshly loaded page already starts
                // there.
                if(x != 0 || y != 0) {
                    browser.execute("try { window.scrollTo(" + x + ", " + y + "); } catch(e) {}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                }

            }

        });

        //Capture status text (scroll position and link index)
        browser.addStatusTextListener(new StatusTextListener() {

            public void changed(StatusTextEvent event) {

                //Split
                String parts[] =  event.text.split(","); //$NON-NLS-1$
                for (String prop : parts) {
                    try {
                        //Pattern
                        Pattern pattern = Pattern.compile("([A-Za-z_]+)=([0-9]+)"); //$NON-NLS-1$

                        //Match
                        Matcher matcher = pattern.matcher(prop);
                        if (matcher.matches()) {
                            //Add if valid
                            readProperties.remove(matcher.group(1));
                            readProperties.put(matcher.group(1), Integer.parseInt(matcher.group(2)));
                        }
                    } catch(Exception e) {}

                }

            }

        });


        //Add listener to detect when a link (wrapper variable) is clicked.
        browser.addLocationListener(new LocationListener() {

            /**
             * Cancels the event if the location matches a token.
             */
            public void changed(LocationEvent event) {

                //Match token,if found, cancel event,
                LiteralToken token = getConfig().getConfigFileObject().getToken(event.location);
                if (token != null) {
                    event.doit = false;
                }
            }

            /**
             * Loads the "configure" dialog if the link was clicked that was a token.
             */
            public void changing(LocationEvent event) {

                //Try to find matching token.
                LiteralToken token = getConfig().getConfigFileObject().getToken(event.location);

                //If found, display input dialog for token
                if (token != null) {
                    event.doit = false;

                    String componentId = null;
                    // componentId stays null when the wizard has no BBP component context.
                    if (((PHPApplicationProjectWizard) getWizard()).getBbpComponentContext() != null) {
                        componentId = ((PHPApplicationProjectWizard) getWizard()).getBbpComponentContext()
                                .getComponentId();
                    }

                    ConfigVariableInputDialog id = new ConfigVariableInputDialog(getShell(), token,
                            wrapperMapper, getBus(),
                            ((PHPApplicationProjectWizard) getWizard()).getAvailabilityContext(),
                            componentId, (PHPApplicationProjectWizard) getWizard(), getHelpID());

                    //If ok was pressed, redraw
                    if (id.open() == Window.OK) {
                        // Redraws with position preserved so the user stays at the edited
                        // variable. Buttons are refreshed because the new value may change
                        // doIsPageComplete().
                        updateBrowser(true);

                        //Update buttons to support any selection changes
                        updateButtons();
                    }

                }

            }


        });

        //Add data to widget
        browser.setLayoutData(GridDataFactory.fillDefaults().hint(100, 33).grab(true, true).create());


        //Update buttons per UI requirements
        updateButtons();

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {

        // The launch page is looked up and attached to this wizard on the first call only, then
        // reused.
        if (nextPage == null) {
            nextPage = ((PHPApplicationProjectWizard) getWizard()).getLaunchPage();
            nextPage.setWizard(getWizard());
        }

        return nextPage;
    }


    /**
     * The page is complete when every deferred token with a bus address has a valid address.
     */
    public boolean doIsPageComplete() {

        boolean complete = true;

        //Clear any previous error message
        setErrorMessage(null);

            //Check all api/bus addresses
            for (List<LiteralToken> tokenList : getConfig().getConfigFileObject().getTokens()) {
                for(LiteralToken token : tokenList) {

                    // Only deferred tokens that carry a "busAddress" entry are validated. Other
                    // tokens, and an empty token list, leave the page complete.
                    if(token.getDefer()) {

                        //If there is an address to parse, parse it and make sure it is valid
                        String busAddress;
                        if(token.getData().containsKey("busAddress")) { //$NON-NLS-1$

                            busAddress = (String)token.getData().get("busAddress"); //$NON-NLS-1$

                            if(!getBus().isValidBusAddress(busAddress)) {
                                complete = false;
                                setErrorMessage(UiPlugin.format("invalid_bus_address",new Object[]{token.toHTML()})); //$NON-NLS-1$
                                // Stops at the first invalid address, so the error message names
                                // only that token. The outer break below ends the scan as well.
                                break;
                            }
                        }
                    }
                }

                if(!complete) {
                    break;
                }
            }

        return complete;
    }

    @Override
    public boolean performFinish() {
        return true;
    }

    /**
     * @return the bus
     */
    private ComponentIntegrationBus getBus() {

        return this.bus;
    }

    /**
     * @param bus the bus to set
     */
    private void setBus(ComponentIntegrationBus bus) {

        this.bus = bus;

    }

    /**
     * Returns a boolean for whether this is for foundations.
     *
     * @return
     */
    private boolean isFoundations() {
        return this.isFoundations;
    }

}
