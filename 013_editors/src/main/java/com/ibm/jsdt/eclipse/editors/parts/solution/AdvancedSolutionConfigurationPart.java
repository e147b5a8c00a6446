/*
 * Builds a collapsible section of the solution editor that binds two check boxes, two path fields
 * and four spin fields to named children of a SolutionInformationModel. The constructor creates
 * the fields, and doSetModel later attaches them to model children or detaches them all when the
 * model is null. The startup-checkpoint field's browse button opens a JDT type dialog limited to
 * the project's own source folders and internal archives. Its hyperlink opens the named class in a
 * Java editor, or else opens the new-class wizard preset to subclass StartupCheckpoint. While that
 * wizard is open, the shared override-comment code template is swapped and a
 * MethodDescriptionResolver is registered, and both are undone once the dialog closes.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.fields.SpinField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.checkpoints.StartupCheckpoint;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionInformationModel;

import java.util.ArrayList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateVariableResolver;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The AdvancedSolutionConfigurationPart part is used in the solution editor 
 * for advanced configuration of the solution options.
 */
public class AdvancedSolutionConfigurationPart extends AbstractPart
{
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2007.";  //$NON-NLS-1$

	/** Field name for override comment template */
	private static final String OVERRIDE_COMMENT = "overridecomment"; //$NON-NLS-1$

	/** Field name for override comment context */
	private static final String OVERRIDE_COMMENT_CONTEXT = "overridecomment_context"; //$NON-NLS-1$
	
	/** Field name for context variable representing the enclosing method name */
	private static final String ENCLOSING_METHOD_VARIABLE = "enclosing_method"; //$NON-NLS-1$
	
	/** Field name for context variable representing the method description */
	private static final String METHOD_DESCRIPTION_VARIABLE = "method_description"; //$NON-NLS-1$

