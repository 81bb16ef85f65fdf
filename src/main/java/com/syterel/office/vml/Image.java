/*
 * Holds a VML imagedata element: its display attributes as raw strings or flags, plus up to three
 * image byte arrays with file names. Bytes come from load (a file, a stream or an array) or, when
 * parsed, from relationship ids resolved against the input file table of the document held by
 * SharedOfficeDocument. toString writes the attributes as a self-closing v:imagedata tag. As a
 * side effect, it registers each non-empty byte array with the SharedObjects singleton and writes
 * back the relationship id it returns. clone deep-copies all three arrays.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.IPicture;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Image implements IPicture, IShapeElement, IVmlElement
{
	private String alternativeImageReference;
	private boolean bilevel;
	/**
	 * Holds the raw text of the unqualified blacklevel attribute.
	 */
	private String brightness;
	private String chromaKey;
	private String bottomCrop;
	private String leftCrop;
	private String rightCrop;
	private String topCrop;
	private boolean detectMouseClick;
	private String embossedColor;
	/**
	 * Holds the raw text of the unqualified gain attribute.
	 */
	private String intensity;
	private String gammaCorrection;
	private boolean grayscale;
	/**
	 * Holds the raw text of the o:href attribute.
	 */
	private String hyperlinkTargetRelationshipID;
	private String id;
	private String movieReference;
	private String embeddedObjectID;
	private String blackRecoloringColor;
	private String source;
	private String title;

	/**
	 * Primary image bytes and name. They are filled by load, or by r:id while parsing, and are
	 * always written back under r:id.
	 */
	private byte[] buffer;
	private String fileName;

	/**
	 * Bytes and name resolved from o:relid, written back under o:relid.
	 */
	private byte[] secondaryBuffer;
	private String secondaryFileName;

	/**
	 * Bytes and name resolved from r:pict, written back under r:pict.
	 */
	private byte[] tertiaryBuffer;
	private String tertiaryFileName;

	public Image()
	{
	}

	public Image(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}

	public Image(String fileName) throws IOException
	{
		load(fileName);
	}

	public Image(String fileName, InputStream inputStream) throws IOException
	{
		load(fileName, inputStream);
	}

	public Image(String fileName, byte[] buffer)
	{
		load(fileName, buffer);
	}

	public void load(String fileName) throws IOException
	{
		// FileInputStream throws FileNotFoundException when the path cannot be opened, before any
		// field changes.
		File f = new File(fileName);
		FileInputStream reader = new FileInputStream(f);

		try
		{
			// Only the last path component is kept as the name, so "pics/a.png" is stored as
			// "a.png". The file stream is closed in finally even if reading fails.
			load(f.getName(), reader);
		}
		finally
		{
			reader.close();
		}
	}

	public void load(String fileName, InputStream inputStream) throws IOException
	{
		// The name is set before reading, so a failed read leaves the new name paired with the old
		// bytes.
		this.fileName = fileName;

		// The caller's stream is read to its end but never closed here; only the in-memory writer
		// is closed.
		BufferedInputStream bis = new BufferedInputStream(inputStream);
		ByteArrayOutputStream writer = new ByteArrayOutputStream();

		try
		{
			byte[] readBuffer = new byte[2048];
			// Bytes are appended in chunks of up to 2048 until read returns -1, so a source of any
			// length is taken whole.
			int n = bis.read(readBuffer);

			while (n != -1)
			{
				writer.write(readBuffer, 0, n);
				n = bis.read(readBuffer);
			}

			// The buffer is replaced only after the whole stream has been read.
			this.buffer = writer.toByteArray();
		}
		finally
		{
			writer.close();
		}
	}

	public void load(String fileName, byte[] buffer)
	{
		this.fileName = fileName;
		// The caller's array is stored as is, so later changes to that array show in this image.
		this.buffer = buffer;
	}

	@Override
	public void save(String fileName) throws IOException
	{
		save(fileName, false);
	}

	@Override
	public void save(String fileName, boolean overwrite) throws IOException
	{
		File f = new File(fileName);

		// An existing regular file is deleted only when overwrite is true; otherwise an
		// IOException is thrown before anything is opened. A path that names a directory passes
		// both checks and fails when FileOutputStream opens it.
		if (overwrite && f.exists() && !f.isDirectory())
		{
			f.delete();
		}
		else if (!overwrite && f.exists() && !f.isDirectory())
		{
			throw new IOException("File already exists.");
		}

		FileOutputStream writer = new FileOutputStream(f);

		try
		{
			save(writer);
		}
		finally
		{
			// The file stream is closed even when writing throws.
			writer.close();
		}
	}

	@Override
	public void save(OutputStream outputStream) throws IOException
	{
		// A null or empty buffer writes nothing, so the file-based save still creates an empty
		// file.
		if (buffer != null && buffer.length > 0)
		{
			outputStream.write(buffer, 0, buffer.length);
		}
	}

	@Override
	public InputStream getInputStream()
	{
		// Each call wraps the same internal array in a new stream. With no bytes loaded, the
		// result is null.
		if (buffer != null)
		{
			return new ByteArrayInputStream(buffer);
		}

		return null;
	}

	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes come from the start tag; absent ones stay null. The names use the office or
		// relationships namespace as written, and the rest, id among them, are unqualified.
		alternativeImageReference = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "althref");
		brightness = reader.get().getAttributeValue(null, "blacklevel");
		chromaKey = reader.get().getAttributeValue(null, "chromakey");
		bottomCrop = reader.get().getAttributeValue(null, "cropbottom");
		leftCrop = reader.get().getAttributeValue(null, "cropleft");
		rightCrop = reader.get().getAttributeValue(null, "cropright");
		topCrop = reader.get().getAttributeValue(null, "croptop");
		embossedColor = reader.get().getAttributeValue(null, "embosscolor");
		intensity = reader.get().getAttributeValue(null, "gain");
		gammaCorrection = reader.get().getAttributeValue(null, "gamma");
		hyperlinkTargetRelationshipID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "href");
		reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "href");
		id = reader.get().getAttributeValue(null, "id");
		movieReference = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "movie");
		embeddedObjectID = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "oleid");
		blackRecoloringColor = reader.get().getAttributeValue(null, "recolortarget");
		source = reader.get().getAttributeValue(null, "src");
		title = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "title");

		// These three relationship ids name image parts: r:id fills buffer, o:relid fills
		// secondaryBuffer and r:pict fills tertiaryBuffer.
		String relationshipId = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		String relationshipId2 = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "relid");
		String relationshipId3 = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "pict");
		String bilevelString = reader.get().getAttributeValue(null, "bilevel");
		String detectMouseClickString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "detectmouseclick");
		String grayscaleString = reader.get().getAttributeValue(null, "grayscale");

		// An absent or empty boolean attribute leaves its field false.
		if (bilevelString != null && bilevelString.length() > 0)
		{
			bilevel = AttributeValueConverter.parseBoolean(bilevelString);
		}

		if (detectMouseClickString != null && detectMouseClickString.length() > 0)
		{
			detectMouseClick = AttributeValueConverter.parseBoolean(detectMouseClickString);
		}

		if (grayscaleString != null && grayscaleString.length() > 0)
		{
			grayscale = AttributeValueConverter.parseBoolean(grayscaleString);
		}

		// The singleton must already hold the document being read, because its input file table
		// supplies the image bytes.
		SharedOfficeDocument sharedOfficeDocument = SharedOfficeDocument.getInstance();

		// r:id takes priority, and o:relid is used only when r:id is absent. An id missing from
		// the reader's relationship items changes nothing.
		if (relationshipId != null && reader.getRelationship() != null)
		{
			RelationshipItem relationshipItem = reader.getRelationship().getItems().get(relationshipId);
			if (relationshipItem != null)
			{
				// The target passes through Util.trim with '.' and then '/' before it is joined to
				// the main document folder name to form the table key.
				String targetFile = Util.trim(relationshipItem.getTarget(), ".");
				targetFile = Util.trim(targetFile, "/");

				buffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + "/" + targetFile);

				// If the folder-prefixed key is not found, the bare trimmed target is tried as the
				// key.
				if (buffer == null)
				{
					buffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(targetFile);
				}

				// The name is the text after the last '/', so "media/image1.png" gives
				// "image1.png". With no '/', lastIndexOf returns -1 and the whole target is kept.
				int index = relationshipItem.getTarget().lastIndexOf("/");
				fileName = relationshipItem.getTarget().substring(index + 1);
			}
		}
		else if (relationshipId2 != null && reader.getRelationship() != null)
		{
			RelationshipItem relationshipItem = reader.getRelationship().getItems().get(relationshipId2);

			if (relationshipItem != null)
			{
				String targetFile = Util.trim(relationshipItem.getTarget(), ".");
				targetFile = Util.trim(targetFile, "/");

				// Only the folder-prefixed key is tried here, so a miss leaves secondaryBuffer
				// null.
				secondaryBuffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + "/" + targetFile);

				int index = relationshipItem.getTarget().lastIndexOf("/");
				secondaryFileName = relationshipItem.getTarget().substring(index + 1);
			}
		}

		// r:pict is checked whatever happened above, and a table miss leaves tertiaryBuffer null.
		if (relationshipId3 != null && reader.getRelationship() != null)
		{
			RelationshipItem relationshipItem = reader.getRelationship().getItems().get(relationshipId3);

			if (relationshipItem != null)
			{
				String targetFile = Util.trim(relationshipItem.getTarget(), ".");
				targetFile = Util.trim(targetFile, "/");

				tertiaryBuffer = sharedOfficeDocument.getOfficeDocument().getInputFileTable().get(sharedOfficeDocument.getOfficeDocument().getMainDocumentFolderName() + "/" + targetFile);

				int index = relationshipItem.getTarget().lastIndexOf("/");
				tertiaryFileName = relationshipItem.getTarget().substring(index + 1);
			}
		}

		// Skips to the imagedata end tag in the VML namespace and leaves the reader there.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("imagedata") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public Image clone()
	{
		// Strings are shared because they are immutable, and flags are copied by value.
		Image copy = new Image();
		copy.tertiaryFileName = this.tertiaryFileName;
		copy.alternativeImageReference = this.alternativeImageReference;
		copy.bilevel = this.bilevel;
		copy.blackRecoloringColor = this.blackRecoloringColor;
		copy.bottomCrop = this.bottomCrop;
		copy.brightness = this.brightness;
		copy.chromaKey = this.chromaKey;
		copy.detectMouseClick = this.detectMouseClick;
		copy.embeddedObjectID = this.embeddedObjectID;
		copy.embossedColor = this.embossedColor;
		copy.gammaCorrection = this.gammaCorrection;
		copy.grayscale = this.grayscale;
		copy.hyperlinkTargetRelationshipID = this.hyperlinkTargetRelationshipID;
		copy.id = this.id;

		if (buffer != null)
		{
			// Each byte array is copied element by element, so changing the copy's bytes leaves
			// the original untouched.
			copy.buffer = new byte[buffer.length];
			System.arraycopy(buffer, 0, copy.buffer, 0, buffer.length);
		}

		if (secondaryBuffer != null)
		{
			copy.secondaryBuffer = new byte[secondaryBuffer.length];
			System.arraycopy(secondaryBuffer, 0, copy.secondaryBuffer, 0, secondaryBuffer.length);
		}
		
		if (tertiaryBuffer != null)
		{
			copy.tertiaryBuffer = new byte[tertiaryBuffer.length];
			System.arraycopy(tertiaryBuffer, 0, copy.tertiaryBuffer, 0, tertiaryBuffer.length);
		}

		copy.fileName = this.fileName;
		copy.secondaryFileName = this.secondaryFileName;
		copy.intensity = this.intensity;
		copy.leftCrop = this.leftCrop;
		copy.movieReference = this.movieReference;
		copy.rightCrop = this.rightCrop;
		copy.source = this.source;
		copy.title = this.title;
		copy.topCrop = this.topCrop;
		return copy;
	}

	@Override
	public String toString()
	{
		String relationshipId = null;

		// Each non-empty buffer gets an image-type RelationshipItem pointing at "media/" plus its
		// file name. Its provisional id is "rId" followed by the array's hashCode. The id that
		// addImage returns is the one written, and every call to toString registers the arrays
		// again.
		if (buffer != null && buffer.length > 0)
		{
			String fileNameInResources = Util.replaceFileNameEscapeCharacters("media/" + fileName);
			SharedObjects sharedObjects = SharedObjects.getInstance();
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", fileNameInResources);
			relationshipItem.setID("rId" + buffer.hashCode());
			relationshipId = sharedObjects.addImage(relationshipItem, buffer);
		}

		String relationshipId2 = null;

		if (secondaryBuffer != null && secondaryBuffer.length > 0)
		{
			String fileNameInResources = Util.replaceFileNameEscapeCharacters("media/" + secondaryFileName);
			SharedObjects sharedObjects = SharedObjects.getInstance();
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", fileNameInResources);
			relationshipItem.setID("rId" + secondaryBuffer.hashCode());
			relationshipId2 = sharedObjects.addImage(relationshipItem, secondaryBuffer);
		}

		String relationshipId3 = null;

		if (tertiaryBuffer != null && tertiaryBuffer.length > 0)
		{
			String fileNameInResources = Util.replaceFileNameEscapeCharacters("media/" + tertiaryFileName);
			SharedObjects sharedObjects = SharedObjects.getInstance();
			RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", fileNameInResources);
			relationshipItem.setID("rId" + tertiaryBuffer.hashCode());
			relationshipId3 = sharedObjects.addImage(relationshipItem, tertiaryBuffer);
		}
		
		// Attributes are appended in a fixed order. Null strings and false flags are left out, and
		// string values are escaped.
		String str = "";

		if (alternativeImageReference != null)
		{
			str += " o:althref=\"" + Util.encodeEscapeCharacters(alternativeImageReference) + "\"";
		}

		// Flags are written only when true, as "t", so false never appears in the output.
		if (bilevel == true)
		{
			str += " bilevel=\"t\"";
		}

		if (brightness != null)
		{
			str += " blacklevel=\"" + Util.encodeEscapeCharacters(brightness) + "\"";
		}

		if (chromaKey != null)
		{
			str += " chromakey=\"" + Util.encodeEscapeCharacters(chromaKey) + "\"";
		}

		if (bottomCrop != null)
		{
			str += " cropbottom=\"" + Util.encodeEscapeCharacters(bottomCrop) + "\"";
		}

		if (leftCrop != null)
		{
			str += " cropleft=\"" + Util.encodeEscapeCharacters(leftCrop) + "\"";
		}

		if (rightCrop != null)
		{
			str += " cropright=\"" + Util.encodeEscapeCharacters(rightCrop) + "\"";
		}

		if (topCrop != null)
		{
			str += " croptop=\"" + Util.encodeEscapeCharacters(topCrop) + "\"";
		}

		if (detectMouseClick == true)
		{
			str += " o:detectmouseclick=\"t\"";
		}

		if (embossedColor != null)
		{
			str += " embosscolor=\"" + Util.encodeEscapeCharacters(embossedColor) + "\"";
		}
		
		if (intensity != null)
		{
			str += " gain=\"" + Util.encodeEscapeCharacters(intensity) + "\"";
		}

		if (gammaCorrection != null)
		{
			str += " gamma=\"" + Util.encodeEscapeCharacters(gammaCorrection) + "\"";
		}

		if (grayscale == true)
		{
			str += " grayscale=\"t\"";
		}

		if (hyperlinkTargetRelationshipID != null)
		{
			str += " o:href=\"" + Util.encodeEscapeCharacters(hyperlinkTargetRelationshipID) + "\"";
		}

		if (id != null)
		{
			str += " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		}
		
		// Relationship attributes appear only when the matching buffer was non-empty, so an image
		// without bytes gets no r:id.
		if (relationshipId != null)
		{
			str += " r:id=\"" + Util.encodeEscapeCharacters(relationshipId) + "\"";
		}

		if (movieReference != null)
		{
			str += " o:movie=\"" + Util.encodeEscapeCharacters(movieReference) + "\"";
		}

		if (embeddedObjectID != null)
		{
			str += " o:oleid=\"" + Util.encodeEscapeCharacters(embeddedObjectID) + "\"";
		}

		if (relationshipId3 != null)
		{
			str += " r:pict=\"" + Util.encodeEscapeCharacters(relationshipId3) + "\"";
		}

		if (blackRecoloringColor != null)
		{
			str += " recolortarget=\"" + Util.encodeEscapeCharacters(blackRecoloringColor) + "\"";
		}

		if (relationshipId2 != null)
		{
			str += " o:relid=\"" + Util.encodeEscapeCharacters(relationshipId2) + "\"";
		}
		
		if (source != null)
		{
			str += " src=\"" + Util.encodeEscapeCharacters(source) + "\"";
		}
		
		if (title != null)
		{
			str += " o:title=\"" + Util.encodeEscapeCharacters(title) + "\"";
		}

		// For example, an image with only id "img1" and no bytes gives <v:imagedata id="img1"/>.
		str = "<v:imagedata" + str + "/>";

		return str;
	}

	public String getAlternativeImageReference()
	{
		return alternativeImageReference;
	}

	public void setAlternativeImageReference(String alternativeImageReference)
	{
		this.alternativeImageReference = alternativeImageReference;
	}

	public boolean isBilevel()
	{
		return bilevel;
	}

	public void setBilevel(boolean bilevel)
	{
		this.bilevel = bilevel;
	}

	public String getBrightness()
	{
		return brightness;
	}

	public void setBrightness(String brightness)
	{
		this.brightness = brightness;
	}

	public String getChromaKey()
	{
		return chromaKey;
	}

	public void setChromaKey(String chromaKey)
	{
		this.chromaKey = chromaKey;
	}

	public String getBottomCrop()
	{
		return bottomCrop;
	}

	public void setBottomCrop(String bottomCrop)
	{
		this.bottomCrop = bottomCrop;
	}

	public String getLeftCrop()
	{
		return leftCrop;
	}

	public void setLeftCrop(String leftCrop)
	{
		this.leftCrop = leftCrop;
	}

	public String getRightCrop()
	{
		return rightCrop;
	}

	public void setRightCrop(String rightCrop)
	{
		this.rightCrop = rightCrop;
	}

	public String getTopCrop()
	{
		return topCrop;
	}

	public void setTopCrop(String topCrop)
	{
		this.topCrop = topCrop;
	}

	public boolean isDetectMouseClick()
	{
		return detectMouseClick;
	}

	public void setDetectMouseClick(boolean detectMouseClick)
	{
		this.detectMouseClick = detectMouseClick;
	}

	public String getEmbossedColor()
	{
		return embossedColor;
	}

	public void setEmbossedColor(String embossedColor)
	{
		this.embossedColor = embossedColor;
	}

	public String getIntensity()
	{
		return intensity;
	}

	public void setIntensity(String intensity)
	{
		this.intensity = intensity;
	}

	public String getGammaCorrection()
	{
		return gammaCorrection;
	}

	public void setGammaCorrection(String gammaCorrection)
	{
		this.gammaCorrection = gammaCorrection;
	}

	public boolean isGrayscale()
	{
		return grayscale;
	}

	public void setGrayscale(boolean grayscale)
	{
		this.grayscale = grayscale;
	}

	public String getHyperlinkTargetRelationshipID()
	{
		return hyperlinkTargetRelationshipID;
	}

	public void setHyperlinkTargetRelationshipID(String hyperlinkTargetRelationshipID)
	{
		this.hyperlinkTargetRelationshipID = hyperlinkTargetRelationshipID;
	}

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	public String getMovieReference()
	{
		return movieReference;
	}

	public void setMovieReference(String movieReference)
	{
		this.movieReference = movieReference;
	}

	public String getEmbeddedObjectID()
	{
		return embeddedObjectID;
	}

	public void setEmbeddedObjectID(String embeddedObjectID)
	{
		this.embeddedObjectID = embeddedObjectID;
	}

	public String getBlackRecoloringColor()
	{
		return blackRecoloringColor;
	}

	public void setBlackRecoloringColor(String blackRecoloringColor)
	{
		this.blackRecoloringColor = blackRecoloringColor;
	}

	public String getSource()
	{
		return source;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@Override
	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	@Override
	public byte[] getBuffer()
	{
		// Returns the internal array itself, not a copy.
		return buffer;
	}

	@Override
	public void setBuffer(byte[] buffer)
	{
		// Stores the reference without copying and leaves fileName unchanged.
		this.buffer = buffer;
	}
}
