/*
 * The base of the revisions that hold run-level content (w:ins, w:del, w:moveFrom, w:moveTo), and
 * the one place that reads a run-level element into its class, equations (m:oMath, m:oMathPara),
 * revisions and custom markup (w:customXml, w:smartTag, w:sdt and the custom XML range marks)
 * included.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.customMarkup.CustomXmlDeletionEnd;
import com.syterel.office.word.customMarkup.CustomXmlDeletionStart;
import com.syterel.office.word.customMarkup.CustomXmlInsertionEnd;
import com.syterel.office.word.customMarkup.CustomXmlInsertionStart;
import com.syterel.office.word.customMarkup.CustomXmlMoveFromEnd;
import com.syterel.office.word.customMarkup.CustomXmlMoveFromStart;
import com.syterel.office.word.customMarkup.CustomXmlMoveToEnd;
import com.syterel.office.word.customMarkup.CustomXmlMoveToStart;
import com.syterel.office.word.customMarkup.CustomXmlRun;
import com.syterel.office.word.customMarkup.SmartTag;
import com.syterel.office.word.customMarkup.StructuredDocumentTagRun;
import com.syterel.office.word.math.MathParagraph;
import com.syterel.office.word.math.OfficeMath;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public abstract class RunTrackChange extends TrackChange implements IRunTrackChangeContent
{
	/**
	 * The revision's run-level children, kept in order.
	 */
	protected List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	public abstract IRunTrackChangeContent clone();

	/**
	 * Reads the run-level element the reader is on, leaving the reader on its end element; gives
	 * null for an element that is not run-level content, and leaves the reader where it was.
	 */
	public static IRunTrackChangeContent readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Callers such as Paragraph hand this method every event. It must give null, without
		// moving the reader, for anything that is not a start tag it knows: end tags, text and
		// unknown elements.
		String localName = reader.get().getLocalName();
		// math holds only for a start tag in the Office Math namespace. m:oMath and m:oMathPara
		// are matched before the WordprocessingML test below, which would give null for them.
		boolean math = reader.get().isStartElement() && "http://schemas.openxmlformats.org/officeDocument/2006/math".equals(reader.get().getNamespaceURI());

		if (math && "oMath".equals(localName))
		{
			return new OfficeMath(reader);
		}
		else if (math && "oMathPara".equals(localName))
		{
			return new MathParagraph(reader);
		}
		else if (!reader.get().isStartElement() || localName == null || !Util.W.equals(reader.get().getNamespaceURI()))
		{
			return null;
		}
		else if (localName.equals("r"))
		{
			// A run reads up to its own </w:r>, so its text and breaks never reach the paragraph's
			// loop.
			return new Run(reader);
		}
		else if (localName.equals("del"))
		{
			// The four revisions w:del, w:ins, w:moveFrom and w:moveTo hold run-level content of
			// their own.
			return new DeletedRunContent(reader);
		}
		else if (localName.equals("ins"))
		{
			return new InsertedRunContent(reader);
		}
		else if (localName.equals("moveFrom"))
		{
			return new MoveFromRunContent(reader);
		}
		else if (localName.equals("moveTo"))
		{
			return new MoveToRunContent(reader);
		}
		else if (localName.equals("customXml"))
		{
			return new CustomXmlRun(reader);
		}
		else if (localName.equals("smartTag"))
		{
			return new SmartTag(reader);
		}
		else if (localName.equals("sdt"))
		{
			return new StructuredDocumentTagRun(reader);
		}
		else if (localName.equals("proofErr"))
		{
			// ProofingError and the permission marks read their attributes on the start tag and
			// then step to their end tag.
			return new ProofingError(reader);
		}
		else if (localName.equals("permStart"))
		{
			return new RangePermissionStart(reader);
		}
		else if (localName.equals("permEnd"))
		{
			return new RangePermissionEnd(reader);
		}
		else if (localName.equals("bookmarkStart"))
		{
			// The start and the end of a range are separate classes and separate items, so a start
			// with no end in the same paragraph is still kept.
			return new BookmarkStart(reader);
		}
		else if (localName.equals("bookmarkEnd"))
		{
			return new BookmarkEnd(reader);
		}
		else if (localName.equals("commentRangeStart"))
		{
			return new CommentRangeStart(reader);
		}
		else if (localName.equals("commentRangeEnd"))
		{
			return new CommentRangeEnd(reader);
		}
		else if (localName.equals("moveFromRangeStart"))
		{
			return new MoveFromRangeStart(reader);
		}
		else if (localName.equals("moveFromRangeEnd"))
		{
			return new MoveFromRangeEnd(reader);
		}
		else if (localName.equals("moveToRangeStart"))
		{
			return new MoveToRangeStart(reader);
		}
		else if (localName.equals("moveToRangeEnd"))
		{
			return new MoveToRangeEnd(reader);
		}
		else if (localName.equals("customXmlInsRangeStart"))
		{
			// The custom XML range marks come in start and end pairs for insertions, deletions,
			// moves from and moves to.
			return new CustomXmlInsertionStart(reader);
		}
		else if (localName.equals("customXmlInsRangeEnd"))
		{
			return new CustomXmlInsertionEnd(reader);
		}
		else if (localName.equals("customXmlDelRangeStart"))
		{
			return new CustomXmlDeletionStart(reader);
		}
		else if (localName.equals("customXmlDelRangeEnd"))
		{
			return new CustomXmlDeletionEnd(reader);
		}
		else if (localName.equals("customXmlMoveFromRangeStart"))
		{
			return new CustomXmlMoveFromStart(reader);
		}
		else if (localName.equals("customXmlMoveFromRangeEnd"))
		{
			return new CustomXmlMoveFromEnd(reader);
		}
		else if (localName.equals("customXmlMoveToRangeStart"))
		{
			return new CustomXmlMoveToStart(reader);
		}
		else if (localName.equals("customXmlMoveToRangeEnd"))
		{
			return new CustomXmlMoveToEnd(reader);
		}

		// A WordprocessingML start tag not named above, such as w:hyperlink, gives null and the
		// reader stays on it, so the caller's loop goes on into its children.
		return null;
	}
}
