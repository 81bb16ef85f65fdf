/*
 * Models a stroke element named right in the office namespace. The reading constructor copies the
 * element's attributes into the properties inherited from StrokeChild. clone copies those
 * properties to a fresh instance, and toString writes them back as a self-closing o:right element.
 * Text attributes are stored as read, while enumerated, boolean and numeric ones go through
 * AttributeValueConverter or Double.parseDouble. The reader must be on the start of that element
 * when the constructor is called, and the constructor leaves it on the element's end tag, so the
 * caller resumes after it.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own. All state lives in the inherited StrokeChild properties, which
 * every method here reaches only through getters and setters.
 */
public class TextBoxRightStroke extends StrokeChild implements IVmlElement {
	/**
	 * Initializes a new instance of the TextBoxRightStroke class.
	 */
	public TextBoxRightStroke() {

	}

	/**
	 * Initializes a new instance of the TextBoxRightStroke class.
	 *  
	 * @param reader The XML stream reader
	 * @throws XMLStreamException if there is problem with reading the stream
	 */
	public TextBoxRightStroke(InternalXMLStreamReader reader) throws XMLStreamException {
		// Plain text attributes are stored unchanged, so a null value is kept as null and toString
		// later skips that property.
		setAlternateImageReferenceLocation(reader.get().getAttributeValue(null, "althref"));
		setColor(reader.get().getAttributeValue(null, "color"));
		setAlternatePatternColor(reader.get().getAttributeValue(null, "color2"));
		setDashPattern(reader.get().getAttributeValue(null, "dashstyle"));
		// Only href is looked up in the office namespace; the other plain attributes are requested
		// with a null namespace.
		setImageUrl(reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"));
		setImageSize(reader.get().getAttributeValue(null, "imagesize"));
		setOpacity(reader.get().getAttributeValue(null, "opacity"));
		setSource(reader.get().getAttributeValue(null, "src"));
		setTitle(reader.get().getAttributeValue(null, "title"));
		setWeight(reader.get().getAttributeValue(null, "weight"));

		// Typed attributes are first read as raw strings so that each one can be checked before
		// conversion.
		String endArrow = reader.get().getAttributeValue(null, "endarrow");
		String endArrowLength = reader.get().getAttributeValue(null, "endarrowlength");
		String endArrowWidth = reader.get().getAttributeValue(null, "endarrowwidth");
		String endCap = reader.get().getAttributeValue(null, "endcap");
		String extValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String fillType = reader.get().getAttributeValue(null, "filltype");
		String forceDash = reader.get().getAttributeValue(null, "forcedash");
		String imageAlignShape = reader.get().getAttributeValue(null, "imagealignshape");
		String imageAspect = reader.get().getAttributeValue(null, "imageaspect");
		String insetPen = reader.get().getAttributeValue(null, "insetpen");
		String joinStyle = reader.get().getAttributeValue(null, "joinstyle");
		String lineStyle = reader.get().getAttributeValue(null, "linestyle");
		String miterLimit = reader.get().getAttributeValue(null, "miterlimit");
		String onValue = reader.get().getAttributeValue(null, "on");
		String startArrow = reader.get().getAttributeValue(null, "startarrow");
		String startArrowLength = reader.get().getAttributeValue(null, "startarrowlength");
		String startArrowWidth = reader.get().getAttributeValue(null, "startarrowwidth");

		// A null or empty string skips the setter, so the property keeps the value the instance
		// already had. Only non-empty text reaches the converter; for example, a missing endarrow
		// leaves the end arrow unchanged.
		if (endArrow != null && endArrow.length() > 0) {
			setEndArrow(AttributeValueConverter.parseArrowType(endArrow));
		}
		if (endArrowLength != null && endArrowLength.length() > 0) {
			setEndArrowLength(AttributeValueConverter.parseArrowLength(endArrowLength));
		}
		if (endArrowWidth != null && endArrowWidth.length() > 0) {
			setEndArrowWidth(AttributeValueConverter.parseArrowWidth(endArrowWidth));
		}
		if (endCap != null && endCap.length() > 0) {
			setEndCap(AttributeValueConverter.parseEndCap(endCap));
		}
		// ext is read from the VML namespace, which matches the v: prefix that toString writes for
		// it.
		if (extValue != null && extValue.length() > 0) {
			setExtensionHandlingBehavior(AttributeValueConverter.parseExtensionHandlingBehavior(extValue));
		}
		if (fillType != null && fillType.length() > 0) {
			setFillType(AttributeValueConverter.parseFillType(fillType));
		}
		if (forceDash != null && forceDash.length() > 0) {
			setForceDash(AttributeValueConverter.parseBoolean(forceDash));
		}
		if (imageAlignShape != null && imageAlignShape.length() > 0) {
			setImageAlignment(AttributeValueConverter.parseBoolean(imageAlignShape));
		}
		if (imageAspect != null && imageAspect.length() > 0) {
			setImageAspectRatio(AttributeValueConverter.parseImageAspect(imageAspect));
		}
		if (insetPen != null && insetPen.length() > 0) {
			setInsetBorderFromPath(AttributeValueConverter.parseBoolean(insetPen));
		}
		if (joinStyle != null && joinStyle.length() > 0) {
			setJoinStyle(AttributeValueConverter.parseJoinStyle(joinStyle));
		}
		if (lineStyle != null && lineStyle.length() > 0) {
			setLineStyle(AttributeValueConverter.parseLineStyle(lineStyle));
		}
		if (miterLimit != null && miterLimit.length() > 0) {
			// Double.parseDouble throws NumberFormatException on non-numeric text such as "8pt",
			// and that exception escapes the constructor; "8" becomes 8.0.
			setMiterLimit(Double.parseDouble(miterLimit));
		}
		// The on attribute sets the display flag, which toString writes back as on="t" only when
		// it is true.
		if (onValue != null && onValue.length() > 0) {
			setDisplay(AttributeValueConverter.parseBoolean(onValue));
		}
		if (startArrow != null && startArrow.length() > 0) {
			setStartArrow(AttributeValueConverter.parseArrowType(startArrow));
		}
		if (startArrowLength != null && startArrowLength.length() > 0) {
			setStartArrowLength(AttributeValueConverter.parseArrowLength(startArrowLength));
		}
		if (startArrowWidth != null && startArrowWidth.length() > 0) {
			setStartArrowWidth(AttributeValueConverter.parseArrowWidth(startArrowWidth));
		}

		// Advances the stream until the matching end tag, so any child elements are skipped and
		// not stored. The test runs before next(), so a reader already on that end tag does not
		// move. The first end tag named right in the office namespace stops the loop, even one
		// belonging to a nested element with the same name.
		while (true) {
			// The null checks on name and namespace come first so the equals calls are never made
			// on null.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("right") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office")) {
				break;
			}
						
			reader.get().next();
		}
	}

