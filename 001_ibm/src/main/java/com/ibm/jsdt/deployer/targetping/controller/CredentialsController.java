package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.deployer.targetping.view.CredentialsView;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is the abstract controller for the credentials collection class.
 * 
 */
public abstract class CredentialsController extends ReconnaissanceController{

   /**
    * Arrays.asList gives a fixed-size list, so add or remove on it throws
    * UnsupportedOperationException.
    */
   public static final List<String> INVALID_OS400_USER_IDS = Arrays.asList("QDBSHR","QDOC","QLPAUTO","QLPINSTALL","QRJE","QSECOFR","QSPL","QDFTOWN","QTSTRQS","QSYS");
   /** The credentials target model. */
   private CredentialsTargetModel credentialsTargetModel;
   
   /** The remote access cache. */
   private HashMap remoteAccessCache;
   
   /** The checked credentials cache. */
   private HashMap checkedCredentialsCache;

   /** JSDT Dialogs. */
   private JSDTDialogs jsdtDialogs;

   /**
    * Constructor for CredentialsController.
    */
   public CredentialsController() {
   }

   /**
    * Checks if is target computer ready.
    * 
    * @return true, if is target computer ready
    * 
    * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsController#isTargetComputerReady()
    */
   protected boolean isTargetComputerReady() {
      // the connection check is always evaluated, even when the credentials are not set
      return (areAllCredentialsSet() & ((LocalHostChecker.isLocalMachine(getCredentialsTargetModel().getHostId()) && !doesRequireLocalCredentials()) || getRxaCredentials().canConnect() ) && isOperatingSystemAssigned());
   }
   
   /**
    * Checks if is operating system assigned.
    * 
    * @return true, if is operating system assigned
    */
   protected boolean isOperatingSystemAssigned() {
      String os = getConfigurationManager().getOperatingSystem(getRxaCredentials().getHostId());
      // An empty name counts as unassigned, the same as null.
      return os != null && !os.equals("");
   }
   
   /**
    * This method will initialize the credentials target model based on
    * the input values on the View.
    */
   public void captureInput() 
   {
	   String host = getCredentialsView().getTargetComputerName();
	   // A missing name becomes "" so the local-host check and the model never receive null.
	   if ( host == null ) {
		   host = "";
	   }
	   // The view's values are used for remote hosts and whenever tied credentials are needed. The
	   // broker is consulted only for the local host without tied credentials.
	   if ( !LocalHostChecker.isLocalMachine(host) || getTargetable().areTiedCredentialsNeeded() ) {
		   updateDataFromView(host);
	   } else {
		   final RxaCredentials credsFromBroker = getDeployerAuthenticationBroker().getRxaCredentialsForAlias(host,false);
		   //if the broker doesn't have credentials, then use the creds from the view
		   
		   if ( credsFromBroker != null ) {
			   getCredentialsTargetModel().updateData(host,credsFromBroker.getUserId(),credsFromBroker.getPassword(),credsFromBroker.shouldStore());
		   } else {
			   updateDataFromView(host);
		   }
	   }
	   
       // the local machine uses its own operating system
       if(LocalHostChecker.isLocalMachine(getCredentialsTargetModel().getHostId())){
    	   // For the local host the view's selection is ignored. The local schema name is matched
    	   // against the task's operating systems instead.
    	   getCredentialsTargetModel().setSelectedOperatingSystem(OperatingSystemIdentifier.getCompatibleSchemaName(BeanUtils.getOperatingSystemSchemaName(),getTaskOperatingSystems()));
       } else {
    	   getCredentialsTargetModel().setSelectedOperatingSystem(getCredentialsView().getSelectedOperatingSystem());
    	   // Outside a test connection session the recorded operating system is always
    	   // overwritten. Inside one it is set only when none ("") is recorded yet.
    	   if(!(isTestConnectionSession()) || (getConfigurationManager()).getOperatingSystem(getCredentialsTargetModel().getHostId()).equals("")){
    		   getConfigurationManager().setOperatingSystem(getCredentialsTargetModel().getHostId(),getCredentialsTargetModel().getSelectedOperatingSystem());
    	   }
       }
   }

   private final void updateDataFromView(String host) {
	   getCredentialsTargetModel().updateData(
			   host,
			   getCredentialsView().getUserIdTextField().getText(),
			   getCredentialsView().getPasswordTextField().getPassword(),
			   getCredentialsView().getSaveCheckBox().isSelected());
   }
   
   /**
    * This method runs an execution session for grabbing credentials.
    */
   public void runReconnaissance() 
   {
	   // runSession only queues the lookup and returns; the wait below makes this method block
	   // until the lookup ends.
	   runSession(getCredentialsTargetModel());

	   // wait for the host lookup to finish
	   getCredentialsTargetModel().getRxaCredentials().waitForLookup();
   }
   
   /**
    * This method runs a session for the credentials session.
    * @param tm The model to use to run with.
    */
   public void runSession(CredentialsTargetModel tm) 
   {
      // Dispatchers are started and the results reset before the model joins the target list, so
      // the new lookup starts from a clean model.
      startDispatchers();
      tm.resetResults();
      getTargetModels().add(tm);
      LookupReconnaissanceThread lrt = new LookupReconnaissanceThread(tm, getTargetHostRegistry());
      startProgressMonitor();
      // The listener and the thread list are set up before addLookupThread receives the thread, so
      // the thread's events have somewhere to go.
      lrt.addReconnaissanceListener(this);
      getReconnaissanceThreads().add(lrt);
      addLookupThread(lrt);
   }
   
   /**
    * This method processes the credentials to add them to the deployer authentication broker.
    */
   public void processCredentials() 
   {
      getDeployerAuthenticationBroker().addCredentials(getCredentialsTargetModel().getRxaCredentials());
   }
   
