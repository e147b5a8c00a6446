// Stand-in for org.eclipse.wst.jsdt.internal.ui.viewsupport.ImageDescriptorRegistry (Eclipse JSDT UI, not
// served by any registry): one image per descriptor, made on first use.
package org.eclipse.wst.jsdt.internal.ui.viewsupport;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ImageDescriptorRegistry {

	private final Map fImages = new HashMap();

	public synchronized Image get(ImageDescriptor descriptor) {
		Image image = (Image) fImages.get(descriptor);
		if (image == null) {
			image = descriptor.createImage();
			fImages.put(descriptor, image);
		}
		return image;
	}
}
