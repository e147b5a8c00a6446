package com.ibm.jsdt.common;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTabbedPane;

/**
 * A JTabbedPane that redirects F1 key events to the selected tab's component
 */
public class JSDTTabbedPane
   extends JTabbedPane
   implements KeyListener
{
   private static final String copyright = "(C) Copyright Example Vendor 2002, 2004. ";

   /**
    * A tabbed pane that reroutes F1 to the selected tab's component.
    */
   public JSDTTabbedPane()
   {
      super();
      addKeyListener(this);
   }

   public JSDTTabbedPane(int tabPlacement)
   {
      super(tabPlacement);
      addKeyListener(this);
   }

   /**
    * Called for key press events
    * @param e the event
    */
   public void keyPressed(KeyEvent e)
   {
      // F1 aimed at the pane itself is re-targeted to the selected tab's component and consumed,
      // so the pane's own handling stops.
      if (e.getSource() == this && e.getKeyCode() == KeyEvent.VK_F1)
      {
         e.setSource(getSelectedComponent());

         e.consume();
      }
   }

   /**
    * Called for key release events
    * @param e the event
    */
   public void keyReleased(KeyEvent e)
   {
      if (e.getSource() == this && e.getKeyCode() == KeyEvent.VK_F1)
      {

         e.setSource(getSelectedComponent());

         e.consume();
      }

   }

   /**
    * Called for key typed events
    * @param e the event
    */
   public void keyTyped(KeyEvent e)
   {
      if (e.getSource() == this && e.getKeyCode() == KeyEvent.VK_F1)
      {

         e.setSource(getSelectedComponent());

         e.consume();
      }

   }
}