	/**
	 * The constructor
	 * @param page parent page
	 * @param parent composite
	 */
	public AdvancedSolutionConfigurationPart(final AbstractPage page, Composite parent)
	{
		// TWISTIE lets the user collapse the section, unlike the basic part, which uses TITLE_BAR
		// alone.
		super(page, parent, ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);
		this.setGrabVertical(true);

    this.setHelpId("SolutionEditor_General_Advanced_context");
		this.getSection().setText(EditorPlugin.getResourceString("solution_general_advanced_part_title")); //$NON-NLS-1$

		// The fields have no model here; they only show data after doSetModel binds them.
		this.localhostOnly = new BooleanField(this, EditorPlugin.getResourceString("solution_general_advanced_part_localhost_only"), null); //$NON-NLS-1$
		this.disableIndividualDeployment = new BooleanField(this, EditorPlugin.getResourceString("solution_general_advanced_part_disable_individual_deployment"), null); //$NON-NLS-1$
		this.deploymentPackagePath = new FileField(this, EditorPlugin.getResourceString("solution_general_advanced_part_deployment_package_path_label"), null)   //$NON-NLS-1$
		{
			public String doBrowse()
			{
				// Filesystem path of the folder holding the edited file, passed as both location
				// arguments of the browse helper.
				final String wrapperLocation = AdvancedSolutionConfigurationPart.this.getPage().getFile().getParent().getLocation().toOSString();
				return this.browseForRelativeDirectory(this.getComposite().getShell(), wrapperLocation, wrapperLocation,null,EditorPlugin.getResourceString("solution_general_advanced_part_deployment_package_path_browse_title")); //$NON-NLS-1$
			}
		};

		this.startupCheckpoint = new FileField(this, EditorPlugin.getResourceString("solution_general_advanced_part_startup_checkpoint_label"), null) { //$NON-NLS-1$
			public String doBrowse()
			{
				final IJavaProject jProject = JavaCore.create(AdvancedSolutionConfigurationPart.this.getPage().getFile().getProject());
				// The search scope holds only the roots from getDirectRoots, so types from
				// external jars and the JRE are not offered.
				final IJavaSearchScope scope = SearchEngine.createJavaSearchScope(this.getDirectRoots(jProject));

				try
				{
					// The current field value seeds the dialog filter; an empty value becomes "*"
					// so every class in scope is listed.
					String className = getModel().getValue().toString();
					if (className.length() == 0)
					{
						className = "*"; //$NON-NLS-1$
					}

	                final SelectionDialog dialog =
	                    JavaUI.createTypeDialog(
	                        Display.getDefault().getActiveShell(),
	                        PlatformUI.getWorkbench().getProgressService(),
	                        scope,
	                        IJavaElementSearchConstants.CONSIDER_CLASSES,
	                        false,
	                        className);
	                dialog.setTitle(EditorPlugin.getResourceString("solution_general_advanced_part_startup_checkpoint_wizard_title")); //$NON-NLS-1$
	                // On cancel the method returns null instead of a class name.
	                if (dialog.open() != IDialogConstants.OK_ID)
	                {
	                    return null;
	                }

	            // Multiple selection is disabled by the false argument above, so the first result
	            // is the only one.
	            final IType type = (IType) dialog.getResult()[0];
	            return type.getFullyQualifiedName();
				}
				catch (Exception e)
				{
					// Any failure is logged to the JDT log and shown in an error dialog;
					// String.valueOf turns a null message into the text "null".
					JavaPlugin.log(e);
					MessageDialog.openError(this.getComposite().getShell(), EditorPlugin.getResourceString("solution_general_advanced_part_startup_checkpoint_wizard_title"), String.valueOf(e.getLocalizedMessage())); //$NON-NLS-1$
					return null;
				}
			}

			private IPackageFragmentRoot[] getDirectRoots(final IJavaProject project)
			{
				final ArrayList result = new ArrayList();
				try
				{
					final IPackageFragmentRoot[] roots = project.getPackageFragmentRoots();
					for (int i = 0; i < roots.length; i++)
					{
						// Keeps source folders and archives inside the workspace; external
						// archives and binary folders are skipped.
						if (roots[i].getKind() == IPackageFragmentRoot.K_SOURCE
						|| (roots[i].isArchive() && !roots[i].isExternal()))
						{
							result.add(roots[i]);
						}
					}
				}
				catch (final JavaModelException e)
				{
				}

				// If the project roots cannot be read, whatever was collected so far is returned,
				// possibly an empty array and thus an empty scope.
				return (IPackageFragmentRoot[]) result.toArray(new IPackageFragmentRoot[result.size()]);
			}

			protected IHyperlinkListener getHyperlinkListener()
			{
				return new HyperlinkAdapter()
				{
					public void linkActivated(final HyperlinkEvent e)
					{
						// Surrounding spaces are trimmed before the value is used as a class name.
						String name = getModel().getValue().toString().trim();

						// The wizard path runs when the field is blank or the class could not be
						// opened in an editor.
						if (name.length() == 0 || !this.openClass(name))
						{
							String className = name;
							String packageName = ""; //$NON-NLS-1$
							String packagePath = ""; //$NON-NLS-1$

							// Splits at the last dot, so "a.b.Check" gives packageName "a.b",
							// packagePath "/a/b" and className "Check"; a name with no dot keeps
							// both package strings empty.
							final int index = className.lastIndexOf('.');
							if (index != -1)
							{
								packageName = className.substring(0, index);
								packagePath = '/' + packageName.replace('.', '/');
								className = className.substring(index + 1);
							}

					final NewClassCreationWizard wizard = new NewClassCreationWizard();
					wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
					final WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
					// create() builds the wizard pages, which must exist before the first page is
					// cast and configured below.
					dialog.create();

					final NewClassWizardPage page = (NewClassWizardPage) wizard.getPages()[0];

					page.setTypeName(className, true);

					// The package and root are looked up under a folder named "src" at the project
					// root.
					final IFolder srcFolder = AdvancedSolutionConfigurationPart.this.getPage().getFile().getProject().getFolder("src"); //$NON-NLS-1$
					if (packagePath.length() > 0)
					{
						// The package is only preset when the name contained one; otherwise the
						// wizard's default package setting stays.
						page.setPackageFragment((IPackageFragment) JavaCore.create(srcFolder.getFolder(new Path(packagePath))), true);
					}

					page.setPackageFragmentRoot((IPackageFragmentRoot) JavaCore.create(srcFolder), false);

					page.setSuperClass(StartupCheckpoint.class.getName(), false);

					// Per NewClassWizardPage, this asks for inherited abstract method stubs only
					// (no main, no constructors) and locks the choice.
					page.setMethodStubSelection(false, false, true, false);

					// Comments are generated and the user cannot switch them off, so the override
					// comment template below is applied.
					page.setAddComments(true, false);

					// The resolver's type name matches the ${method_description} variable in
					// newPattern.
					final MethodDescriptionResolver resolver =
						new MethodDescriptionResolver(METHOD_DESCRIPTION_VARIABLE, METHOD_DESCRIPTION_VARIABLE);

					final ContextTypeRegistry registry = JavaPlugin.getDefault().getCodeTemplateContextRegistry();
					// Registering on the shared context type lets code generation resolve
					// ${method_description} while the wizard runs.
					TemplateContextType type = registry.getContextType(OVERRIDE_COMMENT_CONTEXT);
					type.addResolver(resolver);
					Template template = JavaPlugin.getDefault().getCodeTemplateStore().findTemplate(OVERRIDE_COMMENT);
					TemplatePersistenceData templateData = null;

					// oldPattern holds an existing pattern to restore; templateData holds a
					// template added here so it can be removed again.
					String oldPattern = null;
					final String newPattern = "/**\n" + " * ${method_description}\n" + " */"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					// An existing template is changed in place; if none exists, a new enabled one
					// is added to the store.
					if (template != null)
					{
						oldPattern = template.getPattern();
						template.setPattern(newPattern);
					}
					else
					{
						template = new Template(OVERRIDE_COMMENT, "", OVERRIDE_COMMENT_CONTEXT, newPattern, true);
						templateData = new TemplatePersistenceData(template, true);
						JavaPlugin.getDefault().getCodeTemplateStore().add(templateData);
					}

					// The modal wizard generates the stubs while the swapped template and resolver
					// are active.
					int result = dialog.open();

					if (result == Window.OK)
					{
						// Rebuilds the qualified name from the wizard: package "a.b" and type
						// "Check" give "a.b.Check", and the default package gives just "Check".
						name = page.getPackageText();

						if (name.length() > 0)
						{
							name += ".";
						}

						name += page.getTypeName();

						// The model is only written when the name actually changed.
						if (!getModel().getValue().equals(name))
						{
							getModel().setValue(name);
						}
					}

					// Cleanup runs on OK and on cancel alike, so the shared template store and
					// context type return to their earlier state for later class creation.
					type = registry.getContextType(OVERRIDE_COMMENT_CONTEXT);
					type.removeResolver(resolver);

					// Either the original pattern is put back or the template added above is
					// deleted.
					if (oldPattern != null)
					{
						template.setPattern(oldPattern);
					}
					else if (templateData != null)
					{
						JavaPlugin.getDefault().getCodeTemplateStore().delete(templateData);
					}
						}
					}

					// Maps "a.b.Check" to "a/b/Check.java" and looks it up through the Java
					// project; returns true only when an editor opened, and any exception yields
					// false.
					private boolean openClass(String name)
					{
						boolean retval = false;
						final IProject project = AdvancedSolutionConfigurationPart.this.getPage().getFile().getProject();
						final String path = name.replace('.', '/') + ".java"; //$NON-NLS-1$
						try
						{
							final IJavaProject javaProject = JavaCore.create(project);
							final IJavaElement result = javaProject.findElement(new Path(path));
							if (result != null)
							{
								retval = JavaUI.openInEditor(result) != null;
							}
						}
						catch (Exception e)
						{
						}

						return retval;
					}
				};
			}
		};

		this.maxTargets = new SpinField(this, EditorPlugin.getResourceString("solution_general_advanced_part_max_target_connections_label"), null); //$NON-NLS-1$
		this.maxConnections = new SpinField(this, EditorPlugin.getResourceString("solution_general_advanced_part_max_data_connections_label"), null); //$NON-NLS-1$
		this.dataPort = new SpinField(this, EditorPlugin.getResourceString("solution_general_advanced_part_data_port_label"), null); //$NON-NLS-1$
		this.communicationPort = new SpinField(this, EditorPlugin.getResourceString("solution_general_advanced_part_communication_port"), null); //$NON-NLS-1$
	}

