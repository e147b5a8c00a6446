package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainer;
import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JContainerNodeEvent;
import com.ibm.jsdt.common.JContainerNodeListener;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainInterface;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.MenuActionHandler;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.wizard.MachineDetailsDialog;
import com.ibm.jsdt.wizard.MachineWizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/** 
 * Container for Machine ContainerNodes.
 * @see JContainerNode
 * @see GroupsContainer
 */
public class MachinesContainer extends JPanel implements JContainerNodeListener, Serializable
{
  private static final String copyright = "(C) Copyright Example Vendor 1999, 2004. ";
  
  private JContainer container;
  private JPopupMenu popup;
    
  // action listener of the main window; handles the popup menu's events.
  private MenuActionHandler mainActionHandler;
  private JLabel infolabel   = new JLabel();
  private JLabel countlabel = new JLabel();
  
  private Group   group;
  
  private JContainerNode lastSelectedMachine;
  private boolean busy = false;
  private int minimumClicks = 2;
  private JMenuItem computerDuplicateItem;
  private JMenuItem computerDeleteItem;
  private JMenuItem computerInstallItem;
  private JMenuItem computerAddItem;
  private JMenuItem computerPropertiesItem;
  private JMenuItem computerAddComputerItem;
  private JMenuItem computerSelectAllItem;
  private Vector currentlySelectedMachines = new Vector();
  
  private Machine machine;
  
  private TabContainer parentTabContainer;
  
  /**
   * Creates a machines container.
   * @param group Group to create container for.
   */
  public MachinesContainer( Group group )
  {
    this.group = group;
    
    // get the menu info from the MainWindow
    mainActionHandler = getMainInterface().getActionHandler();
    // The popup has to exist before createContainer runs, because createContainer adds it to the
    // new container. mainActionHandler has to be set before this call, since constructPopup
    // attaches it to every menu item.
    this.popup = constructPopup();
    
    this.container = createContainer( this.group );
    
    JPanel infopanel = new JPanel();
    infopanel.setLayout(new BorderLayout(3, 1));
    infopanel.add("Center", infolabel);
    infopanel.add("East", countlabel);
    infolabel.setText("");
    infolabel.setMinimumSize( new Dimension(600, 20) );
    infolabel.setPreferredSize( new Dimension(600, 20) );
    infolabel.setMaximumSize( new Dimension(600, 20) );
    
    // The count label starts from the nodes built for the group, for example "0 machines" for an
    // empty group.
    setItemCount( container.getContentPane().getNodeCount() );
    
    setBackground(SystemColor.window);
    setLayout(new BorderLayout());
    add("Center", container);
    add("South", infopanel);
  } /* end MachinesContainer constructor. */
  
  /**
   * Creates container with machines added.
   * @param group Group to create container for.
   * @return Container Container with machines added.
   */
  private JContainer createContainer( Group group )
  {        
    JContainer container = new JContainer();
    container.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("acc33"));
    container.getContentPane().getAccessibleContext().setAccessibleName(container.getAccessibleContext().getAccessibleName());
    // getPreferredSize is fixed at 400 wide, so this is 400 divided by the node width, truncated.
    // A node width of 80 gives 5 per row and a width of 150 gives 2. A node width of zero throws
    // ArithmeticException here.
    container.getContentPane().setMinimumChildernPerRow( Math.abs(getPreferredSize().width / JContainerNode.getNodeSize().width ));
    container.add(popup);
    
