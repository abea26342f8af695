/*
 * A tree node that carries a selection flag and converts to and from XML. Setting a node's flag
 * cascades it down the node's subtree. getSelectedOptions and setSelectedOptions walk the subtree
 * in preorder to read or apply selection by user object. setByXMLElement rebuilds the node and its
 * children from the element form that toXMLElement writes, restoring each user object either as an
 * XMLObject instance or as plain text.
 */
package com.elnelor.swing.tree;

import com.elnelor.util.xml.AbstractXMLObject;
import com.elnelor.util.xml.XMLFormatException;
import com.elnelor.util.xml.XMLObject;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OptionTreeNode extends DefaultMutableTreeNode implements XMLObject{
	/**
	 * Restriction codes for getSelectedOptions; any other value, such as NONE_RESTRICTION, applies
	 * no filter.
	 */
	public final static int NONE_RESTRICTION=0;
	public final static int NOCHILDREN_RESTRICTION=1;
	public final static int NOTALLOWSCHILDREN_RESTRICTION=2;
	protected boolean selected;
	
	public OptionTreeNode(Element e) throws XMLFormatException{
		setByXMLElement(e);
	}
	
	public OptionTreeNode(Object userObject, boolean allowsChildren, boolean selected){
		super(userObject, allowsChildren);
		this.selected=selected;
	}
	
	public OptionTreeNode(Object userObject){
		super(userObject);
	}
	
	public OptionTreeNode(){}
	
	/**
	 * Preorder starts at this node, so its own user object can be included; with unique set,
	 * duplicates are detected through the user objects' equals.
	 */
	public Vector getSelectedOptions(int restriction, boolean unique){
		Vector options=new Vector();
		Enumeration enumeration=preorderEnumeration();
		while(enumeration.hasMoreElements()){
			try{
				OptionTreeNode node=(OptionTreeNode)enumeration.nextElement();
				boolean flag=node.isSelected();
				// NOCHILDREN keeps only current leaves; NOTALLOWSCHILDREN keeps only nodes that
				// cannot take children.
				if(restriction==NOCHILDREN_RESTRICTION)flag&=(node.getChildCount()==0);
				else if(restriction==NOTALLOWSCHILDREN_RESTRICTION)flag&=!(node.getAllowsChildren());
				if(flag){
					Object obj=node.getUserObject();
					if(unique&&options.contains(obj))continue;
					options.add(obj);
				}
			}catch(ClassCastException cce){}
		}
		return options;
	}
	
	public boolean isSelected(){
		return selected;
	}
	
	public void setByXMLElement(Element e) throws XMLFormatException{
		if(!e.getTagName().equals("OptionTreeNode"))throw new XMLFormatException("The XMLElement is not persisted for an OptionTreeNode instance.");
		// DOM getAttribute returns an empty string for a missing attribute, so absent flags read
		// as false.
		setSelected(Boolean.valueOf(e.getAttribute("selected")));
		setAllowsChildren(Boolean.valueOf(e.getAttribute("allowsChildren")));
		// Clears state first so the element fully replaces the node's old user object and
		// children.
		setUserObject(null);
		removeAllChildren();
		for(Node child=e.getFirstChild();child!=null;child=child.getNextSibling()){
			String tag=child.getNodeName();
			if(tag.equals("userObject")){
				try{
					// Loads the class without initialising it; newInstance then needs a public
					// no-argument constructor.
					Class c=Class.forName(((Element)child).getAttribute("className"), false, OptionTreeNode.class.getClassLoader());
					// A class that is not an XMLObject is sent to the text fallback below.
					if(!XMLObject.class.isAssignableFrom(c))throw new ClassCastException(c.getName());
					XMLObject xo=(XMLObject)c.newInstance();
					// The first descendant element under userObject holds the object's own XML.
					xo.setByXMLElement((Element)((Element)child).getElementsByTagName("*").item(0));
					setUserObject(xo);
				}catch(ClassCastException cce){
					// Plain values come back as the element's text, so they are restored as a
					// String whatever className says.
					setUserObject(child.getFirstChild().getNodeValue());
				}catch(Exception ec){
					// Other failures, such as an unknown class name, become XMLFormatException.
					throw new XMLFormatException("The userObject element cannot be restored: "+ec);
				}
			}else if(tag.equals("OptionTreeNode")){
				// Child nodes are rebuilt recursively in document order.
				add(new OptionTreeNode((Element)child));
			}
		}
	}
	
	public void setSelected(boolean selected){
		this.selected=selected;
		// Cascades to every OptionTreeNode descendant.
		for(Enumeration enumeration=children();enumeration.hasMoreElements();){
			Object obj=enumeration.nextElement();
			if(obj instanceof OptionTreeNode)((OptionTreeNode)obj).setSelected(selected);
		}
	}
	
	public void setSelectedOptions(Vector options){
		// Preorder matters: a parent's setSelected cascades first, then each descendant is visited
		// later and overwrites that with its own membership. Example: options {"b"} with root "a"
		// and child "b" leaves a unselected and b selected.
		Enumeration enumeration=preorderEnumeration();
		while(enumeration.hasMoreElements()){
			try{
				OptionTreeNode node=(OptionTreeNode)enumeration.nextElement();
				Object obj=node.getUserObject();
				node.setSelected(options.contains(obj));
			}catch(ClassCastException cce){}
		}
	}
	
	/**
	 * Shows an empty label when there is no user object.
	 */
	public String toString(){
		return (userObject==null)?"":userObject.toString();
	}
	
	/**
	 * Writes the form setByXMLElement reads: the flags as attributes, a userObject element with
	 * its class name and either the object's own XML or its text, then each OptionTreeNode child
	 * in order.
	 */
	public Element toXMLElement(Document doc){
		Element e=doc.createElement("OptionTreeNode");
		e.setAttribute("selected", String.valueOf(selected));
		e.setAttribute("allowsChildren", String.valueOf(allowsChildren));
		if(userObject!=null){
			Element uoe=doc.createElement("userObject");
			uoe.setAttribute("className", userObject.getClass().getName());
			if(userObject instanceof XMLObject){
				uoe.appendChild(((XMLObject)userObject).toXMLElement(doc));
			}else{
				uoe.appendChild(doc.createTextNode(userObject.toString()));
			}
			e.appendChild(uoe);
		}
		for(Enumeration enumeration=children();enumeration.hasMoreElements();){
			Object obj=enumeration.nextElement();
			if(obj instanceof OptionTreeNode)e.appendChild(((OptionTreeNode)obj).toXMLElement(doc));
		}
		return e;
	}
	
	/**
	 * Produces the same structure, but in a document from AbstractXMLObject.getDocument, with
	 * children serialised through their own no-argument toXMLElement.
	 */
	public Element toXMLElement()throws ParserConfigurationException{
		Document doc=AbstractXMLObject.getDocument();
		Element e=doc.createElement("OptionTreeNode");
		e.setAttribute("selected", String.valueOf(selected));
		e.setAttribute("allowsChildren", String.valueOf(allowsChildren));
		if(userObject!=null){
			Element uoe=doc.createElement("userObject");
			uoe.setAttribute("className", userObject.getClass().getName());
			if(userObject instanceof XMLObject){
				uoe.appendChild(((XMLObject)userObject).toXMLElement());
			}else{
				uoe.appendChild(doc.createTextNode(userObject.toString()));
			}
			e.appendChild(uoe);
		}
		for(Enumeration enumeration=children();enumeration.hasMoreElements();){
			Object obj=enumeration.nextElement();
			if(obj instanceof OptionTreeNode)e.appendChild(((OptionTreeNode)obj).toXMLElement());
		}
		return e;
	}
}
