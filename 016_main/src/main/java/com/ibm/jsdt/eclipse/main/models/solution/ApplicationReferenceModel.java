package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This Model keeps track of a reference to an Application.
 */
public class ApplicationReferenceModel extends AbstractModel {
   @SuppressWarnings("unused")
   private static final String  copyright        = "(C) Copyright IBM Corporation 2005, 2008."; //$NON-NLS-1$
   public static final String   VARIABLES         = "variables";                                 //$NON-NLS-1$
   public static final String   PATH              = "path";                                      //$NON-NLS-1$
   public static final String   FILENAME          = "fileName";                                  //$NON-NLS-1$
   public static final String   IS_OPTIONAL       = "isOptional";                                  //$NON-NLS-1$
   public static final String   STOP_DEPLOYMENT_ON_FAIL      = "stopDeploymentOnFail";                                  //$NON-NLS-1$

   /**
    * Modification stamp of the .project file at the last lookup of the application.
    */
   private long                 cachedModificationStamp = 0;

   /**
    * Keeps track of the last ID we used to look up an application.
    */
   private String               cachedID                = null;

   /**
    * Keeps track of our best guess at this Application's name.
    */
   private String               cachedName              = null;

   /**
    * Pointer to the ApplicationModel that corresponds to the reference in this Model.
    */
   private ApplicationModel     cachedAppModel          = null;

   /**
    * Pointer to the list of Operating Systems supported by this ApplicationReferenceModel.
    */
   private Set<String>                cachedOSes              = null;