    for( int i = 0; i < group.getNumMachines(); i++ )
    {
      JContainerNode cn = new JContainerNode();
      cn.setSelectedIcon(MainManager.getMainManager().getImageIcon("ComputerSelected.gif", group.getMachine(i).getMachineName(), 
          MainManager.getMainManager().getResourceString("acc27", group.getMachine(i).getMachineName())));
      cn.setNormalIcon(MainManager.getMainManager().getImageIcon("Computer.gif", group.getMachine(i).getMachineName(),
          MainManager.getMainManager().getResourceString("acc26", group.getMachine(i).getMachineName()))); 
      cn.setText(group.getMachine(i).getMachineName());
      group.getMachine( i ).setNode(cn);
      cn.addJContainerNodeListener(this);
      cn.setData( new MachineObject( group.getMachine( i ), cn, group ) );
      container.getContentPane().addNode(cn);
      group.getMachine( i ).setNode(cn);
      group.getMachine( i ).setMachineNormalTooltip();
    }
    // Every node starts unselected.
    container.getContentPane().selectAllNodes( false );
    return( container );
  } /* end createContainer() */
  
  /**
   * Returns instance of MachinesContainer.
   * @return Instance of machines container.
   */
  private MachinesContainer getMachinesContainer()
  {
    return(this);
  }
  
  /**
   * Returns machine container.
   * @return JContainer Machine container.
   */
  public JContainer getContainer()
  {
    return( container );
  }
  
  /**
   * Adds machine to container.
   * @param machine Machine to add to container.
   */
  public void addMachineToContainer( Machine machine )
  {
    JContainerNode cn = new JContainerNode();
    cn.setSelectedIcon(MainManager.getMainManager().getImageIcon("ComputerSelected.gif", machine.getMachineName(), 
        MainManager.getMainManager().getResourceString("acc27", machine.getMachineName())));
    cn.setNormalIcon(MainManager.getMainManager().getImageIcon("Computer.gif", machine.getMachineName(), 
        MainManager.getMainManager().getResourceString("acc26", machine.getMachineName())));
    cn.addJContainerNodeListener(this);
    machine.setNode(cn);
    
    MachineObject mo = new MachineObject( machine, cn, group );
    machine.setMachineNormalTooltip();
    cn.setData( mo );
    //force a refresh of the node's machine object
    ( (MachineObject) cn.getData() ).refresh( machine, cn );
    container.getContentPane().addNode(cn);
    // The count label is refreshed after every add.
    setItemCount( container.getContentPane().getNodeCount() );
  } /* end addMachineToContainer() */
  
  /**
   * Constructs popup menu.
   * @return JPopupMenu Popup menu.
   */
  private JPopupMenu constructPopup()
  {
    // popup menu.
    this.popup = new JPopupMenu();
    
    // create the menuitems.
    this.computerAddItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Add Computer") ));
    this.computerAddItem.setActionCommand("addMachine");
    this.computerAddItem.addActionListener(mainActionHandler);
    
    this.popup.addSeparator();
    
    // create the menuitems.
    this.computerInstallItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Start Install") ));
    this.computerInstallItem.setActionCommand("computerInstall");
    this.computerInstallItem.addActionListener(mainActionHandler);
    
    this.popup.addSeparator();
    
    // create the menuitems.
    this.computerPropertiesItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Properties") ));
    this.computerPropertiesItem.setActionCommand("computerProperties");
    this.computerPropertiesItem.addActionListener(mainActionHandler);
    
    // create the menuitems.
    this.computerDuplicateItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Duplicate") ));
    this.computerDuplicateItem.setActionCommand("computerDuplicate");
    this.computerDuplicateItem.addActionListener(mainActionHandler);
    
    // create the menuitems.
    this.computerDeleteItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Delete") ));
    this.computerDeleteItem.setActionCommand("computerDelete");
    this.computerDeleteItem.addActionListener(mainActionHandler);
    
    this.popup.addSeparator();
    
    this.computerSelectAllItem = this.popup.add(new JMenuItem( MainManager.getMainManager().getResourceString("Select All") ));
    this.computerSelectAllItem.addActionListener(mainActionHandler);
    this.computerSelectAllItem.setActionCommand("computerSelectAll");
    
    return( this.popup );
  } /* end constructPopup() */
  
  /**
   * Returns parent tab container.
   * @return TabContainer The parent tab container.
   */
  public TabContainer getParentTabContainer()
  {
    return this.parentTabContainer;
  } /* end getParentTabContainer() */
  
  /**
   * Updates machines container.
   * @param mainInterface Main interface to update.
   */
  public void updateMachinesContainer( MainManager mainInterface )
  {
    MainSplitPane mainsplitpane = mainInterface.getMainWindow().getSplitPane();
    this.computerDeleteItem.setEnabled(true);
    this.computerDuplicateItem.setEnabled(true);
    this.computerPropertiesItem.setEnabled(true);
    this.computerInstallItem.setEnabled(true);
    this.computerAddItem.setEnabled(true);
    this.computerSelectAllItem.setEnabled(true);
    // The progress bar is dropped on every update. It comes back only when this machine is
    // installing and a machine is selected.
    getMainInterface().getStatusArea().removeMachineProgressBar();
    
    // Every item was enabled above, and the checks below only disable or re-enable, so a later
    // check wins over an earlier one. An install button re-enabled by activateToolBarInstall is
    // turned off again by the software checks further down.
    if( ! mainsplitpane.getGroupLastSelected() )
    {
      mainInterface.getMenubar().enableComputerBar();
      mainInterface.getMenubar().getInstallGroupItem().setEnabled(false);
      mainInterface.getToolbar().makeInstallMachineButton();
      activateToolBarInstall( mainInterface );
    } /* endif */
    
    if( mainsplitpane.areAnyGroupsInstalling() )
    {
      mainInterface.getMenubar().getInstallMachineItem().setEnabled(false);
      mainInterface.getToolbar().getInstallButton().setEnabled(false);
      this.computerInstallItem.setEnabled(false);
    } /* endif */
    
    if( mainsplitpane.isThisMachineInstalling() )
    {
      mainInterface.getToolbar().makeStopMachineInstallButton();
      activateToolBarInstall( mainInterface );
      if ( mainsplitpane.isThisGroupStopping() )
      {
        mainInterface.getToolbar().disableButton4();
      }
      else
      {
        mainInterface.getToolbar().enableButton4();
      }
      // Any exception from the progress bar lookup is swallowed. The bar then stays absent and the
      // menu updates below still run.
      try
      {
        if ( mainsplitpane.isAnyMachineSelected() )
          getMainInterface().getStatusArea().addMachineProgressBar(
              getLastSelectedMachine(), group );
      } catch ( Exception e ) { ; }
      mainInterface.getMenubar().getInstallMachineItem().setEnabled(false);
      mainInterface.getMenubar().getDeleteComputerItem().setEnabled(false);
      mainInterface.getMenubar().getAddComputerItem().setEnabled(false);
      mainInterface.getMenubar().getDuplicateComputerItem().setEnabled(false);
      this.computerInstallItem.setEnabled(false);
      this.computerDeleteItem.setEnabled(false);
      this.computerDuplicateItem.setEnabled(false);
      this.computerAddItem.setEnabled(false);
    } /* endif */
    
    if( mainsplitpane.isThisGroupInstalling() )
    {
      mainInterface.getToolbar().makeStopGroupInstallButton();
      activateToolBarInstall( mainInterface );
      if ( mainsplitpane.isThisGroupStopping() )
      {
        mainInterface.getToolbar().disableButton4();
      }
      else
      {
        mainInterface.getToolbar().enableButton4();
      }
      mainInterface.getMenubar().getInstallMachineItem().setEnabled(false);
      mainInterface.getMenubar().getDeleteComputerItem().setEnabled(false);
      mainInterface.getMenubar().getAddComputerItem().setEnabled(false);
      mainInterface.getMenubar().getDuplicateComputerItem().setEnabled(false);
      this.computerInstallItem.setEnabled(false);
      this.computerDeleteItem.setEnabled(false);
      this.computerDuplicateItem.setEnabled(false);
      this.computerAddItem.setEnabled(false);
    } /* endif */
    
    if( mainsplitpane.areMultipleMachinesSelected() )
    {
      mainInterface.getMenubar().getPropertiesComputerItem().setEnabled(false);
      mainInterface.getMenubar().getMachinePopulateMessageTableItem().setEnabled(false);
      mainInterface.getMenubar().getDuplicateComputerItem().setEnabled(false);
      this.computerPropertiesItem.setEnabled(false);
      this.computerDuplicateItem.setEnabled(false);
    } /* endif */
    
    if( mainsplitpane.areAllMachinesSelected() )
    {
      this.computerSelectAllItem.setEnabled(false);
      mainInterface.getMenubar().getComputerSelectAllItem().setEnabled(false);
    } /* endif */
    
    if( ! mainsplitpane.isThereAnyMachineSoftware() )
    {
      mainInterface.getToolbar().getInstallButton().setEnabled(false);
      mainInterface.getMenubar().getInstallMachineItem().setEnabled(false);
      this.computerInstallItem.setEnabled(false);
      if( ! mainsplitpane.getGroupLastSelected() )
      {
        setMessage( getLastSelectedMachine().getTooltip() );
      }
      else
      {
        setMessage( MainManager.getMainManager().getResourceString("Task Three") );
      } /* endif */
    } /* endif */
    
    if( ( ! mainsplitpane.isMachineSoftwareBuilt() ) || 
        ( ! mainsplitpane.isMachineSoftwareConfigured() ) )
    {
      mainInterface.getToolbar().getInstallButton().setEnabled(false);
      MainManager.getMainManager().getMenubar().getInstallMachineItem().setEnabled(false);
      this.computerInstallItem.setEnabled(false);
    } /* endif */
    
    if( ! mainsplitpane.areThereAnyComputers() )
    {
      setMessage( MainManager.getMainManager().getResourceString("Task Two") );
      mainInterface.getMenubar().disableComputerBar();
    } /* endif */
    
    if( ! mainsplitpane.isAnyMachineSelected() )
    {
      mainInterface.getMenubar().getInstallMachineItem().setEnabled(false);
      mainInterface.getMenubar().getMachinePopulateMessageTableItem().setEnabled(false);
      mainInterface.getMenubar().getPropertiesComputerItem().setEnabled(false);
      mainInterface.getMenubar().getDuplicateComputerItem().setEnabled(false);
      mainInterface.getMenubar().getDeleteComputerItem().setEnabled(false);
      this.computerDeleteItem.setEnabled(false);
      this.computerDuplicateItem.setEnabled(false);
      this.computerPropertiesItem.setEnabled(false);
      this.computerInstallItem.setEnabled(false);
    } /* endif */
    
    if( ! mainsplitpane.isAnyGroupSelected() )
    {
      mainInterface.getMenubar().disableComputerBar();
      setMessage( null );
    } /* endif */
    
    // The machine count is shown only while exactly one group is selected. Otherwise both labels
    // are cleared.
    if( mainsplitpane.isAnyGroupSelected() && !mainsplitpane.areMultipleGroupsSelected() )
    {
      setItemCount( container.getContentPane().getNodeCount() );
    }
    else
    {    
      setMessage(null );
      countlabel.setText( null );
    } /* endif */
  } /* end updateMachinesContainer() */
  
  /**
   * Activates tool bar.
   * @param mainInterface Main interface to activate the tool bar for.
   */
  private void activateToolBarInstall( MainManager mainInterface )
  {
    mainInterface.getToolbar().getInstallButton().setEnabled(true);
  } /* end activateToolBarInstall() */
  
  /**
   * Finds the machine of the last selected node and returns it.
   * @return Machine Machine of the last selected node.
   */
  public Machine getMachine()
  {
    // Machines are found by node label, so a node's text has to stay equal to its machine's name.
    // The result is also kept in this.machine, which nodeMouseEntered compares against.
    this.machine = this.group.findMachine( getLastSelectedNode().getText() );
    return( this.machine );
  } /* end getMachine() */
  
  /**
   * Returns corresponding machine to given ContainerNode.
   * @return Machine Machine that corresponds to ContainerNode.
   */
  private Machine findMachineByNode( JContainerNode machinenode )
  {
    return( this.group.findMachine( machinenode.getText() ) );
  } /* end findMachineByNode() */
  
  /**
   * Handles the selection of a node.
   * @param jcne ContainerNode Event.
   */
  public void nodeSelected(JContainerNodeEvent jcne)
  {
    // Each step has its own try, so a failed tooltip lookup does not stop the group flag from
    // being cleared. If the parent is not a TabContainer, the cast fails and only the flag update
    // is skipped.
    try
    {
      setMessage( findMachineByNode( (JContainerNode) jcne.getComponent() ).getTooltip() );
    }
    catch( Exception e )
    {
    } /* end try */
    try
    {
      ((TabContainer) this.getParent()).getParentMainSplitPane().setGroupLastSelected( false );
    }
    catch( Exception e )
    {
    }
    
    // The selection list holds each node at most once.
    if ( currentlySelectedMachines.indexOf( getLastSelectedNode() ) == -1 )
    {
      currentlySelectedMachines.addElement( getLastSelectedNode() );
    } /* endif */
  } /* end nodeSelected() */
  
  /**
   * Returns true if machines are installing.
   * @return boolean True if Machines are installing.
   */
  private boolean areMachinesInstalling()
  {
    Machine machine;
    boolean flag = false;
    
    for ( Enumeration e = group.getMachines().elements(); e.hasMoreElements(); )
    {
      machine = (Machine) e.nextElement();
      // This assumes every machine in the group has a node whose data is a MachineObject. The
      // result is true if any one of them is installing.
      if ( ( (MachineObject) machine.getNode().getData() ).getState() == MachineObject.INSTALLING )
      {
        flag = true;
      }
    }
    
    return flag;
  } /* end areMachinesInstalling() */
  
  /**
   * Updates the tracked selection when a node is deselected.
   * @param jcne ContainerNode Event.
   */
  public void nodeDeselected(JContainerNodeEvent jcne)
  {
    JContainerNode node = (JContainerNode) jcne.getComponent();
    if ( currentlySelectedMachines.indexOf( node ) != -1 )
    {
      currentlySelectedMachines.removeElement( node );
    } /* endif */
    setMessage( null );
    // When exactly one node remains selected, it becomes the last selected machine.
    if ( currentlySelectedMachines.size() == 1 )
    {
      try
      {
        lastSelectedMachine = (JContainerNode) currentlySelectedMachines.elementAt( 0 );
      } catch ( Exception e ) { ; }
    } /* endif */
  } /* end nodeDeselected() */
  
  /**
   * Keyboard handler.
   * @param jcne ContainerNode Event.
   */
  public void nodeKeyPressed(JContainerNodeEvent jcne)
  {
    if ( jcne.getKeyCode() == KeyEvent.VK_ENTER )
    {
    }
  } /* end nodeKeyPressed() */
  
  /**
   * Keyboard handler.
   * @param jcne ContainerNode Event.
   */
  public void nodeKeyReleased(JContainerNodeEvent jcne)
  {
    if ( jcne.getKeyCode() == KeyEvent.VK_ENTER )
    {
      // Enter opens properties only for a single selection, because the dialog takes one machine.
      if ( container.getContentPane().getSelectedNodes().size() == 1 )
      {
        displayProperties( group.findMachine( container.getContentPane().getSelectedNode().getText() ) );
      }
    } /* endif */
    if( jcne.getKeyCode() == KeyEvent.VK_DELETE )
    {
      removeMachines();
    } /* endif */
    if( jcne.getKeyCode() == KeyEvent.VK_INSERT )
    {
      MachineWizard wizard = new MachineWizard( MainManager.getMainManager(), group, false );
    } /* endif */
  } /* end nodeKeyReleased() */
  
  /**
   * Keyboard handler.
   * @param jcne ContainerNode Event.
   */
  public void nodeKeyTyped(JContainerNodeEvent jcne)
  {
  } /* end nodeKeyTyped() */
  
  /**
   * Performs menu functions based on node that is clicked.
   * @param jcne ContainerNode Event.
   */
  public void nodeMousePressed(JContainerNodeEvent jcne)
  {
    if (jcne.isPopupTrigger())
    {
      // A popup gesture raises the click threshold to 3, so the click that ends the gesture does
      // not open properties. nodeMouseClicked resets it to 2 after every click.
      minimumClicks = 3;
      popup.show(jcne.getComponent(), jcne.getX(), jcne.getY());
      JSDTFocusManager.setFocusComponent(popup);
    }
    else
    {
      setMessage(null);
    } /* endif */
  } /* end nodeMousePressed() */
  
  /**
   * Performs menu functions based on node that is released.
   * @param jcne ContainerNode Event.
   */
  public void nodeMouseReleased(JContainerNodeEvent jcne)
  {
    if (jcne.isPopupTrigger())
    {
      popup.show(jcne.getComponent(), jcne.getX(), jcne.getY());
      JSDTFocusManager.setFocusComponent(popup);
    }
    else
    {
      setMessage(null);
      // the click changed the selection: the menus, tool bar and tabs follow the selected computer
      getMainInterface().getMainWindow().getSplitPane().updateAll();
    } /* endif */
  } /* end nodeMouseReleased() */
  
  /**
   * Performs menu functions based on node that is entered.
   * @param jcne ContainerNode Event.
   */
  public void nodeMouseEntered(JContainerNodeEvent jcne)
  {
    // A tooltip is shown only for the node of the machine last returned by getMachine.
    if ( machine != null && jcne.getComponent().equals( machine.getNode() ) )
    {
      setMessage( machine.getTooltip() );
    }
    else
    {
      setMessage(null);
    } /* endif */
  } /* end nodeMouseEntered() */
  
  /**
   * Performs menu functions based on node that is exited.
   * @param jcne ContainerNode Event.
   */
  public void nodeMouseExited(JContainerNodeEvent jcne)
  {
    setMessage(null);
  } /* end nodeMouseExited() */
  
  /**
   * Performs menu functions based on node that is clicked.
   * @param jcne ContainerNode Event.
   */
  public void nodeMouseClicked(JContainerNodeEvent jcne)
  {
    if ( ( jcne.getClickCount() >= minimumClicks ) && ( busy == false ) )
    {
      // busy stays true for the whole displayProperties call. A click handled before that call
      // returns therefore cannot open a second properties dialog.
      busy = true;
      displayProperties( group.findMachine( ( (JContainerNode) jcne.getComponent() ).getText() ) );
      busy = false;
    } /* end if */
    minimumClicks = 2;
  } /* end nodeMouseClicked() */
  
  /**
   * Recieves activity event.
   * @param jcne ContainerNode Event.
   */
  public void nodeFocusGained(JContainerNodeEvent jcne)
  {
  } /* end nodeFocusGained() */
  
  /**
   * Recieves activity event.
   * @param jcne ContainerNode Event
   */
  public void nodeFocusLost(JContainerNodeEvent jcne)
  {
    // ignore for now.
  } /* end nodeFocusLost() */
  
  /**
   * Sets size of window.
   * @return Dimension Size of window.
   */
  public Dimension getPreferredSize()
  {
    // The fixed 400 by 400 size also sets how many nodes fit in a row in createContainer.
    return( new Dimension(400,400) );
  } /* end getPreferredSize() */
  
  /**
   * Determines if group is active desktop.
   * @param flag True if group is active.
   */
  public void setActiveDesktop(boolean flag)
  {
    // ignore for now.
  } /* end setActiveDesktop() */
  
  /**
   * Returns last selected machine.
   * @return Machine Last selected machine.
   */
  public Machine getLastSelectedMachine()
  {
    return( getMachine() );
  } /* end getLastSelectedMachine() */ 
  
  /**
   * Displays the properties dialog.
   * @param machine Machine to display properties for.
   */
  public void displayProperties( Machine machine )
  {
    MachineDetailsDialog mdd = new MachineDetailsDialog( machine, true );
    // The dialog may rename the machine, so the node label is reset to the name. Without this,
    // later lookups by node text would miss.
    getLastSelectedNode().setText( machine.getMachineName() );
    getMainInterface().getMainWindow().getSplitPane().updateAll();
  } /* end displayProperties() */ 
  
  /**
   * Duplicates machine.
   */
  public void duplicateMachine()
  {
    // A new duplicate is refused once the group already holds Group.TIVOLI_LIMIT or more machines.
    if ( group.getNumMachines() >= Group.TIVOLI_LIMIT )
    {
      // beep
      MainManager.getMainManager().beep();
      JOptionPane.showConfirmDialog(MainManager.getMainManager().getFrame(), MainManager.getMainManager().getResourceString("Client Limitation Explanation"), MainManager.getMainManager().getResourceString("Client Limitation Exceeded"), 
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
      return;
    } /* endif */
    // Only the locale, the OS and specialized software are carried over. Host and machine names
    // start empty for the dialog to fill.
    Machine lastmachine = getLastSelectedMachine();
    Machine machine = new Machine();
    machine.setHostName("");
    machine.setMachineName("");
    JContainerNode jcn = new JContainerNode();
    machine.setNode( jcn );
    jcn.setData( new MachineObject( machine, jcn, group ) );
    machine.setLocale( lastmachine.getLocale() );
    machine.setOS( lastmachine.getOS() );
    // The machine joins the group before the dialog opens. On the outcome that does not add a
    // node, it is removed again, so the group keeps it only together with its node.
    group.addMachine( machine );
    machine.clearSoftware();
    try
    {
      
      // Each specialized product model is cloned, so the copy does not share product objects with
      // the source machine. Any exception ends the copying, and the dialog still opens.
      for ( int i = 0;  i < lastmachine.getSoftwareClone().size(); i++ )
      {
        if ( lastmachine.getSoftwareObject( i ).isSpecialized() )
        {
          SoftwareObject software = new SoftwareObject( group, (ProductModel) lastmachine.getSoftwareObject( i ).getProduct().clone() );
          software.setSpecialized( true );
          machine.addSoftware( software );
        } /* endif */
      } /* end for */
    }
    catch( Exception e )
    {
    } /* end try */
    MachineDetailsDialog mdd = new MachineDetailsDialog( machine, false );
    if( mdd.isActionValueCancel() )
    {
      addMachineToContainer( machine );
    }
    else
    {
      group.removeMachine( machine );
    } /* endif */
    MainManager.getMainManager().getFrame().repaint();
  } /* end duplicateMachine() */
  
  /**
   * Sets label to message.
   * @param message Message that will be in label.
   */
  public void setMessage( String message )
  {
    this.infolabel.setText( message );
  } /* end setMessage() */
  
  /**
   * Returns message.
   * @return String Message contained within the label.
   */
  public String getMessage()
  {
    return( this.infolabel.getText() );
  } /* end getMessage() */
  
  /**
   * Sets item count.
   * @param count Number of items.
   */
  public void setItemCount( int count )
  {
    // A count of exactly 1 uses the singular key. 0, 2 and larger counts use the plural key.
    this.countlabel.setText( MainManager.getMainManager().getResourceString(
        ( count == 1 ) ? "Machine Count" : "Machines Count", 
        Integer.toString( count ) ) );
  } /* end setItemCount() */
  
  /**
   * Returns item count.
   * @return int Items.
   */
  public int getItemCount()
  {
    return( this.container.getContentPane().getNodeCount() );
  } /* end getItemCount() */
  
  /**
   * Remove machines and removes icons.
   */
  public void removeMachines()
  {
    Object[] options = { MainManager.getMainManager().getResourceString("Yes"), 
    MainManager.getMainManager().getResourceString("No")
    };
    int answer = JOptionPane.showOptionDialog(MainManager.getMainManager().getFrame(),
                                              MainManager.getMainManager().getResourceString("Delete Machines Question"),
                                              MainManager.getMainManager().getResourceString("Delete Machines"), JOptionPane.YES_NO_OPTION,
                                              JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
    
    // Index 0 is the first option, "Yes". Closing the dialog returns -1, so nothing is removed.
    if (answer==0)
    {
      Vector vector = container.getContentPane().getSelectedNodes();
      for( int i = 0; i < vector.size(); i++ )
      {
        JContainerNode cn = (JContainerNode) vector.elementAt(i);
        Machine machine = group.findMachine( cn.getText() );
        // The listener is detached before the node leaves the pane, so the removed node no longer
        // reports events to this container.
        cn.removeJContainerNodeListener(getMachinesContainer());
        group.removeMachine( machine );
        container.getContentPane().removeNode(cn);
        // Once no selection is left, the view falls back to the group-level state: install-group
        // button, button 4 disabled, group marked as last selected.
        if ( container.getContentPane().getSelectedNodes().size() == 0 )
        {
          setMessage( MainManager.getMainManager().getResourceString("Task Two") );
          MainManager.getMainManager().getToolbar().makeInstallGroupButton();
          MainManager.getMainManager().getToolbar().disableButton4();
          getMainInterface().getMainWindow().getSplitPane().setGroupLastSelected( true );
        } /* endif */
      } /* end for */
      // The count is refreshed once after all removals.
      setItemCount( container.getContentPane().getNodeCount() );
    } /* endif */
  } /* end removeMachines() */
  
  /**
   * Refreshes ContainerNode and returns it.
   * @return JContainerNode Refreshed ContainerNode.
   */
  public JContainerNode getLastSelectedNode()
  {
    // This re-reads the content pane on every call, so the field always reflects the pane's
    // current last selection.
    lastSelectedMachine = container.getContentPane().getLastSelectedNode();
    return( lastSelectedMachine );
  } /* end getLastSelectedNode() */
  
  /**
   * Returns main interface.
   * @return MainInterface Main interface.
   */
  private MainInterface getMainInterface()
  {
    return( MainManager.getMainManager().getMainInterface() );
  } /* end getMainInterface() */
} /* end MachinesContainer class. */
