/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the framework's own images, by file
 * name, made once.
 */
package com.ibm.eec.fef.core.images;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public final class ImageManager {
    private static final Map<String, Image> images = new HashMap<String, Image>();

    private ImageManager() {
    }

    public static synchronized Image getImage(String name) {
        Image image = images.get(name);
        if (image == null && ImageManager.class.getResource(name) != null) {
            image = ImageDescriptor.createFromURL(ImageManager.class.getResource(name)).createImage();
            images.put(name, image);
        }
        return image;
    }
}
