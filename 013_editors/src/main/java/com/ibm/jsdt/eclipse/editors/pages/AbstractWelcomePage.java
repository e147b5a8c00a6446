package com.ibm.jsdt.eclipse.editors.pages;

import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.IExplorerModelListener;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.cheatsheets.OpenCheatSheetFromHelpAction;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * This class is the abstract class for the welcome pages of all editors. See the method comments for details.
 */
public abstract class AbstractWelcomePage extends AbstractPage implements IHyperlinkListener {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2007."; //$NON-NLS-1$

    /** Page ID URL text used in the welc/overview pages. */
    public static final String PAGE_ID = "pageId?"; //$NON-NLS-1$

    /** Help topic URL text used in the welcome/overview pages. */
    public static final String HELP_TOPIC = "helpTopic?"; //$NON-NLS-1$

    /** Cheat sheet ID URL text used in the welcome/overview pages. */
    public static final String CHEAT_SHEET_ID = "cheatsheetId?"; //$NON-NLS-1$

    /**
     * This constructor just calls it's superclass.
     * 
     * @param title the page title
     * @param columns the number of columns
     * @param helpId the help context ID for help
     * @param pageId the page ID
     */
    public AbstractWelcomePage(String title, int columns, String helpId, String pageId) {
        super(title, columns, helpId, pageId);
    }

    /** Holds an internal map of images that will be used by the welcome/overview pages. */
    private HashMap images = null;

    /** The listener registered with the explorer model by this page, if any. */
    private IExplorerModelListener explorerModelListener = null;

    /** {@inheritDoc} */
    public void doSetModel() {
        if (getFile() != null) {
            this.setHeaderText(ViewLabelProvider.getText(getFile().getProject(), false));
            // Keeps the header in step with the project label. Any explorer update for this file's
            // project re-reads the text, and updates for other nodes, or null, are ignored.
            if (explorerModelListener != null) {
                ExplorerModel.getInstance().removeExplorerModelListener(explorerModelListener);
            }
            explorerModelListener = new IExplorerModelListener() {
                public void updateNode(Object node) {
                    if (node != null && node.equals(getFile().getProject())) {
                        setHeaderText(ViewLabelProvider.getText(getFile().getProject(), false));
                    }
                }
            };
            ExplorerModel.getInstance().addExplorerModelListener(explorerModelListener);
        }
    }

    /** {@inheritDoc} */
    public void dispose() {
        if (explorerModelListener != null) {
            ExplorerModel.getInstance().removeExplorerModelListener(explorerModelListener);
            explorerModelListener = null;
        }
        super.dispose();
    }

