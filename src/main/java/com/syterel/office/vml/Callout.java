/*
 * Holds the attributes of an o:callout element. The reader constructor parses them through
 * readAttributes and leaves absent or empty attributes at their defaults (false, null or NONE).
 * toString writes the non-default ones back as a self-closing o:callout element in a fixed
 * attribute order, and clone builds an independent copy field by field. Angle and type strings are
 * mapped to and from their enums inline in both directions, so the two mappings must be kept in
 * step.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Callout implements IShapeElement, IVmlElement {

	/**
	 * Each boolean flag stays false unless its attribute is present, non-empty and parsed as true.
	 * toString writes only the flags that are true, as "t".
	 */
	private boolean accentBar;
	private boolean autoDrop;
	private boolean lengthSpecified;
	private boolean flipX;
	private boolean flipY;
	private boolean display;
	private boolean textBorder;
	/**
	 * Unit values are null when absent, and toString writes each one through toEnglishMetricUnit
	 * rather than keeping the parsed text.
	 */
	private Unit dropDistance;
	private Unit gap;
	private Unit length;
	/**
	 * Free text from the drop attribute, stored unparsed, null when absent and escaped when
	 * written.
	 */
	private String dropPosition;

	/**
	 * NONE marks an unset enum and suppresses the matching attribute in toString.
	 */
	private CalloutAngle angle = CalloutAngle.NONE;
	private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;
	private CalloutType type = CalloutType.NONE;

	public Callout() {

	}

	public Callout(InternalXMLStreamReader reader) throws XMLStreamException {
		readAttributes(reader);
	}

	/**
	 * Must run while the reader sits on the callout start tag: all attribute values are fetched
	 * before the loop at the end moves the reader on.
	 */
	private void readAttributes(InternalXMLStreamReader reader) throws XMLStreamException {
		dropPosition = reader.get().getAttributeValue(null, "drop");
		String accentbarString = reader.get().getAttributeValue(null, "accentbar");
		String angleString = reader.get().getAttributeValue(null, "angle");
		String dropautoString = reader.get().getAttributeValue(null, "dropauto");
		// Only ext is looked up in the VML namespace; every other attribute is read without a
		// namespace.
		String extString = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String lengthspecifiedString = reader.get().getAttributeValue(null, "lengthspecified");
		String minusxString = reader.get().getAttributeValue(null, "minusx");
		String minusyString = reader.get().getAttributeValue(null, "minusy");
		String onString = reader.get().getAttributeValue(null, "on");
		String textborderString = reader.get().getAttributeValue(null, "textborder");
		String typeString = reader.get().getAttributeValue(null, "type");
		String distanceString = reader.get().getAttributeValue(null, "distance");
		String gapString = reader.get().getAttributeValue(null, "gap");
		String lengthString = reader.get().getAttributeValue(null, "length");

		if (accentbarString != null && accentbarString.length() > 0) {
			accentBar = AttributeValueConverter.parseBoolean(accentbarString);
		}

		if (angleString != null && angleString.length() > 0) {
			// Any value other than 30, 45, 60, 90, any or auto maps to NONE, so toString then
			// omits the angle.
			angle = angleString != null && angleString.equals("30") ? CalloutAngle.THIRTY_DEGREES : angleString != null && angleString.equals("45") ? CalloutAngle.FOURTYFIVE_DEGREES : angleString != null && angleString.equals("60") ? CalloutAngle.SIXTY_DEGREES : angleString != null && angleString.equals("90") ? CalloutAngle.NINETY_DEGREES : angleString != null && angleString.equals("any") ? CalloutAngle.ANY : angleString != null && angleString.equals("auto") ? CalloutAngle.AUTO : CalloutAngle.NONE;
		}

		if (dropautoString != null && dropautoString.length() > 0) {
			autoDrop = AttributeValueConverter.parseBoolean(dropautoString);
		}

		if (extString != null && extString.length() > 0) {
			extensionHandlingBehavior = AttributeValueConverter.parseExtensionHandlingBehavior(extString);
		}

		if (lengthspecifiedString != null && lengthspecifiedString.length() > 0) {
			lengthSpecified = AttributeValueConverter.parseBoolean(lengthspecifiedString);
		}

		if (minusxString != null && minusxString.length() > 0) {
			flipX = AttributeValueConverter.parseBoolean(minusxString);
		}

		if (minusyString != null && minusyString.length() > 0) {
			flipY = AttributeValueConverter.parseBoolean(minusyString);
		}

		if (onString != null && onString.length() > 0) {
			display = AttributeValueConverter.parseBoolean(onString);
		}

		if (textborderString != null && textborderString.length() > 0) {
			textBorder = AttributeValueConverter.parseBoolean(textborderString);
		}

		if (typeString != null && typeString.length() > 0) {
			// Unrecognized type strings become NONE and are not written back.
			type = typeString != null && typeString.equals("rectangle") ? CalloutType.RECTANGLE : typeString != null && typeString.equals("roundedrectangle") ? CalloutType.ROUNDED_RECTANGLE : typeString != null && typeString.equals("oval") ? CalloutType.OVAL : typeString != null && typeString.equals("cloud") ? CalloutType.CLOUD : CalloutType.NONE;
		}

		if (distanceString != null && distanceString.length() > 0) {
			// A Unit is built only for non-empty text, so an empty distance stays null just like
			// an absent one.
			dropDistance = new Unit(distanceString);
		}

		if (gapString != null && gapString.length() > 0) {
			gap = new Unit(gapString);
		}

		if (lengthString != null && lengthString.length() > 0) {
			length = new Unit(lengthString);
		}

		// Calls next() until the end tag of callout in the office namespace. For a self-closing
		// tag that is the next event; otherwise any child content is skipped.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("callout") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))) {
			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a new empty list on each call, because a callout carries no child content
		// elements.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Callout clone() {
		// The Units are cloned, so the copy shares no Unit objects with the original; strings and
		// enum constants are shared as they are.
		Callout copy = new Callout();
		
		copy.angle = angle;
		copy.display = display;
		
		if (dropDistance != null) {
			copy.dropDistance = dropDistance.clone();
		}
		
		copy.dropPosition = dropPosition;
		copy.extensionHandlingBehavior = extensionHandlingBehavior;
		
		if (gap != null) {
			copy.gap = gap.clone();
		}
		
		copy.accentBar = accentBar;
		copy.autoDrop = autoDrop;
		copy.flipX = flipX;
		copy.flipY = flipY;
		copy.textBorder = textBorder;
		copy.lengthSpecified = lengthSpecified;
		
		if (length != null) {
			copy.length = length.clone();
		}
		
		copy.type = type;
		
		return copy;
	}

	@Override
	public String toString() {
		// Example: type OVAL, angle SIXTY_DEGREES and accentBar set give <o:callout type="oval"
		// angle="60" accentbar="t"/>.
		String value = "";

		if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE) {
			value += " v:ext=\"" + AttributeValueConverter.formatExtensionHandlingBehavior(extensionHandlingBehavior) + "\"";
		}

		if (display) {
			value += " on=\"t\"";
		}

		if (type != CalloutType.NONE) {
			// The final "none" branch is reached only when type is null, since the condition
			// already filters out NONE.
			value += " type=\"" + (type == CalloutType.RECTANGLE ? "rectangle" : type == CalloutType.ROUNDED_RECTANGLE ? "roundedrectangle" : type == CalloutType.OVAL ? "oval" : type == CalloutType.CLOUD ? "cloud" : "none") + "\"";
		}

		if (gap != null) {
			value += " gap=\"" + gap.toEnglishMetricUnit() + "\"";
		}

		if (angle != CalloutAngle.NONE) {
			value += " angle=\"" + (angle == CalloutAngle.THIRTY_DEGREES ? "30" : angle == CalloutAngle.FOURTYFIVE_DEGREES ? "45" : angle == CalloutAngle.SIXTY_DEGREES ? "60" : angle == CalloutAngle.NINETY_DEGREES ? "90" : angle == CalloutAngle.ANY ? "any" : angle == CalloutAngle.AUTO ? "auto" : "none") + "\"";
		}

		if (autoDrop) {
			value += " dropauto=\"t\"";
		}

		if (dropPosition != null) {
			// The drop text is escaped because it is written verbatim inside a quoted attribute.
			value += " drop=\"" + Util.encodeEscapeCharacters(dropPosition) + "\"";
		}

		if (dropDistance != null) {
			value += " distance=\"" + dropDistance.toEnglishMetricUnit() + "\"";
		}

		if (lengthSpecified) {
			value += " lengthspecified=\"t\"";
		}
		
		if (length != null) {
			value += " length=\"" + length.toEnglishMetricUnit() + "\"";
		}

		if (accentBar) {
			value += " accentbar=\"t\"";
		}
		
		if (textBorder) {
			value += " textborder=\"t\"";
		}

		if (flipX) {
			value += " minusx=\"t\"";
		}
		
		if (flipY) {
			value += " minusy=\"t\"";
		}

		return "<o:callout" + value + "/>";
	}

	public boolean hasAccentBar() {
		return accentBar;
	}

	public void setAccentBar(boolean accentBar) {
		this.accentBar = accentBar;
	}

	public CalloutAngle getAngle() {
		return angle;
	}

	/**
	 * The value is stored as given; a null angle passes the NONE check in toString and is written
	 * as angle="none".
	 */
	public void setAngle(CalloutAngle angle) {
		this.angle = angle;
	}

	public Unit getDropDistance() {
		return dropDistance;
	}

	/**
	 * The Unit is stored by reference, so later changes to it show up in this callout; clone is
	 * what copies it.
	 */
	public void setDropDistance(Unit dropDistance) {
		this.dropDistance = dropDistance;
	}

	public String getDropPosition() {
		return dropPosition;
	}

	public void setDropPosition(String dropPosition) {
		this.dropPosition = dropPosition;
	}

	public boolean hasAutoDrop() {
		return autoDrop;
	}

	public void setAutoDrop(boolean autoDrop) {
		this.autoDrop = autoDrop;
	}

	public ExtensionHandlingBehavior getExtensionHandlingBehavior() {
		return extensionHandlingBehavior;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior) {
		this.extensionHandlingBehavior = extensionHandlingBehavior;
	}

	public Unit getGap() {
		return gap;
	}

	public void setGap(Unit gap) {
		this.gap = gap;
	}

	public Unit getLength() {
		return length;
	}

	public void setLength(Unit length) {
		this.length = length;
	}

	public boolean isLengthSpecified() {
		return lengthSpecified;
	}

	public void setLengthSpecified(boolean lengthSpecified) {
		this.lengthSpecified = lengthSpecified;
	}

	public boolean hasFlipX() {
		return flipX;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public boolean hasFlipY() {
		return flipY;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public boolean hasTextBorder() {
		return textBorder;
	}

	public void setTextBorder(boolean textBorder) {
		this.textBorder = textBorder;
	}

	public CalloutType getType() {
		return type;
	}

	public void setType(CalloutType type) {
		this.type = type;
	}

}
