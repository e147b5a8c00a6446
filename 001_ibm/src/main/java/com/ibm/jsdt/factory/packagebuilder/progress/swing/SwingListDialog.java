/*
 * Builds a panel that asks the user for one choice, either a directory path typed into or browsed
 * for with an editable combo box, or an entry picked from a scrolling list, and wraps it in a
 * modal OK/Cancel dialog from JOptionPaneWithHelp. The constructor stacks a description label,
 * optional bullet text and one of the two pickers in a GridBagLayout, and each helper appends its
 * own entry to the layout's rowHeights array. Callers then call createDialog, show the returned
 * dialog, and once it closes read wasCancelled and then getPath for the combo form or getIndex for
 * the list form. The combo, comboEditor and list fields set during construction drive browsing,
 * focus handling and both result getters.
 */
package com.ibm.jsdt.factory.packagebuilder.progress.swing;

import com.ibm.jsdt.common.JOptionPaneWithHelp;
import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractGUIProgressInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.List;

import javax.accessibility.AccessibleRelation;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.BorderUIResource;

/**
 * SwingListDialog is a JPanel designed to be placed into a JDialog to allow the user to select one item from a list.
 * 
 * The lister is either
 * (1) An editable combobox that lists the given paths plus a Browse button, or
 * (2) A list in a scroll pane with no Browse Button (used for selecting disk names)
 */
public class SwingListDialog extends JPanel {
   
   private static final String copyright = "(C) Copyright Example Co. 2007.";
   
   /**
    * Source of the shouldUseCustomLookAndFeel flag that every builder method checks before
    * applying custom fonts and colours.
    */
   private SwingProgressInterface gui;
   /**
    * Option pane that holds this panel; after the dialog closes, its value decides wasCancelled.
    */
   private JOptionPaneWithHelp joph;
   /**
    * Stays null until createDialog runs, so the resize listener only repacks once a dialog exists
    * and is visible.
    */
   private JDialog dialog;
   private int TYPE;
   /**
    * Built before the picker so that the picker can register a LABELED_BY accessibility relation
    * to it.
    */
   private JSDTScrollableLabel descriptionLabel = null;
   private JScrollPane label2scrollpane;
   /**
    * Null in the list form; getPath returns null when it is null.
    */
   private JComboBox combo;
   /**
    * Set only when the combo's editor component is a JTextField; when non-null it is preferred
    * over the combo's selected item because it holds text the user has typed but not yet
    * committed.
    */
   private JTextField comboEditor;
   /**
    * The list and its scroll pane exist only in the non-browse form; getIndex returns null when
    * list is null.
    */
   private JScrollPane listscrollpane;
   private JList list;
   
   /**
    * Constructor
    * 
    * @param gui supplies the look and feel settings.
    * @param description displayed above the lister
    * @param bullets - optional list of bulleted texts
    * @param initialSelection - Initially selected item for combo box lister
    * @param listOptions - the items shown in the combo box or list
    * @param helpID optional, else null.
    * @param TYPE 0 for a combo box with a Browse button, anything else for a list
    */
   public SwingListDialog(SwingProgressInterface gui,
                          String description,
                          String[] bullets,
                          String initialSelection,
                          ListSet listOptions,
                          String helpID,
                          int TYPE) {
      this.gui = gui;
      this.TYPE = TYPE;
       
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
       
      setLayout(gbl);
      
      // Any Error thrown while applying the custom background is swallowed, so the panel keeps its
      // default colour.
      if(gui.shouldUseCustomLookAndFeel()){
         try{setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);}catch(Error e){}         
      }
      
      // Add items to this panel:
      descriptionLabel = createDescriptionLabel(description,gbl,gbc);
      // Each helper adds its component below the previous one, so the description, bullets and
      // picker appear in this call order, and the description exists before the picker links to
      // it.
      createBulletLabel(bullets,gbl,gbc);
      
      // FILE_BROWSE builds the editable combo with a Browse button; any other TYPE value builds
      // the list.
      if ( TYPE == AbstractGUIProgressInterface.FILE_BROWSE) {
         combo = createBrowseCombo(initialSelection,listOptions,gbl,gbc);
      } else {
         list = createDiskList(listOptions,gbl,gbc);
      }
      
