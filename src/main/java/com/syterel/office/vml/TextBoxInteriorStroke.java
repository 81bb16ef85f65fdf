/*
 * Maps the stroke attributes of an o:column element between a streaming XML reader and the
 * properties inherited from StrokeChild, and writes them back out as a self-closing o:column tag.
 * The reader constructor copies plain string attributes straight into properties, and converts
 * typed ones through AttributeValueConverter only when they are present and non-empty. It then
 * moves the reader to the element's closing tag. clone copies every property into a fresh
 * instance, and toString writes only the attributes whose values differ from their unset markers.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries no child content of its own; every piece of state lives in the inherited stroke
 * properties.
 */
public class TextBoxInteriorStroke extends StrokeChild implements IVmlElement {

	/**
	 * Used by clone; leaves every property at whatever value the inherited fields start with.
	 */
	public TextBoxInteriorStroke() {
	
	}
	
	/**
	 * The reader must sit on the o:column start element, because every attribute lookup below
	 * reads from the current event before the loop at the end advances the stream.
	 */
	public TextBoxInteriorStroke(InternalXMLStreamReader reader) throws XMLStreamException {
		// String attributes are stored unchanged, so an absent attribute stores null, which
		// toString treats as unset and omits.
		setAlternateImageReferenceLocation(reader.get().getAttributeValue(null, "althref"));
		setColor(reader.get().getAttributeValue(null, "color"));
		setAlternatePatternColor(reader.get().getAttributeValue(null, "color2"));
		setDashPattern(reader.get().getAttributeValue(null, "dashstyle"));
		// href is looked up in the office namespace, matching the o:href prefix that toString
		// writes.
		setImageUrl(reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"));
		setImageSize(reader.get().getAttributeValue(null, "imagesize"));
		setOpacity(reader.get().getAttributeValue(null, "opacity"));
		setSource(reader.get().getAttributeValue(null, "src"));
		setTitle(reader.get().getAttributeValue(null, "title"));
		setWeight(reader.get().getAttributeValue(null, "weight"));
		
		// Typed attributes are read into locals first and converted below only when non-empty. A
		// missing or empty attribute therefore leaves the property as it was rather than reaching
		// a converter.
		String endArrowValue = reader.get().getAttributeValue(null, "endarrow");
		String endArrowLengthValue = reader.get().getAttributeValue(null, "endarrowlength");
		String endArrowWidthValue = reader.get().getAttributeValue(null, "endarrowwidth");
		String endCapValue = reader.get().getAttributeValue(null, "endcap");
		// ext is looked up in the vml namespace and written back by toString as v:ext.
		String extValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String fillTypeValue = reader.get().getAttributeValue(null, "filltype");
		String forceDashValue = reader.get().getAttributeValue(null, "forcedash");
		String imageAlignmentValue = reader.get().getAttributeValue(null, "imagealignshape");
		String imageAspectRatioValue = reader.get().getAttributeValue(null, "imageaspect");
		String insetBorderValue = reader.get().getAttributeValue(null, "insetpen");
		String joinStyleValue = reader.get().getAttributeValue(null, "joinstyle");
		String lineStyleValue = reader.get().getAttributeValue(null, "linestyle");
		String miterLimitValue = reader.get().getAttributeValue(null, "miterlimit");
		String displayValue = reader.get().getAttributeValue(null, "on");
		String startArrowValue = reader.get().getAttributeValue(null, "startarrow");
		String startArrowLengthValue = reader.get().getAttributeValue(null, "startarrowlength");
		String startArrowWidthValue = reader.get().getAttributeValue(null, "startarrowwidth");
		
		if (endArrowValue != null && endArrowValue.length() > 0) {
			setEndArrow(AttributeValueConverter.parseArrowType(endArrowValue));
		}
		
		if (endArrowLengthValue != null && endArrowLengthValue.length() > 0) {
			setEndArrowLength(AttributeValueConverter.parseArrowLength(endArrowLengthValue));
		}
		
		if (endArrowWidthValue != null && endArrowWidthValue.length() > 0) {
			setEndArrowWidth(AttributeValueConverter.parseArrowWidth(endArrowWidthValue));
		}
		
		if (endCapValue != null && endCapValue.length() > 0) {
			setEndCap(AttributeValueConverter.parseEndCap(endCapValue));
		}
		
		if (extValue != null && extValue.length() > 0) {
			setExtensionHandlingBehavior(AttributeValueConverter.parseExtensionHandling(extValue));
		}
		
		if (fillTypeValue != null && fillTypeValue.length() > 0) {
			setFillType(AttributeValueConverter.parseFillType(fillTypeValue));
		}
		
		if (forceDashValue != null && forceDashValue.length() > 0) {
			// Boolean flags are parsed here, but toString writes them only when true (as "t"), so
			// a parsed false comes back out as an omitted attribute.
			setForceDash(AttributeValueConverter.parseBoolean(forceDashValue));
		}
		
		if (imageAlignmentValue != null && imageAlignmentValue.length() > 0) {
			setImageAlignment(AttributeValueConverter.parseBoolean(imageAlignmentValue));
		}
		
		if (imageAspectRatioValue != null && imageAspectRatioValue.length() > 0) {
			setImageAspectRatio(AttributeValueConverter.parseImageAspect(imageAspectRatioValue));
		}
		
		if (insetBorderValue != null && insetBorderValue.length() > 0) {
			setInsetBorderFromPath(AttributeValueConverter.parseBoolean(insetBorderValue));
		}
		
		if (joinStyleValue != null && joinStyleValue.length() > 0) {
			setJoinStyle(AttributeValueConverter.parseJoinStyle(joinStyleValue));
		}
		
		if (lineStyleValue != null && lineStyleValue.length() > 0) {
			setLineStyle(AttributeValueConverter.parseLineStyle(lineStyleValue));
		}
		
		// Double.parseDouble accepts only plain numeric text and throws NumberFormatException
		// otherwise, which aborts construction; for example "8" becomes 8.0 and is later written
		// as miterlimit="8.0".
		if (miterLimitValue != null && miterLimitValue.length() > 0) {
			setMiterLimit(Double.parseDouble(miterLimitValue));
		}
		
		// The "on" attribute is stored as the display flag.
		if (displayValue != null && displayValue.length() > 0) {
			setDisplay(AttributeValueConverter.parseBoolean(displayValue));
		}
		
		if (startArrowValue != null && startArrowValue.length() > 0
			)
		{
			setStartArrow(AttributeValueConverter.parseArrowType(startArrowValue));
		}
		
		if (startArrowLengthValue != null && startArrowLengthValue.length() > 0) {
			setStartArrowLength(AttributeValueConverter.parseArrowLength(startArrowLengthValue));
		}
		
		if (startArrowWidthValue != null && startArrowWidthValue.length() > 0) {
			setStartArrowWidth(AttributeValueConverter.parseArrowWidth(startArrowWidthValue));
		}
		
		// Skips every event, including any nested content, until the end tag of o:column in the
		// office namespace. This leaves the caller positioned to continue after this element.
		// isEndElement is tested first, so names are only compared on end events, and the null
		// checks keep equals from being called on a missing name.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("column") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))) 
		{
		    reader.get().next();
		}
		
	}
	
	/**
	 * No child elements are modelled, so each call returns a new, empty, mutable list.
	 */
	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}
	
