/*
 * Holds a table style's effect, which may carry an effect DAG, an effect list or both, and reads
 * and writes it as an a:effect element. Parsing builds an EffectDag from a:effectDag and an
 * EffectList from a:effectLst and stops on the a:effect end element. clone replaces each part that
 * is set with its clone.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.EffectDag;
import com.syterel.office.drawing.EffectList;
import com.syterel.xml.stream.XMLStreamException;

public class Effect {

	private EffectDag dag;
	private EffectList list;
	
	public Effect() {
		
	}
	
	Effect(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// Each pass dispatches a known child before testing for the a:effect end event. Other
		// events are stepped over, and the break leaves the reader on that end event.
		while (true) {
			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectDag") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				dag = new EffectDag(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effectLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				list = new EffectList(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("effect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Effect clone() {
		Effect copy = new Effect();
		
		if(dag != null) {
			copy.dag = dag.clone();
		}
		
		if(list != null) {
			copy.list = list.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString() {
		String str = "<a:effect>";
		
		// The list is written before the DAG, so when both are set both appear in that order. With
		// neither set, the result is <a:effect></a:effect>.
		if(list != null) {
			str = "<a:effect>" + list.toString();
		}
		
		if(dag != null) {
			str += dag.toString();
		}
		
		str += "</a:effect>";
		
		return str;
	}
	
	public EffectDag getDag() {
		return dag;
	}

	public void setDag(EffectDag value) {
		dag = value;
	}
	
	public EffectList getList() {
		return list;
	}

	public void setList(EffectList value) {
		list = value;
	}
}
