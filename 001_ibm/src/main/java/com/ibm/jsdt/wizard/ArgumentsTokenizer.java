/*
 * Splits on whitespace, but a token starting with a double quote is joined by single spaces with
 * the following tokens until one ends with a quote; the quotes are kept. For example, a "b c" d
 * yields a, "b c" and d.
 */
package com.ibm.jsdt.wizard;

import java.util.StringTokenizer;

public class ArgumentsTokenizer extends StringTokenizer {

    private static final String copyright = "(C) Copyright Acme Systems 1999, 2003. ";

    public ArgumentsTokenizer(String arguments) {
        super(arguments);
    }

    public String nextToken() {

        StringBuffer answer = new StringBuffer();
        String nextToken1 = super.nextToken();

        boolean quoted = false;

        if (nextToken1.startsWith("\"")) {
            answer.append(nextToken1);
            quoted = true;
            // An unclosed quote runs out of tokens, and super.nextToken throws.
            while (!nextToken1.endsWith("\"")) {
                answer.append(" ");
                nextToken1 = super.nextToken();
                answer.append(nextToken1);
            }
        }

        if (!quoted) {
            answer.append(nextToken1);
        }

        return (new String(answer));

    }

}
