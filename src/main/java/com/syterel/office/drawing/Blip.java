/*
 * The DrawingML blip element: an image, held as its bytes and file name, the compression state it
 * was saved for, and the effects applied to it. Bytes come from load (a file, a stream or an
 * array) or, when read, from the part that r:embed names in the input file table of the document
 * that SharedOfficeDocument holds. toString registers the bytes with SharedObjects, as vml's Image
 * does, and writes the relationship id it returns as r:embed. The effects are held in an effect
 * container, whose kinds of effect are the blip's.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.OfficeDocument;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Blip
{
	private byte[] buffer;
	private String fileName;
	private BlipCompressionType compressionState = BlipCompressionType.NONE;
	private EffectDag effects = new EffectDag();

	public Blip()
	{

	}

	/**
	 * Expects the reader on the blip start tag and leaves it on the blip end tag.
	 */
	public Blip(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String embed = reader.get().getAttributeValue(XmlFragments.R, "embed");
		String cstate = reader.get().getAttributeValue(null, "cstate");

		if (cstate != null && cstate.length() > 0)
		{
			compressionState = DrawingEnumUtil.parseBlipCompressionType(cstate);
		}

		RelationshipItem relationshipItem = embed != null && reader.getRelationship() != null ? reader.getRelationship().getItems().get(embed) : null;

		if (relationshipItem != null)
		{
			// The target, trimmed of dots and slashes, is looked up under the main document
			// folder first and then as it is; its last path part is the file name.
			String target = Util.trim(Util.trim(relationshipItem.getTarget(), "."), "/");
			OfficeDocument document = SharedOfficeDocument.getInstance().getOfficeDocument();

			buffer = document.getInputFileTable().get(document.getMainDocumentFolderName() + "/" + target);

			if (buffer == null)
			{
				buffer = document.getInputFileTable().get(target);
			}

			fileName = target.substring(target.lastIndexOf("/") + 1);
		}

		effects.readEffects(reader, "blip");
	}

	public Blip(String fileName) throws IOException
	{
		load(fileName);
	}

	public Blip(String fileName, InputStream inputStream) throws IOException
	{
		load(fileName, inputStream);
	}

	public Blip(String fileName, byte[] buffer)
	{
		load(fileName, buffer);
	}

	/**
	 * Loads the file; its name without the folders is kept as the file name.
	 */
	public void load(String fileName) throws IOException
	{
		File file = new File(fileName);
		FileInputStream inputStream = new FileInputStream(file);

		try
		{
			load(file.getName(), inputStream);
		}
		finally
		{
			inputStream.close();
		}
	}

	/**
	 * Reads the stream to its end; the stream is not closed.
	 */
	public void load(String fileName, InputStream inputStream) throws IOException
	{
		ByteArrayOutputStream writer = new ByteArrayOutputStream();
		byte[] readBuffer = new byte[2048];
		int n;

		while ((n = inputStream.read(readBuffer)) != -1)
		{
			writer.write(readBuffer, 0, n);
		}

		load(fileName, writer.toByteArray());
	}

	public void load(String fileName, byte[] buffer)
	{
		this.fileName = fileName;
		this.buffer = buffer;
	}

	public void save(String fileName) throws IOException
	{
		save(fileName, false);
	}

	/**
	 * Without overwrite, an existing file is refused with an IOException.
	 */
	public void save(String fileName, boolean overwrite) throws IOException
	{
		File file = new File(fileName);

		if (!overwrite && file.exists() && !file.isDirectory())
		{
			throw new IOException("File already exists.");
		}

		FileOutputStream outputStream = new FileOutputStream(file);

		try
		{
			save(outputStream);
		}
		finally
		{
			outputStream.close();
		}
	}

	public void save(OutputStream outputStream) throws IOException
	{
		if (buffer != null)
		{
			outputStream.write(buffer);
		}
	}

	/**
	 * A new stream over the bytes each time; null when there are none.
	 */
	public InputStream getInputStream()
	{
		return buffer != null ? new ByteArrayInputStream(buffer) : null;
	}

	@Override
	public Blip clone()
	{
		Blip copy = new Blip();
		copy.buffer = buffer != null ? buffer.clone() : null;
		copy.fileName = fileName;
		copy.compressionState = compressionState;
		copy.effects = effects.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "";

		if (buffer != null && buffer.length > 0)
		{
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", Util.replaceFileNameEscapeCharacters("media/" + fileName));
			relationshipItem.setID("rId" + buffer.hashCode());

			str = " r:embed=\"" + SharedObjects.getInstance().addImage(relationshipItem, buffer) + "\"";
		}

		if (compressionState != BlipCompressionType.NONE)
		{
			str += " cstate=\"" + DrawingEnumUtil.formatBlipCompressionType(compressionState) + "\"";
		}

		return "<a:blip" + str + ">" + effects.effectsToString() + "</a:blip>";
	}

	/**
	 * True for a blip written with no image, compression state or effect.
	 */
	public static boolean isEmpty(String value)
	{
		return XmlFragments.isEmpty(value);
	}

	public byte[] getBuffer()
	{
		return buffer;
	}

	public void setBuffer(byte[] buffer)
	{
		this.buffer = buffer;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public BlipCompressionType getCompressionState()
	{
		return compressionState;
	}

	public void setCompressionState(BlipCompressionType value)
	{
		compressionState = value;
	}

	public AlphaBiLevelEffect getAlphaBiLevelEffect()
	{
		return effects.alphaBiLevelEffect;
	}

	public void setAlphaBiLevelEffect(AlphaBiLevelEffect value)
	{
		effects.alphaBiLevelEffect = value;
	}

	public boolean isAlphaCeilingEffect()
	{
		return effects.alphaCeilingEffect;
	}

	public void setAlphaCeilingEffect(boolean value)
	{
		effects.alphaCeilingEffect = value;
	}

	public boolean isAlphaFloorEffect()
	{
		return effects.alphaFloorEffect;
	}

	public void setAlphaFloorEffect(boolean value)
	{
		effects.alphaFloorEffect = value;
	}

	public AlphaInverseEffect getAlphaInverseEffect()
	{
		return effects.alphaInverseEffect;
	}

	public void setAlphaInverseEffect(AlphaInverseEffect value)
	{
		effects.alphaInverseEffect = value;
	}

	public AlphaModulateEffect getAlphaModulateEffect()
	{
		return effects.alphaModulateEffect;
	}

	public void setAlphaModulateEffect(AlphaModulateEffect value)
	{
		effects.alphaModulateEffect = value;
	}

	public AlphaModulateFixedEffect getAlphaModulateFixedEffect()
	{
		return effects.alphaModulateFixedEffect;
	}

	public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect value)
	{
		effects.alphaModulateFixedEffect = value;
	}

	public AlphaReplaceEffect getAlphaReplaceEffect()
	{
		return effects.alphaReplaceEffect;
	}

	public void setAlphaReplaceEffect(AlphaReplaceEffect value)
	{
		effects.alphaReplaceEffect = value;
	}

	public BiLevelEffect getBiLevelEffect()
	{
		return effects.biLevelEffect;
	}

	public void setBiLevelEffect(BiLevelEffect value)
	{
		effects.biLevelEffect = value;
	}

	public BlurEffect getBlurEffect()
	{
		return effects.blurEffect;
	}

	public void setBlurEffect(BlurEffect value)
	{
		effects.blurEffect = value;
	}

	public ColorChangeEffect getColorChangeEffect()
	{
		return effects.colorChangeEffect;
	}

	public void setColorChangeEffect(ColorChangeEffect value)
	{
		effects.colorChangeEffect = value;
	}

	public SolidColorReplacement getSolidColorReplacement()
	{
		return effects.solidColorReplacement;
	}

	public void setSolidColorReplacement(SolidColorReplacement value)
	{
		effects.solidColorReplacement = value;
	}

	public DuotoneEffect getDuotoneEffect()
	{
		return effects.duotoneEffect;
	}

	public void setDuotoneEffect(DuotoneEffect value)
	{
		effects.duotoneEffect = value;
	}

	public FillOverlayEffect getFillOverlayEffect()
	{
		return effects.fillOverlayEffect;
	}

	public void setFillOverlayEffect(FillOverlayEffect value)
	{
		effects.fillOverlayEffect = value;
	}

	public boolean isGrayScaleEffect()
	{
		return effects.grayScaleEffect;
	}

	public void setGrayScaleEffect(boolean value)
	{
		effects.grayScaleEffect = value;
	}

	public LuminanceEffect getLuminanceEffect()
	{
		return effects.luminanceEffect;
	}

	public void setLuminanceEffect(LuminanceEffect value)
	{
		effects.luminanceEffect = value;
	}

	public TintEffect getTintEffect()
	{
		return effects.tintEffect;
	}

	public void setTintEffect(TintEffect value)
	{
		effects.tintEffect = value;
	}
}
