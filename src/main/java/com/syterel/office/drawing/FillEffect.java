/*
 * Parses a fill effect element holding an optional blend attribute and any of six fill kinds,
 * keeps each kind in its own field, and can copy or reserialize the result. Parsing reads the
 * blend attribute first, while the start tag is current. It then loops through events and hands
 * each recognised fill child to that type's reader constructor until the fill end tag. The six
 * fill fields are independent, so several can be set at once. toString writes the fills in a fixed
 * order regardless of input order, and writes blend only when it is not NONE.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillEffect  {

	private PictureFill		pictureFill;
	private GradientFill	gradientFill;
	private GroupFill		groupFill;
	private NoFill       	noFill;
	private PatternFill		patternFill;
	private SolidFill      	solidFill;
	/**
	 * NONE doubles as "no attribute": it is the default, and toString omits blend for it.
	 */
	private BlendMode		blendMode	= BlendMode.NONE;
	
	public FillEffect() {
		
	}
	
	public FillEffect(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// This must run before the loop, because attributes belong to the start tag, which is only
		// current on entry.
		String blend = reader.get().getAttributeValue(null, "blend");
		
		// A missing or empty blend keeps NONE; any other text is converted by
		// DrawingEnumUtil.parseBlendMode.
		if (blend != null && blend.length() > 0) {
			blendMode = DrawingEnumUtil.parseBlendMode(blend);
		}
		
		while (true) {			
			// A second child of the same kind overwrites the first. Children of different kinds
			// all stay set side by side.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				pictureFill = new PictureFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Group and no-fill objects are built without the reader, so nothing of their
				// elements is read; the loop simply moves on past their events.
				groupFill = new GroupFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				solidFill = new SolidFill(reader);
			}
			
			// The loop stops on the fill end tag without advancing, so that tag stays current for
			// the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public FillEffect clone() {
		// Each present fill is deep-copied through its own clone, absent ones stay null, and the
		// blend value is carried over as is.
		FillEffect effect = new FillEffect();
		
		if (pictureFill != null) {
			effect.pictureFill = pictureFill.clone();
		}
		
		if (gradientFill != null) {
			effect.gradientFill = gradientFill.clone();
		}
		
		if (groupFill != null) {
			effect.groupFill = groupFill.clone();
		}
		
		if (noFill != null) {
			effect.noFill = noFill.clone();
		}
		
		if (patternFill != null) {
			effect.patternFill = patternFill.clone();
		}
		
		if (solidFill != null) {
			effect.solidFill = solidFill.clone();
		}
		
		effect.blendMode = blendMode;
		
		return effect;
	}
	
	@Override
	public String toString() {
		// Example: with blend NONE and only a solid fill set, the result is "<a:fill>", then the
		// solid fill's markup, then "</a:fill>".
		String value = "<a:fill";
		
		if (blendMode != BlendMode.NONE) {
			value += " blend=\"" + DrawingEnumUtil.formatBlendMode(blendMode) + "\"";
		}
		
		value += ">";
		
		// The output order is fixed: no fill, solid, gradient, picture, pattern, group. It can
		// differ from the order in the parsed input.
		if (noFill != null) {
			value += noFill.toString();
		}
		
		if (solidFill != null) {
			value += solidFill.toString();
		}
		
		if (gradientFill != null) {
			value += gradientFill.toString();
		}
		
		if (pictureFill != null) {
			value += pictureFill.toString();
		}
		
		if (patternFill != null) {
			value += patternFill.toString();
		}
		
		if (groupFill != null) {
			value += groupFill.toString();
		}
		
		value += "</a:fill>";
		
		return value;
	}

	public PictureFill getPictureFill() {
		return pictureFill;
	}

	public void setPictureFill(PictureFill pictureFill) {
		this.pictureFill = pictureFill;
	}

	public GradientFill getGradientFill() {
		return gradientFill;
	}

	public void setGradientFill(GradientFill gradientFill) {
		this.gradientFill = gradientFill;
	}

	public GroupFill getGroupFill() {
		return groupFill;
	}

	public void setGroupFill(GroupFill groupFill) {
		this.groupFill = groupFill;
	}

	public NoFill getNoFill() {
		return noFill;
	}

	public void setNoFill(NoFill noFill) {
		this.noFill = noFill;
	}

	public PatternFill getPatternFill() {
		return patternFill;
	}

	public void setPatternFill(PatternFill patternFill) {
		this.patternFill = patternFill;
	}

	public SolidFill getSolidFill() {
		return solidFill;
	}

	public void setSolidFill(SolidFill solidFill) {
		this.solidFill = solidFill;
	}

	public BlendMode getBlend() {
		return blendMode;
	}

	public void setBlend(BlendMode blendMode) {
		this.blendMode = blendMode;
	}
}
