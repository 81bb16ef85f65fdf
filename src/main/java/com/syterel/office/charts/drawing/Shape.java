/*
 * Models a shape in a chart drawing: it reads a cdr:sp element from an XML stream, holds its
 * properties, text, style and identity, and writes them back out as XML text. Four attributes are
 * read first, then child elements are handed to their own constructors until the closing tag.
 * toString writes the attributes only when they carry values and leaves out empty parts. Identity,
 * text box and locking accessors forward to the nvSpPr part.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.ShapeLocking;
import com.syterel.xml.stream.XMLStreamException;

public class Shape implements IAnchorElement, IGroupElement {
    /**
     * Not null unless replaced by a parsed spPr. There is no setter, so edits go through
     * getShapeProperties.
     */
    private ShapeProperties shapeProperties = new ShapeProperties();
    /**
     * Null unless a txBody child was parsed or setTextBody was called. Null leaves the text body
     * out of the output.
     */
    private ShapeTextBody textBody;
    private ShapeStyle style;
    /**
     * Never null in the shown code. clone, toString and the identity accessors use it without a
     * check.
     */
    private ShapeNonVisual nonVisualProperties = new ShapeNonVisual();

    /**
     * Both flags default to false, which matches a missing or empty attribute. Only true values
     * are written out, as "1".
     */
    private boolean lockText;
    private boolean publish;
    private String macro;
    /**
     * Read from the lower-case textlink attribute and written back under the same name.
     */
    private String textLink;

    public Shape() {
    }

    /**
     * The reader must sit on the cdr:sp start element, because attributes are read from the
     * current event. On return it sits on the matching end tag.
     */
    Shape(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElement(reader);
    }

    private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
        // Absent attributes come back null, which leaves these fields null, and toString then
        // leaves them out.
        macro = reader.get().getAttributeValue(null, "macro");
        textLink = reader.get().getAttributeValue(null, "textlink");

        String lockTextText = reader.get().getAttributeValue(null, "fLocksText");
        String publishText = reader.get().getAttributeValue(null, "fPublished");

        // Empty or missing values keep the false default instead of being parsed.
        if (lockTextText != null && lockTextText.length() > 0) {
            lockText = ChartsEnumUtil.parseBoolean(lockTextText);
        }

        if (publishText != null && publishText.length() > 0) {
            publish = ChartsEnumUtil.parseBoolean(publishText);
        }

        // Each pass dispatches a known child, stops on the closing sp tag, or advances one event.
        // A repeated child replaces the earlier one.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                shapeProperties = new ShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                nonVisualProperties = new ShapeNonVisual(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                textBody = new ShapeTextBody(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                style = new ShapeStyle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The extension list is in the main DrawingML namespace. It is skipped up to its
                // own end tag, so nothing inside it is taken as a shape child.
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // Checked after the dispatch so the loop stops on the closing tag without consuming
            // it.
            if ((reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Shape clone() {
        // Shape properties and non-visual properties are copied without null checks, while text
        // body and style are cloned only when present.
        Shape shape = new Shape();
        shape.shapeProperties = shapeProperties.clone();
        shape.nonVisualProperties = nonVisualProperties.copy();

        if (textBody != null) {
            shape.textBody = textBody.clone();
        }

        if (style != null) {
            shape.style = style.clone();
        }

        shape.lockText = lockText;
        shape.publish = publish;
        // Strings are immutable, so sharing them between copies is enough.
        shape.macro = macro;
        shape.textLink = textLink;

        return shape;
    }

    @Override
    public String toString() {
        String str = "";

        // Attribute order is macro, textlink, fLocksText, fPublished. Text values are escaped
        // through Util before they are quoted.
        if (macro != null) {
            str = str + " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
        }

        if (textLink != null) {
            str = str + " textlink=\"" + Util.encodeEscapeCharacters(textLink) + "\"";
        }

        if (lockText) {
            str = str + " fLocksText=\"1\"";
        }

        if (publish) {
            str = str + " fPublished=\"1\"";
        }

        // The cdr prefix is left undeclared here and is declared by the enclosing relSizeAnchor
        // output.
        String s = "<cdr:sp" + str + ">";

        String nvSpPrText = nonVisualProperties.toString();
        // Leaves out an empty nvSpPr by exact text comparison with its empty form.
        if (!nvSpPrText.equals("<cdr:nvSpPr></cdr:nvSpPr>")) {
            s = s + nvSpPrText;
        }

        String spPrText = shapeProperties.toString();

        // ShapeProperties decides from the text whether spPr is empty, and an empty one is left
        // out.
        if (ShapeProperties.isEmpty(spPrText) == false) {
            s = s + spPrText;
        }

        if (style != null) {
            s = s + style.toString();
        }

        if (textBody != null) {
            s = s + textBody.toString();
        }

        // Children are always written as nvSpPr, spPr, style, txBody. For example, lockText true
        // with every other part empty gives <cdr:sp fLocksText="1"></cdr:sp>.
        return s + "</cdr:sp>";
    }

    /**
     * Returns the live object. Changes appear in later toString output.
     */
    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public ShapeTextBody getTextBody() {
        return textBody;
    }

    public void setTextBody(ShapeTextBody textBody) {
        this.textBody = textBody;
    }

    public ShapeStyle getStyle() {
        return style;
    }

    public void setStyle(ShapeStyle style) {
        this.style = style;
    }

    public boolean isLockText() {
        return lockText;
    }

    public void setLockText(boolean lockText) {
        this.lockText = lockText;
    }

    public boolean isPublish() {
        return publish;
    }

    /**
     * Sets whether this shape is written with the fPublished attribute
     *
     * @param publish true if this shape is published, otherwise false
     */
    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getMacro() {
        return macro;
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    public String getTextLink() {
        return textLink;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    /**
     * Text box and locking settings sit in the shape-specific part of nvSpPr.
     */
    public boolean isTextBox() {
        return nonVisualProperties.getNonVisualShapeProperties().isTextBox();
    }

    public void setTextBox(boolean textBox) {
        nonVisualProperties.getNonVisualShapeProperties().setTextBox(textBox);
    }

    public ShapeLocking getLocking() {
        return nonVisualProperties.getNonVisualShapeProperties().getLocking();
    }

    public void setLocking(ShapeLocking locking) {
        nonVisualProperties.getNonVisualShapeProperties().setLocking(locking);
    }

    /**
     * ID, name, description and hidden sit in the general non-visual part of nvSpPr.
     */
    public String getID() {
        return nonVisualProperties.getNonVisualProperties().getID();
    }

    public void setID(String id) {
        nonVisualProperties.getNonVisualProperties().setID(id);
    }

    public String getName() {
        return nonVisualProperties.getNonVisualProperties().getName();
    }

    public void setName(String name) {
        nonVisualProperties.getNonVisualProperties().setName(name);
    }

    public String getDescription() {
        return nonVisualProperties.getNonVisualProperties().getDescription();
    }

    public void setDescription(String description) {
        nonVisualProperties.getNonVisualProperties().setDescription(description);
    }

    public boolean isHidden() {
        return nonVisualProperties.getNonVisualProperties().isHidden();
    }

    public void setHidden(boolean hidden) {
        nonVisualProperties.getNonVisualProperties().setHidden(hidden);
    }
}