	/**
	 * Copies each property through its getter and setter. A property added to StrokeChild must
	 * also be added here, or clones will silently lose it.
	 */
	@Override
	public TextBoxInteriorStroke clone() {
		TextBoxInteriorStroke value = new TextBoxInteriorStroke();
		value.setAlternateImageReferenceLocation(getAlternateImageReferenceLocation());
		value.setAlternatePatternColor(getAlternatePatternColor());
		value.setColor(getColor());
		value.setDashPattern(getDashPattern());
		value.setDisplay(isDisplay());
		value.setEndArrow(getEndArrow());
		value.setEndArrowLength(getEndArrowLength());
		value.setEndArrowWidth(getEndArrowWidth());
		value.setEndCap(getEndCap());
		value.setExtensionHandlingBehavior(getExtensionHandlingBehavior());
		value.setFillType(getFillType());
		value.setForceDash(isForceDash());
		value.setImageAlignment(isImageAlignment());
		value.setImageAspectRatio(getImageAspectRatio());
		value.setImageSize(getImageSize());
		value.setImageUrl(getImageUrl());
		value.setInsetBorderFromPath(isInsetBorderFromPath());
		value.setJoinStyle(getJoinStyle());
		value.setLineStyle(getLineStyle());
		value.setMiterLimit(getMiterLimit());
		value.setOpacity(getOpacity());
		value.setSource(getSource());
		value.setStartArrow(getStartArrow());
		value.setStartArrowLength(getStartArrowLength());
		value.setStartArrowWidth(getStartArrowWidth());
		value.setTitle(getTitle());
		value.setWeight(getWeight());
		return value;
	}
	