    /**
     * Return the images map stored locally here in this plugin, which will be used by Editors.
     * 
     * @return the HashMap of images that are being used in the welcome page.
     */
    protected HashMap getImages() {

        // Images are loaded on the first call and then reused for this page. The keys are the href
        // values used by img tags, e.g. getTabsText() refers to "tabs.jpg".
        if (images == null) {

            images = new HashMap();

            images.put("help.gif", ImageManager.getImage("help.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("user_guide.gif", ImageManager.getImage("user_guide.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("cheatsheet.gif", ImageManager.getImage("cheatsheet.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("application_build.gif", ImageManager.getImage("application_build.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("application_create_package.gif", ImageManager.getImage("application_create_package.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("solution_build.gif", ImageManager.getImage("solution_build.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("solution_launch_deployer.gif", ImageManager.getImage("solution_launch_deployer.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("exportSolutionIcon.gif", ImageManager.getImage("exportSolutionIcon.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("web_app_full.gif", ImageManager.getImage("web_app_full.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("web_app_partial.gif", ImageManager.getImage("web_app_partial.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("domino_app_full.gif", ImageManager.getImage("domino_app_full.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("domino_app_partial.gif", ImageManager.getImage("domino_app_partial.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("php_app_full.gif", ImageManager.getImage("php_app_full.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("php_app_partial.gif", ImageManager.getImage("php_app_partial.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("db_app_full.gif", ImageManager.getImage("db_app_full.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("new_solution.gif", ImageManager.getImage("new_solution.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("application.gif", ImageManager.getImage("application.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("exportSolutionLauncherIcon.gif", ImageManager.getImage("exportSolutionLauncherIcon.gif")); //$NON-NLS-1$ //$NON-NLS-2$
            images.put("tabs.jpg", ImageManager.getImage("tabs.jpg")); //$NON-NLS-1$ //$NON-NLS-2$

        }

        return images;

    }

    /**
     * Return the common tabs description text.
     * 
     * @return tabs description text
     */
    protected String getTabsText() {

        // Both fragments close the current paragraph and open a new one, so they can be inserted
        // into message text that sits inside a <p>; img names the "tabs.jpg" key from getImages().
        String tabs = "</p><p><br/></p><p>"; //$NON-NLS-1$
        String img = "</p><p><img href=\"tabs.jpg\"/></p><p>"; //$NON-NLS-1$ 

        return EditorPlugin.getDefault().format("welcome_overview_tabs_description", new String[] { tabs, img }); //$NON-NLS-1$
    }

    /**
     * Returns fully formatted, SWT-compatible HTML text (XML-standards compliant).
     * 
     * @param description
     * @param items list of array elements, i.e. {bullet image, text, link, more text}
     * @param space - whether there is vertical white space between paragraphs
     * @return formatted, SWT-compatible HTML text (XML-standards compliant)
     */
    protected String createText(String description, String[][] items, boolean space) {

        // A null description adds no paragraph, and null items add no list entries. Example: item
        // {"help.gif", "Help", "helpTopic?x", null} with space false gives <li bindent="10"
        // style="image" value="help.gif"><a href="helpTopic?x">Help</a> </li>.
        String retval = "<form>"; //$NON-NLS-1$

        if (description != null) retval += "<p>" + description + (space ? " <br /> " : "") + "</p>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        if (items != null) {

            for (int i = 0; i < items.length; i++) {

                String[] item = items[i];

                // A null item becomes an empty paragraph, used as a gap between entries.
                if (item == null) retval += "<p></p>"; //$NON-NLS-1$
                else {

                    // Each non-null item must hold exactly four entries: bullet, title, link and
                    // text. Any of the four may itself be null.
                    Assert.isTrue(item != null && item.length == 4);

                    String bullet = item[0];
                    String title = item[1];
                    String title_href = item[2];
                    String text = item[3];

                    // A null bullet gives a plain bullet; otherwise the bullet is an image key and
                    // must be present in getImages().
                    retval += "<li bindent=\"10\" " +  //$NON-NLS-1$
                            	(bullet != null ? ("style=\"image\" value=\"" + bullet + "\"") : "style=\"bullet\"") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            	+ ">" ;	 //$NON-NLS-1$
    
                    if (title != null) {
                        // The title is linked only when a link is given; without a title the link
                        // is ignored.
                        if (title_href != null) title = "<a href=\"" + title_href + "\">" + title + "</a>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                        // The line break after the title is added when spacing is on or when text
                        // follows it.
                        retval += title + (space || (text != null) ? " <br />" : ""); //$NON-NLS-1$ //$NON-NLS-2$
                    }
    
                    if (text != null) retval += text + (space ? " <br /> " : ""); //$NON-NLS-1$ //$NON-NLS-2$
    
                    retval += " </li>"; //$NON-NLS-1$

                }

            }

        }

        retval += " </form>"; //$NON-NLS-1$

        return retval;
    }

    /** {@inheritDoc} */
    public void linkActivated(HyperlinkEvent e) {

        // Get the reference
        String href = e.getHref().toString();

        // If the link is connected to code, call the code
        if (href.indexOf("?") != -1) //$NON-NLS-1$
        {

            // Is it a pageId?
            if (href.indexOf(PAGE_ID) == 0) {
                // A "?" link runs code only when it starts with one of the three prefixes; a "?"
                // link matching none of them does nothing. The rest after the prefix is the id,
                // e.g. "pageId?x" opens page "x".
                String pageId = href.substring(PAGE_ID.length());
                getEditor().setActivePage(pageId);
            }

            // Is it a helptopic?
            else if (href.indexOf(HELP_TOPIC) == 0) {
                String helpTopic = href.substring(HELP_TOPIC.length());
                PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(helpTopic);
            }

            // Is it a cheatsheet?
            else if (href.indexOf(CHEAT_SHEET_ID) == 0) {
                String cheatsheetId = href.substring(CHEAT_SHEET_ID.length());

                // A failure to put the intro into standby is ignored so the cheat sheet still
                // opens.
                try {
                    PlatformUI.getWorkbench().getIntroManager()
                            .setIntroStandby(PlatformUI.getWorkbench().getIntroManager().getIntro(), true);
                } catch (Exception ex) {
                    // ignored
                }
                OpenCheatSheetFromHelpAction cheatSheet = new OpenCheatSheetFromHelpAction();
                cheatSheet.setInitializationString(cheatsheetId);
                cheatSheet.run();
            }

        } else {

            try {
                // A link without "?" is taken as a class name. A static getInstance() returning an
                // IAction is tried first, as the shared solution actions provide; otherwise a
                // no-argument constructor is used.
                Class c = Class.forName(e.getHref().toString());

                try {
                    Method m = c.getMethod("getInstance", null); //$NON-NLS-1$
                    // The receiver passed to invoke is ignored for a static method.
                    Object o = m.invoke(new Object());
                    if (o instanceof IAction) {
                        ((IAction) o).run();
                        return;
                    }
                } catch (Exception ex) {
                    // go onto the next, this one doesnt exist
                }

                Object o = c.newInstance();
                if (o instanceof IAction) {
                    ((IAction) o).run();
                    return;
                }
            } catch (Exception ex) {
                // deal with it later
            }

            // Reached when the class cannot be loaded or created, or neither way yields an
            // IAction.
            MessageDialog.openError(Display.getDefault().getActiveShell(), EditorPlugin
                    .getResourceString("error_title"), EditorPlugin.getResourceString("action_run_error_message")); //$NON-NLS-1$ //$NON-NLS-2$
        }

    }

    /** {@inheritDoc} */
    public void linkEntered(HyperlinkEvent e) {
    }

    /** {@inheritDoc} */
    public void linkExited(HyperlinkEvent e) {
    }

}
