/*
 * Base for XML-convertible objects that share one lazily built DOM Document and DocumentBuilder
 * across all subclasses; toXMLElement() hands that shared document to the subclass's
 * toXMLElement(Document).
 */
package com.elnelor.util.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractXMLObject implements XMLObject {

    /**
     * 主文档
     */
    protected static Document doc = null;
    /**
     * 文档构造器
     */
    protected static DocumentBuilder docBuilder = null;

    /**
     * 建立单值节点
     * @param tag String
     * @param value String
     * @return Element
     */
    public static Element createSimpleElement(String tag, String value,
                                              Document doc) {
        // The element is created by doc but not inserted into its tree; the caller must append it.
        Element elt = doc.createElement(tag);
        elt.appendChild(doc.createTextNode(value));
        return elt;
    }

    /**
     * 获得主文档
     * @return Document
     */
    public static Document getDocument() throws ParserConfigurationException {
        // Created on first call and reused afterward, so every element built through
        // toXMLElement() belongs to the same document.
        if (doc == null) {
            doc = getDocumentBuilder().newDocument();
        }
        return doc;
    }

    /**
     * 获得文档构造器
     * @return DocumentBuilder
     * @throws ParserConfigurationException
     */
    public static DocumentBuilder getDocumentBuilder() throws
        ParserConfigurationException {
        if (docBuilder == null) {
            DocumentBuilderFactory docBuilderFactory =
                DocumentBuilderFactory.newInstance();
            docBuilder = docBuilderFactory.newDocumentBuilder();
        }
        return docBuilder;
    }


    public Element toXMLElement() throws ParserConfigurationException {
        return this.toXMLElement(getDocument());
    }

}
