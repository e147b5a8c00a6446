package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class JSpinButton extends JPanel
{
   private static final String copyright = "(C) Copyright Example Vendor 1999, 2005. ";
   int defaultValue = 0;
   int minimum = 0;
   int maximum = 0;
   private JFrame parentFrame;

   // This is the inner object
   JSpinner innerSpinner;

   /**
    * Creates a JSpinButton that has a range from min to max and an initial value of value and the given parent frame.
    * @param min minimum value for the range
    * @param max maximum value for the range
    * @param value initial value for the button
    * @param parent the parent frame
    */
   public JSpinButton(int min, int max, int value, JFrame parent)
   {
      // Call the one with a default value
      this(min, max, value, value, null);

      parentFrame = parent;
   }

   public JSpinButton(final int min, final int max, int value, int defaultValue, JFrame parent)
   {
      super();
      // initialize the values
      this.defaultValue = defaultValue;
      minimum = min;
      maximum = max;
      parentFrame = parent;

      // Create the internal model; stepping past either end wraps around
      SpinnerNumberModel inum = new SpinnerNumberModel(value, min, max, 1)
      {
         public Object getPreviousValue()
         {
            if (((Comparable) getMinimum()).compareTo(super.getValue()) == 0)
            {
               return getMaximum();
            }
            return super.getPreviousValue();
         }

         public Object getNextValue()
         {
            if (((Comparable) getMaximum()).compareTo(super.getValue()) == 0)
            {
               return getMinimum();
            }
            return super.getNextValue();
         }
      };

      innerSpinner = new JSpinner(inum);

      // A SpinnerNumberModel makes JSpinner create a NumberEditor, so this cast holds for the
      // model built above.
      final JFormattedTextField tf = ( (JSpinner.NumberEditor)
                                      innerSpinner.getEditor()).getTextField();

      // Handle the focus lost event
      tf.setFocusLostBehavior(JFormattedTextField.PERSIST);
      tf.addFocusListener(new FocusAdapter()
      {
         public void focusLost(FocusEvent e)
         {
            String outRangeString = null;

            try
            {
               // Try to get a value (or a commit)
               tf.commitEdit();
            }
            catch (ParseException pe)
            {
               try
               {
                  // Text that parses as a number but failed to commit is out of range. The message
                  // shows the text and both bounds.
                  int outValue = NumberFormat.getIntegerInstance().parse(tf.getText()).intValue();
                  outRangeString = MainManager.getMainManager().getResourceString("Spin_Button_XRange", new String[] {tf.getText(), NumberFormat.getInstance().format(min), NumberFormat.getInstance().format(max)});
               }
               catch (ParseException npe)
               {
                  // value in box was an invalid number
                  outRangeString = MainManager.getMainManager().getResourceString("SelectionInvalid");
               }

               JSDTMessageLogger.logMessage(outRangeString);

               MultiLineLabel messageLabel = new MultiLineLabel(outRangeString);
               MainManager.getMainManager().beep();
               // getParentFrame() may return a frame that was never shown, and then the dialog
               // centers on the screen.
               JSDTOptionPane.showConfirmDialog(getParentFrame(), messageLabel, MainManager.getMainManager().getResourceString("General Settings"), new Dimension(425,200), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
            } // catch (ParseException
            // Leave the edit box with the value in there
            tf.setValue(tf.getValue());
         } // focusLost()
      });

      // Attach the spinner to this panel
      setLayout(new GridLayout(1, 1));
      add(innerSpinner);
   } // JSpinButton

   /**
    * Retrieve the parent frame.  If no frame has been specified, a new one is created.
    */
   public JFrame getParentFrame()
   {
      if (parentFrame == null)
      {
         // The created frame is never shown; it only serves as a dialog owner.
         parentFrame = new JFrame();
      }

      return parentFrame;
   }

   /**
    * Retrieve the current value of the button.
    * @return the current value of the button
    */
   public int getValue()
   {
      return ( (Integer) innerSpinner.getValue()).intValue();
   }

   /**
    * Set the current value of the button.
    * @param value the new value
    */
   public void setValue(int value)
   {
      innerSpinner.setValue(Integer.valueOf(value));
   }

   /**
    * Get the initial value of the button.
    * @return the value set when the button was created
    */
   public int getInitialValue()
   {
      return defaultValue;
   }

   /**
    * Reset the value of the button back to the value it was initialized with.
    */
   public void resetValue()
   {
      innerSpinner.setValue(new Integer(getInitialValue()));
   }

   /**
    * Validate the value to make sure it is within the range
    * @return true if the value is in range, false otherwise
    */
   public boolean validateValue()
   {
      int value = getValue();

      // Checks against the bounds stored at construction.
      return (value >= minimum && value <= maximum);
   }

   /**
    * Retrieve the inner JSpinner object that is used to create the JSpinButton (if you need to do any low level stuff)
    * @return the inner object
    */
   public JSpinner getJSpinner()
   {
      return innerSpinner;
   }
}
