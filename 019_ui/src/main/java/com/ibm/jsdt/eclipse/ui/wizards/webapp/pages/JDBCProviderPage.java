/*
 * Wizard page for one JDBC provider resource; the AbstractLibraryPage base builds its content, and
 * this class sets the page name, help key, title, description and banner from the provider's name.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider;

public class JDBCProviderPage extends AbstractLibraryPage<JDBCProvider>
{
    public JDBCProviderPage( JDBCProvider config )
    {
        // Including the provider name in the page name gives each provider its own page.
        super( "JDBCProviderPage_" + config.getName(), "webapp_wizard_jdbc_page", config );
        
        setTitle( getConfigurationObject().getName() );
        setDescription(UiPlugin.format("webapp_jdbcprovider_description", new String[] { getConfigurationObject().getName() }));
        
        setImageDescriptor( ImageManager.getImageDescriptor("banners/JDBCProvider.gif"));
    }
}
