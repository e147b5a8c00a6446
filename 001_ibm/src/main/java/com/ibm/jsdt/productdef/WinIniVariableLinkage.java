/*
 * Ties a variable to a keyword inside a named section of a Windows INI-style file and supplies the
 * two parse states used to find and write its line.
 */
package com.ibm.jsdt.productdef;

import java.util.List;
import java.util.regex.Pattern;

public class WinIniVariableLinkage extends VariableLinkage
{
   private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
   private static final long serialVersionUID = -1058437365131604542L;

   public WinIniVariableLinkage(String value, String keyword, String filename )
   {
      super( value, keyword, filename );
   }
   public String getSectionName()
   {
      // Looks up a resource string whose key is built from the identifier and modifier, in the
      // form value_<identifier>_section<modifier>.
      return getResourceString("value_"+identifier+"_section"+getModifier());
   }
   public boolean shouldWriteVariable( List v, String filename )
   {
      // True only when the list and both file names are present and the file names match exactly,
      // case included.
      return (v != null) && (filename != null) && (this.filename != null) && filename.equals( this.filename );
   }
   public ParseState[] getParseStates()
   {
      ParseState[] parseStates = new ParseState[2]; 
      parseStates[0] = new ParseState();
      parseStates[1] = new ParseState();

      String sectionName = this.getSectionName();
      // The first state matches a "[section]" line with optional surrounding whitespace; its value
      // is that header preceded by a newline, with replace set to false.
      parseStates[0].goNext = Pattern.compile("\\s*\\["+ParseState.escape(sectionName)+"\\]\\s*");
      parseStates[0].value = new String( "\n[" + sectionName + "]" );
      parseStates[0].replace = false;

      String keyword = this.getKeyword();
      // The second state matches a line starting with the keyword and an equals sign, spaces
      // allowed, and finishes at the next bracketed header; its value is keyword=mapped value,
      // with replace set to true.
      parseStates[1].goNext = Pattern.compile("\\s*"+ParseState.escape(keyword)+"\\s*=.*");
      parseStates[1].finish = Pattern.compile("\\s*\\[.*\\]\\s*");
      parseStates[1].value = new String(getKeyword()+"="+getMappedValue());
      parseStates[1].replace = true;

      return parseStates;
   }
}
