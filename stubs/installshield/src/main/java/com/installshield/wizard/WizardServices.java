/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.swing.SwingWizardUI;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * The services of a wizard, by name ("fileService", "productService", "registryService" ...), and
 * the resolver of the expressions bean properties may hold:
 * $L(bundle,key[,arg...]) localized text, $P(property) product property, $W(beanId.property) wizard
 * bean property, $J(name) Java system property, $D(temp|home) directory, $N(path) native path.
 * Expressions nest; an expression that cannot be resolved stays as written.
 */
public class WizardServices {

    private static final Pattern EXPRESSION = Pattern.compile("\\$([A-Z])\\(([^()]*)\\)");
    private final Wizard wizard;
    private final Map<String, Object> services = new HashMap<String, Object>();

    WizardServices(Wizard wizard) {
        this.wizard = wizard;
    }

    public void putService(String name, Object service) {
        services.put(name, service);
    }

    public Object getService(String name) throws ServiceException {
        Object service = services.get(name);
        if (service == null) {
            throw new ServiceException("service not available: " + name);
        }
        return service;
    }

    public String resolveString(String text) {
        String before = null;
        // Innermost expressions first, until nothing more resolves.
        while (text != null && !text.equals(before)) {
            before = text;
            Matcher m = EXPRESSION.matcher(text);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                String value = resolve(m.group(1).charAt(0), m.group(2).trim());
                m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
            }
            m.appendTail(out);
            text = out.toString();
        }
        return text;
    }

    private String resolve(char kind, String arg) {
        switch (kind) {
        case 'L':
            String[] parts = arg.split(",");
            String[] args = new String[parts.length - (parts.length > 1 ? 2 : 1)];
            for (int i = 0; i < args.length; i++) {
                args[i] = parts[i + 2].trim();
            }
            return parts.length < 2 ? null : LocalizedStringResolver.resolve(parts[0].trim(), parts[1].trim(), args);
        case 'P':
            try {
                Object value = ((ProductService) getService("productService")).getProductBeanProperty("/product.xml", null, arg);
                return value != null ? value.toString() : null;
            } catch (ServiceException e) {
                return null;
            }
        case 'W':
            int dot = arg.indexOf('.');
            WizardBean bean = wizard != null && dot > 0 ? wizard.getBean(arg.substring(0, dot)) : null;
            Object value = bean != null ? readProperty(bean, arg.substring(dot + 1)) : null;
            return value != null ? value.toString() : null;
        case 'J':
            return System.getProperty(arg, "");
        case 'D':
            return "temp".equals(arg) ? System.getProperty("java.io.tmpdir") : "home".equals(arg) ? System.getProperty("user.home") : null;
        case 'N':
            return arg.replace('/', File.separatorChar).replace('\\', File.separatorChar);
        default:
            return null;
        }
    }

    /** Reads a bean property through its getter; null when there is none. */
    public static Object readProperty(Object bean, String property) {
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(property) && pd.getReadMethod() != null) {
                    return pd.getReadMethod().invoke(bean);
                }
            }
        } catch (Exception e) {
            new WizardBean().logEvent(bean, "err", e);
        }
        return null;
    }

    /** Asks the user to choose one of the options; without a Swing interface the default is the answer. */
    public Object getUserInput(String title, String message, Object[] options, Object defaultOption) {
        if (wizard == null || !(wizard.getUI() instanceof SwingWizardUI)) {
            return defaultOption;
        }
        int choice = JOptionPane.showOptionDialog(((SwingWizardUI) wizard.getUI()).getFrame(), message, title,
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, defaultOption);
        return choice >= 0 ? options[choice] : defaultOption;
    }
}
