/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product.service.product;

import com.installshield.product.ProductBean;
import com.installshield.product.ProductTree;
import com.installshield.product.RequiredBytesTable;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardServices;
import com.installshield.wizard.service.ServiceException;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Properties;

/**
 * The product service ("productService") over the product tree of the installer. The url names the
 * product ("/product.xml"); this stand-in holds one product. A null bean id means the product itself.
 */
public class ProductService {

    private static final String RESOURCES = "com.installshield.product.i18n.ProductResources";
    private final ProductTree tree;
    private String outcome = "installationComplete";

    public ProductService(ProductTree tree) {
        this.tree = tree;
    }

    public ProductTree getProductTree(String url) {
        return tree;
    }

    /** The bean id of the product. */
    public String getProductTreeRoot(String url) throws ServiceException {
        return bean(null).getBeanId();
    }

    public Object getProductBeanProperty(String url, String beanId, String property) throws ServiceException {
        return WizardServices.readProperty(bean(beanId), property);
    }

    public void setProductBeanProperty(String url, String beanId, String property, Object value) throws ServiceException {
        ProductBean bean = bean(beanId);
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(property) && pd.getWriteMethod() != null) {
                    pd.getWriteMethod().invoke(bean, value);
                    return;
                }
            }
        } catch (Exception e) {
            throw new ServiceException(property + " of " + bean.getBeanId() + " cannot be set", e);
        }
        throw new ServiceException("no property " + property + " in " + bean.getBeanId());
    }

    /** The bytes the active beans under the given bean (the whole product for the root) take. */
    public RequiredBytesTable getRequiredBytes(String url, String beanId) throws ServiceException {
        RequiredBytesTable table = new RequiredBytesTable();
        boolean whole = beanId == null || beanId.equals(getProductTreeRoot(url));
        for (ProductBean bean : tree.getBeans()) {
            if (bean.isActive() && (whole || bean.getBeanId().equals(beanId))) {
                table.addBytes(bean.getRequiredBytes());
            }
        }
        return table;
    }

    /**
     * Records how the install ended: "installationComplete", "installationFailed" or
     * "installationCanceled".
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * The summary ("summary.msg") for a summary type: 1 before install, 2 after install, 3 before
     * uninstall, 4 after uninstall, 5 and 6 as 2 and 4 when more installs follow. The format is "html"
     * or "text".
     */
    public Properties getProductSummary(String url, int type, String format) throws ServiceException {
        String lineBreak = "html".equals(format) ? "<br>" : "\n";
        StringBuilder msg = new StringBuilder(LocalizedStringResolver.resolve(RESOURCES, "summary." + type,
                new String[] { bean(null).getDisplayName() }));
        if (type == 2 || type >= 4) {
            msg.append(lineBreak).append(LocalizedStringResolver.resolve(RESOURCES, "PureJavaProductServiceImpl." + outcome));
        }
        for (ProductBean bean : tree.getBeans()) {
            if (bean != tree.getRoot() && (type <= 2 || type == 5 ? bean.isActive() : bean.isActiveForUninstall())) {
                msg.append(lineBreak).append(bean.getDisplayName());
            }
        }
        Properties summary = new Properties();
        summary.setProperty("summary.msg", msg.toString());
        return summary;
    }

    private ProductBean bean(String beanId) throws ServiceException {
        ProductBean bean = beanId == null ? tree.getRoot() : tree.getBean(beanId);
        if (bean == null) {
            throw new ServiceException("no product bean " + beanId);
        }
        return bean;
    }
}
