/*
 * A DrawingML effect container: effectDag, or cont where one container holds another (and in
 * alphaMod). It holds its name and type (sib or tree) and the effects it applies, through the
 * effect classes that there are, one of each kind. A blip's and an effect list's effects are held
 * in one too, as the effects of those elements are of the same kinds; those write only the
 * effects, through effectsToString.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class EffectDag
{
	private String name;
	private String type;

	EffectDag container;
	AlphaBiLevelEffect alphaBiLevelEffect;
	boolean alphaCeilingEffect;
	boolean alphaFloorEffect;
	AlphaInverseEffect alphaInverseEffect;
	AlphaModulateEffect alphaModulateEffect;
	AlphaModulateFixedEffect alphaModulateFixedEffect;
	AlphaReplaceEffect alphaReplaceEffect;
	BiLevelEffect biLevelEffect;
	BlurEffect blurEffect;
	ColorChangeEffect colorChangeEffect;
	SolidColorReplacement solidColorReplacement;
	DuotoneEffect duotoneEffect;
	FillEffect fillEffect;
	FillOverlayEffect fillOverlayEffect;
	boolean grayScaleEffect;
	HslEffect hslEffect;
	LuminanceEffect luminanceEffect;
	PresetShadow presetShadow;
	SoftEdgeEffect softEdgeEffect;
	TintEffect tintEffect;

	public EffectDag()
	{

	}

	/**
	 * Expects the reader on the effectDag or cont start tag and leaves it on the matching end tag.
	 */
	public EffectDag(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(null, "name");
		type = reader.get().getAttributeValue(null, "type");

		readEffects(reader, reader.get().getLocalName());
	}

	/**
	 * Reads the effects inside the DrawingML element whose start tag the reader is on, up to its
	 * end tag. The reader moves on before each test for that end tag, so the end tag of a nested
	 * cont does not end an outer one.
	 */
	void readEffects(InternalXMLStreamReader reader, String elementName) throws XMLStreamException
	{
		while (true)
		{
			reader.get().next();

			if (XmlFragments.isEnd(reader, elementName))
			{
				break;
			}

			if (reader.get().isStartElement() && XmlFragments.A.equals(reader.get().getNamespaceURI()))
			{
				readEffect(reader);
			}
		}
	}

	private void readEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		switch (reader.get().getLocalName())
		{
			case "cont":
				container = new EffectDag(reader);
				break;
			case "alphaBiLevel":
				alphaBiLevelEffect = new AlphaBiLevelEffect(reader);
				break;
			case "alphaCeiling":
				alphaCeilingEffect = true;
				break;
			case "alphaFloor":
				alphaFloorEffect = true;
				break;
			case "alphaInv":
				alphaInverseEffect = new AlphaInverseEffect(reader);
				break;
			case "alphaMod":
				alphaModulateEffect = new AlphaModulateEffect(reader);
				break;
			case "alphaModFix":
				alphaModulateFixedEffect = new AlphaModulateFixedEffect(reader);
				break;
			case "alphaRepl":
				alphaReplaceEffect = new AlphaReplaceEffect(reader);
				break;
			case "biLevel":
				biLevelEffect = new BiLevelEffect(reader);
				break;
			case "blur":
				blurEffect = new BlurEffect(reader);
				break;
			case "clrChange":
				colorChangeEffect = new ColorChangeEffect(reader);
				break;
			case "clrRepl":
				solidColorReplacement = new SolidColorReplacement(reader);
				break;
			case "duotone":
				duotoneEffect = new DuotoneEffect(reader);
				break;
			case "fill":
				fillEffect = new FillEffect(reader);
				break;
			case "fillOverlay":
				fillOverlayEffect = new FillOverlayEffect(reader);
				break;
			case "grayscl":
				grayScaleEffect = true;
				break;
			case "hsl":
				hslEffect = new HslEffect(reader);
				break;
			case "lum":
				luminanceEffect = new LuminanceEffect(reader);
				break;
			case "prstShdw":
				presetShadow = new PresetShadow(reader);
				break;
			case "softEdge":
				softEdgeEffect = new SoftEdgeEffect(reader);
				break;
			case "tint":
				tintEffect = new TintEffect(reader);
				break;
			default:
				// An effect with no class here (glow, outerShdw, ...) is passed over whole, so
				// that the lum or tint transforms of its colour are not read as effects.
				XmlFragments.skipTo(reader, reader.get().getLocalName());
		}
	}

	@Override
	public EffectDag clone()
	{
		EffectDag copy = new EffectDag();
		copy.name = name;
		copy.type = type;
		copy.container = container != null ? container.clone() : null;
		copy.alphaBiLevelEffect = alphaBiLevelEffect != null ? alphaBiLevelEffect.clone() : null;
		copy.alphaCeilingEffect = alphaCeilingEffect;
		copy.alphaFloorEffect = alphaFloorEffect;
		copy.alphaInverseEffect = alphaInverseEffect != null ? alphaInverseEffect.clone() : null;
		copy.alphaModulateEffect = alphaModulateEffect != null ? alphaModulateEffect.clone() : null;
		copy.alphaModulateFixedEffect = alphaModulateFixedEffect != null ? alphaModulateFixedEffect.clone() : null;
		copy.alphaReplaceEffect = alphaReplaceEffect != null ? alphaReplaceEffect.clone() : null;
		copy.biLevelEffect = biLevelEffect != null ? biLevelEffect.clone() : null;
		copy.blurEffect = blurEffect != null ? blurEffect.clone() : null;
		copy.colorChangeEffect = colorChangeEffect != null ? colorChangeEffect.clone() : null;
		copy.solidColorReplacement = solidColorReplacement != null ? solidColorReplacement.clone() : null;
		copy.duotoneEffect = duotoneEffect != null ? duotoneEffect.clone() : null;
		copy.fillEffect = fillEffect != null ? fillEffect.clone() : null;
		copy.fillOverlayEffect = fillOverlayEffect != null ? fillOverlayEffect.clone() : null;
		copy.grayScaleEffect = grayScaleEffect;
		copy.hslEffect = hslEffect != null ? hslEffect.clone() : null;
		copy.luminanceEffect = luminanceEffect != null ? luminanceEffect.clone() : null;
		copy.presetShadow = presetShadow != null ? presetShadow.clone() : null;
		copy.softEdgeEffect = softEdgeEffect != null ? softEdgeEffect.clone() : null;
		copy.tintEffect = tintEffect != null ? tintEffect.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml("effectDag");
	}

	/**
	 * The container written under the given element name (effectDag or cont).
	 */
	String toXml(String elementName)
	{
		String str = "<a:" + elementName;

		if (name != null)
		{
			str += " name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (type != null)
		{
			str += " type=\"" + Util.encodeEscapeCharacters(type) + "\"";
		}

		return str + ">" + effectsToString() + "</a:" + elementName + ">";
	}

	/**
	 * The effects in the order of the schema's list of them; those not set are left out.
	 */
	String effectsToString()
	{
		return XmlFragments.join(container != null ? container.toXml("cont") : null, alphaBiLevelEffect, alphaCeilingEffect ? "<a:alphaCeiling/>" : null, alphaFloorEffect ? "<a:alphaFloor/>" : null, alphaInverseEffect, alphaModulateEffect, alphaModulateFixedEffect, alphaReplaceEffect, biLevelEffect, blurEffect, colorChangeEffect, solidColorReplacement, duotoneEffect, fillEffect, fillOverlayEffect, grayScaleEffect ? "<a:grayscl/>" : null, hslEffect, luminanceEffect, presetShadow, softEdgeEffect, tintEffect);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/**
	 * sib (the default) or tree: whether the effects apply one after another or each to the
	 * container's input.
	 */
	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		type = value;
	}
}
