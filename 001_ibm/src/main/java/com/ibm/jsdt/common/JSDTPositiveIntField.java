/*
 * A right-aligned text field that holds one non-negative int inside a minimum–maximum range. A
 * custom document filters input down to digits and caps its length at the digit count of the
 * maximum. When focus leaves, a focus listener parses the text and either commits it through
 * setValue or reports it to IllegalValueListeners and restores the last good value. The stored
 * value, not the text, is what counts: setText is ignored, and the text is rewritten from the
 * value after every set. An AccessibleValue view exposes the same value, minimum and maximum.
 */
package com.ibm.jsdt.common;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleValue;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JSDTPositiveIntField
   extends JTextField
   implements Accessible
{
   private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";
   /**
    * -1 marks each of these three fields as unset. The getters replace it on first read with
    * Integer.MAX_VALUE, 0 and the minimum, so read these fields through the getters.
    */
   private int maximum = -1;
   private int minimum = -1;
   private int value = -1;

   public JSDTPositiveIntField()
   {
      // Each getter resolves its unset -1, so this passes 0, Integer.MAX_VALUE and 0.
      initialize(getMinimum(), getMaximum(), getValue());
   }

   /**
    * For (20, 5) the range becomes 5..20 and the value 5; for (-3, 10) the negative minimum falls
    * back to 0 and the value is 0.
    */
   public JSDTPositiveIntField(int minimum, int maximum)
   {
      // The value starts at the effective minimum of the range that initialize will store.
      initialize(minimum, maximum, Math.max(0, Math.min(minimum, maximum)));
   }

   public JSDTPositiveIntField(int minimum, int maximum, int value)
   {
      // A value outside the range is not stored: setValue fires an out-of-bounds event and the
      // field keeps its minimum.
      initialize(minimum, maximum, value);
   }

   public void initialize(int minimum, int maximum, int value)
   {
      // Installed first so that the text setValue writes below already passes through the digit
      // and length filter.
      setDocument(new JSDTPositiveIntFieldDocument(this));

      setHorizontalAlignment(JSDTPositiveIntField.RIGHT);

      // Reversed bounds are swapped, so (20, 5) gives 5..20; setMinimum and setMaximum then
      // replace a negative bound with the current one, which is 0 or Integer.MAX_VALUE while
      // unset.
      setMinimum(minimum <= maximum ? minimum : maximum);
      setMaximum(minimum <= maximum ? maximum : minimum);
      setValue(value);

      addFocusListener(new FocusListener()
      {
         // Set on focus gain, so a focus loss with no preceding gain does nothing.
         boolean focusGained = false;

         public void focusLost(FocusEvent e)
         {
            if (focusGained)
            {
               focusGained = false;
               try
               {
                  // Empty text, or text too large for an int, throws here and is handled in the
                  // catch below.
                  int value = Integer.parseInt(getText());

                  if (!checkRange(value))
                  {
                     // An int outside the range is reported, then the text reverts to the last
                     // stored value instead of being committed.
                     fireOutOfBounds(Integer.valueOf(getText()), getMinimum(), getMaximum());
                     resetTextToValue();
                  }
                  else
                  {
                     // setValue also rewrites the text, so forms such as leading zeros are
                     // normalized: "007" becomes "7".
                     setValue(value);
                  }
               }
               catch (Exception exception)
               {
                  if (getText().equals("") || getText().equals(null))
                  {
                     // Empty text gets its own emptyValue event rather than an out-of-bounds one.
                     fireEmptyValue(getMinimum(), getMaximum());
                  }
                  else
                  {
                     // Non-empty text that failed int parsing is reported with its Long value, for
                     // example "9999999999" when the maximum is Integer.MAX_VALUE, which allows
                     // ten digits.
                     fireOutOfBounds(Long.valueOf(getText()), getMinimum(), getMaximum());
                  }

                  // Either way, the field shows the last good value again.
                  resetTextToValue();
               }
            }
         }

         public void focusGained(FocusEvent e)
         {
            focusGained = true;
         }

      }
         );
   }

   /**
    * Goes to super.setText because this class's own setText discards its argument.
    */
   protected void resetTextToValue()
   {
      super.setText(String.valueOf(getValue()));
   }

   public int getMaximum()
   {
      if (maximum == -1)
      {
         maximum = Integer.MAX_VALUE;
      }

      return maximum;
   }

   public int getMinimum()
   {
      if (minimum == -1)
      {
         minimum = 0;
      }

      return minimum;
   }

   /* The text is only changed through setValue();
    * direct calls to setText are ignored.
    */
   public void setText(String string)
   {
      ;
   }

   public int getValue()
   {
      if (value == -1)
      {
         value = getMinimum();
      }

      return value;
   }

   public boolean setValue(int value)
   {
      boolean valueSet = false;

      // Resolves an unset -1 to the minimum first, so the accessible old value never carries the
      // sentinel.
      this.value = getValue();

      if (checkRange(value))
      {
         if (getAccessibleContext() != null)
         {
            getAccessibleContext().firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                                                      Integer.valueOf(this.value),
                                                      Integer.valueOf(value));
         }

         this.value = value;
         valueSet = true;
      }
      else
      {
         // A request outside the range leaves the stored value unchanged.
         fireOutOfBounds(Integer.valueOf(String.valueOf(value)), getMinimum(), getMaximum());
      }

      // Runs on both paths, so the text always matches the stored value and any pending edit is
      // replaced; the method returns true only when the new value was stored.
      resetTextToValue();

      return valueSet;

   }

   /**
    * Reads the raw text for the document's length checks.
    */
   private String getTextFieldText()
   {
      return super.getText();
   }

   /**
    * Inclusive at both ends; with the defaults this is 0..Integer.MAX_VALUE.
    */
   public boolean checkRange(int value)
   {
      return value >= getMinimum()&& value <= getMaximum();
   }

   private boolean setMaximum(int maximum)
   {
      // A negative argument keeps the current maximum; the result tells whether the argument
      // itself was kept.
      this.maximum = maximum < 0 ? getMaximum() : maximum;
      return this.maximum == maximum;
   }

   private boolean setMinimum(int minimum)
   {
      this.minimum = minimum < 0 ? getMinimum() : minimum;
      return this.minimum == minimum;
   }

   public synchronized void addIllegalValueListener(IllegalValueListener illegalValueListener)
   {
      // The key is the IllegalValueListener Class, loaded by name once and cached. The fire
      // methods use the same key to pick these entries out of JComponent's shared listenerList.
      listenerList.add(illegalValueListenerClass == null ?
                       (illegalValueListenerClass =
                        loadClass(
         "com.ibm.jsdt.common.IllegalValueListener")) :
                       illegalValueListenerClass, illegalValueListener);
   }

   public synchronized void removeIllegalValueListener(IllegalValueListener illegalValueListener)
   {
      listenerList.remove(illegalValueListenerClass == null ?
                          (illegalValueListenerClass =
                           loadClass(
         "com.ibm.jsdt.common.IllegalValueListener")) :
                          illegalValueListenerClass, illegalValueListener);
   }

   protected void fireOutOfBounds(Number number, int minimum, int maximum)
   {
      IllegalValueEvent illegalValueEvent = new IllegalValueEvent(this, number, minimum, maximum);
      Object[] listeners = listenerList.getListenerList();
      // The list stores class/listener pairs, so stepping by two from the end visits each
      // listener, newest first.
      for (int i = listeners.length - 2; i >= 0; i -= 2)
      {
         if (listeners[i] ==
             (illegalValueListenerClass == null ?
              (illegalValueListenerClass =
               loadClass("com.ibm.jsdt.common.IllegalValueListener")) :
              illegalValueListenerClass))
         {
            ((IllegalValueListener) listeners[i + 1]).outOfBounds(illegalValueEvent);
         }
      }
   }

   protected void fireEmptyValue(int minimum, int maximum)
   {
      // Built without a number because the text was empty.
      IllegalValueEvent illegalValueEvent = new IllegalValueEvent(this, minimum, maximum);
      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2)
      {
         if (listeners[i] ==
             (illegalValueListenerClass == null ?
              (illegalValueListenerClass =
               loadClass("com.ibm.jsdt.common.IllegalValueListener")) :
              illegalValueListenerClass))
         {
            ((IllegalValueListener) listeners[i + 1]).emptyValue(illegalValueEvent);
         }
      }

   }

   /**
    * Gets the AccessibleContext associated with this field.
    * A new AccessibleJSDTPositiveIntField instance is created if necessary.
    *
    * @return an AccessibleJSDTPositiveIntField that serves as the
    *         AccessibleContext of this field
    */
   public AccessibleContext getAccessibleContext()
   {
      if (accessibleContext == null)
      {
         // Created on first request and then reused, so setValue always finds a context to fire
         // its property change on.
         accessibleContext = new AccessibleJSDTPositiveIntField(this);
      }
      return accessibleContext;
   }

   /**
    * This class implements API to provide accessibility support
    * for JSDTPositiveIntField.  Most of the work is
    * inherited from JTextField.
    */

   protected static class AccessibleJSDTPositiveIntField
      extends AccessibleJTextField
      implements AccessibleValue
   {
      private final JSDTPositiveIntField positiveIntField;

      protected AccessibleJSDTPositiveIntField(JSDTPositiveIntField positiveIntField)
      {
         // Qualified super call: AccessibleJTextField is an inner class of JTextField and needs
         // the field as its enclosing instance.
         positiveIntField.super();
         this.positiveIntField = positiveIntField;
      }

      public AccessibleValue getAccessibleValue()
      {
         return this;
      }

      /**
       * Routed through setValue, so a value outside the range is rejected, reported and returns
       * false.
       */
      public boolean setCurrentAccessibleValue(Number n)
      {
         // since this field can contain only
         // integer values, only an Integer
         // can be set

         if (n instanceof Integer)
         {
            return positiveIntField.setValue(((Integer) n).intValue());
         }

         return false;
      }

      public Number getCurrentAccessibleValue()
      {
         return Integer.valueOf(String.valueOf(positiveIntField.getValue()));
      }

      public Number getMinimumAccessibleValue()
      {
         return Integer.valueOf(String.valueOf(positiveIntField.getMinimum()));
      }

      public Number getMaximumAccessibleValue()
      {
         return Integer.valueOf(String.valueOf(positiveIntField.getMaximum()));
      }

   }

   protected static class JSDTPositiveIntFieldDocument
      extends PlainDocument
   {
      private final JSDTPositiveIntField positiveIntField;

      protected JSDTPositiveIntFieldDocument(JSDTPositiveIntField positiveIntField)
      {
         this.positiveIntField = positiveIntField;
      }

      public void insertString(int offset, String string, AttributeSet as)
         throws BadLocationException
      {
         String workString = "";

         // Null or empty insertions are dropped outright.
         if (string == null || string.length() == 0)
         {
            return;
         }

         char[] numberArray = new char[string.length()];

         int numberArrayIndex = 0;

         for (int i = 0; i < string.length(); i++)
         {
            // A digit is kept only while the current text is shorter than the maximum's digit
            // count and the whole inserted string, non-digits included, still fits. With maximum
            // 100, typing "5" after "12" gives "125", but pasting "1234" into an empty field
            // inserts nothing.
            if (BeanUtils.isNumber(string.charAt(i)) && positiveIntField.getTextFieldText().length() < Integer.toString(positiveIntField.getMaximum()).length() && string.length() + positiveIntField.getTextFieldText().length() <= Integer.toString(positiveIntField.getMaximum()).length())
            {
               numberArray[numberArrayIndex] = string.charAt(i);
               numberArrayIndex++;
            }
         }

         // Only the accepted characters are inserted at the offset; if none passed, an empty
         // string is inserted, which changes nothing.
         super.insertString(offset, new String(numberArray, 0, numberArrayIndex), as);
      }

   }

   /**
    * Shared by every instance and filled on first use by whichever listener method runs first.
    */
   static Class illegalValueListenerClass;
   /**
    * Turns a missing class into a NoClassDefFoundError, so callers need not handle the checked
    * exception.
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   } // loadClass()
}