	/**
	 * Returns a new empty list on every call because skipped children are not kept; changing the
	 * list does not affect this object.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * This method returns a deep copy of this object.
	 * 
	 * @return A deep copy of this object.
	 */
	@Override
	public TextBoxRightStroke clone() {
		// Builds the copy with the no-argument constructor, so no reader is needed, then copies
		// each inherited property through its setter. The values are strings, enum constants,
		// flags and a number, so sharing them leaves the copy independent. Any property added to
		// StrokeChild must also be copied here, or clones will lose it.
		TextBoxRightStroke copy = new TextBoxRightStroke();
		
		copy.setAlternateImageReferenceLocation(this.getAlternateImageReferenceLocation());
		copy.setAlternatePatternColor(this.getAlternatePatternColor());
		copy.setColor(this.getColor());
		copy.setDashPattern(this.getDashPattern());
		copy.setDisplay(this.isDisplay());
		copy.setEndArrow(this.getEndArrow());
		copy.setEndArrowLength(this.getEndArrowLength());
		copy.setEndArrowWidth(this.getEndArrowWidth());
		copy.setEndCap(this.getEndCap());		
		copy.setExtensionHandlingBehavior(this.getExtensionHandlingBehavior());
		copy.setFillType(this.getFillType());
		copy.setForceDash(this.isForceDash());
		copy.setImageAlignment(this.isImageAlignment());
		copy.setImageAspectRatio(this.getImageAspectRatio());
		copy.setImageSize(this.getImageSize());		
		copy.setImageUrl(this.getImageUrl());		
		copy.setInsetBorderFromPath(this.isInsetBorderFromPath());
		copy.setJoinStyle(this.getJoinStyle());		
		copy.setLineStyle(this.getLineStyle());
		copy.setMiterLimit(this.getMiterLimit());
		copy.setOpacity(this.getOpacity());
		copy.setSource(this.getSource());
		copy.setStartArrow(this.getStartArrow());
		copy.setStartArrowLength(this.getStartArrowLength());
		copy.setStartArrowWidth(this.getStartArrowWidth());
		copy.setTitle(this.getTitle());
		copy.setWeight(this.getWeight());
		
		return copy;
	}

