package com.ibm.jsdt.eclipse.main.debug;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jdi.internal.VirtualMachineImpl;
import org.eclipse.jdt.internal.debug.core.EventDispatcher;
import org.eclipse.jdt.internal.debug.core.IJDIEventListener;
import org.eclipse.jdt.internal.debug.core.model.JDIDebugTarget;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible for managing the 
 * active debug connections.  All debug connections are 
 * created using the specified JSDTSocketFactory.
 */
public class Debugger extends UnicastRemoteObject implements IDebugger {

  private static final String copyright = "(C) Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$

  /**
     * This debugger object implements the singleton pattern so that
     * every remote stub passed to an RMI server comes from the same object.
     */
    private static Debugger instance = null;
    
    private int active = 0;
    
    private HashMap activeApplicationMap = new HashMap();
    
    private Debugger() throws RemoteException {
        super( 0, new JSDTSocketFactory( LocalHostChecker.getFullyQualifiedDomainName() ), new JSDTSocketFactory() );
    }
    
    public static Debugger getDebugger() {
        if (instance == null) {
            try {
                instance = new Debugger();
            } catch (RemoteException e) {
                // Logged; the debugger is left unset.
                MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
            }
        }
        
        return instance;
    }
    
    /**
     * This method decrements the activation count and, once
     * no activations remain, clears all active applications.
     */
    public void deactivate() {
        //the purpose of this function is to clear all of the 
        //active connections so that no new debug instances 
        //will be created when an application is started.
        synchronized (activeApplicationMap) {
            active--;
            if (active <= 0) {
                active = 0;
                activeApplicationMap.clear();
            }
        }
    }
    