   /* (non-Javadoc)
    * @see com.ibm.jsdt.deployer.targetping.controller.ReconnaissanceController#endSession()
    */
   @Override
   public void endSession()
   {
	  haltDispatchers();
	  // The remote access object is cached before the session state is torn down, so a later
	  // session with equal credentials can reuse it.
	  cacheRemoteAccess(getCredentialsTargetModel().getRxaCredentials());
      stopProgressMonitor();
      // Listeners are detached so that events from threads still running no longer reach this
      // controller.
      Iterator it = new ArrayList<ReconnaissanceThread>(getReconnaissanceThreads()).iterator();
      while (it.hasNext()) {
          ((ReconnaissanceThread) it.next()).removeReconnaissanceListener(this);
      }

      // The copy lets logMessages work on this session's targets while the shared list is emptied
      // for the next session.
      List tmpTargets = new ArrayList<CredentialsTargetModel>(getTargetModels());
      getTargetModels().clear();

      logMessages(tmpTargets);
      getReconnaissanceThreads().clear();
      getFinishedTargetModels().clear();
   }
   
   /**
    * This method gets the RXA credentials.
    * @return the RXA credentials.
    */
   public RxaCredentials getRxaCredentials()
   {
	   return getCredentialsTargetModel().getRxaCredentials();
   }

   /**
    * Setter for the credentials target model.
    * @param ctm The credentials target model to set.
    */
   protected void setCredentialsTargetModel(CredentialsTargetModel ctm) {
      credentialsTargetModel = ctm;
   }
   
   /**
    * Getter for the credentials target model.
    * @return Returns the credentials target model.
    */
   public CredentialsTargetModel getCredentialsTargetModel() {
      return credentialsTargetModel;
   }
   
   /**
    * Does nothing here; the view is supplied through getCredentialsView().
    * @param view
    */
   protected void setCredentialsView(CredentialsView view) {
   }
   
   /**
    * Getter for credentials view.
    * @return The credentials view.
    */
   public abstract CredentialsView getCredentialsView();
   
   /**
    * This returns the result cached for these credentials.
    * @param rxa The credentials to check.
    * @return The cached result, or null if none was cached.
    */
   protected Integer getCachedResult(RxaCredentials rxa)
   {
	   // Lookups rely on RxaCredentials equality. The result is null when these credentials were
	   // never checked.
	   return (Integer)getCheckedCredentialsCache().get(rxa);
   }
   
   /**
    * This caches the remote access object of the credentials.
    * @param rxa The credentials to use.
    * 
    */
   protected void cacheRemoteAccess(RxaCredentials rxa)
   {
       try {
           // A failure, including null credentials, is logged and swallowed; the cache keeps any
           // earlier entry for these credentials.
           getRemoteAccessCache().put(rxa,rxa.getRemoteAccess());
       } catch (Exception ex) {
          JSDTMessageLogger.logMessage("",ex);
      }
   }
   
   protected RemoteAccess getCachedRemoteAccess(RxaCredentials rxa)
   {
       return (RemoteAccess)getRemoteAccessCache().get(rxa);
   }
   
   /**
    * This gets the remote access cache, creating it on first use.
    * @return The remote access cache.
    */
   private HashMap getRemoteAccessCache()
   {
       if(remoteAccessCache == null)
           remoteAccessCache = new HashMap();
       
       return remoteAccessCache;
   }
   
   /**
    * This method caches the credentials with the result.
    * @param rxa The credentials to use.
    * @param result The result.
    */
   private void cacheCredentialsWithResult(RxaCredentials rxa, int result)
   {
       getCheckedCredentialsCache().put(rxa,new Integer(result));
   }
   
   /**
    * This method gets the cache of stored checked credentials.
    * @return The stored checked credentials.
    */
   private HashMap getCheckedCredentialsCache()
   {
       if(checkedCredentialsCache == null)
           checkedCredentialsCache = new HashMap();
       
       return checkedCredentialsCache;
   }
   
   /**
    * This sets the targetable and takes over its target host registry.
    * @param targetable The targetable.
    * @see com.ibm.jsdt.deployer.targetping.controller.ReconnaissanceController#setTargetable(com.ibm.jsdt.deployer.ITargetable)
    */
   @Override
public void setTargetable(ITargetable targetable) {
      super.setTargetable(targetable);
      // The targetable must be non-null; its registry replaces this controller's.
      setTargetHostRegistry(targetable.getTargetHostRegistry());
   }
   
   /**
    * This method gets the JSDT Dialogs object.
    * @return the JSDTDialogs
    */
   public JSDTDialogs getJsdtDialogs() {
      if (jsdtDialogs == null) {
         jsdtDialogs = new JSDTDialogs(MainManager.getMainManager().getFrame());
      }
      return jsdtDialogs;
   }
   
   /**
    * This method tests to see if all the credentials are set.
    * @return True if all the credentials are set, false if not.
    */
   public boolean areAllCredentialsSet()
   {
	   // The local host without tied credentials counts as set even when no credentials were
	   // entered.
	   return (getRxaCredentials() != null && getRxaCredentials().areCredentialsSet()) ||
	   			(LocalHostChecker.isLocalMachine(getCredentialsTargetModel().getHostId()) && !getTargetable().areTiedCredentialsNeeded());
   }
   
   public boolean isUserIdValid( String user, String os )
   {
      // An empty or null user passes, and so does any user when the operating system has no
      // required user ID.
      return (user == null || user.equals("")) || 
             (getTargetable().getRequiredUserId(os) == null || getTargetable().getRequiredUserId(os).equals(user));
   }
   
   public abstract void doAction(boolean shouldKick);
   
   @Override
   protected abstract void allComplete();
   
   public abstract boolean isTestConnectionSession();
}
