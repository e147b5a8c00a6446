package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.MainManagerMenubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This is the logic behind the Add button that starts the add-application wizard
 */

public class AddApplicationButton {

  private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
  private  JButton addAppButton;

  /* CONSTRUCTOR */

  public AddApplicationButton(){
    addAppButton = new JButton(MainManager.getMainManager().getResourceString("Add"));
    // Each call to setAddAction adds another listener, so calling it again would run the wizard
    // twice per click.
    setAddAction();
  }

  /**
   *This method calls the wizard that will search for the additional applications
   */

  public void setAddAction(){
             addAppButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {

		MainManager mm = MainManager.getMainManager();
		MainManagerMenubar mmm = mm.getMainInterface().getMenubar();

//		Create the AddApplicationWizard, passing in the MainManager and
//		the last selected group
		new AddApplicationWizard(mm, mm.getMainInterface().getGroupContainer().getLastSelectedGroup());

                try {
                   // Edit, Remove and the add-app menu items are enabled only when AddAppCategory
                   // holds at least one product. The check runs after the wizard object is
                   // created.
                   if (mm.getSuite().getCategory("AddAppCategory").getProducts().size() == 0){
          	      Panels.getEditApplicationButton().getButton().setEnabled(false);
          	      Panels.getRemoveApplicationButton().getButton().setEnabled(false);

          	      mmm.enableAddAppMenuItems(false);
                   }else{
          	      Panels.getEditApplicationButton().getButton().setEnabled(true);
          	      Panels.getRemoveApplicationButton().getButton().setEnabled(true);

          	      mmm.enableAddAppMenuItems(true);
          	   }//end else
                }
                catch(Exception err) {
          	   Panels.getEditApplicationButton().getButton().setEnabled(false);
          	   Panels.getRemoveApplicationButton().getButton().setEnabled(false);

          	   mmm.enableAddAppMenuItems(false);
                }

                // Focus goes back to the suite tree whichever branch ran.
                Panels.getSuiteCheckTree().setFocus();
              }
            });//end addActionListener
  }//end setAddAction
  /**
   *
   * return the addApp button
   */

  public JButton getButton(){
    return addAppButton;
    }

}//end AddApplicationButton
