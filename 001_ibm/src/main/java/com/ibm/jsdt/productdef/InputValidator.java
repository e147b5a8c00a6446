package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.Locale;

/**
 * The validator checks for the existence of certain substrings, characters, values, and ranges of numbers,
 * or not these.  If rules fail an error message is returned.  This can provide an error message when used in
 * the GUI or a rules message for displaying a basic primer of the rules for the input.
 * HTML tags are provided for formatting in the message label.
 */
public class InputValidator extends ValidationDataLoader implements CustomValidator, CustomValidationInformationProvider, Serializable
{
  private static final String copyright1 = "Licensed Materials - Property of Acme Systems. 5697-G21, 5724-A57 5724-J10";
  private static final String copyright2 = "(C) Copyright Acme Systems 2001, 2005. All Rights Reserved.";
  private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -7998305838530264429L;
  // Names of the checker methods run by validate; each must be public, take a String and return a String array
  private String[] checkers = {"checkValue","checkCharacters","checkSubstrings","checkPrefix","checkSuffix","checkRanges"};
  /**
   * Set by each failing checker and read by getErrorMessage to decide whether the failing values
   * are passed to the message ahead of the display name.
   */
  private boolean resourceParamaters = false;

  // Constructors
  public InputValidator()
  {
    super();
  }

  public InputValidator(String filename, String bundleBase)
  {
    super(filename, bundleBase);
  }

  /**
   * Does multiple checks and returns an error mesage on the first rule that fails
   * @param object - Should be a String object
   * @return String - Errror message
   */
  public String validate(Object object)
  {
    String errorMessage = null;
    String value = (String) object;
    // Empty input passes without any rule running. A null object throws NullPointerException here,
    // and anything other than a String throws ClassCastException on the cast above.
    if (value.equals("")) return errorMessage;
    setVariableConditions();
    // Checkers run in the order of the checkers array, and the first one that returns a non-null
    // array decides the message. A checker that throws is logged by runChecker and treated as
    // passing.
    for (int i=0; i<getCheckerMethods().length; i++)
    {
      String[] stringList = runChecker(getCheckerMethods()[i], value);
      if (stringList != null) return getErrorMessage(stringList);
    }
    return errorMessage;
  }

  private String getErrorMessage(String[] values)
  {
    String errorMessage = null;
    setResourceBundle();
    try
    {
      String[] strings = null;
      if (useResourceParamaters())
      {
        // The failing values come first and the display name last, so a message with one failing
        // value sees that value as argument 0 and the display name as argument 1.
        strings = new String[values.length+1];
        for (int i=0; i<values.length; i++) strings[i] = values[i];
        strings[values.length] = getDisplayName();
      }
      else
      {
        strings = new String[1];
        strings[0] = getDisplayName();
      }
      errorMessage = getResourceString(getBundleKey(), strings);
    }
    catch (Exception e)
    {
      // A failure while building the message falls back to the bundle key, so the input is still
      // reported as invalid.
      errorMessage = String.valueOf(getBundleKey());
    }
    return errorMessage;
  }

  ////////////////////////////////////////////////////////
  //// Methods to check for different valid conditions
  ////////////////////////////////////////////////////////

