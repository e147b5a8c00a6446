/*
 * Builds the internal frame that shows the main split pane, sized to fill the desktop. The
 * constructor creates a MainSplitPane, places it in the frame's center, and adds a ControlPanel at
 * the top, which reconfigures that same split pane. The group, machine and tab container accessors
 * all delegate to the split pane, and getGroups asks the main interface.
 */
package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;

import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Internal frame holding the main split pane.
 */
public class Main
{
  private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";
  
  private MainSplitPane sp;
  private JInternalFrame iFrame;
  private MainManager mgr = null;
  
  /**
   * @param mgr The main manager to use.
   */
  public Main(MainManager mgr)
  {
    this.mgr = mgr;
    // The title is the suite description, or the "Network Builder" resource string when the
    // description's toString returns null; the four false flags make the frame not resizable,
    // closable, maximizable or iconifiable.
    iFrame = new JInternalFrame( mgr.getSuite().getSuiteDescription().toString() == null ? 
        mgr.getResourceString("Network Builder") : mgr.getSuite().getSuiteDescription().toString(), false, false, false, false );
    iFrame.setBackground(SystemColor.control);
    iFrame.setFrameIcon( new ImageIcon( mgr.getResourceManager().getSuiteIcon() ) );
    sp = new MainSplitPane( mgr );
    sp.getGroupContainer().disableSplitPane();
    iFrame.getContentPane().add("Center",sp);
    
      // The ControlPanel itself holds no components; creating it turns the split pane vertical,
      // with a 10-pixel divider and continuous layout.
      iFrame.getContentPane().add("North",new ControlPanel(this,sp));
    // Sizes the frame to the desktop's current size before the divider is placed.
    setPreferredSize();
    iFrame.setLocation(0,0);
    // Puts the divider halfway along the split pane.
    sp.setDividerLocation(0.5);
    iFrame.setClosable(false);
  }
  
  /**
   * Returns internal frame.
   * @return JInternalFrame Internal frame.
   */
  public JInternalFrame getInternalFrame() {
    return iFrame;
  }
  
  private JMenuBar constructMenuBar(){
    JMenuBar mb = new JMenuBar();
    JMenu mFile = new JMenu(mgr.getResourceString("FileMenu"));
    mb.add(mFile);
    mFile.add( new JMenuItem( mgr.getResourceString("Exit") ) );
    return(mb);
  }
  
  // flag whether this frame is active.
  public void setActiveDesktop( boolean b )
  {
    sp.setActiveDesktop(b);
  }




  public Groups getGroups() {
    return mgr.getMainInterface().getGroups();
  }

    public GroupsContainer getGroupContainer() {
	return sp.getGroupContainer();
    }
    public MachinesContainer getMachineContainer() {
	return sp.getMachineContainer();
    }
    public TabContainer getTabContainer() {
	return sp.getTabContainer();
    }
    public void setSharedSize(){
      Dimension size = mgr.getMainInterface().getDesktop().getSize();
      // Only the width is scaled: a 1000x700 desktop gives a 600x700 frame.
      int width = (int)(0.6*size.width);
      int height = size.height;      
      iFrame.setSize(width,height);                           
    }  

  public void setPreferredSize(){
    Dimension size = mgr.getMainInterface().getDesktop().getSize();
    int width = size.width;
    int height = size.height;      
    iFrame.setSize(width,height);                           
  }  

  public MainSplitPane getSplitPane(){
    return(sp);
  }
  
  /** Hidden Class control panel for window manipulation.
   */
  static class ControlPanel extends JPanel {
    private final Main owner;    
    private JSplitPane sp;
    
    /**
     * The constructor changes the split pane it is given, so every caller sees the new
     * orientation.
     */
    public ControlPanel(Main owner,JSplitPane sp){
      this.owner = owner;
      this.sp = sp; 
      sp.setDividerSize(10);
      sp.setOrientation( JSplitPane.VERTICAL_SPLIT );
      sp.setContinuousLayout(true);
    }
  } // End of class Main.ControlPanel.
  
  
}
