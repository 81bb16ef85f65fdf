/*
 * Models a chart drawing anchor sized relative to the chart: a from point, a to point and one
 * drawing element. It can be built empty or read from a cdr:relSizeAnchor element, in which case
 * each child element is handed to its own class. Clone makes a deep copy, and toString writes the
 * anchor with the cdr namespace declared, which its children's output relies on.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class RelativeSizeAnchor extends Anchor {
    /**
     * The to corner. It stays null until it is parsed or set, and a null value is left out of the
     * output.
     */
    private EndAnchorPoint end;

    public RelativeSizeAnchor() {
    }

    /**
     * The reader must be inside the relSizeAnchor element. The loop ends on its closing tag, which
     * is left for the caller. Unlike Picture, there is no skipping of extension lists.
     */
    public RelativeSizeAnchor(InternalXMLStreamReader reader) throws XMLStreamException {
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                // The inherited element field is overwritten by each matched picture, frame,
                // shape, group or connector, so only the last one matched is kept.
                element = new Picture(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                element = new GraphicFrame(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                element = new Shape(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                element = new GroupShape(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                element = new ConnectionShape(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("from") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                // The from corner is stored in the start field inherited from Anchor, and the to
                // corner in end.
                start = new StartAnchorPoint(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("to") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                end = new EndAnchorPoint(reader);
            }

            // Stops on the closing tag without advancing past it.
            if ((reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("relSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public RelativeSizeAnchor clone() {
        // Each part is cloned only when present, so a null part stays null in the copy.
        RelativeSizeAnchor anchor = new RelativeSizeAnchor();

        if (element != null) {
            anchor.element = element.clone();
        }

        if (start != null) {
            anchor.start = start.clone();
        }

        if (end != null) {
            anchor.end = end.clone();
        }

        return anchor;
    }

    @Override
    public String toString() {
        // Declares the cdr namespace once here, because the child elements are written with the
        // cdr prefix and do not declare it themselves.
        String s = "<cdr:relSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";

        // Writes from, then to, then the drawing element. Null parts are skipped, so an empty
        // anchor becomes just the open and close tags.
        if (start != null) {
            s = s + start.toString();
        }

        if (end != null) {
            s = s + end.toString();
        }

        if (element != null) {
            s = s + element.toString();
        }

        return s + "</cdr:relSizeAnchor>";
    }

    public EndAnchorPoint getEnd() {
        return end;
    }

    public void setEnd(EndAnchorPoint end) {
        this.end = end;
    }
}