  /**
   * Check if the user input matches any of the entries in the appropriate value list.<br>
   * Key-value pairs take the following form:<br>
   *   key   = The value to check for<br>
   *   value = true - Search for the value in a case insensitive manner
   *           false  - Use a case sensitive search for the value<br>
   * The key "Valid" represents the list of valid values that can be entered by the user.<br>
   * The key "Invalid" represents the list of value that may not be entered by the user.<br>
   * Invalid values always take precedence over valid values.<br>
   * Some examples:<br>
   *   A valid value list of all the US states would be provided with the key "Valid".<br>
   *   An invalid value list consisting of state names reserved by the Feds words would be
   *   provided with the key "Invalid".  Examples might be Alabama or Alaska.
   * @parm value - The string containing the user input
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkValue(String value)
  {
    boolean isTrue = true;
    String[] results = new String[1];
    results[0] = value;

    // First make sure that a valid value was presented
    boolean result = false;
    // Valid values are the table fetched with "true" and invalid ones the table fetched with
    // "false".
    Iterator iterator = getValues(new Boolean(isTrue).toString()).keySet().iterator();
    // An empty valid table lets every value pass the first stage.
    result |= (!iterator.hasNext());
    while (iterator.hasNext()&&(!result))
    {
      // Loop through all the values seeing if any match
      String key = (String)iterator.next();
      // An entry's flag selects a case-insensitive match only when it reads "true" in any case;
      // any other text or null gives a case-sensitive match.
      if (new Boolean((String)getValues(new Boolean(isTrue).toString()).get(key)).booleanValue())
        result |= (key.equalsIgnoreCase(value));
      else
        result |= (key.equals(value));
    }
    if (!result)
    {
      // Set without parameters, so the message receives only the display name.
      setBundleKey("Missing_value", false);
      return results;
    }

    // Then make sure that an invalid value was NOT presented
    iterator = getValues(new Boolean(!isTrue).toString()).keySet().iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      if (new Boolean((String)getValues(new Boolean(!isTrue).toString()).get(key)).booleanValue())
        result &= (!key.equalsIgnoreCase(value));
      else
        result &= (!key.equals(value));
    }
    if (result) return null;

    setBundleKeyWithParamaters("Invalid_value");
    return results;
  }

  /**
   * Check if the user input contains only a valid set of characters.<br>
   * Key-value pairs take the following form:<br>
   *   key   = A list of character to check for.
   *           The character list specified in key will be searched in the entire
   *           string entered by the user to see if any matches exist.<br>
   *   value = true - Perform a case-insensive search on the values
   *           false  - Perform a case-sensitive search on the values<br>
   * The key "Valid" represents the list of valid values that can be entered by the user.<br>
   * The key "Invalid" represents the list of val character set that may not be entered by the user.<br>
   * Invalid values always take precedence over valid values.<br>
   * Some examples:<br>
   *   A valid value list of Alphabetic characters would be provided with the key "Valid".<br>
   *   An invalid value list of special characters would be provided with the key "Invalid".<br>
   * @parm value - The string containing the user input
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkCharacters(String value)
  {
    boolean isTrue = true;
    boolean toFirstCharacter = false; // Throw an error on the first illegal character, not list them all
    boolean result = false;
    String[] results = null;

    char[] strings = new char[value.length()];
    char[] chars = value.toCharArray();

    // First make sure that a valid value was presented
    Iterator iterator = getCharacterSets(new Boolean(isTrue).toString()).keySet().iterator();
    result |= (!iterator.hasNext());
    // Every character must appear in every valid set. The method returns at the first character
    // missing from a set, and that character is the single message parameter.
    while (iterator.hasNext()&&(!result))
    {
      // Loop through all the values seeing if any match
      String charSet = (String)iterator.next();
      if (new Boolean((String)getCharacterSets(new Boolean(isTrue).toString()).get(charSet)).booleanValue())
      {
        // Case-Insensitive
        for (int j=0; j<chars.length; j++)
        {
          results = checkCharacter(chars[j], charSet, isTrue, true);
          if (results != null)
          {
            setBundleKeyWithParamaters("Invalid_character");
            return results;
          }
        }
      }
      else
      {
        // Case-Sensitive
        for (int j=0; j<chars.length; j++)
        {
          results = checkCharacter(chars[j], charSet, isTrue, false);
          if (results != null)
          {
            setBundleKeyWithParamaters("Invalid_character");
            return results;
          }
        }
      }
    }

    // Then make sure that an invalid value was NOT presented
    iterator = getCharacterSets(new Boolean(!isTrue).toString()).keySet().iterator();
    while (iterator.hasNext())
    {
      String charSet = (String)iterator.next();
      if (new Boolean((String)getCharacterSets(new Boolean(!isTrue).toString()).get(charSet)).booleanValue())
      {
        // Case-Insensitive
        for (int j=0; j<chars.length; j++)
        {
          results = checkCharacter(chars[j], charSet, !isTrue, true);
          if (results != null)
          {
            setBundleKeyWithParamaters("Invalid_character");
            return results;
          }
        }
      }
      else
      {
        // Case-Sensitive
        for (int j=0; j<chars.length; j++)
        {
          results = checkCharacter(chars[j], charSet, !isTrue, false);
          if (results != null)
          {
            setBundleKeyWithParamaters("Invalid_character");
            return results;
          }
        }
      }
    }

    // Null here means no set rejected a character, including when no sets are defined.
    return results;
  }

  /**
   * When isTrue is true the character must be in charSet, otherwise it must not be. Returns the
   * character as a one-element array when the rule fails, else null.
   */
  public String[] checkCharacter(char character, String charSet, boolean isTrue, boolean lowerAndUpperCase)
  {
    String[] strings = new String[1];
    strings[0] = (new Character(character)).toString();
    // For case-insensitive sets both case forms are searched, so "aB" becomes "abAB" and matches
    // 'a', 'A', 'b' and 'B'.
    if (lowerAndUpperCase) charSet = new StringBuffer().append(charSet.toLowerCase()).append(charSet.toUpperCase()).toString();
    if (isTrue)
    {
      // Character MUST be within the set of characters to pass
      return (charSet.indexOf(strings[0]) != -1) ? null : strings;
    }
    else
    {
      // Character MUST NOT be within the set of characters to pass
      return (charSet.indexOf(strings[0]) == -1) ? null : strings;
    }
  }

