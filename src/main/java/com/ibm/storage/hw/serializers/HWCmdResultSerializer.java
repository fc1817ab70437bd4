/*
 * Serializes command results to SOAP XML and reads them back, as a template for subclasses.
 * marshall opens a namespace scope, writes the struct header, lets the subclass write its own
 * fields, then writes msgKey and inserts, closes the element and pops the scope. unmarshall
 * creates an instance of the subclass's result class and reads each child element as a parameter
 * through the registry. It handles msgKey and inserts itself and hands every other tag to
 * unmarshallField. Class objects are looked up by name on first use and cached in static fields.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.HWCmdResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes the results of this package: the structure, the fields of the
 * result's own class (written and read by the subclass), then the fields
 * every HWCmdResult has, msgKey and inserts.
 */
public abstract class HWCmdResultSerializer implements Serializer, Deserializer {

    /**
     * Class caches, filled by loadClass the first time each is needed and kept for later calls.
     */
    static Class parameterClass = null;
    static Class stringClass = null;
    static Class stringArrayClass = null;

    /** @return the result class this serializer reads and writes */
    protected abstract Class resultClass();

    /** Writes the fields of the result's own class. */
    protected abstract void marshallFields(String inScopeEncStyle, HWCmdResult src, Writer sink,
                                           NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IOException;

    /** Reads one field of the result's own class from its tag; other tags are left. */
    protected abstract void unmarshallField(String tagName, Parameter param, HWCmdResult target);

    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // The scope pushed here is popped only after the closing tag, so namespace declarations
        // made for this element stay local to it.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        HWCmdResult sourceObj = (HWCmdResult) src;
        // The subclass fields come before msgKey and inserts in the XML; reading does not depend
        // on that order because unmarshall dispatches by tag name.
        marshallFields(inScopeEncStyle, sourceObj, sink, nsStack, xjmr, ctx);
        // A null msgKey or inserts writes no element at all, so after reading, the setter is never
        // called and the field keeps the value from the no-argument constructor.
        marshallParameter("msgKey", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass,
                          sourceObj.getMsgKey(), inScopeEncStyle, sink, nsStack, xjmr, ctx);
        // "[Ljava.lang.String;" is the JVM name of String[].
        marshallParameter("inserts", (stringArrayClass == null) ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
                          sourceObj.getInserts(), inScopeEncStyle, sink, nsStack, xjmr, ctx);

        // The end tag uses context as the element name, the same name the structure header was
        // opened with.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Writes one field as a parameter, unless its value is null.
     */
    protected static void marshallParameter(String name, Class type, Object value, String inScopeEncStyle,
                                            Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr,
                                            SOAPContext ctx)
        throws IOException
    {
        // Null values are omitted rather than written as nil, so an absent tag and a null field
        // look the same on the wire.
        if (value == null)
            return;
        // The value travels inside a Parameter carrying its tag name and declared type; the
        // element is then written by the serializer the registry maps to Parameter.
        xjmr.marshall(inScopeEncStyle, (parameterClass == null) ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
                      new Parameter(name, type, value, inScopeEncStyle), null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
                           XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException
    {
        HWCmdResult target;
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, checked or
            // not, is rethrown as IllegalArgumentException naming the class.
            target = (HWCmdResult) resultClass().newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Problem instantiating " + resultClass().getName() + ": " + ex.getMessage());
        }

        // Only element children are walked, so text such as the line separators written by
        // marshall is skipped.
        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            // Each child is decoded as a Parameter, so its value arrives already converted by the
            // registry.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;

            String tagName = tempEl.getTagName();
            // Tags are compared exactly. If a tag appears twice, the later value overwrites the
            // earlier one.
            if (tagName.equals("msgKey"))
                target.setMsgKey((String) param.getValue());
            else if (tagName.equals("inserts"))
                target.setInserts((String[]) param.getValue());
            else
                unmarshallField(tagName, param, target);
        }

        // The Bean is typed with the concrete result class, not HWCmdResult.
        return new Bean(resultClass(), target);
    }

    /** Load a class, throwing a NoClassDefFoundError exception if not found */
    static Class loadClass(String className) {
        // A missing class becomes NoClassDefFoundError, which is unchecked, so the caching
        // expressions need no throws clause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
