package com.ibm.eec.fef.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;

public class ModelTest {

    /** A top-level model of <app id=".."><name/><license/></app>: id required, license optional. */
    static class App extends AbstractModel {
        App() {
            AbstractModel id = new AttributeModel();
            id.setValidator(new Validator());
            id.getValidator().setMinimumLength(1);
            addChild("id", id);
            addChild("name", new ElementModel());
            AbstractModel license = new ElementModel();
            license.setOptional(true);
            license.setValidator(new Validator());
            license.getValidator().setMinimumLength(3);
            addChild("license", license);
        }

        @Override
        protected void setupModel() {
            if (isActive()) {
                Element root = ((Document) getNode()).getDocumentElement();
                getChild("id").setNodes(root, DOMHelper.getAttr(root, "id", true, true));
                getChild("name").setNodes(root, DOMHelper.getElement(root, "name", true, true));
                getChild("license").setNodes(root, DOMHelper.getElement(root, "license", true, false));
            }
        }

        @Override
        protected PrinterHinter getPrinterHinter() {
            PrinterHinter hinter = new PrinterHinter();
            hinter.elementOrder = new Vector<String>(Arrays.asList("name", "license"));
            return hinter;
        }
    }

    private static App read(String xml) throws Exception {
        App app = new App();
        Document document = new DOMHandler().parse(new InputSource(new StringReader(xml)), null);
        app.setNodes(null, document);
        return app;
    }

    @Test
    public void valuesAreReadFromAndWrittenToTheDom() throws Exception {
        App app = read("<app id='a1'><name>First</name></app>");
        assertEquals("a1", app.getChild("id").getValue());
        assertEquals("First", app.getChild("name").getValue());
        app.getChild("name").setValue("Second");
        assertEquals("Second", ((Document) app.getNode()).getDocumentElement().getElementsByTagName("name").item(0).getTextContent());
    }

    @Test
    public void optionalNodeIsAttachedWhenAValueIsSetAndWrittenInHintedOrder() throws Exception {
        App app = read("<app id='a1'><name>n</name></app>");
        AbstractModel license = app.getChild("license");
        assertTrue(license.isActive());
        assertFalse(license.isAttached());
        assertFalse(DOMHandler.writeDOM((Document) app.getNode()).contains("license"));
        ((Document) app.getNode()).getDocumentElement().insertBefore(
            ((Document) app.getNode()).createComment("c"), ((Document) app.getNode()).getDocumentElement().getFirstChild());
        license.setValue("EPL");
        assertTrue(license.isAttached());
        String xml = DOMHandler.writeDOM((Document) app.getNode());
        assertTrue(xml, xml.indexOf("<name>n</name>") < xml.indexOf("<license>EPL</license>"));
        license.detachNode();
        assertFalse(DOMHandler.writeDOM((Document) app.getNode()).contains("license"));
    }

    @Test
    public void errorsOfDescendantsBubbleUpAndDetachedOptionalNodesAreNotValidated() throws Exception {
        App app = read("<app id=''><name/></app>");
        assertFalse(app.isValidToBuild());
        assertEquals(Arrays.asList(app.getChild("id")), app.getErrorModels());
        app.getChild("id").setValue("ok");
        assertTrue(app.isValid());
        app.getChild("license").setValue("x");
        assertFalse(app.isValid());
        app.getChild("license").detachNode();
        assertTrue(app.isValidToBuild());
    }

    @Test
    public void contentChangesReachAncestorListeners() throws Exception {
        App app = read("<app id='a'><name/></app>");
        final Vector<AbstractModel> changed = new Vector<AbstractModel>();
        app.addContentChangeListener(new IContentChangeListener() {
            public void handleContentChange(ContentChangeEvent event) {
                changed.add(event.getModel());
            }
        });
        app.getChild("name").setValue("x");
        assertEquals(Arrays.asList(app.getChild("name")), changed);
    }

    @Test
    public void unboundModelIsNotValidToBuild() {
        App app = new App();
        app.setNodes(null, null);
        assertFalse(app.isValidToBuild());
        assertNull(app.getChild("missing"));
    }

    @Test
    public void deprecatedEntitiesAreRemovedByLocalName() throws Exception {
        Document document = new DOMHandler().parse(new InputSource(new StringReader(
            "<iru:application xmlns:iru='u' debug='x'><operatingSystems><operatingSystem>SunOS</operatingSystem>"
                + "<operatingSystem>AIX</operatingSystem></operatingSystems><fileSets/></iru:application>")), null);
        ModelRegistry.removeDeprecatedEntities(document, Arrays.asList("application debug", "application><fileSets",
            "operatingSystems><operatingSystem>SunOS"));
        String xml = DOMHandler.writeDOM(document);
        assertFalse(xml, xml.contains("debug") || xml.contains("fileSets") || xml.contains("SunOS"));
        assertTrue(xml.contains("AIX"));
    }
}
