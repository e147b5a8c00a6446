package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Static helpers that size a JOptionPane dialog to a caller-given Dimension, center it over a
 * frame (or the screen) and return the button chosen.
 */
public class JSDTOptionPane
{
   private static final String copyright = "(C) Copyright Example Vendor 2000, 2005. ";

   /**
    * These repeat the JOptionPane constants with the same values, so callers may pass either set.
    * YES_OPTION and OK_OPTION are both 0.
    */
   public final static int PLAIN_MESSAGE = -1;
   public final static int QUESTION_MESSAGE = 3;
   public final static int WARNING_MESSAGE = 2;
   public final static int ERROR_MESSAGE = 0;
   public final static int INFORMATION_MESSAGE = 1;

   public final static int OK_CANCEL_OPTION = 2;
   public final static int OK_OPTION = 0;
   public final static int YES_NO_CANCEL_OPTION = 1;
   public final static int YES_NO_OPTION = 0;
   public final static int YES_OPTION = 0;
   public final static int DEFAULT_OPTION = -1;
   public final static int NO_OPTION = 1;

   /**
    * Shows an option dialog (JOptionPane) with the specified buttons.
    * @param frame  the frame whose bounds are used at the location of the dialog
    * @param message  the message to be displayed
    * @param title  the title of the dialog
    * @param size  the size of the dialog
    * @param messageType type of message to display
    * @param optionType  YES_NO_OPTION or YES_NO_CANCEL_OPTION
    * @return the option chosen by the user
    **/

   public static int showOptionPane(Frame frame, Object message, String title, Dimension size, int
                                    messageType, int optionType)
   {
      // frame must not be null, because the shared overload calls frame.isShowing().
      JOptionPane optionPane = new JOptionPane(
         message, messageType, optionType);

      JDialog dialog = optionPane.createDialog(frame, title);

      optionPane.getAccessibleContext().setAccessibleName(dialog.getTitle());

      Dimension newSize = size;

      // The caller's size replaces the packed size from createDialog, so size is required and must
      // fit the message.
      dialog.setSize(newSize);

      int dialogValue = showOptionPane(frame, optionPane, dialog);

      return dialogValue;
   }

   /**
    * Shows an option dialog (JOptionPane) with the specified buttons with specified text
    * @param frame  the frame whose bounds are used at the location of the dialog
    * @param message  the message to be displayed
    * @param title  the title of the dialog
    * @param size  the size of the dialog
    * @param messageType type of message to display
    * @param options  Object[] containing the buttons or their text
    * @return the index of the option chosen by the user
    **/

   public static int showOptionPane(Frame frame, Object message, String title, Dimension size, int
                                    messageType, Object[] options)
   {
      // With DEFAULT_OPTION and an options array, getValue() returns the chosen option object,
      // which the shared overload turns into its index.
      JOptionPane optionPane = new JOptionPane(
         message, messageType, JOptionPane.DEFAULT_OPTION, null, options);

      JDialog dialog = optionPane.createDialog(frame, title);

      optionPane.getAccessibleContext().setAccessibleName(dialog.getTitle());

      Dimension newSize = size;

      dialog.setSize(newSize);

      int dialogValue = showOptionPane(frame, optionPane, dialog);

      return dialogValue;
   }

   /**
    * Centers the given dialog over the frame (or the screen) and shows it.
    * @param frame  the frame whose bounds are used at the location of the dialog
    * @param optionPane  the option pane shown in the dialog
    * @param dialog  the dialog to show
    * @return the option chosen by the user
    **/

   public static int showOptionPane(Frame frame, JOptionPane optionPane, JDialog dialog)
   {
      // Centering example: frame at x=100 with width 800 and a dialog 400 wide gives x = 100 +
      // (800-400)/2 = 300. When the frame is not showing, a Rectangle at 0,0 with the screen size
      // is used, so the dialog centers on the screen. A dialog larger than the frame gets a
      // negative offset.
      Rectangle frameBounds;

      if (frame.isShowing())
      {
         frameBounds = frame.getBounds();
      }
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

         frameBounds = new Rectangle(screenSize.width, screenSize.height);
      }

      Rectangle dialogBounds = dialog.getBounds();

      dialog.setLocation(frameBounds.x + (frameBounds.width - dialogBounds.width) / 2,
                         frameBounds.y + (frameBounds.height - dialogBounds.height) / 2);

      optionPane.getAccessibleContext().setAccessibleName(dialog.getTitle());

      WindowFocuser.addFocuser(dialog);
      // The dialog from createDialog is modal, so show() blocks until it closes and getValue() is
      // read only afterwards.
      dialog.show();

      // Without custom options, this stays the result when the value is null (window closed) or is
      // not an Integer. JOptionPane.OK_CANCEL_OPTION is 2, the same number as CANCEL_OPTION, so a
      // closed window reads as cancel. With custom options, a closed window gives CLOSED_OPTION.
      int dialogValue = JOptionPane.OK_CANCEL_OPTION;

      try
      {
         Object value = optionPane.getValue();
         Object[] buttons = optionPane.getOptions();

         if (buttons != null)
         {
            dialogValue = JOptionPane.CLOSED_OPTION;
         }

         // With custom options, the index of the matching option is returned. The loop does not
         // stop, so if two options are equal the last index wins.
         if (buttons != null && value != null)
         {
            for (int i = 0; i < buttons.length; i++)
            {
               if (value.equals(buttons[i]))
               {
                  dialogValue = i;
               }
            }
         }
         else if (value != null)
         {
            // Without custom options, the value is the Integer code of the button pressed.
            dialogValue = ( (Integer) value).intValue();
         }
      }
      catch (Exception e)
      {}