  /**
   * Check if the user input contains only a valid list of substrings.<br>
   * Key-value pairs take the following form:<br>
   *   key   = A list of substrings that the input should contain
   *           If this substring exists anywhere in the input string the rule will pass.<br>
   *   value = true - Perform a case-insensive search on the values
   *           false  - Perform a case-sensitive search on the values<br>
   * The key "Valid" represents the list of substrings that may be contained within valid user input.<br>
   * The key "Invalid" represents the list of substrings that may NOT be contained within valid user input.<br>
   * Some examples:<br>
   *   A valid value of ".com" or ".gov" may be provided with the key "Valid".<br>
   *   An invalid substring list consisting of state names reserved by the Feds words would be
   *   provided with the key "Invalid".  Examples might be Alabama or Alaska.
   * @parm value - The string containing the user input, never null
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkSubstrings(String value)
  {
    boolean isTrue = true;
    boolean result = false;
    String[] strings = new String[1];
    // The slot stays "" until an entry is read; on failure it names the last entry compared.
    strings[0] = "";
    String valueL = value.toLowerCase();

    // First make sure that the correct substring was present
    Iterator iterator = getSubstrings(new Boolean(isTrue).toString()).keySet().iterator();
    result |= (!iterator.hasNext());
    while (iterator.hasNext()&&(!result))
    {
      // Loop through all the values seeing if any match
      strings[0] = (String)iterator.next();
      String stringL = strings[0].toLowerCase();
      if (new Boolean((String)getSubstrings(new Boolean(isTrue).toString()).get(strings[0])).booleanValue())
        result |= (valueL.indexOf(stringL) != -1);
      else
        result |= (value.indexOf(strings[0]) != -1);
    }
    if (!result)
    {
      // Set without parameters, so the substring left in strings is not shown.
      setBundleKey("Missing_substring", false);
      return strings;
    }

    // Then make sure that an invalid value was NOT present
    iterator = getSubstrings(new Boolean(!isTrue).toString()).keySet().iterator();
    // Stops at the first invalid substring found, so strings[0] names it.
    while (iterator.hasNext()&&result)
    {
      strings[0] = (String)iterator.next();
      String stringL = strings[0].toLowerCase();
      if (new Boolean((String)getSubstrings(new Boolean(!isTrue).toString()).get(strings[0])).booleanValue())
        result &= (valueL.indexOf(stringL) == -1);
      else
        result &= (value.indexOf(strings[0]) == -1);
    }
    if (result) return null;

    setBundleKeyWithParamaters("Invalid_substring");
    return strings;
  }

  /**
   * Check if the user input contains only a valid prefix.<br>
   * Key-value pairs take the following form:<br>
   *   key   = A list of prefixes that the input should start with
   *           If the input string starts with this prefix the rule will pass.<br>
   *   value = true - Perform a case-insensive search on the values
   *           false  - Perform a case-sensitive search on the values<br>
   * The key "Valid" represents the list of prefixed that may be contained within valid user input.<br>
   * The key "Invalid" represents the list of prefixes that may NOT be contained within valid user input.<br>
   * Invalid values always take precedence over valid values.<br>
   * Some examples:<br>
   *   A valid value of "U" or "U.S." may be provided with the key "Valid".<br>
   * @parm value - The string containing the user input
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkPrefix(String value)
  {
    boolean isTrue = true;
    boolean result = false;
    String prefix = "";
    String valueL = value.toLowerCase();
    String[] results = new String[1];
    results[0] = value;

    // Must contain at least one of the prefixes
    Iterator iterator = getPrefixes(new Boolean(isTrue).toString()).keySet().iterator();
    result |= (!iterator.hasNext());
    while (iterator.hasNext()&&(!result))
    {
      prefix = (String)iterator.next();
      String prefixL = prefix.toLowerCase();
      if (new Boolean((String)getPrefixes(new Boolean(isTrue).toString()).get(prefix)).booleanValue())
        result |= valueL.startsWith(prefixL);
      else
        result |= value.startsWith(prefix);
    }
    if (!result)
    {
      // Set without parameters, so the message receives only the display name.
      setBundleKey("Missing_prefix", false);
      return results;
    }

    // Must also NOT contain any of the invalid prefixes
    iterator = getPrefixes(new Boolean(!isTrue).toString()).keySet().iterator();
    // Stops at the first invalid prefix matched, so prefix holds it for the message.
    while (iterator.hasNext()&&result)
    {
      prefix = (String)iterator.next();
      String prefixL = prefix.toLowerCase();
      if (new Boolean((String)getPrefixes(new Boolean(!isTrue).toString()).get(prefix)).booleanValue())
        result &= (!valueL.startsWith(prefixL));
      else
        result &= (!value.startsWith(prefix));
    }
    if (result) return null;

    setBundleKeyWithParamaters("Invalid_prefix");
    // The parameter is the matched invalid prefix, not the input.
    results[0] = prefix;
    return results;
  }

  /**
   * Check if the user input contains only a valid suffix.<br>
   * Key-value pairs take the following form:<br>
   *   key   = A list of suffixes that the input should end with
   *           If the input string ends with this suffix the rule will pass.<br>
   *   value = true - Perform a case-insensive search on the values
   *           false  - Perform a case-sensitive search on the values<br>
   * The key "Valid" represents the list of suffixes that may be contained within valid user input.<br>
   * The key "Invalid" represents the list of suffixes that may NOT be contained within valid user input.<br>
   * Invalid values always take precedence over valid values.<br>
   * Some examples:<br>
   *   A valid value of ".com" or ".gov" may be provided with the key "Valid".<br>
   * @parm value - The string containing the user input
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkSuffix(String value)
  {
    boolean isTrue = true;
    boolean result = false;
    String suffix = "";
    String valueL = value.toLowerCase();
    String[] results = new String[1];
    results[0] = value;

    // Must contain at least one of the suffixes
    Iterator iterator = getSuffixes(new Boolean(isTrue).toString()).keySet().iterator();
    result |= (!iterator.hasNext());
    while (iterator.hasNext()&&(!result))
    {
      suffix = (String)iterator.next();
      String suffixL = suffix.toLowerCase();
      if (new Boolean((String)getSuffixes(new Boolean(isTrue).toString()).get(suffix)).booleanValue())
        result |= valueL.endsWith(suffixL);
      else
        result |= value.endsWith(suffix);
    }
    if (!result)
    {
      // Set without parameters, so the message receives only the display name.
      setBundleKey("Missing_suffix", false);
      return results;
    }

    // Must also NOT contain any of the invalid suffixes
    iterator = getSuffixes(new Boolean(!isTrue).toString()).keySet().iterator();
    // Stops at the first invalid suffix matched, so suffix holds it for the message.
    while (iterator.hasNext()&&result)
    {
      suffix = (String)iterator.next();
      String suffixL = suffix.toLowerCase();
      if (new Boolean((String)getSuffixes(new Boolean(!isTrue).toString()).get(suffix)).booleanValue())
        result &= (!valueL.endsWith(suffixL));
      else
        result &= (!value.endsWith(suffix));
    }
    if (result) return null;

    setBundleKeyWithParamaters("Invalid_suffix");
    // The parameter is the matched invalid suffix, not the input.
    results[0] = suffix;
    return results;
  }

  /**
   * Make sure that the number that was entered is the same format as the range that was entered.<br>
   * For example, if the range is 2.25 to 3.25 then the number must be a decimal and be to two places.<br>
   * The number must also be a valid number.<br>
   * @parm value - The number entered by the user
   * @return String - The valid number in the correct format
   */
  private String formatNumber(String value)
  {
    String formattedNumber = value;
    try {
      int index = value.indexOf('.');
      // Text without a '.' is returned unchanged, spaces included, for example "2 ".
      if (index >= 0)
      {
        // Counts the digits after the first '.', so "2.50" keeps two places and formats as "2.50"
        // rather than "2.5".
        int fractionValue = value.length()-index-1;
        // Parsed with the US locale, so '.' is always read as the decimal separator.
        Number number = NumberFormat.getInstance(Locale.US).parse(value);
        // Formatting uses the default locale, so "2.50" becomes "2,50" under a locale with a
        // decimal comma.
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(fractionValue);
        // Without grouping, "1234.5" stays "1234.5" instead of "1,234.5".
        format.setGroupingUsed(false);
        // Keeps the separator when there are no fraction digits, so "3." still formats as "3.".
        if (format instanceof DecimalFormat)
        {
          ((DecimalFormat)format).setDecimalSeparatorAlwaysShown(true);
        }
        formattedNumber = format.format(number);
      }
    }
    catch (ParseException e)
    {
      formattedNumber = value;
    }
    return formattedNumber;
  }

