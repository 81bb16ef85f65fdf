/*
 * Holds one moved-to block of run-level content from a tracked change and turns it to and from
 * WordprocessingML. The reading constructor takes a reader that is on the opening moveTo element.
 * It reads the author, date and id attributes, then walks the stream and builds one typed child
 * object for each start element it recognises, until it reaches the matching end tag. Children are
 * kept in order in the inherited content list. add() can also fill that list by hand. clone()
 * copies the object deeply, and toString() writes the same element back out with its attributes
 * and children in list order.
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
 * Adds no fields of its own: author, date, id and the content list all come from RunTrackChange,
 * and every method here reads or writes those inherited members.
 */
public class MoveToRunContent extends RunTrackChange 
{   
	/**
	 * Leaves author, date, id and content at whatever RunTrackChange sets them to; clone() uses
	 * this and then fills each field itself.
	 */
	public MoveToRunContent()
	{

	}
	
	/**
	 * Precondition: the reader must be on the start event of the moveTo element, because the
	 * attributes are read from the current event before the reader moves on. A missing or empty
	 * date or id attribute leaves the inherited value as it was. A non-numeric id makes
	 * Integer.parseInt throw NumberFormatException, so nothing is returned.
	 */
	public MoveToRunContent(InternalXMLStreamReader reader) throws XMLStreamException
	{			
		// Author is stored as read, including null when the attribute is absent; toString() then
		// leaves w:author out.
		author = reader.get().getAttributeValue(Util.W, "author");
		
		String dateString = reader.get().getAttributeValue(Util.W, "date");	
		String idString = reader.get().getAttributeValue(Util.W, "id");	
		
		// The length check makes an attribute written as date="" behave the same as a missing one,
		// so Util.parseDate is never called with an empty string.
		if (dateString != null && dateString.length() > 0)
		{
			date = Util.parseDate(dateString);
		}

		// For id="12" this stores 12; an absent or empty id keeps the inherited value, which
		// toString() skips when it is below zero.
		if (idString != null && idString.length() > 0)
		{
			id = Integer.parseInt(idString);
		}
		
		// next() runs at the top of the loop before any test, so the moveTo start event the
		// attributes came from is not checked again. The loop ends only on an end element whose
		// local name is moveTo in the W namespace. Every event in between goes through the chain
		// of tests below.
		do
		{			
			// Each pass looks at exactly one new event. When a child constructor below returns,
			// the next pass goes on from wherever that constructor left the reader.
			reader.get().next();
			
			// The tests are checked from top to bottom and the first match wins. Each one needs a
			// start element, a non-null local name and namespace, an exact, case-sensitive local
			// name, and a namespace equal to Util.W or to the math namespace. A start element that
			// matches nothing is not skipped as a whole. Later passes still step through its
			// children one by one, so a w:r inside an unknown wrapper is still added here as a
			// Run.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// The whole reader is handed over, so Run reads the run element the reader is on;
				// the same handing-over pattern holds for every branch below.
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFrom") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new MoveFromRunContent(reader));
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
		}while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W)));
	}

	/**
	 * Appends to the end of the list, so it will be written after everything read from the stream.
	 * The element should not be null, because clone() and toString() call a method on every stored
	 * entry.
	 */
	public void add(IRunTrackChangeContent content)
	{
		this.content.add(content);
	}

	/**
	 * Builds a new empty list on every call, so a caller that changes the returned list never
	 * changes this object's content.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	/**
	 * author, date and id are assigned to the copy directly. Each child is copied through its own
	 * clone() and added in the same order, so adding or removing entries on the copy leaves the
	 * original's list as it was.
	 */
	@Override
	public MoveToRunContent clone()
	{
		MoveToRunContent copy = new MoveToRunContent();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;
		
		for (IRunTrackChangeContent element : content)
		{
			copy.content.add(element.clone());
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		// Attributes are appended in the fixed order author, id, date; each one is left out when
		// it is unset.
		String tag = "";

		// The author text goes through Util.encodeEscapeCharacters so that characters with meaning
		// in XML, such as a double quote, cannot end the attribute value early.
		if (author != null)
		{
			tag = tag + " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		// Only non-negative ids are written. An id of 0 gives w:id="0", while -1 gives no w:id
		// attribute at all.
		if (id > -1)
		{
			tag = tag + " w:id=\"" + id + "\"";
		}
		
		// The stored date is written back in the form Util.toLocalTime gives, not as the string
		// that was originally read.
		if (date != null)
		{
			tag = tag + " w:date=\"" + Util.toLocalTime(date) + "\"";
		}
		
		// Example: author null, id 5 and date null give the opening tag <w:moveTo w:id="5">. With
		// an empty list the whole result is <w:moveTo w:id="5"></w:moveTo>.
		String outerXml = "<w:moveTo" + tag + ">";

		// Each child's toString() is joined in list order, so the children come out in the order
		// they were read or added.
		for (int i = 0; i < content.size(); i++)
		{
			outerXml = outerXml + content.get(i).toString();
		}

		outerXml = outerXml + "</w:moveTo>";

		return outerXml;
	}
}
