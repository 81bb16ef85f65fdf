/*
 * Reads a Word form-field data element (w:ffData) from an XML stream into fields, and writes those
 * fields back as an XML string. The package-private constructor calls parse, which walks events
 * until the ffData end element. Along the way it fills simple fields from w:val attributes, and
 * hands the helpText, statusText, checkBox, ddList and textInput children to their own
 * constructors, which read from the same reader. toString rebuilds the element, and isEmpty
 * recognises the bare string toString gives when nothing is written. clone returns a copy whose
 * nested objects come from their own clone methods.
 */
package com.syterel.office.word.fields;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class FormFieldProperties
{
	/**
	 * FALSE marks the element as absent, and toString then writes nothing for it. parse sets TRUE
	 * when calcOnExit appears with no val or with an on value, and OFF otherwise. An explicit off
	 * therefore survives a round trip as w:val="0".
	 */
	private ExtendedBoolean recalculateOnExit = ExtendedBoolean.FALSE;
	/**
	 * The three control-type holders start as instances rather than null, so clone and toString
	 * call them without null checks. parse replaces whichever ones appear in the stream.
	 */
	private CheckBoxFormFieldProperties checkBoxFormFieldProperties = new CheckBoxFormFieldProperties();
	private DropDownListFormFieldProperties dropDownListFormFieldProperties = new DropDownListFormFieldProperties();
	/**
	 * enabled follows the same three-state scheme as recalculateOnExit.
	 */
	private ExtendedBoolean enabled = ExtendedBoolean.FALSE;
	private String entryMacro;
	private String exitMacro;
	/**
	 * helpText and statusText stay null unless their elements are read or a setter supplies them;
	 * clone and toString both check for null.
	 */
	private HelpText helpText;
	private String name;
	private StatusText statusText;
	private TextBoxFormFieldProperties textBoxFormFieldProperties = new TextBoxFormFieldProperties();

	public FormFieldProperties()
	{

	}

	/**
	 * The reader is expected to be inside the ffData element. The constructor returns with the
	 * reader sitting on the ffData end element.
	 */
	FormFieldProperties(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		parse(xmlStreamReader);
	}

	private void parse(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		// Each pass tests the current event against every child name in the w namespace, then
		// tests for the ffData end, then advances. The end test comes after dispatch, so the loop
		// stops without stepping past ffData.
		while (true)
		{
			if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("calcOnExit") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				String val = xmlStreamReader.get().getAttributeValue(Util.W, "val");
				// An element with no val counts as on, so <w:enabled/> gives TRUE. With a val,
				// EnumUtil.parseOnOff chooses between TRUE and OFF.
				if (val == null || EnumUtil.parseOnOff(val))
				{
					this.recalculateOnExit = ExtendedBoolean.TRUE;
				}
				else
				{
					this.recalculateOnExit = ExtendedBoolean.OFF;
				}
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("checkBox") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				// The nested constructor consumes events from the shared reader. The next() call
				// at the bottom of the loop then moves on from wherever it leaves the stream.
				this.checkBoxFormFieldProperties = new CheckBoxFormFieldProperties(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("ddList") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				this.dropDownListFormFieldProperties = new DropDownListFormFieldProperties(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("enabled") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				String val = xmlStreamReader.get().getAttributeValue(Util.W, "val");
				if (val == null || EnumUtil.parseOnOff(val))
				{
					this.enabled = ExtendedBoolean.TRUE;
				}
				else
				{
					this.enabled = ExtendedBoolean.OFF;
				}
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("entryMacro") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				// A missing val attribute leaves the macro null, which toString treats as not set;
				// name below behaves the same way.
				this.entryMacro = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("exitMacro") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				this.exitMacro = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("helpText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				// HelpText's parse stops on the helpText end element, so the next() at the loop
				// bottom steps past it.
				this.helpText = new HelpText(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("name") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				this.name = xmlStreamReader.get().getAttributeValue(Util.W, "val");
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("statusText") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				this.statusText = new StatusText(xmlStreamReader);
			}
			else if (xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("textInput") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				this.textBoxFormFieldProperties = new TextBoxFormFieldProperties(xmlStreamReader);
			}

			// Only the w:ffData end element ends the loop. End elements of nested children fall
			// through to next().
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals("ffData") && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}

	@Override
	public FormFieldProperties clone()
	{
		// Strings and ExtendedBoolean values are assigned by reference. The three control-type
		// objects each get a new instance from their own clone method.
		FormFieldProperties formFieldProperties = new FormFieldProperties();
		formFieldProperties.checkBoxFormFieldProperties = this.checkBoxFormFieldProperties.clone();
		formFieldProperties.dropDownListFormFieldProperties = this.dropDownListFormFieldProperties.clone();
		formFieldProperties.enabled = this.enabled;
		formFieldProperties.entryMacro = this.entryMacro;
		formFieldProperties.exitMacro = this.exitMacro;

		// helpText and statusText are cloned only when present, so a null stays null in the copy.
		if (this.helpText != null)
		{
			formFieldProperties.helpText = this.helpText.clone();
		}

		formFieldProperties.name = this.name;
		formFieldProperties.recalculateOnExit = this.recalculateOnExit;

		if (this.statusText != null)
		{
			formFieldProperties.statusText = this.statusText.clone();
		}

		formFieldProperties.textBoxFormFieldProperties = this.textBoxFormFieldProperties.clone();

		return formFieldProperties;
	}

	@Override
	public String toString()
	{
		// When a name is set, it is written first by replacing the opening string; every later
		// part is appended after it in a fixed order.
		String xml = "<w:ffData>";

		if (name != null)
		{
			xml = "<w:ffData><w:name w:val=\"" + Util.encodeEscapeCharacters(name) + "\" />";
		}

		// FALSE writes nothing and TRUE writes the bare element; any other value writes w:val="0",
		// so OFF gives <w:enabled w:val="0"/>.
		if (enabled != ExtendedBoolean.FALSE)
		{
			if (enabled == ExtendedBoolean.TRUE)
			{
				xml = xml + "<w:enabled/>";
			}
			else
			{
				xml = xml + "<w:enabled w:val=\"0\"/>";
			}
		}

		if (recalculateOnExit != ExtendedBoolean.FALSE)
		{
			if (recalculateOnExit == ExtendedBoolean.TRUE)
			{
				xml = xml + "<w:calcOnExit/>";
			}
			else
			{
				xml = xml + "<w:calcOnExit w:val=\"0\"/>";
			}
		}

		if (entryMacro != null)
		{
			// Macro names and the field name pass through Util.encodeEscapeCharacters before they
			// are placed inside the quoted attribute.
			xml = xml + "<w:entryMacro w:val=\"" + Util.encodeEscapeCharacters(entryMacro) + "\" />";
		}

		if (exitMacro != null)
		{
			xml = xml + "<w:exitMacro w:val=\"" + Util.encodeEscapeCharacters(exitMacro) + "\" />";
		}

		if (helpText != null)
		{
			xml = xml + helpText.toString();
		}

		if (statusText != null)
		{
			xml = xml + statusText.toString();
		}

		// Each control-type part is rendered first so that its string can be tested for emptiness.
		// At most one part is written, even if several hold data: the check box wins over the
		// drop-down list, and the list wins over the text input.
		String checkBoxString = this.checkBoxFormFieldProperties.toString();
		String dropDownListString = this.dropDownListFormFieldProperties.toString();
		String textBoxString = this.textBoxFormFieldProperties.toString();

		if (!CheckBoxFormFieldProperties.isEmpty(checkBoxString))
		{
			xml = xml + checkBoxString;
		}
		else if (!DropDownListFormFieldProperties.isEmpty(dropDownListString))
		{
			xml = xml + dropDownListString;
		}
		else if (!TextBoxFormFieldProperties.isEmptyTextInput(textBoxString))
		{
			xml = xml + textBoxString;
		}

		xml = xml + "</w:ffData>";

		return xml;
	}

	/**
	 * Returns true only for the exact string toString gives when every optional part is skipped,
	 * namely "<w:ffData></w:ffData>". Any other text, including whitespace differences, returns
	 * false.
	 */
	static boolean isEmpty(String data)
	{
		if (data.equals("<w:ffData></w:ffData>"))
		{
			return true;
		}

		return false;
	}

	public ExtendedBoolean getRecalculateOnExit()
	{
		return recalculateOnExit;
	}

	public void setRecalculateOnExit(ExtendedBoolean recalculateOnExit)
	{
		this.recalculateOnExit = recalculateOnExit;
	}

	/**
	 * Returns the held instance, not a copy. There is no setter, so any change is made on the
	 * returned object.
	 */
	public CheckBoxFormFieldProperties getCheckBoxFormFieldProperties()
	{
		return this.checkBoxFormFieldProperties;
	}

	public DropDownListFormFieldProperties getDropDownListFormFieldProperties()
	{
		return this.dropDownListFormFieldProperties;
	}

	public ExtendedBoolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(ExtendedBoolean enabled)
	{
		this.enabled = enabled;
	}

	public String getEntryMacro()
	{
		return entryMacro;
	}

	public void setEntryMacro(String entryMacro)
	{
		this.entryMacro = entryMacro;
	}

	public String getExitMacro()
	{
		return exitMacro;
	}

	public void setExitMacro(String exitMacro)
	{
		this.exitMacro = exitMacro;
	}

	public HelpText getHelpText()
	{
		return helpText;
	}

	public void setHelpText(HelpText helpText)
	{
		this.helpText = helpText;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public StatusText getStatusText()
	{
		return statusText;
	}

	public void setStatusText(StatusText statusText)
	{
		this.statusText = statusText;
	}

	public TextBoxFormFieldProperties getTextBoxFormFieldProperties()
	{
		return this.textBoxFormFieldProperties;
	}
}
