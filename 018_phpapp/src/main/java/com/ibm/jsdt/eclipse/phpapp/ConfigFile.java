package com.ibm.jsdt.eclipse.phpapp;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A PHP configuration file of a PHP application: its text, and the literals of its PHP code (quoted
 * strings, numbers, true and false) as LiteralTokens, one list per line. The user marks literals as
 * deferred (their values then come from the deployment's properties file) or gives them other
 * values; getFileContent() writes the file with those changes.
 */
public class ConfigFile implements Serializable {

    private static final long serialVersionUID = 4127520833374016395L;

    /** A "\xHH" escape of a double-quoted PHP string; group(1) is the hex digits. */
    public static final Pattern HEX = Pattern.compile("\\\\x([0-9A-Fa-f]{1,2})"); //$NON-NLS-1$

    /** A "\ooo" escape of a double-quoted PHP string; group(1) is the octal digits. */
    public static final Pattern OCTAL = Pattern.compile("\\\\([0-7]{1,3})"); //$NON-NLS-1$

    /** A number of PHP code: hexadecimal, or decimal with an optional fraction and exponent. */
    private static final Pattern NUMBER = Pattern.compile("0[xX][0-9A-Fa-f]+|(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?"); //$NON-NLS-1$

    /** The link of a token in toHTML(), "token:<line>_<start>". */
    private static final Pattern LINK = Pattern.compile("token:(\\d+)_(\\d+)"); //$NON-NLS-1$

    private File file;

    /** The lines of the file, each with its line separator. */
    private List<String> lines = new ArrayList<String>();

    /** The literals of each line, by line (line n is index n - 1). */
    private List<List<LiteralToken>> tokens = new ArrayList<List<LiteralToken>>();

    public ConfigFile() {
    }

    /**
     * Reads the file (in the platform's encoding) and finds the literals of its PHP code: the text
     * between "&lt;?php" (or "&lt;?") and "?&gt;", less comments. A literal that spans lines is
     * not a token.
     */
    public void load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset());
        this.file = file;
        lines = new ArrayList<String>();
        tokens = new ArrayList<List<LiteralToken>>();
        Matcher lineMatcher = Pattern.compile("[^\\r\\n]*(\\r\\n|\\r|\\n|$)").matcher(text); //$NON-NLS-1$
        while (lineMatcher.find() && (lineMatcher.end() > lineMatcher.start())) {
            lines.add(lineMatcher.group());
            tokens.add(new ArrayList<LiteralToken>());
        }

        boolean php = false;
        int line = 0;
        int lineStart = 0;
        int i = 0;
        while (i < text.length()) {
            while ((line + 1 < lines.size()) && (i >= lineStart + lines.get(line).length())) {
                lineStart += lines.get(line++).length();
            }
            char c = text.charAt(i);
            if (!php) {
                if (text.startsWith("<?", i)) { //$NON-NLS-1$
                    php = true;
                    i += text.regionMatches(true, i, "<?php", 0, 5) ? 5 : 2; //$NON-NLS-1$
                } else {
                    i++;
                }
            } else if (text.startsWith("?>", i)) { //$NON-NLS-1$
                php = false;
                i += 2;
            } else if ((c == '#') || text.startsWith("//", i)) { //$NON-NLS-1$
                i = skipLineComment(text, i);
            } else if (text.startsWith("/*", i)) { //$NON-NLS-1$
                int end = text.indexOf("*/", i + 2); //$NON-NLS-1$
                i = (end < 0) ? text.length() : end + 2;
            } else if ((c == '\'') || (c == '"')) {
                int end = findClosingQuote(text, i);
                if (end < 0) {
                    break;
                }
                String raw = text.substring(i + 1, end);
                if (raw.indexOf('\n') < 0 && raw.indexOf('\r') < 0) {
                    addToken((c == '\'') ? LiteralToken.TYPE.SINGLE_QUOTE : LiteralToken.TYPE.DOUBLE_QUOTE, line, i - lineStart, end + 1 - lineStart, raw);
                }
                i = end + 1;
            } else if (Character.isJavaIdentifierStart(c)) {
                int end = i;
                while ((end < text.length()) && Character.isJavaIdentifierPart(text.charAt(end))) {
                    end++;
                }
                String word = text.substring(i, end);
                if ((word.equalsIgnoreCase("true") || word.equalsIgnoreCase("false")) && !isMemberOrVariable(text, i)) { //$NON-NLS-1$ //$NON-NLS-2$
                    addToken(LiteralToken.TYPE.BOOLEAN, line, i - lineStart, end - lineStart, word);
                }
                i = end;
            } else {
                Matcher number = NUMBER.matcher(text).region(i, text.length());
                if (number.lookingAt()) {
                    addToken(LiteralToken.TYPE.NUMERIC, line, i - lineStart, number.end() - lineStart, number.group());
                    i = number.end();
                } else {
                    i++;
                }
            }
        }
    }

    /** @return the index after a "#" or "//" comment, which ends at the line's end or at "?&gt;" */
    private static int skipLineComment(String text, int i) {
        while ((i < text.length()) && (text.charAt(i) != '\n') && (text.charAt(i) != '\r') && !text.startsWith("?>", i)) { //$NON-NLS-1$
            i++;
        }
        return i;
    }

    /** @return the index of the quote that closes the string opened at start, or -1 */
    private static int findClosingQuote(String text, int start) {
        char quote = text.charAt(start);
        for (int i = start + 1; i < text.length(); i++) {
            if (text.charAt(i) == '\\') {
                i++;
            } else if (text.charAt(i) == quote) {
                return i;
            }
        }
        return -1;
    }

    /** @return true when the word at i is a variable ($name) or a member (->name, ::name) */
    private static boolean isMemberOrVariable(String text, int i) {
        return ((i > 0) && (text.charAt(i - 1) == '$')) || ((i > 1) && (text.startsWith("->", i - 2) || text.startsWith("::", i - 2))); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private void addToken(LiteralToken.TYPE type, int line, int start, int end, String text) {
        LiteralToken token = new LiteralToken(type, line + 1, start);
        token.end = end;
        token.setConfigValue(type.unescape(text));
        tokens.get(line).add(token);
    }

    /** @return the file last loaded, or null */
    public File getFile() {
        return file;
    }

    /** @return the literals of each line, one list per line */
    public List<List<LiteralToken>> getTokens() {
        return tokens;
    }

    /**
     * @param browserLocation a location the browser of toHTML() goes to
     * @return the token whose link that is, or null
     */
    public LiteralToken getToken(String browserLocation) {
        Matcher link = LINK.matcher((browserLocation == null) ? "" : browserLocation); //$NON-NLS-1$
        if (link.find()) {
            int line = Integer.parseInt(link.group(1));
            int start = Integer.parseInt(link.group(2));
            if ((line >= 1) && (line <= tokens.size())) {
                for (LiteralToken token : tokens.get(line - 1)) {
                    if (token.getStart() == start) {
                        return token;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The file as an HTML page: its text, with a link on each literal (shown in bold when the user
     * changed or deferred it).
     *
     * @param javascript script for the page's head
     * @param isFoundations true to show deferred values rather than their variables
     */
    public String toHTML(String javascript, boolean isFoundations) {
        StringBuilder html = new StringBuilder("<html><head><script type=\"text/javascript\">\n"); //$NON-NLS-1$
        html.append((javascript == null) ? "" : javascript); //$NON-NLS-1$
        html.append("</script></head><body><pre>"); //$NON-NLS-1$
        for (int line = 0; line < lines.size(); line++) {
            String text = lines.get(line);
            int done = 0;
            for (LiteralToken token : tokens.get(line)) {
                html.append(escapeHTML(text.substring(done, token.getStart())));
                html.append("<a href=\"token:").append(line + 1).append('_').append(token.getStart()).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$
                html.append(token.isChanged() ? "<b>" : "").append(escapeHTML(token.toHTML(isFoundations))).append(token.isChanged() ? "</b>" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                html.append("</a>"); //$NON-NLS-1$
                done = token.getEnd();
            }
            html.append(escapeHTML(text.substring(done)));
        }
        return html.append("</pre></body></html>").toString(); //$NON-NLS-1$
    }

    private static String escapeHTML(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }

    /**
     * Copies the user's settings of each token into the token of the other file at the same place,
     * where that is a literal of the same type.
     */
    public void mergeInto(ConfigFile other) {
        for (List<LiteralToken> lineTokens : tokens) {
            for (LiteralToken token : lineTokens) {
                if (token.getLine() <= other.tokens.size()) {
                    for (LiteralToken otherToken : other.tokens.get(token.getLine() - 1)) {
                        if ((otherToken.getStart() == token.getStart()) && (otherToken.getType() == token.getType())) {
                            token.mergeInto(otherToken);
                        }
                    }
                }
            }
        }
    }

    /**
     * @return the text of the file with each changed token written as token.toFile(): a deferred
     *         token as its property key, another changed one as its new value
     */
    public String getFileContent() {
        StringBuilder content = new StringBuilder();
        for (int line = 0; line < lines.size(); line++) {
            String text = lines.get(line);
            int done = 0;
            for (LiteralToken token : tokens.get(line)) {
                if (token.isChanged()) {
                    content.append(text, done, token.getStart()).append(token.toFile());
                    done = token.getEnd();
                }
            }
            content.append(text.substring(done));
        }
        return content.toString();
    }
}