  /**
   * Check if the number that was entered is in the interval of the keys or outside the interval
   * of the keys.<br>
   * Key-value pairs take the following form:<br>
   *   key   = A range of discontinuous numbers that the input should end up.
   *           For example, a valid range would be  "1 to 3", and invalid range would be "2 to 5".
   *           the range is inclusive of the numbers.  If a number is at the end of the range
   *           such as "2 to 5" and the number is "2", it passes.
   *           The keyword "to" must be used to signify a range, this cannot be changed.
   *           Negative numbers are valid.<br>
   *   value = true - Disregard
   *           false  - Disregard<br>
   * The key "Valid" represents the ranges the number must fall within.<br>
   * The key "Invalid" represents the ranges the number must not fall within.<br>
   * Invalid values always take precedence over valid values.<br>
   * @parm value - The string containing the user input
   * @return String[] - The invalid user input to the user or null if the values are valid<br>
   */
  public String[] checkRanges(String value)
  {
    boolean isTrue = true;
    String numberString = "";
    // Ranges are split at the first lowercase "to" in the key.
    String checkTo = "to";
    int isToLength = checkTo.length();
    // The input is trimmed before parsing, so "  3 " is read as 3.
    String numberStringTrimmed = value.trim().toLowerCase();
    Iterator iterator = getRanges(new Boolean(isTrue).toString()).keySet().iterator();

    // Make sure that a valid value is present
    String[] numberStrings = new String[2];
    Number number;
    float floatLowerNumber;
    float floatUpperNumber;
    float floatNumber;
    boolean inRange = !iterator.hasNext();
    while(iterator.hasNext() && !inRange)
    {
      numberString = (String)iterator.next(); // 2 to 4
      int indexTo = numberString.indexOf(checkTo);
      if (indexTo == -1) return null;

      // The setBundleKey should be in the catch because should NEVER happen and we want to catch the error
      try {
        // First check that the numbers were entered correctly
        numberStrings[0] = formatNumber(numberString.substring(0, indexTo));
        numberStrings[0] = numberStrings[0].trim();
        numberStrings[1] = formatNumber(numberString.substring(indexTo+isToLength));
        numberStrings[1] = numberStrings[1].trim();
        // Float.parseFloat ignores surrounding spaces, so both sides of "2 to 4" parse, and
        // negative bounds such as "-5 to -1" work.
        floatLowerNumber = Float.parseFloat(numberString.substring(0, indexTo));
        floatUpperNumber = Float.parseFloat(numberString.substring(indexTo+isToLength));
        floatNumber = Float.parseFloat(Character.toString(numberStringTrimmed.charAt(numberStringTrimmed.length()-1)));
        // The input is parsed with the default-locale NumberFormat, which reads only the leading
        // number and stops at the first character it cannot use.
        number = NumberFormat.getInstance().parse(numberStringTrimmed);
        floatNumber = number.floatValue();
      }
      catch (Exception e)
      {
        setBundleKeyWithParamaters("Invalid_value");
        return numberStrings;
      }
      // Then make sure that the number was in correct range
      if ((floatNumber>=floatLowerNumber)&&(floatNumber<=floatUpperNumber)) inRange = true;
    }
    if (!inRange)
    {
      // The parameters are the formatted bounds, for example {"2.25", "3.25"}.
      setBundleKeyWithParamaters("Invalid_outside_range");
      return numberStrings;
    }

    // Make sure that an invalid value was NOT presented
    iterator = getRanges(new Boolean(!isTrue).toString()).keySet().iterator();
    while (iterator.hasNext())
    {
      numberString = (String)iterator.next();
      int indexTo = numberString.indexOf(checkTo);
      if (indexTo == -1) return null;

      // The setBundleKey should be in the catch because should NEVER happen and we want to catch the error
      try {
        // First check that the numbers were entered correctly
        numberStrings[0] = formatNumber(numberString.substring(0, indexTo));
        numberStrings[0] = numberStrings[0].trim();
        numberStrings[1] = formatNumber(numberString.substring(indexTo+isToLength));
        numberStrings[1] = numberStrings[1].trim();
        floatLowerNumber = Float.parseFloat(numberString.substring(0, indexTo));
        floatUpperNumber = Float.parseFloat(numberString.substring(indexTo+isToLength));
        floatNumber = Float.parseFloat(Character.toString(numberStringTrimmed.charAt(numberStringTrimmed.length()-1)));
        number = NumberFormat.getInstance().parse(numberStringTrimmed);
        floatNumber = number.floatValue();
      }
      catch (Exception e)
      {
        setBundleKeyWithParamaters("Invalid_value");
        return numberStrings;
      }
      // Then make sure that the number was in wrong range
      if ((floatNumber>=floatLowerNumber)&&(floatNumber<=floatUpperNumber))
      {
        setBundleKeyWithParamaters("Invalid_inside_range");
        return numberStrings;
      }
    }
    return null;
  }

