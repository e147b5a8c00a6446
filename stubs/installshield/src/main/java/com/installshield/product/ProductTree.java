/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

import java.util.ArrayList;
import java.util.List;

/** The beans of a product; the first one added is the product (the root). */
public class ProductTree {

    private final List<ProductBean> beans = new ArrayList<ProductBean>();

    public void add(ProductBean bean) {
        beans.add(bean);
    }

    public ProductBean getRoot() {
        return beans.isEmpty() ? null : beans.get(0);
    }

    public List<ProductBean> getBeans() {
        return beans;
    }

    /** The bean with the given id; null when there is none. */
    public ProductBean getBean(String beanId) {
        for (ProductBean bean : beans) {
            if (bean.getBeanId() != null && bean.getBeanId().equals(beanId)) {
                return bean;
            }
        }
        return null;
    }
}
