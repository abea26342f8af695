package com.elnelor.util.xml;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>XML对象抽象；说明；场合：</pre>
 *
 */
public interface XMLObject {
    /**
     * 转换为Element节点
     * @param doc 父文档
     * @return Element 子节点
     */
    public Element toXMLElement(Document doc);
    /**
     * 转为为Element对象
     * @return 子节点
     * @throws ParserConfigurationException 异常
     */
    public Element toXMLElement() throws ParserConfigurationException ;

    
    /**
     * 由节点设置对象关联值
     * @param e 关联节点
     * @throws XMLFormatException 异常
     */
    public  void setByXMLElement(Element e) throws XMLFormatException;
}
