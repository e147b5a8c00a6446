package com.ibm.jsdt.eclipse.editors.pages.solution;

import com.ibm.eec.fef.ui.parts.common.FormTextPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.actions.solution.AddApplicationAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.SolutionBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.SolutionDeployerAction;
import com.ibm.jsdt.eclipse.editors.pages.AbstractWelcomePage;
import com.ibm.jsdt.eclipse.ui.activehelp.OpenExportLaunchWizard;
import com.ibm.jsdt.eclipse.ui.activehelp.OpenExportProjectWizard;

import org.eclipse.ui.forms.IManagedForm;

/**
 * A WelcomePage provides an introduction to this editor, along with convenience buttons for common tasks, a list
 * of pages available in this editor and useful links to the product documentation.
 */
public class WelcomePage extends AbstractWelcomePage {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$

  /**
   * Constructor
   */
  public WelcomePage() {

    // Two columns: the overview goes in column 0 and the actions and help parts in column 1. The
    // last argument is this page's id for "pageId?" links.
    super("", 2, "SolutionEditor_Welcome_context", "com.ibm.jsdt.eclipse.editors.pages.Welcome"); //$NON-NLS-1$ //$NON-NLS-2$

  }

  /**
   * Creates the overview, actions and help parts.
   * @param managedForm
   */
  protected void doCreateParts(IManagedForm managedForm) {

    // Rows are {icon, label, href, description}. The "pageId?" targets equal the ids that
    // GeneralPage and TasksPage pass to their constructors. Changing either side breaks the link.
    String[][] pages = {
      { null, //Icon
        EditorPlugin.getResourceString("solution_general_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.General", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_overview_general_description") //Text //$NON-NLS-1$
      },
      { null, //Icon
        EditorPlugin.getResourceString("solution_tasks_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.Tasks", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_overview_tasks_description") //Text //$NON-NLS-1$
      },
      { null, //Icon
        EditorPlugin.getResourceString("source_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.eec.fef.ui.pages.source.XMLEditor", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_overview_source_description") //Text //$NON-NLS-1$
      }
    };

    //Overview part        
    new FormTextPart(this, //parent
                     getColumn(0), //parentWidget
                     false, // vertical grab
                     null, // heading icon 
                     EditorPlugin.getResourceString("solution_welcome_overview_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("solution_welcome_overview_description") //$NON-NLS-1$
                                + getTabsText() //tabs
                                + EditorPlugin.getResourceString("solution_welcome_overview_page_description"), //$NON-NLS-1$
                                pages,
                                true),
                     getImages(), //image locations
                     this //page
    );

    //Actions part

    pages = new String[][] {
      { "application.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_actions_add_applications"), //Label //$NON-NLS-1$
        AddApplicationAction.class.getName(), //Href
        null
      },
      null,
      { "solution_build.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_actions_generate"), //Label //$NON-NLS-1$
        SolutionBuilderAction.class.getName(), //Href
        null
      },
      { "solution_launch_deployer.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_actions_test"), //Label //$NON-NLS-1$
        SolutionDeployerAction.class.getName(), //Href
        null
      },
      null,
      { "exportSolutionIcon.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_actions_export"), //Label //$NON-NLS-1$
        OpenExportProjectWizard.class.getName(),
        null
      },
      { "exportSolutionLauncherIcon.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_actions_launcher"), //Label //$NON-NLS-1$
        OpenExportLaunchWizard.class.getName(),
        null
      }
    };

    // The actions table has null rows at two positions. They split it into three runs: add
    // applications; build and test; export and launcher. The non-null rows put a class name in the
    // href slot and leave the description null, matching the false flag.
    new FormTextPart(this, //parent
                     getColumn(1),
                     false, //vertical grab
                     null, //icon
                     EditorPlugin.getResourceString("solution_welcome_actions_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("solution_welcome_actions_description"), //$NON-NLS-1$
                                pages,
                                false),
                     getImages(), //image locations
                     this //page
    );

    //Help Part
    pages = new String[][] {
      { "help.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_help_context_description"), //Text help //$NON-NLS-1$
        null,
        null
      },
      { "user_guide.gif", //Icon //$NON-NLS-1$
              EditorPlugin.getResourceString("solution_welcome_help_user_guide"), //Label //$NON-NLS-1$
              "helpTopic?/com.ibm.jsdt.eclipse.help/concepts/cierrese.htm", //Href //$NON-NLS-1$
              EditorPlugin.getResourceString("solution_welcome_help_user_guide_description") //Text //$NON-NLS-1$
      },
      { "cheatsheet.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_help_creation_cheat_sheet"), //Label //$NON-NLS-1$
        "cheatsheetId?com.ibm.jsdt.eclipse.cheatsheets.solution", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_help_creation_cheat_sheet_description") //Text //$NON-NLS-1$
      },
      { "cheatsheet.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_help_launcher_cheat_sheet"), //Label //$NON-NLS-1$
        "cheatsheetId?com.ibm.jsdt.eclipse.cheatsheets.launch", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("solution_welcome_help_launcher_cheat_sheet_description") //Text //$NON-NLS-1$
      }
    };

    // The help rows carry descriptions, hence the true flag. The first row has no href and no
    // description. The two cheat sheet rows share an icon and differ only in label, id and
    // description.
    new FormTextPart(this, //parent
                     getColumn(1),
                     false, //vertical grab
                     null, //icon
                     EditorPlugin.getResourceString("solution_welcome_help_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("solution_welcome_help_description"), //$NON-NLS-1$
                                pages,
                                true),
                     getImages(), //image locations
                     this //page
    );

  }

}
