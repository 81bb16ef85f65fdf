/*
 * Models a moved-from run region of a Word document. It is built either empty or from an XML
 * stream positioned on a w:moveFrom start element, and holds the change's author, date and numeric
 * id plus an ordered list of child run-level items. The parsing constructor reads the three
 * attributes, then walks the stream event by event, building a typed child for each recognized
 * start element until the matching w:moveFrom end element. add appends further children, clone
 * produces a copy with each child cloned, and toString writes the whole structure back as
 * w:moveFrom markup in list order.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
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
import com.syterel.office.word.math.Accent;
import com.syterel.office.word.math.Bar;
import com.syterel.office.word.math.BorderBox;
import com.syterel.office.word.math.Box;
import com.syterel.office.word.math.Delimiter;
import com.syterel.office.word.math.EquationArray;
import com.syterel.office.word.math.Fraction;
import com.syterel.office.word.math.Function;
import com.syterel.office.word.math.GroupCharacter;
import com.syterel.office.word.math.LowerLimit;
import com.syterel.office.word.math.MathParagraph;
import com.syterel.office.word.math.MathRun;
import com.syterel.office.word.math.Matrix;
import com.syterel.office.word.math.Nary;
import com.syterel.office.word.math.OfficeMath;
import com.syterel.office.word.math.Phantom;
import com.syterel.office.word.math.PreSubSuperscript;
import com.syterel.office.word.math.Radical;
import com.syterel.office.word.math.SubSuperscript;
import com.syterel.office.word.math.Subscript;
import com.syterel.office.word.math.Superscript;
import com.syterel.office.word.math.UpperLimit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * The author, date, id and content members are not declared here but come from the superclass, and
 * every method below reads or writes those four.
 */
public class MoveFromRunContent extends RunTrackChange
{
	/**
	 * Leaves the inherited fields at their superclass defaults; clone builds its copy through this
	 * constructor and then fills it in.
	 */
	public MoveFromRunContent()
	{

	}

	/**
	 * The reader must be positioned on the w:moveFrom start element, because the attributes are
	 * read from the current event before anything advances; on return the reader rests on the
	 * matching w:moveFrom end element.
	 */
	public MoveFromRunContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// When the attribute lookup yields null, author stays null and toString later leaves
		// w:author out.
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateAttribute = reader.get().getAttributeValue(Util.W, "date");
		String idAttribute = reader.get().getAttributeValue(Util.W, "id");

		// A null or empty date or id string leaves the inherited field untouched instead of being
		// parsed, so w:date="" behaves like an absent attribute.
		if (dateAttribute != null && dateAttribute.length() > 0)
		{
			date = Util.parseDate(dateAttribute);
		}

		if (idAttribute != null && idAttribute.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for a non-numeric id such as "1a", and
			// that propagates out of the constructor; an id of "7" sets id to 7, which toString
			// writes back as w:id="7".
			id = Integer.parseInt(idAttribute);
		}

		// The first pass sees the moveFrom start element itself, matches no branch and just
		// advances. A start element with an unrecognized name is not skipped as a unit, so its
		// descendants are still visited and any recognized element nested inside it is added to
		// this list directly.
		while (true)
		{
			// Every branch tests both local name and namespace, with the null checks first so
			// equals is never called on a null name or URI. Branches are tried top to bottom and
			// only the first match runs. Each child constructor is handed the shared reader while
			// its start element is current, and the loop then calls next once after it returns.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// A w:r in the word namespace becomes a Run; the same local name in the math
				// namespace is handled further down as a MathRun.
				content.add(new Run(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("smartTag") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new SmartTag(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXml") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlRun(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sdt") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new StructuredDocumentTagRun(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new ProofingError(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new RangePermissionEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("permStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new RangePermissionStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new DeletedRunContent(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ins") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new InsertedRunContent(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveToRunContent(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMath") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new OfficeMath(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("oMathPara") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new MathParagraph(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new BookmarkEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bookmarkStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new BookmarkStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveFromRangeEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveFromRangeStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveToRangeEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveToRangeStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlDeletionEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlDeletionStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlInsertionEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlInsertionStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveFromEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveFromStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveToEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveToStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CommentRangeStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("commentRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CommentRangeEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlDeletionEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlDelRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlDeletionStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlInsertionEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlInsRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlInsertionStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveFromEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveFromStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveToEnd(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("customXmlMoveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new CustomXmlMoveToStart(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Accent(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Bar(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new BorderBox(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Box(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Delimiter(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new EquationArray(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Fraction(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Function(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new GroupCharacter(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new LowerLimit(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new UpperLimit(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Matrix(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Nary(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Phantom(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new MathRun(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Radical(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new PreSubSuperscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Subscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new SubSuperscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				content.add(new Superscript(reader));
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			// Advances exactly one event per iteration, including after a child was built, so
			// whatever event a child constructor left current is stepped over before the next
			// test.
			reader.get().next();
		}
	}

	//Adds element to the collection.
	public void add(IRunTrackChangeContent content)
	{
		// Appends at the end without any duplicate check; toString writes items in list order, so
		// when this is called decides where the item appears in the output.
		this.content.add(content);
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public MoveFromRunContent clone()
	{
		// The scalar fields are copied and the date reference is assigned, so the copy and the
		// original share the same date object.
		MoveFromRunContent copy = new MoveFromRunContent();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;

		// Each child is cloned rather than shared, so adding to the copy's list leaves the
		// original's list as it was.
		for (IRunTrackChangeContent item : this.content)
		{
			copy.content.add(item.clone());
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
			
		// Output always has an explicit start tag and end tag, even when the list is empty: with a
		// null author, a negative id and a null date the result is exactly
		// "<w:moveFrom></w:moveFrom>".
		builder.append("<w:moveFrom");

		// Attributes are written in the fixed order author, id, date, whatever order they had in
		// the source.
		if (author != null)
		{
			builder.append(" w:author=\"").append(Util.encodeEscapeCharacters(author)).append("\"");
		}

		// Any negative id leaves w:id out while zero is written, so an id of 0 gives w:id="0" and
		// an id of -1 gives no attribute.
		if (id > -1)
		{
			builder.append(" w:id=\"").append(id).append("\"");
		}

		if (date != null)
		{
			// The date is written from the parsed value through Util.toLocalTime, not from the
			// source attribute text.
			builder.append(" w:date=\"").append(Util.toLocalTime(date)).append("\"");
		}

		builder.append(">");

		// Children are serialized by their own toString in list order and joined with no
		// separator; a run followed by a bookmark start yields the run's markup immediately
		// followed by the bookmark's.
		for (int i = 0; i < this.content.size(); i++)
		{
			builder.append(content.get(i).toString());
		}

		builder.append("</w:moveFrom>");

		return builder.toString();
	}
}