    /**
     * This method is used to create a new RMI registry 
     * to run on port 1099 and register this implementation with that 
     * registry.
     * 
     * @return true if succeeded false otherwise.
     * 
     */
    public boolean activate() throws RemoteException {
        
        boolean success = false;
        try {
            
            boolean alreadyRegistered = false;
            
            // In case anything goes wrong with registry lookup, just allow it to register.
            try {
                alreadyRegistered = LocateRegistry.getRegistry( Registry.REGISTRY_PORT ).lookup( "IntegratedRuntimeDebugger" ).equals( instance ); //$NON-NLS-1$
            } catch( Exception e ) {
                // Allow method to continue.
            }

            if( !alreadyRegistered ) {
                LocateRegistry.createRegistry( Registry.REGISTRY_PORT ).rebind( "IntegratedRuntimeDebugger", instance ); //$NON-NLS-1$
            }
            
            success = true;
        } catch( ExportException e ) {
            /*
             * The registry could not be created on the debug port
             */
            if( MainPlugin.getDefault().getPreferenceStore().getString( "ALERT_DEBUG_PORT_IN_USE" ).equals( "" ) ) { //$NON-NLS-1$
              MainPlugin.getDefault().getPreferenceStore().setDefault( "ALERT_DEBUG_PORT_IN_USE", true ); //$NON-NLS-1$
              MainPlugin.getDefault().savePluginPreferences();
            }
            if( MainPlugin.getDefault().getPreferenceStore().getBoolean( "ALERT_DEBUG_PORT_IN_USE" ) ) { //$NON-NLS-1$
                Display.getDefault().asyncExec(new Runnable() {

                    public void run() {
                        String message = MainPlugin.getDefault().format("debug.port.in.use.error", new String[]{ //$NON-NLS-1$
                                Integer.toString(Registry.REGISTRY_PORT)
                        });
                        try {
                          if ( Arrays.asList( LocateRegistry.getRegistry().list() ).contains( "IBM_Suite_Installer" ) ) { //$NON-NLS-1$
                            message = MainPlugin.getDefault().format("debug.port.in.use.by.agent.error", new String[]{ //$NON-NLS-1$
                                    Integer.toString(Registry.REGISTRY_PORT)
                            });
                          } else if ( Arrays.asList( LocateRegistry.getRegistry().list() ).contains( "IntegratedRuntimeDebugger" ) ) { //$NON-NLS-1$
                            message = MainPlugin.getDefault().format("debug.port.in.use.by.developer.error", new String[]{ //$NON-NLS-1$
                                    Integer.toString(Registry.REGISTRY_PORT)
                            });
                          }
                        } catch( Exception e ) {
                          // Do nothing.
                        }


                        @SuppressWarnings("synthetic-access")
                        MessageDialog dialog = new MessageDialog(MainPlugin.getDefault().getActiveWorkbenchShell(), 
                                MainPlugin.getDefault().getResourceString("error.title"), 
                                Display.getDefault().getSystemImage(SWT.ICON_ERROR), 
                                message, 
                                MessageDialog.ERROR, 
                                new String[]{IDialogConstants.OK_LABEL}, 0
                        ) {

                            protected Control createCustomArea(Composite parent) {
                                GridData data = new GridData();
                                data.horizontalIndent = 50;
                                final Button b = new Button(parent, SWT.CHECK);
                                b.setLayoutData(data);
                                b.setText(MainPlugin.getDefault().getResourceString("debug.port.in.use.preference")); //$NON-NLS-1$
                                b.addSelectionListener(new SelectionAdapter() {
                                    public void widgetSelected(SelectionEvent event) {
                                        MainPlugin.getDefault().getPreferenceStore().setValue( "ALERT_DEBUG_PORT_IN_USE", !b.getSelection() ); //$NON-NLS-1$
                                    }
                                });
                                return b;
                            }
                            
                        };
                        
                        dialog.setBlockOnOpen(true);
                        dialog.open();
                    }
                });
            }
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        } catch( Exception e ) {
            //make sure if anything else happens that we realize that it didn't work
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
        
        if (success) {
            synchronized (activeApplicationMap) {
                active++;
            }
        }
        
        return success;
    }
    
    /**
     * This method is used to activate an application for 
     * debugging, mapping it to the project used to debug it.
     * 
     * @param applicationId - the id of the application that should be activated
     * @param applicationProject - the project that should be used to debug the application
     */
    public void activateApplication(String applicationId, String applicationProject) {
        //map the application to its debug project
        synchronized (activeApplicationMap) {
            activeApplicationMap.put(applicationId, applicationProject);
        }
    }
    
    /**
     * This method is used to determine if a given application 
     * should be run in debug mode.
     * 
     * @param hostname - the host the application is running on.
     * @param application - the name of the application 
     * @param stage - the stage of the application
     * @return true if the application should be debugged
     */
    public boolean shouldDebug(String hostname, String application, int stage) throws RemoteException {
        
        String activeProject;
        synchronized (activeApplicationMap) {
            activeProject = (String) activeApplicationMap.get( application );
        }
        if( BeanUtils.isIpv4Enabled() ) {
            if( activeProject != null ) {
                
                HashMap apps = MainPlugin.getApps( MainPlugin.getWorkspace().getRoot().getProjects(), null, application, null, true, new NullProgressMonitor() );

                for( Iterator it = apps.keySet().iterator(); it.hasNext(); ) {
                    IFile file = (IFile)it.next();

                    
                    if( activeProject.equals( file.getProject().getName() ) ) {
                        
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    private String fileify(String name) {
        int MAX = 15;
        String validOtherChars = ".-_"; //$NON-NLS-1$

        char[] chars = name.toCharArray();

        StringBuffer buffer = new StringBuffer(chars.length);

        for (int i = 0; i < chars.length; i++) {
            if (validOtherChars.indexOf(chars[i]) != -1 || Character.isLetterOrDigit(chars[i]) || Character.isWhitespace(chars[i])) {
                buffer.append(chars[i]);
            }
        }

        if (buffer.length() > MAX) {
            buffer.setLength(MAX);
            buffer.append("..."); //$NON-NLS-1$
        }

        return buffer.toString();
    }
    
    /**
     * This method is used to order the local client machine to 
     * start debugging an application that is running on the machine
     * specified by the ip address passed in.
     * 
     * @param hostname
     * @param ip
     * @param port
     * @param application
     * @param stage
     * @return true if success, false if error
     */
    public boolean startRemoteDebugger(String hostname, String ip, int port, final String application, int stage) throws RemoteException {

        boolean success = true;
        
        boolean resolvable = BeanUtils.ping(hostname, 4);
        resolvable |= BeanUtils.ping(ip, 4);
        
        final String activeProjectName;
        synchronized (activeApplicationMap) {
            activeProjectName = (String) activeApplicationMap.get(application);
        }

        if( activeProjectName != null && resolvable ) {
            try {
                final ILaunchManager manager= DebugPlugin.getDefault().getLaunchManager();
                final ILaunchConfigurationType type= manager.getLaunchConfigurationType(IJavaLaunchConfigurationConstants.ID_REMOTE_JAVA_APPLICATION);
                String description = MainPlugin.getDefault().format("debug.configuration.name", new String[]{fileify(application), fileify(hostname)}); //$NON-NLS-1$
                
                Map args = new HashMap();
                args.put("port", Integer.toString(port)); //$NON-NLS-1$
                args.put("hostname", ip); //$NON-NLS-1$
                
                ILaunchConfigurationWorkingCopy wc= type.newInstance(null, description);

                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_CONNECT_MAP, args);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, activeProjectName);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_ALLOW_TERMINATE, true);
                
                try {
                  // Wait before launching the remote debug configuration.
                  Thread.sleep(5000);
                } catch (Exception e) {
                  //just in case someone tries to interrupt this debugger
                }
                
                //Save the launch configuration
                ILaunchConfiguration config = wc.doSave();
                
                //actually launch in debug mode
                ILaunch launch = config.launch("debug", null); //$NON-NLS-1$
                try {
                    if (launch.getDebugTarget() instanceof JDIDebugTarget) {
                        JDIDebugTarget jdiDebugTarget = (JDIDebugTarget) launch.getDebugTarget();

                        if (jdiDebugTarget.getVM() instanceof VirtualMachineImpl) {
                            final VirtualMachineImpl vm = (VirtualMachineImpl) jdiDebugTarget.getVM();
                            final EventDispatcher eventDispatcher = jdiDebugTarget.getEventDispatcher();
                            
                            if (vm.description() != null && vm.description().indexOf("AIX") > -1) { //$NON-NLS-1$
                              eventDispatcher.addJDIEventListener( new IJDIEventListener( ) {
                                  public boolean handleEvent( Event event, JDIDebugTarget target, boolean suspendVote, EventSet eventSet ) {
                                  
                                    try {
                                      if( event instanceof VMDeathEvent ) {
                                        vm.setDisconnected(true);
                                        target.handleVMDeath( (VMDeathEvent)event );
                                        eventDispatcher.shutdown();
                                      } else if( event instanceof VMDisconnectEvent ) {
                                        target.handleVMDisconnect( (VMDisconnectEvent)event );
                                        eventDispatcher.shutdown();
                                      }
                                    } catch( Exception e ) {
                                      MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                                    } catch( Error e ) {
                                      // Ignored.
                                    }
                                      
                                    return true;
                                  }
                              
                                  public void eventSetComplete( Event event, JDIDebugTarget target, boolean suspend, EventSet eventSet ) {
                                  
                                  }
                              }, null );
                            }
                        }
                    }
                } catch( Exception e ) {
                    MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                } catch( Error e ) {
                    // Ignored.
                }
                
            } catch (Exception e) {      

                MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                
                displayDebugError();
                
                success = false;
            }
        } else {
            displayDebugError();
            success = false;
        }
        
        return success;
    }

    private void displayDebugError() {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                MessageDialog.openError(
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                        MainPlugin.getDefault().getResourceString("error.title"), //$NON-NLS-1$
                        MainPlugin.getDefault().getResourceString("debug.error.message") //$NON-NLS-1$
                );
            }
        });
    }
}
