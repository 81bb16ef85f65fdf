/*
 * Reads, copies and writes the stroke settings of an o:bottom element using the fields inherited
 * from StrokeChild. The reading constructor must be called with the reader on the o:bottom start
 * element: it pulls every attribute from that event, parses the non-text ones, then moves the
 * reader to the matching end element. clone copies all 27 inherited fields through the getters and
 * setters. toString writes them back as a self-closing o:bottom element, leaving out each field
 * still at its "not given" value.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class TextBoxBottomStroke extends StrokeChild implements IVmlElement
{	
	public TextBoxBottomStroke() 
	{	
		
	}
	
	/**
	 * Text attributes go straight into the fields, so a missing one leaves null and an empty one
	 * is kept as an empty string that toString will still write.
	 */
	public TextBoxBottomStroke(InternalXMLStreamReader reader) throws XMLStreamException 
	{	
		setAlternateImageReferenceLocation(reader.get().getAttributeValue(null, "althref"));
		setColor(reader.get().getAttributeValue(null, "color"));
		setAlternatePatternColor(reader.get().getAttributeValue(null, "color2"));
		setDashPattern(reader.get().getAttributeValue(null, "dashstyle"));
		
		// href is looked up in the Office namespace, unlike the unprefixed attributes around it,
		// and toString writes it back as o:href.
		setImageUrl(reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href"));
		
		setImageSize(reader.get().getAttributeValue(null, "imagesize"));
		setOpacity(reader.get().getAttributeValue(null, "opacity"));
		setSource(reader.get().getAttributeValue(null, "src"));
		setTitle(reader.get().getAttributeValue(null, "title"));
		setWeight(reader.get().getAttributeValue(null, "weight"));
		
		String endArrowString = reader.get().getAttributeValue(null, "endarrow");
		String endArrowLengthString = reader.get().getAttributeValue(null, "endarrowlength");
		String endArrowWidthString = reader.get().getAttributeValue(null, "endarrowwidth");
		String endCapString = reader.get().getAttributeValue(null, "endcap");
		// ext is looked up in the VML namespace and written back as v:ext.
		String extensionHandlingBehaviorString = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
		String fillTypeString = reader.get().getAttributeValue(null, "filltype");
		String forceDashString = reader.get().getAttributeValue(null, "forcedash");
		String imageAlignmentString = reader.get().getAttributeValue(null, "imagealignshape");
		String imageAspectRatioString = reader.get().getAttributeValue(null, "imageaspect");
		String insetBorderFromPathString = reader.get().getAttributeValue(null, "insetpen");
		String joinStyleString = reader.get().getAttributeValue(null, "joinstyle");
		String lineStyleString = reader.get().getAttributeValue(null, "linestyle");
		String miterLimitString = reader.get().getAttributeValue(null, "miterlimit");
		String displayString = reader.get().getAttributeValue(null, "on");				
		String startArrowString = reader.get().getAttributeValue(null, "startarrow");
		String startArrowLengthString = reader.get().getAttributeValue(null, "startarrowlength");
		String startArrowWidthString = reader.get().getAttributeValue(null, "startarrowwidth");
		
			
	    // Each remaining attribute is parsed only when present and non-empty; otherwise the field
	    // keeps its StrokeChild default of NONE, false or -1.
	    if (endArrowString != null && endArrowString.length() > 0)
        {
			setEndArrow(AttributeValueConverter.parseArrowType(endArrowString));	
        }
    	
    	if (endArrowLengthString != null && endArrowLengthString.length() > 0)
        {	
			setEndArrowLength(AttributeValueConverter.parseArrowLength(endArrowLengthString));
        }
    	
    	if (endArrowWidthString != null && endArrowWidthString.length() > 0)
        {
			setEndArrowWidth(AttributeValueConverter.parseArrowWidth(endArrowWidthString));
        }
    	
    	if (endCapString != null && endCapString.length() > 0)
        {
			setEndCap(AttributeValueConverter.parseEndCapType(endCapString));	
        }
    	
    	if (extensionHandlingBehaviorString != null && extensionHandlingBehaviorString.length() > 0)
        {
			setExtensionHandlingBehavior(AttributeValueConverter.parseExtensionHandlingBehavior(extensionHandlingBehaviorString));	
        }
    	
    	if (fillTypeString != null && fillTypeString.length() > 0)
        {
			setFillType(AttributeValueConverter.parseFillType(fillTypeString));	
        }
    	
    	if (forceDashString != null && forceDashString.length() > 0)
    	{
    		setForceDash(AttributeValueConverter.parseBoolean(forceDashString));
    	}    	
    	
    	if (imageAlignmentString != null && imageAlignmentString.length() > 0)
    	{
    		setImageAlignment(AttributeValueConverter.parseBoolean(imageAlignmentString));
    	}
    	
    	if (imageAspectRatioString != null && imageAspectRatioString.length() > 0)
        {					
			setImageAspectRatio(AttributeValueConverter.parseImageAspect(imageAspectRatioString));
        }
    	
    	if (insetBorderFromPathString != null && insetBorderFromPathString.length() > 0)
    	{
    		setInsetBorderFromPath(AttributeValueConverter.parseBoolean(insetBorderFromPathString));			
    	}
    	
    	if (joinStyleString != null && joinStyleString.length() > 0)
        {
			setJoinStyle(AttributeValueConverter.parseJoinStyle(joinStyleString));
        }
    	
    	if (lineStyleString != null && lineStyleString.length() > 0)
        {			
			setLineStyle(AttributeValueConverter.parseLineStyle(lineStyleString));			
        }
    	
    	// Double.parseDouble throws NumberFormatException for text that is not a number, which
    	// ends the constructor; "8" becomes 8.0.
    	if (miterLimitString != null && miterLimitString.length() > 0)
        {					
    		setMiterLimit(Double.parseDouble(miterLimitString)); 			
        }
    	
    	// The "on" attribute fills the display flag.
    	if (displayString != null && displayString.length() > 0)
        {					
    		setDisplay(AttributeValueConverter.parseBoolean(displayString)); 			
        }
    	
    	if (startArrowString != null && startArrowString.length() > 0)
        {
			setStartArrow(AttributeValueConverter.parseArrowType(startArrowString));	
        }
    	
    	if (startArrowLengthString != null && startArrowLengthString.length() > 0)
        {	
			setStartArrowLength(AttributeValueConverter.parseArrowLength(startArrowLengthString));
        }
    	
    	if (startArrowWidthString != null && startArrowWidthString.length() > 0)
        {
			setStartArrowWidth(AttributeValueConverter.parseArrowWidth(startArrowWidthString));
        }
		
		// Skips every event up to the o:bottom end element in the Office namespace, child elements
		// included, so the caller resumes just after this element.
		while(true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
            {			
				break;
            }

            reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Always a new empty list, since this stroke holds no content elements.
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public TextBoxBottomStroke clone()
	{
		// Built with the empty constructor so no reader is needed, then every field is overwritten
		// in turn.
		TextBoxBottomStroke clone = new TextBoxBottomStroke();
		
		// Every field is a String, an enum or a primitive, all immutable, so copying the values
		// gives a copy that shares no changeable state.
		clone.setAlternateImageReferenceLocation(getAlternateImageReferenceLocation()); 
		clone.setAlternatePatternColor(getAlternatePatternColor());
		clone.setColor(getColor());
		clone.setDashPattern(getDashPattern());
		clone.setDisplay(isDisplay());
		clone.setEndArrow(getEndArrow());
		clone.setEndArrowLength(getEndArrowLength());
		clone.setEndArrowWidth(getEndArrowWidth());
		clone.setEndCap(getEndCap());
		clone.setExtensionHandlingBehavior(getExtensionHandlingBehavior());
		clone.setFillType(getFillType());
		clone.setForceDash(isForceDash());
		clone.setImageAlignment(isImageAlignment());
		clone.setImageAspectRatio(getImageAspectRatio());
		clone.setImageSize(getImageSize());
		clone.setImageUrl(getImageUrl());
		clone.setInsetBorderFromPath(isInsetBorderFromPath());
		clone.setJoinStyle(getJoinStyle());
		clone.setLineStyle(getLineStyle());
		clone.setMiterLimit(getMiterLimit());
		clone.setOpacity(getOpacity());
		clone.setSource(getSource());
		clone.setStartArrow(getStartArrow());
		clone.setStartArrowLength(getStartArrowLength());
		clone.setStartArrowWidth(getStartArrowWidth());
		clone.setTitle(getTitle());
		clone.setWeight(getWeight());
		
		return clone;
	}
	
	@Override
	public String toString()
	{
		// Attributes are written in this fixed order, which differs from the order the constructor
		// reads them, so reading and writing an element can reorder its attributes.
		String str = "";
		
		if(getExtensionHandlingBehavior() != ExtensionHandlingBehavior.NONE)
		{
			str = str + " v:ext=\"" + AttributeValueConverter.formatValue(getExtensionHandlingBehavior()) + "\"";
		}
		
		// Flags are written as "t" only when true; false produces no attribute at all.
		if(isDisplay())
		{
			str = str + " on=\"t\"";
		}
		
		// Text values pass through Util.encodeEscapeCharacters before quoting; only null is
		// skipped, so a value set to empty text is still written.
		if(getWeight() != null)
		{
			str = str + " weight=\"" + Util.encodeEscapeCharacters(getWeight()) + "\""; 
		}
		
		if(getColor() != null)
		{
			str = str + " color=\"" + Util.encodeEscapeCharacters(getColor()) + "\""; 
        }
		
		if(getAlternatePatternColor() != null)
		{
			str = str + " color2=\"" + Util.encodeEscapeCharacters(getAlternatePatternColor()) + "\""; 
        }
		
		if(getOpacity() != null)
		{
			str = str + " opacity=\"" + Util.encodeEscapeCharacters(getOpacity()) + "\""; 
        }
		
		// Enum values are written only when not NONE, with AttributeValueConverter.formatValue
		// giving the attribute text.
		if(getLineStyle() != StrokeLineStyle.NONE)
		{
			str = str + " linestyle=\"" + AttributeValueConverter.formatValue(getLineStyle()) + "\"";
        }
		
		// Double.toString is used, so a limit read as "8" is written as "8.0"; -1 and anything
		// lower are left out.
		if(getMiterLimit() > -1)
		{
			str = str + " miterlimit=\"" + Double.toString(getMiterLimit()) + "\""; 
        }
		
		if(getJoinStyle() != StrokeJoinStyle.NONE)
		{
			str = str + " joinstyle=\"" + AttributeValueConverter.formatValue(getJoinStyle()) + "\"";
        }
		
		if(getEndCap() != StrokeEndCapType.NONE)
		{
			str = str + " endcap=\"" + AttributeValueConverter.formatValue(getEndCap()) + "\"";
        }
		
		if(getDashPattern() != null)
		{
			str = str + " dashstyle=\"" + Util.encodeEscapeCharacters(getDashPattern()) + "\""; 
        }
		
		if(isInsetBorderFromPath())
		{
			str = str + " insetpen=\"t\"";
        }
		
		if(getFillType() != FillType.NONE)
		{
			str = str + " filltype=\"" + AttributeValueConverter.formatValue(getFillType()) + "\"";
        }
		
		if(getSource() != null)
		{
			str = str + " src=\"" + Util.encodeEscapeCharacters(getSource()) + "\""; 
        }
		
		if(getImageAspectRatio() != ImageAspect.NONE)
		{
			str = str + " imageaspect=\"" + AttributeValueConverter.formatValue(getImageAspectRatio()) + "\"";
        }
		
		if(getImageSize() != null)
		{
			str = str + " imagesize=\"" + Util.encodeEscapeCharacters(getImageSize()) + "\""; 
        }
		
		if(isImageAlignment())
		{
			str = str + " imagealignshape=\"t\"";
        }
		
		// Start arrow settings come before end arrow settings, and width before length within
		// each.
		if(getStartArrow() != StrokeArrowType.NONE)
		{
			str = str + " startarrow=\"" + AttributeValueConverter.formatValue(getStartArrow()) + "\"";
        }
		
		if(getStartArrowWidth() != StrokeArrowWidth.NONE)
		{
			str = str + " startarrowwidth=\"" + AttributeValueConverter.formatValue(getStartArrowWidth()) + "\"";
        }
		
		if(getStartArrowLength() != StrokeArrowLength.NONE)
		{
			str = str + " startarrowlength=\"" + AttributeValueConverter.formatValue(getStartArrowLength()) + "\"";
        } 
		
		if(getEndArrow() != StrokeArrowType.NONE)
		{
			str = str + " endarrow=\"" + AttributeValueConverter.formatValue(getEndArrow()) + "\"";
        }
		
		if(getEndArrowWidth() != StrokeArrowWidth.NONE)
		{
			str = str + " endarrowwidth=\"" + AttributeValueConverter.formatValue(getEndArrowWidth()) + "\"";
        }
		
		if(getEndArrowLength() != StrokeArrowLength.NONE)
		{
			str = str + " endarrowlength=\"" + AttributeValueConverter.formatValue(getEndArrowLength()) + "\"";
        }
		
		// o:href and althref come near the end of the output even though the constructor reads
		// them first.
		if(getImageUrl() != null)
		{
			str = str + " o:href=\"" + Util.encodeEscapeCharacters(getImageUrl()) + "\""; 
        }
		
		if(getAlternateImageReferenceLocation() != null)
		{
			str = str + " althref=\"" + Util.encodeEscapeCharacters(getAlternateImageReferenceLocation()) + "\""; 
        }
		
		if(getTitle() != null)
		{
			str = str + " title=\"" + Util.encodeEscapeCharacters(getTitle()) + "\""; 
		}		
		
		if(isForceDash())
		{
			str = str + " forcedash=\"t\"";
		}
		
		// With only display and insetBorderFromPath set, the result is <o:bottom on="t"
		// insetpen="t"/>; with nothing set it is <o:bottom/>.
		return "<o:bottom" + str + "/>";
	}
}
