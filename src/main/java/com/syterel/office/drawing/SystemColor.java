/*
 * Reads a DrawingML sysClr element into a system color value, its last color string and an ordered
 * list of color transforms, and writes the same structure back as a:sysClr markup. The constructor
 * walks the event stream from the start tag to the matching end tag. Each recognised child becomes
 * a transform object appended to the inherited colorTransforms list, and unrecognised children are
 * passed over. clone and toString both walk that list in order, so transforms are copied and
 * written in the sequence they were read.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The colorTransforms list comes from ColorChoice; this class only fills, copies and prints it.
 */
public class SystemColor extends ColorChoice {

	/**
	 * Raw lastClr attribute text, written back unchanged apart from escaping; null means the
	 * attribute is absent.
	 */
	private String lastColor;
	/**
	 * NONE stands for a missing val attribute and suppresses val in toString.
	 */
	private SystemColorValue value = SystemColorValue.NONE;

	/**
	 * Builds an empty color with no transforms; clone uses it before copying fields across.
	 */
	public SystemColor() {

	}

	/**
	 * The reader must be on the sysClr start event, since both attributes are taken from the
	 * current event before any advance.
	 */
	public SystemColor(InternalXMLStreamReader reader) throws XMLStreamException {

		lastColor = reader.get().getAttributeValue(null, "lastClr");
		String val = reader.get().getAttributeValue(null, "val");

		// An empty val is treated like a missing one and leaves value at NONE; otherwise
		// DrawingEnumUtil maps the text to a SystemColorValue.
		if (val != null && val.length() > 0) {
			value = DrawingEnumUtil.parseSystemColorValue(val);
		}

		// Each pass inspects the current event, may append a transform, then checks for the
		// closing sysClr before advancing. The first pass sees the sysClr start tag itself, which
		// matches no transform name and falls through to next().
		while (true) {
			// Every branch requires both a start event and the DrawingML main namespace, so a
			// child with the same local name in another namespace is ignored. Transforms that hold
			// values are given the reader so they can take their data from the current element.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alpha") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Each match appends a new object, so repeated children such as two lumMod
				// elements both stay in the list, in document order.
				colorTransforms.add(new Alpha(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new AlphaModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new AlphaOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Blue(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new BlueModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new BlueOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("comp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// comp, gamma, gray, inv and invGamma are built without the reader; nothing is
				// read from those elements, and the following next() simply moves past them.
				colorTransforms.add(new Complement());
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Gamma());
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gray") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Gray());
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("green") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Green(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new GreenModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new GreenOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Hue(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new HueModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new HueOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("inv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Inverse());
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invGamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new InverseGamma());
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Luminance(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new LuminanceModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new LuminanceOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("red") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Red(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new RedModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new RedOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Saturation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new SaturationModulation(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new SaturationOffset(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shade") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Shade(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorTransforms.add(new Tint(reader));
			}

			// Only the sysClr end event stops the loop. A self-closing sysClr produces a start
			// event and then an end event, so the loop ends after two passes with no transforms;
			// the reader is left on this end event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();

		}
	}

	@Override
	public SystemColor clone() {
		SystemColor copy = new SystemColor();

		// Each transform is cloned rather than shared, so editing a transform on the copy leaves
		// this color's transforms unchanged; list order is kept.
		for (ColorTransform transform : this.colorTransforms) {
			copy.colorTransforms.add(transform.clone());
		}

		// value is an enum constant and lastColor a String, so the copy refers to the same
		// objects.
		copy.value = this.value;
		copy.lastColor = this.lastColor;

		return copy;
	}

	@Override
	public String toString() {
		String str = "";

		// Attributes are written val first, then lastClr, whatever order they had in the source.
		if (value != SystemColorValue.NONE) {
			str += " val=\"" + DrawingEnumUtil.serializeSystemColorValue(value) + "\"";
		}

		if (lastColor != null) {
			str += " lastClr=\"" + Util.encodeEscapeCharacters(lastColor) + "\"";
		}

		// An explicit end tag is always written, even with no transforms: value NONE, lastColor
		// "FFFFFF" and an empty list give <a:sysClr lastClr="FFFFFF"></a:sysClr>.
		str = "<a:sysClr" + str + ">";

		// Each transform supplies its own markup, appended in list order between the tags.
		for (int i = 0; i < colorTransforms.size(); i++) {
			str += colorTransforms.get(i).toString();
		}

		str += "</a:sysClr>";

		return str;
	}

	/**
	 * Returns NONE when no val was read or set.
	 */
	public SystemColorValue getValue() {
		return value;
	}

	/**
	 * Passing NONE removes val from the output of toString.
	 */
	public void setValue(SystemColorValue value) {
		this.value = value;
	}

	/**
	 * Null when no lastClr was read or set.
	 */
	public String getLastColor() {
		return lastColor;
	}

	/**
	 * Null removes lastClr from toString's output; other text is escaped when written, not here.
	 */
	public void setLastColor(String lastColor) {
		this.lastColor = lastColor;
	}

}