  public String[] runChecker(String methodName, String value)
  {
    // A null method name counts as a passing rule.
    if (methodName == null) return null;
    Class thisClass = this.getClass();
    Method method = null;

    try {
      method = thisClass.getMethod(methodName, new Class[]{String.class});
      // The checker is found by reflection as a public method taking one String, so a checker that
      // is private, renamed or has another signature is never run; the lookup failure is logged
      // and the rule counts as passed.
      return (String[]) method.invoke(this, new String[]{value});
    }
    catch (Exception e)
    {
      String fullClassPath = toString();
      // This relies on the default Object.toString form, class name then "@" then hash, and keeps
      // only the class name.
      String className = fullClassPath.substring(0, fullClassPath.lastIndexOf("@"));
      JSDTMessageLogger.logMessage(5, true, true, e, new StringBuffer().append(method).append(",").append(className).toString());
    }
    return null;
  }

  ////////////////////////////////////////////////////////
  //// End of the Validation Rules
  ////////////////////////////////////////////////////////

  private String[] getCheckerMethods()
  {
    return checkers;
  }

  private void setBundleKeyWithParamaters(String bundleKey)
  {
    setBundleKey(bundleKey, true);
  }

  /**
   * Each failing checker sets the key and the parameter flag together, so the flag from an earlier
   * failure never pairs with a later key.
   */
  private void setBundleKey(String bundleKey, boolean useParameters)
  {
    setResourceParamaters(useParameters);
    setBundleKey(bundleKey);
  }