      return dialogValue;
   }

   /**
    * Shows a message dialog (JOptionPane) with only an OK button.
    * @param frame  the frame whose bounds are used at the location of the dialog
    * @param message  the message to be displayed
    * @param title  the title of the dialog
    * @param size  the size of the dialog
    * @param messageType  the type of message
    * @return the option chosen by the user; either JOptionPane.OK_OPTION or JOptionPane.CANCEL_OPTION
    **/

   public static int showMessageDialog(Frame frame, Object message, String title,
                                       Dimension size, int messageType)
   {
      // This constructor gives a single OK button, so the result is 0 for OK and 2 otherwise.
      JOptionPane optionPane = new JOptionPane(message, messageType);

      JDialog dialog = optionPane.createDialog(frame, title);

      optionPane.getAccessibleContext().setAccessibleName(dialog.getTitle());

      Dimension newSize = size;

      dialog.setSize(newSize);

      Rectangle frameBounds;

      // This is the same centering as the shared overload, but without WindowFocuser.
      if (frame.isShowing())
      {
         frameBounds = frame.getBounds();
      }
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

         frameBounds = new Rectangle(screenSize.width, screenSize.height);
      }

      Rectangle dialogBounds = dialog.getBounds();

      dialog.setLocation(frameBounds.x + (frameBounds.width - dialogBounds.width) / 2,
                         frameBounds.y + (frameBounds.height - dialogBounds.height) / 2);

      dialog.show();

      int dialogValue = JOptionPane.OK_CANCEL_OPTION;

      try
      {
         dialogValue = ( (Integer) optionPane.getValue()).intValue();
      }
      catch (Exception e)
      {}

      return dialogValue;
   }

   /**
    * Shows a confirmation dialog (JOptionPane).
    * @param component  the component whose bounds are used at the location of the dialog
    * @param message  the message to be displayed
    * @param title  the title of the dialog
    * @param size  the size of the dialog
    * @param optionType  type of option to provide
    * @param messageType type of message to display
    * @return the option chosen by the user
    **/

   public static int showConfirmDialog(Component component, Object message, String title,
                                       Dimension size, int optionType, int messageType)
   {
      JOptionPane optionPane = new JOptionPane(
         message, messageType, optionType);

      // component must not be null. getBounds() is in screen coordinates only when component is a
      // top-level window.
      JDialog dialog = optionPane.createDialog(component, title);

      optionPane.getAccessibleContext().setAccessibleName(dialog.getTitle());

      Dimension newSize = size;

      dialog.setSize(newSize);

      Rectangle frameBounds;

      if (component.isShowing())
      {
         frameBounds = component.getBounds();
      }
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

         frameBounds = new Rectangle(screenSize.width, screenSize.height);
      }

      Rectangle dialogBounds = dialog.getBounds();

      dialog.setLocation(frameBounds.x + (frameBounds.width - dialogBounds.width) / 2,
                         frameBounds.y + (frameBounds.height - dialogBounds.height) / 2);

      dialog.show();

      int dialogValue = JOptionPane.OK_CANCEL_OPTION;

      try
      {
         dialogValue = ( (Integer) optionPane.getValue()).intValue();
      }
      catch (Exception e)
      {}

      return dialogValue;
   }

   /**
    * Shows an option dialog that can be narrower that standard JOptionPane
    * @param frame  the frame whose bounds are used at the location of the dialog
    * @param message  the message to be displayed
    * @param title  the title of the dialog
    * @param messageType type of message to display
    * @param maxCharactersPerLineCount maximum number of characters displayed on a line of the message
    * @return the option chosen by the user
    **/

   public static int showNarrowOptionPane(JFrame frame, Object message, String title, int messageType, int
                                          maxCharactersPerLineCount)
   {
      // No size or centering is applied here, so the dialog keeps the placement and packed size
      // from createDialog.
      NarrowOptionPane narrowOptionPane = new NarrowOptionPane(new JSDTOptionPane(), maxCharactersPerLineCount);

      // JOptionPane() starts with placeholder text and a plain type; both are replaced before the
      // dialog is created.
      narrowOptionPane.setMessage(message);

      narrowOptionPane.setMessageType(messageType);

      narrowOptionPane.createDialog(frame, title).show();

      int dialogValue = JOptionPane.OK_CANCEL_OPTION;

      try
      {
         dialogValue = ( (Integer) narrowOptionPane.getValue()).intValue();

      }
      catch (Exception e)
      {}

      return dialogValue;
   }

   /**
    * A JOptionPane that limits the number of characters shown on each line of its message.
    */
   private static class NarrowOptionPane
      extends JOptionPane
   {
      private final JSDTOptionPane optionPane;

      // the maximum number of characters per line of the message
      int maxCharactersPerLineCount;

      public NarrowOptionPane(JSDTOptionPane optionPane, int maxCharactersPerLineCount)
      {
         this.optionPane = optionPane;
         this.maxCharactersPerLineCount = maxCharactersPerLineCount;
      }

      public int getMaxCharactersPerLineCount()
      {
         return maxCharactersPerLineCount;
      }
   }// end class NarrowOptionPane;

}
