// Stand-in for org.eclipse.wst.jsdt.internal.ui.viewsupport.JavaElementImageProvider (Eclipse JSDT UI, not
// served by any registry): the three icon look-ups the project calls; JSDT's own icons are not available, so
// every element gets the workbench's element icon.
package org.eclipse.wst.jsdt.internal.ui.viewsupport;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class JavaElementImageProvider {

	private static ImageDescriptor elementImage() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ELEMENT);
	}

	public static ImageDescriptor getTypeImageDescriptor(boolean isInner, boolean isInInterface, int flags, boolean useLightIcons) {
		return elementImage();
	}

	public static ImageDescriptor getFieldImageDescriptor(boolean isInInterfaceOrAnnotation, int flags) {
		return elementImage();
	}

	public static ImageDescriptor getMethodImageDescriptor(boolean isInInterfaceOrAnnotation, int flags) {
		return elementImage();
	}
}