      // On every resize the panel snaps back to its preferred size, and a visible dialog is
      // repacked so the window follows the new content size.
      addComponentListener(new ComponentListener() {
         public void componentResized(ComponentEvent e) {
            SwingListDialog.this.invalidate();
            SwingListDialog.this.setSize(SwingListDialog.this.getPreferredSize());
            if (dialog != null && dialog.isVisible()) dialog.pack();
         }

         public void componentMoved(ComponentEvent e) {
         }

         public void componentShown(ComponentEvent e) {
         }

         public void componentHidden(ComponentEvent e) {
         }
      });
      
      // The panel becomes the option pane's message with OK and Cancel buttons; helpID may be
      // null.
      joph = new JOptionPaneWithHelp(this,
                                     JOptionPane.QUESTION_MESSAGE,
                                     JOptionPane.OK_CANCEL_OPTION,
                                     null,
                                     null,
                                     null,
                                     null,
                                     gui.shouldUseCustomLookAndFeel(),
                                     helpID);
   }
   
   /**
    * Method to create the list containing the disk names
    * @param diskNames
    * @param gbl
    * @param gbc
    * @return JList
    */
   private JList createDiskList(List diskNames,GridBagLayout gbl, GridBagConstraints gbc){
      // A null list of names gives an empty JList rather than failing.
      JList diskList = new JList(diskNames == null ? new Object[0] : diskNames.toArray());
      // Visible rows are the smaller of the item count and MAX_VISIBLE_LIST_ITEMS, so 3 disks show
      // 3 rows when the cap is larger, and an empty list asks for 0 rows.
      diskList.setVisibleRowCount(Math.min(AbstractGUIProgressInterface.MAX_VISIBLE_LIST_ITEMS,diskList.getModel().getSize()));
      if(gui.shouldUseCustomLookAndFeel()){
         try{diskList.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);}catch(Error e){}         
      }
      
      // Width is fixed at 400 pixels, and the height comes from the preferred height for the row
      // count set above.
      Dimension listSize = new Dimension(400,diskList.getPreferredSize().height);
      diskList.setPreferredSize(listSize);
      diskList.setMinimumSize(listSize);
      // Arrays cannot grow, so a copy one entry longer is made; for example [h1, h2] becomes [h1,
      // h2, listHeight].
      if ( gbl.rowHeights == null ) {
         gbl.rowHeights = new int[] {listSize.height};
      }
      else {
         int[] heights = new int[gbl.rowHeights.length+1];
         System.arraycopy(gbl.rowHeights,0,heights,0,gbl.rowHeights.length);
         heights[heights.length-1] = listSize.height;
         gbl.rowHeights = heights;
      }
      
      // The first entry is preselected so that pressing OK straight away yields index 0; an empty
      // list keeps no selection.
      if ( diskNames != null && diskNames.size() > 0 )
         diskList.setSelectedIndex(0);
      
      if ( descriptionLabel != null ) {
         diskList.getAccessibleContext().getAccessibleRelationSet().add(
            new AccessibleRelation(AccessibleRelation.LABELED_BY, descriptionLabel));
      }
      
      // The scroll pane, not the bare list, is laid out, spanning both columns with 10-pixel top
      // and bottom insets.
      listscrollpane = new JScrollPane(diskList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      listscrollpane.setBorder(BorderUIResource.getBlackLineBorderUIResource());
      gbc.gridx = 0;
      gbc.gridwidth = 2;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets = new Insets(10,0,10,0);
      gbl.setConstraints(listscrollpane, gbc);
      add(listscrollpane);
            
      return diskList;
   }

   
   /**
    * Create combo box lister with browse button
    * 
    * @param initialPath
    * @param pathHistory
    * @param gbl
    * @param gbc
    * @return JComboBox 
    */
   private JComboBox createBrowseCombo(String initialPath, List pathHistory, GridBagLayout gbl, GridBagConstraints gbc) {
      // A null history gives an empty combo.
      JComboBox combo = new JComboBox(pathHistory == null ? new Object[0] : pathHistory.toArray());
      // Because the combo is editable, an initialPath that is not in the history still appears as
      // its text.
      combo.setEditable(true);
      combo.setSelectedItem(initialPath);
      
      if ( combo.getEditor() != null ) {
         if ( combo.getEditor().getEditorComponent() instanceof JTextField ) {
            comboEditor = (JTextField) combo.getEditor().getEditorComponent();
            if (comboEditor != null) {
               comboEditor.grabFocus();
               // Selecting all of the text lets new typing replace the whole initial path.
               comboEditor.select(0, comboEditor.getText().length());

               comboEditor.addKeyListener(new KeyAdapter() {
                  public void keyPressed(KeyEvent e) {
                     // Enter with the popup closed is passed to the panel's own key handling and
                     // consumed by the editor; with the popup open, Enter is left to the combo to
                     // pick the highlighted entry.
                     if (e.getKeyCode() == KeyEvent.VK_ENTER && !combo.isPopupVisible()) {
                        SwingListDialog.this.processKeyEvent(e);
                        e.consume();
                     }
                  }
               });
            }
         }
      }
      
      if(gui.shouldUseCustomLookAndFeel()){
         try{combo.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);}catch(Error e){}         
      }
      
      // Width is fixed at 350 pixels and the row is 20 pixels taller than the combo; for example,
      // a 24-pixel combo gives a 44-pixel row.
      Dimension comboSize = new Dimension(350,combo.getPreferredSize().height);
      combo.setPreferredSize(comboSize);
      combo.setMinimumSize(comboSize);
      if ( gbl.rowHeights == null ) {
         gbl.rowHeights = new int[] {comboSize.height+20};
      }
      else {
         int[] heights = new int[gbl.rowHeights.length+1];
         System.arraycopy(gbl.rowHeights,0,heights,0,gbl.rowHeights.length);
         heights[heights.length-1] = comboSize.height+20;
         gbl.rowHeights = heights;
      }
            
      JButton browse = new JButton(JSDTPackageBuilderUtils.getResourceString("Deployer Browse"));
      browse.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            doBrowse();
         }
      });
      // Enter and Space run doBrowse on key press, and their typed and released events are also
      // consumed, so the button's own key handling does not fire a second browse.
      browse.addKeyListener(new KeyListener() {
         public void keyTyped(KeyEvent e) {
            if (e.getKeyChar() == '\n' || e.getKeyChar() == ' ') {
               e.consume();
            }
         }

         public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
               doBrowse();
               e.consume();
            }
         }

         public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
               e.consume();
            }
         }
      });
      
      if(gui.shouldUseCustomLookAndFeel()){
         try{browse.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);}catch(Error e){}         
      }
      
      if ( descriptionLabel != null ) {
         combo.getAccessibleContext().getAccessibleRelationSet().add(
            new AccessibleRelation(AccessibleRelation.LABELED_BY, descriptionLabel));
      }
      
      // Relate the combo to the Browse button, and reciprocally:
      combo.getAccessibleContext().getAccessibleRelationSet().add(
         new AccessibleRelation(AccessibleRelation.CONTROLLED_BY, browse));

      // Paired with the CONTROLLED_BY relation above, so assistive tools see the link from both
      // the combo and the button.
      browse.getAccessibleContext().getAccessibleRelationSet().add(
         new AccessibleRelation(AccessibleRelation.CONTROLLER_FOR, combo));
            
      // The combo takes column 0 and stretches horizontally; the Browse button below stays at its
      // natural size in column 1.
      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets = new Insets(20,0,20,5);
      gbl.setConstraints(combo, gbc);
      
      gbc.gridx = 1;
      gbc.gridwidth = 1;
      gbc.weightx = 0.0;
      gbc.weighty = 0.0;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.insets = new Insets(0,0,0,0);
      gbl.setConstraints(browse, gbc);
      
      add(combo);
      add(browse);
      
      return combo;
   }
   
   private void createBulletLabel(String[] bullets,GridBagLayout gbl, GridBagConstraints gbc){
      // Null or empty bullets add nothing, and rowHeights is left unchanged.
      if ( bullets != null && bullets.length > 0 ) {
         String bulletString = "<HTML><BODY STYLE=\"margin-right: 3px;\"><UL STYLE=\"margin-top: 0; margin-bottom: 0; margin-left: 25px; \">\n";
         for ( int i=0 ; i<bullets.length ; i++ ) {
            // Each '<' is escaped so that bullet text cannot open tags inside the generated HTML
            // list.
            bulletString += "<LI>" + bullets[i].replaceAll("<","&lt;") + "</LI>\n";
         }
         bulletString += "</UL></BODY></HTML>";
         
         JSDTScrollableLabel label = new JSDTScrollableLabel(bulletString);
         label.setMinLines(bullets.length);

         if(gui.shouldUseCustomLookAndFeel()){
            try{label.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);}catch(Error e){}         
         }
         
         if ( gbl.rowHeights == null ) {
            gbl.rowHeights = new int[] {label.getPreferredSize().height};
         }
         else {
            int[] heights = new int[gbl.rowHeights.length+1];
            System.arraycopy(gbl.rowHeights,0,heights,0,gbl.rowHeights.length);
            heights[heights.length-1] = label.getPreferredSize().height;
            gbl.rowHeights = heights;
         }
         
         // The scroll pane's preferred height is capped at four text lines of the label's font;
         // for example, a 16-pixel line and a 100-pixel label give 64, while a 40-pixel label
         // keeps 40.
         label2scrollpane = new JScrollPane(label, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER) {
            // Show at most four lines of bullets before scrolling
            public Dimension getPreferredSize() {
               FontMetrics metrics = label.getFontMetrics(label.getFont());
               int height = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
               
               Dimension d1 = super.getPreferredSize();
               Dimension d2 = label.getPreferredSize();
               d1.height = Math.min(d2.height, 4*height);
               // The capped size is also made the minimum, so GridBagLayout cannot squeeze the
               // bullets below the cap.
               label2scrollpane.setMinimumSize(d1);
               
               return d1;
            }
         };
         
         // All borders are removed so the scrolling bullets look like plain text in the panel.
         label2scrollpane.setBorder(null);
         label2scrollpane.setViewportBorder(null);
         label2scrollpane.getViewport().setBorder(null);
           
         gbc.gridx = 0;
         gbc.gridwidth = 2;
         gbc.weightx = 0.0;
         // Half the vertical weight lets the bullet row take some extra height when the dialog
         // grows.
         gbc.weighty = 0.5;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.anchor = GridBagConstraints.NORTHWEST;
         gbl.setConstraints(label2scrollpane, gbc);
         
         add(label2scrollpane);
         
         if(gui.shouldUseCustomLookAndFeel()){
            try{label2scrollpane.getViewport().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
                label.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);}catch(Error e){}         
         }
      }
   }
   

   /**
    * Returns the description label
    * @param description
    * @param gbl
    * @param gbc
    * @return JSDTScrollableLabel
    */
   private JSDTScrollableLabel createDescriptionLabel(String description, GridBagLayout gbl, GridBagConstraints gbc){
      JSDTScrollableLabel label = new JSDTScrollableLabel(JSDTScrollableLabel.HTMLify(description));
      if(gui.shouldUseCustomLookAndFeel()){
         try{label.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);}catch(Error e){}         
      }
      
      if ( gbl.rowHeights == null ) {
         gbl.rowHeights = new int[] {label.getPreferredSize().height};
      }
      else {
         int[] heights = new int[gbl.rowHeights.length+1];
         System.arraycopy(gbl.rowHeights,0,heights,0,gbl.rowHeights.length);
         heights[heights.length-1] = label.getPreferredSize().height;
         gbl.rowHeights = heights;
      }
      
      // The description spans both columns and is anchored left, above the picker row.
      gbc.gridx = 0;
      gbc.gridwidth = 2;
      gbc.weightx = 0.0;
      gbc.weighty = 0.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(label, gbc);
      add(label);
      
      return label;
   }
   
   private void doBrowse() {
      // Attempt to seed the browse to start where this combo box is.
      
      String myPath = null;
      
      // Editor text is read first because it holds what the user typed even before the combo
      // commits it as the selected item.
      if ( comboEditor != null ) {
         myPath = comboEditor.getText();
      }
      else {
         myPath = (String) combo.getSelectedItem();
      }
      
      File initialDir = null;
      if ( myPath != null ) {
         initialDir = new File(myPath);
      }
      // When there is no path, or it is not an existing directory, the chooser starts from
      // whatever FileSystemView reports as the parent of the root "/".
      if ( initialDir == null || !initialDir.isDirectory() ) {
         initialDir = FileSystemView.getFileSystemView().getParentDirectory(new File("/"));
      }
            
      JFileChooser chooser = new JFileChooser(initialDir);
      chooser.setDialogType(JFileChooser.OPEN_DIALOG);
      chooser.setDialogTitle(JSDTPackageBuilderUtils.getResourceString("Deployer Browse"));
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      // Only an approved choice replaces the combo text; cancelling the chooser leaves the current
      // path unchanged.
      if ( JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(JOptionPaneWithHelp.getFrameForComponent(this)) ) {
         myPath = chooser.getSelectedFile().getPath();
         if ( comboEditor != null ) {
            comboEditor.setText(myPath);
         }
         else {
            combo.setSelectedItem(myPath);
         }
      }
      
      // In both cases focus goes back to the editor with all of its text selected.
      if ( comboEditor != null ) {
         comboEditor.grabFocus();
         comboEditor.select(0, comboEditor.getText().length());
      }
   }

   /**
    * Create the dialog containing this panel
    * 
    * @param parent
    * @param title
    * 
    * @return JDialog you will later want to set visible
    */
   public JDialog createDialog(Component parent, String title) {
      // This must run before the dialog is shown; it also sets the dialog field that the resize
      // listener needs.
      dialog = joph.createDialog(parent, title);
      // Because the dialog is modal, setVisible(true) blocks until it closes, after which the
      // result getters can be read.
      dialog.setModal(true);
      // Width is forced to the shared WIDTH constant while the height comes from the option pane's
      // packing.
      dialog.setSize(AbstractGUIProgressInterface.WIDTH,dialog.getHeight());
      
      dialog.addWindowListener(new ResizeWindowAdapter(joph,dialog,parent));
      
      // Each time the dialog regains focus, focus moves to the picker, with the combo text fully
      // selected.
      dialog.addFocusListener(new FocusAdapter() {
         public void focusGained(FocusEvent e) {
            if ( comboEditor != null ) {
               comboEditor.grabFocus();
               comboEditor.select(0, comboEditor.getText().length());
            }
            else if ( list != null ) {
               list.grabFocus();
            }
         }
         });
      
      // Sets the initial focus request before the dialog is first shown.
      if ( comboEditor != null ) {
         comboEditor.grabFocus();
         comboEditor.select(0, comboEditor.getText().length());
      }
      else if ( list != null ) {
         list.grabFocus();
      }

      return dialog;
   }

   /**
    * Return true if the OK button was not pressed.
    * 
    * @return -
    */
   public boolean wasCancelled() {
      Object value = joph.getValue();
      // Only an Integer equal to OK_OPTION counts as accepted; null, a non-Integer value or any
      // other option counts as cancelled.
      return (value == null || !(value instanceof Integer) || ((Integer) value).intValue() != JOptionPane.OK_OPTION);
      
   }
   
   /**
    * Return the path, or null if cancelled or not a combo box.
    * 
    * @return -
    */
   public String getPath() {
      String returnValue = null;
      // Returns null after a cancel and in the list form, even if the user typed or picked
      // something.
      if ( wasCancelled() || combo == null ) {
         returnValue = null;
      }
      else if ( comboEditor != null ) {
         returnValue = comboEditor.getText();
      }
      else {
         returnValue = (String) combo.getSelectedItem();
      }
      return returnValue; 
   }
   
   /**
    * Return the index of the selected item in a list.  Or null if cancelled or not a list.
    * @return - 
    */
   public Integer getIndex() {
      Integer index = null;
      if ( wasCancelled() || list == null ) {
         index = null;
      }
      else {
         // Yields -1 if the user cleared the selection before pressing OK.
         index = new Integer(list.getSelectedIndex());
      }
      return index;
   }
   
}