	/**
	 * Appends one attribute for each property that differs from its unset marker: NONE for the
	 * enumerated settings, null for strings, false for flags, and anything not above -1 for the
	 * miter limit.
	 */
	@Override
	public String toString() {
		String str = "";
		
		// Enumerated values are turned into attribute text by AttributeValueConverter and are not
		// escaped.
		if (getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE) {
			str = str + " v:ext=\"" + AttributeValueConverter.toAttributeValue(getExtensionHandlingBehavior()) + "\"";
		}
		
		// Flags are written only when true, always as the literal "t".
		if (isDisplay()) {
			str = str + " on=\"t\"";
		}
		
		if (getWeight() != null) {
			// Free-text values pass through Util.encodeEscapeCharacters before being placed inside
			// the double quotes.
			str = str + " weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\"";
		}
		
		if (getColor() != null) {
			str = str + " color=\"" + Util.encodeEscapeCharacters(getColor()) + "\"";
		}
		
		if (getAlternatePatternColor() != null) {
			str = str + " color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\"";
		}
		
		if (getOpacity() != null) {
			str = str + " opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\"";
		}
		
		if (getLineStyle() != StrokeLineStyle.NONE) {
			str = str + " linestyle=\"" + AttributeValueConverter.toAttributeValue(getLineStyle()) + "\"";
		}
		
		// Only the value -1 or below counts as unset; for example 0.0 is still written as
		// miterlimit="0.0", while -1.0 is skipped.
		if (getMiterLimit() > -1) {
			str = str + " miterlimit=\"" + Double.toString(getMiterLimit()) + "\"";
		}
		
		if (getJoinStyle() != StrokeJoinStyle.NONE) {
			str = str + " joinstyle=\"" + AttributeValueConverter.toAttributeValue(getJoinStyle()) + "\"";
		}
		
		if (getEndCap() != StrokeEndCapType.NONE) {
			str = str + " endcap=\"" + AttributeValueConverter.toAttributeValue(getEndCap()) + "\"";
		}
		
		if (getDashPattern() != null) {
			str = str + " dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\"";
		}
		
		if (isInsetBorderFromPath()) {
			str = str + " insetpen=\"t\"";
		}
		
		if (getFillType() != FillType.NONE) {
			str = str + " filltype=\"" + AttributeValueConverter.toAttributeValue(getFillType()) + "\"";
		}
		
		if (getSource() != null) {
			str = str + " src=\"" + Util.encodeEscapeCharacters(getSource()) + "\"";
		}
		
		if (getImageAspectRatio() != ImageAspect.NONE) {
			str = str + " imageaspect=\"" + AttributeValueConverter.toAttributeValue(getImageAspectRatio()) + "\"";
		}
		
		if (getImageSize() != null) {
			str = str + " imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\"";
		}
		
		if (isImageAlignment()) {
			str = str + " imagealignshape=\"t\"";
		}
		
		if (getStartArrow() != StrokeArrowType.NONE) {
			str = str + " startarrow=\"" + AttributeValueConverter.toAttributeValue(getStartArrow()) + "\"";
		}
		
		if (getStartArrowWidth() != StrokeArrowWidth.NONE) {
			str = str + " startarrowwidth=\"" + AttributeValueConverter.toAttributeValue(getStartArrowWidth()) + "\"";
		}
		
		if (getStartArrowLength() != StrokeArrowLength.NONE) {
			str = str + " startarrowlength=\"" + AttributeValueConverter.toAttributeValue(getStartArrowLength()) + "\"";
		}
		
		if (getEndArrow() != StrokeArrowType.NONE) {
			str = str + " endarrow=\"" + AttributeValueConverter.toAttributeValue(getEndArrow()) + "\"";
		}
		
		if (getEndArrowWidth() != StrokeArrowWidth.NONE) {
			str = str + " endarrowwidth=\"" + AttributeValueConverter.toAttributeValue(getEndArrowWidth()) + "\"";
		}
		
		if (getEndArrowLength() != StrokeArrowLength.NONE) {
			str = str + " endarrowlength=\"" + AttributeValueConverter.toAttributeValue(getEndArrowLength()) + "\"";
		}
		
		if (getImageUrl() != null) {
			str = str + " o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\"";
		}
		
		if (getAlternateImageReferenceLocation() != null) {
			str = str + " althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\"";
		}
		
		if (getTitle() != null) {
			str = str + " title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\"";
		}
		
		if (isForceDash()) {
			str = str + " forcedash=\"t\"";
		}
		
		// For example, with only color set to "red" and every other property at its unset marker,
		// the result is <o:column color="red"/>.
		return "<o:column" + str + "/>";
	}

}