  private void setResourceParamaters(boolean resourceParamaters)
  {
    this.resourceParamaters = resourceParamaters;
  }

  private boolean useResourceParamaters()
  {
    return resourceParamaters;
  }

  public static void main(String[] args)
  {
  }

  /**
   * Every checker runs here as a side effect, so after this call the bundle key and parameter flag
   * hold whatever the last failing checker set, not the result of validate.
   */
  public String getValidationRulesMessage(Object object)
  {
    setVariableConditions();
    String value = (String) object;
    String message = null;
    StringBuffer buffer = new StringBuffer();

    // Sections appear in this fixed order, which differs from the order the checkers run in
    // validate.
    buffer.append(getPrefixMessage(value));
    buffer.append(getSuffixMessage(value));
    buffer.append(getSubstringMessage(value));
    buffer.append(getCharacterMessage(value));
    buffer.append(getRangeMessage(value));
    buffer.append(getValueMessage(value));
    // Returns null rather than an empty string when no rule has any entry.
    if (buffer.length() > 0)
    {
      message = buffer.toString();
    }

    return message;
  }

  private StringBuffer getValueMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      // With null input no rule is checked, valid stays false, and every listed entry is
      // highlighted.
      valid = (checkValue(value) == null) ? true : false;
    }
    String validValues = setToStringList(getValues("true").keySet().iterator());
    if (validValues.length() > 0)
    {
      // The valid and invalid lists share one highlight flag, taken from the result of the whole
      // check.
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Valid Values", validValues)));
      message.append("<br><br>");
    }
    String invalidValues = setToStringList(getValues("false").keySet().iterator());
    if (invalidValues.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Invalid Values", invalidValues)));
      message.append("<br><br>");
    }
    return message;
  }

  private StringBuffer getRangeMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      valid = (checkRanges(value) == null) ? true : false;
    }
    Iterator iterator = getRanges("true").keySet().iterator();
    String checkTo = "to";
    int isToLength = checkTo.length();
    while (iterator.hasNext())
    {
      String numberString = (String)iterator.next();
      int indexTo = numberString.indexOf(checkTo);
      // Listing stops at the first range without "to", so later ranges are not shown. Only ranges
      // from the "true" table are listed.
      if (indexTo == -1) break;
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Range of values", new String[]{formatNumber(numberString.substring(0, indexTo)), formatNumber(numberString.substring(indexTo+isToLength))})));
      message.append("<br><br>");
    }

    return message;
  }

  private StringBuffer getCharacterMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      valid = (checkCharacters(value) == null) ? true : false;
    }
    String validCharacters = setToStringList(getCharacterSets("true").keySet().iterator());
    if (validCharacters.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Valid Characters", validCharacters)));
      message.append("<br><br>");
    }
    String invalidCharacters = setToStringList(getCharacterSets("false").keySet().iterator());
    if (invalidCharacters.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Invalid Characters", invalidCharacters)));
      message.append("<br><br>");
    }
    return message;
  }

  private StringBuffer getSubstringMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      valid = (checkSubstrings(value) == null) ? true : false;
    }
    String validSubstrings = setToStringList(getSubstrings("true").keySet().iterator());
    if (validSubstrings.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Valid Substrings", validSubstrings)));
      message.append("<br><br>");
    }
    String invalidSubstrings = setToStringList(getSubstrings("false").keySet().iterator());
    if (invalidSubstrings.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Invalid Substrings", invalidSubstrings)));
      message.append("<br><br>");
    }
    return message;
  }

  private StringBuffer getSuffixMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      valid = (checkSuffix(value) == null) ? true : false;
    }
    String validSuffixes = setToStringList(getSuffixes("true").keySet().iterator());
    if (validSuffixes.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Valid Suffixes", validSuffixes)));
      message.append("<br><br>");
    }
    String invalidSuffixes = setToStringList(getSuffixes("false").keySet().iterator());
    if (invalidSuffixes.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Invalid Suffixes", invalidSuffixes)));
      message.append("<br><br>");
    }
    return message;
  }

  /**
   * Joins entries with single spaces and no trailing space, so {"a", "b"} gives "a b" and an empty
   * iterator gives "".
   */
  private String setToStringList(Iterator iterator)
  {
    StringBuffer list = new StringBuffer();
    while (iterator.hasNext())
    {
      list.append((String)iterator.next());
      if (iterator.hasNext())
      {
        list.append(" ");
      }
    }
    return list.toString();
  }

  private StringBuffer getPrefixMessage(String value)
  {
    StringBuffer message = new StringBuffer();
    boolean valid = false;
    if (value != null)
    {
      valid = (checkPrefix(value) == null) ? true : false;
    }
    String validPrefixes = setToStringList(getPrefixes("true").keySet().iterator());
    if (validPrefixes.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Valid Prefixes", validPrefixes)));
      message.append("<br><br>");
    }
    String invalidPrefixes = setToStringList(getPrefixes("false").keySet().iterator());
    if (invalidPrefixes.length() > 0)
    {
      message.append(getHighlightedMessage(!valid, getResourceString("Valid Information Invalid Prefixes", invalidPrefixes)));
      message.append("<br><br>");
    }
    return message;
  }

  /**
   * Failed rules are wrapped in strong tags so the HTML label shows them in bold.
   */
  private String getHighlightedMessage(boolean useHTMLHighlighting, String value)
  {
    StringBuffer message = new StringBuffer();
    if (useHTMLHighlighting)
    {
      message.append("<strong>");
    }
    message.append(value);
    if (useHTMLHighlighting)
    {
      message.append("</strong>");
    }
    return message.toString();
  }

}
