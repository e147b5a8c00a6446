/*
 * Builds the application editor's welcome page from four form text parts: an overview in column 0
 * that links to the editor's other pages, then actions, related links and help stacked in column
 * 1. Each part gets a String[][] whose rows hold an icon name, a label, an href and optional text.
 * createText turns these rows into the part's text, and getImages() supplies the image locations.
 * The action list depends on the nature of the project that holds the edited file. Web, database,
 * Domino, PHP and custom projects each get their own list. Any other project, or a failed lookup,
 * gets the generic build and package pair.
 */
package com.ibm.jsdt.eclipse.editors.pages.application;

import com.ibm.eec.fef.ui.parts.common.FormTextPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.actions.application.ApplicationBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DbAppRerunAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DeploymentPackageBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DominoAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DominoAppPartialAction;
import com.ibm.jsdt.eclipse.editors.actions.application.PHPAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.PHPAppPartialAction;
import com.ibm.jsdt.eclipse.editors.actions.application.WebAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.WebAppPartialAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.AddApplicationAction;
import com.ibm.jsdt.eclipse.editors.pages.AbstractWelcomePage;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.activehelp.OpenSolutionProjectCreationWizard;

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

    // The title argument is left empty. The 2 matches the getColumn(0) and getColumn(1) calls in
    // doCreateParts. The last argument is this page's id, in the same form the overview's pageId?
    // links use to reach the other pages.
    super("", 2, "ApplicationEditor_Welcome_context", "com.ibm.jsdt.eclipse.editors.pages.Welcome"); //$NON-NLS-1$ //$NON-NLS-2$

  }

  /**
   * Creates the overview, actions, related and help parts.
   * @param managedForm
   */
  protected void doCreateParts(IManagedForm managedForm) {

    // There is one row per editor page, each with a null icon slot. The href is "pageId?" followed
    // by the target page's id. For example, the first row targets
    // com.ibm.jsdt.eclipse.editors.pages.General, which is the id the solution GeneralPage passes
    // to its constructor, and the last row targets the XML source page.
    String[][] pages = {
      { null, //Icon
        EditorPlugin.getResourceString("application_general_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.General", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_overview_general_description") //Text //$NON-NLS-1$
      },
      { null, //Icon
        EditorPlugin.getResourceString("application_files_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.Files", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_overview_files_description") //Text //$NON-NLS-1$
      },
      {
        null, //Icon
        EditorPlugin.getResourceString("application_programs_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.Programs", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_overview_programs_description") //Text //$NON-NLS-1$
      },
      {
        null, //Icon
        EditorPlugin.getResourceString("application_variables_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.jsdt.eclipse.editors.pages.Variables", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_overview_variables_description") //Text //$NON-NLS-1$
      },
      { null, //Icon
        EditorPlugin.getResourceString("source_page_tab"), //Label //$NON-NLS-1$
        "pageId?com.ibm.eec.fef.ui.pages.source.XMLEditor", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_overview_source_description") //Text //$NON-NLS-1$
      }
    };

    //Overview part        
    new FormTextPart(this, //parent
                     getColumn(0), //parentWidget
                     false, // vertical grab
                     null, // heading icon 
                     EditorPlugin.getResourceString("application_welcome_overview_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("application_welcome_overview_description") //$NON-NLS-1$
                                + getTabsText() //tabs
                                + EditorPlugin.getResourceString("application_welcome_overview_page_description"), //$NON-NLS-1$
                                pages,
                                true),
                     getImages(), //image locations
                     this //page
    );

    //Actions part
    String[][] actions = null;

    // getFile(), getProject() or hasNature may throw; hasNature, for instance, throws a
    // CoreException when the project is missing or closed. Any exception is swallowed here and
    // leaves actions null, so the fallback below still builds an actions part.
    try {

      // The natures are checked in a fixed order and the first match wins. A project that has both
      // the web and the PHP nature therefore gets only the web actions.
      if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.webApplicationProjectNature")) { //$NON-NLS-1$

        // Action rows put the image file name first, then the label, then the fully qualified
        // action class name in the href slot, with null text. Run-action labels come from
        // UiPlugin, while the build and package labels come from EditorPlugin. The null row
        // separates the partial and full run actions from the build and package pair, and every
        // list here ends with that pair.
        String[][] tmpActions = {
          { "web_app_partial.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("webapp_action_partial"), //$NON-NLS-1$
            WebAppPartialAction.class.getName(),
            null
          },
          { "web_app_full.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("webapp_action_full"), //$NON-NLS-1$
            WebAppFullAction.class.getName(),
            null
          },
          null,
          { "application_build.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
            ApplicationBuilderAction.class.getName(),
            null
          },
          { "application_create_package.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
            DeploymentPackageBuilderAction.class.getName(),
            null
          }
        };

        actions = tmpActions;

      }
      else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.dbApplicationProjectNature")) { //$NON-NLS-1$

        // Database projects get a single run action, DbAppRerunAction, with no partial variant,
        // followed by the null row and the build and package pair.
        String[][] tmpActions = {
          { "db_app_full.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("dbapp_action_full"), //$NON-NLS-1$
            DbAppRerunAction.class.getName(),
            null
          },
          null,
          { "application_build.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
            ApplicationBuilderAction.class.getName(),
            null
          },
          { "application_create_package.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
            DeploymentPackageBuilderAction.class.getName(),
            null
          }
        };

        actions = tmpActions;

      }
      else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature")) { //$NON-NLS-1$

        // Domino rows use the web layout: partial, full, a null row, then build and package. Only
        // the image names, labels and action classes differ.
        String[][] tmpActions = {
          { "domino_app_partial.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("dominoapp_action_partial"), //$NON-NLS-1$
            DominoAppPartialAction.class.getName(),
            null
          },
          { "domino_app_full.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("dominoapp_action_full"), //$NON-NLS-1$
            DominoAppFullAction.class.getName(),
            null
          },
          null,
          { "application_build.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
            ApplicationBuilderAction.class.getName(),
            null
          },
          { "application_create_package.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
            DeploymentPackageBuilderAction.class.getName(),
            null
          }
        };

        actions = tmpActions;

      }
      else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.phpApplicationProjectNature")) {

        // PHP projects use the same five-row shape, with PHPAppPartialAction and PHPAppFullAction.
        String[][] tmpActions = {
          { "php_app_partial.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("phpapp_action_partial"), //$NON-NLS-1$
            PHPAppPartialAction.class.getName(),
            null
          },
          { "php_app_full.gif", //$NON-NLS-1$
            UiPlugin.getResourceString("phpapp_action_full"), //$NON-NLS-1$
            PHPAppFullAction.class.getName(),
            null
          },
          null,
          { "application_build.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
            ApplicationBuilderAction.class.getName(),
            null
          },
          { "application_create_package.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
            DeploymentPackageBuilderAction.class.getName(),
            null
          }
        };

        actions = tmpActions;

      }
      else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.customApplicationProjectNature")) {

        // Custom projects have no run actions, so their list is just the build and package pair,
        // the same rows the fallback builds.
        String[][] tmpActions = {
          { "application_build.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
            ApplicationBuilderAction.class.getName(),
            null
          },
          { "application_create_package.gif", //$NON-NLS-1$
            EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
            DeploymentPackageBuilderAction.class.getName(),
            null
          }
        };

        actions = tmpActions;
      }
    }
    catch (Exception e) {
      //We want to always do the following code so this exception should not do anything
    }

    // This branch runs when no nature matched or the try block threw, for example for a project
    // with none of the five natures. Every such project still gets the build and package actions.
    if (actions == null) {

      String[][] tmpActions = {
        { "application_build.gif", //$NON-NLS-1$
          EditorPlugin.getResourceString("application_welcome_actions_generate"), //$NON-NLS-1$
          ApplicationBuilderAction.class.getName(),
          null
        },
        { "application_create_package.gif", //$NON-NLS-1$
          EditorPlugin.getResourceString("application_welcome_actions_packages"), //$NON-NLS-1$
          DeploymentPackageBuilderAction.class.getName(),
          null
        }
      };

      actions = tmpActions;

    }

    // The actions part goes into column 1. createText gets false here and in the related part,
    // where every row's fourth slot is null. The overview and help parts pass true, and their rows
    // carry a description in that slot.
    new FormTextPart(this, //parent
                     getColumn(1),
                     false, //vertical grab
                     null, //icon
                     EditorPlugin.getResourceString("application_welcome_actions_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("application_welcome_actions_description"), //$NON-NLS-1$
                                actions,
                                false),
                     getImages(), //image locations
                     this //page
    );

    //Related Part    

    pages = new String[][] {
      { "new_solution.gif", //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_related_create_solution"), //$NON-NLS-1$
        OpenSolutionProjectCreationWizard.class.getName(),
        null
      },
      { "new_solution.gif", //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_related_add_to_solution"), //$NON-NLS-1$
        AddApplicationAction.class.getName(),
        null
      }
    };

    // The related links reuse the pages variable, and the intro text is null, so only the two rows
    // go to createText. Their hrefs name a wizard opener class and AddApplicationAction, the same
    // action the solution welcome page lists.
    new FormTextPart(this, //parent
                     getColumn(1),
                     false, //vertical grab
                     null, //icon
                     EditorPlugin.getResourceString("application_welcome_related_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(null,
                                pages,
                                false),
                     getImages(), //image locations
                     this //page
    );

    //Help Part
    pages = new String[][] {
      { "help.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_help_context_description"), //Text help //$NON-NLS-1$
        null,
        null
      },
      { "user_guide.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_help_user_guide"), //Label //$NON-NLS-1$
        "helpTopic?/com.ibm.jsdt.eclipse.help/concepts/cierrdae.htm", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_help_user_guide_description") //Text //$NON-NLS-1$
      },
      { "cheatsheet.gif", //Icon //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_help_cheat_sheet"), //Link //$NON-NLS-1$
        "cheatsheetId?com.ibm.jsdt.eclipse.cheatsheets.appwrapper", //Href //$NON-NLS-1$
        EditorPlugin.getResourceString("application_welcome_help_cheat_sheet_description") //Text //$NON-NLS-1$
      }
    };

    // Help rows use two other href prefixes: "helpTopic?" followed by a help document path, and
    // "cheatsheetId?" followed by a cheat sheet id. The first row has neither an href nor text,
    // only an icon and a label. This is the third part created in column 1, after the actions and
    // related links.
    new FormTextPart(this, //parent
                     getColumn(1),
                     false, //vertical grab
                     null, //icon
                     EditorPlugin.getResourceString("application_welcome_help_title"), //title //$NON-NLS-1$
                     null, // description
                     //text
                     createText(EditorPlugin.getResourceString("application_welcome_help_description"), //text //$NON-NLS-1$
                                pages,
                                true),
                     getImages(), //image locations
                     this //page
    );

  }

}
