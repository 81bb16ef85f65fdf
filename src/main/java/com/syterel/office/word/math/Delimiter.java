package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Delimiter implements IMathMathElement {

    private List<Base> bases = new ArrayList<Base>();
    private DelimiterProperties properties = new DelimiterProperties();

    public Delimiter() {

    }

    public Delimiter(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElements(reader);
    }

    private void parseElements(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                bases.add(new Base(reader));
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("dPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                properties = new DelimiterProperties(reader);
            }

            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    @Override
    public List<IContentElement> getContentElements() {
        return new ArrayList<IContentElement>();
    }

    @Override
    public Delimiter clone() {
        Delimiter delimiter = new Delimiter();

        for (Base base : this.bases) {
            delimiter.bases.add(base.clone());
        }

        delimiter.properties = this.properties.clone();

        return delimiter;
    }

    @Override
    public String toString() {
        String element = "<m:d>";

        String propertiesXml = this.properties.toString();

        if (!DelimiterProperties.isEmpty(propertiesXml)) {
            element += propertiesXml;
        }

        for (Base base : bases) {
            element += base.toString();
        }

        element += "</m:d>";

        return element;
    }

    public Base getBase() {
        return bases.size() > 0 ? bases.get(0) : null;
    }

    public void setBase(Base base) {
        bases.clear();

        if (base != null) {
            bases.add(base);
        }
    }

    /**
     * Gets the character value that is used as a starting character.
     *
     * @return a character that is used as a starting character
     */
    public char getBeginningCharacter() {
        return properties.getBeginningCharacter();
    }

    /**
     * Sets the character value that is used as a starting character.
     *
     * @param character the new character value that is used as a starting
     *                  character
     */
    public void setBeginningCharacter(char character) {
        properties.setBeginningCharacter(character);
    }

    /**
     * Gets the character value that is used as a separator character.
     *
     * @return a character value that is used as a separator character
     */
    public char getSeparatorCharacter() {
        return properties.getSeparatorCharacter();
    }

    /**
     * Sets the character value that is used as a separator character.
     *
     * @param character the new character value that is used as a separator
     *                  character
     */
    public void setSeparatorCharacter(char character) {
        properties.setSeparatorCharacter(character);
    }

    /**
     * Gets the character value that is used as an ending character.
     *
     * @return a character value that is used as an ending character
     */
    public char getEndingCharacter() {
        return properties.getEndingCharacter();
    }

    /**
     * Sets the character value that is used as an ending character.
     *
     * @param character the new character value that is used as an ending character
     */
    public void setEndingCharacter(char character) {
        properties.setEndingCharacter(character);
    }

    /**
     * Gets the delimiter shape that applies based on the host application and
     * rendering of the <see cref="#delimiter"/> object.
     *
     * @return a delimiter shape
     */
    public DelimiterShape getShape() {
        return properties.getShape();
    }

    /**
     * Sets the delimiter shape that applies based on the host application and
     * rendering of the <see cref="#delimiter"/> object.
     *
     * @param shape the new delimiter shape
     */
    public void setShape(DelimiterShape shape) {
        properties.setShape(shape);
    }

    /**
     * Gets the value that indicates whether Word should grow the delimiter characters
     * based on the height of the objects that are contained within the
     * <see cref="#delimiter"/>.
     *
     * @return the value that indicates whether Word should grow the delimiter characters
     * based on the height of the objects that are contained within the
     * <see cref="#delimiter"/>
     */
    public ExtendedBoolean getGrow() {
        return properties.getGrow();
    }

    /**
     * Sets the value that indicates whether Word should grow the delimiter characters
     * based on the height of the objects that are contained within the
     * <see cref="#delimiter"/>.
     *
     * @param grow the new value that indicates whether Word should grow the delimiter characters
     *             based on the height of the objects that are contained within the
     *             <see cref="#delimiter"/>
     */
    public void setGrow(ExtendedBoolean grow) {
        properties.setGrow(grow);
    }

    /**
     * Gets the run properties that are applied to the
     * <see cref="#delimiterProperties"/> object itself. They are also used as the default
     * properties for control characters.
     *
     * @return the run properties that are applied to the <see cref="#delimiterProperties"/>
     * object itself
     */
    public ControlProperties getControlProperties() {
        return properties.getControlProperties();
    }
}