	/**
	 * Perform set model operation
	 */
	protected void doSetModel()
	{
		if (this.getModel() != null)
		{
			// doSetModel requires the part's model to be a SolutionInformationModel.
			Assert.isTrue(this.getModel() instanceof SolutionInformationModel);

			// Each field is bound to the model child with the given element name.
			this.localhostOnly.setModel(this.getModel().getChild("localhostOnly")); //$NON-NLS-1$
			this.disableIndividualDeployment.setModel(this.getModel().getChild("disableIndividualTaskDeployment")); //$NON-NLS-1$
			this.deploymentPackagePath.setModel(this.getModel().getChild("deploymentPackagePath")); //$NON-NLS-1$
			this.maxTargets.setModel(this.getModel().getChild("maximumNumberOfActiveTargets")); //$NON-NLS-1$
			this.maxConnections.setModel(this.getModel().getChild("maximumNumberOfDataConnections")); //$NON-NLS-1$
			this.dataPort.setModel(this.getModel().getChild("dataPortNumber")); //$NON-NLS-1$
			this.communicationPort.setModel(this.getModel().getChild("communicationPortNumber")); //$NON-NLS-1$
			this.startupCheckpoint.setModel(this.getModel().getChild("startupCheckpoint")); //$NON-NLS-1$
		}
		else
		{
			// A null model detaches every field.
			this.localhostOnly.setModel(null);
			this.disableIndividualDeployment.setModel(null);
			this.deploymentPackagePath.setModel(null);
			this.startupCheckpoint.setModel(null);
			this.maxTargets.setModel(null);
			this.maxConnections.setModel(null);
			this.dataPort.setModel(null);
			this.communicationPort.setModel(null);
		}
	}

