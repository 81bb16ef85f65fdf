/*
 * Holds the settings of an OMML m:dPr element: beginning, separator and ending characters, a
 * three-state grow flag, a shape, and control properties. parseProperties fills them from the
 * reader until </m:dPr>. toString writes back only the settings that differ from their unset
 * values. isEmpty recognizes the output of a fully unset instance, so Delimiter can leave m:dPr
 * out entirely. clone gives an independent copy with the same output.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class DelimiterProperties {

    /**
     * A char of 0 means not set: toString writes a character element only when its value is above
     * 0.
     */
    private char beginningCharacter;
    private char endingCharacter;
    private char separatorCharacter;
    /**
     * FALSE means no m:grow element was present. TRUE and OFF record an explicit element, so the
     * three states round-trip separately.
     */
    private ExtendedBoolean grow = ExtendedBoolean.FALSE;
    /**
     * NONE means no m:shp element, and it is omitted on output.
     */
    private DelimiterShape shape = DelimiterShape.NONE;
    private ControlProperties controlProperties = new ControlProperties();

    public DelimiterProperties() {

    }

    /**
     * Returns with the reader on the </m:dPr> end event, which Delimiter then steps past with its
     * own next().
     */
    DelimiterProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        parseProperties(reader);
    }

    private void parseProperties(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("begChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                if (value != null && value.length() > 0) {
                    // Only the first UTF-16 unit of val is kept; val="[" stores '[', and any
                    // further characters are dropped. An absent or empty val leaves the field
                    // untouched.
                    beginningCharacter = value.charAt(0);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("endChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                if (value != null && value.length() > 0) {
                    endingCharacter = value.charAt(0);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("sepChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                if (value != null && value.length() > 0) {
                    separatorCharacter = value.charAt(0);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("shp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                if (value != null && value.length() > 0) {
                    // WordEnumUtil maps the text to a DelimiterShape; toString uses the reverse
                    // overload to write it back.
                    shape = WordEnumUtil.parseDelimiterShape(value);
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("grow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

                String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

                // A val that parseOnOff rejects gives OFF, while no val at all, or an accepted
                // one, gives TRUE. For example, <m:grow/> has no val, so grow becomes TRUE and is
                // written back as <m:grow/>.
                if (value != null && !EnumUtil.parseOnOff(value)) {
                    grow = ExtendedBoolean.OFF;
                } else {
                    grow = ExtendedBoolean.TRUE;
                }
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                // A later m:ctrlPr replaces an earlier one.
                controlProperties = new ControlProperties(reader);
            }

            // Only the m:dPr end tag stops the loop; unrecognized children are stepped over one
            // event at a time.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
                    reader.get().getLocalName().equals("dPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
                break;
            }
            reader.get().next();
        }
    }

    @Override
    public DelimiterProperties clone() {
        // Every field is copied, and controlProperties is cloned so the copy's control properties
        // are independent.
        DelimiterProperties properties = new DelimiterProperties();

        properties.beginningCharacter = this.beginningCharacter;
        properties.controlProperties = this.controlProperties.clone();
        properties.endingCharacter = this.endingCharacter;
        properties.grow = this.grow;
        properties.separatorCharacter = this.separatorCharacter;
        properties.shape = this.shape;

        return properties;
    }

    @Override
    public String toString() {
        String element = "<m:dPr>";

        // Output order is fixed as begChr, sepChr, endChr, grow, shp, ctrlPr, whatever order they
        // were read in.
        if (beginningCharacter > 0) {
            element += "<m:begChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(beginningCharacter)) + "\"/>";
        }

        if (separatorCharacter > 0) {
            element += "<m:sepChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(separatorCharacter)) + "\"/>";
        }

        if (endingCharacter > 0) {
            element += "<m:endChr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(endingCharacter)) + "\"/>";
        }

        // FALSE writes nothing and TRUE writes <m:grow/>. Every other ExtendedBoolean value, OFF
        // included, writes val="0".
        if (grow != ExtendedBoolean.FALSE) {
            if (grow == ExtendedBoolean.TRUE) {
                element += "<m:grow/>";
            } else {
                element += "<m:grow m:val=\"0\"/>";
            }
        }

        if (shape != DelimiterShape.NONE) {
            element += "<m:shp m:val=\"" + WordEnumUtil.parseDelimiterShape(shape) + "\"/>";
        }

        String controlPropertiesXml = this.controlProperties.toString();

        if (!ControlProperties.isEmpty(controlPropertiesXml)) {
            element += controlPropertiesXml;
        }

        element += "</m:dPr>";

        return element;
    }

    static boolean isEmpty(String element) {
        // Matches only the exact string toString returns when no field is set and the control
        // properties print as empty; any set field adds a child element and makes this false.
        if (element.equals("<m:dPr></m:dPr>")) {
            return true;
        }

        return false;
    }

    public char getBeginningCharacter() {
        return beginningCharacter;
    }

    /**
     * Passing 0 removes begChr from the output.
     */
    public void setBeginningCharacter(char beginningCharacter) {
        this.beginningCharacter = beginningCharacter;
    }

    public char getSeparatorCharacter() {
        return separatorCharacter;
    }

    public void setSeparatorCharacter(char separatorCharacter) {
        this.separatorCharacter = separatorCharacter;
    }

    public char getEndingCharacter() {
        return endingCharacter;
    }

    public void setEndingCharacter(char endingCharacter) {
        this.endingCharacter = endingCharacter;
    }

    public DelimiterShape getShape() {
        return shape;
    }

    /**
     * Passing NONE removes m:shp from the output.
     */
    public void setShape(DelimiterShape shape) {
        this.shape = shape;
    }

    public ExtendedBoolean getGrow() {
        return grow;
    }

    /**
     * Setting FALSE removes m:grow from the output, while OFF writes it with val="0".
     */
    public void setGrow(ExtendedBoolean grow) {
        this.grow = grow;
    }

    public ControlProperties getControlProperties() {
        return controlProperties;
    }
}