   /**
    * Simple constructor
    */
   public ApplicationReferenceModel() {
      super();

      AbstractModel tmpModel;

      // Add an OverriddenVariablesModel for the variables
      tmpModel = new OverriddenVariablesModel();
      tmpModel.setOptional(true);
      addChild(VARIABLES, tmpModel);

      // Add a TranslatedKeyModel for the PATH
      tmpModel = new TranslatedKeyModel();
      tmpModel.setOptional(true);
      addChild(PATH, tmpModel);

      // Add an AttributeModel for the ser filename
      tmpModel = new AttributeModel() {

         @Override
         public void handleContentChange(ContentChangeEvent event) {
            super.handleContentChange(event);
            // Only revalidate once attached, because the validator casts the parent's parent to
            // TaskInstallModel and would fail on a detached reference.
            if (ApplicationReferenceModel.this.getParentModel() != null) {
               ApplicationReferenceModel.this.validate();
            }
         }

      };
      tmpModel.setValidator(new Validator());
      tmpModel.getValidator().setValidSuffixes(new String[] { ".ser" }); //$NON-NLS-1$
      addChild(FILENAME,tmpModel);

      // add stopDeploymentOnFail
      tmpModel = new AttributeModel();
      tmpModel.setOptional(true);
      tmpModel.setValidator(new Validator());
      tmpModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
      tmpModel.setPropertyType(new Integer(0));
      addChild(STOP_DEPLOYMENT_ON_FAIL,tmpModel);

      tmpModel = new AttributeModel() {

          @Override
          public void handleContentChange(ContentChangeEvent event) {
             super.handleContentChange(event);
             // A change to isOptional revalidates the parent model rather than only this
             // reference.
             if (ApplicationReferenceModel.this.getParentModel() != null) {
            	 ApplicationReferenceModel.this.getParentModel().validate();
             }
          }

       };
       tmpModel.setOptional(true);
       tmpModel.setValidator(new Validator());
       tmpModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
       tmpModel.setPropertyType(new Integer(0));
       addChild(IS_OPTIONAL,tmpModel);


      // Build our IPropertyDescriptors for use in Eclipse
      if (PlatformUI.isWorkbenchRunning()) {
         TextPropertyDescriptor path = new TextPropertyDescriptor(PATH, PATH);
         LabelWrapper labeler = new LabelWrapper(getChild(PATH));
         path.setLabelProvider(labeler);
         PropertyDescriptor file = new PropertyDescriptor(FILENAME, FILENAME);
         labeler = new LabelWrapper(getChild(FILENAME));
         file.setLabelProvider(labeler);
         ComboBoxPropertyDescriptor stopDeploymentOnFail = new ComboBoxPropertyDescriptor(STOP_DEPLOYMENT_ON_FAIL, STOP_DEPLOYMENT_ON_FAIL, ConstantStrings.BOOLEAN);
         labeler = new LabelWrapper(getChild(STOP_DEPLOYMENT_ON_FAIL), new Integer(0));
         stopDeploymentOnFail.setLabelProvider(labeler);
         ComboBoxPropertyDescriptor isOptional = new ComboBoxPropertyDescriptor(IS_OPTIONAL, IS_OPTIONAL, ConstantStrings.BOOLEAN);
         labeler = new LabelWrapper(getChild(IS_OPTIONAL), new Integer(0));
         isOptional.setLabelProvider(labeler);
         setPropertyDescriptors(new IPropertyDescriptor[] { path, file, stopDeploymentOnFail, isOptional });
         
      }

      setValidator(new Validator() {
         public boolean checkCustomValidation(String value) {
            boolean valid = true;

            // Derive the application ID from the file name
            String id = SolutionModel.getApplicationID(ApplicationReferenceModel.this.getChild(FILENAME).getValue().toString());

            // The application is required unless it is marked optional
            boolean required = !Boolean.parseBoolean(ApplicationReferenceModel.this.getChild(IS_OPTIONAL).getValue().toString());
            ApplicationModel appModel = ApplicationReferenceModel.this.getApplicationModel();

            // If the cached application name is stale then update the view now.
            String newName = ApplicationReferenceModel.this.getApplicationName();
            // cachedName is set by getText; a different name here means the displayed label is
            // stale.
            if (!newName.equals(ApplicationReferenceModel.this.cachedName)) {
               ApplicationReferenceModel.this.handleViewChange(null);
            }

            // Handle the null appModel case
            if (appModel == null) {

               valid = false;

               setSeverity(1);

               setErrorMessage(MainPlugin.getDefault().format("model_solution_application_reference_not_found_error", new String[] {id } )); //$NON-NLS-1$

            } else {
            	//  set of operating systems that we are allowing to be deployed to.
            	Set<String> oses = ((TaskInstallModel)ApplicationReferenceModel.this.getParentModel().getParentModel()).getAllowedOperatingSystems();

               // With no allowed operating systems, a required application is invalid but an
               // optional one stays valid.
               if(oses.isEmpty()) {
                  // If the list of allowed oses is empty, only a required application is invalid
                  if (required) {
                     valid = false;
                     setSeverity(1);
                     setErrorMessage(MainPlugin.getDefault().format("model_solution_application_reference_required_invalid", new String[] { id } ) ); //$NON-NLS-1$
                  }

               }
               else {
            	   // if one of the operating systems is in the list of OSes for the application we're deploying on to then we can deploy to it. Otherwise not.
            	   if(Collections.disjoint(oses, ApplicationReferenceModel.this.getOperatingSystems())) {
            		   valid = false;
                       setSeverity(1);
                       setErrorMessage(MainPlugin.getDefault().format("model_solution_application_reference_optional_invalid", new String[] { id } )); //$NON-NLS-1$
            	   }
               }

               TaskInstallModel taskInstallModel = (TaskInstallModel)ApplicationReferenceModel.this.getParentModel().getParentModel();
               // Runs on every validation that finds the application, not only the first.
               taskInstallModel.initializeOperatingSystemModelListeners(); // call initialize Operating System Model Listeners on the element just above us
            }

            return valid;
         }
      });
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getText() {
      // Stores the name so the validator can detect when the label needs refreshing.
      cachedName = getApplicationName();
      return MainPlugin.getDefault().getResourceString("model_solution_application_label") + ConstantStrings.COLON + cachedName; //$NON-NLS-1$
   }

   /**
    * Method that calculates the Application Name.
    * @return the application's name, or its ID if no name is available
    */
   private String getApplicationName() {
      String appName = null;
      
      ApplicationModel appModel = getApplicationModel();
      if(appModel != null){
        appName = appModel.getChild("applicationInformation").getChild("name").getText(); //$NON-NLS-1$ //$NON-NLS-2$
      }

      // If we couldn't find a name in the applicationInformation, then
      // Name the model the application id
      if (appName == null || appName.length() == 0) {
         // Fallback is the ID derived from the file name, so a missing application still gets a
         // label.
         appName = SolutionModel.getApplicationID(getChild(FILENAME).getValue().toString());
      }
      return appName;
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      if (isActive()) {
         // The casts to Element below rely on this.
         Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
         getChild(VARIABLES).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), VARIABLES, true, false));
         getChild(PATH).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), PATH, true, false));
         getChild(FILENAME).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), FILENAME, true, false));

         // Normalize the file name so it ends with "_application.ser"
         String filename = getChild(FILENAME).getValue().toString();
         // Example: "myapp_v2.ser" has its last '_' at index 5 and becomes
         // "myapp_application.ser". A name without '_' is left unchanged, and the new value is
         // written straight into the DOM attribute.
         if(!filename.endsWith("_application.ser")){ //$NON-NLS-1$
            int index = filename.lastIndexOf('_');
            if(index != -1){
               filename = filename.substring(0, index) + "_application" + ".ser"; //$NON-NLS-1$ //$NON-NLS-2$
               getChild(FILENAME).getNode().setNodeValue(filename);
            }

         }

         // Look up without creating first, so an existing isOptional value is kept.
         Attr isOptionalAttr = DOMHelper.getAttr((Element) getNode(), IS_OPTIONAL, false, false);

         if (isOptionalAttr == null) { // When adding new application reference, add isOptional attribute 
        	 // Only a missing attribute is created, with the default "false".
        	 isOptionalAttr = DOMHelper.getAttr((Element) getNode(), IS_OPTIONAL, true, true);
         	 isOptionalAttr.setValue(Boolean.FALSE.toString());
         }
         getChild(IS_OPTIONAL).setNodes(getNode(), isOptionalAttr);
         getChild(STOP_DEPLOYMENT_ON_FAIL).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), STOP_DEPLOYMENT_ON_FAIL, true, false));
         
      } else {
         // When inactive, every child is detached so none keeps a stale node.
         getChild(VARIABLES).setNodes(null, null);
         getChild(PATH).setNodes(null, null);
         getChild(FILENAME).setNodes(null, null);
         getChild(IS_OPTIONAL).setNodes(null, null);
         getChild(STOP_DEPLOYMENT_ON_FAIL).setNodes(null, null);
      }
   }

   /**
    * {@inheritDoc}
    */
   public Image getIcon() {
      return ImageManager.getImage("application.gif"); //$NON-NLS-1$
   }

   /**
    * Uses this reference's fileName attribute to find the corresponding ApplicationModel.
    *
    * @return the referenced ApplicationModel, or null if it cannot be found
    */
   public ApplicationModel getApplicationModel() {
      String id = SolutionModel.getApplicationID(getChild(FILENAME).getValue().toString());
      IFile projectFile = getFile().getProject().getFile(".project"); //$NON-NLS-1$
      long modificationStamp = projectFile.getModificationStamp();

      // if the .project has changed since our last lookup, the IDs don't match, or the
      // cached application is no longer accessible, then re-lookup the application.
      if (cachedAppModel == null || !id.equals(cachedID) || modificationStamp != cachedModificationStamp || !cachedAppModel.getFile().isAccessible()) {

         // We only watch 1 application at a time
         ModelRegistry.removeWatchedFiles(this);

         // Make sure we're notified if the .project changes for this Project
         // As this is where we look for referenced Projects
         ModelRegistry.addWatchedFile(projectFile, this);

         // Cleared before the lookup so a failed lookup returns null instead of the previous
         // application.
         cachedAppModel = null;
         // ID and stamp are recorded even when the lookup fails. A null cachedAppModel still
         // forces a new lookup on the next call.
         cachedID = id;
         cachedModificationStamp = modificationStamp;
         IFile wrapper = null;
         try {
            wrapper = MainPlugin.getDefault().findAppWrapper(id, getFile().getProject());
         } catch (CoreException e) {
            // A failed lookup is treated as not found
         }

         if (wrapper != null) {
            // Watch the wrapper file so edits to the application reach this model.
            ModelRegistry.addWatchedFile(wrapper, this);
            cachedAppModel = (ApplicationModel) ModelRegistry.getPopulatedModel(wrapper);
         } else {
            // Didn't find it; watch the referenced projects that are not accessible
            // so we're notified once they become accessible.
            try {
               IProject[] projects = getFile().getProject().getReferencedProjects();
               for (IProject project : projects) {
                  if (!project.isAccessible()) {
                     // Only inaccessible referenced projects are watched, so this model hears when
                     // one becomes accessible.
                     ModelRegistry.addWatchedFile(project, this);
                  }
               }
            } catch (CoreException ignore) {
            }
         }
      }

      return cachedAppModel;
   }

   /**
    * Returns the overridden variables of this application reference.
    */
   public Vector<OverriddenVariableModel> getOverriddenVariables(){
      return getChild(VARIABLES).getChildren("list"); //$NON-NLS-1$
   }

   /**
    * Method to return the set of operating systems supported by this application reference.
    * If the application cannot be found, all operating systems are returned.
    * @return the supported operating systems
    */
   public Set<String> getOperatingSystems() {
      Set<String> oses = new HashSet<String>();

      ApplicationModel appModel = getApplicationModel();
      if (appModel == null) {
         // An application that cannot be found counts as supporting every operating system.
         oses.addAll(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));
      } else {
         oses.addAll(appModel.getOperatingSystems());
      }

      // The first call always revalidates the parent because cachedOSes starts null. After that
      // the parent is revalidated only when the set changes, so calls that return the same set,
      // including the one from this model's own validator, trigger no further validation.
      if (cachedOSes == null || !cachedOSes.equals(oses)) {
         cachedOSes = oses;
         if (getParentModel() != null) {
            getParentModel().validate();
         }
      }

      return oses;
   }

}