	private FileField deploymentPackagePath;
	private SpinField maxTargets;
	private SpinField maxConnections;
	private SpinField dataPort;
	private SpinField communicationPort;
	private BooleanField localhostOnly;
	private FileField startupCheckpoint;
	private BooleanField disableIndividualDeployment;

	/**
	 * This class is a custom variable resolver that returns the default
	 * method description for a startup checkpoint class, which is displayed
	 * in the generated Javadoc for the overridden execute method.
	 */
	class MethodDescriptionResolver extends TemplateVariableResolver
	{
		/**
		 * Creates a custom <code>TemplateVariableResolver</code>.
		 * 
		 * @param type the resolver type 
		 * @param description the resolver description
		 */
		public MethodDescriptionResolver(final String type, final String description)
		{
			super(type, description);
		}

		/**
		 * @see TemplateVariableResolver#resolve(TemplateContext)
		 */
		protected String resolve(final TemplateContext context)
		{
			// Only the method named "execute" gets the fixed description; the lines after the
			// first begin with " * " because newPattern supplies only the first line's prefix.
			final String method = context.getVariable(ENCLOSING_METHOD_VARIABLE);
			if (method != null && method.equals("execute")) //$NON-NLS-1$
			{
				return "Each startup checkpoint subclass must implement this method.\n"
					+ " * It controls the flow of how your startup checkpoint class runs.\n"
					+ " *\n"
					+ " * The deployment wizard invokes this class as the entry point into\n"
					+ " * your startup checkpoint class. This runs immediately before the\n"
					+ " * deployment wizard interface is displayed. In order to override the defaults\n"
					+ " * for the progress dialog, override the initializeProgressDialog method.\n"
					+ " *\n"
					+ " * @param silentMode - Indicates whether or not this startup checkpoint is \n"
					+ " * being run in silent mode or in interactive mode. If silentMode is true then \n"
					+ " * do not surface any graphical user interfaces.\n"
					+ " *\n"
					+ " * @return An integer indicating how the deployment wizard should proceed.\n"
					+ " * Appropriate values are listed below. Any other return code is \n"
					+ " * interpreted as failure, and the deployment wizard does not launch. \n"
					+ " * <ul> \n"
					+ " * <li>LAUNCH_DEPLOYER\t - \tindicates success, and the deployment wizard launches \n"
					+ " * <li>ABORT_DEPLOYER   - \tindicates an error occurred. A dialog with a default error message is displayed \n"
					+ " * and the deployment is not launched. You can override the dialog title and text. \n"
					+ " * <li>PROMPT_USER      -  indicates a warning occurred. A dialog with a default warning message is displayed. \n"
					+ " * The user is presented with the option to continue and launch the deployment wizard or to cancel. \n"
					+ " * You can override the dialog title and text. \n"
					+ " * </ul> \n"; //$NON-NLS-1$
			}
			// Any other enclosing method gets the default resolution of the base class.
			return super.resolve(context);
		}
	}
}