	@Override
	public String toString() {
		// Each appended piece has the form ' name="value"' with a leading space, so the finished
		// string joins directly after the tag name.
		String text = "";

		// Enumerated properties are written only when they are not NONE, and their text comes from
		// AttributeValueConverter.toAttributeValue.
		if (getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE) {
			text += " v:ext=\"" + AttributeValueConverter.toAttributeValue(getExtensionHandlingBehavior()) + "\"";
		}

		// Flags are written only when true, and always as "t". Because false and unset produce the
		// same output, a flag parsed from "f" is not written back.
		if (isDisplay() == true) {
			text += " on=\"t\"";
		}

		if (getWeight() != null) {
			// Free text is passed through Util.encodeEscapeCharacters before it is quoted; null
			// properties are left out.
			text += " weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\"";
		}

		if (getColor() != null) {
			text += " color=\"" + Util.encodeEscapeCharacters(getColor()) + "\"";
		}

		if (getAlternatePatternColor() != null) {
			text += " color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\"";
		}

		if (getOpacity() != null) {
			text += " opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\"";
		}

		if (getLineStyle() != StrokeLineStyle.NONE) {
			text += " linestyle=\"" + AttributeValueConverter.toAttributeValue(getLineStyle()) + "\"";
		}

		// Any limit above -1 is written, so 0 gives miterlimit="0.0" and 8 gives "8.0", since
		// Double.toString keeps a decimal part. A value of -1 or lower produces no attribute.
		if (getMiterLimit() > -1) {
			text += " miterlimit=\"" + Double.toString(getMiterLimit()) + "\"";
		}

		if (getJoinStyle() != StrokeJoinStyle.NONE) {
			text += " joinstyle=\"" + AttributeValueConverter.toAttributeValue(getJoinStyle()) + "\"";
		}

		if (getEndCap() != StrokeEndCapType.NONE) {
			text += " endcap=\"" + AttributeValueConverter.toAttributeValue(getEndCap()) + "\"";
		}

		if (getDashPattern() != null) {
			text += " dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\"";
		}

		if (isInsetBorderFromPath() == true) {
			text += " insetpen=\"t\"";
		}

		if (getFillType() != FillType.NONE) {
			text += " filltype=\"" + AttributeValueConverter.toAttributeValue(getFillType()) + "\"";
		}

		if (getSource() != null) {
			text += " src=\"" + Util.encodeEscapeCharacters(getSource()) + "\"";
		}

		if (getImageAspectRatio() != ImageAspect.NONE) {
			text += " imageaspect=\"" + AttributeValueConverter.toAttributeValue(getImageAspectRatio()) + "\"";
		}

		if (getImageSize() != null) {
			text += " imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\"";
		}

		if (isImageAlignment() == true) {
			text += " imagealignshape=\"t\"";
		}

		if (getStartArrow() != StrokeArrowType.NONE) {
			text += " startarrow=\"" + AttributeValueConverter.toAttributeValue(getStartArrow()) + "\"";
		}

		if (getStartArrowWidth() != StrokeArrowWidth.NONE) {
			text += " startarrowwidth=\"" + AttributeValueConverter.toAttributeValue(getStartArrowWidth()) + "\"";
		}

		if (getStartArrowLength() != StrokeArrowLength.NONE) {
			text += " startarrowlength=\"" + AttributeValueConverter.toAttributeValue(getStartArrowLength()) + "\"";
		}

		if (getEndArrow() != StrokeArrowType.NONE) {
			text += " endarrow=\"" + AttributeValueConverter.toAttributeValue(getEndArrow()) + "\"";
		}

		if (getEndArrowWidth() != StrokeArrowWidth.NONE) {
			text += " endarrowwidth=\"" + AttributeValueConverter.toAttributeValue(getEndArrowWidth()) + "\"";
		}

		if (getEndArrowLength() != StrokeArrowLength.NONE) {
			text += " endarrowlength=\"" + AttributeValueConverter.toAttributeValue(getEndArrowLength()) + "\"";
		}
		
		if (getImageUrl() != null) {
			// The o: prefix here and the v: prefix on ext are written without namespace
			// declarations, so the enclosing markup must bind them.
			text += " o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\"";
		}
			
		if (getAlternateImageReferenceLocation() != null) {
			text += " althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\"";
		}
		
		if (getTitle() != null) {
			text += " title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\"";
		}

		if (isForceDash() == true) {
			text += " forcedash=\"t\"";
		}

		// The element is always self-closing with no children, which matches getContentElements.
		// Attributes appear in the order of the checks above, not in their order in the source
		// markup.
		return "<o:right" + text + "/>";
	}
}
