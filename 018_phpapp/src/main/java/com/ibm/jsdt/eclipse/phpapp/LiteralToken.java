package com.ibm.jsdt.eclipse.phpapp;

import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiteralToken extends ConfigurableValueImpl {
    /**
     * The UID for this Serializable class. Update this UID whenever the class is modified
     * such that it can no longer save/restore an instance that was created by an older version.
     */
    private static final long serialVersionUID = 6069858401661714075L;

    /** Copyright statement constant. */
    private static final String copyright = "(C) Copyright Sample Works 2007, 2009."; //$NON-NLS-1$

    /**
     * Controls quoting and escaping. BOOLEAN and NUMERIC keep the identity methods below.
     */
    public static enum TYPE {
        BOOLEAN,

        NUMERIC,

        SINGLE_QUOTE {
            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#render(java.lang.String)
             */
            @Override
            public String render(String value) {
                return new StringBuilder("\'").append(super.render(value)).append("\'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
            }

            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#escape(java.lang.String)
             */
            @Override
            public String escape(String value) {
                value = super.escape(value);
                // Backslashes are escaped before quotes; otherwise the backslash added for a quote
                // would be doubled. For example, it's becomes it\'s, and a\b becomes a\\b.
                value = value.replaceAll(Pattern.quote("\\"), Matcher.quoteReplacement("\\\\")); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replaceAll(Pattern.quote("\'"), Matcher.quoteReplacement("\\\'")); //$NON-NLS-1$ //$NON-NLS-2$
                return value;
            }

            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#unescape(java.lang.String)
             */
            @Override
            public String unescape(String value) {
                value = super.unescape(value);
                // Reverses escape in the opposite order, quotes first and then backslashes.
                value = value.replaceAll(Pattern.quote("\\\'"), Matcher.quoteReplacement("\'")); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replaceAll(Pattern.quote("\\\\"), Matcher.quoteReplacement("\\")); //$NON-NLS-1$ //$NON-NLS-2$
                return value;
            }
        },

        DOUBLE_QUOTE {
            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#render(java.lang.String)
             */
            @Override
            public String render(String value) {
                return new StringBuilder().append('\"')
                                          .append(super.render(value))
                                          .append('\"')
                                          .toString();
            }

            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#escape(java.lang.String)
             */
            @Override
            public String escape(String value) {
                value = super.escape(value);
                // A backslash is doubled unless it is followed by n, r or t, so those stay PHP
                // escapes. For example, "C:\dir" becomes "C:\\dir", while "a\nb" is kept. This
                // step runs first so the backslashes added below are not doubled again.
                value = value.replaceAll("\\\\(?![nrt])", Matcher.quoteReplacement("\\\\"));  //$NON-NLS-1$ //$NON-NLS-2$
                try {
                    StringBuffer newValue = new StringBuffer();
                    for (char c : value.toCharArray()) {
                        /*
                         * 0-19 (0x00-0x13) and 127-254 (0x7F-0xFE) are encoded in the \\xN format
                         */
                        if ((255 > c) && ((20 > c) || (126 < c))) {
                            newValue.append("\\x"); //$NON-NLS-1$
                            newValue.append(String.format("%02x", (int) c)); //$NON-NLS-1$
                        } else {
                            newValue.append(c);
                        }
                    }
                    value = newValue.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                value = value.replaceAll(Pattern.quote("$"), Matcher.quoteReplacement("\\$")); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replaceAll(Pattern.quote("\""), Matcher.quoteReplacement("\\\"")); //$NON-NLS-1$ //$NON-NLS-2$
                return value;
            }

            /*
             * (non-Javadoc)
             * @see com.ibm.jsdt.eclipse.phpapp.LiteralToken.TYPE#unescape(java.lang.String)
             */
            @Override
            public String unescape(String value) {
                value = super.unescape(value);
                Matcher matcher = ConfigFile.HEX.matcher(value);
                // The matcher is rebuilt after each replacement because value has changed. A fresh
                // find returns the earliest match, which is the text replaceFirst hits.
                while (matcher.find()) {
                    int character = Integer.parseInt(matcher.group(1), 16);
                    String string = String.valueOf((char) character);
                    value = value.replaceFirst(Pattern.quote(matcher.group()), Matcher.quoteReplacement(string));

                    matcher = ConfigFile.HEX.matcher(value);
                }
                matcher = ConfigFile.OCTAL.matcher(value);
                while (matcher.find()) {
                    int character = Integer.parseInt(matcher.group(1), 8);
                    String string = Character.toString((char) character);
                    value = value.replaceFirst(Pattern.quote(matcher.group()), Matcher.quoteReplacement(string));

                    matcher = ConfigFile.OCTAL.matcher(value);
                }
                // Backslashes are unescaped last, reversing the order used in escape.
                value = value.replaceAll(Pattern.quote("\\$"), Matcher.quoteReplacement("$")); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replaceAll(Pattern.quote("\\\""), Matcher.quoteReplacement("\"")); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replaceAll(Pattern.quote("\\\\"), Matcher.quoteReplacement("\\"));  //$NON-NLS-1$ //$NON-NLS-2$
                return value;
            }  
        };

        /**
         * Escape backslashes and quotes.
         * @param value current value to be transformed
         * @return escaped value
         */
        public String escape(String value) {
            return value;
        }

        /**
         * Unescape backslashes and quotes.
         * @param value current value to be transformed
         * @return unescaped value
         */
        public String unescape(String value) {
            return value;
        }

        /**
         * Render the token.
         * @param value current value
         * @return escaped value for inclusion within quotes
         */
        public String render(String value) {
            return value;
        }
    }

    /** Token type. */
    private TYPE type;

    /** Token position */
    private int line = -1;
    int start = -1;
    int end = -1;

    public LiteralToken() {
    }

    public LiteralToken(TYPE type, int line, int start) {
        this.type = type;
        this.line = line;
        this.start = start;
    }

    /**
     * @return token type
     */
    public TYPE getType() {
        return type;
    }

    /**
     * @return line number
     */
    public int getLine() {
        return line;
    }

    /**
     * @return start column
     */
    public int getStart() {
        return start;
    }

    /**
     * @return end column
     */
    public int getEnd() {
        return end;
    }

    /**
     * @return property key
     */
    public String getPropertyKey() {
        // Unique per line and start column. For example, line 12, start 5 gives "$$${12_5}", which
        // Configuration uses as the properties key.
        return new StringBuilder("$$${").append(line).append("_").append(start).append("}").toString();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    /**
     * @return file representation
     */
    public String toFile() { 
        // A deferred token writes its key instead of the value; the value goes to the properties
        // file under that key.
        if (getDefer()) {
            return type.render(getPropertyKey());
        } else {
            return type.render(type.escape(getValue()));
        }
    }

    /**
     * @return HTML representation
     */
    public String toHTML() { 
        return toHTML(false);
    }

    /**
     * @param isFoundations true to render the value even when it is deferred
     * @return HTML representation
     */
    public String toHTML(boolean isFoundations) { 
        if (isFoundations || !getDefer()) {
            return type.render(type.escape(getValue()));
        } else {
            // A deferred token is shown as ${text}. When the value is empty, the "variable_label"
            // data entry is used instead.
            String text = type.escape(getValue());
            if (text == null || text.length() == 0) {
                text = (String) getData().get("variable_label"); //$NON-NLS-1$
            }
            return type.render(new StringBuilder("${").append(text).append("}").toString());  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }

    public boolean isChanged() {
        // Changed when a user value is set or the token is deferred.
        return !(getUserValue() == null && !getDefer());
    }

    /**
     * Copy attributes from this to another token.
     * @param token the target LiteralToken
     */
    public void mergeInto(LiteralToken token) {
        // Type and position of the target stay as they are. Data entries of the target that the
        // source lacks are kept.
        token.setUserValue(getUserValue());
        token.setDefer(getDefer());
        token.setRequired(getRequired());
        token.getData().putAll(getData());
    }
}
