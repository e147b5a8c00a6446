package com.ibm.jsdt.support.log;

/**
 * A message for a Log: its severity (1 information, 2 success, 4 completion, 8 warning,
 * 16 error), a title key, a message key with its tokens, an optional details key with its tokens
 * and an optional exception. The keys are looked up in the message's bundle, or else in the Log's
 * default bundle. Built fluently,
 * for example new Msg(16).title("deployment_failed_title").message("server_not_created", name).
 */
public class Msg {
    private final int severity;
    private String bundle;
    private String titleKey;
    private String messageKey;
    private Object[] messageTokens;
    private String detailsKey;
    private Object[] detailsTokens;
    private Throwable exception;

    public Msg(int severity) {
        this.severity = severity;
    }

    public Msg bundle(String name) {
        bundle = name;
        return this;
    }

    public Msg title(String key) {
        titleKey = key;
        return this;
    }

    public Msg message(String key, Object... tokens) {
        messageKey = key;
        messageTokens = tokens;
        return this;
    }

    public Msg details(String key, Object... tokens) {
        detailsKey = key;
        detailsTokens = tokens;
        return this;
    }

    public Msg exception(Throwable e) {
        exception = e;
        return this;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * @return the bundle of the keys, or null for the Log's default bundle
     */
    public String getBundle() {
        return bundle;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public Object[] getMessageTokens() {
        return messageTokens;
    }

    public String getDetailsKey() {
        return detailsKey;
    }

    public Object[] getDetailsTokens() {
        return detailsTokens;
    }

    public Throwable getException() {
        return exception;
    }
}
